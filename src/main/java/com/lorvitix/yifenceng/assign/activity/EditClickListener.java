/*
 * Toggles drag sorting from the toolbar's right button. When the activity is in sort mode, a click
 * turns dragging off, restores the button label, clears isSort and renumbers each row's sortIndex
 * by its current position. Otherwise it records an analytics event and opens the activity's popup
 * menu, from which sorting can start. Like the other listeners, the body runs through the join
 * point and closure handed to EventAspect.logClickEvent.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import com.lorvitix.yifenceng.bean.QuestionInfoSelected;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EditClickListener implements View.OnClickListener{


    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }


    private static void initJoinPoints() {
        Factory factory = new Factory("SelectedQuestionActivity.java",
                EditClickListener.class);
        // The logged signature names this class as the declaring type.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.activity.EditClickListener", "android.view.View", "v", "", "void"), 145);
    }

    final SelectedQuestionActivity activity;

    EditClickListener(SelectedQuestionActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(EditClickListener clickListener,
                                          View v, JoinPoint joinPoint) {
        EventCollectHelper.appendEvent("C8");
        // isSort is set only by the popup's sort item in the activity, so this branch is the way
        // sorting ends.
        if (clickListener.activity.isSort) {
            clickListener.activity.mAdapter.disableDragItem();
            clickListener.activity.toolbar.setRightText("编辑");
            clickListener.activity.isSort = false;
            // Indices follow the adapter's order after dragging, starting at 0. For example, rows
            // A, B, C dragged into C, A, B get C=0, A=1, B=2.
            int mIndex = 0;
            for (QuestionInfoSelected infoSelected : clickListener.activity.mAdapter.getData()) {
                infoSelected.getListBean().setSortIndex(mIndex);
                mIndex++;
            }
            // Redraws every row so the new indices and the non-drag state show.
            clickListener.activity.mAdapter.notifyDataSetChanged();
        } else {
            UmengEventHelper.onClickEvent(clickListener.activity, "float_ball_sort");
            // The label is reset here as well. Only choosing the sort item in the menu changes it
            // to the in-sort text.
            clickListener.activity.toolbar.setRightText("编辑");
            clickListener.activity.showChoice(v);
        }
    }


    @Override
    public void onClick(View v) {
        try {
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventAspect.aspectOf().logClickEvent(new EditClickListenerOnClickClosure(new Object[]{this, v, linkClosureAndJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables, checked ones included, leave onClick unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    // 不经受检异常声明直接重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
