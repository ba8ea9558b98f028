/*
 * Loads a class's ranking from the server for a date range, splits it into three level groups,
 * sorts each group by a chosen measure, and shows all groups in one list with group headers and
 * in-group rank badges. requestData runs on every onResume and after each popup choice. It reads
 * the shared fields sort_style, starttime and endtime, refills testRankingBeanArrayList and
 * attaches a new TestRankingAdapter. showPopupWindow lists either the sort options or the time
 * options, and on a pick updates that shared state and calls requestData again. The adapter reads
 * sort_style again while binding rows, so once a response arrives the sort order and the displayed
 * figures follow the same choice.
 */
package com.lorvitix.yifenceng.analyze.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.activity.ClassOverviewActivity;
import com.lorvitix.yifenceng.analyze.bean.SearchBean;
import com.lorvitix.yifenceng.analyze.bean.TestRankingBean;
import com.lorvitix.yifenceng.analyze.bean.TestRankingLevelBean;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseFragment;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.student.homepage.StudyState.view.StudyStateActivity;
import com.lorvitix.yifenceng.utils.DateUtils;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 考试排名
 */
public class TestRankingFragment extends BaseFragment {

    /**
     * Points at the option list inside the most recently built popup. showPopupWindow reassigns it
     * on each call, so it only refers to the popup that call created.
     */
    private ListView lv_pop;

    // 头录
    private LinearLayout lin_search;
    /**
     * Header row used to pick the sort measure; initListener attaches its click listener after
     * initView has bound it.
     */
    private LinearLayout lin_sort;
    /**
     * Header row used to pick the time range; initListener attaches its click listener after
     * initView has bound it.
     */
    private LinearLayout lin_time;
    /**
     * Shows the title of the last picked sort option; the popup's item click handler sets it from
     * list_searchsort.
     */
    private TextView tv_sort;
    /**
     * Shows the title of the last picked time option; the popup's item click handler sets it from
     * list_searchtime.
     */
    private TextView tv_time;
    private ImageView iv_sort;
    private ImageView iv_time;

    //整个窗口
    private View iv_bg;
    private RelativeLayout rl_content;

    /**
     * Hosts the ranking rows. initView hides its footer loading and refresh, and each successful
     * load gives it a new layout manager and adapter. Its current height also sets the height of
     * iv_bg while a popup is open.
     */
    private YiMathView yiMathView;
    private TestRankingAdapter testRankingAdapter;
    /**
     * Flattened rows in group order A, B, C. The same instance is handed to every
     * TestRankingAdapter and read by the row click handler at click time, so each load clears and
     * refills it in place instead of replacing it.
     */
    private ArrayList<TestRankingLevelBean> testRankingBeanArrayList = new ArrayList<TestRankingLevelBean>();
    /**
     * Sort option rows in fixed order. The index picked in the popup maps 0 to sort_style 0, 1 to
     * sort_style 1, and any other index to sort_style 2.
     */
    private ArrayList<SearchBean> list_searchsort = new ArrayList<SearchBean>();
    /**
     * Time option rows. Indexes 0 to 3 each select one pair of DateUtils range values in the popup
     * click handler.
     */
    private ArrayList<SearchBean> list_searchtime = new ArrayList<SearchBean>();
    private TestRankingBean mTestRankingBean;

    /**
     * Rebuilt on each showPopupWindow call. The key, touch and item listeners dismiss whichever
     * popup this field holds at the moment they run, not necessarily the one that created them.
     */
    private PopupWindow popupWindow;

    /**
     * Adapter of the popup last built; showPopupWindow replaces it for type 1 or type 2 and leaves
     * it unchanged for any other type.
     */
    private SearchAdapter searchAdapter;

    /**
     * Current sort measure: 0 means correct rate, 1 means answered amount, and any other value
     * means medal count. requestData uses it to pick the comparators, and TestRankingAdapter uses
     * it to pick which figures and labels a row shows.
     */
    private int sort_style = 0;

    /**
     * Lower range bound sent to getClassRank as a string. initView sets it, and each time option
     * in the popup replaces it before the reload.
     */
    private String starttime = "";
    /**
     * Upper range bound, set together with starttime in every place the range changes, so the pair
     * is always replaced as a unit.
     */
    private String endtime = "";

    /**
     * Inflates the ranking layout and binds every view through initView before returning the root.
     * Fields such as lin_sort, yiMathView and iv_bg are therefore set by the time the other
     * methods use them.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_testranking, container, false);
        initView(mView);
        return mView;
    }

    /**
     * Attaches the header listeners. It relies on lin_sort and lin_time already being bound by
     * createView, so it must not run before createView.
     */
    @Override
    protected void init() {
        initListener();
    }

    /**
     * Binds the views, fills both option lists, sets the first date range, and shows the loading
     * dialog. The requestData callback later dismisses that dialog. Nothing here starts a request;
     * the first load comes from onResume.
     */
    private void initView(View mView) {
        lin_search = (LinearLayout) mView.findViewById(R.id.lin_search);
        lin_sort = (LinearLayout) mView.findViewById(R.id.lin_sort);
        lin_time = (LinearLayout) mView.findViewById(R.id.lin_time);
        tv_sort = (TextView) mView.findViewById(R.id.tv_sort);
        tv_time = (TextView) mView.findViewById(R.id.tv_time);
        iv_sort = (ImageView) mView.findViewById(R.id.iv_sort);
        iv_time = (ImageView) mView.findViewById(R.id.iv_time);

        iv_bg = mView.findViewById(R.id.iv_bg);
        rl_content = (RelativeLayout) mView.findViewById(R.id.rl_content);

        yiMathView = (YiMathView) mView.findViewById(R.id.yimath_view);
        // The ranking has no paging or pull-to-refresh, so the footer loading and refresh
        // indicators are switched off before any data arrives.
        yiMathView.hideFootLoading();
        yiMathView.hideRefresh();

        //初始化头录数据
        String[] str_sort = new String[]{"按正确率排序", "按题量排序", "按勋章数量排名"};
        // Title order is what the popup handler relies on. Sort indexes 0 to 2 and time indexes 0
        // to 3 are mapped by position there, so reordering these arrays changes which action each
        // title triggers.
        String[] str_time = new String[]{"查看上周", "查看本周", "查看上个月", "查看本学期"};
        for (int i = 0; i < str_sort.length; i++) {
            SearchBean searchBean = new SearchBean();
            searchBean.setTitle(str_sort[i]);
            searchBean.setSelected(false);
            list_searchsort.add(searchBean);
        }
        for (int i = 0; i < str_time.length; i++) {
            SearchBean searchBean = new SearchBean();
            searchBean.setTitle(str_time[i]);
            searchBean.setSelected(false);
            list_searchtime.add(searchBean);
        }

        // The initial range uses the same DateUtils pair as the second time option, so the first
        // load matches the range that option would request.
        starttime = DateUtils.startTimeStamp("yyyy-MM-dd");
        endtime = DateUtils.endTimeStamp("yyyy-MM-dd");
        // The dialog shown here is closed by the first requestData callback. Both the success path
        // and the failure path call disMissDialog.
        showDialog(getActivity(), "");
    }

    /**
     * A reload on each resume keeps the list current after returning from a student's detail
     * screen, at the cost of a request every time the fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Uses whatever range and sort measure are current, so a choice made in the popup before
        // leaving the screen carries over to the reload.
        requestData();
    }

    /**
     * Both listeners receive this fragment, which is the only link they are given back to its
     * fields and methods.
     */
    private void initListener() {
        lin_sort.setOnClickListener(new SortFilterClickListener(this));
        lin_time.setOnClickListener(new TimeFilterClickListener(this));
    }

    /**
     * Fetches the rank list for the host's class id and the current range. On code 0 it splits the
     * items by level 1, 2 and 3, sorts each group descending by the measure in sort_style, and
     * resets level_position to the index within the group. It then concatenates the groups A, B, C
     * and attaches a new adapter. The cast of getActivity() throws a ClassCastException unless the
     * host is a ClassOverviewActivity.
     */
    private void requestData() {
        // The class id is read from the host on every call, so a change there is picked up by the
        // next reload.
        int id = ((ClassOverviewActivity) getActivity()).getClassId();
        // The call captures starttime and endtime as they are now. A pick made while a request is
        // running changes these fields for later calls only.
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(getActivity(), HomeService.class)
                .getClassRank(id, starttime, endtime);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<TestRankingBean>>(getActivity()) {
            @Override
            public void onFailure(int status, String msg) {
                // On failure only the dialog is closed and a log line written. The rows from the
                // previous load stay on screen unchanged.
                TestRankingFragment.this.disMissDialog();
                LogUtils.e(TestRankingFragment.this.TAG, "onFailed");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<TestRankingBean> data) {
                // The dialog is closed before the code check, so it also goes away when the server
                // answers with a nonzero code.
                TestRankingFragment.this.disMissDialog();
                // With any code other than 0, the list and adapter are left exactly as the
                // previous load left them.
                if (data.getCode() == 0) {
                    List<TestRankingBean> testRankingBean = data.getData();
                    ArrayList<TestRankingLevelBean> list_base = new ArrayList<TestRankingLevelBean>();
                    // These counters give each item a provisional in-group position in arrival
                    // order. A group with a single item keeps position 0, because sorting and
                    // renumbering run only when a group has more than one item.
                    int baseflag = 0;
                    ArrayList<TestRankingLevelBean> list_middle = new ArrayList<TestRankingLevelBean>();
                    int middleflag = 0;
                    ArrayList<TestRankingLevelBean> list_improve = new ArrayList<TestRankingLevelBean>();
                    int improveflag = 0;

                    // The list is cleared in place because the current adapter and the click
                    // handler both hold this same instance.
                    if (testRankingBeanArrayList.size() > 0) {
                        testRankingBeanArrayList.clear();
                    }
                    // Each item goes to the group that matches level 1, 2 or 3, and any other
                    // level is dropped. Example: levels 2, 1, 2, 4 produce a base group with one
                    // item at position 0 and a middle group with two items at positions 0 and 1.
                    // The level-4 item is left out.
                    for (int i = 0; i < testRankingBean.size(); i++) {
                        if (testRankingBean.get(i).getLevel() == 1) {
                            // The wrapper holds the server item plus its rank slot inside its
                            // group. Only wrappers are sorted and renumbered; the server items
                            // keep their own fields.
                            TestRankingLevelBean testRankingLevelBean = new TestRankingLevelBean();
                            testRankingLevelBean.setDataBean(testRankingBean.get(i));
                            testRankingLevelBean.setLevel_position(baseflag);
                            list_base.add(testRankingLevelBean);
                            baseflag++;
                        }
                        if (testRankingBean.get(i).getLevel() == 2) {
                            TestRankingLevelBean testRankingLevelBean = new TestRankingLevelBean();
                            testRankingLevelBean.setDataBean(testRankingBean.get(i));
                            testRankingLevelBean.setLevel_position(middleflag);
                            list_middle.add(testRankingLevelBean);
                            middleflag++;
                        }
                        if (testRankingBean.get(i).getLevel() == 3) {
                            TestRankingLevelBean testRankingLevelBean = new TestRankingLevelBean();
                            testRankingLevelBean.setDataBean(testRankingBean.get(i));
                            testRankingLevelBean.setLevel_position(improveflag);
                            list_improve.add(testRankingLevelBean);
                            improveflag++;
                        }
                    }
                    // Sorts by correct rate, computed as correctAmountSum*100/studentAnswerAmount.
                    // The rate is rounded to one decimal with DecimalFormat(".0") and US symbols,
                    // so the text uses a dot and parses back to a double. Example: 7 correct of 9
                    // answered gives 77.777..., formatted as "77.8", parsed as 77.8. Empty fields
                    // or a NumberFormatException leave the rate at 0. Returning 1 when c1 < c2
                    // puts higher rates first, and because Collections.sort is stable, equal rates
                    // keep arrival order.
                    if (sort_style == 0) {
                        if (list_base.size() > 1) {
                            Collections.sort(list_base, new Comparator<TestRankingLevelBean>() {
                                @Override
                                public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                                    double c1 = 0;
                                    if (!TextUtils.isEmpty(s1.getDataBean().getCorrectAmountSum()) &&
                                            !TextUtils.isEmpty(s1.getDataBean().getStudentAnswerAmount())) {
                                        DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                                        try {
                                            c1 = Double.parseDouble(decimalFormat.format(
                                                    (Double.parseDouble(s1.getDataBean().getCorrectAmountSum()) * 100)
                                                            / Double.parseDouble(s1.getDataBean().getStudentAnswerAmount())));
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    double c2 = 0;
                                    if (!TextUtils.isEmpty(s2.getDataBean().getCorrectAmountSum()) &&
                                            !TextUtils.isEmpty(s2.getDataBean().getStudentAnswerAmount())) {
                                        DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                                        try {
                                            c2 = Double.parseDouble(decimalFormat.format(
                                                    (Double.parseDouble(s2.getDataBean().getCorrectAmountSum()) * 100)
                                                            / Double.parseDouble(s2.getDataBean().getStudentAnswerAmount())));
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
                            // Positions are reassigned after sorting so that level_position equals
                            // the row's rank within its group. The adapter turns positions 0, 1
                            // and 2 into medal images and later positions into numbers.
                            for (int i = 0; i < list_base.size(); i++) {
                                TestRankingLevelBean testRankingLevelBean = list_base.get(i);
                                testRankingLevelBean.setLevel_position(i);
                            }
                        }
                        // The level 2 group is ranked with the same rate rule on its own, so its
                        // ranks restart at 0.
                        if (list_middle.size() > 1) {
                            Collections.sort(list_middle, new Comparator<TestRankingLevelBean>() {
                                @Override
                                public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                                    double c1 = 0;
                                    if (!TextUtils.isEmpty(s1.getDataBean().getCorrectAmountSum()) &&
                                            !TextUtils.isEmpty(s1.getDataBean().getStudentAnswerAmount())) {
                                        DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                                        try {
                                            c1 = Double.parseDouble(decimalFormat.format(
                                                    (Double.parseDouble(s1.getDataBean().getCorrectAmountSum()) * 100)
                                                            / Double.parseDouble(s1.getDataBean().getStudentAnswerAmount())));
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    double c2 = 0;
                                    if (!TextUtils.isEmpty(s2.getDataBean().getCorrectAmountSum()) &&
                                            !TextUtils.isEmpty(s2.getDataBean().getStudentAnswerAmount())) {
                                        DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                                        try {
                                            c2 = Double.parseDouble(decimalFormat.format(
                                                    (Double.parseDouble(s2.getDataBean().getCorrectAmountSum()) * 100)
                                                            / Double.parseDouble(s2.getDataBean().getStudentAnswerAmount())));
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
                        // The level 3 group is ranked with the same rate rule, again independently
                        // of the other groups.
                        if (list_improve.size() > 1) {
                            Collections.sort(list_improve, new Comparator<TestRankingLevelBean>() {
                                @Override
                                public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                                    double c1 = 0;
                                    if (!TextUtils.isEmpty(s1.getDataBean().getCorrectAmountSum()) &&
                                            !TextUtils.isEmpty(s1.getDataBean().getStudentAnswerAmount())) {
                                        DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                                        try {
                                            c1 = Double.parseDouble(decimalFormat.format(
                                                    (Double.parseDouble(s1.getDataBean().getCorrectAmountSum()) * 100)
                                                            / Double.parseDouble(s1.getDataBean().getStudentAnswerAmount())));
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    double c2 = 0;
                                    if (!TextUtils.isEmpty(s2.getDataBean().getCorrectAmountSum()) &&
                                            !TextUtils.isEmpty(s2.getDataBean().getStudentAnswerAmount())) {
                                        DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                                        try {
                                            c2 = Double.parseDouble(decimalFormat.format(
                                                    (Double.parseDouble(s2.getDataBean().getCorrectAmountSum()) * 100)
                                                            / Double.parseDouble(s2.getDataBean().getStudentAnswerAmount())));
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
                    } else if (sort_style == 1) {
                        // Sorts by answered amount parsed as an int, largest first. Empty text, or
                        // text that Integer.parseInt rejects such as "12.5", counts as 0.
                        if (list_base.size() > 1) {
                            Collections.sort(list_base, new Comparator<TestRankingLevelBean>() {
                                @Override
                                public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {

                                    int c1 = 0;
                                    if (TextUtils.isEmpty(s1.getDataBean().getStudentAnswerAmount())) {
                                    } else {
                                        try {
                                            c1 = Integer.parseInt(s1.getDataBean().getStudentAnswerAmount());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    int c2 = 0;
                                    if (TextUtils.isEmpty(s2.getDataBean().getStudentAnswerAmount())) {

                                    } else {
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
                            // Renumbering makes the largest answered amount in the group rank 0.
                            for (int i = 0; i < list_base.size(); i++) {
                                TestRankingLevelBean testRankingLevelBean = list_base.get(i);
                                testRankingLevelBean.setLevel_position(i);
                            }
                        }
                        // The level 2 group uses the same answered-amount rule independently.
                        if (list_middle.size() > 1) {
                            Collections.sort(list_middle, new Comparator<TestRankingLevelBean>() {
                                @Override
                                public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                                    int c1 = 0;
                                    if (TextUtils.isEmpty(s1.getDataBean().getStudentAnswerAmount())) {
                                    } else {
                                        try {
                                            c1 = Integer.parseInt(s1.getDataBean().getStudentAnswerAmount());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    int c2 = 0;
                                    if (TextUtils.isEmpty(s2.getDataBean().getStudentAnswerAmount())) {
                                    } else {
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
                        // The level 3 group uses the same answered-amount rule, with an extra
                        // check on ties.
                        if (list_improve.size() > 1) {
                            Collections.sort(list_improve, new Comparator<TestRankingLevelBean>() {
                                @Override
                                public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                                    int c1 = 0;
                                    if (TextUtils.isEmpty(s1.getDataBean().getStudentAnswerAmount())) {
                                    } else {
                                        try {
                                            c1 = Integer.parseInt(s1.getDataBean().getStudentAnswerAmount());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    int c2 = 0;
                                    if (TextUtils.isEmpty(s2.getDataBean().getStudentAnswerAmount())) {
                                    } else {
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
                                        // In a tie, both values either parsed to the same int, or
                                        // one of them fell back to 0 after a failed parse that
                                        // fails again here. Either way this check ends with 0, and
                                        // the stable sort keeps arrival order.
                                        try {
                                            if (Integer.parseInt(s1.getDataBean().getStudentAnswerAmount()) >
                                                    Integer.parseInt(s2.getDataBean().getStudentAnswerAmount())) {
                                                return -1;
                                            }

                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }

                                        return 0;
                                    }

                                }
                            });
                            for (int i = 0; i < list_improve.size(); i++) {
                                TestRankingLevelBean testRankingLevelBean = list_improve.get(i);
                                testRankingLevelBean.setLevel_position(i);
                            }
                        }
                    } else {
                        // Every sort_style other than 0 and 1 ranks by medal count parsed as an
                        // int, largest first. Empty or unparsable counts are treated as 0.
                        if (list_base.size() > 1) {
                            Collections.sort(list_base, new Comparator<TestRankingLevelBean>() {
                                @Override
                                public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                                    int c1 = 0;
                                    if (TextUtils.isEmpty(s1.getDataBean().getMedalCount())) {
                                    } else {
                                        try {
                                            c1 = Integer.parseInt(s1.getDataBean().getMedalCount());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    int c2 = 0;
                                    if (TextUtils.isEmpty(s2.getDataBean().getMedalCount())) {
                                    } else {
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
                            // Renumbering makes the highest medal count in the group rank 0.
                            for (int i = 0; i < list_base.size(); i++) {
                                TestRankingLevelBean testRankingLevelBean = list_base.get(i);
                                testRankingLevelBean.setLevel_position(i);
                            }
                        }
                        // The level 2 group uses the same medal-count rule independently.
                        if (list_middle.size() > 1) {
                            Collections.sort(list_middle, new Comparator<TestRankingLevelBean>() {
                                @Override
                                public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                                    int c1 = 0;
                                    if (TextUtils.isEmpty(s1.getDataBean().getMedalCount())) {
                                    } else {
                                        try {
                                            c1 = Integer.parseInt(s1.getDataBean().getMedalCount());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    int c2 = 0;
                                    if (TextUtils.isEmpty(s2.getDataBean().getMedalCount())) {
                                    } else {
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
                        // The level 3 group uses the same medal-count rule, with the extra tie
                        // check.
                        if (list_improve.size() > 1) {
                            Collections.sort(list_improve, new Comparator<TestRankingLevelBean>() {
                                @Override
                                public int compare(TestRankingLevelBean s1, TestRankingLevelBean s2) {
                                    int c1 = 0;
                                    if (TextUtils.isEmpty(s1.getDataBean().getMedalCount())) {
                                    } else {
                                        try {
                                            c1 = Integer.parseInt(s1.getDataBean().getMedalCount());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    int c2 = 0;
                                    if (TextUtils.isEmpty(s2.getDataBean().getMedalCount())) {
                                    } else {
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
                                        // As in the answered-amount version, a tie means equal
                                        // parsed counts or a repeated parse failure, so the result
                                        // stays 0.
                                        try {
                                            if (Integer.parseInt(s1.getDataBean().getMedalCount()) >
                                                    Integer.parseInt(s2.getDataBean().getMedalCount())) {
                                                return -1;
                                            }
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                        return 0;
                                    }
                                }
                            });
                            for (int i = 0; i < list_improve.size(); i++) {
                                TestRankingLevelBean testRankingLevelBean = list_improve.get(i);
                                testRankingLevelBean.setLevel_position(i);
                            }
                        }
                    }

                    // Concatenating A, B, C keeps each group contiguous. The adapter's header
                    // logic depends on this, because it shows a header only where a row's level
                    // text differs from the row above.
                    testRankingBeanArrayList.addAll(list_base);
                    testRankingBeanArrayList.addAll(list_middle);
                    testRankingBeanArrayList.addAll(list_improve);


                    testRankingAdapter = new TestRankingAdapter(getActivity(), testRankingBeanArrayList);
                    testRankingAdapter = new TestRankingAdapter(getActivity(), testRankingBeanArrayList);
                    // Each successful load attaches a new adapter with a new LinearLayoutManager,
                    // rather than notifying the old adapter of the change.
                    yiMathView.setAdapter(new LinearLayoutManager(getContext()), testRankingAdapter);
                    // The handler looks up the row in testRankingBeanArrayList at click time, so
                    // it reads whatever the latest load placed at that position. It passes that
                    // student's class id, user id, uid, name and avatar URL to StudyStateActivity,
                    // along with the value 2 under ACTION_FROM_HOMEWORK_TO_SELF.
                    testRankingAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(getActivity(), StudyStateActivity.class);
                            intent.putExtra("ACTION_FROM_HOMEWORK_TO_SELF", 2);
                            intent.putExtra("classId", testRankingBeanArrayList.get(position).getDataBean().getClassId());
                            intent.putExtra("userId", testRankingBeanArrayList.get(position).getDataBean().getUserId());
                            intent.putExtra("uid", testRankingBeanArrayList.get(position).getDataBean().getUid());
                            intent.putExtra("name", testRankingBeanArrayList.get(position).getDataBean().getRealname());
                            intent.putExtra("avatarUrl", testRankingBeanArrayList.get(position).getDataBean().getAvatarUrl());
                            startActivity(intent);
                        }
                    });

                }
            }
        });
    }

    /**
     * Maps levels 1, 2 and 3 to the labels A组, B组 and C组. Level 0 and any value outside 0 to 3
     * give an empty string; for example, getLevel(4) and getLevel(-1) both return "".
     */
    private String getLevel(int level) {

        String[] levels = new String[]{"", "A组", "B组", "C组"};
        if (level < levels.length && level >= 0)
            return levels[level];
        return "";
    }


    /**
     * Binds one ranking row per TestRankingLevelBean using list_testranking_item. As an inner
     * class it reads the fragment's current sort_style and calls its getLevel.
     */
    class TestRankingAdapter extends SimpleAdapter<TestRankingLevelBean> {

        public TestRankingAdapter(Context context, List<TestRankingLevelBean> datas) {
            super(context, R.layout.list_testranking_item, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, final TestRankingLevelBean item) {
            holder.getTextView(R.id.tv_level).setText(item.getDataBean().getLevelText());

            int level = item.getDataBean().getLevel();
            // The visible label is the getLevel text, which overwrites the text set on the line
            // above. getLevelText is still the value the header check below compares.
            holder.getTextView(R.id.tv_level).setText(getLevel(level));
            // The header is shown on the first row and wherever the level text changes from the
            // row above. The code treats getPosition(item) as an index into getDatas(). Both
            // branches set the visibility so that a reused row cannot keep a state set for another
            // item.
            if (getPosition(item) == 0) {
                holder.getTextView(R.id.tv_level).setVisibility(View.VISIBLE);
            } else {
                // The level texts are compared with equals, so two adjacent rows whose texts match
                // share one header even if their numeric levels differ.
                if (item.getDataBean().getLevelText().equals(getDatas().get(getPosition(item) - 1).getDataBean().getLevelText())) {
                    holder.getTextView(R.id.tv_level).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_level).setVisibility(View.VISIBLE);
                }
            }

            // Positions 0, 1 and 2 show the no1, no2 and no3 images. In that case tv_no is set to
            // INVISIBLE rather than GONE, so it keeps its space in the row.
            if (item.getLevel_position() <= 2) {
                holder.getImageView(R.id.iv_no).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_no).setVisibility(View.INVISIBLE);

                if (item.getLevel_position() == 0) {
                    holder.getImageView(R.id.iv_no).setImageResource(R.drawable.no1);
                }
                if (item.getLevel_position() == 1) {
                    holder.getImageView(R.id.iv_no).setImageResource(R.drawable.no2);
                }
                if (item.getLevel_position() == 2) {
                    holder.getImageView(R.id.iv_no).setImageResource(R.drawable.no3);
                }
            } else {
                holder.getImageView(R.id.iv_no).setVisibility(View.INVISIBLE);
                holder.getTextView(R.id.tv_no).setVisibility(View.VISIBLE);
                // Later ranks are shown as text one-based, so level_position 5 displays "6".
                holder.getTextView(R.id.tv_no).setText((item.getLevel_position() + 1) + "");
            }

            String name = item.getDataBean().getRealname();
            holder.getTextView(R.id.tv_name).setText(name);
            // Rows under sort_style 0 show the correct rate and the submit rate. The zero test on
            // the denominator stops the division from running, so a student with no answers shows
            // "0.0%". Example: 45 correct of 60 answered gives 75.0, which is shown as "75.0%".
            if (sort_style == 0) {
                holder.getTextView(R.id.tv_right).setText("正确率：");
                holder.getTextView(R.id.tv_submit).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_submit_content).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_submit).setText("提交率：");
                // The conditions are evaluated left to right, so the denominator is parsed only
                // after both texts are known to be non-empty.
                if (TextUtils.isEmpty(item.getDataBean().getCorrectAmountSum()) ||
                        TextUtils.isEmpty(item.getDataBean().getStudentAnswerAmount()) ||
                        Double.parseDouble(item.getDataBean().getStudentAnswerAmount()) == 0) {
                    holder.getTextView(R.id.tv_right_content).setText("0.0%");
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                    double c = Double.parseDouble(decimalFormat.format(
                            (Double.parseDouble(item.getDataBean().getCorrectAmountSum()) * 100)
                                    / Double.parseDouble(item.getDataBean().getStudentAnswerAmount())));
                    holder.getTextView(R.id.tv_right_content).setText(c + "%");
                }
                // The submit rate is studentFinished*100/studentReceiveAmount with the same
                // one-decimal rounding. For example, 3 finished of 8 received gives 37.5%. An
                // empty or zero received amount shows "0.0%".
                if (TextUtils.isEmpty(item.getDataBean().getStudentFinished()) ||
                        TextUtils.isEmpty(item.getDataBean().getStudentReceiveAmount()) ||
                        Double.parseDouble(item.getDataBean().getStudentReceiveAmount()) == 0) {
                    holder.getTextView(R.id.tv_submit_content).setText("0.0%");
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                    double c = Double.parseDouble(decimalFormat.format(
                            (Double.parseDouble(item.getDataBean().getStudentFinished()) * 100)
                                    / Double.parseDouble(item.getDataBean().getStudentReceiveAmount())));
                    holder.getTextView(R.id.tv_submit_content).setText(c + "%");
                }
            } else if (sort_style == 1) {
                holder.getTextView(R.id.tv_right).setText("正确率：");
                holder.getTextView(R.id.tv_submit).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_submit_content).setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.getDataBean().getCorrectAmountSum()) ||
                        TextUtils.isEmpty(item.getDataBean().getStudentAnswerAmount()) ||
                        Double.parseDouble(item.getDataBean().getStudentAnswerAmount()) == 0) {
                    holder.getTextView(R.id.tv_right_content).setText("0.0%");
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                    double c = Double.parseDouble(decimalFormat.format(
                            (Double.parseDouble(item.getDataBean().getCorrectAmountSum()) * 100)
                                    / Double.parseDouble(item.getDataBean().getStudentAnswerAmount())));
                    holder.getTextView(R.id.tv_right_content).setText(c + "%");
                }
                // The label text is replaced here because a reused row bound under sort_style 0
                // would still read 提交率.
                holder.getTextView(R.id.tv_submit).setText("题量：");

                // Empty answered amounts show "0". Any other text is displayed as received,
                // without parsing.
                if (TextUtils.isEmpty(item.getDataBean().getStudentAnswerAmount())) {
                    holder.getTextView(R.id.tv_submit_content).setText("0");
                } else {
                    holder.getTextView(R.id.tv_submit_content).setText(item.getDataBean().getStudentAnswerAmount());
                }
            } else {
                holder.getTextView(R.id.tv_submit).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_submit_content).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_right).setText("勋章数：");
                holder.getTextView(R.id.tv_right_content).setText(item.getDataBean().getMedalCount());
            }
            // tv_ceng shows the same group label that the header shows.
            holder.getTextView(R.id.tv_ceng).setText(getLevel(level));
            // The avatar is loaded with Glide using the fragment's context. A failed load shows
            // head_place_holder, and the loaded image is center-cropped with a cross-fade.
            Glide.with(TestRankingFragment.this.getContext())
                    .load(item.getDataBean().getAvatarUrl())
                    .error(R.drawable.head_place_holder)
                    .centerCrop()
                    .crossFade()
                    .into(holder.getImageView(R.id.iv_header));

        }
    }

    /**
     * Builds a new full-width popup under lin_search, listing the sort options for type 1 or the
     * time options for type 2, and shows iv_bg until the popup is dismissed. On a pick it updates
     * tv_sort or tv_time and sort_style or the range, reports the choice, and reloads through
     * requestData. Any other type leaves the list without an adapter or entries.
     */
    final void showPopupWindow(Context context, final int type) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_basis, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The fade_in animation runs on the content view itself. The window's own animation is set
        // separately through PopupWindowAnimation below.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        contentView.startAnimation(animation);

        lv_pop = (ListView) contentView.findViewById(R.id.lv_basis);
        TextView tv_all = (TextView) contentView.findViewById(R.id.tv_all);
        RelativeLayout rel_all = (RelativeLayout) contentView.findViewById(R.id.rel_all);
        // The "all" row of the shared popup layout is hidden, so only the option list appears.
        rel_all.setVisibility(View.GONE);

        // Focus on both the content view and the window lets key events reach the content view's
        // key listener. Outside touches close the popup.
        contentView.setFocusableInTouchMode(true);
        popupWindow.setFocusable(true); // 这个很重要
        popupWindow.setOutsideTouchable(true);

        // iv_bg is shown with new match-parent params whose height is forced to yiMathView's
        // current height. The new params replace any layout rules given to iv_bg in XML.
        iv_bg.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.height = yiMathView.getHeight();
        iv_bg.setLayoutParams(layoutParams);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        // On any dismissal, the activity's rel_name view is made visible again and iv_bg is
        // hidden, so the overlay goes away however the popup is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getActivity().findViewById(R.id.rel_name).setVisibility(View.VISIBLE);
                iv_bg.setVisibility(View.GONE);
            }
        });

        // Back closes the popup. Returning true for every key means all key events delivered to
        // the content view are consumed here.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                }
                return true;
            }
        });
        // A touch reaching the content view's own listener closes the popup. Returning false lets
        // the event continue to normal handling.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        // The popup is shown before its adapter is set, and the list fills in once the adapter
        // below is attached.
        popupWindow.showAsDropDown(lin_search);

        // Each call builds a new SearchAdapter over the chosen option list and assigns it to
        // searchAdapter.
        switch (type) {
            case 1:
                searchAdapter = new SearchAdapter(getActivity(), list_searchsort);
                lv_pop.setAdapter(searchAdapter);
                break;
            case 2:
                searchAdapter = new SearchAdapter(getActivity(), list_searchtime);
                lv_pop.setAdapter(searchAdapter);
                break;
        }

        lv_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Collects one key for the Umeng event: "sort" or "time", mapped to the chosen
                // option's event code.
                HashMap<String, String> map = new HashMap<>();
                switch (type) {
                    case 1:
                        tv_sort.setText(list_searchsort.get(position).getTitle());

                        // The position maps to sort_style 0, 1, or 2 for any other index, and each
                        // pick is also logged through EventCollectHelper. Sorting happens only
                        // inside the response handler, so every new sort choice triggers a new
                        // request.
                        if (position == 0) {
                            EventCollectHelper.appendEvent("C28");
                            map.put("sort", "C28");
                            sort_style = 0;
                        } else if (position == 1) {
                            EventCollectHelper.appendEvent("C29");
                            map.put("sort", "C29");
                            sort_style = 1;
                        } else {
                            EventCollectHelper.appendEvent("C30");
                            map.put("sort", "C30");
                            sort_style = 2;
                        }
                        // Sort picks are reported under homework_rank_sort with the "sort" key.
                        UmengEventHelper.onClickEvent(getContext(), "homework_rank_sort", map);

                        requestData();
                        break;
                    case 2:
                        // Positions 0 to 3 each set both range bounds from a DateUtils pair, in
                        // the same order as the titles, then log the code and reload. The first
                        // option's end is the same startTimeStamp value that the second option
                        // starts from.
                        tv_time.setText(list_searchtime.get(position).getTitle());
                        switch (position) {
                            case 0:
                                map.put("time", "C31");
                                EventCollectHelper.appendEvent("C31");

                                starttime = DateUtils.lastStartTimeStamp("yyyy-MM-dd");
                                endtime = DateUtils.startTimeStamp("yyyy-MM-dd");
                                requestData();
                                break;
                            case 1:
                                map.put("time", "C32");
                                EventCollectHelper.appendEvent("C32");

                                starttime = DateUtils.startTimeStamp("yyyy-MM-dd");
                                endtime = DateUtils.endTimeStamp("yyyy-MM-dd");
                                requestData();
                                break;
                            case 2:
                                map.put("time", "C33");
                                EventCollectHelper.appendEvent("C33");

                                // The third option takes its bounds from the DateUtils month
                                // helpers instead of the timestamp helpers used by the first two
                                // options.
                                starttime = DateUtils.getBeforeFirstMonthdate();
                                endtime = DateUtils.getBeforeLastMonthdate();
                                requestData();
                                break;
                            case 3:
                                map.put("time", "C34");
                                EventCollectHelper.appendEvent("C34");

                                // The fourth option takes its bounds from the DateUtils semester
                                // helpers.
                                starttime = DateUtils.getFirstThisSemester();
                                endtime = DateUtils.getLastThisSemester();
                                requestData();
                                break;
                        }
                        // Time picks are reported under the same event id as sort picks and are
                        // told apart by the "time" key.
                        UmengEventHelper.onClickEvent(getContext(), "homework_rank_sort", map);
                        break;
                }
                // Restores rel_name directly, and the dismiss call below then runs onDismiss,
                // which sets it visible again and hides iv_bg.
                getActivity().findViewById(R.id.rel_name).setVisibility(View.VISIBLE);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * ListView adapter for the popup options. getView reuses rows through a ViewHolder stored as
     * the view tag and shows only each option's title.
     */
    class SearchAdapter extends android.widget.BaseAdapter {
        private LayoutInflater inflater = null;
        private Context context;
        private ArrayList<SearchBean> list;

        public SearchAdapter(Context context, ArrayList<SearchBean> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // There is one row per entry in the list passed to the constructor; that list is held
            // by reference, not copied.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the position, which the item click handler receives alongside the
            // position itself.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when no convertView is offered. Otherwise the cached
            // ViewHolder is taken from its tag.
            ViewHolder holder = null;
            if (convertView == null) {
                // The row is inflated without a parent, so its root layout params from XML are not
                // applied and the ListView supplies its own.
                convertView = inflater.inflate(R.layout.popupwindow_basis_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The title is set on every call, since a reused row still shows the previous option's
            // text.
            holder.tv_title.setText(list.get(position).getTitle());
            return convertView;
        }

        /**
         * Caches the row's title and select views so that reused rows skip findViewById.
         */
        class ViewHolder {
            TextView tv_title;
            ImageView iv_select;

            public ViewHolder(View view) {
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                iv_select = (ImageView) view.findViewById(R.id.iv_select);
            }
        }
    }

}
