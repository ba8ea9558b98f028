/*
 * Keeps the logged-in user's profile and the current class and teaching-material selection as
 * key-value pairs. Each field has its own save method, and most also have a get method, all built
 * on a few private helpers. Every access opens the preferences through the application context, so
 * callers pass no context. Every write commits synchronously on the calling thread and discards
 * the result. Most string getters return null for an unset key, and the two int getters return 0.
 */
package com.lorvitix.yifenceng.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvitix.yifenceng.common.YiMathApplication;

/**
 * 登录用户的信息, kept in the preferences file "user_pref". The password is stored under
 * "password", which LoginActivity.reStart removes. TYPE and LOGINTYPE read "" when unset.
 */
public class UserPrefUtils {

    /**
     * The key constants are the names stored on disk, so renaming one leaves values already saved
     * under the old name unreachable.
     */
    private static final String PREF_NAME = "user_pref";
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String DEVICEID = "device_id";
    private static final String RYTOKEN = "ry_token";
    private static final String TYPE = "type";
    private static final String USERUID = "user_uid";
    private static final String NICKNAME = "nickname";
    private static final String REALNAME = "realname";
    private static final String AVATAR = "avatar";
    private static final String SEX = "sex";
    private static final String BIRTHDAY = "birthday";
    private static final String SCHOOLID = "school_id";
    private static final String SCHOOLNAME = "school_name";
    private static final String PERIODNAME = "period_name";
    private static final String SUBJECTNAME = "subject_name";
    private static final String LOGINTYPE = "login_type";
    /**
     * USERID and SUBJECTID hold ints and must be read with getInt. SharedPreferences throws
     * ClassCastException when a getter's type differs from the stored type.
     */
    private static final String USERID = "user_id";
    private static final String SUBJECTID = "subject_id";
    private static final String CLASSID = "class_id";
    private static final String CLASSNAME = "class_name";
    private static final String CLASSURL = "class_url";
    private static final String TEXTBOOK = "textbook";
    private static final String CHAPTER = "chapter";
    private static final String SECTION = "section";
    private static final String SUBSECTION = "sub_section";

    private static SharedPreferences getPreferences() {
        // MODE_PRIVATE limits the file to this app. It is a different file from the one
        // PreferencesUtils uses, so equal key names in the two never collide.
        return YiMathApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static void putString(String key, String value) {
        // commit writes before returning, so a get right after a save sees the new value.
        getPreferences().edit().putString(key, value).commit();
    }

    private static String getString(String key) {
        // With a null default, a key that was never saved or was removed by removeKey reads as
        // null, so callers must check for null before use.
        return getPreferences().getString(key, null);
    }

    public static void removeKey(String key) {
        // Takes a raw key string, so the caller must pass the stored name such as "password". The
        // constants in this class are private and cannot be passed in.
        getPreferences().edit().remove(key).commit();
    }

    public static void saveUSERNAME(String value) {
        putString(USERNAME, value);
    }

    public static String getUSERNAME() {
        // saveUSERNAME and getUSERNAME share one key constant. Every save and get pair must use
        // the same constant, or saved values will not be found.
        return getString(USERNAME);
    }

    public static void savePASSWORD(String value) {
        putString(PASSWORD, value);
    }

    public static String getPASSWORD() {
        return getString(PASSWORD);
    }

    public static void saveDEVICEID(String value) {
        putString(DEVICEID, value);
    }

    public static String getDEVICEID() {
        return getString(DEVICEID);
    }

    public static void saveRYTOKEN(String value) {
        putString(RYTOKEN, value);
    }

    public static String getRYTOKEN() {
        return getString(RYTOKEN);
    }

    public static void saveTYPE(String value) {
        putString(TYPE, value);
    }

    public static String getTYPE() {
        // Bypasses the private getString helper, because that helper's default is null.
        return getPreferences().getString(TYPE, "");
    }

    public static void saveUSERUID(String value) {
        putString(USERUID, value);
    }

    public static String getUSERUID() {
        return getString(USERUID);
    }

    public static void saveNICKNAME(String value) {
        putString(NICKNAME, value);
    }

    public static String getNICKNAME() {
        return getString(NICKNAME);
    }

    public static void saveREALNAME(String value) {
        putString(REALNAME, value);
    }

    public static String getREALNAME() {
        return getString(REALNAME);
    }

    public static void saveAVATAR(String value) {
        putString(AVATAR, value);
    }

    public static String getAVATAR() {
        return getString(AVATAR);
    }

    public static void saveSEX(String value) {
        putString(SEX, value);
    }

    public static String getSEX() {
        return getString(SEX);
    }

    public static void saveBIRTHDAY(String value) {
        putString(BIRTHDAY, value);
    }

    public static String getBIRTHDAY() {
        return getString(BIRTHDAY);
    }

    public static void saveSCHOOLID(String value) {
        putString(SCHOOLID, value);
    }

    public static String getSCHOOLID() {
        return getString(SCHOOLID);
    }

    public static void saveSCHOOLNAME(String value) {
        putString(SCHOOLNAME, value);
    }

    public static String getSCHOOLNAME() {
        return getString(SCHOOLNAME);
    }

    public static void savePERIODNAME(String value) {
        putString(PERIODNAME, value);
    }

    public static String getPERIODNAME() {
        return getString(PERIODNAME);
    }

    public static void saveSUBJECTNAME(String value) {
        putString(SUBJECTNAME, value);
    }

    public static String getSUBJECTNAME() {
        return getString(SUBJECTNAME);
    }

    public static void saveLOGINTYPE(String value) {
        putString(LOGINTYPE, value);
    }

    public static String getLOGINTYPE() {
        return getPreferences().getString(LOGINTYPE, "");
    }

    public static void saveUSERID(int value) {
        // Writes with putInt directly, since the helpers handle only strings.
        getPreferences().edit().putInt(USERID, value).commit();
    }

    public static int getUSERID() {
        // An unset user id reads as 0, so a missing id cannot be told apart from a stored 0.
        return getPreferences().getInt(USERID, 0);
    }

    public static void saveSUBJECTID(int value) {
        getPreferences().edit().putInt(SUBJECTID, value).commit();
    }

    public static int getSUBJECTID() {
        return getPreferences().getInt(SUBJECTID, 0);
    }

    /**
     * 当前班级 id, read back by getClassesId
     */
    public static void saveClassId(String value) {
        putString(CLASSID, value);
    }

    public static String getClassesId() {
        return getString(CLASSID);
    }

    public static void saveClassName(String value) {
        putString(CLASSNAME, value);
    }

    public static void saveClassUrl(String value) {
        putString(CLASSURL, value);
    }

    public static void saveTextBook(String value) {
        putString(TEXTBOOK, value);
    }

    public static void saveChapter(String value) {
        putString(CHAPTER, value);
    }

    public static void saveSection(String value) {
        putString(SECTION, value);
    }

    public static void saveSubSection(String value) {
        putString(SUBSECTION, value);
    }
}
