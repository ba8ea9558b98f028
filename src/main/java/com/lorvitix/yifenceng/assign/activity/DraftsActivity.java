/*
 * Shows a paged list of drafts loaded from the server, opens a draft for editing on a tap, and
 * deletes one after a swipe and a confirmation. init builds the adapter over DraftsList and loads
 * page 1. onRefresh and onReqMore set a flag and the page number before calling initNet, whose
 * callback either replaces or extends DraftsList and then notifies the adapter. dismissRefresh
 * stops only the indicator whose flag was set. A delete goes from the swipe option through the
 * confirm dialog to deleteDrafts, which removes the row by id once the server answers.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.teacher.homepage.bean.DraftsList;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.TimeUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.view.CustomDialog;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.recyclerviewenhanced.RecyclerTouchListener;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 草稿单
 */
public class DraftsActivity extends BaseActivity implements YiMathRecyclerView.LoadingListener {

    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    /**
     * Holds only the most recent page response; the rows on screen live in DraftsList.
     */
    DraftsList draftsList;
    DraftsAdapter draftsAdapter;
    private YiMathRecyclerView recycler_view;
    /**
     * Page numbers start at 1. onRefresh and onResume reset it to 1, and onReqMore increments it
     * before each request.
     */
    int page = 1;
    int pagesize = 10;
    /**
     * This list is handed to DraftsAdapter in initData, and every change made to it here is
     * followed by notifyDataSetChanged or onItemRemove.
     */
    ArrayList<DraftsList.ListBean> DraftsList = new ArrayList<>();
    /**
     * These two flags are set by onRefresh and onReqMore and cleared in dismissRefresh, so only
     * the indicator that was started gets stopped.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Created in initView and configured in initListener, then added to the recycler in onResume
     * and removed in onPause.
     */
    private RecyclerTouchListener onTouchListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void initContent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drafts;
    }

    @Override
    public void initView() {
        recycler_view = yimathView.getRecyclerView();
        onTouchListener = new RecyclerTouchListener(this, recycler_view);
        recycler_view.setOnTouchListener(onTouchListener);

    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initListener() {
        // The builder calls are chained on the one listener: a row tap opens the draft, long press
        // does nothing, and a swipe on item_layout reveals bg_layout with tv_delete as its option.
        onTouchListener
                .setViewsToFade(R.id.iv_go)
                .setClickable(new RecyclerTouchListener.OnRowClickListener() {
                    @Override
                    public void onRowClicked(int position) {
                        // Positions at or beyond the loaded row count are ignored, so a tap that
                        // maps past the data does nothing.
                        if (position < DraftsList.size()) {
                            EventCollectHelper.appendListEvent("C11", position);
                            Intent intent = new Intent(DraftsActivity.this, SetDraftsActivity.class);
                            // The edit screen gets the draft's name, its id as a string, and its
                            // question count as pageSize. That count is parsed with
                            // Integer.parseInt, so it must hold plain integer text such as "12".
                            intent.putExtra("KEY", "2");
                            intent.putExtra("TiltleName", DraftsList.get(position).getName());
                            intent.putExtra("key-id", "" + DraftsList.get(position).getId());
                            intent.putExtra("pageSize", Integer.parseInt(DraftsList.get(position).getQuestionCount()));
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onIndependentViewClicked(int independentViewID,
                                                         int position) {
                    }
                })
                .setLongClickable(true, new RecyclerTouchListener.OnRowLongClickListener() {
                    @Override
                    public void onRowLongClicked(int position) {
                    }


                })
                .setSwipeOptionViews(R.id.tv_delete)
                .setSwipeable(R.id.item_layout, R.id.bg_layout, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        if (viewID == R.id.tv_delete) {
                            // The id is passed as a string because deleteDrafts later finds the
                            // row by comparing string forms of ids.
                            showDialog(position, "" + DraftsList.get(position).getId());
                        }
                    }
                });

    }

    @Override
    protected String eventCollect() {
        return "5";
    }

    /**
     * 初始化
     */
    private void init() {
        // initData must run before initNet so the adapter exists when the response notifies it.
        // The no-argument showDialog is closed by disMissDialog inside dismissRefresh.
        initData();
        showDialog();
        initNet();
        initMyListener();

    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initData() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        draftsAdapter = new DraftsAdapter(this, DraftsList);
        yimathView.setAdapter(new LinearLayoutManager(this), draftsAdapter);
    }

    private void initMyListener() {
        yimathView.setRefreshListener(this);
    }

    /**
     * Builds a confirm and cancel dialog. Only the confirm button starts the delete, and both
     * buttons dismiss the dialog.
     */
    public void showDialog(final int postion, final String id) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确定删除吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The id captured when the user swiped picks the row that is removed once the
                // delete succeeds.
                deleteDrafts(postion, id);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }


    /**
     * Runs first in both network callbacks, so the loading dialog and any active refresh or
     * load-more indicator close whether the request succeeds or fails.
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

    final void initNet() {
        // Requests the current page of pagesize rows, so page 2 asks for rows 11 to 20.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomeService.class).getDraftList(page, pagesize, 0);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<DraftsList>>(this) {
            @Override
            public void onFailure(int code, String message) {
                dismissRefresh();
                ToastUtil.show(DraftsActivity.this, message);
                // A failed first page shows the empty view with tap-to-retry. A failed later page
                // marks the list as having no more rows.
                if (page == 1) {
                    yimathView.showEmpty();
                    yimathView.setEmptyClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initNet();
                        }
                    });
                } else {
                    yimathView.showFootLoading();
                    yimathView.setNoMore();

                }

            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<DraftsList> data) {
                dismissRefresh();
                yimathView.showSuccess();

                try {
                    draftsList = data.getData();

                    yimathView.showFootLoading();
                    // A full page of 10 keeps the footer loading so more can be requested. A short
                    // page such as 4 leaves the footer as set just above. An empty page calls
                    // setNoMore.
                    if (draftsList.getList().size() < pagesize) {
                        if (draftsList.getList().size() == 0) {
                            yimathView.setNoMore();
                        }
                    } else {
                        yimathView.showFootLoading();
                    }

                    // Page 1 clears and refills the list so a refresh or resume replaces rows
                    // instead of stacking them. Later pages append to it.
                    if (page == 1) {
                        DraftsList.clear();
                        DraftsList.addAll(draftsList.getList());
                        Collections.reverse(draftsList.getList());
                        draftsAdapter.notifyDataSetChanged();
                        // An empty first page shows the empty view, with a tap there retrying the
                        // request.
                        if (draftsList.getList().size() == 0) {
                            yimathView.showEmpty();
                            yimathView.setEmptyClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    initNet();
                                }
                            });
                        }

                    } else {
                        // Rows from later pages are added after the rows already shown.
                        DraftsList.addAll(draftsList.getList());
                        Collections.reverse(draftsList.getList());
                        draftsAdapter.notifyDataSetChanged();

                    }

                } catch (Exception e) {
                    // Any exception while handling the data, such as a null getData, falls back to
                    // the same empty or no-more states as a failed request.
                    LogUtils.e(e);
                    if (page == 1) {
                        yimathView.showEmpty();
                        yimathView.setEmptyClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                initNet();
                            }
                        });
                    } else {
                        yimathView.showFootLoading();
                        yimathView.setNoMore();
                    }
                }
            }
        });


    }

    /**
     * 删除草稿
     */
    private void deleteDrafts(final int postion, final String id) {

        // The request carries only the draft id. On failure a toast is shown and the list is left
        // unchanged.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomeService.class).deleteDraft(id);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
                NToast.shortToast(getApplicationContext(), "删除失败");
            }

            @Override
            public void onSuccess(Response response, String data) {
                disMissDialog();
                try {
                    // The response body is read as a JSON object, and its "message" field is shown
                    // to the user.
                    JSONObject dataJson = new JSONObject((String) data);
                    NToast.shortToast(DraftsActivity.this, dataJson.optString("message"));
                    int index = -1;
                    // The row is found by id and not by the swiped position, because that position
                    // can go stale if the list reloads or changes before the response arrives.
                    for (int i = 0; i < DraftsList.size(); i++) {
                        if (id.equals(DraftsList.get(i).getId() + "")) {
                            index = i;
                            break;
                        }
                    }
                    // When no row matches, index stays -1 and nothing is removed.
                    if (index >= 0) {
                        DraftsList.remove(index);
                        draftsAdapter.onItemRemove(index);
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object ends here and leaves the list unchanged.
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Resetting to page 1 makes the success handler replace the list instead of appending to
        // it.
        page = 1;
        initNet();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page is advanced before the request, so the response is treated as a later page and
        // appended.
        page++;
        initNet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from the first page on every resume, so coming back from the edit
        // screen replaces the shown rows.
        page = 1;
        showDialog();
        initNet();
        // Adding the listener here and removing it in onPause keeps it registered just once, and
        // only while the screen is in the foreground.
        recycler_view.addOnItemTouchListener(onTouchListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        recycler_view.removeOnItemTouchListener(onTouchListener);
    }

    /**
     * Binds each draft row to a title, a formatted update time and a question count.
     */
    public class DraftsAdapter extends SimpleAdapter<DraftsList.ListBean> {
        public DraftsAdapter(Context context, List<DraftsList.ListBean> datas) {
            super(context, R.layout.item_drafts, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, DraftsList.ListBean item) {
            holder.getTextView(R.id.tv_title).setText(item.getName());
            // getUpdateTime is formatted to display text through TimeUtils.getStrTime.
            holder.getTextView(R.id.tv_time).setText(TimeUtils.getStrTime(item.getUpdateTime()));
            holder.getTextView(R.id.tv_question).setText("共" + item.getQuestionCount() + "题");

        }

        @Override
        public long getItemId(int i) {
            // Item ids are the adapter positions, so an id follows the position and not the draft.
            return i;
        }
    }

}
