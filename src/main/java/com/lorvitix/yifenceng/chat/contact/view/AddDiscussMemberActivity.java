/*
 * Screen for picking people to add to an existing discussion. On start it asks the presenter for a
 * class list and a contact list chosen by user type, shows the classes in one list and checkable
 * contacts in another, and filters both as the search box changes. The toolbar's right button
 * leads to addMembers, which sends the checked contacts' ids to RongIM for the discussion named by
 * the "groupId" extra and closes the screen on success. The fields classes and contacts are filled
 * by the presenter callbacks and shared with filterData and addMembers, which both return early
 * until the data is there.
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
import android.view.WindowManager;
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
import com.lorvitix.yifenceng.chat.contact.adapter.SelectContactAdapter;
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
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddDiscussMemberActivity extends IViewActivity<ContractPresenter> implements IContactContract.View,TextWatcher {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParam uses the bound sidebar and clearEditText and calls mPresenter, so it runs only
        // after the base onCreate.
        initParam();
    }

    @Override
    public int getLayoutId() {
        // Keeps the keyboard closed when the screen opens, even though the search field is on it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.activity_add_discuss_member;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initListener() {
        // Clicks go through LeftClickListener and RightClickListener so EventAspect can log them.
        // The left button closes the screen and the right one adds the checked people.
        toolbar.setLeftOnClickListener(new LeftClickListener(this));
        toolbar.setTitle("增加成员");
        toolbar.setRightText("确定");
        toolbar.setRightOnClickListener(new RightClickListener(this));
    }

    @Override
    protected ContractPresenter onLoadPresenter() {
        // Builds the presenter directly. getInstance would also give a new one, so the result is
        // the same.
        return new ContractPresenter();
    }

    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ContactAdapter mClassAdapter;
    private SelectContactAdapter mAdapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.clearEditText)
    ClearEditText clearEditText;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Both stay null until showClassesSuccess and showContactSuccess store their sorted lists. The
     * checked flags that addMembers reads live on the beans in contacts.
     */
    private List<ContactBean> classes, contacts;
    private Message message;
    private OnlineUtil onlineUtil;
    private View messageView;
    private Conversation.ConversationType type;
    private  TextView  tv_name;
    private CircleImageView civ_head;
    private ImageView iv_thumbnail;
    @Override
    public void initParam() {
        characterParser = CharacterParser.getInstance();
        // Holds the parcelable "message" extra. Of the code shown, only sendMessage reads it.
        message = getIntent().getParcelableExtra("message");

        pinyinComparator = new PinyinComparator();
        sidebar.setTextView(dialog);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

            }
        });
        // The activity is its own TextWatcher, so every edit runs onTextChanged and then
        // afterTextChanged, which filters.
        clearEditText.addTextChangedListener(this);
        // Starts the presenter requests whose callbacks fill both lists.
        getContacts();
    }

    @Override
    public void showContactSuccess(List<ContactBean> data) {
        // Sorts the presenter's list in place, and contacts then refers to that same list object.
        Collections.sort(data, pinyinComparator);
        contacts = data;
        mAdapter = new SelectContactAdapter(this, data);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The flag is set on the bean itself. filterData builds its results from the same
                // bean objects as contacts, so a tap made while filtering still counts in
                // addMembers.
                ContactBean item = mAdapter.getItem(position);
                item.setChecked(!item.isChecked());
                mAdapter.notifyItemChanged(position);
            }
        });

    }

    @Override
    public void showClassesSuccess(List<ContactBean> data) {
        Collections.sort(data, pinyinComparator);
        classes = data;
        mClassAdapter = new ContactAdapter(this, data);
        rvClass.setAdapter(mClassAdapter);
        rvClass.setLayoutManager(new LinearLayoutManager(this));
        mClassAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the RongIM group chat for the tapped class, with getClassRyId as the group
                // id and the class name as the title.
                RongIM.getInstance().startGroupChat(AddDiscussMemberActivity.this, mClassAdapter.getItem(position).getClassRyId(), mClassAdapter.getItem(position).getName());
            }
        });
    }

    @Override
    public void showFail(String e) {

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
        // Type 2 sends "student", which loads teacher classes. Every other type, such as 1, sends
        // "tearcher", which loads student classes.
        int type = new UserInfoUtil().getUserBean(this).getType();
        // user type 2 is a student
        if (type == 2) {
            mPresenter.getData("student");
        } else {
            mPresenter.getData("tearcher");
        }
    }

    /**
     * Adds the checked people to the group in the "groupId" extra, then closes.
     */
    void addMembers() {
        // Does nothing if the contact list has not loaded yet.
        if (contacts == null) {
            return;
        }
        // Only checked beans are added. If none are checked, the RongIM call still runs with an
        // empty id list.
        List<String> ids = new ArrayList<>();
        for (ContactBean bean : contacts) {
            if (bean.isChecked()) {
                ids.add(bean.getId());
                // Caches each added person's id and name with no portrait, so RongIM can show
                // their name.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(bean.getId(), bean.getName(), null));
            }
        }
        // The screen closes only on success. On error it stays open with a toast, so the user can
        // try again. A missing "groupId" extra passes null as the discussion id.
        RongIM.getInstance().addMemberToDiscussion(getIntent().getStringExtra("groupId"), ids, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtil.show(getApplicationContext(), "添加失败");
            }
        });
    }

    /**
     * Shows a confirm dialog holding messageView. Pressing 发送 sends the image content of the
     * "message" extra to uid. Success shows a toast and closes the screen, while failure only
     * shows a toast.
     */
    @Override
    public void sendMessage(final String uid) {

        SendMessageDialog.Builder builder = new SendMessageDialog.Builder(this);

        builder.setContentView(messageView);
        builder.setPositiveButton("发送", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                RongIM.getInstance().sendImageMessage(type, uid, message.getContent(), null, null, new RongIMClient.SendImageMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode code) {
                        ToastUtil.show(getApplicationContext(), "发送失败");
                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        ToastUtil.show(getApplicationContext(), "发送成功");
                        finish();
                    }

                    @Override
                    public void onProgress(io.rong.imlib.model.Message message, int i) {
                    }
                });
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();

    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // tvSearch is hidden while the box has text and shown again once the text is cleared.
        if (s.toString().length() > 0) {
            tvSearch.setVisibility(View.GONE);
        } else {
            tvSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Also runs when the text is cleared, which puts the full lists back.
        filterData(s.toString());
    }

    private void filterData(String filterStr) {
        // The search event is reported on every change, even before the lists have loaded.
        UmengEventHelper.onClickEvent(this, "im_contact_search");
        List<ContactBean> classList = new ArrayList<>();
        List<ContactBean> contactList = new ArrayList<>();
        // Filtering waits until both adapters exist, that is, until both presenter results have
        // arrived.
        if (mClassAdapter == null || mAdapter == null) {
            return;
        }

        // An empty query uses the stored lists themselves, not copies, so the sort below reorders
        // classes and contacts in place.
        if (TextUtils.isEmpty(filterStr)) {
            classList = classes;
            contactList = contacts;
        } else {
            LogUtils.e("pinyin---filterStr----" + filterStr);
            // Both lists have loaded by this point. classes and contacts stay null
            // until their callbacks run.
            for (ContactBean sortModel : classes) {
                String name = sortModel.getName();
                LogUtils.e("pinyin---C------name----" + name);
                LogUtils.e("pinyin---C------py----" + characterParser.getSelling(name.trim()));
                // A name matches if it contains the query as typed, or if characterParser's
                // spelling of the trimmed name starts with it. Both tests are case-sensitive. For
                // example, a name whose spelling begins "zh" is kept for query "zh" even though
                // the name itself has no "zh".
                if (name.contains(filterStr) || characterParser.getSelling(name.trim()).startsWith(filterStr)) {
                    classList.add(sortModel);
                }
            }
            for (ContactBean sortModel : contacts) {
                String name = sortModel.getName();
                LogUtils.e("pinyin---D------name----" + name);
                LogUtils.e("pinyin---D------py----" + characterParser.getSelling(name.trim()));
                if (name.contains(filterStr) || characterParser.getSelling(name.trim()).startsWith(filterStr)) {
                    contactList.add(sortModel);
                    LogUtils.e("pinyin---2----" + name);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(classList, pinyinComparator);
        // Filtered results are re-sorted so both lists keep the same pinyin order as the full
        // lists.
        Collections.sort(contactList, pinyinComparator);
        // The adapters get the new lists. Checked flags survive because they are stored on the
        // beans.
        mClassAdapter.updateRecyclerView(classList);
        mAdapter.updateRecyclerView(contactList);
    }

}
