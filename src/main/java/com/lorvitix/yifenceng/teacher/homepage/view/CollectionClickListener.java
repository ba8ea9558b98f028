package com.lorvitix.yifenceng.teacher.homepage.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//跳转到收藏界面
class CollectionClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**this为TeacherHomePageFragment*/
    final TeacherHomePageFragment this$0;

    static {
        ajc$preClinit();
    }

    /**
     * Invoked once from the static block; onClick depends on ajc$tjp_0 being set first.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TeacherHomePageFragment.java", CollectionClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.homepage.view.CollectionClickListener", "android.view.View", "v", "",
                "void"), 195);
    }

    CollectionClickListener(TeacherHomePageFragment this$0) {
        this.this$0 = this$0;
    }

    static final void onClick_aroundBody0(CollectionClickListener host, View paramView, JoinPoint joinPoint) {
        // No extras are passed; TeacherCollectionActivity starts from the fragment's context
        // alone.
        host.this$0.startActivity(new Intent(host.this$0.getContext(), TeacherCollectionActivity.class));
    }

    @Override
    public void onClick(View paramView) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramView);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, paramView, joinPoint};
            // The body runs inside EventAspect.logClickEvent via the closure; the args order must
            // match its run casts.
            aspect.logClickEvent(new CollectionClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any Throwable unchecked and unwrapped; never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
