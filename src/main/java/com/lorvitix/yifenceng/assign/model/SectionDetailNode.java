/*
 * Leaf node holding a TextBookList SubBean; TreeBuilder gives it no children.
 */
package com.lorvitix.yifenceng.assign.model;

import com.lorvitix.yifenceng.bean.TextBookList;

public class SectionDetailNode extends BaseNode<TextBookList.DataBean.SubBeanXX.SectionBean.SubBeanX.SubBean> {
}
