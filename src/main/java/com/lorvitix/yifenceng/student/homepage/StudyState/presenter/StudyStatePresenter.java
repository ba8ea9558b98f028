/*
 * Drives the student study-state screen: on construction it asks the model for the list of term
 * periods, and once that list arrives it takes the last period as the current range and fires four
 * model requests for it (medal count, term summary, homework accuracy, chapter list). Each success
 * callback turns its response into display values and hands them to the view, while the failure
 * callbacks do nothing. startTime, endTime and the period list are shared by the callbacks,
 * resetTime and the navigation methods, so those depend on getTermTimeSucceed having run first.
 * The homework list kept in mData is what start2LineChartActivity passes on.
 */
package com.lorvitix.yifenceng.student.homepage.StudyState.presenter;

import android.content.Context;
import android.content.Intent;

import com.lorvitix.yifenceng.analyze.activity.StudentGetMedalActivity;
import com.lorvitix.yifenceng.analyze.activity.StudentLineChartActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.ChapterListBean;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.TermHomeworkBean;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.TermStudyStateBean;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.TimeListBean;
import com.lorvitix.yifenceng.student.homepage.StudyState.contract.StudyStateContract;
import com.lorvitix.yifenceng.student.homepage.StudyState.model.StudyStateModel;
import com.lorvitix.yifenceng.student.homepage.adapter.ChapterAdapter;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.TimeUtils;
import com.lorvitix.yifenceng.utils.math.NumberUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class StudyStatePresenter implements StudyStateContract.Presenter {

    private Context context;
    private StudyStateModel model;
    private StudyStateContract.View view;
    private Intent intent;
    /**
     * page stays 1 in this class, so every medal request asks for the first page.
     */
    private int page = 1;
    private int startTime;
    private int endTime;
    private BaseListBean<TimeListBean> data;
    private int classId;
    private int userId;
    private BaseListBean<TermHomeworkBean> mData;
    /**
     * Holds one "start-end" label per term period, in the same order as the period list, so a
     * position in it can be passed straight to resetTime.
     */
    public ArrayList<String> strings;


    public StudyStatePresenter(Context context, StudyStateContract.View view, int classId, int userId) {
        this.context = context;
        this.view = view;
        this.classId = classId;
        this.userId = userId;
        model = new StudyStateModel(context, this);
        // Loading starts as soon as the presenter is constructed; the view must already be able to
        // receive callbacks.
        init();
    }

    private void init() {
        model.getTimeList();
    }

    /*
         * 直接获取学期时间列表
         */
    @Override
    public void getTermTimeSucceed(BaseListBean<TimeListBean> data) {
        this.data = data;
        // With an empty period list nothing is requested and strings stays null.
        if (data.getData().size() > 0) {
            // The last entry of the list becomes the default term, which is position size-1 in
            // strings.
            startTime = data.getData().get(data.getData().size() - 1).getStartTime();
            endTime = data.getData().get(data.getData().size() - 1).getEndTime();

            strings = new ArrayList<>();
            for (int i = 0; i < data.getData().size(); i++) {
                String sTime = TimeUtils.getStrTime2(data.getData().get(i).getStartTime());
                String eTime = TimeUtils.getStrTime2(data.getData().get(i).getEndTime());
                strings.add(sTime + "-" + eTime);
            }
            // All four requests use the same range, and their results arrive independently through
            // the matching success callbacks.
            model.getStudentMedalInfo(classId, userId, startTime, endTime, page);
            model.getTermStudyState(userId, classId, startTime, endTime);
            model.getTermHomewrokState(userId, classId, startTime, endTime);
            model.getChapterListInfo(userId, startTime, endTime);
        }
    }

    @Override
    public void getTermTimeFailured() {

    }

    @Override
    public void getStudentMedalSucceed(int size) {
        view.setStudentMedal(size);
    }

    /**
     * 获取学期学情信息 (加载基本数据)
     */
    @Override
    public void getTermStudyStateSucceed(BaseBean<TermStudyStateBean> data) {
        String personAnalysis = String.valueOf(data.getData().getPersonAnalysis());
        String classAnalysis = String.valueOf(data.getData().getClassAnalysis());
        String classSort = String.valueOf(data.getData().getClassSort());

        // levelAnalysis must hold at least three entries: 0, 1 and 2 are read in turn. Each
        // rangeTrue is scaled by 100 into a percentage before NumberUtil.round, and the count text
        // reads like "12/20题".
        float fundamentalPercent = (float) NumberUtil.round(data.getData().getLevelAnalysis().get(0).getRangeTrue() * 100.0);
        String fundamental = data.getData().getLevelAnalysis().get(0).getSumTrue() + "/" + data.getData().getLevelAnalysis().get(0).getSumAll() + "题";
        float stepappPercent = (float) NumberUtil.round(data.getData().getLevelAnalysis().get(1).getRangeTrue() * 100.0);
        String stepapp = data.getData().getLevelAnalysis().get(1).getSumTrue() + "/" + data.getData().getLevelAnalysis().get(1).getSumAll() + "题";
        float difficultPercent = (float) NumberUtil.round(data.getData().getLevelAnalysis().get(2).getRangeTrue() * 100.0);
        String difficult = data.getData().getLevelAnalysis().get(2).getSumTrue() + "/" + data.getData().getLevelAnalysis().get(2).getSumAll() + "题";
        view.setTermState(personAnalysis, classAnalysis, classSort, fundamentalPercent, fundamental, stepappPercent, stepapp, difficultPercent, difficult);
    }

    @Override
    public void getTermStudyStateFailed() {

    }

    /**
     * 加载曲线图
     */
    @Override
    public void getTermHomeworkStateSucceed(BaseListBean<TermHomeworkBean> data) {
        // Kept so start2LineChartActivity can forward the latest homework list.
        mData = null;
        mData = data;
        view.setLineChartInfo(data, startTime, endTime);

    }

    @Override
    public void getTermHomeworkStateFailed() {

    }


    /**
     * 曲线图跳转
     */
    @Override
    public void start2LineChartActivity() {
        // mData is still null until the homework request has succeeded, so an early tap only shows
        // a toast.
        if (mData == null || mData.getData() == null) {
            NToast.shortToast(context, "暂无数据");
        } else {
            intent = new Intent(context, StudentLineChartActivity.class);
            // The cast lets the list travel as an intent extra, and it holds only if the list's
            // runtime type is Serializable; otherwise it throws ClassCastException.
            intent.putExtra("homeworkInfo", (Serializable) mData.getData());
            context.startActivity(intent);
        }

    }

    /**
     * 点击勋章进入勋章列表
     */
    @Override
    public void start2MedalList() {
        intent = new Intent(context, StudentGetMedalActivity.class);
        // Passes the currently selected range, so the medal list follows whichever term resetTime
        // last chose.
        intent.putExtra("USERUID", userId);
        intent.putExtra("CLASSID", classId);
        intent.putExtra("STARTTIME", startTime);
        intent.putExtra("ENDTIME", endTime);
        context.startActivity(intent);
    }

    /**
     * 章节掌握情况
     */
    @Override
    public void getChapterListInfoSucceed(BaseListBean<ChapterListBean> data) {
        ChapterAdapter adapter = new ChapterAdapter(data.getData(), context);
        view.setChapterInfo(adapter);
    }

    @Override
    public void getChapterListInfoFailed() {

    }

    @Override
    public void resetTime(int index) {
        // index is a position in the stored period list, the same as in strings. This needs
        // getTermTimeSucceed to have stored data first, and then it reloads all four sections for
        // that period.
        if (data.getData().size() > 0) {

            startTime = data.getData().get(index).getStartTime();
			LogUtils.e(""+startTime);
            endTime = data.getData().get(index).getEndTime();
			LogUtils.e(""+endTime);
            model.getStudentMedalInfo(classId, userId, startTime, endTime, page);
            model.getTermStudyState(userId, classId, startTime, endTime);
            model.getTermHomewrokState(userId, classId, startTime, endTime);
            model.getChapterListInfo(userId, startTime, endTime);
        }
    }
}
