/*
 * Lets the user choose a school from a paged list. Page 1 loads on start and again on
 * pull-to-refresh, and later pages are appended when the list is scrolled to its last row.
 * pageIndex and isNone carry the paging position between requests, and the refreshing flag of the
 * swipe layout doubles as the in-flight guard. A tapped school ends the screen with RESULT_OK and
 * its name and id as extras.
 */
package com.lorvitix.yifenceng.setting;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.model.SchoolModel;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 选择学校: pages through school/api/schools; a tapped school is returned under "school" (name)
 * and "id".
 */
public class SchoolListsActivity extends BaseActivity {

    @BindView(R.id.iv_titlebar_back)
    ImageView mIvTitlebarBack;
    @BindView(R.id.tv_titlebar_back)
    TextView mTvTitlebarBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.rv_school_lists)
    RecyclerView mRvSchoolLists;
    @BindView(R.id.sw_school_lists)
    SwipeRefreshLayout mSwSchoolLists;

    /**
     * A page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The last page that loaded successfully; the scroll listener asks for the one after it.
     */
    private int pageIndex = 1;
    /**
     * Set once no more pages are expected, which stops scroll-triggered loading until a refresh
     * reloads page 1.
     */
    private boolean isNone = false;
    private SimpleAdapter<SchoolModel> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_lists;
    }

    @Override
    public void initView() {
        mAdapter = new SimpleAdapter<SchoolModel>(this, R.layout.item_school) {
            @Override
            protected void convert(BaseViewHolder holder, SchoolModel item) {
                holder.getTextView(R.id.tv_school_name).setText(item.getName());
            }
        };
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvSchoolLists.setLayoutManager(layoutManager);
        mRvSchoolLists.setAdapter(mAdapter);
        mRvSchoolLists.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Fires on every scroll step, so the isNone and isRefreshing checks are what keep one
            // request per page.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 滑到最后一行时加载下一页
                if (!isNone && !mSwSchoolLists.isRefreshing()
                        && layoutManager.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    // Set before the request so later scroll events in the same gesture fail the
                    // isRefreshing check.
                    mSwSchoolLists.setRefreshing(true);
                    getSchools(pageIndex + 1);
                }
            }
        });
    }

    @Override
    public void initTitle() {
        mTvTitlebarTitle.setText("选择学校");
    }

    @Override
    public void initListener() {
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        mIvTitlebarBack.setOnClickListener(back);
        mTvTitlebarBack.setOnClickListener(back);
        mSwSchoolLists.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1; its reply replaces the list and recomputes isNone.
                getSchools(1);
            }
        });
        // Uses mAdapter, so initView must already have run.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SchoolModel school = mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("school", school.getName());
                intent.putExtra("id", school.getId());
                // The caller reads the name under "school" and the id under "id".
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initContent() {
        // Turning the indicator on first also keeps the scroll listener from asking for page 2
        // while page 1 is loading.
        mSwSchoolLists.setRefreshing(true);
        getSchools(1);
    }

    /**
     * Page 1 replaces the list, a later page is appended; a short page marks the end.
     */
    private void getSchools(final int page) {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, SettingService.class).getSchools(page, PAGE_SIZE);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(Response response, String data) {
                mSwSchoolLists.setRefreshing(false);
                // The schools sit under data.list in the reply.
                JsonArray jsonArray = new JsonParser().parse(data).getAsJsonObject()
                        .get("data").getAsJsonObject().get("list").getAsJsonArray();
                List<SchoolModel> schools = new ArrayList<>();
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.size(); i++) {
                    schools.add(gson.fromJson(jsonArray.get(i), SchoolModel.class));
                }
                // Updated only after a successful reply, so pageIndex always names a page that is
                // actually shown.
                pageIndex = page;
                // Example: a page of 20 items leaves isNone false and the next scroll asks for
                // page+1; a page of 7 sets it true and paging stops.
                isNone = schools.size() < PAGE_SIZE;
                if (page == 1) {
                    mAdapter.setData(schools);
                } else {
                    mAdapter.addData(schools);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mSwSchoolLists.setRefreshing(false);
                // After an error, scrolling no longer loads pages; only a pull-to-refresh tries
                // again.
                isNone = true;
                Toast.makeText(SchoolListsActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
