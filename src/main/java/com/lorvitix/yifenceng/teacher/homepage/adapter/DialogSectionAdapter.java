/*
 * Renders a list of sections in which a checked section expands into a nested list of its
 * subsections and keeps that nested adapter across rebinds. A SectionProvider, filled once in the
 * constructor in the order of datas, supplies each row's stored copy by position. The first time a
 * checked row is bound it creates a DialogSubSectionAdapter with a click listener. Later binds of
 * that row clear and refill the same adapter. Tapping an unchecked subsection records its title
 * and id in LevelResourceParam, clears isAll, checks only that subsection and shows the header as
 * unselected.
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
import com.lorvitix.yifenceng.utils.SectionProvider;

import java.util.List;

public class DialogSectionAdapter extends SimpleAdapter<SectionBean> {

    /**
     * It is filled only in the constructor, and this class has no setData, so datas must not
     * change size or order afterwards or the lookup in convert goes wrong.
     */
    private SectionProvider mProvider;

    public DialogSectionAdapter(Context context, List<SectionBean> datas) {
        super(context, R.layout.recyclerview_dialog_select_chapter, datas);
        mProvider=new SectionProvider(context);
        mProvider.clear();
        for (SectionBean sectionBean:this.datas){
            mProvider.put(sectionBean);
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SectionBean item ) {
        // Positional lookup that relies on the provider and datas being in the same order.
        final SectionBean data=mProvider.getAll().get(getPosition(item));
        final RecyclerView item_rv=(RecyclerView) holder.getView(R.id.item_rv);
        item_rv.setLayoutManager(new LinearLayoutManager(context));
        holder.getTextView(R.id.tv_item).setText(item.getS_title());
        if (item.getChecked()){
            holder.getTextView(R.id.tv_item).setTextColor(this.context.getResources().getColor(R.color.colorTitleBg));
            holder.getImageView(R.id.iv_icon).setVisibility(View.VISIBLE);
            // Reuses the attached adapter. Its click listener from creation stays attached,
            // together with the holder and item it captured then. If data.getSub() is null or
            // empty, setData returns early, leaving only what clear() leaves.
            if (item_rv.getAdapter()!=null){
                ((DialogSubSectionAdapter) item_rv.getAdapter()).clear();
                ((DialogSubSectionAdapter) item_rv.getAdapter()).setData(data.getSub());
            }else {
                final DialogSubSectionAdapter mAdapter=new DialogSubSectionAdapter(this.context,data.getSub());
                item_rv.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Only a tap on an unchecked subsection does anything; tapping the one
                        // already checked changes nothing.
                        if (!mAdapter.getItem(position).isChecked()){
                            for (SubSectionBean subSectionBean:mAdapter.getDatas()) {
                                if (subSectionBean==mAdapter.getItem(position)){
                                    if (subSectionBean.isChecked()){
                                        //如果取消选中二级目录,保存章节
                                        LevelResourceParam.title=item.getS_title();
                                        LevelResourceParam.id=item.getId();
                                        LevelResourceParam.isAll=false;//取消全部
                                        holder.getTextView(R.id.tv_item).setTextColor(context.getResources().getColor(R.color.colorTitleBg));
                                        holder.getImageView(R.id.iv_icon).setVisibility(View.VISIBLE);
                                    }else {
                                        //如果选中二级目录,保存章节和id
                                        LevelResourceParam.title=subSectionBean.getS_title();
                                        LevelResourceParam.id=subSectionBean.getId();
                                        LevelResourceParam.isAll=false;//取消全部
                                        // Once a subsection holds the selection, the section
                                        // header switches to the unselected color and its icon is
                                        // hidden.
                                        holder.getTextView(R.id.tv_item).setTextColor(context.getResources().getColor(R.color.text_10));
                                        holder.getImageView(R.id.iv_icon).setVisibility(View.GONE);
                                    }
                                    // Flips the tapped row while the else branch unchecks all
                                    // others. For example, with A checked, tapping C leaves only C
                                    // checked.
                                    subSectionBean.setChecked(!subSectionBean.isChecked());
                                }else {
                                    subSectionBean.setChecked(false);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }else {
            holder.getTextView(R.id.tv_item).setTextColor(this.context.getResources().getColor(R.color.text_10));
            holder.getImageView(R.id.iv_icon).setVisibility(View.GONE);
            if (item_rv.getAdapter()!=null){
                ((DialogSubSectionAdapter) item_rv.getAdapter()).clear();
                // Only DialogSubSectionAdapter instances are attached above, so this cast holds.
                item_rv.setAdapter(null);
            }

        }

    }

    /**
     * Forwards to the provider only; datas and the displayed rows stay as they are.
     */
    public void save(SectionBean item){
        mProvider.save(item);
    }

}
