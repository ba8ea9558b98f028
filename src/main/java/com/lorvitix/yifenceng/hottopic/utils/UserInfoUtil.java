package com.lorvitix.yifenceng.hottopic.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorvitix.yifenceng.analyze.util.CommonUtils;
import com.lorvitix.yifenceng.login.bean.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * 读取登录时保存的用户信息 (prefs "user_info", key "user_key")
 */
public class UserInfoUtil {

    /**
     * @return the stored user, or null when nobody is logged in
     */
    public UserBean getUserBean(Context context) {
        String json = CommonUtils.getUserInfo(context, CommonUtils.USER_KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UserBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
