/*
 * Shows a class's students in a swipeable list where a teacher can move one or more students to
 * level 1, 2 or 3, delete a student by swiping, or add students. The intent extras read in
 * initParam pick the class and the mode: type 0 titles the page 分组管理 and a plain row tap opens the
 * level pop for that student, while type 1 titles it 学生管理 and a plain row tap opens that student's
 * StudyStateActivity. The presenter loads the list and reports back through showSuccess/showFail,
 * updateSuccess/updateFail and deleteSuccess/deleteFail. The toolbar's right button and the
 * adapter's item state work together to switch between browsing and multi-select. The student
 * chosen by a tap or swipe is kept in fields that the later pop or dialog callbacks read.
 */
package com.lorvitix.yifenceng.teacher.studentmanage.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.setting.manage.AllStudentActivity;
import com.lorvitix.yifenceng.student.homepage.StudyState.view.StudyStateActivity;
import com.lorvitix.yifenceng.teacher.studentmanage.IStudentManageContract;
import com.lorvitix.yifenceng.teacher.studentmanage.adapter.StudentManageAdapter;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentBean;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentManageListBean;
import com.lorvitix.yifenceng.teacher.studentmanage.presenter.StudentManagePresenter;
import com.lorvitix.yifenceng.utils.BottomPopUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.classutils.teacher.ClassUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.CustomDialog;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.emptylayout.EmptyLayout;
import com.lorvitix.yifenceng.view.recyclerviewenhanced.OnActivityTouchListener;
import com.lorvitix.yifenceng.view.recyclerviewenhanced.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 学生管理页面
 */

public class StudentManageLevelActivity extends IViewActivity<StudentManagePresenter>
        implements IStudentManageContract.View, RecyclerTouchListener.RecyclerTouchListenerHelper, View.OnClickListener {

    /**
     * Toolbar modes for setState: NORMAL shows 批量修改 and opens the top pop, EDIT shows 确定 and ends
     * a multi-select.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_EDIT = 1;
    /**
     * Replaced by a new adapter on each successful load, so it stays null until the first list
     * arrives.
     */
    StudentManageAdapter mAdapter;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Set by the RecyclerTouchListener through setOnActivityTouchListener and fed every touch in
     * dispatchTouchEvent.
     */
    private OnActivityTouchListener touchListener;
    private RecyclerTouchListener onTouchListener;
    /**
     * Class id from the launching intent, sent with every presenter call and passed on to the add
     * and study-state screens.
     */
    private String mClassId;
    /**
     * Target level ("1", "2" or "3") chosen in the bottom pop, read again by updateSuccess to
     * relabel rows.
     */
    private String level;
    /**
     * Comma-joined ids of the selected students, built by showSelectNames, such as "5,7".
     */
    private String idStr;
    /**
     * Uid of the student confirmed for deletion in tip.
     */
    private String uid;
    /**
     * Row whose delete option was tapped, used later by the confirm dialog and by deleteSuccess.
     */
    private int itemPosition;
    private TextView tvName;
    private TextView tvNum;
    private TextView tv_a;
    private TextView tv_b;
    private TextView tv_c;
    private TextView tv_cancel;
    private TextView tv_edit_list;

    private TextView tv_add;

    /**
     * Students the bottom pop acts on: either every checked row after 确定 or the single row tapped
     * in type 0.
     */
    List<StudentBean> selectStudents;

    /**
     * Holds whichever pop was shown last, the bottom level pop or the top pop, and is cleared when
     * a pop built by showPop is dismissed.
     */
    private PopupWindow mPop;
    /**
     * Copy of the top pop, kept so it can still be dismissed after mPop is reassigned or nulled.
     */
    private PopupWindow mTopPop;

    private BottomPopUtil bottomPopUtil;

    private View popView;
    private View mTopView;

    /**
     * Page mode from the intent extra "type", defaulting to 0; it picks the title and what row
     * taps do.
     */
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on emptyLayout and rv already being bound when super.onCreate returns, so the
        // empty and success views can swap with the list.
        emptyLayout.bindView(rv);
    }

    @Override
    public int getLayoutId() {
        // The intent is read here, before the layout id is returned, so mClassId, type and both
        // pop views exist before initListener uses them.
        initParam();
        return R.layout.activity_student_manage_level;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected StudentManagePresenter onLoadPresenter() {
        return new StudentManagePresenter();
    }

    @Override
    public void initParam() {
        Intent intent = getIntent();
        String action = intent.getAction();
        // Only this action is accepted. Any other action logs and calls finish(), but the method
        // still goes on to build the pops.
        if (TextUtils.equals("action_from_class_info_update_activity", action)) {
            mClassId = intent.getStringExtra("extra_class_id");
            type = intent.getIntExtra("type", 0);
        } else {
            LogUtils.e(TAG, "缺少必要参数");
            finish();
        }
        LogUtils.e("ClassInfoUpdateActivitytype" + type);
        initPop();
    }

    /**
     * Inflates the two pop layouts once and routes all their buttons to this activity's onClick.
     * The views are reused on every showing, so the labels set by showSelectNames overwrite the
     * previous ones.
     */
    private void initPop() {
        bottomPopUtil = new BottomPopUtil();
        popView = View.inflate(this, R.layout.layout_change_level, null);
        tvNum = (TextView) popView.findViewById(R.id.tv_num);
        tvName = (TextView) popView.findViewById(R.id.tv_name);
        tv_a = (TextView) popView.findViewById(R.id.tv_a);
        tv_b = (TextView) popView.findViewById(R.id.tv_b);
        tv_c = (TextView) popView.findViewById(R.id.tv_c);
        tv_cancel = (TextView) popView.findViewById(R.id.tv_cancel);
        tv_a.setOnClickListener(this);
        tv_b.setOnClickListener(this);
        tv_c.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        mTopView = View.inflate(this, R.layout.layout_edit_pop, null);
        tv_edit_list = (TextView) mTopView.findViewById(R.id.tv_edit_list);
        tv_add = (TextView) mTopView.findViewById(R.id.tv_add);
        tv_edit_list.setOnClickListener(this);
        tv_add.setOnClickListener(this);

    }

    @Override
    public void showSuccess(StudentManageListBean data) {
        // A list is shown only for code 0 with non-null data and list; an empty list still counts
        // as success.
        if (data.getCode() == 0 && data.getData() != null && data.getData().getList() != null) {
            emptyLayout.showSuccess();
            iniRecyclerView(data.getData().getList());
        } else {
            emptyLayout.showEmpty();
            // The empty view doubles as a retry button that reloads from the presenter.
            emptyLayout.setEmptyClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData();
                }
            });
        }
    }


    private void iniRecyclerView(List<StudentBean> beans) {
        // A fresh adapter replaces the old one on each reload; reSet is called before it is
        // attached.
        mAdapter = new StudentManageAdapter(this, beans);
        mAdapter.reSet();
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showFail(String msg) {
        // Failure shows the same retry-able empty view as an unusable response, and the message is
        // not displayed.
        emptyLayout.showEmpty();
        emptyLayout.setEmptyClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

        // Closes the loading dialog opened by showDialog in initTouchListener.
        disMissDialog();
    }

    @Override
    public void initListener() {
        // Types other than 0 and 1 get no title and no right-button action.
        switch (type) {
            case 0:
                toolbar.setTitle("分组管理");
                setState(STATE_NORMAL);
                break;
            case 1:
                toolbar.setTitle("学生管理");
                setState(STATE_NORMAL);
                break;
        }
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initTouchListener();
    }

    @Override
    protected String eventCollect() {
        // Page code passed to the base class for event collection.
        return "16";
    }

    /**
     * Rebinds the toolbar's right button on each call, so the button's text and action always
     * match the current mode.
     */
    final void setState(int state) {
        switch (state) {
            case STATE_NORMAL:
                toolbar.setRightText("批量修改");
                toolbar.setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventCollectHelper.appendEvent("C58");
                        // The pop offers 编辑列表 (multi-select, see onClick) and 添加.
                        showTopPop();
                    }
                });
                break;
            case STATE_EDIT:
                toolbar.setRightText("确定");
                toolbar.setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ends multi-select before reading the selection. Item state 1 is the
                        // browsing state, and state 0 was set by tv_edit_list.
                        setState(STATE_NORMAL);
                        mAdapter.setItemState(1);
                        selectStudents = mAdapter.getSelectStudents();
                        // With nothing checked the toolbar returns to normal and no pop appears.
                        if (selectStudents != null && selectStudents.size() > 0) {

                            showBottomPop();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void getData() {
        // Loads the student list for mClassId; the result arrives in showSuccess or showFail.
        mPresenter.getData(mClassId);
    }

    @Override
    public void updateLevel() {
        // Uses the idStr and level set by showSelectNames and the bottom-pop click.
        mPresenter.updateLevel(idStr, mClassId, level);
    }

    @Override
    public void deleteStudent() {
        // Uses the uid captured by the confirm dialog in tip.
        mPresenter.deleteStudent(mClassId, uid);
    }

    @Override
    public void updateSuccess(String msg) {
        UmengEventHelper.onClickEvent(this, "class_level_manage_edit");
        ToastUtil.show(this, msg);
        // Applies the new level locally instead of reloading the list. The level comes from the
        // field set just before the request, so a second choice made before this reply would
        // overwrite it.
        mAdapter.reSetLevel(level);
        mAdapter.reSet();
        ClassUtil.getInstance().init();
    }

    @Override
    public void updateFail(String msg) {
        // On failure only the adapter is reset, with no message.
        mAdapter.reSet();
    }

    @Override
    public void deleteSuccess(String msg) {
        // Removes the row by the position recorded when its delete option was tapped.
        mAdapter.removeItem(mAdapter.getItem(itemPosition));
    }

    @Override
    public void deleteFail(String msg) {
        ToastUtil.show(this, "删除失败");
    }

    @Override
    public void initTouchListener() {
        // Wires taps, long-presses and swipes for rv. The listener is only attached in onResume
        // and removed in onPause.
        onTouchListener = new RecyclerTouchListener(this, rv);
        onTouchListener
                .setIndependentViews(R.id.cb)
                .setViewsToFade(R.id.cb, R.id.iv_icon)
                .setClickable(new RecyclerTouchListener.OnRowClickListener() {
                    @Override
                    public void onRowClicked(int position) {
                        LogUtils.e("---------------------------item---------------------------------");
                        switch (type) {
                            case 0:
                                // Adapter state 0 means multi-select, where a tap toggles the
                                // row's check mark. State 1 means browsing, where the tap acts at
                                // once.
                                switch (mAdapter.getItemState()) {
                                    case 0:
                                        mAdapter.getItem(position).setChecked(mAdapter.getItem(position).isChecked() ? false : true);
                                        mAdapter.onItemChanged(position);
                                        break;
                                    case 1:
                                        // A single tap in type 0 replaces any earlier selection
                                        // with just this student, then opens the level pop for
                                        // them.
                                        selectStudents = new ArrayList<>();
                                        selectStudents.add(mAdapter.getItem(position));
                                        mAdapter.getItem(position).setChecked(true);
                                        showBottomPop();
                                        break;
                                }
                                break;
                            case 1:
                                switch (mAdapter.getItemState()) {
                                    case 0:
                                        mAdapter.getItem(position).setChecked(mAdapter.getItem(position).isChecked() ? false : true);
                                        mAdapter.onItemChanged(position);
                                        break;
                                    case 1:
                                        Intent intent = new Intent(StudentManageLevelActivity.this, StudyStateActivity.class);
                                        intent.putExtra("ACTION_FROM_HOMEWORK_TO_SELF", 2);
                                        intent.putExtra("classId", mClassId);
                                        // Integer.parseInt throws NumberFormatException if the
                                        // student's id is not a decimal integer, so the tap would
                                        // crash instead of opening the screen.
                                        intent.putExtra("userId", Integer.parseInt(mAdapter.getItem(position).getId()));
                                        intent.putExtra("uid", mAdapter.getItem(position).getUid());
                                        intent.putExtra("name", mAdapter.getItem(position).getRealname());
                                        intent.putExtra("avatarUrl", mAdapter.getItem(position).getAvatarUrl());
                                        startActivity(intent);
                                        break;
                                }
                        }
                    }

                    @Override
                    public void onIndependentViewClicked(int independentViewID, int position) {
                        LogUtils.e("---------------------------independentViewID---------------------------------");
                        // Checkbox taps toggle the row only in type 0 during multi-select; in type
                        // 1 or while browsing they do nothing.
                        if (independentViewID == R.id.cb) {
                            LogUtils.e("---------------------------iv_icon---------------------------------");
                            switch (type) {
                                case 0:
                                    switch (mAdapter.getItemState()) {
                                        case 0:
                                            mAdapter.getItem(position).setChecked(mAdapter.getItem(position).isChecked() ? false : true);
                                            mAdapter.onItemChanged(position);
                                            break;
                                        case 1:
                                            break;
                                    }
                                    break;
                            }
                        }


                    }
                })
                .setLongClickable(true, new RecyclerTouchListener.OnRowLongClickListener() {
                    @Override
                    public void onRowLongClicked(int position) {
                        LogUtils.e("长按");
                    }
                })
                .setSwipeOptionViews(R.id.tv_delete)
                .setSwipeable(R.id.item_layout, R.id.bg_layout, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        LogUtils.e("---------------------------bg_layout---------------------------------");
                        // Saved before the dialog opens because the dialog's callbacks run later
                        // and only receive the dialog, not the row.
                        itemPosition = position;
                        switch (viewID) {
                            case R.id.tv_delete:
                                LogUtils.e("---------------------------tv_delete---------------------------------");
                                tip(mAdapter.getItem(position).getRealname());

                                break;
                        }
                    }
                });

        // The first load starts here, after the touch listener is built, with the loading dialog
        // that dismissProgress closes.
        showDialog();
        getData();
    }

    private void tip(String name) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        // For example, a real name of " Li Ming " produces "确定删除 Li Ming 同学？".
        builder.setMessage("确定删除 " + name.trim() + " 同学？");
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The uid is read at confirm time from the saved position, not captured when the
                // dialog was built.
                uid = mAdapter.getItem(itemPosition).getUid();
                deleteStudent();

            }
        });
        builder.create().show();
    }

    @Override
    public void setOnActivityTouchListener(OnActivityTouchListener listener) {
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Gives the swipe helper the raw touch coordinates, for example so it can tell a touch
        // outside an open row.
        if (touchListener != null) {
            touchListener.getTouchCoordinates(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the listener is never added twice while the activity goes
        // through pause and resume.
        rv.removeOnItemTouchListener(onTouchListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        rv.addOnItemTouchListener(onTouchListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens AllStudentActivity for this class, tagged with its own action, and closes the
            // top pop.
            case R.id.tv_add:
                startAddActivity();
                dismissTopPop();
                break;
            case R.id.tv_edit_list:
                // Without a loaded list there is nothing to select, so only the pop closes.
                if (mAdapter != null) {
                    mAdapter.setItemState(0);
                    setState(STATE_EDIT);
                }
                dismissTopPop();
                break;
            case R.id.tv_a:
                EventCollectHelper.appendEvent("C60");
                dismissBottomPop();
                level = "1";
                // When no students were collected, idStr is empty and choosing a level only closes
                // the pop.
                if (!TextUtils.isEmpty(idStr)) {
                    updateLevel();
                }
                break;
            case R.id.tv_b:
                EventCollectHelper.appendEvent("C59");
                dismissBottomPop();
                level = "2";
                if (!TextUtils.isEmpty(idStr)) {
                    updateLevel();
                }
                break;
            case R.id.tv_c:
                EventCollectHelper.appendEvent("C61");
                dismissBottomPop();
                level = "3";
                if (!TextUtils.isEmpty(idStr)) {
                    updateLevel();
                }
                break;
            case R.id.tv_cancel:
                dismissBottomPop();
                // Cancelling clears any check marks left by the selection.
                mAdapter.reSet();
                break;
        }
    }

    private void startAddActivity() {
        Intent intent = new Intent(this, AllStudentActivity.class);
        intent.putExtra("extra_class_id", mClassId);
        intent.setAction("ACTION_FROM_ANALYZE_STUDENT_MANAGE_ACTIVITY");
        startActivity(intent);
    }

    private void dismissBottomPop() {
        if (mPop != null) {
            mPop.dismiss();
        }
    }

    final void showBottomPop() {
        EventCollectHelper.append("17");
        showSelectNames();
        // The pop returned by BottomPopUtil is stored in mPop so dismissBottomPop can close it,
        // which replaces any earlier pop reference.
        mPop = bottomPopUtil.showPop(toolbar.getTitleView(), popView, this);
    }

    private void showTopPop() {
        // showPop leaves the new window in mPop, and it is copied here so the top pop can still be
        // closed from its own buttons.
        showPop(toolbar.getRightView(), mTopView);
        mTopPop = mPop;
    }

    private void dismissTopPop() {
        if (mTopPop != null) {
            mTopPop.dismiss();
        }
    }

    public void showPop(View parent, View view) {
        // 创建弹出层窗口
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 允许点击外部区域
        mPop.setOutsideTouchable(true);
        // 获取焦点
        mPop.setFocusable(true);
        // 透明背景
        mPop.setBackgroundDrawable(new ColorDrawable(0));
        // Clears mPop whenever this pop closes, including outside taps, so a later
        // dismissBottomPop does not act on a closed window.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                mPop = null;
            }
        });
        // 监听物理按键：消费所有按键事件
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
                // Every key event reaching the pop's content view is swallowed here.
                return true;
            }
        });

        // 触摸事件
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                if (mPop != null && mPop.isShowing()) {
                }
                // Returning false leaves touches to the pop's child views, so the top-pop buttons
                // still get their clicks.
                return false;
            }
        });

        // 相对某个控件的位置（正左下方），无偏移
        mPop.showAsDropDown(parent);
    }

    /**
     * Joins the selected names with 、 and their ids with commas, dropping the trailing separator
     * from each. For example, students 张三 (id 5) and 李四 (id 7) give the label 张三、李四, the count 2
     * and idStr "5,7". With no selection both strings stay empty and the count reads 0.
     */
    private void showSelectNames() {
        StringBuilder buider = new StringBuilder();
        StringBuilder idSb = new StringBuilder();
        int num = 0;
        if (selectStudents != null && selectStudents.size() > 0) {
            for (StudentBean item : selectStudents) {
                buider.append(item.getRealname() + "、");
                num++;
                idSb.append(item.getId() + ",");
            }
        }
        tvName.setText("");
        String text = buider.toString();
        if (text.length() > 1) {
            text = text.substring(0, text.length() - 1);
        }
        tvName.setText(text);
        tvNum.setText("" + num);
        idStr = idSb.toString();
        // For a single id such as "5," the length is 2, so the comma is still trimmed to give "5".
        if (idSb.length() > 1) {
            idStr = idStr.substring(0, idStr.length() - 1);
        }
    }
}
