/*
 * Shows the home consent dialog: a long notice with two inline links that report to an
 * onUserListener, plus no and yes buttons. onCreate inflates dialog_home and adds clickable and
 * coloured spans at fixed character ranges of the notice. It also wires the buttons to
 * NoClickListener and YesClickListener, both of which only dismiss the dialog.
 */
package com.lorvitix.yifenceng.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;

/**
 * @Description Home主页弹框
 */
public class HomeDialog extends Dialog {


    private TextView tv_content;
    private TextView tv_no;
    private TextView tv_yes;
    Context mContext;
    /**
     * Receives link taps. The spans call it with no null check, so setOnUserListener must run
     * before either link is tapped.
     */
    private onUserListener onUserListener;

    public void setOnUserListener(onUserListener onUserListener) {
        this.onUserListener = onUserListener;
    }

    public HomeDialog(@NonNull Context context) {
        super(context);
    }


    private void init(Context context) {
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_home);
        tv_content = findViewById(R.id.tv_content);
        tv_no = findViewById(R.id.tv_no);
        tv_yes = findViewById(R.id.tv_yes);
        SpannableString spanString = new SpannableString("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，" +
                "包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。" +
                "你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n你可阅读《用户协议》和《隐私政策》了解详细信息。" +
                "如你同意，请点击“同意”开始接受我们的服务。");
        // Offsets are character indices into the text above: [113,119) calls onUserClick and
        // [120,126) calls onPrivacyClick. Any edit to the text ahead of them shifts which
        // characters react.
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onUserListener.onUserClick();
            }
        }, 113, 119, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onUserListener.onPrivacyClick();

            }
        }, 120, 126, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each range gets its own span object, because setting one span object a second time moves
        // it instead of adding a copy.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#2B9DF6"));
        spanString.setSpan(foregroundColorSpan, 113, 119, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#2B9DF6"));
        spanString.setSpan(foregroundColorSpan1, 120, 126, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append keeps any text the layout already placed in tv_content and adds the notice after
        // it.
        tv_content.append(spanString);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        tv_no.setOnClickListener(new NoClickListener(this));
        tv_yes.setOnClickListener(new YesClickListener(this));

    }


    public interface onUserListener {
        public void onUserClick();

        public void onPrivacyClick();
    }
}
