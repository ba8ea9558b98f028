package com.lorvitix.yifenceng.teacher.homepage.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.hottopic.PullToRefreshActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens PullToRefreshActivity; the body runs through EventAspect rather than directly from
 * onClick.
 */
class TeacherHomePageFragment$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**this为TeacherHomePageFragment*/
    final TeacherHomePageFragment this$0;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once at class load, so ajc$tjp_0 is never null by the time onClick reads it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TeacherHomePageFragment.java", TeacherHomePageFragment$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.homepage.view.TeacherHomePageFragment$6", "android.view.View", "v", "",
                "void"), 187);
    }

    TeacherHomePageFragment$6(TeacherHomePageFragment this$0) {
        this.this$0 = this$0;
    }

    static final void onClick_aroundBody0(TeacherHomePageFragment$6 host, View paramView, JoinPoint joinPoint) {
        Intent localIntent = new Intent(host.this$0.getContext(), PullToRefreshActivity.class);
        host.this$0.startActivity(localIntent);
    }

    @Override
    public void onClick(View paramView) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramView);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, paramView, joinPoint};
            // Closure state order is this, view, join point;
            // TeacherHomePageFragment$6$AjcClosure1.run casts in that order.
            aspect.logClickEvent(new TeacherHomePageFragment$6$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows the Throwable as is; the return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
