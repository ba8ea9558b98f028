package com.lorvitix.yifenceng.teacher.commiterror;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Packs the listener, view and join point so the aspect's around advice can run the click body
 * through run().
 */
public class CommitErrorsActivity$1$AjcClosure1 extends AroundClosure {
    public CommitErrorsActivity$1$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] _ajc_args) {
        Object[] temp = (Object[]) this.state;
        CommitErrorsActivity$1.onClickAroundBody((CommitErrorsActivity$1) temp[0], (View) temp[1], (JoinPoint) temp[2]);
        Object obj = null;
        return obj;
    }
}
