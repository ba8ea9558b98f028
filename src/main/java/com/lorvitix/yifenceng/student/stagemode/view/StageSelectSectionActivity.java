/*
 * Shows the sections of one chapter as a vertical list, built entirely from the intent that
 * StageSelectChapterActivity sends, with no network request. initView sets the toolbar title from
 * "chapterName", reads the "section" list and wires item clicks. initTitle only adds the back
 * action.
 */
package com.lorvitix.yifenceng.student.stagemode.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.student.stagemode.adapter.StageSectionLevelAdapter;
import com.lorvitix.yifenceng.student.stagemode.model.SectionLevelBean;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

import java.util.List;

/**
 *  闯关-选择节
 */
public class StageSelectSectionActivity extends BaseActivity {

    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_stage_select_section;
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        toolbar.setTitle(intent.getStringExtra("chapterName"));
        try{
            // Unchecked cast. If the extra is missing or of another type, the catch below only
            // prints the exception, and no adapter or click listener is set.
            List<SectionLevelBean> data = (List<SectionLevelBean>) intent.getSerializableExtra("section");
            // Declared final so the anonymous listener can read items by position.
            final StageSectionLevelAdapter mAdapter = new StageSectionLevelAdapter(this, data);
            yimathView.setAdapter(new LinearLayoutManager(this), mAdapter);
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Unlike the chapter screen, an open section (state 1) always goes to
                    // StageStartActivity, even when its answer count equals its question count.
                    // Any other state only shows a toast.
                    if(mAdapter.getItem(position).getSectionState() == 1){
                        Intent intent= new Intent(StageSelectSectionActivity.this, StageStartActivity.class);
                        intent.putExtra("mLevel", mAdapter.getItem(position).getLevel());
                        intent.putExtra("total", mAdapter.getItem(position).getQuestionCount());
                        intent.putExtra("current", mAdapter.getItem(position).getAnswerCount());
                        intent.putExtra("passId", mAdapter.getItem(position).getPassId());
                        intent.putExtra("title", mAdapter.getItem(position).getSTitle());
                        startActivity(intent);
                    }else {
                        ToastUtil.show(YiMathApplication.getContext(), "本节暂未开放");
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initTitle() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
        // The section list is fixed, so the refresh and load-more indicators are hidden.
        yimathView.hideRefresh();
        yimathView.hideFootLoading();
    }
}
