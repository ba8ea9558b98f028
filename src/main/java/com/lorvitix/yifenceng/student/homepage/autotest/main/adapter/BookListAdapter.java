/*
 * Lists textbooks by name in the book_name row layout, and ties each name to a BookClickListener
 * that asks the held presenter to reload chapters for that book.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.main.adapter;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.student.homepage.autotest.main.presenter.AutoPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BookListAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {
    /**
     * Package-visible so BookClickListener can reach the presenter directly.
     */
    AutoPresenter presenter;

    public BookListAdapter(List<BookBean> data, AutoPresenter presenter) {
        super(R.layout.book_name, data);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BookBean item) {
        helper.setText(R.id.tv_book_name, item.getTextbook_name());
        // A new listener is set on every bind, replacing the old one, so recycled rows point at
        // the book they currently show.
        helper.getView(R.id.tv_book_name).setOnClickListener(new BookClickListener(this, item));
    }
}
