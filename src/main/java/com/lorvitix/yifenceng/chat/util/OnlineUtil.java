/*
 * Decides from stored preferences whether the user may send a private message now and, when not,
 * explains why in a dialog. A teacher's own status is kept under "status", a student's copy of a
 * teacher's under that teacher's id followed by "status". From the dialog a teacher can turn
 * tutoring on, which posts the change to the server, stores "1" and posts a StatusEvent that
 * RongIMMessageFragment uses to update its switch.
 */
package com.lorvitix.yifenceng.chat.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvitix.yifenceng.chat.conversation.bean.StatusEvent;
import com.lorvitix.yifenceng.chat.rongmessage.bean.ChangeStatus;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.IMService;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.lorvitix.yifenceng.view.CustomDialog;

import io.rong.eventbus.EventBus;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Whether a private message to the given user may go out now, as MySendMessageListener decides
 * it: a teacher (type 2) needs online tutoring on, a student needs that teacher's to be on.
 */
public class OnlineUtil {
    private Context context;
    private String teacher_id;
    /**
     * The user type, read once at construction; 2 means teacher, any other value takes the student
     * path.
     */
    private int type;

    public OnlineUtil(Context context, String teacher_id) {
        this.context = context;
        this.teacher_id = teacher_id;
        // Needs a stored user, since the user bean is used directly.
        type = new UserInfoUtil().getUserBean(context).getType();
    }

    public boolean inOnline() {
        String status;
        if (type == 2) {
            status = PreferencesUtils.getString(context, "status");
        } else {
            // For a student the key is the teacher id with "status" appended, so teacher 42 gives
            // "42status".
            status = PreferencesUtils.getString(context, teacher_id + "status");
        }
        // Only the exact string "1" means online; a missing, empty or "0" value means offline.
        return !TextUtils.isEmpty(status) && status.equals("1");
    }

    public void showDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        // A teacher gets the choice to go online now; a student only gets a notice to acknowledge,
        // with the left button removed.
        if (type == 2) {
            builder.setMessage("给学生发消息需要开启在线辅导现在开启吗？");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog closes straight away; going online completes later in the server
                    // callback, and a failure shows a toast.
                    online();
                    dialog.dismiss();
                }
            });
        } else {
            builder.setMessage("老师暂时没有在线辅导您还不可以发送消息");
            builder.dismissLeftButton();
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.create().show();
    }

    /**
     * Tells the server that the teacher's online tutoring is on.
     */
    private void online() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, IMService.class).setOnlineStatus("2", "1");
        HttpHelper.getInstance().post(call, new HttpCallback<ChangeStatus>(context) {
            @Override
            public void onSuccess(Response response, ChangeStatus data) {
                // Storing "1" and posting the event keep RongIMMessageFragment's switch in step,
                // since it listens for StatusEvent on the main thread.
                PreferencesUtils.putString(context, "status", "1");
                EventBus.getDefault().post(new StatusEvent("1"));
            }

            @Override
            public void onFailure(int code, String message) {
                Toast.makeText(context, "开启在线辅导失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
