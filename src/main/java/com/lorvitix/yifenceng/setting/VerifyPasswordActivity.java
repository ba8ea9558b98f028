/*
 * Runs the first step of a password change: the user enters a phone number, asks the server for a
 * verification code, then submits that code for checking. BaseActivity's hooks (getLayoutId,
 * initView, initTitle, initListener) set up the screen, and the bound views send their clicks to
 * onClick. The code button starts a countdown and calls getCode. The next button checks both
 * fields and calls verifyPassword, which opens ResetPwdActivity with the phone on a server code of
 * 0 and then finishes. The type extra, read in initView, decides whether the phone field is
 * prefilled from stored user preferences.
 */
package com.lorvitix.yifenceng.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.login.ProofIdentityActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.LoginService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.NetworkUtils;
import com.lorvitix.yifenceng.utils.TimeButtonUtil;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.view.ClearEditText;
import com.lorvitix.yifenceng.view.LoadDialog;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The layout's views are assigned to the annotated fields by VerifyPasswordActivity_ViewBinding,
 * so they hold null until binding runs and again after unbind.
 */
public class VerifyPasswordActivity extends BaseActivity {
    @BindView(R.id.et_resetpwd1_phone)
    ClearEditText mEtResetpwd1Phone;
    @BindView(R.id.tv_resetpwd1_captcha)
    Button mTvResetpwd1Captcha;
    @BindView(R.id.et_resetpwd1_captcha)
    EditText mEtResetpwd1Captcha;
    @BindView(R.id.tv_resetpwd1_nocaptcha)
    TextView mTvResetpwd1Nocaptcha;
    @BindView(R.id.btn_resetpwd1_next)
    Button mBtnResetpwd1Next;


    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resetpwd1;
    }

    @Override
    public void initView() {
        // getExtra must run before the check below because it sets type; without it type stays
        // null and the phone is never prefilled.
        getExtra();
        // Putting the literal first keeps this null-safe, so a launch without a "type" extra just
        // leaves the phone field empty.
        if ("setting".equals(type)) {
            mEtResetpwd1Phone.setText(UserPrefUtils.getUSERNAME());
        }
    }

    @Override
    public void initTitle() {
        toolbar.setTitle("修改密码");
        // The back arrow is handled by a separate listener that finishes this activity.
        toolbar.setLeftOnClickListener(new VerifyPasswordBackClickListener(this));
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sends the trimmed phone number with the fixed second argument "2". A success toast appears
     * only when the parsed body's code is 0. Any other code, a failed request, or an exception
     * while building the call shows the same failure toast. Nothing is stored, and the outcome is
     * only reported to the user.
     */
    public void getCode() {
        try {
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, LoginService.class).getCode(mEtResetpwd1Phone.getText().toString().trim(), "2");
            HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(this) {

                @Override
                public void onFailure(int code, String message) {
                    NToast.shortToast(VerifyPasswordActivity.this, "获取验证码失败");
                }

                @Override
                public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                    if (data.getCode() == 0) {
                        NToast.shortToast(VerifyPasswordActivity.this, "获取验证码成功");
                    } else {
                        NToast.shortToast(VerifyPasswordActivity.this, "获取验证码失败");
                    }
                }


            });
        } catch (Exception e) {
            NToast.shortToast(this, "获取验证码失败");
        }


    }

    /**
     * Checks the phone first and then the captcha. Only the first empty field shakes, and false
     * stops the submit. Text is not trimmed here, so input made only of spaces passes this check.
     */
    private boolean checkEditText() {
        if (TextUtils.isEmpty(mEtResetpwd1Phone.getText().toString())) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.edit_text_shake);
            mEtResetpwd1Phone.startAnimation(animation);
            return false;
        } else if (TextUtils.isEmpty(mEtResetpwd1Captcha.getText().toString())) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.edit_text_shake);
            mEtResetpwd1Captcha.startAnimation(animation);
            return false;
        }
        return true;
    }

    @OnClick({R.id.tv_resetpwd1_captcha, R.id.tv_resetpwd1_nocaptcha, R.id.btn_resetpwd1_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_resetpwd1_captcha:
                // The network check comes first, so the countdown is not started while offline.
                if (!NetworkUtils.isNetAvailable(this)) {
                    Toast.makeText(VerifyPasswordActivity.this, "网络不可用", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!TextUtils.isEmpty(mEtResetpwd1Phone.getText().toString().trim())) {

                    // The countdown starts before the request is sent and runs whatever the
                    // request's outcome.
                    TimeButtonUtil.getInstance().showTime(this, mTvResetpwd1Captcha);
                    getCode();
                } else {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();

                }

                break;
            case R.id.tv_resetpwd1_nocaptcha:
                // Opens the identity-proof screen with no network check, and this activity stays
                // on the back stack.
                Intent intent = new Intent(this, ProofIdentityActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_resetpwd1_next:
                if (!NetworkUtils.isNetAvailable(this)) {
                    Toast.makeText(VerifyPasswordActivity.this, "网络不可用", Toast.LENGTH_LONG).show();
                    return;
                }
                // Values are trimmed only after the emptiness check, so a field of spaces reaches
                // verifyPassword as an empty string.
                if (checkEditText()) {
                    String phone = mEtResetpwd1Phone.getText().toString().trim();
                    String captcha = mEtResetpwd1Captcha.getText().toString().trim();
                    verifyPassword(phone, captcha);
                }
                break;
        }


    }

    /**
     * Shows the loading dialog and dismisses it on every path: failure, success and exception. The
     * captcha goes through Integer.valueOf, so input such as "12a" or "" throws
     * NumberFormatException before any request is made. The catch then logs it and shows the
     * "验证失败" toast.
     */
    private void verifyPassword(String phone, String captcha) {
        showDialog();
        try {
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, LoginService.class).verifyPassword(phone, Integer.valueOf(captcha));
            HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(this) {

                @Override
                public void onFailure(int code, String message) {
                    disMissDialog();
                    NToast.shortToast(VerifyPasswordActivity.this, message);
                }

                @Override
                public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                    disMissDialog();
                    if (data.getCode() == 0) {

                        Intent intent = new Intent(VerifyPasswordActivity.this, ResetPwdActivity.class);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                        // Finishing removes this step, so pressing back on the reset screen does
                        // not return here.
                        finish();
                    } else {
                        NToast.shortToast(VerifyPasswordActivity.this, data.getMessage());
                    }
                }


            });
        } catch (Exception e) {
            LogUtils.e(e);
            disMissDialog();
            NToast.shortToast(this, "验证失败");
        }
    }

    /**
     * Holds null when the activity is started without a "type" extra.
     */
    private String type;

    private void getExtra() {
        type = getIntent().getStringExtra("type");
        LogUtils.e(type);
    }
}
