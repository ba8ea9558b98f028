/*
 * Shows a class's students in a paged, pull-to-refresh list and lets the user change a student's
 * level or remove the student, each change going to the server through SettingService and
 * HttpHelper. The class id arrives in the launching intent, and getStudents fills
 * mStudentModelList for StudentManageAdapter: page 1 replaces the list, and later pages are
 * appended when scrolling stops on the last row. A row tap, or the cancel button of the long-press
 * dialog, stores the row's uid in mstudentUId, which updateStudentLevel sends with the level
 * picked from mLvStudentManageType. Every successful change reloads page 1.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.model.RangeModel;
import com.lorvitix.yifenceng.model.StudentModel;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.setting.manage.AllStudentActivity;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.BottomGradePopWindow;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.HHPopWindow;
import com.lorvitix.yifenceng.view.LoadDialog;
import com.lorvitix.yifenceng.view.QQPopDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Response;

public class AnalyzeStudentManageActivity extends BaseActivity {

    /**
     * Set once by the static initializer when the class loads, so it is ready before the first
     * onResume builds a join point from it.
     */
    private static JoinPoint.StaticPart onResumeStaticPart;

    @BindView(R.id.iv_titlebar_back)
    ImageView mIvTitlebarBack;
    @BindView(R.id.tv_titlebar_back)
    TextView mTvTitlebarBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.iv_titlebar_right)
    ImageView mIvTitlebarRight;
    @BindView(R.id.tv_titlebar_right)
    TextView mTvTitlebarRight;
    @BindView(R.id.iv_student_manage_count)
    ImageView mIvStudentManageCount;
    @BindView(R.id.tv_student_manage_count)
    TextView mTvStudentManageCount;
    @BindView(R.id.sw_student_manage)
    SwipeRefreshLayout mSwStudentManage;
    @BindView(R.id.rv_student_manage)
    RecyclerView mRvStudentManage;
    @BindView(R.id.tv_student_manage_ok)
    TextView mTvStudentManageOk;
    @BindView(R.id.tv_student_manage_cancel)
    TextView mTvStudentManageCancel;
    @BindView(R.id.ll_student_manage_type)
    LinearLayout mLlStudentManageType;
    @BindView(R.id.lv_student_manage_type)
    ListView mLvStudentManageType;
    /**
     * Rows rendered by StudentManageAdapter; created in initView and afterwards cleared or
     * extended only inside getStudents' success callback.
     */
    private List<StudentModel> mStudentModelList;
    private StudentManageAdapter mStudentManageAdapter;
    private BankTypeAdapter mBankTypeAdapter;
    private HHPopWindow mHhPopWindow;
    /**
     * Page last loaded successfully; the bottom-of-list loader asks for the next one, and the first
     * load asks for page 1 directly.
     */
    private int pageIndex=1;
    private LinearLayoutManager mLayoutManager;
    /**
     * Adapter position of the last visible row, refreshed on every scroll event and compared with
     * the last index when scrolling stops.
     */
    int lastVisibleItem;
    /**
     * True once the loaded pages cover the server's totalCount, which stops the bottom-of-list
     * loader; every successful getStudents sets it again.
     */
    boolean isNone = false;
    /**
     * Uid of the student the next level update applies to; null until a row has been tapped or
     * long-pressed and its dialog cancelled.
     */
    public String mstudentUId;
    private List<String> popupMenuItemList = new ArrayList<>();
    /**
     * Level choices shown in mLvStudentManageType; filled by getClassLevel and read by both
     * BankTypeAdapter and the list's item-click handler.
     */
    private List<RangeModel> mRangeModels = new ArrayList<>();
    /**
     * Raw intent extra, sent as-is when listing and removing students and passed on to
     * AllStudentActivity; mId below holds its integer form for level updates.
     */
    public String mClassId;
    public int mId;

    static {
        initStaticParts();
    }

    // Join point metadata for the event-collection aspect
    private static void initStaticParts() {
        Factory factory = new Factory("AnalyzeStudentManageActivity.java", AnalyzeStudentManageActivity.class);
        onResumeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume",
                "com.lorvitix.yifenceng.analyze.activity.AnalyzeStudentManageActivity", "", "", "", "void"), 130);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtra runs before the views are built; when it calls finish() onCreate still goes on
        // to initContent, because finish only schedules the close.
        getExtra();
        initContent();
    }

    /**
     * Accepts only the expected action with an extra_class_id that parses as an int; anything else
     * is logged and finishes the activity. A missing extra gives null, which Integer.parseInt
     * rejects with NumberFormatException, so it takes the same path as a non-numeric id.
     */
    public void getExtra() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if(TextUtils.equals("action_from_class_info_update_activity",action)) {
            mClassId = intent.getStringExtra("extra_class_id");
            try {
                mId = Integer.parseInt(mClassId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                LogUtils.e(TAG,"缺少必要参数,转换异常");
                finish();
            }
        } else {
            LogUtils.e(TAG,"缺少必要参数");
            finish();
        }
    }

    @OnClick(value = {R.id.iv_titlebar_back, R.id.tv_titlebar_back, R.id.tv_titlebar_right, R.id.iv_titlebar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_back:
                finish();
                break;
            case R.id.tv_titlebar_back:
                finish();
                break;
            case R.id.tv_titlebar_right:
            case R.id.iv_titlebar_right:
                // Both right-side controls open AllStudentActivity for the same class, passing the
                // raw class id string and a fixed action.
                Intent intent = new Intent(this, AllStudentActivity.class);
                intent.putExtra("extra_class_id",mClassId);
                intent.setAction("ACTION_FROM_ANALYZE_STUDENT_MANAGE_ACTIVITY");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume(){
        // The join point is built before the body and logged in finally, so the aspect records the
        // call even when the body throws.
        JoinPoint point = Factory.makeJP(onResumeStaticPart, this, this);
        try {
            super.onResume();
            // Every resume asks for page 1 as a refresh, so coming back to this screen replaces
            // the list with a fresh server copy.
            getStudents(true,""+mId,1,20);

            // A new level adapter and item listener are set on each resume; the adapter reads
            // mRangeModels directly, so it shows whatever getClassLevel stored last.
            mBankTypeAdapter=new BankTypeAdapter();

            mLvStudentManageType.setAdapter(mBankTypeAdapter);

            mLvStudentManageType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes mRangeModels, the same list BankTypeAdapter renders;
                    // the panel is hidden at once, before the server answers the update.
                    updateStudentLevel(mRangeModels.get(position).getLevel());
                    mLlStudentManageType.setVisibility(View.GONE);
                }
            });
        } finally {
            EventAspect.aspectOf().log(point);
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mTvTitlebarTitle.setText("学生管理");
        mTvTitlebarRight.setVisibility(View.VISIBLE);
        mTvTitlebarRight.setText("添加");
        mStudentModelList = new ArrayList<>();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_student_manage;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initListener() {
        mSwStudentManage.setColorSchemeResources(R.color.colorTitleBg);
        // A pull asks for page 1 with isRefresh true, which clears the rows only once the reply
        // succeeds; the spinner is stopped straight away instead of when the reply arrives.
        SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getStudents(true,""+mId,1,20);
                mSwStudentManage.setRefreshing(false);
            }
        };
        mSwStudentManage.setOnRefreshListener(mOnRefreshListener);

        mStudentManageAdapter = new StudentManageAdapter();
        mLayoutManager = new LinearLayoutManager(this);
        mRvStudentManage.setLayoutManager(mLayoutManager);
        mRvStudentManage.setAdapter(mStudentManageAdapter);


        mStudentManageAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, StudentModel data) {
                // The StudentModel here is the item view's tag, handed over through the adapter's
                // click path.
                mstudentUId=data.getUid();
                new BottomGradePopWindow(AnalyzeStudentManageActivity.this,mTvStudentManageCancel);
            }
        });

        mStudentManageAdapter.setOnLongItemClickListener(new OnRecyclerViewLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, final int position, final StudentModel data) {

                // The dialog's OK button removes the student from the class; its cancel button
                // instead opens the same grade picker a plain tap opens.
                final QQPopDialog dialog = new QQPopDialog(AnalyzeStudentManageActivity.this);
                dialog.setTitle("提示");
                dialog.setContent("修改等级");
                dialog.setOK("移除学生");
                dialog.setCancel("取消");
                dialog.setOKListener(new QQPopDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        deleteStudent(data.getUid());
                    }
                });
                dialog.setCancelListener(new QQPopDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        // The uid comes from the tag bound to the pressed row.
                        mstudentUId=data.getUid();
                        new BottomGradePopWindow(AnalyzeStudentManageActivity.this,mTvStudentManageCancel);
                    }
                });
                dialog.show();
            }
        });


        // onScrolled keeps lastVisibleItem current, and when scrolling stops on the last row a
        // non-refresh request for pageIndex + 1 appends rows. Example: 20 per page and 35
        // students; page 1 leaves isNone false (20 < 35), so stopping on row 19 asks for page 2,
        // whose reply sets isNone (40 >= 35) and ends paging.
        mRvStudentManage.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // 当不滚动时
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 判断是否滚动到底部
                        if (lastVisibleItem == mStudentManageAdapter.getItemCount() - 1) {
                            if(!isNone){
                                getStudents(false,""+mId,pageIndex + 1,20);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected String eventCollect() {
        return null;
    }

    @Override
    protected void initContent() {
        // initView must run first: initListener dereferences the bound views and builds the
        // adapter over mStudentModelList, which initView creates.
        initView();
        initListener();
    }

    /**
     * 修改学生的等级
     */
    private void updateStudentLevel(int level) {
        // Sends mId, the uid held in mstudentUId and the chosen level; mstudentUId must have been
        // set by a row tap or the long-press dialog, or null goes out.
        showDialog(this, "");
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(this, SettingService.class).updateStudentLevel(mId,mstudentUId,level);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int errorType, String errorMsg) {
                disMissDialog();
                Toast.makeText(AnalyzeStudentManageActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, String o) {
                disMissDialog();
                String json = o;
                // The reply is JSON with an integer code and, when it is not 0, a message; code 0
                // reloads page 1 so the row's level icon updates, other codes toast the message,
                // and a body that fails to parse or lacks those keys shows the network-error
                // toast.
                try {
                    JsonObject jsonObject = new JsonParser()
                            .parse(json).getAsJsonObject();
                    int status = jsonObject.get("code")
                            .getAsInt();

                    if (status == 0) {
                        getStudents(true, "" + mId, 1, 20);

                    } else {
                        Toast.makeText(
                                AnalyzeStudentManageActivity.this,
                                jsonObject.get("message")
                                        .getAsString(), Toast.LENGTH_SHORT)
                                .show();
                    }

                } catch (Exception e) {
                    Toast.makeText(AnalyzeStudentManageActivity.this, "网络错误",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Removes the given uid from the class named by mClassId and, on code 0, reloads page 1 so the
     * row disappears; other replies are handled as in updateStudentLevel.
     */
    private void deleteStudent(String uids) {
        LoadDialog.show(this);
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(this, SettingService.class).deleteClass(mClassId, uids);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int errorType, String errorMsg) {
                LoadDialog.dismiss(AnalyzeStudentManageActivity.this);
                Toast.makeText(AnalyzeStudentManageActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, String o) {
                LoadDialog.dismiss(AnalyzeStudentManageActivity.this);
                String json = o;
                try {
                    JsonObject jsonObject = new JsonParser()
                            .parse(json).getAsJsonObject();
                    int code = jsonObject.get("code")
                            .getAsInt();

                    if( code == 0){
                        getStudents(true,""+mId,1,20);

                    } else {
                        Toast.makeText(
                                AnalyzeStudentManageActivity.this,
                                jsonObject.get("message")
                                        .getAsString(), Toast.LENGTH_SHORT)
                                .show();
                    }

                } catch (Exception e) {
                    Toast.makeText(AnalyzeStudentManageActivity.this, "网络错误",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }




    /**
     * Replaces mRangeModels with the server's level choices and shows the picker panel only when
     * at least one arrives; an empty data array clears the choices and leaves the panel's
     * visibility as it was.
     */
    private void getClassLevel() {
        LoadDialog.show(this);
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(this, SettingService.class)
                .getClassLevel("");
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int errorType, String errorMsg) {
                LoadDialog.dismiss(AnalyzeStudentManageActivity.this);
                Toast.makeText(AnalyzeStudentManageActivity.this, "网络错误", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSuccess(Response<ResponseBody> response, String o) {
                LoadDialog.dismiss(AnalyzeStudentManageActivity.this);
                String json = o;
                try {

                    JsonObject jsonObject = new JsonParser()
                            .parse(json).getAsJsonObject();
                    int status = jsonObject.get("code")
                            .getAsInt();

                    if( status == 0){
                        mRangeModels.clear();
                        JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                        if (jsonArray.size()>0)
                        {
                            for(int i = 0 ;i<jsonArray.size();i++)
                            {
                                Gson gson = new Gson();
                                RangeModel rangeModel = gson.fromJson(jsonArray.get(i), RangeModel.class);
                                mRangeModels.add(rangeModel);
                            }
                            mLlStudentManageType.setVisibility(View.VISIBLE);
                        }

                        mBankTypeAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(
                                AnalyzeStudentManageActivity.this,
                                jsonObject.get("message")
                                        .getAsString(), Toast.LENGTH_SHORT)
                                .show();
                    }

                } catch (Exception e) {
                    Toast.makeText(AnalyzeStudentManageActivity.this, "网络错误",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }











    /**
     * Lists the text of each RangeModel in mRangeModels, with each position as its item id; a new
     * row view is inflated on every getView call.
     */
    public class BankTypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mRangeModels.size();
        }

        @Override
        public String getItem(int position) {
            return mRangeModels.get(position).getText();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = UIUtils.inflate(R.layout.list_item_bank_type);
            TextView tvBankType = (TextView) view.findViewById(R.id.tv_list_item_bank_type);
            tvBankType.setText(mRangeModels.get(position).getText());
            return view;
        }
    }













    /**
     * Fetches one page for the class and, on code 0, records it in pageIndex, shows
     * data.totalCount in the header, and either clears the rows first (isRefresh) or appends
     * data.list after them. Clearing waits for a good reply, so a failed refresh keeps the old
     * rows on screen.
     */
    public void getStudents(boolean isRefresh, String classId, int page, int pagesize) {
        showDialog(this, "");
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(this, SettingService.class).getStudents(mClassId,page,pagesize);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int errorType, String errorMsg) {
                disMissDialog();
                Toast.makeText(AnalyzeStudentManageActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, String o) {
                disMissDialog();
                String json = o;
                try {
                    LogUtils.e(getClass().getSimpleName(), "json = " + json);
                    JsonObject jsonObject = new JsonParser()
                            .parse(json).getAsJsonObject();


                    int status = jsonObject.get("code").getAsInt();
                    if( status == 0){
                        int totalCount = jsonObject.get("data").getAsJsonObject().get("totalCount").getAsInt();
                        pageIndex = page;
                        // Example: page 1 of 20 with totalCount 20 gives 20 >= 20, so isNone is
                        // true and the bottom loader asks for nothing more; with totalCount 21 it
                        // stays false.
                        isNone = page * pagesize >= totalCount;
                        mTvStudentManageCount.setText("学生(" + totalCount + ")");

                        if (isRefresh) {
                            mStudentModelList.clear();
                        }
                        JsonArray jsonArray = jsonObject.get("data").getAsJsonObject().get("list").getAsJsonArray();
                        if (jsonArray.size()>0)
                        {
                            for(int i = 0 ;i<jsonArray.size();i++)
                            {
                                Gson gson = new Gson();
                                StudentModel studentModel = gson.fromJson(jsonArray.get(i), StudentModel.class);
                                mStudentModelList.add(studentModel);
                            }

                        }
                        mStudentManageAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(
                                AnalyzeStudentManageActivity.this,
                                jsonObject.get("message")
                                        .getAsString(), Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (Exception e) {
                    Toast.makeText(AnalyzeStudentManageActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //define interface
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the tapped row's view and the StudentModel stored as its tag.
         */
        void onItemClick(View view, StudentModel data);
    }

    public interface OnRecyclerViewLongItemClickListener {
        /**
         * Receives the long-pressed row's view, its adapter position at press time and its tagged
         * StudentModel.
         */
        void onLongItemClick(View view, int position, StudentModel data);
    }

    /**
     * Renders mStudentModelList rows; taps go through the event aspect before reaching
     * mOnItemClickListener, while long presses are wired per holder in MyViewHolder. Each bind
     * stores the row's StudentModel as the item view's tag, which both click paths read back.
     */
    public class StudentManageAdapter extends RecyclerView.Adapter<StudentManageAdapter.MyViewHolder> implements View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart = null;

        static {
            initStaticParts();
        }

        // Join point metadata for the click-event aspect
        private static void initStaticParts() {
            Factory factory = new Factory("AnalyzeStudentManageActivity.java", StudentManageAdapter.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.lorvitix.yifenceng.analyze.activity.AnalyzeStudentManageActivity$StudentManageAdapter",
                    "android.view.View", "v", "", "void"), 559);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The adapter handles taps for every row, so the tapped row is identified by its tag,
            // not by a captured position.
            View itemView = UIUtils.inflate(R.layout.list_item_student_manage_analyze);
            itemView.setOnClickListener(this);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.mTvListItemStudentManageName.setText(mStudentModelList.get(position).getRealname());
            // An empty avatar URL falls back to the launcher icon; a failed load from either
            // source shows the head placeholder.
            if (!TextUtils.isEmpty(mStudentModelList.get(position).getAvatar_url()))
                Glide.with(AnalyzeStudentManageActivity.this)
                        .load(mStudentModelList.get(position).getAvatar_url())
                        .error(R.drawable.head_place_holder)
                        .into(holder.mCivListItemStudentManageAvatar);
            else
                Glide.with(AnalyzeStudentManageActivity.this).load(R.mipmap.ic_launcher)
                        .error(R.drawable.head_place_holder)
                        .into(holder.mCivListItemStudentManageAvatar);


            //判断level的值，分别设置对应的图标
            int levelTemp = mStudentModelList.get(position).getLevel();

            int resIdTemp = 0;

            // Levels 1, 2 and 3 each map to their own icon; any other level passes 0 to
            // setImageResource.
            if (levelTemp == 1) {
                resIdTemp = R.drawable.azu;
            } else if (levelTemp == 2) {
                resIdTemp = R.drawable.bzu;
            } else if (levelTemp == 3) {
                resIdTemp = R.drawable.czu;
            }
            holder.mIvListItemStudentManageCount.setImageResource(resIdTemp);

            // Reset on every bind because holders are recycled; a stale tag would make a tap
            // report the student previously shown in that row.
            holder.itemView.setTag(mStudentModelList.get(position));
        }

        @Override
        public int getItemCount() {
            return mStudentModelList.size();
        }

        private OnRecyclerViewItemClickListener mOnItemClickListener = null;
        public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;
        private GestureDetector mGestureDetector;

        /**
         * Casts the clicked view's tag to StudentModel and hands it to the item-click listener,
         * doing nothing when no listener is set.
         */
        static final void onClickBody(StudentManageAdapter adapter, View v, JoinPoint point) {
            if (adapter.mOnItemClickListener != null) {
                adapter.mOnItemClickListener.onItemClick(v, (StudentModel) v.getTag());
            }
        }

        @Override
        public void onClick(final View v) {
            try {
                // The closure holds this adapter, the view and the join point, and passes them to
                // onClickBody when run.
                JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
                EventAspect aspect = EventAspect.aspectOf();
                Object[] state = {this, v, point};
                aspect.logClickEvent(new StudentManageAdapterClickClosure(state)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // rethrow itself throws, so the throw keyword only satisfies the compiler; the
                // original throwable, checked or not, leaves onClick unwrapped.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }


        /**
         * Only one listener is kept; a later call replaces the earlier one, and null turns taps
         * into no-ops.
         */
        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
            this.mOnLongItemClickListener = listener;
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.civ_list_item_student_manage_avatar)
            CircleImageView mCivListItemStudentManageAvatar;
            @BindView(R.id.tv_list_item_student_manage_name)
            TextView mTvListItemStudentManageName;
            @BindView(R.id.iv_list_item_student_manage_count)
            ImageView mIvListItemStudentManageCount;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Attached once per holder and reading position and tag at press time, so it stays
                // right after the holder is rebound to another row.
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mOnLongItemClickListener != null) {
                            // getAdapterPosition can be NO_POSITION (-1) while the holder is being
                            // removed; the StudentModel still comes from the tag.
                            mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition(), (StudentModel) v.getTag());
                        }
                        // Returning true consumes the long press, so the tap listener does not
                        // fire for it as well.
                        return true;
                    }
                });
            }
        }
    }


}
