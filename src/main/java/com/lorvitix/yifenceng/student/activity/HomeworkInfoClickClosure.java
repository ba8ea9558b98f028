/*
 * Carries the activity, view and join point captured in HomeworkInfoActivity.onClick, and when run
 * passes them to HomeworkInfoActivity.onClickBody, ignoring args and returning null.
 */
package com.lorvitix.yifenceng.student.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 点击事件切面
public class HomeworkInfoClickClosure extends AroundClosure {
    public HomeworkInfoClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeworkInfoActivity.onClickBody((HomeworkInfoActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
