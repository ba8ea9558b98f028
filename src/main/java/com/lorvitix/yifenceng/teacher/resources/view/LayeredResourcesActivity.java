/*
 * Shows a paged list of questions for the id passed in the intent, filtered by a difficulty tab
 * and by a question type picked from a drop-down popup. The query state lives in mCurrentPage,
 * LEVER_STR and type. Every filter change, refresh or load-more updates them and calls initData,
 * which asks BasisPresenter for one page. The presenter answers through showSuccess or showFail;
 * both end the loading indicators through dismissProgress. Tab selection and the back button reach
 * their logic through EventAspect and the closure classes.
 */
package com.lorvitix.yifenceng.teacher.resources.view;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IFloatBallListEvent;
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.eventbusbean.FloatBallContentEvent;
import com.lorvitix.yifenceng.hottopic.QuestionInfoActivity;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.teacher.resources.IResourcesContract;
import com.lorvitix.yifenceng.teacher.resources.adapter.PopLevelAdapter;
import com.lorvitix.yifenceng.teacher.resources.adapter.ResourcesAdapter;
import com.lorvitix.yifenceng.teacher.resources.model.PopLevelBean;
import com.lorvitix.yifenceng.teacher.resources.presenter.BasisPresenter;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LayeredResourcesActivity extends IViewActivity<BasisPresenter> implements IResourcesContract.IBasisView,
        YiMathRecyclerView.LoadingListener, IFloatBallListEvent, TabLayout.OnTabSelectedListener {
    /**
     * Type tags sent to the presenter; ALL_TYPE is null, so choosing the all-types entry passes
     * null as the type.
     */
    private static final String ALL_TYPE = null; // 全部题型的默认空值
    private static final String CHOICE_TYPE = "1"; // 选择题
    private static final String SUBJECTIVE_TYPE = "3"; // 解答题
    /**
     * Level codes sent as LEVER_STR; tab positions 0, 1 and 2 map to LEVER_BASIS, LEVER_MID and
     * LEVER_HIGH.
     */
    private static final String LEVER_ALL = "0"; // 全部难度等级
    private static final String LEVER_BASIS = "1";
    private static final String LEVER_MID = "2";
    private static final String LEVER_HIGH = "3";
    // onTabSelected 的切点静态信息,供 EventAspect 记录点击事件
    private static JoinPoint.StaticPart tabSelectedJoinPoint;
    /**
     * Pages start at 1; page 1 replaces the list and any higher page is appended to it.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    private String title, id;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Set by onRefresh and onReqMore so dismissProgress knows which loading animation to end; each
     * flag is cleared once that animation has ended.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private ResourcesAdapter mAdapter;
    @BindView(R.id.tab_layout)
    TabLayout mTablayout;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    private String type;
    private PopupWindow popupWindow;
    private RecyclerView popRv;
    private PopLevelAdapter popLevelAdapter;
    private View popView;
    private boolean isAll;
    /**
     * Difficulty level of the current query; initView sets it to LEVER_ALL, and setCurrentTab or a
     * tab selection replaces it.
     */
    private String LEVER_STR;
    private List<TabLayout.Tab> mTab = new ArrayList<>();
    /**
     * Tab order matters, because a tab's index picks its level in setCurrentTab and in
     * onTabSelectedBody.
     */
    private String[] tabArr = new String[]{"基础题", "中阶题", "提高题"};

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LayeredResourcesActivity.java", LayeredResourcesActivity.class);
        tabSelectedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onTabSelected",
                        "com.lorvitix.yifenceng.teacher.resources.view.LayeredResourcesActivity",
                        "android.support.design.widget.TabLayout$Tab", "tab", "", "void"), 489);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_layered_resources;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        id = intent.getStringExtra("id");
        isAll = intent.getBooleanExtra("isAll", true);
        LEVER_STR = LEVER_ALL;
        //读取pop布局
        type = ALL_TYPE;
        popView = View.inflate(this, R.layout.layout_popwindow, null);
        popRv = (RecyclerView) popView.findViewById(R.id.recycler);
        // Three entries (all types, choice, subjective) whose tags become the type filter; the
        // all-types entry starts checked to match type = ALL_TYPE.
        List<PopLevelBean> list_pop = new ArrayList<PopLevelBean>();
        PopLevelBean bean = new PopLevelBean();
        bean.setChecked(true);
        bean.setTag(ALL_TYPE);
        bean.setTitle("全部题型");
        list_pop.add(bean);
        PopLevelBean bean1 = new PopLevelBean();
        bean1.setChecked(false);
        bean1.setTag(CHOICE_TYPE);
        bean1.setTitle("选择题");
        list_pop.add(bean1);
        PopLevelBean bean2 = new PopLevelBean();
        bean2.setChecked(false);
        bean2.setTag(SUBJECTIVE_TYPE);
        bean2.setTitle("解答题");
        list_pop.add(bean2);
        popLevelAdapter = new PopLevelAdapter(this, list_pop);
        popRv.setAdapter(popLevelAdapter);
        popRv.setLayoutManager(new LinearLayoutManager(this));
        popLevelAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Applies the picked entry's tag as the new type and its title as the label, then
                // restarts from page 1 with the dialog shown; for example, picking position 1 sets
                // type to "1".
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
    public void initTitle() {
        toolbar.setTitle(title);
        toolbar.setLeftOnClickListener(new BackClickListener(this));
    }

    @Override
    public void initViews() {
    }


    @Override
    public void initListener() {
        // Registers this activity for refresh and load-more callbacks, then builds the tabs and
        // loads page 1 of the basis level through setCurrentTab(0).
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        showDialog();
        initTab();
        setCurrentTab(0);
    }

    @Override
    protected BasisPresenter onLoadPresenter() {
        return BasisPresenter.getInstance();
    }

    @Override
    public void showProgress() {
    }

    /**
     * Closes the dialog, then ends whichever of the load-more or refresh animations was flagged,
     * clearing the flag so a later response does not end it again.
     */
    @Override
    public void dismissProgress() {
        disMissDialog();
        if (isLoadMore) {
            yimathView.getMoreOver();
            isLoadMore = false;
        }
        if (isRefresh) {
            yimathView.refreshOver();
            isRefresh = false;
        }
    }

    @Override
    public void showSuccess(BaseBean<QuestionInfo> data) {
        // Only a response with code 0 and non-null data is shown; anything else goes to showFail.
        if (data != null && data.getCode() == 0) {
            if (data.getData() != null) {
                dismissProgress();
                // On page 1 an empty or missing list shows the empty view with "(0题)"; on later
                // pages the else branch runs instead.
                if (mCurrentPage == 1 && (data.getData().getList() == null || data.getData().getList().size() <= 0)) {
                    tv_num.setText("(0题)");
                    yimathView.showEmpty();
                } else {
                    yimathView.showSuccess();
                    tv_num.setText("(" + data.getData().getTotalCount() + "题)");
                    if (mCurrentPage == 1) {
                        for (QuestionInfo.ListBean listBean : data.getData().getList()) {
                            LogUtils.e("title--------------" + listBean.getTitle());
                        }
                        // Page 1 always gets a fresh adapter and item listener, which drops items
                        // from any earlier filter; later pages append to the current adapter.
                        mAdapter = new ResourcesAdapter(this, data.getData().getList());
                        yimathView.setAdapter(new LinearLayoutManager(this), mAdapter);
                        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent();
                                intent.setClass(LayeredResourcesActivity.this, QuestionInfoActivity.class);
                                // rank is the 1-based position as text, so position 0 sends "1";
                                // the item and its id are passed as extras too.
                                int preface = position + 1;
                                intent.putExtra("titleName", "题目详情");
                                intent.putExtra("rank", "" + preface);
                                intent.putExtra("questionId", "" + mAdapter.getItem(position).getId());
                                intent.putExtra("questionInfo", mAdapter.getItem(position));
                                startActivity(intent);
                            }
                        });
                    } else {
                        mAdapter.addData(data.getData().getList());
                    }
                }
                // The footer is shown again after each response; setNoMore fires only past page 1
                // when a page holds fewer than mPageSize items, for example page 3 returning 7 of
                // 10.
                yimathView.showFootLoading();
                if (data.getData().getList() != null && data.getData().getList().size() < mPageSize
                        && mCurrentPage != 1) {
                    yimathView.setNoMore();
                }

            } else {
                showFail("解析异常");
            }
        } else {
            showFail("解析异常");
        }
    }

    @Override
    public void showFail(String msg) {
        dismissProgress();
        // On page 1 the list shows as empty with a zero count; on later pages the loaded items
        // stay and the footer reports no more data.
        if (mCurrentPage == 1) {
            tv_num.setText("(0题)");
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    @Override
    public void initData() {
        LogUtils.e("param------------------manage---------------3");
        LogUtils.e("param------------------mCurrentPage---------------" + mCurrentPage);
        LogUtils.e("param------------------mPageSize---------------" + mPageSize);
        LogUtils.e("param------------------id---------------" + id);
        LogUtils.e("param------------------LEVER_STR---------------" + LEVER_STR);
        LogUtils.e("param------------------type---------------" + type);
        // Sends the page number and size as strings along with id, LEVER_STR and type; after
        // setCurrentTab(0), page 1 sends "1", "10", id, "1" and null.
        mPresenter.getData("3", mCurrentPage + "", mPageSize + "", id, LEVER_STR, type);
        // Only first-page requests are reported to UmengEventHelper, so load-more logs no new
        // level-tab event; level falls back to "all" only when LEVER_STR is null or empty.
        if (mCurrentPage == 1) {
            HashMap<String, String> map = new HashMap<>();
            if (TextUtils.isEmpty(LEVER_STR)) {
                map.put("level", "all");
            } else {
                map.put("level", LEVER_STR);
            }
            map.put("type", type);
            UmengEventHelper.onClickEvent(this, "resource_level_tab", map);
        }
    }

    /**
     * 按事件中的题目id刷新对应的item
     */
    @Override
    public void onEventMainThread(final FloatBallContentEvent event) {
        // Nothing is refreshed until page 1 has created the adapter; the search stops at the first
        // item whose id equals the event's, so a later duplicate stays as it is.
        if (mAdapter != null) {
            String id = event.getId();
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                if (id.equals(mAdapter.getItem(i).getId())) {
                    mAdapter.onItemChanged(i);
                    return;
                }
            }
        }
    }


    @Override
    public void refreshData() {

    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 and flags the refresh, so dismissProgress ends the pull-to-refresh
        // animation when the response arrives.
        mCurrentPage = 1;
        isRefresh = true;
        initData();
    }

    @Override
    public void onReqMore() {
        // Flags load-more and advances the page before requesting, so showSuccess appends the
        // result; for example, page 2 becomes page 3.
        isLoadMore = true;
        mCurrentPage++;
        initData();
    }

    private void dismissPop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @OnClick({R.id.rl_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_switch:
                // Shows circle_up while the popup is open; the popup's dismiss listener switches
                // it back to circle_down. The returned popup is kept so dismissPop can close it
                // after a pick.
                setBlue(ivSwitch);
                popupWindow = showPop(view, popView, ivBg, ivSwitch);
                break;
        }
    }

    /**
     * Creates a new full-width PopupWindow around the shared view on each call, shows it below
     * parent, makes the overlay visible and returns the popup.
     */
    public PopupWindow showPop(View parent, View view, final ImageView iv_bg, final ImageView iv) {
        final PopupWindow mPop = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //点击空白消失弹框
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        mPop.setAnimationStyle(R.style.PopupWindowAnimation);    //动画
        // Every way of closing (outside tap, back key, touch or dismissPop) hides the overlay and
        // restores the down arrow here.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                iv_bg.setVisibility(View.GONE);
                setBlack(iv);
            }
        });
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns true for every key, so keys other than back that reach this view are
                // consumed without effect.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPop.dismiss();
                }
                return true;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Closes on a touch that reaches the popup view; returning false leaves the event
                // unconsumed by this listener.
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
                return false;
            }
        });
        mPop.showAsDropDown(parent);   // 显示位置
        mPop.update();
        iv_bg.setVisibility(View.VISIBLE);
        return mPop;
    }

    private void setBlack(ImageView iv) {
        iv.setImageResource(R.drawable.circle_down);
    }

    private void setBlue(ImageView iv) {
        iv.setImageResource(R.drawable.circle_up);
    }

    public void setCurrentTab(int tabNum) {
        // Selects the tab whose index equals tabNum; an index outside 0 to 2 selects nothing and
        // leaves LEVER_STR unchanged.
        for (TabLayout.Tab tab : mTab) {
            int position = mTab.indexOf(tab);
            if (position == tabNum) {
                tab.select();
            }
        }
        switch (tabNum) {
            case 0:
                LEVER_STR = LEVER_BASIS;
                break;
            case 1:
                LEVER_STR = LEVER_MID;
                break;
            case 2:
                LEVER_STR = LEVER_HIGH;
                break;
        }
        // Unlike onTabSelectedBody, this does not show the dialog; it only resets to page 1 and
        // reloads.
        mCurrentPage = 1;
        initData();
    }

    private void initTab() {
        for (String tab : tabArr) {
            TabLayout.Tab tabTmp = mTablayout.newTab();
            tabTmp.setText(tab);
            mTab.add(tabTmp);
            mTablayout.addTab(tabTmp);
        }
        // Registered after all three tabs are added, so selections made while adding them are not
        // reported to this listener.
        mTablayout.addOnTabSelectedListener(this);
    }

    /**
     * Called from OnTabSelectedClosure.run; maps position 0, 1 or 2 to the basis, mid or high
     * level (position 2 gives "3"), keeps the level for any other position, then shows the dialog
     * and reloads page 1.
     */
    static final void onTabSelectedBody(LayeredResourcesActivity activity, TabLayout.Tab tab, JoinPoint joinPoint) {
        switch (tab.getPosition()) {
            case 0:
                activity.LEVER_STR = LEVER_BASIS;
                break;
            case 1:
                activity.LEVER_STR = LEVER_MID;
                break;
            case 2:
                activity.LEVER_STR = LEVER_HIGH;
                break;
        }
        activity.showDialog();
        activity.mCurrentPage = 1;
        activity.initData();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // 先交给 EventAspect 记录点击事件,再由闭包执行原逻辑
        try {
            // The level switch itself runs only inside OnTabSelectedClosure.run, which calls
            // onTabSelectedBody with this activity, the tab and the join point.
            JoinPoint joinPoint = Factory.makeJP(tabSelectedJoinPoint, this, this, tab);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, tab, joinPoint};
            aspect.logClickEvent(new OnTabSelectedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; any throwable from the aspect call propagates as
            // it is.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    // 原样抛出任意异常,无需包装成受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
