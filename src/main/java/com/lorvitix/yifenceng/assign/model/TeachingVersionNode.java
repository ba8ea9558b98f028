/*
 * Node holding a TextBookList DataBean, with TextBookNode children when built by TreeBuilder.
 */
package com.lorvitix.yifenceng.assign.model;

import com.lorvitix.yifenceng.bean.TextBookList;

public class TeachingVersionNode extends BaseNode<TextBookList.DataBean> {
}
