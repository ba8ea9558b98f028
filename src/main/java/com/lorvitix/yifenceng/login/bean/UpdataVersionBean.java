/*
 * Read-only holder of a version-check result: a code, a message and a DataBean with update level,
 * Android download url, version name and versionCode, exposed through getters only.
 */
package com.lorvitix.yifenceng.login.bean;

/**
 * 最新版本信息
 */
public class UpdataVersionBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int here, while ShowUpdata.showUpdataDialog takes the level as a String and compares
         * it with "2".
         */
        private int updateLevel;
        private String updateUrlAndroid;
        private String version;
        private int versionCode;

        public int getUpdateLevel() {
            return updateLevel;
        }

        public String getUpdateUrlAndroid() {
            return updateUrlAndroid;
        }

        public String getVersion() {
            return version;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }
}
