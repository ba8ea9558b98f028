/*
 * Lets the user forward an image message to a contact or a class group through RongIM. The message
 * arrives in the launching intent under "message". initParam reads it, wires the back button and
 * search box, and asks the presenter for the list that matches the user's role. The contract's
 * View callbacks showContactSuccess and showClassesSuccess sort each list by pinyin and bind it to
 * its own RecyclerView. Tapping a row builds a preview view and sets the conversation type, then
 * sendMessage shows a confirm dialog that sends to the chosen id. Typing in the search box
 * refilters both lists through filterData.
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
import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsActivity extends IViewActivity<ContractPresenter> implements IContactContract.View, TextWatcher {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.clearEditText)
    ClearEditText clearEditText;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private ContactAdapter mAdapter;
    private ContactAdapter mClassAdapter;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * Full contact list installed by showContactSuccess. It stays null until then, and filterData
     * treats null as an empty list.
     */
    private List<ContactBean> contacts;
    /**
     * Full class list installed by showClassesSuccess, with the same null-until-loaded rule as
     * contacts.
     */
    private List<ContactBean> classes;
    /**
     * 根据拼音来排列列表数据的类
     */
    private PinyinComparator pinyinComparator;
    /**
     * The message being forwarded. Both click handlers cast its content to ImageMessage, and
     * sendMessage resends that content, so it must hold an image.
     */
    private Message message;
    /**
     * messageView and type are filled in by a row click just before sendMessage, which reads both.
     * Each click inflates a fresh preview view instead of reusing the last one.
     */
    private View messageView;
    private CircleImageView civ_head;
    private TextView tv_name;
    private ImageView iv_thumbnail;
    private Conversation.ConversationType type;
    /**
     * Recreated on every private-contact click for the tapped contact's id.
     */
    private OnlineUtil onlineUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_students;
    }

    @Override
    protected ContractPresenter onLoadPresenter() {
        return new ContractPresenter();
    }

    @Override
    public void initView() {
        // Records the forward-image click event with Umeng each time the view is set up.
        UmengEventHelper.onClickEvent(this, "im_pic_forward");//点击转发图片
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initParam() {
        characterParser = CharacterParser.getInstance();
        // The caller must pass a "message" extra, because the click handlers and the send callback
        // dereference this field.
        message = getIntent().getParcelableExtra("message");
        pinyinComparator = new PinyinComparator();
        toolbar.setLeftOnClickListener(new ContactsBackClickListener(this));
        sidebar.setTextView(dialog);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
            }
        });
        // The activity is its own TextWatcher, so every edit reaches onTextChanged and
        // afterTextChanged.
        clearEditText.addTextChangedListener(this);
        // Requests the data once the back button, sidebar and search listeners are wired.
        getContacts();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showContactSuccess(List<ContactBean> models) {
        // Sorts the incoming list in place before keeping it, so the shown list and the one kept
        // for filtering share the same pinyin order. A later call replaces both the list and the
        // adapter.
        Collections.sort(models, pinyinComparator);
        contacts = models;
        mAdapter = new ContactAdapter(this, models);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only private contacts go through the online check. When OnlineUtil reports the
                // contact as not online, its dialog is shown and nothing is sent.
                onlineUtil = new OnlineUtil(ContactsActivity.this, mAdapter.getItem(position).getId());
                if (onlineUtil.inOnline()) {
                    messageView = View.inflate(ContactsActivity.this, R.layout.layout_send_message, null);
                    iv_thumbnail = (ImageView) messageView.findViewById(R.id.iv_thumbnail);
                    // The preview thumbnail loads from the forwarded image's remote URI and falls
                    // back to the placeholder drawable when loading fails.
                    Glide.with(ContactsActivity.this).load(((ImageMessage) message.getContent()).getRemoteUri()).error(R.drawable.head_place_holder).into(iv_thumbnail);
                    civ_head = (CircleImageView) messageView.findViewById(R.id.civ_head);
                    tv_name = (TextView) messageView.findViewById(R.id.tv_name);
                    Glide.with(ContactsActivity.this).load(mAdapter.getItem(position).getUrl()).error(R.drawable.head_place_holder).into(civ_head);
                    tv_name.setText(mAdapter.getItem(position).getName());
                    // type must be set before sendMessage, because the send callback reads this
                    // field only when the user confirms.
                    type = Conversation.ConversationType.PRIVATE;
                    // A private chat is addressed by the contact's getId.
                    sendMessage(mAdapter.getItem(position).getId());
                } else {
                    onlineUtil.showDialog();
                }
            }
        });
    }

    @Override
    public void showClassesSuccess(List<ContactBean> models) {
        Collections.sort(models, pinyinComparator);
        classes = models;
        mClassAdapter = new ContactAdapter(this, models);
        rvClass.setAdapter(mClassAdapter);
        rvClass.setLayoutManager(new LinearLayoutManager(this));
        mClassAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Class rows skip the online check and open the confirm dialog at once.
                messageView = View.inflate(ContactsActivity.this, R.layout.layout_send_message, null);
                iv_thumbnail = (ImageView) messageView.findViewById(R.id.iv_thumbnail);
                Glide.with(ContactsActivity.this).load(((ImageMessage) message.getContent()).getRemoteUri()).error(R.drawable.head_place_holder).into(iv_thumbnail);
                civ_head = (CircleImageView) messageView.findViewById(R.id.civ_head);
                tv_name = (TextView) messageView.findViewById(R.id.tv_name);
                Glide.with(ContactsActivity.this).load(mClassAdapter.getItem(position).getUrl()).error(R.drawable.head_place_holder).into(civ_head);
                tv_name.setText(mClassAdapter.getItem(position).getName());
                type = Conversation.ConversationType.GROUP;
                // Groups are addressed by getClassRyId rather than getId, together with the GROUP
                // conversation type.
                sendMessage(mClassAdapter.getItem(position).getClassRyId());
            }
        });
    }


    @Override
    public void showFail(String res) {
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
        // A user bean type of 2 requests "student"; any other type requests "tearcher".
        if (new UserInfoUtil().getUserBean(this).getType() == 2) {
            mPresenter.getData("student");
        } else {
            mPresenter.getData("tearcher");
        }
    }

    @Override
    public void sendMessage(final String uid) {
        // The dialog's content is the messageView built by the row click. uid is final so the send
        // callback can use it.
        SendMessageDialog.Builder builder = new SendMessageDialog.Builder(this);
        builder.setContentView(messageView);
        builder.setPositiveButton("发送",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes before sending starts, so the outcome is reported only
                        // by a toast.
                        dialog.dismiss();
                        // Sends the original message's content again, this time to uid with the
                        // conversation type chosen by the click.
                        RongIM.getInstance().sendImageMessage(type, uid,
                                message.getContent(), null, null, new RongIMClient.SendImageMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode e) {
                                        ToastUtil.show(getApplicationContext(), "发送失败");
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        // On success the screen closes; on error it stays open so
                                        // another target can be picked.
                                        ToastUtil.show(getApplicationContext(), "发送成功");
                                        finish();
                                    }

                                    @Override
                                    public void onProgress(Message message, int i) {
                                    }
                                });
                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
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
        // Hides the search hint label while the box holds any text and shows it again once the box
        // is empty.
        if (s.toString().length() > 0) {
            tvSearch.setVisibility(View.GONE);
        } else {
            tvSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        //根据用户输入的数据进行过滤
        filterData(s.toString());
    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     *
     * @param filterStr 输入的过滤文字
     */
    private void filterData(String filterStr) {
        // fSortModelList collects class matches and fSortModelList1 collects contact matches.
        List<ContactBean> fSortModelList = new ArrayList<>();
        List<ContactBean> fSortModelList1 = new ArrayList<>();
        List<ContactBean> classList = classes != null ? classes : new ArrayList<ContactBean>();
        List<ContactBean> contactList = contacts != null ? contacts : new ArrayList<ContactBean>();
        // An empty filter shows everything. The stored lists themselves are used here, so the
        // sorts below reorder them in place.
        if (TextUtils.isEmpty(filterStr)) {
            fSortModelList = classList;
            fSortModelList1 = contactList;
        } else {
            LogUtils.e("pinyin---filterStr----" + filterStr);
            for (ContactBean sortModel : classList) {
                String name = sortModel.getName();
                LogUtils.e("pinyin---C------name----" + name);
                LogUtils.e("pinyin---C------py----" + characterParser.getSelling(name
                        .trim()));

                // A row matches if its raw name contains the filter text anywhere, or if the
                // pinyin of its trimmed name starts with it. Pinyin matching is prefix-only, while
                // raw-name matching accepts any position; String.contains is case-sensitive.
                if (name.contains(filterStr) || characterParser.getSelling(name
                        .trim()).startsWith(filterStr)) {
                    fSortModelList.add(sortModel);
                }
            }
            for (ContactBean sortModel : contactList) {
                String name = sortModel.getName();
                LogUtils.e("pinyin---D------name----" + name);
                LogUtils.e("pinyin---D------py----" + characterParser.getSelling(name
                        .trim()));
                if (name.contains(filterStr) || characterParser.getSelling(name
                        .trim()).startsWith(filterStr)) {
                    fSortModelList1.add(sortModel);
                    LogUtils.e("pinyin---2----" + name);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(fSortModelList, pinyinComparator);
        Collections.sort(fSortModelList1, pinyinComparator);
        // Each adapter exists only after its list has arrived, so edits made earlier build lists
        // that are not shown.
        if (mClassAdapter != null) {
            mClassAdapter.updateRecyclerView(fSortModelList);
        }
        if (mAdapter != null) {
            mAdapter.updateRecyclerView(fSortModelList1);
        }
    }
}
