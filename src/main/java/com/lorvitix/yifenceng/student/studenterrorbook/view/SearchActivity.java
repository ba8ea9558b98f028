/*
 * Searches the student's error-book entries by keyword and shows the results as a paged list with
 * pull-to-refresh. The search key on the keyboard stores the keywords, resets to page one and
 * calls getData. getData posts a request filtered by the node passed in the intent, and its
 * callback closes any refresh, load-more or dialog state through dismissRefresh before handing the
 * payload to showSuccess or showFail. Pull-to-refresh and load-more reuse getData after setting
 * mCurrentpage. A click on the cancel area goes through EventAspect, by way of a join point and
 * SearchActivityClickClosure, before onClickBody closes the screen.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.student.studenterrorbook.adapter.StudentErrorBookAdapter;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.io.Serializable;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Response;

public class SearchActivity extends BaseActivity implements View.OnClickListener, YiMathRecyclerView.LoadingListener {
    /**
     * Static part of the onClick join point; the static initializer fills it once, and every
     * onClick call needs it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.activity_search)
    LinearLayout activitySearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    private StudentErrorBookAdapter mAdapter;
    /**
     * One-based page index sent to the server; reset to 1 for a new search or a refresh, and
     * incremented by onReqMore.
     */
    private int mCurrentpage = 1;
    private int mPageSize = 10;
    /**
     * isRefresh and isLoadMore record which list gesture started the current request, so
     * dismissRefresh closes only that indicator.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Filter read from the intent extra "node" and sent unchanged with every request; it is null
     * when the launching intent carries no such extra.
     */
    private String node;
    private String keywords;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SearchActivity.java", SearchActivity.class);
        // Describes onClick as a public void method that takes a View named v; this one static
        // part is reused to build the join point for each click.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.studenterrorbook.view.SearchActivity",
                "android.view.View", "v", "", "void"), 65);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initListener() {
        yimathView.setRefreshListener(this);
        // The footer stays hidden until showSuccess decides whether more pages may exist.
        yimathView.hideFootLoading();
        rlCancel.setOnClickListener(this);
    }

    @Override
    public void initView() {
        node=getIntent().getStringExtra("node");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    flag = true;
                    keywords = etSearch.getText().toString();
                    // The dialog opened here is closed by dismissRefresh, either from the request
                    // callback or at once when the keywords are empty.
                    showDialog();
                    mCurrentpage = 1;
                    getData();
                    ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(
                            0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning true consumes only the search action; other editor actions fall
                // through to default handling.
                return flag;


            }
        });
    }

    /**
     * Holds the real click handling; only the cancel area is handled, and any other view id is
     * ignored.
     */
    static final void onClickBody(SearchActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.rl_cancel:
                activity.finish();
                break;
        }
    }

    // Runs the click body through EventAspect so that the click gets logged.
    @Override
    public void onClick(View v) {
        try {
            // The join point binds this activity as both this and target, and v as the single
            // argument, which matches the signature built in initJoinPoints.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, v, point};
            // The closure's run method is the path back to onClickBody, with args in the order it
            // casts them: activity, view, join point.
            aspect.logClickEvent(new SearchActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect, checked ones included, are rethrown unchanged rather
            // than wrapped.
            throw rethrow(throwable);
        }
    }

    public void showSuccess(StudentErrorBookBean data) {
        if (data.getList() != null && data.getList().size() > 0) {
            // Page one replaces the adapter and its item listener; later pages append to the
            // existing adapter, so loading a page above one depends on page one having succeeded
            // first.
            if (mCurrentpage == 1) {
                mAdapter = new StudentErrorBookAdapter(SearchActivity.this, data.getList());
                yimathView.setAdapter(new LinearLayoutManager(SearchActivity.this), mAdapter);

                mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent=new Intent();
                        // The detail screen receives the whole item under "data"; the cast
                        // requires the item type to be Serializable.
                        intent.putExtra("data", (Serializable) mAdapter.getItem(position));
                        intent.setClass(SearchActivity.this, StudentErrorBookDetailActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                mAdapter.addData(data.getList());
            }
            yimathView.showFootLoading();
            // A short page marks the end of the results. With mPageSize 10, a first page of 7
            // items hides the footer entirely, and a third page of 4 marks the list as having no
            // more. A full page of 10 leaves the footer shown for another load.
            if (data.getList().size() < mPageSize) {
                if (mCurrentpage == 1) {
                    yimathView.hideFootLoading();
                } else {
                    yimathView.setNoMore();
                }
            }
        } else {
            // A null or empty list is treated as a failure, so page one shows the empty view and
            // later pages stop loading.
            showFail("解析异常");
        }
    }


    public void showFail(String e) {
        // The message is not shown; only the current page decides between the empty view and the
        // no-more footer.
        if (mCurrentpage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    @Override
    public void onRefresh() {
        mCurrentpage = 1;
        isRefresh = true;
        getData();
    }

    private void getData() {
        // Empty keywords send nothing and only clear the pending indicators and the dialog.
        if (!TextUtils.isEmpty(keywords)) {
            Call<ResponseBody> responseBodyCall = ServiceHelper
                    .getInstance()
                    .getService(this, ExerciseService.class)
                    .getStudentErrorBook(keywords, node, mCurrentpage + "", mPageSize + "");
            HttpHelper.getInstance().post(responseBodyCall, new HttpCallback<BaseBean<StudentErrorBookBean>>(SearchActivity.this) {
                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    dismissRefresh();
                    showFail("响应失败");
                }

                @Override
                public void onSuccess(Response<ResponseBody> response, BaseBean<StudentErrorBookBean> data) {
                    dismissRefresh();
                    // A response is used only when it has an HTTP success, a body code of 0 and
                    // non-null data; anything else goes to showFail.
                    if (!response.isSuccessful() || data.getCode() != 0 || data.getData() == null) {
                        showFail("接收失败");
                        return;
                    }
                    showSuccess(data.getData());
                }
            });
        } else {
            dismissRefresh();
        }
    }

    /**
     * Each flag is reset after its indicator is closed, so the next gesture starts clean; the
     * dialog is dismissed in every case.
     */
    private void dismissRefresh() {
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


    @Override
    public void onReqMore() {
        isLoadMore = true;
        // Advances the page before fetching, for example from 1 to 2, so the request asks for the
        // next slice.
        mCurrentpage++;
        getData();
    }

    /**
     * Relies on erasure of T to throw any Throwable without a throws clause. The RuntimeException
     * return type only lets callers write throw rethrow(...); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
