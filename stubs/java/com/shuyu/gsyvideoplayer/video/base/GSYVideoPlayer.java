/*
 * Stand-in for GSYVideoPlayer's GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base), which no
 * registry serves: a video view that plays its url through android.media.MediaPlayer into a
 * TextureView, with a title bar, a start/pause control (播放/暂停), a full-window button, a
 * cover view until the video plays, and a sideways drag to seek. One video plays at a time: the
 * MediaPlayer is shared, and passes to the full-window copy of a player while that copy is shown.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * A state field, changed only through setState, picks the start button's label and whether the
 * cover shows, and clickStart chooses from it between pause, resume and a fresh startPlayLogic.
 * startPlayLogic releases any earlier player, makes this view the static owner and prepares
 * asynchronously; its listeners report to whichever view owns the player when they fire, so a
 * later hand-over also redirects them. startWindowFullscreen builds the copy through the
 * subclass's (Context) constructor, marks it with a fixed view id, copies the settings and calls
 * handOver, which copies the state and, if the source owns the player, moves ownership and the
 * output surface; backFromWindowFull finds the copy by that id and hands back the same way. A
 * view's surface is attached to the shared player only while that view is the owner, whether the
 * surface arrives before or after playing starts. A drag seeks by its horizontal distance as a
 * share of the view width, once it has passed a twentieth of that width.
 */
public abstract class GSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int FULLSCREEN_ID = 0x7f0f1a2b;

    /** The player that plays now and the player it plays into. */
    private static MediaPlayer sMediaPlayer;
    private static GSYVideoPlayer sOwner;

    protected final FrameLayout mThumbContainer;
    private final TextureView mTextureView;
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private final TextView mStartButton;
    private final ImageView mFullscreenButton;
    private final ImageView mLockButton;
    private final LinearLayout mTopContainer;
    private Surface mSurface;
    private String mUrl;
    private String mTitle;
    private int mCurrentState = CURRENT_STATE_NORMAL;
    private boolean mIsTouchWiget = true;
    private boolean mNeedLockFull;
    private boolean mLocked;
    private float mSeekRatio = 1f;
    private StandardVideoAllCallBack mCallBack;
    private LockClickListener mLockClickListener;
    private GSYVideoPlayer mFullWindowPlayer;
    private GSYVideoPlayer mSourcePlayer;
    private float mDownX;
    private int mDownPosition;
    private boolean mSeeking;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        mTextureView.setOpaque(false);
        addView(mTextureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTopContainer = new LinearLayout(context);
        mTopContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTopContainer.addView(mBackButton);
        mTopContainer.addView(mTitleTextView);
        addView(mTopContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new TextView(context);
        mStartButton.setText("播放");
        mStartButton.setTextColor(Color.WHITE);
        mStartButton.setBackgroundColor(0x80000000);
        mStartButton.setPadding(24, 12, 24, 12);
        addView(mStartButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        mLockButton = new ImageView(context);
        mLockButton.setImageResource(android.R.drawable.ic_lock_idle_lock);
        mLockButton.setVisibility(GONE);
        addView(mLockButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT));

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSourcePlayer != null) {
                    backFromWindowFull(getContext());
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mLockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocked = !mLocked;
                int visibility = mLocked ? INVISIBLE : VISIBLE;
                mTopContainer.setVisibility(visibility);
                mStartButton.setVisibility(visibility);
                mFullscreenButton.setVisibility(visibility);
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLocked);
                }
            }
        });
    }

    /** Sets what to play; cacheWithPlay has no effect, as this player streams without a cache. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    /** How much a drag across the whole width seeks: the duration divided by this ratio. */
    public void setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio > 0 ? seekRatio : 1f;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        mCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return mFullWindowPlayer;
    }

    private void setState(int state) {
        mCurrentState = state;
        mStartButton.setText(state == CURRENT_STATE_PLAYING ? "暂停" : state == CURRENT_STATE_ERROR ? "重新播放" : "播放");
        mThumbContainer.setVisibility(state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_AUTO_COMPLETE
                || state == CURRENT_STATE_ERROR ? VISIBLE : GONE);
    }

    private void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            if (mUrl == null || mUrl.isEmpty()) {
                if (mCallBack != null) {
                    mCallBack.onClickStartError(mUrl, mTitle, this);
                }
                return;
            }
            startPlayLogic();
        }
    }

    /** Starts playing the url from the beginning; any other playing video stops. */
    public void startPlayLogic() {
        releaseAllVideos();
        sOwner = this;
        sMediaPlayer = new MediaPlayer();
        sMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                if (sOwner != null) {
                    sOwner.setState(CURRENT_STATE_PLAYING);
                    sOwner.callBack(true);
                }
            }
        });
        sMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (sOwner != null) {
                    sOwner.setState(CURRENT_STATE_AUTO_COMPLETE);
                    sOwner.callBack(false);
                }
            }
        });
        sMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Debuger.printfError("play error " + what + " " + extra);
                if (sOwner != null) {
                    sOwner.setState(CURRENT_STATE_ERROR);
                }
                return true;
            }
        });
        try {
            sMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl));
            if (mSurface != null) {
                sMediaPlayer.setSurface(mSurface);
            }
            sMediaPlayer.prepareAsync();
            setState(CURRENT_STATE_PREPAREING);
        } catch (Exception e) {
            Debuger.printfError("cannot play " + mUrl + ": " + e);
            setState(CURRENT_STATE_ERROR);
        }
    }

    private void callBack(boolean prepared) {
        if (mCallBack == null) {
            return;
        }
        if (prepared) {
            mCallBack.onPrepared(mUrl, mTitle, this);
        } else {
            mCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        if (sOwner == this && mCurrentState == CURRENT_STATE_PLAYING) {
            sMediaPlayer.pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (sOwner == this && mCurrentState == CURRENT_STATE_PAUSE) {
            sMediaPlayer.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops this player's video, if it is the one playing. */
    public void release() {
        if (sOwner == this) {
            releaseAllVideos();
        }
    }

    public static void releaseAllVideos() {
        if (sMediaPlayer != null) {
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
        if (sOwner != null) {
            sOwner.setState(CURRENT_STATE_NORMAL);
            sOwner = null;
        }
    }

    /** Shows a copy of this player over the whole activity and hands the video on to it. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = (Activity) context;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content.findViewById(FULLSCREEN_ID) != null) {
            return (GSYVideoPlayer) content.findViewById(FULLSCREEN_ID);
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException(getClass() + " needs a constructor (Context)", e);
        }
        full.setId(FULLSCREEN_ID);
        full.setUp(mUrl, false, mTitle);
        full.mIsTouchWiget = mIsTouchWiget;
        full.mSeekRatio = mSeekRatio;
        full.mCallBack = mCallBack;
        full.mLockClickListener = mLockClickListener;
        full.mLockButton.setVisibility(mNeedLockFull ? VISIBLE : GONE);
        full.mSourcePlayer = this;
        mFullWindowPlayer = full;
        handOver(this, full);
        content.addView(full, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mCallBack != null) {
            mCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Closes the full-window player of the activity, if one is shown; false if none was. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = (Activity) context;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View view = content.findViewById(FULLSCREEN_ID);
        if (!(view instanceof GSYVideoPlayer)) {
            return false;
        }
        GSYVideoPlayer full = (GSYVideoPlayer) view;
        GSYVideoPlayer source = full.mSourcePlayer;
        content.removeView(full);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().show();
        }
        source.mFullWindowPlayer = null;
        handOver(full, source);
        if (full.mCallBack != null) {
            full.mCallBack.onQuitFullscreen(full.mUrl, full.mTitle, full);
        }
        return true;
    }

    private static void handOver(GSYVideoPlayer from, GSYVideoPlayer to) {
        to.setState(from.mCurrentState);
        if (sOwner == from) {
            sOwner = to;
            sMediaPlayer.setSurface(to.mSurface);
        }
    }

    /** Follows a turn of the screen: landscape opens the full-window player, portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mFullWindowPlayer == null) {
                startWindowFullscreen(activity, true, true);
            }
        } else if (mFullWindowPlayer != null) {
            backFromWindowFull(activity);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsTouchWiget || mLocked || sOwner != this
                || (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE)) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownPosition = sMediaPlayer.getCurrentPosition();
                mSeeking = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                mSeeking = mSeeking || Math.abs(event.getX() - mDownX) > getWidth() / 20f;
                return true;
            case MotionEvent.ACTION_UP:
                if (mSeeking && getWidth() > 0) {
                    int duration = sMediaPlayer.getDuration();
                    int position = (int) (mDownPosition + (event.getX() - mDownX) * duration / getWidth() / mSeekRatio);
                    sMediaPlayer.seekTo(Math.max(0, Math.min(position, duration)));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurface = new Surface(surface);
        if (sOwner == this) {
            sMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (sOwner == this) {
            sMediaPlayer.setSurface(null);
        }
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
