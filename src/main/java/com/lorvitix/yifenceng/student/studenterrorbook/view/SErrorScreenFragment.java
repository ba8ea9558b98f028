/*
 * Drawer panel for choosing a textbook and one of its chapters or sections to filter the error
 * book. Textbooks come from the host StudentErrorBookActivity and appear in a three-column grid.
 * Selecting one shows its sections in rvChapter through a new SErrorRightAdapter, which is given
 * btnOk and the activity. Choices are staged in ERConfig's Temp fields and copied to chapterID and
 * sectionID only when OK is pressed. The activity then reloads and closes the drawer.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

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
import com.lorvitix.yifenceng.student.studenterrorbook.IStudentErrorBookContract;
import com.lorvitix.yifenceng.student.studenterrorbook.adapter.SErrorRightAdapter;
import com.lorvitix.yifenceng.teacher.analyse.adapter.ErrorTextBookAdapter;
import com.lorvitix.yifenceng.teacher.analyse.adapter.GridThreeDecoration;
import com.lorvitix.yifenceng.utils.ChapterProvider;
import com.lorvitix.yifenceng.utils.UIUtils;

public class SErrorScreenFragment extends BaseFragment implements IStudentErrorBookContract.ScreenView, View.OnTouchListener {

    @BindView(R.id.rv_chapter) RecyclerView rvChapter;
    @BindView(R.id.rv_text_book) RecyclerView rvTextBook;
    @BindView(R.id.btn_ok) Button btnOk;

    private SErrorRightAdapter sErrorRightAdapter;
    private ErrorTextBookAdapter mAdapter;
    private ChapterProvider mProvider;
    private StudentErrorBookActivity activity;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_record_right, container, false);
        activity = (StudentErrorBookActivity) getActivity();
        ButterKnife.bind(this, view);
        view.setOnTouchListener(this);
        return view;

    }

    @Override
    protected void init() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after createView has bound the views and stored the activity, which both adapters
        // read their lists from.
        initRecyclerView();
    }


    @Override
    public void initRecyclerView() {
        mAdapter = new ErrorTextBookAdapter(getActivity(), activity.getBookList());
        rvTextBook.setAdapter(mAdapter);
        rvTextBook.addItemDecoration(new GridThreeDecoration(UIUtils.dip2px(10.0F), UIUtils.dip2px(5.0F)));
        rvTextBook.setLayoutManager(new GridLayoutManager(getContext(), 3));

        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //切换教材的选中状态，选中时显示其章节目录
                for (BookBean bookBean : mAdapter.getDatas()) {
                    if (bookBean != mAdapter.getItem(position)) {
                        bookBean.setChecked(false);
                    } else {
                        bookBean.setChecked(!bookBean.isChecked());
                    }
                }

                // Staged IDs belong to the previously shown book, so they are dropped before the
                // new section list appears.
                ERConfig.chapterIDTemp = null;
                ERConfig.sectionIDTemp = null;
                sErrorRightAdapter.resetChecked();
                // OK is enabled only while no book is selected. Otherwise the new
                // SErrorRightAdapter, which receives btnOk, holds the button.
                btnOk.setEnabled(!((BookBean) mAdapter.getItem(position)).isChecked());
                rvChapter.setVisibility(((BookBean) mAdapter.getItem(position)).isChecked() ? View.VISIBLE : View.GONE);
                // Rebuilt on every tap, even a deselecting one, from the tapped book's sections.
                sErrorRightAdapter = new SErrorRightAdapter(btnOk, ((BookBean) mAdapter.getItem(position)).getSection(), activity);

                rvChapter.setAdapter(sErrorRightAdapter);
                rvChapter.setLayoutManager(new LinearLayoutManager(getContext()));

                mAdapter.notifyDataSetChanged();
            }
        });


        initChapterRv();
    }

    @Override
    public void initChapterRv() {
        // Starts from the activity's chapter list but stays hidden until a textbook is tapped.
        sErrorRightAdapter = new SErrorRightAdapter(btnOk, activity.getChapterList(), activity);
        rvChapter.setAdapter(sErrorRightAdapter);
        rvChapter.setLayoutManager(new LinearLayoutManager(getContext()));
        rvChapter.setVisibility(View.GONE);

    }

    @OnClick({R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                //保存选中情况
                //  章节的tempID给正式
                ERConfig.sectionID = ERConfig.sectionIDTemp;
                ERConfig.chapterID = ERConfig.chapterIDTemp;
                // The real IDs are set before refreshData so a reload reads the new values. A null
                // Temp value becomes null, which getData treats as no chapter or section.
                activity.refreshData();
                activity.closeDrawer();

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes every touch on the panel background.
        return true;
    }
}
