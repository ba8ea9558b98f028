/*
 * Watches the IM connection, and on status value 3 signs the analytics profile off, records an
 * exit time and shows an offline dialog on the main thread over the top activity. Choosing exit,
 * or any failure while logging back in, goes to delayedStartActivity, which clears the stored user
 * and returns to LoginActivity. Choosing re-login shows a loading dialog and posts a login request
 * with the saved credentials. It then saves the returned profile and reconnects the IM with the
 * new token. Only a successful IM connect dismisses the loading dialog without leaving. The
 * loadingDialog field is the state these steps share.
 */
package com.lorvitix.yifenceng.chat.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.lorvitix.yifenceng.analyze.util.CommonUtils;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.login.LoginActivity;
import com.lorvitix.yifenceng.login.bean.UserBean;
import com.lorvitix.yifenceng.main.MainActivity;
import com.lorvitix.yifenceng.main.MainStudentActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.LoginService;
import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.utils.AppUsageUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.view.CustomDialog;
import com.lorvitix.yifenceng.view.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {

    private Context mContext;
    /**
     * At most one at a time: showLoadingDialog creates it only when it is null, and
     * disMissLoadingDialog sets it back to null.
     */
    private LoadingDialog loadingDialog;

    public MyConnectionStatusListener(Context context) {
        this.mContext = context;
    }

    @Override
    public void onChanged(ConnectionStatus status) {
        // Only -1 and 3 are handled: -1 is only logged, and every other value is ignored.
        switch (status.getValue()) {
            case -1:
                LogUtils.e("connectionStatus------------NETWORK_UNAVAILABLE");
                break;
            case 3:
                // Sign-off and exit time are skipped when isOpenNetLog is true; the dialog is
                // shown either way.
                if (!YiMathApplication.isOpenNetLog) {
                    MobclickAgent.onProfileSignOff();
                    AppUsageUtil.getInstance().setOutTime(AppManager.getInstance().getTopActivity());
                }
                // The IM may report from any thread; the dialog shows on the main one.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showDialog("您的账号已在其他设备登录");
                    }
                });
                break;
        }
    }

    public void showDialog(String msg) {
        // No offline dialog is shown over the login screen.
        if (AppManager.getInstance().getTopActivity() instanceof LoginActivity)
            return;
        CustomDialog.Builder builder = new CustomDialog.Builder(AppManager.getInstance().getTopActivity());
        builder.setTitle("下线通知");
        builder.setMessage(msg);
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                delayedStartActivity();
            }
        });
        builder.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The loading dialog stays up until loginRongIM succeeds or delayedStartActivity
                // dismisses it.
                showLoadingDialog();
                requestLoginUseRetrofit();
            }
        });
        CustomDialog dialog = builder.create();
        // Not cancelable, so the user must choose exit or re-login to leave it.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void requestLoginUseRetrofit() {
        String phoneVersion = "null";
        String phoneModel = "null";
        String phoneSystem = "null";

        // If getPackageInfo throws, the catch leaves version and model as the text "null".
        // phoneSystem was never assigned, so the header becomes "Android null".
        try {
            phoneVersion = AppManager.getInstance().getTopActivity().getPackageManager().
                    getPackageInfo(AppManager.getInstance().getTopActivity().getPackageName(), 0).versionName;
            phoneModel = Build.MODEL;
            phoneSystem = Build.VERSION.RELEASE;
        } catch (Exception e) {
            phoneVersion = "null";
            phoneModel = "null";
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("phoneType", phoneModel);
        map.put("phoneSystem", "Android " + phoneSystem);
        map.put("version", phoneVersion);

        // Device details go out as headers. The stored username, password and device id, plus the
        // app version, go in the login call.
        Call<ResponseBody> call = ServiceHelper.getInstance().addHeader(map)
                .getService(AppManager.getInstance().getTopActivity(), LoginService.class)
                .login(UserPrefUtils.getUSERNAME(), UserPrefUtils.getPASSWORD(), phoneVersion, UserPrefUtils.getDEVICEID());
        HttpHelper.getInstance().post(call, new HttpCallback<String>(AppManager.getInstance().getTopActivity()) {
            @Override
            public void onFailure(int errorCode, String error) {
                // Any HTTP failure logs the user out and returns to the login screen.
                delayedStartActivity();
            }

            @Override
            public void onSuccess(Response response, String datas) {
                try {
                    //用gson解析json
                    Gson gson = new Gson();
                    Type jsonType = new TypeToken<BaseBean<UserBean>>() {
                    }.getType();
                    // Parsing sits inside the try, so malformed JSON, a null data object or a
                    // non-numeric id in parseInt all land in the catch and log out.
                    BaseBean<UserBean> baseBean = gson.fromJson(datas, jsonType);
                    int code = baseBean.getCode();               //获取code数据
                    // Code 0 is the only success; any other code, such as 1, takes the logout
                    // path.
                    if (code == 0) {
                        final UserBean userModel = baseBean.getData();
                        CommonUtils.setUserInfo(AppManager.getInstance().getTopActivity(), "user_key", gson.toJson(baseBean.getData()));
                        UserPrefUtils.saveTYPE(userModel.getType() + "");
                        // loginRongIM reads the IM token saved here, so it must run after this
                        // save.
                        UserPrefUtils.saveRYTOKEN(userModel.getRyToken());
                        UserPrefUtils.saveUSERNAME(userModel.getPhone());
                        UserPrefUtils.saveNICKNAME(userModel.getNickname());
                        UserPrefUtils.savePASSWORD(UserPrefUtils.getPASSWORD());
                        UserPrefUtils.saveAVATAR(userModel.getAvatarUrl());
                        UserPrefUtils.saveUSERUID(userModel.getUid());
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

                        // For user type 2, the textbook, chapter, section and subsection ids and
                        // names are also loaded into the BookUtil singleton.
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

                        MobclickAgent.onProfileSignIn(userModel.getId());

                        // An in-time record is sent only when AppUsageUtil has no id yet.
                        if (AppUsageUtil.id == null)
                            AppUsageUtil.getInstance().sendInTime(AppManager.getInstance().getTopActivity());
                        loginRongIM();
                    } else {
                        delayedStartActivity();
                    }
                } catch (Exception e) {
                    delayedStartActivity();
                }
            }
        });
    }


    /**
     * Runs immediately. It dismisses loading and clears saved user info. It then opens
     * LoginActivity from the current top activity while that activity still exists, and only
     * afterwards closes both main screens.
     */
    private void delayedStartActivity() {
        disMissLoadingDialog();
        logout();
        Intent intent = new Intent();
        intent.setClass(AppManager.getInstance().getTopActivity(), LoginActivity.class);
        // CLEAR_TOP removes activities above an existing LoginActivity in the task, if one is
        // there.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppManager.getInstance().getTopActivity().startActivity(intent);
        AppManager.getInstance().killActivity(MainActivity.class);
        AppManager.getInstance().killActivity(MainStudentActivity.class);
    }

    private void logout() {
        CommonUtils.cleanUserInfo(AppManager.getInstance().getTopActivity());
        // Also blanks the "status" preference along with the user info.
        PreferencesUtils.putString(AppManager.getInstance().getTopActivity(), "status", "");
    }

    private void loginRongIM() {
        // Connects with the token just saved from the login response.
        RongIM.connect(UserPrefUtils.getRYTOKEN(), new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
                // A rejected token, like any connect error below, logs out and returns to login.
                delayedStartActivity();
            }

            @Override
            public void onSuccess(String userid) {
                // Success only dismisses the loading dialog; the user stays on the current screen.
                disMissLoadingDialog();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                delayedStartActivity();
            }
        });
    }

    /**
     * 显示加载
     */
    private void showLoadingDialog() {
        // A second call while a dialog is showing neither creates nor shows another.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(AppManager.getInstance().getTopActivity());
            loadingDialog.showLoading("重新登录中...", false);
        }
    }

    /**
     * 关闭加载
     */
    private void disMissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
            // Reset so the next showLoadingDialog builds a fresh dialog; calling this when none
            // exists does nothing.
            loadingDialog = null;
        }
    }

}
