/*
 * Holds two process-wide static values with plain getters and setters: a display mode number,
 * starting at 0, and an update flag, starting false.
 */
package com.lorvitix.yifenceng.utils;

public class IsDisplay {
	
	private static int isDisplay;
	private static boolean isUpdata=false;
	//0,不同，直接跳到主页
	//1，相同，显示更新页
	//2.false,不是更新过来的不显示更新
	
	public static int getDisplay() {
		return isDisplay;
	}
	public static void setDisplay(int isDisplay) {
		IsDisplay.isDisplay = isDisplay;
	}
	public static boolean getUpdata() {
		return isUpdata;
	}
	public static void setUpdata(boolean isUpdata) {
		IsDisplay.isUpdata = isUpdata;
	}
}
