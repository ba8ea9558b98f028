/*
 * Shows a numbered list of practice questions, each with its type, a level icon and the title
 * rendered as mixed text and images. The list can switch into a selection mode with a checkbox per
 * row. Selection state lives on each item's checked flag, and selectAll, reset, checkListen,
 * getSelected, getSelectedIds and removeSelectedItems all read or write that flag over datas. The
 * optional listener is told whether every row is selected after selectAll, reset or checkListen.
 * setStatus and each list change call notifyDataSetChanged so that rows rebind.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Description:学生作业本首页列表Adapter,练习生成题目
 */
public class StudentCollectionListAdapter extends SimpleAdapter<QuestionInfo.ListBean> {

    /**
     * Optional; every call site checks it for null before notifying.
     */
    private OnSelectedAllListener onSelectedAllListener;

    public StudentCollectionListAdapter(Context context, List<QuestionInfo.ListBean> datas) {
        super(context, R.layout.item_student_collection_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder mHolder, QuestionInfo.ListBean item) {
        // Status 0 hides the checkbox, and status 1 shows it and mirrors the item's flag. Any
        // other value sets neither the checkbox's visibility nor its state.
        if (status == 0) {
            mHolder.getView(R.id.cb).setVisibility(View.GONE);
        } else if (status == 1) {
            mHolder.getView(R.id.cb).setVisibility(View.VISIBLE);
            ((CheckBox) mHolder.getView(R.id.cb)).setChecked(item.isChecked());
        }
        // The classification block in the shared row layout is always hidden in this list.
        mHolder.getView(R.id.ll_collection).setVisibility(View.GONE);

        mHolder.getTextView(R.id.tv_position).setText((getPosition(item) + 1) + ".");
        String type = item.getQuestionType();
        mHolder.getTextView(R.id.tv_item_item_question_type).setText(type);
        String tier = item.getLevelStr();
        // Levels "3" and "2" get their own icons; any other value falls back to jichu_rec.
        if (tier.equals("3")) {
            mHolder.getImageView(R.id.iv_tier).setImageResource(R.drawable.tigao_rec);
        } else if (tier.equals("2")) {
            mHolder.getImageView(R.id.iv_tier).setImageResource(R.drawable.zhongjie_rec);
        } else {
            mHolder.getImageView(R.id.iv_tier).setImageResource(R.drawable.jichu_rec);
        }

        //图文混排显示题目
        try {
            // If building the mixed text throws StringIndexOutOfBoundsException, the row shows an
            // empty title and the error is logged.
            mHolder.getDraweeTextView(R.id.draweeTV).setText(GraphTextUtil.buildText(item.getTitle()));
        } catch (StringIndexOutOfBoundsException e) {
            mHolder.getDraweeTextView(R.id.draweeTV).setText("");
            LogUtils.e(e);
        }
    }

    /**
     * Read in convert; change it through setStatus so that visible rows redraw.
     */
    private int status = 0;//0不可选（初始状态） 1 可选

    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    public int getStatus() {
        return status;
    }

    public void reset() {
        for (QuestionInfo.ListBean data : datas) {
            data.setChecked(false);
        }
        notifyDataSetChanged();
        if (onSelectedAllListener != null) {
            onSelectedAllListener.onSelectedAll(false);
        }
    }

    public void selectAll() {
        for (QuestionInfo.ListBean data : datas) {
            data.setChecked(true);
        }
        notifyDataSetChanged();
        if(onSelectedAllListener != null) {
            onSelectedAllListener.onSelectedAll(true);
        }
    }

    /**
     * Joins the ids of checked items in list order with commas, then drops the trailing comma. For
     * example, ids "7" and "9" give "7,9,", trimmed to "7,9". With nothing checked the result is
     * empty.
     */
    public String getSelectedIds() {
        StringBuilder sb = new StringBuilder();
        for (QuestionInfo.ListBean data : datas) {
            if (data.isChecked()) {
                sb.append(data.getId()).append(",");
            }
        }

        String ids = sb.toString();
        LogUtils.e("HttpHelper---------------------ids----" + ids);
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Stops at the first unchecked item, reports false to the listener and returns false.
     * Otherwise every item was counted, so count equals checkNum and true is reported and
     * returned. An empty list also gives true, since both counts are 0, while a null list returns
     * false without notifying.
     */
    public boolean checkListen() {
        boolean bool = false;
        int checkNum = 0;
        if (datas != null) {
            int count = datas.size();

            for (QuestionInfo.ListBean cart : datas) {
                if (!cart.isChecked()) {
                    if (onSelectedAllListener != null) {
                        onSelectedAllListener.onSelectedAll(false);
                    }
                    return false;
                } else {
                    checkNum++;
                }
            }
            if (count == checkNum) {
                bool = true;
                if (onSelectedAllListener != null) {
                    onSelectedAllListener.onSelectedAll(true);
                }
            }
        }
        return bool;
    }

    public void setOnSelectedAllListener(OnSelectedAllListener onSelectedAllListener) {
        this.onSelectedAllListener = onSelectedAllListener;
    }

    public interface OnSelectedAllListener {
        void onSelectedAll(boolean bool);
    }

    /**
     * Collects the checked items into a separate list first, so datas is not modified while it is
     * being iterated.
     */
    public void removeSelectedItems() {
        for (QuestionInfo.ListBean listBean : getSelected()) {
            datas.remove(listBean);
        }
        notifyDataSetChanged();
    }

    public List<QuestionInfo.ListBean> getSelected() {
        List<QuestionInfo.ListBean> mList = new ArrayList<>();
        for (QuestionInfo.ListBean data : datas) {
            if (data.isChecked()) {
                mList.add(data);
            }
        }
        return mList;
    }

    /**
     * Uses the iterator's remove so deletion is allowed mid-loop. Every item with a matching id is
     * removed, and a null id changes nothing.
     */
    public void removeItemById(String id) {
        if (id != null) {
            Iterator<QuestionInfo.ListBean> iterator = datas.iterator();
            while (iterator.hasNext()) {
                QuestionInfo.ListBean data = iterator.next();
                if (data.getId().equals(id)) {
                    iterator.remove();
                    notifyDataSetChanged();
                }
            }
        }
    }
}
