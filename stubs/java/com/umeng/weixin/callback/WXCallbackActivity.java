/*
 * Stand-in for Umeng share's WXCallbackActivity (com.umeng.weixin.callback): the screen WeChat
 * returns to after a sign-in or share. No WeChat app is on this device, so it has nothing to hand
 * on and closes at once.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
