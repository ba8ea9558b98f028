/*
 * Shows the activity_teacher_collection layout under a toolbar titled 我的收藏 whose left button
 * closes the screen; initView and initListener do nothing.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.view.YiMathToolBar;

/**
 * 我的收藏
 */
public class TeacherCollectionActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_collection;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initTitle() {
        // Finishing returns to the screen that launched this activity.
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("我的收藏");
    }
    @Override
    public void initListener() {

    }
}
