/*
 * Loads a teacher's classes and their student lists. Class ids, names and logo urls come as
 * comma-separated strings from the user bean and are stored as ClassBean entries through
 * ClassProvider. Each class's students are then fetched through SchoolService and stored through
 * StudentProvider, keyed by class id. From the students' levels it works out which of the grades
 * A, B and C occur and writes them onto that class's ClassBean. The shared status records the
 * outcome of the latest handled response: init reports only through it, while init(CallBack) also
 * calls the given callback.
 */
package com.lorvitix.yifenceng.utils.classutils.teacher;

import android.text.TextUtils;

import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SchoolService;
import com.lorvitix.yifenceng.student.bean.ClassBean;
import com.lorvitix.yifenceng.teacher.publish.model.LevelBean;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentBean;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentManageListBean;
import com.lorvitix.yifenceng.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ClassUtil {

    /**
     * Created once by getInstance with double-checked locking on the class object.
     */
    private static ClassUtil classUtil;
    /**
     * Written by every request's handler, from network callbacks and worker threads alike. It
     * holds SUCCESS or FAIL from whichever response was handled last, and it starts as FAIL before
     * any load.
     */
    private volatile String status = FAIL;

    public static ClassUtil getInstance() {
        if (classUtil == null) {
            synchronized (ClassUtil.class) {
                if (classUtil == null) {
                    classUtil = new ClassUtil();
                }
            }
        }
        return classUtil;
    }

    private static final String SUCCESS = "success";
    private static final String FAIL = "fail";


    /**
     * Splits the comma-separated id string, so "11,12" gives ["11","12"]. An empty string gives
     * one empty element [""], which the callers test for.
     */
    public String[] getClassIDArr() {
        return new UserInfoUtil().getUserBean(YiMathApplication.getContext()).getClassesId().split(",");
    }

    /**
     * Names and urls are matched to ids by index, so the three strings must list the classes in
     * the same order.
     */
    public String[] getClassNameArr() {
        return new UserInfoUtil().getUserBean(YiMathApplication.getContext()).getClassesName().split(",");
    }

    public String[] getClassUrlArr() {
        return new UserInfoUtil().getUserBean(YiMathApplication.getContext()).getClassesUrl().split(",");
    }

    /**
     * Reads the stored list from preferences through a new ClassProvider. The result is null when
     * nothing was stored.
     */
    public List<ClassBean> getClassBeanList() {
        // 获取class_id，class_name,url
        ClassProvider provider = new ClassProvider(YiMathApplication.getContext());
        return provider.getAll();
    }

    /**
     * Rebuilds the stored class list from the user bean, replacing whatever was stored before.
     */
    public void saveClassBeanList() {
        String[] ids = getClassIDArr();
        String[] names = getClassNameArr();
        String[] urls = getClassUrlArr();
        List<ClassBean> list = new ArrayList<>();
        // An empty id string splits into [""], so this check leaves the list empty, and the clear
        // below then wipes the stored classes.
        if (ids != null && ids.length > 0 && !TextUtils.isEmpty(ids[0])) {
            for (int i = 0; i < ids.length; i++) {
                ClassBean bean = new ClassBean();
                bean.setClass_id(ids[i]);
                bean.setClass_name(names[i]);
                // urls may be shorter than ids, and a missing logo becomes "". With ids "11,12"
                // and urls "a.png", class 12 gets "".
                bean.setClass_url(i < urls.length ? urls[i] : "");
                list.add(bean);
            }
        }
        // clear runs before save, so classes no longer in the user bean do not linger in
        // preferences.
        ClassProvider provider = new ClassProvider(YiMathApplication.getContext());
        provider.clear();
        provider.save(list);
    }

    public void saveClassBeanList(List<ClassBean> list) {
        ClassProvider provider = new ClassProvider(YiMathApplication.getContext());
        provider.clear();
        provider.save(list);
    }

    /**
     * key is the class id. StudentProvider stores the list under key + "student_provider", for
     * example "11student_provider", and clear drops the old students first.
     */
    public void saveClassStudentList(String key, List<StudentBean> list) {
        StudentProvider provider = new StudentProvider(YiMathApplication.getContext(), key);
        provider.clear();
        provider.save(list);
    }

    /**
     * Returns null when no list was ever stored for that class id.
     */
    public List<StudentBean> getClassStudentList(String key) {
        StudentProvider provider = new StudentProvider(YiMathApplication.getContext(), key);
        return provider.getAll();
    }


    /**
     * Refreshes the classes from the user bean, then starts one student-list request per class id
     * and returns at once. Results arrive asynchronously and are read later through isInitSuccess.
     */
    public void init() {
        saveClassBeanList();
        String[] ids = getClassIDArr();
        // Stops at the first empty id rather than skipping it. For a user with no classes, the
        // single "" ends the loop before any request is made.
        for (final String classId : ids) {
            if (!TextUtils.isEmpty(classId)) {

                LogUtils.e("HttpHelper----" + classId);
                Call<ResponseBody> info = ServiceHelper.getInstance().
                        getService(YiMathApplication.getContext(), SchoolService.class).
                        getStudentList(classId, 1, 10000);
                HttpHelper.getInstance().post(info, new HttpCallback<StudentManageListBean>(YiMathApplication.getContext()) {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        status = FAIL;
                    }

                    @Override
                    public void onSuccess(Response response, final StudentManageListBean data) {
                        // This try guards only the creation and start of the thread. Exceptions
                        // thrown inside run are not caught here.
                        try {
                            // Each response is processed on a new thread, so the preference writes
                            // happen off the thread that delivered the response.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // A code of 0 with a non-empty student list counts as success.
                                    // Any other code, or an empty list, sets FAIL.
                                    if (data.getCode() == 0) {
                                        if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                                            // Set before saving. With several classes, the last
                                            // response to reach this line or a FAIL branch decides
                                            // what isInitSuccess reports.
                                            status = SUCCESS;
                                            saveClassStudentList(classId, data.getData().getList());
                                            ClassBean bean = null;
                                            // Scans every stored class. If an id appeared twice,
                                            // the last match would win.
                                            for (ClassBean temp : getClassBeanList()) {
                                                if (temp.getClass_id().equals(classId)) {
                                                    bean = temp;
                                                }
                                            }
                                            if (bean != null) {
                                                List<LevelBean> list = new ArrayList<>();
                                                //存入等级
                                                int A = 0, B = 0, C = 0;
                                                // Counts students by level code: "1" goes to A, "2"
                                                // to B and "3" to C. Null and other codes are
                                                // ignored.
                                                for (StudentBean studentBean : data.getData().getList()) {
                                                    if (studentBean.getLevel() != null) {
                                                        switch (studentBean.getLevel()) {
                                                            case "1":
                                                                A++;
                                                                break;
                                                            case "2":
                                                                B++;
                                                                break;
                                                            case "3":
                                                                C++;
                                                                break;
                                                        }
                                                    }
                                                }
                                                // Adds one LevelBean for each grade that has at
                                                // least one student, always in the order A, B, C.
                                                // Levels "1","3","3" give [A, C].
                                                if (A > 0) {
                                                    LevelBean bean1 = new LevelBean();
                                                    bean1.setLevel("A");
                                                    list.add(bean1);
                                                }
                                                if (B > 0) {
                                                    LevelBean bean1 = new LevelBean();
                                                    bean1.setLevel("B");
                                                    list.add(bean1);
                                                }
                                                if (C > 0) {
                                                    LevelBean bean1 = new LevelBean();
                                                    bean1.setLevel("C");
                                                    list.add(bean1);
                                                }
                                                // If no student had a known level, the class entry
                                                // is left unchanged.
                                                if (list.size() > 0) {
                                                    bean.setLevel(list);
                                                    // A fresh provider reloads preferences, so the
                                                    // students saved just before are not disturbed.
                                                    // update replaces only this class's entry; one
                                                    // class's thread at a time, so no class's
                                                    // levels are written over by another's.
                                                    synchronized (ClassUtil.class) {
                                                        ClassProvider provider = new ClassProvider(YiMathApplication.getContext());
                                                        provider.update(bean);
                                                    }
                                                }
                                            }
                                        } else {
                                            status = FAIL;
                                        }
                                    } else {
                                        status = FAIL;
                                    }
                                }
                            }).start();
                        } catch (Exception E) {
                            E.printStackTrace();
                            status = FAIL;
                        }
                    }
                });
            } else {
                break;
            }
        }
    }

    /**
     * True only when the latest handled response succeeded. It is false before any response
     * arrives.
     */
    public boolean isInitSuccess() {
        return status.equals(SUCCESS);
    }


    /**
     * Does the same load as init but without a worker thread, and reports each class's result. The
     * callback gets one success or fail call per request made, so two classes lead to two calls.
     */
    public void init(final CallBack callBack) {
        saveClassBeanList();
        String[] ids = getClassIDArr();

        for (final String classId : ids) {
            if (!TextUtils.isEmpty(classId)) {
                Call<ResponseBody> info = ServiceHelper.getInstance().
                        getService(YiMathApplication.getContext(), SchoolService.class).
                        getStudentList(classId, 1, 10000);
                HttpHelper.getInstance().post(info, new HttpCallback<StudentManageListBean>(YiMathApplication.getContext()) {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        status = FAIL;
                        // HttpCallback reported a failure for this class's request. The other
                        // classes' requests are unaffected.
                        callBack.fail();
                    }

                    @Override
                    public void onSuccess(Response response, StudentManageListBean data) {
                        try {
                            if (data.getCode() == 0) {
                                if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                                    saveClassStudentList(classId, data.getData().getList());
                                    ClassBean bean = null;
                                    for (ClassBean temp : getClassBeanList()) {
                                        if (temp.getClass_id().equals(classId)) {
                                            bean = temp;
                                        }
                                    }
                                    if (bean != null) {
                                        List<LevelBean> list = new ArrayList<>();
                                        //存入等级
                                        int A = 0, B = 0, C = 0;
                                        for (StudentBean studentBean : data.getData().getList()) {
                                            if (studentBean.getLevel() != null) {
                                                switch (studentBean.getLevel()) {
                                                    case "1":
                                                        A++;
                                                        break;
                                                    case "2":
                                                        B++;
                                                        break;
                                                    case "3":
                                                        C++;
                                                        break;
                                                }
                                            }
                                        }
                                        if (A > 0) {
                                            LevelBean bean1 = new LevelBean();
                                            bean1.setLevel("A");
                                            list.add(bean1);
                                        }
                                        if (B > 0) {
                                            LevelBean bean1 = new LevelBean();
                                            bean1.setLevel("B");
                                            list.add(bean1);
                                        }
                                        if (C > 0) {
                                            LevelBean bean1 = new LevelBean();
                                            bean1.setLevel("C");
                                            list.add(bean1);
                                        }
                                        // When no student has a known level, the class keeps its
                                        // old levels and the call still counts as a success.
                                        if (list.size() > 0) {
                                            bean.setLevel(list);
                                            ClassProvider provider = new ClassProvider(YiMathApplication.getContext());
                                            provider.update(bean);
                                        }
                                    }
                                    // SUCCESS is set only after the students and levels are
                                    // stored. success is called even if the class was not found
                                    // among the stored beans.
                                    status = SUCCESS;
                                    callBack.success();
                                } else {
                                    status = FAIL;
                                    callBack.fail();
                                }
                            } else {
                                status = FAIL;
                                callBack.fail();
                            }
                        } catch (Exception E) {
                            // Any exception while storing, including one from the lookups above,
                            // turns into a fail call.
                            E.printStackTrace();
                            status = FAIL;
                            callBack.fail();
                        }

                    }
                });
            } else {
                break;
            }
        }
    }

    /**
     * Callback for init(CallBack). It is invoked on whatever thread delivers the response, once
     * per class request.
     */
    public interface CallBack {
        public void success();

        public void fail();
    }


}
