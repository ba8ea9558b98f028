/*
 * Shows the student's homework list for the class currently selected in StudentClassUtil, with a
 * header for the class name and avatar, a bottom popup for switching class, and a link to the
 * class error book. init builds the header and popup, registers listeners, then initData reads the
 * class and calls onRefresh, which asks StudentHomeworkPresenter for page 1. Pages are rendered by
 * showData, and failures or empty pages by showFailed. mCurrentPage and the isRefresh/isLoadMore
 * flags are shared between the request methods and these callbacks. Clicks pass through
 * EventAspect in onClick before onClickBody handles them.
 */
package com.lorvitix.yifenceng.student.homework.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseFragment;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.common.InitInterface;
import com.lorvitix.yifenceng.eventbusbean.HomeWorkFinishedEvent;
import com.lorvitix.yifenceng.eventbusbean.StudentHomeworkChangedEvent;
import com.lorvitix.yifenceng.hottopic.utils.DataUtils;
import com.lorvitix.yifenceng.main.MainStudentActivity;
import com.lorvitix.yifenceng.student.adapter.ClassAdapter;
import com.lorvitix.yifenceng.student.bean.ClassBean;
import com.lorvitix.yifenceng.student.do_homework.StudentDoHomeworkActivity;
import com.lorvitix.yifenceng.student.homework.bean.HomeworkInfo;
import com.lorvitix.yifenceng.student.homework.presenter.StudentHomeworkPresenter;
import com.lorvitix.yifenceng.student.homeworkreport.HomeworkResultActivity;
import com.lorvitix.yifenceng.teacher.classerrorbook.view.ClassErrorBook2FragmentActivity;
import com.lorvitix.yifenceng.utils.BottomPopUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.classutils.student.StudentClassUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;
import com.bumptech.glide.Glide;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 作业列表
 */

public class StudentHomeworkFragment extends BaseFragment implements InitInterface, View.OnClickListener, YiMathRecyclerView.LoadingListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private String TAG = getClass().getSimpleName();
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    private StudentHomeworkPresenter mPresenter;
    private Context mContext;

    /**
     * The page is 1-based. onRefresh resets it to 1 and onReqMore increments it; showData and
     * showFailed branch on whether it is 1.
     */
    private int mCurrentPage = 1;
    /**
     * Only compared in showData: a first page with fewer than this many items marks the list as
     * having no more.
     */
    private int mPageSize = 10;
    private String[] classIdArr;
    private String[] classNameArr;
    private String[] classUrlArr;
    private String class_id;
    private String class_name;

    private HomeworkAdapter mHomeworkAdapter;
    private ClassAdapter mAdapter;
    /**
     * Set by onRefresh and onReqMore and cleared by dismissProgress, so only the kind of loading
     * indicator that was started gets stopped.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    // 作业上部的头部布局组件引用
    private LinearLayout headView;
    /**
     * Header views stay null until initView runs; initListener and initData dereference them.
     */
    ImageView ivClass;
    TextView tvClass;
    RelativeLayout rlChangeClass;
    RelativeLayout rlClassError;
    LinearLayout llChangeClass;
    TextView tvClassError;
    ImageView ivGo;

    private List<ClassBean> classList;//班级列表

    private BottomPopUtil bottomPopUtil;
    private View popView;
    /**
     * Assigned each time the class popup opens; null before the first open.
     */
    private PopupWindow mPop;
    private RecyclerView rvChangeClass;
    private TextView tvCancel;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StudentHomeworkFragment.java", StudentHomeworkFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.homework.view.StudentHomeworkFragment", "android.view.View", "v", "", "void"), 319);
    }

    @Override
    public void onDestroy() {
        // mPresenter is created in createView, so this relies on the view having been created
        // first.
        mPresenter.onDestroyView();
        super.onDestroy();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_homework, container, false);
        mPresenter = new StudentHomeworkPresenter(this);
        mContext = getActivity();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads only when the fragment becomes visible. Example: the list was loaded for class A
        // and the selection changes to B elsewhere; when shown again, "A" does not equal "B", so
        // initData runs. A null class_id means nothing was loaded yet, so it loads
        // unconditionally.
        super.onHiddenChanged(hidden);
        if(!hidden){
            if(class_id!=null){
                if(!class_id.equals(StudentClassUtil.getInstance().getClassId())){
                    initData();
                    initListener();
                }
            }else{
                initData();
            }
        }
    }
    @Override
    protected void init() {
        // initView must come first: it creates the header views that initListener and initData
        // use.
        initView();
        initListener();
        initData();
    }

    @Override
    public void initView() {
        // The popup's cancel listener is registered here, before the header is built.
        initPop();
        toolbar.setTitle("作业");
        // 头部，作业显示(上部分)
        headView = (LinearLayout) View.inflate(mContext, R.layout.layout_student_work_headerview, null);
        // 为头部赋值
        ivClass = (ImageView) headView.findViewById(R.id.iv_class);
        tvClass = (TextView) headView.findViewById(R.id.tv_class);
        rlChangeClass = (RelativeLayout) headView.findViewById(R.id.rl_change_class);
        rlClassError = (RelativeLayout) headView.findViewById(R.id.rl_class_error);
        llChangeClass = (LinearLayout) headView.findViewById(R.id.ll_change_class);
        tvClassError = (TextView) headView.findViewById(R.id.tv_class_error);
        ivGo = (ImageView) headView.findViewById(R.id.iv_go);

        // The header is added to the list view once; initData later only updates its text and
        // image.
        yimathView.addHeader(headView);
    }
    private void initPop(){
        bottomPopUtil = new BottomPopUtil();
        // popView is inflated once and reused for every popup; only the adapter is rebuilt when it
        // opens.
        popView = View.inflate(getContext(), R.layout.layout_change_class, null);
        rvChangeClass = (RecyclerView)popView.findViewById(R.id.rv_change_class);
        tvCancel = (TextView)popView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
    }

    /**
     * 切换班级列表：当前科目的班级，选中后按该班级重新加载
     */
    private void initClassList() {
        // Rebuilt on each popup open so the list reflects StudentClassUtil's current class list.
        mAdapter = new ClassAdapter(getContext(), StudentClassUtil.getInstance().getClassBeanList());
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selection is stored in StudentClassUtil before initData, because initData
                // reads class_id back from there.
                StudentClassUtil.getInstance().setClassId(mAdapter.getItem(position).getClass_id());
                mPop.dismiss();
                initData();
            }
        });
        rvChangeClass.setLayoutManager(new LinearLayoutManager(getContext()));
        rvChangeClass.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        try {
            class_id = StudentClassUtil.getInstance().getClassId();
            // class_name is only updated when a class bean exists; otherwise it keeps its previous
            // value, which is null on the first load.
            if(StudentClassUtil.getInstance().getClassBean() != null){
                class_name = StudentClassUtil.getInstance().getClassBean().getClass_name();
                Glide.with(getContext())
                        .load(StudentClassUtil.getInstance().getClassBean().getClass_url())
                        .error(R.drawable.head_place_holder)
                        .into(ivClass);
            }
            tvClass.setText(class_name);
            // The dialog opened here is closed by dismissProgress through disMissDialog once a
            // result arrives.
            showDialog();
            onRefresh();
        } catch (Exception e) {
            LogUtils.e(e);
            showFailed("");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initListener() {
        // Only pull-to-refresh is wired here. The footer loader starts hidden, and showData shows
        // it again after a non-empty first page.
        yimathView.setRefreshListener(this);//只有下拉刷新，上啦加载都不显示
        yimathView.hideFootLoading();
        rlChangeClass.setOnClickListener(this);
        rlClassError.setOnClickListener(this);
        llChangeClass.setOnClickListener(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showFailed(String message) {

        LogUtils.e(TAG, message);
        dismissProgress();
        // On page 1 the list is replaced by the empty view, whose tap calls onRefresh through
        // EmptyRetryClickListener. On later pages the items already shown stay and the list is
        // only marked as having no more. showData also lands here for empty or null results.
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
            yimathView.setEmptyClick(new EmptyRetryClickListener(this));
        } else {
            yimathView.setNoMore();
        }
    }

    @Override
    public void dismissProgress() {
        // Both flags are checked independently and each is reset, so a repeated call does not stop
        // the same indicator twice.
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

    /**
     * Click handling proper, run through StudentHomeworkFragmentClickClosure after EventAspect
     * receives the click.
     */
    static final void onClickBody(StudentHomeworkFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.ll_change_class:
                fragment.initClassList();
                // The popup is anchored to rlChangeClass. Keeping it in mPop lets the cancel
                // button and the class item click dismiss it.
                fragment.mPop = fragment.bottomPopUtil.showPop(fragment.rlChangeClass, fragment.popView, fragment.getActivity());

                break;
            //跳转到班级错题本页面
            case R.id.rl_class_error:
                // Passes the currently loaded class id and name, not a fresh read from
                // StudentClassUtil.
                fragment.startActivity(new Intent(fragment.getContext(), ClassErrorBook2FragmentActivity.class)
                        .putExtra("extra_class_id", fragment.class_id)
                        .putExtra("extra_class_name", fragment.class_name)
                        .setAction("action_from_student_homework_fragment"));
                break;
            case R.id.tv_cancel:
                // mPop is null until the popup has been opened once.
                if (fragment.mPop != null) {
                    fragment.mPop.dismiss();
                }
                break;
        }
    }

    // 点击先交给 EventAspect 记录，再执行 onClickBody
    @Override
    public void onClick(View v) {
        try {
            // The state array order (this, v, join point) must match the indices read in
            // StudentHomeworkFragmentClickClosure.run.
            EventAspect.aspectOf().logClickEvent(new StudentHomeworkFragmentClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws the caught Throwable unchanged, checked or not. The RuntimeException return type lets
     * onClick write throw rethrow(th) and still compile.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Binds one HomeworkInfo to a row of item_student_homework.
     */
    private class HomeworkAdapter extends SimpleAdapter<HomeworkInfo> {
        public HomeworkAdapter(Context context, List<HomeworkInfo> datas) {
            super(context, R.layout.item_student_homework, datas);

        }

        @Override
        protected void convert(BaseViewHolder holder, final HomeworkInfo data) {

            try {
                String time = DataUtils.getWeekend(data.getAddTime());

                holder.getTextView(R.id.tv_item_date).setText(time);//周几

                long currentTime = System.currentTimeMillis();
                int endTime = Integer.parseInt(data.getEndTime());

                // endTime is in seconds while currentTimeMillis is in milliseconds. The 1000L
                // makes the product long: 2,000,000,000 × 1000L gives 2,000,000,000,000, where an
                // int multiplication would overflow.
                long realDeadTime = endTime * 1000L;
                // Past the deadline only when now is strictly later; at the exact millisecond the
                // date text is still shown.
                boolean isDead = currentTime > realDeadTime;
                if (isDead) {
                    holder.getTextView(R.id.tv_deadline).setText("已截止");
                } else {
                    holder.getTextView(R.id.tv_deadline).setText(DataUtils.getMonth(endTime) + "月" + DataUtils.getDay(endTime) + "日截止");
                }

                String state = "";
                // Status codes "1", "2" and "3" map to labels. Any other value leaves state empty,
                // so the title ends in "()". A null status throws here, and the outer catch ends
                // binding for the row.
                switch (data.getAnswerStatus()){
                    case "1":
                        state = "未开始";
                        break;
                    case "2":
                        state = "未完成";
                        break;
                    case "3":
                        state = "已完成";
                        break;
                    default:
                        break;
                }
                holder.getTextView(R.id.tv_homework_title).setText(data.getName()+"("+state+")");

                // With no suggested time, the three time views are hidden. The text below is still
                // written, as "null", into the hidden view.
                if (data.getSuggestTime() == null) {
                    holder.getTextView(R.id.tv_use_time).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.tv_use_time_b).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.tv_use_time_f).setVisibility(View.INVISIBLE);
                } else {
                    holder.getTextView(R.id.tv_use_time).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_use_time_b).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_use_time_f).setVisibility(View.VISIBLE);
                }

                holder.getTextView(R.id.tv_use_time).setText(data.getSuggestTime() + "");
                holder.getTextView(R.id.tv_total_length).setText("/" + data.getQuestionCount() + "");
                holder.getTextView(R.id.tv_do_length).setText(data.getAnswerCount());

                // The submit hint shows for every status except "3".
                if (!data.getAnswerStatus().equals("3")) {
                    holder.getTextView(R.id.tv_is_submit).setVisibility(View.VISIBLE);
                } else {
                    holder.getTextView(R.id.tv_is_submit).setVisibility(View.GONE);
                }
                // Integer division gives a whole percent. For example, 3 answered of 7 gives 300 /
                // 7 = 42. A total of 0 throws ArithmeticException, which the inner catch turns
                // into progress 0. A non-numeric count is caught only by the outer catch.
                int dong = Integer.parseInt(data.getAnswerCount());
                int total = Integer.parseInt(data.getQuestionCount());
                try {
                    ((ProgressBar) holder.getView(R.id.pb_progress)).setProgress(dong * 100 / total);
                } catch (Exception e) {
                    LogUtils.e(e);
                    ((ProgressBar) holder.getView(R.id.pb_progress)).setProgress(0);
                }
                holder.getTextView(R.id.tv_teacher_name).setText(data.getRealname());//老师名称

                Glide.with(mContext).load(data.getAvatarUrl())
                        .error(R.drawable.head_place_holder)
                        .into((CircleImageView) holder.getView(R.id.civ_teacher_avatar));//老师头像
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onRefresh() {
        // The flag is set before the request so that dismissProgress stops the refresh animation
        // when the result arrives.
        isRefresh = true;
        mCurrentPage = 1;
        // Requests with class_id as set by the last initData.
        mPresenter.getData(mCurrentPage, class_id);
        ((MainStudentActivity) getActivity()).initRedDot();

    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        mCurrentPage++;
        mPresenter.getData(mCurrentPage, class_id);

    }

    public void showData(List<HomeworkInfo> datas) {

        // Null and empty lists both go to showFailed: on page 1 that shows the empty view, on
        // later pages it ends loading more.
        if (datas != null && datas.size() > 0 && !datas.isEmpty()) {

            if (mCurrentPage == 1) {
                // Page 1 builds a new adapter, dropping any previously loaded pages. Later pages
                // are appended to the existing adapter.
                mHomeworkAdapter = new HomeworkAdapter(getContext(), datas);
                yimathView.showSuccess();
                yimathView.setAdapter(new LinearLayoutManager(getContext()), mHomeworkAdapter);
                mHomeworkAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        HomeworkInfo dataBean = mHomeworkAdapter.getDatas().get(position);
                        // A homework with zero questions only shows a toast. Otherwise status "3"
                        // opens the result screen and any other status opens the answering screen.
                        if (Integer.parseInt(dataBean.getQuestionCount()) == 0) {
                            NToast.shortToast(getContext(), "作业为空");
                        } else {
                            boolean isFinish;
                            isFinish = dataBean.getAnswerStatus().equals("3");
                            Intent intent = new Intent();
                            if (isFinish) {
                                intent.setClass(getContext(), HomeworkResultActivity.class);
                                intent.putExtra("titleName", dataBean.getName());
                                intent.putExtra("exerciseId", dataBean.getExerciseId());
                                intent.putExtra("userId", UserPrefUtils.getUSERID());
                                intent.putExtra("RemarkType", dataBean.getRemarkType());
                                intent.putExtra("Remark", dataBean.getRemark());
                                intent.putExtra("Remark", dataBean.getRemark());
                                // The result screen receives classId as an Integer parsed from
                                // class_id, while the answering screen below receives it as a
                                // String. Here a non-numeric class_id throws.
                                intent.putExtra("classId", Integer.valueOf(class_id));
                                // Duration is only sent when the remark type is "2".
                                if (dataBean.getRemarkType().equals("2")) {
                                    intent.putExtra("Duration", dataBean.getDuration());
                                }
                                startActivity(intent);
                            } else {
                                intent.setClass(getContext(), StudentDoHomeworkActivity.class);
                                intent.putExtra("RecommendTime", dataBean.getSuggestTime() + "");
                                intent.putExtra("TitleName", dataBean.getName());
                                intent.putExtra("QuestionId", dataBean.getExerciseId() + "");
                                intent.putExtra("RemarkType", dataBean.getRemarkType());
                                intent.putExtra("Remark", dataBean.getRemark());//补充一个备注内容
                                LogUtils.e("Remark" + dataBean.getRemark());
                                intent.putExtra("classId", class_id);
                                intent.putExtra("userId", dataBean.getUserId() + "");
                                if (dataBean.getRemarkType().equals("2")) {
                                    intent.putExtra("Duration", dataBean.getDuration());
                                }
                                startActivity(intent);
                            }
                        }
                    }
                });
                yimathView.showFootLoading();
                // Only the first page is checked against the page size. For example, 7 items is
                // fewer than 10, so there is no more; with 10 items, load-more stays on and
                // onReqMore fetches page 2. Later pages stop only when one comes back empty,
                // through showFailed.
                if (mHomeworkAdapter.getDatas().size() < mPageSize) {
                    yimathView.setNoMore();
                }
            } else {
                mHomeworkAdapter.addData(datas);
            }

        } else {
            showFailed("");
        }
    }

    public void onEventMainThread(HomeWorkFinishedEvent event) {
        // Reloads from page 1 when a HomeWorkFinishedEvent arrives.
        onRefresh();
    }

    public void onEventMainThread(StudentHomeworkChangedEvent event){
        // Unlike the finished event, this also opens the loading dialog, which dismissProgress
        // closes.
        showDialog();
        onRefresh();
    }
}
