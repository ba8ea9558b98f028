package com.lorvitix.yifenceng.teacher.publish.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to EventAspect. run forwards the stored listener, view and join point to
 * RePublishHomeWorkActivity$1.onClickBody.
 */
public class RePublishHomeWorkActivity$1$AjcClosure1 extends AroundClosure {
    public RePublishHomeWorkActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        RePublishHomeWorkActivity$1.onClickBody((RePublishHomeWorkActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
