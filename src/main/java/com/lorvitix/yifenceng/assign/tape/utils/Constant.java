/*
 * Relative directory paths for recordings; RECORD_PATH nests record/ under ROOT_PATH, while
 * RECORD_DIR is record/ alone.
 */
package com.lorvitix.yifenceng.assign.tape.utils;

public class Constant {

    public static class FilePath {

        /*根目录*/
        public static final String ROOT_PATH = "wxr/";

        /*录音文件目录*/
        public static final String RECORD_PATH = ROOT_PATH + "record/";

        /*录音保存目录*/
        public static final String RECORD_DIR = "record/";
    }
}
