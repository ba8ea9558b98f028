/*
 * Wraps the cancel-click arguments in an AspectJ AroundClosure. When the aspect advice proceeds,
 * run calls DismissPopClickListener.handleDismiss with them.
 */
package com.lorvitix.yifenceng.teacher.studentmanage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissPopClickClosure extends AroundClosure{
    public DismissPopClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DismissPopClickListener.handleDismiss((DismissPopClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
