package com.lorvitix.yifenceng.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.chat.conversation.view.MyConversationFragment;
import com.lorvitix.yifenceng.chat.rongmessage.bean.OnlineStatus;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.IMService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import io.rong.imlib.model.Conversation;

import java.util.Locale;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @describe 会话
 */
public class ConversationActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;

    // 埋点统计用的连接点
    private static JoinPoint.StaticPart resumeJoinPoint;
    private static JoinPoint.StaticPart pauseJoinPoint;

    static {
        // Built once per class load and shared by every instance; each onResume or onPause call
        // makes its own JoinPoint from these static parts.
        Factory factory = new Factory("ConversationActivity.java", ConversationActivity.class);
        resumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.lorvitix.yifenceng.chat.ConversationActivity", "", "", "",
                "void"), 133);
        pauseJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.lorvitix.yifenceng.chat.ConversationActivity", "", "", "",
                "void"), 139);
    }

    private static final String TAG = ConversationActivity.class.getSimpleName();
    /**
     * mTargetId serves two purposes: it is the fragment URI's targetId parameter, and it is the
     * prefix of the preference key for online status.
     */
    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The intent must carry a data URI, or this throws NullPointerException. valueOf then
        // throws IllegalArgumentException unless the uppercased last path segment names a
        // ConversationType constant, e.g. ".../group" → GROUP.
        mTargetId = intent.getData().getQueryParameter("targetId");
        mConversationType = Conversation.ConversationType.valueOf(intent.getData()
                .getLastPathSegment().toUpperCase(Locale.getDefault()));
        title = intent.getData().getQueryParameter("title");
        // Binding must happen before the toolbar is touched below, since the field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        getIntent().getData();
        toolbar.setTitle(title);
        if (mConversationType == Conversation.ConversationType.PRIVATE || mConversationType == Conversation.ConversationType.DISCUSSION) {
            //单聊
        } else if (mConversationType == Conversation.ConversationType.GROUP) {
            toolbar.setRightText("详情");
            toolbar.setRightOnClickListener(new GroupDetailClickListener(this));
            //群聊
        } else if (mConversationType == Conversation.ConversationType.SYSTEM) {
            toolbar.setTitle("系统消息助手");
            toolbar.setTitle("消息");
        }
        // ConversationBackClickListener hands the click to EventAspect before finishing the activity.
        toolbar.setLeftOnClickListener(new ConversationBackClickListener(this));
        enterFragment(mConversationType, mTargetId);
        if (new UserInfoUtil().getUserBean(this).getType() != 2) {   //类型为 2 的用户不查询在线状态
            // Blanks the cached status before the request. A failed or empty response then leaves
            // "" rather than a value from an earlier visit.
            PreferencesUtils.putString(ConversationActivity.this, mTargetId+"status", "");
            getMessageStatus();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected String eventCollect() {
        return "28";
    }

    @Override
    protected void onResume() {
        // Logging sits in finally, so it runs after super.onResume returns and also when it
        // throws.
        JoinPoint point = Factory.makeJP(resumeJoinPoint, this, this);
        try {
            super.onResume();
        } finally {
            EventAspect.aspectOf().log(point);
        }
    }

    @Override
    protected void onPause() {
        JoinPoint point = Factory.makeJP(pauseJoinPoint, this, this);
        try {
            super.onPause();
        } finally {
            EventAspect.aspectOf().log(point);
        }
    }

    /**
     * 加载会话页面 ConversationFragment
     *
     * @param mConversationType 会话类型
     * @param mTargetId         会话 Id
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {
        // The fragment must be declared in activity_conversation under R.id.conversation. If it is
        // absent, the cast yields null and setUri throws.
        MyConversationFragment fragment = (MyConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        fragment.setUri(uri);
    }

    private void getMessageStatus() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, IMService.class).getStudentOnlineStatus("1", mTargetId);
        // The callback parses the body as OnlineStatus and reports either onFailure with a code
        // and message, or onSuccess with the raw response.
        HttpHelper.getInstance().post(call, new HttpCallback<OnlineStatus>(this) {
            @Override
            public void onFailure(int code, String message) {
                LogUtils.e("ConversationActivitymessage" + message);
            }

            @Override
            public void onSuccess(Response fileResponse, OnlineStatus data) {
                LogUtils.e("json" + (data.getData() != null ? data.getData().getConversation() : null));
                // Both an HTTP 2xx and a body code of 0 are required, and the value is written
                // only when it is non-null. In every other case the key keeps the "" set in
                // onCreate.
                if (fileResponse.isSuccessful() && data.getCode() == 0) {
                    if (data.getData() != null && data.getData().getConversation() != null) {
                        PreferencesUtils.putString(ConversationActivity.this, mTargetId+"status", data.getData().getConversation());
                    }
                }
            }
        });
    }

}
