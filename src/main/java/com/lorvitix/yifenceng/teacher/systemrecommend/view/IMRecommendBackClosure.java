/*
 * Closure whose state array holds the back listener, the clicked view and the join point; run
 * casts them back in that order and calls IMRecommendBackListener.onClickBody.
 */
package com.lorvitix.yifenceng.teacher.systemrecommend.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IMRecommendBackClosure extends AroundClosure {
    public IMRecommendBackClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        IMRecommendBackListener.onClickBody((IMRecommendBackListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
