package com.lorvitix.yifenceng.utils;

/**
 * 文本检查
 */
public class ForTextUtil {

    /**
     * 是否含有 emoji 等特殊符号: any code point outside the Basic Multilingual Plane, or in the
     * symbol and dingbat blocks emoji use.
     */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            if (codePoint > 0xFFFF
                    || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                    || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                    || codePoint == 0x200D) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }
}
