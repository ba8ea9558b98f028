/*
 * Toggles whether the question shown in a QuestionInfoActivity is on the ToPublishInfo list, and
 * swaps the add button's icon to match. onClick wraps each tap in an AspectJ join point and an
 * AddQuestionClickListenerClosure and hands them to EventAspect.logClickEvent. The closure's run
 * then calls onClickBody, where the work is done.
 */
package com.lorvitix.yifenceng.hottopic;

import android.view.View;
import android.widget.ImageView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddQuestionClickListener implements View.OnClickListener {

    final QuestionInfoActivity activity;
    /**
     * Set by initStaticParts in the static block below. The block must stay after this
     * declaration, or this null initializer would run last and clear the value.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("QuestionInfoActivity.java", AddQuestionClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.hottopic.AddQuestionClickListener", "android.view.View", "v", "", "void"), 148);
    }

    AddQuestionClickListener(QuestionInfoActivity questionInfoActivity) {
        this.activity = questionInfoActivity;
    }

    static final void onClickBody(AddQuestionClickListener listener, View v, JoinPoint thisJoinPoint) {
        // Membership is checked by the bean's id, but removeOne and addOne take the whole bean.
        // The early return keeps a question that was just removed from being added straight back.
        if (ToPublishInfo.isExist(listener.activity.listBean.getId())) {
            ToPublishInfo.removeOne(listener.activity.listBean);
            ((ImageView) listener.activity.findViewById(R.id.iv_add_question)).setImageResource(R.drawable.jia);
            return;
        }
        ToPublishInfo.addOne(listener.activity.listBean);
        ((ImageView) listener.activity.findViewById(R.id.iv_add_question)).setImageResource(R.drawable.shanchu);
    }

    // The click runs through the event-collection aspect, which invokes onClickBody.
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            Object[] state = {this, v, point};
            EventAspect.aspectOf().logClickEvent(new AddQuestionClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws any Throwable unchanged, checked ones included, because the cast to T is erased. The
     * RuntimeException return type only exists so that callers can write throw rethrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
