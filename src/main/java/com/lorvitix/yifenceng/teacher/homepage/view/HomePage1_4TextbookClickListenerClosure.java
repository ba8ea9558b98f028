/*
 * Closure for the update-button click: its state array holds the listener, view and join point,
 * and run casts them back in that order and calls onClickBody, ignoring its own argument and
 * returning null because the body is void.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomePage1_4TextbookClickListenerClosure extends AroundClosure {
    public HomePage1_4TextbookClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HomePage1_4TextbookClickListener.onClickBody((HomePage1_4TextbookClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
