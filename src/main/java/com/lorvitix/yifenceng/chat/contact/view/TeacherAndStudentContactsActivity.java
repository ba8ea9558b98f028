/*
 * Lists chat contacts and classes in two lists, each sorted with PinyinComparator, and opens a
 * private or group IM chat when an entry is tapped. On create, initParam wires the toolbar,
 * sidebar and search box and asks the presenter for data. The success callbacks keep the sorted
 * lists and build the adapters. Typing in the search box filters both lists by name or by
 * characterParser spelling and pushes the results into those existing adapters. A dialog can also
 * send the content of the Message passed in the intent.
 */
package com.lorvitix.yifenceng.chat.contact.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.chat.contact.IContactContract;
import com.lorvitix.yifenceng.chat.contact.SendMessageDialog;
import com.lorvitix.yifenceng.chat.contact.SideBar;
import com.lorvitix.yifenceng.chat.contact.adapter.ContactAdapter;
import com.lorvitix.yifenceng.chat.contact.model.CharacterParser;
import com.lorvitix.yifenceng.chat.contact.model.ContactBean;
import com.lorvitix.yifenceng.chat.contact.model.PinyinComparator;
import com.lorvitix.yifenceng.chat.contact.presenter.ContractPresenter;
import com.lorvitix.yifenceng.chat.util.OnlineUtil;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.ClearEditText;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeacherAndStudentContactsActivity extends IViewActivity<ContractPresenter> implements IContactContract.View, TextWatcher {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.clearEditText)
    ClearEditText clearEditText;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private ContactAdapter mAdapter;
    /**
     * Sorted full list from showContactSuccess; filterData reads it as its source and restores it
     * on an empty query. Null until data arrives.
     */
    private List<ContactBean> contacts;
    /**
     * Same as contacts, but for classes, from showClassesSuccess.
     */
    private List<ContactBean> classes;
    private PinyinComparator pinyinComparator;
    private CharacterParser characterParser;
    private ContactAdapter mClassAdapter;
    private View messageView;
    private ImageView iv_thumbnail;
    private TextView tv_name;
    private Message message;
    private Conversation.ConversationType type;
    private OnlineUtil onlineUtil;
    private CircleImageView civ_head;

    @Override
    protected ContractPresenter onLoadPresenter() {
        return new ContractPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParam uses toolbar, sidebar, dialog and clearEditText, so the bound views must
        // already be set once super.onCreate returns.
        initParam();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_students;
    }


    @Override
    public void initView() {

    }


    @Override
    public void initTitle() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initParam() {
        characterParser = CharacterParser.getInstance();
        // sendMessage calls message.getContent(), so it needs this extra to be present.
        message = getIntent().getParcelableExtra("message");
        pinyinComparator = new PinyinComparator();
        toolbar.setLeftOnClickListener(new BackClickListener(this));
        sidebar.setTextView(dialog);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

            }
        });
        // This activity is its own TextWatcher: onTextChanged toggles the search hint and
        // afterTextChanged runs filterData on each edit.
        clearEditText.addTextChangedListener(this);
        // Runs last, after the comparator exists, because the results are sorted with
        // pinyinComparator.
        getContacts();
    }


    @Override
    public void showContactSuccess(List<ContactBean> data) {
        // Sorts the caller's list in place and keeps that same list as contacts, so the adapter
        // and the filter source start in one order.
        Collections.sort(data, pinyinComparator);
        contacts = data;
        mAdapter = new ContactAdapter(this, data);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(new LinearLayoutManager(TeacherAndStudentContactsActivity.this));
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Reads the tapped entry from mAdapter rather than from contacts; its id and name
                // open a private chat.
                RongIM.getInstance().startPrivateChat(TeacherAndStudentContactsActivity.this, mAdapter.getItem(position).getId(), mAdapter.getItem(position).getName());
            }
        });
    }


    @Override
    public void showClassesSuccess(List<ContactBean> data) {
        // As in showContactSuccess: sorted in place and stored as classes.
        Collections.sort(data, pinyinComparator);
        classes = data;
        mClassAdapter = new ContactAdapter(this, data);
        rvClass.setAdapter(mClassAdapter);
        rvClass.setLayoutManager(new LinearLayoutManager(TeacherAndStudentContactsActivity.this));
        mClassAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Uses getClassRyId, not getId, as the group chat target.
                RongIM.getInstance().startGroupChat(TeacherAndStudentContactsActivity.this, mClassAdapter.getItem(position).getClassRyId(), mClassAdapter.getItem(position).getName());
            }
        });
    }

    @Override
    public void showFail(String content) {

    }

    @Override
    public void showProgress() {
        showDialog();
    }

    @Override
    public void dismissProgress() {
        disMissDialog();
    }

    @Override
    public void getContacts() {
        // User type 2 requests "student"; any other type requests "tearcher". Results come back
        // later through the view callbacks.
        if (new UserInfoUtil().getUserBean(this).getType() == 2) {
            mPresenter.getData("student");
        } else {
            mPresenter.getData("tearcher");
        }
    }

    @Override
    public void sendMessage(final String uid) {
        SendMessageDialog.Builder builder = new SendMessageDialog.Builder(this);
        builder.setContentView(messageView);
        builder.setPositiveButton("发送", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Sends the content of message to uid using the type field. Success shows a toast
                // and closes this screen; failure only shows a toast.
                RongIM.getInstance().sendImageMessage(type, uid,
                        message.getContent(), null, null,
                        new RongIMClient.SendImageMessageCallback() {

                            @Override
                            public void onAttached(Message message) {

                            }

                            @Override
                            public void onError(Message message,
                                                RongIMClient.ErrorCode errorCode) {
                                ToastUtil.show(getApplicationContext(), "发送失败");
                            }

                            @Override
                            public void onSuccess(Message message) {
                                ToastUtil.show(getApplicationContext(), "发送成功");
                                finish();
                            }

                            @Override
                            public void onProgress(Message message, int progress) {

                            }
                        });
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Hides the search hint while any text is present; deleting the last character brings it
        // back.
        if (charSequence.toString().length() > 0) {
            tvSearch.setVisibility(View.GONE);
        } else {
            tvSearch.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        filterData(editable.toString());
    }

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     */
    private void filterData(String filterStr) {
        // The analytics event fires on every text change, even before data arrives and for an
        // empty query.
        UmengEventHelper.onClickEvent(this,"im_contact_search");
        // Each list is set in the same callback as its adapter, so this check keeps the adapter
        // calls below from running before both lists are loaded.
        if (classes == null || contacts == null) {
            return;
        }
        List<ContactBean> filterDateClass = new ArrayList<>();
        List<ContactBean> filterDateContact = new ArrayList<>();
        // An empty query reuses the stored lists themselves, not copies. The sort below then runs
        // on classes and contacts in place, and they are already in that order.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateClass = classes;
            filterDateContact = contacts;
        } else {
            LogUtils.e("pinyin---filterStr----" + filterStr);
            for (ContactBean sortModel : classes) {
                String name = sortModel.getName();
                LogUtils.e("pinyin---C------name----" + name);
                LogUtils.e("pinyin---C------py----" + characterParser.getSelling(name.trim()));
                // A class matches when its name contains the query anywhere, or when the spelling
                // of the trimmed name starts with it. For example, "ab" keeps a name containing
                // "ab" but not one whose spelling has "ab" only after the start.
                if (name.contains(filterStr) || (characterParser.getSelling(name.trim()).startsWith(filterStr))) {
                    filterDateClass.add(sortModel);
                }
            }
            for (ContactBean sortModel : contacts) {
                String name = sortModel.getName();
                LogUtils.e("pinyin---D------name----" + name);
                LogUtils.e("pinyin---D------py----" + characterParser.getSelling(name.trim()));
                // Same rule for contacts: the substring test uses the untrimmed name, and the
                // spelling test uses the trimmed one.
                if (name.contains(filterStr) || (characterParser.getSelling(name.trim()).startsWith(filterStr))) {
                    filterDateContact.add(sortModel);
                    LogUtils.e("pinyin---2----" + name);
                }
            }
        }

        // 根据拼音进行排序
        Collections.sort(filterDateClass, pinyinComparator);
        Collections.sort(filterDateContact, pinyinComparator);
        // For a non-empty query the filter builds new lists, so classes and contacts keep every
        // entry for later queries.
        mClassAdapter.updateRecyclerView(filterDateClass);
        mAdapter.updateRecyclerView(filterDateContact);
    }

}
