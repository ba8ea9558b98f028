/*
 * Closes the class-info screen when the toolbar's left button is tapped, after routing the tap
 * through EventAspect.logClickEvent. One static join-point descriptor is built when the class
 * loads. onClick packs the listener, the view and a fresh join point into a
 * BackClickListenerClosure, whose run calls onClickBody, which finishes the activity.
 */
package com.lorvitix.yifenceng.teacher.common.view.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
    * 左边的finish
     */
    class BackClickListener implements View.OnClickListener {
        final ClassInfoUpdateActivity activity;
    private static JoinPoint.StaticPart clickPoint=null;
    private  static void initStaticParts(){
        Factory factory = new Factory("ClassInfoUpdateActivity.java", BackClickListener.class);
        // Built once in the static initializer and shared by every instance; each tap only makes a
        // dynamic join point from it.
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.common.view.activity.BackClickListener", "android.view.View", "v", "", "void"), 261);
    }
    static{initStaticParts();}

        BackClickListener(ClassInfoUpdateActivity classInfoUpdateActivity) {
            activity = classInfoUpdateActivity;
        }

        /**
         * The tap is passed to EventAspect.logClickEvent, and the body in onClickBody runs
         * only if the aspect proceeds.
         */
        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
                EventAspect aspect = EventAspect.aspectOf();
                aspect.logClickEvent(new BackClickListenerClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // 把受检异常原样抛出
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast to T lets any Throwable, checked or not, leave onClick without
            // being wrapped; the RuntimeException return type only lets the caller write throw.
            throw (T) thrown;
        }


            static final void onClickBody(BackClickListener listener,  View v, JoinPoint joinPoint) {
                listener.activity.finish();

        }
    }
