/*
 * Fetches a paged contact list through SettingService.getMyClasses, parses it as LinkmanInfo and
 * shows each teacher's name in a list. Tapping a row opens a RongIM private chat with that teacher
 * and closes the screen. Pull-to-refresh and load-more callbacks change the shared currentPage,
 * isRefresh and isLoadMore fields and then call getAllTeachers. The response handler reads those
 * fields to choose between building a new adapter and appending rows. The same fields decide which
 * loading indicator to end.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.chat.rongmessage.bean.LinkmanInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @Describe: 我的所有老师
 */
public class AllMyTeacherActivity extends BaseActivity implements YiMathRecyclerView.LoadingListener{

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;

    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    @BindView(R.id.ll_student_all)
    LinearLayout mLlStudentAll;

    /**
     * Built from the first page, or from any page when still null. Later pages append into it
     * instead of replacing it.
     */
    private TeacherManageAdapter mStudentManageAdapter;

    /**
     * One-based page index sent with each request. On failure, showFail also reads it to choose
     * between the empty view (page 1) and the no-more footer.
     */
    private int currentPage = 1;

    private int pageSize = 10;

    /**
     * Set by onRefresh and cleared in dismissProgress, so refreshOver fires once per refresh.
     */
    private boolean isRefresh = false;

    private boolean isLoadMore = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_all;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        toolbar.setTitle ("我的联系人");
        // The dialog opened here is closed in both the success and failure callbacks of the first
        // request.
        showDialog ();
        getAllTeachers ();
        toolbar.setLeftOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                finish ();
            }
        });
    }

    @Override
    public void initListener() {
        yimathView.setRefreshListener (this);
        yimathView.hideFootLoading ();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the success handler build a fresh adapter, replacing the old
        // rows instead of appending to them.
        currentPage = 1;
        isRefresh = true;
        getAllTeachers ();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // Incremented before the request, so with pageSize 10 the second call asks for page 2,
        // which is items 11 to 20.
        currentPage ++;
        getAllTeachers ();
    }

    /**
     * Example: a failure on page 1 shows the empty state; a failure on page 3 keeps the rows
     * already loaded and marks the list as having no more.
     */
    private void showFail(String msg){
        dismissProgress ();
        if (currentPage==1){
            yimathView.showEmpty ();
        }else {
            yimathView.setNoMore ();
        }
    }

    /**
     * Ends whichever list indicator is active and resets its flag, so a later response does not
     * end an indicator that was never started.
     */
    private void dismissProgress(){
        disMissDialog ();
        if (isLoadMore){
            yimathView.getMoreOver ();
            isLoadMore=false;
        }
        if (isRefresh){
            yimathView.refreshOver ();
            isRefresh=false;
        }
    }

    private void getAllTeachers(){
        // currentPage and pageSize are read at call time, so the listener must update them before
        // calling this method.
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(this, SettingService.class).getMyClasses (currentPage,pageSize);
        HttpHelper.getInstance().post(call, new HttpCallback<LinkmanInfo>(this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
                showFail(message);
            }
            @Override
            public void onSuccess(Response<ResponseBody> response, LinkmanInfo linkmanInfo) {
                disMissDialog ();
                try {
                    // Only code 0 counts as success; any other code takes the same path as a
                    // network failure.
                    if (linkmanInfo.getCode () == 0){
                        List<LinkmanInfo.DataBean.ListBean> data=new ArrayList<> ();
                        dismissProgress ();
                        yimathView.showSuccess ();
                        // Appends only past page 1 with an existing adapter. A refresh, where
                        // currentPage is 1, falls through and installs a new adapter.
                        if (currentPage > 1 && mStudentManageAdapter != null){
                            mStudentManageAdapter.addData (linkmanInfo.getData ().getList ());
                            return;
                        }
                        mStudentManageAdapter = new TeacherManageAdapter (AllMyTeacherActivity.this, linkmanInfo.getData ().getList ());
                        yimathView.setAdapter (new LinearLayoutManager (AllMyTeacherActivity.this),mStudentManageAdapter);
                        mStudentManageAdapter.setOnItemClickListener (new BaseAdapter.OnItemClickListener () {
                            @Override
                            public void onItemClick(View view, int position) {
                                if (RongIM.getInstance () != null) {
                                    // The teacher id is turned into a string to serve as the chat
                                    // target id, and the teacher name is used as the chat title.
                                    // The screen closes only when a RongIM instance exists.
                                    RongIM.getInstance ().startPrivateChat (AllMyTeacherActivity.this, ""+mStudentManageAdapter.getItem (position).getClassTeacherId (), mStudentManageAdapter.getItem (position).getClassTeacherCn ());
                                    finish();
                                }
                            }
                        });
                    }else {
                        showFail ("");
                    }
                } catch (Exception e) {
                    showFail ("");
                }
            }
        });
    }

    /**
     * Binds each LinkmanInfo list item to the item_contact layout and fills only the contact name
     * text.
     */
    private class TeacherManageAdapter extends SimpleAdapter<LinkmanInfo.DataBean.ListBean> {

        public TeacherManageAdapter(Context context, List<LinkmanInfo.DataBean.ListBean> datas) {
            super(context, R.layout.item_contact, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, LinkmanInfo.DataBean.ListBean item) {
            holder.getTextView(R.id.contact_name).setText(item.getClassTeacherCn());
        }
    }

}
