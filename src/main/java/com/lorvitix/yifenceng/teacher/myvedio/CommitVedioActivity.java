/*
 * Lets a teacher pick a video, name it, choose who may see it, and upload it as a micro course.
 * When a video is picked, onActivityResult rejects files over 45 minutes, shows a thumbnail and
 * duration, and getRealFilePath resolves the file path and builds the upload object name.
 * VedioMaster.beginupload runs checkData, puts the file into the OSS bucket behind a progress
 * dialog, and on success commitVedio calls createMicroCourse, posts "refresh" on EventBus and
 * finishes. The fields path, objectname, videoLength and vedioName are filled along that path, and
 * the static visibility fields are reset by initContent and read on each resume and at commit.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.common.AppNetConfig;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioInfoBean;
import com.lorvitix.yifenceng.teacher.myvedio.service.MyVedioService;
import com.lorvitix.yifenceng.teacher.myvedio.utils.GetVideoInfo;
import com.lorvitix.yifenceng.utils.ForTextUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.subjectutils.SubjectUtil;
import com.lorvitix.yifenceng.view.BottomVideoPopWindow;
import com.lorvitix.yifenceng.view.CommonProgressDialog;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import de.greenrobot.event.EventBus;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Response;

public class CommitVedioActivity extends BaseActivity {

    /**
     * Both request codes are handled the same way in onActivityResult.
     */
    private static final int PHOTO_REQUEST_GALLERY = 2;
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;
    /**
     * Static part of the join point for onResume, built once in the static initializer and handed
     * to EventAspect on every resume.
     */
    private static JoinPoint.StaticPart joinPoint;

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.et_vedio_name)
    EditText etVedioName;
    //视频资源
    @BindView(R.id.iv_vedio_show)
    ImageView ivVedioShow;
    @BindView(R.id.iv_vedio_show_zhan)
    ImageView ivVedioShowZhan;
    @BindView(R.id.ll_set_jurisdiction)
    RelativeLayout llSetJurisdiction;
    @BindView(R.id.tv_video_length)
    TextView tvVideoLength;
    @BindView(R.id.iv_pointing)
    ImageView ivPointing;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;
    //名称字数显示
    @BindView(R.id.show_world_length)
    TextView showWorldLength;

    /**
     * Created fresh on each selectvideo call, anchored to the view passed in.
     */
    private BottomVideoPopWindow videoPopWindow;
    /**
     * Read once in initContent and sent as the subject of the new course.
     */
    private int subjectId;

    /**
     * Absolute path of the picked video; null until a video resolves, and checkData blocks upload
     * while it is null or empty.
     */
    String path;
    Context mContext;

    /**
     * Static, so SetJurisdictionActivity and SelectListActivity can set it; each new screen starts
     * from 全网 again. It is sent with createMicroCourse, and values 4 and 5 both show as "学生".
     */
    public static int microType = 1;    //全网1 校内2 班内3 定向学生4
    /**
     * Reset to null in initContent and passed unchanged to createMicroCourse.
     */
    public static String studentIds;
    public static String classIds;

    /**
     * Generated name plus the picked file's extension; used as the OSS key suffix and, without the
     * extension, as the server-side file name.
     */
    private String objectname;

    /**
     * Filled by checkData from the name field just before upload, then sent by commitVedio.
     */
    private String vedioName;
    /**
     * Duration in whole seconds, set only after the 45-minute check passes.
     */
    private int videoLength;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CommitVedioActivity.java", CommitVedioActivity.class);
        // The signature describes the void onResume declared in this class.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.lorvitix.yifenceng.teacher.myvedio.CommitVedioActivity", "", "", "", "void"), 167);
    }

    @Override
    protected void onResume() {
        // Built before the try so the finally block can log even if super.onResume or
        // setJurisdictionInfo throws.
        JoinPoint point = Factory.makeJP(joinPoint, this, this);
        try {
            super.onResume();
            // Re-reads microType on every resume, so a choice made in SetJurisdictionActivity
            // shows on return.
            setJurisdictionInfo();
        } finally {
            // 事件采集
            EventAspect.aspectOf().log(point);
        }
    }

    @Override
    public int getLayoutId() {
        // mContext is set here, and selectvideo, onActivityResult and the upload code all rely on
        // it.
        mContext = this;
        return R.layout.activity_commit_vedio;
    }

    @Override
    public void initView() {
        toolbar.setRightText("确定");
    }

    @Override
    public void initTitle() {
        toolbar.setTitle("上传微课");
    }

    @Override
    public void initListener() {
        toolbar.setRightOnClickListener(new BeginUploadClickListener(this));
        toolbar.setLeftOnClickListener(new CommitBackClickListener(this));
        ivVedioShowZhan.setOnClickListener(new PreviewPlayClickListener(this));
        // Preview play stays disabled until onActivityResult loads a video and enables it.
        ivVedioShowZhan.setClickable(false);
        etVedioName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the count only and does not cap input; typing "abc" shows "3/15".
                int length = s.toString().length();
                showWorldLength.setText(length+"/15");
            }
        });
    }

    @Override
    protected void initContent() {
        subjectId = SubjectUtil.getInstance().getSubjectId();
        // Clears the shared static visibility settings so this screen does not inherit a previous
        // selection.
        microType = 1;
        studentIds = null;
        classIds = null;
    }
    public void selectvideo(View view){
        videoPopWindow = new BottomVideoPopWindow(mContext, view);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==PHOTO_REQUEST_GALLERY||requestCode==PHOTO_REQUEST_TAKEPHOTO) {
            if (data != null) {
                Uri uri = data.getData();
                GetVideoInfo getVideoInfo ;

                try {
                     // A failing GetVideoInfo constructor is treated as an unsupported format:
                     // toast and return, leaving the earlier video state as it was.
                     getVideoInfo = new GetVideoInfo(mContext,uri);
                }catch (Exception e){
                    LogUtils.e(e);
                    NToast.shortToast(mContext,"暂不支持此视频格式");
                    return;
                }
                // Duration arrives as milliseconds and is truncated to seconds; "2701500" gives
                // 2701, which is above 2700 and rejected, while exactly 2700 is accepted.
                int newLength = Integer.parseInt(getVideoInfo.getVideoLength()) / 1000;
                if (newLength>60 *45){
                    NToast.shortToast(mContext,"视频时长不能超过45分钟");
                    return;
                }
                videoLength = newLength;
                // Sets path and objectname for the upload.
                getRealFilePath(mContext, uri);
                if (getVideoInfo.getBitmap()!= null ) {
                    ivVedioShow.setImageBitmap(getVideoInfo.getBitmap());
                }
                ivVedioShowZhan.setImageResource(R.drawable.begintoplay);
                ivVedioShowZhan.setClickable(true);

                try {
                    //MM:SS
                    tvVideoLength.setText(formatTime(Long.parseLong(getVideoInfo.getVideoLength())));
                    tvVideoLength.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    LogUtils.e(e);
                }
            }
        }
        super.onActivityResult( requestCode, resultCode, data);
    }

    /**
     * 从Uri得到真实路径，并生成上传用的对象名
     */
    public void getRealFilePath( final Context context, final Uri uri ) {

        // Schemes other than null, file or content leave data null.
        if ( null == uri ) return ;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            // Content URIs are resolved through the DATA column; a missing cursor, empty result or
            // absent column leaves data null.
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }
        // Assigned even when null, so a failed resolution clears any earlier path and checkData
        // then stops the upload; objectname keeps its old value in that case.
        path = data;
        if (path == null) return;

        // Takes the part after the last slash, e.g. "/sdcard/DCIM/clip.mp4" gives "clip.mp4".
        String name = path.substring(path.lastIndexOf("/")+1, path.length());

        int dot = name.indexOf(".");
        // The extension starts at the first dot of the file name, so "a.b.mp4" contributes
        // ".b.mp4"; with user id 42 and seconds T the result is "android_T_42.mp4".
        objectname = getVideoName() + (dot > -1 ? name.substring(dot, name.length()) : "");

        LogUtils.e("名称："+name);
        LogUtils.e("objectname："+objectname);
    }

    public void beginupload() {
        // A new VedioMaster is made per call; it holds no state beyond the context.
        VedioMaster vedioMaster = new VedioMaster(mContext);
        vedioMaster.beginupload(objectname, path);
    }

    /**
     * Inner, not static, so its callbacks can reach checkData, commitVedio and the activity's
     * fields.
     */
    public class VedioMaster {
        private Context mContext;
        public VedioMaster(Context context) {
            this.mContext = context;
        }
        //上传阿里云
        public void beginupload(String objectname,String path) {
            // checkData returns true when something is missing or invalid, so nothing is uploaded
            // then.
            if (checkData())
                return;
            OSS oss = YiMathApplication.oss;
            // Object key is the teacher video directory plus objectname, read from the local file
            // at path.
            PutObjectRequest put = new PutObjectRequest(AppNetConfig.videoBucket, AppNetConfig.teacherVideoDir+objectname, path);

            final CommonProgressDialog dialog = new CommonProgressDialog(mContext);
            // Not cancellable, so the user waits until the upload succeeds or fails.
            dialog.setCancelable(false);//不可取消
            dialog.show();
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Max and progress are set in bytes on every progress callback.
                    dialog.setMax((int) totalSize);
                    dialog.setProgress((int) currentSize);
                    LogUtils.e("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });
            // Returns at once; the dialog stays up until one of the callbacks dismisses it.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtils.e("PutObject", "UploadSuccess");
                    // The course is registered on the server only after the file is stored in OSS.
                    commitVedio();
                    dialog.dismiss();
                    NToast.shortToast(mContext,"上传成功");
                }
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // On failure no server call is made, and the entered data stays on screen for
                    // a retry.
                    dialog.dismiss();
                    NToast.shortToast(mContext,"上传失败");
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        LogUtils.e("ErrorCode", serviceException.getErrorCode());
                        LogUtils.e("RequestId", serviceException.getRequestId());
                        LogUtils.e("HostId", serviceException.getHostId());
                        LogUtils.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });

        }
    }

    /**
     * 上传微课的接口
     */
    private void commitVedio() {
        // Arguments follow the service's parameter order: subject, name, visibility type, student
        // ids, file name, class ids, seconds.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, MyVedioService.class)
                .createMicroCourse(
                        subjectId,
                        vedioName,
                        microType,
                        studentIds,
                        getFileName(),
                        classIds,
                        videoLength
                        );
        HttpCallback<BaseBean<VedioInfoBean>> httpCallback = new HttpCallback<BaseBean<VedioInfoBean>>(mContext) {
            @Override
            public void onFailure(int resultCode, String errorMsg) {
                NToast.shortToast(mContext,errorMsg);
                LogUtils.e("失败"+errorMsg);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<VedioInfoBean> baseBean) {
                LogUtils.e("成功"+baseBean.getMessage());
                NToast.shortToast(mContext,"上传成功");
                // Other screens listening for "refresh" reload, and this screen closes only after
                // the server accepts the course.
                EventBus.getDefault().post("refresh");
                finish();
            }
        };
        HttpHelper.getInstance().post(call,httpCallback);
    }
    /**
     * 获取文件名
     */
    private String getFileName() {
        // Strips from the first dot; "android_T_42.mp4" gives "android_T_42". The generated prefix
        // contains no dot, so only the extension is removed.
        int dot = objectname.indexOf(".");
        String fileName = dot > -1 ? objectname.substring(0, dot) : objectname;
        LogUtils.e("fileName = " + fileName);
        return fileName;
    }


    /**
     * 监测所需的数据
     * true 为出现异常
     * false 为没有问题
     */
    private boolean checkData() {
        // Starts as failed; only a full pass clears it, so an exception during the checks also
        // blocks upload.
        boolean reture = true;
        vedioName = etVedioName.getText().toString();

        try {
            // Checked in order: video chosen, name not blank, name free of emoji; the first
            // failure shows its toast.
            if (path == null||path.isEmpty()){
                NToast.shortToast(mContext,"请选择视频");
            }else if (vedioName == null||vedioName.trim().isEmpty()){
                NToast.shortToast(mContext,"请输入微课名字");
            }else if (ForTextUtil.containsEmoji(vedioName)) {
                NToast.shortToast(mContext,"微课名字暂不支持特殊符号");
            }else {
                reture = false;
            }
        }catch (Exception e){
            LogUtils.e(mContext.getClass().getName()+e);
            NToast.shortToast(mContext,"参数错误，请退出重试");
        }
        return reture;
    }

    @OnClick({2131755487, 2131755484, 2131755481})
    public void onClick(View view) {
        // Only the preview image and the visibility row have cases; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_vedio_show:
                // The popup is anchored on the pointer icon rather than the clicked image.
                selectvideo(ivPointing);
                break;
            case R.id.ll_set_jurisdiction:
                startActivity(new Intent(mContext,SetJurisdictionActivity.class));
                break;
        }
    }

    private void setJurisdictionInfo(){
        // Values outside 1 to 5 leave the label as it was.
        switch (microType) {
            case 1:
                tvEnsure.setText("全网");
                break;
            case 2:
                tvEnsure.setText("校内");
                break;
            case 3:
                tvEnsure.setText("班级");
                break;
            case 4:
            case 5:
                tvEnsure.setText("学生");
                break;
        }
    }

    /**
     * 得到视频时间
     * @param time  毫秒
     */

    public String formatTime(long time) {
        // Splits the millisecond count into days, hours, minutes and seconds by successive
        // division and subtraction, padding each to two digits.
        String strDay = "", strHour = "", strMinute = "", strSecond = "", strMilliSecond = "";

        long ms = 1000;

        long day = ms * 60 * 60 * 24;

        long hour = ms * 60 * 60;

        long minute = ms * 60;

        long second = ms;

        long milliSecond = 1;

        long temp = time;

        // Each step divides the remainder and subtracts what was taken; 3725000 gives h=1, m=2,
        // s=5.
        long d = temp / day;

        strDay = d < 10 ? ("0" + d) : ("" + d);



        temp = temp - d * day;

        long h = temp / hour;

        strHour = h < 10 ? ("0" + h) : ("" + h);



        temp = temp - h * hour;

        long m = temp / minute;

        strMinute = m < 10 ? ("0" + m) : ("" + m);



        temp = temp - m * minute;

        long s = temp / second;

        strSecond = s < 10 ? ("0" + s) : ("" + s);



        temp = temp - s * second;

        long mi = temp / milliSecond;

        strMilliSecond = mi < 10 ? ("0" + mi) : ("" + mi);

        if (mi < 100)

            strMilliSecond = "0" + strMilliSecond;

        else

            strMilliSecond = "" + strMilliSecond;



        // Format depends on size: 90000000 gives "01:01:00:00", 3725000 gives "01:02:05", anything
        // under an hour gives "MM:SS".
        if (time >= day) {

            return strDay + ":" + strHour + ":" + strMinute + ":" + strSecond;

        } else {

            if (time >= hour) {

                return strHour + ":" + strMinute + ":" + strSecond;

            } else {

                return strMinute + ":" + strSecond;

            }

        }
    }

    /**
     * Builds "android_", whole seconds since the epoch, "_", and the user id, so two names made by
     * the same user in the same second are identical.
     */
    private String getVideoName() {

        String filename = "android_";

        filename += System.currentTimeMillis()/1000;

        filename += "_";

        filename += getUserBean().getId();

        return filename;

    }
}
