/*
 * A RecyclerView holder that caches child views by id and reports item clicks with header rows
 * removed from the position. The whole item view sends clicks to onClick, which wraps this holder,
 * the clicked view and a join point in a closure and passes it to EventAspect's click logging.
 * handleClick is the step that calls the adapter's item listener.
 */
package com.lorvitix.yifenceng.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.bridato.flexiblerichtextview.FlexibleRichTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Built once in the static block below and reused for every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * Number of header rows before the data; 0 unless setHeadCount is called.
     */
    private int headCount;
    private BaseAdapter.OnItemClickListener mOnItemClickListener;
    private SparseArray<View> views;

    static {
        Factory factory = new Factory("BaseViewHolder.java", BaseViewHolder.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.base.BaseViewHolder", "android.view.View", "v", "", "void"), 86);
    }

    public BaseViewHolder(View itemView, BaseAdapter.OnItemClickListener onItemClickListener) {
        super(itemView);
        // The whole item row is the click target, so clicks on children without their own
        // listeners also end up here.
        itemView.setOnClickListener(this);
        mOnItemClickListener = onItemClickListener;
        views = new SparseArray<>();
    }

    public void setHeadCount(int headCount) {
        this.headCount = headCount;
    }

    public TextView getTextView(int viewId) {
        return retrieveView(viewId);
    }

    public Button getButton(int viewId) {
        return retrieveView(viewId);
    }

    public RelativeLayout getRelativeLayout(int viewId) {
        return (RelativeLayout) retrieveView(viewId);
    }

    public LinearLayout getLinearLayout(int viewId) {
        return (LinearLayout) retrieveView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return retrieveView(viewId);
    }

    public CircleImageView getCircleImageView(int viewId) {
        return (CircleImageView) retrieveView(viewId);
    }

    public DraweeTextView getDraweeTextView(int viewId) {
        return retrieveView(viewId);
    }

    public View getView(int viewId) {
        return retrieveView(viewId);
    }

    public FlexibleRichTextView getFlexibleRichTextView(int viewId) {
        return retrieveView(viewId);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T retrieveView(int viewId) {
        // Each id is looked up with findViewById once and then served from the cache; a missing id
        // caches null and is looked up again next time.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // in the caller.
        return (T)view;
    }

    // 点击的实际处理，由切面闭包回调
    static final void handleClick(BaseViewHolder holder, View v, JoinPoint point) {
        if (holder.mOnItemClickListener != null) {
            // The position excludes headers: a row at layout position 3 with 1 header reports 2; a
            // null listener ignores the click.
            holder.mOnItemClickListener.onItemClick(v, holder.getLayoutPosition() - holder.headCount);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The listener is not called here directly; the holder, view and join point are handed
            // to the aspect inside the closure.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.logClickEvent(new BaseViewHolderClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown as is rather than wrapped.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
