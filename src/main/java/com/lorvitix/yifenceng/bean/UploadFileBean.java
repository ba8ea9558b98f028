/*
 * Carries an uploaded file's id and the address it can be reached at, as plain strings with no
 * checks.
 */
package com.lorvitix.yifenceng.bean;

/**
 * 上传文件的结果：文件 id 和可访问地址
 */
public class UploadFileBean {

    private String id;
    private String fileUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
