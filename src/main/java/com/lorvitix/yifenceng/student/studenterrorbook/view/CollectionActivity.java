/*
 * Shows the questions saved in one collection as a paged list and lets the student remove some of
 * them. The presenter loads pages and hands results back through showSuccess or showFail, with
 * page 1 building the adapter and later pages appending to it. The status field switches between
 * browse mode (EDIT), where a tap opens the question detail, and selection mode (COMPLETE), where
 * the bottom bar is visible and a tap toggles a check mark. select_status, the adapter's selection
 * and the select-all button label are kept in step by the item click, select-all and remove
 * handlers. A removal is posted to the server and then broadcast as an Add2CollectEvent.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.hottopic.QuestionInfoStudentActivity;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.CollectService;
import com.lorvitix.yifenceng.student.studenterrorbook.IStudentErrorBookContract;
import com.lorvitix.yifenceng.student.studenterrorbook.adapter.StudentCollectionListAdapter;
import com.lorvitix.yifenceng.student.studenterrorbook.presenter.SCollectionPresenter;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import de.greenrobot.event.EventBus;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CollectionActivity extends IViewActivity<SCollectionPresenter>
        implements IStudentErrorBookContract.CollectionView, YiMathRecyclerView.LoadingListener {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.btn_select_all)
    Button btn_select_all;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    /**
     * select_status records whether select-all is in effect. showSuccess reads it so that pages
     * loaded later arrive already checked.
     */
    private static final int IS_SELECT_ALL_TRUE = 100; //全选
    private static final int IS_SELECT_ALL_FALSE = 101; //取消全选
    StudentCollectionListAdapter mAdapter;
    /**
     * In EDIT the toolbar offers 编辑 and taps open details. In COMPLETE the toolbar offers 完成 and
     * taps toggle checks. The adapter is given the same value so its click dispatch agrees with
     * this field.
     */
    int status;
    //编辑状态
    private static final int EDIT = 0;
    private static final int COMPLETE = 1;

    /**
     * Pages are numbered from 1. Page 1 rebuilds the adapter and later pages append to it. The
     * page number also decides whether showFail shows the empty view or only ends paging.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;

    /**
     * These flags are set by onRefresh and onReqMore so that dismissProgress stops only the
     * indicator the pending request started.
     */
    private boolean isRefresh = false, isLoadMore = false;

    private String collectId, title;
    private String collectType;
    private int select_status;

    @Override
    public int getLayoutId() {
        // Reads the intent extras here. initView sets the title and getData sends collectId and
        // collectType, so both rely on these values being in place first.
        title = getIntent().getStringExtra("title");
        collectId = getIntent().getStringExtra("collectId");
        collectType = getIntent().getStringExtra("collectType");
        status = EDIT;
        return R.layout.activity_collection_single;
    }

    @Override
    public void initView() {

        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle(title);
        UmengEventHelper.onClickEvent(CollectionActivity.this, "student_collection");

    }

    @Override
    public void initTitle() {
        // Each branch sets the toolbar's right button and installs a listener. The listener flips
        // status and calls initTitle again, which installs the listener for the opposite mode.
        switch (status) {
            case EDIT:
                UmengEventHelper.onClickEvent(CollectionActivity.this, "student_collection_edit");
                toolbar.setRightText("编辑");
                // Entering EDIT drops any select-all state, restores the plain label and clears
                // the adapter's selection.
                select_status = IS_SELECT_ALL_FALSE;
                btn_select_all.setText("全选");
                if (mAdapter != null) {
                    mAdapter.reset();
                }
                toolbar.setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching to COMPLETE reveals the bottom bar, which holds the select-all
                        // and remove buttons.
                        ll_bottom.setVisibility(View.VISIBLE);
                        status = COMPLETE;
                        initTitle();
                        if (mAdapter != null) {
                            mAdapter.setStatus(status);
                        }
                    }
                });
                break;
            case COMPLETE:
                toolbar.setRightText("完成");
                toolbar.setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_bottom.setVisibility(View.GONE);
                        status = EDIT;
                        initTitle();
                        if (mAdapter != null) {
                            mAdapter.setStatus(status);
                            mAdapter.reset();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void initListener() {
        // The first page is requested here under a dialog, and dismissProgress closes that dialog.
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        showDialog();
        getData();
    }


    @Override
    protected SCollectionPresenter onLoadPresenter() {
        return new SCollectionPresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {
        // Each flag is cleared after use so that a later request does not stop the wrong
        // indicator.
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
    public void showFail(String msg) {
        dismissProgress();
        // A failure on page 1 shows the empty view. A failure on page 3 only calls setNoMore,
        // which keeps the rows already loaded.
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void getData() {
        // Page number and size are sent as strings, for example "2" and "10".
        mPresenter.getData(collectId, collectType, "" + mCurrentPage, "" + mPageSize);
    }

    @Override
    public void showSuccess(final BaseBean<QuestionInfo> data) {

        // Any non-zero code, missing data or empty list is routed to showFail. An empty page 2
        // therefore ends paging rather than clearing the list.
        if (data.getCode() == 0 && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
            yimathView.showSuccess();
            if (mCurrentPage == 1) {
                // A refresh replaces the whole adapter. It carries over the current status, so a
                // refresh during selection mode keeps that mode, but the select-all state and
                // label are reset.
                mAdapter = new StudentCollectionListAdapter(this, data.getData().getList());
                mAdapter.setStatus(status);
                select_status = IS_SELECT_ALL_FALSE;
                btn_select_all.setText("全选");
                yimathView.setAdapter(new LinearLayoutManager(this), mAdapter);
                mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The click is dispatched on the adapter's status. The mode toggles keep
                        // it equal to the activity's status field.
                        switch (mAdapter.getStatus()) {
                            case EDIT:
                                int questionId;
                                try {
                                    Intent intent = new Intent();
                                    // The item id is held as a string. If it is not numeric, the
                                    // error is printed and no screen is opened.
                                    questionId = Integer.parseInt(mAdapter.getItem(position).getId());
                                    intent.putExtra("questionId", questionId);
                                    // rank is the 1-based position as text, so position 0 is sent
                                    // as "1".
                                    intent.putExtra("rank", (position + 1) + "");
                                    intent.putExtra("titleName", "题目详情");
                                    intent.putExtra("isFromCollect", true);
                                    intent.setClass(CollectionActivity.this, QuestionInfoStudentActivity.class);
                                    startActivity(intent);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case COMPLETE:
                                // The tapped item's check is toggled and its row redrawn. Then
                                // select_status is recomputed from checkListen and the label is
                                // rebuilt. For example, 3 checked items give "全选 (3)".
                                mAdapter.getItem(position).setChecked(!mAdapter.getItem(position).isChecked());
                                mAdapter.onItemChanged(position);
                                if (mAdapter.checkListen()) {
                                    select_status = IS_SELECT_ALL_TRUE;
                                } else {
                                    select_status = IS_SELECT_ALL_FALSE;
                                }
                                if (mAdapter.getSelected().size() > 0) {
                                    btn_select_all.setText("全选 (" + mAdapter.getSelected().size() + ")");
                                } else {
                                    btn_select_all.setText("全选");
                                }
                                break;
                        }
                    }
                });
            } else {
                // While select-all is active, new items are checked before they are appended, so
                // the selection keeps covering the whole list.
                if (select_status == IS_SELECT_ALL_TRUE) {
                    for (QuestionInfo.ListBean bean : data.getData().getList()) {
                        bean.setChecked(true);
                    }
                }
                mAdapter.addData(data.getData().getList());
            }
            // The footer loader is shown again after each successful page so that onReqMore can
            // fire for the next one.
            yimathView.showFootLoading();
        } else {
            showFail(data.getMessage());
        }
    }

    @Override
    public void onRefresh() {
        // A refresh resets to page 1, which makes showSuccess rebuild the adapter.
        mCurrentPage = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page number is advanced before the request so that getData sends the next page.
        mCurrentPage++;
        getData();
    }

    @Override
    public void initParam() {

    }

    @OnClick({R.id.btn_remove, R.id.btn_select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select_all:
                // The button flips between the two select_status values. The label count is then
                // taken from the adapter's resulting selection, and the bare 全选 is shown when the
                // count is zero.
                switch (select_status) {
                    case IS_SELECT_ALL_TRUE:
                        //全选变为非全选
                        select_status = IS_SELECT_ALL_FALSE;
                        if (mAdapter != null) {
                            mAdapter.reset();
                        }
                        if (mAdapter != null) {
                            if (mAdapter.getSelected().size() > 0) {
                                btn_select_all.setText("全选 (" + mAdapter.getSelected().size() + ")");
                            } else {
                                btn_select_all.setText("全选");
                            }
                        }
                        break;
                    case IS_SELECT_ALL_FALSE:
                        //非全选变为全选
                        select_status = IS_SELECT_ALL_TRUE;
                        if (mAdapter != null) {
                            mAdapter.selectAll();
                        }
                        if (mAdapter != null) {
                            if (mAdapter.getSelected().size() > 0) {
                                btn_select_all.setText("全选 (" + mAdapter.getSelected().size() + ")");
                            } else {
                                btn_select_all.setText("全选");
                            }
                        }
                        break;
                }
                break;
            case R.id.btn_remove:
                // Removal is only attempted once a page has loaded and created the adapter.
                if (mAdapter != null) {
                    removeItems();
                    UmengEventHelper.onClickEvent(CollectionActivity.this, "student_collection_remove");
                }
                break;
        }
    }


    private void removeItems() {
        // The request carries the collection id together with the ids currently selected in the
        // adapter.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, CollectService.class)
                .removeQuestionCollect(collectId, mAdapter.getSelectedIds());
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(this) {
            @Override
            public void onSuccess(Response response, BaseBean data) {
                // Only a code of 0 changes the list. On success the selected rows are removed
                // locally, the label is recomputed, the empty view is shown when no rows remain,
                // and other listeners are notified through EventBus.
                if (data.getCode() == 0) {
                    mAdapter.removeSelectedItems();
                    if (mAdapter != null) {
                        if (mAdapter.getSelected().size() > 0) {
                            btn_select_all.setText("全选 (" + mAdapter.getSelected().size() + ")");
                        } else {
                            btn_select_all.setText("全选");
                        }
                    } else {
                        btn_select_all.setText("全选");
                    }
                    if (mAdapter.getDatas().size() == 0) {
                        yimathView.showEmpty();
                    }
                    EventBus.getDefault().post(new Add2CollectEvent());
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 处理取消收藏事件，移除对应条目
     */
    public void onEventMainThread(Add2CollectEvent event) {
        try {
            // Only an event whose collected value is 0 removes the row with the matching id. Any
            // exception raised while doing so is printed and ignored.
            if (event.getCollected() == 0) {
                mAdapter.removeItemById(event.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
