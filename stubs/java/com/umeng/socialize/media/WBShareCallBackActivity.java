/*
 * Stand-in for Umeng share's WBShareCallBackActivity (com.umeng.socialize.media): the screen
 * Weibo returns to after a share. No Weibo app is on this device, so it has nothing to hand on
 * and closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
