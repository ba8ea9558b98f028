/*
 * Keeps one floating round text view for the app that follows the resumed activity. Creating it
 * registers activity lifecycle callbacks on the application: a resume records the activity and,
 * while mShowing is set, moves the ball into that activity's content view; a pause clears the
 * record; destroying the host detaches. show and dismiss only set mShowing and attach or detach at
 * once. attach and detach are the only places that add or remove the view, its click listener and
 * mHost, so those three always change together.
 */
package com.lorvitix.yifenceng.view.floatball;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.utils.UIUtils;

/**
 * 已选试题悬浮球：one ball for the whole app, showing the count of selected questions. While
 * shown it sits at the lower right of the screen in front (the activity last resumed) and moves
 * along when another screen comes to the front. A tap opens the selected questions.
 */
public class FloatBall {

    /**
     * Built from the application context so the view can be moved between activities.
     */
    private final TextView mBallView;
    private final View.OnClickListener mClickListener;
    /**
     * The activity now resumed, or null between a pause and the next resume; show attaches to it.
     */
    private Activity mResumed;
    /**
     * The activity whose content view holds the ball, or null when detached.
     */
    private Activity mHost;
    /**
     * Whether the ball should follow the resumed activity; set by show and cleared by dismiss.
     */
    private boolean mShowing;

    public FloatBall(Context context) {
        Application application = (Application) context.getApplicationContext();
        int size = UIUtils.dip2px(56);
        mBallView = new TextView(application);
        mBallView.setId(R.id.float_ball);
        mBallView.setGravity(Gravity.CENTER);
        mBallView.setTextColor(Color.WHITE);
        mBallView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#2B9DF6"));
        mBallView.setBackgroundDrawable(circle);
        // Sits at the bottom end of the content frame, 16 dp from the side and 100 dp from the
        // bottom.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        lp.rightMargin = UIUtils.dip2px(16);
        lp.bottomMargin = UIUtils.dip2px(100);
        mBallView.setLayoutParams(lp);
        setText("已选\n0");
        mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is removed on detach, so mHost is normally set when a tap arrives;
                // the check covers any other case.
                if (mHost != null) {
                    ToPublishInfo.getInstance().processFloatClick(mHost, mBallView);
                }
            }
        };
        // Registered on the application, so these callbacks see every activity of the app.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                mResumed = activity;
                if (mShowing) {
                    // Moves the ball to each newly resumed screen while showing.
                    attach(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Only clears if the paused activity is the recorded one, so callbacks arriving
                // out of order do not wipe a newer record.
                if (mResumed == activity) {
                    mResumed = null;
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Destroying the host takes the ball off it; mShowing stays set, so the next
                // resumed screen gets it back.
                if (mHost == activity) {
                    detach();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public void setText(String text) {
        mBallView.setText(text);
    }

    public void show() {
        mShowing = true;
        // If nothing is resumed right now, the ball appears at the next resume instead.
        if (mResumed != null) {
            attach(mResumed);
        }
    }

    public void dismiss() {
        mShowing = false;
        detach();
    }

    /**
     * Takes the ball's tap away from a screen that is closing, so the ball keeps no hold on it;
     * the next screen the ball shows on gets the tap again.
     */
    public void removeClickListener() {
        // Only acts on a host that is finishing; otherwise the ball and its tap stay as they are.
        if (mHost != null && mHost.isFinishing()) {
            detach();
        }
    }

    private void attach(Activity activity) {
        // Already on this activity: nothing to do.
        if (mHost == activity && mBallView.getParent() != null) {
            return;
        }
        // A view can have one parent only, so it is taken off any previous screen first.
        detach();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            // Without a content view the ball stays detached and mHost remains null.
            return;
        }
        content.addView(mBallView);
        mBallView.setOnClickListener(mClickListener);
        mHost = activity;
    }

    private void detach() {
        if (mBallView.getParent() != null) {
            ((ViewGroup) mBallView.getParent()).removeView(mBallView);
        }
        // Clearing the listener together with mHost keeps a detached ball from acting on a tap.
        mBallView.setOnClickListener(null);
        mHost = null;
    }
}
