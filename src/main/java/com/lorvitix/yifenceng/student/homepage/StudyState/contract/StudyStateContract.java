/*
 * Declares the three roles of the term study-state screen and how they call each other. The model
 * requests the term list, the medal count, the term study state, the chapter list and the homework
 * records. Each result returns to the presenter through a matching Succeed method, and some
 * results also have a failure method. The presenter turns results into the view's set calls and
 * handles user actions: opening the medal list, opening the line chart, or picking another term by
 * position.
 */
package com.lorvitix.yifenceng.student.homepage.StudyState.contract;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.ChapterListBean;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.TermHomeworkBean;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.TermStudyStateBean;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.TimeListBean;
import com.lorvitix.yifenceng.student.homepage.adapter.ChapterAdapter;

public interface StudyStateContract {
    interface View {
        void getExtra();

        void setChapterInfo(ChapterAdapter chapterAdapter);

        void setLineChartInfo(BaseListBean<TermHomeworkBean> list, int inclassthsorthomeworkrank, int inclassthsorthomeworkall);

        void setTermList(String timeName);

        /**
         * Nine arguments in a fixed order that mix preformatted strings and floats. Callers and
         * implementers must keep the positions aligned, because swapping two strings or two floats
         * still compiles.
         */
        void setTermState(String inclasssortformatname, String inclasssortstr, String inclasssortdesc, float inclasssortsum, String students, float incasssortall, String useingTime, float usingTimesort, String cansortformat);

        void setStudentMedal(int sTotalCount);
    }

    interface Presenter {
        void getTermTimeSucceed(BaseListBean<TimeListBean> data);

        /**
         * Takes only the total medal count, not the reply wrapper, and has no failure counterpart.
         */
        void getStudentMedalSucceed(int sTotalCount);

        void getTermStudyStateSucceed(BaseBean<TermStudyStateBean> data);

        void getTermTimeFailured();

        void getChapterListInfoSucceed(BaseListBean<ChapterListBean> data);

        void getChapterListInfoFailed();

        void getTermHomeworkStateSucceed(BaseListBean<TermHomeworkBean> data);

        void getTermHomeworkStateFailed();

        void getTermStudyStateFailed();

        void start2MedalList();

        void start2LineChartActivity();

        void resetTime(int position);
    }

    interface Model {
        void getTimeList();

        void getStudentMedalInfo(Integer classId, Integer userId, Integer startTime, Integer endTime, Integer page);

        void getTermStudyState(Integer studentId, Integer classId, Integer startTime, Integer endTime);

        void getChapterListInfo(Integer studentId, Integer startTime, Integer endTime);

        /**
         * Spelled "Homewrok"; an implementation must use this exact spelling to override it.
         */
        void getTermHomewrokState(Integer studentId, Integer classId, Integer startTime, Integer endTime);
    }
}
