/*
 * Stand-in for Umeng share's UMImage (com.umeng.socialize.media): a picture to share, from a
 * resource or a file, and how it would be compressed.
 */
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {

    public enum CompressStyle {
        SCALE, QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, File file) {
    }
}
