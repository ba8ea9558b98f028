package com.lorvitix.yifenceng.hottopic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure for the add-to-publish click. The state order matches the array built in
 * onClick.
 */
public class QuestionInfoActivity$3$AjcClosure1 extends AroundClosure {
    public QuestionInfoActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        QuestionInfoActivity$3.onClick_aroundBody0((QuestionInfoActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
