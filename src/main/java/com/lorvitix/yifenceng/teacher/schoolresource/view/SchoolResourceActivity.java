/*
 * Main school-resource screen. The resource list fragment sits in left_layout and a screening
 * fragment sits in an end-side drawer. onCreate calls ERConfig.init, sets up the drawer, loads the
 * book list on the calling thread and attaches the two fragments. The fragments reach shared data
 * through this activity's contract methods: the book list, the chapters of the book at
 * ERConfig.textbookPos, and drawer and refresh commands. While the drawer is open, Back closes it
 * instead of leaving the screen.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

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
import com.lorvitix.yifenceng.teacher.schoolresource.ISchoolResourceContract;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 校本资源
 */
public class SchoolResourceActivity extends BaseActivity implements DrawerLayout.DrawerListener, ISchoolResourceContract.ActivityView {
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.right_fl)
    FrameLayout rightFl;
    @BindView(R.id.navigation_drawer)
    DrawerLayout drawer;
    /**
     * Set true only in onDrawerOpened and false in onDrawerClosed. onKeyDown reads it to decide
     * what Back does.
     */
    private boolean isDirection_right = false;
    private List<BookBean> bookList = new ArrayList<>();
    private SchoolResourceFragment mainFragment;
    private SchoolResourceScreenFragment rightFragment;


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
    protected String eventCollect() {
        return "7";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_resource;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ERConfig is also initialised in onDestroy, so whatever init sets up holds while this
        // screen runs and again after it closes.
        ERConfig.init();
        initDrawer();
        // Must follow initDrawer: getDataFromLocal ends by attaching the fragments, and they may
        // call openDrawer or closeDrawer.
        getDataFromLocal();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        EventCollectHelper.appendEvent("C12");
        isDirection_right = true;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        isDirection_right = false;
        // Restores the unlocked mode each time the drawer closes, in case it was locked while
        // open.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void initFragment() {
        if (mainFragment == null) {
            // Looks for fragments the FragmentManager already holds, for example after recreation,
            // so they are shown again rather than duplicated.
            mainFragment = (SchoolResourceFragment) getSupportFragmentManager().findFragmentById(R.id.left_layout);
        }
        if (rightFragment == null) {
            rightFragment = (SchoolResourceScreenFragment) getSupportFragmentManager().findFragmentById(R.id.right_fl);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mainFragment == null) {
            mainFragment = new SchoolResourceFragment();
            transaction.add(R.id.left_layout, mainFragment);
        } else {
            transaction.show(mainFragment);
        }
        if (rightFragment == null) {
            rightFragment = new SchoolResourceScreenFragment();
            transaction.add(R.id.right_fl, rightFragment);
        } else {
            transaction.show(rightFragment);
        }
        // commit only schedules the transaction, so the fragments' views do not exist immediately
        // after this returns.
        transaction.commit();
    }

    @Override
    public void initDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
        // setDrawerListener replaces any earlier listener rather than adding another.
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
        // Loaded on the calling thread before the fragments are attached, so getBookList already
        // returns it when they first ask.
        bookList = BookUtil.getInstance().getBookList();
        initFragment();
    }

    @Override
    public void distributeData(String json) {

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
        // Relies on initFragment having set mainFragment; onCreate guarantees that before any
        // fragment can call this.
        mainFragment.refreshData();
    }

    @Override
    public List<BookBean> getBookList() {
        return bookList;
    }

    @Override
    public List<ChapterBean> getChapterList() {
        // Indexes the book list with the shared ERConfig.textbookPos. Example: position 1 returns
        // the second book's sections. An empty list or a position out of range throws
        // IndexOutOfBoundsException.
        return bookList.get(ERConfig.textbookPos).getSection();
    }

    @Override
    protected void onDestroy() {
        ERConfig.init();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean ret;

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isDirection_right) {
                // super is skipped, so the default Back handling never starts and the activity
                // stays open while the drawer closes.
                drawer.closeDrawer(Gravity.END);
                ret = false;
            } else {
                ret = super.onKeyDown(keyCode, event);
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }


}
