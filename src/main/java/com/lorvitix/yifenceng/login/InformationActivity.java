/*
 * Collects a user's profile on one screen and submits it to the server. The profile covers avatar,
 * nickname, real name, sex, birthday, a grade-plus-subject pair, and school. The flow starts in
 * initTitle: the subject list ("TA_subject") is fetched first, its success starts the grade list
 * fetch ("TA_grade"), and that success builds a two-column picker from both lists. Child screens
 * and dialogs write their results into the activity's fields and labels through onActivityResult
 * and listener callbacks. The avatar is uploaded as soon as an image Uri comes back.
 * updateUserInfo then reads those fields and labels, validates them in a fixed order, posts them,
 * and on a success code restarts login and closes this screen.
 */
package com.lorvitix.yifenceng.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.bean.UploadFileBean;
import com.lorvitix.yifenceng.common.AppNetConfig;
import com.lorvitix.yifenceng.model.ClassModel;
import com.lorvitix.yifenceng.model.SubjectModel;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.LoginService;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.setting.NickNameActivity;
import com.lorvitix.yifenceng.setting.SchoolListsActivity;
import com.lorvitix.yifenceng.utils.BeanServiceUtils;
import com.lorvitix.yifenceng.utils.FileUtils;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.PictureUtil;
import com.lorvitix.yifenceng.view.BottomPicturePopWindow;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.DatePickerDialog;
import com.lorvitix.yifenceng.view.HHAlertDialog;
import com.lorvitix.yifenceng.view.LoadDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yangchangfu.pickview_lib.Item;
import com.yangchangfu.pickview_lib.PickView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements PickView.OnSelectListener so the grade/subject picker reports its selection back
 * through OnSelectItemClick.
 */
public class InformationActivity extends BaseActivity implements PickView.OnSelectListener {

    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.fl_information_avatar)
    FrameLayout mFlInformationAvatar;
    @BindView(R.id.btn_information_submit)
    Button mBtnInformationSubmit;
    @BindView(R.id.civ_information_avatar)
    CircleImageView mCircleImageView;
    @BindView(R.id.lv_information_school_type)
    ListView mLvInformationSchoolType;
    @BindView(R.id.ll_information_school_type)
    LinearLayout mLlInformationSchoolType;
    @BindView(R.id.iv_titlebar_back)
    ImageView mIvTitlebarBack;
    @BindView(R.id.tv_titlebar_back)
    TextView mTvTitlebarBack;
    @BindView(R.id.tv_titlebar_right)
    TextView mTvTitlebarRight;
    @BindView(R.id.iv_titlebar_right)
    ImageView mIvTitlebarRight;
    @BindView(R.id.rl_information_course)
    RelativeLayout mRlInformationCourse;
    @BindView(R.id.rl_information_school)
    RelativeLayout mRlInformationSchool;
    @BindView(R.id.rl_information_realname)
    RelativeLayout mRlInformationRealname;
    @BindView(R.id.tv_information_realname)
    TextView mTvInformationRealname;
    @BindView(R.id.iv_information_arrow_nickname)
    ImageView mIvInformationArrowNickname;
    @BindView(R.id.rl_information_nickname)
    RelativeLayout mRlInformationNickname;
    @BindView(R.id.tv_profile_nickname)
    TextView mTvProfileNickname;
    @BindView(R.id.iv_information_arrow_sex)
    ImageView mIvInformationArrowSex;
    @BindView(R.id.tv_profile_sex)
    TextView mTvProfileSex;
    @BindView(R.id.rl_information_sex)
    RelativeLayout mRlInformationSex;
    @BindView(R.id.iv_information_arrow_birthday)
    ImageView mIvInformationArrowBirthday;
    @BindView(R.id.tv_information_birthday)
    TextView mTvInformationBirthday;
    @BindView(R.id.rl_information_birthday)
    RelativeLayout mRlInformationBirthday;
    @BindView(R.id.iv_information_arrow_course)
    ImageView mIvInformationArrowCourse;
    @BindView(R.id.tv_information_course)
    TextView mTvInformationCourse;
    @BindView(R.id.iv_information_arrow_school)
    ImageView mIvInformationArrowSchool;
    @BindView(R.id.tv_information_school)
    TextView mTvInformationSchool;
    @BindView(R.id.view_information)
    View mViewInformation;
    @BindView(R.id.tv_information_school_cancel)
    TextView mTvInformationSchoolCancel;
    @BindView(R.id.tv_information_school_ok)
    TextView mTvInformationSchoolOk;
    @BindView(R.id.pv_information)
    PickView mPickView;
    /**
     * Replaced with a new popup on every avatar tap; kept in a field so result handling can reach
     * the latest popup's mTakePictureUri.
     */
    private BottomPicturePopWindow bottomPicturePopWindow;
    /**
     * Request codes for the school and subject screens. Codes 1, 2, 3 and 7 are literals in the
     * switch: 3 and 7 are started here, and 1 and 2 carry a picked image Uri.
     */
    private static final int REQUEST_CODE_SUBJECT = 6;
    private static final int REQUEST_CODE_SCHOOL = 5;
    Uri mAvatarUri;
    /**
     * Starts at 1, the same value the first sex option sets. Submit sends this number, not the
     * label text.
     */
    int mSex=1;
    String mBirthday ;
    String mNickName ;
    String mRealName;
    /**
     * Read from the launching Intent with false as the default; on submit it chooses type 3 when
     * true and 2 otherwise.
     */
    boolean  isStudent;
    String mSubjectId;
    String mSubjectName;
    String mSchoolName;
    /**
     * Filled from the school screen's "id" extra and sent as "school_id".
     */
    String mSchoolId;
    /**
     * Picker tree built by initCitys: one outer item per grade, each holding one child per
     * subject.
     */
    private List<Item> cityItems;
    /**
     * Two lists back the picker: mSubjectModels holds the "TA_subject" list (the inner column),
     * and mSubjectModels2 holds the "TA_grade" list (the outer column). Indices from
     * OnSelectItemClick are looked up in them directly.
     */
    private List<SubjectModel> mSubjectModels;
    private List<SubjectModel> mSubjectModels2;
    private int mId1;
    private int mId2;
    /**
     * Set only by OnSelectItemClick and sent as "subject" and "period" on submit.
     */
    private String mScience;
    private String mStudySection;
    /**
     * -1 means no avatar has been uploaded yet, and submit refuses while it stays -1. A successful
     * upload replaces it with the server's file id.
     */
    int mPicId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        mTvTitlebarTitle.setText("完善信息");
        // A missing extra reads as false, so the submitted type is 2 in that case.
        isStudent = getIntent().getBooleanExtra("isStudent", false);
        // Both lists exist before any request starts, so the callbacks' clear() and add() always
        // have a target.
        mSubjectModels=new ArrayList<>();
        mSubjectModels2=new ArrayList<>();
         // From here on mPickView refers to this constructed instance; initCitys configures it and
         // the course row's click shows it.
         mPickView=new PickView(InformationActivity.this);
        // Starts the subject, then grade, then picker chain; the picker is only configured once
        // both requests succeed.
        getSubjectList();
    }

    @Override
    public void initListener() {

        // Asks for the first page of schools, 20 per page.
        getSchools(1, 20);

    }

    /**
     * Sends a paged school request behind the loading dialog. The dialog is dismissed in both
     * callbacks, and a non-zero "code" shows the server's "message".
     */
    private void getSchools(int page, int pagesize) {
        LoadDialog.show(InformationActivity.this);
        try {
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(InformationActivity.this, SettingService.class).getSchools(page, pagesize);

            HttpHelper.getInstance().post(call, new HttpCallback<String>(InformationActivity.this) {
                @Override
                public void onFailure(int code, String message) {
                    LoadDialog.dismiss(InformationActivity.this);
                    Toast.makeText(InformationActivity.this, "网络错误", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onSuccess(retrofit2.Response response, String data) {
                    LoadDialog.dismiss(InformationActivity.this);
                    String json = data;
                    JsonParser parser = new JsonParser();
                    JsonObject json_obj = parser.parse(json).getAsJsonObject();
                    // A "code" of 0 is the success case; the records sit under data.list.
                    int status = json_obj.get("code").getAsInt();
                    if (status == 0) {
                        JsonArray jsonArray = json_obj.get("data").getAsJsonObject().get("list").getAsJsonArray();
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                Gson gson = new Gson();
                                ClassModel classModel = gson.fromJson(jsonArray.get(i), ClassModel.class);


                            }

                        }


                    } else {
                        Toast.makeText(InformationActivity.this, json_obj.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                }

            });
        } catch (Exception e) {
            // Reached only if building or posting the call throws. In that case the loading dialog
            // shown above is not dismissed here.
            Toast.makeText(InformationActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is applied whenever a non-null Intent comes back; resultCode is not checked, so
        // a child that returns no Intent changes nothing.
        switch (requestCode) {

            // An image Uri returned under code 1 or 2 starts the upload at once; the avatar is not
            // kept locally until the server answers.
            case 1:
                if (data != null && data.getData() != null) {
                    mAvatarUri = data.getData();
                    if (mAvatarUri != null) {
                        uploadAvatars();
                    } else {
                        mAvatarUri = bottomPicturePopWindow.mTakePictureUri;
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
                    // NickNameActivity returns its text in the "result" extra, used here as the
                    // nickname and under code 7 as the real name.
                    mNickName = data.getStringExtra("result");
                    mTvProfileNickname.setText(mNickName);
                }
                break;
            case REQUEST_CODE_SCHOOL:

                if (data != null) {
                    // Both the display name and the id are kept. Only the label is checked on
                    // submit, but the id is what gets sent.
                    mSchoolName = data.getStringExtra("school");
                    mSchoolId = data.getStringExtra("id");
                    mTvInformationSchool.setText(mSchoolName);
                }
                break;
            case REQUEST_CODE_SUBJECT:
                if (data != null) {
                    mSubjectName = data.getStringExtra("subject");
                    mSubjectId = data.getStringExtra("id");
                    mTvInformationCourse.setText(mSubjectName);
                }
                break;
            case 7:
                if (data != null) {
                    mRealName = data.getStringExtra("result");
                    mTvInformationRealname.setText(mRealName);
                }
                break;

            default:
                break;
        }
    }

    /**
     * The picked image is decoded, re-encoded as JPEG at quality 100, and written to a file of the
     * same name in the cache directory. That copy is then sent as the "upfile" multipart part.
     */
    private void uploadAvatars() {
        // The loading dialog is dismissed on each exit path below: a write failure, a server
        // response, or a transport failure.
        LoadDialog.show(InformationActivity.this);
        // Built through BeanServiceUtils rather than ServiceHelper, unlike the other requests in
        // this class.
        SettingService uploadService = BeanServiceUtils.createService(SettingService.class);
        // The Uri is turned into a file path so PictureUtil can decode it and the copy can take
        // the same file name.
        String filePath = FileUtils.getFilePathFromURI(this, mAvatarUri);
        Bitmap    bitmap= PictureUtil.getimage(filePath);
        // Because the copy takes the source's name, uploading the same image twice overwrites the
        // earlier cache copy.
        File file = new File(getCacheDir(), new File(filePath).getName());
        BufferedOutputStream bos;
        try {
            // The re-encoded copy goes to the cache directory, leaving the user's file untouched.
            // If writing fails, the upload is not started.
            bos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            LoadDialog.dismiss(InformationActivity.this);
            Toast.makeText(InformationActivity.this, "头像保存失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // The file part is sent as raw bytes from the cache copy, not from the user's original
        // file.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("upfile", file.getName(), requestFile);
        String descriptionString = "This is a description";
        RequestBody description =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), descriptionString);
        // The trailing "android" argument is passed to the upload service together with the
        // description and file parts.
        Call<ResponseBody> call = uploadService.upload(description, body, "android");
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LoadDialog.dismiss(InformationActivity.this);
                try {
                    // A null body throws here and falls into the catch, which shows the
                    // network-error toast.
                    String json = response.body().string();
                    JsonParser parser = new JsonParser();
                    JsonObject json_obj = parser.parse(json).getAsJsonObject();
                    int status = json_obj.get("code").getAsInt();
                    if (status == 0) {
                        JsonObject jsonObject=json_obj.get("data").getAsJsonObject();
                        Gson gson=new Gson();
                        UploadFileBean uploadFileBean=gson.fromJson(jsonObject, UploadFileBean.class);
                        String url=uploadFileBean.getFileUrl();
                        // The id must parse as an int. For example, an id of "57" sets mPicId to
                        // 57 and unlocks submit. A non-numeric id throws before the assignment, so
                        // mPicId keeps its old value and the avatar image is not loaded.
                        mPicId=Integer.parseInt(uploadFileBean.getId());
                        // Shows the uploaded image from the returned URL, or the placeholder
                        // drawable if loading fails.
                        Glide.with(InformationActivity.this).load(url).error(R.drawable.head_place_holder).into(mCircleImageView);
                    } else {
                        Toast.makeText(InformationActivity.this, json_obj.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {

                    Toast.makeText(InformationActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LoadDialog.dismiss(InformationActivity.this);
                Toast.makeText(InformationActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * Maps the dialog's option index to the label and to mSex: index 0 gives 1 and index 1 gives
     * 2. Any other index leaves both unchanged.
     */
    private void showSexDialog() {
        String title = "性别";
        List<String> data = new ArrayList<>();
        data.add("男");
        data.add("女");
        final HHAlertDialog hhAlertDialog = new HHAlertDialog(this, title, data);
        hhAlertDialog.init(new HHAlertDialog.OnItemClickListner() {
            @Override
            public void onClick(int index) {
                switch (index) {
                    case 0:
                        mTvProfileSex.setText("男");
                        mSex=1;


                        break;
                    case 1:
                        mTvProfileSex.setText("女");
                        mSex=2;

                        break;

                }
            }
        });
    }

    @OnClick({R.id.fl_information_avatar, R.id.btn_information_submit, R.id.rl_information_realname,R.id.iv_titlebar_back,
            R.id.rl_information_nickname, R.id.rl_information_sex, R.id.rl_information_birthday, R.id.rl_information_course,
            R.id.rl_information_school, R.id.tv_information_school_cancel, R.id.tv_information_school_ok})
    public void onClick(View view) {
        // Each row either opens an editor whose result comes back through onActivityResult or a
        // listener, or, for the submit button, runs validation.
        switch (view.getId()) {
            case R.id.fl_information_avatar:
                bottomPicturePopWindow = new BottomPicturePopWindow(InformationActivity.this, mFlInformationAvatar);
                break;
            case R.id.btn_information_submit:
                updateUserInfo();
                break;
            case R.id.iv_titlebar_back:
                finish();
                break;
            case R.id.rl_information_realname:
                // The nickname screen is reused for the real name with a different title and
                // request code 7, so its "result" extra lands in the real-name case.
                Intent intentRealName = new Intent(this, NickNameActivity.class);
                intentRealName.putExtra("param", "真实姓名");
                intentRealName.putExtra("extra_string_title", "真实姓名");
                startActivityForResult(intentRealName, 7);
                break;

            case R.id.rl_information_nickname:
                Intent intentNickName = new Intent(this, NickNameActivity.class);
                intentNickName.putExtra("param", "昵称");
                intentNickName.putExtra("extra_string_title", "昵称");
                // Request code 3 routes the returned text to the nickname field and label.
                startActivityForResult(intentNickName, 3);
                break;

            case R.id.rl_information_sex:
                showSexDialog();
                break;

            case R.id.rl_information_birthday:
                // The date dialog opens on today's date.
                Calendar c = Calendar.getInstance();
                com.lorvitix.yifenceng.view.DatePickerDialog dialog = new com.lorvitix.yifenceng.view.DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {

                        // Gives immediate feedback of the picked date in year-month-day form.
                        Toast.makeText(InformationActivity.this,
                                year + "年" + (month + 1) + "月" + dayOfMonth + "日",
                                Toast.LENGTH_SHORT).show();

                        // DatePicker months are 0-based, hence the +1. Submit sends this text.
                        mTvInformationBirthday.setText(year + "/" + (month + 1) + "/" + dayOfMonth);
                    }

                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true);
                dialog.show();
                break;

            case R.id.rl_information_course:

                // Shows the picker whose items initCitys sets once both the subject and grade
                // lists have arrived.
                mPickView.show();

                break;

            case R.id.rl_information_school:
                // The school screen returns "school" and "id", handled under REQUEST_CODE_SCHOOL.
                Intent intent = new Intent(InformationActivity.this, SchoolListsActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SCHOOL);
                break;

        }
    }

    /**
     * Builds the picker as a cross product: every grade gets the full subject list as its
     * children. For example, 3 grades and 4 subjects give 3 outer items with 4 children each, so
     * an inner index always points at the same subject whatever grade is chosen.
     */
    public void initCitys() {
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < mSubjectModels2.size(); i++) {
            Item gradeItem = new Item();
            gradeItem.name = mSubjectModels2.get(i).getC_name();
            gradeItem.items = new ArrayList<>();
            for (int j = 0; j < mSubjectModels .size(); j++) {
                Item subjectItem = new Item();
                subjectItem.name = mSubjectModels .get(j).getC_name();
                gradeItem.items.add(subjectItem);
            }
            items.add(gradeItem);
        }
        cityItems = items;
        mPickView.setPickerView(cityItems, PickView.Style.DOUBLE);  //需在设置数据后调用此方法，显示选择器
        mPickView.setShowSelectedTextView(true);  //设置是否显示已选区域文本框
        // The picker is told to report selections to this activity, which turns the indices back
        // into names.
        mPickView.setOnSelectListener(this);
    }

    /**
     * Fetches the "TA_subject" list behind the loading dialog. On code 0 it replaces
     * mSubjectModels and then starts the grade request, so a failed subject request never loads
     * grades.
     */
    private void getSubjectList() {


        LoadDialog.show(InformationActivity.this);
        try {
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(InformationActivity.this, SettingService.class).getSubjects("TA_subject");

            HttpHelper.getInstance().post(call, new HttpCallback<String>(InformationActivity.this) {
                @Override
                public void onFailure(int code, String message) {
                    LoadDialog.dismiss(InformationActivity.this);
                    Toast.makeText(InformationActivity.this, "网络错误", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onSuccess(retrofit2.Response response, String data) {
                    LoadDialog.dismiss(InformationActivity.this);
                    String json = data;
                    JsonParser parser = new JsonParser();

                    try {

                        JsonObject json_obj = parser.parse(json).getAsJsonObject();
                        int status = json_obj.get("code").getAsInt();
                        if (status == 0) {
                            // Cleared first so a repeated fetch does not append duplicates.
                            mSubjectModels.clear();
                            JsonArray jsonArray = json_obj.get("data").getAsJsonArray();
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    Gson gson = new Gson();
                                    SubjectModel subjectModel = gson.fromJson(jsonArray.get(i), SubjectModel.class);
                                    mSubjectModels.add(subjectModel);

                                }

                            }
                            // Runs even when the array is empty, so the grade request still goes
                            // out, and the picker gets grades with no subject children.
                            getSubject2List();
                        } else {
                            Toast.makeText(InformationActivity.this, json_obj.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(InformationActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                }

            });
        } catch (Exception e) {
            // Errors while building the call are only logged; the loading dialog shown above is
            // not dismissed here.
            LogUtils.e(e);

        }


    }

    /**
     * Fetches the "TA_grade" list the same way. It builds the picker only when the array is
     * non-empty, so an empty grade list leaves the picker unconfigured.
     */
    private void getSubject2List() {


        LoadDialog.show(InformationActivity.this);
        try {
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(InformationActivity.this, SettingService.class).getSubjects("TA_grade");

            HttpHelper.getInstance().post(call, new HttpCallback<String>(InformationActivity.this) {
                @Override
                public void onFailure(int code, String message) {
                    LoadDialog.dismiss(InformationActivity.this);
                    Toast.makeText(InformationActivity.this, "网络错误", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onSuccess(retrofit2.Response response, String data) {
                    LoadDialog.dismiss(InformationActivity.this);
                    String json = data;
                    JsonParser parser = new JsonParser();

                    try {

                        JsonObject json_obj = parser.parse(json).getAsJsonObject();
                        int status = json_obj.get("code").getAsInt();
                        if (status == 0) {
                            mSubjectModels2.clear();
                            JsonArray jsonArray = json_obj.get("data").getAsJsonArray();
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    Gson gson = new Gson();
                                    SubjectModel subjectModel = gson.fromJson(jsonArray.get(i), SubjectModel.class);

                                    mSubjectModels2.add(subjectModel);

                                }
                                // By this point both lists are loaded, which initCitys relies on
                                // to build the two columns.
                                initCitys();


                            }

                        } else {
                            Toast.makeText(InformationActivity.this, json_obj.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(InformationActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                }

            });
        } catch (Exception e) {
            LogUtils.e(e);

        }


    }


    /**
     * Validates in a fixed order: nickname, real name, sex, birthday, then course, school and
     * avatar together. The combined branch sends only when course and school are non-empty and
     * mPicId is not -1. Otherwise the later branches name the first of those three that is
     * missing. For example, with course filled and school empty, the school message is shown.
     */
    private void updateUserInfo() {
        Retrofit updateUserInfoRetrofit = new Retrofit.Builder()
                .baseUrl(AppNetConfig.BASEURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // The nickname, birthday and real name are sent from their trimmed label texts, not from
        // the values kept by earlier result handlers.
        mNickName=mTvProfileNickname.getText().toString().trim();
        mBirthday=mTvInformationBirthday.getText().toString().trim();
        mRealName = mTvInformationRealname.getText().toString().trim();

        if (TextUtils.isEmpty(mTvProfileNickname.getText().toString().trim())) {
            Toast.makeText(InformationActivity.this, "昵称不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mTvInformationRealname.getText().toString().trim())) {
            Toast.makeText(InformationActivity.this, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mTvProfileSex.getText().toString().trim())){
            Toast.makeText(InformationActivity.this, "性别不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mTvInformationBirthday.getText().toString().trim())){
            Toast.makeText(InformationActivity.this, "生日不能为空", Toast.LENGTH_SHORT).show();
        } else if (!(TextUtils.isEmpty(mTvInformationCourse.getText().toString().trim())||TextUtils.isEmpty(mTvInformationSchool.getText().toString().trim())||mPicId==-1)) {
            Map<String, Object> param = new HashMap<>();
            // The type is 3 when the screen was opened with isStudent true, and 2 otherwise.
            param.put("type", isStudent?3:2);
            param.put("nickname", mNickName);
            param.put("realname", mRealName);
            param.put("sex", mSex);
            param.put("birthday", mBirthday);
            // Subject and period come from the picker's last selection, and school_id from the
            // school screen's result.
            param.put("school_id", mSchoolId);
            param.put("subject", mScience);
            param.put("period", mStudySection);
            if(mPicId!=-1){
                param.put("avatar",mPicId);
            }

            Call<ResponseBody> call = ServiceHelper.getInstance().getService(InformationActivity.this, LoginService.class).updateUserInfo(param);
            // The dialog is shown after the call is built and dismissed in both callbacks.
            LoadDialog.show(InformationActivity.this);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    LoadDialog.dismiss(InformationActivity.this);

                    try {
                        String json = response.body().string();
                        JsonParser parser = new JsonParser();
                        JsonObject json_obj = parser.parse(json).getAsJsonObject();
                        int status = json_obj.get("code").getAsInt();
                        // On success the server's message is shown, login is restarted, and this
                        // screen is closed.
                        if (status == 0) {
                            Toast.makeText(InformationActivity.this, json_obj.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                            LoginActivity.reStart(InformationActivity.this);
                            finish();
                        } else {

                            Toast.makeText(InformationActivity.this, json_obj.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any parse failure, including a null body, keeps the user on this screen
                        // with the entered data.
                        Toast.makeText(InformationActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure only dismisses the dialog; the entered data stays on
                    // screen for another try.
                    LoadDialog.dismiss(InformationActivity.this);

                }
            });

        } else if (TextUtils.isEmpty(mTvInformationCourse.getText().toString().trim())) {
            Toast.makeText(InformationActivity.this, "学科不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mTvInformationSchool.getText().toString().trim())) {
            Toast.makeText(InformationActivity.this, "学校不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // Reached only when course and school are both filled, so the missing item here is the
            // uploaded avatar, shown by mPicId still being -1.
            Toast.makeText(InformationActivity.this, "请设置头像", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void OnSelectItemClick(View view, int[] selectedIndexs, String selectedText) {
        for (int i = 0; i < selectedIndexs.length; i++) {
            // Prints each selected index to standard output.
            System.out.println("selectedIndexs[" + i + "] = " + selectedIndexs[i]);
        }

      mScience = mSubjectModels.get(selectedIndexs[1]).getC_name();
        mStudySection = mSubjectModels2.get(selectedIndexs[0]).getC_name();
        LogUtils.e("***********************","studySection =" + mStudySection + "science = " +mScience);
        String education = selectedText.substring(selectedText.indexOf("-") + 1);

        // The label shows the picker's combined text, and submit checks this label's text before
        // it will send.
        mTvInformationCourse.setText(selectedText);
    }

}
