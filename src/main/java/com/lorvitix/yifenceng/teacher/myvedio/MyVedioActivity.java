/*
 * Shows a pull-to-refresh, pageable list of videos, with the title and list kind chosen by the
 * intent's TYPE extra. The presenter is built with the list type and loads pages, answering
 * through addData or showNetFailed. The flags isRefresh, isMore and isFirst record which request
 * is pending. addData uses them to decide whether to clear the list, end the refresh, mark the end
 * of the data or show the empty view. onResume is logged through an AspectJ join point.
 * onEventMainThread updates or removes single rows when a VedioEvent arrives.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.teacher.myvedio.adapter.VediosAdapter;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioEvent;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioInfoBean;
import com.lorvitix.yifenceng.teacher.myvedio.contract.MyVedioContract;
import com.lorvitix.yifenceng.teacher.myvedio.presenter.MyVedioPresenter;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyVedioActivity extends BaseActivity implements MyVedioContract.View,
        YiMathRecyclerView.LoadingListener {

    /**
     * Built once in the static block; onResume uses it to make the join point that EventAspect
     * logs.
     */
    private static JoinPoint.StaticPart resumeJoinPoint;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MyVedioActivity.java", MyVedioActivity.class);
        resumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.lorvitix.yifenceng.teacher.myvedio.MyVedioActivity", "", "", "", "void"), 113);
    }

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yiMathView;

    private Context mContext;
    private MyVedioPresenter mPresenter;
    /**
     * True while the next result belongs to a fresh load, so an empty page shows the empty view
     * instead of an empty list.
     */
    private boolean isFirst = true;
    /**
     * These defaults stand when the intent carries no TYPE.
     */
    private String type = "TYPESCHOOL";
    private String title = "校园微课";
    private int listType = 1;
    private VediosAdapter adapter;
    private List<VedioInfoBean.ListBean> list;
    private boolean isRefresh;
    private boolean isMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vedio;
    }

    @Override
    public void initView() {
        mContext = this;
        try {
            // With no TYPE extra the current default is kept; an exception is only logged and also
            // leaves the default.
            type = getIntent().hasExtra("TYPE") ? getIntent().getStringExtra("TYPE") : type;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // Any other TYPE, or none, keeps the default school title and list type 1.
        switch (type) {
            case "TYPESQUARE":
                title = getString(R.string.vedio_square);
                listType = 2;
                break;
            case "TYPESCHOOL":
                title = getString(R.string.vedio_school);
                listType = 1;
                break;
            default:
                break;
        }
    }

    @Override
    public void initTitle() {
        toolbar.setTitle(title);
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new MyVedioBackClickListener(this));
    }

    @Override
    protected void initContent() {
        // listType (1 for school, 2 for square) goes to the presenter, so the kind of list is
        // fixed once content is set up.
        mPresenter = new MyVedioPresenter(this, this, listType);
        // The empty view is inflated with no parent, and its tv_commit button gets its own
        // listener before the view is handed to yiMathView.
        View mView = View.inflate(mContext, R.layout.empty_vedio_list, null);

        mView.findViewById(R.id.tv_commit).setOnClickListener(new EmptyCommitClickListener(this));
        yiMathView.setEmptyView(mView);
        yiMathView.setRefreshListener(this);
    }

    @Override
    protected void onResume() {
        // Made before super.onResume, and the finally block logs it even if super.onResume throws.
        JoinPoint point = Factory.makeJP(resumeJoinPoint, this, this);
        try {
            super.onResume();
        } finally {
            EventAspect.aspectOf().log(point);
        }
    }

    @Override
    public void setAdapter() {
        // The adapter is given this list and later filled through adapter.addData.
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        adapter = new VediosAdapter(list, this, 4);
        yiMathView.setAdapter(layoutManager, adapter);
    }

    @Override
    public void addData(List<VedioInfoBean.ListBean> beanList) {
        disMissDialog();
        if (isRefresh) {
            adapter.clear();
            yiMathView.refreshOver();
            isRefresh = false;
            // A page shorter than 10 items is treated as the last one. For example, a refresh
            // returning 7 items clears the list, ends the refresh, marks no more, shows the list
            // and adds 7.
            if (beanList.size() < 10) {
                yiMathView.setNoMore();
            }
        }
        if (isMore) {
            if (beanList.size() < 10) {
                yiMathView.setNoMore();
            }
            // A load-more clears isFirst, so an empty next page falls through to showSuccess and
            // adds nothing instead of showing the empty view.
            isFirst = false;
            isMore = false;
        }
        // The empty view appears only when a fresh load returns zero items.
        if (beanList.size() == 0 && isFirst) {
            yiMathView.showEmpty();
            isFirst = false;
        } else {
            isFirst = false;
            yiMathView.showSuccess();
        }
        adapter.addData(beanList);
    }

    @Override
    public void showNetFailed(String msg) {
        // Ends the refresh or load-more that failed, so the list can be pulled or paged again.
        isRefresh = false;
        isMore = false;
        yiMathView.refreshOver();
        NToast.shortToast(mContext, msg);
    }

    @Override
    public void onRefresh() {
        yiMathView.showFootLoading();
        // Reset so that an empty refresh result shows the empty view again.
        isFirst = true;
        isRefresh = true;
        mPresenter.refreshList();
    }

    @Override
    public void onReqMore() {
        // Set before the request so addData knows the result is an extra page.
        isMore = true;
        mPresenter.getMoreList();
    }

    public void onEventMainThread(VedioEvent event) {
        if (event != null) {
            if (event.getType() == 1) {
                // Event positions run one ahead of the data index; for position 3, data item 2
                // changes while adapter row 3 is notified. Type 1 sets the collect flag, type 2
                // removes the row and other types are only logged.
                adapter.getDatas().get(event.getPosition() - 1).setIsCollect(event.getValue());
                adapter.notifyItemChanged(event.getPosition());
            } else if (event.getType() == 2) {
                adapter.getDatas().remove(event.getPosition() - 1);
                adapter.notifyItemRemoved(event.getPosition());
            }
            LogUtils.e("event" + event.getPosition() + " " + event.getType() + " " + event.getValue());
        }
    }
}
