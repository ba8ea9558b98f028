/*
 * Shows one switch for new-message reminders and keeps its state in preferences under KEY_REMIND.
 * initView reads the saved value and sets the switch before attaching the listener, so that first
 * setChecked does not write anything back. Every later toggle is stored at once. The toolbar's
 * left button closes the screen.
 */
package com.lorvitix.yifenceng.chat;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.lorvitix.yifenceng.view.YiMathToolBar;

/**
 * 新消息提醒: whether new chat messages are announced, kept in the "new_message_remind"
 * preference, on until turned off.
 */
public class NewMessageRemindActivity extends BaseActivity {

    public static final String KEY_REMIND = "new_message_remind";

    private YiMathToolBar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_message_remind;
    }

    @Override
    public void initView() {
        toolbar = (YiMathToolBar) findViewById(R.id.toolbar);
        Switch remind = (Switch) findViewById(R.id.sw_remind);
        // True is the default when nothing is stored yet, so reminders are on until the user turns
        // them off.
        remind.setChecked(PreferencesUtils.getBoolean(this, KEY_REMIND, true));
        remind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesUtils.putBoolean(NewMessageRemindActivity.this, KEY_REMIND, isChecked);
            }
        });
    }

    @Override
    public void initTitle() {
        // toolbar is only assigned in initView, so initView has to run before this.
        toolbar.setTitle("新消息提醒");
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
