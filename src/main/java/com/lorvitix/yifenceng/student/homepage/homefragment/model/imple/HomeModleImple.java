/*
 * Loads home screen data for a student and reports it through the HomeInfoListener given to
 * getLocalInfo. getLocalInfo stores that listener and pushes the cached profile and textbook
 * position. The three network methods post requests and report counts and rates back, falling back
 * to zero on failure. getHomeData also rebuilds the local class store from the subjects in the
 * reply and picks a default class for each subject. Every network callback dereferences the stored
 * listener, so getLocalInfo has to run first.
 */
package com.lorvitix.yifenceng.student.homepage.homefragment.model.imple;

import android.content.Context;
import android.text.TextUtils;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.login.bean.UserBean;
import com.lorvitix.yifenceng.model.ClassModel;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.student.homepage.homefragment.bean.StudentHomeBean;
import com.lorvitix.yifenceng.student.homepage.homefragment.model.HomeInfoListener;
import com.lorvitix.yifenceng.student.homepage.homefragment.model.HomeModle;
import com.lorvitix.yifenceng.student.http.HomePageService;
import com.lorvitix.yifenceng.teacher.homepage.bean.SubjectBean;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.classutils.student.StudentClassProvider;
import com.lorvitix.yifenceng.utils.classutils.student.StudentClassUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class HomeModleImple implements HomeModle {

    private Context context;
    private HomeInfoListener listener;
    private UserBean userBean;
    private String textbookName;
    private String chapterName;
    private String sectionName;

    public HomeModleImple(Context context) {
        this.context = context;
    }

    /**
     * Reads textbook, chapter and section names from BookUtil, but reports them with the profile
     * fields only when a cached avatar exists. With an empty avatar the listener hears nothing.
     */
    public void getLocalInfo(HomeInfoListener listener, UserBean userBean) {
        this.listener = listener;
        this.userBean = userBean;

        textbookName = BookUtil.getInstance().getTextbookName();
        chapterName = BookUtil.getInstance().getChapterName();
        sectionName = BookUtil.getInstance().getSectionName();

        if (!TextUtils.isEmpty(UserPrefUtils.getAVATAR())) {
            listener.showLocalInfo(UserPrefUtils.getAVATAR(), UserPrefUtils.getREALNAME(), UserPrefUtils.getSCHOOLNAME(), textbookName, chapterName, sectionName);

        }
    }

    @Override
    public void getHomeWorkInfo() {
        try {
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, HomePageService.class).getHomeworkInfo();
            HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(context) {
                @Override
                public void onFailure(int code, String message) {
                    listener.getNetInfo(0);
                }

                @Override
                public void onSuccess(retrofit2.Response response, BaseBean data) {
                    // Parsed as a float and then truncated, so a payload text of "3.0" or "3.7"
                    // reports 3.
                    listener.getNetInfo((int) Float.parseFloat(data.getData().toString()));
                }
            });

        } catch (Exception e) {
            // Reached when building or posting the call throws. The listener still gets zero, so
            // the view shows a state.
            listener.getNetInfo(0);
        }
    }

    @Override
    public void getWeekStudyState() {
        try {

            Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, HomePageService.class).getWeekStudyState();
            HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(context) {
                @Override
                public void onFailure(int code, String message) {
                    listener.setWeekStateInfo(0.0);
                }

                @Override
                public void onSuccess(retrofit2.Response response, BaseBean data) {
                    // A null payload passes the cast as null, which the presenter shows as 0.
                    listener.setWeekStateInfo((Double) data.getData());
                }
            });
        } catch (Exception e) {
            listener.setWeekStateInfo(0.0);
        }
    }

    @Override
    public void getHomeData() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, HomePageService.class).getHomepageData();
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<StudentHomeBean>>(context) {
            @Override
            public void onFailure(int code, String message) {
                // On a failed request both values fall back to zero, and subjects are left as they
                // were.
                listener.getNetInfo(0);
                listener.setWeekStateInfo(0.0);
            }

            @Override
            public void onSuccess(retrofit2.Response<ResponseBody> response, BaseBean<StudentHomeBean> data) {

                // An error code, an empty body or a missing payload ends here without any listener
                // call, so the view keeps what it already showed.
                if (data == null || data.getCode() != 0 || data.getData() == null) {
                    return;
                }

                if (data.getData().getSubjectWithClass() != null && data.getData().getSubjectWithClass().size() > 0) {
                    final StudentClassProvider classProvider = new StudentClassProvider(context);
                    // Emptied only when the reply has subjects, so an empty subject list keeps the
                    // classes stored before.
                    classProvider.clear();

                    List<SubjectBean> subjectList = new ArrayList<>();
                    SubjectBean subjectBean = new SubjectBean();//获取单个学科包含的班级，并全部储存到数据库
                    for (StudentHomeBean.SubjectWithClassBean subjectWithClassBean : data.getData().getSubjectWithClass()) {
                        subjectBean = new SubjectBean();

                        subjectBean.setCId(subjectWithClassBean.getCId());
                        subjectBean.setCName(subjectWithClassBean.getCName());
                        // Added before the class check, so a subject with no classes still appears
                        // in the list passed to setSubject.
                        subjectList.add(subjectBean);

                        if(subjectWithClassBean.getClasslist()==null||subjectWithClassBean.getClasslist().size()<=0){
                            continue;
                        }

                        //若没有classId则默认为第一个班级
                        if (StudentClassUtil.getInstance().getClassId(subjectWithClassBean.getCId()).equals("-1")) {
                            // Example: for subject cId 5, whose stored class id is "-1", with
                            // classes [id 11, id 12], the stored id becomes 11. An existing choice
                            // is kept.
                            StudentClassUtil.getInstance().setClassId(subjectWithClassBean.getCId(), subjectWithClassBean.getClasslist().get(0).getId());
                        }

                        for (ClassModel classModel : subjectWithClassBean.getClasslist()) {
                            //把班级的subjectId设置成班级学科的cId
                            classModel.setSubjectId(subjectWithClassBean.getCId());
                            classProvider.put(classModel);
                        }
                    }
                    // Called only when at least one subject came back.
                    listener.setSubject(subjectList);
                }

                // Count and rate are reported after subjects. Each try calls the listener again
                // with zero if the first call throws, and prints the trace.
                try {
                    listener.getNetInfo(data.getData().getUnfinishedCount());
                } catch (Exception e) {
                    listener.getNetInfo(0);
                    e.printStackTrace();
                }
                try {
                    listener.setWeekStateInfo(data.getData().getWeekRate());
                } catch (Exception e) {
                    listener.setWeekStateInfo(0.0);
                    e.printStackTrace();
                }
            }
        });
    }
}
