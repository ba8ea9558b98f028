/*
 * Shows one student's study record for a class: a homework line chart, progress rings for three
 * levels, class average and rank, a medal count and an expandable chapter list. getExtra reads the
 * launch intent into classId, userId and name, and initContent hands those ids to
 * StudyStatePresenter, which sends results back through the StudyStateContract.View setters. Chart
 * drawing and the two arrow buttons beside it are handled by LineChartSetting, which initView
 * builds over the chart and its labels. Taps forward term switches, medal navigation and chart
 * navigation to the presenter. The share button expands the chapter list, captures the whole
 * scroll view to storage and opens a share panel.
 */
package com.lorvitix.yifenceng.student.homepage.StudyState.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.dialog.alertview.AlertView;
import com.lorvitix.yifenceng.dialog.alertview.OnItemClickListener;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.TermHomeworkBean;
import com.lorvitix.yifenceng.student.homepage.StudyState.contract.StudyStateContract;
import com.lorvitix.yifenceng.student.homepage.StudyState.presenter.StudyStatePresenter;
import com.lorvitix.yifenceng.student.homepage.adapter.ChapterAdapter;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.classutils.student.StudentClassUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.utils.screen_shots.ScreenShotsUtil;
import com.lorvitix.yifenceng.utils.sdstorage.SdUtil;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathScrollView;
import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.LineChart;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.rong.imkit.RongIM;

import java.io.File;

//学生学习状态界面
public class StudyStateActivity extends BaseActivity implements StudyStateContract.View {

    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.ll_student_do)
    LinearLayout llStudentDo;
    @BindView(R.id.rl_student_true)
    RelativeLayout rlStudentTrue;
    @BindView(R.id.ll_student_true)
    RelativeLayout llStudentTrue;
    @BindView(R.id.ll_student_do_self)
    RelativeLayout llStudentDoSelf;
    @BindView(R.id.ll_student_do_true)
    LinearLayout llStudentDoTrue;
    @BindView(R.id.tv_student_true)
    TextView tvStudentTrue;
    @BindView(R.id.tv_class_true)
    TextView tvClassTrue;
    @BindView(R.id.ll_class_info_true)
    LinearLayout llClassInfoTrue;
    @BindView(R.id.iv_student_do_self)
    ImageView ivStudentDoSelf;
    @BindView(R.id.iv_student_do_self_true)
    ImageView ivStudentDoSelfTrue;

    @BindView(R.id.tv_student_name)
    TextView tvStudentName;

    @BindView(R.id.tv_person_analysis)
    TextView tvPersonAnalysis;
    @BindView(R.id.tv_homework)
    TextView tvHomework;
    @BindView(R.id.tv_class_analysis)
    TextView tvClassAnalysis;
    @BindView(R.id.tv_class_sort)
    TextView tvClassSort;

    @BindView(R.id.ll_calss_info)
    LinearLayout llCalssInfo;
    @BindView(R.id.ll_class_info)
    LinearLayout llClassInfo;

    @BindView(R.id.ll_student_info)
    LinearLayout llStudentInfo;

    @BindView(R.id.line_divice)
    View lineDivice;
    @BindView(R.id.view_line)
    View viewLine;


    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;

    @BindView(R.id.civ_student_profile)
    CircleImageView civStudentProfile;
    @BindView(R.id.iv_student_profile_back)
    ImageView ivStudentProfileBack;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_student_profile_year)
    TextView tvStudentProfileYear;
    @BindView(R.id.iv_student_profile_more)
    ImageView ivStudentProfileMore;
    @BindView(R.id.rl_chart)
    RelativeLayout rlChart;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.rl_student_profile)
    RelativeLayout rlStudentProfile;
    @BindView(R.id.view_line_down)
    View viewLineDown;
    @BindView(R.id.view_line_down2)
    View viewLineDown2;
    @BindView(R.id.view_line_down2_true)
    View viewLineDown2True;


    @BindView(R.id.ll_student_thing)
    LinearLayout llStudentThing;
    @BindView(R.id.ll_student_more_thing)
    LinearLayout llStudentMoreThing;
    @BindView(R.id.tv_level_str_jichu)
    TextView tvLevelStrJichu;
    @BindView(R.id.tv_level_str_zhongjie)
    TextView tvLevelStrZhongjie;
    @BindView(R.id.tv_level_str_tigao)
    TextView tvLevelStrTigao;
    @BindView(R.id.tv_count_alls_jichu)
    TextView tvCountAllsJichu;
    @BindView(R.id.tv_count_alls_zhongjie)
    TextView tvCountAllsZhongjie;
    @BindView(R.id.tv_count_alls_tigao)
    TextView tvCountAllsTigao;
    @BindView(R.id.ll_student_self_thing)
    LinearLayout llStudentSelfThing;
    @BindView(R.id.ll_student_medal)
    LinearLayout llStudentMedal;
    @BindView(R.id.tv_medal_length)
    TextView tvMedalLength;
    @BindView(R.id.view_hot)
    View viewHot;


    @BindView(R.id.sv_scrollview)
    YiMathScrollView svScrollview;
    /**
     * Term picker sheet. It is built on the first showTermList call and reused after that, so its
     * entries are the presenter's term names as they were at that first call.
     */
    private AlertView alertView;
    @BindView(R.id.ev_knowledge)
    ExpandableListView evKnowledge;
    @BindView(R.id.tv_shareImage)
    TextView tvShareImage;
    @BindView(R.id.ll_knowledge)
    LinearLayout llKnowledge;
    @BindView(R.id.iv_irrow)
    ImageView ivIrrow;
    @BindView(R.id.tv_student_profile_chat)
    TextView tvStudentProfileChat;
    @BindView(R.id.tv_student_profile_name)
    TextView tvStudentProfileName;
    @BindView(R.id.progress_jichu)
    DonutProgress progressJichu;
    @BindView(R.id.progress_zhongjie)
    DonutProgress progressZhongjie;
    @BindView(R.id.progress_tigao)
    DonutProgress progressTigao;

    /**
     * Built in initContent; its public strings list supplies the term names for the picker.
     */
    private StudyStatePresenter presenter;
    /**
     * Set by getExtra and passed to the presenter constructor. Both stay 0 when the intent carries
     * neither launch mode 1 nor 2.
     */
    private int classId, userId;
    /**
     * uid is set only for launch mode 2, the path that shows the chat entry. name is shown by
     * setTermState and passed to the private chat.
     */
    private String name, avatarUrl, uid;
    private LineChartSetting setting;
    /**
     * Number of chapter groups in the last adapter given to setChapterInfo. It stays 0 until then,
     * and in that case expandGroup expands nothing.
     */
    private int groupSize;//知识点展开最大值

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_state;
    }

    @Override
    public void initView() {
        // getExtra fills classId and userId here. initContent reads them, so the presenter gets
        // real ids only if initContent runs after this.
        getExtra();
        setting = new LineChartSetting(chart, tvHomework, tvStudentTrue, tvClassTrue, tvStudentProfileYear);
        UmengEventHelper.onClickEvent(this, "learning_situation");
    }

    @Override
    public void initTitle() {
        toolbar.setTitle("学习情况");
        toolbar.setRightText("切换学年");
    }

    @Override
    public void initListener() {
        // The left toolbar button closes the screen; the right one logs two events and then opens
        // the term picker.
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventCollectHelper.appendEvent("C52");
                UmengEventHelper.onClickEvent(StudyStateActivity.this, "learning_situation_change_year");
                showTermList();
            }
        });
    }

    @Override
    protected void initContent() {
        // The ints are passed by value, so later changes to classId or userId do not reach the
        // presenter.
        presenter = new StudyStatePresenter(this, this, classId, userId);
    }


    @Override
    public void getExtra() {
        Intent intent = getIntent();
        // Launch mode 1 shows the signed-in student's own record and hides the student header.
        // Mode 2 shows another student's record with header, name and avatar. Any other value,
        // including a missing extra that defaults to 0, only shows a toast and leaves the ids at
        // 0.
        int from = intent.getIntExtra("ACTION_FROM_HOMEWORK_TO_SELF", 0);
        switch (from) {
            case 1:
                llStudentInfo.setVisibility(View.GONE);
                // A stored class id of "-1" sends the lookup to the intent extra instead. Either
                // string must parse as an int, or Integer.parseInt throws NumberFormatException;
                // an absent extra throws too.
                if (StudentClassUtil.getInstance().getClassId().equals("-1")) {
                    classId = Integer.parseInt(intent.getStringExtra("ACTION_FROM_HOMEWORK_TO_SELF_CLASSID"));
                } else {
                    classId = Integer.parseInt(StudentClassUtil.getInstance().getClassId());
                }
                userId = UserPrefUtils.getUSERID();
                name = UserPrefUtils.getREALNAME();
                break;
            case 2:
                llStudentInfo.setVisibility(View.VISIBLE);
                // The class id arrives as a string extra, while userId is an int extra that
                // defaults to 0.
                classId = Integer.parseInt(getIntent().getStringExtra("classId"));
                userId = getIntent().getIntExtra("userId", 0);
                uid = getIntent().getStringExtra("uid");
                name = getIntent().getStringExtra("name");
                tvStudentProfileName.setText(name);
                // The avatar loads only for a non-empty URL, and Glide shows the placeholder
                // drawable if loading fails.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("avatarUrl"))) {
                    Glide.with(this).load(getIntent().getStringExtra("avatarUrl")).error(R.drawable.head_place_holder).into(civStudentProfile);
                }
                break;
            default:
                NToast.shortToast(this, "施主你从哪里来?");
                break;
        }
    }

    @Override
    public void setTermList(String time) {
    }

    @Override
    public void setStudentMedal(int madelCount) {
        // Three medals display as "x 3".
        tvMedalLength.setText("x " + madelCount);
    }

    @Override
    public void setLineChartInfo(BaseListBean<TermHomeworkBean> data, int startTime, int endTime) {
        // Only the list inside the wrapper is forwarded; the start and end times pass through
        // unchanged.
        setting.setLineChartInfo(data.getData(), startTime, endTime);
    }

    @Override
    public void setTermState(String questionSize, String average, String range, float baseNumber, String baseContent, float middleNumber, String middleContent, float highNumber, String highContent) {
        tvPersonAnalysis.setText(questionSize);
        tvClassAnalysis.setText(average);
        tvClassSort.setText(range);
        // The int cast truncates each float toward zero, so 72.9 shows as 72.
        progressJichu.setProgress((int) baseNumber);
        tvLevelStrJichu.setText(baseContent);
        progressZhongjie.setProgress((int) middleNumber);
        tvLevelStrZhongjie.setText(middleContent);
        progressTigao.setProgress((int) highNumber);
        tvLevelStrTigao.setText(highContent);
        tvStudentName.setText(name);
    }

    @Override
    public void setChapterInfo(ChapterAdapter adapter) {
        // Removing the group indicator and dividers leaves row styling to the adapter. groupSize
        // is captured so a later share can expand every group.
        evKnowledge.setGroupIndicator(null);
        evKnowledge.setDivider(null);
        evKnowledge.setAdapter(adapter);
        groupSize = adapter.getGroupCount();
    }

    /**
     * Index of the chosen term. It is reset to the last term each time the picker opens and then
     * set by a tap.
     */
    private int selectPosition = 0;

    final void showTermList() {
        // Returns without showing anything until the presenter has a term list.
        if (presenter.strings == null) {
            return;
        }
        int i = presenter.strings.size();
        String[] strings = new String[i];
        presenter.strings.toArray(strings);

        // Defaults the highlight to the last entry in the list, so with three terms it is index 2.
        // The value reaches AlertView only when the sheet is first built.
        selectPosition = strings.length - 1;
        if (alertView == null) {
            alertView = new AlertView("切换学年", null, "取消", null,
                    strings,
                    this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // A position of -1 is ignored, so it neither moves the selection nor reloads
                    // data. Any other index asks the presenter to reload for that term.
                    if (position != -1) {
                        selectPosition = position;
                        presenter.resetTime(position);
                    }
                }
            }, selectPosition);
        }
        alertView.show();
    }


    @OnClick({R.id.tv_student_profile_chat, R.id.tv_record, R.id.iv_record, R.id.textView2, R.id.iv_student_profile_back, R.id.iv_student_profile_more, R.id.ll_knowledge, R.id.tv_shareImage})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_student_profile_chat:
                EventCollectHelper.appendEvent("C45");
                // The chat starts only when a RongIM instance exists.
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startPrivateChat(this, uid, name);
                }
                break;
            case R.id.tv_record:
            case R.id.iv_record:
                EventCollectHelper.appendEvent("C46");
                UmengEventHelper.onClickEvent(this, "learning_situation_medal");
                presenter.start2MedalList();
                break;
            case R.id.textView2:
                //本次作业
                EventCollectHelper.appendEvent("C47");
                UmengEventHelper.onClickEvent(this, "learning_situation_this_term");
                presenter.start2LineChartActivity();
                break;
            case R.id.iv_student_profile_back:
                // The back arrow passes 1 and the more arrow passes 2 to
                // LineChartSetting.changeTime, which decides what each value does to the chart.
                setting.changeTime(1);
                break;
            case R.id.iv_student_profile_more:
                setting.changeTime(2);
                break;
            case R.id.ll_knowledge:
                // The selected state of llKnowledge doubles as the expanded flag: selected means
                // the list is visible. Expanding also scrolls slowly, over 1000 ms, to the top of
                // rlStudentTrue and logs an event; collapsing does neither.
                if (llKnowledge.isSelected()) {
                    evKnowledge.setVisibility(View.GONE);
                    llKnowledge.setSelected(false);
                    ivIrrow.setImageResource(R.drawable.arr_up);
                } else {
                    evKnowledge.setVisibility(View.VISIBLE);
                    llKnowledge.setSelected(true);
                    ivIrrow.setImageResource(R.drawable.arr_down);
                    svScrollview.smoothScrollToSlow(0, rlStudentTrue.getTop(), 1000);
                    //⬇⬆点击
                    UmengEventHelper.onClickEvent(this, "learning_situation_chapter");
                }
                break;
            case R.id.tv_shareImage:
                // The progress dialog and the selected flag on tvShareImage stay set until the
                // layout listener in shareImage takes the screenshot or finds no storage.
                showDialog("生成图片中...", false);
                tvShareImage.setSelected(true);
                try {
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            shareImage();
                        }
                    });
                    // The calling thread sleeps 500 ms before the worker starts. An exception from
                    // sleep or start lands in the catch, which logs it, closes the dialog and
                    // shows a failure toast.
                    Thread.sleep(500);
                    t.start();
                } catch (Exception e) {
                    LogUtils.e(e);
                    disMissDialog();
                    NToast.shortToast(this, "生成图片失败");

                }

                break;
        }
    }

    /**
     * Registers the one-shot layout listener first and then triggers the layout it waits for. The
     * capture therefore happens only after the expanded list has been measured and laid out.
     */
    private void shareImage() {
        // 知识点列表展开后截取整个滚动视图并分享
        evKnowledge.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                // The selected state of tvShareImage marks a share as pending. The listener is
                // added on every share and removes itself on its first call. Clearing the flag
                // below ends the pending share.
                if (tvShareImage.isSelected()) {
                    LogUtils.e(TAG, "改变完成");
                    // A null storage path ends the share with a toast. Otherwise the scroll view
                    // is drawn to that path, and the same path is handed to sharedImage.
                    String url = SdUtil.getStorageUrl();
                    if (url != null) {
                        LogUtils.e("存储路径： ", url);
                        ScreenShotsUtil.shootScrollView(svScrollview, url);
                        disMissDialog();
                        tvShareImage.setSelected(false);
                        sharedImage(url);
                    } else {
                        disMissDialog();
                        tvShareImage.setSelected(false);
                        NToast.shortToast(StudyStateActivity.this, "未找到储存卡");
                    }

                }

            }
        });
        // The flag is checked again because it may have been cleared between the tap and this
        // point; if it was, nothing is expanded.
        if (tvShareImage.isSelected()) {
            // Expansion and requestLayout are posted to the UI thread because shareImage runs on
            // the worker thread started in onClick.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    expandGroup();
                    // Forces a layout pass even when the groups are already expanded.
                    evKnowledge.requestLayout();
                }
            });
        }

    }


    private void expandGroup() {
        // The list is made visible before expanding, because a GONE view takes no part in layout
        // and would be left out of the captured image.
        if (evKnowledge != null) {
            evKnowledge.setVisibility(View.VISIBLE);
            // Expands indexes 0 to groupSize - 1, so with 4 chapters it expands groups 0, 1, 2 and
            // 3.
            for (int i = 0; i < groupSize; i++) {
                evKnowledge.expandGroup(i);
            }
        }
    }

    private void sharedImage(String storageUrl) {
        // Reads the same path the screenshot was written to.
        File file = new File(storageUrl);
        LogUtils.e("分享图片地址", storageUrl);
        UMImage image = new UMImage(StudyStateActivity.this, file);
        image.compressStyle = UMImage.CompressStyle.QUALITY;//设置质量压缩方式
        // Opens the share panel limited to the two listed SHARE_MEDIA targets, with fixed text and
        // the captured image.
        new ShareAction(StudyStateActivity.this)
                .withText("易分层")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(image)
                .open();
    }

}
