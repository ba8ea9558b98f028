/*
 * Shows and edits the signed-in user's profile: avatar, nickname, real name and its display
 * switch, sex, birthday, school, and a period and subject pair. initTitle fills the rows from
 * values cached in UserPrefUtils. Each edit comes from a dialog, the picker or a result returned
 * to onActivityResult. It builds a small parameter map and hands it to updateUserInfo with a type
 * string. updateUserInfo posts the map, and only when the reply's code is 0 it uses that type to
 * refresh the row, write the value back to UserPrefUtils and, for avatar and nickname, post an
 * EventBus event. The avatar path first compresses and uploads the image, and the course picker
 * first chains two list requests.
 */
package com.lorvitix.yifenceng.setting;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.bean.UploadFileBean;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.eventbusbean.HeadEvent;
import com.lorvitix.yifenceng.eventbusbean.UserNameEvent;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.model.SubjectModel;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.RequestBodyHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.FileService;
import com.lorvitix.yifenceng.retrofit.service.LoginService;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.utils.FileUtils;
import com.lorvitix.yifenceng.utils.IsDisplay;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.photoscaleutil.ImgCompressor;
import com.lorvitix.yifenceng.view.BottomPicturePopWindow;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.DatePickerDialog;
import com.lorvitix.yifenceng.view.HHAlertDialog;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.switchbutton.SwitchButton;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yangchangfu.pickview_lib.Item;
import com.yangchangfu.pickview_lib.PickView;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * func:个人信息页
 * 设置个人信息：头像、昵称、性别、生日、课程
 */
public class ProfileActivity extends BaseActivity implements PickView.OnSelectListener {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;   //标题栏

    @BindView(R.id.rl_profile_avatar)
    RelativeLayout mRlProfileAvatar;

    @BindView(R.id.rl_profile_nickname)
    RelativeLayout mRlProfileNickname;

    @BindView(R.id.rl_profile_sex)
    RelativeLayout mRlProfileSex;

    @BindView(R.id.rl_profile_birthday)
    RelativeLayout mRlProfileBirthday;

    @BindView(R.id.rl_profile_course)
    RelativeLayout mRlProfileCourse;

    @BindView(R.id.iv_profile_arrow_avatar)
    ImageView mIvProfileArrowAvatar;

    @BindView(R.id.iv_profile_arrow_nickname)
    ImageView mIvProfileArrowNickname;

    @BindView(R.id.iv_profile_arrow_sex)
    ImageView mIvProfileArrowSex;

    @BindView(R.id.iv_profile_arrow_birthday)
    ImageView mIvProfileArrowBirthday;

    @BindView(R.id.iv_profile_arrow_course)
    ImageView mIvProfileArrowCourse;

    @BindView(R.id.tv_profile_nickname)
    TextView mTvProfileNickname;

    @BindView(R.id.tv_profile_sex)
    TextView mTvProfileSex;

    @BindView(R.id.tv_profile_birthday)
    TextView mTvProfileBirthday;

    @BindView(R.id.tv_profile_course)
    TextView mTvProfileCourse;

    @BindView(R.id.civ_profile_avatar)
    CircleImageView mCivProfileAvatar;

    /**
     * Bound from the layout, but initTitle replaces it with a new PickView created in code, and
     * that new instance is the one initCitys configures and shows.
     */
    @BindView(R.id.pv_profile)
    PickView mPickView;
    /**
     * Two-level tree shown by the picker, built by initCitys and indexed by OnSelectItemClick.
     * Each outer item holds its own copy of the same inner name list.
     */
    private List<Item> cityItems;


    /**
     * Matches case 5 in onActivityResult. The other request codes in this class are written as
     * literals 1 to 4.
     */
    private static final int REQUEST_CODE_SCHOOL = 5;


    /**
     * Recreated on every avatar click. onActivityResult reads its mTakePictureUri when the camera
     * returns no data URI, so it must exist before a result with code 1 arrives.
     */
    private BottomPicturePopWindow bottomPicturePopWindow;



    /**
     * Set from the nickname screen's result before the request is sent. The nickname success
     * branch then shows and caches this field.
     */
    String mNickName;
    String mSex, mBirthday, mSubject, mSchool;
    Uri mAvatarUri;
    /**
     * Filled by the upload reply. The server receives mPicId, while url is kept so the avatar
     * success branch can display and cache it.
     */
    String url;
    String mPicId;

    /**
     * Holds "1" or "2" as sent to the server. updateUserInfo maps "1" to 男 and any other value to
     * 女.
     */
    String mSexId;
    String mRealName;

    @BindView(R.id.tv_profile_realname_text)
    TextView mTvProfileRealTextName;
    int isShowRealName = 1;

    @BindView(R.id.rl_profile_realname)
    RelativeLayout mRlProfileRealname;
    /**
     * A switch whose changes send realname_display 1 or 0 through updateUserInfo, set up in
     * initListener.
     */
    @BindView(R.id.iv_profile_arrow_realname)
    SwitchButton mIvProfileArrowRealname;

    @BindView(R.id.rl_profile_school)
    RelativeLayout mRlProfileSchool;
    @BindView(R.id.iv_profile_arrow_school)
    ImageView mIvProfileArrowSchool;
    @BindView(R.id.tv_profile_school)
    TextView mTvProfileSchool;



    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public void initView() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Loads the avatar only when a cached URL is non-empty, and uses the placeholder drawable if
     * loading fails. Otherwise the view keeps what the layout gives it.
     */
    @Override
    public void initTitle() {
        //头像、昵称、性别、生日、课程
        if (!TextUtils.isEmpty(UserPrefUtils.getAVATAR())){
            Glide.with(this).load(UserPrefUtils.getAVATAR()).error(R.drawable.head_place_holder).into(mCivProfileAvatar);
        }

        mNickName = UserPrefUtils.getNICKNAME();
        mRealName = UserPrefUtils.getREALNAME();
        mTvProfileNickname.setText(mNickName);
        mTvProfileRealTextName.setText(mRealName);

        mSex = UserPrefUtils.getSEX();
        mBirthday = UserPrefUtils.getBIRTHDAY();
        mTvProfileBirthday.setText(mBirthday);
        // A null period name is shown as 未知, but an empty string is shown as it is.
        mSubject = UserPrefUtils.getPERIODNAME() == null ? "未知" : UserPrefUtils.getPERIODNAME();
        LogUtils.e(getClass().getSimpleName(), "mSubject = " + mSubject);
        mSchool = UserPrefUtils.getSCHOOLNAME();


        mTvProfileSex.setText(mSex);
        mTvProfileSchool.setText(mSchool);
        mTvProfileCourse.setText(mSubject);

        //展示真名开关
        if(IsDisplay.getUpdata()){
            int display = IsDisplay.getDisplay();
            if(display == 0){
                mIvProfileArrowRealname.setChecked(false);
            }else{
                mIvProfileArrowRealname.setChecked(true);
            }
        }else {
            UserInfoUtil userInfoUtil = new UserInfoUtil();
            int isDisplay = 0;
            try {
                // Integer.parseInt throws NumberFormatException for null or non-numeric text, so
                // either case leaves isDisplay at 0 and the switch off.
                isDisplay = Integer.parseInt(userInfoUtil.getUserBean(this).getRealnameDisplay());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if(isDisplay == 0){
                mIvProfileArrowRealname.setChecked(false);
            }else{
                mIvProfileArrowRealname.setChecked(true);
            }
        }
        // The lists must exist before any course click, because both list requests clear and
        // refill them rather than create them.
        mSubjectModels = new ArrayList<>();
        mSubjectModels2 = new ArrayList<>();
        mPickView = new PickView(this);
    }

    @Override
    public void initListener() {
        // IsDisplay is updated and flagged before the request is sent, so it matches the switch
        // whatever the server replies.
        mIvProfileArrowRealname.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                switch (buttonView.getId()) {
                    case R.id.iv_profile_arrow_realname:
                        EventCollectHelper.appendEvent("C87");
                        if (isChecked) {
                            Map<String, Object> params = new HashMap<>();
                            String type = "realname_display";
                            params.put("realname_display", 1);
                            IsDisplay.setDisplay(1);
                            IsDisplay.setUpdata(true);
                            updateUserInfo(params, type);
                        } else {
                            Map<String, Object> params = new HashMap<>();
                            String type = "realname_display";
                            params.put("realname_display", 0);
                            IsDisplay.setDisplay(0);
                            IsDisplay.setUpdata(true);
                            updateUserInfo(params, type);
                        }
                        break;
                }
            }
        });
    }



    @Override
    protected String eventCollect() {
        return "32";
    }

    /**
     * Only case 1 checks resultCode. The other cases act whenever an Intent comes back, and cases
     * 3 to 5 read their extras without checking that they are present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1: //从相机返回的数据
                if (resultCode == RESULT_OK) {
                    // Camera results may carry no data. The fallback is the URI that the picture
                    // popup prepared for the capture.
                    if (data == null || data.getData() == null) {
                        mAvatarUri = bottomPicturePopWindow.mTakePictureUri;
                    } else {
                        mAvatarUri = data.getData();
                        if (mAvatarUri == null) {
                            mAvatarUri = bottomPicturePopWindow.mTakePictureUri;
                        }
                    }

                    uploadAvatars();
                }
                break;
            case 2: //从相册返回的数据
                // A missing Intent or a null URI leaves the avatar unchanged. The return ends the
                // method, which is the same as the break.
                if (data != null) {
                    mAvatarUri = data.getData();
                    if (mAvatarUri == null) {
                        return;
                    }
                    uploadAvatars();
                }
                break;
            case 3:
                if (data != null) {

                    // Stored before the request. The nickname success branch shows this field, so
                    // the row changes only after the server accepts.
                    mNickName = data.getStringExtra("result");


                    Map<String, Object> params = new HashMap<>();
                    String type = "nickname";
                    params.put("nickname", mNickName);
                    updateUserInfo(params, type);

                }
                break;
            case 4:
                if (data != null) {
                    // The success branch only updates the row text for this type. Nothing is
                    // written to UserPrefUtils.
                    String name = data.getStringExtra("result");

                    Map<String, Object> params = new HashMap<>();
                    String type = "realname";
                    params.put("realname", name);
                    updateUserInfo(params, type);

                }
                break;

            case 5:
                if (data != null) {
                    String mSchoolName = data.getStringExtra("school");
                    String mSchoolId = data.getStringExtra("id");
                    // The row is updated before the server replies. On success the school_id
                    // branch caches whatever text the row holds at that moment as the school name.
                    mTvProfileSchool.setText(mSchoolName);

                    Map<String, Object> params = new HashMap<>();
                    String type = "school_id";
                    params.put("school_id", mSchoolId);
                    updateUserInfo(params, type);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every non-empty name in mSubjectModels2 becomes an outer item, and each one gets every
     * non-empty name in mSubjectModels. For example, [A, "", B] and [X, Y] give A→[X, Y] and B→[X,
     * Y]. The blank entry is skipped, so outer indexes stop matching list positions. Both lists
     * must be filled first, which getSubject2List guarantees by calling this.
     */
    public void initCitys() {

        List<Item> items = new ArrayList<>();
        for(int i=0; i<mSubjectModels2.size();i++) {
            Item item = new Item();
            String cName = mSubjectModels2.get(i).getC_name();
            if(!TextUtils.isEmpty(cName)) {
                item.name = cName;
            } else continue;

            item.items = new ArrayList<>();
            for(int j=0; j<mSubjectModels.size();j++) {
                Item item1 = new Item();
                String cName1 = mSubjectModels.get(j).getC_name();
                if(!TextUtils.isEmpty(cName1)) {
                    item1.name = cName1;
                } else continue;
                item.items.add(item1);
            }

            items.add(item);
        }

        this.cityItems = items;
        LogUtils.e(getClass().getSimpleName(), cityItems.toString());
        // DOUBLE shows two columns. The chosen indexes reach OnSelectItemClick through the
        // listener registered below.
        mPickView.setPickerView(cityItems, PickView.Style.DOUBLE);
        mPickView.setShowSelectedTextView(true);
        mPickView.setOnSelectListener(this);


    }

    private List<SubjectModel> mSubjectModels;
    private List<SubjectModel> mSubjectModels2;

    /**
     * First of two chained requests. The loading dialog opened here is closed on any failure in
     * this method, or otherwise at the end of getSubject2List. A missing "code" or a non-array
     * "data" throws and shows 网络错误.
     */
    private void getSubjectList() {
        showDialog();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, SettingService.class).
                getSubjects("TA_subject");
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
                Toast.makeText(ProfileActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String data) {
                try {
                    JsonObject asJsonObject = new JsonParser().parse(data).getAsJsonObject();
                    int code1 = asJsonObject.get("code").getAsInt();
                    if (code1 == 0) {

                        mSubjectModels.clear();

                        JsonArray data1 = asJsonObject.get("data").getAsJsonArray();
                        if (data1.size() > 0) {
                            for (int i = 0; i < data1.size(); i ++) {
                                Gson gson = new Gson();
                                SubjectModel subjectModel = gson.fromJson(data1.get(i), SubjectModel.class);

                                mSubjectModels.add(subjectModel);
                            }


                        }
                        // Runs even when the array is empty, and the dialog stays open through the
                        // second request.
                        getSubject2List();
                    } else {
                        Toast.makeText(ProfileActivity.this, asJsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        disMissDialog();
                    }
                } catch (Exception e) {
                    Toast.makeText(ProfileActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    disMissDialog();
                }
            }
        });
    }

    /**
     * Fills mSubjectModels2 and builds and shows the picker only when the array is non-empty. An
     * empty array just closes the dialog with no picker and no message.
     */
    private void getSubject2List() {

        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, SettingService.class).
                getSubjects("TA_grade");
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
                Toast.makeText(ProfileActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String data) {
                try {
                    JsonObject asJsonObject = new JsonParser().parse(data).getAsJsonObject();
                    int code = asJsonObject.get("code").getAsInt();
                    if (code == 0) {

                        mSubjectModels2.clear();

                        JsonArray data1 = asJsonObject.get("data").getAsJsonArray();
                        if (data1.size() > 0) {
                            for (int i = 0; i < data1.size(); i ++) {
                                Gson gson = new Gson();
                                SubjectModel subjectModel = gson.fromJson(data1.get(i), SubjectModel.class);

                                mSubjectModels2.add(subjectModel);
                            }

                            initCitys();
                            mPickView.show();
                        }

                    } else {
                        Toast.makeText(ProfileActivity.this, asJsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(ProfileActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
                // Reached on every onSuccess path, including the error-code and exception
                // branches, so the dialog opened in getSubjectList always closes here.
                disMissDialog();
            }
        });
    }



    /**
     * 上传头像
     */
    private void uploadAvatars() {
        // Turns the URI into a file path and compresses that single file. It uploads the first
        // compressed output, then sends the returned file id through updateUserInfo. The dialog
        // stays open across all three steps.
        showDialog("更新中...");
        String filePath = FileUtils.getFilePathFromURI(this, mAvatarUri);
        List<String> imgList = new ArrayList<>();
        imgList.add(filePath);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The compressor gets one fifth of the screen size. For example, a 1080×1920 display
        // passes 216 and 384.
        int screenWidth = dm.widthPixels/5;
        int screenHeigh = dm.heightPixels/5;

        ImgCompressor.getInstance(this).withListener(new ImgCompressor.CompressListener() {
            @Override
            public void onCompressStart() {

            }

            @Override
            public void onCompressEnd(List<String> imageOutPath) {

                HashMap<String, String> param = new HashMap<>();
                param.put("folder", "android");

                // If compression produced nothing, the dialog closes silently and no upload is
                // made.
                if (imageOutPath == null || imageOutPath.size() == 0) {
                    disMissDialog();
                    return;
                }

                // Built with the application context rather than the activity, as is the callback
                // below.
                Call<ResponseBody> call = ServiceHelper.getInstance().getService(YiMathApplication.getContext(), FileService.class).
                        upLoadPic(RequestBodyHelper.getInstance().createParamFileBody(param, imageOutPath.get(0)));
                HttpHelper.getInstance().<BaseBean<UploadFileBean>>post(call,
                        new HttpCallback<BaseBean<UploadFileBean>>(YiMathApplication.getContext()) {
                            @Override
                            public void onSuccess(Response<ResponseBody> response, BaseBean<UploadFileBean> data) {
                                // Requires both a successful HTTP status and a body code of 0.
                                // Either failure shows 更新失败 and closes the dialog.
                                if (!response.isSuccessful() || data.getCode() != 0) {
                                    ToastUtil.show(YiMathApplication.getContext(), "更新失败");
                                    disMissDialog();
                                    return;
                                }
                                UploadFileBean fileModel = data.getData();
                                url = fileModel.getFileUrl();
                                mPicId = fileModel.getId();

                                Map<String, Object> params = new HashMap<>();
                                String type = "avatar";
                                params.put("avatar", mPicId);

                                //上传成功后更新头像
                                updateUserInfo(params, type);

                            }

                            @Override
                            public void onFailure(int code, String message) {
                                disMissDialog();
                                ToastUtil.show(YiMathApplication.getContext(), "更新失败");

                            }
                        });
            }
        }).startCompress(imgList, screenWidth, screenHeigh, 150);
    }




    /**
     * 性别选择
     */
    private void showSexDialog() {
        // Position 0 sends "1" and position 1 sends "2". The sex branch in updateUserInfo relies
        // on the same codes to show 男 or 女.
        String title = "性别";
        List<String> gradeLevel = new ArrayList<String>();
        gradeLevel.add("男");
        gradeLevel.add("女");
        HHAlertDialog hhAlertDialog = new HHAlertDialog(this,
                title, gradeLevel);
        hhAlertDialog.init(new HHAlertDialog.OnItemClickListner() {
            @Override
            public void onClick(int position) {

                Map<String, Object> params = new HashMap<>();
                String type = "sex";


                switch (position) {
                    case 0:
                        params.put("sex", "1");
                        updateUserInfo(params, type);
                        break;

                    case 1:
                        params.put("sex", "2");
                        updateUserInfo(params, type);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo(final Map<String, Object> params, final String type) {
        LogUtils.e("HttpHelper" + "-------------" + type + "-----------" + params.get(type));
        showDialog("更新中...");
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(this, LoginService.class)
                .updateUserInfo(params);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
            }


            @Override
            public void onSuccess(Response response, String data) {
                try {
                    JsonParser jsonParser = new JsonParser();
                    JsonObject asJsonObject = jsonParser.parse(data).getAsJsonObject();
                    int code = asJsonObject.get("code").getAsInt();


                    if (code == 0) {
                        if (type.equals("sex")) {
                            mSexId = (String) params.get("sex");
                            // For example, "1" gives 男 and "2" gives 女. The cached value is the
                            // display text, not the code.
                            mSex = mSexId.equals("1") ? "男" : "女";
                            mTvProfileSex.setText(mSex);
                            UserPrefUtils.saveSEX(mSex);
                        } else if (type.equals("birthday")) {
                            mBirthday = (String) params.get("birthday");
                            mTvProfileBirthday.setText(mBirthday);
                            UserPrefUtils.saveBIRTHDAY(mBirthday);

                        } else if (type.equals("avatar")) {
                            Glide.with(ProfileActivity.this).load(url).error(R.drawable.head_place_holder).into(mCivProfileAvatar);
                            UserPrefUtils.saveAVATAR(url);
                            EventBus.getDefault().post(new HeadEvent());
                            // Runs after saveAVATAR, so the RongIM cache gets the new avatar URL
                            // together with the cached uid and real name.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(UserPrefUtils.getUSERUID(),UserPrefUtils.getREALNAME(), Uri.parse(UserPrefUtils.getAVATAR())));
                        } else if (type.equals("nickname")) {
                            mTvProfileNickname.setText(mNickName);
                            UserPrefUtils.saveNICKNAME(mNickName);
                            EventBus.getDefault().post(new UserNameEvent());
                        }else if (type.equals("realname")) {
                            mTvProfileRealTextName.setText((String) params.get("realname"));
                        }else if(type.equals("realname_display")){

                        }else if(type.equals("school_id")){
                            mTvProfileSchool.setText(mTvProfileSchool.getText().toString());
                            UserPrefUtils.saveSCHOOLNAME(mTvProfileSchool.getText().toString());
                        }else if (type.equals("subject")) {
                            // If either part is empty the row is cleared, but both values are
                            // still saved to prefs. For example, period P and subject S show "P|S"
                            // and replace the "P - S" text set by the picker.
                            if (TextUtils.isEmpty((String) params.get("period")) || TextUtils.isEmpty((String) params.get("subject"))) {
                                mTvProfileCourse.setText("");
                            } else {
                                mTvProfileCourse.setText((String) params.get("period") + "|" + (String) params.get("subject"));
                            }
                            UserPrefUtils.savePERIODNAME((String) params.get("period"));
                            UserPrefUtils.saveSUBJECTNAME((String) params.get("subject"));
                        }
                        ToastUtil.show(YiMathApplication.getContext(), "更新成功");
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                disMissDialog();
            }

        });
    }


    /**
     * ButterKnife routes clicks on all seven rows here. The avatar row only builds the picture
     * popup, and the camera or gallery result comes back to onActivityResult as code 1 or 2.
     */
    @OnClick({R.id.rl_profile_avatar, R.id.rl_profile_nickname, R.id.rl_profile_realname,
            R.id.rl_profile_sex, R.id.rl_profile_birthday, R.id.rl_profile_course,
            R.id.rl_profile_school
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_profile_avatar:    //头像
                EventCollectHelper.appendEvent("C85");
                bottomPicturePopWindow = new BottomPicturePopWindow(this, mCivProfileAvatar);
                break;

            case R.id.rl_profile_nickname:  //昵称
                EventCollectHelper.appendEvent("C86");
                Intent intent = new Intent(ProfileActivity.this, NickNameActivity.class);
                intent.putExtra("value", mTvProfileNickname.getText().toString().trim());
                intent.putExtra("extra_string_title", "昵称");
                startActivityForResult(intent, 3);
                break;

            case R.id.rl_profile_realname:  //真实名字
                if (isShowRealName == 1) {
                }
                break;

            case R.id.rl_profile_sex:       //性别
                EventCollectHelper.appendEvent("C88");
                showSexDialog();
                break;

            case R.id.rl_profile_birthday:  //生日
                EventCollectHelper.appendEvent("C89");
               final Calendar c = Calendar.getInstance();
                // The dialog opens on today's date.
                new DatePickerDialog(this, 0,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear,int startMonthOfYear, int startDayOfMonth) {

                        HashMap<String, Object> params = new HashMap<>();
                        // The month arrives 0-based, so it gets +1 and no zero padding. For
                        // example, 5 March 2010 arrives as month 2 and is sent as "2010-3-5".
                        params.put("birthday", startYear + "-" + (startMonthOfYear+1) + "-" + startDayOfMonth);

                        updateUserInfo(params, "birthday");
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true).show();

                break;

            case R.id.rl_profile_course:    //课程
                getSubjectList();
                break;

            case R.id.rl_profile_school:    //学校
                // SchoolListsActivity's reply is read in case 5, using the "school" and "id"
                // extras.
                startActivityForResult(new Intent(this, SchoolListsActivity.class), REQUEST_CODE_SCHOOL);
                break;


            default:
                break;
        }
    }

    /**
     * Index 0 picks the outer item, named from mSubjectModels2 and sent as period. Index 1 picks
     * the inner item, named from mSubjectModels and sent as subject. The row shows "period -
     * subject" at once, before the request, and is rewritten by the subject success branch.
     */
    @Override
    public void OnSelectItemClick(View view, int[] selectedIndexs, String selectedText) {

        for (int i = 0; i < selectedIndexs.length; i ++) {
            System.out.println("selectedIndexs[" + i + "] = " + selectedIndexs[i]);
        }

        String science = cityItems.get(selectedIndexs[0]).items.get(selectedIndexs[1]).name;
        String studySection = cityItems.get(selectedIndexs[0]).name;


        System.out.println("selectedText = " + selectedText);
        selectedText.substring(selectedText.indexOf("-") + 1);

        mTvProfileCourse.setText(studySection + " - " + science);

        HashMap<String, Object> params = new HashMap<>();
        params.put("subject", science);
        params.put("period", studySection);
        updateUserInfo(params, "subject");

    }

}
