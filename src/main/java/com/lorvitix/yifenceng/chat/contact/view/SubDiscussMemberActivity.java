/*
 * Screen for choosing people to remove from a discussion. It loads a contact list and a class list
 * through the presenter, sorts both by pinyin and shows them in two recycler views. Tapping a
 * contact flips a checked flag on its bean, and the toolbar's right button asks RongIM to remove
 * every checked person from the discussion named by the "groupId" extra. Text in the search box
 * filters both lists by name or pinyin, but only after both lists have arrived. Tapping a class
 * opens its group chat, and sendMessage shows a dialog that sends the "message" extra's content as
 * an image message.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubDiscussMemberActivity extends IViewActivity<ContractPresenter> implements IContactContract.View, TextWatcher {

    /**
     * Full sorted class list, used as the source for search filtering; it stays null until
     * showClassesSuccess runs.
     */
    private List<ContactBean> classes;
    private SelectContactAdapter mAdapter;
    /**
     * Full sorted contact list. The checked flags toggled by item taps live on these beans, and
     * removeMembers reads them from here.
     */
    private List<ContactBean> contacts;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.clearEditText)
    ClearEditText clearEditText;
    private OnlineUtil onlineUtil;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private View messageView;
    private CircleImageView civ_head;
    private ImageView iv_thumbnail;
    private TextView tv_name;
    private Conversation.ConversationType type;
    private ContactAdapter mClassAdapter;
    private Message message;

    @Override
    public int getLayoutId() {
        // Keeps the soft keyboard hidden when the screen first opens, even though the screen has a
        // search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.activity_add_discuss_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParam uses the bound sidebar and clearEditText views, so it must run after
        // super.onCreate has set them.
        initParam();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title and right-hand button text are set here rather than in initTitle, which is
        // left empty.
        toolbar.setTitle("删除成员");
        toolbar.setRightText("确定");
        toolbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeMembers();
            }
        });
    }

    @Override
    protected ContractPresenter onLoadPresenter() {
        return new ContractPresenter();
    }

    @Override
    public void initParam() {
        characterParser = CharacterParser.getInstance();
        // The "message" extra is read only by sendMessage, which sends its content again as an
        // image.
        message= getIntent().getParcelableExtra("message");

        pinyinComparator = new PinyinComparator();
        sidebar.setTextView(dialog);
        // The listener body is empty, so touching a letter on the side bar takes no action in this
        // activity.
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
            }
        });
        // The activity is its own TextWatcher, so every edit reaches onTextChanged and
        // afterTextChanged below.
        clearEditText.addTextChangedListener(this);
        getContacts();
    }

    @Override
    public void showContactSuccess(List<ContactBean> data) {
        // The list is sorted in place and then stored, so contacts and the adapter hold the same
        // beans in the same order. Flags set through the adapter are therefore visible to
        // removeMembers.
        Collections.sort(data, pinyinComparator);
        contacts = data;
        mAdapter = new SelectContactAdapter(this, data);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ContactBean item = mAdapter.getItem(position);
                // Each tap flips the flag. Tapping a row twice leaves it unchecked, and only that
                // row is redrawn.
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
                // The class's classRyId is the group chat target, and its name is used as the chat
                // title.
                RongIM.getInstance().startGroupChat(
                        SubDiscussMemberActivity.this,
                        mClassAdapter.getItem(position).getClassRyId(),
                        mClassAdapter.getItem(position).getName());
            }
        });
    }

    @Override
    public void showFail(String data) {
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
        // A user of type 2 loads with "student". Every other type, including any unexpected value,
        // takes the else branch and passes the second string exactly as written.
        if (new UserInfoUtil().getUserBean(this).getType() == 2) {
            mPresenter.getData("student");
        } else {
            mPresenter.getData("tearcher");
        }

    }

    /**
     * Takes the checked people out of the group in the "groupId" extra, then closes.
     */
    private void removeMembers() {
        // If nothing has loaded yet, nothing can be checked, so the button does nothing and the
        // screen stays open.
        if (contacts == null) {
            return;
        }
        for (ContactBean bean : contacts) {
            if (bean.isChecked()) {
                // Each checked contact gets its own request and callback, and the group id is read
                // from the intent again on each pass.
                RongIM.getInstance().removeMemberFromDiscussion(getIntent().getStringExtra("groupId"), bean.getId(), new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // finish() below runs right after the requests go out, without waiting for
                        // them. The activity may already be closing when this fires, so the toast
                        // uses the application context.
                        ToastUtil.show(getApplicationContext(), "删除失败");
                    }
                });
            }
        }
        // The screen closes at once. Any removal that fails is reported afterwards only as a
        // toast; successes are silent.
        finish();
    }

    @Override
    public void sendMessage(final String uid) {
        SendMessageDialog.Builder builder = new SendMessageDialog.Builder(
                this);
        // The dialog shows whatever messageView holds when the dialog is built.
        builder.setContentView(messageView);
        builder.setPositiveButton("发送",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The message goes to uid as an image, using the conversation type in the
                        // type field and the content of the message taken from the intent.
                        RongIM.getInstance().sendImageMessage(type,
                                uid, message.getContent(), null, null,
                                new RongIMClient.SendImageMessageCallback() {
                                    @Override
                                    public void onAttached(io.rong.imlib.model.Message message) {
                                    }

                                    @Override
                                    public void onProgress(io.rong.imlib.model.Message message, int i) {

                                    }

                                    @Override
                                    public void onSuccess(io.rong.imlib.model.Message message) {
                                        // Only a successful send closes the screen. A failure
                                        // shows a toast and leaves the screen open so the user can
                                        // retry.
                                        ToastUtil.show(getApplicationContext(), "发送成功");
                                        finish();
                                    }

                                    @Override
                                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                        ToastUtil.show(getApplicationContext(), "发送失败");
                                    }
                                }
                        );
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
        // The search hint is hidden while there is any text and shown again once the box is
        // cleared.
        if (s.toString().length() > 0) {
            tvSearch.setVisibility(View.GONE);
        } else {
            tvSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        filterData(s.toString());
    }

    private void filterData(String filterStr) {
        // The event is logged on every text change, including clearing the box and edits made
        // before the data has loaded.
        UmengEventHelper.onClickEvent(this, "im_contact_search");
        // Both lists must be present because both adapters are updated at the end. Each adapter is
        // created in the same callback that sets its list, so neither adapter can be null past
        // this check.
        if (classes == null || contacts == null) {
            return;
        }

        List<ContactBean> filterCla = new ArrayList<>();
        List<ContactBean> filterDate = new ArrayList<>();

        // Empty text restores the full lists. These are the stored list objects themselves, so the
        // sorts below re-sort them in place; they are already sorted, so their order does not
        // change.
        if (TextUtils.isEmpty(filterStr)) {
            filterCla = classes;
            filterDate = contacts;
        } else {
            LogUtils.e("pinyin---filterStr----" + filterStr);
            for (ContactBean sortModel : classes) {
                String name = sortModel.getName();
                LogUtils.e("pinyin---C------name----" + name);
                LogUtils.e("pinyin---C------py----" + characterParser.getSelling(name.trim()));
                // A class matches if its name contains the text or the pinyin spelling of its
                // trimmed name starts with it. Both checks are case-sensitive, so "ab" matches
                // "xaby" by substring, but "AB" does not.
                if (name.contains(filterStr) || characterParser.getSelling(name.trim()).startsWith(filterStr)) {
                    filterCla.add(sortModel);
                }
            }
            for (ContactBean sortModel : contacts) {
                String name = sortModel.getName();
                LogUtils.e("pinyin---D------name----" + name);
                LogUtils.e("pinyin---D------py----" + characterParser.getSelling(name.trim()));
                // Contacts use the same matching rule as classes, so one query filters both lists
                // the same way.
                if (name.contains(filterStr) || characterParser.getSelling(name.trim()).startsWith(filterStr)) {
                    filterDate.add(sortModel);
                    LogUtils.e("pinyin---2----" + name);
                }
            }
        }
        // Each result list is sorted again so the filtered lists keep the same pinyin order as the
        // full lists.
        Collections.sort(filterCla, pinyinComparator);
        Collections.sort(filterDate, pinyinComparator);

        // The adapters are given new lists, while classes and contacts keep the full sets for the
        // next query.
        mClassAdapter.updateRecyclerView(filterCla);
        mAdapter.updateRecyclerView(filterDate);
    }
}
