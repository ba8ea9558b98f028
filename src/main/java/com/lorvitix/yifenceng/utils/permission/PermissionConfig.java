/*
 * Lists the Android permissions each feature requests, with Chinese display names for permission
 * groups.
 */
package com.lorvitix.yifenceng.utils.permission;

import android.Manifest;

/**
 * 权限组: the permissions each feature asks for, and the names shown for each group.
 */
public class PermissionConfig {

    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * CAMERA and MICRO_PHONE both include the two storage permissions, so requesting either array
     * also asks for storage access.
     */
    public static final String[] CAMERA = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] MICRO_PHONE = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Names holds display labels only. These are shown to the user and are not permission strings
     * to pass to a request.
     */
    public static class Names {
        public static final String LOCATION = "位置";
        public static final String STORAGE = "存储空间";
        public static final String PHONE = "电话";
        public static final String CAMERA = "相机";
        public static final String SENSORS = "身体传感器";
        public static final String SMS = "短信";
        public static final String CONTACT = "通讯录";
        public static final String CALENDAR = "日历";
        public static final String MICRO_PHONE = "麦克风";
    }
}
