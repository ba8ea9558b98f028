/*
 * Binds ContactBean rows into item_select_contact, showing a checkbox image, avatar, name, student
 * number and class name. The checked state is read from each bean only when it is bound. A changed
 * flag therefore appears only after a rebind, for example through updateRecyclerView, which swaps
 * in the new list and calls notifyDataSetChanged.
 */
package com.lorvitix.yifenceng.chat.contact.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.chat.contact.model.ContactBean;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SelectContactAdapter extends SimpleAdapter<ContactBean> {

    public SelectContactAdapter(Context context, List<ContactBean> datas) {
        super(context, R.layout.item_select_contact, datas);

    }

    @Override
    protected void convert(BaseViewHolder viewHoder, ContactBean item) {

        // Both branches set an image, so a reused row never keeps the previous bean's check mark.
        if(item.isChecked()){
            viewHoder.getImageView(R.id.iv_cb).setImageResource(R.drawable.check_box_selected);
        }else{
            viewHoder.getImageView(R.id.iv_cb).setImageResource(R.drawable.check_box_empty);
        }

        //设置头像
        Glide.with(context)
                .load(item.getUrl())
                .error(R.drawable.appicon)
                .into(((CircleImageView) viewHoder.getView(R.id.civ_head)));
        viewHoder.getTextView(R.id.tv_name).setText(item.getName());
        // The number is shown after a fixed label. For beans built by getContacts this field holds
        // the placeholder text, which appears exactly as stored.
        viewHoder.getTextView(R.id.tv_student_num).setText("学号："+item.getStudent_number());
        viewHoder.getTextView(R.id.tv_class).setText(item.getClass_name());
    }

    public void updateRecyclerView(List<ContactBean> list){
        this.datas = list;
        notifyDataSetChanged();
    }

    public void getCheckedItems(){
        //data为集合
        List<ContactBean> selectList = new ArrayList<ContactBean>();
        for (ContactBean s: this.datas) {
            selectList.add(s);
        }
    }
}
