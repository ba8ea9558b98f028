package com.lorvitix.yifenceng.teacher.analyse.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.ScreenTextBookAdapter;

import java.util.List;

/**
 * Textbook grid of the error book filter drawer, drawn by ScreenTextBookAdapter: a checked book
 * white on blue.
 */
public class ErrorTextBookAdapter extends ScreenTextBookAdapter {

    public ErrorTextBookAdapter(Context context, List<BookBean> list) {
        super(context, list);
    }
}
