/*
 * Lets the user edit a nickname and hands it back to the screen that started it. initTitle reads
 * the toolbar title and current value from intent extras and fills the field. The right toolbar
 * button returns the edited text as an activity result and as an EventBus FirstEvent, then closes.
 * The left button closes without a result.
 */
package com.lorvitix.yifenceng.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.eventbusbean.FirstEvent;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.view.ClearEditText;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import de.greenrobot.event.EventBus;

public class NickNameActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;

    @BindView(R.id.tv_nickname_edit)
    ClearEditText mTvNicknameEdit;

    public static  final int  RESULT_INFORMATION_VALUE =1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        String info = getIntent().getStringExtra("param");
        String title = getIntent().getStringExtra("extra_string_title");
        // A missing or empty title becomes "", so setTitle is never passed null.
        if (TextUtils.isEmpty(title))
            title = "";
        toolbar.setTitle(title);
        String value = getIntent().getStringExtra("value");
        // The current value is shown only when a title was given; without a title the field starts
        // empty even if a value was sent.
        if (!TextUtils.isEmpty(title) && value != null) {
            mTvNicknameEdit.setText(value);
            // A value over 11 characters is still shown, but a toast warns about the limit and the
            // cursor is not moved; a 5-character value gets its cursor at index 5.
            if(value.length()>11){
                NToast.shortToast(this,"昵称长度最大为11，请修改昵称");
            }else{
                mTvNicknameEdit.setSelection(value.length());
            }
        }
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input such as "   " trims to empty and is rejected, but accepted text is
                // returned untrimmed, spaces included.
                if(!TextUtils.isEmpty(mTvNicknameEdit.getText().toString().trim())) {
                    // The result is added to the intent that started this activity, so the caller
                    // reads it under "result".
                    Intent intent = getIntent().putExtra("result",mTvNicknameEdit.getText().toString());
                    setResult(RESULT_OK,intent);
                    EventBus.getDefault().post(new FirstEvent(mTvNicknameEdit.getText().toString()));
                    finish();
                }else {
                    Toast.makeText(NickNameActivity.this,"昵称不能为空",Toast.LENGTH_SHORT).show();
                }
            }
        });
        try {
            // Only a non-null Enter key event is marked handled; editor actions that arrive with a
            // null event return false and get default handling.
            mTvNicknameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // swallow the enter key so the nickname stays on one line
                    return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                }
            });
        }catch (Exception e){
            // If attaching the listener throws, the error is logged and the screen runs without
            // it.
            LogUtils.e("NickNameActivty： "+e);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
