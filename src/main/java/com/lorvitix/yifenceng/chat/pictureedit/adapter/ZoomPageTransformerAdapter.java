/*
 * Binds each Uri in the list to a zoomable image page. convert wraps the row's PhotoView in a
 * PhotoViewAttacher, loads the Uri into it with Glide, and makes the view holder the click
 * listener for the download area, the edit area and the image. One status value is shared by the
 * whole adapter; setStatus replaces it and asks for the given position to be rebound.
 */
package com.lorvitix.yifenceng.chat.pictureedit.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.utils.photoscaleutil.PhotoView;
import com.lorvitix.yifenceng.utils.photoscaleutil.PhotoViewAttacher;
import com.bumptech.glide.Glide;

import java.util.List;

public class ZoomPageTransformerAdapter extends SimpleAdapter<Uri> {

    /**
     * Starts at 5 and is one value for all pages, not stored per item.
     */
    private int status = 5;

    public ZoomPageTransformerAdapter(Context context, List<Uri> lists) {
        super(context, R.layout.item_page_transformer, lists);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, Uri item) {

        // A new attacher is made on every bind, so a recycled row gets a fresh one before Glide
        // sets the image.
        PhotoViewAttacher attacher = new PhotoViewAttacher((PhotoView) viewHoder.getView(R.id.photo_view));
        attacher.update();
        // A failed load shows the gray color resource, and a successful one fades in over 500 ms.
        Glide.with(context).load(item).error(R.color.gray).crossFade(500).into((PhotoView) viewHoder.getView(R.id.photo_view));
        viewHoder.getView(R.id.rl_download).setOnClickListener(viewHoder);
        viewHoder.getView(R.id.rl_edit).setOnClickListener(viewHoder);
        attacher.setOnClickListener(viewHoder);
    }

    public void setStatus(int status, int position) {
        this.status = status;
        onItemChanged(position);
    }

    public int getStatus() {
        return status;
    }

    /**
     * 显示子item
     *
     * @param view
     */
    private void showView(View view) {

        // The visibility check means an already visible view is not animated again; hideView does
        // the same for views that are already hidden.
        if (view.getVisibility() != View.VISIBLE) {
            AlphaAnimation mViewShowAnimation = new AlphaAnimation(0, 1.0f);
            mViewShowAnimation.setDuration(500);
            view.clearAnimation();
            view.startAnimation(mViewShowAnimation);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏子item
     *
     * @param view
     */
    private void hideView(View view) {

        if (view.getVisibility() == View.VISIBLE) {
            AlphaAnimation mViewHideAnimation = new AlphaAnimation(1.0f, 0);
            mViewHideAnimation.setDuration(500);
            view.clearAnimation();
            view.startAnimation(mViewHideAnimation);
            view.setVisibility(View.GONE);
        }
    }
}
