/*
 * Resumes a discuss back click for EventAspect: run ignores its argument, casts state in onClick's
 * order and calls onClickBody.
 */
package com.lorvitix.yifenceng.chat.contact.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscussBackClickListenerClosure extends AroundClosure { 
public DiscussBackClickListenerClosure(Object[] args) { super(args); } 
public Object run(Object[] args) { Object[] state = this.state; DiscussBackClickListener.onClickBody((DiscussBackClickListener) state[0],(View) state[1],(JoinPoint) state[2]); return null; } }
