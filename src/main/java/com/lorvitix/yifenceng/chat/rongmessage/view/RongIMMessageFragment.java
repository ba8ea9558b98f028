package com.lorvitix.yifenceng.chat.rongmessage.view;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseMainFragment;
import com.lorvitix.yifenceng.chat.conversation.bean.StatusEvent;
import com.lorvitix.yifenceng.chat.rongmessage.bean.ChangeStatus;
import com.lorvitix.yifenceng.chat.rongmessage.bean.OnlineStatus;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.IMService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.PreferencesUtils;

import io.rong.eventbus.EventBus;
import io.rong.imkit.fragment.ConversationListFragment;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 消息: the messages tab of both main screens. It lists the user's conversations and holds the
 * system-messages entry, the contacts and new-message-reminder buttons, a popup to start a chat or
 * open the contacts and, for a teacher (type 2), the online-tutoring switch, whose state is kept
 * in the "status" preference ("1" on, "0" off).
 */
public class RongIMMessageFragment extends BaseMainFragment {

    /**
     * Built on the first tap of the add button; the popup's listeners close it.
     */
    PopupWindow mPop;
    ImageView iv_switch;
    /**
     * The switch's width, which it shrinks from and grows back to when tapped.
     */
    int animWidth;
    private Context mContext;
    private boolean isTeacher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rong_im_message, container, false);
        mContext = getActivity();
        isTeacher = new UserInfoUtil().getUserBean(mContext).getType() == 2;
        view.findViewById(R.id.iv_remind).setOnClickListener(new NewMessageRemindClickListener(this));
        view.findViewById(R.id.iv_contacts).setOnClickListener(new TeacherContactsTryClickListener(this));
        view.findViewById(R.id.rl_system_message).setOnClickListener(new SystemMessageClickListener(this));
        view.findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v);
            }
        });
        iv_switch = (ImageView) view.findViewById(R.id.iv_switch);
        animWidth = iv_switch.getLayoutParams().width;
        if (isTeacher) {
            iv_switch.setOnClickListener(new SwitchClickListener(this));
            view.findViewById(R.id.tv_online_note).setOnClickListener(new OnlineNoteClickListener(this));
            showStatus(PreferencesUtils.getString(mContext, "status"));
        } else {
            view.findViewById(R.id.ll_online).setVisibility(View.GONE);
        }
        if (getChildFragmentManager().findFragmentById(R.id.fl_conversation_list) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_conversation_list, new ConversationListFragment()).commit();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The teacher's status is read from the server each time the tab shows, the first time too.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible && isTeacher) {
            getOnlineStatus();
        }
    }

    /**
     * Another screen turned online tutoring on or off.
     */
    public void onEventMainThread(StatusEvent event) {
        if (iv_switch != null) {
            showStatus(event.getStatus());
        }
    }

    private void showPop(View anchor) {
        if (mPop == null) {
            View content = LayoutInflater.from(mContext).inflate(R.layout.pop_rong_im_message, null);
            content.findViewById(R.id.tv_start_chat).setOnClickListener(new StartChatClickListener(this));
            content.findViewById(R.id.tv_contacts).setOnClickListener(new TeacherContactsClickListener(this));
            mPop = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background lets a touch outside the popup close it.
            mPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPop.setOutsideTouchable(true);
        }
        mPop.showAsDropDown(anchor);
    }

    private void showStatus(String status) {
        iv_switch.setSelected("1".equals(status));
    }

    /**
     * Reads the teacher's own status from the server into the "status" preference.
     */
    private void getOnlineStatus() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, IMService.class).getTeacherOnlineStatus("1");
        HttpHelper.getInstance().post(call, new HttpCallback<OnlineStatus>(mContext) {
            @Override
            public void onSuccess(Response response, OnlineStatus data) {
                if (response.isSuccessful() && data.getCode() == 0 && data.getData() != null && data.getData().getConversation() != null) {
                    PreferencesUtils.putString(mContext, "status", data.getData().getConversation());
                    showStatus(data.getData().getConversation());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtils.e("RongIMMessageFragment getOnlineStatus " + message);
            }
        });
    }

    /**
     * Turns online tutoring over (on to off, else on) on the server, then shows the stored status
     * and lets the switch, which SwitchClickListener shrank and disabled, grow back.
     */
    void setMessageStatus() {
        final String status = "1".equals(PreferencesUtils.getString(mContext, "status")) ? "0" : "1";
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, IMService.class).setOnlineStatus("2", status);
        HttpHelper.getInstance().post(call, new HttpCallback<ChangeStatus>(mContext) {
            @Override
            public void onSuccess(Response response, ChangeStatus data) {
                if (response.isSuccessful() && data.getCode() == 0) {
                    PreferencesUtils.putString(mContext, "status", status);
                    EventBus.getDefault().post(new StatusEvent(status));
                }
                switchBack();
            }

            @Override
            public void onFailure(int code, String message) {
                NToast.shortToast(mContext, message);
                switchBack();
            }
        });
    }

    private void switchBack() {
        showStatus(PreferencesUtils.getString(mContext, "status"));
        performAnimate(iv_switch, 0, animWidth);
        iv_switch.setClickable(true);
    }

    /**
     * 执行属性动画
     * 改变控件的宽度
     */
    void performAnimate(final View targetView, final int start, final int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private IntEvaluator mEvaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                float fraction = currentValue / 100f;
                targetView.getLayoutParams().width = mEvaluator.evaluate(fraction, start, end);
                targetView.requestLayout();
            }
        });
        valueAnimator.setDuration(500).start();
    }
}
