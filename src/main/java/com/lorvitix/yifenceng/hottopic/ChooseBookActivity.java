/*
 * Lists every textbook from BookUtil as an expandable group whose children are that book's
 * chapters, and returns the tapped chapter to the caller. The list is read once in initView, and
 * both the adapter and the child-click handler index that same field, so positions from the list
 * view map straight into mBookList and getSection(). Picking a chapter finishes with RESULT_OK and
 * four extras; onClick finishes without a result.
 */
package com.lorvitix.yifenceng.hottopic;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;

import java.util.List;

/**
 * 选择教材: the textbooks of the book data, each opening onto its chapters. Tapping a chapter
 * returns its textbook and chapter to the caller.
 */
public class ChooseBookActivity extends BaseActivity {
    TextView mTvTitlebarTitle;
    ExpandableListView mElvBookList;
    /**
     * May be null, in which case the adapter reports zero groups.
     */
    private List<BookBean> mBookList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_book;
    }

    @Override
    public void initTitle() {
        mTvTitlebarTitle.setText("选择教材");
    }

    @Override
    public void initView() {
        // Assigned before the adapter is set, since the adapter reads this field for every count
        // and row.
        mBookList = BookUtil.getInstance().getBookList();
        mElvBookList.setAdapter(new BookAdapter());
    }

    @Override
    public void initListener() {
        mElvBookList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The positions come from the adapter, which indexes mBookList and getSection() in
                // the same way, so these lookups match the tapped row.
                BookBean book = mBookList.get(groupPosition);
                ChapterBean chapter = book.getSection().get(childPosition);
                Intent intent = new Intent();
                // The caller reads these four extras: textbookId, textbookName, chapterId and
                // chapterName.
                intent.putExtra("textbookId", book.getId());
                intent.putExtra("textbookName", book.getTextbook_name());
                intent.putExtra("chapterId", chapter.getId());
                intent.putExtra("chapterName", chapter.getS_title());
                setResult(RESULT_OK, intent);
                finish();
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    /**
     * Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
     */
    public void onClick(View view) {
        finish();
    }

    private class BookAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return mBookList == null ? 0 : mBookList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A book whose section list is null expands to no chapters.
            List<ChapterBean> chapters = mBookList.get(groupPosition).getSection();
            return chapters == null ? 0 : chapters.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mBookList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mBookList.get(groupPosition).getSection().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, which is why hasStableIds returns false.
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
            return row(convertView, parent, android.R.layout.simple_expandable_list_item_1,
                    mBookList.get(groupPosition).getTextbook_name());
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return row(convertView, parent, android.R.layout.simple_list_item_1,
                    ((ChapterBean) getChild(groupPosition, childPosition)).getS_title());
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Must be true for chapter rows to deliver onChildClick.
            return true;
        }

        private View row(View convertView, ViewGroup parent, int layout, String text) {
            // The list recycles group and child rows separately, so a convertView comes from the
            // same built-in layout passed here, and each of those layouts is a single TextView,
            // which the cast relies on.
            TextView view = (TextView) (convertView != null ? convertView
                    : getLayoutInflater().inflate(layout, parent, false));
            view.setText(text);
            return view;
        }
    }
}
