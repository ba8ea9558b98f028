/*
 * Supplies a list view with one item_selectedquestion row per question in the given list. Inflated
 * rows are reused through a ViewHolder stored as each row's tag, and getView writes only the
 * question text, taken from each bean's name. The list is kept by reference, so the count follows
 * whatever the caller's list holds when the view asks.
 */
package com.lorvitix.yifenceng.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.bean.SelectedQuestion;

import java.util.List;

public class SelectedQuestionAdapter extends BaseAdapter {

    private List<SelectedQuestion.DataBean.ListBean> list;

    public SelectedQuestionAdapter(List<SelectedQuestion.DataBean.ListBean> list) {
        this.list = list;

    }

    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw, so callers must pass a list,
        // even an empty one.
        return list.size();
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

        ViewHolder holder = null;

        // A null convertView means no row is available for reuse. One is inflated and its child
        // views are cached in a holder stored as the row's tag, so later reuse skips findViewById.
        if (convertView == null) {

            convertView = View.inflate(parent.getContext(), R.layout.item_selectedquestion, null);

            holder = new ViewHolder();

            holder.count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.question = (TextView) convertView.findViewById(R.id.tv_question);

            holder.choosea = (TextView) convertView.findViewById(R.id.tv_choosea);
            holder.contenta = (TextView) convertView.findViewById(R.id.tv_contenta);
            holder.chooseb = (TextView) convertView.findViewById(R.id.tv_chooseb);
            holder.contentb = (TextView) convertView.findViewById(R.id.tv_contentb);
            holder.choosec = (TextView) convertView.findViewById(R.id.tv_choosec);
            holder.contentc = (TextView) convertView.findViewById(R.id.tv_contentc);
            holder.choosed = (TextView) convertView.findViewById(R.id.tv_choosed);
            holder.contentd = (TextView) convertView.findViewById(R.id.tv_contentd);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        // This runs for both new and reused rows, overwriting whatever question a recycled row
        // showed before.
        holder.question.setText(list.get(position).getName());

        return convertView;
    }

    class ViewHolder {

        TextView count;//第几题
        TextView question;//提目
        TextView choosea;//选项a
        TextView contenta;//选项内容a
        TextView chooseb;
        TextView contentb;
        TextView choosec;
        TextView contentc;
        TextView choosed;
        TextView contentd;

    }

}
