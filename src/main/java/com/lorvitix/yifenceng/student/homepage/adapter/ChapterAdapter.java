/*
 * Feeds an ExpandableListView, with one group per ChapterListBean and one child per entry of that
 * chapter's section analysis. Group rows show the textbook name and child rows show a section
 * title and its rate as a whole percent. Rows are inflated only when convertView is null and are
 * reused after that, so each bind must set every text it shows.
 */
package com.lorvitix.yifenceng.student.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.ChapterListBean;

import java.util.List;

/**
 * 学情分析-章节掌握情况：章为组，节为子项（节名和掌握率）
 */
public class ChapterAdapter extends BaseExpandableListAdapter {

    private List<ChapterListBean> list;
    private Context context;

    public ChapterAdapter(List<ChapterListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so the view stays empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A chapter with a null section list counts as having no children; getChild has no such
        // check, so it must only be called with positions below this count.
        List<ChapterListBean.SectionAnalysisBean> sections = list.get(groupPosition).getSectionAnalysis();
        return sections == null ? 0 : sections.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getSectionAnalysis().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the view does not keep row
        // identity when the list changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with false uses the parent's layout params without attaching the row,
            // because the list attaches returned views itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_study_chapter, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_chapter_name)).setText(list.get(groupPosition).getTextbookName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_study_section, parent, false);
        }
        ChapterListBean.SectionAnalysisBean bean = (ChapterListBean.SectionAnalysisBean) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_section_name)).setText(bean.getSTitle());
        // The rate is a fraction that is shown as a percent: 0.456 becomes 45.6, Math.round makes
        // it 46 and the text is "46%". A null rate shows as "0%".
        Double rag = bean.getSectionRag();
        ((TextView) convertView.findViewById(R.id.tv_range)).setText((rag == null ? 0 : (int) Math.round(rag * 100)) + "%");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Section rows do not respond to taps.
        return false;
    }
}
