/*
 * Shows one class's details to a student. It takes a ClassModel from the launching intent, asks
 * the settings service for that class's detail by id, and fills the title bar and info rows from
 * the parsed StudentClassModel. The detail callback is the only place mStudentClassModel is set,
 * so the chat click checks it for null before opening the class group chat. A loading dialog
 * covers the request and is dismissed on both failure and success. Clicks on the back icon, the
 * chat label and the two rows all arrive through onClick.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.model.ClassModel;
import com.lorvitix.yifenceng.model.StudentClassModel;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.LoadDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rong.imkit.RongIM;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MyClassStudentActivity extends BaseActivity {
    @BindView(R.id.iv_titlebar_back)
    ImageView mIvTitlebarBack;
    @BindView(R.id.tv_titlebar_back)
    TextView mTvTitlebarBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.civ_student_class_avatar)
    CircleImageView mCivStudentClassAvatar;
    @BindView(R.id.tv_student_class_num)
    TextView mTvStudentClassNum;
    @BindView(R.id.tv_student_class_school)
    TextView mTvStudentClassSchool;
    @BindView(R.id.tv_student_class_subject)
    TextView mTvStudentClassSubject;
    @BindView(R.id.tv_student_class_chat)
    TextView mTvStudentClassChat;
    @BindView(R.id.tv_my_class_student_teacher)
    TextView mTvMyClassStudentTeacher;
    @BindView(R.id.tv_my_class_student_class)
    TextView mTvMyClassStudentCount;
    @BindView(R.id.rl_my_class_student_teacher)
    RelativeLayout mRlMyClassStudentTeacher;
    @BindView(R.id.rl_my_class_student_class)
    RelativeLayout mRlMyClassStudentClass;
    /**
     * Read from the "class" intent extra; only its id is used, to build the detail request.
     */
    private ClassModel mClassModel;
    /**
     * Stays null until a detail response with code 0 is parsed; holds the shown fields and the id
     * used to name the group chat.
     */
    private StudentClassModel mStudentClassModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_class_student;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        // The cast assumes the extra holds a ClassModel, and the request started next reads its id
        // straight away.
        mClassModel=(ClassModel)getIntent().getSerializableExtra("class");
        getClassDetail();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected String eventCollect() {
        return "34";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    private void getClassDetail(){
        LoadDialog.show(this);
        // The id is sent as a decimal string, so an id of 12 becomes "12".
        final Call<ResponseBody> call= ServiceHelper.getInstance().getService(this,SettingService.class)
                .getClassDetail(mClassModel.getId()+"");
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                // The dialog is dismissed before the toast so it does not stay up after a failed
                // request.
                LoadDialog.dismiss(MyClassStudentActivity.this);
                Toast.makeText(MyClassStudentActivity.this,"网络错误",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String data) {
                LoadDialog.dismiss(MyClassStudentActivity.this);
                // A parse error, a missing field or a null teacher object throws inside this block
                // and lands in the catch, which shows the same toast as a network failure.
                try{
                    JsonObject jsonObject=  new JsonParser().parse(data).getAsJsonObject();
                    int code=jsonObject.get("code").getAsInt();
                    // A non-zero code leaves every view unchanged and shows no message.
                    if (code==0){
                        JsonObject data1=jsonObject.get("data").getAsJsonObject();
                        Gson gson=new Gson();
                         mStudentClassModel=gson.fromJson(data1,StudentClassModel.class);
                         String url=mStudentClassModel.getLogo_url();
                        // With no logo URL Glide is skipped and the avatar keeps its layout image;
                        // a failed load falls back to the placeholder drawable.
                        if (!TextUtils.isEmpty(mStudentClassModel.getLogo_url())){
                            Glide.with(MyClassStudentActivity.this)
                                    .load(url)
                                    .error(R.drawable.head_place_holder)
                                    .into(mCivStudentClassAvatar);
                        }
                        mTvTitlebarTitle.setText(mStudentClassModel.getClass_name());
                        mTvStudentClassNum.setText(mStudentClassModel.getClass_no());
                        mTvStudentClassSchool.setText(mStudentClassModel.getSchool_name());
                        mTvMyClassStudentTeacher.setText(mStudentClassModel.getTeacher().getRealname_display_text());
                        // The count is joined into the text, so 30 students gives the prefix, then
                        // 30, then the suffix.
                        mTvMyClassStudentCount.setText("当前共"+mStudentClassModel.getStudents_count()+"人");
                    }
                }catch (Exception e){
                    Toast.makeText(MyClassStudentActivity.this,"网络错误",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @OnClick({R.id.iv_titlebar_back, R.id.tv_student_class_chat, R.id.rl_my_class_student_teacher, R.id.rl_my_class_student_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_back:
                finish();
                break;
            case R.id.tv_student_class_chat:
                // class details not loaded yet, no group to open
                if (mStudentClassModel == null) {
                    break;
                }
                // The group is named by the detail model's id, not the ClassModel id, turned into
                // a string the same way as the request id.
                RongIM.getInstance().startGroupChat(this, mStudentClassModel.getId()+"", "群聊");
                break;
            case R.id.rl_my_class_student_teacher:
                break;
            case R.id.rl_my_class_student_class:
                break;
        }
    }
}
