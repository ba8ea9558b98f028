/*
 * Holds one NewTextbookDialogConfirmClickListener click's listener, view and join point, and
 * passes them to onClickBody when run.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewTextbookDialogConfirmClickListenerClosure extends AroundClosure   //定义环绕切面类
{

	public NewTextbookDialogConfirmClickListenerClosure(Object[] args)
	{
		super(args);
	}

	public java.lang.Object run(java.lang.Object[] args)            //执行原函数代码
	{
		// The run argument is ignored, and the casts rely on the listener, view, join point order
		// used when the state array was built.
		Object[] state=this.state;
		NewTextbookDialogConfirmClickListener.onClickBody((NewTextbookDialogConfirmClickListener)state[0],(View) state[1],(JoinPoint) state[2]);    //在这个NewTextbookDialogConfirmClickListener.onClickBody()方法下面就是原函数代码
		return null;
	}
}
