/*
 * Shows every student of the signed-in user's school in a list. On creation the views are looked
 * up first, and then a request for the student list goes out, keyed by the school id stored in the
 * user's info. When the request succeeds, the JSON body is parsed with Gson into AllStudents, and
 * its inner list is handed to an adapter that becomes the ListView's adapter. Each row of that
 * adapter shows the avatar, name and id of the first entry in that row's own nested list.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.bean.AllStudents;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AllStudentsActivity extends BaseActivity {

    private static final int ALL_STUDENTS = 234586;
    private ImageView iv_return;
    private EditText et_findcontent;
    private ListView lv_allstudent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inits must run before initNet, because the success callback sets the adapter on
        // lv_allstudent, which inits assigns.
        inits();
        initNet();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_allstudents;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected String eventCollect() {
        return null;
    }

    @Override
    public void initTitle() {

    }

    private void inits() {
        iv_return = (ImageView) findViewById(R.id.iv_return);
        et_findcontent = (EditText) findViewById(R.id.et_findcontent);
        lv_allstudent = (ListView) findViewById(R.id.lv_allstudent);
    }

    private void initNet() {
        UserInfoUtil infoUtil = new UserInfoUtil();
        // The school id is kept as text and parsed to an int here, so a non-numeric id throws
        // NumberFormatException before any request is sent.
        int appUserId = Integer.parseInt(infoUtil.getUserBean(this).getSchoolId());
        Call<ResponseBody> call = ServiceHelper.getInstance().
                getService(this, HomeService.class).getStudnetList(appUserId);
        // HttpCallback<String> hands the response body to onSuccess as a string, which is parsed
        // below.
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(Response response, String data) {
                // Any parse error, or a null anywhere along getData().getList(), is caught and
                // logged, and the list view is then left with no adapter.
                try {
                    String templete = data;
                    Gson gson = new Gson();
                    AllStudents allStudents = gson.fromJson(templete, AllStudents.class);
                    allStudentsList(allStudents.getData().getList());
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }

            @Override
            public void onFailure(int code, String msgDes) {

            }
        });
    }

    /**
     * A new adapter is built on each call and replaces any earlier one, so the view always
     * reflects the latest response.
     */
    private void allStudentsList(List<AllStudents.DataBean.ListBeanX> list) {
        lv_allstudent.setAdapter(new AllStudentAdapter(list));
    }

    /**
     * The adapter keeps the list reference it is given and reads rows by position inside getView.
     * getItem and getItemId return fixed values, so no per-row data comes from them.
     */
    private class AllStudentAdapter extends BaseAdapter {
        private final List<AllStudents.DataBean.ListBeanX> list;

        public AllStudentAdapter(List<AllStudents.DataBean.ListBeanX> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // The row count is the size of the outer list, so the list passed in must not be null.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // This is the view-holder pattern: a fresh row is inflated and its child views are
            // looked up once, and the holder is stored as the row's tag. A recycled convertView
            // reuses that holder instead of calling findViewById again.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(AllStudentsActivity.this, R.layout.item_allstudent, null);
                holder = new ViewHolder();
                holder.iv_icon=(ImageView)convertView.findViewById(R.id.iv_icon);
                holder.tv_title=(TextView)convertView.findViewById(R.id.tv_title);
                holder.tv_number=(TextView)convertView.findViewById(R.id.tv_number);
                holder.btn_add=(Button)convertView.findViewById(R.id.btn_add);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }


            // Each row shows only the first entry of its inner list; a row with an empty inner
            // list shows the placeholder and blank text. The image load uses the application
            // context, so it is not tied to this activity's lifetime.
            boolean hasEntry = !list.get(position).getList().isEmpty();
            Glide.with(getApplicationContext())
                    .load(hasEntry ? list.get(position).getList().get(0).getAvatar_url() : null)
                    .error(R.drawable.head_place_holder)//占位图
                    .into(holder.iv_icon);

            holder.tv_title.setText(hasEntry ? list.get(position).getList().get(0).getRealname() : "");
            // For example, if the first entry's id is 1024, the text becomes the label followed by
            // 1024. An empty inner list gives blank text.
            holder.tv_number.setText(hasEntry ? "学号："+list.get(position).getList().get(0).getId() : "");
            return convertView;
        }

        class ViewHolder{
            ImageView iv_icon;
            TextView tv_title;
            TextView tv_number;
            Button btn_add;
        }
    }
}
