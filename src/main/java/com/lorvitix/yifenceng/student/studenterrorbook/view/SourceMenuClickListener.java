/*
 * Toggles the error-source dropdown under the activity's header. The click reaches
 * EventAspect.logClickEvent as a closure, and onClickBody does the work only when that closure
 * runs. The body highlights the source header and dims the type header. It then opens the source
 * list, or closes it and dims its header again if the list was already open. In both cases it
 * closes the type list.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SourceMenuClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The body reads and writes this activity's bound views directly through package access.
     */
    final ErrorActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ErrorActivity.java", SourceMenuClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.student.studenterrorbook.view.SourceMenuClickListener", "android.view.View", "view", "",
                "void"), 163);
    }

    SourceMenuClickListener(ErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            EventAspect.aspectOf().logClickEvent(new SourceMenuClickListenerClosure(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(SourceMenuClickListener listener, View view, JoinPoint joinPoint) {
        // Sets the open-menu look first, and the branch below reverts it when this click closes
        // the menu. Example: with both lists closed, a first click shows the source list with an
        // up arrow, and a second click hides it and restores the down arrow.
        listener.activity.tvSource.setTextColor(listener.activity.getResources().getColor(R.color.colorTitleBg));
        listener.activity.ivSource.setImageResource(R.drawable.triangle_up);
        listener.activity.tvChoice.setTextColor(listener.activity.getResources().getColor(R.color.black_1e));
        listener.activity.ivChoice.setImageResource(R.drawable.triangle_down);
        // isShown is true only when this view and all its ancestors are visible.
        if (listener.activity.llSourceList.isShown()) {
            listener.activity.llSourceList.setVisibility(View.GONE);
            listener.activity.tvSource.setTextColor(listener.activity.getResources().getColor(R.color.black_1e));
            listener.activity.ivSource.setImageResource(R.drawable.triangle_down);
        } else {
            listener.activity.llSourceList.setVisibility(View.VISIBLE);
        }
        // Closes the type list so the two dropdowns are never open together after this click.
        if (listener.activity.llChoiceList.isShown()) {
            listener.activity.llChoiceList.setVisibility(View.GONE);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
