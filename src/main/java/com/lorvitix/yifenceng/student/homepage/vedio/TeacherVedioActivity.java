/*
 * Shows a microcourse home page with three sections: collected courses and a square, each
 * previewing up to two items, and a horizontal list of teachers. initContent reads the user's
 * subject id, sets the list's layout manager and sends three requests whose callbacks fill the
 * views; onResume sends the collected and square requests again. Successful responses for those
 * two are kept in mCollectData and mSquareData, and onViewClicked indexes them to open
 * VedioInfoActivity with a shared-element transition. Row, arrow and back taps go through separate
 * listener classes that pass each click to EventAspect.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.student.homepage.bean.CollectListBean;
import com.lorvitix.yifenceng.student.homepage.bean.SquareListBean;
import com.lorvitix.yifenceng.student.homepage.bean.TeacherListBean;
import com.lorvitix.yifenceng.teacher.myvedio.MyVedioActivity;
import com.lorvitix.yifenceng.teacher.myvedio.VedioInfoActivity;
import com.lorvitix.yifenceng.teacher.myvedio.service.MyVedioService;
import com.lorvitix.yifenceng.utils.TimeUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.bumptech.glide.Glide;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Response;

public class TeacherVedioActivity extends BaseActivity {
    /**
     * Built once in the static block; used to log each resume after the refresh in onResume.
     */
    private static JoinPoint.StaticPart onResumeStaticPart = null;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.ll_collect_one)
    LinearLayout llCollectOne;
    @BindView(R.id.ll_collect_two)
    LinearLayout llCollectTwo;
    @BindView(R.id.rcv_teacher_list)
    RecyclerView rcvTeacherList;
    @BindView(R.id.ll_teacher_vedio)
    LinearLayout llTeacherVedio;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.bt_school_more)
    Button btSchoolMore;
    @BindView(R.id.ll_school_shows)
    LinearLayout llSchoolShows;
    @BindView(R.id.iv_school_empty)
    ImageView ivSchoolEmpty;
    @BindView(R.id.iv_school_one)
    ImageView ivSchoolOne;
    @BindView(R.id.tv_school_one)
    TextView tvSchoolOne;
    @BindView(R.id.tv_school_one_name)
    TextView tvSchoolOneName;
    @BindView(R.id.tv_school_one_date)
    TextView tvSchoolOneDate;
    @BindView(R.id.iv_school_two)
    ImageView ivSchoolTwo;
    @BindView(R.id.tv_school_two)
    TextView tvSchoolTwo;
    @BindView(R.id.tv_school_two_name)
    TextView tvSchoolTwoName;
    @BindView(R.id.tv_school_two_date)
    TextView tvSchoolTwoDate;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.bt_teacher_more)
    Button btTeacherMore;
    /**
     * Extra key and value put on the intent when the square More button opens MyVedioActivity; the
     * teacher More button opens the same activity with no such extra.
     */
    public String TYPE = "TYPE";
    public String TYPESQUARE = "TYPESQUARE";
    public String TYPESCHOOL = "TYPESCHOOL";
    @BindView(R.id.bt_squre_more)
    Button btSqureMore;
    @BindView(R.id.ll_square_shows)
    LinearLayout llSquareShows;
    @BindView(R.id.iv_suqare_empty)
    ImageView ivSuqareEmpty;
    @BindView(R.id.iv_square_one)
    ImageView ivSquareOne;
    @BindView(R.id.tv_square_one)
    TextView tvSquareOne;
    @BindView(R.id.tv_square_one_name)
    TextView tvSquareOneName;
    @BindView(R.id.tv_square_one_date)
    TextView tvSquareOneDate;
    @BindView(R.id.iv_square_two)
    ImageView ivSquareTwo;
    @BindView(R.id.tv_square_two)
    TextView tvSquareTwo;
    @BindView(R.id.tv_square_two_name)
    TextView tvSquareTwoName;
    @BindView(R.id.tv_square_two_date)
    TextView tvSquareTwoDate;
    @BindView(R.id.ll_square_one)
    LinearLayout llSquareOne;
    @BindView(R.id.ll_square_two)
    LinearLayout llSquareTwo;
    @BindView(R.id.ll_square)
    LinearLayout llSquare;
    /**
     * Used for every navigation from this screen, TeacherRowClickListener included; each
     * navigation assigns a fresh Intent before filling it.
     */
    Intent mIntent;
    /**
     * Set to this in initView, and the requests, Glide loads and intents all use it, so they
     * depend on initView having run first.
     */
    Context mContext;
    /**
     * Last successful response for each preview section; both stay null until their first response
     * arrives, and onViewClicked reads items 0 and 1 from them.
     */
    private BaseBean<CollectListBean> mCollectData;
    private BaseBean<SquareListBean> mSquareData;
    /**
     * Sent unchanged on every fetch: page 1, 10 items and list type 2, though each section shows
     * at most two items. userType goes only to the square request.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Default that initContent replaces with the logged-in user's subject before any request is
     * sent.
     */
    private int subjectId = 10;
    private int listType = 2;
    private int userType = 3;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TeacherVedioActivity.java", TeacherVedioActivity.class);
        onResumeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.lorvitix.yifenceng.student.homepage.vedio.TeacherVedioActivity", "", "", "", "void"), 164);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_vedio;
    }

    @Override
    public void initView() {
        mContext = this;
    }

    @Override
    public void initTitle() {
        toolbar.setTitle("微课");
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new TeacherVedioBackClickListener(this));
    }

    @Override
    protected void initContent() {
        // Must come before the three fetches, since each request sends subjectId.
        subjectId = getUserBean().getSubjectId();
        initRecyclerview();
        getVedioCollectNetData();
        getTeacherVedioNetData();
        getSquareNetData();
    }

    @Override
    protected void onResume() {
        // Created before super.onResume so that the finally block can log it even if the refresh
        // throws.
        JoinPoint point = Factory.makeJP(onResumeStaticPart, this, this);
        try {
            super.onResume();
            // Each resume fetches the two preview sections again, so changes made in screens
            // opened from here show on return; the teacher list is fetched only in initContent.
            getVedioCollectNetData();
            getSquareNetData();
        } finally {
            EventAspect.aspectOf().log(point);
        }
    }

    private void initRecyclerview() {
        // Horizontal and not reversed, so the arrow listener scrolls with a positive dx.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rcvTeacherList.setLayoutManager(linearLayoutManager);
    }

    private void getVedioCollectNetData() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, MyVedioService.class).myCourseClassify(page, pageSize, subjectId, listType);
        // onFailure is empty, so a failed request leaves the section's views and mCollectData as
        // they were.
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<CollectListBean>>(mContext) {

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<CollectListBean> data) {
                // Stored before rendering, so the item taps read the same list that filled the
                // slots.
                mCollectData = data;
                setVedioCollectInfo(data);
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    private void getTeacherVedioNetData() {
        // The teacher request sends only subjectId, with no paging.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, MyVedioService.class).teachersCourseAnalysisRelevantStudent(subjectId);
        HttpHelper.getInstance().post(call, new HttpCallback<TeacherListBean>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBody> response, TeacherListBean data) {
                setTacherVedioInfo(data);
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    private void getSquareNetData() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, MyVedioService.class).getMicroCourseList(page, pageSize, subjectId, listType, userType);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<SquareListBean>>(mContext) {
            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<SquareListBean> data) {
                // Kept for onViewClicked, as with mCollectData; a failure in the empty onFailure
                // below leaves the previous value.
                mSquareData = data;
                setSquareInfo(data);
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * Shows the More button and the first one or two items when the list is non-empty; otherwise
     * it hides the previews and shows the empty image. Example: a one-item list fills slot one and
     * makes slot two INVISIBLE, which keeps its space, while a list of five still shows only items
     * 0 and 1.
     */
    private void setVedioCollectInfo(BaseBean<CollectListBean> data) {
        if (data.getData().getList() != null && data.getData().getList().size() > 0){
            btSchoolMore.setVisibility(View.VISIBLE);
            ivSchoolEmpty.setVisibility(View.GONE);
            llSchoolShows.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(data.getData().getList().get(0).getCoverImage()).centerCrop().into(ivSchoolOne);
            tvSchoolOne.setText(data.getData().getList().get(0).getMicroName());
            tvSchoolOneName.setText(data.getData().getList().get(0).getRealname());
            tvSchoolOneDate.setText(TimeUtils.getStrTime3(data.getData().getList().get(0).getAddTime()));
            if (data.getData().getList().size() == 1){
                llCollectTwo.setVisibility(View.INVISIBLE);
            }else {
                llCollectTwo.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getData().getList().get(1).getCoverImage()).centerCrop().into(ivSchoolTwo);
                tvSchoolTwo.setText(data.getData().getList().get(1).getMicroName());
                tvSchoolTwoName.setText(data.getData().getList().get(1).getRealname());
                tvSchoolTwoDate.setText(TimeUtils.getStrTime3(data.getData().getList().get(1).getAddTime()));
            }
        }else {
            btSchoolMore.setVisibility(View.GONE);
            llSchoolShows.setVisibility(View.GONE);
            ivSchoolEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void setTacherVedioInfo(TeacherListBean data) {
        // A new Adapter is built for each response and replaces any previous one. The arrow's
        // scroll listener is attached only here, so no listener is set on it before the first
        // successful teacher response.
        Adapter adapter = new Adapter(mContext);
        adapter.addData(data.getData());
        adapter.notifyDataSetChanged();
        rcvTeacherList.setAdapter(adapter);
        ivArrow.setOnClickListener(new TeacherScrollClickListener(this));
    }

    /**
     * Same layout rules as setVedioCollectInfo, applied to the square section's views and data.
     */
    private void setSquareInfo(BaseBean<SquareListBean> data) {
        if (data.getData().getList() != null && data.getData().getList().size() > 0){
            btSqureMore.setVisibility(View.VISIBLE);
            ivSuqareEmpty.setVisibility(View.GONE);
            llSquareShows.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(data.getData().getList().get(0).getCoverImage()).centerCrop().into(ivSquareOne);
            tvSquareOne.setText(data.getData().getList().get(0).getMicroName());
            tvSquareOneName.setText(data.getData().getList().get(0).getRealname());
            tvSquareOneDate.setText(TimeUtils.getStrTime3(data.getData().getList().get(0).getAddTime()));
            if (data.getData().getList().size() == 1){
                llSquareTwo.setVisibility(View.INVISIBLE);
            }else {
                llSquareTwo.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getData().getList().get(1).getCoverImage()).centerCrop().into(ivSquareTwo);
                tvSquareTwo.setText(data.getData().getList().get(1).getMicroName());
                tvSquareTwoName.setText(data.getData().getList().get(1).getRealname());
                tvSquareTwoDate.setText(TimeUtils.getStrTime3(data.getData().getList().get(1).getAddTime()));
            }
        }else {
            btSqureMore.setVisibility(View.GONE);
            llSquareShows.setVisibility(View.GONE);
            ivSuqareEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Butter Knife binds this to the listed ids. The item taps read index 0 or 1 of the stored
     * lists. Slot one is shown only when its list is non-empty, and slot two only when the list
     * has at least two items.
     */
    @OnClick({R.id.bt_school_more, R.id.ll_collect_one,R.id.ll_collect_two, R.id.bt_teacher_more, R.id.bt_squre_more, R.id.ll_square_one, R.id.ll_square_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The collected-section More button opens StudentCollectActivity with no extras.
            case R.id.bt_school_more:
                mIntent = new Intent();
                mIntent.setClass(mContext,StudentCollectActivity.class);
                startActivity(mIntent);
                break;
            case R.id.bt_teacher_more:
                mIntent = new Intent();
                mIntent.setClass(mContext, MyVedioActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ll_collect_one:
                startNewActivity(llCollectOne,mCollectData.getData().getList().get(0));
                break;
            case R.id.ll_collect_two:
                startNewActivity(llCollectTwo,mCollectData.getData().getList().get(1));
                break;
            case R.id.ll_square_one:
                startNewsActivity(llSquareOne,mSquareData.getData().getList().get(0));
                break;
            case R.id.ll_square_two:
                startNewsActivity(llSquareTwo,mSquareData.getData().getList().get(1));
                break;
            case R.id.bt_squre_more:
                mIntent = new Intent();
                mIntent.putExtra(TYPE,TYPESQUARE);
                mIntent.setClass(mContext, MyVedioActivity.class);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Packs the collected item's fields into extras for VedioInfoActivity. On Lollipop and later
     * the tapped row is passed as the shared element named IMG_TRANSITION, and the target must use
     * the same transition name. Earlier versions start the activity plainly with a fade.
     */
    private void startNewActivity(LinearLayout view,CollectListBean.ListBean listBean) {
        mIntent = new Intent(mContext, VedioInfoActivity.class);
        // TRANSITION is set to true on both branches, including the fade branch.
        mIntent.putExtra("TRANSITION", true);
        mIntent.putExtra("URL",listBean.getMicroLink());
        mIntent.putExtra("NAME",listBean.getMicroName());
        mIntent.putExtra("IMAGEURL",listBean.getCoverImage());
        mIntent.putExtra("UPLOADTIME",listBean.getAddTime());
        mIntent.putExtra("SCHOOLNAME",listBean.getSchoolName());//单位名称
        mIntent.putExtra("TEACHERNAME",listBean.getRealname());
        mIntent.putExtra("ISCOLLECT",listBean.getIsCollect());
        mIntent.putExtra("MICROID",listBean.getId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Pair<View, String> pair = new Pair<>(view, "IMG_TRANSITION");
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat. makeSceneTransitionAnimation(this, pair);
            ActivityCompat.startActivity(mContext, mIntent, activityOptions.toBundle());
        } else {
            mContext.startActivity(mIntent);
            // Has to follow startActivity to replace the default animation for that launch.
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }

    /**
     * Same extras and transition as startNewActivity, applied to a square item; the two methods
     * differ only in the bean type.
     */
    private void startNewsActivity(LinearLayout view,SquareListBean.ListBean listBean) {
        mIntent = new Intent(mContext, VedioInfoActivity.class);
        mIntent.putExtra("TRANSITION", true);
        mIntent.putExtra("URL",listBean.getMicroLink());
        mIntent.putExtra("NAME",listBean.getMicroName());
        mIntent.putExtra("IMAGEURL",listBean.getCoverImage());
        mIntent.putExtra("UPLOADTIME",listBean.getAddTime());
        mIntent.putExtra("SCHOOLNAME",listBean.getSchoolName());//单位名称
        mIntent.putExtra("TEACHERNAME",listBean.getRealname());
        mIntent.putExtra("ISCOLLECT",listBean.getIsCollect());
        mIntent.putExtra("MICROID",listBean.getId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Pair<View, String> pair = new Pair<>(view, "IMG_TRANSITION");
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat. makeSceneTransitionAnimation(this, pair);
            ActivityCompat.startActivity(mContext, mIntent, activityOptions.toBundle());
        } else {
            mContext.startActivity(mIntent);
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }

    /**
     * Binds each teacher to item_teacher_list: avatar with the app icon as placeholder, name, and
     * the release and share counts followed by 个. activity points at the enclosing screen, so
     * TeacherRowClickListener can reach its mIntent, mContext and startActivity.
     */
    class Adapter extends SimpleAdapter<TeacherListBean.DataBean> {
        final TeacherVedioActivity activity = TeacherVedioActivity.this;

        public Adapter(Context context) {
            super(context, R.layout.item_teacher_list);
        }

        @Override
        protected void convert(BaseViewHolder holder, TeacherListBean.DataBean item) {
            Glide.with(context).load(item.getAvatarUrl()).centerCrop().placeholder(R.drawable.appicon).into(holder.getImageView(R.id.civ_avater));
            holder.getTextView(R.id.tv_name).setText(item.getRealname());
            // A release count of 5 is displayed as "5个".
            holder.getTextView(R.id.tv_done).setText(item.getReleaseCount() + "个");
            holder.getTextView(R.id.tv_shared).setText(item.getShareCount() + "个");
            // A fresh listener is set on each bind, so a recycled row view opens the teacher it
            // currently shows.
            holder.getView(R.id.ll_item_teacher).setOnClickListener(new TeacherRowClickListener(this, item));
        }
    }
}
