/*
 * Turns a question's HTML text into a styled CharSequence; null gives an empty string.
 */
package com.lorvitix.yifenceng.utils;

import android.os.Build;
import android.text.Html;

/**
 * 题目的富文本: question texts come as HTML fragments.
 */
public class GraphTextUtil {

    public static CharSequence buildText(String text) {
        if (text == null) {
            return "";
        }
        // From API 24 the flags overload is used; legacy mode matches the older call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }
}
