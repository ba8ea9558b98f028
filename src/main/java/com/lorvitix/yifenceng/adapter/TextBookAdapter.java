/*
 * Fills a list widget with one text row per textbook entry, showing its textbook name and reusing
 * row views through a holder kept in the view tag.
 */
package com.lorvitix.yifenceng.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.bean.TextBookList;

import java.util.List;

public class TextBookAdapter extends BaseAdapter {
    private List<TextBookList.DataBean.SubBeanXX> textBookList;

    public TextBookAdapter(List<TextBookList.DataBean.SubBeanXX> textBookList) {
        this.textBookList = textBookList;
    }

    @Override
    public int getCount() {
        // The list must be non-null; it is kept by reference, so changes made to it show up after
        // the widget refreshes.
        return textBookList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder in the tag, so inflation and findViewById run
        // only for new rows.
        if(convertView==null){
            convertView=View.inflate(parent.getContext(),R.layout.item_textbooklist,null);
            viewHolder = new ViewHolder();
            viewHolder.tv = (TextView) convertView.findViewById(R.id.tv_textbook);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        viewHolder.tv.setText(textBookList.get(position).getTextbook_name());
        return convertView;
    }
    class ViewHolder {
        TextView tv;
    }
}
