/*
 * Lists recommended group collections, showing each item's name and a summary line of question
 * count, suggested minutes and participant count. In mode status 1, each row shows a checkbox
 * bound to the item's checked flag. The select-all, reset and checkListen methods update those
 * flags, refresh the list and report the all-selected state to an optional listener. Selections
 * can be read as items or as a comma-joined id string, and items can be removed by selection or by
 * id.
 */
package com.lorvitix.yifenceng.teacher.collection.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.TeacherRecommendBean;
import com.lorvitix.yifenceng.student.studenterrorbook.adapter.StudentCollectionListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TCollectionGroupListAdapter extends SimpleAdapter<TeacherRecommendBean.ListBean> {

    /**
     * 0 hides the checkboxes and 1 shows them. Any other value leaves each checkbox as the
     * recycled row last had it.
     */
    private int status = 0;
    private StudentCollectionListAdapter.OnSelectedAllListener onSelectedAllListener;

    public TCollectionGroupListAdapter(Context context, List<TeacherRecommendBean.ListBean> datas) {
        super(context,R.layout.item_teacher_group_collection_list,datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeacherRecommendBean.ListBean item) {
        if (status == 0){
            holder.getView(R.id.cb).setVisibility(View.GONE);
        }else if (status == 1){
            holder.getView(R.id.cb).setVisibility(View.VISIBLE);
            ((CheckBox)holder.getView(R.id.cb)).setChecked(item.isChecked());
        }
        // Each text is set in its own try block, so a failure in the name does not stop the
        // summary line from being filled.
        try {
            holder.getTextView(R.id.tv_name).setText(item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.getTextView(R.id.tv_num_time_count).setText("共" + item.getQuestionCount() + "题" +" | 建议用时"+ item.getSuggestTime()+"分钟"  + " | " +item.getParticipantCount() +"人已参与");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebinds every row so the checkbox visibility follows the new mode.
     */
    public void setStatus(int status){
        this.status = status;
        notifyDataSetChanged();
    }

    public int getStatus(){
        return status;
    }

    /**
     * Clears every flag, refreshes, and reports false to the listener.
     */
    public void reset(){
        for (TeacherRecommendBean.ListBean data:
                datas) {
            data.setChecked(false);
        }
        notifyDataSetChanged();
        if (onSelectedAllListener != null){
            onSelectedAllListener.onSelectedAll(false);
        }
    }

    /**
     * Checks every item, refreshes, and reports true to the listener.
     */
    public void selectAll(){
        for (TeacherRecommendBean.ListBean data:
                datas) {
            data.setChecked(true);
        }
        notifyDataSetChanged();
        if (onSelectedAllListener != null){
            onSelectedAllListener.onSelectedAll(true);
        }
    }

    /**
     * Joins the checked ids in list order. For example, checked ids 3 and 7 build "3,7," and the
     * trailing comma is cut to give "3,7"; with nothing checked the result is an empty string.
     */
    public String getSelectedIds(){
        StringBuilder builder = new StringBuilder();
        for (TeacherRecommendBean.ListBean data:
                datas) {
            if (data.isChecked()){
                builder.append(data.getId()).append(",");
            }
        }

        String ids = builder.toString();
        if (ids.length()>0){
            ids = ids.substring(0,ids.length()-1);
        }
        return ids;
    }

    //监听所有选中状态
    public boolean checkListen(){
        // Stops at the first unchecked item, reports false and returns. On a null list it returns
        // false without notifying. On an empty list, count and checkNum are both 0, so it reports
        // true and returns true.
        int checkNum = 0;
        if (datas != null){
            int count = datas.size();
            for (TeacherRecommendBean.ListBean cart:
                    datas) {
                if (!cart.isChecked()){
                    if (onSelectedAllListener != null){
                        onSelectedAllListener.onSelectedAll(false);
                    }
                    return false;
                }
                checkNum ++;
            }
            if (count == checkNum){
                if (onSelectedAllListener != null){
                    onSelectedAllListener.onSelectedAll(true);
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Takes StudentCollectionListAdapter's listener type, not the interface declared below.
     */
    public void setOnSelectedAllListener(StudentCollectionListAdapter.OnSelectedAllListener onSelectedAllListener) {
        this.onSelectedAllListener = onSelectedAllListener;
    }

    public interface OnSelectedAllListener{
        void onSelectedAll(boolean statue);
    }


    /**
     * 从数据源里移除选中项
     */
    public void removeSelectedItems() {
        // Selected items are collected into a separate list first, so datas is not changed while
        // it is being iterated.
        List<TeacherRecommendBean.ListBean> selected = getSelected();
        for (TeacherRecommendBean.ListBean i : selected) {
            datas.remove(i);
        }
        notifyDataSetChanged();
    }

    /**
     * 返回被选中的项
     *
     * @return mList
     */
    public List<TeacherRecommendBean.ListBean> getSelected() {
        List<TeacherRecommendBean.ListBean> mList = new ArrayList<>();
        for (TeacherRecommendBean.ListBean i : datas) {
            if (i.isChecked()) {
                mList.add(i);
            }
        }
        return mList;
    }

    public void removeItemById(String id){
        if (id != null){
            Iterator<TeacherRecommendBean.ListBean> iterator = datas.iterator();
            while (iterator.hasNext()) {
                // The id is turned into a string before comparing, so numeric ids match their text
                // form. Every matching item is removed through the iterator, and a null id removes
                // nothing.
                if (("" + iterator.next().getId()).equals(id)){
                    iterator.remove();
                    notifyDataSetChanged();
                }
            }
        }
    }
}
