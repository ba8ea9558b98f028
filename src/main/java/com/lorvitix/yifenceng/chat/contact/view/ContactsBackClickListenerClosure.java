/*
 * Resumes a contacts back click for EventAspect: run ignores its argument, casts state in
 * onClick's order and calls onClickBody, returning null because onClick returns nothing.
 */
package com.lorvitix.yifenceng.chat.contact.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactsBackClickListenerClosure extends AroundClosure { 
public ContactsBackClickListenerClosure(Object[] args) { super(args); } 
public Object run(Object[] args) { Object[] state = this.state; ContactsBackClickListener.onClickBody((ContactsBackClickListener) state[0],(View) state[1],(JoinPoint) state[2]); return null; } }
