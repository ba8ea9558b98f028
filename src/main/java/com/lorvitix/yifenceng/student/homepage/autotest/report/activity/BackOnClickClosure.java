/*
 * Stores the listener, the clicked view and the join point in its state array, and when the aspect
 * runs it, passes them to BackOnClickListener.onClickBody to finish the activity.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.report.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class BackOnClickClosure extends AroundClosure {
    public BackOnClickClosure(Object[] args) {
         super(args);
     }

    @Override
     public Object run(Object[] args) {
        Object[] state = this.state;
        BackOnClickListener.onClickBody((BackOnClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
         return null;
     }
 }
