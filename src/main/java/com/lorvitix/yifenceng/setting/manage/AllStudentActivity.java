/*
 * Pages through every student of the current user's school, 20 per request, and adds a tapped
 * student to one class. getStudents handles both refresh and load-more through the shared
 * pageIndex: page 1 builds the adapter and later pages append to it. addStudent removes the row
 * locally on success, so the list shrinks without a reload. The "extra_class_id" extra is read
 * once in initView and used for every add.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.eventbusbean.HomeWorkRefreshEvent;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentBean;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentManageListBean;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;
import com.bumptech.glide.Glide;

import java.util.List;

import de.greenrobot.event.EventBus;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 添加学生: lists the students of the teacher's school a page at a time; a tap adds that student
 * to the class given by the "extra_class_id" extra, and the row leaves the list.
 */
public class AllStudentActivity extends BaseActivity implements YiMathRecyclerView.LoadingListener {
    private YiMathToolBar toolbar;
    private YiMathView yimathView;

    /**
     * Target class for addStudent; it is null when the extra is missing.
     */
    private String mClassId;
    /**
     * The 1-based page being requested. onRefresh resets it to 1 and onReqMore raises it before
     * each request.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Created only by the first successful page-1 response; onItemClick, addData and removeItem
     * all go through it.
     */
    private AllStudentAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_student;
    }

    @Override
    public void initView() {
        toolbar = (YiMathToolBar) findViewById(R.id.toolbar);
        yimathView = (YiMathView) findViewById(R.id.yimath_view);
        mClassId = getIntent().getStringExtra("extra_class_id");
        // The footer stays hidden until page 1 brings rows, so an empty or failed first load shows
        // no load-more footer.
        yimathView.hideFootLoading();
        yimathView.setRefreshListener(this);
    }

    @Override
    public void initTitle() {
        toolbar.setTitle("添加学生");
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
        // Data loading is started here rather than in initView, with a blocking dialog that both
        // callbacks of getStudents dismiss.
        showDialog();
        getStudents();
    }

    private void getStudents() {
        HttpHelper.getInstance().post(ServiceHelper.getInstance().getService(this, SettingService.class).getAllStudents(UserPrefUtils.getSCHOOLID(), pageIndex, pageSize),
                new HttpCallback<StudentManageListBean>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBody> response, StudentManageListBean data) {
                        // Both the refresh and the load-more indicators are stopped on every
                        // reply, because the same callback serves both paths.
                        disMissDialog();
                        yimathView.refreshOver();
                        yimathView.getMoreOver();
                        // A missing data object is treated like an empty list.
                        List<StudentBean> list = data.getData() == null ? null : data.getData().getList();
                        if (list == null || list.isEmpty()) {
                            // Empty on page 1 means the school has no students to show; empty on a
                            // later page means the end was reached.
                            if (pageIndex == 1) {
                                yimathView.showEmpty();
                            } else {
                                yimathView.setNoMore();
                            }
                        } else if (pageIndex == 1) {
                            yimathView.showSuccess();
                            yimathView.showFootLoading();
                            // Page 1 replaces the whole adapter, so a refresh drops any rows
                            // appended from earlier pages.
                            mAdapter = new AllStudentAdapter(AllStudentActivity.this, list);
                            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The position is looked up in mAdapter at tap time, so it
                                    // follows rows already removed by earlier adds.
                                    addStudent(mAdapter.getItem(position));
                                }
                            });
                            yimathView.setAdapter(new LinearLayoutManager(AllStudentActivity.this), mAdapter);
                        } else {
                            // Later pages append. For example, after two pages of 20 the adapter
                            // holds 40 rows, and page 3 adds to the end.
                            mAdapter.addData(list);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        disMissDialog();
                        yimathView.refreshOver();
                        yimathView.getMoreOver();
                        if (pageIndex == 1) {
                            yimathView.showEmpty();
                        } else {
                            // The page number is taken back so the next onReqMore asks for the
                            // same page again. For example, if page 3 fails, pageIndex returns to
                            // 2, and the next scroll requests 3.
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * Sends the class id and the student's id. On failure the row stays and the server's message
     * is shown.
     */
    private void addStudent(final StudentBean student) {
        showDialog();
        HttpHelper.getInstance().post(ServiceHelper.getInstance().getService(this, SettingService.class).addStudent(mClassId, student.getId()),
                new HttpCallback<BaseBean>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                        disMissDialog();
                        NToast.shortToast(AllStudentActivity.this, data.getMessage());
                        // The row is removed by object, not by position, so a list that changed
                        // meanwhile still loses the right student.
                        mAdapter.removeItem(student);
                        // The class list (ClassManageActivity) shows the new count.
                        EventBus.getDefault().post(new HomeWorkRefreshEvent());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        disMissDialog();
                        NToast.shortToast(AllStudentActivity.this, message);
                    }
                });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getStudents();
    }

    @Override
    public void onReqMore() {
        // Incremented before the request; onFailure undoes it.
        pageIndex++;
        getStudents();
    }

    /**
     * Each row shows the student's real name and avatar in the item_contact layout.
     */
    private class AllStudentAdapter extends SimpleAdapter<StudentBean> {

        public AllStudentAdapter(Context context, List<StudentBean> datas) {
            super(context, R.layout.item_contact, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, StudentBean item) {
            holder.getTextView(R.id.contact_name).setText(item.getRealname());
            // A failed avatar load shows the placeholder image.
            Glide.with(AllStudentActivity.this).load(item.getAvatarUrl()).error(R.drawable.head_place_holder)
                    .into((CircleImageView) holder.getView(R.id.civ_item_contact_avatar));
        }
    }
}
