/*
 * Subclasses choose only the item type T. Both constructors pass the layout resource, and
 * optionally a starting list, straight to BaseAdapter.
 */
package com.lorvitix.yifenceng.base;

import android.content.Context;
import android.support.annotation.LayoutRes;

import java.util.List;

/**
 * 基本适配器, 使用了{@link BaseViewHolder}作为默认ViewHolder.
 */
public abstract class SimpleAdapter<T> extends BaseAdapter<T, BaseViewHolder> {

    public SimpleAdapter(Context context, @LayoutRes int layoutResId) {
        super(context, layoutResId);
    }

    public SimpleAdapter(Context context, @LayoutRes int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

}
