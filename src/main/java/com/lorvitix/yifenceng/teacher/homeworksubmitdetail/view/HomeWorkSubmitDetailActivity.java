/*
 * Shows, for one homework and class, which students have and have not submitted it, and lets the
 * teacher urge them, sort the submitted list and hand out medals. onCreate attaches an empty
 * submitted list, reads the intent extras and asks SubmitDetailPresenter for data; the result
 * comes back through showSuccess or showFail, which fill a horizontal unsubmitted list and a
 * sorted vertical submitted list. Two int fields drive the screen: sort_style picks the comparator
 * sortData applies and the header icons resetColor draws, and state tells CommittedAdapter and its
 * click listener whether medal selection is on. Confirming medals sends the selected ids through
 * the presenter, and sendSuccess then posts a group notice with RongIM, opens that group chat and
 * closes the screen.
 */
package com.lorvitix.yifenceng.teacher.homeworksubmitdetail.view;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.teacher.analyse.module.ListStudentsWithGroupBean;
import com.lorvitix.yifenceng.teacher.homeworksubmitdetail.ISubmitDetailContract;
import com.lorvitix.yifenceng.teacher.homeworksubmitdetail.adapter.CommittedAdapter;
import com.lorvitix.yifenceng.teacher.homeworksubmitdetail.adapter.UncommittedAdapter;
import com.lorvitix.yifenceng.teacher.homeworksubmitdetail.presenter.SubmitDetailPresenter;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 布置作业->班级完成情况统计->作业完成情况
 */
public class HomeWorkSubmitDetailActivity extends IViewActivity<SubmitDetailPresenter> implements ISubmitDetailContract.View {

    /**
     * Replaced by a new instance each time initUnCommittedRV runs, which happens once per
     * successful load.
     */
    private UncommittedAdapter uncommittedAdapter;//未提交列表
    /**
     * Rebuilt on every sortData call, so listeners that read this field always reach the adapter
     * currently attached to rvCommit.
     */
    CommittedAdapter committedAdapter;//已提交列表
    /**
     * These seven values are shared by sort_style and state. In the comparators below, each UP
     * style puts the larger value first and each DOWN style puts the smaller value first.
     */
    private static final int SUBMIT_TIME_UP = 1;    //提交时间(up)
    private static final int SUBMIT_TIME_DOWN = 2;  //提交时间(down)
    private static final int RATE_UP = 3;           //评级(up)
    private static final int RATE_DOWN = 4;         //评级(down)
    private static final int USED_TIME_UP = 5;      //用时(up)
    private static final int USED_TIME_DOWN = 6;    //用时(down)
    private static final int NONE_SORT = 7;         //恢复
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.btn_urge)
    Button btnUrge;
    @BindView(R.id.tv_unsubmit_sd)
    TextView tvUnsubmitSd;
    @BindView(R.id.tv_unsubmit_sd_num)
    TextView tvUnsubmitSdNum;
    @BindView(R.id.rl_unsubmited_head)
    RelativeLayout rlUnsubmitedHead;
    @BindView(R.id.rv_uncommitted)
    RecyclerView rvUncommitted;
    @BindView(R.id.tv_submit_sd)
    TextView tvSubmitSd;
    @BindView(R.id.tv_submit_sd_num)
    TextView tvSubmitSdNum;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.iv_submit_time)
    ImageView ivSubmitTime;
    @BindView(R.id.rl_submit_time)
    RelativeLayout rlSubmitTime;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.iv_rate)
    ImageView ivRate;
    @BindView(R.id.rl_rate)
    RelativeLayout rlRate;
    @BindView(R.id.tv_used_time)
    TextView tvUsedTime;
    @BindView(R.id.iv_used_time)
    ImageView ivUsedTime;
    @BindView(R.id.rl_used_time)
    RelativeLayout rlUsedTime;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.rl_submited_head)
    RelativeLayout rlSubmitedHead;
    @BindView(R.id.rv_commit)
    RecyclerView rvCommit;
    @BindView(R.id.btn_decorate)
    Button btnDecorate;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.activity_home_work_submit_detail)
    LinearLayout activityHomeWorkSubmitDetail;
    private String mHomeworkId; //作业ID
    private String mClassName;//班级名称
    private String mClassId;
    /**
     * Full height of llBottom, captured in initView once data has arrived; View.getHeight returns
     * 0 if the layout has not run yet. The medal buttons animate llBottom between this height and
     * 0.
     */
    int bottomHeight;
    private String homeWorkName; //作业名
    //排序方式
    int sort_style = NONE_SORT;
    /**
     * USED_TIME_UP means normal browsing and RATE_DOWN means medal selection. The value is passed
     * to each new CommittedAdapter and checked by its item click listener.
     */
    int state = USED_TIME_UP;//状态
    private String classRyId;//班群ID
    /**
     * Student names captured in decorate and later inserted into the group notice in sendSuccess.
     */
    private String names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An adapter with an empty list is attached before any data exists, so rvCommit has one
        // from the start. initParam then starts the load, and initListener wires the buttons.
        initCommittedRV(new ArrayList<ListStudentsWithGroupBean.SubBean>());
        initParam();
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_work_submit_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    protected SubmitDetailPresenter onLoadPresenter() {
        return new SubmitDetailPresenter();
    }

    @Override
    public void initParam() {
        Intent intent = getIntent();
        String action = intent.getAction();
        // Extras are read only for this action; any other action logs an error and finishes the
        // activity.
        if ("action_from_class_statistics_activity".equals(action)) {
            // The id arrives as an int and is kept as a string, so a missing extra becomes "-1".
            mHomeworkId = "" + intent.getIntExtra("homework_id", -1);
            mClassName = intent.getStringExtra("extra_class_name");
            mClassId = intent.getStringExtra("extra_class_id");
            homeWorkName = intent.getStringExtra("extra_homework_name");
            classRyId = intent.getStringExtra("classRyId");
        } else {
            LogUtils.e(TAG, "必要参数未传递,初始化失败");
            finish();
        }
        // The dialog shown here is closed through dismissProgress when the presenter reports back.
        showDialog();
        getData();
    }

    @Override
    public void showSuccess(BaseBean<ListStudentsWithGroupBean> data) {
        // Rendering happens only when the code is 0 and a payload is present; anything else is
        // reported through showFail.
        if (data.getCode() == 0 && data.getData() != null) {
            initView(data.getData());
        } else {
            showFail("网络错误");
        }
    }

    private void initView(ListStudentsWithGroupBean data) {
        // Both lists are used without null checks, so the payload must always carry them, even
        // when they are empty.
        List<ListStudentsWithGroupBean.SubBean> mSubmittedList = data.getSub(); //完成作业学生
        List<ListStudentsWithGroupBean.UnSubBean> mUncommittedList = data.getUnSub(); //未完成作业学生

        //未完成作业学生
        tvUnsubmitSdNum.setText("(" + mUncommittedList.size() + ")");
        initUnCommittedRV(mUncommittedList);

        //完成作业学生
        tvSubmitSdNum.setText("(" + mSubmittedList.size() + ")");
        // sortData applies the current sort_style and then builds the submitted adapter. On first
        // load sort_style is NONE_SORT, so the server order is kept.
        sortData(mSubmittedList);

        // Read only here, so the collapse and expand animations use the height llBottom had when
        // the first data arrived.
        bottomHeight = llBottom.getHeight();
    }

    /**
     * 初始化未提交作业的列表
     */
    private void initUnCommittedRV(List<ListStudentsWithGroupBean.UnSubBean> listBeen) {
        uncommittedAdapter = new UncommittedAdapter(this, listBeen);
        rvUncommitted.setAdapter(uncommittedAdapter);
        // Unsubmitted students scroll sideways in a single row.
        rvUncommitted.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * 初始化已提交作业的列表
     */
    private void initCommittedRV(List<ListStudentsWithGroupBean.SubBean> listBeen) {
        // The adapter receives the current state so each row can render for browsing or for medal
        // selection.
        committedAdapter = new CommittedAdapter(this, listBeen, state);
        rvCommit.setAdapter(committedAdapter);
        rvCommit.setLayoutManager(new LinearLayoutManager(this));

        //item点击
        committedAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks mean different things per mode: RATE_DOWN toggles a row's medal
                // selection, USED_TIME_UP only records an event, and any other state ignores the
                // click.
                switch (state) {
                    case RATE_DOWN: //勋章管理状态
                        //学生未获得勋章，才可以进行后续操作
                        if (committedAdapter.getItem(position).getMedalId() == 0) {
                            committedAdapter.getItem(position).setChecked(!committedAdapter.getItem(position).isChecked());
                            //刷新
                            committedAdapter.onItemChanged(position);
                        }
                        break;
                    case USED_TIME_UP:
                        //item点击
                        EventCollectHelper.appendEvent("C69");
                        break;
                }
            }
        });


    }

    @Override
    public void showFail(String e) {
        ToastUtil.show(this, "数据加载失败");
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {
        disMissDialog();
    }

    /**
     * Registers the back, urge, medal (enter, cancel, confirm) and three sort-header listeners.
     * Each sort header cycles the shared sort_style.
     */
    @Override
    public void initListener() {
        //返回键监听
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //催作业
        btnUrge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventCollectHelper.appendEvent("C68");
                urge();
            }
        });
        //勋章管理
        btnDecorate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventCollectHelper.appendEvent("C66");
                // Entering medal mode swaps the medal button for cancel and confirm, collapses
                // llBottom from bottomHeight to 0, and switches the adapter to RATE_DOWN.
                btnDecorate.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.VISIBLE);
                performAnimate(llBottom, bottomHeight, 0);
                state = RATE_DOWN;
                committedAdapter.resetState(state);
            }
        });

        //取消勋章管理
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventCollectHelper.appendEvent("C67");
                btnDecorate.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.GONE);
                // Cancel reverses the enter step: llBottom grows back from 0 to bottomHeight, and
                // state returns to USED_TIME_UP without sending anything.
                performAnimate(llBottom, 0, bottomHeight);
                state = USED_TIME_UP;
                committedAdapter.resetState(state);
            }
        });
        //确定勋章管理
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnDecorate.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.GONE);
                // Confirm also restores the bar and browsing state, but calls decorate first so
                // the adapter's selected ids and names are read before resetState runs.
                performAnimate(llBottom, 0, bottomHeight);
                state = USED_TIME_UP;
                decorate();
                committedAdapter.resetState(state);
            }
        });
        //按提交时间排序
        rlSubmitTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cycle goes NONE_SORT to SUBMIT_TIME_UP to SUBMIT_TIME_DOWN and back to
                // NONE_SORT. If another column is active, for example RATE_UP, the first click
                // here goes back to NONE_SORT rather than to SUBMIT_TIME_UP.
                switch (sort_style) {
                    case NONE_SORT:
                        sort_style = SUBMIT_TIME_UP;
                        break;
                    case SUBMIT_TIME_UP:
                        sort_style = SUBMIT_TIME_DOWN;
                        break;
                    default:
                        sort_style = NONE_SORT;
                        break;
                }
                resetColor();
                // Sorts the adapter's current list in place and rebuilds the adapter around it.
                // NONE_SORT leaves the list in whatever order the last sort produced.
                sortData(committedAdapter.getDatas());
            }
        });
        //按评级排序
        rlRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three-step cycle as the submit-time header, for the rate column.
                switch (sort_style) {
                    case NONE_SORT:
                        sort_style = RATE_UP;
                        break;
                    case RATE_UP:
                        sort_style = RATE_DOWN;
                        break;
                    default:
                        sort_style = NONE_SORT;
                        break;
                }
                resetColor();
                sortData(committedAdapter.getDatas());
            }
        });
        //按用时排序
        rlUsedTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three-step cycle, for the used-time column.
                switch (sort_style) {
                    case NONE_SORT:
                        sort_style = USED_TIME_UP;
                        break;
                    case USED_TIME_UP:
                        sort_style = USED_TIME_DOWN;
                        break;
                    default:
                        sort_style = NONE_SORT;
                        break;
                }
                resetColor();
                sortData(committedAdapter.getDatas());
            }
        });

    }

    @Override
    protected String eventCollect() {
        return "21";
    }

    /**
     * 加载作业完成情况
     */
    @Override
    public void getData() {
        // The presenter answers through showSuccess or showFail and closes the dialog through
        // dismissProgress.
        mPresenter.getData(mHomeworkId, mClassId);
    }

    @Override
    public void urge() {
        // The result returns through urgeSuccess or urgeFail; only the success path shows the
        // server's message.
        mPresenter.urge(mHomeworkId, mClassId);
    }

    @Override
    public void urgeSuccess(String message) {
        UmengEventHelper.onClickEvent(this, "homework_situation_urge");
        ToastUtil.show(this, message);
    }

    @Override
    public void urgeFail(String message) {
        ToastUtil.show(this, "催作业失败");
    }

    @Override
    public void decorate() {
        // With no row selected, getIds is empty and no request is sent, so confirming only leaves
        // medal mode.
        if (!TextUtils.isEmpty(committedAdapter.getIds())) {
            mPresenter.decorate(committedAdapter.getIds(), "1", mClassId, mHomeworkId);
            // Names are stored now because sendSuccess runs later, once the presenter replies, and
            // needs them for the notice.
            names = committedAdapter.getName();
        }
    }

    @Override
    public void sendSuccess(String message) {
        UmengEventHelper.onClickEvent(this, "homework_situation_decorat");
        //群通知消息
        InformationNotificationMessage myMessage = InformationNotificationMessage.obtain("恭喜 " + names + " 在" + homeWorkName + "中获得勋章！");
        //会话ID 会话类型 消息内容
        Message mMessage = Message.obtain(classRyId + "", Conversation.ConversationType.GROUP, myMessage);
        // Every callback argument is null, so the outcome of the send is not observed here.
        RongIM.getInstance().sendMessage(mMessage, (String) null, (String) null, (IRongCallback.ISendMessageCallback) null);
        // The group chat opens for the same classRyId the notice was sent to, titled with the
        // class name, and this screen then finishes.
        RongIM.getInstance().startGroupChat(this, classRyId + "", mClassName);
        finish();
    }

    @Override
    public void sendFail(String message) {
        ToastUtil.show(this, "发送勋章失败");
    }

    /**
     * Sorts the submitted list in place according to sort_style; data is the same list object, not
     * a copy. Lists with 0 or 1 items and NONE_SORT skip sorting. Whatever happens, the list is
     * always handed to initCommittedRV, which builds a new adapter around it.
     */
    final void sortData(List<ListStudentsWithGroupBean.SubBean> listBeen) {
        if (listBeen.size() > 1) {
            List<ListStudentsWithGroupBean.SubBean> data = listBeen;
            switch (sort_style) {
                case SUBMIT_TIME_UP:
                    // The comparator returns 1 when i1 < i2, which orders values from high to low.
                    // For example, parsed finish times 30, 90 and 60 come out as 90, 60, 30.
                    Collections.sort(data, new Comparator<ListStudentsWithGroupBean.SubBean>() {
                        @Override
                        public int compare(ListStudentsWithGroupBean.SubBean s1, ListStudentsWithGroupBean.SubBean s2) {
                            float i1 = 0;
                            float i2 = 0;
                            try {
                                // finishTime must have one trailing character after the number;
                                // that character is cut off before parsing. If parsing fails, that
                                // value is taken as 0.
                                i1 = parseFinishTime(s1.getFinishTime());
                                i2 = parseFinishTime(s2.getFinishTime());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            return i1 < i2 ? 1 : i1 > i2 ? -1 : 0;
                        }
                    });
                    break;
                case SUBMIT_TIME_DOWN:
                    Collections.sort(data, new Comparator<ListStudentsWithGroupBean.SubBean>() {
                        @Override
                        public int compare(ListStudentsWithGroupBean.SubBean s1, ListStudentsWithGroupBean.SubBean s2) {
                            float i1 = 0;
                            float i2 = 0;
                            try {
                                // Swapping i1 and i2 reverses the UP order, so smaller values come
                                // first: 30, 60, 90. A value that fails to parse is taken as 0.
                                i2 = parseFinishTime(s1.getFinishTime());
                                i1 = parseFinishTime(s2.getFinishTime());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            return i1 < i2 ? 1 : i1 > i2 ? -1 : 0;
                        }
                    });
                    break;
                case RATE_UP:
                    // Higher getCorrectRag values come first. For example, 0.4, 0.9 and 0.7 sort
                    // to 0.9, 0.7, 0.4.
                    Collections.sort(data, new Comparator<ListStudentsWithGroupBean.SubBean>() {
                        @Override
                        public int compare(ListStudentsWithGroupBean.SubBean s1, ListStudentsWithGroupBean.SubBean s2) {
                            double i1 = 0;
                            double i2 = 0;
                            try {
                                i1 = s1.getCorrectRag();
                                i2 = s2.getCorrectRag();
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            return i1 < i2 ? 1 : i1 > i2 ? -1 : 0;
                        }
                    });
                    break;
                case RATE_DOWN:
                    // Swapping s1 and s2 into i2 and i1 flips the rate order to low-to-high, for
                    // example 0.4, 0.7, 0.9.
                    Collections.sort(data, new Comparator<ListStudentsWithGroupBean.SubBean>() {
                        @Override
                        public int compare(ListStudentsWithGroupBean.SubBean s1, ListStudentsWithGroupBean.SubBean s2) {
                            double i1 = 0;
                            double i2 = 0;
                            try {
                                i2 = s1.getCorrectRag();
                                i1 = s2.getCorrectRag();
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            return i1 < i2 ? 1 : i1 > i2 ? -1 : 0;
                        }
                    });
                    break;
                case USED_TIME_UP:
                    // Largest spent time first, for example 120, 300 and 45 become 300, 120, 45.
                    // Using comparisons instead of subtracting i2 from i1 avoids int overflow.
                    Collections.sort(data, new Comparator<ListStudentsWithGroupBean.SubBean>() {
                        @Override
                        public int compare(ListStudentsWithGroupBean.SubBean s1, ListStudentsWithGroupBean.SubBean s2) {
                            int i1 = 0;
                            int i2 = 0;
                            i1 = s1.getSpentTime();
                            i2 = s2.getSpentTime();
                            return i1 < i2 ? 1 : i1 > i2 ? -1 : 0;
                        }
                    });
                    break;
                case USED_TIME_DOWN:
                    // Swapped operands give shortest spent time first, for example 45, 120, 300.
                    Collections.sort(data, new Comparator<ListStudentsWithGroupBean.SubBean>() {
                        @Override
                        public int compare(ListStudentsWithGroupBean.SubBean s1, ListStudentsWithGroupBean.SubBean s2) {
                            int i1 = 0;
                            int i2 = 0;
                            i2 = s1.getSpentTime();
                            i1 = s2.getSpentTime();
                            return i1 < i2 ? 1 : i1 > i2 ? -1 : 0;
                        }
                    });
                    break;
            }
        }
        // Runs whether or not a sort happened, so even a single-item list gets a fresh adapter.
        initCommittedRV(listBeen);
    }

    /**
     * Drops the last character and parses the rest as a float. For example, a four-character value
     * whose first three characters are 45.5 gives the cut string 45.5 and returns 45.5. A
     * NumberFormatException yields 0. A null or empty string is not caught, so finishTime must be
     * non-null and at least one character long.
     */
    private static float parseFinishTime(String finishTime) {
        try {
            return Float.parseFloat(finishTime.substring(0, finishTime.length() - 1));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * All three header texts always get the same text_10 color; only the icons mark the active
     * column. Every icon is first reset to sort_no, then at most one is replaced. NONE_SORT
     * matches no case and leaves all three neutral.
     */
    public void resetColor() {
        tvSubmitTime.setTextColor(getResources().getColor(R.color.text_10));
        tvRate.setTextColor(getResources().getColor(R.color.text_10));
        tvUsedTime.setTextColor(getResources().getColor(R.color.text_10));

        ivSubmitTime.setImageResource(R.drawable.sort_no);
        ivRate.setImageResource(R.drawable.sort_no);
        ivUsedTime.setImageResource(R.drawable.sort_no);

        switch (sort_style) {
            case SUBMIT_TIME_DOWN:
                // DOWN styles show sort_down2up and UP styles show sort_up2down, the same mapping
                // for all three columns.
                ivSubmitTime.setImageResource(R.drawable.sort_down2up);
                break;
            case SUBMIT_TIME_UP:
                ivSubmitTime.setImageResource(R.drawable.sort_up2down);
                break;
            case RATE_UP:
                ivRate.setImageResource(R.drawable.sort_up2down);
                break;
            case RATE_DOWN:
                ivRate.setImageResource(R.drawable.sort_down2up);
                break;
            case USED_TIME_UP:
                ivUsedTime.setImageResource(R.drawable.sort_up2down);
                break;
            case USED_TIME_DOWN:
                ivUsedTime.setImageResource(R.drawable.sort_down2up);
                break;
        }
    }

    /**
     * Animates targetView's height from start to end over 500 ms. For example, with start 120 and
     * end 0, an animated value of 25 gives fraction 0.25, and the IntEvaluator returns 120 + 0.25
     * * (0 - 120) = 90.
     */
    final void performAnimate(final View targetView, final int start, final int end) {
        // The range starts at 1, not 0, so the first frame is already at 1% of the way (fraction
        // 0.01).
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private IntEvaluator mEvaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int currentValue = (Integer) animation.getAnimatedValue();
                float fraction = currentValue / 100f;
                // Writing the height into the existing layout params has no visible effect until
                // requestLayout asks for a new layout pass.
                targetView.getLayoutParams().height = mEvaluator.evaluate(fraction, start, end);
                targetView.requestLayout();
            }
        });

        // Uses the animator's default interpolator; 500 is in milliseconds.
        valueAnimator.setDuration(500).start();
    }
}
