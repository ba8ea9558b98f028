/*
 * EventAspect runs this closure to carry out the drawer click. run ignores its own arguments and
 * passes the packed state to SchoolDrawerClickListener.onClickBody.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SchoolDrawerClickListenerClosure extends AroundClosure {
    public SchoolDrawerClickListenerClosure(Object[] args) {
        super(args);
    }

    /**
     * Unpacks listener, view and join point in the order
     * SchoolDrawerClickListener.onClick packs them.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        SchoolDrawerClickListener.onClickBody((SchoolDrawerClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // The click body is void, so run returns null.
        return null;
    }
}
