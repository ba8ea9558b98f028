/*
 * Forms the leaf tier of the expandable list, with id, title and item type 2. current and suitId
 * are boxed and may be null. It implements only MultiItemEntity, so it holds no children.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SubBean implements MultiItemEntity {

    public int id;
    public String title;
    public Double current;
    public Integer suitId;
    private boolean expanded;

    public SubBean(int id, String title, Double current, Integer suitId, boolean expanded) {
        this.id = id;
        this.title = title;
        this.current = current;
        this.suitId = suitId;
        this.expanded = expanded;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
