/*
 * Lets the click aspect run SchoolResourceRightAdapter.ViewHolder.onClickBody for one tap on a
 * SchoolResourceRightAdapter row.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SchoolResourceRightViewHolderClickClosure extends AroundClosure {
    public SchoolResourceRightViewHolderClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state must hold the view holder, the tapped view and the join point in that order,
        // or the casts below throw ClassCastException; the args of run are ignored.
        Object[] state = this.state;
        SchoolResourceRightAdapter.ViewHolder.onClickBody((SchoolResourceRightAdapter.ViewHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
