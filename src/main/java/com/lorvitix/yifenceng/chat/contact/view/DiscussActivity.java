/*
 * Shows the activity_discuss layout, a toolbar above a YiMathView, and gives the toolbar's left
 * button a back listener in initTitle.
 */
package com.lorvitix.yifenceng.chat.contact.view;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

public class DiscussActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discuss;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        toolbar.setLeftOnClickListener(new DiscussBackClickListener(this));
    }

    @Override
    public void initListener() {

    }
}
