/*
 * Shows a list of hot homework topics fetched from the server and opens DoTextActivity for the
 * tapped one. onCreate shows a loading dialog and calls initNet. initNet requests the list and, on
 * success, parses the body with Gson into HotTopicInfo, stores it in myHotTopicInfo and installs a
 * MyAdapter over it. The adapter and the item click listener both index the same
 * getData().getList(), so a row position maps directly to the topic whose fields become intent
 * extras. The back button finishes the activity.
 */
package com.lorvitix.yifenceng.hottopic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.hottopic.bean.HotTopicInfo;
import com.lorvitix.yifenceng.hottopic.utils.DataUtils;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.view.LoadDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class HotTopicsActivity extends BaseActivity {
    /**
     * Both view fields are null until ButterKnife.bind runs in initTitle.
     */
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.lv_hottopic)
    ListView mLvTitlebarTitle;

    /**
     * Set only in onSuccess; the click listener reads it, so it holds the list the adapter was
     * built from.
     */
    HotTopicInfo myHotTopicInfo;
    /**
     * These lists are appended to from MyAdapter.getView, once per getView call.
     */
    List<String> titleList = new ArrayList<>();
    List<String> homeworkId = new ArrayList<>();
    List<String>question_count=new ArrayList<>();
    List<String>avatarUrl=new ArrayList<>();//校名，老师，头像
    List<String>schoolName=new ArrayList<>();
    List<String>teacherName=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Stays visible until the success or failure callback dismisses it.
        LoadDialog.show(this);

        initNet();


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_topics;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        // Binding assigns the fields that this setText and initListener use; before it they are
        // null.
        ButterKnife.bind(this);
        mTvTitlebarTitle.setText("热门资源");
    }

    @Override
    public void initListener() {
        mLvTitlebarTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.setClass(getBaseContext(), DoTextActivity.class);
                // Position i indexes the same list MyAdapter counts, so it matches the tapped row.
                // The extras carry the title, the id as a string, the question count as an int,
                // and the teacher's avatar URL, school name and real name.
                intent.putExtra("Title", myHotTopicInfo.getData().getList().get(i).getName());
                // Appending an empty string turns the numeric id into text for the HOMEWORKID
                // extra.
                final String homeworkid = myHotTopicInfo.getData().getList().get(i).getId() + "";
                intent.putExtra("HOMEWORKID", homeworkid);
                intent.putExtra("QUESTION_COUNT",myHotTopicInfo.getData().getList().get(i).getQuestions_count());
                intent.putExtra("AVATARURL",myHotTopicInfo.getData().getList().get(i).getTeacher().getAvatar_url());
                intent.putExtra("SCHOOLNAME",myHotTopicInfo.getData().getList().get(i).getTeacher().getSchool_name());
                intent.putExtra("TEACHERNAME",myHotTopicInfo.getData().getList().get(i).getTeacher().getRealname());
                startActivity(intent);
            }
        });
    }

    /**
     * Adapter over one parsed HotTopicInfo; its row count is the size of that data list.
     */
    private class MyAdapter extends BaseAdapter {
        private Context context;

        private HotTopicInfo mHotTopicInfo;

        public MyAdapter(Context context, HotTopicInfo myHotTopicInfo) {
            this.context = context;
            mHotTopicInfo = myHotTopicInfo;
            // The inflater is created once here and reused for every new row.
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mHotTopicInfo.getData().getList().size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        private LayoutInflater mInflater = null;

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // The update time is read as an int and shown below as month-day via DataUtils.
            int time = mHotTopicInfo.getData().getList().get(i).getUpdate_time();
            // Child views are inflated and looked up only for a fresh row; recycled rows reuse the
            // ViewHolder stored in their tag and skip findViewById.
            if (view == null) {
                holder = new ViewHolder();
                // With a null parent, the item root's layout_ attributes are ignored.
                view = mInflater.inflate(R.layout.item_hot_topic, null);
                holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
                holder.tv_teacher = (TextView) view.findViewById(R.id.tv_teacher);
                holder.tv_total = (TextView) view.findViewById(R.id.tv_total);
                holder.tv_length = (TextView) view.findViewById(R.id.tv_length);
                holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
                holder.tv_school = (TextView) view.findViewById(R.id.tv_school);
                holder.civ_head = (ImageView) view.findViewById(R.id.civ_head);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            String title = mHotTopicInfo.getData().getList().get(i).getName();
            // Each getView call appends this row's values to the activity-level lists.
            titleList.add(title);

            final  String homeworkid = mHotTopicInfo.getData().getList().get(i).getId()+"";
            homeworkId.add(homeworkid);
            final int QUESTION_COUNT=mHotTopicInfo.getData().getList().get(i).getQuestions_count();
            question_count.add(QUESTION_COUNT+"");
            //学校老师姓名头像
            avatarUrl.add(mHotTopicInfo.getData().getList().get(i).getTeacher().getAvatar_url());
            schoolName.add(mHotTopicInfo.getData().getList().get(i).getTeacher().getSchool_name());
            teacherName.add(mHotTopicInfo.getData().getList().get(i).getTeacher().getRealname());

            holder.tv_title.setText(title);
            // For example, 12 questions reads "共12道题", and 3 adoptions on the next line reads
            // "共3人采纳".
            holder.tv_total.setText("共" + mHotTopicInfo.getData().getList().get(i).getQuestions_count() + "道题");
            holder.tv_length.setText("共" + mHotTopicInfo.getData().getList().get(i).getAdopition_count() + "人采纳");
            holder.tv_teacher.setText(mHotTopicInfo.getData().getList().get(i).getTeacher().getRealname() + "推荐");
            holder.tv_school.setText(mHotTopicInfo.getData().getList().get(i).getTeacher().getSchool_name());
            // Glide loads the avatar asynchronously into the row image and falls back to
            // head_place_holder when loading fails.
            Glide.with(getBaseContext()).load(mHotTopicInfo.getData().getList().get(i).getTeacher().getAvatar_url()).error(R.drawable.head_place_holder).into(holder.civ_head);
            holder.tv_date.setText(DataUtils.getMonth(time) + "-" + DataUtils.getDay(time));
            return view;
        }
    }

    /**
     * Holds a row's child views; it is kept in the row's tag so recycled rows skip lookups.
     */
    static class ViewHolder {
        public TextView tv_title;
        public TextView tv_teacher;
        public TextView tv_school;
        public TextView tv_total;
        public TextView tv_length;
        public TextView tv_date;
        public ImageView civ_head;
    }

    public void initNet() {
        UserInfoUtil userInfoUtil = new UserInfoUtil();
        userInfoUtil.getUserBean(getBaseContext()).getUid();
        userInfoUtil.getUserBean(getBaseContext()).getUpdateTime();
        userInfoUtil.getUserBean(getBaseContext()).getToken();
        // Requests the hot homework list with the fixed arguments 1, 10 and 0, through the service
        // ServiceHelper builds for this activity.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(HotTopicsActivity.this, HomeService.class).getListHotHomework(1, 10, 0);
        // HttpHelper posts the call, and each callback dismisses the loading dialog shown in
        // onCreate.
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                LoadDialog.dismiss(HotTopicsActivity.this);
                LogUtils.e("网络请求失败");
            }

            @Override
            public void onSuccess(Response response, String data) {
                try {
                    // Dismissing first means the dialog closes even if parsing or adapter setup
                    // below throws.
                    LoadDialog.dismiss(HotTopicsActivity.this);
                    String string = data;
                    Gson gson = new Gson();
                    HotTopicInfo hotTopicInfo;
                    // Malformed JSON throws here and is caught and logged; myHotTopicInfo then
                    // keeps its old value and no adapter is set.
                    hotTopicInfo = gson.fromJson(string, HotTopicInfo.class);
                    // Assigned before the adapter is set, so taps on the new rows read the same
                    // data.
                    myHotTopicInfo = hotTopicInfo;
                    MyAdapter myAdapter = new MyAdapter(HotTopicsActivity.this, hotTopicInfo);
                    mLvTitlebarTitle.setAdapter(myAdapter);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });
    }

    /**
     * The binding wires only the back view to this method, and that id finishes the activity.
     */
    @OnClick(R.id.iv_titlebar_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_back:
                finish();
                break;
        }
    }
}
