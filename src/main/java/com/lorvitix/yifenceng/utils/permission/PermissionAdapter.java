/*
 * Fills each row of the horizontal list in the first permission dialog, one row per permission
 * group card, showing the item's icon resource and its group name through the shared SimpleAdapter
 * row layout.
 */
package com.lorvitix.yifenceng.utils.permission;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;

import java.util.List;

public class PermissionAdapter extends SimpleAdapter<PermissionItem> {


    public PermissionAdapter(Context context, List<PermissionItem> datas) {
        super(context, R.layout.layout_permission_item, datas);

    }

    @Override
    protected void convert(BaseViewHolder holder, PermissionItem item) {
        holder.getImageView(R.id.icon).setImageResource(item.PermissionIconRes);
        holder.getTextView(R.id.name).setText(item.PermissionName);
    }
}
