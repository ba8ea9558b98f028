/*
 * Callbacks through which the home model passes its listener local profile data, the unfinished
 * homework count, the weekly rate and the subject list.
 */
package com.lorvitix.yifenceng.student.homepage.homefragment.model;

import com.lorvitix.yifenceng.teacher.homepage.bean.SubjectBean;

import java.util.List;

public interface HomeInfoListener {
    void showLocalInfo(String icon, String name, String school, String textbookName,String chapterName,String sectionName);

    void getNetInfo(int length);

    void setWeekStateInfo(Double range);

    void setSubject(List<SubjectBean> subjects);
}
