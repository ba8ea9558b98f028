/*
 * Switches the class list between normal and selection mode when the toolbar's right button is
 * clicked. Each click goes through EventAspect by way of a SwitchClassClickListenerClosure, just
 * as the back listener's clicks do. onClickBody does nothing until the activity has at least one
 * loaded class. Otherwise it flips listType and the button text; when it leaves selection mode, it
 * first saves the chosen class. It then refreshes the rows.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SwitchClassClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final StudentMyClassesActivity activity;

    SwitchClassClickListener(StudentMyClassesActivity activity) {
        this.activity = activity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("StudentMyClassesActivity.java", SwitchClassClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.setting.manage.SwitchClassClickListener", "android.view.View", "v", "", "void"), 89);
    }

    static {
        initStaticParts();
    }

    @Override
    public void onClick(View v) {
        try {
            Object[] args = new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)};
            EventAspect.aspectOf().logClickEvent(new SwitchClassClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(SwitchClassClickListener listener, View v, JoinPoint joinPoint) {
        // Example: in mode 1, a click sets the text to 确定 and switches to mode 2. The next click
        // saves the class at itemSelected, restores 切换班级 and returns to mode 1.
        if (listener.activity.mClassModelLists != null && listener.activity.mClassModelLists.size() >= 1) {
            if (listener.activity.listType == 1) {
                listener.activity.toolbar.setRightText("确定");
                listener.activity.listType = 2;
            } else {
                listener.activity.toolbar.setRightText("切换班级");
                listener.activity.setClassInfo();
                listener.activity.listType = 1;
            }
            // The item click listener is set again for the new mode, then every row is redrawn so
            // convert updates the current-class label and the check icon.
            listener.activity.setRecyclerviewAdapterListener();
            listener.activity.mClassManageAdapter.notifyDataSetChanged();
        }
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
