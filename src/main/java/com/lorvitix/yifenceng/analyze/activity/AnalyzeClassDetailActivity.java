/*
 * Displays and edits one class's details. The class id and name come from the launching intent,
 * which arrives under one of two actions, and a detail request then fills the avatar, name, room,
 * student count and open switch. Edits go through updateClass, which merges the class id into a
 * field map and posts it: the switch sends class_isopen, a name from NickNameActivity sends
 * class_name, and a picked image is uploaded first and its file id then sent as class_logo. The
 * isFirstInit flag keeps switch changes made by code from sending updates. Deleting requires a
 * password entered in a dialog; on success it broadcasts two EventBus events and closes. A
 * ClassDetailEvent reloads the details.
 */
package com.lorvitix.yifenceng.analyze.activity;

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
import com.lorvitix.yifenceng.analyze.bean.ClassInfo;
import com.lorvitix.yifenceng.analyze.bean.ClassesListBean;
import com.lorvitix.yifenceng.analyze.customview.EditTextDialog;
import com.lorvitix.yifenceng.analyze.event.AnalyeEvent;
import com.lorvitix.yifenceng.analyze.event.ClassOverEvent;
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

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.io.File;
import java.io.IOException;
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

public class AnalyzeClassDetailActivity extends BaseActivity {
    @BindView(R.id.iv_titlebar_back)
    ImageView mIvTitlebarBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.tv_titlebar_right)
    TextView mTvTitlebarRight;
    @BindView(R.id.iv_titlebar_right)
    ImageView mIvTitlebarRight;
    @BindView(R.id.civ_class_detail_avatar)
    CircleImageView mCivClassDetailAvatar;
    @BindView(R.id.tv_class_detail_name)
    TextView mTvClassDetailName;
    @BindView(R.id.tv_class_detail_num)
    TextView mTvClassDetailNum;
    @BindView(R.id.tv_class_detail_allowadd)
    TextView mTvClassDetailAllowadd;
    @BindView(R.id.iv_class_detail_arrow_avatar)
    ImageView mIvClassDetailArrowAvatar;
    @BindView(R.id.iv_class_detail_arrow_name)
    ImageView mIvClassDetailArrowName;
    @BindView(R.id.iv_class_detail_arrow_student)
    ImageView mIvClassDetailArrowStudent;
    @BindView(R.id.iv_class_detail_arrow_allowadd)
    SwitchButton mIvClassDetailArrowAllowadd;
    @BindView(R.id.rl_class_detail_avatar)
    RelativeLayout mRlClassDetailAvatar;
    @BindView(R.id.rl_class_detail_name)
    RelativeLayout mRlClassDetailName;
    @BindView(R.id.rl_class_detail_num)
    RelativeLayout mRlClassDetailNum;
    @BindView(R.id.rl_class_detail_allowadd)
    RelativeLayout mRlClassDetailAllowadd;
    @BindView(R.id.rl_class_detail_student)
    RelativeLayout mRlClassDetailStudent;
    @BindView(R.id.tv_class_detail_student)
    TextView mTvClassDetailStudent;

    @BindView(R.id.tv_class_detail_delete)
    TextView mTvClassDetailDelete;

    private String mClassName;
    private int mId;
    /**
     * This stays true until the first successful detail load, and while it is true the switch
     * listener sends nothing. It is also set to true briefly while onFailure reverts the switch.
     */
    boolean isFirstInit = true;
    private ClassesListBean mExtraBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected void initContent() {
        initView();
        initListener();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // getExtras must run before getClassDetail, because the detail request is keyed by mId.
        getExtras();
        mTvTitlebarTitle.setText(mClassName);
        mTvTitlebarRight.setText("进入群聊");
        // The group-chat title button is labelled but hidden, so its case in onClick only fires if
        // the view is made visible elsewhere.
        mTvTitlebarRight.setVisibility(View.GONE);

        getClassDetail();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    public void initTitle() {

    }

    /**
     * 获取传递过来的意图对象 获取传递的意图中的额外数据
     */
    private void getExtras() {
        Intent intent = getIntent();
        // Each action reads its own serializable extra under a fixed key, and that extra must be
        // present, or the getter calls below throw. With any other action, mId stays 0 and
        // mClassName stays null.
        if ("ACTION_FROM_CLASS_OVER_VIEW_ACTIVITY".equals(intent.getAction())) {
            mExtraBean = (ClassesListBean) intent.getSerializableExtra("EXTRA_BEAN_CLASS_DATA");
            mClassName = mExtraBean.getClassName();
            mId = mExtraBean.getClassId();
        } else if ("analyzefragment_extra_bean_old".equals(intent.getAction())) {
            ClassInfo.DataBean dataBean = (ClassInfo.DataBean) intent.getSerializableExtra("analyzefragment_extra_bean_old");
            mClassName = dataBean.getClass_name();
            mId = dataBean.getId();
        }
    }

    @Override
    public void initListener() {
        mIvClassDetailArrowAllowadd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (buttonView.getId()) {
                    case R.id.iv_class_detail_arrow_allowadd:
                        // A checked switch is sent as class_isopen 1 and an unchecked one as 0,
                        // but only after the first load has finished.
                        if (isChecked) {
                            if (!isFirstInit) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("class_isopen", 1);
                                updateClass(map, "class_isopen");
                            }

                        } else {
                            if (!isFirstInit) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("class_isopen", 0);
                                updateClass(map, "class_isopen");
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected String eventCollect() {
        return null;
    }

    /**
     * This holds -1 until an upload returns a file id. That id is then sent as the class_logo
     * value.
     */
    int mPicId = -1;
    /**
     * The image URI from the picker result is read later by uploadAvatars to find the file.
     */
    Uri mAvatarUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so only the presence of result data decides whether anything
        // happens. Codes 1 and 2 both upload the returned image, and code 3 is the rename started
        // from onClick.
        switch (requestCode) {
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
                    // The rename screen's "result" extra becomes the new class_name. The label is
                    // only updated once the server reports code 0.
                    mNickName = data.getStringExtra("result");
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("class_name", mNickName);
                    updateClass(map, "class_name");

                }
                break;
            default:
                break;
        }

    }

    private void getClassDetail() {
        // The progress dialog is dismissed in both onSuccess and onFailure.
        showDialog(this, "");

        Call<ResponseBody> call = ServiceHelper.getInstance().
                getService(this, SettingService.class).getClassDetail("" + mId);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(Response response, String data) {
                disMissDialog();
                try {
                    String templete = data;
                    JsonObject statusJson = new JsonParser().parse(templete).getAsJsonObject();
                    int code = statusJson.get("code").getAsInt();
                    // Only code 0 fills the views. Any other code dismisses the dialog and leaves
                    // the views unchanged, with no message.
                    if (code == 0) {
                        JsonObject dataJson = statusJson.get("data").getAsJsonObject();
                        Gson gson = new Gson();
                        ClassModel classModel = gson.fromJson(dataJson, ClassModel.class);
                        classModel.getClassLogo();
                        if (!TextUtils.isEmpty(classModel.getClassLogo())) {
                            Glide.with(AnalyzeClassDetailActivity.this)
                                    .load(classModel.getClassLogo())
                                    .error(R.drawable.head_place_holder)//占位图
                                    .into(mCivClassDetailAvatar);
                        }
                        mTvClassDetailName.setText(classModel.getClassName());
                        mTvClassDetailNum.setText(classModel.getClassRoom());
                        mTvClassDetailAllowadd.setText("当前共" + classModel.getStudentCount() + "人");
                        // The open flag is an int, and only the value 1 checks the switch.
                        if (classModel.isClassIsopen() == 1) {
                            mIvClassDetailArrowAllowadd.setChecked(true);
                        } else {
                            mIvClassDetailArrowAllowadd.setChecked(false);
                        }
                        // isFirstInit is cleared only after setChecked, so a listener call caused
                        // by this first population sends no update.
                        isFirstInit = false;
                    }
                } catch (Exception e) {
                    // Any JSON or field error while filling the views shows the same network-error
                    // toast.
                    Toast.makeText(AnalyzeClassDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(int code, String msgDes) {
                disMissDialog();
                Toast.makeText(AnalyzeClassDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();

            }
        });
    }


    String mNickName;

    private void updateClass(Map<String, Object> map1, final String type) {
        showDialog(this, "");
        // A separate Retrofit instance with Gson and RxJava adapters is built on each call,
        // instead of coming from ServiceHelper.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppNetConfig.BASEURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        SettingService settingService = retrofit.create(SettingService.class);
        // The caller's map is changed in place to add "id". The final alias lets the callbacks
        // read back the values that were sent.
        final Map<String, Object> map = map1;
        map.put("id", mId);
        Call<ResponseBody> call = settingService.updateClass(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                disMissDialog();
                try {
                    if (response.body() == null) {
                        Toast.makeText(AnalyzeClassDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String templete = response.body().string();
                    JsonObject statusJson = new JsonParser().parse(templete).getAsJsonObject();
                    int code = statusJson.get("code").getAsInt();
                    // Code 0 shows the server's "message" text. Other codes show the "msg" field
                    // instead.
                    if (code == 0) {
                        Toast.makeText(AnalyzeClassDetailActivity.this, statusJson.get("message").getAsString(), Toast.LENGTH_SHORT)
                                .show();
                        // Only class_name and class_logo change the screen after success. For
                        // class_isopen the switch already shows the value the user chose.
                        if (type.equals("class_name")) {
                            mTvClassDetailName.setText(map.get("class_name") + "");
                        } else if (type.equals("birthday")) {

                        } else if (type.equals("class_logo")) {
                            // mUrl was set by uploadAvatars before it called updateClass, so this
                            // reloads the newly uploaded image.
                            Glide.with(AnalyzeClassDetailActivity.this)
                                    .load(mUrl)
                                    .error(R.drawable.head_place_holder)//占位图
                                    .into(mCivClassDetailAvatar);
                        } else if (type.equals("class_joinable")) {

                        }
                    } else {
                        Toast.makeText(AnalyzeClassDetailActivity.this, statusJson.get("msg").getAsString(),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                disMissDialog();
                Toast.makeText(AnalyzeClassDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                // On a transport failure the switch is put back. If 1 was sent, setChecked(false)
                // runs; if 0 was sent, setChecked(true) runs. isFirstInit is raised around the
                // revert so the listener does not send a second update.
                if ("class_isopen".equals(type)) {
                    isFirstInit = true;
                    mIvClassDetailArrowAllowadd.setChecked(!Integer.valueOf(1).equals(map.get("class_isopen")));
                    isFirstInit = false;
                }
            }
        });
    }

    private void deleteClass(String code) {
        showDialog(this, "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppNetConfig.BASEURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        SettingService settingService = retrofit.create(SettingService.class);
        // The class id and the password typed in the delete dialog are sent together.
        Call<ResponseBody> call = settingService.deleteClass(mId + "", code);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                disMissDialog();
                try {
                    if (response.body() == null) {
                        Toast.makeText(AnalyzeClassDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String templete = response.body().string();
                    JsonObject statusJson = new JsonParser().parse(templete).getAsJsonObject();
                    int code = statusJson.get("code").getAsInt();
                    if (code == 0) {
                        Toast.makeText(AnalyzeClassDetailActivity.this, statusJson.get("message").getAsString(), Toast.LENGTH_SHORT)
                                .show();
                        // On success, both events go to the default EventBus so that subscribers
                        // elsewhere can refresh, and then this screen closes.
                        EventBus.getDefault().post(new ClassOverEvent());
                        EventBus.getDefault().post(new AnalyeEvent());
                        AnalyzeClassDetailActivity.this.finish();
                    } else {

                        Toast.makeText(AnalyzeClassDetailActivity.this, statusJson.get("message").getAsString(), Toast.LENGTH_SHORT)
                                .show();

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure only dismisses the dialog, with no message.
                disMissDialog();
            }
        });
    }


    private void uploadAvatars() {
        //File creating from selected URL
        // create RequestBody instance from file
        showDialog(this, "");
        SettingService settingService = BeanServiceUtils.createService(SettingService.class);
        // mAvatarUri must already be set by onActivityResult. It is resolved to a filesystem path
        // before the file is read.
        final String filePath = FileUtils.getFilePathFromURI(this, mAvatarUri);

        File file = new File(filePath);
        // The image is sent as raw bytes in the multipart part named "upfile", under its own file
        // name.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("upfile", file.getName(), requestFile);

        // add another part within the multipart request
        String descriptionString = "This is a description";
        RequestBody description =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), descriptionString);

        // The description part and the "android" argument go with every upload.
        Call<ResponseBody> call = settingService.upload(
                description,
                body,
                "android");

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                disMissDialog();
                try {
                    // A null body throws here, and the catch below turns that into the
                    // network-error toast.
                    String templete = response.body().string();
                    JsonObject statusJson = new JsonParser().parse(templete).getAsJsonObject();
                    int code = statusJson.get("code").getAsInt();
                    if (code == 0) {
                        JsonObject dataJson = statusJson.get("data").getAsJsonObject();
                        Gson gson = new Gson();
                        UploadFileBean fileModel = gson.fromJson(dataJson, UploadFileBean.class);


                        // The returned id must be numeric. If it is not, parseInt throws and the
                        // catch shows the network-error toast.
                        mUrl = fileModel.getFileUrl();
                        mPicId = Integer.parseInt(fileModel.getId());
                        Map<String, Object> map = new HashMap<String, Object>();

                        map.put("class_logo", mPicId);
                        // The avatar is loaded right away below, and loaded again once the
                        // class_logo update succeeds.
                        updateClass(map, "class_logo");
                        Glide.with(AnalyzeClassDetailActivity.this)
                                .load(mUrl)
                                .error(R.drawable.head_place_holder)//占位图
                                .into(mCivClassDetailAvatar);
                    } else {
                        Toast.makeText(AnalyzeClassDetailActivity.this, statusJson.get("message").getAsString(), Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (Exception e) {
                    Toast.makeText(AnalyzeClassDetailActivity.this, "网络错误", Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                disMissDialog();
                Toast.makeText(AnalyzeClassDetailActivity.this, "网络错误", Toast.LENGTH_SHORT)
                        .show();
            }
        });

    }

    private String mUrl;

    @OnClick({R.id.rl_class_detail_avatar, R.id.rl_class_detail_name,
            R.id.rl_class_detail_student, R.id.tv_class_detail_delete,
            R.id.iv_titlebar_back, R.id.tv_titlebar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_class_detail_delete:
                // The button set with setOK carries the cancel label and only dismisses the
                // dialog. The button set with setCancel carries the confirm label, and it
                // dismisses the dialog and then runs the delete.
                final EditTextDialog dialog = new EditTextDialog(this);
                dialog.setTitle("输入密码删除班级");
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
                        // The typed text is read after dismiss and sent to deleteClass as the
                        // password.
                        String code = dialog.getEdit();
                        deleteClass(code);
                    }
                });

                dialog.show();
                break;

            case R.id.rl_class_detail_avatar:

                // The window is built with the avatar view as its anchor, and no further call is
                // made on it here.
                BottomPicturePopWindow popWindow = new BottomPicturePopWindow(this, mCivClassDetailAvatar);

                break;
            case R.id.rl_class_detail_name:
                Intent intent2 = new Intent(this, NickNameActivity.class);
                // The current name is passed as "value". The edited name comes back under request
                // code 3 in onActivityResult.
                intent2.putExtra("value", mTvClassDetailName.getText().toString().trim());
                startActivityForResult(intent2, 3);
                break;
            case R.id.rl_class_detail_student:
                Intent intent3 = new Intent(this, AnalyzeStudentManageActivity.class);
                // The class id goes to the student management screen under the key "id".
                intent3.putExtra("id", mId);
                startActivity(intent3);
                break;
            case R.id.iv_titlebar_back:
                finish();
                break;
            case R.id.tv_titlebar_right:
                // The group chat is opened with the class id, as a string, as its target id.
                RongIM.getInstance().startGroupChat(AnalyzeClassDetailActivity.this, mId + "", "群聊");
                break;
        }
    }

    /**
     * greenrobot EventBus calls this on the main thread when a ClassDetailEvent is posted, and the
     * whole detail load runs again.
     */
    public void onEventMainThread(ClassDetailEvent event) {
        getClassDetail();
    }
}
