/*
 * Carries the listener, view and join point of one NewStoredChapterDialogConfirmClickListener
 * click, and calls that listener's onClickBody when run.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewStoredChapterDialogConfirmClickListenerClosure extends AroundClosure {
    public NewStoredChapterDialogConfirmClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Only the captured state is read, and the run argument is ignored; the casts follow the
        // array order set in onClick.
        Object[] state = this.state;
        NewStoredChapterDialogConfirmClickListener.onClickBody((NewStoredChapterDialogConfirmClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
