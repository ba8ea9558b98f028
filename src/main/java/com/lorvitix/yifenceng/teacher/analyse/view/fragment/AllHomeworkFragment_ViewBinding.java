/*
 * Binds the fragment's yimathView field to the R.id.yimath_view child of the source view when
 * constructed, and clears that field on unbind.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

public class AllHomeworkFragment_ViewBinding<T extends AllHomeworkFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AllHomeworkFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.yimathView = Utils.findRequiredViewAsType(source, R.id.yimath_view, "field 'yimathView'", YiMathView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.yimathView = null;

        this.target = null;
    }
}
