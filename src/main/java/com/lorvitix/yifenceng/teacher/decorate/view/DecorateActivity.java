/*
 * Shows a teacher one class's students grouped by level, with popups for choosing a sort key and a
 * time range, and lets the teacher check students and award them medals. initView reads the class
 * from the intent and sends the first ranking request for the current week, then builds both
 * popups. The presenter answers through showSuccess, which passes the list to sortData. sortData
 * splits the students into three level buckets, orders each bucket by the chosen key from high to
 * low, and rebuilds the list adapter. mData keeps the last list, so a sort change re-sorts locally
 * while a time change asks for new data. The toolbar's right button sends the checked students'
 * ids to the presenter, and sendSuccess posts a congratulation notice to the class group chat over
 * RongIM, opens that chat and closes the screen.
 */
package com.lorvitix.yifenceng.teacher.decorate.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.bean.TestRankingBean;
import com.lorvitix.yifenceng.analyze.bean.TestRankingLevelBean;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.teacher.decorate.IDecorateContract;
import com.lorvitix.yifenceng.teacher.decorate.adapter.DecorateAdapter;
import com.lorvitix.yifenceng.teacher.decorate.adapter.SortPopAdapter;
import com.lorvitix.yifenceng.teacher.decorate.adapter.TimePopAdapter;
import com.lorvitix.yifenceng.teacher.decorate.model.SortPopBean;
import com.lorvitix.yifenceng.teacher.decorate.model.TimePopBean;
import com.lorvitix.yifenceng.teacher.decorate.presenter.DecoratePresenter;
import com.lorvitix.yifenceng.utils.DateUtils;
import com.lorvitix.yifenceng.utils.PopUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Implements the view callbacks of the decorate contract: the inherited mPresenter is asked for
 * ranking data and for awards, and the results arrive through showSuccess, sendSuccess and
 * sendFail.
 */
public class DecorateActivity extends IViewActivity<DecoratePresenter> implements IDecorateContract.View {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.lin_search)
    LinearLayout linSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.lin_sort)
    LinearLayout linSort;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.lin_time)
    LinearLayout linTime;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.activity_decorate)
    LinearLayout activityDecorate;

    /**
     * The popup helper and the two inflated popup bodies are created once in initPop and reused on
     * every header tap, so each popup list keeps its row state between openings.
     */
    PopUtil mPopUtil;
    View sortPopView;
    View timePopView;

    /**
     * Class id from the intent; it keys both the ranking request in getData and the award request
     * in decorate.
     */
    private String mClassId;
    private DecorateAdapter mAdapter;
    /**
     * Date range strings from DateUtils, sent with every ranking request; initParam sets the
     * current-week pair before the first request, and the time popup replaces it.
     */
    private String starttime = "";
    private String endtime = "";


    /**
     * Adapters for the two popup lists; the click handlers read each row's title and tag back from
     * them.
     */
    private SortPopAdapter sortPopAdapter;
    private TimePopAdapter timePopAdapter;
    private RecyclerView sortRv;
    private RecyclerView timeRv;
    /**
     * Windows returned by PopUtil when a header is tapped; each stays null until its first
     * opening, which is why dismissPop checks for null.
     */
    PopupWindow sortPop;
    PopupWindow timePop;
    /**
     * Comma-joined names of the students picked in decorate, kept for the congratulation text
     * built in sendSuccess.
     */
    private String names;
    /**
     * Group conversation id used with RongIM, both for the congratulation notice and for the chat
     * opened afterwards.
     */
    private String classRyId;
    private String mClassName;

    @Override
    public void initView() {
        // Parameters are read and the first request is sent before the popups are built; the
        // response path through sortData only touches the main list and never the popups.
        initParam();
        initPop();
    }

    /**
     * Current sort key, one of the sort_tag values: 1 sorts by medal count, 2 by answer count, 3
     * by correct rate. The starting value 3 matches the first popup row, which sorts by correct
     * rate.
     */
    private int sort_style = 3;

    /**
     * Popup row beans, filled once in initPop from the parallel arrays below.
     */
    private List<SortPopBean> list_sort = new ArrayList<>();
    private List<TimePopBean> list_time = new ArrayList<>();
    /**
     * Parallel arrays: index i of str_sort is the row title and sort_tag[i] becomes sort_style
     * when that row is picked, so both arrays must keep the same length and order.
     */
    private String str_sort[] = {"按正确率排序", "按题量排序", "按勋章数量排名"};
    private int sort_tag[] = {3, 2, 1};
    /**
     * Parallel arrays for the time popup; the chosen time_tag is matched by string in the time
     * click handler, so any new tag also needs a case there.
     */
    private String str_time[] = {"查看上周", "查看本周", "查看上个月", "查看本学期"};
    private String time_tag[] = {"last_week", "this_week", "last_month", "this_term"};

    //初始化pop
    @Override
    public void initPop() {
        // Rows are appended without clearing the lists first, so initPop is meant to run once per
        // activity; a second call would show every popup row twice.
        for (int i = 0; i < str_sort.length; i++) {
            SortPopBean popBean = new SortPopBean();
            popBean.setTitle(str_sort[i]);
            popBean.setTag(sort_tag[i]);
            list_sort.add(popBean);
        }
        for (int i = 0; i < str_time.length; i++) {
            TimePopBean searchBean = new TimePopBean();
            searchBean.setTitle(str_time[i]);
            searchBean.setTag(time_tag[i]);
            list_time.add(searchBean);
        }
        // Both popups inflate the same layout and find their own RecyclerView inside it, so each
        // one gets its own list and adapter.
        mPopUtil = PopUtil.getInstance();
        //排序
        sortPopView = View.inflate(this, R.layout.layout_popwindow, null);
        sortRv = (RecyclerView) sortPopView.findViewById(R.id.recycler);
        sortPopAdapter = new SortPopAdapter(this, list_sort);
        sortRv.setAdapter(sortPopAdapter);
        sortRv.setLayoutManager(new LinearLayoutManager(this));
        sortPopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                sortPopAdapter.getItem(position).setChecked(!sortPopAdapter.getItem(position).isChecked());
                // Only the key changes here and no request is sent; the stored mData, if a
                // response has arrived, is bucketed and sorted again locally with the new key.
                sort_style = sortPopAdapter.getItem(position).getTag();
                // Before the first successful response mData is null, and the chosen key is
                // applied when the data arrives.
                if (mData != null) {
                    sortData(mData);
                }
                tvSort.setText(sortPopAdapter.getItem(position).getTitle());
                sortPopAdapter.reset(position);
                dismissPop();
                // Analytics events follow the row position, not the tag: positions 0, 1 and 2 log
                // C36, C37 and C38.
                switch (position) {
                    case 0:
                        EventCollectHelper.appendEvent("C36");
                        break;
                    case 1:
                        EventCollectHelper.appendEvent("C37");
                        break;
                    case 2:
                        EventCollectHelper.appendEvent("C38");
                        break;
                }
            }
        });

        //时间
        timePopView = View.inflate(this, R.layout.layout_popwindow, null);
        timeRv = (RecyclerView) timePopView.findViewById(R.id.recycler);
        timePopAdapter = new TimePopAdapter(this, list_time);
        timeRv.setAdapter(timePopAdapter);
        timeRv.setLayoutManager(new LinearLayoutManager(this));
        // Choosing a time range updates the header label, resets the popup's row state, sets a new
        // date range and then fetches again.
        timePopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                timePopAdapter.getItem(position).setChecked(!timePopAdapter.getItem(position).isChecked());
                tvTime.setText(timePopAdapter.getItem(position).getTitle());
                timePopAdapter.reset(position);
                String tag = timePopAdapter.getItem(position).getTag();
                // Each case takes both ends of the range from DateUtils with the pattern
                // yyyy-MM-dd or a dedicated helper, and logs its own event, C39 to C42 in popup
                // order. A tag with no case keeps the previous dates but still refetches below.
                switch (tag) {
                    case "last_week":
                        starttime = DateUtils.lastStartTimeStamp("yyyy-MM-dd");
                        endtime = DateUtils.startTimeStamp("yyyy-MM-dd");
                        EventCollectHelper.appendEvent("C39");
                        break;
                    case "this_week":
                        starttime = DateUtils.startTimeStamp("yyyy-MM-dd");
                        endtime = DateUtils.endTimeStamp("yyyy-MM-dd");
                        EventCollectHelper.appendEvent("C40");
                        break;
                    case "last_month":
                        starttime = DateUtils.getBeforeFirstMonthdate();
                        endtime = DateUtils.getBeforeLastMonthdate();
                        EventCollectHelper.appendEvent("C41");
                        break;
                    case "this_term":
                        starttime = DateUtils.getFirstThisSemester();
                        endtime = DateUtils.getLastThisSemester();
                        EventCollectHelper.appendEvent("C42");
                        break;
                }
                // Unlike a sort change, a time change asks the presenter again with the new
                // starttime and endtime, and the reply comes back through showSuccess.
                dismissPop();
                getData();
            }
        });
    }

    /**
     * Left empty; the popups are opened by the header listeners set in initListener.
     */
    @Override
    public void showPopupWindow() {
    }

    @Override
    protected String eventCollect() {
        return "12";
    }

    /**
     * Closes whichever popup has been opened; both popup item handlers call this after a choice is
     * made.
     */
    @Override
    public void dismissPop() {
        if (sortPop != null)
            sortPop.dismiss();
        if (timePop != null)
            timePop.dismiss();
    }

    @Override
    public void initParam() {
        Intent intent = getIntent();
        // Three extras are read. The class id is required and a null id asks the activity to
        // finish, while the group id and class name are only used after an award succeeds.
        mClassId = intent.getStringExtra("extra_class_id");
        classRyId = intent.getStringExtra("classRyId");
        mClassName = intent.getStringExtra("extra_class_name");
        if (mClassId == null) {
            finish();
        }
        // The default range uses the same DateUtils pair as the this_week popup choice, so the
        // first list matches that option.
        starttime = DateUtils.startTimeStamp("yyyy-MM-dd");
        endtime = DateUtils.endTimeStamp("yyyy-MM-dd");
        getData();
    }

    @Override
    public void showSuccess(BaseListBean<TestRankingBean> data) {
        // Only code 0 redraws, and an empty list clears the screen. A failed response leaves the
        // previous list and mData as they were.
        if (data.getCode() == 0) {
            // A null list is replaced by an empty one, so sortData never receives null and mData
            // is non-null after any code-0 response.
            sortData(data.getData() != null ? data.getData() : new ArrayList<TestRankingBean>());
        }
    }

    /**
     * The last list given to sortData, kept so that a sort change can redo the ordering without a
     * new request; it is null until the first code-0 response.
     */
    private List<TestRankingBean> mData;

    //数据处理
    public void sortData(List<TestRankingBean> data) {
        // The raw list is stored first so that a later sort-key change starts from the same input.
        mData = data;
        List<TestRankingLevelBean> testRankingBeanArrayList = new ArrayList<>();
        List<TestRankingLevelBean> list_base = new ArrayList<>();
        // Each bucket has a running counter that gives each item its first position within its
        // level, in arrival order.
        int baseflag = 0;
        List<TestRankingLevelBean> list_middle = new ArrayList<>();
        int middleflag = 0;
        List<TestRankingLevelBean> list_improve = new ArrayList<>();
        int improveflag = 0;
        if (testRankingBeanArrayList.size() > 0) {
            //已有数据，需要清空
            testRankingBeanArrayList.clear();
        }
        //排序-初始化
        for (int i = 0; i < data.size(); i++) {
            // Items are matched on their exact level text, and an item whose text is none of the
            // three strings is left out of the result. The three checks are separate ifs, but a
            // given text can match only one of them.
            if (data.get(i).getLevelText().equals("基础")) {
                TestRankingLevelBean testRankingLevelBean = new TestRankingLevelBean();
                testRankingLevelBean.setDataBean(data.get(i));
                testRankingLevelBean.setLevel_position(baseflag);
                list_base.add(testRankingLevelBean);
                baseflag++;
            }
            if (data.get(i).getLevelText().equals("中阶")) {
                TestRankingLevelBean testRankingLevelBean = new TestRankingLevelBean();
                testRankingLevelBean.setDataBean(data.get(i));
                testRankingLevelBean.setLevel_position(middleflag);
                list_middle.add(testRankingLevelBean);
                middleflag++;
            }
            if (data.get(i).getLevelText().equals("提高")) {
                TestRankingLevelBean testRankingLevelBean = new TestRankingLevelBean();
                testRankingLevelBean.setDataBean(data.get(i));
                testRankingLevelBean.setLevel_position(improveflag);
                list_improve.add(testRankingLevelBean);
                improveflag++;
            }
        }

        //根据选择的排序方式改变数据
        switch (sort_style) {
            // Each case sorts the three buckets separately with the same high-to-low comparison on
            // a different field; levels are never mixed, so ranks restart at each level.
            case 1:
                //勋章数
                if (list_base.size() > 1) {
                    // A bucket with zero or one item skips sorting, and its positions from the
                    // loop above are already 0-based. Collections.sort is stable, so students with
                    // equal values keep the order the server sent.
                    Collections.sort(list_base, new Comparator<TestRankingLevelBean>() {
                        @Override
                        public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                            int c1 = 0, c2 = 0;
                            // The medal count is parsed as an int, and an empty or unparsable
                            // string counts as 0. For example, counts "12", "", "5" and "x" sort
                            // as 12 and 5, followed by the empty entry and then the unparsable one
                            // in their original order.
                            if (!TextUtils.isEmpty(s1.getDataBean().getMedalCount())) {
                                try {
                                    c1 = Integer.parseInt(s1.getDataBean().getMedalCount());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (!TextUtils.isEmpty(s2.getDataBean().getMedalCount())) {
                                try {
                                    c2 = Integer.parseInt(s2.getDataBean().getMedalCount());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Returning 1 when s1 is smaller places larger counts first, which
                            // gives the high-to-low rank.
                            if (c1 < c2) {
                                return 1;
                            } else if (c1 > c2) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    // After sorting, level_position is rewritten to the new index, so the top
                    // student of each level gets 0 no matter where it arrived.
                    for (int i = 0; i < list_base.size(); i++) {
                        TestRankingLevelBean testRankingLevelBean = list_base.get(i);
                        testRankingLevelBean.setLevel_position(i);
                    }
                }
                // The middle and improve buckets repeat the same medal comparison and renumbering.
                if (list_middle.size() > 1) {
                    Collections.sort(list_middle, new Comparator<TestRankingLevelBean>() {
                        @Override
                        public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                            int c1 = 0, c2 = 0;
                            if (!TextUtils.isEmpty(s1.getDataBean().getMedalCount())) {
                                try {
                                    c1 = Integer.parseInt(s1.getDataBean().getMedalCount());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (!TextUtils.isEmpty(s2.getDataBean().getMedalCount())) {
                                try {
                                    c2 = Integer.parseInt(s2.getDataBean().getMedalCount());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (c1 < c2) {
                                return 1;
                            } else if (c1 > c2) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    for (int i = 0; i < list_middle.size(); i++) {
                        TestRankingLevelBean testRankingLevelBean = list_middle.get(i);
                        testRankingLevelBean.setLevel_position(i);
                    }
                }
                if (list_improve.size() > 1) {
                    Collections.sort(list_improve, new Comparator<TestRankingLevelBean>() {
                        @Override
                        public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                            int c1 = 0, c2 = 0;
                            if (!TextUtils.isEmpty(s1.getDataBean().getMedalCount())) {
                                try {
                                    c1 = Integer.parseInt(s1.getDataBean().getMedalCount());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (!TextUtils.isEmpty(s2.getDataBean().getMedalCount())) {
                                try {
                                    c2 = Integer.parseInt(s2.getDataBean().getMedalCount());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            // In this bucket, 1 is returned when s1's parsed count is lower and -1
                            // when it is higher. An empty or unparsable side counts as 0.
                            if (c1 < c2) {
                                return 1;
                            } else if (c1 > c2) {
                                return -1;
                            }
                            return 0;
                        }
                    });
                    for (int i = 0; i < list_improve.size(); i++) {
                        TestRankingLevelBean testRankingLevelBean = list_improve.get(i);
                        testRankingLevelBean.setLevel_position(i);
                    }
                }
                break;
            // Same pattern as the medal case, but on the answer count from getStudentAnswerAmount;
            // empty or unparsable values count as 0.
            case 2:
                //做题数
                if (list_base.size() > 1) {
                    Collections.sort(list_base, new Comparator<TestRankingLevelBean>() {
                        @Override
                        public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                            int c1 = 0, c2 = 0;
                            if (!TextUtils.isEmpty(s1.getDataBean().getStudentAnswerAmount())) {
                                try {
                                    c1 = Integer.parseInt(s1.getDataBean().getStudentAnswerAmount());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (!TextUtils.isEmpty(s2.getDataBean().getStudentAnswerAmount())) {
                                try {
                                    c2 = Integer.parseInt(s2.getDataBean().getStudentAnswerAmount());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (c1 < c2) {
                                return 1;
                            } else if (c1 > c2) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    for (int i = 0; i < list_base.size(); i++) {
                        TestRankingLevelBean testRankingLevelBean = list_base.get(i);
                        testRankingLevelBean.setLevel_position(i);
                    }
                }
                if (list_middle.size() > 1) {
                    Collections.sort(list_middle, new Comparator<TestRankingLevelBean>() {
                        @Override
                        public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                            int c1 = 0, c2 = 0;
                            if (!TextUtils.isEmpty(s1.getDataBean().getStudentAnswerAmount())) {
                                try {
                                    c1 = Integer.parseInt(s1.getDataBean().getStudentAnswerAmount());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (!TextUtils.isEmpty(s2.getDataBean().getStudentAnswerAmount())) {
                                try {
                                    c2 = Integer.parseInt(s2.getDataBean().getStudentAnswerAmount());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (c1 < c2) {
                                return 1;
                            } else if (c1 > c2) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    for (int i = 0; i < list_middle.size(); i++) {
                        TestRankingLevelBean testRankingLevelBean = list_middle.get(i);
                        testRankingLevelBean.setLevel_position(i);
                    }
                }
                if (list_improve.size() > 1) {
                    Collections.sort(list_improve, new Comparator<TestRankingLevelBean>() {
                        @Override
                        public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                            int c1 = 0, c2 = 0;
                            if (!TextUtils.isEmpty(s1.getDataBean().getStudentAnswerAmount())) {
                                try {
                                    c1 = Integer.parseInt(s1.getDataBean().getStudentAnswerAmount());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (!TextUtils.isEmpty(s2.getDataBean().getStudentAnswerAmount())) {
                                try {
                                    c2 = Integer.parseInt(s2.getDataBean().getStudentAnswerAmount());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Same rule as the improve bucket for medals: -1 when s1's parsed
                            // answer count is larger, 1 when lower, otherwise a tie.
                            if (c1 < c2) {
                                return 1;
                            } else if (c1 > c2) {
                                return -1;
                            }
                            return 0;
                        }
                    });
                    for (int i = 0; i < list_improve.size(); i++) {
                        TestRankingLevelBean testRankingLevelBean = list_improve.get(i);
                        testRankingLevelBean.setLevel_position(i);
                    }
                }
                break;
            // The correct rate is the correct sum times 100 divided by the answer amount. It is
            // computed only when both strings are non-empty, and otherwise stays 0.
            case 3:
                //正确率
                if (list_base.size() > 1) {
                    Collections.sort(list_base, new Comparator<TestRankingLevelBean>() {
                        @Override
                        public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                            double c1 = 0, c2 = 0;
                            if (!TextUtils.isEmpty(s1.getDataBean().getCorrectAmountSum()) && !TextUtils.isEmpty(s1.getDataBean().getStudentAnswerAmount())) {
                                // The US symbols make the decimal separator a dot, which
                                // Double.parseDouble needs to read the formatted text back.
                                DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                                try {
                                    // The rate is rounded to one decimal by the pattern before
                                    // comparing, so close rates can tie: 7 of 9 gives 77.777… and
                                    // becomes 77.8, and 2 of 3 gives 66.666… and becomes 66.7. A
                                    // rate below one is written without a leading zero, such as
                                    // .5, which parseDouble still reads.
                                    String p = decimalFormat.format(Double.parseDouble(s1.getDataBean().getCorrectAmountSum()) * 100 / Double.parseDouble(s1.getDataBean().getStudentAnswerAmount()));//format 返回的是字符串
                                    // Text that fails to parse, in either amount string or in the
                                    // formatted result, lands in the catch and leaves the rate at
                                    // 0.
                                    c1 = Double.parseDouble(p);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            }
                            if (!TextUtils.isEmpty(s2.getDataBean().getCorrectAmountSum()) && !TextUtils.isEmpty(s2.getDataBean().getStudentAnswerAmount())) {
                                DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                                try {
                                    String p = decimalFormat.format(Double.parseDouble(s2.getDataBean().getCorrectAmountSum()) * 100 / Double.parseDouble(s2.getDataBean().getStudentAnswerAmount()));//format 返回的是字符串
                                    c2 = Double.parseDouble(p);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Higher rate first, in the same way as the count cases.
                            if (c1 < c2) {
                                return 1;
                            } else if (c1 > c2) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    for (int i = 0; i < list_base.size(); i++) {
                        TestRankingLevelBean testRankingLevelBean = list_base.get(i);
                        testRankingLevelBean.setLevel_position(i);
                    }
                }
                // The middle and improve buckets use the identical rate comparison and
                // renumbering.
                if (list_middle.size() > 1) {
                    Collections.sort(list_middle, new Comparator<TestRankingLevelBean>() {
                        @Override
                        public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                            double c1 = 0, c2 = 0;
                            if (!TextUtils.isEmpty(s1.getDataBean().getCorrectAmountSum()) && !TextUtils.isEmpty(s1.getDataBean().getStudentAnswerAmount())) {
                                DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                                try {
                                    String p = decimalFormat.format(Double.parseDouble(s1.getDataBean().getCorrectAmountSum()) * 100 / Double.parseDouble(s1.getDataBean().getStudentAnswerAmount()));//format 返回的是字符串
                                    c1 = Double.parseDouble(p);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (!TextUtils.isEmpty(s2.getDataBean().getCorrectAmountSum()) && !TextUtils.isEmpty(s2.getDataBean().getStudentAnswerAmount())) {
                                DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                                try {
                                    String p = decimalFormat.format(Double.parseDouble(s2.getDataBean().getCorrectAmountSum()) * 100 / Double.parseDouble(s2.getDataBean().getStudentAnswerAmount()));//format 返回的是字符串
                                    c2 = Double.parseDouble(p);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (c1 < c2) {
                                return 1;
                            } else if (c1 > c2) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    for (int i = 0; i < list_middle.size(); i++) {
                        TestRankingLevelBean testRankingLevelBean = list_middle.get(i);
                        testRankingLevelBean.setLevel_position(i);
                    }
                }
                if (list_improve.size() > 1) {
                    Collections.sort(list_improve, new Comparator<TestRankingLevelBean>() {
                        @Override
                        public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                            double c1 = 0, c2 = 0;
                            if (!TextUtils.isEmpty(s1.getDataBean().getCorrectAmountSum()) && !TextUtils.isEmpty(s1.getDataBean().getStudentAnswerAmount())) {
                                DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                                try {
                                    String p = decimalFormat.format(Double.parseDouble(s1.getDataBean().getCorrectAmountSum()) * 100 / Double.parseDouble(s1.getDataBean().getStudentAnswerAmount()));//format 返回的是字符串
                                    c1 = Double.parseDouble(p);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (!TextUtils.isEmpty(s2.getDataBean().getCorrectAmountSum()) && !TextUtils.isEmpty(s2.getDataBean().getStudentAnswerAmount())) {
                                DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                                try {
                                    String p = decimalFormat.format(Double.parseDouble(s2.getDataBean().getCorrectAmountSum()) * 100 / Double.parseDouble(s2.getDataBean().getStudentAnswerAmount()));//format 返回的是字符串
                                    c2 = Double.parseDouble(p);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (c1 < c2) {
                                return 1;
                            } else if (c1 > c2) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    for (int i = 0; i < list_improve.size(); i++) {
                        TestRankingLevelBean testRankingLevelBean = list_improve.get(i);
                        testRankingLevelBean.setLevel_position(i);
                    }
                }
                break;
        }

        // The result always lists the base level first, then the middle level, then the improve
        // level, each already in its chosen order.
        testRankingBeanArrayList.addAll(list_base);
        testRankingBeanArrayList.addAll(list_middle);
        testRankingBeanArrayList.addAll(list_improve);
        initRecyclerview(testRankingBeanArrayList);

    }

    /**
     * Builds a fresh adapter on every call and passes sort_style to it. The wrappers are new
     * objects from sortData, so student checks made before a re-sort or refetch do not carry over.
     */
    private void initRecyclerview(List<TestRankingLevelBean> testRankingBeanArrayList) {
        mAdapter = new DecorateAdapter(this, testRankingBeanArrayList, sort_style);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // A tap toggles that student's checked flag, asks the adapter to refresh the row, and
        // shows the adapter's selected count in the toolbar; for example, after three checks the
        // title reads 选择学生(已选3).
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mAdapter.getItem(position).setChecked(!mAdapter.getItem(position).isChecked());
                mAdapter.onItemChanged(position);
                toolbar.setTitle("选择学生(已选" + mAdapter.getSelectStudents().size() + ")");
            }
        });
    }

    /**
     * Highlights a filter header while its popup is open, using the colorTitleBg text color and
     * the up triangle; setBlack sets the text_10 color and the down triangle.
     */
    final void setBlue(TextView tv, ImageView iv) {
        tv.setTextColor(getResources().getColor(R.color.colorTitleBg));
        iv.setImageResource(R.drawable.triangle_up);
    }

    private void setBlack(TextView tv, ImageView iv) {
        tv.setTextColor(getResources().getColor(R.color.text_10));
        iv.setImageResource(R.drawable.triangle_down);
    }

    /**
     * A failed ranking request is ignored here, so the list already shown is left unchanged.
     */
    @Override
    public void showFail(String e) {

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
    public void initListener() {
        // The left toolbar button closes the screen; the right one logs C35 and then tries to
        // award the checked students.
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventCollectHelper.appendEvent("C35");
                decorate();
            }
        });

        linSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header is highlighted before the popup opens, and the returned window is
                // kept so dismissPop can close it after a choice. linSearch, the popup body, the
                // background image and the header's text and arrow are all passed to
                // PopUtil.showPop.
                setBlue(tvSort, ivSort);
                sortPop = mPopUtil.showPop(linSearch, sortPopView, DecorateActivity.this, ivBg, tvSort, ivSort);

            }
        });
        linTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBlue(tvTime, ivTime);
                // Works the same way as the sort header, using the time popup body and the time
                // header views.
                timePop = mPopUtil.showPop(linSearch, timePopView, DecorateActivity.this, ivBg, tvTime, ivTime);
            }
        });
    }

    @Override
    protected DecoratePresenter onLoadPresenter() {
        return new DecoratePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void getData() {

        // Requests the class ranking for the current starttime to endtime range; initParam and the
        // time popup handler are the callers shown.
        mPresenter.getData(mClassId, starttime, endtime);
    }

    @Override
    public void decorate() {
        // Nothing happens until the adapter exists and reports at least one selected student.
        if (mAdapter != null && mAdapter.getSelectStudents().size() > 0) {
            StringBuilder sb = new StringBuilder();
            StringBuilder sbName = new StringBuilder();
            for (TestRankingLevelBean testRankingLevelBean : mAdapter.getSelectStudents()) {
                // Only entries still marked checked are joined, and each id and name is followed
                // by a comma that is trimmed afterwards.
                if (testRankingLevelBean.isChecked()) {
                    sb.append(testRankingLevelBean.getDataBean().getUserId()).append(",");
                    sbName.append(testRankingLevelBean.getDataBean().getRealname()).append(",");
                }
            }
            names = sbName.toString();
            // Names are trimmed only when longer than one character; for example, names A and Bo
            // give "A,Bo," and then "A,Bo".
            if(names.length()>1)
                names = names.substring(0, names.length()-1);
            String ids = sb.toString();

            // Ids are trimmed the same way, so ids 11 and 42 go out as "11,42", together with the
            // fixed value "2" and the class id.
            mPresenter.decorate(ids.substring(0, ids.length() - 1), "2", mClassId);
        }
    }

    /**
     * Runs after an award succeeds: logs the Umeng event, posts a notice naming the students into
     * the class group, opens that group chat titled with the class name, and closes this screen.
     */
    @Override
    public void sendSuccess(String message) {
        UmengEventHelper.onClickEvent(DecorateActivity.this, "homework_situation_decorat");
        InformationNotificationMessage myMessage = InformationNotificationMessage.obtain("恭喜 " + names + " 获得勋章！");
        // The group id is made a string by concatenation, so a null extra becomes the text "null".
        Message mMessage = Message.obtain("" + classRyId, Conversation.ConversationType.GROUP,
                myMessage);
        // The message is sent with no push content, no push data and no callback, so its outcome
        // is not reported back to this screen.
        RongIM.getInstance().sendMessage(mMessage, null, null, (IRongCallback.ISendMessageCallback) null);
        // The group chat is opened right after the send call, and finish then closes this screen
        // beneath it.
        RongIM.getInstance().startGroupChat(this, "" + classRyId, mClassName);
        finish();
    }

    /**
     * A failed award only shows a toast; the selection and the list stay as they were, so the
     * teacher can try again.
     */
    @Override
    public void sendFail(String message) {
        ToastUtil.show(DecorateActivity.this, "发送勋章失败");
    }
}
