/*
 * Hosts a CollectFragment in the container frame under a toolbar titled 微课收藏. The toolbar back
 * button finishes the activity through StudentCollectBackClickListener.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.teacher.myvedio.fragment.CollectFragment;
import com.lorvitix.yifenceng.view.YiMathToolBar;

public class StudentCollectActivity extends BaseActivity {
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_collect;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        toolbar.setTitle("微课收藏");
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new StudentCollectBackClickListener(this));
    }

    @Override
    protected void initContent() {
        // replace clears whatever fragment the container holds before adding the new one, so only
        // one CollectFragment sits there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,new CollectFragment())
                .commit();
    }
}
