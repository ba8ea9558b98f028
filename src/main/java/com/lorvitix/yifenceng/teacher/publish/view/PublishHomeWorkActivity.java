/*
 * Collects the settings for a new homework assignment and sends them through PublishPresenter:
 * name, suggested duration, start and end times, target classes and levels, whether it is public,
 * and an optional text or recorded-voice remark. Intent extras supply the question ids, the draft
 * id and the question counts, and initContent derives the default duration from those counts.
 * Pressing publish validates the form and asks for confirmation. It then either publishes directly
 * or first uploads the recording, whose uploadSuccess callback calls publish. The fields
 * remindType, voiceType, isHavaTape and remark are shared between the recording widgets,
 * resetTapeState and the confirm handler to decide which remark is sent.
 */
package com.lorvitix.yifenceng.teacher.publish.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.assign.tape.Record;
import com.lorvitix.yifenceng.assign.tape.manager.AudioRecordButton;
import com.lorvitix.yifenceng.assign.tape.manager.MediaManager;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.eventbusbean.FirstEvent;
import com.lorvitix.yifenceng.eventbusbean.HomeWorkRefreshEvent;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.utils.TimeUtils;
import com.lorvitix.yifenceng.main.MainActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.teacher.publish.IPublishContract;
import com.lorvitix.yifenceng.teacher.publish.adapter.PublishClassLevelAdapter;
import com.lorvitix.yifenceng.teacher.publish.model.LevelBean;
import com.lorvitix.yifenceng.teacher.publish.presenter.PublishPresenter;
import com.lorvitix.yifenceng.utils.BottomPopUtil;
import com.lorvitix.yifenceng.utils.DateUtils;
import com.lorvitix.yifenceng.utils.ForTextUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.classutils.teacher.ClassUtil;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.utils.permission.PermissionCallback;
import com.lorvitix.yifenceng.utils.permission.PermissionConfig;
import com.lorvitix.yifenceng.utils.permission.PermissionHelper;
import com.lorvitix.yifenceng.view.CustomDialog;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.pickview.MyTimePickerView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the presenter's view and also as the listener for RecordAudioPermissionDetect, whose
 * probe result arrives in isPermit.
 */
public class PublishHomeWorkActivity extends IViewActivity<PublishPresenter> implements
        IPublishContract.View, RecordAudioPermissionDetect.OnPermitRecordListener {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.iv_remind)
    ImageView ivRemind;
    @BindView(R.id.iv_arrow6)
    ImageView ivArrow6;
    @BindView(R.id.tv_teacher_remind)
    EditText tvTeacherRemind;
    @BindView(R.id.bt_tape)
    AudioRecordButton btTape;
    @BindView(R.id.iv_animotion)
    ImageView ivAnimotion;
    @BindView(R.id.tv_tape_length)
    TextView tvTapeLength;
    @BindView(R.id.ll_show_voice)
    LinearLayout llShowVoice;
    @BindView(R.id.tv_teacher_remind_no)
    TextView tvTeacherRemindNo;
    @BindView(R.id.chb_allow)
    CheckBox chbAllow;
    @BindView(R.id.ll_cb)
    LinearLayout llCb;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_suggest_time)
    RelativeLayout llSuggestTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    RelativeLayout llStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    RelativeLayout llEndTime;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.ll_target)
    RelativeLayout llTarget;
    @BindView(R.id.tv_suggest_time)
    TextView tvSuggestTime;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_arrow_end_time)
    ImageView ivArrowEndTime;
    @BindView(R.id.iv_arrow_start_time)
    ImageView ivArrowStartTime;
    @BindView(R.id.iv_arrow_suggest_time)
    ImageView ivArrowSuggestTime;
    @BindView(R.id.iv_arrow_target)
    ImageView ivArrowTarget;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_teacher_remind)
    RelativeLayout llTeacherRemind;

    private Context mContext;
    private MyTimePickerView pvSuggestionTime;
    private MyTimePickerView pvStartTime;
    private MyTimePickerView pvEndTime;
    /**
     * Result of the RecordAudioPermissionDetect probe, stored by isPermit; it is only consulted on
     * Xiaomi devices below API 23 when the permission helper reports success.
     */
    private boolean micFlag;

    @Override
    public int getLayoutId() {
        // The soft keyboard is kept hidden on entry, even though focusKeywordView later gives
        // focus to the name field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Intent data and the default start and end strings are filled in here, so they are set by
        // the time the layout id is returned; initView reads endTime and initContent reads the
        // counts.
        initExtraDada();
        return R.layout.activity_publish_homework;
    }

    @Override
    protected void onResume() {
        super.onResume();
        dismissFloatBall();

        // A new detector is created on every resume, so the microphone is probed again each time
        // the screen returns to the foreground.
        mRecordAudioPermissionDetect = new RecordAudioPermissionDetect(this, this);
        mRecordAudioPermissionDetect.startCheckRecordPermission();

    }

    @Override
    public void initView() {
        this.mContext = this;
        initRecord();
        // Builds the pickers; initContent later presets pvSuggestionTime and relies on it
        // existing.
        initTimePicker();
        // endTime was set in initExtraDada to the same minute on the following day.
        tvEndTime.setText(endTime);
        // initPop must run before initClasses, because getStudentGroup attaches its adapter to
        // rvChangeClass, which initPop creates; otherwise the exception is caught in initClasses
        // and the failure toast is shown.
        initPop();
        initClasses();
        focusKeywordView(etName);
    }

    private void initClasses() {
        // Any exception while building the class list is reported with a toast instead of ending
        // the activity.
        try {
            getStudentGroup();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(this,"获取班级班级信息失败");
        }
    }


    @Override
    public void initTitle() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Replaces the default 30-minute suggestion with one derived from the question counts, and
     * presets the picker to match.
     */
    @Override
    protected void initContent() {
        //默认建议时间是通过计算得出的
        int times = subjectiveCount * 6 + choiceCount * 3 + moreChoiceCount * 3;
        // Each subjectiveCount question counts 6 minutes and each choiceCount or moreChoiceCount
        // question counts 3. For example, 2, 4 and 2 give 12 + 12 + 6 = 30, so the value is "30".
        // With all counts at zero it becomes "0", which the publish check rejects until a duration
        // is picked.
        suggestTime = "" + times;
        tvSuggestTime.setText(suggestTime + "分钟");

        // The minute total is split into hours and minutes to preset the picker; 75 becomes hour 1
        // and minute 15, formatted as "01:15".
        int min = times % 60;
        int hour = times / 60;
        String time = String.format("%1$02d:%2$02d", hour, min);
        pvSuggestionTime.setTime(DateUtils.stringToDate(time, "HH:mm"));
    }

    @Override
    protected PublishPresenter onLoadPresenter() {
        return new PublishPresenter();
    }

    /**
     * Question id string taken from the intent and passed unchanged to the presenter.
     */
    private String questionIds;
    private String startTime;
    private String endTime;
    /**
     * Suggested duration in minutes, kept as text. The "30" default matches the 00:30 preset of
     * pvSuggestionTime and is replaced in initContent.
     */
    private String suggestTime = "30";
    /**
     * Assigned each time the target popup is shown and null before that, which the tv_cancel
     * handler checks.
     */
    PopupWindow mPop;
    private BottomPopUtil bottomPopUtil;
    private View popView;
    private RecyclerView rvChangeClass;
    private TextView tvCancel;
    /**
     * When non-empty, publishSuccess deletes this draft before leaving the screen.
     */
    private String draftId;
    private int choiceCount;
    private int moreChoiceCount;
    private int subjectiveCount;


    /**
     * Reads the intent extras and sets up the default publishing window.
     */
    @Override
    public void initExtraDada() {
        questionIds = getIntent().getStringExtra("questions");
        draftId = getIntent().getStringExtra("draftId");

        // Missing counts default to 0 and feed the suggested-time formula in initContent.
        subjectiveCount = getIntent().getIntExtra("subjectiveCount",0);
        choiceCount = getIntent().getIntExtra("choiceCount",0);
        moreChoiceCount = getIntent().getIntExtra("moreChoiceCount",0);
        Calendar calendar = Calendar.getInstance();
        // startTime and endTime are kept as "yyyy-MM-dd HH:mm" strings, the same pattern publish
        // uses with TimeUtils.getTimeStamp. The default window runs from the current minute to the
        // same minute the next day.
        startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
        calendar.add(Calendar.DATE, 1);//把日期往后增加一天.整数往后推,负数往前移动
        endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
    }

    /**
     * Set once a recording finishes or an upload succeeds, and cleared by the ivArrow6 discard
     * button. Together with remindType it selects the voice remark.
     */
    boolean isHavaTape;
    private String tapeUrl;
    /**
     * Latest finished recording; null until the first recording completes.
     */
    Record mRecord;

    @Override
    public void uploadTape() {
        Map<String, String> map = new HashMap<>();
        // The duration is sent as whole seconds with a floor of 1, so a zero or negative length is
        // reported as "1".
        final String duration = mRecord.getSecond() <= 0 ? "1" : mRecord.getSecond() + "";
        LogUtils.e("duration-----------------" + duration);
        map.put("duration", duration);
        map.put("folder", "Android");
        // The upload is asynchronous. The presenter answers through uploadSuccess, which calls
        // publish, or through uploadFail, which reports a publish failure.
        mPresenter.uploadRecord(map, mRecord.getPath());
    }

    @Override
    public void publish() {
        // The progress dialog stays up until publishSuccess, disPlayThisHomework or publishFail
        // dismisses it.
        showDialog(this, "");
        // Both strings are parsed with the same pattern they were stored in, and the timestamps
        // are sent to the server as decimal text.
        long timeStamp1 = TimeUtils.getTimeStamp(startTime, "yyyy-MM-dd HH:mm");
        long timeStamp2 = TimeUtils.getTimeStamp(endTime, "yyyy-MM-dd HH:mm");

        String tapeTime = "1";
        String remarkContent = "";
        // The confirm handler sets remark before this runs: 0 sends no remark, 1 sends the typed
        // text, and 2 sends the uploaded tape's url, fileId and length. For 0 and 1, fileId and
        // tapeTime are blanked so values from an earlier upload are not sent.
        switch (remark) {
            case 0:
                LogUtils.e("无备注");
                remark = 0;
                remarkContent = "";
                fileId = "";
                tapeTime = "";
                break;
            case 1:
                remark = 1;
                remarkContent = remarkType;
                fileId = "";
                tapeTime = "";
                break;
            case 2:
                // For a voice remark, fileId is left as uploadSuccess stored it.
                tapeTime = mRecord.getSecond() <= 0 ? "1" : mRecord.getSecond() + "";
                remark = 2;
                remarkContent = tapeUrl;
                break;
        }

        // The checkbox maps to "1" or "0", and the same value is attached to the Umeng "publish"
        // event.
        final String is_public = chbAllow.isChecked() ? "1" : "0";

        //友盟统计
        HashMap<String,String> event = new HashMap<>();
        event.put("is_public",is_public);
        UmengEventHelper.onClickEvent(this, "publish",event);

        // The arguments are positional, so this order must match the parameter list of
        // PublishPresenter.publish.
        mPresenter.publish("1", is_public, classLevelID, etName.getText().toString(),
                questionIds, suggestTime, timeStamp1 + "", timeStamp2 + "",
                remark + "", remarkContent, fileId
                , tapeTime,choiceCount+"",moreChoiceCount+"",subjectiveCount+"");
    }



    @Override
    public void publishSuccess(String msg) {
        // Held to-publish selections are cleared, and a HomeWorkRefreshEvent is posted so
        // subscribers can reload their homework lists.
        ToPublishInfo.clearAll();
        EventBus.getDefault().post(new HomeWorkRefreshEvent());
        // If the homework came from a draft, leaving the screen is handed to disPlayThisHomework,
        // which also dismisses the dialog.
        if (!TextUtils.isEmpty(draftId)) {
            disPlayThisHomework();
        } else {
            disMissDialog();
            ToastUtil.show(YiMathApplication.getContext(), "发布成功");
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Deletes the draft that was just published. Both callbacks dismiss the dialog, open
     * MainActivity and finish, so a failed deletion still ends the flow. Neither callback shows
     * the success toast that the non-draft path shows.
     */
    public void disPlayThisHomework() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(PublishHomeWorkActivity.this, HomeService.class).deleteDraft(draftId);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(PublishHomeWorkActivity.this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
                startActivity(new Intent(PublishHomeWorkActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onSuccess(Response response, String data) {
                disMissDialog();
                startActivity(new Intent(PublishHomeWorkActivity.this, MainActivity.class));
                finish();
                String json = data;
                try {
                    JSONObject jo = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void publishFail(String msg) {
        disMissDialog();
        ToastUtil.show(YiMathApplication.getContext(), "发布失败");
    }

    private String fileId;
    private int remark;
    private String remarkType;

    @Override
    public void uploadSuccess(String url, String fileId) {
        // tapeUrl and fileId must be stored before publish runs, because its remark-2 branch sends
        // tapeUrl as the remark content and also sends fileId.
        this.tapeUrl = url;
        this.fileId = fileId;
        this.isHavaTape = true;
        publish();
    }

    @Override
    public void uploadFail(String msg) {
        // An upload failure is shown as a publish failure, which also dismisses the progress
        // dialog.
        publishFail(msg);
    }

    @Override
    public void showSuccess(BaseBean<QuestionInfo> data) {

    }

    @Override
    public void showFail(String msg) {

    }

    @Override
    public void getData() {

    }

    @Override
    public void deleteSuccess(String msg) {
        finish();
    }

    @Override
    public void deleteFail(String msg) {
        ToastUtil.show(this, "删除失败");
    }

    @Override
    public void delete() {

    }

    @Override
    public void initRecord() {
        // Discards the recording. With remindType, voiceType and isHavaTape cleared,
        // resetTapeState shows the record button again and sets remindType back to true, so the
        // voice panel stays on screen.
        ivArrow6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remindType = false;
                isHavaTape = false;
                voiceType = false;
                resetTapeState();
            }
        });
        // Switching between the text and voice remark goes through the permission check, so
        // resetTapeState only runs if the microphone permission is granted.
        ivRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermission();
            }
        });
        // Tapping the recording bubble toggles playback. The playing flag on mRecord, not the
        // media player, decides whether a tap stops or starts.
        llShowVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivAnimotion.setImageResource(R.drawable.show_voice_animation);
                final AnimationDrawable animationDrawable = (AnimationDrawable) ivAnimotion.getDrawable();
                animationDrawable.start();
                if (mRecord.isPlaying()) {
                    mRecord.setPlaying(false);
                    MediaManager.release();
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                } else {
                    mRecord.setPlaying(true);
                    animationDrawable.start();
                    MediaManager.release();
                    // The completion listener returns the animation to its first frame and clears
                    // the playing flag, so the next tap starts playback again.
                    MediaManager.playSound(mRecord.getPath(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            animationDrawable.selectDrawable(0);
                            animationDrawable.stop();
                            mRecord.setPlaying(false);
                        }
                    });
                }
            }
        });

        // Recording stays disabled until the success callback in checkPermission enables it.
        btTape.setHasRecordPromission(false);
        tvTeacherRemind.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for soft keyboard action buttons
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Returning true consumes a key-event Enter, while soft-keyboard actions fall
                    // through to the default handling.
                    return true;
                }
                return false;
            }
        });

        tvTeacherRemind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only warns at 120 characters or more; the listener does not trim the text.
                if (null != s && s.length() >= 120) {
                    NToast.longToast(getApplicationContext(), "最多输入120字");
                }
            }
        });
    }

    /**
     * Requests the microphone permission through PermissionHelper. On success it enables
     * recording, toggles the remark panel via resetTapeState and installs the listener that turns
     * a finished recording into mRecord. On failure recording is disabled and the panel is not
     * toggled.
     */
    final void checkPermission() {
        PermissionHelper.getInstance()
                .checkPermission(this, new PermissionCallback() {
                            @Override
                            public void onGuaranteeItem(String permission, int position) {

                            }

                            @Override
                            public void onDenyItem(String permission, int position) {

                            }

                            @Override
                            public void onSuccess() {
                                // On Xiaomi devices below API 23, the helper's success alone does
                                // not enable recording; the micFlag probe result decides instead.
                                if (DeviceInfoUtil.isXiaoMi() && Build.VERSION.SDK_INT < 23) {
                                    btTape.setHasRecordPromission(micFlag);
                                } else {
                                    btTape.setHasRecordPromission(true);
                                }
                                resetTapeState();
                                btTape.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                                    @Override
                                    public void onFinished(float seconds, String filePath) {
                                        Record recordModel = new Record();
                                        // Seconds are truncated to an int and raised to at least
                                        // 1, so 0.6 s is stored as 1 and 4.9 s as 4.
                                        recordModel.setSecond((int) seconds <= 0 ? 1 : (int) seconds);
                                        recordModel.setPath(filePath);
                                        PublishHomeWorkActivity.this.mRecord = recordModel;
                                        // Setting voiceType to true and remindType to false makes
                                        // resetTapeState show the playback bubble and leave
                                        // remindType true, which the confirm handler reads as a
                                        // voice remark to upload.
                                        voiceType = true;
                                        remindType = false;
                                        resetTapeState();
                                        tvTapeLength.setText(mRecord.getSecond() <= 0 ? "1秒语音 点击收听" : mRecord.getSecond() + "秒语音 点击收听");
                                        isHavaTape = true;
                                    }
                                });
                            }

                            @Override
                            public void onFail() {
                                btTape.setHasRecordPromission(false);
                            }
                        },
                        PermissionConfig.MICRO_PHONE);
    }

    PublishClassLevelAdapter mAdapter;

    @Override
    public void getStudentGroup() {
        // The adapter wraps the class list from ClassUtil. Selections are made on those objects
        // and read back by the tv_cancel handler through getClassLevelId and getClassLevelName.
        mAdapter = new PublishClassLevelAdapter(this, ClassUtil.getInstance().getClassBeanList());
        rvChangeClass.setAdapter(mAdapter);
        rvChangeClass.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each level button flips the checked state of that class's levels tagged "A", "B"
                // or "C" respectively, redraws the list, then calls check with the class.
                switch (view.getId()) {
                    case R.id.btn_base:
                        for (LevelBean i : mAdapter.getItem(position).getLevel()) {
                            if (i.getLevel().equals("A")) {
                                i.setChecked(!i.isChecked());
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        mAdapter.check(mAdapter.getItem(position));
                        break;
                    case R.id.btn_mid:
                        for (LevelBean i : mAdapter.getItem(position).getLevel()) {
                            if (i.getLevel().equals("B")) {
                                i.setChecked(!i.isChecked());
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        mAdapter.check(mAdapter.getItem(position));
                        break;
                    case R.id.btn_high:
                        for (LevelBean i : mAdapter.getItem(position).getLevel()) {
                            if (i.getLevel().equals("C")) {
                                i.setChecked(!i.isChecked());
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        mAdapter.check(mAdapter.getItem(position));
                        break;
                    case R.id.btn_all:
                        // The all button only acts on classes that have at least one level, and
                        // ignores a null or empty level list. Otherwise it flips the class's own
                        // checked flag and calls resetLevel with the class.
                        if (mAdapter.getItem(position).getLevel() != null && mAdapter.getItem(position).getLevel().size() != 0) {
                            mAdapter.getItem(position).setChecked(!mAdapter.getItem(position).isChecked());
                            mAdapter.resetLevel(mAdapter.getItem(position));
                        }
                        break;
                }
            }
        });
    }


    /**
     * The class and level view is inflated once and reused each time ll_target opens it through
     * BottomPopUtil.
     */
    private void initPop() {
        bottomPopUtil = new BottomPopUtil();
        popView = View.inflate(this, R.layout.layout_select_level, null);
        rvChangeClass = (RecyclerView) popView.findViewById(R.id.rv_change_class);
        tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler is the only place in the activity that assigns classLevelID. It
                // copies the adapter's selected ids there and the selected names into tvTarget
                // before the popup closes.
                if (null != mPop) {
                    if (null != mAdapter) {
                        classLevelID = mAdapter.getClassLevelId();
                        tvTarget.setText(mAdapter.getClassLevelName());
                        LogUtils.e("classLevelID-----------" + classLevelID);
                    }
                    mPop.dismiss();
                }
            }
        });
    }

    /**
     * Empty until a selection is committed through tv_cancel, and the publish check requires it.
     */
    String classLevelID;

    @OnClick({R.id.btn_publish, R.id.ll_suggest_time, R.id.ll_start_time, R.id.ll_end_time, R.id.ll_target, R.id.ll_cb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_publish:
                // The checks run in order and stop at the first failure: the name, a nonzero
                // suggested time, a target, then emoji in the name.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    NToast.shortToast(this, "请输入作业名称");
                    return;
                }
                if (TextUtils.isEmpty(suggestTime) || suggestTime.equals("0")) {
                    NToast.shortToast(this, "请选择建议用时");
                    return;
                }
                if (TextUtils.isEmpty(classLevelID)) {
                    NToast.shortToast(this, "请选择本次作业发布对象");
                    return;
                }
                // 校验作业名称，是否含有emoji 表情
                if (ForTextUtil.containsEmoji(etName.getText().toString())) {
                    NToast.shortToast(mContext, "作业名称暂不支持特殊符号");
                    return;
                }
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                // This local shadows the startTime field and only feeds the confirmation text,
                // while publish sends the field. An empty label or "立即发布" is shown as the current
                // minute.
                String startTime;
                if (TextUtils.isEmpty(tvStartTime.getText().toString().trim()) ||
                        tvStartTime.getText().toString().equals("立即发布")) {
                    Calendar calendar = Calendar.getInstance();
                    startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
                } else {
                    startTime = tvStartTime.getText().toString();
                }
                builder.setMessage("习题将于" + startTime + "发布给" + tvTarget.getText().toString());
                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setPositiveButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                // The text is read even when a voice remark is chosen, but publish
                                // only sends it for remark 1.
                                remarkType = tvTeacherRemind.getText().toString();
                                final boolean isRemind = TextUtils.isEmpty(tvTeacherRemind.getText().toString());
                                remarkType = remarkType + "";
                                // remindType is true while the voice panel is showing, so a voice
                                // remark needs that panel and a recording. Otherwise non-empty
                                // text gives remark 1, and every other case publishes with no
                                // remark.
                                if (remindType && isHavaTape) {
                                    remark = 2;
                                    uploadTape();
                                } else if (!remindType && !isRemind) {
                                    remark = 1;
                                    publish();
                                } else {
                                    remark = 0;
                                    publish();
                                }
                            }
                        });
                builder.create().show();
                break;
            case R.id.ll_suggest_time:
                pvSuggestionTime.show();
                break;
            case R.id.ll_start_time:
                pvStartTime.show();
                break;
            case R.id.ll_end_time:
                pvEndTime.show();
                break;
            case R.id.ll_target:
                // mPop is reassigned on every opening, so tv_cancel dismisses the current window.
                mPop = bottomPopUtil.showPop(view, popView, this);
                break;
            case R.id.ll_cb:
                // Tapping anywhere in the ll_cb row toggles the checkbox.
                chbAllow.setChecked(!chbAllow.isChecked());
                break;
        }
    }

    @Override
    public void initTimePicker() {

        // HOURS_MINS picks the duration as a time of day, and onTimeSelect converts it to minutes.
        pvSuggestionTime = new MyTimePickerView(this, TimePickerView.Type.HOURS_MINS);
        pvSuggestionTime.setRange(2017, 2030);
        pvSuggestionTime.setTime(DateUtils.stringToDate("00:30", "HH:mm"));
        pvSuggestionTime.setTitle("建议用时");
        pvSuggestionTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // For example, 01:15 becomes "75", and 00:00 gives "0", which the publish check
                // rejects.
                suggestTime = "" + (date.getHours() * 60 + date.getMinutes());
                tvSuggestTime.setText(suggestTime + "分钟");
            }
        });


        pvStartTime = new MyTimePickerView(this, TimePickerView.Type.ALL);
        pvStartTime.setRange(2017, 2030);
        pvStartTime.setTitle("发布时间");
        pvStartTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The pick is first compared with the current minute. Results 0 and 1 label the
                // start "立即发布", and 1 also replaces the pick with nowDate; -1 keeps the picked
                // time as a scheduled start.
                String time = DateUtils.DateToString(date, "yyyy-MM-dd HH:mm");
                String nowDate = DateUtils.calendarToString(Calendar.getInstance(), "yyyy-MM-dd HH:mm");
                int result = DateUtils.compare_date(time, nowDate);
                if (result == 0) {
                    tvStartTime.setText("立即发布");
                    startTime = time;
                } else if (result == 1) {
                    tvStartTime.setText("立即发布");
                    startTime = nowDate;
                } else if (result == -1) {
                    tvStartTime.setText(time);
                    startTime = time;
                }
                // The end time is then kept only when comparing it with the new start gives 1. For
                // 0 or -1 it is recomputed from startTime with getSpecifiedDayAfter.
                result = DateUtils.compare_date(startTime, endTime);
                if (result == 0) {
                    endTime = DateUtils.getSpecifiedDayAfter(startTime);
                } else if (result == 1) {
                    // 结束时间大于开始时间
                } else if (result == -1) {
                    endTime = DateUtils.getSpecifiedDayAfter(startTime);
                    //结束时间小于开始时间
                }
                // The end label is refreshed in every case, because endTime may have changed.
                tvEndTime.setText(endTime);
            }
        });


        pvEndTime = new MyTimePickerView(this, TimePickerView.Type.ALL);
        pvEndTime.setTitle("截止时间");
        pvEndTime.setRange(2017, 2030);
        pvEndTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The first comparison, against now, recomputes the end from startTime for results
                // 0 and 1 and otherwise takes the pick.
                String time = DateUtils.DateToString(date, "yyyy-MM-dd HH:mm");
                String nowDate = DateUtils.calendarToString(Calendar.getInstance(), "yyyy-MM-dd HH:mm");
                int result = DateUtils.compare_date(time, nowDate);
                if (result == 0) {
                    endTime = DateUtils.getSpecifiedDayAfter(startTime);
                } else if (result == 1) {
                    endTime = DateUtils.getSpecifiedDayAfter(startTime);
                } else if (result == -1) {
                    endTime = time;
                }
                // The second comparison, start against the pick, assigns endTime in each of its
                // three branches. For results of -1, 0 or 1 it therefore decides the final value:
                // the pick is kept only for 1, and otherwise the end is recomputed from startTime.
                result = DateUtils.compare_date(startTime, time);
                if (result == 0) {
                    endTime = DateUtils.getSpecifiedDayAfter(startTime);
                } else if (result == 1) {
                    endTime = time;
                } else if (result == -1) {
                    endTime = DateUtils.getSpecifiedDayAfter(startTime);
                }
                tvEndTime.setText(endTime);
            }
        });
    }

    /**
     * EventBus 2 delivers this event type to methods named onEventMainThread on the main thread,
     * and the message becomes the homework name.
     */
    public void onEventMainThread(FirstEvent event) {
        etName.setText(event.getMsg());
    }


    @Override
    protected void onDestroy() {
        // Releasing MediaManager stops any remark playback, so it does not continue after the
        // screen is destroyed.
        MediaManager.release();
        super.onDestroy();
    }

    /**
     * Flipped at the end of every resetTapeState call. After a call it is true while the voice
     * panel shows and false while the text box shows.
     */
    boolean remindType;

    /**
     * True once a recording exists, so the voice panel shows the playback bubble instead of the
     * record button.
     */
    boolean voiceType;

    /**
     * Draws the remark area from remindType and voiceType, then flips remindType. With remindType
     * true it shows the text box and hides the voice controls. With it false it shows the voice
     * panel, holding either the playback bubble or the record button depending on voiceType.
     * Callers that need the voice panel, such as onFinished and the discard button, set remindType
     * to false first.
     */
    final void resetTapeState() {
        try{
            if (this.remindType ) {
                ivRemind.setImageResource(R.drawable.voice);
                tvTeacherRemind.setVisibility(View.VISIBLE);
                llShowVoice.setVisibility(View.GONE);
                btTape.setVisibility(View.GONE);
                ivArrow6.setVisibility(View.GONE);
                remindType = remindType ? false : true;
            } else {
                ivRemind.setImageResource(R.drawable.word_input);
                tvTeacherRemind.setVisibility(View.GONE);
                ivArrow6.setVisibility(View.VISIBLE);
                if (voiceType) {
                    llShowVoice.setVisibility(View.VISIBLE);
                    btTape.setVisibility(View.GONE);
                } else {
                    llShowVoice.setVisibility(View.GONE);
                    btTape.setVisibility(View.VISIBLE);
                }
                remindType = remindType ? false : true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Recreated in each onResume; its result arrives in isPermit.
     */
    private RecordAudioPermissionDetect mRecordAudioPermissionDetect;

    @Override
    public void isPermit(boolean flag) {
        // Stored for the Xiaomi branch in checkPermission, and a denied probe opens the
        // missing-permission help dialog.
        micFlag = flag;
        LogUtils.e("micflag--------------" + flag);
        if (!flag) {
            mRecordAudioPermissionDetect.showMissingPermissionDialog(this, R.string.permission_string_help_text);
        }
    }

    /**
     * Only moves focus to the given field, and any exception from requesting focus is logged
     * instead of thrown.
     */
    public void focusKeywordView(EditText edt) {
        if (edt != null) {
            try {
                edt.requestFocus();
            } catch (Exception ex) {
                LogUtils.e(ex);
            }
        }
    }
}
