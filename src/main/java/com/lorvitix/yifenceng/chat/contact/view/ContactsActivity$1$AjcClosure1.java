package com.lorvitix.yifenceng.chat.contact.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure holding {listener, view, join point}. It unpacks them and runs the listener's click
 * body.
 */
public class ContactsActivity$1$AjcClosure1 extends AroundClosure { 
public ContactsActivity$1$AjcClosure1(Object[] args) { super(args); } 
public Object run(Object[] args) { Object[] state = (Object[]) this.state; ContactsActivity$1.onClick_aroundBody0((ContactsActivity$1) state[0],(View) state[1],(JoinPoint) state[2]); return null; } }
