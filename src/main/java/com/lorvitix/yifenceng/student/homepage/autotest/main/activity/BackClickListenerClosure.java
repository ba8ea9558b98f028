package com.lorvitix.yifenceng.student.homepage.autotest.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AutoTestActivity$1$AjcClosure1 extends AroundClosure {

    public AutoTestActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State order is listener, view, join point, matching the array built in onClick.
        // Reordering it breaks these casts.
        View view = (View) this.state[1];
        AutoTestActivity$1.onClick_aroundBody0((AutoTestActivity$1) this.state[0], view, (JoinPoint) this.state[2]);
        return null;
    }
}
