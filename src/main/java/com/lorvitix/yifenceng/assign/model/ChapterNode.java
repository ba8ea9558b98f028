/*
 * Node type holding a TextBookList SectionBean; TreeBuilder places it under a TextBookNode.
 */
package com.lorvitix.yifenceng.assign.model;

import com.lorvitix.yifenceng.bean.TextBookList;

public class ChapterNode extends BaseNode<TextBookList.DataBean.SubBeanXX.SectionBean> {
}
