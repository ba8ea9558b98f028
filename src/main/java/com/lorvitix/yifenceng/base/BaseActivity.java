/*
 * A base for the app's screens. It registers each activity with AppManager and EventBus, locks it
 * to portrait and binds its views, then calls the subclass hooks initView, initTitle, initListener
 * and initContent in that order. Each activity subscribes to the shared QuestionsSizeObservable;
 * update() turns the selected-question count it receives into the text of the floating ball and
 * bubble, which the application owns and every activity shares, and shows or hides them. onResume
 * and onPause report page analytics and log through EventAspect, while helpers manage a single
 * loading dialog, a cached user, logout and an image cache directory.
 */
package com.lorvitix.yifenceng.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.event.LogoutEvent;
import com.lorvitix.yifenceng.analyze.util.CommonUtils;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.hottopic.bean.QuestionsSizeObservable;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.login.bean.UserBean;
import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.statusbar.StatusBarCompat;
import com.lorvitix.yifenceng.view.LoadingDialog;
import com.lorvitix.yifenceng.view.floatball.FloatBall;
import com.lorvitix.yifenceng.view.floatball.MiExToast;
import com.lorvitix.yifenceng.view.guide.HighLightGuideView;
import com.lorvitix.yifenceng.view.guide.MaskGuideView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements Observer so the shared selected-questions observable can push a count into update().
 */
public abstract class BaseActivity extends AppCompatActivity implements Observer {

    /**
     * Holds the runtime subclass's simple name, not "BaseActivity", so analytics page names differ
     * per screen.
     */
    protected final String TAG = getClass().getSimpleName();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initTitle();

    public abstract void initListener();

    /**
     * At most one loading dialog exists; null means none is showing and the next showDialog may
     * create one.
     */
    protected LoadingDialog loadingDialog = null;
    /**
     * Cached user, filled on first getUserBean call or by setUserBean; later changes to stored
     * data are not read back while this is non-null.
     */
    private UserBean USER_BEAN;

    /**
     * References to the floating ball and bubble held by the application; this activity only
     * borrows them.
     */
    private FloatBall mFloatBall;
    private MiExToast miExToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // The layout is set before ButterKnife.bind, which looks up views in it, and binding comes
        // before initView so subclasses can use bound fields there.
        setContentView(getLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; this registration is what lets
        // onEventMainThread(LogoutEvent) close the screen.
        EventBus.getDefault().register(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorTitleBg));
        initView();
        initTitle();
        initListener();
        initContent();

        //初始化悬浮球
        createFloatBall();
        //添加刷新已选数量页面的观察者
        QuestionsSizeObservable.getInstance().addObserver(this);

        LogUtils.d("PAGE----------------" + BaseActivity.this.getClass().getSimpleName());

    }

    /**
     * 创建悬浮窗
     */
    private void createFloatBall() {
        // Each null check keeps an existing instance, so repeated calls only fetch from the
        // application once per reference.
        if (miExToast == null)
            miExToast = ((YiMathApplication) getApplication()).getFloatToast();

        if (mFloatBall == null)
            mFloatBall = ((YiMathApplication) getApplication()).getFloatBall();
    }

    /**
     * 已选问题列表变化之后，更新已选试题数量的展示和进行显示气泡提示
     *
     * @param o   被观察的对象
     * @param arg 参数
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            //改变已选问题问题的数量
            int number = (Integer) arg;
            // For example, 3 sets both texts to "已选" over "3" and shows the ball; 0 or a negative
            // count hides both and resets the text to 0.
            if (number > 0) {
                //重新设置悬浮球的数量
                if (mFloatBall != null) {
                    mFloatBall.setText("已选" + "\n" + number);
                }
                //重新设置提示气泡的数量
                if (miExToast != null) {
                    miExToast.setText("已选" + "\n" + number);
                }
                showFloatBall();
            } else {
                dismissFloatBall();
                if (mFloatBall != null) {
                    mFloatBall.setText("已选\n" + 0);
                }
                if (miExToast != null) {
                    miExToast.setText("已选" + "\n" + 0);
                }
            }

        } catch (Exception e) {
            // Any failure in the update is only logged, so a bad notification never crashes the
            // screen.
            LogUtils.e(TAG, e.toString());
            LogUtils.e(("miExToast"), e.toString());
        }

    }

    /**
     * 已选试题悬浮球的引导
     */
    private void showGuideView() {
        // Builds a three-step mask guide: a text hint with an arrow, a second arrow rotated from a
        // drawable, and an acknowledgement image; negative vertical offsets move each piece upward
        // from its anchor.
        HighLightGuideView.builder(this)
                .addMaskGuideView(
                        MaskGuideView.getInstance().setText("这里可查看已选的试题哦")
                                .setTextSize(UIUtils.sp2px(15))
                                .setBitmapArrow(R.drawable.guide_bold_down_bottom)
                                .setHighLight(true)
                                .setDirection(HighLightGuideView.Direction.BOTTOM)
                                .setTargetPadding(UIUtils.dip2px(3))
                                .setOffset(0, UIUtils.dip2px(-110))
                )
                .addMaskGuideView(
                        MaskGuideView.getInstance().setBitmap(HighLightGuideView.rotateImage(R.drawable.guide_bend_down_bottom, 280) )
                                .setHighLight(true)
                                .setDirection(HighLightGuideView.Direction.BOTTOM)
                                .setTargetPadding(UIUtils.dip2px(3))
                                .setOffset(UIUtils.dip2px(100), UIUtils.dip2px(-120))
                )
                .addMaskGuideView(
                        MaskGuideView.getInstance().setBitmap(R.drawable.guide_i_know)
                                .setDirection(HighLightGuideView.Direction.BOTTOM)
                                .setOffset(0, UIUtils.dip2px(-50))
                )
                .setOnDismissListener(new HighLightGuideView.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .showOnceNotDismiss("float_ball");
    }


    @Override
    protected void onResume() {
        // The join point is built before the body runs, and the finally block logs it to
        // EventAspect even if the body throws.
        JoinPoint point = Factory.makeJP(onResumeJoinPoint, this, this);
        try {
            super.onResume();
            MobclickAgent.onPageStart(TAG); //统计页面
            MobclickAgent.onResume(this);
            UserBean userBean = new UserInfoUtil().getUserBean(this);
            // Only type 2 users keep the floating ball; a missing user or any other type hides it.
            if (userBean != null && userBean.getType() == 2) {
                if (ToPublishInfo.getSize() > 0) {
                    showGuideView();
                }
                // Marks the shared observable as changed; update() above is how each subscribed
                // activity receives the resulting count.
                QuestionsSizeObservable.getInstance().setChange();
            } else {
                dismissFloatBall();
            }
            //日常上报
            String pageName = eventCollect();
            // Subclasses opt in to page collection by overriding eventCollect(); the default null
            // adds nothing.
            if (!TextUtils.isEmpty(pageName)) {
                EventCollectHelper.append(pageName);
            }
        } finally {
            EventAspect.aspectOf().log(point);
        }
    }

    @Override
    protected void onPause() {
        // Same logging pattern as onResume: the join point is logged in finally after the
        // analytics calls.
        JoinPoint point = Factory.makeJP(onPauseJoinPoint, this, this);
        try {
            super.onPause();
            MobclickAgent.onPageEnd(TAG);            //保证 onPageEnd 在onPause 之前调用
            MobclickAgent.onPause(this);
        } finally {
            EventAspect.aspectOf().log(point);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing from EventBus and from the observable keeps a destroyed activity from
        // receiving logout events or count updates.
        EventBus.getDefault().unregister(this);
        //退观察者模式
        QuestionsSizeObservable.getInstance().deleteObserver(this);

        // Only clears this activity's references; the ball and bubble stay with the application
        // for other screens.
        deleteFloatBall();
        //在堆栈中删除该activity
        AppManager.getInstance().killActivity(this);

        //释放悬浮球
        if (mFloatBall != null)
            mFloatBall.removeClickListener();
    }

    /**
     * Last of the setup hooks called from onCreate, after initListener; empty by default.
     */
    protected void initContent() {
    }

    public void showDialog() {
        showDialog(this, "加载中...");
    }

    public void showDialog(String content) {
        showDialog(this, content);
    }

    protected void showDialog(String content, boolean isCancle) {
        showDialog(this, content, isCancle);
    }

    protected void showDialog(Context context, String content) {
        // A call while a dialog is already showing does nothing, even with new text; an empty
        // content falls back to the default loading text.
        if (loadingDialog == null) {
            if (TextUtils.isEmpty(content)) {
                content = "加载中...";
            }
            this.loadingDialog = new LoadingDialog(this);
            this.loadingDialog.showLoading(content);
        }
    }

    protected void showDialog(Context context, String content, boolean isCancle) {
        // Same as the two-argument form, with isCancle passed to the dialog.
        if (loadingDialog == null) {
            if (TextUtils.isEmpty(content)) {
                content = "加载中...";
            }
            this.loadingDialog = new LoadingDialog(this);
            this.loadingDialog.showLoading(content, isCancle);
        }
    }

    public void disMissDialog() {
        if (loadingDialog != null) {
            // Resetting to null lets the next showDialog call create a new dialog.
            loadingDialog.dismissLoading();
            loadingDialog = null;
        }
    }

    public UserBean getUserBean() {
        // Reads the JSON saved under "user_key"; when nothing is stored or it parses to null,
        // UserBean.getInstance() is used instead, so the result is not null.
        if (USER_BEAN == null) {
            USER_BEAN = UserBean.getInstance();
            Gson gson = new Gson();
            String userInfo = CommonUtils.getUserInfo(getApplicationContext(), "user_key", "");
            USER_BEAN = gson.fromJson(userInfo, UserBean.class);
            if (USER_BEAN == null) {
                USER_BEAN = UserBean.getInstance();
            }
        }
        return USER_BEAN;
    }

    public void setUserBean(UserBean userBean, boolean isPersistent) {
        // The cache is always replaced, even with null; only a non-null user with isPersistent
        // true is also written as JSON under "user_key".
        this.USER_BEAN = userBean;
        if (userBean != null && isPersistent) {
            Gson gson = new Gson();
            String user = gson.toJson(userBean);
            CommonUtils.setUserInfo(getApplicationContext(), "user_key", user);
        }
    }

    /**
     * 退出登录
     */
    public void onEventMainThread(LogoutEvent event) {
        // EventBus calls this on the main thread, so every registered activity closes when a
        // LogoutEvent is posted.
        finish();
    }

    /**
     * 获取图片文件夹路径
     */
    public String getImageDirectory() {
        // If getExternalFilesDir returns null, toString() throws and is caught; PACKAGE_NAME is
        // already set by then for the fallback path below.
        try {
            PACKAGE_NAME = getPackageName();
            IMAGE_CACHE_DIR = getExternalFilesDir("imgcache").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String dir = IMAGE_CACHE_DIR;
        // Fallback built by hand under the external storage root, or under the app cache directory
        // when storage is not mounted.
        if (dir == null) {
            dir = getSDCardPath() + "/Android/data/" + PACKAGE_NAME + "/files/imgcache";
        }

        File f = new File(dir);
        // Creates the directory and its parents on first use so callers can write files into it.
        if (!f.exists()) {
            f.mkdirs();
        }
        return dir;
    }

    /**
     * Public fields set as a side effect of getImageDirectory().
     */
    public String IMAGE_CACHE_DIR;
    public String PACKAGE_NAME;

    public String getSDCardPath() {
        // Uses external storage only when its state is MEDIA_MOUNTED; otherwise the app's internal
        // cache directory.
        boolean sdCardExist = TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED);
        String path = sdCardExist ? Environment.getExternalStorageDirectory().toString() : getCacheDir().getPath();
        return path;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Touches not consumed by any view reach here; on a press the soft keyboard is hidden from
        // the focused view's window.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    public void logout() {
        // Clears stored user info, signs the user out of analytics and resets the "status"
        // preference to an empty string.
        MobclickAgent.onProfileSignOff();
        CommonUtils.cleanUserInfo(getApplicationContext());
        PreferencesUtils.putString(this, "status", "");
    }

    /**
     * Hook for a page name used in collection on resume; null or empty means the page is not
     * recorded.
     */
    protected String eventCollect() {
        return null;
    }

    /**
     * Returns the same value as eventCollect(), so a page id exists only for subclasses that
     * override it.
     */
    public String getPageId() {
        return eventCollect();
    }


    /**
     * Static join point descriptions built once per class below and reused on every onResume and
     * onPause.
     */
    private static JoinPoint.StaticPart onResumeJoinPoint = null;
    private static JoinPoint.StaticPart onPauseJoinPoint = null;

    static {
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.lorvitix.yifenceng.base.BaseActivity", "", "", "", "void"), 229);
        onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.lorvitix.yifenceng.base.BaseActivity", "", "", "", "void"), 250);
    }


    /**
     * 显示模拟悬浮球
     */
    public void showFloatBall() {
        // When no ball is held yet it is only fetched from the application, not shown on this
        // call; the bubble is shown in either case.
        if (mFloatBall != null) {
            mFloatBall.show();
        } else {
            createFloatBall();
        }
        showFloatToast();
    }


    /**
     * 显示提示气泡
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void showFloatToast() {
        if (miExToast != null) {
            miExToast.show();
            LogUtils.e("miExToast--------show");
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void dismissFloatToast() {
        if (miExToast != null) {
            miExToast.hide();
        }
    }

    /**
     * 隐藏悬浮球
     */
    public void dismissFloatBall() {
        // Hides both the ball and the bubble; the references are kept so they can be shown again.
        if (mFloatBall != null) {
            mFloatBall.dismiss();
        }
        dismissFloatToast();
    }

    /***
     * 移除悬浮球
     */
    public void deleteFloatBall() {
        // Drops only the references; a later showFloatBall fetches them from the application
        // again.
        mFloatBall = null;
        miExToast = null;
    }
}
