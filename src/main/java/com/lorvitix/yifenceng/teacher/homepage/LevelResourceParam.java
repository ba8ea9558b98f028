/*
 * Static holder for the current resource selection: its title, id and whether "all" is chosen.
 */
package com.lorvitix.yifenceng.teacher.homepage;

public class LevelResourceParam {
    public static String title;
    public static String id;
    //选择全部时选为true，否则为false
    public static boolean isAll;
}
