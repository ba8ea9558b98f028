/*
 * Lists the people the user can start a private chat with and opens that chat on a tap. initView
 * sets up the list and calls initParam, which asks the presenter for students when the user's type
 * is 2 and for teachers otherwise. The presenter answers through showContactSuccess, which sorts
 * the list with PinyinComparator and sets a new ContactAdapter. Tapping a row starts a RongIM
 * private chat with that contact's id and name, then closes this screen. Failures show nothing,
 * and class results and sendMessage are ignored here.
 */
package com.lorvitix.yifenceng.chat.contact.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.chat.contact.IContactContract;
import com.lorvitix.yifenceng.chat.contact.adapter.ContactAdapter;
import com.lorvitix.yifenceng.chat.contact.model.ContactBean;
import com.lorvitix.yifenceng.chat.contact.model.PinyinComparator;
import com.lorvitix.yifenceng.chat.contact.presenter.ContractPresenter;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import io.rong.imkit.RongIM;

import java.util.Collections;
import java.util.List;

/**
 * 发起聊天: the people the user may write to (a teacher's students, a student's teachers), sorted
 * by pinyin; a tap opens the private chat with that person.
 */
public class StartChatActivity extends IViewActivity<ContractPresenter> implements IContactContract.View {

    private YiMathToolBar toolbar;
    private RecyclerView rv;
    private ContactAdapter mAdapter;

    @Override
    protected ContractPresenter onLoadPresenter() {
        return new ContractPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_chat;
    }

    @Override
    public void initView() {
        toolbar = (YiMathToolBar) findViewById(R.id.toolbar);
        rv = (RecyclerView) findViewById(R.id.rv);
        // Set before any adapter arrives; a RecyclerView without a layout manager shows no rows.
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Loading starts from initView, so the request begins as soon as the views exist.
        initParam();
    }

    @Override
    public void initTitle() {
        toolbar.setTitle("发起聊天");
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initParam() {
        getContacts();
    }

    @Override
    public void getContacts() {
        // Type 2 asks for students; any other type, including an unknown one, asks for teachers.
        mPresenter.getData(new UserInfoUtil().getUserBean(this).getType() == 2
                ? IContactContract.GET_STUDENT : IContactContract.GET_TEARCHER);
    }

    @Override
    public void showContactSuccess(List<ContactBean> beans) {
        // Sorts the presenter's list in place. Collections.sort is stable, so contacts sharing a
        // letter keep the order the server sent.
        Collections.sort(beans, new PinyinComparator());
        // A new adapter is made on each result, so a second result replaces the list rather than
        // adding to it.
        mAdapter = new ContactAdapter(this, beans);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is taken from the adapter, so it matches the sorted order on screen.
                ContactBean item = mAdapter.getItem(position);
                RongIM.getInstance().startPrivateChat(StartChatActivity.this, item.getId(), item.getName());
                // Closing here means that leaving the chat does not return to this list.
                finish();
            }
        });
    }

    /**
     * Classes are chatted with from the contacts screen; this one lists people only.
     */
    @Override
    public void showClassesSuccess(List<ContactBean> beans) {
    }

    /**
     * Nothing is forwarded from this screen.
     */
    @Override
    public void sendMessage(String userId) {
    }

    /**
     * Errors are dropped: no message appears and the list stays empty.
     */
    @Override
    public void showFail(String content) {
    }

    @Override
    public void showProgress() {
        // The progress calls go straight to the base class's showDialog and disMissDialog.
        showDialog();
    }

    @Override
    public void dismissProgress() {
        disMissDialog();
    }
}
