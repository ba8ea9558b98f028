/*
 * Lets a teacher pick students, grouped by class and by three levels, and then either passes the
 * choice back to other screens or shares a micro course with the chosen students. initContent
 * reads the subject id and the MICROID extra, binds an empty list to the expandable adapter and
 * requests the classes with their students. dealData fills that shared classBeanList and refreshes
 * the adapter. ensureClick, the confirm action, walks classBeanList for checked students and
 * builds two id strings. commitSelectInfo either stores them in static fields of
 * SetJurisdictionActivity and CommitVedioActivity or sends them via shareToStudent.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.content.Context;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.teacher.myvedio.adapter.ExpandListViewAdapter;
import com.lorvitix.yifenceng.teacher.myvedio.bean.ClassBean;
import com.lorvitix.yifenceng.teacher.myvedio.bean.ClassNetBean;
import com.lorvitix.yifenceng.teacher.myvedio.bean.StudentBean;
import com.lorvitix.yifenceng.teacher.myvedio.bean.TeamBean;
import com.lorvitix.yifenceng.teacher.myvedio.service.MyVedioService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.subjectutils.SubjectUtil;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SelectListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.lv_list)
    ExpandableListView lvList;

    private Context mContext;
    /**
     * The adapter was given this exact instance, so dealData adds rows to it instead of replacing
     * it, and ensureClick reads the check states from it.
     */
    private List<ClassBean> classBeanList;
    private ExpandListViewAdapter mAdapter;
    private int subjectId;//学科Id
    /**
     * -1 means no micro course; commitSelectInfo then passes the selection back instead of sharing
     * it.
     */
    private int microId=-1;//微课id

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_list;
    }

    @Override
    public void initView() {
        mContext = this;
        toolbar.setRightText("确定");
    }

    @Override
    public void initTitle() {
        toolbar.setTitle("选择学生");
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new SelectListBackClickListener(this));
        toolbar.setRightOnClickListener(new SelectConfirmClickListener(this));
    }

    @Override
    protected void initContent() {
        subjectId = SubjectUtil.getInstance().getSubjectId();

        classBeanList = new ArrayList<>();
        mAdapter = new ExpandListViewAdapter(classBeanList, this);
        lvList.setAdapter(mAdapter);
        // Passing null removes the default expand and collapse arrow of the groups.
        lvList.setGroupIndicator(null);

        // A missing MICROID leaves -1, which selects the pass-back mode.
        microId = getIntent().getIntExtra("MICROID", -1);
        LogUtils.e("microId: "+microId);
        getStudentsList();

    }

    /**
     * 获取年级班级对应得学生列表
     */
    private void getStudentsList() {
        // The dialog is dismissed in both callbacks.
        showDialog();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, MyVedioService.class)
                .teacherClassWithStudents(subjectId);
        HttpHelper.getInstance().post(call, new HttpCallback<ClassNetBean>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBody> response, ClassNetBean data) {
                disMissDialog();
                // dealData runs inside the try, so a malformed response, such as null data or
                // fewer than three teams, ends in the same network-error toast instead of
                // crashing.
                try {
                    if (data.getCode() == 0) {
                        dealData(data);
                    } else {
                        Toast.makeText(mContext, data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    LogUtils.e(ex);
                    Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Converts each server class into a ClassBean with every check cleared and sorts its students
     * into teams by level. Levels 1, 2 and 3 go to team indexes 0, 1 and 2, and any other level is
     * dropped. It relies on each new ClassBean already holding at least three teams. Rows are
     * appended, so a second call would duplicate the classes.
     */
    private void dealData(ClassNetBean data) {
        for (int i = 0; i < data.getData().size(); i++) {
            ClassBean classBean = new ClassBean();
            classBean.setCheck(false);
            classBean.setClassId(data.getData().get(i).getId());
            classBean.setName(data.getData().get(i).getClassName());
            for (int j = 0; j < data.getData().get(i).getUserList().size(); j++) {
                StudentBean studentBean = new StudentBean();
                studentBean.setCheck(false);
                studentBean.setId(data.getData().get(i).getUserList().get(j).getId());
                studentBean.setImageUrl(data.getData().get(i).getUserList().get(j).getAvatarUrl());
                studentBean.setName(data.getData().get(i).getUserList().get(j).getRealname());
                switch (data.getData().get(i).getUserList().get(j).getLevel()) {
                    case 1:
                        classBean.getTeamBeanList().get(0).getStudentBeanList().add(studentBean);
                        break;
                    case 2:
                        classBean.getTeamBeanList().get(1).getStudentBeanList().add(studentBean);
                        break;
                    case 3:
                        classBean.getTeamBeanList().get(2).getStudentBeanList().add(studentBean);
                        break;

                }
            }
            classBeanList.add(classBean);
        }

        // A single refresh, after the whole list is built.
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 确定按钮点击
     */
    final void ensureClick() {
        // sBuidler holds the chosen students; stringBuilder, the classes and groups they were
        // chosen from, goes with them as the class group.
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder sBuidler = new StringBuilder();//发送接口studentIds
        // Example: class 7 has team 1 with students 11 (checked) and 12 (not checked), team 2 with
        // student 21 (checked), and team 3 with student 31 (not checked). This gives stringBuilder
        // "7=1-11,2-21,3-" and sBuidler "11,21,". Every class and team id is written even when
        // none of its students is checked, and both strings keep their trailing separator. A
        // checked student in the last position of the last team ends with ':' instead, so checking
        // 31 gives "...3-31:".
        for (int i = 0; i < classBeanList.size(); i++) {
            stringBuilder.append(classBeanList.get(i).getClassId()).append("=");
            List<TeamBean> listSecondModel = classBeanList.get(i).getTeamBeanList();
            for (int j = 0; j < listSecondModel.size(); j++) {
                stringBuilder.append(listSecondModel.get(j).getTeamId()).append("-");
                List<StudentBean> listThirdModel = listSecondModel.get(j).getStudentBeanList();
                for (int k = 0; k < listThirdModel.size(); k++) {
                    if (listThirdModel.get(k).isCheck()) {
                        sBuidler.append(listThirdModel.get(k).getId()).append(",");
                        if (k < listThirdModel.size() - 1) {
                            stringBuilder.append(listThirdModel.get(k).getId()).append(",");
                        } else {
                            if (j == listSecondModel.size() - 1) {
                                stringBuilder.append(listThirdModel.get(k).getId()).append(":");
                            } else {
                                stringBuilder.append(listThirdModel.get(k).getId()).append(",");
                            }
                        }
                    }
                }

            }
        }
        LogUtils.e("哈哈哈: " + stringBuilder);
        // Uses select type 5, the same value that shareToStudent sends to the server.
        commitSelectInfo(5, sBuidler.toString(), stringBuilder.toString());
    }

    /**
     * 提交选择的信息
     *
     * @param selectType     选择的类型
     * @param studentStr     包含的学生id
     * @param classGroupId   班级组合
     */
    private void commitSelectInfo(int selectType, String studentStr, String classGroupId) {
        LogUtils.e("序列："+studentStr);
        // Without a micro course the choice is returned through static fields that other
        // activities read, and the page closes at once. With one, the choice goes to the server
        // and the page closes only after a successful response.
        if (microId==-1){
            SetJurisdictionActivity.selectType = selectType;
            CommitVedioActivity.studentIds=studentStr;
            CommitVedioActivity.classIds=classGroupId;
            finish();
        }else {
            shareToStudent(studentStr, classGroupId);
        }
    }

    /**
     * 分享接口请求
     *
     * @param studentStr 包含的学生id
     * @param classGroupId   班级组合
     *
     */
    private void shareToStudent(String studentStr, String classGroupId) {
        showDialog();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, MyVedioService.class)
                .shareMicroCourse(subjectId,microId, studentStr,classGroupId, 5);
        // ClassNetBean is used only to read the message; the page shows it and closes whatever the
        // response code is.
        HttpHelper.getInstance().post(call, new HttpCallback<ClassNetBean>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBody> response, ClassNetBean data) {
                disMissDialog();
                try {
                    NToast.shortToast(mContext,data.getMessage());
                    finish();
                } catch (Exception ex) {
                    LogUtils.e(ex);
                    Toast.makeText(mContext, "解析异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the page stays open and shows the message from the callback.
                disMissDialog();
                NToast.shortToast(mContext,message);
            }

        });

    }

}
