/*
 * Activity that takes all of its behaviour from the imported WXCallbackActivity base class.
 */
package com.lorvitix.yifenceng.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    // 不需要改变，不需要实现任何方法
}
