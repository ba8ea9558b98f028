/*
 * Top node whose source is the full list of ChapterInfo DataBean entries.
 */
package com.lorvitix.yifenceng.assign.model;

import com.lorvitix.yifenceng.hottopic.bean.ChapterInfo;

import java.util.List;

public class RootNode_Chapter extends BaseNode<List<ChapterInfo.DataBean>> {
}
