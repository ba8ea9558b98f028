/*
 * Keeps textbook, chapter, section and filter selections in public static fields. These are shared
 * by every caller in the process until init() restores each one to its declared starting value.
 */
package com.lorvitix.yifenceng.student.bean;

/**
 * 错题重练的配置信息
 */

public class ERConfig {
    //修改章节页面的章节ID 和 小节ID
    public static String subSectionID = null;
    public static int subsectionPos = 0;
    public static String sectionID = null;
    public static int sectionPos = 0;

    //教师端题库的 选择教材页面的 ID
    public static String textbookID = null;
    public static int textbookPos = 0;

    //教师端题库的 选择章节页面的 ID
    public static String chapterID = null;
    public static int chapterPos = 0;

    //难度
    public static String level_str = "1";
    public static String type_select = "2";
    /**
     * start_rate and end_rate default to the range 0 to 100, and init() puts them back to those
     * bounds.
     */
    public static float start_rate = 0f;
    public static float end_rate = 100f;

    //重新选择 的 章节ID
    public static String sectionIDTemp = null;
    public static int sectionPosTemp = 0;

    //重新选择教材的 教材ID
    public static String textBookIDTemp = null;
    public static int textBookPosTemp = 0;

    //重新选择题型的章节ID
    public static String chapterIDTemp = null;
    public static int chapterPosTemp = 0;

    /**
     * Resets all eighteen fields to their declared values. A new static field must also be reset
     * here, or its last value will outlive a reset.
     */
    public static void init() {
        subSectionID = null;
        subsectionPos = 0;
        sectionID = null;
        sectionPos = 0;
        textbookID = null;
        textbookPos = 0;
        chapterID = null;
        chapterPos = 0;
        level_str = "1";
        type_select = "2";
        start_rate = 0f;
        end_rate = 100f;
        sectionIDTemp = null;
        sectionPosTemp = 0;
        textBookIDTemp = null;
        textBookPosTemp = 0;
        chapterIDTemp = null;
        chapterPosTemp = 0;
    }

}
