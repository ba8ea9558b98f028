/*
 * Lets the user set a new password for the phone number passed in the "phone" intent extra.
 * initTitle sets the title and reads the device id and the phone. onClick, wired to five views by
 * the view binding, handles back, the two show/hide toggles and the done button. Done checks the
 * network, then for blank fields, then that both fields are equal, in that order. findPwd then
 * posts the phone, the trimmed first password and the device id. A reply code of 0 restarts login
 * and closes this screen; any other code toasts the server message.
 */
package com.lorvitix.yifenceng.setting;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.login.LoginActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.LoginService;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.NetworkUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ResetPwdActivity extends BaseActivity {


    @BindView(R.id.iv_titlebar_back)
    ImageView mIvTitlebarBack;
    @BindView(R.id.tv_titlebar_back)
    TextView mTvTitlebarBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.et_resetpwd2_pwd1)
    EditText mEtResetpwd2Pwd1;
    @BindView(R.id.iv_resetpwd2_pwd1)
    ImageView mIvResetpwd2Pwd1;
    @BindView(R.id.et_resetpwd2_pwd2)
    EditText mEtResetpwd2Pwd2;
    @BindView(R.id.iv_resetpwd2_pwd2)
    ImageView mIvResetpwd2Pwd2;
    @BindView(R.id.btn_resetpwd2_done)
    Button mBtnResetpwd2Done;

    /**
     * Each toggle flips its flag first and then sets icon and transformation from the new value;
     * false means the field is masked.
     */
    private boolean isVisible1 = false;
    private boolean isVisible2 = false;
    /**
     * Assigned in initTitle and used to build the request and its callback; null before initTitle
     * runs.
     */
    private Context mContext;
    /**
     * Read once in initTitle and sent unchanged with the reset request.
     */
    private String mDeviceId;
    /**
     * Null if the starting intent carried no "phone" extra; sent as it is.
     */
    private String mPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resetpwd2;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        mContext = this;
        mTvTitlebarTitle.setText("重置密码");
        TelephonyManager mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        mDeviceId = mTelephonyManager.getDeviceId();
        mPhone = getIntent().getStringExtra("phone");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.iv_titlebar_back, R.id.tv_titlebar_back, R.id.iv_resetpwd2_pwd1, R.id.iv_resetpwd2_pwd2, R.id.btn_resetpwd2_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_back:
            case R.id.tv_titlebar_back:
                finish();
                break;
            case R.id.iv_resetpwd2_pwd1:
                isVisible1 = !isVisible1;
                if (isVisible1) {
                    //显示密码
                    mIvResetpwd2Pwd1.setImageResource(R.drawable.kejian);
                    // Shows characters in plain text while still hiding carriage returns.
                    mEtResetpwd2Pwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvResetpwd2Pwd1.setImageResource(R.drawable.bukejian);
                    // Masks the characters again.
                    mEtResetpwd2Pwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_resetpwd2_pwd2:
                isVisible2 = !isVisible2;
                if (isVisible2) {
                    //显示密码
                    mIvResetpwd2Pwd2.setImageResource(R.drawable.kejian);
                    mEtResetpwd2Pwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvResetpwd2Pwd2.setImageResource(R.drawable.bukejian);
                    mEtResetpwd2Pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_resetpwd2_done:
                // The network check runs before validation, so offline taps show a toast and no
                // shake.
                if (!NetworkUtils.isNetAvailable(this)) {
                    Toast.makeText(this, "网络不可用", Toast.LENGTH_LONG).show();
                    return;
                }
                // checkEditText trims, but the equality check below uses untrimmed text. For
                // example, "abc " and "abc" count as different, while findPwd later sends the
                // trimmed value.
                if (checkEditText()) {
                    if (!mEtResetpwd2Pwd1.getText().toString().equals(mEtResetpwd2Pwd2.getText().toString())) {
                        Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        findPwd();
                    }
                }
                break;
        }

    }

    /**
     * Shakes only the first empty field and returns false. When both are empty only the first
     * shakes. Whitespace alone counts as empty.
     */
    private boolean checkEditText() {
        // Every early return yields false; only the final return gives true, when both trimmed
        // fields have text.
        boolean isCan = false;
        if (TextUtils.isEmpty(mEtResetpwd2Pwd1.getText().toString().trim())) {
            Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.edit_text_shake);
            mEtResetpwd2Pwd1.startAnimation(shakeAnim);
            return isCan;
        } else {
            if (TextUtils.isEmpty(mEtResetpwd2Pwd2.getText().toString().trim())) {
                Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.edit_text_shake);
                mEtResetpwd2Pwd2.startAnimation(shakeAnim);
                return isCan;
            }
        }

        return true;
    }


    /**
     * 重置密码
     */
    private void findPwd() {
        // The second field is only used for the equality check in onClick; the request carries the
        // trimmed first field.
        showDialog();
        try {
            Call<ResponseBody> findPwd = ServiceHelper.getInstance().getService(mContext, LoginService.class).findPwd(mPhone, mEtResetpwd2Pwd1.getText().toString().trim(), mDeviceId);
            HttpHelper.getInstance().post(findPwd, new HttpCallback<BaseBean>(mContext) {
                @Override
                public void onFailure(int code, String errorMsg) {
                    // Shows the errorMsg that HttpCallback passes in.
                    disMissDialog();
                    NToast.shortToast(mContext, errorMsg);
                }

                @Override
                public void onSuccess(Response<ResponseBody> response, BaseBean realData) {
                    disMissDialog();
                    // Code 0 means the reset succeeded; any other code toasts the server's message
                    // and keeps this screen open.
                    if (realData.getCode() == 0) {
                        //修改成功，回到登录页面
                        NToast.shortToast(ResetPwdActivity.this, realData.getMessage());
                        // Login is started before finish so this screen is closed behind it.
                        LoginActivity.reStart(ResetPwdActivity.this);
                        finish();
                    } else {
                        NToast.shortToast(ResetPwdActivity.this, realData.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or posting the request.
            NToast.shortToast(this, "网络错误");
        }
    }

}
