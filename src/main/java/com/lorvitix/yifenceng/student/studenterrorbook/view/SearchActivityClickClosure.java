/*
 * Carries the activity, the clicked view and the join point into the around-advice chain, and when
 * run casts them back in that order to call SearchActivity.onClickBody.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchActivityClickClosure extends AroundClosure{
    public SearchActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchActivity.onClickBody((SearchActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
