/*
 * Shows which outside accounts (SINA, QQ, WEIXIN) are linked to the signed-in user and lets the
 * user link or unlink each one. On startup initTitle binds the views and requests the bind list;
 * the reply sets a label and a boolean flag for each platform. Tapping a row reads that flag. If
 * the platform is unbound, Umeng authorization starts with umAuthListener, which adds a platform
 * code to the result and posts it through bindThrid. If it is bound, a confirmation dialog opens;
 * its OK button removes the authorization with umAuthListener2, which posts through unBindThrid.
 * Both posts request the list again on success, so labels and flags are only ever set from the
 * server's reply.
 */
package com.lorvitix.yifenceng.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.model.BindModel;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.view.LoadDialog;
import com.lorvitix.yifenceng.view.UpdateDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class BindAccountActivity extends BaseActivity {


    @BindView(R.id.tv_titlebar_back)
    TextView        mTvTitlebarBack;
    @BindView(R.id.tv_titlebar_title)
    TextView        mTvTitlebarTitle;

    @BindView(R.id.tv_bind_account_sina)
    TextView        mTvBindAccountSina;

    @BindView(R.id.tv_bind_account_qq)
    TextView        mTvBindAccountQq;

    @BindView(R.id.tv_bind_account_wx)
    TextView        mTvBindAccountWx;

    @BindView(R.id.tv_bind_account_phone)
    TextView        mTvBindAccountPhone;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initView()
    {
    }

    @Override
    public void initTitle()
    {
        // This must run before any bound field is touched, and before getBindList, whose callback
        // writes to the bound TextViews; until it runs those fields are null.
        ButterKnife.bind(this);
        mTvTitlebarTitle.setText("绑定账号");
        // Kept for the doOauthVerify calls in onClick. Until the list reply arrives, all three
        // flags are still false, so an early tap starts authorization.
        mShareAPI = UMShareAPI.get(this);
        getBindList();
    }

    /**
     * Requests the current bindings and refreshes the three platform rows. Both bindThrid and
     * unBindThrid call it again after a successful reply, so the screen follows the server's
     * state.
     */
    private void getBindList()
    {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, SettingService.class).getBindList("");
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this)
        {
            @Override
            public void onFailure(int code, String message)
            {
                // On a failed request any loading dialog is closed and a generic network error is
                // shown. The flags keep their previous values, so the rows act on the last known
                // state.
                LoadDialog.dismiss(BindAccountActivity.this);
                Toast.makeText(BindAccountActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String data)
            {
                LoadDialog.dismiss(BindAccountActivity.this);
                try
                {
                    String json = data;
                    JsonParser parser = new JsonParser();
                    JsonObject object = parser.parse(json).getAsJsonObject();
                    // The reply is an envelope: code 0 means success with the payload under data;
                    // any other code comes with an error text under message.
                    int status = object.get("code").getAsInt();
                    if (status == 0)
                    {
                        JsonObject dataObject = object.get("data").getAsJsonObject();
                        Gson gson = new Gson();
                        BindModel bindModel = gson.fromJson(dataObject, BindModel.class);
                        // TextUtils.isEmpty treats null and an empty string alike, so a platform
                        // with no id counts as unbound. Example: if getQq_uid() returns "", the QQ
                        // label shows unbound and mIsBindQQ becomes false, while a non-empty
                        // getSina_uid() marks Sina as bound.
                        if (TextUtils.isEmpty(bindModel.getQq_uid()))
                        {
                            mTvBindAccountQq.setText("未绑定");
                            mIsBindQQ = false;
                        }
                        else
                        {
                            mTvBindAccountQq.setText("已绑定");
                            mIsBindQQ = true;
                        }
                        if (TextUtils.isEmpty(bindModel.getSina_uid()))
                        {
                            mTvBindAccountSina.setText("未绑定");
                            mIsBindSina = false;
                        }
                        else
                        {
                            mTvBindAccountSina.setText("已绑定");
                            mIsBindSina = true;
                        }
                        if (TextUtils.isEmpty(bindModel.getWeixin_openid()))
                        {
                            mTvBindAccountWx.setText("未绑定");
                            mIsBindWX = false;
                        }
                        else
                        {
                            mTvBindAccountWx.setText("已绑定");
                            mIsBindWX = true;
                        }
                    }
                    else
                    {
                        // For a non-zero code the server's own message is shown, and the labels
                        // and flags stay unchanged.
                        Toast.makeText(BindAccountActivity.this, object.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    // Any parse problem ends up here, such as a missing code or data field or a
                    // body that is not a JSON object. It is reported as a network error and
                    // nothing changes.
                    Toast.makeText(BindAccountActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initListener()
    {

    }


    /**
     * Bound state for each platform. onClick reads it to choose between binding and unbinding. It
     * is written only on getBindList's success path and is false until then.
     */
    boolean mIsBindSina;
    boolean mIsBindQQ;
    boolean mIsBindWX;


    // Authorizes a platform and then binds it to the account
    private UMAuthListener umAuthListener = new UMAuthListener()
    {
        @Override
        public void onStart(SHARE_MEDIA share_media)
        {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data)
        {
            Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
            // Platform code sent to the server
            String type = "";
            // onClick only authorizes SINA, QQ and WEIXIN, so one of these three branches matches;
            // for any other platform an empty type would be sent.
            if (platform == SHARE_MEDIA.WEIXIN)
            {
                type = "2";
            }
            else if (platform == SHARE_MEDIA.SINA)
            {
                type = "4";
            }
            else if (platform == SHARE_MEDIA.QQ)
            {
                type = "3";
            }
            // The authorization map from the SDK is sent as it is, with type added, so whatever
            // keys it holds become the parameters of the bind request.
            data.put("type", type);
            bindThrid(data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t)
        {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action)
        {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    // Removes a platform's authorization and then unbinds it from the account
    private UMAuthListener umAuthListener2 = new UMAuthListener()
    {
        @Override
        public void onStart(SHARE_MEDIA share_media)
        {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data)
        {
            Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
            // Platform code sent to the server
            String type = "";
            if (platform == SHARE_MEDIA.WEIXIN)
            {
                type = "2";
            }
            else if (platform == SHARE_MEDIA.SINA)
            {
                type = "4";
            }
            else if (platform == SHARE_MEDIA.QQ)
            {
                type = "3";
            }
            // An empty map stands in when the callback passes no data, so that the type can still
            // be sent to unBindThrid.
            if (data == null)
            {
                data = new HashMap<String, String>();
            }
            data.put("type", type);
            unBindThrid(data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t)
        {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action)
        {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Set in initTitle. onClick uses it to start authorization, while unBindAccount fetches the
     * instance again through UMShareAPI.get.
     */
    UMShareAPI mShareAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng SDK. Authorization that hands off to a platform's app
        // or page returns through here, and the SDK needs this call to finish and invoke the auth
        // listeners.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the authorization data and its type to bindThird. On code 0 the list is requested
     * again instead of marking the row bound here, so the label and the flag come from the server.
     */
    private void bindThrid(Map<String, String> data)
    {

        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, SettingService.class).bindThird(data);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this)
        {
            @Override
            public void onFailure(int code, String message)
            {
                LoadDialog.dismiss(BindAccountActivity.this);
                Toast.makeText(BindAccountActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String data)
            {
                LoadDialog.dismiss(BindAccountActivity.this);
                String json = data;
                try
                {
                    JsonParser parser = new JsonParser();
                    JsonObject object = parser.parse(json).getAsJsonObject();
                    int status = object.get("code").getAsInt();
                    if (status == 0)
                    {
                        getBindList();
                    }
                    else
                    {
                        // A non-zero code shows the server's message; the row stays as it was
                        // because the list is not requested again.
                        Toast.makeText(BindAccountActivity.this, object.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    Toast.makeText(BindAccountActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Works like bindThrid but calls unbindThird. On code 0 it requests the list again; otherwise
     * it shows the server's message, or a network error if the reply cannot be parsed.
     */
    private void unBindThrid(Map<String, String> data)
    {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, SettingService.class).unbindThird(data);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this)
        {
            @Override
            public void onFailure(int code, String message)
            {
                LoadDialog.dismiss(BindAccountActivity.this);
                Toast.makeText(BindAccountActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String data)
            {
                LoadDialog.dismiss(BindAccountActivity.this);
                String json = data;
                try
                {
                    JsonParser parser = new JsonParser();
                    JsonObject object = parser.parse(json).getAsJsonObject();
                    int status = object.get("code").getAsInt();
                    if (status == 0)
                    {
                        getBindList();
                    }
                    else
                    {
                        Toast.makeText(BindAccountActivity.this, object.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    Toast.makeText(BindAccountActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Icon and container views are bound as required. The RelativeLayout rows are the click
     * targets that route to onClick.
     */
    @BindView(R.id.iv_bind_account_sina)
    ImageView       mIvBindAccountSina;
    @BindView(R.id.iv_bind_account_qq)
    ImageView       mIvBindAccountQq;
    @BindView(R.id.iv_bind_account_wx)
    ImageView       mIvBindAccountWx;
    @BindView(R.id.iv_bind_account_phone)
    ImageView       mIvBindAccountPhone;
    @BindView(R.id.iv_bindaccount_sina)
    ImageView       mIvBindaccountSina;
    @BindView(R.id.iv_bindaccount_qq)
    ImageView       mIvBindaccountQq;
    @BindView(R.id.iv_bindaccount_wx)
    ImageView       mIvBindaccountWx;
    @BindView(R.id.iv_bindaccount_phone)
    ImageView       mIvBindaccountPhone;

    @BindView(R.id.iv_titlebar_back)
    ImageView       mIvTitlebarBack;

    @BindView(R.id.rl_bindaccount_sina)
    RelativeLayout  mRlBindaccountSina;
    @BindView(R.id.rl_bindaccount_qq)
    RelativeLayout  mRlBindaccountQq;
    @BindView(R.id.rl_bindaccount_wx)
    RelativeLayout  mRlBindaccountWx;
    @BindView(R.id.rl_bindaccount_phone)
    RelativeLayout  mRlBindaccountPhone;

    /**
     * Asks for confirmation before unbinding; type is one of the keys that onClick passes in. Only
     * the OK button acts: it closes the dialog and removes the platform's authorization, and the
     * completion in umAuthListener2 then posts the unbind.
     */
    private void unBindAccount(final String type)
    {
        final UpdateDialog dialog = new UpdateDialog(this);
        dialog.setTitle("提示");
        dialog.setContent("是否解绑");
        dialog.setOK("确认解绑");
        dialog.setCancel("取消");
        dialog.setOKListener(new UpdateDialog.OnClickListener()
        {
            @Override
            public void onClick()
            {
                dialog.dismiss();
                // The keys map to platforms as follows: sina to SINA, qq to QQ and wx to WEIXIN,
                // each removed with umAuthListener2.
                switch (type)
                {
                    case "sina":
                        UMShareAPI.get(BindAccountActivity.this).deleteOauth(BindAccountActivity.this, SHARE_MEDIA.SINA, umAuthListener2);
                        break;
                    case "qq":
                        UMShareAPI.get(BindAccountActivity.this).deleteOauth(BindAccountActivity.this, SHARE_MEDIA.QQ, umAuthListener2);
                        break;
                    case "wx":
                        UMShareAPI.get(BindAccountActivity.this).deleteOauth(BindAccountActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener2);
                        break;
                    case "phone":
                        break;
                }

            }
        });
        dialog.setCancelListener(new UpdateDialog.OnClickListener()
        {
            @Override
            public void onClick()
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The row containers and the back icon all route here, and the bound flag for each platform
     * picks the path. Example: with mIsBindWX true, tapping the WEIXIN row opens the unbind
     * dialog; with it false, authorization starts, and a success leads to bindThrid.
     */
    @OnClick({ R.id.rl_bindaccount_sina, R.id.rl_bindaccount_qq, R.id.rl_bindaccount_wx, R.id.rl_bindaccount_phone, R.id.iv_titlebar_back })
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_bindaccount_sina:
                if (mIsBindSina)
                {
                    unBindAccount("sina");
                }
                else
                {
                    mShareAPI.doOauthVerify(this, SHARE_MEDIA.SINA, umAuthListener);
                }
                break;
            case R.id.rl_bindaccount_qq:
                if (mIsBindQQ)
                {
                    unBindAccount("qq");
                }
                else
                {
                    mShareAPI.doOauthVerify(this, SHARE_MEDIA.QQ, umAuthListener);
                }
                break;
            case R.id.rl_bindaccount_wx:
                if (mIsBindWX)
                {
                    unBindAccount("wx");
                }
                else
                {
                    mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                }
                break;
            case R.id.rl_bindaccount_phone:
                break;
            // Closes the screen without sending any request.
            case R.id.iv_titlebar_back:
                finish();
                break;
        }
    }

}
