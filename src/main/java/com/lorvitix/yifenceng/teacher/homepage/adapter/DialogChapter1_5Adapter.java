/*
 * Renders a list of chapters in which only the checked chapter expands into a nested list of its
 * sections. For that chapter, convert reloads the chapter from ChapterDao by id and shows its
 * sections through a DialogSection1_5Adapter. Tapping a section records its title and id in the
 * static LevelResourceParam, clears isAll, checks only that section and restyles the chapter
 * header as unselected. Unchecked chapters get the plain color and lose any nested adapter.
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
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.bean.SectionBean;
import com.lorvitix.yifenceng.sqlitedb.ChapterDao;
import com.lorvitix.yifenceng.teacher.homepage.LevelResourceParam;

import java.util.List;

public class DialogChapter1_5Adapter extends SimpleAdapter<ChapterBean> {
    /**
     * Supplies the stored chapter whose sections fill the nested list; the row's own item supplies
     * only the title and checked flag.
     */
    private ChapterDao chapterDao;

    public DialogChapter1_5Adapter(Context context, List<ChapterBean> datas) {
        super(context, R.layout.recyclerview_dialog_select_textbook, datas);
        chapterDao=new ChapterDao(context);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ChapterBean item) {
        // The nested list is built from this stored copy rather than from item.
        final ChapterBean data=chapterDao.getChapter(item.getId());
        final RecyclerView item_rv=(RecyclerView) holder.getView(R.id.item_rv);
        item_rv.setLayoutManager(new LinearLayoutManager(context));
        holder.getTextView(R.id.tv_item).setText(item.getS_title());
        if (item.isChecked()){
            holder.getTextView(R.id.tv_item).setTextColor(this.context.getResources().getColor(R.color.colorTitleBg));
            holder.getImageView(R.id.iv_icon).setVisibility(View.VISIBLE);
            // A new nested adapter and listener are created on each bind of a checked row.
            final DialogSection1_5Adapter mAdapter=new DialogSection1_5Adapter(this.context,data.getSub());
            item_rv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The outer adapter is not notified here, so the header is restyled directly
                    // through holder, and the nested list stays attached until this row is bound
                    // again.
                    item.setChecked(false);
                    holder.getTextView(R.id.tv_item).setTextColor(context.getResources().getColor(R.color.text_10));
                    holder.getImageView(R.id.iv_icon).setVisibility(View.GONE);
                    for (SectionBean sectionBean:mAdapter.getDatas()) {
                        // Matches by object identity. For example, a tap at position 2 of 4 checks
                        // only the third section and unchecks the other three.
                        if (sectionBean==mAdapter.getItem(position)){
                            //如果选中二级目录,保存章节和id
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
            // The cast holds because only the checked branch above attaches an adapter here, and
            // it is always a DialogSection1_5Adapter.
            if (item_rv.getAdapter()!=null){
                ((DialogSection1_5Adapter) item_rv.getAdapter()).clear();
                item_rv.setAdapter(null);
            }

        }
    }
}
