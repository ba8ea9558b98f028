/*
 * Lets the user enter a phone number, request a verification code for it, and switch a password
 * field between masked and plain text. initTitle calls ButterKnife.bind, which fills every
 * BindView field and routes clicks on the listed views to onClick, so none of these fields can be
 * used before initTitle has run. onClick closes the screen, starts the code request, or flips
 * password visibility, depending on the view's id. getCode sends the trimmed phone number to the
 * login service and reports the server's JSON reply in a toast.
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
import android.widget.LinearLayout;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class BindPhone1Activity extends BaseActivity {

    @BindView(R.id.iv_titlebar_back)
    ImageView mIvTitlebarBack;
    @BindView(R.id.tv_titlebar_back)
    TextView mTvTitlebarBack;
    @BindView(R.id.tv_titlebar_right)
    TextView mTvTitlebarTitle;
    @BindView(R.id.et_bindphone1_phone)
    ClearEditText mEtBindphone1Phone;
    @BindView(R.id.btn_bindphone1_captcha)
    Button mBtnBindphone1Captcha;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.et_bindphone1_captcha)
    EditText mEtBindphone1Captcha;
    @BindView(R.id.tv_bindphone_textview)
    TextView mTvBindphoneTextview;
    @BindView(R.id.ll_bindphone1_nocaptcha)
    LinearLayout mLlBindphone1Nocaptcha;
    @BindView(R.id.btn_bindphone1_done)
    Button mBtnBindphone1Done;
    @BindView(R.id.btn_bindphone_no)
    Button mBtnBindphoneNo;
    @BindView(R.id.et_bindphone1_pwd)
    EditText mEtBindPhone1Pwd;
    @BindView(R.id.iv_bindphone1_pwd)
    ImageView mIvBindPhone1Pwd;
    /**
     * Whether the password field currently shows plain text; it starts false, so the first tap on
     * the eye icon reveals the password.
     */
    boolean isVisible1 = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindphone1;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        // Binding happens here, not in initView, so every BindView field is null and no click
        // reaches onClick until this line has run.
        ButterKnife.bind(this);
        mTvTitlebarTitle.setText("绑定手机号");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Requests a code for the phone number as typed, minus surrounding spaces, and passes the
     * fixed string "2" as the second argument. The reply is parsed as JSON: code 0 shows the
     * string at data.id, any other code shows the message field. A parse or lookup error falls
     * into the catch and shows the same toast as onFailure.
     */
    public void getCode(){
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, LoginService.class).
                getCode(mEtBindphone1Phone.getText().toString().trim(),"2");
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(final int code, final String message) {
                // Both callbacks dismiss the loading dialog first, so it is closed however the
                // request ends.
                LoadDialog.dismiss(BindPhone1Activity.this);
                Toast.makeText(BindPhone1Activity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String data) {
                LoadDialog.dismiss(BindPhone1Activity.this);
                try{
                    JsonParser parser = new JsonParser();  //创建JSON解析器
                    JsonObject jsonObject = parser.parse(data).getAsJsonObject();
                    int status=jsonObject.get("code").getAsInt();
                    if (status ==0 ){
                        Toast.makeText(BindPhone1Activity.this,jsonObject.get("data").getAsJsonObject().get("id").getAsString(), Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(BindPhone1Activity.this,jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Toast.makeText(BindPhone1Activity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * One handler for every listed view; the switch on the view id picks the action.
     */
    @OnClick({R.id.iv_bindphone1_pwd, R.id.iv_titlebar_back, R.id.tv_titlebar_back, R.id.btn_bindphone1_captcha, R.id.ll_bindphone1_nocaptcha, R.id.btn_bindphone1_done, R.id.btn_bindphone_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_back:
            case R.id.tv_titlebar_back:
                finish();
                break;
            case R.id.btn_bindphone1_captcha:
                // The network check runs first, so with no connection neither the countdown nor
                // the request starts. An empty or all-space number also stops both, with its own
                // toast.
                if(!NetworkUtils.isNetAvailable(this)){
                    Toast.makeText(this,"网络不可用",Toast.LENGTH_LONG).show();
                }else {
                    if (!TextUtils.isEmpty(mEtBindphone1Phone.getText().toString().trim())){
                        // The countdown on the code button starts before the request is sent, so
                        // it keeps running even if the request later fails.
                        TimeButtonUtil.getInstance().showTime(this, mBtnBindphone1Captcha);
                        getCode();
                    }else {
                        Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.iv_bindphone1_pwd:
                // Flips the flag, then sets the icon and the transformation method together, so
                // the image always matches what the field shows: true shows the characters as
                // typed, false masks them again.
                isVisible1 = isVisible1 ? false : true;
                if (isVisible1) {
                    mIvBindPhone1Pwd.setImageResource(R.drawable.kejian);
                    mEtBindPhone1Pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvBindPhone1Pwd.setImageResource(R.drawable.bukejian);
                    mEtBindPhone1Pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }
}
