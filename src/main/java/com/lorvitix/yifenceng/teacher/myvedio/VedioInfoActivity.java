/*
 * Shows one micro-course video: its name, school, teacher and upload time come from Intent extras,
 * and the video plays inline or full screen. The MTYPE extra picks the toolbar's right-button
 * mode. With MTYPE 1 it toggles an edit state that reveals a delete action; otherwise it toggles
 * the collected state through a network call. Every click listener, and onPause/onResume, goes
 * through EventAspect for event logging, while the real work sits in the static *Body methods.
 * When a list POSITION was passed, collect and delete results are stored in a VedioEvent, which is
 * posted on EventBus when the user presses back or the screen is destroyed.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.student.homepage.listener.SampleListener;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioEvent;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioInfoBean;
import com.lorvitix.yifenceng.teacher.myvedio.service.MyVedioService;
import com.lorvitix.yifenceng.teacher.myvedio.utils.LandLayoutVideo;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NDialog;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.TimeUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.subjectutils.SubjectUtil;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import de.greenrobot.event.EventBus;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 微课详情
 */

public class VedioInfoActivity extends BaseActivity {
    /**
     * Static join point descriptors built once in the static initializer; each listener or
     * lifecycle method passes its own descriptor to Factory.makeJP, so EventAspect can tell which
     * action fired.
     */
    private static JoinPoint.StaticPart onPauseJoinPoint;
    private static JoinPoint.StaticPart onResumeJoinPoint;
    private static JoinPoint.StaticPart leftClickJoinPoint;
    private static JoinPoint.StaticPart shareClickJoinPoint;
    private static JoinPoint.StaticPart editClickJoinPoint;
    private static JoinPoint.StaticPart deleteClickJoinPoint;
    private static JoinPoint.StaticPart cancelCollectJoinPoint;
    private static JoinPoint.StaticPart collectJoinPoint;
    private static JoinPoint.StaticPart fullscreenClickJoinPoint;
    /**
     * MTYPE extra, default 0. A value of 1 selects edit/delete mode and hides the share bar; any
     * other value selects collect mode.
     */
    private int type;
    private Intent mIntent;
    private String vedioUrl;
    private String vedioName;
    private int uploadTime;
    @BindView(R.id.tv_shool_name)
    TextView tvShoolName;
    @BindView(R.id.tv_vedio_name)
    TextView tvVedioName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    /**
     * ISCOLLECT extra: 0 shows "收藏", 1 shows "取消收藏". Any other value leaves the right button with
     * no text or listener, because initRightBotton hits its default branch.
     */
    private int collectType;
    private String schoolName;
    private String teacherName;
    private int subjectId;
    @BindView(R.id.detail_player)
    LandLayoutVideo detailPlayer;
    @BindView(R.id.rl_botton_share)
    RelativeLayout rlBottonShare;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    Context mContext;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * POSITION extra. The sentinel -1 (the default) means no caller position, so vedioEvent stays
     * null and no EventBus post is made.
     */
    private int mPosiotion;
    /**
     * Set in onPause and cleared in onResume; onConfigurationChanged checks it so rotation is not
     * forwarded to a paused player.
     */
    private boolean isPause;
    /**
     * Becomes true only in the player's onPrepared callback. Until then, configuration changes are
     * ignored and onDestroy skips release().
     */
    private boolean isPlay;
    private String imageUrl;
    /**
     * Carries the list position plus the last action result set by setVedioEvent (type 1 collect
     * with value 1 or 0; type 2 delete). It stays null when no position was given.
     */
    private VedioEvent vedioEvent;
    int microId;
    /**
     * Created in resolveNormalVideoUI, so it is null before initContent runs; onDestroy and
     * onBackPressed check for null.
     */
    OrientationUtils orientationUtils;//屏幕转换

    static {
        initJoinPoints();
    }

    // Static join point descriptions used by the event collection aspect
    private static void initJoinPoints() {
        // The Factory is tied to this class so every descriptor reports this activity's file; the
        // method signatures name the anonymous listener classes whose onClick is logged.
        Factory factory = new Factory("VedioInfoActivity.java", VedioInfoActivity.class);
        onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.lorvitix.yifenceng.teacher.myvedio.VedioInfoActivity", "", "", "", "void"), 128);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.lorvitix.yifenceng.teacher.myvedio.VedioInfoActivity", "", "", "", "void"), 135);
        leftClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.VedioInfoActivity$1", "android.view.View", "v", "", "void"), 111);
        shareClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.VedioInfoActivity$2", "android.view.View", "v", "", "void"), 118);
        editClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.VedioInfoActivity$3", "android.view.View", "v", "", "void"), 226);
        deleteClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.VedioInfoActivity$4", "android.view.View", "v", "", "void"), 241);
        cancelCollectJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.VedioInfoActivity$5", "android.view.View", "v", "", "void"), 302);
        collectJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.VedioInfoActivity$6", "android.view.View", "v", "", "void"), 312);
        fullscreenClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.VedioInfoActivity$10", "android.view.View", "v", "", "void"), 427);
    }

    private static final void leftClickBody(VedioInfoActivity vedioInfoActivity, View v, JoinPoint joinPoint) {
        vedioInfoActivity.finish();
    }

    /**
     * Opens SelectListActivity for the current microId, which it receives in the MICROID extra,
     * the same key this activity reads.
     */
    private static final void shareClickBody(VedioInfoActivity vedioInfoActivity, View v, JoinPoint joinPoint) {
        Intent mIntent = new Intent();
        mIntent.putExtra("MICROID", vedioInfoActivity.microId);
        mIntent.setClass(vedioInfoActivity.mContext, SelectListActivity.class);
        vedioInfoActivity.startActivity(mIntent);
    }

    /**
     * Flips the right view's selected flag and uses it as the edit-mode state. Example: unselected
     * → selected, so the text becomes "取消编辑" and the delete text appears. A second click returns
     * to "编辑" and hides delete again.
     */
    private static final void editClickBody(VedioInfoActivity vedioInfoActivity, View v, JoinPoint joinPoint) {
        vedioInfoActivity.toolbar.getRightView().setSelected(!vedioInfoActivity.toolbar.getRightView().isSelected());
        if (vedioInfoActivity.toolbar.getRightView().isSelected()) {
            vedioInfoActivity.toolbar.setRightText("取消编辑");
            vedioInfoActivity.tvDelete.setVisibility(View.VISIBLE);
            return;
        }
        vedioInfoActivity.toolbar.setRightText("编辑");
        vedioInfoActivity.tvDelete.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation first. Only the second listener passed to NDialog.show starts the
     * network delete; the first just closes the dialog.
     */
    private static final void deleteClickBody(final VedioInfoActivity vedioInfoActivity, View v, JoinPoint joinPoint) {
        NDialog.show(vedioInfoActivity.mContext, "确认删除 ？", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                vedioInfoActivity.deleteItemInNet(vedioInfoActivity.microId);
            }
        });
    }

    /**
     * Sends collect type 0. The toolbar switches to the uncollected state only after the server
     * answers with code 0.
     */
    private static final void cancelCollectBody(VedioInfoActivity vedioInfoActivity, View v, JoinPoint joinPoint) {
        vedioInfoActivity.setCollectNetInfo(0);
    }

    /**
     * Sends collect type 1; the button changes only on a successful response.
     */
    private static final void collectBody(VedioInfoActivity vedioInfoActivity, View v, JoinPoint joinPoint) {
        vedioInfoActivity.setCollectNetInfo(1);
    }

    /**
     * Lets OrientationUtils react to the click before the player opens its full-screen window on
     * this activity.
     */
    private static final void fullscreenClickBody(VedioInfoActivity vedioInfoActivity, View v, JoinPoint joinPoint) {
        vedioInfoActivity.orientationUtils.resolveByClick();
        vedioInfoActivity.detailPlayer.startWindowFullscreen(vedioInfoActivity, true, true);
    }

    // Rethrows any throwable from the aspect without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked Throwable passes through unwrapped.
        // Callers write "throw rethrow(x)" so the compiler sees a throw, even though this method
        // never returns normally.
        throw (T) thrown;
    }

    public int getLayoutId() {
        return R.layout.activity_vedio_info;
    }

    public void initView() {
        this.mContext = this;
        // Users whose type is 3 never see the share bar. initContent may also hide it when MTYPE
        // is 1.
        if (getUserBean().getType() == 3) {
            this.rlBottonShare.setVisibility(View.GONE);
        }
    }

    public void initTitle() {
        this.toolbar.setTitle("个人微课管理");
    }

    /**
     * Both toolbar-left and share clicks are wrapped the same way. The closure's state array holds
     * the listener, the clicked view and the join point, and run() unpacks indexes 1 and 2 to call
     * the static body.
     */
    public void initListener() {
        this.toolbar.setLeftOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Inside the anonymous listener, "this" is the listener, not the activity, so
                    // the join point records the listener as this and target. The body receives
                    // the activity through VedioInfoActivity.this.
                    EventAspect.aspectOf().logClickEvent(new AroundClosure(new Object[]{this, v, Factory.makeJP(leftClickJoinPoint, this, this, v)}) {
                        public Object run(Object[] os) {
                            leftClickBody(VedioInfoActivity.this, (View) state[1], (JoinPoint) state[2]);
                            return null;
                        }
                    }.linkClosureAndJoinPoint(69648));
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }
        });
        this.rlBottonShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    EventAspect.aspectOf().logClickEvent(new AroundClosure(new Object[]{this, v, Factory.makeJP(shareClickJoinPoint, this, this, v)}) {
                        public Object run(Object[] os) {
                            shareClickBody(VedioInfoActivity.this, (View) state[1], (JoinPoint) state[2]);
                            return null;
                        }
                    }.linkClosureAndJoinPoint(69648));
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }
        });
    }

    /**
     * The join point is built before the try, so the finally block logs the pause even if pausing
     * the player or super.onPause throws.
     */
    protected void onPause() {
        JoinPoint makeJP = Factory.makeJP(onPauseJoinPoint, this, this);
        try {
            // Pauses whichever player is showing, full-screen or inline, before the activity
            // itself pauses.
            getCurPlay().onVideoPause();
            super.onPause();
            this.isPause = true;
        } finally {
            EventAspect.aspectOf().log(makeJP);
        }
    }

    protected void onResume() {
        JoinPoint makeJP = Factory.makeJP(onResumeJoinPoint, this, this);
        try {
            getCurPlay().onVideoResume();
            super.onResume();
            this.isPause = false;
        } finally {
            EventAspect.aspectOf().log(makeJP);
        }
    }

    /**
     * Forwards rotation to the player only while a prepared video is not paused. Otherwise, only
     * the default configuration handling runs.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.isPlay && !this.isPause) {
            this.detailPlayer.onConfigurationChanged(this, newConfig, this.orientationUtils);
        }
    }

    /**
     * Reads every extra, fills the text views and then builds the player and right button.
     * resolveNormalVideoUI creates orientationUtils, so lifecycle code that needs it must run
     * after this.
     */
    protected void initContent() {
        this.mIntent = getIntent();
        this.vedioUrl = this.mIntent.getStringExtra("URL");
        this.imageUrl = this.mIntent.getStringExtra("IMAGEURL");
        this.vedioName = this.mIntent.getStringExtra("NAME");
        // A missing UPLOADTIME defaults to 1, not 0, before it is formatted by
        // TimeUtils.getStrTime3.
        this.uploadTime = this.mIntent.getIntExtra("UPLOADTIME", 1);
        this.schoolName = this.mIntent.getStringExtra("SCHOOLNAME");
        this.teacherName = this.mIntent.getStringExtra("TEACHERNAME");
        this.collectType = this.mIntent.getIntExtra("ISCOLLECT", 0);
        this.microId = this.mIntent.getIntExtra("MICROID", 0);
        this.type = this.mIntent.getIntExtra("MTYPE", 0);
        // The subject id comes from the SubjectUtil singleton, not the Intent, and is sent only
        // with collect requests.
        this.subjectId = SubjectUtil.getInstance().getSubjectId();
        this.mPosiotion = this.mIntent.getIntExtra("POSITION", -1);
        if (this.mPosiotion != -1) {
            this.vedioEvent = new VedioEvent(this.mPosiotion);
        }
        // Edit mode hides the share bar even for users whose type is not 3.
        if (this.type == 1) {
            this.rlBottonShare.setVisibility(View.GONE);
        }
        this.tvVedioName.setText(this.vedioName);
        this.tvShoolName.setText(this.schoolName);
        this.tvTeacherName.setText(this.teacherName);
        this.tvTime.setText(TimeUtils.getStrTime3(this.uploadTime));
        initVedioInfo();
        initRightBotton();
    }

    /**
     * Publishes the final collect/delete result to subscribers before tearing down the player and
     * orientation listener.
     */
    protected void onDestroy() {
        if (this.vedioEvent != null) {
            EventBus.getDefault().post(this.vedioEvent);
        }
        // release() is called only after onPrepared has run; a video that never prepared is not
        // released here.
        if (this.isPlay) {
            getCurPlay().release();
        }
        if (this.orientationUtils != null) {
            this.orientationUtils.releaseListener();
        }
        // Closes the "删除中..." dialog that deleteItemInNet leaves open when the delete succeeds.
        disMissDialog();
        super.onDestroy();
    }

    /**
     * Posts the event, returns the orientation to portrait, and lets the player leave full screen.
     * When backFromWindowFull returns true the press is consumed and the activity stays open.
     */
    public void onBackPressed() {
        if (this.vedioEvent != null) {
            EventBus.getDefault().post(this.vedioEvent);
        }
        if (this.orientationUtils != null) {
            this.orientationUtils.backToProtVideo();
        }
        if (!StandardGSYVideoPlayer.backFromWindowFull(this)) {
            super.onBackPressed();
        }
    }

    /**
     * Sets up the right toolbar button by mode. Type 1 gets the "编辑" toggle and wires the delete
     * text. Any other type switches the title to "微课详情" and derives the initial collect state from
     * collectType.
     */
    private void initRightBotton() {
        if (this.type == 1) {
            this.toolbar.setRightText("编辑");
            this.toolbar.getRightView().setSelected(false);
            this.toolbar.setRightOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        EventAspect.aspectOf().logClickEvent(new AroundClosure(new Object[]{this, v, Factory.makeJP(editClickJoinPoint, this, this, v)}) {
                            public Object run(Object[] os) {
                                editClickBody(VedioInfoActivity.this, (View) state[1], (JoinPoint) state[2]);
                                return null;
                            }
                        }.linkClosureAndJoinPoint(69648));
                    } catch (Throwable undeclared) {
                        throw rethrow(undeclared);
                    }
                }
            });
            this.tvDelete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        EventAspect.aspectOf().logClickEvent(new AroundClosure(new Object[]{this, v, Factory.makeJP(deleteClickJoinPoint, this, this, v)}) {
                            public Object run(Object[] os) {
                                deleteClickBody(VedioInfoActivity.this, (View) state[1], (JoinPoint) state[2]);
                                return null;
                            }
                        }.linkClosureAndJoinPoint(69648));
                    } catch (Throwable undeclared) {
                        throw rethrow(undeclared);
                    }
                }
            });
            return;
        }
        this.toolbar.setTitle("微课详情");
        switch (this.collectType) {
            case 0:
                this.toolbar.getRightView().setSelected(false);
                setCollectState();
                return;
            case 1:
                this.toolbar.getRightView().setSelected(true);
                setCollectState();
                return;
            // collectType values other than 0 and 1 fall here, leaving the right button without a
            // label or listener.
            default:
                return;
        }
    }

    /**
     * The cover image loads asynchronously into a detached ImageView, which becomes the player's
     * thumbnail; R.drawable.vedio shows until the load completes.
     */
    private void initVedioInfo() {
        ImageView imageView = new ImageView(this);
        Glide.with(this.mContext).load(this.imageUrl).centerCrop().placeholder(R.drawable.vedio).into(imageView);
        resolveNormalVideoUI(imageView);
    }

    /**
     * Reads the right view's selected flag as the collected state and rebinds the right listener
     * each time. Example: selected → "取消收藏" wired to cancelCollectBody; unselected → "收藏" wired to
     * collectBody.
     */
    private void setCollectState() {
        if (this.toolbar.getRightView().isSelected()) {
            this.toolbar.setRightText("取消收藏");
            this.toolbar.setRightOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        EventAspect.aspectOf().logClickEvent(new AroundClosure(new Object[]{this, v, Factory.makeJP(cancelCollectJoinPoint, this, this, v)}) {
                            public Object run(Object[] os) {
                                cancelCollectBody(VedioInfoActivity.this, (View) state[1], (JoinPoint) state[2]);
                                return null;
                            }
                        }.linkClosureAndJoinPoint(69648));
                    } catch (Throwable undeclared) {
                        throw rethrow(undeclared);
                    }
                }
            });
            return;
        }
        this.toolbar.setRightText("收藏");
        this.toolbar.setRightOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    EventAspect.aspectOf().logClickEvent(new AroundClosure(new Object[]{this, v, Factory.makeJP(collectJoinPoint, this, this, v)}) {
                        public Object run(Object[] os) {
                            collectBody(VedioInfoActivity.this, (View) state[1], (JoinPoint) state[2]);
                            return null;
                        }
                    }.linkClosureAndJoinPoint(69648));
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }
        });
    }

    /**
     * Posts collect or uncollect for subjectId/microId. A transport failure only logs and toasts
     * the message. A response whose code is not 0 is ignored silently, leaving the button and
     * event unchanged.
     */
    final void setCollectNetInfo(final int collectNetType) {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this.mContext, MyVedioService.class).collectMicroCourse(this.subjectId, this.microId, collectNetType);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(this.mContext) {
            public void onFailure(int errorCode, String errorMessage) {
                LogUtils.e(errorMessage);
                NToast.shortToast(VedioInfoActivity.this.mContext, errorMessage);
            }

            public void onSuccess(Response<ResponseBody> response, BaseBean result) {
                if (result.getCode() != 0) {
                    return;
                }
                // Example: collectNetType 1 with code 0 → selected true, button becomes "取消收藏",
                // toast "收藏成功", event type 1 value 1. The path below handles 0 the same way, with
                // the opposite values.
                if (collectNetType == 1) {
                    VedioInfoActivity.this.toolbar.getRightView().setSelected(true);
                    VedioInfoActivity.this.setCollectState();
                    NToast.shortToast(VedioInfoActivity.this.mContext, "收藏成功");
                    VedioInfoActivity.this.setVedioEvent(1, 1);
                    return;
                }
                VedioInfoActivity.this.toolbar.getRightView().setSelected(false);
                NToast.shortToast(VedioInfoActivity.this.mContext, "取消成功");
                VedioInfoActivity.this.setCollectState();
                VedioInfoActivity.this.setVedioEvent(1, 0);
            }

        });
    }

    /**
     * Hides the player's own title and back button, since the toolbar supplies them. It creates
     * orientationUtils disabled, so the device cannot rotate into full screen before a video is
     * prepared.
     */
    private void resolveNormalVideoUI(ImageView imageView) {
        this.detailPlayer.getTitleTextView().setVisibility(View.GONE);
        this.detailPlayer.getBackButton().setVisibility(View.GONE);
        this.orientationUtils = new OrientationUtils(this, this.detailPlayer);
        this.orientationUtils.setEnable(false);
        // Configures the inline player from vedioUrl, vedioName and the thumbnail, with no caching
        // while playing. Callbacks enable rotation once prepared and return to portrait when full
        // screen is quit.
        new GSYVideoOptionBuilder().setThumbImageView(imageView).setIsTouchWiget(true).setRotateViewAuto(false).setLockLand(false).setShowFullAnimation(false).setNeedLockFull(true).setSeekRatio(1.0f).setUrl(this.vedioUrl).setCacheWithPlay(false).setVideoTitle(this.vedioName).setStandardVideoAllCallBack(new SampleListener() {
            public void onPrepared(String url, Object... objects) {
                Debuger.printfError("***** onPrepared **** " + objects[0]);
                Debuger.printfError("***** onPrepared **** " + objects[1]);
                super.onPrepared(url, objects);
                // Rotation tracking and the isPlay flag are turned on here, the first point at
                // which a video is known to be loaded.
                VedioInfoActivity.this.orientationUtils.setEnable(true);
                VedioInfoActivity.this.isPlay = true;
            }

            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);
                Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);
            }
            //自动播放完成

            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                if (VedioInfoActivity.this.orientationUtils != null) {
                    VedioInfoActivity.this.orientationUtils.backToProtVideo();
                }
            }

        }).setLockClickListener(new LockClickListener() {
            // Locking the screen disables orientation tracking, and unlocking enables it again.
            public void onClick(View view, boolean lock) {
                if (VedioInfoActivity.this.orientationUtils != null) {
                    VedioInfoActivity.this.orientationUtils.setEnable(!lock);
                }
            }
        }).build(this.detailPlayer);
        // The player's default full-screen button behaviour is replaced so the click is logged and
        // orientationUtils is notified first.
        this.detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    EventAspect.aspectOf().logClickEvent(new AroundClosure(new Object[]{this, v, Factory.makeJP(fullscreenClickJoinPoint, this, this, v)}) {
                        public Object run(Object[] os) {
                            fullscreenClickBody(VedioInfoActivity.this, (View) state[1], (JoinPoint) state[2]);
                            return null;
                        }
                    }.linkClosureAndJoinPoint(69648));
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }
        });
    }

    /**
     * Shows "删除中..." and sends editMicroCourse for the id. Failure dismisses that dialog and
     * toasts the error. Success records event type 2, shows "删除成功" and finishes, without checking
     * result.getCode().
     */
    final void deleteItemInNet(int microId) {
        showDialog("删除中...");
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this.mContext, MyVedioService.class).editMicroCourse(microId, 0);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<VedioInfoBean>>(this.mContext) {
            public void onFailure(int errorCode, String errorMessage) {
                VedioInfoActivity.this.disMissDialog();
                NToast.shortToast(VedioInfoActivity.this.mContext, errorMessage);
                LogUtils.e("失败" + errorMessage);
            }

            public void onSuccess(Response<ResponseBody> response, BaseBean<VedioInfoBean> result) {
                LogUtils.e("成功" + result.getMessage());
                VedioInfoActivity.this.showDialog("删除成功");
                VedioInfoActivity.this.setVedioEvent(2, 0);
                VedioInfoActivity.this.finish();
            }
        });
    }

    /**
     * When full screen is active, lifecycle calls go to the full-window player; otherwise they go
     * to the inline detailPlayer.
     */
    private GSYVideoPlayer getCurPlay() {
        return this.detailPlayer.getFullWindowPlayer() != null ? this.detailPlayer.getFullWindowPlayer() : this.detailPlayer;
    }

    /**
     * Updates the pending event only when a list position was supplied. The event is posted later
     * from onBackPressed or onDestroy, not here.
     */
    private void setVedioEvent(int type, int value) {
        if (this.vedioEvent != null) {
            this.vedioEvent.setType(type);
            this.vedioEvent.setValue(value);
        }
    }
}
