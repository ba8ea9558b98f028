/*
 * Shows the first identity-proof screen, where the user enters a phone number and taps next to
 * learn its type from the server. onClick checks the network and that the field is not empty, then
 * getPhoneType sends the trimmed number through ServiceHelper and HttpHelper. A reply with code 0
 * starts ProofIdentity2Activity with the integer from data as type and the phone text. Any other
 * code shows the server's message, and a failed request or unreadable reply shows a network-error
 * toast. The view fields are filled by @BindView, and initTitle sets the toolbar title and its
 * back listener.
 */
package com.lorvitix.yifenceng.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.LoginService;
import com.lorvitix.yifenceng.utils.NetworkUtils;
import com.lorvitix.yifenceng.view.ClearEditText;
import com.lorvitix.yifenceng.view.LoadDialog;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ProofIdentityActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	YiMathToolBar toolbar;
	@BindView(R.id.et_proof_identity_phone)
    ClearEditText mEtProofIdentityPhone;
	@BindView(R.id.btn_proof_identity_next)
    Button mBtnProofIdentityNext;
	
	@Override
	public int getLayoutId() {
		// Layout whose view ids the @BindView fields and the @OnClick ids refer to.
		return R.layout.activity_proof_identity;
	}

	/**
	 * 初始化标题
	 */
	@Override
	public void initTitle() {
		toolbar.setTitle("验证身份");
		// The back action goes through ProofIdentityBackClickListener, so EventAspect sees the click
		// before the activity finishes.
		toolbar.setLeftOnClickListener(new ProofIdentityBackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {

	}

	@Override
	public void initListener() {
	}

	/**
	 * Both ids are routed here, but only the next button has a case; a tv_welcome click falls to
	 * default and does nothing.
	 */
	@OnClick({R.id.btn_proof_identity_next,R.id.tv_welcome})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_proof_identity_next:
			// The network check runs first, so with no connection the phone field is not read and
			// no request is sent.
			if (!NetworkUtils.isNetAvailable(this)) {
                Toast.makeText(this, "网络不可用", Toast.LENGTH_LONG).show();
                return;
            }
			// Only the raw text is tested, so a value of just spaces passes this check and is sent
			// after trimming as an empty string.
			if (!TextUtils.isEmpty(mEtProofIdentityPhone.getText().toString())) {
				getPhoneType();
			}else{
				Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
               return;
			}
			break;

		default:
			break;
		}
	}
	
	/**
     * 获取手机号类型
     */
    private void getPhoneType() {
        ServiceHelper mServiceHelper = ServiceHelper.getInstance();
        // The call is only built here; it is sent when HttpHelper.post receives it, with the phone
        // trimmed.
        Call<ResponseBody> call = mServiceHelper.getService(this, LoginService.class).getPhoneType(mEtProofIdentityPhone.getText().toString().trim());
        HttpHelper mHttpHelper = HttpHelper.getInstance();
        mHttpHelper.post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
            	// The loading dialog is dismissed here and again in onSuccess, so it does not stay
            	// open after either outcome.
            	LoadDialog.dismiss(ProofIdentityActivity.this);
                Toast.makeText(ProofIdentityActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String data) {
                String result = data;
                LoadDialog.dismiss(ProofIdentityActivity.this);
                // Any parse problem, such as a body that is not a JSON object, a missing code, or
                // a data value that is not an integer, lands in the catch and shows the
                // network-error toast.
                try {
                    JsonParser parse = new JsonParser();
                    JsonElement parse1 = parse.parse(result);
                    JsonObject getData = parse1.getAsJsonObject();
                    int code = getData.get("code").getAsInt();
                    // Example: a reply of {"code":0,"data":2} opens ProofIdentity2Activity with
                    // type 2, while {"code":1,"message":"..."} only shows that message.
                    if (code == 0){
                        int data1 = getData.get("data").getAsInt();
                        Intent intent = new Intent(ProofIdentityActivity.this, ProofIdentity2Activity.class);
                        intent.putExtra("type", data1);
                        // The phone extra is the untrimmed field text, unlike the trimmed value
                        // that was sent in the request.
                        intent.putExtra("phone", mEtProofIdentityPhone.getText().toString());
                        startActivity(intent);
                    } else {
                    	 String message = getData.get("message").getAsString();
                         Toast.makeText(ProofIdentityActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                	Toast.makeText(ProofIdentityActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
