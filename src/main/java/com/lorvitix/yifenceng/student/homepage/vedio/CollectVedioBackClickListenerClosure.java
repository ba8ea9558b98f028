/*
 * Runs the back-click body. run ignores its argument and reads the state array passed at
 * construction, in the order listener, view, join point.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollectVedioBackClickListenerClosure extends AroundClosure { public CollectVedioBackClickListenerClosure(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; CollectVedioBackClickListener.onClickBody((CollectVedioBackClickListener)state[0],(View)state[1],(JoinPoint)state[2]); return null; } }
