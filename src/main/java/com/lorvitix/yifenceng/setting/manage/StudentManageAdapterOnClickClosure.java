/*
 * Holds an adapter, a clicked view and a join point in its state array so EventAspect can run the
 * adapter's onClickBody while logging a click; run ignores its own arguments.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StudentManageAdapterOnClickClosure extends AroundClosure {
    public StudentManageAdapterOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((StudentManageActivity.StudentManageAdapter) state[0]).onClickBody((View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
