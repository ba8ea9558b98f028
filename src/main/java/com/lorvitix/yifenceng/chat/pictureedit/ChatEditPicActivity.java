/*
 * Shows a chat conversation's images in a horizontally paged, snapping list, and lets the user
 * save an image, draw on it, or send the drawing back into the conversation. onCreate reads the
 * image list, start page and originating message from the Intent, then handles the adapter's item
 * clicks: download saves the remote address through HttpHelper, and edit loads the image with
 * Glide into a GraffitiView laid over rlRoot. Toolbar clicks go from onClick into the
 * event-collecting aspect, which reaches handleClick through ChatEditPicActivityClickClosure. The
 * undo, reverse-undo, back, finish and online-send branches all call mGraffitiView, so an edit
 * image must have loaded first. Sending is gated by inOnline, which reads a stored status string;
 * when it fails, a dialog chosen by user type is shown instead.
 */
package com.lorvitix.yifenceng.chat.pictureedit;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.forward.androids.utils.ImageUtils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.chat.conversation.bean.StatusEvent;
import com.lorvitix.yifenceng.chat.pictureedit.adapter.ZoomPageTransformerAdapter;
import com.lorvitix.yifenceng.chat.rongmessage.bean.ChangeStatus;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ProgressCallback;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.IMService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.utils.statusbar.StatusBarCompat;
import com.lorvitix.yifenceng.view.CustomDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 聊天图片编辑模块
 */
public class ChatEditPicActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Join-point descriptors are built once in the static block below. onClick and onResume pass
     * them to Factory.makeJP, so the aspect sees each call as an execution of that method.
     */
    private static final JoinPoint.StaticPart CLICK_JOIN_POINT;
    private static final JoinPoint.StaticPart RESUME_JOIN_POINT;

    static {
        // The Factory records the source file name and class. The two signatures describe
        // onClick(View v) and onResume(), both returning void, with the standard modifier flags 1
        // (public) and 4 (protected).
        Factory factory = new Factory("ChatEditPicActivity.java", ChatEditPicActivity.class);
        CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.pictureedit.ChatEditPicActivity",
                        "android.view.View", "v", "", "void"), 278);
        RESUME_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.lorvitix.yifenceng.chat.pictureedit.ChatEditPicActivity", "",
                        "", "", "void"), 475);
    }

    /**
     * The drawing overlay is created only after an edit item's bitmap has loaded, so it is null
     * until then. After back detaches it from rlRoot, this field still holds it.
     */
    private GraffitiView mGraffitiView;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.rl_download)
    RelativeLayout rlDownload;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * A horizontal pager of images; the PagerSnapHelper makes each fling settle on exactly one
     * page.
     */
    @BindView(R.id.recyclerview)
    MyRecyclerView recyclerview;

    private ZoomPageTransformerAdapter mAdapter;

    /**
     * Remote image addresses, indexed by page position, that back both the adapter and the
     * download branch. onCreate closes the screen when this list is missing or empty.
     */
    private List<Uri> urls;
    private List<Uri> uris;

    private int position;

    /**
     * The message that opened this screen. send uses its conversation type and target id, and the
     * target id also forms the student's online-status key.
     */
    private Message message;
    /**
     * The type from the stored user bean: 2 selects the teacher branch in inOnline and showDialog,
     * and any other value selects the student branch.
     */
    private int type;
    private String teacher_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_black));
        // Missing extras fall back to page 0 and to null lists; only urls is checked before use.
        position = getIntent().getIntExtra("position", 0);
        uris = getIntent().getParcelableArrayListExtra("uris");
        urls = getIntent().getParcelableArrayListExtra("urls");
        message = getIntent().getParcelableExtra("message");

        // With no addresses there is nothing to page through. The return stops the rest of
        // onCreate from running on a finishing activity.
        if (urls == null || urls.size() == 0) {
            finish();
            return;
        }

        UmengEventHelper.onClickEvent(this, "im_pic_edit");

        UserInfoUtil userInfoUtil = new UserInfoUtil();
        type = userInfoUtil.getUserBean(this).getType();
        /** 老师ID*/
        teacher_id = message.getTargetId();


        // The adapter and horizontal layout manager are set before the snap helper attaches.
        // scrollToPosition then jumps straight to the requested page, with no scroll animation.
        mAdapter = new ZoomPageTransformerAdapter(this, urls);
        recyclerview.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        SnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerview);
        recyclerview.scrollToPosition(position);

        // All five toolbar buttons share onClick, which dispatches by view id inside handleClick.
        findViewById(R.id.graffiti_btn_back).setOnClickListener(this);
        findViewById(R.id.graffiti_btn_finish).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        findViewById(R.id.ll_undo).setOnClickListener(this);
        findViewById(R.id.ll_reverse_undo).setOnClickListener(this);

        // Each item click carries the tapped child view and its page. The position parameter
        // shadows the field, so each branch acts on the tapped page rather than the start page.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.rl_download:
                        // A null entry cannot be downloaded, so the failure toast appears without
                        // the progress dialog ever opening.
                        if (urls.get(position) == null) {
                            ToastUtil.show(ChatEditPicActivity.this, "保存失败");
                            break;
                        }
                        showDialog("保存中...");
                        // Downloads the remote URL of the current page; the dialog is dismissed
                        // on failure, success or onExist.
                        HttpHelper.getInstance().downloadPic(ChatEditPicActivity.this, urls.get(position).toString(), new ProgressCallback<File>(ChatEditPicActivity.this) {
                            @Override
                            public void onProgress(long total, long current) {
                            }

                            // Called when the target file already exists; it is reported as a
                            // successful save.
                            @Override
                            public void onExist(File file) {
                                LogUtils.e("path---exist---" + file.getAbsolutePath());
                                disMissDialog();
                                ToastUtil.show(ChatEditPicActivity.this, "保存成功");
                            }

                            @Override
                            public void onFailure(int resultCode, String msg) {
                                ToastUtil.show(ChatEditPicActivity.this, "保存失败");
                                disMissDialog();
                            }

                            @Override
                            public void onSuccess(Response response, File data) {
                                disMissDialog();
                                LogUtils.e("path------" + data.getAbsolutePath());
                                ToastUtil.show(ChatEditPicActivity.this, "保存成功");
                            }
                        });
                        break;
                    // The page's adapter item is loaded as a full Bitmap. The overlay and the edit
                    // toolbars appear only in onResourceReady, after loading has finished.
                    case R.id.rl_edit:
                        /** 获得Uri后加载大图*/
                        Glide.with(ChatEditPicActivity.this)
                                .load(mAdapter.getItem(position))
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        mGraffitiView = new GraffitiView(ChatEditPicActivity.this, resource, new GraffitiView.GraffitiListener() {
                                            @Override
                                            public void onSaved(Bitmap bitmap, Bitmap bitmapEraser) {
                                                // The eraser bitmap plays no part in the written
                                                // file, so it is recycled straight away.
                                                if (bitmapEraser != null) {
                                                    bitmapEraser.recycle();
                                                }
                                                // Write image to SD card
                                                File m_MainRoot = new File(Environment.getExternalStorageDirectory(), "DCIM");
                                                File m_Root = new File(m_MainRoot, "YiMath");

                                                // The file is named by the current time in
                                                // milliseconds plus .jpg, under DCIM/YiMath. mkdirs
                                                // creates the folder before the stream opens and
                                                // leaves an existing folder untouched.
                                                File m_ImageFile = new File(m_Root, System.currentTimeMillis() + ".jpg");
                                                m_Root.mkdirs();
                                                FileOutputStream m_FileOutStream = null;
                                                try {
                                                    m_FileOutStream = new FileOutputStream(m_ImageFile);
                                                    // The image is written as a JPEG at quality 95 of
                                                    // 100, and the path is then passed to
                                                    // ImageUtils.addImage along with the content
                                                    // resolver. The success toast and finish run only
                                                    // when every step before them succeeded.
                                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, m_FileOutStream);

                                                    ImageUtils.addImage(getContentResolver(), m_ImageFile.getAbsolutePath());
                                                    ToastUtil.show(ChatEditPicActivity.this, "保存成功");
                                                    finish();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    onError(-2, e.getMessage());
                                                } finally {
                                                    try {
                                                        if (m_FileOutStream != null) {
                                                            m_FileOutStream.close();
                                                        }
                                                    } catch (IOException e) {
                                                    }
                                                }

                                            }

                                            @Override
                                            public void onReady() {

                                            }

                                            @Override
                                            public void onError(int i, String s) {
                                                ToastUtil.show(ChatEditPicActivity.this, "保存失败");
                                            }
                                        });
                                        /** 设置LayoutParams*/
                                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                        mGraffitiView.setBackgroundResource(R.color.color_black);
                                        params.topMargin = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
                                        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
                                        rlRoot.addView(mGraffitiView, params);

                                        // Fades in the edit toolbars; showView leaves alone any
                                        // view that is already visible.
                                        showView(findViewById(R.id.rl_edit_top));
                                        showView(findViewById(R.id.rl_edit_bottom));
                                    }
                                });


                        break;
                    // A click on any other view in the item closes the screen.
                    default:
                        finish();
                        break;

                }
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_edit_pic;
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

    /**
     * Runs the click once ChatEditPicActivityClickClosure.run is called; the point argument is not
     * read here. A click with an id not listed below does nothing.
     */
    static final void handleClick(ChatEditPicActivity activity, View v, JoinPoint point) {

        switch (v.getId()) {
            case R.id.ll_undo:
                activity.mGraffitiView.undo();
                break;
            case R.id.ll_reverse_undo:
                activity.mGraffitiView.reverseUndo();
                break;

            // Back hides the edit toolbars and removes the overlay from rlRoot, which uncovers the
            // pager again.
            case R.id.graffiti_btn_back:
                activity.hideView(activity.findViewById(R.id.rl_edit_top));
                activity.hideView(activity.findViewById(R.id.rl_edit_bottom));
                activity.mGraffitiView.setVisibility(View.GONE);
                activity.rlRoot.removeView(activity.mGraffitiView);
                break;
            case R.id.graffiti_btn_finish:
                activity.mGraffitiView.save();
                break;
            // Sending requires online status. When online, the drawing is saved to a file, and
            // that file's Uri is passed as both Uri arguments of ImageMessage.obtain.
            case R.id.tv_send:
                if (activity.inOnline()) {
                    String path = activity.mGraffitiView.saveAndGetUrl(activity);
                    Uri uri = Uri.fromFile(new File(path));
                    ImageMessage imageMessage = ImageMessage.obtain(uri, uri);
                    activity.send(imageMessage);
                } else {
                    activity.showDialog();
                }
                break;
        }
    }

    /**
     * Builds a join point for this click and hands the aspect a closure that holds the activity,
     * the view and the join point, in that order, so the aspect can run handleClick through it.
     */
    @Override
    public void onClick(View v) {
        // The click is handled through the event-collecting aspect
        try {
            JoinPoint point = Factory.makeJP(CLICK_JOIN_POINT, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.logClickEvent(new ChatEditPicActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable from the aspect propagate unchanged, without
            // wrapping it or declaring it.
            throw rethrow(throwable);
        }
    }

    /**
     * 发送图片消息
     */
    private void send(ImageMessage imageMessage) {
        // The image is sent to the same conversation type and target as the originating message.
        // Only success closes the screen; an error shows a toast and leaves the editor open.
        RongIM.getInstance().sendImageMessage(message.getConversationType(), message.getTargetId(), imageMessage, null, null, new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ToastUtil.show(ChatEditPicActivity.this, "发送失败");
            }

            @Override
            public void onSuccess(Message message) {
                ToastUtil.show(ChatEditPicActivity.this, "发送成功");
                finish();
            }

            @Override
            public void onProgress(Message message, int i) {

            }
        });
    }

    /**
     * Fades a view in over 500 ms. clearAnimation stops any fade still running before the new one
     * starts, and an already visible view is skipped so its fade is not restarted.
     */
    private void showView(View view) {

        if (view.getVisibility() != View.VISIBLE) {
            AlphaAnimation mViewShowAnimation = new AlphaAnimation(0, 1);
            mViewShowAnimation.setDuration(500);

            view.clearAnimation();
            view.startAnimation(mViewShowAnimation);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors showView: it fades out over 500 ms and sets GONE, acting only on views that are
     * currently visible.
     */
    private void hideView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            AlphaAnimation mViewHideAnimation = new AlphaAnimation(1, 0);
            mViewHideAnimation.setDuration(500);

            view.clearAnimation();
            view.startAnimation(mViewHideAnimation);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the status string from preferences. A teacher (type 2) uses the key status; anyone
     * else uses the teacher id followed by status, so id 42 gives 42status. Only the exact value 1
     * returns true; an empty value, 0 or anything else returns false.
     */
    public boolean inOnline() {

        String json_status = "";

        if (type == 2) {
            json_status = PreferencesUtils.getString(this, "status");
        } else {
            json_status = PreferencesUtils.getString(this, teacher_id + "status");
        }

        LogUtils.e("json_status---" + json_status + "---" + teacher_id);


        if (!TextUtils.isEmpty(json_status) && !json_status.equals("0") && json_status.equals("1")) {
            return true;

        }
        return false;
    }

    /**
     * Shown when a send is attempted while offline: a teacher is offered the chance to go online,
     * and a student is only told the teacher is not tutoring online.
     */
    @Override
    public void showDialog() {
        if (type == 2) {//老师 情况下
            showTeacherDialog();
        } else {//学生情况下
            showStudentDialog();
        }

    }

    public void showTeacherDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("给学生发消息需要开启在线辅导现在开启吗？");
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {


                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("立即开启",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores status 1 and broadcasts it before the server call, so inOnline
                        // passes at once. online() reverts both to 0 if the request fails.
                        PreferencesUtils.putString(ChatEditPicActivity.this, "status", "1");
                        EventBus.getDefault().post(new StatusEvent("1"));
                        online();

                        dialog.dismiss();

                    }
                });
        builder.create().show();
    }


    public void showStudentDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("老师暂时没有在线辅导您还不可以发送消息");
        // The left button is removed, leaving a single acknowledge button that only dismisses the
        // dialog.
        builder.dismissLeftButton();

        builder.setPositiveButton("我知道了",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        dialog.dismiss();

                    }
                });
        builder.create().show();
    }

    /**
     * Sends the literal 2 and the stored status, which defaults to 1 when none is stored, to
     * IMService. On failure the status is written back as 0 and broadcast, so inOnline reports
     * offline again.
     */
    private void online() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, IMService.class).setOnlineStatus("2", PreferencesUtils.getString(this, "status", "1"));
        HttpHelper.getInstance().post(call, new HttpCallback<ChangeStatus>(this) {
            @Override
            public void onFailure(int resultCode, String msg) {
                PreferencesUtils.putString(ChatEditPicActivity.this, "status", "0");
                EventBus.getDefault().post(new StatusEvent("0"));
            }

            @Override
            public void onSuccess(Response response, ChangeStatus data) {
                if (response.isSuccessful()) {
                    if (data.getCode() == 0) {
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        // The join point is created before the super call. The finally block logs it to the aspect
        // even when super.onResume or the float-ball calls throw.
        JoinPoint point = Factory.makeJP(RESUME_JOIN_POINT, this, this);
        try {
            super.onResume();
            dismissFloatBall();
            deleteFloatBall();
        } finally {
            EventAspect.aspectOf().log(point);
        }
    }

    /**
     * The cast to the type variable T is unchecked, so the original Throwable is thrown as is. The
     * caller can still write throw rethrow(...) without declaring a checked exception.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
