/*
 * Shows one class's results for one homework and lets the teacher act on them. Extras read in
 * getLayoutId choose the homework and class. initView then builds one header view and attaches it
 * to the knowledge-point list, which is the only list set directly on the layout; the header holds
 * the deadline, completion, accuracy, timing, remark and the choice, multiple-choice and
 * subjective grids. initContent asks ClassStatisticsPresenter for the analysis by homework and
 * class id. showData spreads an ExerciseAnalysisBean across the header and grids, while
 * getKnowledgeList loads knowledge points on its own. Header clicks, toolbar buttons and grid
 * items each pass through EventAspect before their click body runs, and the two guides target
 * views that the grid adapters record.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.bean.AllHomeworkBean;
import com.lorvitix.yifenceng.analyze.bean.ClassesListBean;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.assign.tape.Record;
import com.lorvitix.yifenceng.assign.tape.manager.MediaManager;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.common.InitInterface;
import com.lorvitix.yifenceng.eventbusbean.HomeWorkRefreshEvent;
import com.lorvitix.yifenceng.hottopic.utils.DataUtils;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ProgressCallback;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.teacher.analyse.module.ExerciseAnalysisBean;
import com.lorvitix.yifenceng.teacher.analyse.module.KnowledgeInfo;
import com.lorvitix.yifenceng.teacher.analyse.presenter.ClassStatisticsPresenter;
import com.lorvitix.yifenceng.teacher.homeworksubmitdetail.view.HomeWorkSubmitDetailActivity;
import com.lorvitix.yifenceng.teacher.markhomework.view.SubjectiveMarkedDetailActivity;
import com.lorvitix.yifenceng.teacher.teacherscanquestion.HomeworkQuestionsActivity;
import com.lorvitix.yifenceng.utils.DateUtils;
import com.lorvitix.yifenceng.utils.DecimalUtil;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.view.WaveProgressView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.guide.HighLightGuideView;
import com.lorvitix.yifenceng.view.guide.MaskGuideView;
import com.lorvitix.yifenceng.view.pickview.MyTimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能: 作业单个班级详情界面
 */
public class ClassStatisticsActivity extends BaseActivity implements InitInterface , View.OnClickListener{
    /**
     * Set to this in getLayoutId and null before then; the adapters, toasts and item listeners use
     * it as their context.
     */
    private Context mContext;
    /**
     * First-row views recorded by the grid adapters as targets for showGuide; each stays null
     * until its grid binds position 0.
     */
    private View subjectiveItem,choiceView;
    private LinearLayout llChoiceMore;
    private RecyclerView rvClassStatisticsMore;
    /**
     * showData replaces mQuestionsBeanList rather than filling it, so the StatisticsAdapter built
     * there holds the list object taken from the data bean.
     */
    private StatisticsMoreAdapter statisticsMoreAdapter;@BindView(R.id.toolbar) YiMathToolBar toolbar; private List<ExerciseAnalysisBean.QuestionsBean> mQuestionsBeanList;
    /**
     * mHomeworkId and mClassId are package-visible so the click listeners in this package can read
     * them for their intents. mClassId stays 0 when the class id extra is missing or not a number.
     */
    int mHomeworkId;  private RecyclerView mRvClassStatistics;
    private StatisticsAdapter mStatisticsAdapter;
    private List<ExerciseAnalysisBean.SubjectiveDetailBean> mSubjectiveList;//主观题的item列表
    private String questionIds;//试卷中选择题的id
    private TextView mTvTotal;
    private TextView mTvFinished;//班级页面进度条的显示数字
    private SubjectiveAdapter mRvSubjectiveAdapter;

    private ClassStatisticsPresenter mPresenter;
    @BindView(R.id.rv_class_knowledge) RecyclerView mRvClassKnowledge;
    /**
     * Backing list of mKnowledgeAdapter; getKnowledgeList appends to it through addData instead of
     * replacing it.
     */
    private List<KnowledgeInfo> mKnowledgeBeanList;
    private KonwledgeAdapter mKnowledgeAdapter;
    /**
     * Playback state for the teacher's voice remark; its playing flag decides whether a tap on the
     * voice row starts or stops the sound.
     */
    private Record mRecord;
    private String remarkType;
    private String remark;
    private String tapeDuaration;

    /**
     * Homework name from the extras; it is the toolbar title and is sent to every screen opened
     * from here.
     */
    String mTitle;
    private AllHomeworkBean.ListBean mHomework;
    int mClassId;
    private ClassesListBean.TwoExercisesBean mTwoExercisesBean;
    private int mConductType;
    private RecyclerView mRvSubjevtive;
    LinearLayout mLlShowVoice;
    TextView mTvExpirationDate;
    TextView mTvQuestionContent;
    TextView mTvTapeLength;
    TextView mTvSuggest;
    TextView mTvReality;
    TextView mTvAverage;
    TextView mTvTeacherRemind;
    /**
     * These counts are reset by each showData and then taken from the matching list when it is
     * non-null.
     */
    private int choiceCount = 0;
    private int moreChoiceCount = 0;
    private int subjectiveCount = 0;

    /**
     * Read from the extras and passed unchanged to the submission detail screen.
     */
    private String classRyId;
    TextView mTvAccuracy;
    LinearLayout mLlPrecent;
    Button mBtnRushjob;
    RelativeLayout mRlExpirationDate,mRlAverage,mRlAverageTime;
    RelativeLayout mLlTeacherRemind;
    /**
     * The homework's public flag as text, sent with each deadline update.
     */
    private String isPublic;
    private LinearLayout ll_choice,ll_subjective;
    private LinearLayout ll_precent;

    /**
     * Deadline picker created in initTitle and shown when the deadline row is clicked.
     */
    private MyTimePickerView pvEndTime;
    private ImageView iv_animotion;
    /**
     * Last picked deadline text, written as soon as the update request is sent; updateShowTime
     * displays it.
     */
    private String endTime;
    private String mClassName;


    @Override
    protected void onDestroy() {
        // The presenter is torn down and any voice playback released before the framework
        // teardown; mPresenter is set only in initView.
        mPresenter.onDestroy();
        MediaManager.release();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // Extras are read here, and initRvHeader reads remarkType and remark, so this call has to
        // happen before initView.
        mContext = this;
        getExtras();
        return R.layout.activity_class_statistics;
    }

    @Override
    public void initView() {
        // The lists and the knowledge adapter must exist before initRvHeader, because it adds the
        // header to mKnowledgeAdapter.
        mQuestionsBeanList = new ArrayList<>();
        mSubjectiveList = new ArrayList<>();
        mKnowledgeBeanList = new ArrayList<>();
        mKnowledgeAdapter = new KonwledgeAdapter(mKnowledgeBeanList);
        initRvHeader();
        toolbar.setTitle(mTitle);
        // The right button opens the reissue screen through RepublishClickListener; the left one
        // closes this screen through BackClickListener.
        toolbar.setRightText("补发");
        toolbar.setRightOnClickListener(new RepublishClickListener(this));
        toolbar.setLeftOnClickListener(new BackClickListener(this));

        // Each of the three header grids lays out six items per row.
        mRvClassStatistics.setLayoutManager(new GridLayoutManager(this,6));
        rvClassStatisticsMore.setLayoutManager(new GridLayoutManager(this,6));
        mRvSubjevtive.setLayoutManager(new GridLayoutManager(this,6));
        mRvClassKnowledge.setLayoutManager(new LinearLayoutManager(mContext));
        mRvClassKnowledge.setNestedScrollingEnabled(false);
        mRvSubjevtive.setNestedScrollingEnabled(false);
        mRvClassStatistics.setNestedScrollingEnabled(false);
        rvClassStatisticsMore.setNestedScrollingEnabled(false);
        mRvClassKnowledge.setAdapter(mKnowledgeAdapter);

        mRecord = new Record();
        // The presenter exists only from here on, so onDestroy and any click that reaches
        // mPresenter rely on initView having run; the knowledge request uses the ids that
        // getExtras has already set.
        mPresenter = new ClassStatisticsPresenter(this);
        getKnowledgeList();
    }

    @Override
    protected void onResume() {
        // The join point is built before the guide so the finally block can pass it to
        // EventAspect.log even when the guide or super.onResume throws.
        JoinPoint joinPoint = Factory.makeJP(onResumeStaticPart, this, this);
        try {
            // The first guide highlights the completion row and the urge button, then adds a plain
            // image. Its dismiss listener calls showGuide, which chains the second guide.
            HighLightGuideView.builder(this)
                    .addTargetMaskGuideView(MaskGuideView.getInstance()
                            .setTargetView(ll_precent)
                            .setBitmap(R.drawable.guide_submit_detail)
                            .setHighLight(true)
                            .setDirection(HighLightGuideView.Direction.LEFT)
                            .setShape(HighLightGuideView.Shape.VIEWSTYLE_RECT)
                            .setTargetPadding(UIUtils.dip2px(0))
                            .setOffset(0, -UIUtils.dip2px(0))
                            .setArrowOffset(UIUtils.dip2px(0), -UIUtils.dip2px(0)))
                    .addTargetMaskGuideView(MaskGuideView.getInstance()
                            .setTargetView(mBtnRushjob)
                            .setBitmap(R.drawable.guide_urge)
                            .setHighLight(true)
                            .setDirection(HighLightGuideView.Direction.BOTTOM)
                            .setShape(HighLightGuideView.Shape.VIEWSTYLE_RECT)
                            .setTargetPadding(UIUtils.dip2px(0))
                            .setOffset(0, -UIUtils.dip2px(0))
                            .setArrowOffset(UIUtils.dip2px(0), -UIUtils.dip2px(0)))
                    .addMaskGuideView(MaskGuideView.getInstance()
                            .setBitmap(R.drawable.guide_next)
                            .setDirection(HighLightGuideView.Direction.BOTTOM)
                            .setOffset(0, UIUtils.dip2px(-50)))
                    .setOnDismissListener(new HighLightGuideView.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            showGuide();
                        }
                    })
                    .showOnce("class_statistic_first");
            super.onResume();
        } finally {
            EventAspect.aspectOf().log(joinPoint);
        }
    }

    @Override
    public void initTitle() {
        // The picker covers every date and time field for the years 2017 to 2030; its callback
        // checks the choice against the current time.
        pvEndTime = new MyTimePickerView(this, TimePickerView.Type.ALL);//选时
        pvEndTime.setTitle("截止时间");//可以自己定义
        pvEndTime.setRange(2017, 2030);
        pvEndTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String time = DateUtils.DateToString(date,"yyyy-MM-dd HH:mm");
                String mDate = DateUtils.calendarToString(Calendar.getInstance(),"yyyy-MM-dd HH:mm");
                // Both times are formatted to the minute before comparing, so seconds are ignored.
                // A result of 0 does nothing, 1 shows the earlier-than-now toast, and -1 sends the
                // update.
                int isNowTime = DateUtils.compare_date(time,mDate);
                if (isNowTime==0)
                {
                }
                else if(isNowTime == 1)
                {
                    Toast.makeText(mContext,"截止时间不能早于当前时间",Toast.LENGTH_SHORT).show();
                }
                else if (isNowTime == -1)
                {
                    //此时date是时间

                    mPresenter.updateExpirationDdate(mTitle,isPublic,mHomeworkId+"",date);
                    // endTime is set right after the request is sent, before any result;
                    // updateShowTime shows it later.
                    endTime = time;
                }

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // All four header views share this activity as their listener; onClick sends each one to
        // onClickBody, which switches on the view id.
        mRlExpirationDate.setOnClickListener(this);
        mBtnRushjob.setOnClickListener(this);
        mLlPrecent.setOnClickListener(this);
        mLlShowVoice.setOnClickListener(this);
    }
    @Override
    protected void initContent() {
        // Also called from onActivityResult to reload the statistics.
        mPresenter.getData(mHomeworkId,mClassId);
    }
    private void initRvHeader() {
        // Every lookup below must finish before showData, the listeners or the guides use these
        // fields.
        View header = LayoutInflater.from(mContext).inflate(R.layout.view_header_class_statistice, null);
        mRvClassStatistics = header.findViewById(R.id.rv_class_statistics);
        mRvSubjevtive = header.findViewById(R.id.rv_subjective);//主观题
        mTvExpirationDate = header.findViewById(R.id.tv_expiration_date);//截止时间
        mRlExpirationDate = header.findViewById(R.id.rl_expiration_date);//跳转按钮
        mTvAccuracy = header.findViewById(R.id.tv_accuracy);
        mBtnRushjob = header.findViewById(R.id.btn_rushjob);
        // mLlPrecent and ll_precent look up the same id, so the completion row is both the click
        // target and the first guide's target.
        mLlPrecent = header.findViewById(R.id.ll_precent);
        mTvAverage = header.findViewById(R.id.tv_average);
        mRlAverage = header.findViewById(R.id.rl_average);//平均正确率
        mTvSuggest = header.findViewById(R.id.tv_suggest);
        mTvReality = header.findViewById(R.id.tv_reality);
        mRlAverageTime = header.findViewById(R.id.rl_average_time);//平均时间
        mTvQuestionContent = header.findViewById(R.id.tv_question_content);//题数
        mTvFinished = header.findViewById(R.id.tv_finished);
        mTvTotal = header.findViewById(R.id.tv_total);
        mLlTeacherRemind = header.findViewById(R.id.ll_teacher_remind);//老师提醒
        mTvTeacherRemind = header.findViewById(R.id.tv_teacher_remind);
        mLlShowVoice = header.findViewById(R.id.ll_show_voice);
        mTvTapeLength = header.findViewById(R.id.tv_tape_length);
        iv_animotion = header.findViewById(R.id.iv_animotion);
        ll_precent = header.findViewById(R.id.ll_precent);
        ll_choice = header.findViewById(R.id.ll_choice);
        ll_subjective = header.findViewById(R.id.ll_subjective);
        llChoiceMore = header.findViewById(R.id.ll_choice_more);
        rvClassStatisticsMore = header.findViewById(R.id.rv_class_statistics_more);
        // The text remark shows only when remarkType is "1", and the voice row only when it is
        // "2". A missing RemarkType extra gives the string "null", which matches neither.
        mTvTeacherRemind.setText("1".equals(remarkType) ? remark : "");
        mLlShowVoice.setVisibility("2".equals(remarkType) ? View.VISIBLE : View.GONE);


        // The header becomes the first row of the knowledge list, so the whole page scrolls inside
        // that one RecyclerView.
        mKnowledgeAdapter.addHeaderView(header);

    }
    private void getExtras() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String classId = null;
        // Two launch actions are accepted. Both read the id, name, conduct type and public flag,
        // each from its own bean type, and both read the class id as a string extra.
        if ("all_homework_fragment_action".equals(action)) {
            //全部作业列表传递过来的值
            mHomework = (AllHomeworkBean.ListBean) intent.getSerializableExtra("homework_bean");
            LogUtils.e(getClass().getSimpleName(), "homeworkId = " + mHomework.getId());
            mHomeworkId = mHomework.getId();
            mTitle = mHomework.getName();
            mConductType = mHomework.getConductType();
            isPublic = mHomework.getIsPublic()+"";
            classId = intent.getStringExtra("extra_class_id");
            classRyId= intent.getStringExtra("classRyId");
            mClassName = intent.getStringExtra("extra_class_name");
        } else if ("ACTION_FROM_ANALYSE_FRAGMENT".equals(action)) {
            //数据分析页面传递过来的值
            mTwoExercisesBean = (ClassesListBean.TwoExercisesBean) intent.getSerializableExtra("exercises_bean");
            LogUtils.e(getClass().getSimpleName(), "twoExercisesBeanId = " + mTwoExercisesBean.getId());
            mHomeworkId = mTwoExercisesBean.getId();
            mTitle = mTwoExercisesBean.getName();
            mConductType = mTwoExercisesBean.getConductType();
            isPublic = mTwoExercisesBean.getIsPublic()+"";
            classRyId= intent.getStringExtra("classRyId");
            mClassName = intent.getStringExtra("extra_class_name");
            classId = intent.getStringExtra("extra_class_id");
        } else {
            // With any other action the activity finishes, but the rest of this method still runs;
            // classId stays null, so the parse below fails and mClassId stays 0.
            LogUtils.e(TAG, "ClassStatisticsActivity----->没有给当前页面传值,无法完成初始化!!");
            finish();
        }
        // The teacher's remark: RemarkType 1 text, 2 voice (Remark is then its URL, Duration its
        // seconds); the extra is an int or a String depending on the sender.
        remarkType = intent.getExtras() == null ? null : String.valueOf(intent.getExtras().get("RemarkType"));
        remark = intent.getStringExtra("Remark");
        tapeDuaration = intent.getStringExtra("Duration");
        try {
            // Integer.valueOf throws NumberFormatException for a null or non-numeric id, and that
            // exception is only logged, leaving mClassId at 0; "1024" gives 1024.
            mClassId = Integer.valueOf(classId);
            LogUtils.e(TAG, "mClassId =" + mClassId + "\tmHomeworkId = " + mHomeworkId + "\tmClassName = " + mClassName);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            LogUtils.e(TAG, e.toString());
        }
    }

    @Override
    protected String eventCollect() {
        // Fixed code this screen supplies through BaseActivity's eventCollect hook.
        return "20";
    }

    @Override
    public void showProgress() {
        showDialog(this, "");
    }

    @Override
    public void showFailed(String msg) {

    }

    @Override
    public void dismissProgress() {
        disMissDialog();
    }
    public void showData(ExerciseAnalysisBean data) {
        // A null result leaves the screen as it is.
        if (data != null) {
            //为了防止重复添数据
            if (mQuestionsBeanList != null) {
                // The previous list object is emptied before the field points at the new one, so
                // an adapter still holding the old list sees it empty.
                mQuestionsBeanList.clear();
            }
            //获取班级单个班级的分析的页面数据列表
            mQuestionsBeanList = data.getQuestions();
            mSubjectiveList = data.getSubjectiveDetail();
            // The counts are reset first so a section missing from this result counts as zero in
            // the header total.
            choiceCount = 0;
            moreChoiceCount = 0;
            subjectiveCount = 0;
            if (mQuestionsBeanList!=null)
            {
                choiceCount = mQuestionsBeanList.size();
            }
            if(data.getMultipleRecord()!=null)
            {
                moreChoiceCount = data.getMultipleRecord().size();
            }

            if(mSubjectiveList!=null)
            {
                subjectiveCount = mSubjectiveList.size();
            }

            // The header needs all three counts, so it runs after they are set.
            showHeaderData(data);
            // A grid adapter is replaced only when its section has items; with none, whatever
            // adapter the grid already had stays attached.
            if (choiceCount!=0)
            {
                mStatisticsAdapter = new StatisticsAdapter(mQuestionsBeanList);
                mRvClassStatistics.setAdapter(mStatisticsAdapter);
            }
            // The multiple-choice label and grid are hidden when the record list is null or empty.
            if (data.getMultipleRecord()!=null&&data.getMultipleRecord().size()>0)
            {
                statisticsMoreAdapter = new StatisticsMoreAdapter(data.getMultipleRecord());
                rvClassStatisticsMore.setAdapter(statisticsMoreAdapter);
            }
            else
            {
                llChoiceMore.setVisibility(View.GONE);
                rvClassStatisticsMore.setVisibility(View.GONE);
            }
            if (subjectiveCount!=0)
            {
                mRvSubjectiveAdapter = new SubjectiveAdapter(this, mSubjectiveList);
                mRvSubjectiveAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A subjective question with at least one record opens the marked-detail
                        // screen with those records as JSON; otherwise the question viewer opens
                        // with the question's order number.
                        if (mRvSubjectiveAdapter.getItem(position).getSubjectiveRecord()!=null&&mRvSubjectiveAdapter.getItem(position).getSubjectiveRecord().size()>0)
                        {
                            String json = JSONUtil.toJSON(mRvSubjectiveAdapter.getItem(position).getSubjectiveRecord());//批阅过的主观题

                            Intent intent = new Intent(ClassStatisticsActivity.this, SubjectiveMarkedDetailActivity.class);
                            intent.putExtra("json",json);
                            intent.putExtra("exerciseId",mHomeworkId);
                            intent.putExtra("questionId",mRvSubjectiveAdapter.getItem(position).getId());
                            intent.putExtra("order",mRvSubjectiveAdapter.getItem(position).getOrderNo());
                            intent.putExtra("myClassId",""+mClassId);
                            intent.putExtra("titleName",mTitle);

                            startActivity(intent);

                        }
                        else
                        {
                            Intent intent = new Intent();
                            intent.setClass(ClassStatisticsActivity.this, HomeworkQuestionsActivity.class);
                            intent.putExtra("titleName", mTitle);
                            intent.putExtra("myClassId", ""+mClassId);
                            intent.putExtra("myHomeworkId", ""+mHomeworkId);

                            int  index = mRvSubjectiveAdapter.getItem(position).getOrderNo();

                            intent.putExtra("currentQuestionId", index);
                            startActivity(intent);
                        }
                    }
                });
                mRvSubjevtive.setAdapter(mRvSubjectiveAdapter);
            }
            // questionIds joins the choice question ids with commas: ids 5 and 8 build "5,8," and
            // the trim below leaves "5,8". With no questions it stays empty.
            questionIds = "";
            if (mQuestionsBeanList != null) {
                for (ExerciseAnalysisBean.QuestionsBean questionsBean : mQuestionsBeanList) {
                    //将当前选择题的id添加到一个字符串拼接的集合中
                    questionIds += questionsBean.getQuestionId() + ",";
                }
            }
            //去除最后的逗号
            if (questionIds.length() > 0) {
                questionIds = questionIds.substring(0, questionIds.length() - 1);
            }
        }
    }
    private  void showHeaderData(ExerciseAnalysisBean data)
    {
        //截止时间
        mTvExpirationDate.setText(DataUtils.getExpirationDate(data.getDetails().getEndTime()));
        //题目总数
        mTvQuestionContent.setText("(" + (choiceCount + subjectiveCount+moreChoiceCount) + "题)");
        long finishedCountInClass = data.getDetails().getFinishedCountInClass();

        //已完成作业人数
        mTvFinished.setText(finishedCountInClass + "");

        String countInClass = data.getDetails().getCountInClass();
        //总人数
        mTvTotal.setText("/" + countInClass);

        //正确率
        mTvAverage.setText(new DecimalFormat("0.0").format(data.getDetails().getCorrectRangeInClass()*100.0) + "%");

        Float averageTimeInClass = data.getDetails().getAverageTimeInClass();
        LogUtils.e(TAG,"averageTimeInClass=== "+averageTimeInClass);
        mTvReality.setText(DataUtils .secToMin(averageTimeInClass));

        mTvSuggest.setText("/"+DataUtils.minuteToTime(data.getDetails().getSuggestTime()));
        //totalCount和finishedCount不一致时,催做按钮才能点击
        boolean enable = TextUtils.equals(finishedCountInClass+"",countInClass);
        mBtnRushjob.setEnabled(!enable);
        // The choice and subjective labels follow their counts; showData handles the
        // multiple-choice label.
        if (choiceCount>0)
        {
            ll_choice.setVisibility(View.VISIBLE);
        }
        else
        {
            ll_choice.setVisibility(View.GONE);
        }
        if (subjectiveCount>0)
        {
            ll_subjective.setVisibility(View.VISIBLE);
        }
        else
        {
            ll_subjective.setVisibility(View.GONE);
        }
    }

    /**
     * A RESULT_OK return, such as from the reissue page started with request code 0, reloads the
     * statistics.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            initContent();
        }
    }

    /**
     * Binds multiple-choice records into a six-column grid with the same item layout as
     * StatisticsAdapter. range is an adapter field that each bound item overwrites, and activity
     * lets StatisticsMoreItemClickListener reach the screen's title and ids.
     */
    class StatisticsMoreAdapter extends BaseQuickAdapter<ExerciseAnalysisBean.MultipleRecordBean,BaseViewHolder> {
        int range = 1;
        final ClassStatisticsActivity activity = ClassStatisticsActivity.this;

        public StatisticsMoreAdapter(List<ExerciseAnalysisBean.MultipleRecordBean> data) {
            super(R.layout.item_class_statistice, data);
        }

        /**
         * Package-visible so the item listener can get a context for its intent.
         */
        Context getAdapterContext() {
            return mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, final ExerciseAnalysisBean.MultipleRecordBean item) {
            // The first item's card becomes the choice guide target. StatisticsAdapter does the
            // same, so whichever grid binds position 0 last sets choiceView.
            if (helper.getPosition()==0)
            {
                setChoiceGuideView(helper.getView(R.id.card_view));
            }
            try {
                //题目编号
                helper.setText(R.id.tv_question_number, String.valueOf(item.getOrder()));
                //答错人数的百分比
                if (item.getSumAll()==0)
                {
                    range = item.getSumFalse() * 100/1;
                }
                else
                {
                    // The wrong-answer percent uses integer division: 3 wrong of 12 gives 25, and
                    // 1 of 3 gives 33.
                    range = item.getSumFalse() * 100 / item.getSumAll();
                }

                // 波浪形的水位动画
                ((WaveProgressView) helper.getView(R.id.wv_percent_cs_item)).setPercent(range);

            } catch (Exception e) {
                // A failure while binding is only logged, so the click listener below is still
                // attached.
                LogUtils.e(e);
            }
            // Each bind makes a new listener that carries this adapter and the bound record.
            helper.itemView.setOnClickListener(new StatisticsMoreItemClickListener(this,item));
        }

    }
    /**
     * Binds single-choice questions into the first grid the same way as StatisticsMoreAdapter; its
     * listener opens the question viewer at the question's order.
     */
    class StatisticsAdapter extends BaseQuickAdapter<ExerciseAnalysisBean.QuestionsBean, BaseViewHolder> {
        int range = 1;
        final ClassStatisticsActivity activity = ClassStatisticsActivity.this;
        public StatisticsAdapter(List<ExerciseAnalysisBean.QuestionsBean> data) {
            super(R.layout.item_class_statistice, data);

        }

        Context getAdapterContext() {
            return mContext;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ExerciseAnalysisBean.QuestionsBean item) {
            if (helper.getPosition()==0)
            {
                setChoiceGuideView(helper.getView(R.id.card_view));
            }
            try {
                //题目编号
                helper.setText(R.id.tv_question_number, String.valueOf(item.getOrder()));
                //答错人数的百分比
                if (item.getSumAll()==0)
                {
                    range = item.getSumFalse() * 100/1;
                }
                else
                {
                     // Integer division again: 2 wrong of 40 gives 5.
                     range = item.getSumFalse() * 100 / item.getSumAll();
                }

                // 波浪形的水位动画
                ((WaveProgressView) helper.getView(R.id.wv_percent_cs_item)).setPercent(range);

            } catch (Exception e) {
                LogUtils.e(e);
            }
            // Each bind makes a new listener that carries this adapter and the bound question.
            helper.itemView.setOnClickListener(new StatisticsItemClickListener(this,item));
        }


    }
    /**
     * Binds subjective questions with a status. Items with unread submissions show that count and
     * 待批 in red; otherwise the status is 待提交 when there are no records and 已批 when there are some.
     */
    private class SubjectiveAdapter extends SimpleAdapter<ExerciseAnalysisBean.SubjectiveDetailBean> {

        private SubjectiveAdapter(Context context, List<ExerciseAnalysisBean.SubjectiveDetailBean> datas) {
            super(context, R.layout.item_layout_homework_analyse_subjective, datas);
        }

        @Override
        protected void convert(com.lorvitix.yifenceng.base.BaseViewHolder holder, ExerciseAnalysisBean.SubjectiveDetailBean data) {
            //待批改的主观题个数
            //设置主观题 未提交就是待提交 未批改就是待批＝批改

                if(data.getToReadCount()>0)
                {
                    holder.getTextView(R.id.tv_num).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_num).setText(String.valueOf(data.getToReadCount()));
                    holder.getTextView(R.id.tv_status).setText("待批");
                    holder.getTextView(R.id.tv_status).setTextColor(context.getResources().getColor(R.color.color_red));
                }
                else
                {
                    holder.getTextView(R.id.tv_num).setVisibility(View.GONE);
                    if (data.getSubjectiveRecord()==null||data.getSubjectiveRecord().size()==0)
                    {
                        holder.getTextView(R.id.tv_status).setText("待提交");
                    }
                    else
                    {
                        holder.getTextView(R.id.tv_status).setText("已批");
                    }
                }



            holder.getTextView(R.id.tv_order).setText(String.valueOf(data.getOrderNo()));

            // The row of the item at position 0 is recorded as the subjective guide target.
            if (getPosition(data)==0)
            {
               setSubjectiveView(holder.getView(R.id.rl_item));
            }
        }
    }
    private class KonwledgeAdapter extends BaseQuickAdapter<KnowledgeInfo, BaseViewHolder> {

        String knowledgeAndNumber;

        public KonwledgeAdapter(List<KnowledgeInfo> data) {
            super(R.layout.item_class_knowledge, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, KnowledgeInfo item) {
            // The identity check against the first data item shows the section title on that row
            // only.
            if (item == getData().get(0))
            {
                helper.getView(R.id.tv_knowledge_title).setVisibility(View.VISIBLE);
            }
            else
            {
                helper.getView(R.id.tv_knowledge_title).setVisibility(View.GONE);
            }
            //知识点名称（题号）
            if (!TextUtils.isEmpty(item.getOrderNo()))
            {
                // Order numbers arrive comma-separated, so "1,3" becomes Name(1、 3题）; an empty
                // order shows the name alone.
                knowledgeAndNumber = item.getKnowledgeName() + "(" + item.getOrderNo().replaceAll(",", "、 ") + "题）";
            }
            else
            {
                knowledgeAndNumber = item.getKnowledgeName();
            }
            helper.setText(R.id.tv_chapter,knowledgeAndNumber);
            //知识点的掌握率
            helper.setText(R.id.tv_range, "掌握率 " + DecimalUtil.getDouble(item.getMastery())+ "%");
            // Mastery fills the bar after truncation to int, so 72.9 sets 72.
            float range = item.getMastery();
            //进度条
            ((ProgressBar) helper.getView(R.id.pb_cs_item)).setProgress((int) range);
        }
    }

    /**
     * 催做结果
     */
    public void showUrgeExerciseResult(String message) {
        Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * 修改截止日期
     */

    public void updateShowTime() {
        // Shows the endTime stored when the picker sent the update, then posts
        // HomeWorkRefreshEvent on the default EventBus.
        mTvExpirationDate.setText(endTime);
        EventBus.getDefault().post(new HomeWorkRefreshEvent());
    }
    public void updateFail(String msg) {
        ToastUtil.show(this,"更新失败");
    }
    public  void  setChoiceGuideView(View view)
    {
        // Called by both choice grids at position 0; showGuide reads the stored view.
        this.choiceView = view;
    }
    public  void  setSubjectiveView(View view)
    {
        this.subjectiveItem = view;

    }
    public void showGuide() {


        // The second guide draws the recorded choice card as a circle and the subjective row as a
        // rectangle; a target is still null if its grid has not bound yet.
        HighLightGuideView.builder(this)
                .addTargetMaskGuideView(MaskGuideView.getInstance()
                        .setTargetView(choiceView)
                        .setBitmap(R.drawable.guide_choice)
                        .setHighLight(true)
                        .setDirection(HighLightGuideView.Direction.TOP)
                        .setShape(HighLightGuideView.Shape.VIEWSTYLE_CIRCLE)
                        .setTargetPadding(-UIUtils.dip2px(15))
                        .setOffset(UIUtils.dip2px(50), -UIUtils.dip2px(0))
                        .setArrowOffset(UIUtils.dip2px(0), -UIUtils.dip2px(0)))
                .addTargetMaskGuideView(MaskGuideView.getInstance().
                        setTargetView(subjectiveItem)
                        .setBitmap(R.drawable.guide_subjective)
                        .setHighLight(true)
                        .setDirection(HighLightGuideView.Direction.RIGHT)
                        .setShape(HighLightGuideView.Shape.VIEWSTYLE_RECT)
                        .setTargetPadding(UIUtils.dip2px(30))
                        .setTargetOffset(-UIUtils.dip2px(30), -UIUtils.dip2px(30))
                        .setOffset(-UIUtils.dip2px(50), -UIUtils.dip2px(30))
                        .setArrowOffset(UIUtils.dip2px(0), -UIUtils.dip2px(0)))

                .showOnce("class_statistic_second");

    }

    /**
     * 获取班级页面知识点列表
     */
    private void getKnowledgeList() {
        // Called from initView with the ids from the extras. A response with code 0 and data
        // appends to the list below the header, failures are ignored, and a failure while adding
        // is logged.
        Call<ResponseBody> call = (ServiceHelper.getInstance().getService(this, ExerciseService.class)
                .getKonwledgeList(mHomeworkId, mClassId));

        HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<KnowledgeInfo>>(this) {
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onSuccess(Response<ResponseBody> result, BaseListBean<KnowledgeInfo> data) {
                try {
                    if (data.getCode() == 0 && data.getData() != null) {
                        mKnowledgeAdapter.addData(data.getData());
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }

            }
        });
    }

    private void uploadTape() {
        // Each tap on the voice row calls download for the URL in remark, then toggles playback in
        // onSuccess.
        HttpHelper.getInstance().download(this, remark, new ProgressCallback<File>(this) {
            @Override
            public void onProgress(long total, long current) {

            }

            @Override
            public void onExist(File file) {

            }

            @Override
            public void onFailure(int code, String message) {
                NToast.shortToast(ClassStatisticsActivity.this,"网络错误");
            }

            @Override
            public void onSuccess(Response response, File data) {

                mRecord.setPath(data.getPath());
                // tapeDuaration holds the Duration extra in seconds and is parsed here.
                mRecord.setSecond(Integer.valueOf(tapeDuaration));
                iv_animotion.setImageResource(R.drawable.show_voice_animation);
                final AnimationDrawable animationDrawable = (AnimationDrawable)iv_animotion.getDrawable();
                // The animation starts before the branch; the playing branch then stops it and
                // resets it to frame 0.
                animationDrawable.start();
                // If the sound is playing, release the player and reset the animation. Otherwise
                // release any earlier player and play this file, and completion resets both the
                // animation and the flag.
                if (mRecord.isPlaying()) {
                    mRecord.setPlaying(false);
                    MediaManager.release();

                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                } else {
                    mRecord.setPlaying(true);
                    animationDrawable.start();
                    MediaManager.release();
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


    private void showChooseWheelViewDialog() {
    }

    /**
     * Click body for the header views. It is static and takes the activity as a parameter because
     * OnClickClosure.run calls it once EventAspect proceeds.
     */
    static void onClickBody(ClassStatisticsActivity activity, android.view.View view, org.aspectj.lang.JoinPoint joinPoint) {
        switch (view.getId()){
            case R.id.btn_rushjob:
                // Urges this homework for this class, after recording event C64.
                EventCollectHelper.appendEvent("C64");
                activity.mPresenter.UrgeExercise(activity.mHomeworkId,activity.mClassId);
                break;
            case R.id.ll_show_voice:
                // The label shows the duration, then uploadTape fetches the remark and toggles
                // playback.
                activity.mTvTapeLength.setText(activity.tapeDuaration+"秒语音 点击收听");
                activity.uploadTape();
                break;
            case R.id.rl_expiration_date:
                EventCollectHelper.appendEvent("C62");
                // Opens the deadline picker set up in initTitle.
                activity.pvEndTime.show();
                break;
            case R.id.ll_precent:
                EventCollectHelper.appendEvent("C63");
                // Opens the submission detail screen with the ids, names and its own action.
                Intent intent = new Intent(activity, HomeWorkSubmitDetailActivity.class);
                intent.putExtra("homework_id", activity.mHomeworkId);//作业ID
                intent.putExtra("extra_class_name", activity.mClassName);//当前班级的名称
                intent.putExtra("extra_class_id", activity.mClassId + "");
                intent.putExtra("classRyId",activity.classRyId);
                intent.putExtra("extra_homework_name", activity.mTitle);
                intent.setAction("action_from_class_statistics_activity");
                activity.startActivity(intent);
                //查询已上传的试卷详情
                LogUtils.e("classRyId--------------"+activity.classRyId);
                break;
            default:
                break;
        }
    }

    // Routes the click through EventAspect, which logs it and then runs onClickBody
    @Override
    public void onClick(android.view.View view) {
        try {
            com.lorvitix.yifenceng.utils.eventcollect.EventAspect aspect = com.lorvitix.yifenceng.utils.eventcollect.EventAspect.aspectOf();
            // The join point pairs the shared static part with this activity and the clicked view.
            // The state array must keep the order activity, view, join point, because
            // OnClickClosure.run casts it in that order.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
            com.lorvitix.yifenceng.teacher.analyse.view.activity.OnClickClosure closure = new com.lorvitix.yifenceng.teacher.analyse.view.activity.OnClickClosure(new java.lang.Object[]{this, view, joinPoint});
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = closure.linkClosureAndJoinPoint(69648);
            aspect.logClickEvent(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect leave onClick as it is, checked or not.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Built once by the static initializer below; every call makes a new join point from them.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    private static JoinPoint.StaticPart onResumeStaticPart;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes onClick(View) and onResume() so the join points passed to EventAspect name the
        // method that ran.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClassStatisticsActivity.java", ClassStatisticsActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.analyse.view.activity.ClassStatisticsActivity", "android.view.View", "view", "", "void"), 888);
        onResumeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.lorvitix.yifenceng.teacher.analyse.view.activity.ClassStatisticsActivity", "", "", "", "void"), 254);
    }
}
