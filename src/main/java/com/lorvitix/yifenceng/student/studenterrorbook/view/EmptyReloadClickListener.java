package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the empty view. Each click goes through EventAspect.logClickEvent before the
 * reload runs.
 */
class EmptyReloadClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MoreChoiceRecommendFragment this$0;

    static {
        // onClick reads ajc$tjp_0, so it must be set here before any click.
        ajc$preClinit();
    }

    // Static join point describing onClick for the click-logging aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("MoreChoiceRecommendFragment.java", EmptyReloadClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvitix.yifenceng.student.studenterrorbook.view.EmptyReloadClickListener", "android.view.View",
                        "v", "", "void"), 95);
    }

    EmptyReloadClickListener(MoreChoiceRecommendFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        try {
            // The reload runs only if the advice runs the closure. Checked throwables are rethrown
            // unchecked.
            EventAspect.aspectOf().logClickEvent(new EmptyReloadClickListenerClosure(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClickAroundBody(EmptyReloadClickListener this$1, View v, JoinPoint joinPoint) {
        // This reloads whatever mCurrentPage holds and does not reset it to 1.
        this$1.this$0.showDialog("重新加载中...");
        this$1.this$0.getData();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
