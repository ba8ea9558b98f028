/*
 * Lists system messages page by page and routes a tapped message by account type and message type.
 * getData asks for the current page with a size of 10. onRefresh resets to page 1 and onReqMore
 * moves on one page, and each sets a flag that dismissProgress later uses to stop the matching
 * spinner. A first page builds a new adapter and click listener, while later pages are appended. A
 * tap reports the message as read, then either opens its link in SystemPushH5Activity or fetches
 * its question data and starts the next screen with it.
 */
package com.lorvitix.yifenceng.chat.systempush;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.chat.systempush.adapter.SystemMessageAdapter;
import com.lorvitix.yifenceng.chat.systempush.bean.SystemPushMessageBean;
import com.lorvitix.yifenceng.chat.systempush.bean.SystemPushQuestionListBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.MessageService;
import com.lorvitix.yifenceng.student.systempush.SystemPushHomeworkActivity;
import com.lorvitix.yifenceng.student.systempush.SystemPushTestResultActivity;
import com.lorvitix.yifenceng.teacher.systempush.TeacherSystemPushActivity;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 系统消息
 */

public class SystemMessageActivity extends BaseActivity implements YiMathRecyclerView.LoadingListener {
    /**
     * Set in getLayoutId and always refers to this activity; the click listener uses it for
     * toasts.
     */
    private Context mContext;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    /**
     * 1-based page index shared by getData, showSuccess and showFailed. Whether it is 1 decides
     * between replacing and appending, and between the empty view and the no-more footer.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * These flags tell dismissProgress which spinner to stop; each is cleared once handled, so a
     * later plain request does not stop it again.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private SystemMessageAdapter messageAdapter;

    @Override
    public int getLayoutId() {
        mContext = this;
        return R.layout.activity_system_message;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {

        // The footer stays hidden until a page loads, because showSuccess is what turns it on.
        yimathView.hideFootLoading();
        yimathView.setRefreshListener(this);
        getData();
    }

    final void getData() {
        // Reads page and pageSize at call time, so callers must update page first, as onRefresh
        // and onReqMore do.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, MessageService.class).getMessageList(page, pageSize);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<SystemPushMessageBean>>(this) {
            @Override
            public void onFailure(int code, String message) {

                showFailed(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<SystemPushMessageBean> data) {

                dismissProgress();
                // A null reply, a nonzero code, null data, or a null or empty list all go to
                // showFailed. On page 3, for example, an empty list ends paging with the no-more
                // footer.
                if (data != null && data.getCode() == 0 && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                    showSuccess(data.getData().getList());
                } else {
                    showFailed("空数据");
                }
            }
        });
    }


    private void showSuccess(final List<SystemPushMessageBean.ListBean> list) {
        yimathView.showSuccess();
        yimathView.showFootLoading();

        // A new adapter replaces any old one here, so a refresh drops pages loaded earlier instead
        // of merging them.
        if (page == 1) {

            messageAdapter = new SystemMessageAdapter(this, list);
            yimathView.setAdapter(new LinearLayoutManager(this), messageAdapter);
            messageAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    SystemPushMessageBean.ListBean item = messageAdapter.getItem(position);
                    // The read report is sent before routing and its result is ignored; it goes
                    // out even if the next screen never opens.
                    markRead(item.getId());
                    // type 2 is a teacher account
                    if (getUserBean().getType() == 2) {

                        // For this account type only message types 1, 3, 4 and 5 lead anywhere; a
                        // tap on any other type only sends the read report.
                        switch (item.getType()) {
                            case 1:
                                // A null or empty link gives a toast and opens nothing.
                                if (item.getLink() != null && !TextUtils.isEmpty(item.getLink())) {

                                    Intent intentH5 = new Intent(SystemMessageActivity.this, SystemPushH5Activity.class);
                                    intentH5.putExtra("title", item.getTitle());
                                    intentH5.putExtra("messageId", item.getId());
                                    intentH5.putExtra("link", item.getLink());
                                    startActivity(intentH5);

                                } else {
                                    NToast.shortToast(mContext, "链接异常");
                                }
                                break;
                            case 3:
                            case 4:
                            case 5:

                                Intent intent = new Intent(SystemMessageActivity.this, TeacherSystemPushActivity.class);
                                intent.putExtra("messageId", item.getId());
                                intent.putExtra("title", item.getTitle());
                                intent.putExtra("type", item.getType());
                                // The intent is not started here; getMessageQuestion adds the
                                // fetched data and starts it only when that request succeeds.
                                getMessageQuestion(intent, item.getId(), item.getType());

                                break;

                        }
                    } else {
                        // Other accounts act on types 1 and 6 only.
                        switch (item.getType()) {
                            case 1:
                                if (item.getLink() != null && !TextUtils.isEmpty(item.getLink())) {

                                    Intent intentH5 = new Intent(SystemMessageActivity.this, SystemPushH5Activity.class);
                                    intentH5.putExtra("title", item.getTitle());
                                    intentH5.putExtra("messageId", item.getId());
                                    intentH5.putExtra("link", item.getLink());
                                    startActivity(intentH5);
                                } else {
                                    NToast.shortToast(mContext, "链接异常");
                                }
                                break;
                            case 6:
                                Intent intent = new Intent(SystemMessageActivity.this, SystemPushHomeworkActivity.class);
                                intent.putExtra("messageId", item.getId());
                                intent.putExtra("title", item.getTitle());
                                intent.putExtra("type", item.getType());
                                // Same handoff as the teacher branch, except that a reply with
                                // state 1 opens the test-result screen instead.
                                getMessageQuestion(intent, item.getId(), item.getType());
                                break;
                        }
                    }
                }
            });
        } else {
            // If page 1 never loaded there is no adapter, and a later page's items are dropped.
            if (messageAdapter != null) {
                messageAdapter.addData(list);
            }
        }
    }


    /**
     * Reports one message as read; both callbacks are empty, so a failure shows nothing on screen.
     */
    private void markRead(int messageId) {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, MessageService.class).modifyMessageReadCount(messageId);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<String>>(this) {
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<String> data) {

            }
        });
    }

    private void getMessageQuestion(final Intent intent, int id, int type) {

        // The dialog is closed in both callbacks before anything else runs.
        showDialog("获取中...", false);

        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, MessageService.class).getRecommendQuestionMessage(id, type);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<SystemPushQuestionListBean>>(this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
                NToast.shortToast(SystemMessageActivity.this, message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<SystemPushQuestionListBean> data) {
                disMissDialog();
                if (data != null && data.getCode() == 0 && data.getData() != null) {

                    // State 1 for a non-teacher opens the test-result screen with only the inner
                    // data. Every other success starts the caller's intent with the whole BaseBean
                    // under the same "data" key, so the two screens receive different types.
                    if (data.getData().getState() == 1 && getUserBean().getType() != 2) {

                        // This local intent hides the parameter of the same name, which this
                        // branch does not use.
                        Intent intent = new Intent(SystemMessageActivity.this, SystemPushTestResultActivity.class);
                        intent.putExtra("titleName", "推荐试题报告");
                        intent.putExtra("data", data.getData());
                        startActivity(intent);

                    } else {

                        intent.putExtra("data", data);
                        startActivity(intent);
                    }
                } else {
                    NToast.shortToast(SystemMessageActivity.this, "获取失败");
                }
            }
        });
    }

    @Override
    public void initListener() {

        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Setting the flag before the request lets dismissProgress end the pull-to-refresh spinner
        // on success or failure.
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page moves on before the request, so a failure or empty reply reaches showFailed
        // with page above 1 and shows the no-more footer; page is not stepped back.
        page++;
        getData();
    }

    /**
     * Stops whichever spinners are flagged, clears those flags, and always closes the progress
     * dialog.
     */
    private void dismissProgress() {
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

    public void showFailed(String error) {

        dismissProgress();
        // Only a first-page failure shows the empty view, and tapping it repeats the request for
        // page 1.
        if (page == 1) {

            yimathView.showEmpty();

            yimathView.setEmptyClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData();
                }
            });

        } else {

            yimathView.setNoMore();
        }

    }
}
