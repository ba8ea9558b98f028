/*
 * Binds rows of students who have not submitted. Each row shows only the avatar, loaded by Glide
 * into a circular view with a placeholder on error, and the real name.
 */
package com.lorvitix.yifenceng.teacher.homeworksubmitdetail.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.analyse.module.ListStudentsWithGroupBean;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class UncommittedAdapter extends SimpleAdapter<ListStudentsWithGroupBean.UnSubBean> {
    public UncommittedAdapter(Context context, List<ListStudentsWithGroupBean.UnSubBean> datas) {
        super(context, R.layout.item_uncommitted, datas);
    }

    /**
     * Unlike the committed rows there is no checkbox, medal or score, so these items carry no
     * selection state.
     */
    @Override
    protected void convert(BaseViewHolder viewHoder, ListStudentsWithGroupBean.UnSubBean item) {
        //头像
        CircleImageView civ = viewHoder.getCircleImageView(R.id.civ_head);
        Glide.with(context).load(item.getUser().getAvatar())
                .error(R.drawable.head_place_holder)
                .centerCrop()
                .crossFade()
                .into(civ);
        //名字
        viewHoder.getTextView(R.id.tv_name).setText(item.getUser().getRealname());
    }
}
