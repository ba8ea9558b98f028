/*
 * Carries the listener, view and join point from BookClickListener into the aspect and, when run,
 * unpacks them by index and calls BookClickListener.onClickBody.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.main.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BookClickListenerClosure extends AroundClosure {

    public BookClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        View view = (View) this.state[1];
        BookClickListener.onClickBody((BookClickListener) this.state[0], view, (JoinPoint) this.state[2]);
        return null;
    }
}
