/*
 * Holds the version update info a response carries inside data: an update level, an Android
 * download address and a version, all kept as strings. Setters fill it and getters read it back;
 * nothing here checks or converts the values, so a missing field simply stays null.
 */
package com.lorvitix.yifenceng.bean;

/**
 * 版本更新信息（code 110000 时的返回）
 */
public class UpdateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String updateLevel;
        private String updateUrlAndroid;
        private String version;

        public String getUpdateLevel() {
            return updateLevel;
        }

        public void setUpdateLevel(String updateLevel) {
            this.updateLevel = updateLevel;
        }

        public String getUpdateUrlAndroid() {
            return updateUrlAndroid;
        }

        public void setUpdateUrlAndroid(String updateUrlAndroid) {
            this.updateUrlAndroid = updateUrlAndroid;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
