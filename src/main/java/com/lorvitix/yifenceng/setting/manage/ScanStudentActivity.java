/*
 * Shows the members of one class. The class id from the launching intent goes to
 * SettingService.getStudents, and the JSON reply is parsed into ScanStudentBean items in
 * mStudentModelList. StudentManageAdapter then renders each item as an avatar and name row. Every
 * onResume reloads the whole list in one request and replaces what was shown, so initView and
 * initListener must already have created the list and the adapter that the callback uses. Row
 * clicks and back-button clicks go through EventAspect closures, so the aspect wraps the real
 * handler.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.bean.ScanStudentBean;
import com.lorvitix.yifenceng.model.RangeModel;
import com.lorvitix.yifenceng.model.StudentModel;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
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
 * 班级成员
 */
public class ScanStudentActivity extends BaseActivity {


    /**
     * Static join-point description for onResume. Each onResume call combines it with this
     * instance to build the JoinPoint that EventAspect logs.
     */
    private static JoinPoint.StaticPart onResumeStaticPart = null;

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.iv_student_manage_count)
    ImageView mIvStudentManageCount;
    @BindView(R.id.tv_student_manage_count)
    TextView mTvStudentManageCount;
    @BindView(R.id.rv_student_manage)
    RecyclerView mRvStudentManage;
    //第几页
    private int pageIndex = 1;
    //无数据
    boolean isNone = false;
    int lastVisibleItem;
    private LinearLayoutManager mLayoutManager; //创建一个线性布局管理器
    /**
     * Rows shown by StudentManageAdapter. It is created in initView and filled, or cleared and
     * refilled on refresh, by the getStudents callback.
     */
    private List<ScanStudentBean> mStudentModelList;
    private StudentManageAdapter mStudentManageAdapter;
    /**
     * Class whose members are listed. It is read from the intent extra "classId" and sent with
     * every request made from onResume.
     */
    public String classId;
    /**
     * Backing list for BankTypeAdapter, whose count and row texts come straight from it.
     */
    private List<RangeModel> mRangeModels = new ArrayList<>();

    static {
        initStaticParts();
    }

    /**
     * Runs from the static initializer, so onResumeStaticPart is set before any instance can reach
     * onResume.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("ScanStudentActivity.java", ScanStudentActivity.class);
        onResumeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.lorvitix.yifenceng.setting.manage.ScanStudentActivity", "", "", "", "void"), 141);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_student;
    }

    @Override
    public void initView() {
        classId = getIntent().getStringExtra("classId");
        // An absent or empty extra closes the screen. finish() does not leave this method, so
        // mStudentModelList is still created.
        if (TextUtils.isEmpty(classId)) {
            finish();
        }
        mStudentModelList = new ArrayList<>();

    }

    @Override
    public void initTitle() {
        toolbar.setTitle("班级成员");
        // The toolbar back button closes this screen through ScanStudentBackClickListener, which logs the
        // click before calling finish().
        toolbar.setLeftOnClickListener(new ScanStudentBackClickListener(this));
    }

    @Override
    public void initListener() {

        // getStudents needs this adapter to exist, because its success path calls
        // notifyDataSetChanged on it.
        mStudentManageAdapter = new StudentManageAdapter();
        mLayoutManager = new LinearLayoutManager(this);
        mRvStudentManage.setLayoutManager(mLayoutManager);
        mRvStudentManage.setAdapter(mStudentManageAdapter);

    }

    @Override
    protected String eventCollect() {
        return "35";
    }

    @Override
    protected void onResume() {
        // The join point is built before super.onResume. The finally block then logs it even if
        // super.onResume or getStudents throws.
        JoinPoint point = Factory.makeJP(onResumeStaticPart, this, this);
        try {
            super.onResume();
            // isrefresh is true and the page is 1 with a size of 10000. So each resume clears the
            // list and asks for up to 10000 members in one request instead of paging.
            getStudents(true, "" + classId, 1, 10000);
        } finally {
            EventAspect.aspectOf().log(point);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Binds mStudentModelList to rows and serves as the OnClickListener of every row view it
     * creates. Long clicks are set up per holder in MyViewHolder instead.
     */
    public class StudentManageAdapter extends RecyclerView.Adapter<StudentManageAdapter.MyViewHolder> implements View.OnClickListener {

        /**
         * Static join-point description for onClick. It is set once from the static initializer
         * before any click can use it.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;

        /**
         * Receives row clicks together with the row's tag. While it is null, onClickBody does
         * nothing.
         */
        private OnRecyclerViewItemClickListener mOnItemClickListener = null;
        /**
         * Read by MyViewHolder's long-click handler at click time. While it is null, long presses
         * are consumed without effect.
         */
        public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("ScanStudentActivity.java", StudentManageAdapter.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.setting.manage.ScanStudentActivity$StudentManageAdapter", "android.view.View", "v", "", "void"), 276);
        }

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
            this.mOnLongItemClickListener = listener;
        }

        @Override
        public StudentManageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // All rows share this adapter as their click listener, so onClickBody tells rows apart
            // by the clicked view's tag.
            View inflate = UIUtils.inflate(R.layout.list_item_student_manage);
            inflate.setOnClickListener(this);
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(final StudentManageAdapter.MyViewHolder holder, int position) {
            // position indexes mStudentModelList directly. The list should change only just before
            // notifyDataSetChanged, as getStudents does.
            holder.mTvListItemStudentManageName.setText(mStudentModelList.get(position).getRealname());
            // A null or empty avatar URL loads the placeholder drawable. A non-empty URL that
            // fails to load also falls back to it through error().
            if (!TextUtils.isEmpty(mStudentModelList.get(position).getAvatarUrl())) {
                Glide.with(ScanStudentActivity.this).load(mStudentModelList.get(position).getAvatarUrl()).error(R.drawable.head_place_holder).into(holder.mCivListItemStudentManageAvatar);
            } else {
                Glide.with(ScanStudentActivity.this).load(R.drawable.head_place_holder).error(R.drawable.head_place_holder).into(holder.mCivListItemStudentManageAvatar);
            }
            // The bound bean is stored as the row's tag, and onClickBody reads it back from the
            // clicked view.
            holder.itemView.setTag(mStudentModelList.get(position));
        }

        @Override
        public int getItemCount() {
            return mStudentModelList.size();
        }

        // Actual click handling, invoked through the aspect closure
        static final void onClickBody(StudentManageAdapter adapter, View v, JoinPoint point) {
            // Reached only through ScanStudentManageAdapterClickClosure.run, with the values
            // packed in onClick. The join point argument is not used here.
            if (adapter.mOnItemClickListener != null) {
                adapter.mOnItemClickListener.onItemClick(v, (StudentModel) v.getTag());
            }
        }

        /**
         * Sends the click through EventAspect, which gets a closure that runs onClickBody.
         * Any throwable from that closure is rethrown unchanged.
         */
        @Override
        public void onClick(View v) {
            try {
                // this is passed as both the executing and the target object, and v as the single
                // argument, matching the signature built in initStaticParts.
                JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
                EventAspect aspect = EventAspect.aspectOf();
                // The closure stores the adapter, the view and the join point in that order.
                // ScanStudentManageAdapterClickClosure.run unpacks them by index, so the order
                // must not change.
                aspect.logClickEvent(new ScanStudentManageAdapterClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                // rethrow never returns normally, so this throw is never reached. It only lets the
                // catch block end in a throw statement.
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }


        /**
         * Holds one row's avatar and name views and installs that row's long-click handler.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.civ_list_item_student_manage_avatar)
            CircleImageView mCivListItemStudentManageAvatar;
            @BindView(R.id.tv_list_item_student_manage_name)
            TextView mTvListItemStudentManageName;

            public MyViewHolder(View itemView) {
                super(itemView);
                // Fills both fields through MyViewHolder_ViewBinding, and throws if either view is
                // missing from the row layout.
                ButterKnife.bind(this, itemView);
                // Each holder gets its own listener, which reads mOnLongItemClickListener when
                // pressed. A listener set after rows exist therefore still takes effect.
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mOnLongItemClickListener != null) {
                            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an
                            // adapter update is pending, and that value is passed on unchanged.
                            mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                        }
                        // Returning true consumes the long press even when no listener is set, so
                        // no plain click follows it.
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Gets the clicked row view and the object read from its tag.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, StudentModel data);
    }

    /**
     * Gets the long-pressed row view and its adapter position.
     */
    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

    /**
     * List adapter over mRangeModels that shows each entry's text in a list_item_bank_type row.
     * Item ids are simply the positions.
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            View inflate = UIUtils.inflate(R.layout.list_item_bank_type);
            TextView tvBankType = (TextView) inflate.findViewById(R.id.tv_list_item_bank_type);
            // The row shows the same getText() value that getItem returns for this position.
            tvBankType.setText(mRangeModels.get(i).getText());
            return inflate;
        }
    }

    /**
     * 获取学生列表
     */
    public void getStudents(final boolean isrefresh, String classId, int pageIndex, int pageCount) {
        // Both callbacks dismiss this dialog first, so it closes whether the request fails or
        // succeeds.
        showDialog();
        // The pageIndex and classId parameters shadow the fields of the same name, and only the
        // parameters reach the request.
        final Call<ResponseBody> call = ServiceHelper.getInstance().getService(ScanStudentActivity.this, SettingService.class).getStudents(classId, pageIndex, pageCount);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(ScanStudentActivity.this) {
            @Override
            public void onFailure(int errorCode, String message) {
                disMissDialog();
                Toast.makeText(ScanStudentActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String data) {
                disMissDialog();
                String resp = data;
                try {
                    // A non-object body, or a missing "code", "data", "totalCount" or "list"
                    // member, throws into the catch below. That shows the same network-error toast
                    // as onFailure.
                    JsonObject jsonObject = new JsonParser().parse(resp).getAsJsonObject();
                    int code = jsonObject.get("code").getAsInt();
                    if (code == 0) {

                        // For a reply like {"code":0,"data":{"totalCount":25,"list":[...]}}, the
                        // header reads 学生(25). totalCount is shown as sent and is not compared
                        // with the list size.
                        int totalCount = jsonObject.get("data").getAsJsonObject().get("totalCount").getAsInt();//学生总人数
                        mTvStudentManageCount.setText("学生(" + totalCount + ")");
                        // A refresh clears the list before appending, so a refresh with an empty
                        // list leaves no rows. Without a refresh, new items follow the old ones.
                        if (isrefresh) {
                            mStudentModelList.clear();
                        }
                        //学生详情list
                        JsonArray list = jsonObject.get("data").getAsJsonObject().get("list").getAsJsonArray();
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                Gson gson = new Gson();
                                // Gson maps each element to a ScanStudentBean by field name.
                                ScanStudentBean studentModel = gson.fromJson(list.get(i), ScanStudentBean.class);
                                mStudentModelList.add(studentModel);
                            }
                        }

                        // Runs once after all items are added, so the RecyclerView sees only the
                        // finished list.
                        mStudentManageAdapter.notifyDataSetChanged();
                    } else {
                        // A non-zero code shows the server's message. If "message" is missing, the
                        // throw is caught and the generic toast appears instead.
                        Toast.makeText(ScanStudentActivity.this, jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(ScanStudentActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
