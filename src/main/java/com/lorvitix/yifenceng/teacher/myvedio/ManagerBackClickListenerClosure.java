/*
 * Replays the manager back click: run ignores its argument, reads listener, view and join point
 * from the constructor's array and calls ManagerBackClickListener.onClickBody, returning null.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ManagerBackClickListenerClosure extends AroundClosure { 
   public ManagerBackClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ManagerBackClickListener.onClickBody((ManagerBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
   }
}
