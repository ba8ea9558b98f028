package com.lorvitix.yifenceng.chat.contact.model;

import android.icu.text.Transliterator;

/**
 * 汉字转换成拼音的类: spells a name in lower-case pinyin without tones or spaces, e.g. "王芳" gives
 * "wangfang"; letters and digits stay as they are.
 */
public class CharacterParser {

    private static CharacterParser characterParser;
    private final Transliterator transliterator;

    private CharacterParser() {
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
    }

    public static synchronized CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /**
     * 把词组转换成拼音
     *
     * @param chs 词组
     * @return 拼音, the empty string for null
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        return transliterator.transliterate(chs).replace(" ", "");
    }
}
