/*
 * Lets a teacher choose who can see a video. Tapping the all-network or school row sets the shared
 * static selectType to 1 or 2 and redraws the screen at once. Tapping the students row opens
 * SelectListActivity with a STUDENT marker. initContent seeds selectType from
 * CommitVedioActivity.microType. Each onResume first resets every row to the plain text colour
 * with the check icons hidden, then highlights the row that matches selectType, so the screen
 * reflects any change made while it was away. Each onResume execution is reported to EventAspect
 * through a join point built once in the static initializer.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetJurisdictionActivity extends BaseActivity {
    private static JoinPoint.StaticPart onResumeStaticPart = null;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tv_all_net)
    TextView tvAllNet;
    @BindView(R.id.iv_all_net)
    ImageView ivAllNet;
    @BindView(R.id.ll_all_net)
    LinearLayout llAllNet;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.iv_school)
    ImageView ivSchool;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.ll_students)
    LinearLayout llStudents;
    /**
     * Static, so the choice outlives this screen and other classes can read it: 1 means all
     * network, 2 means school, and any other value is shown as the students row.
     */
    public static int selectType;
    private Context mContext;
    /**
     * Intent extra key under which the students row passes its marker.
     */
    private String type = "TYPE";

    static {
        // Runs once when the class loads, before any onResume reads onResumeStaticPart.
        initStaticParts();
    }

    // Join point for the onResume execution event logged by EventAspect
    private static void initStaticParts() {
        Factory factory = new Factory("SetJurisdictionActivity.java", SetJurisdictionActivity.class);
        onResumeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.lorvitix.yifenceng.teacher.myvedio.SetJurisdictionActivity", "", "", "", "void"), 85);
    }

    @Override
    public int getLayoutId() {
        mContext = this;
        return R.layout.activity_set_jurisdiction;
    }

    @Override
    public void initView() {
        toolbar.setRightText("确定");

    }

    @Override
    public void initTitle() {
        toolbar.setTitle("设置权限");
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new JurisdictionBackClickListener(this));
        toolbar.setRightOnClickListener(new JurisdictionConfirmClickListener(this));
    }

    @Override
    protected void initContent() {
        selectType = CommitVedioActivity.microType;
    }

    @Override
    protected void onResume() {
        JoinPoint point = Factory.makeJP(onResumeStaticPart, this, this);
        try {
            super.onResume();
            // initUi must run before setUi; without the reset, a previously highlighted row would
            // stay highlighted next to the new one.
            initUi();
            setUi();
        } finally {
            // Logging sits in finally, so the event is reported even if the resume steps throw.
            EventAspect.aspectOf().log(point);
        }
    }

    private void setUi() {
        switch (selectType) {
            case 1:
                tvAllNet.setTextColor(getResources().getColor(R.color.blue_0FAff9));
                ivAllNet.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvSchool.setTextColor(getResources().getColor(R.color.blue_0FAff9));
                ivSchool.setVisibility(View.VISIBLE);
                break;
            // Any value other than 1 or 2, including 0, ends up here; the students row has no
            // check icon, so only its text colour changes.
            default:
                tvStudent.setTextColor(getResources().getColor(R.color.blue_0FAff9));
                break;
        }
    }

    private void initUi() {
        tvAllNet.setTextColor(getResources().getColor(R.color.color_text_main));
        tvSchool.setTextColor(getResources().getColor(R.color.color_text_main));
        tvStudent.setTextColor(getResources().getColor(R.color.color_text_main));
        ivAllNet.setVisibility(View.GONE);
        ivSchool.setVisibility(View.GONE);
    }


    @OnClick({R.id.ll_all_net, R.id.ll_school, R.id.ll_students})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all_net:
                selectType = 1;
                initUi();
                setUi();
                break;
            case R.id.ll_school:
                selectType = 2;
                initUi();
                setUi();

                break;
            case R.id.ll_students:
                // selectType is left unchanged here; onResume redraws the screen from selectType
                // when the user returns.
                Intent intentStudent = new Intent(mContext, SelectListActivity.class);
                intentStudent.putExtra(type, "STUDENT");
                startActivity(intentStudent);
                break;
        }
    }
}
