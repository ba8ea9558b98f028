/*
 * Fills each row of a list with one student's subjective answer image, loaded by Glide from the
 * record's answer URL. The load goes through an ImageUrlLoader whose callback reports bytes read
 * so far and total bytes; each report is posted to the main thread to show and advance the row's
 * LoadingCircleView. A request listener hides that circle when the image arrives or the load
 * fails, and on failure also shows the row's error icon. The error icon is reset to hidden on
 * every bind because rows are reused.
 */
package com.lorvitix.yifenceng.teacher.markhomework.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.analyse.module.ExerciseAnalysisBean;
import com.lorvitix.yifenceng.teacher.markhomework.progress.ImageUrlLoader;
import com.lorvitix.yifenceng.teacher.markhomework.progress.InputStreamReadCallback;
import com.lorvitix.yifenceng.teacher.markhomework.progress.LoadingCircleView;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

/**
 * Rows use item_marked_homework, which must hold iv, iv_error and load_view.
 */
public class MarkedAdapter extends SimpleAdapter<ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord> {

    /**
     * Hands the layout and list to SimpleAdapter, which owns row creation and calls convert per
     * item.
     */
    public MarkedAdapter(Context context, List<ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord> datas) {
        super(context, R.layout.item_marked_homework, datas);

    }

    /**
     * Called each time a row is bound, so a new Glide request and new callbacks are made per bind.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord item) {
        // Tied to the main looper so work posted from the download thread touches views on the UI
        // thread.
        final Handler handler= new Handler(Looper.getMainLooper());
        // A reused row may still show the error icon from an earlier failed load.
        holder.getImageView(R.id.iv_error).setVisibility(View.GONE);
        Glide.with(context)
                .using(new ImageUrlLoader(new InputStreamReadCallback() {
                    @Override
                    public void onRead(final long sofar, final long total) {
                        // Skips reports with an unknown or zero total, which would otherwise
                        // divide by zero; for 512 of 2048 bytes the circle gets 0.25.
                        if (total != 0)
                        {
                          LogUtils.e("HttpHelper--------------sofar--------------"+ (float) sofar / total);
                           // progress arrives off the main thread; update the view on the UI thread
                           handler.post(new Runnable() {
                               @Override
                               public void run() {
                                   holder.getView(R.id.load_view).setVisibility(View.VISIBLE);
                                   ((LoadingCircleView) holder.getView(R.id.load_view)).setProgerss(sofar / (float) total, true);
                               }
                           });
                        }
                    }
                }))
                .load(new GlideUrl(item.getAnswerUrl()))
                .listener(new RequestListener<GlideUrl, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Failure swaps the progress circle for the error icon.
                        holder.getImageView(R.id.iv_error).setVisibility(View.VISIBLE);
                        ((LoadingCircleView) holder.getView(R.id.load_view)).setVisibility(View.GONE);
                        // Returning false leaves Glide's own failure handling for the target in
                        // place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        ((LoadingCircleView) holder.getView(R.id.load_view)).setVisibility(View.GONE);
                        // Returning false lets Glide put the drawable into the image view as
                        // usual.
                        return false;
                    }
                }).into(holder.getImageView(R.id.iv));

    }
}
