package com.lorvitix.yifenceng.utils.subjectutils;

import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.login.bean.UserBean;
import com.lorvitix.yifenceng.utils.UserPrefUtils;

/**
 * 当前科目: the logged-in user's subject, which a student may switch. It is the stored
 * SUBJECTID/SUBJECTNAME, so each login starts from the user's own subject.
 */
public class SubjectUtil {

    private static SubjectUtil subjectUtil;

    public static SubjectUtil getInstance() {
        if (subjectUtil == null) {
            synchronized (SubjectUtil.class) {
                if (subjectUtil == null) {
                    subjectUtil = new SubjectUtil();
                }
            }
        }
        return subjectUtil;
    }

    public int getSubjectId() {
        return UserPrefUtils.getSUBJECTID();
    }

    public void setSubjectId(int subjectId) {
        UserPrefUtils.saveSUBJECTID(subjectId);
    }

    /**
     * 当前用户的年级, 0 without a logged-in user
     */
    public int getGrade() {
        UserBean userBean = new UserInfoUtil().getUserBean(YiMathApplication.getContext());
        return userBean == null ? 0 : userBean.getGrade();
    }

    public static String getSubjectName() {
        return UserPrefUtils.getSUBJECTNAME();
    }

    public static void setSubjectName(String subjectName) {
        UserPrefUtils.saveSUBJECTNAME(subjectName);
    }
}
