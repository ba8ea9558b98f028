/*
 * Drawer panel for filtering school resources: the user picks one textbook from a three-column
 * grid, then a chapter or section from a list below it. Picking a book clears the pending chapter
 * and section IDs in ERConfig and rebuilds the chapter list from that book's sections. The chapter
 * adapter is handed the OK button. Pressing OK copies the pending IDs into the live ERConfig
 * fields, then asks the host SchoolResourceActivity to reload and close its drawer.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseFragment;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.student.bean.ERConfig;
import com.lorvitix.yifenceng.teacher.analyse.adapter.ErrorTextBookAdapter;
import com.lorvitix.yifenceng.teacher.analyse.adapter.GridThreeDecoration;
import com.lorvitix.yifenceng.teacher.schoolresource.ISchoolResourceContract;
import com.lorvitix.yifenceng.teacher.schoolresource.adapter.SchoolResourceRightAdapter;
import com.lorvitix.yifenceng.utils.ChapterProvider;
import com.lorvitix.yifenceng.utils.UIUtils;

public class SchoolResourceScreenFragment extends BaseFragment implements ISchoolResourceContract.ScreenView, View.OnTouchListener {

    @BindView(R.id.rv_text_book)
    RecyclerView rvTextBook;
    @BindView(R.id.rv_chapter)
    RecyclerView rvChapter;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private ErrorTextBookAdapter mAdapter;
    private ChapterProvider mProvider;
    private SchoolResourceRightAdapter sErrorRightAdapter;
    private SchoolResourceActivity activity;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_record_right, container, false);
        // The fragment must be attached to a SchoolResourceActivity, or this cast throws
        // ClassCastException. The reference is kept for the book list, the chapter list and the
        // refresh and drawer calls.
        activity = ((SchoolResourceActivity) getActivity());
        ButterKnife.bind(this, view);
        // The root consumes every touch, since onTouch returns true, so taps on empty parts of the
        // panel are not passed to whatever lies under it.
        view.setOnTouchListener(this);
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs here rather than in createView so the ButterKnife-bound views already exist.
        // initRecyclerView also creates the first chapter adapter through initChapterRv.
        initRecyclerView();
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new ErrorTextBookAdapter(getActivity(), activity.getBookList());
        rvTextBook.setAdapter(mAdapter);
        rvTextBook.addItemDecoration(new GridThreeDecoration(UIUtils.dip2px(10f), UIUtils.dip2px(5f)));
        rvTextBook.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection by reference: the tapped book flips its checked state and every
                // other book is unchecked. Tapping an already checked book therefore leaves no
                // book selected.
                for (BookBean bookBean : mAdapter.getDatas()) {
                    if (bookBean == mAdapter.getItem(position)) {
                        bookBean.setChecked(!bookBean.isChecked());
                    } else {
                        bookBean.setChecked(false);
                    }
                }
                ERConfig.chapterIDTemp = null;
                ERConfig.sectionIDTemp = null;
                // Clears the checks in the previous chapter adapter before it is replaced. This
                // relies on initChapterRv having created an adapter during setup, before any click
                // can happen.
                sErrorRightAdapter.resetChecked();
                // OK is enabled only when the tap deselected the book. For example, tapping an
                // unselected book checks it, shows the chapter list and disables OK, leaving the
                // button to the new chapter adapter that holds btnOk.
                btnOk.setEnabled(!mAdapter.getItem(position).isChecked());
                rvChapter.setVisibility(mAdapter.getItem(position).isChecked() ? View.VISIBLE : View.GONE);
                sErrorRightAdapter = new SchoolResourceRightAdapter(btnOk, mAdapter.getItem(position).getSection(), activity);
                rvChapter.setAdapter(sErrorRightAdapter);
                rvChapter.setLayoutManager(new LinearLayoutManager(getContext()));
                mAdapter.notifyDataSetChanged();
            }
        });

        initChapterRv();
    }

    @Override
    public void initChapterRv() {
        // The initial chapter list comes from the activity and stays hidden until a book is
        // checked.
        sErrorRightAdapter = new SchoolResourceRightAdapter(btnOk, activity.getChapterList(), activity);
        rvChapter.setAdapter(sErrorRightAdapter);
        rvChapter.setLayoutManager(new LinearLayoutManager(getContext()));
        rvChapter.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @OnClick({R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The pending IDs are committed before refreshData, so the reload reads the new
                // selection.
                ERConfig.sectionID = ERConfig.sectionIDTemp;
                ERConfig.chapterID = ERConfig.chapterIDTemp;
                activity.refreshData();
                activity.closeDrawer();
                break;
        }
    }
}
