/*
 * Shows the teacher's drafts as a paged list, loading pages of ten from HomeService.getDraftList
 * into DraftsList, the list DraftsAdapter is built with. init sets up the list view and then
 * requests the first page. Pull-to-refresh resets page to 1 and load-more raises it; both go
 * through initNet, whose callback merges the rows and calls dismissRefresh to stop whichever
 * indicator isRefresh or isLoadMore marks. Tapping a row opens SetDraftsActivity. Swiping reveals
 * a delete option that asks for confirmation, calls deleteDraft and removes the row whose id
 * matches; the row touch listener is registered only between onResume and onPause.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.assign.activity.SetDraftsActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseFragment;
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
 * 草稿箱
 */
public class DraftFragment extends BaseFragment implements YiMathRecyclerView.LoadingListener {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    /**
     * Page number sent to the server, starting at 1; onRefresh resets it to 1 and onReqMore raises
     * it before each request.
     */
    int page = 1;
    /**
     * Rows requested per page, also compared with each response's size in initNet.
     */
    int pagesize = 10;
    /**
     * Payload of the most recent list response.
     */
    DraftsList draftsList;
    /**
     * Rows on screen in display order; the adapter is constructed with this list, which is edited
     * in place and then followed by a notify call.
     */
    ArrayList<DraftsList.ListBean> DraftsList = new ArrayList<>();
    /**
     * Set by onRefresh and onReqMore so that dismissRefresh knows which indicator to close when
     * the reply arrives.
     */
    private boolean isRefresh = false;//下拉刷新
    private boolean isLoadMore = false;
    DraftsAdapter draftsAdapter;
    /**
     * Handles row taps and swipe-to-reveal delete; configured in initView and added to the
     * RecyclerView only while the fragment is resumed.
     */
    private RecyclerTouchListener onTouchListener;
    private YiMathRecyclerView recycler_view ;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.activity_drafts, null);
    }

    @Override
    protected void init() {
        // The adapter must exist before initNet runs, because its callback notifies draftsAdapter.
        initView();
        initNet();
    }


    private void initView() {
        draftsAdapter = new DraftsAdapter(getContext(), DraftsList);
        yimathView.setAdapter(new LinearLayoutManager(getContext()), draftsAdapter);
         // Kept in a field because onResume and onPause add and remove the touch listener on it.
         recycler_view = yimathView.getRecyclerView();
        onTouchListener = new RecyclerTouchListener(getActivity(),  recycler_view);
         recycler_view.setOnTouchListener(onTouchListener);
        // Fades iv_go during swipes, reports row taps, and slides item_layout over bg_layout to
        // reveal tv_delete; long presses are accepted but do nothing.
        onTouchListener
                .setViewsToFade(R.id.iv_go)
                .setClickable(new RecyclerTouchListener.OnRowClickListener() {
                    @Override
                    public void onRowClicked(int position) {
                        // Records the tap with its row position before navigating.
                        EventCollectHelper.appendListEvent("C11",position);

                        Intent intent;
                        intent = new Intent(getContext(), SetDraftsActivity.class);
                        // The draft's name, id and question count go along as extras, with the id
                        // turned into a String.
                        intent.putExtra("KEY", "2");
                        intent.putExtra("TiltleName", DraftsList.get(position).getName());
                        intent.putExtra("key-id", DraftsList.get(position).getId()+"");
                        // questionCount is a String, so a non-numeric value makes Integer.parseInt
                        // throw NumberFormatException here.
                        intent.putExtra("pageSize", Integer.parseInt(DraftsList.get(position).getQuestionCount()));
                        startActivity(intent);


                    }

                    @Override
                    public void onIndependentViewClicked(int independentViewID, int position) {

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
                            // The id is captured now. It is used later to find and remove the row
                            // once the server confirms.
                            showDialog(position,DraftsList.get(position).getId()+"");
                        }
                    }
                });

        yimathView.setRefreshListener(this);
    }
    /**
     * Only the positive button calls deleteDrafts; both buttons dismiss the dialog.
     */
    public void showDialog(final int postion, final String id){
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("确定删除吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteDrafts(postion,id);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }
    /**
     * 删除草稿
     */
    private void deleteDrafts(final int postion, final String id) {
        Call<ResponseBody> call = ServiceHelper.getInstance().
                getService(getContext(), HomeService.class).deleteDraft(id);
        // The reply body arrives as a raw String and is parsed as JSON below.
        HttpHelper.getInstance().post(call, new HttpCallback<String>(getContext()) {

            @Override
            public void onFailure(int code, String message) {
            // On failure the row stays in the list.
            disMissDialog();
                NToast.shortToast(getContext(),"删除失败");
            }

            @Override
            public void onSuccess(Response response, String data) {
                disMissDialog();
                String date = data;
                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(date);
                    NToast.shortToast(getContext(),dataJson.optString("message"));
                    // The row is looked up by id, not by the swiped position, because the list may
                    // have been refreshed or extended before the reply. For example, id 42 swiped
                    // at position 3 is still removed correctly if a refresh has moved it to
                    // position 0; if no row matches, nothing is removed.
                    int index = -1;
                    for (int i = 0; i < DraftsList.size(); i++) {
                        if (id.equals(DraftsList.get(i).getId() + "")) {
                            index = i;
                            break;
                        }
                    }
                    if (index >= 0) {
                        DraftsList.remove(index);
                        draftsAdapter.onItemRemove(index);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON skips both the toast and the removal.
                    e.printStackTrace();
                }


            }

        });
    }
    /**
     * Renders one draft per item_drafts row: its name, its update time formatted by TimeUtils, and
     * its question count as 共N题.
     */
    public class DraftsAdapter extends SimpleAdapter<DraftsList.ListBean> {
        public DraftsAdapter(Context context, List<DraftsList.ListBean> datas) {
            super(context, R.layout.item_drafts, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, DraftsList.ListBean item) {
            holder.getTextView(R.id.tv_title)
                    .setText(item.getName());
            holder.getTextView(R.id.tv_time).setText(TimeUtils.getStrTime(item.getUpdateTime()));
            holder.getTextView(R.id.tv_question).setText("共" + item.getQuestionCount() + "题");
        }

        @Override
        public long getItemId(int position) {
            // Ids are row positions, so they shift whenever a row above is removed.
            return position;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Page 1 makes initNet's callback replace the rows instead of appending to them.
        page = 1;
        initNet();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page advances before the request; initNet reads it directly.
        page++;
        initNet();
    }

    /**
     * 网络数据
     */
    final void initNet() {
        // Requests whatever page is currently set; the callback also branches on page, so the
        // caller must set it first.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(getContext(), HomeService.class).getDraftList(page, pagesize, 0);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<DraftsList>>(getContext()) {

            @Override
            public void onFailure(int code, String message) {
                dismissRefresh();
                ToastUtil.show(getContext(), message);
                // With nothing loaded yet, the empty view offers a retry. On a later page the
                // footer shows no more data, and page keeps its raised value.
                if (page == 1) {
                    yimathView.showEmpty();
                    yimathView.setEmptyClick(new FailureRetryClick());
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

                    // Only an empty page calls setNoMore. A partial page, for example 7 rows, and
                    // a full page of 10 both leave the loading footer shown.
                    if (draftsList.getList().size() < pagesize) {
                        if (draftsList.getList().size() == 0) {
                            yimathView.setNoMore();
                        }
                    } else {
                        yimathView.showFootLoading();
                    }
                    // Covers both the first load and a refresh: old rows are replaced, and an
                    // empty result switches to the empty view with a retry.
                    if (page == 1) { //第一次和刷新是同一个
                        DraftsList.clear();
                        DraftsList.addAll(draftsList.getList());
                        Collections.reverse(draftsList.getList());
                        draftsAdapter.notifyDataSetChanged();

                        if (draftsList.getList().size() == 0) {
                            yimathView.showEmpty();
                            yimathView.setEmptyClick(new EmptyRetryClick());
                        }
                    } else {
                        // Later pages are appended after the rows already shown.
                        DraftsList.addAll(draftsList.getList());
                        Collections.reverse(draftsList.getList());
                        draftsAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    // Any exception here, such as a null payload or list, is handled like a
                    // failure: empty view with retry on page 1, no-more footer otherwise.
                    LogUtils.e(e);
                    if (page == 1) {
                        yimathView.showEmpty();
                        yimathView.setEmptyClick(new ExceptionRetryClick());
                    } else {
                        yimathView.showFootLoading();
                        yimathView.setNoMore();
                    }
                }
            }
        });

    }

    /**
     * 请求失败的重试点击
     */
    class FailureRetryClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Retries with the current page, which is 1 whenever initNet shows the empty view.
            initNet();
        }
    }

    /**
     * 请求成功但解析数据为空的重试点击
     */
    class EmptyRetryClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            initNet();
        }
    }

    /**
     * 请求成功但解析数据失败的重试点击
     */
    class ExceptionRetryClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            initNet();
        }
    }

    /**
     * 关闭加载数据的框
     */
    final void dismissRefresh() {
        // Closes only the indicator that was started and clears its flag, so a later reply does
        // not close it again.
        if (isLoadMore) {
            yimathView.getMoreOver();
            isLoadMore = false;
        }
        if (isRefresh) {
            yimathView.refreshOver();
            isRefresh = false;
        }
        // Runs at the start of both initNet callbacks.
        disMissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // recycler_view is assigned in initView, so this relies on init having run first.
        recycler_view.addOnItemTouchListener(onTouchListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removed here so it is not added a second time on the next onResume.
        recycler_view.removeOnItemTouchListener(onTouchListener);
    }

}
