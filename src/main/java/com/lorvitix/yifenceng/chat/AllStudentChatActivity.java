/*
 * Loads the students of the user's school and lists each one with a name and avatar; tapping a row
 * opens a RongIM private chat with that student. The school id comes from UserPrefUtils, and the
 * request goes through ServiceHelper and HttpHelper. The parsed StudentManageListBean is passed to
 * showData, which builds the adapter or adds to it. Pull-to-refresh repeats the first-page
 * request, and the isRefresh and isLoadMore flags tell dismissProgress which YiMathView indicator
 * to close when a response or failure arrives. Back clicks and clicks on the all-students row go
 * to separate listener classes that hold this activity.
 */
package com.lorvitix.yifenceng.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.model.StudentChatOrderModel;
import com.lorvitix.yifenceng.model.StudentContactModel;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentBean;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentManageListBean;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;
import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AllStudentChatActivity extends BaseActivity implements YiMathRecyclerView.LoadingListener {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    int lastVisibleItem;
    private int pageIndex = 1;
    private int pageSize = 10;
    boolean isNone = false;
    private int mClassId;
    private String mId;
    private StudentManageAdapter mStudentManageAdapter;
    @BindView(R.id.ll_student_all)
    LinearLayout mLlStudentAll;
    private List<StudentContactModel> mStudentOrderModels;

    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_all;
    }

    @Override
    public void initView() {

        yimathView.hideFootLoading();
        // Registers this activity as the YiMathView loading listener, so pull-to-refresh reaches
        // onRefresh.
        yimathView.setRefreshListener(this);
    }


    @Override
    public void initTitle() {
        mId = UserPrefUtils.getSCHOOLID();
        // Defaults to 0 when the launching intent has no classid extra.
        mClassId =getIntent().getIntExtra("classid",0) ;
        // dismissProgress closes this dialog on both success and failure of the request below.
        showDialog();
        // The first load asks for page 1 with 20 rows, not the pageSize field's 10. isRefresh is
        // still false, so only the dialog is dismissed afterward.
        getAllStudents(true, mId, 1, 20);
        toolbar.setLeftOnClickListener(new BackClickListener(this));

    }

    @Override
    public void initListener() {
        // The row starts hidden, but it still gets a click listener that opens
        // ClassManageActivity.
        mLlStudentAll.setVisibility(View.GONE);
        mLlStudentAll.setOnClickListener(new ClassManageClickListener(this));
        mStudentOrderModels = new ArrayList<>();

    }

    @Override
    protected String eventCollect() {
        return "27";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    private void getAllStudents(final boolean isrefresh, String id, int pageIndex, int pageSize) {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, SettingService.class).getAllClassStudents(id, pageIndex, pageSize);
        HttpHelper.getInstance().post(call, new HttpCallback<StudentManageListBean>(this) {
            @Override
            public void onFailure(int code, String msg) {
                // Indicators stop before the toast, so the list does not keep spinning after a
                // failed request.
                dismissProgress();
                Toast.makeText(AllStudentChatActivity.this, "网络错误", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSuccess(Response<ResponseBody> response, StudentManageListBean data) {
                // Indicators close before the payload is checked, so they stop whatever the result
                // turns out to be.
                dismissProgress();
                try {
                // A list that is present but empty still passes and reaches showData, which then
                // switches to the empty view.
                if (data.getCode() == 0 && data.getData() != null && data.getData().getList() != null) {
                    showData(data.getData().getList());
                }else {
                    Toast.makeText(AllStudentChatActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
                }catch (Exception e){
                    // Any exception thrown while checking or showing the data ends in the same
                    // network-error toast instead of propagating.
                    Toast.makeText(AllStudentChatActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void showProgress() {

    }


    /**
     * Only indicators whose flags are set get closed, and those flags are then cleared, so a later
     * plain load cannot end an animation that never started. The blocking dialog is dismissed
     * every time.
     */
    private void dismissProgress() {
        if (isLoadMore) {
            yimathView.getMoreOver();
            isLoadMore = false;
        }
        if (isRefresh) {
            yimathView.refreshOver();
            isRefresh = false;
        }
        disMissDialog();
    }


    public void showFailed(String errorMsg) {
        // On page 1 a failure leaves nothing to show, so the empty state replaces the list; on
        // later pages the footer reports no more data instead.
        if (pageIndex == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }

    }

    @Override
    public void onReqMore() {


    }

    @Override
    public void onRefresh() {
        // The flag lets dismissProgress stop the refresh header when the response arrives.
        // Resetting pageIndex to 1 makes showData rebuild the adapter instead of appending.
        isRefresh = true;
        pageIndex = 1;
        getAllStudents(true, mId, pageIndex, 20);

    }



    public static enum ITEM_TYPE {
        ITEM_TYPE_CHARACTER,
        ITEM_TYPE_CONTACT
    }


    private void showData(List<StudentBean> list) {
        // Page 1 replaces the adapter with a fresh one over list, dropping any earlier rows; other
        // pages add to the existing adapter through addData.
        if (pageIndex == 1) {
            yimathView.showSuccess();
            mStudentManageAdapter = new StudentManageAdapter(this,list);
            yimathView.setAdapter(new LinearLayoutManager(this),mStudentManageAdapter);
            mStudentManageAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    EventCollectHelper.appendEvent("C77");
                    // When RongIM.getInstance() returns null the tap does nothing more. The uid
                    // and realname are read from the adapter's current data at the tapped
                    // position.
                    if (RongIM.getInstance() != null)
                        RongIM.getInstance().startPrivateChat(AllStudentChatActivity.this, mStudentManageAdapter.getDatas().get(position).getUid(), mStudentManageAdapter.getDatas().get(position).getRealname());

                }
            });
        } else {
            yimathView.showSuccess();
            mStudentManageAdapter.addData(list);
        }



        if (pageIndex == 1) {
            // showSuccess has already run, so an empty first page switches the view to the empty
            // state afterward.
            if (list == null || list.size() <= 0) {
                yimathView.showEmpty();
            }
        }


    }

    /**
     * Binds each StudentBean to the item_contact layout; the click handler indexes into the data
     * list it inherits.
     */
    public class StudentManageAdapter extends SimpleAdapter<StudentBean> {

        ArrayList<StudentChatOrderModel> mMStudentOrderModelses;
        private List<String> characterList;
        private List<StudentContactModel> resultList;

        public StudentManageAdapter(Context contexts, List<StudentBean> datas) {
            super(contexts, R.layout.item_contact, datas);
        }



        @Override
        protected void convert(BaseViewHolder viewHoder, StudentBean item) {
            // Concatenating with an empty string turns a null realname into the text "null"
            // instead of throwing.
            viewHoder.getTextView(R.id.contact_name).setText(""+item.getRealname());
            // Glide loads the avatar URL into the circular view and falls back to
            // head_place_holder when loading fails.
            Glide.with(AllStudentChatActivity.this)
                    .load(item.getAvatarUrl())
                    .error(R.drawable.head_place_holder)
                    .into((CircleImageView) viewHoder.getView(R.id.civ_item_contact_avatar));

        }
    }


}
