/*
 * Keeps one loading Dialog per instance. showLoading inflates dialog_loading with the given text,
 * closes any earlier dialog and shows a new one in the LoadingDialog style. dismissLoading closes
 * that dialog and clears the reference.
 */
package com.lorvitix.yifenceng.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.utils.LogUtils;

/**
 * @Description 缓冲动画dialog
 */
public class LoadingDialog {

    private Context mContext;
    private Dialog mLoadingDialog;

    public LoadingDialog(Context context) {
        this.mContext = context;
    }

    public void showLoading(String loadingContent) {
        // The Back key can cancel this dialog by default.
        showLoading(loadingContent, true);
    }

    /**
     * Each call first closes any dialog still shown, then builds a new Dialog, so dismissLoading
     * closes the only one.
     */
    public void showLoading(String loadingContent, boolean cancelable) {
        // Inflating with a null root drops the XML root params, so the wrap-content params passed
        // to setContentView size the view instead.
        View loadingView = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
        TextView loadingText = (TextView) loadingView.findViewById(R.id.text);
        loadingText.setText(loadingContent);
        // 创建自定义样式dialog
        dismissLoading();
        mLoadingDialog = new Dialog(mContext, R.style.LoadingDialog);
        //设置是否可用Back键取消
        mLoadingDialog.setCancelable(cancelable);
        //设置布局
        mLoadingDialog.setContentView(loadingView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        //显示Dialog
        try {
            mLoadingDialog.show();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * A repeat call, or a call before any show, does nothing because the field is null.
     */
    public void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

}
