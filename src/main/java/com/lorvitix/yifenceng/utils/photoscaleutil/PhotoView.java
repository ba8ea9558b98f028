/*
 * Passes each standard view constructor straight to AppCompatImageView and adds no behaviour of
 * its own, so it can be declared in layouts like a plain image view.
 */
package com.lorvitix.yifenceng.utils.photoscaleutil;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 可缩放的图片: an ImageView that a PhotoViewAttacher makes zoomable.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
