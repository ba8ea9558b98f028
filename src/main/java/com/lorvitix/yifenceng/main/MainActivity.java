/*
 * Teacher main screen. initView connects RongIM, caches the teacher's classes, selects tab 0 and
 * then starts textbook setup through MainTabs. A tap goes through onClick, which maps the view id
 * to a tab index. selectTab then reuses the cached fragment or builds one with createTab and
 * passes both to MainTabs.show, whose return becomes mCurrentTab, and MainTabs.markSelected
 * highlights the matching icon and text pair.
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
import com.lorvitix.yifenceng.teacher.analyse.view.fragment.AnalyseFragment;
import com.lorvitix.yifenceng.teacher.homepage.view.TeacherHomePageFragment;
import com.lorvitix.yifenceng.utils.classutils.teacher.ClassUtil;
import com.lorvitix.yifenceng.view.LoadingDialog;

/**
 * 教师首页. Four tabs: 布置 (assign), 分析 (analysis), 消息 (messages) and 我的 (me). Each tab's
 * fragment is added on its first selection and then only shown or hidden.
 */
public class MainActivity extends BaseActivity {

    ImageView mIvBuzhi;
    LinearLayout mLlBuzhi;
    TextView mTvBuzhi;
    ImageView mIvFenxi;
    LinearLayout mLlFenxi;
    TextView mTvFenxi;
    ImageView mIvXiaoxi;
    LinearLayout mLlXiaoxi;
    TextView mTvXiaoxi;
    ImageView mIvWo;
    LinearLayout mLlWo;
    TextView mTvWo;
    LinearLayout mLlMainBottom;
    View mViewMainBottom;
    FrameLayout mFlMainContent;
    TextView tvMessageSize;

    /**
     * Indexed 0 to 3, in the same order as createTab and the view pairs given to markSelected.
     * selectTab only reads it and passes the array to MainTabs.show.
     */
    private final Fragment[] mFragments = new Fragment[4];
    /**
     * -1 means no tab yet, so the first selectTab(0) is not skipped by the same-tab check.
     */
    private int mCurrentTab = -1;
    //初始化教材时的提示框
    private LoadingDialog mInitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        RongIMUtil.connect(this);
        // 缓存老师的班级及其学生
        ClassUtil.getInstance().init();
        selectTab(0);
        MainTabs.initTextBook(this);
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initListener() {
    }

    public void onClick(View view) {
        // Ids that MainTabs.indexOf maps to a negative value are ignored.
        int index = MainTabs.indexOf(view.getId());
        if (index >= 0) {
            selectTab(index);
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new TeacherHomePageFragment();
            case 1:
                return new AnalyseFragment();
            case 2:
                return new RongIMMessageFragment();
            // Every index other than 0 to 2 lands here, so index 3 gives MeFragment.
            default:
                return new MeFragment();
        }
    }

    private void selectTab(int index) {
        // Re-tapping the current tab does nothing, so no fragment is created or shown again.
        if (index == mCurrentTab) {
            return;
        }
        Fragment fragment = mFragments[index] != null ? mFragments[index] : createTab(index);
        mCurrentTab = MainTabs.show(getSupportFragmentManager(), mFragments, index, fragment);
        // Row order must match the tab indices: row 0 is the 布置 icon and text, row 3 the 我的 pair.
        MainTabs.markSelected(index, new View[][]{{mIvBuzhi, mTvBuzhi}, {mIvFenxi, mTvFenxi},
                {mIvXiaoxi, mTvXiaoxi}, {mIvWo, mTvWo}});
    }

    /**
     * 显示初始化教材的提示框. Called by TeacherHomePageFragment while the textbooks load.
     */
    public void showInitDialog() {
        // The null check keeps repeated calls from stacking dialogs; only the first call shows one
        // until disMissInitDialog clears it.
        if (mInitDialog == null) {
            mInitDialog = new LoadingDialog(this);
            mInitDialog.showLoading("正在初始化教材...");
        }
    }

    public void disMissInitDialog() {
        if (mInitDialog != null) {
            mInitDialog.dismissLoading();
            // Nulling the field lets a later showInitDialog create a fresh dialog and makes a
            // second dismiss do nothing.
            mInitDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only at creation, so the count in tvMessageSize is refreshed
        // whenever the screen returns.
        MainTabs.showUnread(tvMessageSize);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that no loading dialog is left attached to the
        // finishing activity.
        disMissInitDialog();
        super.onDestroy();
    }
}
