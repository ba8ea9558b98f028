/*
 * Holds the listener, clicked view and join point from StatisticsMoreItemClickListener.onClick,
 * and when run it ignores its own arguments and calls that listener's onClickBody with the stored
 * state in that order.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

public class StatisticsMoreItemClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public StatisticsMoreItemClickClosure(java.lang.Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;
        com.lorvitix.yifenceng.teacher.analyse.view.activity.StatisticsMoreItemClickListener.onClickBody((com.lorvitix.yifenceng.teacher.analyse.view.activity.StatisticsMoreItemClickListener) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
