/*
 * Lists questions at the middle level for the id taken from the host activity, ten per request,
 * with a popup that filters by question type. init runs initView to set defaults and build the
 * popup, then initData asks BasisPresenter.getData for page 1. Results return through showSuccess
 * or showFail, which replace the list on page 1 and append or stop paging on later pages.
 * onRefresh and onReqMore adjust mCurrentPage and set a flag before reloading, and dismissProgress
 * clears that flag once it ends the matching animation. Event handlers redraw the single row whose
 * question id matches the event.
 */
package com.lorvitix.yifenceng.teacher.resources.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IFloatBallListEvent;
import com.lorvitix.yifenceng.base.IViewFragment;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.eventbusbean.FloatBallContentEvent;
import com.lorvitix.yifenceng.hottopic.QuestionInfoActivity;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.teacher.resources.IResourcesContract;
import com.lorvitix.yifenceng.teacher.resources.adapter.PopLevelAdapter;
import com.lorvitix.yifenceng.teacher.resources.adapter.ResourcesAdapter;
import com.lorvitix.yifenceng.teacher.resources.model.PopLevelBean;
import com.lorvitix.yifenceng.teacher.resources.presenter.BasisPresenter;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.utils.subjectutils.SubjectUtil;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MiddleFragment extends IViewFragment<BasisPresenter> implements IResourcesContract.IBasisView
        , YiMathRecyclerView.LoadingListener,IFloatBallListEvent {
    private ResourcesAdapter mAdapter;
    private PopLevelAdapter popLevelAdapter;
    private String id;
    /**
     * Page being requested, starting at 1; showSuccess and showFail use page 1 to choose between
     * replacing and appending, or between the empty page and no-more.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    private String type;    //题型 null=全部题型 1=单选题 2=多选题 3=解答题
    /**
     * null stands for all types, so the request and the event map then carry a null type.
     */
    private static final String ALL_TYPE = null;
    private static final String CHOICE_TYPE = "1";
    private static final String CHOICE_MORE_TYPE = "2";
    private static final String SUBJECTIVE_TYPE = "3";

    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    private PopupWindow popupWindow;
    private View popView;
    private RecyclerView popRv;
    //难度
    private String LEVER_STR;   // 0=全部 1=基础题 2=中阶题 3=提高题
    private static final String LEVER_ALL = "0";
    private static final String LEVER_BASIS = "1";
    private static final String LEVER_MID = "2";
    private static final String LEVER_HIGH = "3";
    /**
     * Set by onRefresh and onReqMore and cleared in dismissProgress, which uses them to end only
     * the animation that is running.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private List<TabLayout.Tab> mTab = new ArrayList<>();
    private String[] tabArr = {"基础题","中阶题","提高题"};

    public void initView() {
        id = ((LayeredResourcesFragmentActivity)getActivity()).getId();
        // initView fixes the level to middle; nothing in this class changes it afterwards.
        LEVER_STR = LEVER_MID;//默认是中阶题
        type = ALL_TYPE;//默认是所有题目类型
        // The popup content is inflated once here and reused by every showPop call, so its list
        // and checked state persist between openings.
        popView = View.inflate(getActivity(), R.layout.layout_popwindow,null);
        popRv = (RecyclerView) popView.findViewById(R.id.recycler);
        List<PopLevelBean> list_pop = new ArrayList<>();

        PopLevelBean popLevelBean = new PopLevelBean();
        // The first entry starts checked to match the default type of ALL_TYPE.
        popLevelBean.setChecked(true);
        popLevelBean.setTag(ALL_TYPE);
        popLevelBean.setTitle("全部题型");
        list_pop.add(popLevelBean);

        popLevelBean = new PopLevelBean();
        popLevelBean.setChecked(false);
        popLevelBean.setTag(CHOICE_TYPE);
        popLevelBean.setTitle("单选题");
        list_pop.add(popLevelBean);

        //科目id为10时没有多选题
        if(SubjectUtil.getInstance().getSubjectId() != 10) {
            popLevelBean = new PopLevelBean();
            popLevelBean.setChecked(false);
            popLevelBean.setTag(CHOICE_MORE_TYPE);
            popLevelBean.setTitle("多选题");
            list_pop.add(popLevelBean);
        }

        popLevelBean = new PopLevelBean();
        popLevelBean.setChecked(false);
        popLevelBean.setTag(SUBJECTIVE_TYPE);
        popLevelBean.setTitle("解答题");
        list_pop.add(popLevelBean);

        popLevelAdapter = new PopLevelAdapter(getActivity(), list_pop);
        popRv.setAdapter(popLevelAdapter);
        popRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        popLevelAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Choosing a type resets to page 1 so showSuccess replaces rather than appends,
                // then calls showDialog and reloads with the new type.
                popLevelAdapter.getItem(position).setChecked(true);
                type = popLevelAdapter.getItem(position).getTag();
                tvLevel.setText(popLevelAdapter.getItem(position).getTitle());
                popLevelAdapter.reset(position);
                dismissPop();
                mCurrentPage = 1;
                showDialog();
                initData();
            }
        });
    }

    @Override
    protected BasisPresenter onLoadPresenter() {
        return BasisPresenter.getInstance();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {
        // Called from both showSuccess and showFail; each flag is cleared after its animation is
        // ended so the next response does not end it again.
        disMissDialog();
        if (isLoadMore) {
            yimathView.getMoreOver();
            isLoadMore = false;
        }
        if(isRefresh) {
            yimathView.refreshOver();
            isRefresh = false;
        }
    }

    @Override
    public void showSuccess(BaseBean<QuestionInfo> data) {
        // Only code 0 with a non-null data body counts as success; anything else goes to showFail,
        // which shows the empty page on page 1.
        if (data != null && data.getCode() == 0 && data.getData() != null) {
            dismissProgress();
            //首页数据为空时显示空页面
            if (mCurrentPage == 1 && (data.getData().getList() == null || data.getData().getList().size() <= 0)) {
                tv_num.setText("(" + 0 + "题)");
                yimathView.showEmpty();
            } else {
                yimathView.showSuccess();
                // The count shows the server's total, not the items loaded so far, e.g. "(57题)"
                // after the first 10 of 57.
                tv_num.setText("(" + data.getData().getTotalCount() + "题)");
                if (mCurrentPage == 1) {
                    for(QuestionInfo.ListBean bean :data.getData().getList()) {
                        LogUtils.e("title--------------"+bean.getTitle());
                    }
                    // Page 1 builds a fresh adapter and click listener, dropping whatever earlier
                    // pages had loaded.
                    mAdapter = new ResourcesAdapter(getActivity(), data.getData().getList());
                    yimathView.setAdapter(new LinearLayoutManager(getActivity()), mAdapter);
                    mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), QuestionInfoActivity.class);
                            // The rank extra is the 1-based list position as text, e.g. position 0
                            // gives "1".
                            int preface = position + 1;
                            intent.putExtra("titleName", "题目详情");
                            intent.putExtra("rank", "" + preface);
                            intent.putExtra("questionId", "" + mAdapter.getItem(position).getId());
                            intent.putExtra("questionInfo", (Serializable) mAdapter.getItem(position));
                            startActivity(intent);
                        }
                    });
                } else {
                    mAdapter.addData(data.getData().getList());
                }
            }
            yimathView.showFootLoading();
            // Only later pages can end paging: page 3 returning 7 of 10 items sets no-more, while
            // a short page 1 leaves loading on.
            if (data.getData().getList() != null && data.getData().getList().size() < mPageSize && mCurrentPage != 1) {
                yimathView.setNoMore();
            }
        } else {
            showFail("解析异常");
        }
    }

    @Override
    public void showFail(String msg) {
        dismissProgress();
        // Failing on page 1 shows the empty page with a zero count; on later pages it stops
        // further loading and leaves loaded rows in place.
        if (mCurrentPage == 1) {
            tv_num.setText("(" + 0 + "题)");
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    @Override
    public void initData() {
        LogUtils.e("param------------------manage---------------3");
        LogUtils.e("param------------------mCurrentPage---------------"+mCurrentPage);
        LogUtils.e("param------------------mPageSize---------------"+mPageSize);
        LogUtils.e("param------------------id---------------"+id);
        LogUtils.e("param------------------LEVER_STR---------------"+LEVER_STR);
        LogUtils.e("param------------------type---------------"+type);
        // Sends page and size as strings with the host's id, the fixed level and the current type;
        // results come back through showSuccess or showFail.
        mPresenter.getData("3",""+mCurrentPage,""+mPageSize,id,LEVER_STR, type);
        // The level/type event is sent only for page-1 loads, i.e. the first load, a refresh or a
        // type change, not for load-more.
        if(mCurrentPage == 1) {
            HashMap<String,String > map = new HashMap<>();
            // An empty or null level is reported as "all".
            if(TextUtils.isEmpty(LEVER_STR)){
                map.put("level","all");
            } else {
                map.put("level",LEVER_STR);
            }
            map.put("type",type);
            UmengEventHelper.onClickEvent(getActivity(), "resource_level_tab",map);
        }
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
        if (mAdapter != null) {
            String id = event.getId();
            // Linear search for the first row with the event's id; only that row is redrawn and
            // the loop stops.
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                if (id.equals(mAdapter.getItem(i).getId())) {
                    mAdapter.onItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 so the response replaces the list.
        mCurrentPage = 1;
        isRefresh = true;
        initData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page is raised before the request, so the response is handled as a later page and
        // appended.
        ++mCurrentPage;
        initData();
    }

    private void dismissPop() {
        if(popupWindow != null) {
            popupWindow.dismiss();
        }
    }
    @OnClick({R.id.rl_switch})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.rl_switch:
                setBlue(ivSwitch);
                // The returned window is kept so dismissPop can close it after a type is picked.
                popupWindow = showPop(view, popView, ivBg,ivSwitch);
                break;
            default:
                break;
        }
    }

    public PopupWindow showPop(View view, View popView, final ImageView iv_bg, final ImageView iv) {
        // A new window is made on each call around the shared popView, at full width and with
        // height wrapping the type list.
        final PopupWindow mPop = new PopupWindow(popView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popView.setFocusable(true);
        popView.setFocusableInTouchMode(true);

        mPop.setOutsideTouchable(true);

        // Focusable so key events reach popView, whose key listener closes the window on back.
        mPop.setFocusable(true);
        mPop.setAnimationStyle(R.style.PopupWindowAnimation);
        // On any dismissal, by back key, touch or dismissPop, the background overlay is hidden and
        // the arrow turned back down.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_bg.setVisibility(View.GONE);
                setBlack(iv);
            }
        });
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ( keyCode == KeyEvent.KEYCODE_BACK ) {
                    mPop.dismiss();
                }
                // Returning true consumes every key on the popup, not only back.
                return true;
            }
        });
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches reaching popView itself close the window; returning false leaves the
                // event to the view's normal handling.
                if (mPop!=null && mPop.isShowing()){
                    mPop.dismiss();
                }
                return false;
            }
        });
        mPop.showAsDropDown(view);
        mPop.update();
        // The background image is shown only after the window is, and hidden again by the dismiss
        // listener.
        iv_bg.setVisibility(View.VISIBLE);
        return mPop;
    }
    private void setBlack(ImageView iv) {
        iv.setImageResource(R.drawable.circle_down);
    }
    private void setBlue(ImageView iv) {
        iv.setImageResource(R.drawable.circle_up);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resource, parent, false);
        return view;
    }

    @Override
    protected void init() {
        // initView must run first: it sets the id, level and type that initData sends, and the
        // popup the click handler needs.
        initView();
        yimathView.setRefreshListener(this);
        // The footer stays hidden until the first successful response calls showFootLoading.
        yimathView.hideFootLoading();
        initData();
    }
    public void onEventMainThread(Add2CollectEvent event) {
        if (mAdapter != null) {
            String id = event.getId();
            // Exceptions from the lookup or update are caught and printed, so a bad event does not
            // escape the handler.
            try {
                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                    if (id.equals(mAdapter.getItem(i).getId())) {
                        // Updates the stored collected flag before redrawing so the row shows the
                        // new state.
                        mAdapter.getItem(i).setIsCollect(event.getCollected());
                        mAdapter.onItemChanged(i);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
