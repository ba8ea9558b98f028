/*
 * Hosts the student error book screen, with a main fragment in the left container and a filter
 * fragment in an end-side drawer. onCreate sets up the drawer listener, then getDataFromLocal
 * passes null to distributeData. distributeData loads the book list from BookUtil and only then
 * attaches the fragments, so if loading throws, initFragment is skipped and the failure is only
 * logged. The fragments read shared data through getBookList and getChapterList. Drawer state,
 * tracked by the listener callbacks, decides what the back key does.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.student.bean.ERConfig;
import com.lorvitix.yifenceng.student.studenterrorbook.IStudentErrorBookContract;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;

import java.util.ArrayList;
import java.util.List;

public class StudentErrorBookActivity extends BaseActivity implements DrawerLayout.DrawerListener, IStudentErrorBookContract.ActivityView {

    /**
     * True while the end drawer is open. onDrawerOpened sets it, onDrawerClosed clears it, and
     * onKeyDown reads it.
     */
    private boolean isDirection_right = false;

    /**
     * Starts as an empty list, so getBookList returns a non-null list before loading;
     * distributeData later replaces it wholesale.
     */
    private List<BookBean> bookList = new ArrayList<>();

    @BindView(R.id.left_layout)
    FrameLayout leftLayout;

    @BindView(R.id.navigation_drawer)
    DrawerLayout drawer;

    @BindView(R.id.right_fl)
    FrameLayout rightFl;

    private SErrorBookFragment mainFragment;

    private SErrorScreenFragment rightFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDrawer();
        getDataFromLocal();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_excercise_record;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        isDirection_right = true;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        isDirection_right = false;
        // Sets the end drawer back to unlocked mode each time it closes.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void initFragment() {
        // Looks first for fragments already attached to the containers, for example after the
        // activity is recreated, so a second instance is not added on top.
        if (mainFragment == null) {
            mainFragment = (SErrorBookFragment) getSupportFragmentManager().findFragmentById(R.id.left_layout);
        }
        if (rightFragment == null) {
            rightFragment = (SErrorScreenFragment) getSupportFragmentManager().findFragmentById(R.id.right_fl);
        }
        // A single transaction adds whichever fragment is missing and shows those that already
        // exist.
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();

        if (mainFragment == null) {
            mainFragment = new SErrorBookFragment();
            t.add(R.id.left_layout, mainFragment);
        } else {
            t.show(mainFragment);
        }

        if (rightFragment == null) {
            rightFragment = new SErrorScreenFragment();
            t.add(R.id.right_fl,rightFragment);
        } else {
            t.show(rightFragment);
        }

        t.commit();

    }

    @Override
    public void initDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
        drawer.setDrawerListener(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getDataFromLocal() {
        // distributeData ignores its json argument, so null is enough here.
        distributeData(null);
    }

    @Override
    public void distributeData(String json) {
        try {
            bookList = BookUtil.getInstance().getBookList();

            initFragment();
        } catch (Exception e) {
            LogUtils.e("解析失败");
        }
    }

    @Override
    public void openDrawer() {
        drawer.openDrawer(Gravity.END);
    }

    @Override
    public void closeDrawer() {
        drawer.closeDrawer(Gravity.END);
    }

    @Override
    public void refreshData() {
        // Needs initFragment to have run first, because mainFragment is null until then.
        mainFragment.refreshData();
    }

    @Override
    public List<BookBean> getBookList() {
        return bookList;
    }

    @Override
    public List<ChapterBean> getChapterList() {
        // The chapters come from the book picked by the static ERConfig.textbookPos index, which
        // must be within bookList's range.
        return bookList.get(ERConfig.textbookPos).getSection();
    }

    @Override
    protected String eventCollect() {
        return "47";
    }

    @Override
    protected void onDestroy() {
        // Resets the static ERConfig state before teardown.
        ERConfig.init();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the drawer is open, back only closes it and returns false without calling super, so
        // the activity stays. Every other case gets the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isDirection_right) {
                drawer.closeDrawer(Gravity.END);
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
