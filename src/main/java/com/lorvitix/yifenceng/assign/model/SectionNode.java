/*
 * Node holding a TextBookList SubBeanX, parent of SectionDetailNode leaves in TreeBuilder.
 */
package com.lorvitix.yifenceng.assign.model;

import com.lorvitix.yifenceng.bean.TextBookList;

public class SectionNode extends BaseNode<TextBookList.DataBean.SubBeanXX.SectionBean.SubBeanX> {
}
