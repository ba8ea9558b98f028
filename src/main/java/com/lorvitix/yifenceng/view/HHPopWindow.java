/*
 * Shows a wrap-content dropdown popup from a caller-supplied layout that must contain the views
 * bt_l and bt_r. Tapping either one closes the popup and passes the caller's listener index 0 for
 * bt_l or 1 for bt_r. showPopupWindow toggles the window under an anchor view.
 */
package com.lorvitix.yifenceng.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lorvitix.yifenceng.R;

public class HHPopWindow extends PopupWindow {
	public HHPopWindow(Activity context, int resId, final OnItemClickListener onItemClickListener) {
		View conentView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(resId, null);
		setContentView(conentView);
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		update();
		// A fully transparent background lets outside touches dismiss the window without drawing a
		// visible frame.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		setBackgroundDrawable(dw);
		setAnimationStyle(R.style.AnimationPreview);

		RelativeLayout[] relativeLayouts = new RelativeLayout[2];
		relativeLayouts[0] = (RelativeLayout) conentView.findViewById(R.id.bt_l);
		relativeLayouts[1] = (RelativeLayout) conentView.findViewById(R.id.bt_r);

		for (int i = 0; i < relativeLayouts.length; i++) {
			// j is a final copy of the loop index so that each listener keeps its own value, 0 or
			// 1.
			final int j = i;
			relativeLayouts[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// The popup is dismissed before the listener runs, so the callback sees it
					// already closed.
					dismiss(); // 弹窗消退
					onItemClickListener.onClick(j);
				}
			});
		}
	}

	/**
	 * Toggles visibility: shows the window 20 pixels below the anchor if hidden, otherwise
	 * dismisses it.
	 */
	public void showPopupWindow(View view) {
		if (!isShowing()) {
			showAsDropDown(view, 0, 20);
		} else {
			dismiss();
		}
	}

	public interface OnItemClickListener{
		void onClick(int j);
	}
}
