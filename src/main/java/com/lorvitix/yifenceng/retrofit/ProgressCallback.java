/*
 * A base callback for downloads. It sends errors and failed forced-update replies down one
 * onFailure(code, message) path and leaves progress and existing-file handling to subclasses.
 * HttpHelper calls onBeforeRequest, then onResponse, then one outcome method on the main thread.
 * onError turns the throwable into a numeric code, and onUpdate shows an update dialog when an
 * Activity is available.
 */
package com.lorvitix.yifenceng.retrofit;

import android.app.Activity;
import android.content.Context;

import com.lorvitix.yifenceng.bean.UpdateBean;
import com.lorvitix.yifenceng.hottopic.utils.ShowUpdata;
import com.lorvitix.yifenceng.utils.AppManager;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class ProgressCallback<T> extends BaseCallback<T> {

    /**
     * Used only as the dialog host in update when no top activity is tracked, and only if it is an
     * Activity.
     */
    private Context mContext;

    public ProgressCallback(Context context) {
        this.mContext = context;
    }

    @Override
    public void onExpired(int code, String msg) {
        showDialog(msg);
    }

    private void showDialog(String msg) {
    }

    @Override
    public void onBeforeRequest() {
        //请求前调用
    }

    @Override
    public void onError(Throwable t) {
        // Subclasses are tested before IOException because SocketTimeoutException and
        // ConnectException both extend it; in the reverse order they would report 6. Gson syntax
        // errors extend JsonParseException and get 5, and anything else gets 7.
        if (t instanceof SocketTimeoutException) {
            onFailure(3, "SocketTimeoutException");
        } else if (t instanceof ConnectException) {
            onFailure(4, "ConnectException");
        } else if (t instanceof JsonParseException) {
            onFailure(5, "JsonParseException");
        } else if (t instanceof IOException) {
            onFailure(6, "IOException");
        } else {
            onFailure(7, "HttpException");
        }
    }

    @Override
    public void onEmpty(String msg) {

    }

    @Override
    public void onUpdate(UpdateBean updateBean, String msg) {
        update(updateBean, msg);
    }

    @Override
    public void onResponse(Response<ResponseBody> response) {

    }

    /**
     * Prefers the topmost tracked activity and falls back to mContext if it is an Activity. With
     * neither, or when the reply carries no data, it reports failure with 110000, the code
     * HttpResult.isUpdate matches, and the server message.
     */
    private void update(UpdateBean updateBean, String msg) {
        UpdateBean.DataBean dataBean = updateBean.getData();
        if (dataBean != null) {
            if (AppManager.getInstance().getTopActivity() != null) {
                ShowUpdata.showUpdataDialog(AppManager.getInstance().getTopActivity(), dataBean.getUpdateLevel(), dataBean.getUpdateUrlAndroid(), dataBean.getVersion());
            } else if (mContext instanceof Activity) {
                ShowUpdata.showUpdataDialog(mContext, dataBean.getUpdateLevel(), dataBean.getUpdateUrlAndroid(), dataBean.getVersion());
            }else {
                onFailure(110000, msg);
            }
        }else {
            onFailure(110000, msg);
        }
    }

    public abstract void onProgress(long total, long current);

    public abstract void onExist(File file);
}
