/*
 * Student main screen with a four-tab bottom bar. Each tab's fragment is created on its first
 * selection, kept in mFragments, and after that only shown or hidden through MainTabs. Startup
 * connects the IM client, shows the home tab, loads the textbook data and asks the presenter for
 * the unfinished-homework count that drives the red dot. The loading dialog is opened and closed
 * from outside through showInitDialog and disMissInitDialog, and the messages badge is refreshed
 * on every resume.
 */
package com.lorvitix.yifenceng.main;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.chat.rongmessage.view.RongIMMessageFragment;
import com.lorvitix.yifenceng.chat.util.RongIMUtil;
import com.lorvitix.yifenceng.main.fragment.MeFragment;
import com.lorvitix.yifenceng.main.presenter.MainStudentPresenter;
import com.lorvitix.yifenceng.student.homepage.homefragment.activity.HomeFragment;
import com.lorvitix.yifenceng.student.homework.view.StudentHomeworkFragment;
import com.lorvitix.yifenceng.view.LoadingDialog;

/**
 * 学生首页. Four tabs: 首页 (home), 作业 (homework, with a red dot while homework is unfinished),
 * 消息 (messages) and 我的 (me).
 */
public class MainStudentActivity extends BaseActivity {

    /**
     * Bottom-bar views in tab order, as selectTab pairs them: Buzhi/HomePage is tab 0,
     * Fenxi/HomeWork tab 1, Xiaoxi/XiaoXi tab 2 and Wo tab 3.
     */
    ImageView mIvBuzhi;
    LinearLayout mLlBuzhi;
    ImageView mIvFenxi;
    LinearLayout mLlFenxi;
    ImageView mIvXiaoxi;
    LinearLayout mLlXiaoxi;
    ImageView mIvWo;
    LinearLayout mLlWo;
    LinearLayout mLlMainBottom;
    View mViewMainBottom;
    FrameLayout mFlMainContent;
    TextView mTvHomePage;
    TextView mTVHomeWork;
    TextView mTVXiaoXi;
    TextView mTVWo;
    ImageView mIvRedDot;
    TextView tvMessageSize;

    /**
     * One slot per tab, null until that tab is first selected, so switching back reuses the
     * fragment instead of creating a new one.
     */
    private final Fragment[] mFragments = new Fragment[4];
    /**
     * Starts at -1 so the first selectTab(0) is not skipped as a reselect.
     */
    private int mCurrentTab = -1;
    private MainStudentPresenter mPresenter;
    //初始化教材时的提示框
    private LoadingDialog mInitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_student;
    }

    @Override
    public void initView() {
        // Created first because initRedDot at the end of this method calls it.
        mPresenter = new MainStudentPresenter(this);
        RongIMUtil.connect(this);
        selectTab(0);
        // Must follow selectTab(0): initTextBook runs the pending transactions, so the home
        // fragment is added before the textbook event can arrive.
        MainTabs.initTextBook(this);
        initRedDot();
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initListener() {
    }

    public void onClick(View view) {
        // Any view whose id is not one of the four tab containers maps to -1 and is ignored.
        int index = MainTabs.indexOf(view.getId());
        if (index >= 0) {
            selectTab(index);
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new StudentHomeworkFragment();
            case 2:
                return new RongIMMessageFragment();
            default:
                return new MeFragment();
        }
    }

    private void selectTab(int index) {
        if (index == mCurrentTab) {
            return;
        }
        // Indices above 2 fall to the default case in createTab and get a MeFragment.
        Fragment fragment = mFragments[index] != null ? mFragments[index] : createTab(index);
        mCurrentTab = MainTabs.show(getSupportFragmentManager(), mFragments, index, fragment);
        // The row order here must match the tab indices, or the wrong icon and label are
        // highlighted.
        MainTabs.markSelected(index, new View[][]{{mIvBuzhi, mTvHomePage}, {mIvFenxi, mTVHomeWork},
                {mIvXiaoxi, mTVXiaoXi}, {mIvWo, mTVWo}});
    }

    /**
     * 查询未完成作业数量, 决定作业标签上的红点.
     */
    public void initRedDot() {
        mPresenter.getUnfinishedExercisesCount();
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void redDotIsShow(int visibility) {
        mIvRedDot.setVisibility(visibility);
    }

    /**
     * 显示初始化教材的提示框. Called by HomeFragment while the textbooks load.
     */
    public void showInitDialog() {
        // The null check means a second call while the dialog is open does not stack another
        // dialog.
        if (mInitDialog == null) {
            mInitDialog = new LoadingDialog(this);
            mInitDialog.showLoading("正在初始化教材...");
        }
    }

    public void disMissInitDialog() {
        if (mInitDialog != null) {
            mInitDialog.dismissLoading();
            // Reset to null so a later showInitDialog can open a fresh dialog and repeat dismiss
            // calls do nothing.
            mInitDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count can change while the screen is in the background, so the badge is
        // queried again on every resume.
        MainTabs.showUnread(tvMessageSize);
    }

    @Override
    protected void onDestroy() {
        disMissInitDialog();
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
