/*
 * Node holding a ChapterInfo DataBean; TreeBuilder places it under RootNode_Chapter.
 */
package com.lorvitix.yifenceng.assign.model;

import com.lorvitix.yifenceng.hottopic.bean.ChapterInfo;

public class ChapterNode_Chapter extends BaseNode<ChapterInfo.DataBean> {
}
