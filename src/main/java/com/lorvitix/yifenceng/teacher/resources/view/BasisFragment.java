/*
 * Shows a paged, filterable list of basis-level questions for the item id supplied by the host
 * activity. init builds the question-type popup, registers the refresh and load-more callbacks and
 * requests page 1. Each request goes through BasisPresenter.getData with the current page, page
 * size, id, level and type filter. Results arrive in showSuccess or showFail, which replace the
 * list on page 1 or append on later pages and choose between empty, content and no-more states.
 * Two event handlers refresh a single row when its question changes or its collect state flips.
 */
package com.lorvitix.yifenceng.teacher.resources.view;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * Description:试题资源
 */
public class BasisFragment extends IViewFragment<BasisPresenter> implements IResourcesContract.IBasisView,
        YiMathRecyclerView.LoadingListener, IFloatBallListEvent {
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    /**
     * initView copies this into LEVER_STR, which is sent as the level parameter of every request.
     */
    private static final String LEVER_BASIS = "1";
    private String LEVER_STR;
    private String id;
    /**
     * Pages are 1-based: page 1 builds a fresh list, and any higher page appends to it.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    /**
     * These are set by onRefresh and onReqMore and cleared by dismissProgress once it ends the
     * matching list animation.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private ResourcesAdapter mAdapter;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    private View popView;
    private RecyclerView popRv;
    private PopLevelAdapter popLevelAdapter;
    private PopupWindow popupWindow;
    /**
     * These tags are sent as the type parameter; ALL_TYPE is null, so an unfiltered request
     * carries a null type.
     */
    private static final String CHOICE_MORE_TYPE = "2";
    private static final String CHOICE_TYPE = "1";
    private static final String SUBJECTIVE_TYPE = "3";
    private static final String ALL_TYPE = null;
    private String type;

    private void setBlue(ImageView mIv) {
        mIv.setImageResource(R.drawable.circle_up);
    }

    private void setBlack(ImageView mIv) {
        mIv.setImageResource(R.drawable.circle_down);
    }


    public void initView() {
        // The hosting activity must be a LayeredResourcesFragmentActivity, because any other host
        // fails this cast.
        id = ((LayeredResourcesFragmentActivity)getActivity()).getId();
        LEVER_STR = LEVER_BASIS;
        type=ALL_TYPE;
        popView = View.inflate(getActivity(), R.layout.layout_popwindow, null);
        popRv = (RecyclerView) popView.findViewById(R.id.recycler);
        //题型筛选选项
        List<PopLevelBean> list_pop = new ArrayList<>();
        PopLevelBean ac = new PopLevelBean();
        ac.setChecked(true);
        ac.setTag(ALL_TYPE);
        ac.setTitle("全部题型");
        list_pop.add(ac);

        PopLevelBean bc = new PopLevelBean();
        bc.setChecked(false);
        bc.setTag(CHOICE_TYPE);
        bc.setTitle("单选题");
        list_pop.add(bc);
        // The multiple-choice option is left out of the filter list when the current subject id is
        // 10.
        if(SubjectUtil.getInstance().getSubjectId()!=10){
            PopLevelBean cc = new PopLevelBean();
            cc.setChecked(false);
            cc.setTag(CHOICE_MORE_TYPE);
            cc.setTitle("多选题");
            list_pop.add(cc);
        }

        PopLevelBean dc = new PopLevelBean();
        dc.setChecked(false);
        dc.setTag(SUBJECTIVE_TYPE);
        dc.setTitle("解答题");
        list_pop.add(dc);

        popLevelAdapter = new PopLevelAdapter(getActivity(), list_pop);
        popRv.setAdapter(popLevelAdapter);
        popRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        popLevelAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The chosen item's tag becomes the type filter and its title the visible label,
                // and the adapter's reset is given the chosen position.
                popLevelAdapter.getItem(position).setChecked(true);
                type = popLevelAdapter.getItem(position).getTag();
                tvLevel.setText(popLevelAdapter.getItem(position).getTitle());
                popLevelAdapter.reset(position);
                dismissPop();
                // Returning to page 1 makes showSuccess rebuild the adapter instead of appending
                // the filtered results to the old list.
                mCurrentPage=1;
                showDialog();
                initData();
            }
        });
    }

    @Override
    protected BasisPresenter onLoadPresenter() {
        // getInstance creates a new presenter on each call, so this fragment does not share its
        // presenter with other screens.
        return BasisPresenter.getInstance();
    }
    @Override
    public void initViews() {

    }
    /**
     * This stays empty because callers open the loading dialog themselves through showDialog
     * before calling initData.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
        // Each pending animation is ended once and its flag cleared. showSuccess calls this method
        // and the presenter calls it again for the same response, so the second call only closes
        // the dialog.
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
        // Any response other than code 0 with non-null data goes to showFail with a parse-error
        // message.
        if (data != null && data.getCode() == 0 && data.getData() != null) {
            dismissProgress();
            // Only an empty first page shows the empty state; an empty later page falls through to
            // the else branch.
            if (mCurrentPage == 1 && (data.getData().getList() == null || data.getData().getList().size() <= 0)) {
                tv_num.setText("(0题)");
                yimathView.showEmpty();
            } else {
                yimathView.showSuccess();
                // The header shows the server's total count, not the number of rows loaded so far.
                tv_num.setText("("+data.getData().getTotalCount()+"题)");
                if (mCurrentPage == 1) {
                    for(QuestionInfo.ListBean listBean:data.getData().getList()){
                        LogUtils.e("title--------------"+listBean.getTitle());
                    }

                    // A new adapter replaces any previous one, discarding the rows from earlier
                    // pages.
                    mAdapter = new ResourcesAdapter(getActivity(), data.getData().getList());
                    yimathView.setAdapter(new LinearLayoutManager(getActivity()), mAdapter);
                    mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), QuestionInfoActivity.class);
                            // For example, tapping the first row gives position 0; it is sent as
                            // rank "1", and item 0 is fetched with position-1.
                            position += 1;
                            intent.putExtra("titleName","题目详情");
                            intent.putExtra("rank",position+"");
                            intent.putExtra("questionId",mAdapter.getItem(position-1).getId()+"");
                            intent.putExtra("questionInfo", (Serializable) mAdapter.getItem(position-1));
                            startActivity(intent);
                        }
                    });
                } else {
                    mAdapter.addData(data.getData().getList());
                }
            }
            // The footer, hidden in init, is shown again after every successful response.
            yimathView.showFootLoading();
            // For example, with mPageSize 10, page 3 returning 4 items marks the list as having no
            // more. A short page 1 never does, because this check excludes page 1.
            if ((data.getData().getList() == null || data.getData().getList().size() < mPageSize)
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
        // A first-page failure clears the list to empty. A later-page failure ends paging with
        // no-more and keeps the rows already loaded.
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
        LogUtils.e("param------------------mCurrentPage---------------"+mCurrentPage);
        LogUtils.e("param------------------mPageSize---------------"+mPageSize);
        LogUtils.e("param------------------id---------------"+id);
        LogUtils.e("param------------------LEVER_STR---------------"+LEVER_STR);
        LogUtils.e("param------------------type---------------"+type);
        // The argument order is fixed: "3", page, page size, item id, level and type.
        mPresenter.getData("3", mCurrentPage + "", mPageSize + "",id,LEVER_STR, type);
        // The analytics event fires only for page 1, so load-more requests are not counted. An
        // empty level is reported as "all", and type may be null.
        if(mCurrentPage==1) {
            HashMap<String, String> map = new HashMap<>();
            if (TextUtils.isEmpty(LEVER_STR)) {
                map.put("level", "all");
            } else {
                map.put("level", LEVER_STR);
            }
            map.put("type", type);
            UmengEventHelper.onClickEvent(getActivity(),"resource_level_tab",map);
        }
    }
    @Override
    public void refreshData() {

    }
    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
        // The event is ignored until the first page has built the adapter, and only the first row
        // whose id matches is refreshed.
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
    public void onRefresh() {
        // The flag tells dismissProgress to end the pull-to-refresh animation when this reload
        // finishes.
        mCurrentPage = 1;
        isRefresh = true;
        initData();
    }
    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page is advanced before the request, so the response is appended rather than
        // replacing the list.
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
                // The arrow turns up, and the popup is kept in popupWindow so that dismissPop can
                // close it after a selection.
                setBlue(ivSwitch);
                popupWindow = showPop(view, popView, ivBg, ivSwitch);
                break;
            default:
                break;
        }
    }
    public PopupWindow showPop(View parent, View view, ImageView ivBg, ImageView mIv) {
        final PopupWindow mPop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both the popup and its content are made focusable so the back key reaches the content
        // view's key listener.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        mPop.setAnimationStyle(R.style.PopupWindowAnimation);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivBg.setVisibility(View.GONE);
                setBlack(mIv);
            }
        });

        // Back dismisses the popup; returning true consumes every key while the content has focus.
        view.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPop.dismiss();
                }
                return true;
            }
        });

        // Touches that reach the content view close the popup; returning false leaves the event
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
                return false;
            }
        });
        // The popup is anchored below the switch row, and ivBg stays visible behind it until
        // onDismiss hides it and restores the down arrow.
        mPop.showAsDropDown(parent);
        mPop.update();
        ivBg.setVisibility(View.VISIBLE);
        return mPop;
    }
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resource, container, false);
        return view;
    }

    @Override
    protected void init() {
        // initView must run first, because initData reads the id, level and type that it sets.
        initView();
        yimathView.setRefreshListener(this);
        // The footer stays hidden until the first successful response shows it.
        yimathView.hideFootLoading();
        showDialog();
        initData();
    }

    public void onEventMainThread(Add2CollectEvent event) {
        if (mAdapter != null) {
            String id = event.getId();
            // Any exception raised while searching or updating the rows is printed and then
            // swallowed.
            try {
                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                    if (id.equals(mAdapter.getItem(i).getId())) {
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
