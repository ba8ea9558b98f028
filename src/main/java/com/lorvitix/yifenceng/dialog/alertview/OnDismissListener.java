/*
 * Callback that receives an untyped object when a dismissal is reported.
 */
package com.lorvitix.yifenceng.dialog.alertview;

/**
 * 	功能描述：消失监听<br>
 */
public interface OnDismissListener {
	void onDismiss(Object o);
}
