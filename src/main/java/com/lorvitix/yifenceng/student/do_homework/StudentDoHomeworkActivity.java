/*
 * Runs one homework or self-test session for a student. initData reads the assignment from the
 * launching intent. A DoHomeworkPresenter, built with this activity as its view, drives the screen
 * through the DoHomeworkContract.View methods: setQuestionCount, updateOneQuestion,
 * setChronometer, submit and toNextActivity. Choice answers and uploaded photo addresses go back
 * to the presenter through setAnswer; a photo goes from onActivityResult to an ImageMaster upload,
 * and the result arrives as an EventBusMessage. A teacher remark alert holds the chronometer until
 * it closes. Leaving the screen goes through a confirm dialog that reports elapsed seconds to the
 * presenter.
 */
package com.lorvitix.yifenceng.student.do_homework;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.tape.Record;
import com.lorvitix.yifenceng.assign.tape.manager.MediaManager;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.dialog.alertview.AlertView;
import com.lorvitix.yifenceng.dialog.alertview.OnDismissListener;
import com.lorvitix.yifenceng.dialog.alertview.OnItemClickListener;
import com.lorvitix.yifenceng.eventbusbean.EventBusMessage;
import com.lorvitix.yifenceng.eventbusbean.HomeWorkFinishedEvent;
import com.lorvitix.yifenceng.eventbusbean.StudentHomeworkChangedEvent;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ProgressCallback;
import com.lorvitix.yifenceng.student.do_homework.contract.DoHomeworkContract;
import com.lorvitix.yifenceng.student.do_homework.presenter.DoHomeworkPresenter;
import com.lorvitix.yifenceng.student.homepage.bean.QuestionListBean;
import com.lorvitix.yifenceng.student.homepage.testmyself.activity.TestResultsActivity;
import com.lorvitix.yifenceng.student.homeworkreport.HomeworkResultActivity;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.TimeCounter;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.oss.ImageMaster;
import com.lorvitix.yifenceng.utils.permission.PermissionCallback;
import com.lorvitix.yifenceng.utils.permission.PermissionConfig;
import com.lorvitix.yifenceng.utils.permission.PermissionHelper;
import com.lorvitix.yifenceng.view.BottomPicturePopWindow;
import com.lorvitix.yifenceng.view.CustomDialog;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceQuestionOptionParser;
import com.lorvitix.yifenceng.view.multiplechoicequestion.OptionItemBean;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class StudentDoHomeworkActivity extends BaseActivity implements DoHomeworkContract.View,
        OnItemClickListener, OnDismissListener {
    public List<QuestionListBean.DataBean.ListBean> newQuestionRecoderModels;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tl_questions)
    FrameLayout tlQuestions;
    @BindView(R.id.tv_done_count)
    TextView tvDoneCount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.bt_up_question)
    Button btUpQuestion;
    @BindView(R.id.bt_next_question)
    Button btNextQuestion;
    @BindView(R.id.iv_up_question)
    ImageView ivUpQuestion;
    @BindView(R.id.iv_down_question)
    ImageView ivDownQuestion;
    @BindView(R.id.timer)
    Chronometer chronometer;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_tier)
    ImageView ivTier;
    @BindView(R.id.mv_title)
    DraweeTextView mvTitle;
    @BindView(R.id.cprv_option)
    ChoiceOptionRecyclerView cprv_option;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.bt_take_photo)
    RelativeLayout btTakePhoto;
    @BindView(R.id.activity_student_do_test)
    LinearLayout activityStudentDoTest;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.ll_reminder_control)
    LinearLayout llReminderControl;
    @BindView(R.id.ll_reminder_content)
    LinearLayout llReminderContent;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_reminder)
    LinearLayout llReminder;
    @BindView(R.id.tv_recommit)
    TextView tvRecommit;
    /**
     * It is static, so every instance shares it and it keeps the last value read. A value of 1
     * takes the class homework path (classId and userId read, HomeworkResultActivity next); any
     * other value takes the self-test path with TestResultsActivity.
     */
    private static Integer homeworkType = 1;
    int homeworkId;
    int totalCount;
    Intent intent;
    String titleName;
    String useTime;
    String remark;
    private String classId;
    private Integer autonomyId;
    /**
     * Set in onActivityResult; it is both the preview source and, after path lookup, the upload
     * file.
     */
    private Uri mTakePictureUri;
    private BottomPicturePopWindow bottomPicturePopWindow;
    private String urlEnd = "";
    private Context mContext;
    private DoHomeworkPresenter mPresenter;
    private TimeCounter timeCounter;
    /**
     * Milliseconds that getTimer subtracts from the chronometer reading.
     */
    private long useAllTime;
    private String remarkType;
    private String userId;
    private AlertView mAlertView;
    /**
     * Voice remark length in seconds, as text. The dialog shows it, and uploadTape parses it with
     * Integer.valueOf, which throws on non-numeric text.
     */
    private String tapeDuaration;
    /**
     * Holds the downloaded voice file path, its length and a playing flag; the flag decides
     * whether a successful download plays or stops.
     */
    private Record mRecord;
    private ImageView iv_animotion;
    /**
     * Chronometer offset in milliseconds. It stays null until setChronometer or the remark alert's
     * dismissal sets it, and the dismiss handler tests that null to see whether setChronometer has
     * run.
     */
    private Long mTime;
    /**
     * True while a remark alert is pending, so setChronometer only positions the clock and leaves
     * starting it to the dismiss handler.
     */
    private boolean isHavaDialong = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        timeCounter = TimeCounter.getInstance();
        // initData runs before the presenter exists because the presenter's constructor takes the
        // homeworkId and homeworkType that initData reads, so nothing inside initData may use
        // mPresenter.
        initData();
        mPresenter = new DoHomeworkPresenter(this, this, homeworkId, homeworkType);

    }

    @Override
    protected void onDestroy() {
        // Releases any voice playback, then posts StudentHomeworkChangedEvent on every destroy,
        // whether or not anything was submitted.
        MediaManager.release();
        EventBus.getDefault().post(new StudentHomeworkChangedEvent());
        super.onDestroy();
    }

    @Override
    protected void initContent() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_do_test;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected String eventCollect() {
        return "45";
    }


    /**
     * Reads the intent extras, shows the remark alert when one exists and resets the chronometer
     * display. Each block has its own catch, so a bad extra only skips the rest of its block: a
     * missing QuestionId makes parseInt throw, which leaves homeworkId at 0 and homeworkType,
     * classId and userId unread.
     */
    private void initData() {
        mRecord = new Record();
        // The toolbar back button goes through ExitClickListener, which ends in exit() and its
        // confirmation.
        toolbar.setLeftOnClickListener(new ExitClickListener(this));
        newQuestionRecoderModels = new ArrayList<>();
        intent = getIntent();
        try {
            titleName = intent.getStringExtra("TitleName");
            useTime = intent.getStringExtra("RecommendTime");
            homeworkId = Integer.parseInt(intent.getStringExtra("QuestionId"));
            homeworkType = intent.getIntExtra("HomeworkType", 1);
            if (homeworkType == 1) {
                classId = intent.getStringExtra("classId");
                userId = intent.getStringExtra("userId");
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }

        if (homeworkType == 1) {
            try {
                // A missing RemarkType extra makes this equals call throw; the catch logs it and
                // shows no alert, so isHavaDialong stays false and setChronometer starts timing at
                // once.
                if (!intent.getStringExtra("RemarkType").equals("0")) {//0是没有备注
                    // Set before the alert is built, so a setChronometer call that arrives while
                    // the alert is open only positions the clock.
                    isHavaDialong = true;
                    // Holds the message for a text remark and, for a voice remark, the address
                    // that uploadTape downloads.
                    remark = intent.getStringExtra("Remark");
                    remarkType = intent.getStringExtra("RemarkType");//语音 备注类型 默认值:0 ,1 文本 2 语音
                    if (intent.getStringExtra("RemarkType").equals("2")) {
                        tapeDuaration = intent.getStringExtra("Duration");
                    }
                    showRrmarkDialog(remarkType);
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        toolbar.setTitle(titleName);


        tvTotalCount.setText(totalCount + "");
        // The base is set to now, so the display reads 00:00; the clock does not run until setTime
        // starts it.
        chronometer.setBase(SystemClock.elapsedRealtime());


    }

    /**
     * Redraws the screen for the question at a zero-based position, so position 0 is labelled "1"
     * and "1.". It restores saved choices, sets the choice listener again and, for type 3
     * questions, restores the photo answer views.
     */
    @Override
    public void updateOneQuestion(QuestionListBean.DataBean.ListBean questionDetailObj, int position) {
        // Clears the previous question's photo state first; only the type 3 branch below turns
        // those views back on.
        initQuestionView();

        //设置序号
        tvDoneCount.setText((position + 1) + "");
        //titleNumber
        tvNumber.setText((position + 1) + ".");
        //设置题型
        tvType.setText(questionDetailObj.getQuestionType());
        //设置level
        switch (questionDetailObj.getLevelStr()) {
            // Levels 1 and 2 have their own badges; every other value, including 0, falls to the
            // default badge.
            case 1:
                ivTier.setImageDrawable(getResources().getDrawable(R.drawable.jichu_rec));
                break;
            case 2:
                ivTier.setImageDrawable(getResources().getDrawable(R.drawable.zhongjie_rec));
                break;
            default:
                ivTier.setImageDrawable(getResources().getDrawable(R.drawable.tigao_rec));
                break;
        }
        //设置title
        String questonInfo = questionDetailObj.getTitle();
        mvTitle.setText(GraphTextUtil.buildText(questonInfo));


        //设置 options 和 描述
        String answer = questionDetailObj.getOptions();
        // A saved answer string is matched against each parsed item by substring, so a saved "AC"
        // checks the items whose values are "A" and "C".
        List<OptionItemBean> data = ChoiceQuestionOptionParser.parserOption(answer);
        LogUtils.e("作答哈 ", questionDetailObj.getOption());
        // Skipped when nothing was saved or parsing returned null, so the items stay as parsed.
        if (!TextUtils.isEmpty(questionDetailObj.getOption()) && data != null) {
            for (OptionItemBean datum : data) {
                LogUtils.e("单项哈 ", datum.getOptionValue());
                if (questionDetailObj.getOption().contains(datum.getOptionValue())) {
                    datum.setChecked(true);
                }
            }
        }

        cprv_option.setOption(data, questionDetailObj.getType());


        //用来获取学生作答
        cprv_option.setOnMakeChoiceListener(new ChoiceOptionRecyclerView.OnMakeChoiceListener() {
            @Override
            public void optionChanged() {
                String myAnswer = cprv_option.getMyStringAnswer();
                mPresenter.setAnswer(myAnswer, null);
            }

        });


        //拍照试题：展示照片

        if (questionDetailObj.getType() == 3) {
            if (!TextUtils.isEmpty(questionDetailObj.getLocalUrl())) {
                //本地存在作答
                afterAnswered();
                Glide.with(mContext).load(questionDetailObj.getLocalUrl())
                        .override(UIUtils.dip2px(200f), UIUtils.dip2px(200f))
                        .fitCenter().into(ivPhoto);
            } else if (!TextUtils.isEmpty(questionDetailObj.getAnswerUrl())) {
                //别处作答
                afterAnswered();
                Glide.with(mContext).load(questionDetailObj.getAnswerUrl() + urlEnd)
                        .override(UIUtils.dip2px(200f), UIUtils.dip2px(200f))
                        .fitCenter().into(ivPhoto);
            } else {
                beforeAnswered();
            }


        }
    }

    private void initQuestionView() {
        //拍照试题
        resetTakePhotoView();


    }

    /**
     * Hides every photo-answer view, clears the preview image and collapses the reminder panel
     * into the unselected state that controlReminder checks.
     */
    private void resetTakePhotoView() {
        tvMyAnswer.setVisibility(View.GONE);
        btTakePhoto.setVisibility(View.GONE);
        tvRecommit.setText("拍照上传答案");
        llReminder.setVisibility(View.GONE);
        ivPhoto.setVisibility(View.GONE);
        ivPhoto.setImageDrawable(null);
        llReminderContent.setVisibility(View.GONE);
        ivArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
        llReminderControl.setSelected(false);
    }


    @Override
    public void setQuestionCount(int size) {
        tvTotalCount.setText(size + "");
        if (size == 0) {
            NToast.shortToast(mContext, "试题数量为0");
            finish();
        }
    }


    @Override
    public void submit() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("已答完全部试题");
        builder.setNegativeButton("再检查一下", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("提交", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.submitHomework();
                dialog.dismiss();
            }
        });
        CustomDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * EventBus runs this handler on the main thread because of its name. Messages carry a target
     * class name, so messages for other classes are ignored; on success, the local path and the
     * uploaded address in dataObject become the photo answer.
     */
    public void onEventMainThread(EventBusMessage event) {
        if (this.getClass().getName().equals(event.className)) {
            if (event.isSuccess) {
                NToast.shortToast(this, "上传成功");
                mPresenter.setAnswer((String) event.localUrl, (String) event.dataObject);

                LogUtils.e("最终地址1： " + (String) event.dataObject);
            }
        }
    }

    /**
     * Previous and next go to the same presenter call, with 1 from bt_up_question and 2 from
     * bt_next_question; both photo buttons go through the camera permission step.
     */
    @OnClick({R.id.bt_up_question, R.id.bt_next_question, R.id.bt_take_photo, R.id.ll_reminder_control, R.id.tv_recommit, R.id.tv_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_up_question:
                mPresenter.changeQuestion(1);
                break;
            case R.id.bt_next_question:
                mPresenter.changeQuestion(2);
                break;
            case R.id.bt_take_photo:
            case R.id.tv_recommit:
                checkPermission();
                break;
            case R.id.ll_reminder_control:
                controlReminder();
                break;
        }
    }

    /**
     * Opens the photo picker only after camera permission is granted. The pop window is kept so
     * onActivityResult can fall back to its mTakePictureUri, and a denial leaves the screen
     * unchanged because the other callbacks are empty.
     */
    private void checkPermission() {

        PermissionHelper.getInstance().checkPermission(this, new PermissionCallback() {
            @Override
            public void onSuccess() {

                bottomPicturePopWindow = new BottomPicturePopWindow(mContext, ivPhoto);
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onDenyItem(String permission, int errorNum) {

            }

            @Override
            public void onGuaranteeItem(String permission, int applyNum) {

            }
        }, PermissionConfig.CAMERA);

    }


    /**
     * Request code 1 handles only RESULT_OK and, when the returned intent has no URI, uses the pop
     * window's mTakePictureUri. Code 2 needs a URI in the returned intent and does not check
     * resultCode. Both paths show a 300dp preview and upload the file at the resolved path;
     * success is handled in onEventMainThread.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getData() != null) {
                        mTakePictureUri = data.getData();
                    } else {
                        mTakePictureUri = bottomPicturePopWindow.mTakePictureUri;
                    }

                    afterAnswered();
                    LogUtils.e("照片存储地址：" + getRealPathFromURI(this, mTakePictureUri));

                    Glide.with(mContext).load(mTakePictureUri)
                            .override(UIUtils.dip2px(300f), UIUtils.dip2px(300f))
                            .fitCenter().into(ivPhoto);

                    //上传图片到oss
                    ImageMaster.uploadImage(mContext, getRealPathFromURI(this, mTakePictureUri));
                }
                break;
            }
            case 2:
                if (data != null) {
                    mTakePictureUri = data.getData();
                    if (mTakePictureUri != null) {
                        afterAnswered();
                        LogUtils.e("相册存储地址：" + getRealPathFromURI(this, mTakePictureUri));
                        Glide.with(mContext).load(mTakePictureUri)
                                .override(UIUtils.dip2px(300f), UIUtils.dip2px(300f))
                                .fitCenter().into(ivPhoto);

                        //上传图片到oss
                        ImageMaster.uploadImage(mContext, getRealPathFromURI(this, mTakePictureUri));
                    }
                }
                break;
        }
    }

    /*
     * 根据uri 获取绝对路径
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return contentUri.getPath();
            } else {
                cursor.moveToFirst();
                int column_index = cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The control's selected flag stores the expanded state: selected means the content is visible
     * with an up arrow, unselected means hidden with a down arrow.
     */
    private void controlReminder() {
        if (llReminderControl.isSelected()) {
            llReminderContent.setVisibility(View.GONE);
            ivArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
            llReminderControl.setSelected(false);
        } else {
            llReminderContent.setVisibility(View.VISIBLE);
            ivArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrows_up));
            llReminderControl.setSelected(true);
        }
    }

    /**
     * Shows the answer preview and label, changes the prompt to re-upload, and hides the reminder
     * strip once an answer exists.
     */
    private void afterAnswered() {
        tvMyAnswer.setVisibility(View.VISIBLE);
        ivPhoto.setVisibility(View.VISIBLE);
        btTakePhoto.setVisibility(View.VISIBLE);
        tvRecommit.setText("重新上传答案");
        llReminder.setVisibility(View.GONE);
    }

    /**
     * The reverse of afterAnswered: the upload button stays visible, the preview and answer label
     * are hidden, and the reminder strip appears.
     */
    private void beforeAnswered() {
        btTakePhoto.setVisibility(View.VISIBLE);
        tvMyAnswer.setVisibility(View.GONE);
        ivPhoto.setVisibility(View.GONE);
        tvRecommit.setText("拍照上传答案");
        llReminder.setVisibility(View.VISIBLE);
    }


    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Shows a confirm dialog that cannot be cancelled; only the positive button leads to
     * quitInDoing, which passes getTimer's elapsed seconds to the presenter.
     */
    public void exit() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("是否退出本次作业");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                quitInDoing();
            }
        });
        CustomDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

    }

    @Override
    public void toNextActivity(Integer autonomy_id) {
        if (homeworkType == 1) {
            Intent intent = new Intent(this, HomeworkResultActivity.class);
            intent.putExtra("titleName", titleName);
            intent.putExtra("exerciseId", homeworkId);
            intent.putExtra("userId", UserPrefUtils.getUSERID());
            intent.putExtra("classId", Integer.valueOf(classId));
            startActivity(intent);
        } else {


            Intent intent = new Intent(this, TestResultsActivity.class);
            intent.putExtra("titleName", titleName);
            intent.putExtra("autonomyId", autonomy_id);
            intent.putExtra("studentId", UserPrefUtils.getUSERID());
            intent.putExtra("exerciseId", homeworkId);
            startActivity(intent);

        }
        EventBus.getDefault().post(new HomeWorkFinishedEvent());


        finishActivity();


    }

    @Override
    public void finishActivity() {
        finish();
    }

    private void quitInDoing() {
        mPresenter.quitInDoing(getTimer());
    }

    @Override
    public int getTimer() {

        int time = 0;
        int min = 0;
        int ss = 0;

        String chonoStr = chronometer.getText().toString();
        // Parses "MM:SS" text, so "12:34" gives 754 seconds, and "H:MM:SS" text, so "1:02:03"
        // gives 3723 seconds.
        if (chonoStr.length() == 5) {

            String[] split = chonoStr.split(":");
            min = Integer.parseInt(split[0]);
            ss = Integer.parseInt(split[1]);

        } else if (chonoStr.split(":").length == 3) {
            String[] split = chonoStr.split(":");
            min = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
            ss = Integer.parseInt(split[2]);
        }

        time = min * 60 + ss;

        // The cast applies to useAllTime before the division, so 5500 ms becomes 5 seconds by
        // integer division.
        time = time - (int) useAllTime / 1000;

        return time;
    }

    /**
     * Builds the teacher remark alert. Type "1" shows remark as the message; any other type gets
     * the voice layout, and a tap on that layout requests storage permission and then runs
     * uploadTape.
     */
    private void showRrmarkDialog(String remarkType) {
        TextView textView = null;

        if (remarkType.equals("1")) {


            mAlertView = new AlertView("老师已添加在线提醒", remark, null, new String[]{"开始答题"}, null, this, AlertView.Style.Alert, this);

        } else {

            mAlertView = new AlertView("老师已添加在线提醒", null, null, new String[]{"开始答题"}, null, this, AlertView.Style.Alert, this);

            //添加自定义布局
            ViewGroup extView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.alert_voice, null);
            textView = (TextView) extView.findViewById(R.id.tv_tape_length);
            iv_animotion = (ImageView) extView.findViewById(R.id.iv_animotion);
            textView.setText(tapeDuaration + "秒语音 点击收听");
            mAlertView.addExtView(extView);
            // Any tap on the voice layout goes through TapeClickListener and its permission check.
            extView.setOnClickListener(new TapeClickListener(this));


        }
        mAlertView.show();

        // Starts the clock when the alert closes. If setChronometer already ran, setTime counts
        // from mTime, so reading time is not added: an offset of 60000 ms shows 01:00 however long
        // the alert stayed open. Otherwise mTime becomes 0 and the flag is cleared, so a later
        // setChronometer moves and starts the clock itself.
        mAlertView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

                if (mTime == null) {
                    mTime = 0l;
                    isHavaDialong = false;// 如果未传值过来，则直接开始计时
                }
                setTime();
                // Releases MediaManager when the alert closes, as onDestroy also does.
                MediaManager.release();
            }
        });


    }

    /**
     * Downloads the file at the address in remark and, on success, toggles playback. A tap while
     * playing stops playback and resets the animation to its first frame; otherwise it releases
     * MediaManager and plays the file. Every tap downloads again, and a failure only shows a
     * network error toast.
     */
    final void uploadTape() {
        HttpHelper.getInstance().download(this, remark, new ProgressCallback<File>(this) {
            @Override
            public void onProgress(long total, long current) {

            }

            @Override
            public void onExist(File file) {

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                NToast.shortToast(StudentDoHomeworkActivity.this, "网络错误");
            }

            @Override
            public void onSuccess(Response response, File fileResponse) {
                mRecord.setPath(fileResponse.getPath());
                mRecord.setSecond(Integer.valueOf(tapeDuaration));
                iv_animotion.setImageResource(R.drawable.show_voice_animation);
                final AnimationDrawable animationDrawable = (AnimationDrawable) iv_animotion.getDrawable();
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
                    // When playback ends, the animation returns to its first frame and the record
                    // is marked idle, so the next successful tap plays again.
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
    }

    /**
     * Empty; the activity passes itself to AlertView as its item and dismiss listener, and the
     * working dismiss logic is the anonymous listener set in showRrmarkDialog.
     */
    @Override
    public void onDismiss(Object o) {

    }

    @Override
    public void onItemClick(Object o, int position) {

    }

    @Override
    public void showDialogs(String msg) {
        showDialog(msg);

    }

    @Override
    public void dissmissDialogs() {
        disMissDialog();
    }

    @Override
    public void setChronometer(long timer) {

        mTime = timer;
        chronometer.setBase(SystemClock.elapsedRealtime() - mTime);
        if (!isHavaDialong) {
            setTime();
        }

    }

    /**
     * Computes the base again from mTime when starting, so any delay since setChronometer is not
     * counted. Both callers set mTime first, which is required because unboxing a null Long would
     * throw.
     */
    private void setTime() {
        chronometer.setBase(SystemClock.elapsedRealtime() - mTime);
        chronometer.start();
    }
}
