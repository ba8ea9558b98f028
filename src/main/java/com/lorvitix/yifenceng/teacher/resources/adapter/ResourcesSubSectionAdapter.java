/*
 * Lists sub-sections in a popup and highlights the row whose id equals the shared
 * ClassConfig.subSectionID. When that id is null, empty or matches no row, the first row is
 * highlighted as the default.
 */
package com.lorvitix.yifenceng.teacher.resources.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.SubSectionBean;
import com.lorvitix.yifenceng.teacher.analyse.bean.ClassConfig;

import java.util.List;

public class ResourcesSubSectionAdapter extends SimpleAdapter<SubSectionBean> {
    public ResourcesSubSectionAdapter(Context context, List<SubSectionBean> datas) {
        super(context, R.layout.item_popwindow, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, SubSectionBean item) {
        viewHoder.getTextView(R.id.tv_title).setText(item.getS_title());
        // The null check guards the equals call; matching is by equals on the id string.
        if (ClassConfig.subSectionID!=null&&ClassConfig.subSectionID.equals(item.getId())){
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.colorTitleBg));
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.VISIBLE);
        }else if (!containItem()&&item==getItem(0)){
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.colorTitleBg));
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.VISIBLE);
        }else {
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.text_10));
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns true only when subSectionID is non-empty and equals some row's id. An empty id stops
     * the loop on the first pass, and an empty list never enters it, both giving false.
     */
    private boolean containItem() {
        boolean contains = false;
        for (SubSectionBean bean : getDatas()) {
            if (TextUtils.isEmpty(ClassConfig.subSectionID)) {
                break;
            }
            if (ClassConfig.subSectionID.equals(bean.getId())) {
                contains = true;
                break;
            }
        }
        return contains;
    }
}
