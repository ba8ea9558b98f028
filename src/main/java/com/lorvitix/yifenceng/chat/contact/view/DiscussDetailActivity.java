/*
 * Shows the details of a RongIM discussion opened from a URI whose targetId and title query
 * parameters give the group id and its name. initView reads both and sets up a six-column member
 * grid. onResume fetches the discussion each time the screen comes to the front and fills the grid
 * with its members. The last two grid positions open SubDiscussMemberActivity and
 * AddDiscussMemberActivity, each passed the group id. Tapping the name row opens
 * DiscussNameActivity, and its result renames the discussion through RongIM.
 */
package com.lorvitix.yifenceng.chat.contact.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.chat.contact.adapter.DiscussDetailAdapter;
import com.lorvitix.yifenceng.chat.contact.model.ContactBean;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class DiscussDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tv_name_head)
    TextView tvNameHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_dismiss)
    Button btnDismiss;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    private DiscussDetailAdapter mAdapter;
    /**
     * Request code for the rename screen, matched in onActivityResult.
     */
    private static final int EDIT_NAME = 100;
    /**
     * The group chat whose details these are, from the conversation's URI.
     */
    private String groupId;
    @BindView(R.id.rl_discuss_name)
    RelativeLayout rl_discuss_name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discuss_detail;
    }

    @Override
    public void initView() {
        // getData() must be non-null, so the activity has to be started with a URI that carries
        // targetId.
        groupId = getIntent().getData().getQueryParameter("targetId");
        tvName.setText(getIntent().getData().getQueryParameter("title"));
        // The adapter starts with no data; onResume loads the members. The click rule below
        // depends only on the item count the adapter reports.
        mAdapter = new DiscussDetailAdapter(this, null);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions count from the end. With 8 items, position 7 opens
                // SubDiscussMemberActivity and position 6 opens AddDiscussMemberActivity, while
                // other positions do nothing. With a single item, position 0 takes the first
                // branch.
                if (position == mAdapter.getItemCount() - 1) {
                    startActivity(new Intent(DiscussDetailActivity.this, SubDiscussMemberActivity.class).putExtra("groupId", groupId));
                } else if (position == mAdapter.getItemCount() - 2) {
                    startActivity(new Intent(DiscussDetailActivity.this, AddDiscussMemberActivity.class).putExtra("groupId", groupId));
                }
            }
        });
    }

    @Override
    public void initTitle() {
        toolbar.setLeftOnClickListener(new DiscussDetailBackClickListener(this));
        toolbar.setTitle("群聊详情");
    }

    @Override
    public void initListener() {


    }

    /**
     * Shows the group's members again, also after members were added or removed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the member screens refreshes the grid.
        RongIM.getInstance().getDiscussion(groupId, new RongIMClient.ResultCallback<Discussion>() {
            @Override
            public void onSuccess(Discussion discussion) {
                List<ContactBean> members = new ArrayList<>();
                for (String id : discussion.getMemberIdList()) {
                    ContactBean member = new ContactBean();
                    member.setId(id);
                    // Names come from RongIM's cached user info. When the cache has no entry, the
                    // member's id is shown instead.
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(id);
                    member.setName(userInfo != null ? userInfo.getName() : id);
                    members.add(member);
                }
                // Replaces the adapter's data with the freshly built list. When the fetch fails,
                // the previous data stays.
                mAdapter.setData(members);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @OnClick({R.id.rl_discuss_name, R.id.btn_dismiss, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_discuss_name:
                Intent discussname = new Intent(this, DiscussNameActivity.class);
                // Passes the currently displayed name so the edit screen can start from it.
                discussname.putExtra("name", tvName.getText().toString());
                startActivityForResult(discussname, EDIT_NAME);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return is handled, so a cancelled edit changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EDIT_NAME:
                    String name = data.getStringExtra("name");
                    // An empty or missing name is ignored.
                    if (!TextUtils.isEmpty(name)) {
                        RongIM.getInstance().setDiscussionName(groupId, name, new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
                        // The label changes right away rather than in setDiscussionName's
                        // callback, whose two methods are empty.
                        tvName.setText(name);
                    }
                    break;

            }

        }

    }
}
