/*
 * Takes the token and old phone handed over by ProofIdentity2Activity, requests a code for a newly
 * entered phone, and submits the old phone, new phone, token, code and password through
 * LoginService.resetPhone. initTitle binds the views and reads both extras. The code button checks
 * the network and the phone field, then starts a countdown on itself and calls getCode. The eye
 * icon toggles password masking, and the next button calls resetPhone. On a success code,
 * resetPhone hands control to LoginActivity.reStart.
 */
package com.lorvitix.yifenceng.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.LoginService;
import com.lorvitix.yifenceng.utils.NetworkUtils;
import com.lorvitix.yifenceng.utils.TimeButtonUtil;
import com.lorvitix.yifenceng.view.ClearEditText;
import com.lorvitix.yifenceng.view.LoadDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ProofIdentity3Activity extends BaseActivity {
    @BindView(R.id.iv_titlebar_back)
    ImageView mIvTitlebarBack;
    @BindView(R.id.tv_titlebar_back)
    TextView mTvTitlebarBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.et_proof_identity3_phone)
    ClearEditText mEtProofIdentity3Phone;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.et_proof_identity3_captcha)
    EditText mEtProofIdentity3Captcha;
    @BindView(R.id.btn_proof_identity3_captcha)
    Button mBtnProofIdentity3Captcha;
    @BindView(R.id.et_proof_identity3_pwd)
    EditText mEtProofIdentity3Pwd;
    @BindView(R.id.iv_proof_identity3_pwd)
    ImageView mIvProofIdentity3Pwd;
    @BindView(R.id.btn_proof_identity3_next)
    Button mBtnProofIdentity3Next;
    /**
     * True while the password is shown as plain text. It starts false, matching a masked field,
     * and flips on each tap of the eye icon.
     */
    boolean isVisible1 = false;
    /**
     * Token from the "token" extra, which is returned to the server in resetPhone.
     */
    private String mToken;
    /**
     * Phone number from the previous step, sent to resetPhone alongside the newly entered one.
     */
    private String mPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_proof_identity3;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initTitle() {
        // Binding happens here, so the view fields are null before initTitle runs.
        ButterKnife.bind(this);
        mTvTitlebarTitle.setText("验证身份");
        mToken = getIntent().getStringExtra("token");
        mPhone = getIntent().getStringExtra("phone");

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Clicks are routed by view id. Ids with no matching case fall to default and do nothing.
     */
    @OnClick({2131755811, 2131755808, 2131755845, 2131755807, 2131755812})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_proof_identity3_captcha:
                // The network check comes first, so no countdown starts while offline.
                if (!NetworkUtils.isNetAvailable(this)) {
                    Toast.makeText(ProofIdentity3Activity.this, "网络不可用", Toast.LENGTH_LONG).show();
                    break;
                }
                // Only a phone that is non-blank after trim starts the countdown and sends the
                // request. The countdown starts before any reply arrives, so it runs even if the
                // request fails.
                if (!TextUtils.isEmpty(mEtProofIdentity3Phone.getText().toString().trim())) {
                    TimeButtonUtil.getInstance().showTime(ProofIdentity3Activity.this, mBtnProofIdentity3Captcha);
                    getCode();
                } else {
                    Toast.makeText(ProofIdentity3Activity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_proof_identity3_pwd:
                // The flag is flipped first and then applied. True shows the kejian icon with
                // plain text; false restores bukejian and dot masking.
                isVisible1 = !isVisible1;
                if (isVisible1) {
                    mIvProofIdentity3Pwd.setImageResource(R.drawable.kejian);
                    mEtProofIdentity3Pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvProofIdentity3Pwd.setImageResource(R.drawable.bukejian);
                    mEtProofIdentity3Pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_proof_identity3_next:
                // No field checks run here, so resetPhone sends whatever the fields hold, empty or
                // not.
                resetPhone();
                break;
            case R.id.iv_titlebar_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Arguments go in the order old phone, entered phone, token, captcha text, password. Unlike
     * getCode, the entered phone is not trimmed.
     */
    private void resetPhone() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, LoginService.class)
                .resetPhone(mPhone, mEtProofIdentity3Phone.getText().toString(), mToken, mEtProofIdentity3Captcha.getText().toString(), mEtProofIdentity3Pwd.getText().toString());
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int errCode, String msg) {
                LoadDialog.dismiss(ProofIdentity3Activity.this);
                Toast.makeText(ProofIdentity3Activity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String result) {
                LoadDialog.dismiss(ProofIdentity3Activity.this);
                String json = result;
                try {
                    //使用JsonParser获得JsonObject对象
                    JsonElement root = new JsonParser().parse(json);
                    JsonObject JSONObject = root.getAsJsonObject();
                    int code = JSONObject.get("code").getAsInt();
                    // Code 0 is treated as success and control passes to LoginActivity.reStart.
                    // Any other code shows the server's message.
                    if (code == 0) {
                        LoginActivity.reStart(ProofIdentity3Activity.this);
                    } else {
                        String errorMsg = JSONObject.get("message").getAsString();
                        Toast.makeText(ProofIdentity3Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Malformed or incomplete JSON shows the same toast as a transport failure.
                    Toast.makeText(ProofIdentity3Activity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests a code for the trimmed phone field, with the fixed second argument "2". On code 0
     * it toasts the string at data.id; otherwise it toasts the server's message.
     */
    public void getCode() {

        Call<ResponseBody> call = ServiceHelper.getInstance().getService(ProofIdentity3Activity.this, LoginService.class)
                .getCode(mEtProofIdentity3Phone.getText().toString().trim(),
                        "2");
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int errCode, String msg) {
                LoadDialog.dismiss(ProofIdentity3Activity.this);
                Toast.makeText(ProofIdentity3Activity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String result) {
                LoadDialog.dismiss(ProofIdentity3Activity.this);
                String json = result;
                try {
                    //使用JsonParser获得JsonObject对象
                    JsonElement root = new JsonParser().parse(json);
                    JsonObject JSONObject = root.getAsJsonObject();
                    int code = JSONObject.get("code").getAsInt();
                    if (code == 0) {
                        String validate_code = JSONObject.get("data").getAsJsonObject().get("id").getAsString();
                        Toast.makeText(ProofIdentity3Activity.this, validate_code, Toast.LENGTH_SHORT).show();
                    } else {
                        String errorMsg = JSONObject.get("message").getAsString();
                        Toast.makeText(ProofIdentity3Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Toast.makeText(ProofIdentity3Activity.this, "网络错误", Toast.LENGTH_SHORT).show();

                }


            }
        });
    }


}
