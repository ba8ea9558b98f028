/*
 * Null-tolerant converters: getFloat logs its input and parses null as 0.0, and getString turns
 * null into "0".
 */
package com.lorvitix.yifenceng.analyze.util;

import com.lorvitix.yifenceng.utils.LogUtils;

public class DatasUtils {
    public static float getFloat(String str){
        LogUtils.e("啊啊啊啊啊啊啊啊啊啊啊",str);
        if (str==null){
            str="0.0";
        }
        return Float.parseFloat(str.toString());
    }
    public static String getString(String str){
        if (str==null){
            str="0";
        }
        return str;
    }
}
