/*
 * Builds and shows a separate plain Dialog from dialogdrafts_layout. It fills its title, cancel
 * and submit labels from the three strings and places it near the bottom at 0.7 opacity. The
 * UitlDialog object itself is not shown. The three text views are published through static fields
 * so callers can attach click listeners. Those fields always hold the views of the most recently
 * built dialog, and are cleared on dismiss only if they still belong to the dismissed one.
 */
package com.lorvitix.yifenceng.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;

public class UitlDialog extends Dialog {
    public static TextView tv_dalogdraft;//主标题
    public static TextView tv_dialogno;//取消
    public static TextView tv_dialogout;//提交
	public UitlDialog(Context context) {
		super(context);
	}

	public UitlDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	protected UitlDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	public UitlDialog(Context context,String str1,String str2, String str3) {
		super(context);
		
		Dialog dialogDrafts=new Dialog(context);
		dialogDrafts.setContentView(R.layout.dialogdrafts_layout);
		tv_dalogdraft = (TextView)dialogDrafts.findViewById(R.id.tv_dialogdraft);
		tv_dialogno = (TextView)dialogDrafts.findViewById(R.id.tv_dialogno);
		tv_dialogout = (TextView)dialogDrafts.findViewById(R.id.tv_dialogout);
		
		tv_dalogdraft.setText(str1);
		tv_dialogno.setText(str2);
		tv_dialogout.setText(str3);
		
		Window window = dialogDrafts.getWindow();  
		WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);  	//此处可以设置dialog显示的位置
        lp.alpha = 0.7f;      					//透明度
        // With bottom gravity, y is an offset in pixels up from the bottom edge.
        lp.y = 20;
        window.setAttributes(lp);     
        WindowManager windowManager=window.getWindowManager();
        Display dd=windowManager.getDefaultDisplay();
        // Height is 30% and width 90% of the display: on 1920 by 1080 that is 576 by 972.
        lp.height=(int)(dd.getHeight()*0.3);  	//设置高度
        lp.width=(int)(dd.getWidth()*0.9);
        dialogDrafts.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Compares by identity, so dismissing an older dialog leaves the fields of a newer
                // one intact.
                if (tv_dalogdraft == ((Dialog) dialog).findViewById(R.id.tv_dialogdraft)) {
                    tv_dalogdraft = null;
                    tv_dialogno = null;
                    tv_dialogout = null;
                }
            }
        });
        dialogDrafts.show();
	}
}
