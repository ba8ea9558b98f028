/*
 * Opens StudentAnalyseListActivity from TeacherHomePageFragment on a tap. The static part
 * describing onClick is built once at class load, and each click combines it with this listener
 * and the view into a join point. Listener, view and join point go into a
 * StudentReportClickListenerClosure, which is passed to EventAspect.logClickEvent, and the
 * closure's run reaches onClickBody. The Intent carries no extras, and no event code is appended.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.teacher.studentmanage.view.StudentAnalyseListActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StudentReportClickListener implements View.OnClickListener
{

	private static JoinPoint.StaticPart clickStaticPart;     //声明一个 JoinPoint.StaticPart 类型的变量名clickStaticPart
	final TeacherHomePageFragment fragment;       //所属的外部 Fragment

	static
	{
		initJoinPoint();     //准备数据
	}

	/*
		JoinPoint 对象可以拆分为两部分，一部分为整个 JoinPoint 描述的静态的部分，他标识了切点的静态的一些信息，
		比如方法签名，源码位置等等，这部分会被保存为 JoinPoint.StaticPart 对象；另一部分为动态的部分，也就是方法调用时的参数、
		this 引用等，只有这部分在真正运行时才会获取到相关的信息。
	 */
	private static void initJoinPoint()
	{
		//参数为源文件名和当前类
		Factory aspectjFactory=new Factory("TeacherHomePageFragment.java",StudentReportClickListener.class);

		//makeSJP(String kind, Signature signature, int lineNumber)   kind 为连接点类型，signature 为方法签名，lineNumber 为源码行号
		clickStaticPart=aspectjFactory.makeSJP("method-execution", aspectjFactory.makeMethodSig("1", "onClick",
				"com.lorvitix.yifenceng.teacher.homepage.view.StudentReportClickListener", "android.view.View", "v", "", "void"),223);   //连接点所在的源码行号
	}

	StudentReportClickListener(TeacherHomePageFragment fragment)
	{
		this.fragment=fragment;
	}

	/**
	 * view and joinPoint are accepted to match the closure's call but are not read; only the
	 * listener's fragment is used.
	 */
	static final void onClickBody(StudentReportClickListener listener,View view,JoinPoint joinPoint)
	{
		Intent intent=new Intent(listener.fragment.getContext(), StudentAnalyseListActivity.class);
		listener.fragment.startActivity(intent);
	}


	@Override
	public void onClick(View view)
	{
		try
		{
			 //创建 JoinPoint 对象，包含上方创建的 JoinPoint.StaticPart 对象和本次方法调用的上下文
			JoinPoint joinPoint=Factory.makeJP(clickStaticPart,this,this,view);
			EventAspect eventAspectInstance=EventAspect.aspectOf();    //获取 EventAspect 实例
			// The closure's run casts these by position, so the order listener, view, join point
			// cannot change on one side alone.
			Object[] args={this,view,joinPoint};

			eventAspectInstance.logClickEvent(new StudentReportClickListenerClosure(args).linkClosureAndJoinPoint(69648));     //交给 EventAspect 的环绕通知处理
		}
		catch(Throwable throwable)
		{
			 //发生异常时返回给上一层
			throw rethrow(throwable);
		}
	}

	/**
	 * Lets any Throwable, checked or not, leave onClick unchanged; it always throws, so its return
	 * value is never produced.
	 */
	private static final <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
