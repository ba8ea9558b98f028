/*
 * Shows and edits one class's details. The class passed in the launching Intent supplies the id,
 * and the screen then loads fresh details from the server. Each edit (name, avatar, join switch)
 * goes through one update request keyed by a field name. Avatar edits take two steps: the picked
 * image is uploaded first, and the returned file id is then sent as the class logo. Results from
 * other screens arrive through onActivityResult request codes 1 to 3, and a ClassDetailEvent
 * triggers a full reload. Deletion asks for a password and closes the screen on success.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.customview.EditTextDialog;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.bean.UploadFileBean;
import com.lorvitix.yifenceng.common.AppNetConfig;
import com.lorvitix.yifenceng.model.ClassModel;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.setting.NickNameActivity;
import com.lorvitix.yifenceng.setting.event.ClassDetailEvent;
import com.lorvitix.yifenceng.utils.BeanServiceUtils;
import com.lorvitix.yifenceng.utils.FileUtils;
import com.lorvitix.yifenceng.view.BottomPicturePopWindow;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.switchbutton.SwitchButton;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rong.imkit.RongIM;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClassDetailActivity extends BaseActivity {

    @BindView(R.id.tv_titlebar_back)
    TextView mTvTitlebarBack;
    @BindView(R.id.iv_titlebar_back)
    ImageView mIvTitlebarBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.iv_titlebar_right)
    ImageView mIvTitlebarRight;
    @BindView(R.id.tv_titlebar_right)
    TextView mTvTitlebarRight;
    @BindView(R.id.civ_class_detail_avatar)
    CircleImageView mCivClassDetailAvatar;
    @BindView(R.id.iv_class_detail_arrow_avatar)
    ImageView mIvClassDetailArrowAvatar;
    @BindView(R.id.rl_class_detail_avatar)
    RelativeLayout mRlClassDetailAvatar;
    @BindView(R.id.tv_class_detail_name)
    TextView mTvClassDetailName;
    @BindView(R.id.iv_class_detail_arrow_name)
    ImageView mIvClassDetailArrowName;
    @BindView(R.id.rl_class_detail_name)
    RelativeLayout mRlClassDetailName;
    @BindView(R.id.tv_class_detail_num)
    TextView mTvClassDetailNum;
    @BindView(R.id.rl_class_detail_num)
    RelativeLayout mRlClassDetailNum;
    @BindView(R.id.tv_class_detail_student)
    TextView mTvClassDetailStudent;
    @BindView(R.id.iv_class_detail_arrow_student)
    ImageView mIvClassDetailArrowStudent;
    @BindView(R.id.rl_class_detail_student)
    RelativeLayout mRlClassDetailStudent;
    /**
     * Despite its name, this text shows the student count built in getClassDetail, not a label for
     * the switch below.
     */
    @BindView(R.id.tv_class_detail_allowadd)
    TextView mTvClassDetailAllowadd;
    /**
     * The toggle for the class_isopen flag, bound under an arrow id; its change listener is set in
     * initListener.
     */
    @BindView(R.id.iv_class_detail_arrow_allowadd)
    SwitchButton mIvClassDetailArrowAllowadd;
    @BindView(R.id.rl_class_detail_allowadd)
    RelativeLayout mRlClassDetailAllowadd;
    @BindView(R.id.tv_class_detail_delete)
    TextView mTvClassDetailDelete;

    /**
     * Taken from the Intent and never replaced by the fetched model, so the id, the chat title and
     * the student screen's id all come from the launching screen's copy.
     */
    private ClassModel mClassModel;
    /**
     * URL of the last uploaded avatar. It is set in uploadAvatars before updateClass runs, so the
     * class_logo success branch can load it.
     */
    private String mUrl;
    /**
     * Last name returned by the name screen; it is only copied into the update params.
     */
    String mNickName;
    /**
     * Stays true until the first successful detail load. While it is true the switch listener
     * sends nothing, so the setChecked call that shows the server value does not echo back as an
     * update.
     */
    boolean isFirstInit = true;

    /**
     * Image Uri from the last picker result; uploadAvatars turns it into a file path.
     */
    Uri mAvatarUri;
    /**
     * Stays -1 until an upload returns a file id, which is then sent as class_logo.
     */
    int mPicId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs here, directly after the superclass's onCreate.
        initContent();
    }

    @Override
    protected void initContent() {
        // Binding must happen before initView, because initView writes to the bound title views at
        // once.
        ButterKnife.bind(this);

        initView();
        initListener();
    }

    @Override
    public void initView() {
        // Precondition: the caller must put a Serializable ClassModel under "class"; if it is
        // missing, the next line fails on a null model.
        mClassModel = (ClassModel) getIntent().getSerializableExtra("class");
        mTvTitlebarTitle.setText(mClassModel.getClassName());
        mTvTitlebarRight.setText("进入群聊");
        mTvTitlebarRight.setVisibility(View.VISIBLE);

        // The initial load also clears isFirstInit once its data is shown.
        getClassDetail();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_detail0;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initListener() {
        mIvClassDetailArrowAllowadd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The listener is attached only to the allow-add switch, so this single case is
                // the one that runs.
                switch (compoundButton.getId()) {
                    case R.id.iv_class_detail_arrow_allowadd:
                        if (isChecked) {
                            if (!isFirstInit) {
                                HashMap<String, Object> params = new HashMap<String, Object>();
                                // 1 means open and 0 closed, matching the isClassIsopen() == 1
                                // check used when loading.
                                params.put("class_isopen", 1);
                                updateClass(params, "class_isopen");
                            }
                        } else {
                            if (!isFirstInit) {
                                HashMap<String, Object> params = new HashMap<String, Object>();
                                params.put("class_isopen", 0);
                                updateClass(params, "class_isopen");
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode and the presence of data decide what happens; resultCode is not read.
        switch (requestCode) {
            // Codes 1 and 2 both lead to an avatar upload. Code 1 also checks the data Uri before
            // storing it, while code 2 stores it first and then checks the stored value.
            case 1:
                if (data != null && data.getData() != null) {
                    mAvatarUri = data.getData();
                    if (mAvatarUri != null) {
                        uploadAvatars();
                    }
                }
                break;
            case 2:
                if (data != null) {
                    mAvatarUri = data.getData();
                    if (mAvatarUri != null) {
                        uploadAvatars();
                    }
                }
                break;
            case 3:
                if (data != null) {
                    // The name screen returns its text under "result", and that text is sent as
                    // class_name without further checks.
                    mNickName = data.getStringExtra("result");
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("class_name", mNickName);
                    updateClass(params, "class_name");
                }
                break;
        }
    }

    /**
     * 班级详情
     */
    private void getClassDetail() {
        // Every path of the callback below dismisses this loading dialog first.
        showDialog(ClassDetailActivity.this, "");
        // The id is turned into a String by concatenation before being passed to the service.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(ClassDetailActivity.this, SettingService.class).
                getClassDetail(mClassModel.getId()+"");
        HttpHelper.getInstance().post(call, new HttpCallback<String>(ClassDetailActivity.this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
                Toast.makeText(ClassDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(retrofit2.Response response, String data) {
                disMissDialog();
                try {
                    String json = data;
                    JsonParser parser = new JsonParser();
                    JsonObject obj = parser.parse(json).getAsJsonObject();
                    // A status of 0 means success. A missing "code" key makes get return null, and
                    // the resulting exception lands in the catch below.
                    int status = obj.get("code").getAsInt();
                    if (status == 0) {
                        JsonObject newsInfo = obj.get("data").getAsJsonObject();
                        Gson gson = new Gson();
                        ClassModel classModel = gson.fromJson(newsInfo, ClassModel.class);

                        classModel.getClassLogo();
                        // When the logo is empty, the avatar keeps whatever image it already
                        // shows.
                        if (!TextUtils.isEmpty(classModel.getClassLogo())) {
                            Glide.with(ClassDetailActivity.this).load(classModel.getClassLogo())
                                    .error(R.drawable.head_place_holder)
                                    .into(mCivClassDetailAvatar);
                        }
                        mTvClassDetailName.setText(classModel.getClassName());
                        mTvClassDetailNum.setText(classModel.getClassRoom());
                        // Example: a studentCount of 42 reads "当前共42人".
                        mTvClassDetailAllowadd.setText("当前共"+classModel.getStudentCount()+"人");
                        // Setting the switch here reaches the listener; on the first load
                        // isFirstInit is still true, so nothing is sent.
                        if (classModel.isClassIsopen() == 1) {
                            mIvClassDetailArrowAllowadd.setChecked(true);
                        } else {
                            mIvClassDetailArrowAllowadd.setChecked(false);
                        }
                        isFirstInit = false;
                    } else {

                        Toast.makeText(ClassDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    // A parse failure shows the same toast as a network failure.
                    Toast.makeText(ClassDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * 更新班级
     */
    private void updateClass(final Map<String, Object> params, final String type) {
        showDialog(ClassDetailActivity.this, "");
        // A fresh Retrofit with the base URL is built on every call, instead of going through
        // ServiceHelper and HttpHelper as getClassDetail does.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppNetConfig.BASEURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        SettingService settingService = retrofit.create(SettingService.class);
        // The caller's map is changed in place, so every field update also carries the class id.
        params.put("id", mClassModel.getId());
        Call<ResponseBody> call = settingService.updateClass(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                disMissDialog();
                try {
                    // Retrofit leaves body() null for non-2xx responses; the resulting exception
                    // is caught below and only printed, without a toast.
                    String json = response.body().string();
                    JsonParser parser = new JsonParser();
                    JsonObject obj = parser.parse(json).getAsJsonObject();
                    int status = obj.get("code").getAsInt();
                    if (status == 0) {
                        // Success text is read from "message", and so is the failure branch.
                        Toast.makeText(ClassDetailActivity.this, obj.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        // type chooses which view to refresh. The "birthday" and "class_isopen"
                        // branches change nothing, since the switch already shows the new state.
                        if (type.equals("class_name")) {
                            // The name shown is the value that was sent, not a value read back
                            // from the server.
                            mTvClassDetailName.setText(params.get("class_name") + "");
                        } else if (type.equals("birthday")) {

                        } else if (type.equals("class_logo")) {
                            Glide.with(ClassDetailActivity.this).load(mUrl)
                                    .error(R.drawable.head_place_holder)
                                    .into(mCivClassDetailAvatar);
                        } else if (type.equals("class_isopen")) {

                        }


                    } else {
                        Toast.makeText(ClassDetailActivity.this, obj.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                disMissDialog();
                Toast.makeText(ClassDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 删除班级
     */
    private void deleteClass(String password) {
        showDialog(ClassDetailActivity.this, "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppNetConfig.BASEURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        SettingService settingService = retrofit.create(SettingService.class);
        // The class id goes as a String together with the password typed into the dialog.
        Call<ResponseBody> call = settingService.deleteClass(mClassModel.getId()+"",password);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                disMissDialog();
                try {
                    String json = response.body().string();
                    JsonParser parser = new JsonParser();
                    JsonObject obj = parser.parse(json).getAsJsonObject();
                    int status = obj.get("code").getAsInt();
                    if (status == 0) {
                        Toast.makeText(ClassDetailActivity.this, obj.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                      // On success the screen closes, because the class it showed no longer
                      // exists.
                      finish();
                    } else {
                        Toast.makeText(ClassDetailActivity.this, obj.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Unlike the other requests, a failed delete only dismisses the dialog and shows
                // no toast.
                disMissDialog();
            }
        });
    }

    private void uploadAvatars() {
        showDialog(ClassDetailActivity.this, "");
        SettingService service = BeanServiceUtils.createService(SettingService.class);
        // The content Uri from the picker is turned into a filesystem path, because the request
        // body below is built from a File.
        String filePath = FileUtils.getFilePathFromURI(ClassDetailActivity.this, mAvatarUri);
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The file is sent as the multipart part "upfile" under its own file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("upfile", file.getName(), requestFile);

        // A fixed description part goes along with every upload.
        String descriptionString = "This is a description";
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), descriptionString);

        Call<ResponseBody> call = service.upload(description, body, "android");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                disMissDialog();
                try {
                    String json = response.body().string();
                    JsonParser parser = new JsonParser();
                    JsonObject obj = parser.parse(json).getAsJsonObject();
                    int status = obj.get("code").getAsInt();
                    if (status == 0) {
                        JsonObject newsInfo = obj.get("data").getAsJsonObject();
                        Gson gson = new Gson();
                        UploadFileBean fileModel = gson.fromJson(newsInfo, UploadFileBean.class);
                        mUrl = fileModel.getFileUrl();
                        // The server id arrives as a String. If it is not numeric, parseInt
                        // throws, the catch shows the network toast, and no class_logo update is
                        // sent.
                        mPicId = Integer.parseInt(fileModel.getId());
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("class_logo", mPicId);
                        // updateClass opens its own loading dialog, so one dialog covers each of
                        // the two requests in turn.
                        updateClass(params, "class_logo");
                        // The new avatar is shown at once from the upload URL, and shown again
                        // when the logo update succeeds.
                        Glide.with(ClassDetailActivity.this).load(mUrl)
                                .error(R.drawable.head_place_holder)
                                .into(mCivClassDetailAvatar);


                    } else {
                        Toast.makeText(ClassDetailActivity.this, obj.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(ClassDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                disMissDialog();
                Toast.makeText(ClassDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @OnClick({R.id.rl_class_detail_avatar, R.id.rl_class_detail_name, R.id.rl_class_detail_student, R.id.tv_class_detail_delete, R.id.iv_titlebar_back,R.id.tv_titlebar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_class_detail_avatar:
                // Only the popup's constructor is called here, with the avatar view passed in.
                BottomPicturePopWindow pop = new BottomPicturePopWindow(ClassDetailActivity.this, mCivClassDetailAvatar);
                break;
            case R.id.rl_class_detail_name:
                Intent nickName = new Intent(this, NickNameActivity.class);
                // The current name goes to the name screen under "value"; its answer comes back
                // under request code 3.
                nickName.putExtra("value", mTvClassDetailName.getText().toString().trim());
                startActivityForResult(nickName, 3);
                break;
            case R.id.rl_class_detail_student:
                Intent intent = new Intent(this, StudentManageActivity.class);
                // The student screen receives the class id from the Intent's model under "id".
                intent.putExtra("id", mClassModel.getId());
                startActivity(intent);
                break;
            case R.id.tv_class_detail_delete: {
                final EditTextDialog dialog = new EditTextDialog(this);
                dialog.setTitle("输入密码删除班级");
                // The OK slot is labelled "取消" and only dismisses the dialog, while the Cancel
                // slot is labelled "确定" and performs the delete.
                dialog.setOK("取消");
                dialog.setCancel("确定");
                dialog.setOKListener(new EditTextDialog.OnClickListener() {

                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                });
                dialog.setCancelListener(new EditTextDialog.OnClickListener() {

                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        // The password is read after dismiss and sent as typed, even when it is
                        // empty.
                        String password = dialog.getEdit();
                        deleteClass(password);
                    }
                });
                dialog.show();
                break;
            }
            case R.id.iv_titlebar_back: {
                finish();
                break;
            }
            case R.id.tv_titlebar_right:
                // The class id as a String serves as the group id, and the name from the launching
                // Intent as the chat title.
                RongIM.getInstance().startGroupChat(this, mClassModel.getId() + "", mClassModel.getClassName());
                break;
        }

    }

    /**
     * Eventbus的回调函数
     */
    public void onEventMainThread(ClassDetailEvent event) {
        // On a reload isFirstInit is already false, so if the switch state changes here, the
        // listener sends that value back as a class_isopen update.
        getClassDetail();
    }
}
