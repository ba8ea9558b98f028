/*
 * Binds rows of students who submitted the homework: avatar, real name, correct rate and time
 * spent, plus a medal icon and a selection checkbox whose visibility depends on a state code. The
 * checked flag stored on each SubBean drives batch selection. resetState clears these flags and
 * convert mirrors them into the checkbox. getIds and getName join the checked entries into
 * comma-separated strings.
 */
package com.lorvitix.yifenceng.teacher.homeworksubmitdetail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.hottopic.utils.DataUtils;
import com.lorvitix.yifenceng.teacher.analyse.module.ListStudentsWithGroupBean;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class CommittedAdapter extends SimpleAdapter<ListStudentsWithGroupBean.SubBean> {
    /**
     * State code set by the caller; only 4 and 5 change the medal and checkbox in convert.
     */
    private int state;

    public CommittedAdapter(Context context, List<ListStudentsWithGroupBean.SubBean> datas, int state) {
        super(context, R.layout.item_committed, datas);
        this.state = state;
    }

    /**
     * Formats the correct rate with exactly two decimals and appends a percent sign, so 87.5 shows
     * as 87.50%; spent seconds go through DataUtils.secToTime.
     */
    @Override
    protected void convert(BaseViewHolder viewHoder, ListStudentsWithGroupBean.SubBean item) {
        //头像
        CircleImageView civ = viewHoder.getCircleImageView(R.id.civ_head);
        Glide.with(context).load(item.getUser().getAvatar())
                .error(R.drawable.head_place_holder)
                .centerCrop()
                .crossFade()
                .into(civ);
        //名字
        viewHoder.getTextView(R.id.tv_name).setText(item.getUser().getRealname());

        //分数
        viewHoder.getTextView(R.id.tv_range).setText(new DecimalFormat("0.00").format(item.getCorrectRag()) + "%");

        //时间
        viewHoder.getTextView(R.id.tv_spent_time).setText(DataUtils.secToTime(item.getSpentTime()));

        CheckBox cb = (CheckBox) viewHoder.getView(R.id.cb);

        // Any state other than 4 or 5 leaves the checkbox and medal visibility untouched, so rows
        // keep whatever they had before.
        switch (state) {
            case 4://去点评-未点评
                // A positive medal id marks a student already reviewed: the medal shows and the
                // checkbox hides, so that student can't be picked again.
                if (item.getMedalId() > 0) {//已点评
                    viewHoder.getImageView(R.id.iv_medal).setVisibility(View.VISIBLE);
                    cb.setVisibility(View.GONE);
                } else {//未点评
                    viewHoder.getImageView(R.id.iv_medal).setVisibility(View.GONE);
                    cb.setVisibility(View.VISIBLE);
                    cb.setChecked(item.isChecked());
                }
                break;
            case 5://点评状态-已点评
                // In state 5 nobody is selectable; only the medal tells reviewed from unreviewed
                // students.
                cb.setVisibility(View.GONE);
                if (item.getMedalId() > 0) {//已点评
                    viewHoder.getImageView(R.id.iv_medal).setVisibility(View.VISIBLE);
                } else {//未点评
                    viewHoder.getImageView(R.id.iv_medal).setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Clears every selection before refreshing so no stale checks carry into the new state, then
     * rebinds all rows.
     */
    public void resetState(int state) {
        this.state = state;
        for (ListStudentsWithGroupBean.SubBean bean : datas) {
            bean.setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取批量点评选中的Ids
     */
    public String getIds() {
        StringBuilder sb = new StringBuilder();
        for (ListStudentsWithGroupBean.SubBean data : datas) {
            if (data.isChecked()) {
                sb.append(data.getUserId()).append(",");
            }
        }
        String ids = sb.toString();
        // Drops the trailing comma, e.g. checked ids 12 and 34 build "12,34," and return "12,34".
        // With nothing checked the result is an empty string.
        if (ids.length() > 1) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * 获取批量点评选中的Names
     */
    public String getName() {
        StringBuilder sb = new StringBuilder();
        for (ListStudentsWithGroupBean.SubBean data : datas) {
            if (data.isChecked()) {
                sb.append(data.getUser().getRealname()).append(",");
            }
        }
        String ids = sb.toString();
        // Same trimming as getIds, applied to real names.
        if (ids.length() > 1) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }
}
