/*
 * Shows a pull-to-refresh list of teacher-recommended items for the current chapter, fetched one
 * page at a time. initContent sets up the toolbar, shows a loading dialog, registers this activity
 * as the view's loading listener, then requests page 1. onRefresh and onReqMore change the page
 * and call initData again, and dismissRefresh ends whichever loading indicator the flags say is
 * active. The two event handlers find the item whose id matches the event and rebind its row.
 */
package com.lorvitix.yifenceng.hottopic;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.AnimatorAdapter;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.IFloatBallListEvent;
import com.lorvitix.yifenceng.bean.TeacherRecommendBean;
import com.lorvitix.yifenceng.eventbusbean.Add2GroupCollectEvent;
import com.lorvitix.yifenceng.eventbusbean.FloatBallContentEvent;
import com.lorvitix.yifenceng.hottopic.bean.HotTopicInfo;
import com.lorvitix.yifenceng.hottopic.utils.DataUtils;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Implementing LoadingListener lets the YiMathView call onRefresh and onReqMore, and
 * IFloatBallListEvent supplies the FloatBallContentEvent handler below.
 */
public class PullToRefreshActivity extends BaseActivity implements YiMathRecyclerView.LoadingListener,IFloatBallListEvent {
    private ArrayAdapter<String> mAdapter;
    private LinkedList<String> mListItems;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    MyAdapter myAdapter;
    HotTopicInfo myHotTopicInfo;
    /**
     * One-based page number sent with each request; onRefresh resets it and onReqMore advances it.
     */
    int page = 1;
    int pagesize = 10;

    /**
     * These flags record which gesture started the current request, so dismissRefresh ends only
     * that indicator.
     */
    boolean isRefresh = false;
    private boolean isLoadMore = false;


    /**
     * These lists are appended to in convert as rows are bound, so they follow bind order rather
     * than list order.
     */
    List<String> titleList = new ArrayList<String>();
    List<String> homeworkId = new ArrayList<String>();
    List<String> question_count = new ArrayList<String>();
    List<String> avatarUrl = new ArrayList<>();
    List<String> schoolName = new ArrayList<>();
    List<String> teacherName = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initContent() {
        toolbar.setTitle("名师推荐");
        toolbar.setLeftOnClickListener(new PullToRefreshBackClickListener(this));
        // The dialog stays up until dismissRefresh closes it.
        showDialog();

        // The listener is registered before the first request, so pull gestures reach this
        // activity.
        initMyListener();
        initData();
    }


    @Override
    public void initView() {

    }

    final void initData() {
        String chapterId = BookUtil.getInstance().getChapterId();
        LogUtils.e("HttpHelper" + chapterId);
        // page and pagesize come from fields, so this one method serves the first load, refresh
        // and load more alike.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(PullToRefreshActivity.this, HomeService.class).getRecommendList(
                chapterId, page, pagesize, 1);
        // The response arrives asynchronously in RecommendListCallback, which is given this
        // activity.
        HttpHelper.getInstance().post(call, new RecommendListCallback(this, this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pull_to_refresh;
    }

    @Override
    public void initTitle() {

    }


    @Override
    public void initListener() {

    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // For example, after two load-more calls page is 3, and a refresh sets it back to 1 before
        // requesting.
        page = 1;
        initData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page is advanced before the request, so with pagesize 10 the first load-more asks
        // for page 2.
        page++;
        initData();
    }

    /**
     * Each flag is checked on its own and cleared after its indicator ends, so a second call does
     * not end it again; the dialog is closed on every call.
     */
    final void dismissRefresh() {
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

    class MyAdapter extends AnimatorAdapter<TeacherRecommendBean.ListBean> {

        public MyAdapter(Context context, int layoutId, List<TeacherRecommendBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, TeacherRecommendBean.ListBean teacherRecommendBean) {
            // The guide event is sent only for the item at position 0, pointing at its
            // add-question image.
            if (getPosition(teacherRecommendBean) == 0) {
                sendGuideEvent(holder.getImageView(R.id.iv_add_question));
            }
            String title = teacherRecommendBean.getName();
            int time = teacherRecommendBean.getUpdateTime();
            titleList.add(title);
            homeworkId.add(teacherRecommendBean.getId() + "");
            question_count.add(teacherRecommendBean.getQuestionCount() + "");
            avatarUrl.add(teacherRecommendBean.getTeacher().getAvatarUrl());
            schoolName.add(teacherRecommendBean.getTeacher().getSchool().getSchoolName());
            teacherName.add(teacherRecommendBean.getTeacher().getRealname());

            holder.getTextView(R.id.tv_title).setText(title);
            holder.getTextView(R.id.tv_total).setText("共" + teacherRecommendBean.getQuestionCount() + "题");
            holder.getTextView(R.id.tv_length).setText(teacherRecommendBean.getAdopitionCount() + "人采纳");
            avatarUrl.add(teacherRecommendBean.getTeacher().getAvatarUrl());
            schoolName.add(teacherRecommendBean.getTeacher().getSchool().getSchoolName());
            teacherName.add(teacherRecommendBean.getTeacher().getRealname());
            holder.getTextView(R.id.tv_teacher).setText(teacherRecommendBean.getTeacher().getRealname()+"推荐");
            holder.getTextView(R.id.tv_school).setText(teacherRecommendBean.getTeacher().getSchool().getSchoolName());
            CircleImageView civ_head = (CircleImageView) holder.getView(R.id.civ_head);
            // Glide loads the avatar into the round head view and shows the placeholder drawable
            // if loading fails.
            Glide.with(getBaseContext())
                    .load(teacherRecommendBean.getTeacher().getAvatarUrl())
                    .error(R.drawable.head_place_holder)
                    .into(civ_head);
            // The update time is shown as month-day through DataUtils.
            holder.getTextView(R.id.tv_date).setText(DataUtils.getMonth(time) + "-" + DataUtils.getDay(time));
        }
    }

    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
        // Nothing happens while myAdapter is null; otherwise ids are compared as strings in a
        // linear scan.
        if (myAdapter != null) {
            String id = event.getId();
            for (int i = 0; i < myAdapter.getDatas().size(); i++) {
                if (id.equals((myAdapter.getItem(i).getId() + ""))) {
                    myAdapter.onItemChanged(i);
                    // Returning at the first match leaves any later item with the same id
                    // unchanged.
                    return;
                }
            }
        }
    }

    private void initMyListener() {
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
    }

    @Override
    protected String eventCollect() {
        // A fixed value handed to the base class.
        return "59";
    }

    public void onEventMainThread(Add2GroupCollectEvent event) {
        if (myAdapter != null) {
            String id = event.getId();
            for (int i = 0; i < myAdapter.getDatas().size(); i++) {
                if (id.equals((myAdapter.getItem(i).getId() + ""))) {
                    // The collected state is copied onto the item before rebinding, so the
                    // refreshed row shows it.
                    myAdapter.getItem(i).setIsCollect(event.getCollected());
                    myAdapter.onItemChanged(i);
                    return;
                }
            }
        }
    }

}
