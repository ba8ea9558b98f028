/*
 * Node holding a ChapterInfo SubBeanX, parent of SectionDetailNode_Chapter leaves in TreeBuilder.
 */
package com.lorvitix.yifenceng.assign.model;

import com.lorvitix.yifenceng.hottopic.bean.ChapterInfo;

public class SectionNode_Chapter extends BaseNode<ChapterInfo.DataBean.SubBeanX> {


}
