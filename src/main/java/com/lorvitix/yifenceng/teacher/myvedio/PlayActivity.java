/*
 * Plays one video with a cover image, orientation handling and a back button. initContent reads a
 * transition flag, the URL, the title and the cover URL from the launching Intent, then init()
 * configures the SampleVideo player. With the flag set on API 21 and above, playback waits for the
 * shared-element enter transition to end; otherwise it starts at once. onPause and onResume
 * forward to the player and log each call through EventAspect, using join point descriptions
 * prepared in the static initializer. Back presses either click the fullscreen button or release
 * all players and close the page.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.teacher.myvedio.bean.SwitchVideoModel;
import com.lorvitix.yifenceng.teacher.myvedio.listener.OnTransitionListener;
import com.lorvitix.yifenceng.teacher.myvedio.utils.SampleVideo;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.statusbar.StatusBarCompat;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 视频播放页面
 */
public class PlayActivity extends BaseActivity {

    /**
     * Intent extra key for the boolean that chooses the shared-element path in initTransition and
     * onBackPressed; when it is absent the value is false.
     */
    public static final String TRANSITION = "TRANSITION";
    /**
     * Transition name given to the player view so it can be matched with the shared element of the
     * launching screen.
     */
    public static final String IMG_TRANSITION = "IMG_TRANSITION";
    /**
     * Filled once by initStaticParts and reused by every onPause and onResume call to build the
     * join point that is logged.
     */
    private static JoinPoint.StaticPart onPauseStaticPart = null;
    private static JoinPoint.StaticPart onResumeStaticPart = null;
    @BindView(R.id.video_player)
    SampleVideo videoPlayer;
    private boolean isTransition;
    private String url;
    /**
     * Created in init(), queried in onBackPressed and released in onDestroy.
     */
    OrientationUtils orientationUtils;
    private String videoName;
    private String imageUrl;

    static {
        initStaticParts();
    }

    /**
     * Builds the method-execution descriptions for onPause and onResume with AspectJ's Factory. It
     * runs from the static block, so both exist before any lifecycle call.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("PlayActivity.java", PlayActivity.class);
        onPauseStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.lorvitix.yifenceng.teacher.myvedio.PlayActivity", "", "", "",
                "void"), 156);
        onResumeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.lorvitix.yifenceng.teacher.myvedio.PlayActivity", "", "", "",
                "void"), 162);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_black));
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initContent() {
        // The extras must be read before init(), which uses url, videoName, imageUrl and
        // isTransition.
        isTransition = getIntent().getBooleanExtra(TRANSITION, false);
        url = getIntent().getStringExtra("URL");
        videoName = getIntent().getStringExtra("NAME");
        imageUrl = getIntent().getStringExtra("IMAGEURL");
        init();
    }

    private void init() {
        // Both list entries carry the same url; only their display names differ.
        String source1 = url;
        String name = "普通";
        SwitchVideoModel model = new SwitchVideoModel(name, source1);

        String source11 = url;
        String name1 = "清晰";
        SwitchVideoModel model1 = new SwitchVideoModel(name1, source11);
        List<SwitchVideoModel> list = new ArrayList<>();
        list.add(model);
        list.add(model1);

        videoPlayer.setUp(list, true, videoName);

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads the cover asynchronously into the ImageView that is handed to the player as
        // its thumbnail.
        Glide.with(this).load(imageUrl).into(imageView);
        videoPlayer.setThumbImageView(imageView);

        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);

        //全屏点击事件
        videoPlayer.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this));
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new PlayBackClickListener(this));
        // Runs after the player is fully configured, since it either starts playback immediately
        // or arranges for it to start when the transition ends.
        initTransition();
    }

    @Override
    protected void onPause() {
        //事件统计
        JoinPoint point = Factory.makeJP(onPauseStaticPart, this, this);
        // The finally block logs the event through EventAspect even if super.onPause or the player
        // pause throws.
        try {
            super.onPause();
            videoPlayer.onVideoPause();
        } finally {
            EventAspect.aspectOf().log(point);
        }
    }

    @Override
    protected void onResume() {
        //事件统计
        JoinPoint point = Factory.makeJP(onResumeStaticPart, this, this);
        // As in onPause, logging happens in finally whatever the resume calls do.
        try {
            super.onResume();
            videoPlayer.onVideoResume();
        } finally {
            EventAspect.aspectOf().log(point);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        // Screen type 0 makes the back press click the fullscreen button and stay on the page; any
        // other value goes on to close it.
        if (orientationUtils.getScreenType() == 0) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Clears the player callback and releases every GSY player before leaving, so no playback
        // continues after this page.
        videoPlayer.setStandardVideoAllCallBack(null);
        GSYVideoPlayer.releaseAllVideos();
        // Same condition as initTransition. With a shared-element entry the platform back handling
        // runs; otherwise the page finishes 500 ms later with a fade animation.
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            super.onBackPressed();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
            }, 500);
        }
    }

    private void initTransition() {
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            // Postponing, naming the view and attaching the listener all happen before
            // startPostponedEnterTransition, so the listener is in place when the transition runs.
            postponeEnterTransition();
            ViewCompat.setTransitionName(videoPlayer, IMG_TRANSITION);
            addTransitionListener();
            startPostponedEnterTransition();
        } else {
            videoPlayer.startPlayLogic();
        }
    }

    private Transition transition;
    @TargetApi(21)
    private boolean addTransitionListener() {
        // Returns true when a shared-element enter transition exists and the listener was
        // attached; initTransition ignores the result.
        transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.addListener(new OnTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    videoPlayer.startPlayLogic();
                    // The listener removes itself after the first end, so playback is started only
                    // once.
                    transition.removeListener(this);
                }
            });
            return true;
        }
        return false;
    }
}
