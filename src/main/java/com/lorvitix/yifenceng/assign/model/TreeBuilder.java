/*
 * Turns two parsed data shapes into trees of typed DataNode subclasses by recursive descent, with
 * one static builder per level. Each builder creates its node, stores the bean as the node's
 * source, then walks the bean's child list and attaches a node made by the next lower builder, so
 * a whole subtree is finished depth-first before its parent returns. The TextBookList chain runs
 * root or teaching version, textbook, chapter, section, detail; the ChapterInfo chain runs root,
 * chapter, section, detail. The builders keep no state of their own, and each call returns a new
 * tree.
 */
package com.lorvitix.yifenceng.assign.model;

import com.lorvitix.yifenceng.bean.TextBookList;
import com.lorvitix.yifenceng.hottopic.bean.ChapterInfo;

import java.util.List;

public class TreeBuilder {
    // 通过数据源来构造节点树
    // TextBookList 结构
    public static SectionDetailNode buildSectionDetailNode(TextBookList.DataBean.SubBeanXX.SectionBean.SubBeanX.SubBean subBean) {
        // Leaf level: the node only wraps subBean and gets no children.
        SectionDetailNode detailNode = new SectionDetailNode();
        detailNode.setSource(subBean);
        return detailNode;
    }

    /**
     * Adds one SectionDetailNode per entry of subBeanX.getSub(), in list order; getSub() must not
     * return null because the for-each dereferences it, while an empty list gives a childless
     * node.
     */
    public static SectionNode buildSectionNode(TextBookList.DataBean.SubBeanXX.SectionBean.SubBeanX subBeanX) {
        SectionNode sectionNode = new SectionNode();
        sectionNode.setSource(subBeanX);
        for (TextBookList.DataBean.SubBeanXX.SectionBean.SubBeanX.SubBean subBean : subBeanX.getSub()) {
            sectionNode.addChildNode(buildSectionDetailNode(subBean));
        }
        return sectionNode;
    }

    /**
     * Each SubBeanX in section.getSub() becomes a full SectionNode subtree, so a chapter with 2
     * sections of 3 details each yields 1 + 2 + 6 = 9 nodes.
     */
    public static ChapterNode buildChapterNode(TextBookList.DataBean.SubBeanXX.SectionBean section) {
        ChapterNode chapterNode = new ChapterNode();
        chapterNode.setSource(section);
        for (TextBookList.DataBean.SubBeanXX.SectionBean.SubBeanX subBeanX : section.getSub()) {
            chapterNode.addChildNode(buildSectionNode(subBeanX));
        }
        return chapterNode;
    }

    /**
     * At this level the children come from getSection(), not getSub(); each SectionBean becomes a
     * ChapterNode subtree.
     */
    public static TextBookNode buildTextBookNode(TextBookList.DataBean.SubBeanXX subBeanXX) {
        TextBookNode textBookNode = new TextBookNode();
        textBookNode.setSource(subBeanXX);
        for (TextBookList.DataBean.SubBeanXX.SectionBean sectionBean : subBeanXX.getSection()) {
            textBookNode.addChildNode(buildChapterNode(sectionBean));
        }
        return textBookNode;
    }

    /**
     * Wraps one teaching-version bean above its textbooks; buildRootNode does not use this level
     * and attaches textbooks directly.
     */
    public static TeachingVersionNode buildTeachingVersionNode(TextBookList.DataBean dataBeanX) {
        TeachingVersionNode teachingVersionNode = new TeachingVersionNode();
        teachingVersionNode.setSource(dataBeanX);
        for (TextBookList.DataBean.SubBeanXX subBeanXX : dataBeanX.getSub()) {
            teachingVersionNode.addChildNode(buildTextBookNode(subBeanXX));
        }
        return teachingVersionNode;
    }


    // 根节点
    public static RootNode buildRootNode(List<TextBookList.DataBean.SubBeanXX> subBeanXXList) {
        // The root stores the same list it iterates, so source and child nodes share one order; a
        // null list throws from the for-each, an empty one gives an empty root.
        RootNode rootNode = new RootNode();
        rootNode.setSource(subBeanXXList);
        for (TextBookList.DataBean.SubBeanXX subBeanXX : subBeanXXList) {
            rootNode.addChildNode(buildTextBookNode(subBeanXX));
        }
        return rootNode;
    }


    // ChapterInfo 结构
    public static SectionDetailNode_Chapter buildSectionDetailNode_Chapter(ChapterInfo.DataBean.SubBeanX.SubBean subBean) {
        // Leaf of the ChapterInfo chain, mirroring buildSectionDetailNode with no children.
        SectionDetailNode_Chapter detailNode_chapter = new SectionDetailNode_Chapter();
        detailNode_chapter.setSource(subBean);
        return detailNode_chapter;
    }

    /**
     * One SectionDetailNode_Chapter per SubBean in getSub(), kept in list order.
     */
    public static SectionNode_Chapter buildSectionNode_Chapter(ChapterInfo.DataBean.SubBeanX subBeanX) {
        SectionNode_Chapter sectionNode_chapter = new SectionNode_Chapter();
        sectionNode_chapter.setSource(subBeanX);
        for (ChapterInfo.DataBean.SubBeanX.SubBean subBean : subBeanX.getSub()) {
            sectionNode_chapter.addChildNode(buildSectionDetailNode_Chapter(subBean));
        }
        return sectionNode_chapter;
    }

    /**
     * Each SubBeanX becomes a section subtree under this chapter node.
     */
    public static ChapterNode_Chapter buildChapterNode_Chapter(ChapterInfo.DataBean dataBean) {
        ChapterNode_Chapter chapterNode_chapter = new ChapterNode_Chapter();
        chapterNode_chapter.setSource(dataBean);
        for (ChapterInfo.DataBean.SubBeanX subBeanX : dataBean.getSub()) {
            chapterNode_chapter.addChildNode(buildSectionNode_Chapter(subBeanX));
        }
        return chapterNode_chapter;
    }

    // 根节点
    public static RootNode_Chapter buildRootNode_Chapter(List<ChapterInfo.DataBean> dataBeanList) {
        // Every DataBean becomes a chapter subtree directly under the root, with no
        // teaching-version or textbook level in between.
        RootNode_Chapter rootNode_chapter = new RootNode_Chapter();
        rootNode_chapter.setSource(dataBeanList);
        for (ChapterInfo.DataBean dataBean : dataBeanList) {
            rootNode_chapter.addChildNode(buildChapterNode_Chapter(dataBean));
        }
        return rootNode_chapter;
    }

}
