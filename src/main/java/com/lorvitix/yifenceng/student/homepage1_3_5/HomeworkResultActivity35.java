/*
 * Shows a student's result for one homework: time spent against the suggested time, accuracy, a
 * grid of per-question marks, class completion and class accuracy, plus an optional teacher remark
 * as text or voice. Intent extras supply the ids and remark data; initContent then requests the
 * result, and on success the parsed StudentHomeworkInfo is stored and rendered by
 * initView(StudentHomeworkInfo). The nested TestResultAdapter reads that stored info to draw one
 * cell per answer and reports cell clicks, through EventAspect, that open the question analysis.
 * Tapping the voice remark downloads the audio and toggles its playback via MediaManager and the
 * shared mRecord.
 */
package com.lorvitix.yifenceng.student.homepage1_3_5;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.tape.Record;
import com.lorvitix.yifenceng.assign.tape.manager.MediaManager;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.hottopic.QuestionInfoStudentActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ProgressCallback;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.student.activity.StudentTrueActivity;
import com.lorvitix.yifenceng.student.bean.StudentHomeworkInfo;
import com.lorvitix.yifenceng.student.http.HomePageService;
import com.lorvitix.yifenceng.utils.DataUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.google.gson.Gson;

import java.io.File;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Response;

public class HomeworkResultActivity35 extends BaseActivity {


    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tv_test_result_time)
    TextView tvTestResultTime;
    @BindView(R.id.tv_test_result_correct)
    TextView tvTestResultCorrect;
    @BindView(R.id.rv_test_result)
    RecyclerView rvTestResult;
    @BindView(R.id.btn_test_result_answer)
    Button btnTestResultAnswer;
    @BindView(R.id.btn_test_result_return)
    Button btnTestResultReturn;
    @BindView(R.id.ll_test_result_bottom)
    LinearLayout llTestResultBottom;
    @BindView(R.id.ll_true)
    RelativeLayout llTrue;
    @BindView(R.id.tv_test_result_count)
    TextView tvTestResultCount;
    @BindView(R.id.class_true_length)
    TextView tvClassTrueLength;
    @BindView(R.id.tv_true_total)
    TextView tvTrueTotal;
    private String titleName;
    private GridLayoutManager gridLayoutManager;
    private TestResultAdapter testResultAdapter;
    /**
     * Suggested time in minutes as text, taken from the result; empty until the request succeeds.
     */
    private String RecommendTime = "";
    /**
     * Remark extra; for a voice remark the same string is passed to the downloader as the audio's
     * address.
     */
    private String remark;
    @BindView(R.id.ll_show_voice)
    LinearLayout mLlShowVoice;
    @BindView(R.id.tv_tape_length)
    TextView mTvTapeLength;
    @BindView(R.id.iv_animotion)
    ImageView iv_animotion;
    @BindView(R.id.ll_teacher_remind)
    RelativeLayout mLlTeacherRemind;
    @BindView(R.id.tv_teacher_remind)
    TextView mTvTeacherRemind;
    /**
     * Voice length in seconds as text, from the Duration extra; it is set only for voice remarks
     * and parsed to an int once the audio arrives.
     */
    private String tapeDuaration;
    /**
     * Ids default to 0 when the extra is absent. They are sent with the result request and
     * forwarded to follow-up screens.
     */
    private Integer classId;
    private Integer exerciseId;
    private Integer userId;
    /**
     * Parsed result; both the adapter and the item click handler read it, so it must be set before
     * the adapter is attached.
     */
    private StudentHomeworkInfo mStudentHomeworkInfo;
    /**
     * min and ss are split from chronometerStr, the seconds spent as returned by the server.
     */
    private int ss;
    private int min;
    private int chronometerStr;
    /**
     * Holds the downloaded voice path and the playing flag, which carries the play/stop toggle in
     * uploadTape across taps.
     */
    private Record mRecord;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_result135;
    }

    @Override
    public void initView() {
        mRecord = new Record();
        getExtra();
    }

    @Override
    public void initTitle() {
        // titleName is set only by getExtra, so it is still null here unless initView has already
        // run.
        toolbar.setTitle(titleName);
    }

    @Override
    public void initListener() {
        // BackClickListener finishes this activity when the toolbar's left control is tapped.
        toolbar.setLeftOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void initContent() {
        initUpNetData();
    }

    @Override
    protected String eventCollect() {
        return "51";
    }

    @Override
    protected void onDestroy() {
        // Releases MediaManager's player before the activity is torn down.
        MediaManager.release();
        super.onDestroy();
    }


    /**
     * 读取Intent传入的参数
     */
    private void getExtra() {
        Intent intent = getIntent();
        titleName = intent.getStringExtra("titleName");
        classId = intent.getIntExtra("classId", 0);
        exerciseId = intent.getIntExtra("exerciseId", 0);
        userId = intent.getIntExtra("userId", 0);
        try {
            // If the RemarkType extra is missing, equals throws; the catch below logs it and the
            // remark views keep their layout state.
            String remarkType = intent.getStringExtra("RemarkType");
            // Any type other than "0" shows the remark box with the Remark text, and type "2" then
            // swaps the text for the voice row. For example, RemarkType "2" with Duration "12"
            // shows 12秒语音 点击收听.
            if (!remarkType.equals("0")) {
                //备注类型有备注
                mLlTeacherRemind.setVisibility(View.VISIBLE);
                remark = intent.getStringExtra("Remark");
                LogUtils.d("传过来的" + remark);
                mTvTeacherRemind.setText(remark);
                if (intent.getStringExtra("RemarkType").equals("2")) {
                    //是语音类型的
                    mTvTeacherRemind.setVisibility(View.GONE);
                    mLlShowVoice.setVisibility(View.VISIBLE);
                    tapeDuaration = intent.getStringExtra("Duration");
                    mTvTapeLength.setText(tapeDuaration + "秒语音 点击收听");

                }
            }

        } catch (Exception e) {
            LogUtils.e(e);
        }

    }


    /**
     * 请求网络
     */
    private void initUpNetData() {
        // The loading dialog is dismissed in both callbacks. A failure does nothing else, so the
        // screen keeps its unfilled layout.
        showDialog();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomePageService.class)
                .getDoHomeworkResultInfo(exerciseId, classId, userId);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();

            }

            @Override
            public void onSuccess(Response response, String data) {
                disMissDialog();
                String json = data;
                try {
                    Gson gson = new Gson();
                    // A parse error, or a missing nested part read in initView, throws here and is
                    // only logged, which leaves the screen unfilled.
                    StudentHomeworkInfo studentHomeworkInfo = gson.fromJson(json, StudentHomeworkInfo.class);
                    initView(studentHomeworkInfo);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });
    }


    /**
     * Renders the parsed result and builds the answer grid. The adapter is created only here,
     * after mStudentHomeworkInfo is set, because its size and cells come from that field.
     */
    private void initView(StudentHomeworkInfo studentHomeworkInfo) {
        mStudentHomeworkInfo = studentHomeworkInfo;
        //作业推荐测试时间
        RecommendTime = studentHomeworkInfo.getData().getExerciseInfo().getSuggestTime() + "";
        //作业实际用的时间
        chronometerStr = studentHomeworkInfo.getData().getDetail().getSpentTime();
        // For example, 125 seconds spent gives min 2 and ss 5, shown as 2分5秒/<suggested>分钟. 45
        // seconds gives min 0, so only 45秒/<suggested>分钟 is shown.
        min = chronometerStr / 60;
        ss = chronometerStr % 60;
        if (min > 0) {
            tvTestResultTime.setText(min + "分" + ss + "秒" + "/" + RecommendTime + "分钟");
        } else {
            tvTestResultTime.setText(ss + "秒" + "/" + RecommendTime + "分钟");
        }
        tvTestResultCount.setText("(" + studentHomeworkInfo.getData().getExerciseInfo().getQuestionCount() + "题)");

        //初始化答题布局
        gridLayoutManager = new GridLayoutManager(this, 6);
        // The grid has six columns, so cells fill rows of six in answer order.
        rvTestResult.setLayoutManager(gridLayoutManager);
        testResultAdapter = new TestResultAdapter();
        rvTestResult.setAdapter(testResultAdapter);
        testResultAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(HomeworkResultActivity35.this, QuestionInfoStudentActivity.class);
                intent.putExtra("titleName", "作业分析");
                // position is the tag set in onBindViewHolder, so it indexes getAnswers()
                // directly. The rank sent is position + 1, e.g. position 0 gives "1".
                intent.putExtra("rank", "" + (position + 1));
                intent.putExtra("studentAnswer", mStudentHomeworkInfo.getData().getAnswers().get(position).getAnswer());
                intent.putExtra("questionId", mStudentHomeworkInfo.getData().getAnswers().get(position).getQuestionId());
                // The homework id goes out as a string, while classId and userId go out as ints.
                intent.putExtra("homeworkId", "" + String.valueOf(exerciseId));
                intent.putExtra("classId", classId);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        });
        // Both counts are turned into strings for DataUtil.getPercentTage, and its result is shown
        // with a % sign.
        String correctTrue = studentHomeworkInfo.getData().getDetail().getSumTrue() + "";
        String correctCount = studentHomeworkInfo.getData().getDetail().getSumAll() + "";
        //正确率
        tvTestResultCorrect.setText(DataUtil.getPercentTage(correctTrue, correctCount) + "%");

        //全班完成人数/全班人数
        String classCorrentCount = studentHomeworkInfo.getData().getExerciseInfo().getFinishedCountInClass() + "";
        String classTotalCount = studentHomeworkInfo.getData().getExerciseInfo().getCountInClass() + "";
        // Shows finished over total in brackets, e.g. (30/45).
        tvTrueTotal.setText("(" + classCorrentCount + "/" + classTotalCount + ")");


        // Rounds to one decimal place. A value of 0.8567 becomes 856.7, rounds to 857, then
        // divides to 85.7 and shows as 85.7%.
        double classCorrectRate = Math.round(studentHomeworkInfo.getData().getExerciseInfo().getCorrectRangeInClass() * 1000) / 10.0;
        tvClassTrueLength.setText(classCorrectRate + "%");

    }

    /**
     * Butter Knife routes clicks on the class-accuracy row, the answer button and the voice row to
     * this method.
     */
    @OnClick({R.id.ll_true, R.id.btn_test_result_answer, R.id.ll_show_voice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_true:

                // Records event C112, then starts StudentTrueActivity with the exercise and class
                // ids.
                EventCollectHelper.appendEvent("C112");
                Intent intent = new Intent();
                intent.setClass(this, StudentTrueActivity.class);
                intent.putExtra("exerciseId", exerciseId);
                intent.putExtra("classId", classId);
                startActivity(intent);

                break;
            case R.id.btn_test_result_answer:

                break;
            case R.id.ll_show_voice:
                //下载并播放语音
                uploadTape();

                break;
        }
    }

    /**
     * Downloads the file at the remark address on every tap, then toggles playback. A tap while
     * mRecord is playing stops it and resets the animation to its first frame. Otherwise the
     * previous player is released and the file plays, and on completion the animation and flag are
     * reset.
     */
    private void uploadTape() {
        HttpHelper.getInstance().download(this, remark, new ProgressCallback<File>(this) {

            @Override
            public void onProgress(long total, long current) {

            }

            @Override
            public void onExist(File fileUrl) {

            }

            @Override
            public void onFailure(int code, String message) {
                NToast.shortToast(HomeworkResultActivity35.this, "网络错误");
            }

            @Override
            public void onSuccess(Response response, File data) {
                mRecord.setPath(data.getPath());
                // tapeDuaration must be a numeric string here, since Integer.valueOf throws on
                // anything else.
                mRecord.setSecond(Integer.valueOf(tapeDuaration));
                iv_animotion.setImageResource(R.drawable.show_voice_animation);
                final AnimationDrawable animationDrawable = (AnimationDrawable) iv_animotion.getDrawable();
                animationDrawable.start();

                //是否播放的状态
                if (mRecord.isPlaying()) {
                    mRecord.setPlaying(false);
                    MediaManager.release();
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();

                } else {
                    mRecord.setPlaying(true);
                    animationDrawable.start();
                    // 放录音
                    MediaManager.release();
                    MediaManager.playSound(mRecord.getPath(),
                            new MediaPlayer.OnCompletionListener() {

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
     * Callback the adapter uses to report which answer cell was tapped, by position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Adapter for the answer grid: one cell per entry in the answers list, showing a tick or cross
     * and the question number. Cell clicks go through onClick, which wraps onClickBody in a
     * TestResultAdapterClickClosure so EventAspect can log the click before the body runs.
     */
    public class TestResultAdapter
            extends RecyclerView.Adapter<TestResultAdapter.MyViewHolder>
            implements View.OnClickListener {

        /**
         * Join point shape built once in the static block and reused for every click.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;
        private OnRecyclerViewItemClickListener mOnItemClickListener = null;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("HomeworkResultActivity35.java", TestResultAdapter.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.homepage1_3_5.HomeworkResultActivity35$TestResultAdapter", "android.view.View", "v", "", "void"), 279);
        }

        @Override
        public TestResultAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = UIUtils.inflate(R.layout.list_item_test_result);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            //将创建的View注册点击事件
            view.setOnClickListener(this);
            return myViewHolder;
        }

        /**
         * 1.设置对号或者错号
         * 2.设置题号
         */
        @Override
        public void onBindViewHolder(TestResultAdapter.MyViewHolder holder, int position) {
            // Only isCorrect == 1 gets the tick; any other value shows the cross.
            if (mStudentHomeworkInfo.getData().getAnswers().get(position).getIsCorrect() == 1) {
                holder.iv.setImageDrawable(UIUtils.getDrawable(R.drawable.test_result_zhengque));
            } else {
                holder.iv.setImageDrawable(UIUtils.getDrawable(R.drawable.test_result_cuowu));
            }
            // The expression evaluates left to right, so position 0 gives 1 + "" and shows 1.
            holder.tv.setText(position + 1 + "");
            //将position保存在itemView的Tag中，以便点击时进行获取
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            // Needs mStudentHomeworkInfo to be set, which holds because the adapter is created
            // only in initView(StudentHomeworkInfo).
            return mStudentHomeworkInfo.getData().getAnswers().size();
        }

        /**
         * The click body that the aspect runs through TestResultAdapterClickClosure; it forwards the tagged position
         * only when a listener is set.
         */
        static final void onClickBody(TestResultAdapter adapter, View v, JoinPoint joinPoint) {
            if (adapter.mOnItemClickListener != null) {
                //注意这里使用getTag方法获取position
                adapter.mOnItemClickListener.onItemClick(v, (int) v.getTag());
            }
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
                EventAspect aspect = EventAspect.aspectOf();
                Object[] args = new Object[]{this, v, point};
                aspect.logClickEvent(new TestResultAdapterClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Holds a cell's frame, mark image and number text, looked up once per inflated view.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            FrameLayout fl;
            ImageView iv;
            TextView tv;

            public MyViewHolder(View itemView) {
                super(itemView);
                fl = (FrameLayout) itemView.findViewById(R.id.fl_list_item);
                iv = (ImageView) itemView.findViewById(R.id.iv_list_item);
                tv = (TextView) itemView.findViewById(R.id.tv_list_item);
            }
        }
    }
}
