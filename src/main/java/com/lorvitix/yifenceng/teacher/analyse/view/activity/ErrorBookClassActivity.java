/*
 * Shows a class error-book report: a main fragment in the left container and a ClassRightFragment
 * in an end-side drawer. The class id and name come from the launching intent. A background thread
 * reads the textbook.json asset, parses it with Gson, and fills bookList and chapterList.
 * MyHandler then returns the outcome to the thread that built the activity. On success it starts
 * both fragments' asynInit and fills the BookListProvider. On failure it dismisses the loading
 * dialog. The fragments read the parsed data back through getBookList, getChapterList and
 * getSectionList, indexed by ClassConfig's textbookPos and chapterPos.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.lorvitix.yifenceng.bean.BookVersion;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.bean.SectionBean;
import com.lorvitix.yifenceng.bean.TextBookDataBean;
import com.lorvitix.yifenceng.teacher.analyse.bean.ClassConfig;
import com.lorvitix.yifenceng.teacher.analyse.view.fragment.ClassErrorBookFragment;
import com.lorvitix.yifenceng.teacher.analyse.view.fragment.ClassRightFragment;
import com.lorvitix.yifenceng.utils.BookListProvider;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.google.gson.Gson;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 错题本班级报告页
 */
public class ErrorBookClassActivity extends BaseActivity implements DrawerLayout.DrawerListener {
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.navigation_drawer)
    DrawerLayout drawer;
    @BindView(R.id.right_fl)
    FrameLayout rightFl;
    private ClassErrorBookFragment fragment;
    private ClassRightFragment rightFragment;
    private boolean isDirection_right = false;
    private boolean isUp = false;
    /**
     * Public so other code can read it. Set in onCreate from the intent extras.
     */
    public String class_id = "-1";
    public String class_name = "";
    /**
     * Message codes sent from the parsing thread to MyHandler.
     */
    private static final int SUCCESS = 800;
    private static final int FAIL = 1000;
    /**
     * Starts empty, then is replaced on the parsing thread by showData. Until SUCCESS is handled,
     * every indexed getter throws.
     */
    private List<BookBean> bookList = new ArrayList<>();
    private ArrayList<ArrayList<ChapterBean>> chapterList = new ArrayList<>();
    /**
     * Constructed with the activity, so it handles messages on that thread's looper, not on the
     * parsing thread.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both accepted actions read the same extras. getStringExtra returns null for a missing
        // extra, which replaces the default values.
        if (TextUtils.equals(
                "ACTION_FROM_ANALYSE_FRAGMENT",
                getIntent().getAction())) {
            class_id = getIntent().getStringExtra(
                    "extra_class_id");
            class_name = getIntent().getStringExtra(
                    "extra_class_name");
        } else if (TextUtils.equals(
                "action_from_student_homework_fragment",
                getIntent().getAction())) {
            class_id = getIntent().getStringExtra(
                    "extra_class_id");
            class_name = getIntent().getStringExtra(
                    "extra_class_name");
        } else {
            // Unknown action: finish without running init() below.
            finish();
            return;
        }
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_book_class;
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

    protected void init() {
        // ClassConfig is set up before the fragments are attached, since the getters index
        // bookList with its textbookPos and chapterPos.
        ClassConfig.init();
        initDrawer();
        initFragment();
        // The loading dialog is shown before parsing starts. showFailed dismisses it on the FAIL
        // path.
        showDialog(this, "");
        // File reading and JSON parsing run off the UI thread. Results come back only through
        // mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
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
            // in one pass and the next read returns -1.
            byte[] buf = new byte[is.available()];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "utf-8"));
            }
            is.close();
            initData(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // Any read error, including a missing asset, ends in the FAIL message.
            mHandler.sendEmptyMessage(FAIL);
        }

    }

    /**
     * 解析数据
     */
    private void initData(String json) {
        try {
            // A null result or a null data list throws inside this try and is reported as FAIL.
            TextBookDataBean data = new Gson().fromJson(json, TextBookDataBean.class);
            showData(data.getData());
        } catch (Exception e) {
            mHandler.sendEmptyMessage(FAIL);
        }
    }

    /**
     * 解析数据失败
     */
    private void showFailed(String message) {
        disMissDialog();
    }

    /**
     * 展示数据
     */
    private void showData(List<BookVersion> data) {
        // Only the first BookVersion is used. An empty data list throws here, and the enclosing
        // try in initData turns that into FAIL.
        bookList = data.get(0).getSub();
        for (BookBean province : bookList) {
            ArrayList<ChapterBean> chapters = new ArrayList<>();
            for (ChapterBean chapter : province.getSection()) {
                chapters.add(chapter);
            }
            chapterList.add(chapters);
        }
        // Sent only after bookList and chapterList are complete, so the fragments' asynInit sees
        // the full data.
        mHandler.sendEmptyMessage(SUCCESS);
    }

    private BookListProvider mProvider;

    private void initProvider() {
        // Builds a fresh provider, clears it, then stores every book in order. An empty bookList
        // leaves it empty.
        mProvider = new BookListProvider(this);
        mProvider.clear();
        for (BookBean bookBean : bookList) {
            mProvider.put(bookBean);
        }
    }

    private void initDrawer() {
        // Unlocks the end-side drawer so the user can swipe it open.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
        drawer.setDrawerListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Fragments already held by the FragmentManager, for example after a restore, are reused
        // so no second copy is added.
        if (fragment == null) {
            fragment = (ClassErrorBookFragment) fm.findFragmentById(R.id.left_layout);
        }
        if (rightFragment == null) {
            rightFragment = (ClassRightFragment) fm.findFragmentById(R.id.right_fl);
        }
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (fragment == null) {
            fragment = new ClassErrorBookFragment();
            fragmentTransaction.add(R.id.left_layout, fragment);
        } else {
            fragmentTransaction.show(fragment);
        }
        if (rightFragment == null) {
            rightFragment = new ClassRightFragment();
            fragmentTransaction.add(R.id.right_fl, rightFragment);
        } else {
            fragmentTransaction.show(rightFragment);
        }
        // commit() only schedules the transaction. The fragments are not attached as soon as it
        // returns.
        fragmentTransaction.commit();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        EventCollectHelper.appendEvent("C23");
        // Records that the drawer is open, for the back-key handling in onKeyDown.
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
        // Reads the DrawerLayout's private mRightDragger and raises its ViewDragHelper's
        // mEdgeSize. For example, a 1080 px wide display at 0.3 gives 324, so an edge size of 40
        // becomes 324.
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
            // Math.max means the touch edge is only ever widened, never narrowed.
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
        // Throws IndexOutOfBoundsException if textbookPos is outside bookList, including before
        // the data has loaded.
        return bookList.get(ClassConfig.textbookPos).getSection();
    }

    public List<SectionBean> getSectionList() {
        // Needs valid values for both textbookPos and chapterPos.
        return bookList.get(ClassConfig.textbookPos).
                getSection().get(ClassConfig.chapterPos).getSub();
    }

    public void initMainData() {
        fragment.reloadData();
    }

    private static class MyHandler extends Handler {
        /**
         * A weak reference, so a pending message does not keep a finished activity alive. Each
         * case checks for null.
         */
        private WeakReference reference;

        public MyHandler(Context context) {
            reference = new WeakReference(context);
        }

        @Override
        public void handleMessage(Message msg) {
            ErrorBookClassActivity activity = (ErrorBookClassActivity) reference.get();
            switch (msg.what) {
                case SUCCESS:
                    if (activity != null) {
                        // Starts both fragments and the provider only once parsing has succeeded.
                        activity.fragment.asynInit();
                        activity.rightFragment.asynInit();
                        activity.initProvider();
                    }
                    break;
                case FAIL:
                    if (activity != null) {
                        activity.showFailed("解析失败");
                    }
                    break;
            }
        }
    }
}
