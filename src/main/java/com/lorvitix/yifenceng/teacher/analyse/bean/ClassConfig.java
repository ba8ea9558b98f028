/*
 * Holds the filter settings used when fetching data as mutable static fields, shared by the whole
 * process, so every reader sees the last write and no instance is needed. Each of textbook,
 * chapter, section and subsection pairs an id with a position, and init() restores every field to
 * its declared starting value.
 */
package com.lorvitix.yifenceng.teacher.analyse.bean;

//用于设置获取数据的筛选条件的参数
public class ClassConfig {
    public static String subSectionID = null;//节id
    public static int subsectionPos = 0;//节位置
    public static String sectionID = null;//课id
    public static int sectionPos = 0;//课位置
    public static String textbookID = null;//书id
    public static int textbookPos = 0;//书位置
    public static String chapterID = null;//单元id
    public static int chapterPos = 0;//单元id位置
    public static String level_str = "0";
    public static String type_select = "2";
    public static float start_rate = 0;
    public static float end_rate = 100;

    /**
     * Static fields otherwise keep their values for the life of the process, so this is the only
     * shown way to drop a previous selection.
     */
    public static void init(){
        ClassConfig.subSectionID = null;//节id
        ClassConfig.subsectionPos = 0;//节位置
        ClassConfig.sectionID = null;//课id
        ClassConfig.sectionPos = 0;//课位置
        ClassConfig.textbookID = null;//书id
        ClassConfig.textbookPos = 0;//书位置
        ClassConfig.chapterID = null;//单元id
        ClassConfig.chapterPos = 0;//单元id位置
        ClassConfig.level_str = "0";
        ClassConfig.type_select = "2";
        ClassConfig.start_rate = 0;
        ClassConfig.end_rate = 100;
    }
}
