/*
 * Lets a teacher view and change one class: its name, its avatar, whether students may join, its
 * display switch, dissolving it, managing its students and opening its group chat. getExtras reads
 * the class id and launch mode from the intent. initData fetches the class list and fills the
 * views from the entry whose id matches; after that, isFirstInit turns false and the join switch
 * starts sending updates. Edits go to ClassInfoUpdatePresenter, and its results come back through
 * reSetClassInfo, showMessage and goAnalyseFragment.
 */
package com.lorvitix.yifenceng.teacher.common.view.activity;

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
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.customview.EditTextDialog;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.common.InitInterface;
import com.lorvitix.yifenceng.eventbusbean.ClassHeadUpdateEvent;
import com.lorvitix.yifenceng.eventbusbean.HomeWorkRefreshEvent;
import com.lorvitix.yifenceng.model.ClassModel;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.setting.NickNameActivity;
import com.lorvitix.yifenceng.teacher.common.modul.ClassDetailBean;
import com.lorvitix.yifenceng.teacher.common.presenter.ClassInfoUpdatePresenter;
import com.lorvitix.yifenceng.teacher.studentmanage.view.StudentManageLevelActivity;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.BottomPicturePopWindow;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.switchbutton.SwitchButton;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Also the checked-change listener for both switches. mClassName, classModel, mContext and TAG are
 * package-visible because GroupChatClickListener reads them directly.
 */
public class ClassInfoUpdateActivity extends BaseActivity implements InitInterface, CompoundButton.OnCheckedChangeListener {
    /**
     * Switch states are sent as the strings "1" for OPEN and "0" for CLOSE, and reSetClassInfo
     * reads them back the same way.
     */
    private static final int OPEN = 1;
    private static final int CLOSE = 0;
    @BindView(R.id.civ_class_detail_avatar)
    CircleImageView mCivClassDetailAvatar;
    @BindView(R.id.rl_class_detail_avatar)
    RelativeLayout mRlClassDetailAvatar;
    @BindView(R.id.tv_class_detail_name)
    TextView mTvClassDetailName;
    @BindView(R.id.iv_class_detail_arrow_name)
    ImageView mIvClassDetailArrowName;
    @BindView(R.id.rl_class_detail_name)
    RelativeLayout mRlClassDetailName;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.iv_class_detail_arrow_student)
    ImageView mIvClassDetailArrowStudent;
    @BindView(R.id.rl_class_detail_student)
    RelativeLayout mRlClassDetailStudent;
    @BindView(R.id.tv_class_detail_allowadd)
    TextView mTvClassDetailAllowadd;
    @BindView(R.id.iv_class_detail_arrow_avatar)
    ImageView mIvClassDetailArrowAvatar;
    @BindView(R.id.sb_allowadd)
    SwitchButton mSbAllowadd;
    @BindView(R.id.rl_class_detail_allowadd)
    RelativeLayout mRlClassDetailAllowadd;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.sb_state)
    SwitchButton mSbState;
    @BindView(R.id.rl_class_state)
    RelativeLayout mRlClassState;
    @BindView(R.id.tv_class_detail_num)
    TextView mTvClassDetailNum;
    @BindView(R.id.rl_class_detail_num)
    RelativeLayout mRlClassDetailNum;
    @BindView(R.id.tv_class_detail_delete)
    TextView mTvClassDetailDelete;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    /**
     * Request code for NickNameActivity; onActivityResult reads the new name from that activity's
     * "result" extra.
     */
    public static final int REQUEST_CODE_GET_CLASS_NAME = 0X333;
    /**
     * A dissolve password shorter than this is rejected in dissolveClass before any request is
     * made.
     */
    public static final int PASSWORD_MIN_LENGTH = 6;
    String TAG = getClass().getSimpleName();
    /**
     * Set from the matched server entry or from a rename passed to reSetClassInfo;
     * GroupChatClickListener will not open the chat while it is empty.
     */
    String mClassName;
    ClassInfoUpdateActivity mContext;

    private ClassInfoUpdatePresenter mPresenter;
    private String mUid;
    private String mSignature;
    private String mClassId;
    private String mAction;
    /**
     * 0 when opened from the class overview, 1 when opened from class management; passed on to
     * StudentManageLevelActivity as "type".
     */
    private int type;

    private BottomPicturePopWindow mBottomPicturePopWindow;
    private Uri mAvatarUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only initData is called here, while getExtras runs from initView. The list callback
        // parses mClassId, so the extras must be read before the response arrives.
        initData();
    }


    /**
     * Starts as the serialized copy from the intent and is replaced in initData by the server
     * entry with the same id.
     */
    ClassModel classModel;

    public void getExtras() {
        Intent intent = getIntent();
        mAction = intent.getAction();
        // The action string picks the mode; both known actions carry the class id as an int extra
        // and a ClassModel under "class".
        if ("ACTION_FROM_CLASS_OVER_VIEW_ACTIVITY".equals(mAction)) {
            // An int extra of 42 becomes "42"; a missing extra gives "-1", which is not empty and
            // so passes the empty check below.
            mClassId = intent.getIntExtra("extra_class_id", -1) + "";
            classModel = (ClassModel) intent.getSerializableExtra("class");
            type = 0;
            tvManage.setText("分组管理");
        } else if ("action_from_class_manage_activity".equals(mAction)) {
            int intExtra = intent.getIntExtra("extra_class_id", -1);
            classModel = (ClassModel) intent.getSerializableExtra("class");
            mClassId = intExtra + "";
            type = 1;
            tvManage.setText("学生管理");
        } else {
            LogUtils.e(TAG, "必要参数未传值");
            // finish() only schedules the close, so execution goes on into the logging and the
            // empty check.
            finish();
        }
        LogUtils.e(TAG, "mClassId = " + mClassId);
        LogUtils.e(TAG, "type = " + type);
        if (TextUtils.isEmpty(mClassId)) {
            LogUtils.e(TAG, "必要参数为空,请检查");
            finish();
        }
    }

    /**
     * Current logo URL of the class, reused to refresh RongIM's group cache after a rename or a
     * logo change.
     */
    private String url;

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        mContext = this;
        getExtras();
        mPresenter = new ClassInfoUpdatePresenter(this);
        // Only a launch from class management gets the group-chat button on the right of the
        // toolbar.
        if ("action_from_class_manage_activity".equals(mAction)) {
            toolbar.setRightText("进入群聊");
            toolbar.setRightOnClickListener(new GroupChatClickListener(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_info_update;
    }

    /**
     * Stays true until initData has filled the switches, so the setChecked calls made while
     * filling them send nothing from onCheckedChanged.
     */
    private boolean isFirstInit = true;

    @Override
    public void initData() {
        // Requests the whole class list and searches it on the client for mClassId.
        Call<ResponseBody> summary_responses =
                ServiceHelper.getInstance().getService(this, SettingService.class).getClass(1, 1000);
        HttpHelper.getInstance().post(summary_responses, new HttpCallback<BaseListBean<ClassModel>>(this) {
            @Override
            public void onSuccess(Response<ResponseBody> call, BaseListBean<ClassModel> data) {
                // Only a code of 0 with a non-empty list is used; any other response, and
                // onFailure, leave the views as they are.
                if (data.getCode() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        List<ClassModel> list = data.getData();
                        for (ClassModel acl : list
                                ) {
                            LogUtils.e("id--------------------------" + acl.getId());
                            LogUtils.e("id--------------------------" + acl.getClassName());
                            LogUtils.e("id--------------------------" + mClassId);
                            // mClassId is parsed again for each entry. With mClassId "42", only
                            // the entry with id 42 fills the views, and the loop returns at the
                            // first match. If nothing matches, isFirstInit stays true and switch
                            // changes are ignored.
                            if (acl.getId() == Integer.parseInt(mClassId)) {
                                classModel = acl;
                                if (classModel != null) {
                                    mClassName = classModel.getClassName();
                                    toolbar.setTitle(mClassName);
                                    mTvClassDetailName.setText(mClassName);
                                    // Shows the student count as 当前共N人, for example 当前共35人 for 35
                                    // students.
                                    mTvClassDetailAllowadd.setText("当前共" + classModel.getStudentCount() + "人");
                                    mTvClassDetailNum.setText(classModel.getId() + "");
                                    url = classModel.getClassLogo();
                                    // Loads the logo into the round avatar and shows the
                                    // placeholder drawable if loading fails.
                                    Glide.with(mContext)
                                            .load(classModel.getClassLogo())
                                            .error(R.drawable.head_place_holder)
                                            .centerCrop()
                                            .crossFade()
                                            .into(mCivClassDetailAvatar);
                                    // A server value of 1 turns each switch on; any other value
                                    // turns it off.
                                    mSbState.setChecked(classModel.getClassDisplay() == 1);
                                    mSbAllowadd.setChecked(classModel.isClassIsopen() == 1);
                                    isFirstInit = false;
                                }
                                return;
                            }
                        }


                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String messsage) {
            }
        });
    }

    @Override
    public void initListener() {
        // Both switches share onCheckedChanged, which tells them apart by view id.
        mSbAllowadd.setOnCheckedChangeListener(this);
        mSbState.setOnCheckedChangeListener(this);
        toolbar.setLeftOnClickListener(new BackClickListener(this));
    }

    @Override
    protected String eventCollect() {
        return "15";
    }

    @Override
    public void showProgress() {
        showDialog(mContext, "");
    }

    @Override
    public void showFailed(String msg) {

    }

    @Override
    public void dismissProgress() {
        super.disMissDialog();
    }

    public void showData(ClassDetailBean.DataBean data) {

    }

    /**
     * Butter Knife binds these four views to this method; each branch records analytics before it
     * runs its action.
     */
    @OnClick({R.id.rl_class_detail_avatar, R.id.rl_class_detail_name, R.id.rl_class_detail_student, R.id.tv_class_detail_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_class_detail_avatar:  //修改班级头像
                UmengEventHelper.onClickEvent(this, "class_manage_head_edit");
                EventCollectHelper.appendEvent("C53");
                updateClassAvatar();
                break;
            case R.id.rl_class_detail_name: //修改班级名称
                UmengEventHelper.onClickEvent(this, "class_manage_name_edit");
                EventCollectHelper.appendEvent("C54");
                updateClassName();
                break;
            case R.id.rl_class_detail_student: //管理学生
                EventCollectHelper.appendEvent("C55");
                manageStudent();
                break;
            case R.id.tv_class_detail_delete:  //解散班级
                UmengEventHelper.onClickEvent(this, "class_manage_dissolve");
                EventCollectHelper.appendEvent("C57");
                dissolveClass();
                break;
        }
    }

    // 更新班级头像
    private void updateClassAvatar() {
        // Only creates the picture pop-up; onActivityResult later reads its mTakePictureUri as the
        // camera fallback.
        mBottomPicturePopWindow = new BottomPicturePopWindow(this, mCivClassDetailAvatar);
    }

    // 更新班级名称
    private void updateClassName() {
        Intent intent = new Intent(mContext, NickNameActivity.class);
        // The current name is filled into the editor; the edited value comes back under
        // REQUEST_CODE_GET_CLASS_NAME.
        intent.putExtra("value", mTvClassDetailName.getText().toString().trim());
        intent.putExtra("extra_string_title", "班级名称");
        startActivityForResult(intent, REQUEST_CODE_GET_CLASS_NAME);
    }

    //拍照或者从图库选择图片返回后
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 1 prefers the intent's data URI and falls back to the pop-up's camera
                // URI. No intent, or an intent with no data, both end with mTakePictureUri; an
                // intent with a data URI uses that URI.
                case 1:
                    //从图库返回后如果没有数据
                    if (data == null || data.getData() == null) {
                        //使用拍照返回的地址
                        mAvatarUri = mBottomPicturePopWindow != null ? mBottomPicturePopWindow.mTakePictureUri : null;
                    }
                    // When data is non-null, this block overwrites whatever the block above set,
                    // then applies the camera fallback again if getData() was null.
                    if (data != null) {
                        //使用图库返回的地址
                        mAvatarUri = data.getData();
                        //如果图库也未获得图片，则使用拍照返回的地址
                        if (mAvatarUri == null && mBottomPicturePopWindow != null) {
                            mAvatarUri = mBottomPicturePopWindow.mTakePictureUri;
                        }
                    }
                    //调用网络接口
                    if (mAvatarUri != null) {
                        // Reached only when a URI was found; if the pop-up was never opened and
                        // the intent had no data, nothing is uploaded.
                        mPresenter.updateClassAvatar(mUid, mSignature, mClassId, mAvatarUri);
                    }
                    break;
                // Request 2 uses only the intent's data URI, with no camera fallback.
                case 2:
                    if (data != null) {
                        mAvatarUri = data.getData();
                        if (mAvatarUri != null) {
                            //调用网络接口
                            mPresenter.updateClassAvatar(mUid, mSignature, mClassId, mAvatarUri);
                        }
                    }
                    break;
                case REQUEST_CODE_GET_CLASS_NAME:
                    if (data != null) {
                        // The new name is sent as a one-entry map under "className"; the views
                        // change only when reSetClassInfo receives a map with that key.
                        String className = data.getStringExtra("result");
                        HashMap<String, String> map = new HashMap<>();
                        map.put("className", className);
                        LogUtils.e("className--------------------------------" + className);
                        mPresenter.updateToClass(mUid, mSignature, mClassId, map);
                    }
                    break;
            }
        }

    }

    // 解散班级
    private void dissolveClass() {
        // The dialog's OK slot is labelled 取消 and only dismisses; its cancel slot is labelled 确定
        // and performs the deletion.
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
                String edit = dialog.getEdit();
                // Empty input shows one toast. Input shorter than PASSWORD_MIN_LENGTH, such as
                // "12345", shows another toast and returns. Only six or more characters reach
                // deleteClass.
                if (!TextUtils.isEmpty(edit)) {
                    if (edit.length() < PASSWORD_MIN_LENGTH) {

                        Toast.makeText(mContext, "密码不得小于6位", Toast.LENGTH_SHORT).show();

                        return;
                    }

                    //调用接口,解散班级
                    mPresenter.deleteClass(mUid, mSignature, mClassId, edit);
                } else {

                    Toast.makeText(mContext, "密码不得为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    // 管理学生,进入学生管理界面
    private void manageStudent() {
        Intent intent = new Intent(mContext, StudentManageLevelActivity.class);
        // The id is sent under both "id" and "extra_class_id", with an action that names this
        // screen as the caller.
        intent.putExtra("id", mClassId);
        LogUtils.e(TAG, "mClassId= " + mClassId);
        intent.putExtra("extra_class_id", mClassId);
        intent.putExtra("type", type);
        intent.setAction("action_from_class_info_update_activity");

        startActivity(intent);
    }

    //是否允许加入班级，是否展示
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes made before initData has matched the class are dropped by the isFirstInit
        // checks.
        switch (buttonView.getId()) {
            case R.id.sb_allowadd: //是否允许加入班级
                if (!isFirstInit) {
                    UmengEventHelper.onClickEvent(this, "class_manage_addable");
                    EventCollectHelper.appendEvent("C56");
                    // Checked sends classIsopen=1 and unchecked sends classIsopen=0 through
                    // updateToClass.
                    int openState = isChecked ? OPEN : CLOSE;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("classIsopen", openState + "");
                    mPresenter.updateToClass(mUid, mSignature, mClassId, map);
                }
                break;
            case R.id.sb_state: //是否展示
                if(!isFirstInit) {
                    EventCollectHelper.appendEvent("C56");
                    Toast.makeText(mContext, "是否展示,等待接口", Toast.LENGTH_SHORT).show();
                    int openState = isChecked ? OPEN : CLOSE;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("class_display", openState + "");
                }
                break;
        }
    }

    public void reSetAvatar(String fileUrl) {
        LogUtils.e(TAG, "fileUrl = " + fileUrl);

    }

    public void showMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Applies each key present in the map. className updates the title, the name row and the
     * RongIM group cache. logoUrl reloads the avatar, refreshes that cache and posts
     * ClassHeadUpdateEvent. classIsopen and class_display set their switches, on only for "1".
     */
    public void reSetClassInfo(HashMap<String, String> map) {

        if (map != null) {
            if (map.get("className") != null) {
                mClassName = map.get("className");
                toolbar.setTitle(mClassName);
                mTvClassDetailName.setText(mClassName);


                // The RongIM group entry is keyed by the class's group id and carries the current
                // logo URL, or no image if url is still null.
                if (classModel != null) {
                    RongIM.getInstance().refreshGroupInfoCache(new Group(classModel.getClassRyId(), mClassName, url == null ? null : Uri.parse(url)));
                }
            }
            if (map.get("logoUrl") != null) {
                 url = map.get("logoUrl");
                Glide.with(mContext)
                        .load(url)
                        .error(R.drawable.head_place_holder)
                        .centerCrop()
                        .crossFade()
                        .into(mCivClassDetailAvatar);
                RongIM.getInstance().refreshGroupInfoCache(new Group(classModel.getClassRyId(), mClassName, Uri.parse(url)));

                ClassHeadUpdateEvent classHeadUpdateEvent = new ClassHeadUpdateEvent();
                classHeadUpdateEvent.setUrl(url);
                EventBus.getDefault().post(classHeadUpdateEvent);
            }
            if (map.get("classIsopen") != null) {
                // Any value other than "1", such as "0", turns the switch off.
                mSbAllowadd.setChecked(map.get("classIsopen").equals("1"));
            }
            if (map.get("class_display") != null) {
                mSbState.setChecked(map.get("class_display").equals("1"));
            }
        }
       // Posted even when map is null, so subscribers refresh after every call.
       EventBus.getDefault().post(new HomeWorkRefreshEvent());
    }

    /**
     * Posts a refresh event and then closes the screen.
     */
    public void goAnalyseFragment(){
        EventBus.getDefault().post(new HomeWorkRefreshEvent());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base activity's teardown runs.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
