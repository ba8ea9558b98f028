/*
 * Shows a full-screen bottom popup for choosing a student's level and sends the chosen level to
 * the server. The constructor inflates and animates the layout, displays the window at once and
 * wires three level buttons plus two ways to close. A level tap calls updateStudentLevel, which
 * reads the student ids from the hosting StudentManageActivity, shows a wait dialog and posts the
 * change. On success the popup closes and the activity reloads its student list; otherwise a toast
 * is shown.
 */
package com.lorvitix.yifenceng.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.customview.CustomProgressDialog;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.setting.manage.StudentManageActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class BottomGradePopWindowStu extends PopupWindow {
	/**
	 * Hosting activity; it serves as the Context and supplies mId and mstudentUId for the request
	 * and getStudents for the refresh.
	 */
	StudentManageActivity mContext;
	public Uri mTakePictureUri;
	private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
	private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
	/**
	 * Wait dialog for the running request; showDialog replaces it and dissMissDialog hides it.
	 */
	private CustomProgressDialog dialogWait = null;

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public BottomGradePopWindowStu(StudentManageActivity context, View parent) {
        mContext = context;
        View view = View.inflate(mContext, R.layout.layout_popwindow_grade_bottom, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        RelativeLayout rl_popup = (RelativeLayout) view.findViewById(R.id.rl_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
        
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // A background drawable, together with focusable and outside-touchable, lets touches
        // outside the window close it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // The window is shown inside the constructor, so constructing the object displays it;
        // parent must already be attached to a window.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();

        Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_base);
        Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_medium);
        Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_higher);
        Button bt4 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        bt1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	// Level ids are fixed per button: base sends 1, medium 2, higher 3.
            	updateStudentLevel(1);
            }
        });
        bt2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	updateStudentLevel(2);
            }
        });
        bt3.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	updateStudentLevel(3);
            }
        });
        bt4.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        // Tapping rl_popup closes the window without sending anything, like the cancel button.
        rl_popup.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	
	}


	/**
	 * Shows the wait dialog, then posts levelId for the activity's current mId and mstudentUId;
	 * every callback path hides the dialog and closes the popup.
	 */
	public void updateStudentLevel(int levelId) {
		showDialog(mContext,"");
		// The ids are read from the activity at call time, so they must be set before any level
		// button is tapped.
		Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, SettingService.class).updateStudentLevel(mContext.mId, mContext.mstudentUId, levelId);
		HttpHelper.getInstance().post(call, new HttpCallback<String>(mContext) {
			@Override
			public void onFailure(int errorcode, String msg) {
				dissMissDialog();
				dismiss();
				Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(Response msg, String resMsg) {
				dissMissDialog();
				JsonParser parser = new JsonParser();
				String json = (String) resMsg;
				try {
					JsonObject obj = parser.parse(json).getAsJsonObject();
					// A code of 0 means success; any other value shows the server's "message" text
					// instead.
					int status = obj.get("code").getAsInt();
					if (status == 0) {
						dismiss();
						// Reloads the first page of the student list with 20 rows per page.
						mContext.getStudents(true, mContext.mId+"", 1, 20);
					} else {
						dismiss();
						Toast.makeText(mContext, obj.get("message").getAsString(), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					dismiss();
					Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}	
	
	/**
	 * Any dialog still showing is dismissed first, so only one wait dialog is on screen. The back
	 * key can cancel the new dialog, but an outside touch cannot.
	 */
	protected void showDialog(Context mContext2, String string) {
		if (dialogWait != null && dialogWait.isShowing()) {
			dialogWait.dismiss();
		}
		dialogWait = CustomProgressDialog.createDialog(mContext2);
		dialogWait.setMessage("");
		dialogWait.setCanceledOnTouchOutside(false);
		dialogWait.setCancelable(true);
		dialogWait.show();
	}
	
	/**
	 * Does nothing if no dialog was ever created or it is already hidden.
	 */
	protected void dissMissDialog() {
		if (dialogWait != null && dialogWait.isShowing()) {
			dialogWait.dismiss();
		}
	}	

}
