/*
 * Submit-button handler for the feedback screen, routed through EventAspect the same way as the
 * back button. onClickBody records the click with two event helpers before any check, then stops
 * with a toast when the network is unavailable, and calls the activity's feedback() only when the
 * trimmed text is nonempty. Empty input therefore does nothing visible. The static join-point part
 * is built once at class load and reused for every click.
 */
package com.lorvitix.yifenceng.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lorvitix.yifenceng.utils.NetworkUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FeedBackActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FeedBackActivity.java", SubmitClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.setting.SubmitClickListener",
                "android.view.View", "v", "", "void"), 69);
    }

    SubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(SubmitClickListener listener, View v, JoinPoint point) {
        FeedBackActivity activity = listener.activity;
        //友盟埋点 事件
        EventCollectHelper.appendEvent("C98");
        UmengEventHelper.onClickEvent(activity, "me_feedback_submit");
        //判断网络是否可用
        if (!NetworkUtils.isNetAvailable(activity)) {
            Toast.makeText(activity, "网络不可用", Toast.LENGTH_LONG).show();
            return;
        }
        // Text such as "   " trims to "" and is ignored with no message to the user.
        if (!TextUtils.isEmpty(activity.mEtFeedback.getText().toString().trim())) {
            activity.feedback();
        }
    }

    // Routes the click through EventAspect, which logs it and then runs onClickBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order this, v, point must match the casts in SubmitClosure.run.
            Object[] args = {this, v, point};
            aspect.logClickEvent(new SubmitClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Rethrows the aspect's or closure's throwable as is, checked exceptions included.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
