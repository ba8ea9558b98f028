/*
 * AroundClosure that EventAspect receives from StudentManageAdapter.onClick. run ignores its
 * argument and calls onClickBody with the adapter, view and join point stored at indexes 0, 1 and
 * 2.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScanStudentManageAdapterClickClosure extends AroundClosure {
    public ScanStudentManageAdapterClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ScanStudentActivity.StudentManageAdapter.onClickBody((ScanStudentActivity.StudentManageAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
