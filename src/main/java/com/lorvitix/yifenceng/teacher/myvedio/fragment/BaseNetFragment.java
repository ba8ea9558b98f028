/*
 * Runs a paged video list screen shared by three subclasses, each choosing its type through
 * setType. init reads the user's subject, builds the adapter with the layout for that type and,
 * except for type 2, loads page 1. onRefresh resets to page 1 and onReqMore advances the page, and
 * both send the same request. getNetDataSuccess uses the isRefresh and isMore flags those two
 * methods set to decide whether to clear or append and which loading indicator to end.
 */
package com.lorvitix.yifenceng.teacher.myvedio.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseFragment;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.teacher.myvedio.adapter.VediosAdapter;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioInfoBean;
import com.lorvitix.yifenceng.teacher.myvedio.service.MyVedioService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public abstract class BaseNetFragment extends BaseFragment implements YiMathRecyclerView.LoadingListener {
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    public VediosAdapter adapter;
    private List<VedioInfoBean.ListBean> list;
    private boolean isMore;
    boolean isRefresh;
    /**
     * Page size sent with every request and the threshold for detecting the last page.
     */
    private int pageSize = 10;
    int page = 1;
    /**
     * Default subject, used when the user's subject cannot be read in init.
     */
    private int subjectId = 10;
    private int mType;//item布局和getVedio的type
    private final int failedInSuccess = 1;
    private final int getNetFailed = 2;
    boolean isFirst = true;
    /**
     * Indexed by mType-1, so setType must return 1, 2 or 3; any other value throws
     * ArrayIndexOutOfBoundsException in init.
     */
    private int[] layoutIds = new int[]{R.layout.item_my_vedio,R.layout.item_collect_vedio,R.layout.item_share_vedio};

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item, container, false);
        return view;
    }

    @Override
    protected void init() {
        UserInfoUtil infoUtil = new UserInfoUtil();
        try {
            // Any exception while reading the user is logged and falls back to subject 10, so the
            // request can still be built.
            subjectId = infoUtil.getUserBean(getContext()).getSubjectId();
        } catch (Exception e) {
            subjectId = 10;
            LogUtils.e(e);
        }
        mType = setType();
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new VediosAdapter(list, getActivity(),mType,layoutIds[mType-1]);
        yimathView.setAdapter(layoutManager, adapter);
        yimathView.setRefreshListener(this);
        if (mType == 1) {
            View parentHeadView = LayoutInflater.from(getContext()).inflate(R.layout.head_my_vedio, null);
            parentHeadView.setOnClickListener(new RecordHeadClickListener(this));
            yimathView.addHeader(parentHeadView);
        }
        // Type 2 skips the load here because onResume calls onRefresh for it, so it reloads page 1
        // each time the fragment resumes.
        if(mType!=2){
            getNetData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mType==2){
            onRefresh();
        }
    }

    public void getNetData() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(getActivity(), MyVedioService.class).myCourseClassify(page, pageSize, subjectId, mType);
        HttpHelper.getInstance().post(call, new NetDataCallback(this, getActivity()));
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        isMore = false;
        getNetData();
        yimathView.showFootLoading();
    }

    @Override
    public void onReqMore() {
        page++;
        isMore = true;
        isRefresh = false;
        getNetData();
    }

    final void getNetDataSuccess(BaseBean<VedioInfoBean> infoBeanBaseBean) {
        // A refresh clears the old rows before the new page is appended, so page 1 replaces the
        // list instead of doubling it.
        if (isRefresh) {
            yimathView.refreshOver();
            adapter.getDatas().clear();
            isRefresh = false;
        }
        if (isMore) {
            isMore = false;
            yimathView.getMoreOver();
        }
        // The empty view shows only while no non-empty page has arrived yet; after that, an empty
        // result still calls showSuccess.
        if (infoBeanBaseBean.getData().getList().size() == 0 && isFirst) {
            yimathView.showEmpty();
        } else {
            isFirst = false;
            yimathView.showSuccess();
        }
        adapter.addData(infoBeanBaseBean
                .getData().getList());
        // A short page ends paging: with pageSize 10, a page of 7 items calls setNoMore, while a
        // page of exactly 10 leaves loading enabled even if nothing more exists.
        if (infoBeanBaseBean
                .getData().getList().size() < pageSize) {
            yimathView.setNoMore();
        }
    }

    final void getNetDataFailed(int type) {
        switch (type) {
            case failedInSuccess:
                yimathView.setNoMore();
                break;
            case getNetFailed:
                yimathView.setNoMore();
                break;
        }
    }

    public abstract int setType();
}
