/*
 * Lets the user choose a subject from a single unpaged list of "TA_subject" categories. The list
 * loads on start and again on pull-to-refresh, and each reply replaces the whole list. A tapped
 * subject ends the screen with RESULT_OK and its c_name and c_id as extras.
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
import com.lorvitix.yifenceng.model.SubjectModel;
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
 * 选择学科: lists the "TA_subject" categories; a tapped subject is returned under "subject" (name)
 * and "id".
 */
public class SubjectListActivity extends BaseActivity {

    @BindView(R.id.iv_titlebar_back)
    ImageView mIvTitlebarBack;
    @BindView(R.id.tv_titlebar_back)
    TextView mTvTitlebarBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.rv_subject_lists)
    RecyclerView mRvSubjectLists;
    @BindView(R.id.sw_subject_lists)
    SwipeRefreshLayout mSwSubjectLists;

    private SimpleAdapter<SubjectModel> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_list;
    }

    @Override
    public void initView() {
        mAdapter = new SimpleAdapter<SubjectModel>(this, R.layout.item_subject) {
            @Override
            protected void convert(BaseViewHolder holder, SubjectModel item) {
                // The row shows c_name, the same value later returned as "subject".
                holder.getTextView(R.id.tv_subject_name).setText(item.getC_name());
            }
        };
        mRvSubjectLists.setLayoutManager(new LinearLayoutManager(this));
        mRvSubjectLists.setAdapter(mAdapter);
    }

    @Override
    public void initTitle() {
        mTvTitlebarTitle.setText("选择学科");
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
        mSwSubjectLists.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // No paging here, so a refresh simply refetches and replaces the whole list.
                getSubjects();
            }
        });
        // Uses mAdapter, so initView must already have run.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SubjectModel subject = mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("subject", subject.getC_name());
                // The returned "id" is the subject's c_id.
                intent.putExtra("id", subject.getC_id());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initContent() {
        mSwSubjectLists.setRefreshing(true);
        getSubjects();
    }

    private void getSubjects() {
        // "TA_subject" is passed to getSubjects as the category to fetch.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, SettingService.class).getSubjects("TA_subject");
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(Response response, String data) {
                mSwSubjectLists.setRefreshing(false);
                // Here data is the array itself, unlike the school list, where the items sit under
                // data.list.
                JsonArray jsonArray = new JsonParser().parse(data).getAsJsonObject().get("data").getAsJsonArray();
                List<SubjectModel> subjects = new ArrayList<>();
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.size(); i++) {
                    subjects.add(gson.fromJson(jsonArray.get(i), SubjectModel.class));
                }
                // Each successful reply replaces the adapter's data; an empty array leaves the
                // list empty.
                mAdapter.setData(subjects);
            }

            @Override
            public void onFailure(int code, String message) {
                // The indicator is stopped on failure as well, so the user can pull to try again.
                mSwSubjectLists.setRefreshing(false);
                Toast.makeText(SubjectListActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
