/*
 * Lets a teacher step through a list of students' answer sheets for one subjective question, view
 * each sheet with download progress, draw marks on it and submit a grade. The intent's JSON
 * becomes mData, and position selects the current record, whose answer URL is held in url and
 * loaded into photoView. Edit mode overlays a GraffitiView built from the shown image; saving it
 * keeps the marked bitmap in bitmapTemp and its file in pathTemp. Grading uploads pathTemp (or a
 * fresh render of photoView) to OSS, reports the resulting URL and status to the server, then
 * moves to the next record and clears bitmapTemp and pathTemp, or shows a completion dialog after
 * the last one.
 */
package com.lorvitix.yifenceng.teacher.markhomework.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.forward.androids.utils.ImageUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.chat.pictureedit.GraffitiView;
import com.lorvitix.yifenceng.common.AppNetConfig;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.eventbusbean.MarkHomeworkEvent;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.QuestionService;
import com.lorvitix.yifenceng.teacher.analyse.module.ExerciseAnalysisBean;
import com.lorvitix.yifenceng.teacher.markhomework.progress.ImageUrlLoader;
import com.lorvitix.yifenceng.teacher.markhomework.progress.InputStreamReadCallback;
import com.lorvitix.yifenceng.teacher.markhomework.progress.LoadingCircleView;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NDialog;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.oss.ImageMaster;
import com.lorvitix.yifenceng.utils.photoscaleutil.PhotoView;
import com.lorvitix.yifenceng.utils.statusbar.StatusBarCompat;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the click listener for the edit and grading controls registered in initListener.
 */
public class MarkHomeworkActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar) YiMathToolBar toolbar;
    @BindView(R.id.rl_catalog) RelativeLayout rlCatalog;
    @BindView(R.id.tv_index) TextView tvIndex;
    @BindView(R.id.tv_total) TextView tvTotal;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.iv_rightarrow) ImageView ivRightarrow;
    @BindView(R.id.photo_view) PhotoView photoView;
    @BindView(R.id.rl_root) RelativeLayout rlRoot;
    @BindView(R.id.load_view) LoadingCircleView load_view;
    @BindView(R.id.graffiti_txt_title) TextView graffitiTxtTitle;
    @BindView(R.id.graffiti_btn_back) TextView graffitiBtnBack;
    @BindView(R.id.btn_save) Button btnSave;
    @BindView(R.id.ll_bottom) LinearLayout llBottom;
    @BindView(R.id.ll_undo) LinearLayout llUndo;
    @BindView(R.id.ll_reverse_undo) LinearLayout llReverseUndo;
    @BindView(R.id.iv_edit) ImageView ivEdit;
    @BindView(R.id.iv_error) ImageView iv_error;

    @BindView(R.id.ll_error) LinearLayout llError;
    @BindView(R.id.ll_half_erro) LinearLayout llHalfErro;
    @BindView(R.id.ll_right) LinearLayout llRight;
    /**
     * Status codes passed unchanged to the server in uploadImageToZkhz.
     */
    private static final int ERROR = 0;
    private static final int RIGHT = 1;
    private static final int HALF = 2;

    private String titleName;
    private GraffitiView mGraffitiView;
    /**
     * True while the drawing overlay is active; it blocks opening edit mode twice and makes Back
     * leave edit mode instead of the screen.
     */
    private boolean isEdit;
    private String myClassId;
    /**
     * Answer image URL of the current record; its ending also picks the extension of files written
     * locally.
     */
    private String url;

    @BindView(R.id.rl_edit_bottom) RelativeLayout rlEditBottom;
    /**
     * Marked bitmap from the last GraffitiView save, reused when edit mode is opened again so
     * earlier marks stay; cleared and recycled when moving to the next record and recycled in
     * onDestroy.
     */
    private Bitmap bitmapTemp;

    private long totalTemp;
    private long sofarTemp;
    /**
     * Created while the activity is constructed, so it is bound to the main looper and posted
     * progress updates run on the UI thread.
     */
    Handler handler = new Handler();
    private Runnable runnable;
    /**
     * Local file to upload for the current record; null means submission renders photoView to a
     * new file first.
     */
    private String pathTemp;
    /**
     * Index into mData of the sheet being marked; advanced only after a successful submission.
     */
    private int position;
    private List<ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord> mData;
    int questionId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mark_homework;
    }

    @Override
    public void initView() {

        String json = getIntent().getStringExtra("json");
        mData = JSONUtil.fromJson(json, new TypeToken<List<ExerciseAnalysisBean.SubjectiveDetailBean
                .SubjectiveRecord>>() {
        }.getType());
        questionId = mData.get(position).getQuestionId();

        // The question number, defaulting to 1, shown in titles and forwarded to the detail
        // screen.
        order = getIntent().getIntExtra("order", 1);
        position = getIntent().getIntExtra("position", 0);
        toolbar.setTitle("第" + order + "题");
        url = mData.get(position).getAnswerUrl();
        //获取url 开始加载图片
        loadImage();
        updateName();
        iv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImage();
            }
        });
        // Returning true consumes every touch on the edit bottom bar so it does not reach views
        // behind it.
        rlEditBottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * Shows a one-based counter, e.g. position 2 in a list of 5 gives "3" and "/5".
     */
    private void updateName() {
        tvTotal.setText("/" + mData.size());
        tvIndex.setText(String.valueOf(position + 1));
        tvName.setText(mData.get(position).getRealname() + " 答题纸");
    }

    @Override
    public void initTitle() {
        toolbar.setLeftBackText("退出批改");
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setRightText("题目解析");
        toolbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MarkHomeworkActivity.this, SubjectiveDetailActivity.class);
                intent.putExtra("questionId", questionId);
                intent.putExtra("order", order);

                startActivity(intent);

            }
        });
    }

    @Override
    public void initListener() {
        graffitiBtnBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        llUndo.setOnClickListener(this);
        llReverseUndo.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        llError.setOnClickListener(this);
        llHalfErro.setOnClickListener(this);
        llRight.setOnClickListener(this);
    }

    /**
     * These helpers only touch visibility when it would change; hiding uses GONE so the view takes
     * no layout space.
     */
    private void showView(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void hideView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        dismissFloatBall();
        deleteFloatBall();
    }

    /**
     * Undo, redo and save act on mGraffitiView, which exists only after setEdit has run once.
     */
    @Override public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.graffiti_btn_back:
                setNormal();
                break;
            case R.id.btn_save:
                mGraffitiView.save();
                break;
            case R.id.ll_undo:
                mGraffitiView.undo();
                break;
            case R.id.ll_reverse_undo:
                mGraffitiView.reverseUndo();
                break;
            case R.id.iv_edit:
                // Re-entering edit mode starts from bitmapTemp when present so earlier marks are
                // kept; otherwise the currently shown drawable is rendered to a bitmap.
                if (!isEdit) {
                    if (bitmapTemp == null) {
                        setEdit(getBitmap(photoView));
                    } else {
                        setEdit(bitmapTemp);
                    }
                }
                break;
            case R.id.ll_error:
                updateImage(ERROR);
                break;
            case R.id.ll_half_erro:
                updateImage(HALF);
                break;
            case R.id.ll_right:
                updateImage(RIGHT);
                break;

        }
    }

    /**
     * Shows a blocking progress dialog; every path below ends with either an upload or a dismissed
     * dialog plus a failure toast.
     */
    private void updateImage(final int status) {
        showDialog("提交中...", false);
        // All cases fall through to default, so every status takes the same path and differs only
        // in the value sent to the server.
        switch (status) {
            case 0:

            case 1:
            case 2:
            default:
                // With no saved drawing, the displayed image is rendered and written to a file; a
                // null bitmap means the image never finished loading.
                if (pathTemp == null) {
                    Bitmap bitmap = getBitmap(photoView);
                    if (bitmap != null) {
                        pathTemp = saveBitmapGetPath(bitmap);
                        LogUtils.e("HttpHelper" + "---------------------aaaa");
                        if (pathTemp != null) {
                            uploadImage(status);
                        } else {
                            ToastUtil.show(YiMathApplication.getContext(), "提交失败");
                            disMissDialog();
                        }
                    } else {
                        ToastUtil.show(YiMathApplication.getContext(), "网络异常，提交失败");
                        disMissDialog();
                    }
                } else {
                    uploadImage(status);
                }

                break;
        }
    }

    /**
     * Uploads pathTemp to OSS; on success the server is told about the file, on failure the dialog
     * is closed so the teacher can retry.
     */
    private void uploadImage(final int status) {
        ImageMaster.uploadTeacherImage(pathTemp, new OSSCompletedCallback<PutObjectRequest,
                PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult
                    putObjectResult) {
                LogUtils.e("HttpHelper" + "-----------上传结果-------" + putObjectResult
                        .getRequestId());
                LogUtils.e("HttpHelper" + "-----------上传结果-------" + putObjectResult
                        .getETag());
                LogUtils.e("HttpHelper" + "-----------上传结果-------" + putObjectResult
                        .getServerCallbackReturnBody());
                LogUtils.e("HttpHelper" + "-----------上传结果-------" + putObjectResult
                        .getResponseHeader());
                // The object name is the text after the last slash, e.g. ".../YiMath/abc.png"
                // gives "abc.png", appended to the configured teacher image base URL.
                String[] names = pathTemp.split("/");
                String name = names[names.length - 1];
                String markUrl = AppNetConfig.teacherCommitImg
                        + name;

                uploadImageToZkhz(markUrl, status);
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e,
                                  ServiceException e1) {
                ToastUtil.show(YiMathApplication.getContext(), "提交失败");
                disMissDialog();
            }
        });
    }

    /**
     * Reports the record id, the grade status and the marked image URL; success notifies listeners
     * through EventBus with MarkHomeworkEvent before moving on.
     */
    private void uploadImageToZkhz(String markUrl, final int status) {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this,
                QuestionService.class).teacherReadSubjectiveQuestion(mData.get(position)
                .getId(), status, markUrl);

        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(this) {
            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(YiMathApplication.getContext(), "提交失败");
                disMissDialog();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean
                    data) {
                EventBus.getDefault().post(new MarkHomeworkEvent());
                disMissDialog();
                ToastUtil.show(YiMathApplication.getContext(), "提交成功");
                // Advances while a later record exists, e.g. with 5 records position 3 becomes 4,
                // while position 4 ends with the completion dialog.
                if (position < mData.size() - 1) {
                    position++;
                    url = mData.get(position).getAnswerUrl();
                    updateName();
                    loadImage();

                    // The fields are cleared before recycling so the next sheet starts with no
                    // drawing and no file, and a later submit renders the new image.
                    Bitmap bitmap = bitmapTemp;
                    bitmapTemp = null;
                    pathTemp = null;
                    if (bitmap != null) {
                        bitmap.recycle();
                    }

                } else {
                    tip();
                }

            }
        });
    }

    int order;

    /**
     * Resets progress and the error icon, then streams url through Glide with a loader that
     * reports bytes read.
     */
    final void loadImage() {
        //隐瞒之前的
        iv_error.setVisibility(View.GONE);
        totalTemp = 0;
        sofarTemp = 0;
        LogUtils.e("HttpHelper--------------url--------------" + url);
        // With no URL the load stops after a toast and the retry icon stays hidden.
        if (url == null || url.isEmpty() || url.equals("")) {
            NToast.shortToast(this, "图片加载失败！");
            return;
        }
        // Each read with a known total posts a progress fraction to the UI thread, e.g. 256000 of
        // 1024000 bytes gives 0.25; disk caching is off so each load fetches the image again, and
        // the result cross-fades over 500 ms into photoView.
        Glide.with(this).using(new ImageUrlLoader(new InputStreamReadCallback() {
            @Override public void onRead(final long sofar, final long total) {
                if (total != 0) {
                    totalTemp = total;
                    sofarTemp = sofar;
                    runnable = new Runnable() {
                        @Override public void run() {
                            LogUtils.e("HttpHelper--------------sofar--------------" + sofar / (float) total);
                            if (load_view != null) {
                                load_view.setVisibility(View.VISIBLE);
                                load_view.setProgerss(sofar / (float) total, true);
                            }
                        }
                    };
                    // The handler is read into a local because onDestroy sets the field to null,
                    // after which late read callbacks post nothing.
                    Handler h = handler;
                    if (h != null) {
                        h.post(runnable);
                    }
                }
            }
        })).load(new GlideUrl(url)).listener(new RequestListener<GlideUrl, GlideDrawable>() {
            // A failed load shows the error icon, whose click runs loadImage again; returning
            // false leaves Glide's default failure handling in place.
            @Override public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable>
                    target, boolean isFirstResource) {
                iv_error.setVisibility(View.VISIBLE);
                load_view.setVisibility(View.GONE);
                return false;
            }

            @Override public boolean onResourceReady(GlideDrawable resource, GlideUrl model,
                                                     Target<GlideDrawable> target, boolean
                                                             isFromMemoryCache, boolean
                                                             isFirstResource) {
                load_view.setVisibility(View.GONE);
                return false;
            }

        }).diskCacheStrategy(DiskCacheStrategy.NONE).crossFade(500).into(photoView);

    }


    /**
     * 保存批改图到本地
     */
    private void savaFileToSD(String url, byte[] bytes) {
        // The extension comes from the URL: an ending of "jpg" gives .jpg, anything else .png.
        String ext;
        if (url.endsWith("jpg")) {
            ext = ".jpg";
        } else {
            ext = ".png";
        }
        LogUtils.e("HttpHelper" + "-----------路径--------url----------" + url);
        File file = null;
        file = new File(Environment.getExternalStorageDirectory(), "DCIM");
        file = new File(file, "YiMath");
        // Files go to DCIM/YiMath on external storage, named from the current millisecond time and
        // the user's id; parent folders are created first.
        file = new File(file, System.currentTimeMillis() + getUserBean().getId() + ext);
        file.getParentFile().mkdirs();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(bytes);
            pathTemp = file.getAbsolutePath();
            LogUtils.e("HttpHelper" + "-----------路径--------" + pathTemp);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(YiMathApplication.getContext(), "提交失败");
            disMissDialog();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {

            }
        }
    }


    /**
     * Closing the dialog also finishes the activity, ending the marking session for this question.
     */
    private void tip() {
        NDialog.showSingleButton("第" + order + "题已经批改完毕", "确定", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }, false);
    }

    /**
     * Leaves edit mode: the overlay is hidden but kept in the layout until the next setEdit
     * replaces it, and the status bar returns to the title color.
     */
    private void setNormal() {
        isEdit = false;
        LogUtils.e("mGraffitiView------------------------------1");

        if (mGraffitiView != null) {
            hideView(findViewById(R.id.rl_edit_top));
            hideView(findViewById(R.id.rl_edit_bottom));
            mGraffitiView.setVisibility(View.GONE);
            StatusBarCompat.setStatusBarColor(this, getResources()
                    .getColor(R.color.colorTitleBg));
            LogUtils.e("mGraffitiView" + mGraffitiView);
            LogUtils.e("mGraffitiView" + mGraffitiView.getVisibility());
            LogUtils.e("mGraffitiView------------------------------2");
        }
    }

    /**
     * Back first closes edit mode; only a second press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (isEdit) {
            setNormal();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A null bitmap, e.g. when the image has not loaded, leaves edit mode closed.
     */
    private void setEdit(Bitmap resource) {

        if (resource != null) {
            isEdit = true;
            //设置为黑色
            StatusBarCompat.setStatusBarColor(this, getResources()
                    .getColor(R.color.color_black));

            // The previous overlay is removed so only one GraffitiView is ever attached to rlRoot.
            if (mGraffitiView != null) {
                rlRoot.removeView(mGraffitiView);
            }
            mGraffitiView = new GraffitiView(MarkHomeworkActivity.this, resource, new
                    GraffitiView.GraffitiListener() {
                // The eraser layer is recycled since only the combined bitmap is kept; the marked
                // bitmap replaces the shown image and is written to a file for the next
                // submission.
                @Override public void onSaved(Bitmap bitmap, Bitmap bitmapEraser) {
                    if (bitmapEraser!=null){
                        bitmapEraser.recycle();
                    }
                    bitmapTemp = bitmap;
                    photoView.setImageBitmap(bitmap);
                    setNormal();
                    String ext;
                    if (url.endsWith("jpg")) {
                        ext = ".jpg";
                    } else {
                        ext = ".png";
                    }
                    LogUtils.e("HttpHelper" + "-----------路径--------url----------" + url);
                    File file = null;
                    file = new File(Environment.getExternalStorageDirectory(), "DCIM");
                    file = new File(file, "YiMath");
                    file = new File(file, System.currentTimeMillis() + getUserBean().getId() + ext);
                    file.getParentFile().mkdirs();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);
                        // Encoding follows the chosen extension at quality 95; PNG ignores the
                        // quality value.
                        if (ext.endsWith("png")) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 95, fos);
                        } else if (ext.endsWith("jpg")) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
                        }
                        // Setting pathTemp makes updateImage upload this marked file instead of
                        // rendering photoView again.
                        pathTemp = file.getAbsolutePath();
                        LogUtils.e("HttpHelper" + "-----------路径--------" + pathTemp);
                        // Registers the file with the device media store so it appears in the
                        // gallery.
                        ImageUtils.addImage(getContentResolver(), file.getAbsolutePath());
                        ToastUtil.show(MarkHomeworkActivity.this, "保存成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                        onError(-2, e.getMessage());
                    } finally {
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {

                        }

                    }

                }

                @Override public void onError(int i, String msg) {
                    ToastUtil.show(MarkHomeworkActivity.this, "保存失败");
                }

                @Override public void onReady() {

                }

            });

            // The overlay fills rlRoot apart from the top and bottom margins below.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mGraffitiView.setBackgroundResource(R.color.color_black);
            //上下各空出一个toolbar的距离
            layoutParams.topMargin = (int) getResources().getDimensionPixelSize(R.dimen
                    .title_bar_height);
            layoutParams.bottomMargin = (int) getResources().getDimensionPixelSize(R.dimen
                    .title_bar_height);
            rlRoot.addView(mGraffitiView, layoutParams);
            showView(findViewById(R.id.rl_edit_top));
            showView(findViewById(R.id.rl_edit_bottom));

        }
    }

    /**
     * Removes the last posted progress update and drops the handler so later read callbacks cannot
     * post; the marked bitmap is recycled.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        if (bitmapTemp != null) {
            bitmapTemp.recycle();
        }

    }

    /**
     * Renders a drawable at its intrinsic size, e.g. a 1080x1920 drawable gives a 1080x1920 bitmap
     * regardless of the view size.
     */
    private Bitmap getBitmap(Drawable drawable) {

        Bitmap bitmap = null;
        if (drawable != null) {
            // A drawable without a positive intrinsic size cannot be sized, so null is returned.
            if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                return bitmap;
            }

            // Non-opaque drawables get ARGB_8888 to keep transparency; opaque ones use the smaller
            // RGB_565.
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }

        return bitmap;
    }

    /**
     * Uses whatever drawable the view currently holds; null means nothing is shown yet.
     */
    private Bitmap getBitmap(ImageView view) {
        Drawable drawable = view.getDrawable();
        return getBitmap(drawable);
    }


    /**
     * Writes the bitmap with the same naming and encoding as onSaved, but returns the path instead
     * of storing it, or null when writing fails.
     */
    private String saveBitmapGetPath(Bitmap bitmap) {
        String ext;
        if (url.endsWith("jpg")) {
            ext = ".jpg";
        } else {
            ext = ".png";
        }
        File file = null;
        file = new File(Environment.getExternalStorageDirectory(), "DCIM");
        file = new File(file, "YiMath");
        file = new File(file, System.currentTimeMillis() + getUserBean().getId() + ext);
        file.getParentFile().mkdirs();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            if (ext.endsWith("png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 95, fos);
            } else if (ext.endsWith("jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
            }
            // This local shadows the field; the caller assigns the returned path to the field.
            String pathTemp = file.getAbsolutePath();
            LogUtils.e("HttpHelper" + "-----------路径--------" + pathTemp);
            ImageUtils.addImage(getContentResolver(), file.getAbsolutePath());
            return pathTemp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {

            }

        }
    }
}
