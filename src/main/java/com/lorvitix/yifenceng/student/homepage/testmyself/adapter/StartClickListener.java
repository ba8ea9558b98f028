/*
 * Handles a tap on a homework row's begin button. The tap is routed through EventAspect's click
 * logging, and the real work then opens StudentDoHomeworkActivity for the row's item. onClick
 * builds a join point from the shared static part and packs this listener, the view and the join
 * point into a StartClickListenerClosure. When that closure runs, it unpacks them into
 * onClickBody.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.student.do_homework.StudentDoHomeworkActivity;
import com.lorvitix.yifenceng.student.homepage.bean.HomeworkListBean;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StartClickListener implements View.OnClickListener {
    /**
     * This is built once in the static initializer, before any onClick can run, and every instance
     * shares it to describe the onClick execution.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    final HomeAdapter homeAdapter;
    final BaseViewHolder holder;
    final HomeworkListBean.ListBean item;

    static {
        initStaticParts();
    }
    private static void initStaticParts() {
        Factory factory = new Factory("HomeAdapter.java", StartClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.homepage.testmyself.adapter.StartClickListener", "android.view.View", "v", "", "void"), 44);
    }

    StartClickListener(HomeAdapter homeAdapter, BaseViewHolder baseViewHolder, HomeworkListBean.ListBean listBean) {
        this.homeAdapter = homeAdapter;
        this.holder=baseViewHolder;
        this.item=listBean;
    }

    /**
     * Records list event C123 with the holder's current position, then launches the homework
     * screen with the item's fields as extras. The counts, time and id become strings through
     * concatenation, so 20 questions is sent as "20". HomeworkType stays an int.
     */
    static final void onClickBody(StartClickListener listener, View v, JoinPoint joinPoint) {
        EventCollectHelper.appendListEvent("C123",listener.holder.getPosition());
        Intent intent = new Intent();
        intent.putExtra("TitleName",listener.item.getName());
        intent.putExtra("TotalCount",""+ listener.item.getQuestionsCount());
        intent.putExtra("RecommendTime",""+ listener.item.getSuggestTime());
        intent.putExtra("QuestionId", ""+listener.item.getId());
        intent.putExtra("HomeworkType", listener.homeAdapter.homeworkType);
        // The adapter's context both names the launching component and starts the activity, so the
        // adapter must outlive its rows' clicks.
        intent.setClass(listener.homeAdapter.context, StudentDoHomeworkActivity.class);
        listener.homeAdapter.context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        /*********************************以下为为控制事件点击*********************************/
        try {
            // A new join point is made on each click, with this listener as both this and target
            // and the view as the argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // logClickEvent receives a closure that, when run, calls onClickBody; whether the
            // click body runs depends on that call.
            EventAspect aspect = EventAspect.aspectOf();
            Object[] closureState = new Object[]{this, v, joinPoint};
            // Array order here must match the casts in StartClickListenerClosure.run.
            aspect.logClickEvent((new StartClickListenerClosure(closureState)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the click body, checked or not, leaves onClick as
            // it is, without being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked, so the original throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(...);
        // the method never returns.
        throw (T) thrown;
    }

}
