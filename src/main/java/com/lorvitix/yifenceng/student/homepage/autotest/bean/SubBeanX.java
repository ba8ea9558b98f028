/*
 * Forms the middle tier of the expandable list: each entry records its parentId, second-level
 * title, id, boxed current and suitId, holds SubBean children, and reports level 1 and item type
 * 1.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SubBeanX extends AbstractExpandableItem<SubBean> implements MultiItemEntity{


    public int parentId;
    public String sTitle; //二级标题
    public Integer suitId;
    public int id;
    public Double current;
    public boolean expanded;

    /**
     * Arguments run id, parentId, sTitle, expanded, current, suitId; because id and parentId are
     * both ints, swapping them compiles without error.
     */
    public SubBeanX(int id,int parentId, String sTitle, boolean expanded,  Double current, Integer suitId) {
        this.sTitle = sTitle;
        this.parentId = parentId;
        this.id = id;
        this.expanded = expanded;
        this.current = current;
        this.suitId = suitId;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
