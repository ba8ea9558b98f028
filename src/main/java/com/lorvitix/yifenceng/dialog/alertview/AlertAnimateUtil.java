/*
 * Maps a dialog gravity to its enter or exit animation resource. Bottom slides and center fades.
 * Any other gravity value returns -1.
 */
package com.lorvitix.yifenceng.dialog.alertview;

import android.view.Gravity;

import com.lorvitix.yifenceng.R;

public class AlertAnimateUtil {
	private final static int INVALID = -1;

	static int getAnimationResource(int gravity, boolean isInAnimation) {
		switch (gravity) {
		case Gravity.BOTTOM:
			return isInAnimation ? R.anim.slide_in_bottom
					: R.anim.slide_out_bottom;
		case Gravity.CENTER:
			return isInAnimation ? R.anim.fade_in_center
					: R.anim.fade_out_center;
		default:
			return INVALID;
		}
	}
}
