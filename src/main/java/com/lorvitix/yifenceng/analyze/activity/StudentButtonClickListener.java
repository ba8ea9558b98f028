/*
 * Handles clicks on a class row's btn_student, which selects or clears every group of that class
 * at once. Each click toggles studentflag and always turns base, middle and improve off. It also
 * adds or removes this class's A, B and C entries in the activity's shared list_classlevel.
 * onClick builds a JoinPoint from the static part prepared in the static initializer and hands
 * EventAspect.logClickEvent a StudentButtonClickClosure holding this listener, the view and that
 * join point; onClickBody is reached through that closure.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.bean.ClassLevelBean;
import com.lorvitix.yifenceng.bean.ClassStudentsSelected;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StudentButtonClickListener implements View.OnClickListener {
    /**
     * Created once when the class loads and shared by all instances; onClick combines it with the
     * current listener and view.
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
        // Class initialisation sets clickJoinPoint before the first onClick can use it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReservationPublishActivity.java",
                StudentButtonClickListener.class);
        // Describes the public void onClick(View v) of this class as a method-execution join
        // point.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvitix.yifenceng.analyze.activity.StudentButtonClickListener",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                823);
    }

    StudentButtonClickListener(ReservationPublishActivity.ClassesAdapter classesAdapter,
                               ReservationPublishActivity.ClassesAdapter.ViewHolder holder, int position) {
        this.classesAdapter = classesAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // A new JoinPoint for each click, with this listener as this and target and v as the
            // argument.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, v, point};
            // The array order (listener, view, join point) is what the closure's state slots are
            // expected to hold.
            aspect.logClickEvent(new StudentButtonClickClosure(
                    args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables of any kind leave onClick unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    // separated static method implementation of onClick
    static final void onClickBody(StudentButtonClickListener inst, View v, JoinPoint point) {
        // If the row is already selected as a whole, all four buttons go grey and off, and every
        // A, B or C entry for this class is removed. Entries belonging to other classes stay.
        if (inst.holder.studentflag) {
            inst.holder.studentflag = false;
            inst.holder.btn_student.setBackgroundResource(R.drawable.btn_gray_default);
            inst.holder.btn_student
                    .setTextColor(inst.classesAdapter.activity.getResources().getColor(
                            R.color.color_deep_font));

            // The level flags are cleared as well, so the row ends with nothing selected, whatever
            // state BaseButtonClickListener left.
            inst.holder.baseflag = false;
            inst.holder.btn_base.setBackgroundResource(R.drawable.btn_gray_default);
            inst.holder.btn_base
                    .setTextColor(inst.classesAdapter.activity.getResources().getColor(
                            R.color.color_deep_font));

            inst.holder.middleflag = false;
            inst.holder.btn_middle.setBackgroundResource(R.drawable.btn_gray_default);
            inst.holder.btn_middle
                    .setTextColor(inst.classesAdapter.activity.getResources().getColor(
                            R.color.color_deep_font));

            inst.holder.improveflag = false;
            inst.holder.btn_improve.setBackgroundResource(R.drawable.btn_gray_default);
            inst.holder.btn_improve
                    .setTextColor(inst.classesAdapter.activity.getResources().getColor(
                            R.color.color_deep_font));


            if (inst.classesAdapter.activity.list_classlevel.size() > 0) {
                for (int i = 0; i < inst.classesAdapter.activity.list_classlevel.size(); i++) {
                    ClassLevelBean classLevelBean = inst.classesAdapter.activity.list_classlevel
                            .get(i);
                    String name = classLevelBean.getName();
                    // A name matches when it is this class name plus one of the three group
                    // suffixes: class "X" matches "X A组学生", "X B组学生" and "X C组学生".
                    if (classLevelBean.getName().equals(
                            inst.classesAdapter.list.get(inst.position).getListBeen()
                                    .getClassName()
                                    + " A组学生")
                            || classLevelBean.getName().equals(
                            inst.classesAdapter.list.get(inst.position).getListBeen()
                                    .getClassName()
                                    + " B组学生")
                            || classLevelBean.getName().equals(
                            inst.classesAdapter.list.get(inst.position).getListBeen()
                                    .getClassName()
                                    + " C组学生")) {
                        inst.classesAdapter.activity.list_classlevel.remove(i);
                        // Stepping i back after a removal keeps the loop from skipping the element
                        // that moved into slot i. Without it, two adjacent entries of this class
                        // would leave one behind.
                        --i;
                    }
                }
            }
        } else {
            // Selecting the whole class turns student blue and switches the three level buttons
            // off, so none of them shows as on alongside it.
            inst.holder.studentflag = true;
            inst.holder.btn_student.setBackgroundResource(R.drawable.btn_blue_default);
            inst.holder.btn_student
                    .setTextColor(inst.classesAdapter.activity.getResources().getColor(
                            R.color.color_white));

            inst.holder.baseflag = false;
            inst.holder.btn_base.setBackgroundResource(R.drawable.btn_gray_default);
            inst.holder.btn_base
                    .setTextColor(inst.classesAdapter.activity.getResources().getColor(
                            R.color.color_deep_font));

            inst.holder.middleflag = false;
            inst.holder.btn_middle.setBackgroundResource(R.drawable.btn_gray_default);
            inst.holder.btn_middle
                    .setTextColor(inst.classesAdapter.activity.getResources().getColor(
                            R.color.color_deep_font));

            inst.holder.improveflag = false;
            inst.holder.btn_improve.setBackgroundResource(R.drawable.btn_gray_default);
            inst.holder.btn_improve
                    .setTextColor(inst.classesAdapter.activity.getResources().getColor(
                            R.color.color_deep_font));

            // Entries are added according to the row data's isBase, isMiddle and isImprove, so a
            // class offering only A and C gets two entries.
            if (inst.classesAdapter.list.get(inst.position).isBase()) {
                ClassLevelBean classLevelBean = new ClassLevelBean();
                classLevelBean.setName(inst.classesAdapter.list.get(inst.position).getListBeen().getClassName() + " A组学生");
                // Ids append ":1", ":2" or ":3" to the class id: id 7 gives "7:1" for A and "7:3"
                // for C.
                classLevelBean.setId(inst.classesAdapter.list.get(inst.position).getListBeen().getId() + ":" + "1");
                inst.classesAdapter.activity.list_classlevel.add(classLevelBean);
            }
            if (inst.classesAdapter.list.get(inst.position).isMiddle()) {
                ClassLevelBean classLevelBean = new ClassLevelBean();
                classLevelBean.setName(inst.classesAdapter.list.get(inst.position).getListBeen().getClassName() + " B组学生");
                classLevelBean.setId(inst.classesAdapter.list.get(inst.position).getListBeen().getId() + ":" + "2");
                inst.classesAdapter.activity.list_classlevel.add(classLevelBean);
            }
            if (inst.classesAdapter.list.get(inst.position).isImprove()) {
                ClassLevelBean classLevelBean = new ClassLevelBean();
                classLevelBean.setName(inst.classesAdapter.list.get(inst.position).getListBeen().getClassName() + " C组学生");
                classLevelBean.setId(inst.classesAdapter.list.get(inst.position).getListBeen().getId() + ":" + "3");
                inst.classesAdapter.activity.list_classlevel.add(classLevelBean);
            }
        }
    }

    /**
     * The unchecked, erased cast lets any throwable pass unchanged. The declared RuntimeException
     * return type only makes throw rethrow(...) compile.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
