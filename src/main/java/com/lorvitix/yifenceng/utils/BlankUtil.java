package com.lorvitix.yifenceng.utils;

/**
 * 去掉文本里的换行和制表符
 */
public class BlankUtil {

    /**
     * Removes line breaks and tabs; null gives "".
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[\t\r\n]", "");
    }
}
