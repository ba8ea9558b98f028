/*
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity
 * (com.chad.library.adapter.base.entity): an item that tells BaseMultiItemQuickAdapter its row type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
