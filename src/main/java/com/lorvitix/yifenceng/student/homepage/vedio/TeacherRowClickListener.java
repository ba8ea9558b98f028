/*
 * Opens the teacher-video list for one row of the horizontal teacher list, passing that row's
 * teacher id and real name. A click builds a closure over this listener, the view and a join point
 * made from onClickStaticPart, and hands it to EventAspect.logClickEvent. The navigation in
 * onClickBody runs when that closure's run is called. onClickStaticPart is filled once by the
 * static initializer, before any instance exists.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.student.homepage.bean.TeacherListBean;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeacherRowClickListener implements View.OnClickListener {
    /**
     * Shared by every instance and set from the static block, so it is already non-null when
     * onClick first runs.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final TeacherVedioActivity.Adapter adapter;
    final TeacherListBean.DataBean item;

    static {
        initStaticParts();
    }

    TeacherRowClickListener(TeacherVedioActivity.Adapter adapter, TeacherListBean.DataBean dataBean) {
        this.adapter = adapter;
        this.item = dataBean;
    }

    /**
     * Each click goes through EventAspect.logClickEvent. Anything it throws is passed on unchecked
     * by rethrow.
     */
    public void onClick(View v) {
        try {
            EventAspect.aspectOf().logClickEvent(new TeacherRowClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(TeacherRowClickListener listener, View v, JoinPoint joinPoint) {
        // The intent goes into the activity's mIntent field, replacing whatever intent an earlier
        // click or section tap left there.
        listener.adapter.activity.mIntent = new Intent();
        listener.adapter.activity.mIntent.setClass(listener.adapter.activity.mContext, TaecherVedioListActivity.class);
        listener.adapter.activity.mIntent.putExtra("ID", listener.item.getId());
        listener.adapter.activity.mIntent.putExtra("NAME", listener.item.getRealname());
        listener.adapter.activity.startActivity(listener.adapter.activity.mIntent);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TeacherVedioActivity.java", TeacherRowClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.homepage.vedio.TeacherRowClickListener", "android.view.View", "v", "", "void"), 391);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
