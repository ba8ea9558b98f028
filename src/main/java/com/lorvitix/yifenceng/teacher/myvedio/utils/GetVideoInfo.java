/*
 * Reads a video's duration and one frame from a Uri in a single pass in the constructor and then
 * releases the retriever. The getters only return what was stored.
 */
package com.lorvitix.yifenceng.teacher.myvedio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

public class GetVideoInfo {

    private Bitmap bitmap=null;
    private String fileLength;

    public GetVideoInfo(Context context, Uri uri){
        this(context,uri,null);
    }
    /**
     * frame is in milliseconds and is multiplied by 1000 because getFrameAtTime takes
     * microseconds, so 1500 gives the frame closest to 1.5 s. A null frame takes the frame closest
     * to 1 µs.
     */
    public GetVideoInfo(Context context, Uri uri,Long frame){

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context,uri);
            fileLength= retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//以毫秒为单位返回视频时长
            if(frame==null){
                bitmap=retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);
            }else {
                bitmap=retriever.getFrameAtTime(frame*1000,MediaMetadataRetriever.OPTION_CLOSEST);
            }
        } finally {
            // Released in finally, so it is freed even when setDataSource throws; errors from
            // release itself are ignored.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public String getVideoLength() {
        return fileLength;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
