/*
 * Shows a student's homework results as a full-screen landscape line chart. onCreate inflates the
 * layout, binds the views, sets a white status bar and the fullscreen flag, and wires the quit
 * button. It then passes the serialized homework list from the intent to LineChartSetting, which
 * fills the chart and its labels. onResume forces landscape, and onSaveInstanceState appends event
 * code "19".
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.student.homepage.StudyState.view.LineChartSetting;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.statusbar.StatusBarCompat;
import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

/**
 * 学生端-横屏作业报告曲线图
 */
public class StudentLineChartActivity extends AppCompatActivity {

    @BindView(R.id.iv_quit)
    ImageView ivQuit;
    @BindView(R.id.tv_homework)
    TextView tvHomework;
    @BindView(R.id.tv_student_true)
    TextView tvStudentTrue;
    @BindView(R.id.tv_class_true)
    TextView tvClassTrue;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.chart1)
    LineChart chart1;
    @BindView(R.id.activity_student_line_chart)
    LinearLayout activityStudentLineChart;

    private LineChartSetting setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_line_chart);
        // Binding must follow setContentView so the fields resolve; initListener and init run
        // after it and use the bound views.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initListener();
        init();
    }

    @Override
    protected void onResume() {
        // Checks first, so setRequestedOrientation is called only when the orientation differs,
        // since changing it can recreate the activity.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

    public void initListener() {
        // The listener finishes this activity after the click passes through the event aspect.
        ivQuit.setOnClickListener(new StudentLineChartBackListener(this));
    }

    private void init() {
        setting = new LineChartSetting(chart1, tvHomework, tvStudentTrue, tvClassTrue, tvEmpty);
        // Raw cast of the serialized extra; a missing extra yields null, which is passed straight
        // to the chart setting.
        List homeworkInfos = (List) getIntent().getSerializableExtra("homeworkInfo");
        setting.setLineChartInfo(homeworkInfos, null, null);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs each time the system saves state, so the code may be appended more than once during
        // one visit.
        EventCollectHelper.append("19");
    }
}
