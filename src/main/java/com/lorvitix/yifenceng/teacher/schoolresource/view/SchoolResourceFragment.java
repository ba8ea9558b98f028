/*
 * Shows the school question bank as a paged list with pull-to-refresh and load-more, fetched
 * through the presenter. getData builds each request from the current filter tag, page number,
 * page size and the chapter or section id in ERConfig. The presenter answers through showSuccess
 * or showFail, then dismissProgress, which stops whichever indicator the refresh and load-more
 * flags mark. A popup opened from rl_switch switches between all questions and the user's own,
 * restarting at page 1. getData needs mAdapter, so init builds it in initView before the first
 * fetch.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IFloatBallListEvent;
import com.lorvitix.yifenceng.base.IViewFragment;
import com.lorvitix.yifenceng.eventbusbean.FloatBallContentEvent;
import com.lorvitix.yifenceng.hottopic.QuestionInfoActivity;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.student.bean.ERConfig;
import com.lorvitix.yifenceng.teacher.schoolresource.ISchoolResourceContract;
import com.lorvitix.yifenceng.teacher.schoolresource.adapter.SchoolResourceAdapter;
import com.lorvitix.yifenceng.teacher.schoolresource.adapter.SchoolResourcePopAdapter;
import com.lorvitix.yifenceng.teacher.schoolresource.model.SchoolResourcePopBean;
import com.lorvitix.yifenceng.teacher.schoolresource.presenter.SchoolResourcePresenter;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolResourceFragment extends IViewFragment<SchoolResourcePresenter>
    implements ISchoolResourceContract.View, YiMathRecyclerView.LoadingListener,IFloatBallListEvent{
  @BindView(R.id.toolbar)
  YiMathToolBar toolbar;
  @BindView(R.id.tv_open)
  TextView tvOpen;
  @BindView(R.id.tv_num)
  TextView tvNum;
  @BindView(R.id.iv_switch)
  ImageView ivSwitch;
  @BindView(R.id.iv_open)
  ImageView ivOpen;
  @BindView(R.id.rl_switch)
  RelativeLayout rlSwitch;
  @BindView(R.id.iv_bg)
  ImageView ivBg;
  @BindView(R.id.yimath_view)
  YiMathView yimathView;
  SchoolResourceActivity mActivity;
  //题目种类 1 我的题，2 全部题
  private static final String MINE_RESOURCE="1"; private static final String ALL_RESOURCE="2";
  /**
   * Filter tag sent as the presenter's first argument; initParam sets it to ALL_RESOURCE until a
   * popup entry changes it.
   */
  private String manage;
  /**
   * Pages count from 1, and a page-1 fetch clears the adapter first; mPageSize is also the
   * threshold showSuccess uses to detect the last page.
   */
  private int mCurrentpage = 1, mPageSize = 10;
  private SchoolResourceAdapter mAdapter;
  /**
   * Set by onRefresh and onReqMore so that dismissProgress stops only the indicator that started
   * this fetch.
   */
  private boolean isRefresh = false, isLoadMore = false;
  private String token;
  private String uid;

  private View popView;
  private RecyclerView popRv;
  private SchoolResourcePopAdapter schoolResourcePopAdapter;
  private String keywords;
  //总题库数量
  private String totalNum="0";
  //我的习题数量
  private String mineNum="0";
  private PopupWindow popupWindow;
  @Override
  public View createView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_school_resource_main, container, false);
    mActivity = (SchoolResourceActivity) getActivity();
    initParam();
    return view;
  }

  @Override
  protected void init() {
    yimathView.setRefreshListener(this);
    yimathView.hideFootLoading();
    initView();
    showDialog();
    getData();
  }

  @Override
  protected SchoolResourcePresenter onLoadPresenter() {
    return new SchoolResourcePresenter();
  }

  @Override
  public void initParam() {
    manage=ALL_RESOURCE;
  }

  @Override
  public void showSuccess(BaseBean<QuestionInfo> data) {
    // Only code 0 with a data body counts as success; anything else goes through showFail, which
    // picks the empty or end-of-list state by page.
    if (data == null || !(data.getCode() == 0) || data.getData() == null) {
      showFail("解析异常");
      return;
    }
    // An empty first page shows the empty state; an empty later page falls through, appends
    // nothing and is marked no-more below.
    if (mCurrentpage == 1 && data.getData().getList().size() <= 0) {
      yimathView.showEmpty();
      return;
    }
    yimathView.showSuccess();
    mAdapter.addData(data.getData().getList());
    mAdapter.notifyDataSetChanged();
    yimathView.showFootLoading();
    /*
     * 根据pagesize来判断 还有数据没有加载
     */
    if (data.getData().getList().size() < mPageSize && mCurrentpage != 1) {
      yimathView.setNoMore();
    }
  }

  @Override
  public void showFail(String e) {
    // A failed first page leaves nothing to show, so the empty state is used; a failed later page
    // just ends load-more.
    if (mCurrentpage == 1) {
      yimathView.showEmpty();
    } else {
      yimathView.setNoMore();
    }
  }

  @Override
  public void showProgress() {
  }

  @Override
  public void dismissProgress() {
    // Each flag is cleared after its indicator stops, so a later plain fetch such as a filter
    // change leaves the indicators alone; the dialog from init is closed on every call.
    if (isLoadMore) {
      yimathView.getMoreOver();
      isLoadMore = false;
    }
    if (isRefresh) {
      yimathView.refreshOver();
      isRefresh = false;
    }
    disMissDialog();
  }

  @Override
  public void refreshData() {
    // 初始化page
    mCurrentpage = 1;
    getData();
  }

  @Override
  public void initView() {
    mAdapter = new SchoolResourceAdapter(getContext(),
        null);
    yimathView.setAdapter(new LinearLayoutManager(getContext()), mAdapter);
    mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.setClass(getContext(), QuestionInfoActivity.class);
        intent.putExtra("titleName", "题目详情");
        // The rank is 1-based: position 0 sends "1".
        int datePosition = position + 1;
        intent.putExtra("rank", datePosition + "");
        intent.putExtra("questionId", mAdapter.getItem(position).getId() + "");
        intent.putExtra("questionInfo", (Serializable) mAdapter.getItem(position));
        startActivity(intent);
      }
    });
    toolbar.setLeftOnClickListener(new SchoolResourceBackClickListener(this));
    toolbar.setRightOnClickListener(new OpenDrawerClickListener(this));
    // Counts are read once from stored user info; initPopView copies them into the popup entries,
    // so it must run after these lines.
    totalNum=new UserInfoUtil().getUserBean(getContext()).getSchoolQuestionCount();
    mineNum=new UserInfoUtil().getUserBean(getContext()).getMineQuestionCount();
    tvNum.setText(totalNum);
    initPopView();
  }

  /**
   * Builds two entries, "All" checked by default to match the ALL_RESOURCE filter from initParam.
   */
  private void initPopView() {
    popView=View.inflate(getContext(),R.layout.layout_popwindow,null);
    popRv=(RecyclerView) popView.findViewById(R.id.recycler);
    List<SchoolResourcePopBean> list_pop=new ArrayList<>();
    SchoolResourcePopBean bean=new SchoolResourcePopBean();
    bean.setChecked(true);
    bean.setTag("2");
    bean.setTitle("全部");
    bean.setNum(totalNum);
    list_pop.add(bean);

    SchoolResourcePopBean bean1=new SchoolResourcePopBean();
    bean1.setChecked(false);
    bean1.setTag("1");
    bean1.setTitle("我录的题");
    bean1.setNum(mineNum);
    list_pop.add(bean1);

    schoolResourcePopAdapter=new SchoolResourcePopAdapter(getContext(),list_pop);
    popRv.setAdapter(schoolResourcePopAdapter);
    popRv.setLayoutManager(new LinearLayoutManager(getContext()));

    schoolResourcePopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        schoolResourcePopAdapter.getItem(position).setChecked(!schoolResourcePopAdapter.getItem(position).isChecked());
        // The tapped entry's tag becomes the new filter: "1" shows the entry title with the mine
        // count, "2" a fixed label with the total count.
        manage= schoolResourcePopAdapter.getItem(position).getTag();
        switch (manage){
          case MINE_RESOURCE:
            tvOpen.setText(schoolResourcePopAdapter.getItem(position).getTitle());
            tvNum.setText(mineNum);
            break;
          case ALL_RESOURCE:
            tvOpen.setText("本校题库");
            tvNum.setText(totalNum);
            break;
        }
        schoolResourcePopAdapter.reset(position);
        dismissPop();
        // Any selection, even the current one, restarts at page 1, so getData clears the list
        // before fetching under the new filter.
        mCurrentpage = 1;
        getData();
      }
    });
  }

  private void dismissPop() {
    if (popupWindow!=null){
      popupWindow.dismiss();
    }
  }

  @Override
  public void getData() {

    // A non-empty section id wins over the chapter id; nulls become "". Example: chapterID "5" and
    // sectionID null send "5".
    String chapter = ERConfig.chapterID == null ? "" : ERConfig.chapterID;
    String section = ERConfig.sectionID == null ? "" : ERConfig.sectionID;
    String mChapter = section;
    if (TextUtils.isEmpty(section)) {
      mChapter = chapter;
    }
    // Page 1 replaces the list, while later pages append to it in showSuccess.
    if (mCurrentpage == 1) {
      mAdapter.clear();
    }

    // The uid is read from user info on every call; page and size go out as strings.
    mPresenter.getData(manage, new UserInfoUtil().getUserBean(getContext()).getUid() + "",
        mCurrentpage + "", mPageSize + "", mChapter);
    LogUtils.e("HttpHelper--mChapter" + mChapter);
  }

  /**
   * 下拉刷新
   */
  @Override
  public void onRefresh() {
    mCurrentpage = 1;
    isRefresh = true;
    getData();
  }

  /**
   * 上拉加载
   */
  @Override
  public void onReqMore() {
    isLoadMore = true;
    // The page is advanced before the fetch and is not stepped back if that page fails.
    mCurrentpage++;
    getData();
  }

  @OnClick(R.id.rl_switch)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_switch:
        setBlue(ivSwitch);
        // Each tap builds a new PopupWindow around the same popView and stores it so that
        // dismissPop can close it.
        popupWindow=showPop(view,popView,ivBg,ivSwitch);
        break;
    }
  }


  /**
   * Shows view as a dropdown under parent and makes bgView visible; on dismiss, bgView is hidden
   * and the arrow is set back to the down image.
   */
  public PopupWindow showPop(View parent,View view,final ImageView bgView,final ImageView arrow) {
    final PopupWindow mPop = new PopupWindow(
        view,
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    view.setFocusable(true);// 这个很重要
    view.setFocusableInTouchMode(true);
    mPop.setOutsideTouchable(true);
    mPop.setFocusable(true);
    mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        bgView.setVisibility(View.GONE);
        setBlack(arrow);
      }
    });
    view.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back dismisses the popup; returning true consumes every key event while the content has
        // focus.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          mPop.dismiss();
        }
        return true;
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {

        // Any touch on the popup content dismisses it; returning false leaves the event
        // unconsumed.
        if (mPop != null && mPop.isShowing()) {
          mPop.dismiss();
        }
        return false;
      }
    });
    mPop.showAsDropDown(parent);
    mPop.update();
    bgView.setVisibility(View.VISIBLE);
    return mPop;
  }

  private void setBlack(ImageView iv) {
    iv.setImageResource(R.drawable.circle_down);
  }

  private void setBlue(ImageView iv) {
    iv.setImageResource(R.drawable.circle_up);
  }

  @Override
  public void onEventMainThread(FloatBallContentEvent event) {
    if (mAdapter != null) {
      String id = event.getId();
      // Linear search by id; only the first matching row is updated.
      for (int i = 0; i < mAdapter.getDatas().size(); i++) {
        if (id.equals(mAdapter.getItem(i).getId())) {
          mAdapter.onItemChanged(i);
          return;
        }
      }
    }
  }
}
