/*
 * Shows one student's homework accuracy charts and offers a private chat with them. getWorkInfo
 * loads all of the student's homework once. showMonth then rebuilds both charts from that list for
 * the year and month in mMonth. The month arrows change mMonth and call showMonth again, so paging
 * never triggers a new request.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.model.StudentModel;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.TermHomeworkBean;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 学生档案: one student of a class, passed whole as the "class" extra. Shows the student's
 * homework accuracy against the class average for one month (mLineChart) and the student's monthly
 * average accuracy over that month's year (mLineChartView). The arrows step one month back or
 * forward.
 */
public class StudentProfileActivity extends BaseActivity {

    ImageView mIvTitlebarBack;
    TextView mTvTitlebarBack;
    TextView mTvTitlebarTitle;
    TextView mTvStudentProfileName;
    TextView mTvStudentProfileChat;
    CircleImageView mCivStudentProfile;
    LineChart mLineChart;
    LineChartView mLineChartView;
    ImageView mIvBack;
    ImageView mIvMore;
    TextView mTvStudentProfileMonth;
    TextView mTvStudentProfileYear;

    private StudentModel mStudent;
    /**
     * Every homework of the student, with its start time in Unix seconds.
     */
    private List<TermHomeworkBean> mHomeworks = new ArrayList<>();
    /**
     * The month shown, starting at the current one.
     */
    private Calendar mMonth = Calendar.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_profile;
    }

    @Override
    public void initView() {
        // The "class" extra must hold a StudentModel; if it is missing, the next line fails on
        // null.
        mStudent = (StudentModel) getIntent().getSerializableExtra("class");
        mTvStudentProfileName.setText(mStudent.getRealname());
        // With no avatar URL, the view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(mStudent.getAvatar_url())) {
            Glide.with(this).load(mStudent.getAvatar_url()).error(R.drawable.head_place_holder).into(mCivStudentProfile);
        }
        mLineChart.setNoDataText("暂无数据");
        // Draws the charts right away from the still empty list; they are redrawn when getWorkInfo
        // returns.
        showMonth();
        getWorkInfo();
    }

    @Override
    public void initTitle() {
        mTvTitlebarTitle.setText("学生档案");
    }

    @Override
    public void initListener() {

    }

    /**
     * The list is replaced only when data is present. On failure the previous list and charts
     * stay, and the message is toasted.
     */
    private void getWorkInfo() {
        HttpHelper.getInstance().post(ServiceHelper.getInstance().getService(this, SettingService.class).getStudentWorkInfo(mStudent.getUid()),
                new HttpCallback<BaseListBean<TermHomeworkBean>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBody> response, BaseListBean<TermHomeworkBean> data) {
                        if (data.getData() != null) {
                            mHomeworks = data.getData();
                        }
                        showMonth();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        NToast.shortToast(StudentProfileActivity.this, message);
                    }
                });
    }

    /**
     * Fills both charts for mMonth. x of the month chart is the homework's place in that month.
     */
    private void showMonth() {
        int year = mMonth.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (0 = January), so the label adds 1 and the arrays below
        // index by it directly.
        int month = mMonth.get(Calendar.MONTH);
        mTvStudentProfileYear.setText(year + "年");
        mTvStudentProfileMonth.setText((month + 1) + "月");
        List<Entry> student = new ArrayList<>();
        List<Entry> classes = new ArrayList<>();
        // Sums and counts for each of the 12 months of the shown year. Both charts come from a
        // single pass over the list.
        float[] sums = new float[12];
        int[] counts = new int[12];
        Calendar start = Calendar.getInstance();
        for (TermHomeworkBean homework : mHomeworks) {
            // Start times are in seconds. Multiplying by 1000L works in long arithmetic, so a
            // value such as 1,500,000,000 s becomes 1,500,000,000,000 ms instead of overflowing
            // int.
            start.setTimeInMillis(homework.getStartTime() * 1000L);
            if (start.get(Calendar.YEAR) != year) {
                continue;
            }
            sums[start.get(Calendar.MONTH)] += homework.getStudentRangeTrue();
            counts[start.get(Calendar.MONTH)]++;
            if (start.get(Calendar.MONTH) == month) {
                // x is the homework's position within the month, in list order, not its day. For
                // example, three homeworks in the month become x = 0, 1 and 2 on both lines.
                student.add(new Entry(student.size(), homework.getStudentRangeTrue()));
                classes.add(new Entry(classes.size(), homework.getClassRangeTrue()));
            }
        }
        LineDataSet studentSet = new LineDataSet(student, "学生正确率");
        studentSet.setColor(Color.parseColor("#41C8FF"));
        LineDataSet classSet = new LineDataSet(classes, "班级平均正确率");
        classSet.setColor(Color.parseColor("#EEB023"));
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(studentSet);
        sets.add(classSet);
        mLineChart.setData(new LineData(sets));
        mLineChart.invalidate();

        List<PointValue> values = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Each month's mean accuracy, plotted at x = 1..12; months with no homework plot 0.
            // For example, two homeworks of 80 and 70 in March give 75 at x = 3.
            values.add(new PointValue(i + 1, counts[i] == 0 ? 0 : sums[i] / counts[i]));
        }
        List<Line> lines = new ArrayList<>();
        lines.add(new Line(values).setColor(Color.parseColor("#41C8FF")));
        mLineChartView.setLineChartData(new LineChartData(lines));
    }

    /**
     * Dispatches by view id. Other ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_back:
                finish();
                break;
            case R.id.tv_student_profile_chat:
                // Opens the chat only when the RongIM instance exists, using the student's uid as
                // the target and the real name as the title.
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startPrivateChat(this, mStudent.getUid(), mStudent.getRealname());
                }
                break;
            case R.id.iv_student_profile_back:
                // Calendar.add rolls over the year, so stepping back from January shows December
                // of the year before, and the year chart is recomputed for that year.
                mMonth.add(Calendar.MONTH, -1);
                showMonth();
                break;
            case R.id.iv_student_profile_more:
                mMonth.add(Calendar.MONTH, 1);
                showMonth();
                break;
        }
    }
}
