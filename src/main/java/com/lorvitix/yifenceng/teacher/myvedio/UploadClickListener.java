/*
 * Opens CommitVedioActivity when the toolbar's right button is tapped, sending the tap through
 * EventAspect's click logging. onClick builds a join point from the shared static part, packs it
 * with this listener and the view into an UploadClickClosure, and passes that to logClickEvent.
 * When that closure runs, it calls handleClick.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//右上角上传点击事件
class UploadClickListener implements View.OnClickListener {
    final VedioHomeActivity outer;

    UploadClickListener(VedioHomeActivity actvity) {
        this.outer = actvity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            UploadClickClosure closure = new UploadClickClosure(new Object[]{this, view, point});
            //点击事件由埋点切面执行并记录
            aspect.logClickEvent(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(UploadClickListener wrapper, View view, JoinPoint jp) {
        // The intent is stored in the activity's mIntent field, which the activity's own
        // navigation code also overwrites, and is then started from there.
        wrapper.outer.mIntent = new Intent(wrapper.outer.mContext, CommitVedioActivity.class);
        wrapper.outer.startActivity(wrapper.outer.mIntent);
    }

    /**
     * Unchecked cast lets any Throwable, checked ones included, pass out of onClick unwrapped; the
     * return type only allows the throw form at the call site.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Built once in the static block and shared by all instances to describe onClick for the join
     * points made there.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("VedioHomeActivity.java", UploadClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.UploadClickListener", "android.view.View", "v", "", "void"), 146);
    }
}
