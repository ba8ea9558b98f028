/*
 * Shows the student's wrong-question book as six pager pages, one for each pair of error source
 * and question type, picked through two dropdown menus under the toolbar. initView builds the
 * pages and wires up the header rows. Picking a dropdown option sets myType or wraongType and
 * calls changeFragment, which maps the pair to a page index through setCurrentTab. tab_num holds
 * that index and is shared with ReviewClickListener, which reads it to choose the review type. The
 * dropdown headers open and close through SourceMenuClickListener and TypeMenuClickListener, which
 * work on the bound views directly.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.customview.NoScrollViewPager;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.student.adapter.ViewPagerAdapter;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.utils.subjectutils.SubjectUtil;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 错题酷页面
 */

public class ErrorActivity extends BaseActivity {

    /**
     * ButterKnife injects these views from activity_error. The listener classes read and write
     * several of them through package access, so making them private or renaming them breaks those
     * classes.
     */
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.iv_source)
    ImageView ivSource;
    @BindView(R.id.ll_error_source)
    LinearLayout llErrorSource;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.iv_choice)
    ImageView ivChoice;
    @BindView(R.id.ll_choice)
    LinearLayout llChoice;
    /**
     * Holds the six pages, and tab_num tracks the index of the page shown.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.iv_source_list1)
    ImageView ivSourceList1;
    @BindView(R.id.tv_source_list1)
    TextView tvSourceList1;
    @BindView(R.id.rl_source_list1)
    RelativeLayout rlSourceList1;
    @BindView(R.id.tv_source_list2)
    TextView tvSourceList2;
    @BindView(R.id.iv_source_list2)
    ImageView ivSourceList2;
    @BindView(R.id.rl_source_list2)
    RelativeLayout rlSourceList2;
    /**
     * Error-source dropdown. SourceMenuClickListener toggles it, and picking either option hides
     * it.
     */
    @BindView(R.id.ll_source_list)
    LinearLayout llSourceList;
    @BindView(R.id.iv_choice_list1)
    ImageView ivChoiceList1;
    @BindView(R.id.tv_choice_list1)
    TextView tvChoiceList1;
    @BindView(R.id.rl_choice_list1)
    RelativeLayout rlChoiceList1;
    @BindView(R.id.iv_choice_list2)
    ImageView ivChoiceList2;
    @BindView(R.id.tv_choice_list2)
    TextView tvChoiceList2;
    @BindView(R.id.rl_choice_list2)
    RelativeLayout rlChoiceList2;
    @BindView(R.id.iv_choice_list3)
    ImageView ivChoiceList3;
    @BindView(R.id.tv_choice_list3)
    TextView tvChoiceList3;
    @BindView(R.id.rl_choice_list3)
    RelativeLayout rlChoiceList3;
    /**
     * Question-type dropdown. TypeMenuClickListener toggles it, and initView may hide its second
     * row.
     */
    @BindView(R.id.ll_choice_list)
    LinearLayout llChoiceList;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    /**
     * Pages in adapter order. changeFragment and setCurrentTab pass list indexes to the pager, so
     * the order built in initFragment must match their mapping.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ChoiceRecommendFragment choiceRecommendFragment; //单选辅导
    private MoreChoiceRecommendFragment moreChoiceRecommendFragment; //多选辅导
    private SubjectiveRecommendFragment subjectiveRecommendFragment; //解答题辅导
    private ChoiceAndHomeworkFragment choiceAndHomeworkFragment; //单选家庭作业
    private MoreChoiceAndHomeworkFragment moreChoiceAndHomeworkFragment; //多选家庭作业
    private SubjectiveHomeworkFragment subjectiveHomeworkFragment; //解答题家庭作业

    /**
     * Error source: 1 for the homework option and 2 for the tutoring option. It starts at 1, the
     * first option.
     */
    private int myType = 1;
    /**
     * Question type: 1 for single choice, 2 for multiple choice and 3 for subjective. It starts at
     * 1, matching the initial header text.
     */
    private int wraongType = 1;
    /**
     * Index of the current pager page, from 0 to 5. ReviewClickListener reads it, so every page
     * change must update it, as setCurrentTab and onPageSelected do.
     */
    int tab_num;

    @Override
    public int getLayoutId() {
        return R.layout.activity_error;
    }

    @Override
    public void initView() {
        // Reads the starting page from the launching intent, or 0 if the extra is absent. This is
        // only a starting value, because changeFragment below moves the pager to the page for the
        // current myType and wraongType.
        tab_num = getIntent().getIntExtra("tabnum", 0);
        mViewPager.setNoScroll(true);
        // subject 10 has no multiple choice entry
        if (SubjectUtil.getInstance().getSubjectId() == 10) {
            rlChoiceList2.setVisibility(View.GONE);
        } else {
            rlChoiceList2.setVisibility(View.VISIBLE);
        }
        // initFragment must run before changeFragment, so the pager already has its adapter when
        // its current item is set.
        initFragment();
        initSourceChoice();
        changeFragment();
        UmengEventHelper.onClickEvent(ErrorActivity.this, "student_error");
    }

    @Override
    public void initTitle() {
        //左边按钮
        toolbar.setLeftOnClickListener(new ErrorActivityBackClickListener(this));
        toolbar.setTitle("错题");
        // The right-hand button opens review for the question type of the page shown.
        toolbar.setRightText("复习");
        toolbar.setRightOnClickListener(new ReviewClickListener(this));
    }

    @Override
    public void initListener() {
    }

    /**
     * Sets both header labels to match the starting values of myType and wraongType, and attaches
     * the listeners that open their dropdowns.
     */
    private void initSourceChoice() {//错误来源和选解体切换视图
        tvSource.setText("错误来源");
        llErrorSource.setOnClickListener(new SourceMenuClickListener(this));

        tvChoice.setText("单选题");
        llChoice.setOnClickListener(new TypeMenuClickListener(this));
    }

    /**
     * Handles the five dropdown options and the search row. Each option colours its own row with
     * colorTitleBg, shows its check icon, dims its sibling rows, closes its dropdown and resets
     * its header to the dim colour with a down arrow. It then stores the choice and calls
     * changeFragment. Example: tapping rl_choice_list3 while myType is 2 sets wraongType to 3 and
     * shows page 5.
     */
    @OnClick({R.id.rl_source_list1, R.id.rl_source_list2, R.id.rl_choice_list1,
            R.id.rl_choice_list2, R.id.rl_choice_list3, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_source_list1://家庭作业错题
                tvSourceList1.setTextColor(getResources().getColor(R.color.colorTitleBg));
                ivSourceList1.setVisibility(View.VISIBLE);

                tvSourceList2.setTextColor(getResources().getColor(R.color.black_1e));
                ivSourceList2.setVisibility(View.GONE);
                llSourceList.setVisibility(View.GONE);
                // The header returns to the dim colour with a down arrow because the menu is now
                // closed.
                tvSource.setTextColor(getResources().getColor(R.color.black_1e));
                ivSource.setImageResource(R.drawable.triangle_down);
                myType = 1;
                changeFragment();
                break;
            case R.id.rl_source_list2://辅导错题
                tvSourceList1.setTextColor(getResources().getColor(R.color.black_1e));
                ivSourceList1.setVisibility(View.GONE);

                tvSourceList2.setTextColor(getResources().getColor(R.color.colorTitleBg));
                ivSourceList2.setVisibility(View.VISIBLE);
                llSourceList.setVisibility(View.GONE);
                tvSource.setTextColor(getResources().getColor(R.color.black_1e));
                ivSource.setImageResource(R.drawable.triangle_down);
                myType = 2;
                changeFragment();
                break;
            case R.id.rl_choice_list1://单选题
                tvChoiceList1.setTextColor(getResources().getColor(R.color.colorTitleBg));
                ivChoiceList1.setVisibility(View.VISIBLE);

                tvChoiceList2.setTextColor(getResources().getColor(R.color.black_1e));
                ivChoiceList2.setVisibility(View.GONE);

                tvChoiceList3.setTextColor(getResources().getColor(R.color.black_1e));
                ivChoiceList3.setVisibility(View.GONE);
                llChoiceList.setVisibility(View.GONE);
                // The type header takes the chosen label, while the source header keeps its fixed
                // label.
                tvChoice.setText("单选题");
                tvChoice.setTextColor(getResources().getColor(R.color.black_1e));
                ivChoice.setImageResource(R.drawable.triangle_down);
                wraongType = 1;
                changeFragment();
                break;
            case R.id.rl_choice_list2://多选题
                tvChoiceList1.setTextColor(getResources().getColor(R.color.black_1e));
                ivChoiceList1.setVisibility(View.GONE);

                tvChoiceList2.setTextColor(getResources().getColor(R.color.colorTitleBg));
                ivChoiceList2.setVisibility(View.VISIBLE);

                tvChoiceList3.setTextColor(getResources().getColor(R.color.black_1e));
                ivChoiceList3.setVisibility(View.GONE);
                llChoiceList.setVisibility(View.GONE);
                tvChoice.setText("多选题");
                tvChoice.setTextColor(getResources().getColor(R.color.black_1e));
                ivChoice.setImageResource(R.drawable.triangle_down);
                wraongType = 2;
                changeFragment();
                break;
            case R.id.rl_choice_list3://解答题
                tvChoiceList1.setTextColor(getResources().getColor(R.color.black_1e));
                ivChoiceList1.setVisibility(View.GONE);

                tvChoiceList2.setTextColor(getResources().getColor(R.color.black_1e));
                ivChoiceList2.setVisibility(View.GONE);

                tvChoiceList3.setTextColor(getResources().getColor(R.color.colorTitleBg));
                ivChoiceList3.setVisibility(View.VISIBLE);
                llChoiceList.setVisibility(View.GONE);
                tvChoice.setText("解答题");
                tvChoice.setTextColor(getResources().getColor(R.color.black_1e));
                ivChoice.setImageResource(R.drawable.triangle_down);
                wraongType = 3;
                changeFragment();
                break;
            case R.id.ll_search://搜索
                // Opens search in a new activity and leaves the current selection unchanged.
                startActivity(new Intent(ErrorActivity.this, StudentErrorBookSearchActivity.class));
                break;

        }
    }

    /**
     * Creates each page fragment once, since the null checks keep existing instances. It appends
     * them to fragments so that index = (wraongType - 1) * 2 + (myType - 1): homework then
     * tutoring for single choice, then for multiple choice, then for subjective. Each call appends
     * six more entries, and initView calls it once.
     */
    public void initFragment() {

        if (choiceRecommendFragment == null) {
            choiceRecommendFragment = new ChoiceRecommendFragment();
        }
        if (choiceAndHomeworkFragment == null) {
            choiceAndHomeworkFragment = new ChoiceAndHomeworkFragment();
        }
        if (moreChoiceAndHomeworkFragment == null) {
            moreChoiceAndHomeworkFragment = new MoreChoiceAndHomeworkFragment();
        }
        if (moreChoiceRecommendFragment == null) {
            moreChoiceRecommendFragment = new MoreChoiceRecommendFragment();
        }
        if (subjectiveRecommendFragment == null) {
            subjectiveRecommendFragment = new SubjectiveRecommendFragment();
        }
        if (subjectiveHomeworkFragment == null) {
            subjectiveHomeworkFragment = new SubjectiveHomeworkFragment();
        }
        fragments.add(choiceAndHomeworkFragment);
        fragments.add(choiceRecommendFragment);
        fragments.add(moreChoiceAndHomeworkFragment);
        fragments.add(moreChoiceRecommendFragment);
        fragments.add(subjectiveHomeworkFragment);
        fragments.add(subjectiveRecommendFragment);

        // A limit of 6 covers the other five pages, so every page stays created and keeps its
        // state while the menus switch between them.
        mViewPager.setOffscreenPageLimit(6);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setmFragments(fragments);
        mViewPager.setAdapter(viewPagerAdapter);
        // Starts on the page given by the intent, and ViewPager clamps an out-of-range index to
        // the valid pages.
        mViewPager.setCurrentItem(tab_num);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //滑动监听

            }

            @Override
            public void onPageSelected(int position) {
                mViewPager.setCurrentItem(position, true);
                // Keeps tab_num in step with the page shown.
                tab_num = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Maps the pair (myType, wraongType) to a page index using the order built in initFragment.
     * Example: myType 1 with wraongType 2 gives page 2, the homework multiple-choice page, and
     * myType 2 with wraongType 1 gives page 1. Any wraongType other than 1 or 2 is treated as
     * subjective.
     */
    private void changeFragment() {

        if (myType == 1) {
            if (wraongType == 1) {
                setCurrentTab(0);
            } else if (wraongType == 2) {
                setCurrentTab(2);
            } else {
                setCurrentTab(4);
            }
        } else {
            if (wraongType == 1) {
                setCurrentTab(1);
            } else if (wraongType == 2) {
                setCurrentTab(3);
            } else {
                setCurrentTab(5);
            }
        }

    }

    /**
     * Moves the pager to position with animation, stores that position in tab_num for
     * ReviewClickListener, then reports a tab event.
     */
    public void setCurrentTab(int position) {
        tab_num = position;
        mViewPager.setCurrentItem(position, true);

        HashMap<String, String> hashMap = new HashMap<>();
        // Only positions 0 and 1 add a type entry, so positions 2 to 5 report the event with an
        // empty map.
        switch (position) {
            case 0:
                hashMap.put("type", "choice");
                break;
            case 1:
                hashMap.put("type", "subjective");
                break;
        }

        UmengEventHelper.onClickEvent(ErrorActivity.this, "student_error_tab", hashMap);
    }
}
