/*
 * Screen for creating a class: the user types a class name, sets an allow switch and may pick an
 * avatar image by camera or gallery. A picked image is uploaded at once, and the server's file id
 * is stored in mPicId. Submitting sends the name, the switch value and that id, or an empty string
 * if no upload has succeeded. On success it posts an AnalyeEvent on the default EventBus and
 * closes. The upload must finish before submit for the logo id to be sent, because both calls
 * share only the mPicId field.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.bean.CreateClassInfo;
import com.lorvitix.yifenceng.analyze.customview.CustomSwitchButton;
import com.lorvitix.yifenceng.analyze.event.AnalyeEvent;
import com.lorvitix.yifenceng.assign.utils.Global;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.bean.UploadFileBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.utils.BeanServiceUtils;
import com.lorvitix.yifenceng.utils.FileUtils;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.view.BottomPicturePopWindow;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 创建班级界面
 */
public class CreateClassActivity extends BaseActivity {
    /**
     * Bound by findViewById in initView, not by ButterKnife, so they stay null until initView
     * runs.
     */
    CircleImageView iv_header;
    EditText et_classname;
    public static final int REQUESTCODE_CAMERA = 1;
    public static final int REQUESTCODE_GALLERY = 2;
    public static final int REQUESTCODE_CROP = 3;
    private static final int CREATECLASS = 1;
    private static int selete = -1;
    private final int HEADER = 0;
    private final int PHOTO = 1;
    private Button btn_submit;
    private ImageView iv_camara;
    private String mSaveImagePath;
    private String mCurrentImagePath;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    /**
     * 1：允许，0：不允许
     */
    private int flag_allow = 1;
    private CustomSwitchButton sb;
    /**
     * Set in onActivityResult and read by uploadAvatars, which resolves it to a file path.
     */
    Uri mAvatarUri;
    public static final int REQUEST_CODE_BIND_MOBILE = 4;
    String url;
    /**
     * -1 means no logo has been uploaded yet; uploadAvatars replaces it with the server id when
     * the server answers with code 0.
     */
    int mPicId = -1;

    @Override
    protected void initContent() {
        toolbar.setTitle("创建班级");
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initView must come first, since initSize and initListener use the views it looks up.
        initView();
        initSize();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dismissFloatBall();
    }

    @Override
    public void initView() {
        iv_header = (CircleImageView) findViewById(R.id.iv_header);
        iv_camara = (ImageView) findViewById(R.id.iv_camara);
        et_classname = (EditText) findViewById(R.id.et_classname);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        sb = (CustomSwitchButton) findViewById(R.id.sb);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_createclass;
    }

    @Override
    public void initTitle() {
    }

    private void initSize() {
        // Fills the avatar view before any image is picked. Because error is set twice on the same
        // builder, the later touxiang drawable is the one in effect, and it is also the
        // placeholder.
        Glide.with(this)
                .load(mSaveImagePath)
                .error(R.drawable.head_place_holder)
                .crossFade()
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.touxiang)
                .error(R.drawable.touxiang)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(iv_header);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, so the previous avatar and mPicId stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_CAMERA:
                    // A camera that wrote to an output URI may return no data URI, so the shared
                    // Global.uri is used instead.
                    if (data != null && data.getData() != null) {
                        mAvatarUri = data.getData();
                    } else {
                        mAvatarUri = Global.uri;
                    }
                    Glide.with(this).load(mAvatarUri)
                            .error(R.drawable.head_place_holder)
                            .into(iv_header);
                    // The camera branch uploads only when some URI is known.
                    if (mAvatarUri != null) {
                        uploadAvatars();
                    }
                    break;
                case REQUESTCODE_GALLERY:
                    if (data != null) {
                        // The preview is loaded only when the gallery returned a URI.
                        mAvatarUri = data.getData();
                        if (mAvatarUri != null) {
                            Glide.with(this)
                                    .load(mAvatarUri)
                                    .error(R.drawable.head_place_holder)
                                    .into(iv_header);
                        }
                        uploadAvatars();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a crop request that writes a JPEG to savePath with the given aspect ratio instead of
     * returning the bitmap in the result. A REQUESTCODE_CROP result reaches the default branch of
     * onActivityResult and is ignored.
     */
    private void cropImageUri(Uri uri, Uri savePath, int requestCode, int aspectX, int aspectY) {
        Intent crop = new Intent("com.android.camera.action.CROP");
        crop.setDataAndType(uri, "image/*");
        crop.putExtra("crop", "true");
        crop.putExtra("aspectX", aspectX);
        crop.putExtra("aspectY", aspectY);
        crop.putExtra("scale", true);
        crop.putExtra("return-data", false);
        crop.putExtra(MediaStore.EXTRA_OUTPUT, savePath);
        crop.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        crop.putExtra("noFaceDetection", true);
        startActivityForResult(crop, requestCode);
    }

    public File getImageFile(boolean isInsertToGallery) {
        DateFormat dateFormat = new DateFormat();
        // hh is the 12-hour clock, so a picture taken at 14:05:09 gets the time part 020509. Two
        // calls within the same second build the same name.
        String fileName = dateFormat.format("yyyyMMdd_hhmmss",
                Calendar.getInstance(Locale.CHINA)) + ".jpg";
        String path;
        // The camera folder is created if it is missing; otherwise the base class's image
        // directory is used.
        if (isInsertToGallery) {
            path = "/sdcard/DCIM/Camera";
            File fl = new File(path);
            boolean exist = fl.exists();
            if (!exist) {
                fl.mkdirs();
            }
        } else {
            path = getImageDirectory();
        }
        File file = new File(path + "/" + fileName);
        // An existing file is reused. A failed create is only logged, and the File object is
        // returned either way.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                LogUtils.d(TAG, "Exception e = " + e);
                e.printStackTrace();
            }
        }
        return file;
    }

    @Override
    public void initListener() {
        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Building the pop-up is the whole action; no reference is kept. Both the avatar
                // and the camera icon use iv_header as the anchor.
                BottomPicturePopWindow bottomPicturePopWindow = new BottomPicturePopWindow(CreateClassActivity.this, iv_header);
            }
        });
        iv_camara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomPicturePopWindow bottomPicturePopWindow = new BottomPicturePopWindow(CreateClassActivity.this, iv_header);
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed name is checked for emptiness; the request itself sends the
                // untrimmed text.
                if (TextUtils.isEmpty(et_classname.getText().toString().trim())) {
                    Toast.makeText(CreateClassActivity.this, "请输入班级名称", Toast.LENGTH_SHORT).show();
                } else {
                    requestCreateClassData();
                }
            }
        });
        sb.setOnCheckedChangedListener(new CustomSwitchButton.OnCheckedChangedListener() {
            @Override
            public void onCheckedChange(boolean check) {
                // Maps the switch to the 1/0 flag described on flag_allow.
                if (check) {
                    flag_allow = 1;
                } else {
                    flag_allow = 0;
                }
            }
        });
    }

    @Override
    protected String eventCollect() {
        return null;
    }

    /**
     * 创建班级
     */
    final void requestCreateClassData() {
        // The loading dialog shown here is dismissed in both callbacks below.
        showDialog(this, "");
        String mmPicId;
        // An id of 57 is sent as "57"; -1 becomes an empty string.
        if (mPicId == -1) {
            mmPicId = "";
        } else {
            mmPicId = mPicId + "" ;
        }
        // Arguments in order: the class name, the allow flag, a constant 0 and the logo id string.
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(this, HomeService.class)
                .createClass(et_classname.getText().toString(), flag_allow,
                        0,
                        mmPicId);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String msg) {
                disMissDialog();
                LogUtils.e(TAG, "onFailed");
            }

            @Override
            public void onSuccess(Response response, String data) {

                disMissDialog();
                String json = data;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The code is checked twice, first in the raw JSON and then in the Gson bean,
                    // and only a 0 in both counts as success.
                    int rt = jsonObject.optInt("code");
                    if (rt == 0) {
                        CreateClassInfo classInfo = new Gson().fromJson(json, CreateClassInfo.class);
                        if (classInfo.getCode() == 0) {
                            Toast.makeText(CreateClassActivity.this, "班级创建成功", Toast.LENGTH_SHORT).show();
                            // Lets subscribers on the default bus react to the new class before
                            // this screen closes.
                            EventBus.getDefault().post(new AnalyeEvent());
                            finish();
                        } else {
                            Toast.makeText(CreateClassActivity.this, "班级创建失败", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(CreateClassActivity.this, "班级创建失败", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    disMissDialog();

                    e.printStackTrace();
                }
                // Repeats the dismissal after every branch, whatever the result.
                disMissDialog();




            }

        });
    }

    /**
     * Uploads the image at mAvatarUri as the multipart field "upfile" with a fixed description
     * part and "android" as the third argument. The call is asynchronous, and on success the
     * returned id is kept for requestCreateClassData.
     */
    private void uploadAvatars() {
        //创建一个显示dialog
        showDialog(this, "");
        SettingService service = BeanServiceUtils.createService(SettingService.class);
        // The content URI is turned into a file path because the request body is built from a
        // File.
        String path = FileUtils.getFilePathFromURI(this, mAvatarUri);
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("upfile", file.getName(), requestFile);
        String descriptionString = "This is a description";
        RequestBody description =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), descriptionString);
        Call<ResponseBody> call = service.upload(description, body, "android");
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //移除dialog
                disMissDialog();
                try {
                    // The body can be read only once, so it is kept in result for parsing.
                    String result = response.body().string();

                    JsonObject object = new JsonParser()
                            .parse(result)
                            .getAsJsonObject();
                    // Reading a missing or non-numeric field throws and is caught below.
                    int code = object.get("code").getAsInt();
                    if (code == 0) {
                        JsonObject obj = object.get("data").getAsJsonObject();
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        UploadFileBean model = gson.fromJson(obj, UploadFileBean.class);
                        url = model.getFileUrl();
                        // The id comes back as a string. A non-numeric id throws
                        // NumberFormatException, which leaves mPicId unchanged and shows the
                        // network error toast.
                        mPicId = Integer.parseInt(model.getId());
                        Map<String, Object> params = new HashMap<>();
                        params.put("class_logo", mPicId);
                        // Replaces the local preview with the server copy of the image.
                        Glide.with(CreateClassActivity.this).load(url)
                                .error(R.drawable.head_place_holder)
                                .into(iv_header);

                    } else {
                        // A non-zero code shows the server's own message.
                        Toast.makeText(CreateClassActivity.this,
                                object.get("message").getAsString(),
                                Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any failure while reading or parsing the reply ends here, and mPicId keeps
                    // its previous value.
                    Toast.makeText(CreateClassActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                //移除dialog
                disMissDialog();
                // Covers transport failures, where no reply was received at all.
                Toast.makeText(CreateClassActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });


    }



}
