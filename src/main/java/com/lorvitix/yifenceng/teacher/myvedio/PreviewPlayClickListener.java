/*
 * Opens PlayActivity to preview the video chosen in CommitVedioActivity, after the click passes
 * through EventAspect.logClickEvent. onClick wraps a join point, the listener and the view in a
 * PreviewPlayClickListenerClosure whose run calls handleClick. handleClick builds an intent
 * carrying the activity's path and starts the player. On API 21 and later it uses a shared-element
 * transition from ivVedioShow; on older versions it uses a fade.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PreviewPlayClickListener implements View.OnClickListener {
    final CommitVedioActivity activity;

    PreviewPlayClickListener(CommitVedioActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(PreviewPlayClickListener listener, View v, JoinPoint point) {
        Intent intent = new Intent(listener.activity.mContext, PlayActivity.class);
        intent.putExtra("TRANSITION", true);
        intent.putExtra("URL", listener.activity.path);
        intent.putExtra("NAME", "");
        intent.putExtra("IMAGEURL", "");
        // Scene transitions need API 21, so older devices take the plain start with a fade below.
        if(Build.VERSION.SDK_INT >= 21) {
            // The shared view is paired with the transition name IMG_TRANSITION, and the target
            // screen must use the same name for the animation to link them.
            Pair pair = new Pair(listener.activity.ivVedioShow, "IMG_TRANSITION");
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(listener.activity, new Pair[]{pair});
            ActivityCompat.startActivity(listener.activity.mContext, intent, options.toBundle());
        } else {
            listener.activity.mContext.startActivity(intent);
            // overridePendingTransition must come right after startActivity to apply to that
            // launch.
            listener.activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }

    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventAspect.aspectOf().logClickEvent(new PreviewPlayClickListenerClosure(new Object[]{
                    this, v, point
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("CommitVedioActivity.java", PreviewPlayClickListener.class);
        joinPoint =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.PreviewPlayClickListener", "android.view.View", "v", "", "void"), 122);

    }
    /**
     * Left without an initializer, since one would run after the static block and reset the value.
     */
    private static JoinPoint.StaticPart joinPoint;
}
