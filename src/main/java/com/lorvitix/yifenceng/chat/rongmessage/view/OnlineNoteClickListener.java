/*
 * Shows a dialog explaining the online-tutoring setting when its view in RongIMMessageFragment is
 * tapped. Each tap becomes a JoinPoint and an OnlineNoteClickClosure, which are handed to
 * EventAspect.logClickEvent. The dialog is built only when that advice runs the closure, which
 * then calls onClickBody. No event code is appended for this tap.
 */
package com.lorvitix.yifenceng.chat.rongmessage.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.OnlineNoteDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OnlineNoteClickListener implements View.OnClickListener{
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * Supplies the Context for the dialog builder in onClickBody.
     */
    final RongIMMessageFragment fragment;

    OnlineNoteClickListener(RongIMMessageFragment fragment) {
        this.fragment = fragment;
    }

    // The click is routed through EventAspect so it gets logged before the body runs.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(OnlineNoteClickListener.onClickJoinPoint, OnlineNoteClickListener.this, OnlineNoteClickListener.this, v);
            EventAspect.aspectOf().logClickEvent(new OnlineNoteClickClosure(new Object[]{OnlineNoteClickListener.this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // throw sneakyThrow(...) keeps the compiler's flow analysis satisfied. Any throwable
            // from the advice leaves onClick as it was thrown.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(OnlineNoteClickListener listener, View v, JoinPoint joinPoint) {
        // The context is read from the fragment at tap time rather than stored in the listener.
        OnlineNoteDialog.Builder builder = new OnlineNoteDialog.Builder(listener.fragment.getContext());
        // The title and message are fixed Chinese text. They explain what turning online tutoring
        // on and off means for students' chat messages.
        builder.setTitle("在线辅导说明");
        builder.setMessage("开启时，表示允许接收学生的单独聊天消息并可以给学生发消息。" +
                " 关闭时，学生会收到老师暂时不在线的提醒。");
        // Each tap makes its own builder and dialog, and the listener keeps no reference to the
        // dialog.
        builder.create().show();
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Class initialisation fills onClickJoinPoint before any instance can call onClick.
        OnlineNoteClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RongIMMessageFragment.java", OnlineNoteClickListener.class);
        // The signature names OnlineNoteClickListener.onClick(View v) returning void. The aspect
        // sees this declaring type.
        OnlineNoteClickListener.onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.rongmessage.view.OnlineNoteClickListener", "android.view.View", "v", "", "void"), 551);
    }
}
