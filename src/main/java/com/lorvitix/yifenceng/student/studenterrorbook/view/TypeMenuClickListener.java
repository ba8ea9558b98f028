package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Type header listener. It toggles the type menu and closes the source menu, and the click passes
 * through EventAspect first.
 */
class TypeMenuClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ErrorActivity this$0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ErrorActivity.java", TypeMenuClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.student.studenterrorbook.view.TypeMenuClickListener", "android.view.View", "view", "",
                "void"), 183);
    }

    TypeMenuClickListener(ErrorActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        try {
            EventAspect.aspectOf().logClickEvent(new TypeMenuClickListenerClosure(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(TypeMenuClickListener errorActivity$4, View view, JoinPoint joinPoint) {
        // First highlights the type header with an up arrow and resets the source header. The
        // branch below undoes that highlight when the menu was already open, so a second tap
        // closes it.
        errorActivity$4.this$0.tvSource.setTextColor(errorActivity$4.this$0.getResources().getColor(R.color.black_1e));
        errorActivity$4.this$0.ivSource.setImageResource(R.drawable.triangle_down);
        errorActivity$4.this$0.tvChoice.setTextColor(errorActivity$4.this$0.getResources().getColor(R.color.colorTitleBg));
        errorActivity$4.this$0.ivChoice.setImageResource(R.drawable.triangle_up);
        // isShown is true only when this view and all its ancestors are visible. 8 is View.GONE
        // and 0 is View.VISIBLE.
        if (errorActivity$4.this$0.llChoiceList.isShown()) {
            errorActivity$4.this$0.llChoiceList.setVisibility(8);
            errorActivity$4.this$0.tvChoice.setTextColor(errorActivity$4.this$0.getResources().getColor(R.color.black_1e));
            errorActivity$4.this$0.ivChoice.setImageResource(R.drawable.triangle_down);
        } else {
            errorActivity$4.this$0.llChoiceList.setVisibility(0);
        }
        // Closing the other menu keeps at most one drop-down open.
        if (errorActivity$4.this$0.llSourceList.isShown()) {
            errorActivity$4.this$0.llSourceList.setVisibility(8);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
