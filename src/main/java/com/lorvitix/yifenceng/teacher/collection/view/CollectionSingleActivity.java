/*
 * Shows one collection's saved questions as a paged list with pull-to-refresh and load-more, and
 * lets the user switch into a selection mode to check items and delete them from the collection on
 * the server. getData sends collectId, collectType and the current page to the presenter, which
 * answers through showSuccess or showFail; these build or extend the adapter and set the empty or
 * no-more state. The three toolbar listener classes write status and call initTitle, and the
 * adapter gets a copy of status that it reads on each item click. select_status tracks the
 * select-all toggle, and the button label shows the checked count.
 */
package com.lorvitix.yifenceng.teacher.collection.view;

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
import com.lorvitix.yifenceng.hottopic.QuestionInfoActivity;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.CollectService;
import com.lorvitix.yifenceng.student.studenterrorbook.adapter.StudentCollectionListAdapter;
import com.lorvitix.yifenceng.teacher.collection.ICollectionContract;
import com.lorvitix.yifenceng.teacher.collection.presenter.CollectionSinglePresenter;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CollectionSingleActivity extends IViewActivity<CollectionSinglePresenter<BaseBean<QuestionInfo>>> implements YiMathRecyclerView.LoadingListener, ICollectionContract.View<BaseBean<QuestionInfo>> {
    @BindView(R.id.btn_select_all)
    Button btn_select_all;
    @BindView((R.id.ll_bottom))
    LinearLayout ll_bottom;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    private String collectType;
    private String collectId;
    /**
     * Package-visible so the toolbar listeners can set it directly; 0 is EDIT, where item clicks
     * open details, and 1 is COMPLETE, where item clicks toggle checks.
     */
    int status;
    private static final int EDIT = 0;
    private static final int COMPLETE = 1;
    private static final int IS_SELECT_ALL_TRUE = 100;  //是否全选状态
    private static final int IS_SELECT_ALL_FALSE = 101;
    /**
     * Either IS_SELECT_ALL_TRUE or IS_SELECT_ALL_FALSE; it decides what the select-all button does
     * next and whether items on later pages arrive already checked.
     */
    private int select_status;    // 当前全选状态
    /**
     * 1-based page index; onRefresh resets it to 1 and onReqMore increments it before fetching.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    private String title;
    /**
     * Set by onRefresh and onReqMore so dismissProgress knows which list spinner to stop; each is
     * cleared once handled.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    StudentCollectionListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        // The intent extras are read here, so title, collectId and collectType are set once
        // getLayoutId has run, and status starts in EDIT.
        title = getIntent().getStringExtra("title");
        collectId = getIntent().getStringExtra("collectId");
        collectType = getIntent().getStringExtra("collectType");
        status = EDIT;
        return R.layout.activity_collection_single;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        toolbar.setLeftOnClickListener(new SingleBackClickListener(this));
        toolbar.setTitle(title);
    }

    @Override
    public void initTitle() {
        // Rebuilds the toolbar's right action for the current status; in EDIT it also clears the
        // select-all state and, once an adapter exists, all checks, so returning to EDIT drops the
        // selection.
        switch (status) {
            case EDIT:
                toolbar.setRightText("编辑");
                select_status = IS_SELECT_ALL_FALSE;
                btn_select_all.setText("全选");
                if (mAdapter != null) {
                    mAdapter.reset();
                }
                toolbar.setRightOnClickListener(new SingleEditClickListener(this));
                break;
            case COMPLETE:
                toolbar.setRightText("完成");
                toolbar.setRightOnClickListener(new SingleCompleteClickListener(this));
                break;
        }
    }

    @Override
    public void initListener() {
        yimathView.setRefreshListener(this);
        // The footer stays hidden until showSuccess gets a non-empty page, and the dialog is shown
        // before the first request.
        yimathView.hideFootLoading();
        showDialog();
        getData();
    }

    @Override
    protected CollectionSinglePresenter<BaseBean<QuestionInfo>> onLoadPresenter() {
        return new CollectionSinglePresenter<>();
    }

    @Override
    public void showFail(String e) {
        dismissProgress();
        // A failure on the first page means there is nothing to show; on a later page it ends
        // paging instead, so an empty page 3 stops further load-more.
        if (mCurrentPage == 1)
        {
            yimathView.showEmpty();
        }else {
            yimathView.setNoMore();
        }
    }

    @Override
    public void showProgress() {

    }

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
    public void getData() {
        // Page and size go as strings, for example page 2 with size 10 sends "2" and "10".
        mPresenter.getData(collectId, collectType, mCurrentPage + "", mPageSize + "");
    }

    @Override
    public void showSuccess(BaseBean<QuestionInfo> data) {
        // A response counts as data only with code 0 and at least one list item; anything else,
        // including an empty list, goes to showFail with the server message.
        if (data.getCode() == 0 && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
            yimathView.showSuccess();
            if (mCurrentPage == 1) {
                // Page 1 replaces the adapter entirely, copying the current status so selection
                // mode survives a refresh, and resets the select-all state because the old checks
                // are gone.
                mAdapter = new StudentCollectionListAdapter(this, data.getData().getList());
                mAdapter.setStatus(status);
                select_status = IS_SELECT_ALL_FALSE;
                btn_select_all.setText("全选");
                yimathView.setAdapter(new LinearLayoutManager(this), mAdapter);
                mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The adapter's status, not the activity's, picks the behaviour; the
                        // toolbar listeners keep both in step.
                        switch (mAdapter.getStatus()) {
                            case EDIT:
                                Intent intent = new Intent();
                                intent.putExtra("questionInfo", (Serializable) mAdapter.getItem(position));
                                intent.putExtra("titleName", "题目详情");
                                // position + 1 is added as ints before the string concatenation,
                                // so position 4 sends rank "5".
                                intent.putExtra("rank", position+1 + "");
                                intent.putExtra("isFromCollect", true);
                                intent.setClass(CollectionSingleActivity.this, QuestionInfoActivity.class);
                                startActivity(intent);
                                break;
                            case COMPLETE:
                                mAdapter.getItem(position).setChecked(!mAdapter.getItem(position).isChecked());
                                mAdapter.onItemChanged(position);
                                // select_status follows the adapter's checkListen result after
                                // each toggle, so the next select-all press acts on what is
                                // actually checked.
                                if (mAdapter.checkListen()) {
                                    select_status = IS_SELECT_ALL_TRUE;
                                } else {
                                    select_status = IS_SELECT_ALL_FALSE;
                                }
                                if (mAdapter.getSelected().size() > 0) {
                                    // The label shows the checked count, for example three checked
                                    // items give "全选 (3)"; with none it is plain "全选".
                                    btn_select_all.setText("全选 (" + mAdapter.getSelected().size() + ")");
                                } else {
                                    btn_select_all.setText("全选");
                                }
                                break;
                        }
                    }
                });
            } else {
                // While select-all is active, new items are checked before they are added, so 10
                // checked items plus a new page of 10 gives 20 checked.
                if (select_status == IS_SELECT_ALL_TRUE) {
                    for (QuestionInfo.ListBean listBean : data.getData().getList()) {
                        listBean.setChecked(true);
                    }
                }
                mAdapter.addData(data.getData().getList());
            }
            yimathView.showFootLoading();
        } else {
            showFail(data.getMessage());
        }
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page is advanced before the request; if that page fails or comes back empty,
        // showFail marks the list as having no more.
        mCurrentPage++;
        getData();
    }

    @OnClick({R.id.btn_select_all, R.id.btn_remove})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select_all:
                // The button toggles: a press while everything is selected clears all checks,
                // otherwise it selects all, and either way the label is rebuilt from the adapter's
                // selection.
                switch (select_status) {
                    case IS_SELECT_ALL_TRUE:
                        select_status = IS_SELECT_ALL_FALSE;
                        if (mAdapter != null) {
                            mAdapter.reset();
                        }
                        //设置底部条状态
                        if (mAdapter != null) {
                            if (mAdapter.getSelected().size() > 0) {
                                btn_select_all.setText("全选 (" + mAdapter.getSelected().size() + ")");
                            } else {
                                btn_select_all.setText("全选");
                            }
                        }
                        break;
                    case IS_SELECT_ALL_FALSE:
                        select_status = IS_SELECT_ALL_TRUE;
                        if (mAdapter != null) {
                            mAdapter.selectAll();
                        }
                        //设置底部条状态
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
                // Removal needs a loaded adapter because the request sends its selected ids.
                if (mAdapter != null)
                    removeItems();
                break;
        }
    }

    private void removeItems() {
        // Sends collectId and the adapter's selected ids; the local list changes only after the
        // server answers with code 0.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, CollectService.class).removeQuestionCollect(collectId, mAdapter.getSelectedIds());
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(this) {
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onSuccess(Response response, BaseBean data) {
                if (data.getCode() == 0) {
                    mAdapter.removeSelectedItems();
                    if (mAdapter != null) {
                        if (mAdapter.getSelected().size() > 0) {
                            btn_select_all.setText("全选 (" + mAdapter.getSelected().size() + ")");
                        } else {
                            btn_select_all.setText("全选");
                        }
                    }         else {
                        btn_select_all.setText("全选");
                    }
                    // When the last item is gone the empty state is shown; Add2CollectEvent is
                    // then posted on the default EventBus so registered subscribers can refresh.
                    if (mAdapter.getDatas().size() == 0) {
                        yimathView.showEmpty();
                    }
                    EventBus.getDefault().post(new Add2CollectEvent());
                }
            }
        });
    }

    /**
     * EventBus delivers Add2CollectEvent here on the main thread; when getCollected() is 0 the
     * item with the event's id is removed, and any exception is printed rather than propagated,
     * which also covers mAdapter still being null before the first page.
     */
    public void onEventMainThread(final Add2CollectEvent event) {
        try {
            if (event.getCollected() == 0) {
                //删除item
                mAdapter.removeItemById(event.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
