/*
 * Runs a redo session over a list of question entries passed in the Intent as JSON. initData
 * parses the list, stores it through ListDataSaveUtil and draws the first entry. Each entry is
 * drawn either unanswered, with the commit button (updateOneQuestion), or answered, with its
 * answer, knowledge points and analysis and the next button (getOneQuestion). Which view is used
 * depends on whether the entry's saved answer is null. Clicks pass through
 * EventAspect.logClickEvent inside an ActivityClickClosure that reaches handleClick, which records
 * answers and moves currentIndex. The stored list is the shared state: each step reads it with
 * getAll and writes changes back with save.
 */
package com.lorvitix.yifenceng.student.studenterrorredo.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.lorvitix.yifenceng.student.studenterrorredo.IStudentErrorRedoContract;
import com.lorvitix.yifenceng.student.studenterrorredo.presenter.StudentErrorRedoPresenter;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.ListDataSaveUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.Knowledges;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceQuestionOptionParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class StudentErrorRedoDemoActivity extends IViewActivity<StudentErrorRedoPresenter> implements IStudentErrorRedoContract.View, View.OnClickListener, ChoiceOptionRecyclerView.OnMakeChoiceListener {
    /**
     * Join point template for onClick, set once by the static initializer.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    @BindView(R.id.iv_up_question)
    ImageView ivUpQuestion;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.activity_student_do_test)
    LinearLayout activityStudentDoTest;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.iv_tier)
    ImageView ivTier;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.dtv_title)
    DraweeTextView mvTitle;
    @BindView(R.id.view_knowledge)
    Knowledges viewKnowledge;
    @BindView(R.id.iv_down_question)
    ImageView ivDownQuestion;
    @BindView(R.id.tv_done_count)
    TextView tvDoneCount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.cprv_option)
    ChoiceOptionRecyclerView cprv_option;
    @BindView(R.id.mv_analysis)
    AnalysisView mvAnalysis;
    @BindView(R.id.ll_do_test_resource_answer)
    LinearLayout llDoTestResourceAnswer;
    @BindView(R.id.tl_questions)
    FrameLayout tlQuestions;
    /**
     * Store for the session's question list. initData fills it, and handleClick and addData read
     * it, change it and save it back.
     */
    private ListDataSaveUtil dataSaveUtil;
    private int mCurrentpage;
    /**
     * Zero-based position of the shown entry. Labels show currentIndex + 1, so index 0 is
     * displayed as "1" and "1.".
     */
    int currentIndex = 0;
    /**
     * Entry count, set from the parsed list and again after addData. handleClick compares
     * currentIndex with totalCoun - 1 to find the last question.
     */
    int totalCoun = 0;

    private String keywords = "";
    private String json;
    private String section_id;
    private String chapter_id;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StudentErrorRedoDemoActivity.java", StudentErrorRedoDemoActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.studenterrorredo.view.StudentErrorRedoDemoActivity", "android.view.View", "view", "", "void"), 201);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_error_redo_demo;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initContent() {
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initListener() {
        // Only the toolbar's left control gets a listener here. The other controls are named in
        // the @OnClick annotation on onClick.
        toolbar.setLeftOnClickListener(new BackClickListener(this));

    }

    @Override
    protected String eventCollect() {
        return "48";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData writes to tvTotalCount and other bound views, so it needs them in place once
        // super.onCreate returns.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected StudentErrorRedoPresenter onLoadPresenter() {
        return new StudentErrorRedoPresenter();
    }


    private void initData() {
        Intent intent = getIntent();
        json = intent.getStringExtra("json");
        section_id = intent.getStringExtra("section_id");
        chapter_id = intent.getStringExtra("chapter_id");
        keywords = intent.getStringExtra("keywords");
        // mCurrentpage is 1 when the extra is absent.
        mCurrentpage = intent.getIntExtra("mCurrentpage", 1);

        List<StudentErrorBookBean.ListBean> list = JSONUtil.fromJson(json, new TypeToken<List<StudentErrorBookBean.ListBean>>() {
        }.getType());
        // totalCoun and the total label are both taken from the parsed list size, e.g. 5 entries
        // gives totalCoun 5 and the label "5".
        totalCoun = list.size();
        tvTotalCount.setText(list.size() + "");
        dataSaveUtil = new ListDataSaveUtil(this);
        // The store is cleared before the parsed list is saved. From here on, getAll is the source
        // for every display and click step.
        dataSaveUtil.clear();
        dataSaveUtil.save(list);

        // currentIndex is still 0 here, so the first entry is drawn unanswered.
        getResourceTest();

    }

    String title;
    /**
     * Read and changed by ExerciseClickListener.handleClick, which steps it through "1", "2" and
     * "3".
     */
    String level_str;

    /**
     * 显示当前下标的题目
     */
    final void getResourceTest() {
        tvDoneCount.setText(currentIndex + 1 + "");
        // The entry is read back from the store rather than from the parsed list, so answers saved
        // earlier are part of it.
        StudentErrorBookBean.ListBean question = (StudentErrorBookBean.ListBean) dataSaveUtil.getAll().get(currentIndex);
        tvNumber.setText(currentIndex + 1 + ".");
        tvType.setText(question.getQuestionType());
        String nandu = question.getLevelStr();
        // A missing level counts as "1". "1" and "2" each get their own drawable, and every other
        // value gets the third.
        if (nandu == null) nandu = "1";
        if (nandu.equals("1")) {
            ivTier.setImageDrawable(getResources().getDrawable(R.drawable.jichu_rec));
        } else if (nandu.equals("2")) {
            ivTier.setImageDrawable(getResources().getDrawable(R.drawable.zhongjie_rec));
        } else {
            ivTier.setImageDrawable(getResources().getDrawable(R.drawable.tigao_rec));
        }

        String title = question.getTitle();
        mvTitle.setText(GraphTextUtil.buildText(title));

        String option = question.getOptions();
        // No answers are passed, so the options are shown as a plain choice. Setting this activity
        // as listener makes optionChanged switch the commit button on and off.
        cprv_option.setOption(ChoiceQuestionOptionParser.parserOption(option));
        cprv_option.setOnMakeChoiceListener(this);
    }

    static final void handleClick(StudentErrorRedoDemoActivity activity, View view, JoinPoint joinPoint) {

        switch (view.getId()) {
            case R.id.bt_commit://提交答案
                // The button is disabled before the empty check. On an empty answer it stays
                // disabled until optionChanged sees a selection.
                activity.btCommit.setEnabled(false);
                if(activity.cprv_option.getMyAnswer().size()==0){
                    Toast.makeText(activity,"请填写答案后再提交",Toast.LENGTH_SHORT).show();
                    return;
                }
                List<StudentErrorBookBean.ListBean> list = activity.dataSaveUtil.getAll();
                // Only the first selected answer is stored, and the whole list is saved back so
                // the change lasts.
                list.get(activity.currentIndex).setMyAnswer(activity.cprv_option.getMyAnswer().get(0));
                activity.dataSaveUtil.save(list);

                // The entry is read again after saving and drawn as answered, together with its
                // analysis.
                activity.getOneQuestion(activity.dataSaveUtil.getAll().get(activity.currentIndex));


                break;
            case R.id.bt_up_question:
            case R.id.rl_up_question://上一道题

                // At index 0 the click returns and nothing changes.
                if (activity.currentIndex > 0) {
                    activity.currentIndex--;
                } else {
                    return;
                }

                // An answered entry is drawn with its analysis and the next button. An unanswered
                // one gets the commit button, disabled until an option is chosen.
                if (activity.dataSaveUtil.getAll().get(activity.currentIndex).getMyAnswer() != null) {
                    activity.getOneQuestion(activity.dataSaveUtil.getAll().get(activity.currentIndex));
                    activity.btNext.setVisibility(View.VISIBLE);
                    activity.btCommit.setVisibility(View.GONE);
                } else {
                    activity.updateOneQuestion(activity.dataSaveUtil.getAll().get(activity.currentIndex));
                    activity.btNext.setVisibility(View.GONE);
                    activity.btCommit.setVisibility(View.VISIBLE);
                    activity.btCommit.setEnabled(false);
                }
                break;
            case R.id.rl_down_question:
            case R.id.bt_next:
            case R.id.bt_next_question://下一道题
                // Moving forward is refused while the current entry has no saved answer.
                if (activity.dataSaveUtil.getAll().get(activity.currentIndex).getMyAnswer() == null) {
                    ToastUtil.show(activity, "请先提交答案");
                    return;
                }
                // With totalCoun 5, indexes 0 to 3 step forward. At index 4 the review report
                // opens and this activity finishes.
                if (activity.currentIndex < (activity.totalCoun - 1)) {
                    activity.currentIndex++;
                } else {
                    activity.btCommit.setEnabled(false);
                    activity.startActivity(new Intent(activity, ReviewReportActivity.class));
                    activity.finish();
                    return;
                }
                // The same choice between answered and unanswered views as when moving back.
                if (activity.dataSaveUtil.getAll().get(activity.currentIndex).getMyAnswer() != null) {
                    activity.getOneQuestion(activity.dataSaveUtil.getAll().get(activity.currentIndex));
                    activity.btNext.setVisibility(View.VISIBLE);
                    activity.btCommit.setVisibility(View.GONE);
                } else {
                    activity.updateOneQuestion(activity.dataSaveUtil.getAll().get(activity.currentIndex));
                    activity.btNext.setVisibility(View.GONE);
                    activity.btCommit.setVisibility(View.VISIBLE);
                    activity.btCommit.setEnabled(false);
                }
                break;
        }
    }

    /**
     * handleClick also has cases for bt_up_question and bt_next_question, which this annotation
     * does not list.
     */
    @Override
    @OnClick({R.id.bt_commit, R.id.rl_up_question, R.id.rl_down_question, R.id.bt_next})
    public void onClick(View view) {
        // 点击先交给EventAspect记录，再由闭包执行handleClick
        try {
            // A new join point is made per click. The array order this, view, joinPoint must match
            // the casts in ActivityClickClosure.run.
            JoinPoint joinPoint=Factory.makeJP(clickJoinPoint, this, this, view);
            EventAspect eventAspect=EventAspect.aspectOf();
            Object[] arr=new Object[]{this,view,joinPoint};
            ActivityClickClosure closure=new ActivityClickClosure(arr);
            eventAspect.logClickEvent(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes on whatever logClickEvent throws, unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * 显示已作答的题目及解析
     */
    private void getOneQuestion(StudentErrorBookBean.ListBean mQuestion) {

        // Shows the answer and analysis section, which updateOneQuestion hides.
        llDoTestResourceAnswer.setVisibility(View.VISIBLE);
        tvDoneCount.setText(currentIndex + 1 + "");
        tvNumber.setText(currentIndex + 1 + ".");
        tvType.setText(mQuestion.getQuestionType());
        String nandu = mQuestion.getLevelStr();
        if (nandu == null) nandu = "1";
        if (nandu.equals("1")) {
            ivTier.setImageDrawable(getResources().getDrawable(R.drawable.jichu_rec));
        } else if (nandu.equals("2")) {
            ivTier.setImageDrawable(getResources().getDrawable(R.drawable.zhongjie_rec));
        } else {
            ivTier.setImageDrawable(getResources().getDrawable(R.drawable.tigao_rec));
        }

        btNext.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the commit button's space in the layout, where handleClick uses GONE.
        btCommit.setVisibility(View.INVISIBLE);

        String title = mQuestion.getTitle();
        mvTitle.setText(GraphTextUtil.buildText(title));
        String option = mQuestion.getOptions();
        // The correct answer and the saved answer are passed with the options so the list can show
        // both.
        cprv_option.setOption(
                ChoiceQuestionOptionParser.parserOption(option),
                mQuestion.getAnswer(), mQuestion.getMyAnswer());
        viewKnowledge.setInfo(mQuestion.getKnowledgeSearch());
        mvAnalysis.setInfo(mQuestion.getAnalysis());
    }

    /**
     * 显示未作答的题目
     */
    private void updateOneQuestion(StudentErrorBookBean.ListBean mQuestion) {
        // Unlike getOneQuestion, this reads the entry at currentIndex from the store instead of
        // using its argument. Every caller passes that same entry.
        btNext.setVisibility(View.GONE);
        btCommit.setVisibility(View.VISIBLE);
        //隐藏全解析
        llDoTestResourceAnswer.setVisibility(View.INVISIBLE);

        tvDoneCount.setText(currentIndex + 1 + "");
        StudentErrorBookBean.ListBean question = (StudentErrorBookBean.ListBean) dataSaveUtil.getAll().get(currentIndex);
        tvNumber.setText(currentIndex + 1 + ".");
        tvType.setText(question.getQuestionType());
        String nandu = question.getLevelStr();
        if (nandu == null) nandu = "1";
        if (nandu.equals("1")) {
            ivTier.setImageDrawable(getResources().getDrawable(R.drawable.jichu_rec));
        } else if (nandu.equals("2")) {
            ivTier.setImageDrawable(getResources().getDrawable(R.drawable.zhongjie_rec));
        } else {
            ivTier.setImageDrawable(getResources().getDrawable(R.drawable.tigao_rec));
        }
        // If building the title or parsing the options throws, the error is printed and the labels
        // and level image set above stay in place.
        try {
            String title = question.getTitle();
            mvTitle.setText(GraphTextUtil.buildText(title));

            String option = question.getOptions();
            cprv_option.setOption(ChoiceQuestionOptionParser.parserOption(option));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 完成练习时的dialog
     */
    private void showMyDialog() {
        // Builds the finish dialog. The home button opens the main screen. The exercise button
        // restarts from the first question and closes the dialog, because ExerciseClickListener is
        // given the dialog.
        final Dialog dialog = new Dialog(this, R.style.dialog);// 创建Dialog并设置样式主题
        dialog.setContentView(R.layout.dialog_finish_exercise);
        Button btn_hotResource = (Button) dialog.findViewById(R.id.btn_hotResource);
        Button btn_doExercise = (Button) dialog.findViewById(R.id.btn_doExercise);
        dialog.setCanceledOnTouchOutside(true);// 点击外部使dialog消失
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        // For a 1920 by 1080 display this gives a height of 960 and a width of 864.
        lp.height = (int) (d.getHeight() * 0.5); //高度设置为屏幕的0.5
        lp.width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕的0.8

        // These listeners are the only places in these files that create HomeClickListener and
        // ExerciseClickListener.
        btn_hotResource.setOnClickListener(new HomeClickListener(this));
        btn_doExercise.setOnClickListener(new ExerciseClickListener(this, dialog));

        dialog.show();
    }

    @Override
    public void addData(StudentErrorBookBean data) {
        // The progress dialog is closed whether or not the page brought entries.
        dismissProgress();
        if (data.getList() != null && data.getList().size() > 0) {
            List<StudentErrorBookBean.ListBean> list = dataSaveUtil.getAll();
            // New entries are added after the stored ones, so existing indexes and saved answers
            // keep their positions.
            list.addAll(data.getList());
            dataSaveUtil.save(list);
            // totalCoun follows the new size. For example, 5 stored plus 3 received gives 8, and
            // the entry at currentIndex is drawn unanswered.
            totalCoun = dataSaveUtil.getAll().size();
            tvTotalCount.setText(dataSaveUtil.getAll().size() + "");
            updateOneQuestion(dataSaveUtil.getAll().get(currentIndex));

        } else {
            // With no entries, both counters go back one step. A page of 3 with index 5 becomes
            // page 2 with index 4.
            mCurrentpage--;
            currentIndex--;
            ToastUtil.show(this, "没有更多内容了");
        }

    }

    @Override
    public void showFailed(String e) {
        // A failure rolls back the same two counters as an empty page, then closes the progress
        // dialog.
        mCurrentpage--;
        currentIndex--;
        dismissProgress();
    }

    @Override
    public void showProgress() {
        showDialog();
    }

    @Override
    public void dismissProgress() {
        disMissDialog();
    }

    @Override
    public void optionChanged() {
        // The commit button is enabled exactly when at least one option is selected.
        if (cprv_option.getMyAnswer().size() > 0) {
            btCommit.setEnabled(true);
        } else {
            btCommit.setEnabled(false);
        }
    }

    /**
     * Because T is inferred at the call site, Java needs no throws clause and the erased cast
     * leaves the Throwable unchanged. Returning RuntimeException lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
