/*
 * Screen contract the home presenter drives: setters for profile, chapter, homework, weekly rate
 * and subjects, plus navigation to the home's feature screens.
 */
package com.lorvitix.yifenceng.student.homepage.homefragment.view;

import android.text.SpannableStringBuilder;

import com.lorvitix.yifenceng.teacher.homepage.bean.SubjectBean;

import java.util.List;

public interface HomeView {
    void setUserInfo(String icon, String name, String school);

    void setChapterInfo(String textbook, String chapterName, String sectionName);

    /**
     * isSuccess is true when no homework is pending. The builder carries colored spans.
     */
    void SetHomeWrokInfo(boolean isSuccess, SpannableStringBuilder builder);

    void setWeekStudyState(String info);

    void setSubject(List<SubjectBean> subjectBeanList);

    void moveToHomeworkListActivity();

    void moveToStudyCondition();

    void moveToUpdataPlan();

    void moveToBreakthrough();

    void moveToErrorBook();

    void moveToAutoTest();

    void moveToTestMyself();

}
