package com.lorvitix.yifenceng.setting.manage;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClassManageActivity$1$AjcClosure1 extends AroundClosure {
    public ClassManageActivity$1$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        ClassManageActivity$1.onClick_aroundBody0((ClassManageActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
