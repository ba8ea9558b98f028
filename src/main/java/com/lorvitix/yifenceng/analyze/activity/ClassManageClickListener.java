/*
 * Opens ClassInfoUpdateActivity from the right-hand toolbar button of ClassOverviewActivity and
 * records event C25. onClick only wraps the listener, view and join point in a
 * ClassManageClickListenerClosure for EventAspect.logClickEvent. The intent is built in
 * handleClick when the aspect proceeds, and it reads the activity's fields as they stand at tap
 * time.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.teacher.common.view.activity.ClassInfoUpdateActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassManageClickListener implements View.OnClickListener {
    // onClick 的连接点信息，供点击统计切面使用
    private static JoinPoint.StaticPart onClickPart = null;

    static {
        Factory factory = new Factory("ClassOverviewActivity.java", ClassManageClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.analyze.activity.ClassManageClickListener",
                        "android.view.View", "v", "", "void"), 106);
    }

    final ClassOverviewActivity activity;


    ClassManageClickListener(ClassOverviewActivity activity) {
        this.activity = activity;
    }


    static final void handleClick(ClassManageClickListener listener, View v, JoinPoint point) {
        ClassOverviewActivity activity = listener.activity;
        EventCollectHelper.appendEvent("C25");
        Intent intent = new Intent(activity, ClassInfoUpdateActivity.class);
        // Only the ACTION_FROM_ANALYSE_FRAGMENT route forwards mExtraBean, and any other action
        // forwards dataBean under its own key instead.
        if ("ACTION_FROM_ANALYSE_FRAGMENT".equals(activity.mAction)) {
            intent.putExtra("EXTRA_BEAN_CLASS_DATA", activity.mExtraBean);
            intent.setAction("ACTION_FROM_CLASS_OVER_VIEW_ACTIVITY");
        }else{
            intent.putExtra("analyzefragment_extra_bean_old", activity.dataBean);
            intent.setAction("analyzefragment_extra_bean_old");
        }
        // Integer.parseInt throws NumberFormatException when classId is null or not decimal, such
        // as "12a", and the activity is then not started.
        intent.putExtra("extra_class_id", Integer.parseInt(activity.classId));
        // This action replaces the one set in either branch, so the intent leaves with
        // ACTION_FROM_CLASS_OVER_VIEW_ACTIVITY.
        intent.setAction("ACTION_FROM_CLASS_OVER_VIEW_ACTIVITY");
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.logClickEvent(new ClassManageClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
