/*
 * Helpers for decimal input and display. setPricePoint attaches a TextWatcher that keeps the text
 * from before each edit and puts it back when the new text fails isValid. getDouble rounds a value
 * half-up to two decimals.
 */
package com.lorvitix.yifenceng.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * 小数的输入和显示
 */
public class DecimalUtil {

    /**
     * Limits the field to a number no greater than max with at most two decimals; a keystroke
     * that breaks this is taken back.
     */
    public static void setPricePoint(final EditText editText, final double max) {
        editText.addTextChangedListener(new TextWatcher() {
            private String before = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.isEmpty() || isValid(text, max)) {
                    return;
                }
                // setText fires this watcher again with the restored text; the cursor is then put
                // at its end.
                editText.setText(before);
                editText.setSelection(before.length());
            }
        });
    }

    private static boolean isValid(String text, double max) {
        if (text.startsWith(".")) {
            return false;
        }
        int point = text.indexOf('.');
        // Counts the digits after the point: for "12.345" the point is at 2, 6 - 2 - 1 = 3 > 2, so
        // it is rejected. A leading "." and text that Double cannot parse are rejected too.
        if (point >= 0 && text.length() - point - 1 > 2) {
            return false;
        }
        try {
            return Double.parseDouble(text) <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 保留两位小数, e.g. 72.456 gives "72.46"
     */
    public static String getDouble(double value) {
        // Going through String.valueOf avoids the exact binary value of the double, so 2.675
        // rounds to 2.68 rather than 2.67.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
