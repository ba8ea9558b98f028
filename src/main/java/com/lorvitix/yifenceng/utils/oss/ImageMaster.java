/*
 * Uploads images to OSS object storage. uploadImage compresses a local image with Luban into an
 * external-storage folder and, on success, hands the compressed file to commitImage, which uploads
 * it under the student image directory while a progress dialog tracks bytes sent. A finished
 * upload is announced over EventBus rather than returned, so callers subscribe for the result.
 * uploadTeacherImage skips compression and the dialog and passes the file straight to the caller's
 * callback. Bucket, directories and client are read from static fields in AppNetConfig and
 * YiMathApplication, which OssManager sets in this code.
 */
package com.lorvitix.yifenceng.utils.oss;

import android.content.Context;
import android.os.Environment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lorvitix.yifenceng.common.AppNetConfig;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.eventbusbean.EventBusMessage;
import com.lorvitix.yifenceng.utils.DateUtils;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.view.CommonProgressDialog;

import de.greenrobot.event.EventBus;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageMaster {

    public static void uploadImage(final Context context, String uri) {

        // Images below Luban's 100 KB ignore threshold are passed on without compression;
        // compressed output goes to the folder from getPath, which is created on demand.
        Luban.with(context)
                .load(uri)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed copy, not the original uri, is what gets uploaded.
                        commitImage(context,file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure shows only a toast: no upload starts and no event
                        // is posted.
                        NToast.shortToast(context,"图片压缩失败，请重试...");
                    }
                }).launch();
    }

    /**
     * 上传到OSS
     * @param path
     */
    private static void commitImage(final Context context, final String path){
        final CommonProgressDialog dialog = new CommonProgressDialog(context);

        // Object name is the current time plus the source extension, e.g. /x/a.png gives
        // <time>.png; the directory prefix is added only in the request key, so the event below
        // carries the bare name.
        final String imageName = DateUtils.getCurrentTime()+"."+getFileName(path);
        PutObjectRequest put = new PutObjectRequest(AppNetConfig.imageBucket, AppNetConfig.studentImageDir+imageName, path);
        LogUtils.e("路径："+path);
        LogUtils.e("名称："+imageName);
        // The user cannot dismiss the dialog; either OSS callback closes it, so it stays up until
        // the upload succeeds or fails.
        dialog.setCancelable(false);
        dialog.show();
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Sizes are cast to int for the dialog, and the maximum is reset from totalSize on
                // every progress tick.
                dialog.setMax((int) totalSize);
                dialog.setProgress((int) currentSize);
                LogUtils.e("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        YiMathApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                dialog.dismiss();
                // The result is broadcast, tagged with the starting context's class name so
                // subscribers can tell which screen's upload finished, along with imageName and
                // the local path.
                EventBus.getDefault().post(new EventBusMessage(context.getClass().getName(),true, EventBusMessage.MEAASGE_TYPE
            .IMAGEURL,imageName,path));
                LogUtils.e("PutObject", "UploadSuccess");
                LogUtils.e("PutObject", path);
            }

            // Either exception may be null, so each is checked; the user sees only a generic toast
            // while the details go to the log.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    LogUtils.e(clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                }
                dialog.dismiss();
                NToast.shortToast(context,"上传失败");
            }
        });
    }

    private static String getPath() {

        // Fixed folder under the external storage root; mkdirs returns false when it already
        // exists, and the path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/YiMath/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    public static void uploadTeacherImage(String path,OSSCompletedCallback<PutObjectRequest, PutObjectResult> listener){
        // Object name is the last '/' segment, e.g. /sdcard/a/photo.jpg gives photo.jpg, so files
        // with the same name map to the same key.
        String[] arr = path.split("/");
        String name = arr[arr.length-1];

        PutObjectRequest put = new PutObjectRequest(AppNetConfig.imageBucket, AppNetConfig.teacherImageDir+name, path);

        // No dialog or logging here; the caller's listener receives success or failure.
        YiMathApplication.oss.asyncPutObject(put, listener);
    }

    private static String getFileName(String filePath) {
        // Returns the text after the last dot, e.g. png for /x/a.png, or jpg when the path has no
        // dot.
        if (filePath.lastIndexOf(".") != -1) {
            return filePath.substring(filePath.lastIndexOf(".") + 1);
        }
        return "jpg";
    }
}
