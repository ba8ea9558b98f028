/*
 * Read-only holder for upload parameters: a target endpoint, bucket and directory plus a temporary
 * key pair, security token and expiration, all kept as strings. No setters exist, and nothing here
 * parses or checks expiration.
 */
package com.lorvitix.yifenceng.setting.bean;

/**
 * OSS 上传参数: where to put files and the temporary credentials for it
 */
public class OssInfoBean {

    private String endpoint;
    private String bucket;
    private String dir;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getDir() {
        return dir;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}
