/*
 * Handles clicks on a class row's btn_base. A click updates the row holder's flags, the button
 * colours and the activity's shared list_classlevel of selected class groups. onClick does not run
 * this logic itself. It builds an AspectJ JoinPoint from the static part made once in the static
 * initializer, wraps this listener, the view and that join point in a BaseButtonClickClosure, and
 * passes the closure to EventAspect.logClickEvent; the closure's run then calls onClickBody.
 * Adapter, holder and row position are fixed per listener, and StudentButtonClickListener reads
 * and writes the same holder flags.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.bean.ClassLevelBean;
import com.lorvitix.yifenceng.bean.ClassStudentsSelected;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BaseButtonClickListener implements View.OnClickListener {
    /**
     * Built once per class and shared by every instance; each click pairs it with the current
     * listener and view.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Enclosing instance variable: classesAdapter
     */
    final ReservationPublishActivity.ClassesAdapter classesAdapter;
    /**
     * Enclosing instance variable: holder
     */
    final ReservationPublishActivity.ClassesAdapter.ViewHolder holder;
    /**
     * Enclosing instance variable: position
     */
    final int position;

    static {
        // Runs at class load, so clickJoinPoint is set before any onClick can read it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReservationPublishActivity.java",
                BaseButtonClickListener.class);
        // Describes the public onClick(View v) of this class, returning void, as a
        // method-execution join point.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvitix.yifenceng.analyze.activity.BaseButtonClickListener",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                891);
    }

    BaseButtonClickListener(ReservationPublishActivity.ClassesAdapter classesAdapter,
                            ReservationPublishActivity.ClassesAdapter.ViewHolder holder,
                            int position) {
        this.classesAdapter = classesAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // A fresh JoinPoint per click, with this listener as both this and target and v as the
            // only argument.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, v, point};
            // The argument order (listener, view, join point) must match the casts in
            // BaseButtonClickClosure.run, otherwise run fails with a ClassCastException.
            aspect.logClickEvent(new BaseButtonClickClosure(
                    args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the body, checked or not, propagates as is rather
            // than wrapped.
            throw rethrow(throwable);
        }
    }

    // separated static method implementation of onClick
    static final void onClickBody(BaseButtonClickListener inst, View v, JoinPoint point) {
        // Three cases. If base is already on, it is turned off. If base is off while middle and
        // improve are both on, the row is promoted to a whole-class selection. Otherwise base
        // alone is switched on. Only the first case removes entries from list_classlevel; the
        // other two only append.
        if (inst.holder.baseflag) {
            inst.holder.baseflag = false;
            inst.holder.btn_base.setBackgroundResource(R.drawable.btn_gray_default);
            inst.holder.btn_base
                    .setTextColor(inst.classesAdapter.activity.getResources().getColor(
                            R.color.color_deep_font));

            // Entries are matched by display name: class name "X" matches "X A组学生". The i-- after
            // remove re-examines the element that shifted into slot i, so adjacent matches are all
            // removed.
            if (inst.classesAdapter.activity.list_classlevel.size() > 0) {
                for (int i = 0; i < inst.classesAdapter.activity.list_classlevel.size(); i++) {
                    ClassLevelBean classLevelBean = inst.classesAdapter.activity.list_classlevel
                            .get(i);
                    if (classLevelBean.getName().equals(
                            inst.classesAdapter.list.get(inst.position).getListBeen()
                                    .getClassName()
                                    + " A组学生")) {
                        inst.classesAdapter.activity.list_classlevel.remove(i);
                        i--;
                    }
                }
            }
        } else {
            // Clicking base while middle and improve are on clears all three level flags and sets
            // studentflag. This is the same flag state StudentButtonClickListener sets for a
            // whole-class pick.
            if (inst.holder.middleflag && inst.holder.improveflag) {
                inst.holder.middleflag = false;
                inst.holder.btn_middle.setBackgroundResource(R.drawable.btn_gray_default);
                inst.holder.btn_middle
                        .setTextColor(inst.classesAdapter.activity.getResources().getColor(
                                R.color.color_deep_font));

                inst.holder.baseflag = false;
                inst.holder.btn_base.setBackgroundResource(R.drawable.btn_gray_default);
                inst.holder.btn_base
                        .setTextColor(inst.classesAdapter.activity.getResources().getColor(
                                R.color.color_deep_font));

                inst.holder.improveflag = false;
                inst.holder.btn_improve.setBackgroundResource(R.drawable.btn_gray_default);
                inst.holder.btn_improve
                        .setTextColor(inst.classesAdapter.activity.getResources().getColor(
                                R.color.color_deep_font));

                inst.holder.studentflag = true;
                inst.holder.btn_student.setBackgroundResource(R.drawable.btn_blue_default);
                inst.holder.btn_student
                        .setTextColor(inst.classesAdapter.activity.getResources().getColor(
                                R.color.color_white));
                // One entry is appended for each group the row data allows (isBase, isMiddle,
                // isImprove), regardless of which buttons were lit. Each id is the class id plus a
                // group suffix: id 12 gives "12:1", "12:2" and "12:3".
                if (inst.classesAdapter.list.get(inst.position).isBase()) {
                    ClassLevelBean classLevelBean = new ClassLevelBean();
                    classLevelBean.setName(inst.classesAdapter.list.get(inst.position)
                            .getListBeen().getClassName()
                            + " A组学生");
                    classLevelBean.setId(inst.classesAdapter.list.get(inst.position).getListBeen()
                            .getId()
                            + ":" + "1");
                    inst.classesAdapter.activity.list_classlevel.add(classLevelBean);
                }
                if (inst.classesAdapter.list.get(inst.position).isMiddle()) {
                    ClassLevelBean classLevelBean = new ClassLevelBean();
                    classLevelBean.setName(inst.classesAdapter.list.get(inst.position)
                            .getListBeen().getClassName()
                            + " B组学生");
                    classLevelBean.setId(inst.classesAdapter.list.get(inst.position).getListBeen()
                            .getId()
                            + ":" + "2");
                    inst.classesAdapter.activity.list_classlevel.add(classLevelBean);
                }
                if (inst.classesAdapter.list.get(inst.position).isImprove()) {
                    ClassLevelBean classLevelBean = new ClassLevelBean();
                    classLevelBean.setName(inst.classesAdapter.list.get(inst.position)
                            .getListBeen().getClassName()
                            + " C组学生");
                    classLevelBean.setId(inst.classesAdapter.list.get(inst.position).getListBeen()
                            .getId()
                            + ":" + "3");
                    inst.classesAdapter.activity.list_classlevel.add(classLevelBean);
                }

            } else {
                // Only base and student change here. middleflag and improveflag keep their values,
                // so base can be on together with one of them.
                inst.holder.baseflag = true;
                inst.holder.btn_base.setBackgroundResource(R.drawable.btn_blue_default);
                inst.holder.btn_base
                        .setTextColor(inst.classesAdapter.activity.getResources().getColor(
                                R.color.color_white));

                inst.holder.studentflag = false;
                inst.holder.btn_student.setBackgroundResource(R.drawable.btn_gray_default);
                inst.holder.btn_student
                        .setTextColor(inst.classesAdapter.activity.getResources().getColor(
                                R.color.color_deep_font));
                // The A entry is added only when the row data reports isBase. On a row without it,
                // the button turns blue but nothing is appended.
                if (inst.classesAdapter.list.get(inst.position).isBase()) {
                    ClassLevelBean classLevelBean = new ClassLevelBean();
                    classLevelBean.setName(inst.classesAdapter.list.get(inst.position)
                            .getListBeen().getClassName()
                            + " A组学生");
                    classLevelBean.setId(inst.classesAdapter.list.get(inst.position).getListBeen()
                            .getId()
                            + ":" + "1");
                    inst.classesAdapter.activity.list_classlevel.add(classLevelBean);
                }
            }
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown unchanged. The
     * RuntimeException return type exists only so callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
