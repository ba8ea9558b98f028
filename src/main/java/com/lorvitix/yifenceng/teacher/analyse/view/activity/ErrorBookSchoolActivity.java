/*
 * Shows a school error-book report: a SchoolErrorBookFragment in the left container and a
 * RightFragment in an end-side drawer. The school name comes from the launching intent. Unlike the
 * class report, it takes its book list synchronously from BookUtil's shared instance inside
 * initView. It then starts both fragments and fills the BookListProvider in the same call. The
 * fragments read the data back through getBookList, getChapterList and getSectionList, indexed by
 * TBConfig's textbookPos and chapterPos.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.app.Activity;
import android.graphics.Point;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.bean.SectionBean;
import com.lorvitix.yifenceng.teacher.analyse.bean.TBConfig;
import com.lorvitix.yifenceng.teacher.analyse.view.fragment.RightFragment;
import com.lorvitix.yifenceng.teacher.analyse.view.fragment.SchoolErrorBookFragment;
import com.lorvitix.yifenceng.utils.BookListProvider;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 错题本学校报告页
 */
public class ErrorBookSchoolActivity extends BaseActivity implements DrawerLayout.DrawerListener {
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.navigation_drawer)
    DrawerLayout drawer;
    @BindView(R.id.right_fl)
    FrameLayout rightFl;
    private SchoolErrorBookFragment fragment;
    /**
     * The drawer fragment in the right_fl container.
     */
    private RightFragment rightFragment;
    private boolean isDirection_right = false;
    private boolean isUp = false;
    private static final int SUCCESS = 800;
    private static final int FAIL = 1000;
    /**
     * Replaced in showData by the list held by BookUtil.
     */
    private List<BookBean> bookList = new ArrayList<>();
    private ArrayList<ArrayList<ChapterBean>> chapterList = new ArrayList<>();

    public String school_name = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_book_school;
    }

    @Override
    public void initView() {
        // Both accepted actions read the same extra. getStringExtra returns null when it is
        // absent.
        if (TextUtils.equals(
                "ACTION_FROM_ANALYSE_FRAGMENT",
                getIntent().getAction())) {
            school_name = getIntent().getStringExtra(
                    "extra_school_name");
        } else if (TextUtils.equals(
                "action_from_student_homework_fragment",
                getIntent().getAction())) {
            school_name = getIntent().getStringExtra(
                    "extra_school_name");
        } else {
            // Unknown action: finish without running init() below.
            finish();
            return;
        }
        init();
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initListener() {
    }

    protected void init() {
        // TBConfig is set up before the fragments, since the getters index bookList with its
        // positions.
        TBConfig.init();
        initDrawer();
        initFragment();
        showDialog(this, "");
        // Data is loaded on the calling thread, so bookList is filled before the fragments'
        // asynInit and initProvider run.
        showData();
        // Runs right after commit(), which only schedules the transaction. The fragments may not
        // be attached yet.
        fragment.asynInit();
        rightFragment.asynInit();
        initProvider();
    }

    @Override
    protected String eventCollect() {
        return "10";
    }

    private void initJsonData() {
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = getAssets().open("textbook.json");
            int len = -1;
            // The buffer is sized by available(), so a stream that reports its full size is read
            // in one pass.
            byte[] buf = new byte[is.available()];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "utf-8"));
            }
            is.close();
            initData(sb.toString());
        } catch (Exception e) {
            // Read errors are only printed. No message or dialog change follows.
            e.printStackTrace();
        }

    }

    private void initData(String json) {
    }

    /**
     * 解析数据失败
     */
    private void showFailed(String message) {
        // Dismisses the loading dialog opened in init.
        disMissDialog();
    }

    /**
     * 展示数据
     */
    private void showData() {
        // Uses the shared list from BookUtil directly. The log line needs it to be non-null.
        bookList = BookUtil.getInstance().getBookList();
        LogUtils.e("bookList"+bookList.size());
        for (BookBean province : bookList) {
            ArrayList<ChapterBean> chapters = new ArrayList<>();
            for (ChapterBean chapter : province.getSection()) {
                chapters.add(chapter);
            }
            // chapterList gets one entry per book, each holding that book's sections in order.
            chapterList.add(chapters);
        }
    }

    private BookListProvider mProvider;

    private void initProvider() {
        // Builds a fresh provider, clears it, then stores every book. An empty list leaves it
        // empty.
        mProvider = new BookListProvider(this);
        mProvider.clear();
        for (BookBean bookBean : bookList) {
            mProvider.put(bookBean);
        }
    }

    private void initDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
        drawer.setDrawerListener(this);
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (fragment == null) {
            // Reuses fragments the FragmentManager already holds, for example after a restore,
            // instead of adding duplicates.
            fragment = (SchoolErrorBookFragment) fm.findFragmentById(R.id.left_layout);
        }
        if (rightFragment == null) {
            rightFragment = (RightFragment) fm.findFragmentById(R.id.right_fl);
        }
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (fragment == null) {
            fragment = new SchoolErrorBookFragment();
            fragmentTransaction.add(R.id.left_layout, fragment);
        } else {
            fragmentTransaction.show(fragment);
        }
        if (rightFragment == null) {
            rightFragment = new RightFragment();
            fragmentTransaction.add(R.id.right_fl, rightFragment);
        } else {
            fragmentTransaction.show(rightFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        EventCollectHelper.appendEvent("C23");
        // Records that the drawer is open, for the back-key handling.
        isDirection_right = true;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        isDirection_right = false;
        // Puts the end drawer back in the unlocked state after every close.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    public static void setDrawerLeftEdgeSize(Activity activity, DrawerLayout drawerLayout,
                                             float displayWidthPercentage) {
        // Raises mEdgeSize of the DrawerLayout's private mRightDragger. For example, 1080 px at
        // 0.3 gives 324, so an edge of 40 becomes 324. The max never narrows it.
        if (activity == null || drawerLayout == null) return;
        try {
            Field leftDraggerField = drawerLayout.getClass().getDeclaredField("mRightDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftViewDragHelper = (ViewDragHelper) leftDraggerField.get(drawerLayout);
            Field edgeSizeField = leftViewDragHelper.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(leftViewDragHelper);
            Point displaySize = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
            edgeSizeField.setInt(leftViewDragHelper, Math.max(edgeSize,
                    (int) (displaySize.x * displayWidthPercentage)));
        } catch (NoSuchFieldException e) {
            System.out.println("NoSuchFieldException" + e.getMessage());
        } catch (IllegalArgumentException e) {
            System.out.println("IllegalArgumentException" + e.getMessage());
        } catch (IllegalAccessException e) {
            System.out.println("IllegalAccessException" + e.getMessage());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK: // 手机返回键
                // With the drawer open, Back closes it and returns false without calling super, so
                // the activity stays open.
                if (isDirection_right) {
                    closeDrawer();
                    return false;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void openDrawer() {
        drawer.openDrawer(Gravity.END);
    }

    public void closeDrawer() {
        drawer.closeDrawer(Gravity.END);
    }

    public List<BookBean> getBookList() {
        return bookList;
    }

    public List<ChapterBean> getChapterList() {
        LogUtils.e("bookList"+bookList.size()+"\nTBConfig.textbookPos"+TBConfig.textbookPos);
        // Throws if textbookPos is outside bookList, for example when BookUtil returned an empty
        // list.
        return bookList.get(TBConfig.textbookPos).getSection();
    }

    public List<SectionBean> getSectionList() {
        // Needs valid values for both textbookPos and chapterPos.
        return bookList.get(TBConfig.textbookPos).
                getSection().get(TBConfig.chapterPos).getSub();
    }

    public void initMainData() {
        // Asks the left fragment to reload.
        fragment.reloadData();
    }
}
