/*
 * Holds a user's third-party account bindings: per-platform user IDs and nicknames, a messaging
 * token and a phone number. Every field is a public String that defaults to null, with a matching
 * getter and setter. Callers can read or write either the field or the accessor, and no value is
 * checked on either path.
 */
package com.lorvitix.yifenceng.model;

/**
 * 第三方绑定信息
 */

public class BindModel {
    /**
     * QQ账号
     */
    public String qq_uid;

    /**
     * QQ昵称
     */
    public String qq_nick;
    
    /**
     * 新浪微博账号ID
     */
    public String sina_uid;
    
    /**
     * 新浪微博昵称
     */
    public String sina_nick;
    
    /**
     * 微信openid
     */
    public String weixin_openid;
    
    /**
     * 微信昵称
     */
    public String weixin_nick;
    
    /**
     * 融云token
     */
    public String ry_token;
    
    /**
     * 手机号码
     */
    public String phone;

    /**
     * Accessors only copy references in and out. An unbound platform reads as null here, so
     * callers should test for null before using an ID or nickname.
     */
    public String getQq_uid() {
        return qq_uid;
    }

    public void setQq_uid(String qq_uid) {
        this.qq_uid = qq_uid;
    }

    public String getQq_nick() {
        return qq_nick;
    }

    public void setQq_nick(String qq_nick) {
        this.qq_nick = qq_nick;
    }

    public String getSina_uid() {
        return sina_uid;
    }

    public void setSina_uid(String sina_uid) {
        this.sina_uid = sina_uid;
    }

    public String getSina_nick() {
        return sina_nick;
    }

    public void setSina_nick(String sina_nick) {
        this.sina_nick = sina_nick;
    }

    public String getWeixin_openid() {
        return weixin_openid;
    }

    public void setWeixin_openid(String weixin_openid) {
        this.weixin_openid = weixin_openid;
    }

    public String getWeixin_nick() {
        return weixin_nick;
    }

    public void setWeixin_nick(String weixin_nick) {
        this.weixin_nick = weixin_nick;
    }

    public String getRy_token() {
        return ry_token;
    }

    public void setRy_token(String ry_token) {
        this.ry_token = ry_token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
