package com.lorvitix.yifenceng.teacher.teacherscanquestion;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click arguments so the aspect can run the original click body.
 */
public class HomeworkQuestionsActivity$1$AjcClosure1 extends AroundClosure {
    public HomeworkQuestionsActivity$1$AjcClosure1(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        // state holds the listener, the view and the join point, in the order set in onClick.
        HomeworkQuestionsActivity$1.onClick_aroundBody0((HomeworkQuestionsActivity$1)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
