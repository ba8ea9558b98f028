/*
 * Lets a student pick a set of wrong questions to redo, either by a recent period or by textbook
 * and chapter, then fetches them and opens a redo screen. The question kind comes from the
 * launching intent and can be changed with two toggle buttons. The period in days is kept in time
 * and the question count in num. The switch button decides which of two filter panels is visible,
 * and each panel has its own confirm button, wired to getTimeData or getNodeData. Both requests
 * show a progress dialog until a callback dismisses it, and a non-empty result goes as JSON to the
 * redo screen that matches the type.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.lorvitix.yifenceng.student.studenterrorredo.view.StudentErrorRedoDemoActivity;
import com.lorvitix.yifenceng.student.studenterrorredo.view.StudentSubjectiveErrorRedoActivity;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.GridFourDecoration;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.ScreenChapterAdapter;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.ScreenTextBookAdapter;
import com.lorvitix.yifenceng.utils.DateUtils;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ReviewActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tv_choice)
    TextView tv_choice;
    @BindView(R.id.tv_subjective)
    TextView tv_subjective;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_three_month)
    TextView tvThreeMonth;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_ten)
    TextView tvTen;
    @BindView(R.id.tv_fifteen)
    TextView tvFifteen;
    @BindView(R.id.tv_twenty)
    TextView tvTwenty;
    @BindView(R.id.btn_complete)
    Button btnOk;
    @BindView(R.id.tv_five_time)
    TextView tvFiveTime;
    @BindView(R.id.tv_ten_time)
    TextView tvTenTime;
    @BindView(R.id.tv_fifteen_time)
    TextView tvFifteenTime;
    @BindView(R.id.tv_twenty_time)
    TextView tvTwentyTime;
    @BindView(R.id.tv_select_chapter)
    TextView tvSelectChapter;
    @BindView(R.id.rv_text_book)
    RecyclerView rvTextBook;
    @BindView(R.id.rv_chapter)
    RecyclerView rvChapter;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_chapter)
    LinearLayout ll_chapter;
    /**
     * True while the time panel is the active filter; tv_switch flips it and swaps which panel is
     * visible.
     */
    private boolean isTime = true;
    /**
     * Length of the review period in days, one of WEEK, MONTH or THREE_MONTH, set by the period
     * setters and read by getTimeData.
     */
    private int time;
    private static int WEEK = 7;
    private static int MONTH = 30;
    private static int THREE_MONTH = 90;
    /**
     * Number of questions to request, one of FIVE to TWENTY; both panels share it, since the count
     * buttons in either panel select the same value.
     */
    private int num;
    private static int FIVE = 5;
    private static int TEN = 10;
    private static int FIFTEEN = 15;
    private static int TWENTY = 20;

    /**
     * Node id sent by getNodeData, which fills it from sectionID, else chapterID, else null;
     * cleared on each textbook click.
     */
    private String mChapter;
    private String chapterID;
    private String sectionID;
    /**
     * Question kind sent to the server and used to pick the redo screen: 1 for choice questions, 3
     * for subjective; other values start no screen.
     */
    private int type;
    private List<BookBean> bookList = new ArrayList<>();// 课本列表
    private ScreenTextBookAdapter textBookAdapter;// 筛选显示课本列表适配器
    private ScreenChapterAdapter screenChapterAdapter;// 课本中章节列表适配器
    /**
     * Id of the checked textbook, or null when none is checked; getNodeData sends it when neither
     * a chapter nor a section is selected.
     */
    private String bookID;

    @Override
    public int getLayoutId() {
        return R.layout.activity_review;
    }

    @Override
    public void initView() {
        // Defaults to 1 (choice questions) when the launcher passes no type; it must be set before
        // initScreenData, which highlights the matching button.
        type = getIntent().getIntExtra("type", 1);
        bookList = BookUtil.getInstance().getBookList();
        initScreenData();
    }

    @Override
    public void initTitle() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sets the defaults seen before any tap: 10 questions and a 7-day period. Each setter
        // first greys its whole group, so one button per group ends up highlighted.
        setTen();
        setWEEK();
    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.tv_choice, R.id.tv_subjective, R.id.tv_switch, R.id.tv_week, R.id.tv_month,
            R.id.tv_five, R.id.tv_ten, R.id.tv_fifteen, R.id.tv_twenty, R.id.btn_complete, R.id.tv_three_month,
            R.id.tv_five_time, R.id.tv_ten_time, R.id.tv_fifteen_time, R.id.tv_twenty_time, R.id.btn_complete_time})
    public void onClick(View view) {

        // Clicks only store the chosen values and restyle buttons; nothing is fetched until one of
        // the two confirm buttons is pressed.
        switch (view.getId()) {
            case R.id.tv_choice:
                //选择题
                type = 1;
                tv_choice.setBackgroundResource(R.drawable.blue_tv_bg);
                tv_choice.setTextColor(getResources().getColor(R.color.white));
                tv_subjective.setBackgroundResource(R.drawable.gray_tv_bg);
                tv_subjective.setTextColor(getResources().getColor(R.color.text_10));
                break;
            case R.id.tv_subjective:
                //主观题
                type = 3;
                tv_subjective.setBackgroundResource(R.drawable.blue_tv_bg);
                tv_subjective.setTextColor(getResources().getColor(R.color.white));
                tv_choice.setBackgroundResource(R.drawable.gray_tv_bg);
                tv_choice.setTextColor(getResources().getColor(R.color.text_10));
                break;
            // Flips between the time panel and the chapter panel; the button text names the panel
            // the next tap will show, so in chapter mode it offers time review.
            case R.id.tv_switch:
                if (isTime) {
                    isTime = false;
                    tvSwitch.setText(R.string.time_review);
                    ll_chapter.setVisibility(View.VISIBLE);
                    llTime.setVisibility(View.GONE);
                } else {
                    isTime = true;
                    tvSwitch.setText(R.string.chapter_review);
                    ll_chapter.setVisibility(View.GONE);
                    llTime.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_week:
                setWEEK();
                break;
            case R.id.tv_month:
                setMONTH();
                break;
            // The count buttons here and the _time ones further down call the same setters, so
            // both rows always highlight the same count.
            case R.id.tv_five:
                setFive();
                break;
            case R.id.tv_ten:
                setTen();
                break;
            case R.id.tv_fifteen:
                setFifteen();
                break;
            case R.id.tv_twenty:
                setTwenty();
                break;
            // Chapter-panel confirm; the dialog stays up until a callback in getNodeData dismisses
            // it.
            case R.id.btn_complete:
                showDialog("正在初始化...");
                getNodeData();
                break;

            case R.id.tv_three_month:
                setThreeMonth();
                break;
            case R.id.tv_five_time:
                setFive();
                break;
            case R.id.tv_ten_time:
                setTen();
                break;
            case R.id.tv_fifteen_time:
                setFifteen();
                break;
            case R.id.tv_twenty_time:
                setTwenty();
                break;
            // Time-panel confirm, the same flow as btn_complete but filtered by period instead of
            // by book or chapter.
            case R.id.btn_complete_time:
                showDialog("正在初始化...");
                getTimeData();
                break;
        }
    }


    /**
     * Requests up to num wrong questions of the current type, between a start derived from time by
     * DateUtils.getDayForward and now.
     */
    private void getTimeData() {
        String startTime = DateUtils.getDayForward(time);
        // End is now in whole seconds since the epoch, as text: a clock of 1234567890123 ms gives
        // "1234567890" after the integer division.
        String endTime = System.currentTimeMillis() / 1000 + "";
        LogUtils.e("param--------------------startTime----------" + startTime);
        LogUtils.e("param--------------------endTime----------" + endTime);
        LogUtils.e("param--------------------num----------" + num);
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(this, ExerciseService.class)
                .getReviewQuestionTimeList(num + "", startTime, endTime, type + "");
        // Each callback dismisses the dialog opened in onClick; a failed call and a rejected
        // result show the same failure toast.
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<StudentErrorBookBean>>(this) {
            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(YiMathApplication.getContext(), "初始化数据失败");
                disMissDialog();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<StudentErrorBookBean> data) {
                disMissDialog();
                // The list is used only when the HTTP status is a success, the server code is 0,
                // and both the payload and its list are present; anything else shows the failure
                // toast.
                if (response.isSuccessful() && data.getCode() == 0 && data.getData() != null && data.getData().getList() != null) {
                    if (data.getData().getList().size() > 0) {
                        // The whole list is handed to the redo screen as one JSON string under the
                        // "json" extra.
                        String json = JSONUtil.toJSON(data.getData().getList());
                        // Type 1 opens the choice-question redo screen and 3 the subjective one;
                        // any other type opens nothing.
                        switch (type) {
                            case 1 :
                                startActivity(new Intent(ReviewActivity.this, StudentErrorRedoDemoActivity.class).putExtra("json", json));
                                break;
                            case 3:
                                startActivity(new Intent(ReviewActivity.this, StudentSubjectiveErrorRedoActivity.class).putExtra("json", json));
                                break;
                        }
                    } else {
                        // An empty list is a valid answer and only produces the no-wrong-questions
                        // toast.
                        ToastUtil.show(YiMathApplication.getContext(), "当前时间段无错题");
                    }
                } else {
                    ToastUtil.show(YiMathApplication.getContext(), "初始化数据失败");
                }
            }
        });
    }

    /**
     * Requests wrong questions for the narrowest selection: a section beats a chapter, and with
     * neither it falls back to the whole textbook by bookID.
     */
    private void getNodeData() {
        if (!TextUtils.isEmpty(sectionID)) {
            mChapter = sectionID;
        } else if (!TextUtils.isEmpty(chapterID)) {
            mChapter = chapterID;
        } else {
            mChapter = null;
        }
        LogUtils.e("param--------------------num----------" + num);

        Call<ResponseBody> call;
        // With no node chosen, bookID is sent as it stands, including null when no textbook is
        // checked.
        if (TextUtils.isEmpty(mChapter)) {
            LogUtils.e("param--------------------bookID----------" + bookID);
            call = ServiceHelper.getInstance()
                    .getService(this, ExerciseService.class)
                    .getReviewQuestionTextBookList(num + "", bookID, type);
        } else {
            LogUtils.e("param--------------------mChapter----------" + mChapter);
            call = ServiceHelper.getInstance()
                    .getService(this, ExerciseService.class)
                    .getReviewQuestionNodeList(num + "", mChapter, type);
        }
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<StudentErrorBookBean>>(this) {
            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(YiMathApplication.getContext(), "初始化数据失败");
                disMissDialog();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<StudentErrorBookBean> data) {
                disMissDialog();
                // Same result rules as getTimeData: success status, code 0 and a non-null list,
                // with an empty list giving only a toast.
                if (response.isSuccessful() && data.getCode() == 0 && data.getData() != null && data.getData().getList() != null) {
                    if (data.getData().getList().size() > 0) {
                        String json = JSONUtil.toJSON(data.getData().getList());

                        switch (type) {
                            case 1:
                                startActivity(new Intent(ReviewActivity.this, StudentErrorRedoDemoActivity.class).putExtra("json", json));
                                break;
                            case 3:
                                startActivity(new Intent(ReviewActivity.this, StudentSubjectiveErrorRedoActivity.class).putExtra("json", json));
                                break;
                        }
                    } else {
                        ToastUtil.show(YiMathApplication.getContext(), "当前时间段无错题");
                    }
                } else {
                    ToastUtil.show(YiMathApplication.getContext(), "初始化数据失败");
                }
            }
        });
    }

    /**
     * Greys all three period buttons; each period setter calls it first so only the chosen one
     * stays blue.
     */
    private void resetTime() {
        tvWeek.setBackgroundResource(R.drawable.gray_tv_bg);
        tvMonth.setBackgroundResource(R.drawable.gray_tv_bg);
        tvThreeMonth.setBackgroundResource(R.drawable.gray_tv_bg);
        tvWeek.setTextColor(getResources().getColor(R.color.text_10));
        tvMonth.setTextColor(getResources().getColor(R.color.text_10));
        tvThreeMonth.setTextColor(getResources().getColor(R.color.text_10));
    }

    /**
     * Greys the count buttons of the time panel; resetNum does the same for the chapter panel, and
     * every count setter calls both.
     */
    private void resetTimeNum() {
        tvFiveTime.setBackgroundResource(R.drawable.gray_tv_bg);
        tvTenTime.setBackgroundResource(R.drawable.gray_tv_bg);
        tvFifteenTime.setBackgroundResource(R.drawable.gray_tv_bg);
        tvTwentyTime.setBackgroundResource(R.drawable.gray_tv_bg);
        tvFiveTime.setTextColor(getResources().getColor(R.color.text_10));
        tvTenTime.setTextColor(getResources().getColor(R.color.text_10));
        tvFifteenTime.setTextColor(getResources().getColor(R.color.text_10));
        tvTwentyTime.setTextColor(getResources().getColor(R.color.text_10));
    }

    /**
     * Period setters share one pattern: grey the group, store the day count, then highlight the
     * pressed button.
     */
    private void setWEEK() {
        resetTime();
        time = WEEK;
        tvWeek.setBackgroundResource(R.drawable.blue_tv_bg);
        tvWeek.setTextColor(getResources().getColor(R.color.white));
    }

    private void setMONTH() {
        resetTime();
        time = MONTH;
        tvMonth.setBackgroundResource(R.drawable.blue_tv_bg);
        tvMonth.setTextColor(getResources().getColor(R.color.white));
    }

    private void setThreeMonth() {
        resetTime();
        time = THREE_MONTH;
        tvThreeMonth.setBackgroundResource(R.drawable.blue_tv_bg);
        tvThreeMonth.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Highlights 5 in both count rows, so the panels stay in step whichever one is visible.
     */
    private void setFive() {
        resetTimeNum();
        resetNum();
        num = FIVE;

        tvFiveTime.setBackgroundResource(R.drawable.blue_tv_bg);
        tvFiveTime.setTextColor(getResources().getColor(R.color.white));
        tvFive.setBackgroundResource(R.drawable.blue_tv_bg);
        tvFive.setTextColor(getResources().getColor(R.color.white));
    }

    private void setTen() {
        resetTimeNum();
        resetNum();
        num = TEN;

        tvTen.setBackgroundResource(R.drawable.blue_tv_bg);
        tvTen.setTextColor(getResources().getColor(R.color.white));
        tvTenTime.setBackgroundResource(R.drawable.blue_tv_bg);
        tvTenTime.setTextColor(getResources().getColor(R.color.white));
    }

    private void setFifteen() {
        // Stored before the resets here, unlike the other count setters; the order does not
        // matter, since the resets only restyle views.
        num = FIFTEEN;
        resetTimeNum();
        resetNum();
        tvFifteenTime.setBackgroundResource(R.drawable.blue_tv_bg);
        tvFifteenTime.setTextColor(getResources().getColor(R.color.white));
        tvFifteen.setBackgroundResource(R.drawable.blue_tv_bg);
        tvFifteen.setTextColor(getResources().getColor(R.color.white));
    }

    private void setTwenty() {
        resetTimeNum();
        resetNum();
        num = TWENTY;
        tvTwentyTime.setBackgroundResource(R.drawable.blue_tv_bg);
        tvTwentyTime.setTextColor(getResources().getColor(R.color.white));
        tvTwenty.setBackgroundResource(R.drawable.blue_tv_bg);
        tvTwenty.setTextColor(getResources().getColor(R.color.white));
    }

    private void resetNum() {
        tvFive.setBackgroundResource(R.drawable.gray_tv_bg);
        tvTen.setBackgroundResource(R.drawable.gray_tv_bg);
        tvFifteen.setBackgroundResource(R.drawable.gray_tv_bg);
        tvTwenty.setBackgroundResource(R.drawable.gray_tv_bg);
        tvFive.setTextColor(getResources().getColor(R.color.text_10));
        tvTen.setTextColor(getResources().getColor(R.color.text_10));
        tvFifteen.setTextColor(getResources().getColor(R.color.text_10));
        tvTwenty.setTextColor(getResources().getColor(R.color.text_10));
    }

    /**
     * Highlights the type button from the intent and builds the four-column textbook grid whose
     * clicks fill the chapter list below it.
     */
    private void initScreenData() {
        switch (type) {
            case 1:
                //选择题
                tv_choice.setBackgroundResource(R.drawable.blue_tv_bg);
                tv_choice.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                //主观题
                tv_subjective.setBackgroundResource(R.drawable.blue_tv_bg);
                tv_subjective.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        textBookAdapter = new ScreenTextBookAdapter(this, bookList);
        rvTextBook.setAdapter(textBookAdapter);
        // Item spacing of 10 dp and 5 dp, converted to pixels for the grid decoration.
        rvTextBook.addItemDecoration(new GridFourDecoration(UIUtils.dip2px(10), UIUtils.dip2px(5)));
        rvTextBook.setLayoutManager(new GridLayoutManager(this, 4));
        textBookAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection with toggle: every other book is unchecked and the tapped one
                // flips, so tapping the checked book again leaves none checked.
                for (BookBean bookBean : textBookAdapter.getDatas()) {
                    if (bookBean != textBookAdapter.getItem(position)) {
                        bookBean.setChecked(false);
                    } else {
                        bookBean.setChecked(!bookBean.isChecked());
                    }
                }
                if (textBookAdapter.getItem(position).isChecked()) {
                    bookID = textBookAdapter.getItem(position).getId();
                } else {
                    bookID = null;
                }
                // Any earlier chapter or section choice belonged to the previous book, so it is
                // cleared, and the old chapter adapter's checks are reset before it is replaced.
                mChapter = null;
                chapterID = null;
                sectionID = null;
                if (screenChapterAdapter != null) {
                    screenChapterAdapter.resetChecked();
                }
                // The chapter list is shown only while a book is checked, but a fresh adapter over
                // that book's getSection() list is built on every tap either way.
                rvChapter.setVisibility(textBookAdapter.getItem(position).isChecked() ? View.VISIBLE : View.GONE);
                screenChapterAdapter = new ScreenChapterAdapter(ReviewActivity.this, textBookAdapter.getItem(position).getSection());
                rvChapter.setAdapter(screenChapterAdapter);
                rvChapter.setLayoutManager(new LinearLayoutManager(ReviewActivity.this));
                screenChapterAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Same toggle rule for chapters; the inner position shadows the book
                        // position, so getItem here refers to the tapped chapter.
                        for (ChapterBean chapterBean : screenChapterAdapter.getDatas()) {
                            if (chapterBean != screenChapterAdapter.getItem(position)) {
                                chapterBean.setChecked(false);
                            } else {
                                chapterBean.setChecked(!chapterBean.isChecked());
                            }
                        }
                        // Only chapterID is set here; when it is cleared, getNodeData falls back
                        // to the whole-book request.
                        if (screenChapterAdapter.getItem(position).isChecked()) {
                            chapterID = screenChapterAdapter.getItem(position).getId();
                        } else {
                            chapterID = null;
                        }
                        screenChapterAdapter.notifyDataSetChanged();
                    }
                });
                // Redraws the grid so the new checked states show.
                textBookAdapter.notifyDataSetChanged();
            }
        });
    }
}
