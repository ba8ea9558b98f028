/*
 * Registers the device with the push service for the signed-in user, read from UserInfoUtil on
 * mContext. initPush marks the app start, caps shown notifications at eight, turns off debug
 * output, routes notification taps to CustomNotificationHandler, tags the device by user role, and
 * binds the user's uid as an alias of type "userid". The tag and alias calls report back through
 * callbacks, and only the alias result is logged.
 */
package com.lorvitix.yifenceng.utils.dependUtils;

import android.content.Context;

import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.umeng.CustomNotificationHandler;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

public class UmengPushUtils {

    private Context mContext;

    private String[] strings = {"teacher", "student"};

    public UmengPushUtils(Context context) {
        mContext = context;
    }

    public void initPush() {
        UserInfoUtil infoUtil = new UserInfoUtil();
        String TAG;

        // Type 2 maps to "teacher"; any other type value maps to "student".
        if (infoUtil.getUserBean(mContext).getType() == 2) {
            TAG = strings[0];

        } else {
            TAG = strings[1];
        }
        PushAgent.getInstance(mContext).onAppStart();

        PushAgent mPushAgent = PushAgent.getInstance(mContext);
//获取消息推送代理示例

        mPushAgent.setDisplayNotificationNumber(8);//推送状态栏最多显示消息条数
        // 关闭调试开关
        mPushAgent.setDebugMode(false);
        mPushAgent.setNotificationClickHandler(new CustomNotificationHandler());
//set add tag
        mPushAgent.getTagManager().add(new TagManager.TCallBack() {
            @Override
            public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                // isSuccess：标签添加是否成功
            }
        }, TAG);


//添加别名
        UTrack.ICallBack iCallBack = new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                // isSuccess：别名添加是否成功
                // message：服务端返回的消息
                LogUtils.e("userid------isSuccess----" + isSuccess + "---message---" + message);
            }
        };


        // The uid is read again through a fresh UserInfoUtil, and the callback only logs whether
        // binding worked.
        mPushAgent.addExclusiveAlias(new UserInfoUtil().getUserBean(mContext).getUid(),
                "userid", iCallBack);

    }

}
