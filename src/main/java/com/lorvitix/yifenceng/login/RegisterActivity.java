/*
 * Runs the registration screen, which is titled for account binding when the launching intent
 * carries type "1". The user can request a verification code with getCode, toggle password
 * visibility, call the number shown on screen, and submit with the done button. onClick checks the
 * network and checkEditText before register sends phone, code, password and the device id read in
 * initTitle. register builds its own Retrofit client for the call. A code-0 reply stores the user,
 * opens SelectIdenty and closes this screen.
 */
package com.lorvitix.yifenceng.login;

import android.content.Intent;
import android.net.Uri;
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
import com.lorvitix.yifenceng.analyze.util.CommonUtils;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.common.AppNetConfig;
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RegisterActivity extends BaseActivity {

	@BindView(R.id.iv_titlebar_back)
	ImageView mIvTitlebarBack;
	@BindView(R.id.tv_titlebar_back)
	TextView mTvTitlebarBack;
	@BindView(R.id.tv_titlebar_title)
	TextView mTvTitlebarTitle;
	@BindView(R.id.iv_titlebar_right)
	ImageView mIvTitlebarRight;
	@BindView(R.id.tv_titlebar_right)
	TextView mTvTitlebarRight;
	@BindView(R.id.view_line)
	View mViewLine;
	@BindView(R.id.et_register_phone)
	ClearEditText mEtRegisterPhone;
	@BindView(R.id.et_register_pwd)
	EditText mEtRegisterPwd;
	@BindView(R.id.iv_register_pwd)
	ImageView mIvRegisterPwd;
	@BindView(R.id.et_register_captcha)
	EditText mEtRegisterCaptcha;
	@BindView(R.id.tv_register_captcha)
	Button mTvRegisterCaptcha;
	@BindView(R.id.tv_register_textview)
	TextView mTvRegisterTextview;
	@BindView(R.id.tv_register_phone)
	TextView mTvRegisterPhone;
	@BindView(R.id.btn_register_done)
	Button mBtnRegisterDone;

	/**
	 * Whether the password is shown as plain text; each tap on the eye icon flips it.
	 */
	boolean isVisible = false;

	/**
	 * Read once in initTitle and sent with the register request; it may be null when the telephony
	 * service reports no id.
	 */
	private String mDeviceId;

	/**
	 * Launch type from the intent; only "1" gives the binding title, while null or any other value
	 * shows the register title.
	 */
	private String mType;

	@Override
	public int getLayoutId() {
		return R.layout.activity_register;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {

	}

	/**
	 * 初始化标题
	 */
	@Override
	public void initTitle() {
		mType = getIntent().getStringExtra("type");
		if (mType != null && mType.equals("1")) {
			mTvTitlebarTitle.setText("绑定账号");
		} else {
			mTvTitlebarTitle.setText("注册");
		}
		
		TelephonyManager mTelephonyManager=(TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		mDeviceId = mTelephonyManager.getDeviceId();
	}

	@Override
	public void initListener() {
	}

	@OnClick({ R.id.iv_titlebar_back, R.id.tv_titlebar_back, R.id.iv_register_pwd,R.id.tv_register_phone,R.id.tv_register_captcha,R.id.btn_register_done })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_titlebar_back:
		case R.id.tv_titlebar_back:
			finish();
			break;
		case R.id.tv_register_captcha:
			if (!NetworkUtils.isNetAvailable(this)) {
                Toast.makeText(this, "网络不可用", Toast.LENGTH_LONG).show();
                return;
            }
			// Unlike checkEditText, this trims before testing, so a phone of only spaces counts as
			// empty here.
			if (!TextUtils.isEmpty(mEtRegisterPhone.getText().toString().trim())) {
				// showTime is called before the request is sent, so it runs whether or not getCode
				// later succeeds.
				TimeButtonUtil.getInstance().showTime(this, mTvRegisterCaptcha);
				getCode();
			}else{
				Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
               return;
			}
			break;
		case R.id.iv_register_pwd:
			// Example: the first tap makes isVisible true, showing plain text with the kejian
			// icon; the next tap masks it again with bukejian.
			isVisible = !isVisible;
			if (isVisible) {
				mIvRegisterPwd.setImageResource(R.drawable.kejian);
				mEtRegisterPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				mIvRegisterPwd.setImageResource(R.drawable.bukejian);
				mEtRegisterPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			break;
		case R.id.tv_register_phone:
			Intent intent = new Intent();
			// ACTION_CALL dials at once and needs the CALL_PHONE permission. Without it,
			// startActivity throws a SecurityException and the dialer is opened instead.
			intent.setAction(Intent.ACTION_CALL);
			// The number dialed is whatever text the label shows at the moment of the click.
			intent.setData(Uri.parse("tel:"+mTvRegisterPhone.getText().toString()));
			try {
				startActivity(intent);
			} catch (SecurityException e) {
				intent.setAction(Intent.ACTION_DIAL);
				startActivity(intent);
			}
			break;
		case R.id.btn_register_done:
			if (!NetworkUtils.isNetAvailable(this)) {
                Toast.makeText(this, "网络不可用", Toast.LENGTH_LONG).show();
                return;
            }
			if (checkEditText()) {
				register();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Tests phone, password and captcha in that order and shakes only the first empty one,
	 * returning false; it returns true only when all three are non-empty, and untrimmed text is
	 * tested, so spaces alone pass.
	 */
	private boolean checkEditText() {
		boolean flag = false;
		if (TextUtils.isEmpty(mEtRegisterPhone.getText().toString())) {
			Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.edit_text_shake);
			mEtRegisterPhone.startAnimation(shakeAnimation);
		} else if (TextUtils.isEmpty(mEtRegisterPwd.getText().toString())) {
			Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.edit_text_shake);
			mEtRegisterPwd.startAnimation(shakeAnimation);
		} else if (TextUtils.isEmpty(mEtRegisterCaptcha.getText().toString())) {
			Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.edit_text_shake);
			mEtRegisterCaptcha.startAnimation(shakeAnimation);
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * Asks the server for a verification code for the trimmed phone, passing "1" as the second
	 * argument; a reply with code 0 toasts success, and any other code shows the server's message.
	 */
	public void getCode() {
		try {
			ServiceHelper steHelper=ServiceHelper.getInstance();
			Call<ResponseBody> body=steHelper.getService(this,LoginService.class).getCode(mEtRegisterPhone.getText().toString().trim(),"1");
			HttpHelper mHttpHelper=HttpHelper.getInstance();
			mHttpHelper.post(body, new HttpCallback<BaseBean>(this) {
				
				@Override
				public void onSuccess(Response response, BaseBean data) {
					if (data.getCode() == 0) {
						NToast.shortToast(RegisterActivity.this, "获取验证码成功");
					} else {
						NToast.shortToast(RegisterActivity.this, data.getMessage());

					}
				}

				@Override
				public void onFailure(int code, String message) {
					NToast.shortToast(RegisterActivity.this, "获取验证码失败");
				}
			});
		} catch (Exception e) {
			// An exception thrown while building or posting the call is logged and shown with the
			// same toast as a failed request.
			LogUtils.e(e);
			NToast.shortToast(RegisterActivity.this, "获取验证码失败");
		}

	}

	private void register() {
		// The dialog opened here is closed by disMissDialog in both onResponse and onFailure.
		showDialog(this, "注册中...");
		// A new Retrofit instance with Gson and RxJava adapters is built for every register call,
		// while getCode goes through ServiceHelper.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(AppNetConfig.BASEURL)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();

		LoginService loginService = retrofit.create(LoginService.class);
		// These values are trimmed, while checkEditText tested the raw text, so fields of only
		// spaces reach the server as empty strings.
		String phone = mEtRegisterPhone.getText().toString().trim();
		String pwd = mEtRegisterPwd.getText().toString().trim();
		String code = mEtRegisterCaptcha.getText().toString().trim();
		

		Call<ResponseBody> mCall = loginService.register(phone,code,pwd,mDeviceId);
		// enqueue runs the request off the main thread, and Retrofit on Android delivers these
		// callbacks on the main thread, so the UI can be touched here.
		mCall.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

				disMissDialog();

				try {
					// 得到服务器返回的数据
					// 然后解析成String
					String string = response.body().string();

					// 以下是用JsonParser解析
					JsonParser parser = new JsonParser();
					JsonElement el = parser.parse(string);
					JsonObject jsonObject = el.getAsJsonObject();
					// Example:
					// {"code":0,"data":{"phone":...,"uid":...,"nickname":...,"token":...}} takes
					// the success branch, while a non-zero code shows the server's message.
					int code = jsonObject.get("code").getAsInt();

					if (code == 0) {
						// 如果code为0，进行下面操作
						JsonObject asJsonObject = jsonObject.get("data").getAsJsonObject();
						// phone, uid and nickname must each be present as strings; a missing key
						// or a JSON null throws, and the catch shows the failure toast.
						String mPhone = asJsonObject.get("phone").getAsString();
						String mUid = asJsonObject.get("uid").getAsString();
						String mNickName = asJsonObject.get("nickname").getAsString();
						// "token" must be present as a string, or the catch fires.
						asJsonObject.get("token").getAsString();
						// The new user is kept as the logged-in one, so that the profile requests
						// that follow carry its uid and token.
						CommonUtils.setUserInfo(getApplicationContext(), "user_key", asJsonObject.toString());
						
						// finish() removes this screen from the back stack after SelectIdenty starts.
						UserPrefUtils.saveUSERNAME(mPhone);
						UserPrefUtils.saveNICKNAME(mNickName);
						UserPrefUtils.saveUSERUID(mUid);
						startActivity(new Intent(RegisterActivity.this,SelectIdenty.class));
						finish();
					} else {
						// If message is absent, the catch runs and the generic failure toast is
						// shown in its place.
						String message = jsonObject.get("message").getAsString();
						NToast.shortToast(RegisterActivity.this, message);
					}
				} catch (Exception e) {
					NToast.shortToast(RegisterActivity.this, "注册失败");
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				// This callback covers transport failures such as no connection, while error codes
				// from the server arrive in onResponse.
				disMissDialog();
				NToast.shortToast(RegisterActivity.this, "注册失败");
			}

		});
	}
}
