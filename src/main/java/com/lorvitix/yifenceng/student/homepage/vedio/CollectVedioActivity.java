/*
 * Shows the user's collected micro-course videos in a list. initContent reads the subject id from
 * the user bean and builds an empty list with a VediosAdapter. It binds them to the YiMathView
 * with a LinearLayoutManager, then requests one page through MyVedioService.myCourseClassify. A
 * successful reply is handed to the adapter in setNetData. The toolbar back button closes the
 * screen through CollectVedioBackClickListener.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.teacher.myvedio.adapter.VediosAdapter;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioInfoBean;
import com.lorvitix.yifenceng.teacher.myvedio.service.MyVedioService;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CollectVedioActivity extends BaseActivity implements YiMathRecyclerView.LoadingListener {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    /**
     * Created in setAdapter before getNetData sends the request, so the success callback finds it
     * already set.
     */
    private VediosAdapter adapter;
    private List<VedioInfoBean.ListBean> list;

    /**
     * Paging values sent with the request: page 1 and 10 items per page. subjectId's 10 is a
     * default that initContent replaces, and listType 2 is passed through unchanged.
     */
    private int page = 1;
    private int pageSize = 10;
    private int subjectId = 10;
    private int listType = 2;
    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_vedio;
    }

    @Override
    public void initView() {
        // setAdapter and getNetData both need this context, so initView has to run before
        // initContent.
        mContext = this;
    }

    @Override
    public void initTitle() {
        toolbar.setTitle("微课收藏");
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new CollectVedioBackClickListener(this));
    }

    @Override
    protected void initContent() {
        // Read before getNetData so the request carries the user's subject instead of the default
        // 10.
        subjectId = getUserBean().getSubjectId();
        // The adapter must exist before the request goes out, because the callback writes into it.
        setAdapter();
        getNetData();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onReqMore() {

    }

    private void getNetData() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, MyVedioService.class).myCourseClassify(page, pageSize, subjectId, listType);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<VedioInfoBean>>(mContext) {
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<VedioInfoBean> data) {
                setNetData(data);
            }
        });
    }

    private void setNetData(BaseBean<VedioInfoBean> data) {
        // After this, list refers to the received page, not to the list the adapter was built
        // with.
        list = data.getData().getList();
        adapter.addData(list);
    }

    private void setAdapter() {
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        adapter = new VediosAdapter(list, this , 3);
        yimathView.setAdapter(layoutManager, adapter);
    }

}
