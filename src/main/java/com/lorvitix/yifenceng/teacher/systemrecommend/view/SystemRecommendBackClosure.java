/*
 * Closure whose state array holds the back listener, the clicked view and the join point; run
 * casts them back in that order and calls SystemRecommendBackListener.onClickBody.
 */
package com.lorvitix.yifenceng.teacher.systemrecommend.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SystemRecommendBackClosure extends AroundClosure {
    public SystemRecommendBackClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SystemRecommendBackListener.onClickBody((SystemRecommendBackListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
