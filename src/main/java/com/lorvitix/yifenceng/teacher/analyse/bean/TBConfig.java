/*
 * Holds one app-wide textbook filter selection as mutable static fields. These are the textbook,
 * chapter, section and subsection IDs with their list positions, a level string, a type selection
 * and a rate range from 0 to 100.
 */
package com.lorvitix.yifenceng.teacher.analyse.bean;

/*
教材配置
* */
public class TBConfig {
    public static String subSectionID = null;
    public static int subsectionPos = 0;
    public static String sectionID = null;
    public static int sectionPos = 0;
    public static String textbookID = null;
    public static int textbookPos = 0;
    public static String chapterID = null;
    public static int chapterPos = 0;
    public static String level_str = "0";
    public static String type_select = "2";
    public static float start_rate = 0;
    public static float end_rate = 100;

    /**
     * Puts every field back to the same value as its initializer, so call it before starting a
     * fresh selection; nothing else in the class resets this shared state.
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
        level_str = "0";
        type_select = "2";
        start_rate = 0;
        end_rate = 100;
    }


}
