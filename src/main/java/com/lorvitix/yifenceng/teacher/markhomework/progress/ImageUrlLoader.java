/*
 * Glide stream model loader that answers each GlideUrl with a new HttpUrlFetcher. Every fetcher it
 * creates gets the one InputStreamReadCallback passed to the constructor, so a single listener
 * receives all their read reports.
 */
package com.lorvitix.yifenceng.teacher.markhomework.progress;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.InputStream;

public class ImageUrlLoader implements StreamModelLoader<GlideUrl> {

    private InputStreamReadCallback inputStreamReadCallback;
    public ImageUrlLoader(InputStreamReadCallback inputStreamReadCallback) {
        this.inputStreamReadCallback = inputStreamReadCallback;
    }

    @Override public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        return new HttpUrlFetcher(model, inputStreamReadCallback);
    }
}
