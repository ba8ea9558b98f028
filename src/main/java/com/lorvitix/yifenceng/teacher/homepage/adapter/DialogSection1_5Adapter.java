/*
 * Renders a list of sections in which a checked section expands into a nested list of its
 * subsections. A Section1_5Provider is cleared and refilled with the rows, both in the constructor
 * and in setData. convert reads each row's stored copy from the provider by position to get its
 * subsections. Tapping a subsection writes its title and id into LevelResourceParam, clears isAll,
 * leaves only that subsection checked and unchecks the section header.
 */
package com.lorvitix.yifenceng.teacher.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.SectionBean;
import com.lorvitix.yifenceng.bean.SubSectionBean;
import com.lorvitix.yifenceng.teacher.homepage.LevelResourceParam;
import com.lorvitix.yifenceng.teacher.homepage.provider.Section1_5Provider;

import java.util.ArrayList;
import java.util.List;

public class DialogSection1_5Adapter extends SimpleAdapter<SectionBean> {
    /**
     * Its entries must stay index-aligned with datas, because convert indexes it with
     * getPosition(item). Changing datas without refilling it would return the wrong row or run out
     * of range.
     */
    private Section1_5Provider mProvider;


    public DialogSection1_5Adapter(Context context, List<SectionBean> datas) {
        super(context, R.layout.recyclerview_dialog_select_chapter, datas);
        mProvider=new Section1_5Provider(context);
        // Clearing before the puts keeps provider index i matched to datas index i.
        mProvider.clear();
        for (SectionBean sectionBean:this.datas){
            mProvider.put(sectionBean);
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SectionBean item) {
        // Looks the row up by position in the provider, which the constructor and setData() fill
        // in the order of datas.
        final SectionBean data=mProvider.getAll().get(getPosition(item));
        final RecyclerView item_rv=(RecyclerView) holder.getView(R.id.item_rv);
        item_rv.setLayoutManager(new LinearLayoutManager(context));
        holder.getTextView(R.id.tv_item).setText(item.getS_title());
        if (item.getChecked()){
            holder.getTextView(R.id.tv_item).setTextColor(this.context.getResources().getColor(R.color.colorTitleBg));
            holder.getImageView(R.id.iv_icon).setVisibility(View.VISIBLE);
            // The subsections come from the provider's copy, data, not from item.
            final DialogSubSection1_5Adapter mAdapter=new DialogSubSection1_5Adapter(this.context,data.getSub());
            item_rv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The section is unchecked without notifying this adapter, so the header is
                    // restyled here through holder directly.
                    item.setChecked(false);
                    holder.getTextView(R.id.tv_item).setTextColor(context.getResources().getColor(R.color.text_10));
                    holder.getImageView(R.id.iv_icon).setVisibility(View.GONE);
                    for (SubSectionBean sectionBean:mAdapter.getDatas()) {
                        // Identity match. For example, tapping the second of three subsections
                        // checks it and unchecks the first and third.
                        if (sectionBean==mAdapter.getItem(position)){
                            //如果选中二级目录或三级目录,保存章节和id
                            LevelResourceParam.title=sectionBean.getS_title();
                            LevelResourceParam.id=sectionBean.getId();
                            LevelResourceParam.isAll=false;//取消全部
                            sectionBean.setChecked(true);
                        }else {
                            sectionBean.setChecked(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        }else {
            holder.getTextView(R.id.tv_item).setTextColor(this.context.getResources().getColor(R.color.text_10));
            holder.getImageView(R.id.iv_icon).setVisibility(View.GONE);
            // Only the checked branch attaches an adapter, and it is always a
            // DialogSubSection1_5Adapter, so the cast holds.
            if (item_rv.getAdapter()!=null){
                ((DialogSubSection1_5Adapter) item_rv.getAdapter()).clear();
                item_rv.setAdapter(null);
            }

        }
    }

    /**
     * Delegates to the provider only; datas and the displayed rows are left unchanged.
     */
    public void save(SectionBean item){
        mProvider.save(item);
    }

    public void setData(List<SectionBean> data){
        // A null or empty list is ignored and the old rows stay, so this method cannot empty the
        // list.
        if (data == null || data.size() < 1)return;
        // Replaces the list object, after reporting the old rows removed, and refills mProvider
        // with the new rows as the constructor does.
        notifyItemRangeRemoved(0, datas.size());
        mProvider.clear();
        datas = new ArrayList<>(data.size());
        for (int i=0 ; i<data.size() ; i++){
            // Every incoming row is unchecked, modifying the caller's objects, so no section is
            // expanded after a reload.
            data.get(i).setChecked(false);
            datas.add(i,data.get(i));
            mProvider.put(data.get(i));
            // One insert is reported per row. For example, replacing 5 rows with 3 reports a
            // removal of range 0..4, then inserts at 0, 1 and 2.
            notifyItemInserted(i);
        }
    }
}
