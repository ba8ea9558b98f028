/*
 * Runs the account settings screen. Each click on a bound row first records an event code, then
 * does one of these: opens the phone-change, password-check or feedback screen; clears the cache
 * and redraws its size; asks the server for a newer version; or confirms logout. mContext is
 * assigned in initView and later read by the logout dialog and the update request, so those paths
 * rely on initView having run first. The update check opens a progress dialog, and both network
 * callbacks dismiss it before showing their result.
 */
package com.lorvitix.yifenceng.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.hottopic.utils.ShowUpdata;
import com.lorvitix.yifenceng.login.LoginActivity;
import com.lorvitix.yifenceng.login.bean.UpdataVersionBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.utils.AppUsageUtil;
import com.lorvitix.yifenceng.utils.DataCleanManager;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NDialog;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.iv_setting_arrow_changephone)
    ImageView mIvSettingArrowChangephone;
    @BindView(R.id.rl_setting_changephone)
    RelativeLayout mRlSettingChangephone;
    @BindView(R.id.iv_setting_arrow_changepwd)
    ImageView mIvSettingArrowChangepwd;
    @BindView(R.id.rl_setting_changepwd)
    RelativeLayout mRlSettingChangepwd;
    /**
     * Despite its arrow-like name this is a TextView; it shows the total cache size text, set in
     * initTitle and set again after clearing.
     */
    @BindView(R.id.iv_setting_arrow_clearcache)
    TextView mIvSettingArrowClearcache;
    @BindView(R.id.rl_setting_clearcache)
    RelativeLayout mRlSettingClearcache;
    @BindView(R.id.iv_setting_arrow_feedback)
    ImageView mIvSettingArrowFeedback;
    @BindView(R.id.rl_setting_feedback)
    RelativeLayout mRlSettingFeedback;
    @BindView(R.id.btn_setting_exit)
    Button mBtnSettingExit;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.rl_setting_check_update)
    RelativeLayout rlSettingCheckUpdate;
    /**
     * Same object as this activity; assigned in initView and used where an inner listener or
     * callback needs a Context.
     */
    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;

    }

    @Override
    public void initView() {
        mContext = this;
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initTitle() {
        try {
            // getTotalCacheSize may throw; the exception is only printed, so the label keeps
            // whatever text it already had.
            mIvSettingArrowClearcache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected String eventCollect() {
        return "36";
    }

    /**
     * Builds two listeners and hands both to NDialog with the prompt and the two button labels;
     * NDialog decides which listener runs for which button.
     */
    public void exitLogin() {
        // Whatever its name suggests, this is the listener that performs the logout.
        DialogInterface.OnClickListener cancleClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Records the exit time, starts the login screen, logs out and dismisses the
                // dialog, in that order; finishAffinity then finishes this activity and those
                // below it in the task that share its affinity.
                AppUsageUtil.getInstance().setOutTime(SettingActivity.this);
                LoginActivity.reStart(SettingActivity.this);
                logout();
                dialog.dismiss();
                // finishAffinity exists only from API 16, so on older devices this step is skipped
                // and no activity is finished here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    finishAffinity();
                }
            }
        };
        // Only closes the dialog; no state is changed.
        DialogInterface.OnClickListener ensureClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        NDialog.show(mContext, "是否退出当前账号", "退出登录", "取消", cancleClick, ensureClick);
    }

    @OnClick({R.id.rl_setting_changephone, R.id.rl_setting_changepwd, R.id.rl_setting_clearcache, R.id.rl_setting_feedback
            , R.id.btn_setting_exit,R.id.rl_setting_check_update})
    public void onClick(View view) {
        // Every branch except check-update appends a click event code before acting.
        switch (view.getId()) {
            case R.id.rl_setting_changephone:
                EventCollectHelper.appendEvent("C93");
                startActivity(new Intent(this, ChangePhone1Activity.class));
                break;
            case R.id.rl_setting_changepwd:
                EventCollectHelper.appendEvent("C94");
                startActivity(new Intent(this, VerifyPasswordActivity.class).putExtra("type", "setting"));
                break;
            case R.id.rl_setting_clearcache:
                EventCollectHelper.appendEvent("C95");
                // clearAllCache sits outside the try, so an exception from it is not caught here;
                // inside the try, a failing Umeng call also skips the size refresh.
                DataCleanManager.clearAllCache(this);
                try {
                    UmengEventHelper.onClickEvent(this, "me_setting_clear_cache");
                    mIvSettingArrowClearcache.setText(DataCleanManager.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_setting_feedback:
                EventCollectHelper.appendEvent("C96");
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.rl_setting_check_update:
                // The progress dialog opened here is closed by both callbacks in
                // isShowUpdataDialog.
                showDialog("检测更新中");
                isShowUpdataDialog();
                break;
            case R.id.btn_setting_exit:
                EventCollectHelper.appendEvent("C97");
                exitLogin();
                break;
            default:
                break;
        }
    }

    private void isShowUpdataDialog() {
        // Sent to the server when getUserAgent throws; the exception is swallowed so the version
        // check still runs.
        String user_agent = "未获取到数据";
        try {
             user_agent = ServiceHelper.getInstance().getUserAgent();
        } catch (Exception e) {

        }
        // The request is built with mContext, and the callback below is given mContext as well for
        // its toasts and dialogs.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, HomeService.class).applyVersion(user_agent);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(mContext) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
                NToast.shortToast(mContext, message);
            }

            @Override
            public void onSuccess(Response response, String data) {
                // Dismissed before parsing so the progress dialog closes even when parsing fails
                // below.
                disMissDialog();
                Gson gson = new Gson();
                try {
                    // Any failure in this block lands in the catch and shows the parse-error
                    // toast. Examples are a null getData() result or a getPackageInfo lookup
                    // error.
                    UpdataVersionBean isUpdataInfo = gson.fromJson(data, UpdataVersionBean.class);
                    // Appending "" turns the level into a String for ShowUpdata.showUpdataDialog.
                    String update_level = isUpdataInfo.getData().getUpdateLevel() + "";
                    String update_url_android = isUpdataInfo.getData().getUpdateUrlAndroid();
                    String version = isUpdataInfo.getData().getVersion();
                    int version_code = isUpdataInfo.getData().getVersionCode();
                    PackageManager manager = mContext.getPackageManager();
                    PackageInfo info = null;
                    info = manager.getPackageInfo(mContext.getPackageName(), 0);
                    int myVersionCode = info.versionCode;
                    // Only a strictly higher server code offers the update. Installed 12 against
                    // server 13 opens the dialog, while 13 against 13, or against server 11, shows
                    // the already-latest toast.
                    if (myVersionCode < version_code) {
                        ShowUpdata.showUpdataDialog(mContext, update_level, update_url_android, version);
                    } else {
                        NToast.shortToast(mContext, "已是最新版本");
                    }

                } catch (Exception e) {
                    NToast.shortToast(mContext, "数据解析异常");
                    LogUtils.e(e);
                }
            }
        });
    }
}
