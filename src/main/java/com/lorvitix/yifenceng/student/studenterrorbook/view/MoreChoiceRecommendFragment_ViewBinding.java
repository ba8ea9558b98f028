/*
 * Binds the fragment's yimathView from the inflated view by R.id.yimath_view.
 * findRequiredViewAsType fails if the view is missing or of another type. unbind clears the field
 * again.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

public class MoreChoiceRecommendFragment_ViewBinding<T extends MoreChoiceRecommendFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MoreChoiceRecommendFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.yimathView = Utils.findRequiredViewAsType(source, R.id.yimath_view, "field 'yimathView'", YiMathView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once. A second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.yimathView = null;

        // Clearing target stops the binding from holding the fragment after unbind.
        this.target = null;
    }
}
