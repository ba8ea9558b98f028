package com.lorvitix.yifenceng.teacher.common.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupChatClickListenerClosure extends AroundClosure {
    public GroupChatClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the listener, the view and the join point, in the order
        // GroupChatClickListener.onClick builds them.
        Object[] state = this.state;
        GroupChatClickListener.onClickBody((GroupChatClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
