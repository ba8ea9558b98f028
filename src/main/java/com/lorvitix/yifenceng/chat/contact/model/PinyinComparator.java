/*
 * Orders contacts by sortLetters. Equal letters tie, "#" sorts after every other value, and the
 * rest compare as strings, so "A" comes before "B".
 */
package com.lorvitix.yifenceng.chat.contact.model;

import java.util.Comparator;

/**
 * 根据拼音来排列列表数据: by sort letter A-Z, with "#" last.
 */
public class PinyinComparator implements Comparator<ContactBean> {

    @Override
    public int compare(ContactBean o1, ContactBean o2) {
        // This check comes first so two "#" entries tie rather than each being pushed after the
        // other.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("#")) {
            return 1;
        } else if (o2.getSortLetters().equals("#")) {
            return -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
