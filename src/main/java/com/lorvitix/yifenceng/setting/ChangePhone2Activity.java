/*
 * Runs step two of a phone-number change: it takes the old number that step one passed in the
 * "phone" extra and lets the user get a code for a new number. The user then types that code and a
 * password and submits. changePhone sends the old number, new number, code and password to the
 * settings service. A response code of 0 stores the new number through UserPrefUtils and closes
 * the screen. initTitle binds the views and reads the extra, so every click handler and request
 * depends on it having run first. This screen uses its own title-bar views instead of a toolbar,
 * and the back icon is one of the ids onClick handles.
 */
package com.lorvitix.yifenceng.setting;

import android.os.Bundle;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.LoginService;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.utils.NetworkUtils;
import com.lorvitix.yifenceng.utils.TimeButtonUtil;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.view.ClearEditText;
import com.lorvitix.yifenceng.view.LoadDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePhone2Activity extends BaseActivity {

    /**
     * The fields are filled when ButterKnife.bind runs in initTitle and stay null before that.
     */
    @BindView(R.id.iv_titlebar_back)
    ImageView mIvTitlebarBack;
    @BindView(R.id.tv_titlebar_back)
    TextView mTvTitlebarBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.et_changephone2_phone)
    ClearEditText mEtChangephone2Phone;
    @BindView(R.id.tv_changephone2_captcha)
    Button mTvChangephone2Captcha;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.et_changephone2_captcha)
    EditText mEtChangephone2Captcha;
    @BindView(R.id.et_changephone2_pwd2)
    EditText mEtChangephone2Pwd2;
    @BindView(R.id.iv_changephone2_pwd2)
    ImageView mIvChangephone2Pwd2;
    @BindView(R.id.tv_changephone2_textview)
    TextView mTvChangephone2Textview;
    @BindView(R.id.btn_changephone2_done)
    Button mBtnChangephone2Done;

    /**
     * Starts false, meaning the password is masked; each tap on the eye icon flips it.
     */
    boolean isVisible1 = false; //设置密码显示与不显示
    /**
     * Stays null if the starting intent has no "phone" extra, and is then sent as null to
     * changePhone.
     */
    String oldPhone = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_changephone2;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        ButterKnife.bind(this);
        // Reading the old number here, once, fixes the value that changePhone sends for this
        // screen.
        oldPhone = getIntent().getStringExtra("phone");
        mTvTitlebarTitle.setText("更换手机号");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Checks the new number first, then the code, and shakes the first empty field it finds. For
     * example, a filled number with an empty code shakes the code field and returns false. The
     * number is tested untrimmed, and the password is not checked here, so an empty password
     * passes.
     */
    private boolean checkEditText() {
        if (!TextUtils.isEmpty(mEtChangephone2Phone.getText().toString())) {
            if (TextUtils.isEmpty(mEtChangephone2Captcha.getText().toString())) {
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.edit_text_shake);
                mEtChangephone2Captcha.startAnimation(shake);
                return false;
            }
            return true;
        } else {
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.edit_text_shake);
            mEtChangephone2Phone.startAnimation(shake);
            return false;
        }
    }

    /**
     * Requests a code for the trimmed new number with "2" as the second argument. A failure closes
     * LoadDialog and shows a network-error toast; a successful response is parsed as described
     * below.
     */
    public void getCode() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, LoginService.class).getCode(mEtChangephone2Phone.getText().toString().trim(), "2");
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                LoadDialog.dismiss(ChangePhone2Activity.this);
                Toast.makeText(ChangePhone2Activity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String data) {
                LoadDialog.dismiss(ChangePhone2Activity.this);
                try {
                    JsonParser parser = new JsonParser();
                    JsonObject element = parser.parse(data).getAsJsonObject();
                    int k = element.get("code").getAsInt();
                    // Code 0 shows the "id" string found under "data". Any other code shows the
                    // server's "message". A missing field or a body that is not a JSON object
                    // throws into the catch and shows the network-error toast.
                    if (k == 0) {
                        JsonObject dataObject = element.get("data").getAsJsonObject();
                        String id = dataObject.get("id").getAsString();
                        Toast.makeText(ChangePhone2Activity.this, id, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ChangePhone2Activity.this, element.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(ChangePhone2Activity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * The new number and code are trimmed before sending, but the password is sent exactly as
     * typed, so leading or trailing spaces stay part of it.
     */
    public void changePhone() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, SettingService.class).changePhone(oldPhone,
                mEtChangephone2Phone.getText().toString().trim(),
                mEtChangephone2Captcha.getText().toString().trim(),
                mEtChangephone2Pwd2.getText().toString());
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                LoadDialog.dismiss(ChangePhone2Activity.this);
                Toast.makeText(ChangePhone2Activity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String data) {
                LoadDialog.dismiss(ChangePhone2Activity.this);
                try {
                    JsonParser parser = new JsonParser();
                    JsonObject element = parser.parse(data).getAsJsonObject();
                    int k = element.get("code").getAsInt();
                    // On code 0 the server's message is shown, the trimmed new number is saved as
                    // the stored username, and the screen closes. Any other code shows the message
                    // and leaves the screen open so the user can try again.
                    if (k == 0) {
                        Toast.makeText(ChangePhone2Activity.this, element.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        // The number is read again from the field when the response arrives, not
                        // taken from the request.
                        UserPrefUtils.saveUSERNAME(mEtChangephone2Phone.getText().toString().trim());
                        ChangePhone2Activity.this.finish();
                    } else {
                        Toast.makeText(ChangePhone2Activity.this, element.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(ChangePhone2Activity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @OnClick({R.id.tv_changephone2_captcha, R.id.iv_changephone2_pwd2, R.id.btn_changephone2_done, R.id.iv_titlebar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_changephone2_captcha:
                if (!NetworkUtils.isNetAvailable(this)) {
                    Toast.makeText(this, "网络不可用", Toast.LENGTH_LONG).show();
                } else {
                // Same order as step one: network first, then a trimmed non-empty number, and only
                // then the countdown and getCode.
                if (!TextUtils.isEmpty(mEtChangephone2Phone.getText().toString().trim())) {
                    TimeButtonUtil.getInstance().showTime(this, mTvChangephone2Captcha);
                    getCode();
                } else {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                }
            }
                break;
            case R.id.iv_changephone2_pwd2:
                // The icon and the transformation method change together, so the icon always
                // matches whether the password is visible.
                isVisible1 = !isVisible1;
                if (isVisible1) {
                    mIvChangephone2Pwd2.setImageResource(R.drawable.kejian);
                    // HideReturnsTransformationMethod shows the text plainly, and
                    // PasswordTransformationMethod masks it again.
                    mEtChangephone2Pwd2.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvChangephone2Pwd2.setImageResource(R.drawable.bukejian);
                    mEtChangephone2Pwd2.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_changephone2_done:
                // The network check comes before field validation, so an offline user gets no
                // shake even when fields are empty.
                if (!NetworkUtils.isNetAvailable(this)) {
                    Toast.makeText(this, "网络不可用", Toast.LENGTH_LONG).show();
                } else {
                    if (checkEditText()) {
                        changePhone();
                    }
                }
                break;
            case R.id.iv_titlebar_back:
                // The back icon only finishes this screen; because step one finished itself, the
                // user lands where step one was opened from.
                finish();
                break;
        }
    }
}
