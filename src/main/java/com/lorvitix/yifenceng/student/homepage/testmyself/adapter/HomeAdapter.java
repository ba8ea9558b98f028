/*
 * Shows the self-test homework list. Each entry is bound to the item_home row: its name goes in
 * the title, and a summary line shows the question count, suggested minutes and participant count.
 * A StartClickListener on the begin button opens that entry's homework screen.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.student.homepage.bean.HomeworkListBean;

import java.util.List;

public class HomeAdapter extends SimpleAdapter<HomeworkListBean.ListBean> {


    /**
     * StartClickListener reads this to start the homework activity.
     */
    Context context;

    /**
     * StartClickListener sends this as the HomeworkType extra; nothing here changes it from 2.
     */
    int homeworkType = 2;

    public HomeAdapter(Context context, List<HomeworkListBean.ListBean> datas) {
        super(context, R.layout.item_home,datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder mHolder, final HomeworkListBean.ListBean item) {
        mHolder.getTextView(R.id.tv_title).setText(item.getName());
        mHolder.getTextView(R.id.tv_info).setText("共"+item.getQuestionsCount()+"题 | "
                +"建议用时"+item.getSuggestTime()+"分钟"+" | "
                +item.getParticipantCount()+"人已参与");

        //开始
        mHolder.getView(R.id.bt_begin).setOnClickListener(new StartClickListener(this, mHolder, item));

    }
}
