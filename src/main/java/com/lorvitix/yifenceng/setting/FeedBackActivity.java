/*
 * Screen that collects feedback text and posts it to the server. Its toolbar's left button closes
 * the screen and its right button submits, through listener classes that hold this activity and
 * reach its feedback field and feedback(). feedback() shows a progress dialog, sends the trimmed
 * text through SettingService and reads the JSON reply: code 0 shows the server message and closes
 * the screen, any other code only shows the message, and a failed call or unreadable reply shows a
 * network-error toast.
 */
package com.lorvitix.yifenceng.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.et_feedback)
    EditText mEtFeedback;

    @BindView(R.id.ll_subscription)
    LinearLayout llSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        // Hidden on every start; nothing in this class makes the row visible again.
        llSubscription.setVisibility(View.GONE);
    }

    @Override
    public void initTitle() {
        toolbar.setRightText("提交");
        toolbar.setTitle("反馈");
        toolbar.setLeftOnClickListener(new LeftClickListener(this));
        toolbar.setRightOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public void initListener() {

    }

    /**
     * Package-private and called from SubmitClickListener only after it has checked the network
     * and found nonempty text. Both callbacks close the dialog first, so it never stays open after
     * a reply or failure.
     */
    final void feedback() {
        showDialog();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, SettingService.class)
                .feedback(mEtFeedback.getText().toString().trim());
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String msg) {
                disMissDialog();
                Toast.makeText(FeedBackActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String res) {
                disMissDialog();
                try {
                    // A body that is not a JSON object, or lacks "code" or "message", throws here
                    // and falls into the catch below.
                    JsonObject jsonObject = new JsonParser().parse(res).getAsJsonObject();
                    int resCode = jsonObject.get("code").getAsInt();
                    if (resCode == 0) {
                        Toast.makeText(FeedBackActivity.this, jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        // Closing only on code 0 keeps the typed text on screen so the user can
                        // retry after an error message.
                        FeedBackActivity.this.finish();
                    } else {
                        Toast.makeText(FeedBackActivity.this, jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(FeedBackActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected String eventCollect() {
        return "38";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
