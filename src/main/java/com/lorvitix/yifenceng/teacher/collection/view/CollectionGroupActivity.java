/*
 * Shows one collection group's exercises as a paged, pull-to-refresh list and lets the teacher
 * switch to a selection mode to remove items. Pages are requested through CollectionGroupPresenter
 * by getData and come back through showSuccess or showFail, which build or extend
 * TCollectionGroupListAdapter. The status field switches between browsing (EDIT) and selecting
 * (COMPLETE). The toolbar listeners flip it and call initTitle, and the adapter's copy of status
 * decides what an item tap does. select_status tracks whether select-all is on.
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
import com.lorvitix.yifenceng.bean.TeacherRecommendBean;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.eventbusbean.Add2GroupCollectEvent;
import com.lorvitix.yifenceng.hottopic.DoTextActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.CollectService;
import com.lorvitix.yifenceng.teacher.collection.ICollectionContract;
import com.lorvitix.yifenceng.teacher.collection.adapter.TCollectionGroupListAdapter;
import com.lorvitix.yifenceng.teacher.collection.presenter.CollectionGroupPresenter;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import de.greenrobot.event.EventBus;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CollectionGroupActivity extends IViewActivity<CollectionGroupPresenter> implements YiMathRecyclerView.LoadingListener, ICollectionContract.View<BaseBean<TeacherRecommendBean>> {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.btn_select_all)
    Button btn_select_all;
    /**
     * Pages start at 1: onRefresh resets to 1, onReqMore increments before requesting, and only
     * page 1 replaces the adapter.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    TCollectionGroupListAdapter mAdapter;
    private String title;
    private String collectId;
    private String collectType;
    /**
     * Set when a pull-to-refresh or load-more starts, so that dismissProgress stops only the
     * indicator that is running.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Holds IS_SELECT_ALL_TRUE or IS_SELECT_ALL_FALSE. The select-all button toggles it, and while
     * it is true, newly loaded pages arrive already checked.
     */
    private int select_status;
    /**
     * EDIT means browsing, with the toolbar offering Edit, and COMPLETE means selecting, with the
     * toolbar offering Done. The listener classes set status with the literals 0 and 1, so these
     * values must stay as they are.
     */
    private static final int EDIT = 0;
    private static final int COMPLETE = 1;
    private static final int IS_SELECT_ALL_TRUE = 100;//是全选
    private static final int IS_SELECT_ALL_FALSE = 101;//不是全选
    /**
     * Package-visible so the toolbar listeners can switch modes. It is also pushed to the adapter,
     * which reports it back when an item is tapped.
     */
    int status;

    @Override
    public int getLayoutId() {
        // Reads the title, group id and type from the launching intent. collectId and collectType
        // go with every page request, and collectId also goes with removals.
        title = getIntent().getStringExtra("title");
        collectId = getIntent().getStringExtra("collectId");
        collectType = getIntent().getStringExtra("collectType");
        status = EDIT;
        return R.layout.activity_collection_group;
    }


    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        // The back control finishes the activity through BackClickListener's logged click path.
        toolbar.setLeftOnClickListener(new BackClickListener(this));
        toolbar.setTitle(title);
        UmengEventHelper.onClickEvent(this, "teacher_group_collection");
    }


    @Override
    public void initTitle() {
        // Runs again on every mode switch: it sets the right-hand toolbar text and installs the
        // listener that switches to the other mode.
        switch (status) {
            case EDIT:
                toolbar.setRightText("编辑");
                // Leaving selection clears select-all and the adapter's checks, so entering
                // selection again starts with nothing chosen.
                select_status = IS_SELECT_ALL_FALSE;
                btn_select_all.setText("全选");
                if (mAdapter != null) {
                    mAdapter.reset();
                }
                UmengEventHelper.onClickEvent(this, "teacher_group_collection_edit");
                toolbar.setRightOnClickListener(new EditClickListener(this));
                break;
            case COMPLETE:
                toolbar.setRightText("完成");
                toolbar.setRightOnClickListener(new CompleteClickListener(this));
                break;
        }

    }

    @Override
    public void initListener() {
        yimathView.setRefreshListener(this);
        // The footer stays hidden until a non-empty page arrives, and then showSuccess turns it
        // on.
        yimathView.hideFootLoading();
        showDialog();
        getData();
    }

    @Override
    protected CollectionGroupPresenter onLoadPresenter() {
        return new CollectionGroupPresenter();
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void showFail(String e) {
        // A failure also ends whichever spinner is running. On page 1 the whole list shows as
        // empty. On later pages the footer shows no more, so a failing third page keeps pages 1
        // and 2 visible.
        dismissProgress();
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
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
        // Paging values are sent as strings, so page 2 with size 10 becomes "2" and "10".
        mPresenter.getData(collectId, collectType, mCurrentPage + "", mPageSize + "");
    }

    @Override
    public void showSuccess(BaseBean<TeacherRecommendBean> data) {
        // A non-zero code, missing data or an empty list all count as failure, so an empty later
        // page ends paging through showFail.
        if (data.getCode() == 0 && data.getData() != null
                && data.getData().getList() != null && data.getData().getList().size() > 0) {
            yimathView.showSuccess();
            if (mCurrentPage == 1) {
                mAdapter = new TCollectionGroupListAdapter(this, data.getData().getList());
                mAdapter.setStatus(status);
                select_status = IS_SELECT_ALL_FALSE;
                btn_select_all.setText("全选");
                yimathView.setAdapter(new LinearLayoutManager(this), mAdapter);
                // The tap handler reads the adapter's status at tap time, so switching modes needs
                // no new listener.
                mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (mAdapter.getStatus()) {
                            case EDIT:
                                Intent intent = new Intent();
                                intent.setClass(CollectionGroupActivity.this, DoTextActivity.class);
                                intent.putExtra("Title", mAdapter.getItem(position).getName());
                                String homeworkid = "" + mAdapter.getItem(position).getId();
                                intent.putExtra("HOMEWORKID", homeworkid);
                                intent.putExtra("isCollect", 1);
                                intent.putExtra("QUESTION_COUNT", mAdapter.getItem(position).getQuestionCount());
                                intent.putExtra("isFromCollect", true);
                                // The teacher details are in a try block, so a missing teacher or
                                // school still opens the exercise. Extras after the failing call
                                // are skipped: a null school keeps AVATARURL but drops SCHOOLNAME
                                // and TEACHERNAME.
                                try {

                                    intent.putExtra("AVATARURL", mAdapter.getItem(position).getTeacher().getAvatarUrl());
                                    intent.putExtra("SCHOOLNAME", mAdapter.getItem(position).getTeacher().getSchool().getSchoolName());
                                    intent.putExtra("TEACHERNAME", mAdapter.getItem(position).getTeacher().getRealname());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                startActivity(intent);
                                break;
                            case COMPLETE:
                                // In selection mode a tap toggles the item's check, redraws that
                                // row and sets select_status again from checkListen, so the next
                                // select-all tap goes the right way.
                                mAdapter.getItem(position).setChecked(!mAdapter.getItem(position).isChecked());
                                mAdapter.onItemChanged(position);
                                if (mAdapter.checkListen()) {
                                    select_status = IS_SELECT_ALL_TRUE;
                                } else {
                                    select_status = IS_SELECT_ALL_FALSE;
                                }

                                // The label shows the selected count, so three checked items read
                                // "全选 (3)".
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
                // While select-all is on, the items of a new page are checked before they are
                // appended, so the selection keeps covering the loaded list.
                if (select_status == IS_SELECT_ALL_TRUE) {
                    for (TeacherRecommendBean.ListBean listBean : data.getData().getList()) {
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
        // The page number goes up before the request, so showSuccess sees a value above 1 and
        // appends.
        mCurrentPage++;
        getData();
    }

    @OnClick({R.id.btn_select_all, R.id.btn_remove})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_remove:
                switch (v.getId()) {
                    case R.id.btn_remove:
                        // Removal is skipped until a first page has built the adapter.
                        if (mAdapter != null) {
                            UmengEventHelper.onClickEvent(this, "teacher_group_collection_remove");
                            removeItems();
                        }
                        break;
                }
                break;
            case R.id.btn_select_all:
                // When select-all is on, a tap resets the adapter and turns it off. When it is
                // off, a tap calls selectAll and turns it on. In both cases the label then shows
                // the selected count, or plain text when the count is zero.
                switch (select_status) {
                    case IS_SELECT_ALL_TRUE:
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
        }
    }


    private void removeItems() {
        // Sends the group id and the adapter's selected ids to the remove-collection endpoint.
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(this, CollectService.class)
                .removeExerciseCollect(collectId, mAdapter.getSelectedIds());

        // A failed request changes nothing here, so the list and the checks stay as they were.
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(this) {
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onSuccess(Response response, BaseBean data) {
                // Only a zero response code removes the checked rows. The label is then
                // recomputed, an emptied list shows the empty view, and Add2CollectEvent is posted
                // on the default EventBus.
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
        });
    }

    /**
     * EventBus delivers Add2GroupCollectEvent here on the main thread while the activity is
     * registered. An event whose collected value is 0 removes the item with the matching id.
     */
    public void onEventMainThread(Add2GroupCollectEvent event) {
        if (event.getCollected() == 0) {
            mAdapter.removeItemById(event.getId());
        }
    }

}
