/*
 * Runs the login screen: it prefills saved credentials, obtains a device id, and signs the user in
 * either with name and password or through QQ, SINA or WEIXIN authorization via UMShareAPI.
 * Password login goes through ServiceHelper and HttpHelper and receives a parsed
 * BaseBean<UserBean>. Its fields are copied into UserPrefUtils, and into BookUtil for type 2,
 * before the user's type picks the next screen. Third-party login receives the platform data in
 * umAuthListener, tags it with a type code and posts it through a separately built Retrofit
 * client, reading the raw JSON reply. mDeviceId is shared by the permission flow and password
 * login, while third-party login reads the device id from preferences.
 */
package com.lorvitix.yifenceng.login;

import android.Manifest;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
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
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.login.bean.UserBean;
import com.lorvitix.yifenceng.main.MainActivity;
import com.lorvitix.yifenceng.main.MainStudentActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.LoginService;
import com.lorvitix.yifenceng.setting.VerifyPasswordActivity;
import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.NetworkUtils;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.statusbar.StatusBarCompat;
import com.lorvitix.yifenceng.view.ClearEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p/>
 * TODO:用户登录
 */
public class LoginActivity extends BaseActivity implements View.OnTouchListener {
	static {
		// Runs once when the class loads, so onResumeJoinPoint is set before any onResume call
		// builds a join point from it.
		initJoinPoints();
	}

	/**
	 * Builds the static description of onResume that every join point made in onResume shares; the
	 * arguments are used exactly as written.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
		onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.lorvitix.yifenceng.login.LoginActivity", "", "", "", "void"), 140);
	}

	/**
	 * 登录用户名
	 */
	@BindView(R.id.et_login_name)
	ClearEditText etLoginName;
	/**
	 * 登录密码
	 */
	@BindView(R.id.et_login_pwd)
	EditText etLoginPwd;
	/**
	 * 徽标
	 */
	@BindView(R.id.iv_icon)
	ImageView ivIcon;
	/**
	 * 是否显示密码
	 */
	@BindView(R.id.iv_login_pwd)
	ImageView ivLoginPwd;
	/**
	 * 忘记密码
	 */
	@BindView(R.id.tv_forget_password)
	TextView tvForgetPassword;
	/**
	 * 点击登录
	 */
	@BindView(R.id.btn_login)
	Button btnLogin;
	/**
	 * 没有账号去注册
	 */
	@BindView(R.id.tv_regist)
	TextView tvRegist;

	/**
	 * 第三方登录
	 */
	@BindView(R.id.iv_login_qq)
	ImageView ivLoginQq;

	@BindView(R.id.iv_login_sina)
	ImageView ivLoginSina;

	@BindView(R.id.iv_login_weixin)
	ImageView ivLoginWeixin;
	/**
	 * 密码是否可见
	 */
	boolean isVisible = false;

	private Context mContext;
	TelephonyManager mTelephonyManager;
	/**
	 * Android机得到imei
	 */
	private String mDeviceId;
	/**
	 * Has no initializer, so the value assigned by the earlier static block is kept.
	 */
	private static JoinPoint.StaticPart onResumeJoinPoint;
	@Override
	protected void onResume() {
		// The join point is made before super.onResume() so the finally block always has one to
		// log.
		JoinPoint point = Factory.makeJP(onResumeJoinPoint, this,this);
		try{
			super.onResume();
			StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.background_color));
		}finally{
			// Logging sits in finally, so it still happens if super.onResume() or the status bar
			// call throws.
			EventAspect.aspectOf().log(point);
		}
	}

	/**
	 * Links the READ_PHONE_STATE request made in initSize to its result in
	 * onRequestPermissionsResult.
	 */
	private static final int PERMISSION_REQUEST_CODE = 1;

	/**
	 * 实现ActivityCompat.OnRequestPermissionsResultCallback, 重写onRequestPermissionsResult()
	 *
	 * @param requestCode  请求码
	 * @param permissions  对应请求的Manifest.permission数组
	 * @param grantResults 请求的结果, 对应于申请状态
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case PERMISSION_REQUEST_CODE:
				// An empty grantResults array, which Android delivers when the request is
				// interrupted, is treated as a denial.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					mDeviceId = mTelephonyManager.getDeviceId();
					UserPrefUtils.saveDEVICEID(mDeviceId);
				} else {
					// On denial the id falls back to ANDROID_ID, and unlike the granted branch it
					// is kept only in mDeviceId and is not saved to preferences.
					mDeviceId = Settings.System.getString(this.getContentResolver(),
							Settings.Secure.ANDROID_ID);
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	public void initView() {
		mContext = this;
	}

	@Override
	public void initTitle() {
	}

	@Override
	public void initListener() {
	}

	@Override
	protected void initContent() {
		ToPublishInfo.clearAll();
		initSize();
		LogUtils.e("loginActivity");
		etLoginName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Shows the clear icon only while the name field holds at least one character; it
				// hides again once the last character is deleted.
				etLoginName.setClearIconVisible(etLoginName.getText().length() > 0 ? true : false);

			}
		});


	}


	private void initSize() {
		//用户信息
		if (!TextUtils.isEmpty(UserPrefUtils.getUSERNAME())) {
			String phone = UserPrefUtils.getUSERNAME();
			etLoginName.setText(phone);
		}
		if (!TextUtils.isEmpty(UserPrefUtils.getPASSWORD())) {
			String pwd = UserPrefUtils.getPASSWORD();
			etLoginPwd.setText(pwd);
		}

		//获取手机deviceID
		mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// The id is read here only on API 23 and up; below that, this method does not set
		// mDeviceId.
		if (android.os.Build.VERSION.SDK_INT >= 23) {
			// 进行权限请求
			if (ContextCompat.checkSelfPermission(LoginActivity.this,
					Manifest.permission.READ_PHONE_STATE)
					!= PackageManager.PERMISSION_GRANTED) {
				// 第一次请求权限时，用户如果拒绝，下一次请求shouldShowRequestPermissionRationale()返回true
				if (!ActivityCompat
						.shouldShowRequestPermissionRationale(LoginActivity.this,
								Manifest.permission.READ_PHONE_STATE)) {
					// 申请权限
					ActivityCompat.requestPermissions(LoginActivity.this,
							new String[]{Manifest.permission.READ_PHONE_STATE},
							PERMISSION_REQUEST_CODE);
				}
			} else {
				// The permission is already granted, so the IMEI is read immediately and saved.
				mDeviceId = mTelephonyManager.getDeviceId();
				UserPrefUtils.saveDEVICEID(mDeviceId);
			}
		}
	}

	/**
	 * Opens this screen as the root of a new task and clears every other activity in it. The
	 * stored "password" key is removed first. FLAG_ACTIVITY_NEW_TASK also lets callers pass a
	 * non-activity Context.
	 */
	public static void reStart(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		UserPrefUtils.removeKey("password");
		context.startActivity(intent);
	}

	/**
	 * Returns true only when both fields are non-empty. Otherwise it shakes the first empty field,
	 * checking the name before the password, and returns false.
	 */
	private boolean checkEditText() {
		boolean boo = false;
		if (TextUtils.isEmpty(etLoginName.getText().toString())) {
			Animation shake = AnimationUtils.loadAnimation(this, R.anim.edit_text_shake);
			etLoginName.startAnimation(shake); //用户名为空时用抖动提示语
		} else if (TextUtils.isEmpty(etLoginPwd.getText().toString())) {
			Animation shake = AnimationUtils.loadAnimation(this, R.anim.edit_text_shake);
			etLoginPwd.startAnimation(shake);//密码为空用抖动提示
		} else {
			boo = true;
		}
		return boo;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every activity result to UMShareAPI, which needs it to complete the
		// authorizations started in onClick.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Receives the outcome of doOauthVerify for the three third-party buttons.
	 */
	private UMAuthListener umAuthListener = new UMAuthListener() {

		@Override
		public void onStart(SHARE_MEDIA share_media) {
		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
			// Maps the platform to the type code sent to the server: WEIXIN gives "2", QQ "3" and
			// SINA "4". Any other platform sends an empty type.
			String type = "";
			if (platform == SHARE_MEDIA.WEIXIN) {
				type = "2";
			} else if (platform == SHARE_MEDIA.SINA) {
				type = "4";
			} else if (platform == SHARE_MEDIA.QQ) {
				type = "3";
			}
			// The platform's own data map becomes the request body, so it is changed in place both
			// here and in thirdLogin.
			data.put("type", type);
			thirdLogin(data);
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Sends the authorized platform data plus the stored device id to LoginService.thirdLogin,
	 * then parses the JSON reply by hand.
	 */
	private void thirdLogin(Map<String, String> para) {
		showDialog(LoginActivity.this, "");
		Retrofit retrofit;
		// A new Retrofit client is built on each call instead of going through ServiceHelper, so
		// the version and phone headers from loginUseRetrofit are not sent here.
		retrofit = new Retrofit.Builder()
				.baseUrl(AppNetConfig.BASEURL)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();
		// Uses the id held in preferences, which this class saves only on the permission-granted
		// paths, not mDeviceId.
		para.put("device", UserPrefUtils.getDEVICEID());
		LoginService loginService = retrofit.create(LoginService.class);
		Call<ResponseBody> call = loginService.thirdLogin(para);
		call.enqueue(new retrofit2.Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				disMissDialog();
				try {
					// On an error status the body is null, so this line throws and control goes to
					// the catch. The dialog is already closed and the user stays on this screen.
					String string = response.body().string();
					JsonObject jsonObject = new JsonParser().parse(string).getAsJsonObject();
					int integer = jsonObject.get("code").getAsInt();
					// Code 0 means success; any other code only shows the server's message.
					if (integer == 0) {
						String login_type = jsonObject.get("data").getAsJsonObject().get("login_type").getAsString();

						if (login_type.equals("3")) {
						} else if (login_type.equals("2")) {
						} else if (login_type.equals("4")) {
						}
						UserPrefUtils.saveLOGINTYPE(login_type);
						// The whole data object is stored as JSON under "user_key", the same key
						// that password login writes.
						CommonUtils.setUserInfo(getApplicationContext(), "user_key", jsonObject.get("data").toString());
						Toast.makeText(LoginActivity.this, jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
						startActivity(new Intent(LoginActivity.this, MainActivity.class));
						LoginActivity.this.finish();
					} else {
						Toast.makeText(LoginActivity.this, jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				// A network failure only closes the dialog; no message is shown.
				disMissDialog();
			}
		});

	}

	/**
	 * Logs in with the trimmed name and password plus mDeviceId, sending the app version, device
	 * model and OS release as headers through ServiceHelper.
	 */
	private void loginUseRetrofit() {
		showDialog(this, "登录中...");
		// Each value stays the literal string "null" if reading the package info throws, so all
		// three headers are always present.
		String versionName = "null", phoneType = "null", phoneSystem = "null";
		try {
			versionName = this.getPackageManager().
					getPackageInfo(this.getPackageName(), 0).versionName;


			phoneType = android.os.Build.MODEL;
			phoneSystem = android.os.Build.VERSION.RELEASE;
		} catch (Exception e) {

		}

		Map<String, String> header = new HashMap<>();
		header.put("phoneType", phoneType);
		header.put("phoneSystem", "Android " + phoneSystem);
		header.put("version", versionName);

		Call<ResponseBody> call = ServiceHelper.getInstance()
				.addHeader(header)
				.getService(this, LoginService.class)
				.login(etLoginName.getText().toString().trim(), etLoginPwd.getText().toString().trim(), mDeviceId);

		// The reply arrives here already parsed into BaseBean<UserBean>.
		HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<UserBean>>(LoginActivity.this) {
			@Override
			public void onFailure(int code, String message) {
				NToast.shortToast(LoginActivity.this, message);
				disMissDialog();
			}

			@Override
			public void onSuccess(Response<ResponseBody> response, BaseBean<UserBean> datas) {
				disMissDialog();
				try {
					// Only code 0 stores anything or navigates; any other code shows the server's
					// message.
					if (datas.getCode() == 0) {

						// The saves below run in order. If one throws, for example
						// Integer.parseInt on a non-numeric id, the values already saved stay
						// stored and the catch shows its toast.
						UserBean userModel = datas.getData();
						CommonUtils.setUserInfo(getApplicationContext(), "user_key", new Gson().toJson(datas.getData()));
						// 身份
						UserPrefUtils.saveTYPE("" + userModel.getType());
						//融云token
						UserPrefUtils.saveRYTOKEN(userModel.getRyToken());
						//用户名
						UserPrefUtils.saveUSERNAME(userModel.getPhone());
						// 昵称
						UserPrefUtils.saveNICKNAME(userModel.getNickname());
						//用户密码
						UserPrefUtils.savePASSWORD(etLoginPwd.getText().toString());
						//头像
						UserPrefUtils.saveAVATAR(userModel.getAvatarUrl());
						//uid
						UserPrefUtils.saveUSERUID(userModel.getUid());
						//userid
						UserPrefUtils.saveUSERID(Integer.parseInt(userModel.getId()));
						// 真实姓名
						UserPrefUtils.saveREALNAME(userModel.getRealname());
						// NICKNAME
						UserPrefUtils.saveNICKNAME(userModel.getNickname());
						// SEX
						UserPrefUtils.saveSEX(userModel.getSexText());
						// BIRTHDAY
						UserPrefUtils.saveBIRTHDAY(userModel.getBirthday());
						//学校id
						UserPrefUtils.saveSCHOOLID(userModel.getSchoolId());
						// 学校名称
						UserPrefUtils.saveSCHOOLNAME(userModel.getSchoolName());
						//学段
						UserPrefUtils.savePERIODNAME(userModel.getPeriodName());
						// 学科
						UserPrefUtils.saveSUBJECTNAME(userModel.getSubjectName());
						//登录类型
						UserPrefUtils.saveLOGINTYPE(userModel.getLoginType());
						//班级ID
						UserPrefUtils.saveClassId(userModel.getClassesId());
						//班级名称
						UserPrefUtils.saveClassName(userModel.getClassesName());
						//班级url
						UserPrefUtils.saveClassUrl(userModel.getClassesUrl());
						//教材id
						UserPrefUtils.saveTextBook(userModel.getTextbook());
						//章id
						UserPrefUtils.saveChapter(userModel.getSection());
						//节id
						UserPrefUtils.saveSection(userModel.getSubSection());
						//小节id
						UserPrefUtils.saveSubSection(userModel.getPoint());
						//学科id
						UserPrefUtils.saveSUBJECTID(userModel.getSubjectId());


						// For type 2 users, the textbook position and its names are also loaded
						// into the BookUtil singleton.
						if (userModel.getType() == 2) {
							BookUtil.getInstance().setTextbookId(userModel.getTextbook());
							BookUtil.getInstance().setChapterId(userModel.getSection());
							BookUtil.getInstance().setSectionId(userModel.getSubSection());
							BookUtil.getInstance().setSubsectionId(userModel.getPoint());
							BookUtil.getInstance().setTextbookName(userModel.getTextbookCn());
							BookUtil.getInstance().setChapterName(userModel.getSectionCn());
							BookUtil.getInstance().setSectionName(userModel.getSubSectionCn());
							BookUtil.getInstance().setSubsectionName(userModel.getPointCn());
						}


						//设置用户id
						MobclickAgent.onProfileSignIn(userModel.getId());

						// The type picks the next screen. Type 4 opens SelectIdenty without
						// finishing, so pressing back returns here. Type 2 opens MainActivity and
						// type 3 opens MainStudentActivity, and each of those finishes this
						// screen.
						if (userModel.getType() == 4) {
							Toast.makeText(LoginActivity.this, "请先完善身份信息后再操作", Toast.LENGTH_SHORT).show();
							startActivity(new Intent(LoginActivity.this, SelectIdenty.class));

						} else if (userModel.getType() == 1) {
						} else if (userModel.getType() == 2) {


							startActivity(new Intent(LoginActivity.this, MainActivity.class));
							LoginActivity.this.finish();
						} else if (userModel.getType() == 3) {
							startActivity(new Intent(LoginActivity.this, MainStudentActivity.class));
							LoginActivity.this.finish();
						}


					} else {
						Toast.makeText(LoginActivity.this, datas.getMessage(), Toast.LENGTH_SHORT).show();

					}
				} catch (Exception e) {
					// Any exception thrown while storing or routing ends here, not only network
					// errors.
					Toast.makeText(LoginActivity.this, "网络错误", Toast.LENGTH_SHORT).show();

				}

			}
		});

	}


	/**
	 * Animates the target's height from start to end over 500 ms by turning a 1 to 100 counter
	 * into a fraction.
	 */
	private void performAnimate(final View target, final int start, final int end) {
		// The counter starts at 1, so the first frame is already one percent along. For start 0
		// and end 200, value 1 sets a height of 2, value 50 sets 100, and value 100 sets 200.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			private IntEvaluator mEvaluator = new IntEvaluator();

			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				// 获得当前动画的进度值，整型，1~100之间
				int currentValue = (int) animator.getAnimatedValue();

				// 计算当前进度占整个动画过程的比例，浮点型，0~1之间
				float fraction = currentValue / 100f;

				// 直接调用整型估值器通过比例计算出高度，然后再设给目标View
				target.getLayoutParams().height = mEvaluator.evaluate(fraction, start,
						end);
				// Needed because changing LayoutParams.height alone does not make the view measure
				// again.
				target.requestLayout();
			}
		});
		valueAnimator.setDuration(500).start();

	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {


		// Returning false leaves the event unconsumed, so the view's normal touch handling still
		// runs.
		return false;
	}

	/**
	 * 退出软件
	 */
	@Override
	public void onBackPressed() {
		logout();
		AppManager.getInstance().AppExit(this);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

	}


	@OnClick({R.id.iv_login_pwd, R.id.btn_login, R.id.tv_regist, R.id.tv_forget_password, R.id.iv_login_qq, R.id.iv_login_sina, R.id.iv_login_weixin})
	public void onClick(View view) {
		// An instance is fetched on every click, although only the three third-party cases use it.
		UMShareAPI mShareAPI = null;
		mShareAPI = UMShareAPI.get(this);
		switch (view.getId()) {
			case R.id.iv_login_pwd:
				// Flips the flag; the icon and the transformation method are then set together so
				// they stay in step.
				isVisible = isVisible ? false : true;
				if (isVisible == true) {
					ivLoginPwd.setImageResource(R.drawable.kejian);
					//控制EditText显示的是文本还是密码
					etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					ivLoginPwd.setImageResource(R.drawable.bukejian);
					etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				break;
			case R.id.btn_login:
				// Connectivity is checked before the fields, so when there is no network the
				// empty-field shake does not play.
				if (!NetworkUtils.isNetAvailable(LoginActivity.this)) {
					NToast.longToast(LoginActivity.this, "网络不可用");
					return;
				}

				if (checkEditText()) {
					loginUseRetrofit();
				}
				break;
			case R.id.tv_regist:
				startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
				break;
			case R.id.tv_forget_password:
				startActivity(new Intent(LoginActivity.this, VerifyPasswordActivity.class).putExtra("type", "login"));
				break;
			case R.id.iv_login_qq:

				// The result arrives in umAuthListener; onActivityResult supplies UMShareAPI with
				// the activity result it needs.
				mShareAPI.doOauthVerify(LoginActivity.this, SHARE_MEDIA.QQ, umAuthListener);
				break;
			case R.id.iv_login_sina:
				mShareAPI.doOauthVerify(LoginActivity.this, SHARE_MEDIA.SINA, umAuthListener);
				break;
			case R.id.iv_login_weixin:
				mShareAPI.doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
				break;
		}
	}
}
