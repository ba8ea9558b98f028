/*
 * Decides at startup which screen to open, based on the stored account. On each resume, login()
 * sends a login request when both a saved username and password exist, and otherwise goes straight
 * to the login screen. A reply with code 0 is parsed with Gson. Its user data is written to
 * UserPrefUtils and also stored as JSON under "user_key", and the user type picks the next screen.
 * A failed request, a non-zero code or any exception while handling the reply leads to the login
 * screen. delayedStartActivity() reads the type back from that stored JSON through getUserBean().
 */
package com.lorvitix.yifenceng.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.lorvitix.yifenceng.analyze.util.CommonUtils;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.login.bean.UserBean;
import com.lorvitix.yifenceng.main.MainActivity;
import com.lorvitix.yifenceng.main.MainStudentActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.LoginService;
import com.lorvitix.yifenceng.utils.AppUsageUtil;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 闪屏页.
 */
public class LoadingActivity extends AppCompatActivity {
    /**
     * Values for the flag argument of delayedStartActivity().
     */
    private final int LOGIN_ACTIVITY = 1;// 表示登录页.
    private final int MAIN_ACTIVITY = 2;// 表示首页.
    private int welcomeTime;
    private final int multiple = 1000;
    private final int animationTime = 1500;// 动画时间.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.enableEncrypt(true);

        // Either a stored crash ID or a stored crash time is enough to set AppUsageUtil.type to 1;
        // both must be empty to leave it unchanged.
        if (!TextUtils.isEmpty(AppUsageUtil.getInstance().getCrashID(this)) || !TextUtils.isEmpty(AppUsageUtil.getInstance().getCrashTime(this))) {
            AppUsageUtil.type = 1;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume. Coming back here sends the login request again.
        login();
        super.onResume();
    }

    // 进行登录操作.
    private void login() {
        MobclickAgent.enableEncrypt(true);
        // Both the username and the password must be non-empty. An empty or missing password alone
        // skips the request and opens the login screen immediately.
        if (!TextUtils.isEmpty(UserPrefUtils.getUSERNAME()) && !TextUtils.isEmpty(UserPrefUtils.getPASSWORD())) {
            requestLoginUseRetrofit();//使用Retrofit请求登录接口
        } else {
            delayedStartActivity(LOGIN_ACTIVITY);
        }

    }

    /**
     * 跳转Activity并关闭当前页.
     *
     * @param flag 标记，表示要跳转到哪个Activity.
     */
    private void delayedStartActivity(int flag) {
        // Nothing is delayed here: the chosen screen starts at once and this activity finishes
        // right after.
        switch (flag) {
            case LOGIN_ACTIVITY: {
                Intent intent = new Intent();
                intent.setClass(LoadingActivity.this, LoginActivity.class);
                startActivity(intent);
            }
            break;
            case MAIN_ACTIVITY:
                // The type is read from the JSON saved under "user_key", not from a live reply.
                // getUserBean() parses that JSON again for each comparison, so type 3 costs two
                // parses.
                if (getUserBean().getType() == 2) {
                    Intent intent = new Intent();
                    intent.setClass(LoadingActivity.this, MainActivity.class);
                    startActivity(intent);
                } else if (getUserBean().getType() == 3) {
                    Intent intent = new Intent();
                    intent.setClass(LoadingActivity.this, MainStudentActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
        // Runs for every flag, including the default branch and a MAIN_ACTIVITY type that matched
        // nothing. In those cases the splash closes with no new screen started.
        finish();
    }

    /**
     * 使用Retrofit请求登录接口.
     */
    private void requestLoginUseRetrofit() {
        // The literal string "null" is what gets sent if the lookup below throws.
        String version = "null";
        String model = "null";
        String apiLevel = "null";
        try {
            version = this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0).versionName;
            // Model and release are assigned after the package lookup. If getPackageInfo throws,
            // all three values keep "null".
            model = android.os.Build.MODEL;
            apiLevel = android.os.Build.VERSION.RELEASE;
        } catch (Exception e) {
        }

        // 添加请求头.
        Map<String, String> headers = new HashMap<>();
        headers.put("phoneType", model);
        // With Build.VERSION.RELEASE "9", the header value is "Android 9".
        headers.put("phoneSystem", "Android " + apiLevel);// 此处注意空格.
        headers.put("version", version);// 版本号.

        // The headers are passed to ServiceHelper before getService creates the LoginService used
        // for this call.
        LoginService loginService = ServiceHelper.getInstance().addHeader(headers).getService(this, LoginService.class);
        // Sends the saved username and password together with the app version name and the stored
        // device id.
        Call<ResponseBody> call = loginService.login(UserPrefUtils.getUSERNAME(), UserPrefUtils.getPASSWORD(), version, UserPrefUtils.getDEVICEID());
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String errorMessage) {
                // Any failure code sends the user to the login screen; the code and message are
                // not examined.
                delayedStartActivity(LOGIN_ACTIVITY);
            }

            @Override
            public void onSuccess(Response response, String data) {
                try {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson can
                    // fill BaseBean's data as a UserBean instead of a generic map.
                    Type baseBeanType = new TypeToken<BaseBean<UserBean>>() {
                    }.getType();
                    BaseBean<UserBean> baseBean = gson.fromJson(data, baseBeanType);

                    // Only code 0 counts as success; every other code takes the else branch to the
                    // login screen.
                    int status = baseBean.getCode();
                    if (status == 0) {
                        //请求成功.
                        UserBean userModel = baseBean.getData();
                        // This JSON is what getUserBean() reads back later.
                        CommonUtils.setUserInfo(getApplicationContext(), "user_key", gson.toJson(baseBean.getData()));
                        // The int type is stored as text, for example 3 becomes "3".
                        UserPrefUtils.saveTYPE(userModel.getType() + "");
                        UserPrefUtils.saveRYTOKEN(userModel.getRyToken());//融云token.
                        UserPrefUtils.saveUSERNAME(userModel.getPhone());
                        UserPrefUtils.saveNICKNAME(userModel.getNickname());
                        UserPrefUtils.savePASSWORD(UserPrefUtils.getPASSWORD());
                        UserPrefUtils.saveAVATAR(userModel.getAvatarUrl());
                        UserPrefUtils.saveUSERUID(userModel.getUid());
                        // A non-numeric id makes parseInt throw NumberFormatException. That is
                        // caught below and leads to the login screen, even though some preferences
                        // have already been saved by then.
                        UserPrefUtils.saveUSERID(Integer.parseInt(userModel.getId()));
                        UserPrefUtils.saveREALNAME(userModel.getRealname());
                        UserPrefUtils.saveNICKNAME(userModel.getNickname());
                        UserPrefUtils.saveSEX(userModel.getSexText());
                        UserPrefUtils.saveBIRTHDAY(userModel.getBirthday());
                        UserPrefUtils.saveSCHOOLID(userModel.getSchoolId());
                        UserPrefUtils.saveSCHOOLNAME(userModel.getSchoolName());
                        UserPrefUtils.savePERIODNAME(userModel.getPeriodName());
                        UserPrefUtils.saveSUBJECTNAME(userModel.getSubjectName());
                        UserPrefUtils.saveLOGINTYPE(userModel.getLoginType());
                        UserPrefUtils.saveClassId(userModel.getClassesId());
                        UserPrefUtils.saveClassName(userModel.getClassesName());
                        UserPrefUtils.saveClassUrl(userModel.getClassesUrl());
                        UserPrefUtils.saveTextBook(userModel.getTextbook());
                        UserPrefUtils.saveChapter(userModel.getSection());
                        UserPrefUtils.saveSection(userModel.getSubSection());
                        UserPrefUtils.saveSubSection(userModel.getPoint());
                        UserPrefUtils.saveSUBJECTID(userModel.getSubjectId());
                        // Only type 2 users have their textbook, chapter, section and point ids
                        // and names copied into BookUtil.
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
                        // UMeng相关 (用户登录)
                        MobclickAgent.onProfileSignIn(userModel.getId());// 友盟统计:设置用户账号
                        // 跳转相关.
                        if (userModel.getType() == 4) {
                            // Type 4 opens SelectIdenty and finishes this screen. Type 1 goes to
                            // the login screen. Any other unmatched type starts nothing and leaves
                            // this screen showing.
                            startActivity(new Intent(LoadingActivity.this, SelectIdenty.class));
                            finish();
                        } else if (userModel.getType() == 1) {
                            // 类型1跳转登录页.
                            delayedStartActivity(LOGIN_ACTIVITY);
                        } else if (userModel.getType() == 2) {
                            // These branches start the screen directly and pick it from the
                            // reply's type, without reading the stored JSON through
                            // delayedStartActivity().
                            startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                            finish();
                        } else if (userModel.getType() == 3) {
                            startActivity(new Intent(LoadingActivity.this, MainStudentActivity.class));
                            finish();
                        }
                    } else {
                        delayedStartActivity(LOGIN_ACTIVITY);
                    }
                } catch (Exception e) {
                    // Covers malformed JSON, a null BaseBean or null data, and parse errors. Each
                    // of these ends on the login screen.
                    delayedStartActivity(LOGIN_ACTIVITY);
                }
            }
        });
    }

    /**
     * Overridden with an empty body, so the system back action does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
        // 无法后退
    }

    /**
     * Rebuilds the user from the JSON saved under "user_key". It never returns null.
     */
    public UserBean getUserBean() {
        UserBean TEACHER_BEAN = UserBean.getInstance();
        Gson gson = new Gson();
        // The default "" is returned when nothing has been saved yet.
        String userInfo = CommonUtils.getUserInfo(this, "user_key", "");
        // For an empty string, Gson returns null rather than throwing. That case falls back to
        // UserBean.getInstance() on the next lines, and malformed JSON would throw to the caller
        // instead.
        TEACHER_BEAN = gson.fromJson(userInfo, UserBean.class);
        if (TEACHER_BEAN == null) {
            TEACHER_BEAN = UserBean.getInstance();
        }
        return TEACHER_BEAN;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
