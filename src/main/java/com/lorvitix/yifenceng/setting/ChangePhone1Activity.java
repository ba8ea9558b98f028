/*
 * Runs step one of a phone-number change: it can request a verification code for the typed number,
 * send users who have no code to an identity-proof screen, and check the typed code with the
 * server before step two opens. Clicks on the three bound controls all reach onClick, which picks
 * a branch by view id. The toolbar back arrow is handled apart from onClick, through
 * ChangePhone1BackClickListener. Both network calls get a Retrofit service from ServiceHelper and
 * hand the call to HttpHelper.post, so their results arrive in HttpCallback methods after onClick
 * has returned.
 */
package com.lorvitix.yifenceng.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.login.ProofIdentityActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.LoginService;
import com.lorvitix.yifenceng.utils.NetworkUtils;
import com.lorvitix.yifenceng.utils.TimeButtonUtil;
import com.lorvitix.yifenceng.view.ClearEditText;
import com.lorvitix.yifenceng.view.LoadDialog;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * First step of a phone change. The user enters the current number and the code sent to it; once
 * the server accepts the code, only that number is passed on to ChangePhone2Activity.
 */
public class ChangePhone1Activity extends BaseActivity {

    /**
     * These fields are set by ChangePhone1Activity_ViewBinding and set back to null by its unbind,
     * so they can be used only between those two calls.
     */
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.et_changephone1_phone)
    ClearEditText mEtChangephone1Phone;
    @BindView(R.id.tv_changephone1_captcha)
    Button mTvChangephone1Captcha;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.et_changephone1_captcha)
    EditText mEtChangephone1Captcha;
    @BindView(R.id.tv_changephone1_nocaptcha)
    TextView mTvChangephone1Nocaptcha;
    @BindView(R.id.btn_changephone1_next)
    Button mBtnChangephone1Next;


    @Override
    public int getLayoutId() {
        return R.layout.activity_changephone1;
    }

    @Override
    public void initView() {
        // The toolbar back arrow closes this screen. The click goes through ChangePhone1BackClickListener
        // so the click-logging aspect sees it.
        toolbar.setLeftOnClickListener(new ChangePhone1BackClickListener(this));
    }

    @Override
    public void initTitle() {
        toolbar.setTitle("更换手机号");
    }

    @Override
    public void initListener() {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Asks for a code for the trimmed phone number, passing "2" as the second argument, the same
     * value step two passes. On a network failure it closes LoadDialog and shows a failure toast.
     * On success it shows the same toast only when the body cannot be read as a JSON object with a
     * numeric "code" field.
     */
    public void getCode() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, LoginService.class).getCode(mEtChangephone1Phone.getText().toString().trim(), "2");
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                LoadDialog.dismiss(ChangePhone1Activity.this);
                Toast.makeText(ChangePhone1Activity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(Response response, String data) {
                LoadDialog.dismiss(ChangePhone1Activity.this);
                try {
                    JsonParser parser = new JsonParser();
                    JsonObject element = parser.parse(data).getAsJsonObject();
                    int k = element.get("code").getAsInt();
                } catch (Exception e) {
                    // the user is told the code request failed on parse errors
                    Toast.makeText(ChangePhone1Activity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @OnClick({R.id.tv_changephone1_captcha, R.id.tv_changephone1_nocaptcha, R.id.btn_changephone1_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_changephone1_captcha:
                // A missing network is checked before the phone field, so an offline user gets the
                // network toast even when the field is empty.
                if (!NetworkUtils.isNetAvailable(this)) {
                    Toast.makeText(this, "网络不可用", Toast.LENGTH_LONG).show();
                } else {
                    // The number is trimmed before the test, so a field of only spaces counts as
                    // empty and shows the empty-number toast.
                    if (!TextUtils.isEmpty(mEtChangephone1Phone.getText().toString().trim())) {
                        // The countdown on the code button starts before the request is sent, so
                        // it runs even if getCode then fails.
                        TimeButtonUtil.getInstance().showTime(this, mTvChangephone1Captcha);
                        getCode();
                    } else {
                        Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_changephone1_nocaptcha:
                // ProofIdentityActivity opens on top without finishing this screen, so going back
                // returns here.
                startActivity(new Intent(ChangePhone1Activity.this, ProofIdentityActivity.class));
                break;
            case R.id.btn_changephone1_next:
                // When the phone field is empty, Next does nothing and shows no message.
                if(!TextUtils.isEmpty(mEtChangephone1Phone.getText().toString())) {
                    // The intent is filled before the request and held in a final variable, so the
                    // later success callback can start it with the same trimmed number.
                    final Intent oldphone = new Intent(this, ChangePhone2Activity.class);
                    oldphone.putExtra("phone", mEtChangephone1Phone.getText().toString().trim());
                    try {
                        // Step two opens only once the server accepts the code of the current number;
                        // a code that is empty or not a number throws before any request.
                        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, LoginService.class).verifyPassword(oldphone.getStringExtra("phone"), Integer.valueOf(mEtChangephone1Captcha.getText().toString().trim()));
                        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
                            @Override
                            public void onFailure(int code, String message) {
                                // The failure message from the server or HTTP layer is shown to
                                // the user unchanged.
                                Toast.makeText(ChangePhone1Activity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            @Override
                            public void onSuccess(Response response, String data) {
                                startActivity(oldphone);
                                // Finishing after starting step two takes this screen off the back
                                // stack, so going back from step two does not return to step one.
                                finish();
                            }
                        });
                    } catch (NumberFormatException e) {
                        // For example, a code typed as "12a4" lands here, and no request is sent.
                        Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
