/*
 * Lists students for management with a name, an avatar, a level badge and a checkbox whose
 * visibility follows a shared itemState flag. Selection lives in each StudentBean's checked field,
 * so getSelectStudents, reSetLevel and reSet all work from the beans rather than the views.
 * reSetLevel changes levels in place without reordering. reSet is what clears the marks and
 * regroups the list by level.
 */
package com.lorvitix.yifenceng.teacher.studentmanage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentBean;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class StudentManageAdapter extends SimpleAdapter<StudentBean> {

    /**
     * item 状态：1 隐藏勾选框，0 显示勾选框
     */
    private int itemState = 1;

    public StudentManageAdapter(Context context, List<StudentBean> datas) {
        super(context, R.layout.item_student_manage, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, StudentBean item) {
        viewHoder.getTextView(R.id.tv_name).setText(item.getRealname());
        // Only states 0 and 1 are handled, and any other value leaves the checkbox visibility as
        // the recycled view had it.
        if (itemState == 1) {
            viewHoder.getView(R.id.cb).setVisibility(View.GONE);
        } else if (itemState == 0) {
            viewHoder.getView(R.id.cb).setVisibility(View.VISIBLE);
        }
        // The checkbox is set from the bean on every bind, so a recycled row never keeps another
        // student's mark.
        if (item.isChecked()) {
            ((CheckBox) viewHoder.getView(R.id.cb)).setChecked(true);
        } else {
            ((CheckBox) viewHoder.getView(R.id.cb)).setChecked(false);
        }
        Glide.with(context).load(item.getAvatarUrl()).error(R.drawable.head_place_holder)
                .into((CircleImageView) viewHoder.getView(R.id.iv_head));
        // The level is text here, and values other than "1", "2" and "3" leave the badge image
        // unchanged.
        switch (item.getLevel()) {
            case "1":
                viewHoder.getImageView(R.id.iv_level).setImageResource(R.drawable.azu);
                break;
            case "2":
                viewHoder.getImageView(R.id.iv_level).setImageResource(R.drawable.bzu);
                break;
            case "3":
                viewHoder.getImageView(R.id.iv_level).setImageResource(R.drawable.czu);
                break;
        }
    }

    /**
     * 设置item底层布局的状态
     */
    public void setItemState(int state) {
        itemState = state;
        notifyDataSetChanged();
    }

    public int getItemState() {
        return itemState;
    }

    /**
     * 获取选中的学生
     */
    public List<StudentBean> getSelectStudents() {
        List<StudentBean> temp = new ArrayList<>();
        for (StudentBean data : datas) {
            if (data.isChecked()) {
                temp.add(data);
            }
        }
        return temp;
    }

    /**
     * 清除选中并按等级重新排序
     */
    public void reSet() {
        List<StudentBean> aData = new ArrayList<>();
        List<StudentBean> bData = new ArrayList<>();
        List<StudentBean> cData = new ArrayList<>();
        // Grouping is stable: students keep their relative order within each level, and any level
        // other than "1" or "2" lands in the C group. For example, levels 3,1,2,1 become 1,1,2,3.
        for (StudentBean data : datas) {
            data.setChecked(false);
            switch (data.getLevel()) {
                case "1":
                    aData.add(data);
                    break;
                case "2":
                    bData.add(data);
                    break;
                default:
                    cData.add(data);
                    break;
            }
        }
        // The backing list is cleared and refilled in place rather than replaced, so the adapter
        // keeps the same list object.
        datas.clear();
        datas.addAll(aData);
        datas.addAll(bData);
        datas.addAll(cData);
        notifyDataSetChanged();
    }

    /**
     * 将选中学生的等级改为给定等级并刷新
     */
    public void reSetLevel(String levelTemp) {
        for (int i = 0; i < datas.size(); i++) {
            StudentBean item = datas.get(i);
            // Only checked rows change, and each one is refreshed by position through
            // onItemChanged. The checks stay set and the order is not regrouped until reSet runs.
            if (item.isChecked()) {
                item.setLevel(levelTemp);
                onItemChanged(i);
            }
        }
    }
}
