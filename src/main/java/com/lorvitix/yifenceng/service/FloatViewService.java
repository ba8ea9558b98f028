/*
 * Keeps a draggable floating button over other apps while the service lives. onCreate adds the
 * button's window and registers with EventBus, and onDestroy removes the window and unregisters.
 * The button's text and visibility change through start intents with text and hide extras, or
 * through FloatViewEvent and FloatHideEvent posts. A touch listener drags the window, snaps it to
 * the nearer screen edge on release and saves the position in Global, so the next service instance
 * opens there. Taps fall through to FloatViewClickListener.
 */
package com.lorvitix.yifenceng.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.event.FloatHideEvent;
import com.lorvitix.yifenceng.assign.event.FloatViewEvent;
import com.lorvitix.yifenceng.assign.utils.Global;
import com.lorvitix.yifenceng.common.YiMathApplication;

import de.greenrobot.event.EventBus;

/**
 * 悬浮框服务类
 */
public class FloatViewService extends Service {

    /**
     * LOG TAG
     */
    private static final String TAG = "FloatViewService";
    /**
     * 自定义视图变量
     */
    private LinearLayout mFloatLayout;
    /**
     * Shared by createFloatView and the touch listener. The listener edits x and y in place and
     * passes the same object back to updateViewLayout.
     */
    private WindowManager.LayoutParams wmParams;
    /**
     * 创建浮动窗口视图
     */
    private Button mFloatView = null;
    /**
     * 获取应用程序的Context
     */
    private YiMathApplication app;
    /**
     * 窗口管理器
     */
    private WindowManager mWindowManager;
    private static int activeNumber = 1;

    /**
     * 创建Service的时候的回调方法
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
        createFloatView();
        app = (YiMathApplication) getApplication();
        // Registered after createFloatView, so an event delivered at once finds mFloatView already
        // set.
        EventBus.getDefault().register(this);
    }

    /**
     * 创建Service销毁的时候的回调方法
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFloatLayout != null) {
            // Takes the overlay window off the window manager; without this call the button would
            // stay on screen after the service stops.
            mWindowManager.removeView(mFloatLayout);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 创建Service绑定的时候的回调方法
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    /**
     * 创建Service开始的时候的回调方法
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A restart with a null intent, or an intent without extras, leaves the button unchanged.
        if (intent == null || intent.getExtras() == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        Bundle bundle = intent.getExtras();
        // A missing text extra gives null, which shows an empty label. A missing hide extra reads
        // as false, which shows the button.
        String text = bundle.getString("text");
        mFloatView.setText(text);
        boolean isHide = bundle.getBoolean("hide");
        if (isHide) {
            mFloatView.setVisibility(View.GONE);
        } else {
            mFloatView.setVisibility(View.VISIBLE);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @SuppressLint("InflateParams")
    private void createFloatView() {
        wmParams = new WindowManager.LayoutParams();
        // 获取WindowManager
        mWindowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        // 设置LayoutParams(全局变量）相关参数
        String packname = this.getPackageName();
        // 是否有该权限
        boolean judgePermission = getPackageManager().checkPermission(Manifest.permission.SYSTEM_ALERT_WINDOW, packname) == PackageManager.PERMISSION_GRANTED;
        // The window type depends on whether the package holds SYSTEM_ALERT_WINDOW: a phone-type
        // overlay if it does, a toast-type window if not.
        if (judgePermission) {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        wmParams.format = 1;
        /*
         以下都是WindowManager.LayoutParams的相关属性 具体用途请参考SDK文档
          */
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Top-left gravity makes x and y offsets from the screen's top-left corner, which the drag
        // math relies on. The flags above let touches outside the button reach the windows
        // underneath and keep key input away from the button.
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 设置悬浮窗的长得宽
        int width = wmParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // width and height hold WRAP_CONTENT (-2), not pixel sizes, so the stored position is
        // used as is: floatView_X 100 gives x 100.
        wmParams.x = Global.floatView_X;
        wmParams.y = Global.floatView_Y;



        /* 由浮动窗口布局文件floatwindow，创建浮动窗口布局float_layout */
        LayoutInflater inflater = LayoutInflater.from(getApplication());
        // Inflated with a null parent because the window manager, not a view group, holds the
        // view; its layout comes from wmParams instead.
        mFloatLayout = (LinearLayout) inflater.inflate(R.layout.floatwindow, null);
        mWindowManager.addView(mFloatLayout, wmParams);
        mFloatView = (Button) mFloatLayout.findViewById(R.id.btn_select);
        // Measuring with UNSPECIFIED specs fills getMeasuredWidth and getMeasuredHeight before any
        // layout pass, so a drag that starts at once already knows the button's size.
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,  View.MeasureSpec.UNSPECIFIED));
        mFloatView.setOnTouchListener(new View.OnTouchListener() {

            // Per-gesture flag. It is reset on ACTION_DOWN, set by any ACTION_MOVE however small,
            // and returned to decide whether the click fires.
            boolean isClick = false;

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isClick = false;
                        mFloatView.setBackgroundResource(R.drawable.btn_blue_circle_pressed);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isClick = true;

                        // Centres the button under the finger. With rawX 500, rawY 800 and a 100
                        // by 100 button, x is 450 and y is 800 - 50 - 25 = 725.
                        wmParams.x = (int) event.getRawX() - mFloatView.getMeasuredWidth() / 2;
                        wmParams.y = (int) event.getRawY() - mFloatView.getMeasuredHeight() / 2 - 25;// 25是系统状态栏的高度
                        mWindowManager.updateViewLayout(mFloatLayout, wmParams);// 刷新显示
                        break;
                    case MotionEvent.ACTION_UP:
                        mFloatView.setBackgroundResource(R.drawable.btn_blue_circle_default);
                        // 设置自动贴边效果
                        float x_end = event.getRawX();
                        float y_end = event.getRawY();
                        // Snaps to the nearer side. On a 1080 px screen with a 100 px button, a
                        // release at x 300 gives 0, and a release at x 700 gives 980.
                        if (x_end < YiMathApplication.getScreenWidth(getApplicationContext()) / 2) {
                            x_end = 0;
                        } else {
                            x_end = YiMathApplication.getScreenWidth(getApplicationContext()) - mFloatView.getMeasuredWidth();
                        }
                        wmParams.x = (int) x_end;
                        // Keeps the finger's height with the same centring and offset as
                        // ACTION_MOVE, so the button does not jump vertically when it snaps.
                        wmParams.y = (int) y_end - mFloatView.getMeasuredHeight() / 2 - 25;
                        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                        // Saved so that createFloatView restores this spot when the service is
                        // created again.
                        Global.floatView_X = wmParams.x;
                        Global.floatView_Y = wmParams.y;
                        // 拖动过则消费事件，不触发点击
                        break;
                    default:
                        return false;
                }
                // A tap with no ACTION_MOVE returns false here, so the Button handles ACTION_UP
                // itself and fires FloatViewClickListener.
                return isClick;
            }
        });
        // 给悬浮按钮设置点击事件，这里可以根据需要设置点击的逻辑
        mFloatView.setOnClickListener(new FloatViewClickListener(this));
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, so this method can touch
     * the view directly. The parameter type decides which post reaches which handler.
     */
    public void onEventMainThread(FloatViewEvent event) {
        Bundle bundle = event.getBundle();
        String text = bundle.getString("text");
        mFloatView.setText(text);
    }

    /**
     * Follows the same rule as onStartCommand: a missing hide key reads as false and shows the
     * button.
     */
    public void onEventMainThread(FloatHideEvent event) {
        Bundle bundle = event.getBundle();
        boolean isHide = bundle.getBoolean("hide");
        if (isHide) {
            mFloatView.setVisibility(View.GONE);
        } else {
            mFloatView.setVisibility(View.VISIBLE);
        }
    }

}
