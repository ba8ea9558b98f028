/*
 * Top node whose source is the whole list of TextBookList SubBeanXX entries.
 */
package com.lorvitix.yifenceng.assign.model;

import com.lorvitix.yifenceng.bean.TextBookList;

import java.util.List;

public class RootNode extends BaseNode<List<TextBookList.DataBean.SubBeanXX>> {
}
