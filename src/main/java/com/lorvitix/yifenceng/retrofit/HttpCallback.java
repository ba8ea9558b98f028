/*
 * Base Retrofit callback that turns transport errors, empty bodies, update notices and
 * session-expiry codes into calls to the subclass's onFailure, and shows UI for some of them. For
 * the two session codes it shows a modal dialog on the top activity whose buttons either return
 * the user to LoginActivity after clearing stored user data, or re-login silently with the saved
 * credentials and then reconnect RongIM. The loadingDialog field links the two halves:
 * showLoadingDialog sets it before the re-login request, and either the RongIM success path or
 * delayedStartActivity dismisses it. The flow assumes AppManager still reports a non-null top
 * activity.
 */
package com.lorvitix.yifenceng.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.CommonUtils;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.bean.UpdateBean;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.hottopic.utils.ShowUpdata;
import com.lorvitix.yifenceng.login.LoginActivity;
import com.lorvitix.yifenceng.login.bean.UserBean;
import com.lorvitix.yifenceng.main.MainActivity;
import com.lorvitix.yifenceng.main.MainStudentActivity;
import com.lorvitix.yifenceng.retrofit.service.LoginService;
import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.utils.AppUsageUtil;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.view.CustomDialog;
import com.lorvitix.yifenceng.view.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 负责在对应的Activity中处理返回结果，根据情况进行UI的刷新
 *
 */
public abstract class HttpCallback<T> extends BaseCallback<T> {
    /**
     * Used only by update, as the host for the update dialog when AppManager has no top activity.
     */
    private Context mContext;

    /**
     * Non-null only between showLoadingDialog and disMissLoadingDialog, so it also marks that a
     * silent re-login is in progress.
     */
    private LoadingDialog loadingDialog;

    public HttpCallback(Context mContext) {

        this.mContext = mContext;

    }

    @Override
    public void onBeforeRequest() {

    }

    @Override
    public void onExpired(int code, String msg) {
        // onFailure runs first for every code, so subclasses still get the failure when the code
        // is not one of the two cases below and no dialog appears.
        onFailure(code, msg);
        switch (code) {
            case 100004:
                showDialog(YiMathApplication.getInstance().getResources()
                        .getString(R.string.dismiss_token));
                break;
            case 102203:
                showDialog(YiMathApplication.getInstance().getResources()
                        .getString(R.string.offsite_login));
                break;
            default:
                break;
        }
    }
    private void showDialog(String msg){
        // No dialog is shown when there is no activity to attach it to, or when the user is
        // already on the login screen.
        if (AppManager.getInstance().getTopActivity()!=null&&!(AppManager.getInstance().getTopActivity() instanceof LoginActivity)) {
            CustomDialog.Builder builder = new CustomDialog.Builder(AppManager.getInstance().getTopActivity());
            builder.setTitle("下线通知");
            builder.setMessage(msg);
            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Both buttons unregister the dialog from TokenDialogManager, matching the
                    // addDialog call made right after show.
                    TokenDialogManager.getInstance().clearDialog();
                    delayedStartActivity();
                }
            });
            builder.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    TokenDialogManager.getInstance().clearDialog();
                    // The loading dialog must exist before the request starts, because the RongIM
                    // success callback and every failure path dismiss it.
                    showLoadingDialog();
                    requestLoginUseRetrofit();
                }
            });
            CustomDialog dialog = builder.create();
            // Not cancelable, so back or an outside tap cannot close it; the user must pick one of
            // the two buttons.
            dialog.setCancelable(false);
            dialog.show();
            TokenDialogManager.getInstance().addDialog(dialog);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Order matters: SocketTimeoutException and ConnectException are both IOException
        // subclasses, so they must be tested before the IOException branch or they would all get
        // code 6.
        if (t instanceof SocketTimeoutException) {
            onFailure(3, "连接超时，请检查网络设置");
        } else if (t instanceof ConnectException) {
            onFailure(4, "网络异常，请检查网络设置");
        } else if (t instanceof JsonParseException) {// 返回json解析错误
            onFailure(5, "网络出现异常，请稍后重试");
        } else if (t instanceof IOException) {
            onFailure(6, "网络出现异常，请稍后重试");
        } else if (t instanceof HttpException) {
            onFailure(7, t.getMessage());
        } else {
            // Any other throwable gets the same code and text as a plain IOException.
            onFailure(6, "网络出现异常，请稍后重试");
        }
    }

    @Override
    public void onEmpty(String msg) {
        // Empty responses are reported as code -1, carrying the message through unchanged.
        onFailure(-1, msg);
    }




    @Override
    public void onUpdate(UpdateBean error,String msg) {
        update(error,msg);
    }


    @Override
    public void onResponse(Response<ResponseBody> response) {

    }

    private void update(UpdateBean baseBean,String msg) {
        UpdateBean.DataBean dataBean = baseBean.getData();
        // A missing data block means there is nothing to offer, so the message is passed to
        // onFailure with code 110000.
        if (dataBean != null) {
            // 更新应用
            if(AppManager.getInstance()!=null&&AppManager.getInstance().getTopActivity()!=null){
                ShowUpdata.showUpdataDialog(AppManager.getInstance().getTopActivity(), dataBean.getUpdateLevel(), dataBean.getUpdateUrlAndroid(), dataBean.getVersion());
            }else {
                // Fallback when AppManager has no top activity: the dialog needs an Activity, so a
                // plain application context also ends in onFailure with code 110000.
                if(mContext instanceof Activity) {
                    ShowUpdata.showUpdataDialog(mContext, dataBean.getUpdateLevel(), dataBean.getUpdateUrlAndroid(), dataBean.getVersion());
                }else{
                    onFailure(110000, msg);
                }
            }
        } else {
            onFailure(110000, msg);
        }
    }
    private void delayedStartActivity() {
        // Dismisses any re-login spinner first, then wipes the stored user info before opening the
        // login screen.
        disMissLoadingDialog();
        logout();
        Intent intent = new Intent();
        intent.setClass(AppManager.getInstance().getTopActivity(),
                LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP lets an existing LoginActivity instance in the task be reused
        // instead of stacking a new one on top of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppManager.getInstance().getTopActivity().startActivity(intent);

        // Both main screens are closed so that back navigation from the login screen cannot return
        // to a logged-out session.
        AppManager.getInstance().killActivity(MainActivity.class);
        AppManager.getInstance().killActivity(MainStudentActivity.class);
    }
    private void disMissLoadingDialog(){
        if(loadingDialog!=null){
            // Resetting to null lets a later showLoadingDialog create a fresh dialog.
            loadingDialog.dismissLoading();
            loadingDialog=null;
        }
    }
    private void showLoadingDialog(){
        // The null check keeps repeated calls from stacking several spinners.
        if(loadingDialog==null){
            loadingDialog=new LoadingDialog(AppManager.getInstance().getTopActivity());
            loadingDialog.showLoading("重新登录中...",false);
        }

    }
    private void requestLoginUseRetrofit(){
        // The literal string "null" is the fallback for each header value, used if the package
        // lookup below throws.
        String version="null";
        String phoneType="null";
        String phoneSystem = "null";
        // The catch takes any Exception, including a null top activity, and leaves all three
        // values at "null".
        try {
            PackageInfo info = AppManager.getInstance().getTopActivity().getPackageManager().getPackageInfo(AppManager.getInstance().getTopActivity().getPackageName(), 0);
            version = info.versionName;
            phoneType = Build.MODEL;
            phoneSystem = Build.VERSION.RELEASE;
        }catch (Exception e){
            // keep the "null" defaults
        }
        Map<String, String> map = new HashMap<>();
        map.put("phoneType",phoneType);
        // The system header is always prefixed, so a failed lookup sends "Android null".
        map.put("phoneSystem", "Android "+phoneSystem);
        map.put("version", version);
        // Reuses the username, password and device id saved at the last login, and also sends the
        // version in the header map.
        Call<ResponseBody> userCall= ServiceHelper.getInstance()
                .addHeader(map)
                .getService(AppManager.getInstance().getTopActivity(), LoginService.class).login(UserPrefUtils.getUSERNAME(), UserPrefUtils.getPASSWORD(), version, UserPrefUtils.getDEVICEID());
        // Because private methods are not inherited, the delayedStartActivity and loginRongIM
        // calls in this anonymous subclass run on the enclosing callback, so they act on the
        // loadingDialog that showLoadingDialog set.
        HttpHelper.getInstance().post(userCall, new HttpCallback<String>(AppManager.getInstance().getTopActivity()) {
            @Override
            public void onSuccess(Response response, String datas) {
                try {
                    Gson gson = new Gson();
                    String json = datas;
                    // An anonymous TypeToken keeps the BaseBean<UserBean> generic argument, which
                    // a plain class literal would lose to erasure.
                    Type jsonType = new TypeToken<BaseBean<UserBean>>() {
                    }.getType();
                    BaseBean<UserBean> baseBean = gson.fromJson(json,jsonType);
                    int status = baseBean.getCode();
                    // Only code 0 counts as success; any other code sends the user to the login
                    // screen.
                    if (status == 0) {
                        UserBean userModel = baseBean.getData();
                        CommonUtils.setUserInfo(AppManager.getInstance().getTopActivity(), "user_key", gson.toJson(baseBean.getData()));
                        UserPrefUtils.saveTYPE("" + userModel.getType());
                        UserPrefUtils.saveRYTOKEN(userModel.getRyToken());
                        UserPrefUtils.saveUSERNAME(userModel.getPhone());
                        UserPrefUtils.saveNICKNAME(userModel.getNickname());
                        UserPrefUtils.savePASSWORD(UserPrefUtils.getPASSWORD());
                        UserPrefUtils.saveAVATAR(userModel.getAvatarUrl());
                        UserPrefUtils.saveUSERUID(userModel.getUid());
                        // The id arrives as a string and is stored as an int; a non-numeric id
                        // throws here and ends in the catch below, which logs the user out.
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

                        //目录存储
                        UserPrefUtils.saveTextBook(userModel.getTextbook());
                        UserPrefUtils.saveChapter(userModel.getSection());
                        UserPrefUtils.saveSection(userModel.getSubSection());
                        UserPrefUtils.saveSubSection(userModel.getPoint());
                        UserPrefUtils.saveSUBJECTID(userModel
                                .getSubjectId());
                        // For type 2 only, the saved textbook, chapter, section and point ids and
                        // names are also loaded into the BookUtil singleton.
                        if (userModel.getType() == 2) {
                            BookUtil.getInstance().setTextbookId(
                                    userModel.getTextbook());
                            BookUtil.getInstance().setChapterId(
                                    userModel.getSection());
                            BookUtil.getInstance().setSectionId(
                                    userModel.getSubSection());
                            BookUtil.getInstance().setSubsectionId(
                                    userModel.getPoint());

                            BookUtil.getInstance().setTextbookName(
                                    userModel.getTextbookCn());
                            BookUtil.getInstance().setChapterName(
                                    userModel.getSectionCn());
                            BookUtil.getInstance().setSectionName(
                                    userModel.getSubSectionCn());
                            BookUtil.getInstance().setSubsectionName(
                                    userModel.getPointCn());
                        }
                        MobclickAgent.onProfileSignIn(userModel.getId());
                        // Usage start time is sent only while AppUsageUtil has no id yet, so the
                        // silent re-login does not report a second session start.
                        if (AppUsageUtil.id == null) {
                            AppUsageUtil.getInstance().sendInTime(AppManager.getInstance().getTopActivity());
                        }
                        // The loading dialog stays up until RongIM connects, using the token saved
                        // a few lines above.
                        loginRongIM();
                    } else {
                        delayedStartActivity();
                    }
                }catch(Exception e){
                    // Any exception during parsing or saving, such as null data or a bad id, falls
                    // back to a full logout.
                    delayedStartActivity();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // This override replaces the base onFailure for the re-login request, so any
                // network or server error during it also forces a logout.
                delayedStartActivity();
            }
        });
    }
    private void loginRongIM(){
        // An incorrect token or any connect error sends the user to the login screen; only a
        // successful connect just dismisses the spinner.
        RongIM.connect(UserPrefUtils.getRYTOKEN(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                delayedStartActivity();
            }

            @Override
            public void onSuccess(String s) {
                disMissLoadingDialog();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                delayedStartActivity();
            }
        });
    }
    private void logout() {
        // Clears the stored user info and empties the status preference, both through the current
        // top activity.
        CommonUtils.cleanUserInfo(AppManager.getInstance().getTopActivity());
        PreferencesUtils.putString(AppManager.getInstance().getTopActivity(), "status", "");
    }

}
