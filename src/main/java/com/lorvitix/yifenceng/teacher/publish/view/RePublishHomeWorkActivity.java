/*
 * Screen for re-publishing or deleting an existing homework. The intent's action selects which
 * bean fills the name, times, suggested minutes, public flag, class-level targets and question
 * counts, and PublishPresenter loads the questions, deletes or re-publishes. getLayoutId inflates
 * the header and finds its views, so it has to run before initView and initListener use them.
 * Clicks go through EventAspect.logClickEvent before onClickBody runs, and onResume is logged in a
 * finally block. The time pickers, the class popup and the publish dialog all write shared fields
 * that publish sends to the presenter.
 */
package com.lorvitix.yifenceng.teacher.publish.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.bigkoo.pickerview.TimePickerView;
import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.bean.AllHomeworkBean;
import com.lorvitix.yifenceng.analyze.bean.ClassesListBean;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.assign.activity.JobNameActivity;
import com.lorvitix.yifenceng.assign.tape.manager.MediaManager;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.eventbusbean.FirstEvent;
import com.lorvitix.yifenceng.eventbusbean.HomeWorkRefreshEvent;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.utils.TimeUtils;
import com.lorvitix.yifenceng.student.bean.ClassBean;
import com.lorvitix.yifenceng.teacher.publish.IPublishContract;
import com.lorvitix.yifenceng.teacher.publish.adapter.PublishAdapter;
import com.lorvitix.yifenceng.teacher.publish.adapter.PublishClassLevelAdapter;
import com.lorvitix.yifenceng.teacher.publish.model.LevelBean;
import com.lorvitix.yifenceng.teacher.publish.presenter.PublishPresenter;
import com.lorvitix.yifenceng.utils.BottomPopUtil;
import com.lorvitix.yifenceng.utils.DateUtils;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.classutils.teacher.ClassUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.CustomDialog;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.pickview.MyTimePickerView;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.text.StrBuilder;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Serves as the presenter's view, the list's refresh and load-more listener, and the one click
 * listener for the header rows and both bottom buttons.
 */
public class RePublishHomeWorkActivity extends IViewActivity<PublishPresenter> implements IPublishContract.View, YiMathRecyclerView.LoadingListener, View.OnClickListener {
    /**
     * Built once in initJoinPoints when the class loads; each onResume or onClick call passes its
     * descriptor to Factory.makeJP.
     */
    private static JoinPoint.StaticPart onResumeJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.lin_bottombar)
    LinearLayout linBottombar;

    private EditText tvName;
    private RelativeLayout llName;
    private ImageView ivArrowSuggestTime;
    private TextView tvSuggestTime;
    private RelativeLayout llSuggestTime;
    private ImageView ivArrowStartTime;
    private TextView tvStartTime;
    private RelativeLayout llStartTime;
    private ImageView ivArrowEndTime;
    private TextView tvEndTime;
    private RelativeLayout llEndTime;
    private ImageView ivArrowTarget;
    private RelativeLayout llTarget;
    private CheckBox chbAllow;
    private LinearLayout llCb;
    private LinearLayout llAllHomework;
    private TextView tvNum;

    private String exerciseId;
    private String exerciseName;
    private String startTime;
    private String endTime;
    /**
     * Suggested time in whole minutes, as a string. The value "0" counts as not chosen, so the
     * publish check rejects it until the intent or the picker sets another value.
     */
    private String suggestTime = "0";
    /**
     * Public flag taken from the intent bean: 1 checks chbAllow and 0 clears it, while other
     * values leave the box unchanged. publish reads the checkbox, not this field.
     */
    private int isAllow;
    /**
     * Targets as classId:levelNumber pairs joined by commas. ClassPickConfirmClickListener
     * overwrites it, and getStudentGroup and publish read it.
     */
    String classLevelID;
    private String questionCount;
    private String remark;
    private String remarkType;
    private String fileId;
    private String duration;
    private View view;
    private PublishAdapter mDataAdapter;
    /**
     * The first request asks for page 1 with up to 1000 questions; onRefresh and onReqMore change
     * the page before calling getData.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 1000;
    /**
     * onRefresh and onReqMore set these flags; dismissProgress ends the matching indicator and
     * clears the flag.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private MyTimePickerView pvSuggestionTime;
    private MyTimePickerView pvStartTime;
    private MyTimePickerView pvEndTime;
    /**
     * Comma-joined ids of the loaded questions, built in showSuccess and sent unchanged by
     * publish.
     */
    private String questionIds = "";
    /**
     * Counts come from the intent bean and are sent to rePublish as strings.
     */
    private int choiceCount = 0;
    private int subjectiveCount = 0;
    private BottomPopUtil bottomPopUtil;
    TextView tvTarget;
    private View popView;
    private RecyclerView rvChangeClass;
    /**
     * mPop is null until the target row opens the popup. It, mAdapter and tvTarget are
     * package-visible because ClassPickConfirmClickListener reads and updates them.
     */
    PopupWindow mPop;
    PublishClassLevelAdapter mAdapter;
    private TextView tvCancel;

    private static void initJoinPoints() {
        Factory factory = new Factory("RePublishHomeWorkActivity.java", RePublishHomeWorkActivity.class);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.lorvitix.yifenceng.teacher.publish.view.RePublishHomeWorkActivity", "", "", "", "void"), 169);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.publish.view.RePublishHomeWorkActivity", "android.view.View", "view", "", "void"), 602);
    }

    @Override
    public int getLayoutId() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//弹出的输入法软键盘一直隐藏
        // The header is not part of the bound layout, so its views are found on this inflated
        // view. initListener later adds it to yimathView as the list header.
        view = View.inflate(this, R.layout.layout_republish_header, null);
        // Only the arrow is hidden; the target row still opens the class popup on tap.
        view.findViewById(R.id.iv_arrow_target).setVisibility(View.INVISIBLE);
        tvName = (EditText) view.findViewById(R.id.tv_name);
        llName = (RelativeLayout) view.findViewById(R.id.ll_name);
        ivArrowSuggestTime = (ImageView) view.findViewById(R.id.iv_arrow_suggest_time);
        tvSuggestTime = (TextView) view.findViewById(R.id.tv_suggest_time);
        llSuggestTime = (RelativeLayout) view.findViewById(R.id.ll_suggest_time);
        ivArrowStartTime = (ImageView) view.findViewById(R.id.iv_arrow_start_time);
        tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
        llStartTime = (RelativeLayout) view.findViewById(R.id.ll_start_time);
        ivArrowEndTime = (ImageView) view.findViewById(R.id.iv_arrow_end_time);
        tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
        llEndTime = (RelativeLayout) view.findViewById(R.id.ll_end_time);
        ivArrowTarget = (ImageView) view.findViewById(R.id.iv_arrow_target);
        tvTarget = (TextView) view.findViewById(R.id.tv_target);
        llTarget = (RelativeLayout) view.findViewById(R.id.ll_target);
        chbAllow = (CheckBox) view.findViewById(R.id.chb_allow);
        llCb = (LinearLayout) view.findViewById(R.id.ll_cb);
        llAllHomework = (LinearLayout) view.findViewById(R.id.ll_all_homework);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        // Each header row shares this activity's onClick, and onClickBody dispatches on the view
        // id.
        llName.setOnClickListener(this);
        llSuggestTime.setOnClickListener(this);
        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
        llCb.setOnClickListener(this);
        llTarget.setOnClickListener(this);
        // The returned id is the activity's own layout; the header stays a separate view.
        return R.layout.activity_re_publish_homework;
    }

    @Override
    protected void onResume() {
        // The join point is made before super.onResume, so the finally block can log it even when
        // the body throws.
        JoinPoint point = Factory.makeJP(onResumeJoinPoint, this, this);
        try {
            super.onResume();
            LogUtils.e("哈哈哈哈");
            dismissFloatBall();
        } finally {
            //无论是否异常都交给EventAspect统计
            EventAspect.aspectOf().log(point);
        }
    }

    @Override
    public void initView() {
        initTimePicker();
        initExtraDada();
        initRecord();
        tvEndTime.setText(endTime);
        // initPop has to come before initClasses, because getStudentGroup sets an adapter on
        // rvChangeClass, which initPop finds in the popup view.
        initPop();
        initClasses();

        // Both bottom buttons use the shared onClick, like the header rows.
        btnDelete.setOnClickListener(this);
        btnPublish.setOnClickListener(this);
    }

    /**
     * Hides the dialog and ends whichever load-more or refresh animation is pending. It clears
     * each flag so a later call does not end that animation again.
     */
    public void dismissProgress() {
        disMissDialog();
        if (isLoadMore) {
            yimathView.getMoreOver();
            isLoadMore = false;
        }
        if (isRefresh) {
            yimathView.refreshOver();
            isRefresh = false;
        }
    }

    /**
     * A failure in getStudentGroup is caught here, for example a null classLevelID when the intent
     * had neither known action. It is shown as a toast instead of ending initView.
     */
    private void initClasses() {

        try {
            getStudentGroup();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(this, "获取班级班级信息失败");
        }

    }

    @Override
    public void initTitle() {
        // BackClickListener finishes this activity after EventAspect logs the tap.
        toolbar.setLeftOnClickListener(new BackClickListener(this));
    }

    @Override
    public void initListener() {
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        yimathView.hideRefresh();
        // Puts the form inflated in getLayoutId above the question list. The dialog shown next
        // stays up until showSuccess or showFail calls dismissProgress.
        yimathView.addHeader(view);
        showDialog();
        getData();
    }

    @Override
    protected PublishPresenter onLoadPresenter() {
        return new PublishPresenter();
    }

    /**
     * Fills the fields from the intent's serialized bean; both actions read the same properties
     * from different bean types. With any other action the fields keep their defaults before the
     * views below are set.
     */
    @Override
    public void initExtraDada() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if ("all_homework_fragment_action".equals(action)) {
            AllHomeworkBean.ListBean homeworkBean = (AllHomeworkBean.ListBean) intent.getSerializableExtra("homework_bean");
            LogUtils.e(getClass().getSimpleName(), "homeworkId = " + homeworkBean.getId());
            exerciseId = "" + homeworkBean.getId();
            exerciseName = homeworkBean.getName();
            suggestTime = "" + homeworkBean.getSuggestTime();
            isAllow = homeworkBean.getIsPublic();
            // The timestamp goes through a string so Long.parseLong accepts whatever numeric type
            // the bean returns. It becomes minute-precision text, which publish parses back with
            // the same pattern.
            startTime = DateUtils.timeStampToString(Long.parseLong("" + homeworkBean.getStartTime()), "yyyy-MM-dd HH:mm");
            endTime = DateUtils.timeStampToString(Long.parseLong("" + homeworkBean.getEndTime()), "yyyy-MM-dd HH:mm");
            classLevelID = homeworkBean.getClassId();
            questionCount = homeworkBean.getQuestionCount();
            remarkType = "" + homeworkBean.getRemarkType();
            remark = homeworkBean.getRemark();
            duration = homeworkBean.getDuration();
            choiceCount = homeworkBean.getChoiceCount();
            subjectiveCount = homeworkBean.getSubjectiveCount();
        } else if ("ACTION_FROM_ANALYSE_FRAGMENT".equals(action)) {
            ClassesListBean.TwoExercisesBean homeworkBean = (ClassesListBean.TwoExercisesBean) intent.getSerializableExtra("exercises_bean");
            LogUtils.e(getClass().getSimpleName(), "twoExercisesBeanId = " + homeworkBean.getId());
            exerciseId = "" + homeworkBean.getId();
            exerciseName = homeworkBean.getName();
            suggestTime = "" + homeworkBean.getSuggestTime();
            isAllow = homeworkBean.getIsPublic();
            startTime = DateUtils.timeStampToString(Long.parseLong("" + homeworkBean.getStartTime()), "yyyy-MM-dd HH:mm");
            endTime = DateUtils.timeStampToString(Long.parseLong("" + homeworkBean.getEndTime()), "yyyy-MM-dd HH:mm");
            classLevelID = homeworkBean.getClassId();
            // Unlike the other branch, the count here is turned into a String by concatenation.
            questionCount = "" + homeworkBean.getQuestionCount();
            remarkType = "" + homeworkBean.getRemarkType();
            remark = homeworkBean.getRemark();
            duration = homeworkBean.getDuration();
            choiceCount = homeworkBean.getChoiceCount();
            subjectiveCount = homeworkBean.getSubjectiveCount();
        }

        LogUtils.e("params---------------choiceCount---------" + choiceCount);
        LogUtils.e("params---------------subjectiveCount---------" + subjectiveCount);
        tvName.setText(exerciseName);
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        tvSuggestTime.setText(suggestTime + "分钟");
        // Only 0 and 1 change the checkbox; any other value leaves it as inflated.
        switch (isAllow) {
            case 0:
                chbAllow.setChecked(false);
                break;
            case 1:
                chbAllow.setChecked(true);
                break;
        }
        // A questionCount of "12" shows as "全部题目(12题)".
        tvNum.setText("全部题目" + "(" + questionCount + "题)");

    }

    @Override
    public void uploadTape() {
    }

    @Override
    public void publish() {
        // The dialog stays until publishSuccess or publishFail dismisses it.
        showDialog(this, "");
        long startStamp = TimeUtils.getTimeStamp(startTime, "yyyy-MM-dd HH:mm");
        long endStamp = TimeUtils.getTimeStamp(endTime, "yyyy-MM-dd HH:mm");
        // This local shadows the int field. It sends the checkbox state, "1" or "0", not the value
        // loaded from the intent.
        String isAllow = "";
        if (chbAllow.isChecked()) {
            isAllow = "1";
        } else {
            isAllow = "0";
        }

        mPresenter.rePublish(
                "1",
                isAllow,
                classLevelID,//- 班级编号:层级编号，多个用逗号分隔
                tvName.getText().toString(),//- 作业名称
                exerciseId,//- 作业编号
                suggestTime,//- 习题建议用时
                startStamp + "",//- 作业开始时间戳
                endStamp + "",//- 作业结束时间戳(截止时间)
                remarkType + "",//- 作业说明的类型
                remark,//- 作业说明
                fileId,//        - 语音备注对应的文件id
                duration,//      - 语音时长
                questionIds,//          - 题目编号字符串,用,隔开
                choiceCount + "",//        - 选择题数量
                subjectiveCount + "");//        - 主观题数量
    }


    @Override
    public void publishSuccess(String msg) {
        disMissDialog();
        ToastUtil.show(YiMathApplication.getContext(), "发布成功");
        // Posts HomeWorkRefreshEvent before closing; onDestroy posts the same event again.
        EventBus.getDefault().post(new HomeWorkRefreshEvent());
        finish();
    }

    @Override
    public void publishFail(String msg) {
        disMissDialog();
        ToastUtil.show(YiMathApplication.getContext(), "发布失败");
    }

    @Override
    public void uploadSuccess(String url, String fileId) {
    }

    @Override
    public void uploadFail(String msg) {

    }

    @Override
    public void showSuccess(BaseBean<QuestionInfo> data) {
        // A null body, a nonzero code or missing data is handled as a failure through showFail.
        if (null != data && data.getCode() == 0 && data.getData() != null) {

            dismissProgress();
            // An empty list counts as empty only on page 1.
            if (mCurrentPage == 1 && (data.getData().getList() == null || data.getData().getList().size() <= 0)) {
                yimathView.showEmpty();
            } else {
                yimathView.showSuccess();
                // Each successful load builds a new adapter from the list just received, replacing
                // the previous one.
                mDataAdapter = new PublishAdapter(this, data.getData().getList());
                yimathView.setAdapter(new LinearLayoutManager(this), mDataAdapter);
                // Ids 7, 9 and 12 give "7,9,12,", and the substring below drops the trailing comma
                // to leave "7,9,12".
                for (QuestionInfo.ListBean bean : mDataAdapter.getDatas()) {
                    questionIds += bean.getId() + ",";
                }
                questionIds = questionIds.substring(0, questionIds.length() - 1);
            }
        } else {
            showFail("解析异常");
        }

    }


    @Override
    public void showFail(String msg) {
        dismissProgress();
        // On page 1 a failure shows the empty state; on a later page it only marks the list as
        // having no more items.
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    @Override
    public void getData() {
        // Page and size are sent as strings, with exerciseId from initExtraDada.
        mPresenter.getData(exerciseId, mCurrentPage + "", mPageSize + "");
    }

    @Override
    public void deleteSuccess(String msg) {
        // The presenter calls this after a confirmed delete, and the screen closes.
        finish();
    }

    @Override
    public void deleteFail(String msg) {
        ToastUtil.show(this, "删除失败");
    }


    @Override
    public void initRecord() {

    }


    private void checkPermission() {

    }

    /**
     * Maps level numbers to letters: "1" gives "A", "2" gives "B" and "3" gives "C". Any other
     * string gives "", which matches no level. A null s throws, because a switch on a String calls
     * hashCode.
     */
    private String getLevel(String s) {
        String result = "";
        switch (s) {
            case "1":
                result = "A";
                break;

            case "2":
                result = "B";
                break;

            case "3":
                result = "C";
                break;

        }
        return result;
    }


    @Override
    public void getStudentGroup() {
        // Builds the target label from classLevelID and the cached class list. With "1:1,1:2" and
        // class 1 named Class1 having levels A and B, result becomes "Class1A组,Class1B组," and the
        // text shown is "Class1A组,Class1B组".
        StrBuilder result = new StrBuilder();
        String[] split = classLevelID.split(",");

        //班级编号:层级编号，多个用逗号分隔，如1:1,1:2,2:2,2:3
        List<ClassBean> mData = ClassUtil.getInstance().getClassBeanList();
        for (String s : split) {
            // Each entry splits at the colon into class id and level number; the level number is
            // converted with getLevel before comparing.
            String[] level = s.split(":");
            for (ClassBean c : mData) {
                if (!c.getClass_id().equals(level[0])) {
                    continue;
                }
                if (c.getLevel() == null || c.getLevel().size() <= 0) {
                    continue;
                }
                for (LevelBean l : c.getLevel()) {
                    if (!l.getLevel().equals(getLevel(level[1]))) {
                        continue;
                    }
                    switch (l.getLevel()) {
                        case "A":
                            result.append(c.getClass_name() + "A组,");
                            break;
                        case "B":
                            result.append(c.getClass_name() + "B组,");
                            break;
                        case "C":
                            result.append(c.getClass_name() + "C组,");
                            break;
                    }
                }
            }

        }
        String substring = result.toString();
        // With no match, the target text keeps whatever it showed before.
        if (substring.length() > 0) {
            tvTarget.setText(substring.substring(0, substring.length() - 1));
        }

        // The popup lists every cached class, not only the current targets.
        mAdapter = new PublishClassLevelAdapter(this, mData);
        rvChangeClass.setAdapter(mAdapter);
        rvChangeClass.setLayoutManager(new LinearLayoutManager(this));
        // Changes made in the popup stay in the adapter. They reach classLevelID and tvTarget only
        // when the popup's cancel view is tapped, in ClassPickConfirmClickListener.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The clicked child view's id selects the action for the class at position.
                switch (v.getId()) {
                    case R.id.btn_all:
                        // Classes with no levels are skipped, so their checked state never
                        // toggles.
                        if (null == mAdapter.getItem(position).getLevel() || mAdapter.getItem(position).getLevel().size() == 0) {
                            break;
                        }
                        mAdapter.getItem(position).setChecked(!mAdapter.getItem(position).isChecked());
                        mAdapter.resetLevel(mAdapter.getItem(position));

                        break;
                    // btn_high toggles level C, btn_mid toggles B and btn_base toggles A. Each
                    // then redraws the list and passes the class to mAdapter.check.
                    case R.id.btn_high:
                        for (LevelBean level : mAdapter.getItem(position).getLevel()) {
                            if (level.getLevel().equals("C")) {
                                level.setChecked(!level.isChecked());
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        mAdapter.check(mAdapter.getItem(position));

                        break;
                    case R.id.btn_mid:
                        for (LevelBean level : mAdapter.getItem(position).getLevel()) {
                            if (level.getLevel().equals("B")) {
                                level.setChecked(!level.isChecked());
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        mAdapter.check(mAdapter.getItem(position));

                        break;
                    case R.id.btn_base:
                        for (LevelBean level : mAdapter.getItem(position).getLevel()) {
                            if (level.getLevel().equals("A")) {
                                level.setChecked(!level.isChecked());
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        mAdapter.check(mAdapter.getItem(position));

                        break;
                }
            }

        });
    }

    /**
     * Inflates the class-picker content once; it is reused every time the target row shows the
     * popup.
     */
    private void initPop() {
        bottomPopUtil = new BottomPopUtil();
        popView = View.inflate(this, R.layout.layout_select_level, null);
        rvChangeClass = (RecyclerView) popView.findViewById(R.id.rv_change_class);
        tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);

        // The listener holds this activity so it can write the chosen targets back into it.
        tvCancel.setOnClickListener(new ClassPickConfirmClickListener(this));
    }


    /**
     * The actual click handling. It is static and takes the activity, because
     * RePublishHomeWorkActivityClickClosure calls it after EventAspect has logged the click.
     */
    static final void onClickBody(final RePublishHomeWorkActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.ll_suggest_time:
                activity.pvSuggestionTime.show();
                break;
            case R.id.ll_name:
                // The current name goes out as the "jobname" extra; onEventMainThread sets tvName
                // when a FirstEvent arrives.
                Intent intent = new Intent(activity, JobNameActivity.class);
                intent.putExtra("jobname", activity.tvName.getText().toString());
                activity.startActivity(intent);
                break;
            case R.id.ll_start_time:
                activity.pvStartTime.show();
                break;
            case R.id.ll_end_time:
                activity.pvEndTime.show();
                break;
            case R.id.ll_target:
                // The returned popup is kept in mPop so ClassPickConfirmClickListener can apply
                // the choice and dismiss it.
                activity.mPop = activity.bottomPopUtil.showPop(v, activity.popView, activity);
                break;
            case R.id.btn_delete:
                CustomDialog.Builder mbuilder = new CustomDialog.Builder(activity);
                mbuilder.setTitle("温馨提示");
                mbuilder.setMessage("确定删除作业？");
                mbuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                mbuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Deletion runs only after confirmation, and the presenter answers through
                        // deleteSuccess or deleteFail.
                        activity.delete();
                    }
                });
                mbuilder.create().show();
                break;
            case R.id.btn_publish:
                // Checks run in order and stop at the first failure: an empty name, a suggested
                // time that is empty or "0", then no targets.
                if (TextUtils.isEmpty(activity.tvName.getText().toString())) {
                    NToast.shortToast(activity, "请输入作业名称");
                } else if (TextUtils.isEmpty(activity.suggestTime) || activity.suggestTime.equals("0")) {
                    NToast.shortToast(activity, "请选择建议用时");
                } else if (TextUtils.isEmpty(activity.classLevelID)) {
                    NToast.shortToast(activity, "请选择本次作业发布对象");
                } else {
                    CustomDialog.Builder builder = new CustomDialog.Builder(activity);
                    String startTimeStr = "";
                    // A blank start text or "立即发布" makes the message show the current time. This
                    // affects only the message, because publish sends startTime.
                    if (TextUtils.isEmpty(activity.tvStartTime.getText().toString().trim()) || activity.tvStartTime.getText().toString().equals("立即发布")) {
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        startTimeStr = df.format(c.getTime());
                    } else {
                        startTimeStr = activity.tvStartTime.getText().toString();
                    }
                    builder.setTitle("温馨提示");
                    builder.setMessage("习题将于" + startTimeStr + "发布给" + activity.tvTarget.getText().toString());
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    activity.publish();
                                }
                            });
                    builder.create().show();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Logging and the body both run inside the closure. Anything thrown, checked or not,
        // leaves through rethrow unchanged.
        try {
            //点击事件交给EventAspect统计后再执行onClickBody
            EventAspect.aspectOf().logClickEvent(new RePublishHomeWorkActivityClickClosure(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void delete() {
        // The presenter reports the result through deleteSuccess or deleteFail.
        mPresenter.delete(exerciseId);
    }


    @Override
    public void initTimePicker() {
        /**
         * 建议用时时间控件
         */
        pvSuggestionTime = new MyTimePickerView(this, TimePickerView.Type.HOURS_MINS);
        // The picker is limited to the years 2017 to 2030.
        pvSuggestionTime.setRange(2017, 2030);
        // The picker starts at 00:00, so an untouched selection would read as 0 minutes.
        pvSuggestionTime.setTime(DateUtils.stringToDate("00:00", "HH:mm"));
        pvSuggestionTime.setTitle("建议用时");
        //时间选择后回调
        pvSuggestionTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Hours and minutes of the chosen time become a minute count, so 1:30 gives "90".
                suggestTime = (date.getHours() * 60 + date.getMinutes()) + "";
                tvSuggestTime.setText(suggestTime + "分钟");
            }
        });
        /**
         * 发布时间时间控件
         * Type.YEAR_MONTH_DAY //年月日
         * Type.HOURS_MINS //时分
         * Type.MONTH_DAY_HOUR_MIN //月日时分
         * Type.ALL //全部
         */
        pvStartTime = new MyTimePickerView(this, TimePickerView.Type.ALL);
        pvStartTime.setRange(2017, 2030);
        pvStartTime.setTitle("发布时间");
        pvStartTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String dateStr = DateUtils.DateToString(date, "yyyy-MM-dd HH:mm");
                String nowStr = DateUtils.calendarToString(Calendar.getInstance(), "yyyy-MM-dd HH:mm");
                // A result of 0 or 1 shows "立即发布"; with 1 the start becomes the current minute. A
                // result of -1 shows and keeps the chosen time, and any other result leaves
                // startTime unchanged.
                int value = DateUtils.compare_date(dateStr, nowStr);
                if (value == 0) {//相同
                    tvStartTime.setText("立即发布");
                    startTime = dateStr;
                } else if (value == 1) {
                    tvStartTime.setText("立即发布");
                    startTime = nowStr;
                } else if (value == -1) {
                    tvStartTime.setText(dateStr);
                    startTime = dateStr;
                }

                //按发布时间调整截止时间
                int value2 = DateUtils.compare_date(startTime, endTime);
                if (value2 == 0) {//相同  截止时间改为发布时间后一天
                    endTime = DateUtils.getSpecifiedDayAfter(startTime);
                } else if (value2 == -1) {
                    endTime = DateUtils.getSpecifiedDayAfter(startTime);
                }
                tvEndTime.setText(endTime);
            }
        });
        /**
         * 截至时间时间控件
         */
        pvEndTime = new MyTimePickerView(this, TimePickerView.Type.ALL);
        pvEndTime.setTitle("截止时间");
        pvEndTime.setRange(2017, 2030);
        pvEndTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                String dateStr = DateUtils.DateToString(date, "yyyy-MM-dd HH:mm");
                String nowStr = DateUtils.calendarToString(Calendar.getInstance(), "yyyy-MM-dd HH:mm");

                int value = DateUtils.compare_date(dateStr, nowStr);
                if (value == 0) {//相同
                    endTime = DateUtils.getSpecifiedDayAfter(startTime);

                } else if (value == 1) {
                    endTime = DateUtils.getSpecifiedDayAfter(startTime);

                } else if (value == -1) {
                    endTime = dateStr;

                }

                //按发布时间调整截止时间
                int value2 = DateUtils.compare_date(startTime, dateStr);
                if (value2 == 0) {//相同  截止时间改为发布时间后一天
                    endTime = DateUtils.getSpecifiedDayAfter(startTime);

                } else if (value2 == 1) {
                    endTime = dateStr;

                } else if (value2 == -1) {
                    endTime = DateUtils.getSpecifiedDayAfter(startTime);

                }

                tvEndTime.setText(endTime);
            }
        });
    }

    /**
     * 接收EventBus发送的FirstEvent，用其中的内容更新作业名称
     *
     * @param event
     */
    public void onEventMainThread(FirstEvent event) {
        tvName.setText(event.getMsg());
    }

    @Override
    protected void onDestroy() {
        //停止播放所有
        MediaManager.release();
        // The refresh event is posted on every destroy, whether the screen closes through
        // publishing, deleting or going back.
        EventBus.getDefault().post(new HomeWorkRefreshEvent());
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes showSuccess and showFail treat the result as the first page.
        mCurrentPage = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page number grows by one before the request, so a failed load still leaves it
        // advanced.
        mCurrentPage = mCurrentPage + 1;
        getData();
    }

    //原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original Throwable propagates as-is; callers
        // write throw rethrow(t) because the method never returns.
        throw (T) thrown;
    }
}
