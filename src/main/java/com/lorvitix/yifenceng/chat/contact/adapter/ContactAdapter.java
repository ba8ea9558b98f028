/*
 * Binds ContactBean rows into the item_contact_new layout, showing the name and a round avatar
 * loaded by Glide with a placeholder drawable on error. The divider line is hidden on the first
 * row only. updateRecyclerView replaces the list reference and rebinds every row.
 */
package com.lorvitix.yifenceng.chat.contact.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.chat.contact.model.ContactBean;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class ContactAdapter extends SimpleAdapter<ContactBean> {

    public ContactAdapter(Context context, List<ContactBean> datas) {
        super(context, R.layout.item_contact_new, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, ContactBean item) {
        //当前position
        int position = getPosition(item);
        // The position comes from getPosition on the item rather than from the holder. Both
        // branches set the visibility, so a reused row never keeps the state from its previous
        // bind.
        if (position == 0) {
            viewHoder.getImageView(R.id.line).setVisibility(View.GONE);
        } else {
            viewHoder.getImageView(R.id.line).setVisibility(View.VISIBLE);
        }
        //设置头像
        Glide.with(context)
                .load(item.getUrl())
                .error(R.drawable.head_place_holder)
                .into(((CircleImageView) viewHoder.getView(R.id.civ_head)));
        viewHoder.getTextView(R.id.tv_name).setText(item.getName());
    }

    public void updateRecyclerView(List<ContactBean> list) {
        // Keeps the caller's list object itself rather than a copy, so later edits to that list
        // show up the next time rows are bound.
        this.datas = list;
        notifyDataSetChanged();
    }
}
