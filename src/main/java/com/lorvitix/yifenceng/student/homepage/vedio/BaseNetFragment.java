/*
 * Shows a paged list of videos in a YiMathView and reloads it on pull-to-refresh or load-more.
 * init creates the adapter, picking the row layout from mType, and registers this fragment as the
 * list's loading listener. getNetData sends the page, subject, type and teacher id, then hands the
 * reply to VedioListCallback, which calls back getNetDataSuccess or getNetDataFailed. The page,
 * isRefresh, isMore and isFirst fields are shared with that callback; they decide whether rows are
 * cleared, appended or replaced by the empty view.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseFragment;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.student.homepage.bean.VedioListsBean;
import com.lorvitix.yifenceng.teacher.myvedio.adapter.TeacherVediosAdapter;
import com.lorvitix.yifenceng.teacher.myvedio.service.MyVedioService;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class BaseNetFragment extends BaseFragment implements YiMathRecyclerView.LoadingListener {
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    /**
     * A reply with fewer rows than this is treated as the last page.
     */
    private int pageSize = 10;
    private TeacherVediosAdapter adapter;
    /**
     * VedioListCallback reads this to tell a first-page failure from a later one.
     */
    int page = 1;
    private boolean isMore;
    boolean isRefresh;
    /**
     * This stays true until a page arrives with rows. While it is true, an empty reply shows the
     * empty view instead of an empty list.
     */
    boolean isFirst = true;
    private List<VedioListsBean.ListBean> list;
    public int mTeacherId;
    /**
     * Holds 10 unless a subclass's arguments replace it.
     */
    public int mSubjectId=10;
    public int mType;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item, container, false);
        return view;
    }

    @Override
    protected void init() {
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Type 1 uses the collect row layout and any other type uses the share row layout.
        if (mType ==1){
            adapter = new TeacherVediosAdapter(list, getActivity(), mType,R.layout.item_collect_vedio);
        }else {
            adapter = new TeacherVediosAdapter(list, getActivity(),mType,R.layout.item_share_vedio);
        }
        yimathView.setAdapter(layoutManager,adapter);
        yimathView.setRefreshListener(this);
    }
    public void getNetData(int type) {
        // Each call overwrites mType, so later refreshes and load-mores reuse the type from the
        // last call.
        mType = type;
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(
                getActivity(), MyVedioService.class).teacherCourseRelevantStudent(page, pageSize, mSubjectId,mType,mTeacherId);
        HttpHelper.getInstance().post(call, new VedioListCallback(this, getActivity()));
    }

    @Override
    public void onRefresh() {
        // The old rows stay until the new reply succeeds; only getNetDataSuccess clears them, and
        // only when isRefresh is set.
        page = 1;
        isRefresh = true;
        isMore = false;
        getNetData(mType);
        yimathView.showFootLoading();
    }
    @Override
    public void onReqMore() {
        // The page is advanced before the request, so a load-more after page 1 asks for page 2.
        page++;
        isMore = true;
        isRefresh = false;
        getNetData(mType);
    }

    /**
     * These codes are passed by VedioListCallback: 1 when the server code is nonzero, 2 when a
     * later reply lacks its list.
     */
    private final int failedInSuccess = 1;
    private final int getNetFailed = 2;
    /**
     * 获取数据成功
     * @param vedioListsBean
     */
    final void getNetDataSuccess(BaseBean<VedioListsBean> vedioListsBean) {
        // Clearing happens only on a successful refresh, so a failed refresh leaves the previous
        // rows on screen.
        if (isRefresh) {
            yimathView.refreshOver();
            adapter.getDatas().clear();
            isRefresh = false;
        }
        if (isMore) {
            isMore = false;
            yimathView.getMoreOver();
        }
        // An empty page shows the empty view only before any rows have loaded. A later empty page
        // still calls showSuccess and adds nothing.
        if (vedioListsBean.getData().getList().size() == 0 && isFirst){
            yimathView.showEmpty();
        }else {
            isFirst = false;
            yimathView.showSuccess();
        }
        adapter.addData(vedioListsBean.getData().getList());
        // For example, 4 rows against a page size of 10 marks the list as finished.
        if (vedioListsBean.getData().getList().size() < pageSize) {
            yimathView.setNoMore();
        }
    }

    /**
     * 获取数据失败
     */
    final void getNetDataFailed(int who) {
        // Both codes currently just end the list, and any other value does nothing.
        switch (who){
            case failedInSuccess:
                yimathView.setNoMore();
                break;
            case getNetFailed:
                yimathView.setNoMore();
                break;
        }
    }

}
