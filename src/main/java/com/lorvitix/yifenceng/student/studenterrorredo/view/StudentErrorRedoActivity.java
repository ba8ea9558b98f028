/*
 * Error-redo screen that binds its views with ButterKnife on create and reads its starting state
 * from the launching Intent: a JSON list of error-book questions, section and chapter ids,
 * keywords and a page number. It is the contract's view for StudentErrorRedoPresenter: it shows a
 * dialog while loading, a toast when loaded data has no items, and a toast on failure.
 * onLoadPresenter supplies a new presenter instance rather than the shared getInstance one.
 */
package com.lorvitix.yifenceng.student.studenterrorredo.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.lorvitix.yifenceng.student.studenterrorredo.IStudentErrorRedoContract;
import com.lorvitix.yifenceng.student.studenterrorredo.presenter.StudentErrorRedoPresenter;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StudentErrorRedoActivity extends IViewActivity<StudentErrorRedoPresenter> implements IStudentErrorRedoContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_done_count)
    TextView tvDoneCount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.activity_student_error_redo)
    LinearLayout activityStudentErrorRedo;
    private int mCurrentPage;
    /**
     * initData overwrites this with the "keywords" extra, which is null when the Intent does not
     * carry it.
     */
    private String keywords = "";
    @BindView(R.id.rl_up_question)
    RelativeLayout rlUpQuestion;
    @BindView(R.id.rl_down_question)
    RelativeLayout rlDownQuestion;
    @BindView(R.id.rv)
    RecyclerView rv;
    private String section_id;
    private String chapter_id;
    private List<StudentErrorBookBean.ListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initData; initData itself reads only the Intent, not any bound
        // view.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_error_redo;
    }

    @Override
    protected StudentErrorRedoPresenter onLoadPresenter() {
        return new StudentErrorRedoPresenter();

    }

    private void initData() {
        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        section_id = intent.getStringExtra("section_id");
        chapter_id = intent.getStringExtra("chapter_id");
        keywords = intent.getStringExtra("keywords");
        // Defaults to page 1 when the Intent has no "mCurrentPage" extra.
        mCurrentPage = intent.getIntExtra("mCurrentPage", 1);
        // The anonymous TypeToken subclass keeps the generic List<ListBean> type at run time, so
        // Gson builds ListBean items from the JSON array rather than generic maps.
        list = JSONUtil.fromJson(json, new TypeToken<List<StudentErrorBookBean.ListBean>>() {
        }.getType());


    }

    @Override
    public void addData(StudentErrorBookBean data) {
        dismissProgress();
        // Only a null or zero-size list gives feedback here: a toast saying there is no more
        // content.
        if (data.getList() == null || data.getList().size() <= 0) {
            ToastUtil.show(this, "没有更多内容了");
        }
    }

    @Override
    public void showFailed(String e) {
        dismissProgress();
        // The message e is not shown; every failure gives the same network-error toast.
        ToastUtil.show(this, "网络异常");
    }

    @Override
    public void showProgress() {
        // Shows the loading dialog with an empty message.
        showDialog(this, "");
    }

    @Override
    public void dismissProgress() {
        disMissDialog();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initListener() {

    }
}
