/*
 * Shows one stage's per-level reports for the student's class and lets the student start or
 * continue the challenge. initView reads the stage id, level, progress counts and title from the
 * intent, then getData fetches the stage's level view. The callback picks one report list and
 * calls showSuccess, showEmpty or showError, which set the start button's state. The button then
 * leads to either the result screen or the test screen, depending on the progress counts.
 */
package com.lorvitix.yifenceng.student.stagemode.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.PassService;
import com.lorvitix.yifenceng.student.stagemode.adapter.StageStartLevelShowAdapter;
import com.lorvitix.yifenceng.student.stagemode.model.StageStartLevelShowBean;
import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.classutils.student.StudentClassUtil;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.decoration.StageDividerItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class StageStartActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_start)
    Button btnStart;
    private int passId;
    /**
     * Student's level index, counted from the start of the report list as received; showSuccess
     * converts it to a row after reversing the list.
     */
    private int mLevel;
    /**
     * total and current are progress counts: equal values send the button to the result screen,
     * and current below total shows the challenge label.
     */
    private int total;
    private int current;
    private String title;
    @Override
    public int getLayoutId() {
        return R.layout.activity_stage_start;
    }

    @Override
    public void initView() {
        // Missing int extras default to 0, and a missing title gives null, which the toolbar and
        // later screens receive unchanged.
        mLevel = getIntent().getIntExtra("mLevel", 0);
        passId = getIntent().getIntExtra("passId", 0);
        total = getIntent().getIntExtra("total", 0);
        current = getIntent().getIntExtra("current", 0);
        title = getIntent().getStringExtra("title");
        toolbar.setTitle(title);
        getData();
    }

    private void getData() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, PassService.class).getPassLevelView(String.valueOf(passId));
        HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<StageStartLevelShowBean>>(this) {
            @Override
            public void onFailure(int code, String message) {
                showError();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<StageStartLevelShowBean> data) {
                // Code 0 is the success case here; any other code disables the button through
                // showError.
                if (data.getCode() == 0){
                    // A null data list is treated as empty, so the loop is skipped and the
                    // fallback below finds no entry either.
                    for (StageStartLevelShowBean stageStartLevelShowBean : data.getData() != null ? data.getData() : Collections.<StageStartLevelShowBean>emptyList()) {
                        // classesId is compared as a string with the current class id; the first
                        // match alone decides the outcome, and return skips the fallback even when
                        // that match has no reports.
                        if (String.valueOf(stageStartLevelShowBean.getClassesId()).equals(StudentClassUtil.getInstance().getClassId())){
                            if (stageStartLevelShowBean.getReportMap() != null && stageStartLevelShowBean.getReportMap().size()>0){
                                showSuccess(stageStartLevelShowBean.getReportMap());
                            }else {
                                showEmpty();
                            }
                            return;
                        }

                    }
                    // No entry belongs to the current class, so the first entry's reports are used
                    // if present; otherwise the button is disabled.
                    if (data.getData() != null && data.getData().size()>0 && data.getData().get(0).getReportMap() != null && data.getData().get(0).getReportMap().size()>0){
                        showSuccess(data.getData().get(0).getReportMap());
                    }else {
                        showEmpty();
                    }
                }else {
                    showError();
                }
            }
        });
    }

    private void showSuccess(final List<StageStartLevelShowBean.ReportMapBean> questionAnswerList) {
        // Within this class, showSuccess is the only path that enables the start button.
        btnStart.setEnabled(true);
        // Example: current 2 and total 5 show 开始挑战（2/5）; current at or above total shows the
        // ranking label, and onClick opens the result screen only when the two are equal.
        if (current < total){
            btnStart.setText("开始挑战（" + current + "/" + total + "）");
        }else {
            btnStart.setText("查看班级排名");
        }
        // Reverses in place, so the bean's own report list is reordered and the server's last
        // report becomes row 0.
        Collections.reverse(questionAnswerList);

        StageStartLevelShowAdapter mAdapter = new StageStartLevelShowAdapter(this, questionAnswerList);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(StageStartActivity.this));
        final StageDividerItemDecoration decoration = new StageDividerItemDecoration(this);
        // The decoration that marks the student's level with the avatar is attached only when the
        // avatar bitmap arrives; without an avatar the levels show unmarked.
        Glide.with(this).load(UserPrefUtils.getAVATAR()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // After the reverse, level mLevel sits at row size - mLevel - 1; for example, 6
                // reports and mLevel 2 mark row 3.
                decoration.setPosAndBitmap(questionAnswerList.size() - mLevel - 1, resource);
                recyclerview.addItemDecoration(decoration);
                // Scrolls only when the row is 0 or more; with 4 reports and mLevel 4 the row
                // would be -1, so no scroll happens.
                if (questionAnswerList.size() - mLevel >0){
                    recyclerview.scrollToPosition(questionAnswerList.size() - mLevel - 1);
                }
            }
        });

    }

    private void showError() {
        btnStart.setEnabled(false);
    }

    private void showEmpty() {
        btnStart.setEnabled(false);
    }

    @Override
    public void initTitle() {
        // The toolbar's back button finishes this screen through ToolbarBackClickListener.
        toolbar.setLeftOnClickListener(new ToolbarBackClickListener(this));
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.btn_start)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                // Equal counts open the result screen on top, and this screen stays beneath it.
                if (total == current){
                    Intent intent = new Intent(this, StageResultActivity.class);
                    intent.putExtra("passId", passId);
                    intent.putExtra("title",title);
                    intent.putExtra("mLevel", mLevel);
                    startActivity(intent);
                }else {
                    // Starting the test logs a click event, asks AppManager to close
                    // StageSelectSectionActivity and finishes this screen, so leaving the test
                    // does not return here.
                    UmengEventHelper.onClickEvent(this, "student_level_test_start");
                    Intent intent = new Intent(this, StageTestActivity.class);
                    intent.putExtra("passId", passId);
                    intent.putExtra("title",title);
                    intent.putExtra("mLevel", mLevel);
                    startActivity(intent);
                    AppManager.getInstance().killActivity(StageSelectSectionActivity.class);
                    finish();
                }
                break;
        }
    }
}
