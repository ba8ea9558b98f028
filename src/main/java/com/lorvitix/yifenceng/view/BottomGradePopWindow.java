/*
 * Shows a full-screen bottom popup where the user picks one of three levels for a student of
 * AnalyzeStudentManageActivity, then sends that choice to the server. The constructor inflates the
 * layout, shows the window at once and hooks up five listeners. The three level buttons call
 * updateStudentLevel with 1, 2 or 3; the cancel button and rl_popup only dismiss the window.
 * updateStudentLevel keeps a wait dialog in dialogWait until the callback runs, then closes the
 * popup and either reloads the activity's student list or shows a toast.
 */
package com.lorvitix.yifenceng.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.activity.AnalyzeStudentManageActivity;
import com.lorvitix.yifenceng.analyze.customview.CustomProgressDialog;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 选择学生层级的底部弹出窗口
 * 
 */
public class BottomGradePopWindow extends PopupWindow {

	/**
	 * Owning activity: its mId and mstudentUId supply the request parameters, and its getStudents
	 * refreshes the list after a successful update.
	 */
	AnalyzeStudentManageActivity mContext;

	private static final int PHOTO_REQUEST_TAKEPHOTO = 1; // 拍照
	private static final int PHOTO_REQUEST_GALLERY = 2; // 从相册中选择

	public Uri mTakePictureUri;
	private CustomProgressDialog dialogWait = null;

	@SuppressWarnings("deprecation")
	public BottomGradePopWindow(AnalyzeStudentManageActivity context, View parent) {
		this.mContext = context;

		View view = View.inflate(mContext, R.layout.layout_popwindow_grade_bottom, null);
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
		LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		RelativeLayout rl_popup = (RelativeLayout) view.findViewById(R.id.rl_popup);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// PopupWindow needs a non-null background before outside touches and the back key can
		// dismiss it on older Android releases, so an empty drawable is set here.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		// The window is shown inside the constructor, so creating an instance is enough to display
		// it.
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		update();

		Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_base);
		Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_medium);
		Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_higher);
		Button bt4 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		bt1.setOnClickListener(new LevelOneClickListener(this));

		bt2.setOnClickListener(new LevelTwoClickListener(this));

		bt3.setOnClickListener(new LevelThreeClickListener(this));

		bt4.setOnClickListener(new CancelClickListener(this));
		
		// A click that lands on rl_popup itself, rather than on a button that takes the click,
		// closes the window without sending any request.
		rl_popup.setOnClickListener(new RootClickListener(this));

	}

	final void updateStudentLevel(int gradeId) {

		// Both callbacks close this wait dialog first, so it never outlives the request.
		showDialog(mContext, "");  
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, SettingService.class).updateStudentLevel(mContext.mId,mContext.mstudentUId, gradeId);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(mContext) {  
            @Override  
            public void onFailure(int code, String msg) {  

            	dissMissDialog(); 
				dismiss();
				Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
             
            }  
  
            @Override  
            public void onSuccess(Response response, String data) {  
            	
            	dissMissDialog(); 
            	String bodyString = data;
        		 try {
        				JsonElement jelement = new JsonParser().parse(bodyString);
        				JsonObject rootJson = jelement.getAsJsonObject();
        				// The body must be a JSON object with an integer code field; a body that
        				// is not an object, or one with no code, throws and goes to the catch
        				// below.
        				int code = rootJson.get("code").getAsInt();
        				// Code 0 closes the popup and reloads the list through getStudents(true,
        				// mId as a string, 1, 20). Any other code shows the server's message. If
        				// that message field is missing, the catch shows the network error toast
        				// instead.
        				if (code == 0) {
        					dismiss();
        					mContext.getStudents(true,mContext.mId+"",1,20);
        				} else {
        					String message = rootJson.get("message").getAsString();
        					dismiss();
        					Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        				}
        			} catch (Exception e) {
        				dismiss();
        				Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        			}
            }  
        });
		
	}
	
	
	protected void showDialog(Context mContext,String text) {
    	// Any dialog still showing is closed before being replaced, so repeated calls never leave
    	// an earlier one on screen with no reference to close it. The new dialog ignores outside
    	// touches but can be cancelled, for example with back.
    	if(dialogWait != null && dialogWait.isShowing()) {
        	dialogWait.dismiss();
    	}
    	dialogWait = CustomProgressDialog.createDialog(mContext);
    	dialogWait.setMessage("");
    	dialogWait.setCanceledOnTouchOutside(false);
    	dialogWait.setCancelable(true);
    	dialogWait.show();
    }
    
    /**
     * Does nothing when no dialog exists or it is already closed, so each callback can call it
     * without checking.
     */
    protected void dissMissDialog() {
		if (dialogWait != null && dialogWait.isShowing()) {
			dialogWait.dismiss();
		}
    }
	
}
