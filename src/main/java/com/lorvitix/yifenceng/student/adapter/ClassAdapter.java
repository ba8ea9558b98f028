/*
 * Binds each ClassBean to an item_change_class row showing its class name, and hides the row's
 * trailing image on the last class in the list.
 */
package com.lorvitix.yifenceng.student.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.student.bean.ClassBean;

import java.util.List;

/**
 * class表
 */

public class ClassAdapter extends SimpleAdapter<ClassBean> {
    public ClassAdapter(Context context, List<ClassBean> datas) {
        super(context, R.layout.item_change_class, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, ClassBean item) {
        viewHoder.getTextView(R.id.tv_content).setText(item.getClass_name());
        // Rows are matched by class_id rather than by position, so any row whose id equals the
        // last item's id also hides its image.
        if(item.getClass_id().equals(getItem(getItemCount()-1).getClass_id())){
            viewHoder.getImageView(R.id.iv).setVisibility(View.INVISIBLE);
        } else {
            viewHoder.getImageView(R.id.iv).setVisibility(View.VISIBLE);
        }

    }

}
