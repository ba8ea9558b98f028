/*
 * Forms the top tier of a three-tier expandable list: it carries an id and a first-level title,
 * reports level 0 and item type 0, and holds SubBeanX children through AbstractExpandableItem.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SectionsInfoBean extends AbstractExpandableItem<SubBeanX> implements MultiItemEntity  {
    public int id;
    public String sTitle; //一级标题
    private boolean expanded; //是否展开


    /**
     * Writes expanded into this class's own private field, which is distinct from any expansion
     * state AbstractExpandableItem keeps.
     */
    public SectionsInfoBean(int id, String sTitle, boolean expanded) {
        this.id = id;
        this.sTitle = sTitle;
        this.expanded = expanded;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
