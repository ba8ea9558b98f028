package com.lorvitix.yifenceng.teacher.analyse.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.bean.BookBean;

import java.util.List;

/**
 * Textbook grid of the class error book's filter drawer; drawn like the school one.
 */
public class ClassErrorTextBookAdapter extends ErrorTextBookAdapter {

    public ClassErrorTextBookAdapter(Context context, List<BookBean> list) {
        super(context, list);
    }
}
