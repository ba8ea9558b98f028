/*
 * Shows a student's level in a stage pass together with a per-class report list. initView reads
 * the pass id and a starting level from the intent, shows that level and requests the pass report.
 * The success callback picks the entry for the current class, or the first entry if none matches,
 * binds its report list to the RecyclerView, and replaces the level label with the signed-in
 * user's own level when that user appears in the list. initTitle sets the toolbar title from the
 * intent and closes the screen from its left button.
 */
package com.lorvitix.yifenceng.student.stagemode.view;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.PassService;
import com.lorvitix.yifenceng.student.stagemode.adapter.StageResultLevelShowAdapter;
import com.lorvitix.yifenceng.student.stagemode.model.StageResultLevelShowBean;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.classutils.student.StudentClassUtil;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class StageResultActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    /**
     * Both values come from the intent with 0 as the default; mLevel is only the first label, and
     * the server data can replace it.
     */
    private int passId;
    private int mLevel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stage_result;
    }

    @Override
    public void initView() {
        passId = getIntent().getIntExtra("passId", 0);
        mLevel = getIntent().getIntExtra("mLevel", 0);
        tvLevel.setText("等级" + mLevel);
        getData();
    }

    private void getData() {
        // The pass id from the intent selects the report; on failure the server message is shown
        // as a short toast.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, PassService.class).getPassReport(passId);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<StageResultLevelShowBean>>(this) {
            @Override
            public void onFailure(int code, String msg) {
                NToast.shortToast(StageResultActivity.this, msg);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<StageResultLevelShowBean> stageResultLevelShowBeanBaseListBean) {
                // Only a code of 0 is handled; any other code leaves the list empty and the level
                // as it was passed in.
                if (stageResultLevelShowBeanBaseListBean.getCode() == 0) {
                    // The null check covers only the first entry's report list, which the fallback
                    // below relies on.
                    if (stageResultLevelShowBeanBaseListBean.getData() != null && stageResultLevelShowBeanBaseListBean.getData().size() > 0 && stageResultLevelShowBeanBaseListBean.getData().get(0).getReportList() != null) {
                        for (StageResultLevelShowBean stageResultLevelShowBean : stageResultLevelShowBeanBaseListBean.getData()) {
                            // Class ids are compared as strings, so the numeric id is converted
                            // first; 12 matches "12".
                            if (String.valueOf(stageResultLevelShowBean.getClassesId()).equals(StudentClassUtil.getInstance().getClassId())) {
                                //是当前班级的
                                StageResultLevelShowAdapter mAdapter = new StageResultLevelShowAdapter(StageResultActivity.this, stageResultLevelShowBean.getReportList());
                                recyclerview.setAdapter(mAdapter);
                                recyclerview.setLayoutManager(new LinearLayoutManager(StageResultActivity.this));
                                for (StageResultLevelShowBean.ReportListBean reportListBean : mAdapter.getDatas()) {
                                    // User ids are also compared as strings; the first row for
                                    // this user sets the label.
                                    if (String.valueOf(reportListBean.getUserId()).equals(getUserBean().getId())) {
                                        tvLevel.setText("等级" + reportListBean.getLevel());
                                        // Returning keeps this class's list. If the class entry
                                        // lacks the user, the list stays and so does the level.
                                        return;
                                    }
                                }
                                return;
                            }
                        }
                        // This fallback shows the first entry's list when no entry matches the class.
                        // The level changes only if the user appears in that list.
                        StageResultLevelShowAdapter mAdapter = new StageResultLevelShowAdapter(StageResultActivity.this, stageResultLevelShowBeanBaseListBean.getData().get(0).getReportList());
                        recyclerview.setAdapter(mAdapter);
                        recyclerview.setLayoutManager(new LinearLayoutManager(StageResultActivity.this));
                        for (StageResultLevelShowBean.ReportListBean reportListBean : mAdapter.getDatas()) {
                            if (String.valueOf(reportListBean.getUserId()).equals(getUserBean().getId())) {
                                tvLevel.setText("等级" + reportListBean.getLevel());
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initTitle() {
        // The title comes from the "title" extra supplied by the screen that started this one.
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left toolbar button closes this screen with no further handling.
                finish();
            }
        });
    }

    @Override
    public void initListener() {

    }
}
