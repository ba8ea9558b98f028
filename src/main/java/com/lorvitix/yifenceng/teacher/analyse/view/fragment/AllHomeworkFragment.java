/*
 * Lists a class's homework in a paged, pull-to-refresh list inside a ClassOverviewActivity host,
 * reading the user's uid and token and the class ids from that host. Requests go through
 * AllHomeWorkPresenter with the page number held in mCurrentpage. Refresh and the
 * HomeWorkRefreshEvent handler reset that number to 1, and load-more advances it before asking.
 * showData, showFailed and showErrorMessage render a page result: page 1 builds a new
 * HomeworkAdapter over a sorted list, and later pages are merged into it and the whole list is
 * re-sorted. The isRefresh and isLoadMore flags record which indicator dismissProgress must stop,
 * and each row's click goes to a HomeworkClickListener.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.activity.ClassOverviewActivity;
import com.lorvitix.yifenceng.analyze.bean.AllHomeworkBean;
import com.lorvitix.yifenceng.base.BaseFragment;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.eventbusbean.HomeWorkRefreshEvent;
import com.lorvitix.yifenceng.hottopic.utils.DataUtils;
import com.lorvitix.yifenceng.teacher.analyse.presenter.AllHomeWorkPresenter;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public class AllHomeworkFragment extends BaseFragment implements YiMathRecyclerView.LoadingListener {
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    Context mContext;
    /**
     * 1-based page number sent with each request and checked by the show methods to tell a first
     * page from a later one.
     */
    private int mCurrentpage = 1;
    private int mPageSize = 10;
    /**
     * Set by onRefresh and onReqMore and cleared by dismissProgress once it has stopped the
     * matching indicator.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private AllHomeWorkPresenter mPresenter;
    String mClassOnlyId;
    private HomeworkAdapter mAdapter;
    private String mUid;
    private String mSignature;
    private String mClassID;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept once; HomeworkClickListener reads mContext to build its intents.
        if (mContext == null) {
            mContext = getActivity();
        }
        View view = inflater.inflate(R.layout.fragment_all_homework, container, false);
        // A new presenter for each view, released again in onDestroyView.
        mPresenter = new AllHomeWorkPresenter(this);
        return view;
    }

    @Override
    protected void init() {
        // initListener hides the footer before initData sends the page-1 request, so the footer
        // stays hidden until showData decides to show it.
        initListener();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Clearing the cached instance makes the next getInstance build a fresh fragment instead
        // of returning one whose view is gone.
        sInstance = null;
        mPresenter.onDestroyView();
        super.onDestroyView();
    }

    /**
     * Cached fragment returned by getInstance and cleared in onDestroyView.
     */
    static AllHomeworkFragment sInstance;

    public static AllHomeworkFragment getInstance() {
        if (sInstance == null) {
            sInstance = new AllHomeworkFragment();
        }
        return sInstance;
    }

    private void initData() {
        mUid = getUserBean().getUid();
        mSignature = getUserBean().getToken();
        // The host must be a ClassOverviewActivity; any other host makes these casts throw
        // ClassCastException.
        mClassID = String.valueOf(((ClassOverviewActivity) getActivity()).getClassId());
        mClassOnlyId = ((ClassOverviewActivity) getActivity()).getClassOnlyId();
        // mCurrentpage is still 1 here, so this loads the first page.
        mPresenter.getData(mClassID, mCurrentpage, mPageSize);
    }

    private void initListener() {
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
    }

    public void showProgress() {

    }

    /**
     * Both flags can be set at once; each one stops only its own indicator.
     */
    public void dismissProgress() {
        if (isLoadMore) {
            yimathView.getMoreOver();
            isLoadMore = false;
        }
        if (isRefresh) {
            yimathView.refreshOver();
            isRefresh = false;
        }
    }

    public void showFailed(String message) {
        // On page 1 a failure leaves nothing to show, so the empty state appears; on a later page
        // the list keeps its rows and is marked as having no more. mCurrentpage is not rolled
        // back.
        if (mCurrentpage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    public void showData(AllHomeworkBean allHomeworkBean) {
        List<AllHomeworkBean.ListBean> mHomeworkList = allHomeworkBean.getList();
        if (mHomeworkList != null && mHomeworkList.size() > 0) {
            LogUtils.e("HttpHelper------showData----" + mCurrentpage);
            // Page 1 replaces the adapter, dropping any rows from before a refresh; later pages
            // need the adapter created by an earlier page 1.
            if (mCurrentpage == 1) {
                sortData(mHomeworkList);
                mAdapter = new HomeworkAdapter(getContext(), mHomeworkList);
                yimathView.setAdapter(new LinearLayoutManager(getContext()), mAdapter);
                LogUtils.e("HttpHelper------showData----***)");
            } else {
                mAdapter.addData(mHomeworkList);
                LogUtils.e("HttpHelper------showData----///)");
            }
            // Turned on for every non-empty page, so a full page of 10 rows leaves it on and
            // another load can be asked for.
            yimathView.showFootLoading();
            // This compares this page's item count. On page 1 a short
            // list hides the footer; on later pages it shows "no more".
            if (mHomeworkList.size() < mPageSize) {
                if (mCurrentpage == 1) {
                    yimathView.hideFootLoading();
                } else {
                    yimathView.setNoMore();
                }
            }
        } else {
            // A null or empty list is handled as a failure: empty view on page 1, no-more on later
            // pages.
            showFailed("");
        }

    }

    // Within the same week order by conduct type, otherwise newest start time first
    private void sortData(List<AllHomeworkBean.ListBean> data) {
        // Lists of size 0 or 1 are already in order.
        if (data == null || data.isEmpty() || data.size() <= 1) return;
        Collections.sort(data, new Comparator<AllHomeworkBean.ListBean>() {
            @Override
            public int compare(AllHomeworkBean.ListBean o1, AllHomeworkBean.ListBean o2) {
                String o1Week = DataUtils.getWeekend(o1.getStartTime());
                String o2Week = DataUtils.getWeekend(o2.getStartTime());
                int type = o1.getConductType() - o2.getConductType();
                int startTime = o2.getStartTime() - o1.getStartTime();
                // Example: with matching week labels, conduct types 1 and 3 give 1 - 3 = -2, so
                // the first item stays ahead. With different labels, start times 100 and 200 give
                // 200 - 100 = 100, so the later start moves ahead.
                return o1Week.equals(o2Week) ? type : startTime;
            }
        });
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page is advanced before the request, so a failed later page leaves it advanced and
        // shows no-more.
        mCurrentpage += 1;
        LogUtils.e("HttpHelper------" + mCurrentpage);
        mPresenter.getData(mClassID, mCurrentpage, mPageSize);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Resetting to 1 makes showData rebuild the adapter instead of appending.
        mCurrentpage = 1;
        mPresenter.getData(mClassID, mCurrentpage, mPageSize);
    }

    public void showErrorMessage(int code, String message) {
        if (mCurrentpage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    public void onEventMainThread(HomeWorkRefreshEvent event) {
        // Reloads page 1 like onRefresh but without setting isRefresh, so dismissProgress does not
        // stop the refresh indicator for it.
        mCurrentpage = 1;
        mPresenter.getData(mClassID, mCurrentpage, mPageSize);
    }

    /**
     * Rows keep the same order rule as the fragment's sortData, applied again on every append.
     */
    class HomeworkAdapter extends SimpleAdapter<AllHomeworkBean.ListBean> {
        final int bespeak = 1;
        final int doing = 2;
        final int finished = 3;

        public HomeworkAdapter(Context context, List<AllHomeworkBean.ListBean> datas) {
            super(context, R.layout.item_homework, datas);
        }

        @Override
        public void addData(List<AllHomeworkBean.ListBean> items) {
            // Null or empty pages are ignored.
            if (items == null || items.size() == 0) return;
            datas.addAll(items);
            // Re-sorting the whole list lets appended items move among earlier rows.
            sortData(datas);
            notifyDataSetChanged();
            int dataCount = items.size();
            // The insert start is getItemCount() - dataCount + getHeadCount(); for example, 25
            // items after adding 5 with 1 header gives a start of 21 and a count of 5.
            notifyItemRangeInserted(getItemCount() - dataCount + getHeadCount(), dataCount);
        }

        private void sortData(List<AllHomeworkBean.ListBean> data) {
            if (data == null || data.isEmpty() || data.size() <= 1) return;
            Collections.sort(data, new Comparator<AllHomeworkBean.ListBean>() {
                @Override
                public int compare(AllHomeworkBean.ListBean o1, AllHomeworkBean.ListBean o2) {
                    String o1Week = DataUtils.getWeekend(o1.getStartTime());
                    String o2Week = DataUtils.getWeekend(o2.getStartTime());
                    int type = o1.getConductType() - o2.getConductType();
                    int startTime = o2.getStartTime() - o1.getStartTime();
                    return o1Week.equals(o2Week) ? type : startTime;
                }
            });
        }

        /**
         * Builds the group label from getClassId, read as comma-separated entries whose second
         * ':'-separated part is a level; for example, x:3,y:1,z:3 gives the set {1, 3} and so the
         * A and C labels. The TreeSet drops repeats and orders the levels as strings, so labels
         * come out in A, B, C order. Levels other than 1, 2 and 3 add nothing, a null id returns
         * null, and an entry with no ':' throws, which convert catches.
         */
        private String getTier(AllHomeworkBean.ListBean homework) {
            final String lowlevel = " A组";
            final String midlevel = " B组";
            final String highlevel = " C组 ";
            String result = homework.getClassId();
            TreeSet<String> treeSet = new TreeSet<>();
            if (result != null) {
                String[] split = result.split(",");
                for (int i = 0; i < split.length; i++) {
                    treeSet.add(split[i].split(":")[1]);
                }
                result = "";
                for (String level : treeSet) {
                    switch (level) {
                        case "1":
                            result += lowlevel;
                            break;
                        case "2":
                            result += midlevel;
                            break;
                        case "3":
                            result += highlevel;
                            break;
                    }
                }
            }
            return result;
        }

        @Override
        protected void convert(BaseViewHolder homeworkHolder, AllHomeworkBean.ListBean homework) {
            // Empty or null counts and names are shown as the literal text null.
            String questionCount = TextUtils.isEmpty(homework.getQuestionCount()) ? "null" : homework.getQuestionCount();
            String startTime = DataUtils.getWeekend(homework.getStartTime());
            String classTier = "";
            // Position in the adapter's data, used below to compare this row's week label with the
            // row before it.
            int position = getPosition(homework);
            try {
                // A classId that getTier cannot parse only loses the tier text: classTier stays
                // empty and the row still renders.
                classTier = getTier(homework);
            } catch (Exception e) {
                LogUtils.e(getClass().getSimpleName(), e.toString() + "\n" + homework.getClassId());
            }
            String finishedCountInClass = homework.getFinishedCountInClass();
            String countInClass = homework.getCountInClass();
            String name = homework.getName();
            final int conductType = homework.getConductType();

            homeworkHolder.getTextView(R.id.tv_title).setText(TextUtils.isEmpty(name) ? "null" : name);
            homeworkHolder.getTextView(R.id.tv_count).setText(" / 共" + questionCount + "题");
            homeworkHolder.getTextView(R.id.tv_scale).setText(finishedCountInClass + "/" + countInClass);
            homeworkHolder.getTextView(R.id.tv_week).setText(startTime);
            homeworkHolder.getTextView(R.id.tv_time_and_tier).setText(DataUtils.getDataTime(homework.getStartTime()) + classTier);
            // Conduct type 1 shows the bespeak badge and type 3 the finished badge; the correct
            // badge needs any other type plus verdict type 1.
            homeworkHolder.getTextView(R.id.tv_bespeak).setVisibility(conductType == 1 ? View.VISIBLE : View.GONE);
            // The progress text and arrow show while the finished and total counts differ; when
            // they match, the all-submitted badge shows instead.
            homeworkHolder.getTextView(R.id.tv_scale).setVisibility(!finishedCountInClass.equals(countInClass) ? View.VISIBLE : View.GONE);
            homeworkHolder.getImageView(R.id.iv_arrow).setVisibility(!finishedCountInClass.equals(countInClass) ? View.VISIBLE : View.GONE);
            homeworkHolder.getTextView(R.id.tv_finished).setVisibility(conductType == 3 ? View.VISIBLE : View.GONE);
            homeworkHolder.getTextView(R.id.tv_all_submit).setVisibility(finishedCountInClass.equals(countInClass) ? View.VISIBLE : View.GONE);
            homeworkHolder.getTextView(R.id.tv_correct).setVisibility(conductType != 3 && conductType != 1 && homework.getVerdictType() == 1 ? View.VISIBLE : View.GONE);
            // A new listener on each bind carries this row's conduct type and bean.
            homeworkHolder.getView(R.id.card_view).setOnClickListener(new HomeworkClickListener(AllHomeworkFragment.this, conductType, homework));
            // The week header shows on the first row and wherever the week label changes from the
            // previous row, so consecutive rows of one week share a single header.
            if (position >= 1) {
                String preTitle = DataUtils.getWeekend(getDatas().get(position - 1).getStartTime());
                String currentTitle = DataUtils.getWeekend(homework.getStartTime());
                homeworkHolder.getTextView(R.id.tv_week).setVisibility(TextUtils.equals(preTitle, currentTitle) ? View.GONE : View.VISIBLE);
            } else {
                homeworkHolder.getTextView(R.id.tv_week).setVisibility(View.VISIBLE);
            }
        }

    }
}
