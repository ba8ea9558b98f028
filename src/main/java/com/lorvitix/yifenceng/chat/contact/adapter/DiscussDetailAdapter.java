/*
 * Shows group members in the item_discuss_detail layout, followed by two extra cells. The count is
 * two more than the data size, and convert picks the cell type from the holder's layout position.
 * The last position shows the rl_sub block, the second to last shows rl_add, and every other
 * position shows the member's name and head image.
 */
package com.lorvitix.yifenceng.chat.contact.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.chat.contact.model.ContactBean;

import java.util.List;

public class DiscussDetailAdapter extends SimpleAdapter<ContactBean> {


    public DiscussDetailAdapter(Context context, List<ContactBean> datas) {
        super(context, R.layout.item_discuss_detail, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactBean item) {
        // Example with 3 members: the count is 5, position 4 gets rl_sub, position 3 gets rl_add,
        // and positions 0 to 2 show names. With an empty list the count is 2, so position 1 gets
        // rl_sub and position 0 gets rl_add. Every branch sets all four views because holders are
        // reused.
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            holder.getRelativeLayout(R.id.rl_sub).setVisibility(View.VISIBLE);
            holder.getRelativeLayout(R.id.rl_add).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_name).setVisibility(View.GONE);
            holder.getCircleImageView(R.id.civ_head).setVisibility(View.GONE);
        } else if (holder.getLayoutPosition() == getItemCount() - 2) {
            holder.getRelativeLayout(R.id.rl_sub).setVisibility(View.GONE);
            holder.getRelativeLayout(R.id.rl_add).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_name).setVisibility(View.GONE);
            holder.getCircleImageView(R.id.civ_head).setVisibility(View.GONE);
        } else {
            holder.getRelativeLayout(R.id.rl_sub).setVisibility(View.GONE);
            holder.getRelativeLayout(R.id.rl_add).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_name).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_name).setText(item.getName());
            holder.getCircleImageView(R.id.civ_head).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The members and then the add and remove cells.
     */
    @Override
    public int getItemCount() {
        return datas.size() + 2;
    }
}
