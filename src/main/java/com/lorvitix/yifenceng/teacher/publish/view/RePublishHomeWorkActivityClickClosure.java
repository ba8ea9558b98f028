/*
 * Closure given to EventAspect for the activity's own clicks. run unpacks the stored activity,
 * view and join point from state and calls RePublishHomeWorkActivity.onClickBody.
 */
package com.lorvitix.yifenceng.teacher.publish.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RePublishHomeWorkActivityClickClosure extends AroundClosure {
    public RePublishHomeWorkActivityClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        RePublishHomeWorkActivity.onClickBody((RePublishHomeWorkActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
