package com.lorvitix.yifenceng.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类: one layout per row, bound by convert. Inside a YiMathRecyclerView the
 * host's header rows come before the data, so positions given to notify calls are shifted by
 * getHeadCount(), and item clicks report positions counted from the first data row.
 */
public abstract class BaseAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter<H> {

    protected Context context;
    protected List<T> datas;
    protected int layoutResId;

    private int headCount;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Handed to every holder, so a listener set after the rows were created still gets the clicks.
     */
    private final OnItemClickListener itemClickDelegate = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position);
            }
        }
    };

    public BaseAdapter(Context context, @LayoutRes int layoutResId) {
        this(context, layoutResId, null);
    }

    public BaseAdapter(Context context, @LayoutRes int layoutResId, List<T> datas) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * 绑定一行数据
     */
    protected abstract void convert(H holder, T item);

    @SuppressWarnings("unchecked")
    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return (H) new BaseViewHolder(view, itemClickDelegate);
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        holder.setHeadCount(headCount);
        convert(holder, getItem(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * @return the item at position, or null when there is none
     */
    public T getItem(int position) {
        if (position < 0 || position >= datas.size()) {
            return null;
        }
        return datas.get(position);
    }

    public List<T> getDatas() {
        return datas;
    }

    public int getPosition(T item) {
        return datas.indexOf(item);
    }

    /**
     * 追加数据
     */
    public void addData(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = datas.size();
        datas.addAll(items);
        notifyItemRangeInserted(start + headCount, items.size());
    }

    /**
     * 替换全部数据
     */
    public void setData(List<T> items) {
        datas = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        int position = datas.indexOf(item);
        if (position >= 0) {
            datas.remove(position);
            onItemRemove(position);
        }
    }

    /**
     * Rebinds the row of the data item at position.
     */
    public void onItemChanged(int position) {
        notifyItemChanged(position + headCount);
    }

    /**
     * Tells the list that the data item at position has been removed from the data.
     */
    public void onItemRemove(int position) {
        notifyItemRemoved(position + headCount);
        notifyItemRangeChanged(position + headCount, datas.size() - position);
    }

    public int getHeadCount() {
        return headCount;
    }

    /**
     * 设置列表头部的行数 (YiMathRecyclerView 的刷新头和 header view)
     */
    public void setHeadCount(int headCount) {
        this.headCount = headCount;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * @param <T> the adapter's item type, for callers that name it; the position is counted from
     *            the first data row
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position);
    }
}
