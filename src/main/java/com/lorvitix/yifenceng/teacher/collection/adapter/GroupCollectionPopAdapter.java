/*
 * Fills each popup row with an exercise group's classify name and nothing else, keeping no
 * selection or swipe state.
 */
package com.lorvitix.yifenceng.teacher.collection.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.collection.model.CollectionBean;

import java.util.List;

public class GroupCollectionPopAdapter extends SimpleAdapter<CollectionBean.ExerciseBean> {

    public GroupCollectionPopAdapter(Context context, List<CollectionBean.ExerciseBean> datas) {
        super(context,R.layout.item_collection_pop,datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionBean.ExerciseBean item) {
        // Only the name is shown; counts and restriction flags are ignored here.
        holder.getTextView(R.id.tv_name).setText(item.getClassifyName());
    }
}
