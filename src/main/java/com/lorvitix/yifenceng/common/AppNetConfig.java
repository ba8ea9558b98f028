package com.lorvitix.yifenceng.common;

/**
 * 网络地址. The server and the file storage are on this machine; the port comes from the system
 * property "yifenceng.port" (default 18080), read by load(). The OSS settings are replaced by
 * what the server answers (OssManager).
 */
public class AppNetConfig {

    public static String BASEURL;

    /**
     * OSS
     */
    public static String endpoint;
    public static String imageBucket = "yifenceng-image";
    public static String videoBucket = "yifenceng-video";
    public static String studentImageDir = "student/";
    public static String teacherImageDir = "teacher/";
    public static String teacherVideoDir = "video/";
    /**
     * The key OssManager signs uploads with (the signature needs a non-empty one; the storage here
     * does not check it).
     */
    public static String accessKeyId = "yifenceng";
    public static String accessKeySecret = "yifenceng";

    /**
     * 学生作答图片的地址前缀
     */
    public static String loadUrl;
    /**
     * 老师批改图片的地址前缀
     */
    public static String teacherCommitImg;

    static {
        load();
    }

    /**
     * Reads the port setting and sets the addresses from it, and the debug setting, the system
     * property "yifenceng.debug" (off unless "true"), which turns on the debug entries (question
     * search on the assign tab, question ids, the demo row).
     */
    public static void load() {
        String port = System.getProperty("yifenceng.port", "18080");
        BASEURL = "http://localhost:" + port + "/";
        endpoint = "http://127.0.0.1:" + port + "/";
        loadUrl = endpoint + imageBucket + "/" + studentImageDir;
        teacherCommitImg = endpoint + imageBucket + "/" + teacherImageDir;
        YiMathApplication.isDebugNet = YiMathApplication.isOpenNetLog = Boolean.getBoolean("yifenceng.debug");
    }
}
