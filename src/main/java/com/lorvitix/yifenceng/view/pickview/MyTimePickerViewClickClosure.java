/*
 * AspectJ around-closure for a MyTimePickerView click: run unpacks the picker, clicked view and
 * join point saved in its state array and passes them to MyTimePickerView.onClickBody, always
 * returning null.
 */
package com.lorvitix.yifenceng.view.pickview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyTimePickerViewClickClosure extends AroundClosure {

    public MyTimePickerViewClickClosure(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        // Indexes must follow the {picker, view, joinPoint} array built in
        // MyTimePickerView.onClick.
        MyTimePickerView.onClickBody((MyTimePickerView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
