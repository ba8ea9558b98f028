/*
 * Shows a teacher's classes as a refreshable list under a school error-book header, with a toolbar
 * button for creating a class. Each row shows the class's logo, name and number and up to two of
 * its exercises. AnalysePresenter does the loading: onRefresh asks it for data, showData renders a
 * loaded list, and showFailed shows an empty view whose click retries. Setup order matters.
 * createView makes the presenter; init then runs initView, initData and initListener, and initData
 * stores the school name that initListener puts in the header title. Header, toolbar and row
 * clicks go to separate listener classes. Those classes reach the fragment through the adapter's
 * fragment field and share the adapter's mClassId.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.bean.ClassesListBean;
import com.lorvitix.yifenceng.analyze.event.AnalyeEvent;
import com.lorvitix.yifenceng.base.BaseFragment;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.common.InitInterface;
import com.lorvitix.yifenceng.eventbusbean.HomeWorkRefreshEvent;
import com.lorvitix.yifenceng.hottopic.utils.DataUtils;
import com.lorvitix.yifenceng.teacher.analyse.presenter.AnalysePresenter;
import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.guide.HighLightGuideView;
import com.lorvitix.yifenceng.view.guide.MaskGuideView;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AnalyseFragment extends BaseFragment implements InitInterface, YiMathRecyclerView.LoadingListener {
    /**
     * Set from getActivity in createView. The click listeners use it as the context for their
     * intents, and Glide loads the class logos with it.
     */
    Context mContext;

    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    private View mSchoolError;
    private TextView mTvSchoolTitle;

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    /**
     * True from onRefresh until dismissProgress runs. At that point dismissProgress also calls
     * refreshOver on the list and clears the flag.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private List<ClassesListBean> mClassesList;
    /**
     * Replaced by a new adapter on every successful load in showData.
     */
    private ClassesAdapter mClassAdapter;
    /**
     * Read once for the header title in initListener, and again at click time by
     * SchoolErrorBookClickListener.
     */
    String mSchoolName;
    private AnalysePresenter mPresenter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_analyse, container, false);
        mContext = getActivity();
        // The presenter must exist before init runs, because initData calls onRefresh, which uses
        // it right away.
        mPresenter = new AnalysePresenter(this);
        return view;
    }

    @Override
    protected void init() {
        // initData must run before initListener, because initListener builds the header title from
        // the mSchoolName that initData stores.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mClassesList = new ArrayList<>();
        // A null school name would appear in the header as the text "null" followed by the suffix,
        // because string concatenation prints null that way.
        mSchoolName = getUserBean().getSchoolName();
        // The dialog opened here is closed through dismissProgress, which calls disMissDialog.
        showDialog();
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initListener() {
        toolbar.setRightOnClickListener(new CreateClassClickListener(this));

        // The header is inflated with no parent and then given to yimathView.addHeader, so it sits
        // above the class rows and scrolls with them.
        mSchoolError = View.inflate(mContext, R.layout.item_school_error, null);
        mTvSchoolTitle = (TextView) mSchoolError.findViewById(R.id.tv_school_title);
        // The title is the school name plus a fixed suffix, so a school named "X" shows "X错题本".
        mTvSchoolTitle.setText(mSchoolName + "错题本");

        mSchoolError.setOnClickListener(new SchoolErrorBookClickListener(this));

        yimathView.addHeader(mSchoolError);
        yimathView.setRefreshListener(this);
        // onReqMore does nothing, so the footer loading indicator is hidden from the start.
        yimathView.hideFootLoading();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showFailed(String errorMsg) {
        // Failure first closes the progress, then shows the empty view. Its click shows the dialog
        // and reloads through EmptyRetryClickListener.
        dismissProgress();
        yimathView.showEmpty();
        yimathView.setEmptyClick(new EmptyRetryClickListener(this));
    }

    @Override
    public void dismissProgress() {
        // refreshOver is called only when the load began in onRefresh. A load started by an event
        // handler leaves isRefresh false, so this method only closes the dialog.
        if (isRefresh) {
            yimathView.refreshOver();
            isRefresh = false;
        }
        disMissDialog();

    }

    public void showData(List<ClassesListBean> classesList) {
        // A null or empty list counts as a failure, so a teacher with no classes sees the empty
        // view with its retry click.
        if (classesList == null || classesList.isEmpty()) {
            showFailed("");
            return;
        }
        yimathView.showSuccess();
        // A new adapter is built over classesList on each load and set on the list in place of the
        // previous one.
        mClassAdapter = new ClassesAdapter(getContext(), classesList);
        yimathView.setAdapter(new LinearLayoutManager(getContext()), mClassAdapter);
    }

    @Override
    public void onRefresh() {
        // Set before the request so that dismissProgress, when it runs for this load, also calls
        // refreshOver.
        this.isRefresh = true;
        mPresenter.getData();
    }

    @Override
    public void onReqMore() {

    }


    class ClassesAdapter extends SimpleAdapter<ClassesListBean> {
        final int bespeak = 1;
        final int doing = 2;
        final int finished = 3;
        /**
         * Shared by all rows. Each row click handler writes its class id here as text before
         * starting an activity, so the value is always the class of the last row clicked.
         */
        String mClassId;
        // Outer fragment, used by the item click listeners
        final AnalyseFragment fragment = AnalyseFragment.this;

        public ClassesAdapter(Context context, List<ClassesListBean> datas) {
            super(context, R.layout.item_analyze, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, final ClassesListBean data) {
            if (data == null) return;

            // For the first row only, this requests a two-step guide: an arrow and a hint pointing
            // at the class header, then a second image. The guide is requested through showOnce
            // with the key teacher_analyse.
            final int position = getPosition(data);
            if (position == 0)
                HighLightGuideView
                        .builder(AppManager.getInstance().getTopActivity())
                        .addMaskGuideView(MaskGuideView.getInstance()
                                .setTargetView(holder.getView(R.id.rl_class))
                                .setBitmapArrow(R.drawable.guide_rotate_down_bottom)
                                .setText("点击这里可以进行班级管理")
                                .setHighLight(true)
                                .setDirection(HighLightGuideView.Direction.BOTTOM)
                                .setOffset(-UIUtils.dip2px(50), 0)
                                .setArrowOffset(UIUtils.dip2px(0), -UIUtils.dip2px(0))
                        ).addMaskGuideView(MaskGuideView.getInstance()
                        .setBitmap(R.drawable.guide_i_know)
                        .setDirection(HighLightGuideView.Direction.BOTTOM)
                        .setOffset(0, -UIUtils.dip2px(100))
                )
                        .showOnce("teacher_analyse");

            Glide.with(mContext).load(data.getClassLogo()).error(R.drawable.head_place_holder).centerCrop().crossFade().into((CircleImageView) holder.getView(R.id.civ_class_icon));
            holder.getTextView(R.id.tv_class_name).setText(data.getClassName());
            holder.getTextView(R.id.tv_class_number).setText("班号:" + data.getClassId());

            List<ClassesListBean.TwoExercisesBean> exercises = data.getTwoExercises();
            // The exercise count picks the layout. With 0, both exercise rows are hidden. With 1,
            // only the first is shown. With 2 or more, both are shown and entries past index 1 are
            // ignored.
            if (exercises.size() == 0) {
                holder.getView(R.id.rl_test1).setVisibility(View.GONE);
                holder.getView(R.id.rl_test2).setVisibility(View.GONE);
            } else if (exercises.size() == 1) {
                holder.getView(R.id.rl_test1).setVisibility(View.VISIBLE);
                holder.getView(R.id.rl_test2).setVisibility(View.GONE);

                //设置作业1
                ClassesListBean.TwoExercisesBean twoExercisesBean = exercises.get(0);
                // Verdict type 0 hides the status label and 1 shows it. Any other value leaves the
                // visibility the recycled row view already had.
                switch (twoExercisesBean.getVerdictType()) {
                    case 0:
                        holder.getView(R.id.tv_status_1).setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.getView(R.id.tv_status_1).setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // Conduct type 1 shows the republish label and types 2 and 3 hide it. The same
                // three values choose the target screen in FirstExerciseClickListener.
                switch (twoExercisesBean.getConductType()) {
                    case 1:
                        holder.getView(R.id.tv_republish_1).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                    case 3:
                        holder.getView(R.id.tv_republish_1).setVisibility(View.GONE);
                        break;
                }
                holder.getTextView(R.id.tv_title1).setText(twoExercisesBean.getName());
                int choiceCount = twoExercisesBean.getChoiceCount();
                int multipleCount = twoExercisesBean.getMultipleCount();
                // The two counts are added before the text is appended, because + is evaluated
                // left to right. So 3 choice and 2 multiple give "5题", not "32题".
                holder.getTextView(R.id.tv_cont1).setText(choiceCount + multipleCount + "题");
                holder.getTextView(R.id.tv_cont_subjective_1).setText(twoExercisesBean.getSubjectiveCount() + "题");
                holder.getTextView(R.id.tv_time1).setText(DataUtils.getHourOrDay(twoExercisesBean.getUpdateTime()));
                String finishCount = twoExercisesBean.getFinishedCountInClass();
                String classCount = twoExercisesBean.getCountInClass();
                // TextUtils.equals compares the counts as strings and treats two nulls as equal.
                // "30" and "30" show the all-submitted text; "12" and "30" show 12 and then
                // "/30人提交".
                if (TextUtils.equals(finishCount, classCount)) {
                    holder.getTextView(R.id.tv_submited1).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv_all1).setText("已全部提交");
                } else {
                    holder.getTextView(R.id.tv_submited1).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_submited1).setText(finishCount);
                    holder.getTextView(R.id.tv_all1).setText("/" + classCount + "人提交");
                }
            } else {
                holder.getView(R.id.rl_test1).setVisibility(View.VISIBLE);
                holder.getView(R.id.rl_test2).setVisibility(View.VISIBLE);
                //设置作业1
                ClassesListBean.TwoExercisesBean twoExercisesBean = exercises.get(0);
                switch (twoExercisesBean.getVerdictType()) {
                    case 0:
                        holder.getView(R.id.tv_status_1).setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.getView(R.id.tv_status_1).setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                switch (twoExercisesBean.getConductType()) {
                    case 1:
                        holder.getView(R.id.tv_republish_1).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                    case 3:
                        holder.getView(R.id.tv_republish_1).setVisibility(View.GONE);
                        break;
                }
                holder.getTextView(R.id.tv_title1).setText(twoExercisesBean.getName());
                int choiceCount = twoExercisesBean.getChoiceCount();
                int multipleCount = twoExercisesBean.getMultipleCount();
                holder.getTextView(R.id.tv_cont1).setText(choiceCount + multipleCount + "题");
                holder.getTextView(R.id.tv_cont_subjective_1).setText(twoExercisesBean.getSubjectiveCount() + "题");
                holder.getTextView(R.id.tv_time1).setText(DataUtils.getHourOrDay(twoExercisesBean.getUpdateTime()));
                String finishCount = twoExercisesBean.getFinishedCountInClass();
                String classCount = twoExercisesBean.getCountInClass();
                if (TextUtils.equals(finishCount, classCount)) {
                    holder.getTextView(R.id.tv_submited1).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv_all1).setText("已全部提交");
                } else {
                    holder.getTextView(R.id.tv_submited1).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_submited1).setText(finishCount);
                    holder.getTextView(R.id.tv_all1).setText("/" + classCount + "人提交");
                }

                //设置作业2
                ClassesListBean.TwoExercisesBean twoExercisesBean1 = exercises.get(1);
                switch (twoExercisesBean1.getVerdictType()) {
                    case 0:
                        holder.getView(R.id.tv_status_2).setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.getView(R.id.tv_status_2).setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                switch (twoExercisesBean1.getConductType()) {
                    case 1:
                        holder.getView(R.id.tv_republish_2).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                    case 3:
                        holder.getView(R.id.tv_republish_2).setVisibility(View.GONE);
                        break;
                }
                holder.getTextView(R.id.tv_title2).setText(twoExercisesBean1.getName());
                Integer multipleCount1 = twoExercisesBean1.getMultipleCount();
                // For the second exercise a null multiple count counts as 0, so 4 choice questions
                // with a null multiple count give "4题".
                int choiceCount1 = twoExercisesBean1.getChoiceCount() + (multipleCount1 == null ? 0 : multipleCount1);
                holder.getTextView(R.id.tv_cont2).setText(choiceCount1 + "题");
                holder.getTextView(R.id.tv_cont_subjective_2).setText(twoExercisesBean1.getSubjectiveCount() + "题");
                holder.getTextView(R.id.tv_time2).setText(DataUtils.getHourOrDay(twoExercisesBean1.getUpdateTime()));
                String finishCount1 = twoExercisesBean1.getFinishedCountInClass();
                String classCount1 = twoExercisesBean1.getCountInClass();
                if (TextUtils.equals(finishCount1, classCount1)) {
                    holder.getTextView(R.id.tv_submited2).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv_all2).setText("已全部提交");
                } else {
                    holder.getTextView(R.id.tv_submited2).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tv_submited2).setText(finishCount1);
                    holder.getTextView(R.id.tv_all2).setText("/" + classCount1 + "人提交");
                }
            }

            //班级概览入口
            holder.getView(R.id.rl_class).setOnClickListener(new ClassOverviewClickListener(this, data));

            //班级错题本入口
            holder.getView(R.id.class_wrong).setOnClickListener(new ClassErrorBookClickListener(this, data));

            //全部
            holder.getView(R.id.rel_alltest).setOnClickListener(new AllExercisesClickListener(this, data));

            //第一套测试
            holder.getView(R.id.rl_test1).setOnClickListener(new FirstExerciseClickListener(this, data));

            //第二套测试
            holder.getView(R.id.rl_test2).setOnClickListener(new SecondExerciseClickListener(this, data));
        }
    }

    public void onEventMainThread(HomeWorkRefreshEvent event) {
        // Reloads without setting isRefresh, so dismissProgress will not call refreshOver for this
        // load.
        mPresenter.getData();
    }

    /**
     * A class was created: reloads the list the same way.
     */
    public void onEventMainThread(AnalyeEvent event) {
        mPresenter.getData();
    }
}
