/*
 * Shows a paged list of questions at the high difficulty level ("3") for the resource id taken
 * from the hosting LayeredResourcesFragmentActivity, with a popup menu to filter by question type.
 * initData sends the current page, page size, id, level and type to BasisPresenter, which calls
 * back showSuccess or showFail; these either rebuild the ResourcesAdapter (page 1) or append to
 * it. mCurrentPage, isRefresh and isLoadMore are shared between the pull-to-refresh and load-more
 * callbacks and are reset in dismissProgress. Choosing a type in the popup resets to page 1 and
 * reloads, and event bus handlers redraw a single row whose question id matches the event.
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

public class HighFragment extends IViewFragment<BasisPresenter> implements IResourcesContract.IBasisView,
        YiMathRecyclerView.LoadingListener, IFloatBallListEvent {
    private static final String LEVER_BASIS = "1";
    private static final String LEVER_MID = "2";
    private static final String LEVER_HIGH = "3";
    private static final String LEVER_ALL = "0"; // 全部
    private static final String CHOICE_TYPE = "1"; // 单选题
    private static final String CHOICE_MORE_TYPE = "2"; // 多选题
    private static final String SUBJECTIVE_TYPE = "3"; // 解答题
    /**
     * Null stands for "all types" and is passed as is both to the presenter and into the analytics
     * map.
     */
    private static final String ALL_TYPE = null; // 全部

    /**
     * Resource id read from the hosting activity in initView; the event handlers below shadow it
     * with a local of the same name.
     */
    private String id;
    private String LEVER_STR;
    private String type; //传的是标签ID

    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    @BindView(R.id.tv_num)
    TextView tv_num;
    private ResourcesAdapter mAdapter;

    /**
     * One-based page index: 1 means a fresh list, and higher values mean an append.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent with each request and also the threshold for detecting the last page in
     * showSuccess.
     */
    private int mPageSize = 10;
    /**
     * Set by onRefresh and onReqMore before a request so that dismissProgress knows which loading
     * indicator to close.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private List<TabLayout.Tab> mTab = new ArrayList<>();
    private String[] tabArr = {"基础题", "中阶题", "提高题"};
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    private PopupWindow popupWindow;

    private View popView;
    private RecyclerView popRv;
    private PopLevelAdapter popLevelAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resource, container, false);
        return view;
    }

    @Override
    protected void init() {
        // initView must run before initData because it fills id, LEVER_STR and type, which the
        // first request sends.
        initView();
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        initData();
    }

    public void initView() {
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        id = ((LayeredResourcesFragmentActivity) getActivity()).getId();
        LEVER_STR = LEVER_HIGH;
        type = ALL_TYPE;
        popView = View.inflate(getActivity(), R.layout.layout_popwindow, null);
        popRv = (RecyclerView) popView.findViewById(R.id.recycler);
        List<PopLevelBean> list_pop = new ArrayList<PopLevelBean>();

        // The first menu entry has a null tag, so picking it clears the type filter.
        PopLevelBean bean = new PopLevelBean();
        bean.setChecked(true); // 默认选中第一个item
        bean.setTag(ALL_TYPE);
        bean.setTitle("全部题型");
        list_pop.add(bean);

        PopLevelBean bean1 = new PopLevelBean();
        bean1.setChecked(false);
        bean1.setTag(CHOICE_TYPE);
        bean1.setTitle("单选题");
        list_pop.add(bean1);

        // For subject id 10 the multiple-choice entry is left out, giving three entries instead of
        // four; the click handler reads each entry's tag rather than relying on positions, so the
        // shift is harmless.
        if (SubjectUtil.getInstance().getSubjectId() != 10) {
            PopLevelBean bean2 = new PopLevelBean();
            bean2.setChecked(false);
            bean2.setTag(CHOICE_MORE_TYPE);
            bean2.setTitle("多选题");
            list_pop.add(bean2);
        }

        PopLevelBean bean2 = new PopLevelBean();
        bean2.setChecked(false);
        bean2.setTag(SUBJECTIVE_TYPE);
        bean2.setTitle("解答题");
        list_pop.add(bean2);

        popLevelAdapter = new PopLevelAdapter(getActivity(), list_pop);
        popRv.setAdapter(popLevelAdapter);
        popRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        popLevelAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Page is reset to 1 so the filtered result replaces the list in showSuccess
                // instead of being appended to the old rows.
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
        // Each flag is cleared after its indicator is closed, so a later plain request does not
        // close it again.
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
        // Only code 0 with a non-null payload counts as success; anything else is reported through
        // showFail with a parse-error message.
        if (data != null && data.getCode() == 0 && data.getData() != null) {
            dismissProgress();
            // An empty first page shows the empty state with a count of zero; an empty later page
            // falls through to the append branch.
            if (mCurrentPage == 1 && (data.getData().getList() == null || data.getData().getList().size() <= 0)) {
                tv_num.setText("(0题)");
                yimathView.showEmpty();

            } else {
                yimathView.showSuccess();
                // The header shows the server's total count, not the number of rows loaded so far.
                tv_num.setText("(" + data.getData().getTotalCount() + "题)");
                if (mCurrentPage == 1) {
                    for (QuestionInfo.ListBean listBean : data.getData().getList()) {
                        LogUtils.e("title--------------" + listBean.getTitle());
                    }
                    // On page 1 a new adapter replaces the old one, so refreshes and filter
                    // changes discard the previous rows.
                    mAdapter = new ResourcesAdapter(getActivity(), data.getData().getList());
                    yimathView.setAdapter(new LinearLayoutManager(getActivity()), mAdapter);
                    mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), QuestionInfoActivity.class);
                            // The rank shown on the detail screen is one-based: position 0 is sent
                            // as "1".
                            int preface = position + 1;
                            intent.putExtra("titleName", "题目详情");
                            intent.putExtra("rank", preface + "");
                            intent.putExtra("questionId", mAdapter.getItem(position).getId() + "");
                            intent.putExtra("questionInfo", (Serializable) mAdapter.getItem(position));
                            startActivity(intent);
                        }
                    });
                } else {
                    mAdapter.addData(data.getData().getList());
                }
            }
            yimathView.showFootLoading();
            // A short page marks the end only after page 1. For example, page 2 returning 7 of 10
            // rows sets no-more, while a first page of 7 rows does not.
            if (data.getData().getList() != null && data.getData().getList().size() < mPageSize
                    && mCurrentPage != 1) {
                yimathView.setNoMore();
            }
        } else {
            showFail("解析异常");
        }
    }

    @Override
    public void showFail(String msg) {
        dismissProgress();
        // On page 1 a failure empties the list; on later pages the loaded rows stay and further
        // loading is stopped.
        if (mCurrentPage == 1) {
            tv_num.setText("(0题)");
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }


    }

    @Override
    public void initData() {
        LogUtils.e("param------------------manage---------------" + "3");
        LogUtils.e("param------------------mCurrentPage---------------" + mCurrentPage);
        LogUtils.e("param------------------mPageSize---------------" + mPageSize);
        LogUtils.e("param------------------id---------------" + id);
        LogUtils.e("param------------------LEVER_STR---------------" + LEVER_STR);
        LogUtils.e("param------------------type---------------" + type);
        // The first argument is always "3", and paging values are sent as strings.
        mPresenter.getData("3", mCurrentPage + "", mPageSize
                + "", id, LEVER_STR, type);
        // Analytics are logged only for first-page loads (initial, refresh or filter change), not
        // for load-more requests.
        if (mCurrentPage == 1) {
            HashMap<String, String> map = new HashMap<>();
            // An empty level is reported as "all"; here LEVER_STR is always "3" once initView has
            // run.
            if (TextUtils.isEmpty(LEVER_STR)) {
                map.put("level", "all");
            } else {
                map.put("level", LEVER_STR);
            }
            map.put("type", type);
            UmengEventHelper.onClickEvent(getActivity(), "resource_level_tab", map);
        }
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
        if (mAdapter != null) {
            String id = event.getId();
            // Only the first row with a matching id is redrawn, because the loop breaks after it.
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                if (id.equals(mAdapter.getItem(i).getId())) {
                    mAdapter.onItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Returning to page 1 makes showSuccess build a new adapter.
        mCurrentPage = 1;
        isRefresh = true;
        initData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page is advanced before the request; showFail does not roll it back.
        mCurrentPage++;
        initData();
    }

    private void dismissPop() {
        // The check skips the call before the popup has ever been opened.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    @OnClick(R.id.rl_switch)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_switch:
                setBlue(ivSwitch);
                // Each click builds a new PopupWindow and keeps only the latest, which dismissPop
                // then closes.
                popupWindow = showPop(view, popView, ivBg, ivSwitch);
                break;
        }
    }


    public PopupWindow showPop(View parent, View view, final ImageView iv_bg,
                               final ImageView iv) {
        // The popup is full width and as tall as its content, and it wraps the single popView
        // inflated in initView.
        final PopupWindow mPop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        mPop.setOutsideTouchable(true);
        // The popup is focusable so its content view receives the back key handled below, and
        // outside touches dismiss it.
        mPop.setFocusable(true);
        mPop.setAnimationStyle(R.style.PopupWindowAnimation);

        // On dismissal the background overlay is hidden and the arrow is turned back down, undoing
        // what onClick and the end of this method set.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_bg.setVisibility(View.GONE);
                setBlack(iv);
            }
        });

        view.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent keyevent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPop.dismiss();
                }
                // Returning true consumes every key while the popup has focus, not only the back
                // key.
                return true;
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the content view closes the popup; returning false leaves the event
                // unconsumed.
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
                return false;
            }
        });
        // The popup is anchored below the switch row and the background overlay is shown together
        // with it.
        mPop.showAsDropDown(parent);
        mPop.update();
        iv_bg.setVisibility(View.VISIBLE);
        return mPop;
    }

    private void setBlack(ImageView iv) {
        // Down arrow for the closed state.
        iv.setImageResource(R.drawable.circle_down);
    }

    private void setBlue(ImageView iv) {
        // Up arrow for the open state.
        iv.setImageResource(R.drawable.circle_up);
    }

    public void onEventMainThread(Add2CollectEvent event) {
        if (mAdapter != null) {
            String id = event.getId();
            // Any exception while matching or updating rows is caught and printed, so a bad event
            // cannot crash the event callback.
            try {
                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                    if (id.equals(mAdapter.getItem(i).getId())) {
                        // The collected state is written into the row's data before redrawing, so
                        // the change survives later rebinds.
                        mAdapter.getItem(i).setIsCollect(event.getCollected());
                        mAdapter.onItemChanged(i);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
