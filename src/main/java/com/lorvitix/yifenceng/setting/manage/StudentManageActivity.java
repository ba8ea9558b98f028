/*
 * Shows the students of one class in a paged, pull-to-refresh list and lets the user open, remove
 * or re-level a student. onCreate binds the views and wires the listeners. Each onResume, refresh,
 * removal or level change reloads page 1 through getStudents, while scrolling to the last row
 * appends the next page of 20. getStudents, deleteStudent and updateStudentLevel share one
 * pattern: show a progress dialog, post the call, hide the dialog, then treat a JSON code of 0 as
 * success and toast the message otherwise. The adapters read the activity's lists directly, and
 * onResume and row taps pass through EventAspect for logging.
 */
package com.lorvitix.yifenceng.setting.manage;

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
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.BottomGradePopWindowStu;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.HHPopWindow;
import com.lorvitix.yifenceng.view.QQPopDialog;
import com.lorvitix.yifenceng.view.UpdateDialog;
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

/**
 * Screen-level state lives here and the inner adapters read it directly, so the lists must exist
 * before those adapters are asked for items.
 */
public class StudentManageActivity extends BaseActivity {
    @BindView(R.id.tv_student_manage_cancel)
    TextView mTvStudentManageCancel;
    @BindView(R.id.tv_student_manage_ok)
    TextView mTvStudentManageOk;
    @BindView(R.id.lv_student_manage_type)
    ListView mLvStudentManageType;
    @BindView(R.id.ll_student_manage_type)
    LinearLayout mLlStudentManageType;
    @BindView(R.id.iv_student_manage_count)
    ImageView mIvStudentManageCount;
    @BindView(R.id.tv_student_manage_count)
    TextView mTvStudentManageCount;
    @BindView(R.id.rv_student_manage)
    RecyclerView mRvStudentManage;
    @BindView(R.id.sw_student_manage)
    SwipeRefreshLayout mSwStudentManage;
    private StudentManageAdapter mStudentManageAdapter;

    @BindView(R.id.iv_titlebar_back)
    ImageView mIvTitlebarBack;
    @BindView(R.id.tv_titlebar_back)
    TextView mTvTitlebarBack;

    /**
     * Page most recently requested; the scroll listener increments it before loading more, and a
     * successful refresh sets it back to 1.
     */
    private int pageIndex=1;//默认第一页
    private LinearLayoutManager mLayoutManager;
    /**
     * Index of the last row on screen, updated on every scroll callback and compared with the last
     * adapter position when scrolling stops.
     */
    int lastVisibleItem;
    /**
     * Further pages are loaded only while this is false.
     */
    boolean isNone=false;

    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.tv_titlebar_right)
    TextView mTvTitlebarRight;
    @BindView(R.id.iv_titlebar_right)
    ImageView mIvTitlebarRight;

    /**
     * Class id from the launching intent, or -1 when the extra is missing; the list and delete
     * calls send it as a string, the level update as an int.
     */
    public int mId;
    /**
     * Rows shown by StudentManageAdapter; dialog positions and the scroll check index into this
     * same list, and after creation it changes only inside getStudents.
     */
    private List<StudentModel> mStudentModelList;
    private HHPopWindow mHhPopWindow;
    private BankTypeAdapter mBankTypeAdapter;

    private List<String> popupMenuItemList =new ArrayList<>();
    /**
     * Backs BankTypeAdapter; a tap on row i sends the level of the entry at the same index i.
     */
    private List<RangeModel> mRangeModels = new ArrayList<>();
    /**
     * Uid of the student whose level is being changed, stored from the long-press dialog and read
     * later by updateStudentLevel.
     */
    public String mstudentUId;

    // Join points reported to EventAspect
    private static JoinPoint.StaticPart onResumePoint;
    private static JoinPoint.StaticPart adapterOnClickPoint;

    static {
        // Runs once when the class loads, so the static join-point descriptors exist before any
        // onResume or row click builds a join point from them.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StudentManageActivity.java", StudentManageActivity.class);
        onResumePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.lorvitix.yifenceng.setting.manage.StudentManageActivity", "",
                "", "", "void"), 234);
        Factory adapterFactory = new Factory("StudentManageActivity.java", StudentManageAdapter.class);
        adapterOnClickPoint = adapterFactory.makeSJP("method-execution",
                adapterFactory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.setting.manage.StudentManageActivity$StudentManageAdapter", "android.view.View",
                "v", "", "void"), 497);
    }

    @Override
    public void initView() {
        // Fills this activity's @BindView fields; every later use of those views depends on this
        // running first.
        ButterKnife.bind(this);
        mTvTitlebarTitle.setText("学生管理");
        mTvTitlebarRight.setVisibility(View.VISIBLE);
        mTvTitlebarRight.setText("添加");

        mId = getIntent().getIntExtra("id", -1);
        // Created here, before initListener builds the adapter whose getItemCount reads it.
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
        /*下拉刷新*/
        mSwStudentManage.setColorSchemeResources(R.color.colorTitleBg);
        // Pull-to-refresh reloads page 1 with isrefresh true so the list is replaced; the spinner
        // is cleared as soon as the request is posted, and the progress dialog covers the wait.
        mSwStudentManage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getStudents(true, mId + "", 1, 20);
                mSwStudentManage.setRefreshing(false);
            }
        });

        mStudentManageAdapter = new StudentManageAdapter();
        mLayoutManager = new LinearLayoutManager(this);
        mRvStudentManage.setLayoutManager(mLayoutManager);
        mRvStudentManage.setAdapter(mStudentManageAdapter);

        // A plain tap opens the student's profile, passing the tapped StudentModel, taken from the
        // row tag, under the "class" extra.
        mStudentManageAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, StudentModel data) {
                Intent intent = new Intent(StudentManageActivity.this, StudentProfileActivity.class);
                intent.putExtra("class", data);
                startActivity(intent);
            }
        });

        // A long press opens a two-button dialog: its OK button leads to a confirmation and then
        // removal, and its cancel button records the student and opens the grade pop-up window.
        mStudentManageAdapter.setOnLongItemClickListener(new OnRecyclerViewLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, final int position) {
                final QQPopDialog dialog = new QQPopDialog(StudentManageActivity.this);
                dialog.setTitle("提示");
                dialog.setContent("修改等级");
                dialog.setOK("移除学生");
                dialog.setCancel("取消");

                dialog.setOKListener(new QQPopDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        final UpdateDialog dialog1 = new UpdateDialog(StudentManageActivity.this);
                        dialog1.setTitle("提示");
                        dialog1.setContent("是否移除该学生");
                        dialog1.setOK("确认");
                        dialog1.setCancel("取消");

                        dialog1.setOKListener(new UpdateDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                dialog1.dismiss();
                                // position was captured when the row was long-pressed and is
                                // resolved against the list only once removal is confirmed.
                                deleteStudent(mStudentModelList.get(position).getUid());
                            }
                        });
                        dialog1.setCancelListener(new UpdateDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                dialog1.dismiss();

                            }
                        });
                        dialog1.show();
                    }
                });

                dialog.setCancelListener(new QQPopDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        // Stored before the pop-up opens so that updateStudentLevel, triggered
                        // later from the level list, knows which student to change.
                        mstudentUId = mStudentModelList.get(position).getUid();
                        new BottomGradePopWindowStu(StudentManageActivity.this, mTvStudentManageCancel);
                    }
                });
                dialog.show();
            }
        });

        // Paging on scroll: onScrolled keeps lastVisibleItem current, and the idle state decides
        // whether to fetch the next page.
        mRvStudentManage.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // 当不滚动时
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 判断滚动到底部
                        if (lastVisibleItem == (mStudentManageAdapter.getItemCount() - 1) && !isNone) {
                            // With 20 rows loaded, stopping with row 19 visible matches 20 - 1, so
                            // pageIndex goes from 1 to 2 and page 2 is appended rather than
                            // replacing the list.
                            pageIndex++;
                            getStudents(false, mId + "", pageIndex, 20);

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
    protected void onResume() {
        // The join point is made before the body and logged in finally, so EventAspect records the
        // call even when the body throws.
        JoinPoint point = Factory.makeJP(onResumePoint, this, this);
        try {
            super.onResume();
            // Runs on every resume, so returning from the profile or add screens shows fresh data
            // from page 1.
            getStudents(true, mId + "", 1, 20);

            // A new adapter and listener are installed on each resume; the adapter reads
            // mRangeModels when rows are drawn.
            mBankTypeAdapter = new BankTypeAdapter();
            mLvStudentManageType.setAdapter(mBankTypeAdapter);
            mLvStudentManageType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Sends the level of the tapped entry for the student in mstudentUId, then
                    // hides the level panel without waiting for the reply.
                    updateStudentLevel(mRangeModels.get(i).getLevel());
                    mLlStudentManageType.setVisibility(View.GONE);
                }
            });
        } finally {
            EventAspect.aspectOf().log(point);
        }
    }

    @Override
    protected void initContent() {
        initView();
        initListener();
    }

    /**
     * Changes one student's level within class mId; on code 0 it reloads page 1 so the new level
     * badge shows, otherwise it toasts the server message.
     */
    private void updateStudentLevel(int levelId) {
        // showDialog here is matched by disMissDialog in both callbacks, so the progress dialog
        // closes on success and on failure.
        showDialog(this, "");
        Call<ResponseBody> call =
                ServiceHelper.getInstance().getService(this, SettingService.class).updateStudentLevel(mId, mstudentUId, levelId);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String errorMessage) {
                disMissDialog();
                Toast.makeText(StudentManageActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String body) {
                disMissDialog();
                try {
                    //json工具类对象
                    JsonParser parser = new JsonParser();
                    JsonObject object = parser.parse(body).getAsJsonObject();
                    // A missing code or message field, or a body that is not a JSON object, throws
                    // and lands in the catch below, which shows the network-error toast.
                    int code = object.get("code").getAsInt();
                    if (code == 0) {
                        getStudents(true, mId + "", 1, 20);
                    } else {
                        Toast.makeText(StudentManageActivity.this, object.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(StudentManageActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Removes the student named by the given uid from class mId and reloads page 1 on success;
     * failures and unreadable replies end in a toast.
     */
    private void deleteStudent(String mStudentIds) {
        showDialog(this, "");
        Call<ResponseBody> call =
                ServiceHelper.getInstance().getService(this, SettingService.class).deleteStudents(mId + "", mStudentIds);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String errorMessage) {
                disMissDialog();
                Toast.makeText(StudentManageActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String body) {
                disMissDialog();
                try {
                    //json工具类对象
                    JsonParser parser = new JsonParser();
                    JsonObject object = parser.parse(body).getAsJsonObject();
                    int code = object.get("code").getAsInt();
                    if (code == 0) {
                        getStudents(true, mId + "", 1, 20);
                    } else {
                        Toast.makeText(StudentManageActivity.this, object.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(StudentManageActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * initContent binds the views and wires the listeners here; the first data load is left to
     * onResume, which follows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }


    /**
     * Loads one page of students: isrefresh true clears the list and resets paging before adding
     * rows, while false appends to what is already shown. The reply is read as {code, message,
     * data:{totalCount, list[]}}, and the count label shows totalCount, not the number of rows
     * loaded.
     */
    public void getStudents(final boolean isrefresh, String id, int pageIndex, int pageSize) {
        showDialog(this, "");
        Call<ResponseBody> call =
                ServiceHelper.getInstance().getService(this, SettingService.class).getStudents(id, pageIndex, pageSize);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String errorMessage) {
                disMissDialog();
                Toast.makeText(StudentManageActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String body) {
                disMissDialog();
                try {
                    //json工具类对象
                    JsonParser parser = new JsonParser();
                    JsonObject object = parser.parse(body).getAsJsonObject();
                    int code = object.get("code").getAsInt();
                    if (code == 0) {
                        //获取列表条数
                        int mTotalCount = object.get("data").getAsJsonObject().get("totalCount").getAsInt();
                        mTvStudentManageCount.setText("学生(" + mTotalCount + ")");
                        //获取列表数据
                        if (isrefresh) {
                            //表示刷新
                            mStudentModelList.clear();
                            // The pageIndex parameter hides the field, so the qualified name is
                            // needed to reset the activity's paging counter.
                            StudentManageActivity.this.pageIndex = 1;
                        }
                        JsonArray itemArray = object.get("data").getAsJsonObject().get("list").getAsJsonArray();
                        // An empty page leaves the rows unchanged, which after a refresh means an
                        // empty screen.
                        if (itemArray.size() > 0) {
                            for (int i = 0; i < itemArray.size(); i++) {
                                Gson gson = new Gson();
                                StudentModel mModel = gson.fromJson(itemArray.get(i), StudentModel.class);
                                mStudentModelList.add(mModel);
                            }
                        }

                        // Full redraw of the RecyclerView, since rows may have been cleared as
                        // well as added.
                        mStudentManageAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(StudentManageActivity.this, object.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                    Toast.makeText(StudentManageActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Both back controls close the screen; the right-hand title controls open AllStudentActivity
     * for adding students to class mId.
     */
    @OnClick({R.id.tv_titlebar_back, R.id.iv_titlebar_back, R.id.tv_titlebar_right, R.id.iv_titlebar_right})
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
                //添加
                Intent intent = new Intent(StudentManageActivity.this, AllStudentActivity.class);
                // The profile screen receives the student under "class".
                intent.putExtra("extra_class_id", mId + "");
                startActivity(intent);
                break;
        }
    }

    /**
     * Adapter over mStudentModelList; it is also the click listener of every row view and hands
     * taps to EventAspect before they reach the item listener.
     */
    public class StudentManageAdapter extends RecyclerView.Adapter<StudentManageAdapter.MyViewHolder> implements View.OnClickListener {
        private GestureDetector mGestureDetector;
        public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

        private OnRecyclerViewItemClickListener mOnItemClickListener = null;
        @Override
        public StudentManageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = UIUtils.inflate(R.layout.list_item_student_manage_analyze);
            // Every row shares this adapter as its click listener; the row's data comes back
            // through the view tag.
            view.setOnClickListener(this);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StudentManageAdapter.MyViewHolder holder, int position) {
            // The avatar falls back to the launcher icon when the URL is null or empty, and to the
            // placeholder when loading fails.
            holder.mTvListItemStudentManageName.setText(mStudentModelList.get(position).getRealname());
            if (!TextUtils.isEmpty(mStudentModelList.get(position).getAvatar_url())) {
                Glide.with(StudentManageActivity.this).load(mStudentModelList.get(position).getAvatar_url()).error(R.drawable.head_place_holder).into(holder.mCivListItemStudentManageAvatar);
            } else {
                Glide.with(StudentManageActivity.this).load(R.mipmap.ic_launcher).error(R.drawable.head_place_holder).into(holder.mCivListItemStudentManageAvatar);
            }

            // Levels 1, 2 and 3 map to their group badges; any other level leaves name at 0, and
            // that is what setImageResource receives.
            int level = mStudentModelList.get(position).getLevel();
            int name = 0;
            if (level == 1) {
                name = R.drawable.azu;
            } else if (level == 2) {
                name = R.drawable.bzu;
            } else if (level == 3) {
                name = R.drawable.czu;
            }
            holder.mIvListItemStudentManageCount.setImageResource(name);
            // The tag carries the bound StudentModel so onClickBody can pass it to the item
            // listener without a position lookup.
            holder.itemView.setTag(mStudentModelList.get(position));
        }

        @Override
        public int getItemCount() {
            return mStudentModelList.size();
        }

        // Body of onClick, invoked through EventAspect's click logging
        void onClickBody(View v, JoinPoint point) {
            // Does nothing when no item listener has been set.
            if (mOnItemClickListener != null){
                //注意这里使用getTag方法获取数据
                mOnItemClickListener.onItemClick(v,(StudentModel)v.getTag());
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // Packs the adapter, the view and the join point into the closure's state;
                // EventAspect.logClickEvent runs the closure, which calls onClickBody.
                JoinPoint point = Factory.makeJP(adapterOnClickPoint, this, this, v);
                EventAspect aspect = EventAspect.aspectOf();
                Object[] state = {this, v, point};
                aspect.logClickEvent(new StudentManageAdapterOnClickClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Any throwable from the aspect or the click body is rethrown as it is;
                // sneakyThrow never returns, and its return type only lets this line be written as
                // a throw.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows any throwable without wrapping it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
            this.mOnItemClickListener = listener;
        }
        public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
            this.mOnLongItemClickListener = listener;
        }

        /**
         * Holds a row's views, bound by ButterKnife, and reports long presses with the holder's
         * current adapter position.
         */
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

                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if(mOnLongItemClickListener!=null){
                            mOnLongItemClickListener.onLongItemClick(v,getAdapterPosition());
                        }
                        // Returning true consumes the long press, so the row's plain click does
                        // not also fire.
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Callback for long presses; position is the holder's adapter position at the moment of the
     * press and is used to index mStudentModelList.
     */
    public interface OnRecyclerViewLongItemClickListener{
        /**
         * 长击事件
         * @param view
         * @param position
         */
        void onLongItemClick(View view, int position);
    }
    /**
     * Callback for taps; data is the StudentModel stored in the tapped row's tag.
     */
    public interface OnRecyclerViewItemClickListener{
        /**
         * 单机事件
         * @param view
         * @param data
         */
        void onItemClick(View view , StudentModel data);
    }

    /**
     * Backs the level list: each row shows the text of the entry at the same index in
     * mRangeModels, and the item id is the index itself.
     */
    public class BankTypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mRangeModels.size();
        }

        @Override
        public String getItem(int i) {
            return mRangeModels.get(i).getText();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            convertView = UIUtils.inflate(R.layout.list_item_bank_type);
            TextView tvBankType = (TextView) convertView.findViewById(R.id.tv_list_item_bank_type);

            tvBankType.setText(mRangeModels.get(i).getText());
            return convertView;
        }
    }
}
