/*
 * Static mutable fields shared across the app: the selected class, the textbook, chapter and
 * section IDs and positions, cached response data and a Uri. Access is unsynchronized, and each
 * value stays null or 0 until some caller assigns it.
 */
package com.lorvitix.yifenceng.assign.utils;

import android.net.Uri;

import com.lorvitix.yifenceng.analyze.bean.ClassInfo;
import com.lorvitix.yifenceng.bean.TextBookList;
import com.lorvitix.yifenceng.hottopic.bean.ChapterInfo;
import com.lorvitix.yifenceng.student.bean.SectionListModel;

import java.util.ArrayList;

public class Global {

    public static ClassInfo.DataBean dataBean = null;

    /**
     * 悬浮窗的坐标
     */
    public static int floatView_X = 0;
    public static int floatView_Y = 0;

    public static String subSectionID = null;

    public static String sectionID = null;

    public static int sectionPos = 0;

    public static String textbookID = null;

    public static int textbookPos = 0;

    public static String chapterID = null;

    public static int chapterPos = 0;


    /**
     * These upper-case IDs are separate fields from the lower-case ones above; setting one does
     * not update the other.
     */
    public static String TEXTBOOKID = null;

    public static String CHAPTERID = null;

    public static String SECTIONID = null;

    public static String SUBSECTIONID = null;

    public static String BOOKNAME = null;


    public static TextBookList textBookList = null;

    public static ChapterInfo chapterInfo = null;

    public static ArrayList<SectionListModel> sectionListModelArrayList = null;

    public static Uri uri = null;
}
