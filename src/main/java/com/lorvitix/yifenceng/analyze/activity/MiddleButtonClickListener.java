/*
 * Handles a click on one row's B-group button in the reservation class list. onClick builds an
 * AspectJ join point and passes a MiddleButtonClickClosure, holding the listener, view and join
 * point, to EventAspect for click logging. onClickBody toggles the holder's flags and button
 * colours and keeps the activity's list_classlevel in step by adding or removing "B组学生" entries
 * built from the row's class name and id. The static join-point part is created during class
 * initialisation, before any click can reach onClick.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.bean.ClassLevelBean;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MiddleButtonClickListener implements View.OnClickListener{
    /**
     * Created once in the static initializer and shared by every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Row index into adapter.list, used for the class name, the id and the isBase, isMiddle and
     * isImprove flags.
     */
    final int position;
    final ReservationPublishActivity.ClassesAdapter.ViewHolder holder;
    /**
     * Gives access to the row data list and to the activity holding list_classlevel and the
     * resources.
     */
    final ReservationPublishActivity.ClassesAdapter adapter;

    static {
        initStaticParts();
    }

    // Join point description handed to EventAspect when a click is logged
    private static void initStaticParts() {
        Factory factory = new Factory("MiddleButtonClickListener.java", MiddleButtonClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.analyze.activity.MiddleButtonClickListener", "android.view.View",
                "v", "", "void"), 963);
    }

    MiddleButtonClickListener(ReservationPublishActivity.ClassesAdapter adapter, ReservationPublishActivity.ClassesAdapter.ViewHolder holder, int position){
        this.adapter=adapter;
        this.holder=holder;
        this.position=position;
    }

    /**
     * Chooses one of three cases: B is on and gets turned off; A and C are both on and the row
     * collapses to the student button; or B is selected by itself.
     */
    static final void onClickBody(MiddleButtonClickListener listener, View view, JoinPoint point) {
        ReservationPublishActivity.ClassesAdapter.ViewHolder holder = listener.holder;
        ReservationPublishActivity.ClassesAdapter adapter = listener.adapter;
        int position = listener.position;
        // B was selected, so it is deselected and its "B组学生" entries are removed.
        if (holder.middleflag){
            holder.middleflag=false;
            holder.btn_middle.setBackgroundResource(R.drawable.btn_gray_default);
            holder.btn_middle.setTextColor(adapter.activity.getResources().getColor(R.color.color_deep_font));
            if (adapter.activity.list_classlevel.size()>0){
                // Iterates from the end so each remove(j) leaves the indices still to be visited
                // unchanged. All entries with a matching name are removed, including repeats.
                for (int j = adapter.activity.list_classlevel.size() - 1; j >= 0; j--) {
                    ClassLevelBean bean= adapter.activity.list_classlevel.get(j);
                    if (bean.getName().equals(adapter.list.get(position).getListBeen().getClassName() + " B组"+"学生")){
                        // 删除
                        adapter.activity.list_classlevel.remove(j);
                    }
                }
            }
        }else{
            // B is off while A and C are both on. Selecting B would turn on every group, so all
            // three buttons are cleared and the student button is selected.
            if(holder.baseflag&&holder.improveflag){
                holder.middleflag=false;
                holder.btn_middle.setBackgroundResource(R.drawable.btn_gray_default);
                holder.btn_middle.setTextColor(adapter.activity.getResources().getColor(R.color.color_deep_font));
                holder.baseflag=false;
                holder.btn_base.setBackgroundResource(R.drawable.btn_gray_default);
                holder.btn_base.setTextColor(adapter.activity.getResources().getColor(R.color.color_deep_font));
                holder.improveflag=false;
                holder.btn_improve.setBackgroundResource(R.drawable.btn_gray_default);
                holder.btn_improve.setTextColor(adapter.activity.getResources().getColor(R.color.color_deep_font));
                holder.studentflag=true;
                holder.btn_student.setBackgroundResource(R.drawable.btn_blue_default);
                holder.btn_student.setTextColor(adapter.activity.getResources().getColor(R.color.color_white));
                // One entry is added per group flag set on the row data. For id 7 with only
                // isMiddle true, a single entry "<class> B组学生" with id "7:2" is added.
                if (adapter.list.get(position).isBase()) {
                    ClassLevelBean bean = new ClassLevelBean();
                    bean.setName(adapter.list.get(position).getListBeen().getClassName() + " A组"+"学生");
                    bean.setId(adapter.list.get(position).getListBeen().getId() + ":" + "1");
                    adapter.activity.list_classlevel.add(bean);
                }
                if (adapter.list.get(position).isMiddle()) {
                    ClassLevelBean bean = new ClassLevelBean();
                    bean.setName(adapter.list.get(position).getListBeen().getClassName() + " B组"+"学生");
                    bean.setId(adapter.list.get(position).getListBeen().getId() + ":" + "2");
                    adapter.activity.list_classlevel.add(bean);
                }
                if (adapter.list.get(position).isImprove()) {
                    ClassLevelBean bean = new ClassLevelBean();
                    bean.setName(adapter.list.get(position).getListBeen().getClassName() + " C组"+"学生");
                    bean.setId(adapter.list.get(position).getListBeen().getId() + ":" + "3");
                    adapter.activity.list_classlevel.add(bean);
                }
            }else{
                    // Otherwise B is selected alone and the student button is turned off. A B
                    // entry is added only when the row data's isMiddle is true.
                    if (!holder.middleflag) {
                        holder.middleflag=true;
                        holder.btn_middle.setBackgroundResource(R.drawable.btn_blue_default);
                        holder.btn_middle.setTextColor(adapter.activity.getResources().getColor(R.color.color_white));
                        holder.studentflag=false;
                        holder.btn_student.setBackgroundResource(R.drawable.btn_gray_default);
                        holder.btn_student.setTextColor(adapter.activity.getResources().getColor(R.color.color_deep_font));
                        if (adapter.list.get(position).isMiddle()) {
                            ClassLevelBean bean = new ClassLevelBean();
                            bean.setName(adapter.list.get(position).getListBeen().getClassName() + " B组"+"学生");
                            bean.setId(adapter.list.get(position).getListBeen().getId() + ":" + "2");
                            adapter.activity.list_classlevel.add(bean);
                        }
                    }
            }
        }
    }

    // The click is run through EventAspect so that it gets logged
    @Override
    public void onClick(View view) {
        try {
            // This listener is passed as both this and target, and the clicked view is the single
            // argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            // Packs the listener, view and join point in that order as the closure's state.
            Object[] args = {this, view, point};
            aspect.logClickEvent(new MiddleButtonClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Lets the thrown value pass through unchanged, even when it is a checked exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Relies on the unchecked cast to T to rethrow any Throwable without declaring it. The method
     * never returns, so the RuntimeException result exists only for the caller's throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
