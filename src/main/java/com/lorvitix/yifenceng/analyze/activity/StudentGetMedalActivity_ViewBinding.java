/*
 * Binds the toolbar and list-view fields of StudentGetMedalActivity to views found by id in a
 * source view, and clears them on unbind. findRequiredViewAsType fails if a view is missing or has
 * the wrong type. A second unbind throws because target is already null.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

public class StudentGetMedalActivity_ViewBinding<T extends StudentGetMedalActivity> implements Unbinder {
    protected T target;

    @UiThread
    public StudentGetMedalActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mYmToolBar = Utils.findRequiredViewAsType(source, R.id.ym_tool_bar, "field 'mYmToolBar'", YiMathToolBar.class);
        target.yimathView = Utils.findRequiredViewAsType(source, R.id.yimath_view, "field 'yimathView'", YiMathView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mYmToolBar = null;
        target.yimathView = null;

        // Nulling target marks the binding as cleared, which the null check above relies on.
        this.target = null;
    }
}
