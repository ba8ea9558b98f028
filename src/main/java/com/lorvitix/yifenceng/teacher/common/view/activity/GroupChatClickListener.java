/*
 * Opens the class's group chat from the toolbar's right button, which initView installs only for a
 * launch from class management. As in BackClickListener, each tap goes to
 * EventAspect.logClickEvent wrapped in a GroupChatClickListenerClosure, whose run calls
 * onClickBody.
 */
package com.lorvitix.yifenceng.teacher.common.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import io.rong.imkit.RongIM;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 「班级详情」中 进入群聊
 */
class GroupChatClickListener implements View.OnClickListener {
    final ClassInfoUpdateActivity activity;
    private static JoinPoint.StaticPart clickPoint =null;
    private  static void initStaticParts(){
        Factory factory = new Factory("ClassInfoUpdateActivity.java", GroupChatClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.common.view.activity.GroupChatClickListener", "android.view.View", "v", "", "void"), 179);
    }
    static{initStaticParts();}
    GroupChatClickListener(ClassInfoUpdateActivity classInfoUpdateActivity) {
        this.activity = classInfoUpdateActivity;
    }

   /**
    * Every tap goes through EventAspect.logClickEvent. The real body is wrapped in
    * GroupChatClickListenerClosure, so the chat opens only if the aspect proceeds.
    */
   @Override
    public void onClick(View v) {
       try {
           JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
           EventAspect aspect = EventAspect.aspectOf();
           aspect.logClickEvent(new GroupChatClickListenerClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
       } catch (Throwable throwable) {
           throw rethrow(throwable);
       }

    }

    // 把受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reads mClassName, classModel and mContext straight from the activity. mClassName is set only
     * after initData matched the class or a rename reached reSetClassInfo, so before that a tap
     * only logs.
     */
    static final void onClickBody(final GroupChatClickListener listener,  View v, JoinPoint joinPoint) {
        //进入群聊
        if (!TextUtils.isEmpty(listener.activity.mClassName)) {
            // The chat target is the group id held by classModel, and the class name is passed as
            // the chat title.
            RongIM.getInstance().startGroupChat(listener.activity.mContext,
                    listener.activity.classModel.getClassRyId(),
                    listener.activity.mClassName);
        } else {
            LogUtils.e(listener.activity.TAG, "班级名称为空....,禁止进入群聊");
        }
    }
}
