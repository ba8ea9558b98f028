/*
 * Binds the fragment's yimathView from the inflated view and clears it again on unbind.
 */
package com.lorvitix.yifenceng.teacher.myvedio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

public class BaseNetFragment_ViewBinding<T extends BaseNetFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BaseNetFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if R.id.yimath_view is absent or is not a YiMathView, so
        // the layout must contain it.
        target.yimathView = Utils.findRequiredViewAsType(source, R.id.yimath_view, "field 'yimathView'", YiMathView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.yimathView = null;

        this.target = null;
    }
}
