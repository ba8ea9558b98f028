/*
 * Node holding a TextBookList SubBeanXX, whose children are ChapterNode entries built per section.
 */
package com.lorvitix.yifenceng.assign.model;

import com.lorvitix.yifenceng.bean.TextBookList;

public class TextBookNode extends BaseNode<TextBookList.DataBean.SubBeanXX> {
}
