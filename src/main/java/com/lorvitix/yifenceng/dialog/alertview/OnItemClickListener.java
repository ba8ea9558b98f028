/*
 * Callback that receives an untyped source object and the chosen option's position.
 */
package com.lorvitix.yifenceng.dialog.alertview;

/**
 * 	功能描述：选项监听<br>
 */
public interface OnItemClickListener {
	void onItemClick(Object o, int position);
}
