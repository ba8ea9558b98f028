/*
 * Leaf node holding a ChapterInfo SubBean; TreeBuilder adds no children to it.
 */
package com.lorvitix.yifenceng.assign.model;

import com.lorvitix.yifenceng.hottopic.bean.ChapterInfo;

public class SectionDetailNode_Chapter extends BaseNode<ChapterInfo.DataBean.SubBeanX.SubBean> {


}
