/*
 * Carries a click on ReusedStoredChapterDialogConfirmClickListener from the around advice back to
 * its onClickBody: run ignores its args parameter, casts the state captured at construction as
 * listener, view and join point, and returns null.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReusedStoredChapterDialogConfirmClickListenerClosure extends AroundClosure {
    public ReusedStoredChapterDialogConfirmClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReusedStoredChapterDialogConfirmClickListener.onClickBody((ReusedStoredChapterDialogConfirmClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
