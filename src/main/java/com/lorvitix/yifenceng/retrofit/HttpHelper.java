/*
 * Sends Retrofit calls and reports each outcome to a BaseCallback or ProgressCallback through one
 * Handler on the main Looper. post reads the JSON reply, sorts it with HttpResult and routes it to
 * a success, expired, empty, update or error callback. download and downloadPic stream a response
 * body into a file on external storage and post progress for each chunk. For each delivered
 * response, callbackResponse is posted first, and progress posts are queued before the success
 * post. One Handler runs them in order, so onResponse comes before the outcome and every
 * onProgress comes before onSuccess. One Gson and one Handler are shared by all requests through
 * the singleton.
 */
package com.lorvitix.yifenceng.retrofit;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cn.forward.androids.utils.ImageUtils;

import com.lorvitix.yifenceng.bean.UpdateBean;
import com.lorvitix.yifenceng.retrofit.service.FileService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.ConnectException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpHelper {
    private static final String TAG = "ContentValues";
    /**
     * Written once under the lock and read without it in getInstance; volatile makes the fully
     * built instance visible to other threads.
     */
    private static volatile HttpHelper mInstance;
    private Gson mGson = new Gson();
    /**
     * Bound to the main Looper, so every callback helper below runs user code on the main thread
     * in the order it was posted.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private HttpHelper() {
    }

    /**
     * Creates the single instance lazily with double-checked locking. The outer null test skips
     * the lock once the instance exists. The inner test stops two threads that both saw null from
     * each building one. The monitor is ServiceHelper.class.
     */
    public static HttpHelper getInstance() {
        if (mInstance == null) {
            synchronized (ServiceHelper.class) {
                if (mInstance == null) {
                    mInstance = new HttpHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     *
     * @param call  请求接口
     * @param callback  请求后回调
     */
    public void post(Call<ResponseBody> call, final BaseCallback callback) {
        // Runs at once on the caller's thread before the call is queued, unlike the outcome
        // callbacks, which go through mHandler.
        callback.onBeforeRequest();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Posted before any outcome callback, so onResponse is seen first even for non-2xx
                // replies.
                callbackResponse(callback, response);
                if (response.isSuccessful()) {
                    try {
                        // The body is read into a string once and parsed twice: first into
                        // HttpResult only to get code and message, then into the callback's own
                        // type.
                        String json = response.body().string();
                        HttpResult result = mGson.fromJson(json, HttpResult.class);
                        // Branch order matters: success codes are tested first, then expired,
                        // empty and update. Any other code ends as an HttpException carrying the
                        // server's code and message. Example: code 0 with mType String.class hands
                        // onSuccess the raw JSON text unchanged.
                        if (result.isSuccess()) {
                            if (callback.mType == String.class) {
                                callbackSuccess(callback, response, json);
                            } else {
                                // For any other type the whole reply, not only its data field, is
                                // deserialized into mType, so that class must mirror the full
                                // envelope.
                                Object o = mGson.fromJson(json, (Type) callback.mType);
                                callbackSuccess(callback, response, o);
                            }
                        } else if (result.isExpired()) {
                            callbackExpired(result.code, callback, result.message);
                        } else if (result.isEmpty()) {
                            callbackEmpty(callback, result.message);
                        }else if(result.isUpdate()){
                            // A fresh Gson reads the same reply again as UpdateBean so onUpdate
                            // gets the structured update data.
                            UpdateBean bean = new Gson().fromJson(json, UpdateBean.class);
                            callbackUpdate(bean, callback, result.message);
                        }else {
                            callbackError(callback, new HttpException(result.code, result.message));
                        }
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        callbackError(callback, e);
                    }
                } else {
                    // Non-2xx HTTP statuses are reported as ConnectException, which
                    // ProgressCallback maps to failure code 4.
                    callbackError(callback, new ConnectException());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as timeouts, refused connections or a cancelled call go
                // straight to onError.
                callbackError(callback, t);
            }
        });
    }

    /**
     * 更新操作
     */
    private void callbackUpdate(final UpdateBean updateBean, final BaseCallback callback, final String  message) {
        // Any exception thrown by onUpdate is logged and swallowed, so it cannot propagate on the
        // main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onUpdate(updateBean,message);
                } catch (Exception e) {
                    LogUtils.e(e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 普通文件下载
     */
    public void download(Context context, String url, final ProgressCallback callback) {
        // The call is built before onBeforeRequest runs, and the target file is fixed from the URL
        // before the request starts.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, FileService.class).downLoadFile(url);
        callback.onBeforeRequest();
        String[] split = url.split("/");
        String path = split[split.length - 1];
        final File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), path);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callbackResponse(callback, response);
                if (response.isSuccessful()) {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        // contentLength is -1 when the server sends no length, so onProgress may
                        // receive a total of -1.
                        long total = response.body().contentLength();
                        LogUtils.d(TAG, "total------>" + total);
                        long current = 0;
                        is = response.body().byteStream();
                        fos = new FileOutputStream(file);
                        // Copies in chunks of at most 2048 bytes, and current is the running byte
                        // count; a 5000-byte body might report 2048, 4096, 5000.
                        while ((len = is.read(buf)) != -1) {
                            current += len;
                            fos.write(buf, 0, len);
                            LogUtils.d(TAG, "current------>" + current);
                            progressCallBack(total, current, callback);
                        }
                        fos.flush();
                        // onSuccess receives the downloaded File as its data argument.
                        callbackSuccess(callback, response, file);
                    } catch (IOException e) {
                        LogUtils.d(TAG, e.toString());
                        callbackError(callback, e);
                    } finally {
                        // Close failures are only logged; the outcome callback has already been
                        // posted.
                        try {
                            if (is != null)
                                is.close();
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                            LogUtils.d(TAG, e.toString());
                        }
                    }
                } else {
                    // Non-2xx status: no output stream is opened, so nothing is written.
                    callbackError(callback, new ConnectException());
                    LogUtils.d(TAG, "result=null");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callbackError(callback, t);
            }
        });
    }

    /**
     * 专用与图片下载
     */
    public void downloadPic(final Context context, String url, final ProgressCallback callback) {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, FileService.class).downLoadFile(url);
        callback.onBeforeRequest();
        String fileName = System.currentTimeMillis() + ".jpg";
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callbackResponse(callback, response);
                if (response.isSuccessful()) {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        long total = response.body().contentLength();
                        LogUtils.d(TAG, "total------>" + total);
                        long current = 0;
                        is = response.body().byteStream();
                        // Pictures go to DCIM/YiMath under external storage, named by the time in
                        // milliseconds when the body starts arriving.
                        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
                        File dir = new File(dcim, "YiMath");
                        File picture = new File(dir, System.currentTimeMillis() + ".jpg");
                        // The result of mkdirs is ignored. If the folder cannot be made, opening
                        // the stream throws FileNotFoundException, an IOException, which reaches
                        // onError.
                        dir.mkdirs();
                        fos = new FileOutputStream(picture);
                        while ((len = is.read(buf)) != -1) {
                            current += len;
                            fos.write(buf, 0, len);
                            LogUtils.d(TAG, "current------>" + current);
                            progressCallBack(total, current, callback);
                        }
                        fos.flush();
                        // After the bytes are flushed, the picture's path is passed to
                        // ImageUtils.addImage with the app's content resolver, before success is
                        // posted.
                        ImageUtils.addImage(context.getContentResolver(), picture.getAbsolutePath());
                        callbackSuccess(callback, response, picture);
                    } catch (IOException e) {
                        LogUtils.d(TAG, e.toString());
                        callbackError(callback, e);
                    } finally {
                        try {
                            if (is != null)
                                is.close();
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                            LogUtils.d(TAG, e.toString());
                        }
                    }
                } else {
                    callbackError(callback, new ConnectException());
                    LogUtils.d(TAG, "result=null");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callbackError(callback, t);
            }
        });
    }

    /**
     * Checks the callback for null and only prints exceptions thrown by onProgress.
     */
    private void progressCallBack(final long total, final long current, final ProgressCallback callBack) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (callBack != null)
                        callBack.onProgress(total, current);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each helper below wraps one BaseCallback method in a Runnable on mHandler and catches what
     * it throws, so a failing callback is logged rather than propagated.
     */
    private void callbackResponse(final BaseCallback callback, final Response<ResponseBody> response) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void callbackEmpty(final BaseCallback callback, final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onEmpty(msg);
                } catch (Exception e) {
                    LogUtils.e(e);
                    e.printStackTrace();
                }
            }
        });
    }

    private void callbackExpired(final int code, final BaseCallback callback, final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onExpired(code, msg);
                } catch (Exception e) {
                    LogUtils.e(e);
                    e.printStackTrace();
                }
            }
        });
    }

    private void callbackError(final BaseCallback callback, final Throwable throwable) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onError(throwable);
                } catch (Exception e) {
                    LogUtils.e(e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The data argument is the raw JSON string, a deserialized object or a downloaded File,
     * depending on which request method posts it.
     */
    private void callbackSuccess(final BaseCallback callback, final Response<ResponseBody> response, final Object json) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onSuccess(response, json);
                } catch (Exception e) {
                    LogUtils.e(e);
                    e.printStackTrace();
                }
            }
        });
    }
}
