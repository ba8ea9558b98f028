package com.yw.game.floatmenu;

public final class R {
	public static final class string {
		public static final int app_name = 2131296568;
	}
	public static final class drawable {
		public static final int yw_menu_account = 2130838718;
		public static final int yw_menu_bg = 2130838719;
		public static final int yw_menu_close = 2130838720;
		public static final int yw_menu_favour = 2130838721;
		public static final int yw_menu_fb = 2130838722;
		public static final int yw_menu_msg = 2130838723;
		public static final int yw_anim_background = 2130838716;
		public static final int yw_image_float_logo = 2130838717;
	}
}
