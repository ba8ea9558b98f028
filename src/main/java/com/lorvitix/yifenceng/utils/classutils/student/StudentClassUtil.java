/*
 * Singleton helper for a student's classes. It saves and reads the chosen class id per user and
 * subject in preferences. It also turns ClassModel records from StudentClassProvider into
 * ClassBean views, keeping only those of the current subject from SubjectUtil. Class ids are
 * stored as strings, and reads fall back to "-1" when nothing was saved under the key.
 */
package com.lorvitix.yifenceng.utils.classutils.student;

import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.model.ClassModel;
import com.lorvitix.yifenceng.student.bean.ClassBean;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.subjectutils.SubjectUtil;

import java.util.ArrayList;
import java.util.List;

public class StudentClassUtil {

    private static StudentClassUtil classUtil;

    public static StudentClassUtil getInstance() {
        if (classUtil == null) {
            synchronized (StudentClassUtil.class) {
                if (classUtil == null) {
                    classUtil = new StudentClassUtil();
                }
            }
        }
        return classUtil;
    }

    /**
     * Builds the key from the user id, the current subject id and "_class_id". For user 42 and
     * subject 3 the key is "42_3_class_id", the same key that getClassId() reads.
     */
    public void setClassId(String classId) {
        PreferencesUtils.putString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_class_id", classId);
    }

    /**
     * Uses the same key scheme with an explicit subject. classId 5 is stored as the string "5", so
     * getClassId(subjectId) returns "5".
     */
    public void setClassId(int subjectId, int classId) {
        PreferencesUtils.putString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + subjectId + "_class_id",classId + "");
    }


    public String getClassId(int subjectId) {
        return PreferencesUtils.getString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + subjectId + "_class_id", "-1");
    }


    public String getClassId() {
        return PreferencesUtils.getString(YiMathApplication.getContext(), UserPrefUtils.getUSERID() + "_" + SubjectUtil.getInstance().getSubjectId() + "_class_id", "-1");
    }

    /**
     * Looks only at models of the current subject, and compares each model's id, as text, with the
     * stored class id. The first match is copied into a ClassBean, with the logo going into
     * class_url. With the "-1" fallback, null comes back unless a model has id -1. Null also comes
     * back when the provider holds nothing.
     */
    public ClassBean getClassBean() {
        if (getClassId() != null) {
            ClassBean bean = new ClassBean();
            StudentClassProvider provider = new StudentClassProvider(YiMathApplication.getContext());
            List<ClassModel> all = provider.getAll();
            if (all == null) {
                return null;
            }
            for (ClassModel model : all) {
                if (model.getSubjectId() == SubjectUtil.getInstance().getSubjectId()) {
                    if (String.valueOf(model.getId()).equals(getClassId())) {
                        bean.setClass_id(model.getId() + "");
                        bean.setClass_ry_id(model.getClassRyId());
                        bean.setClass_name(model.getClassName());
                        bean.setClass_url(model.getClassLogo());
                        return bean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Calls getAll twice, so preferences are parsed twice. It returns an empty list, never null,
     * when nothing matches or nothing is stored.
     */
    public List<ClassModel> getClassList() {
        List<ClassModel> list = new ArrayList<>();
        StudentClassProvider provider = new StudentClassProvider(YiMathApplication.getContext());
        if (provider.getAll() != null) {
            for (ClassModel model : provider.getAll()) {
                if (model.getSubjectId() == SubjectUtil.getInstance().getSubjectId()) {
                    list.add(model);
                }
            }
        }
        return list;
    }

    /**
     * Maps every model of the current subject to a new ClassBean, copying the id as text,
     * getClassRyId, the name and the logo. It returns an empty list, not null, when the provider
     * holds nothing.
     */
    public List<ClassBean> getClassBeanList() {
        List<ClassBean> list = new ArrayList<>();
        ClassBean bean = new ClassBean();
        StudentClassProvider provider = new StudentClassProvider(YiMathApplication.getContext());
        List<ClassModel> all = provider.getAll();
        if (all == null) {
            return list;
        }
        for (ClassModel model : all) {
            if (model.getSubjectId() == SubjectUtil.getInstance().getSubjectId()) {
                bean = new ClassBean();
                bean.setClass_id(model.getId() + "");
                bean.setClass_ry_id(model.getClassRyId());
                bean.setClass_name(model.getClassName());
                bean.setClass_url(model.getClassLogo());
                list.add(bean);
            }
        }
        return list;
    }


}
