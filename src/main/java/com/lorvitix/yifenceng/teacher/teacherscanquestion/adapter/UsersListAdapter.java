/*
 * Fills each cell of the correct-students dialog grid with one student's real name and avatar,
 * which Glide loads from the avatar value. If the load fails, a placeholder drawable is shown
 * instead.
 */
package com.lorvitix.yifenceng.teacher.teacherscanquestion.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.teacherscanquestion.bean.UserListBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class UsersListAdapter extends SimpleAdapter<UserListBean> {

    public UsersListAdapter(Context context, List<UserListBean> datas) {
        super(context, R.layout.item_dialog_questiondetail, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserListBean item) {
       Glide.with(context).load(item.getAvatar()).error(R.drawable.head_place_holder).into(holder.getImageView(R.id.iv_icon));
       holder.getTextView(R.id.tv_name).setText(item.getRealname());
    }

}
