/*
 * Shows a list of pushed questions that arrive whole in the launching Intent's "data" extra, so
 * nothing is fetched or paged here. initView reads and checks that serialized BaseBean and closes
 * the screen if it is unusable; otherwise it builds a TeacherSystemPushAdapter and opens
 * QuestionInfoActivity when a row is tapped. Event-bus handlers find a row by question id and
 * redraw it, and the collect event first updates that row's collected flag. The toolbar back
 * button goes through TeacherSystemPushActivityLeftClickListener, which finishes the activity.
 */
package com.lorvitix.yifenceng.teacher.systempush;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IFloatBallListEvent;
import com.lorvitix.yifenceng.chat.systempush.bean.SystemPushQuestionListBean;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.eventbusbean.FloatBallContentEvent;
import com.lorvitix.yifenceng.hottopic.QuestionInfoActivity;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

public class TeacherSystemPushActivity extends BaseActivity implements YiMathRecyclerView.LoadingListener, IFloatBallListEvent {
    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_system_push;
    }

    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    /**
     * Stays null when initView closes the screen early, so both event handlers check it before
     * use.
     */
    private TeacherSystemPushAdapter mAdapter;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;

    @Override
    public void initView() {
        getIntent().getIntExtra("messageId", 0);
        String title = getIntent().getStringExtra("title");
        tvMessageTitle.setText(title);
        BaseBean<SystemPushQuestionListBean> data = null;
        try {
            // The cast checks only the raw BaseBean type; an extra of another type throws
            // ClassCastException, which is logged, and the screen finishes.
            data = (BaseBean<SystemPushQuestionListBean>) getIntent().getSerializableExtra("data");
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        // Three cases close the screen: no bean (missing extra or failed cast), a non-zero code,
        // or a null question list. An empty list passes and shows an empty screen.
        if (data == null || data.getCode() != 0 || data.getData().getQuestList() == null) {
            finish();
            return;
        }

        mAdapter = new TeacherSystemPushAdapter(this,
                data.getData().getQuestList());
        yimathView.setAdapter(new LinearLayoutManager(this), mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(TeacherSystemPushActivity.this, QuestionInfoActivity.class);
                // The rank is 1-based. A tap on position 0 sends "1", matching the number the
                // adapter draws in front of each row.
                int newRand = position + 1;
                intent.putExtra("titleName", "题目详情");
                intent.putExtra("rank", newRand + "");
                // The id goes as a string and the whole ListBean is passed as well, which the
                // object form of putExtra accepts only for a Serializable or Parcelable value.
                intent.putExtra("questionId", mAdapter.getItem(position).getId() + "");
                intent.putExtra("questionInfo", mAdapter.getItem(position));//传递对象
                startActivity(intent);
            }
        });
    }

    @Override
    public void initTitle() {
        toolbar.setLeftOnClickListener(new TeacherSystemPushActivityLeftClickListener(this));
        toolbar.setTitle("推荐试题");
    }

    @Override
    public void initListener() {
        yimathView.setRefreshListener(this);
        // Refresh and the footer loader are hidden right after registering, because the list is
        // fixed for this screen's lifetime.
        yimathView.hideRefresh();
        yimathView.hideFootLoading();
    }

    /**
     * Both LoadingListener callbacks are empty, since there is no source to reload or page from.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onReqMore() {
    }


    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
        if (null != mAdapter) {
            String id = event.getId();
            // The scan stops at the first row whose id equals the event id and redraws only that
            // row. If no row matches, nothing changes.
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                if (id.equals(mAdapter.getItem(i).getId())) {
                    mAdapter.onItemChanged(i);
                    break;
                }
            }
        }
    }

    public void onEventMainThread(Add2CollectEvent event) {
        if (null != mAdapter) {
            String id = event.getId();
            // Any exception during the scan, for example from a null event id, is logged and the
            // list is left as it was.
            try {
                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                    if (id.equals(mAdapter.getItem(i).getId())) {
                        mAdapter.getItem(i).setIsCollect(event.getCollected());
                        mAdapter.onItemChanged(i);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
