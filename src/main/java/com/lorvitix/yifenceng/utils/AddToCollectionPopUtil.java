/*
 * Shows a popup, anchored under a view, that lists the user's collection categories from the
 * server and files one pending question or exercise into the category the user taps. A caller
 * first runs init() or initGroup(), which clear both pending ids, build the popup and start
 * loading question or exercise categories. It then calls showPop() or showPopGroup(), which show
 * the popup and store the pending id. The "add" row opens a dialog that creates a category and
 * reloads the list. Results of filing, and of the cancel methods, go to the single
 * OnCollectListener held by the shared instance.
 */
package com.lorvitix.yifenceng.utils;

import android.app.Dialog;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.CollectService;
import com.lorvitix.yifenceng.teacher.collection.adapter.GroupCollectionPopAdapter;
import com.lorvitix.yifenceng.teacher.collection.adapter.SingleCollectionPopAdapter;
import com.lorvitix.yifenceng.teacher.collection.model.CollectionBean;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every caller shares one instance, so the popup, the adapters, the two pending ids and the
 * listener are global state; each init()/initGroup() call replaces the popup built by the previous
 * one.
 */
public class AddToCollectionPopUtil {
    /**
     * Rebuilt by createPop(); every callback null-checks it before dismissing.
     */
    PopupWindow mPop;
    private View view;
    private TextView tv_add;
    private TextView tv_title;
    private RecyclerView recyclerview;
    private SingleCollectionPopAdapter mAdapter;
    private GroupCollectionPopAdapter mGroupAdapter;
    private static AddToCollectionPopUtil mUtil;
    /**
     * Pending target for single collecting; null after init()/initGroup() until showPop() sets it,
     * and createCollect() also reads it to choose which list to reload.
     */
    private String questionId;
    /**
     * Pending target for group collecting, set only by showPopGroup().
     */
    private String exerciseId;
    /**
     * Colour codes sent when a category is created; showNewSingleDialog() maps each radio button
     * to one of these values.
     */
    private static final String RED = "3";
    private static final String BLUE = "5";
    private static final String YELLOW = "2";
    private static final String PURPLE = "4";
    private static final String GREEN = "6";
    private OnCollectListener onCollectListener;

    private AddToCollectionPopUtil() {

    }

    /**
     * Lazy creation with double-checked locking, so only the first call constructs the instance
     * and later calls return the same one.
     */
    public static AddToCollectionPopUtil getInstance() {
        if (mUtil == null) {
            synchronized (AddToCollectionPopUtil.class) {
                if (mUtil == null) {
                    mUtil = new AddToCollectionPopUtil();
                }
            }
        }
        return mUtil;
    }

    /**
     * Prepares the popup for filing a single question; showPop() must follow so that questionId is
     * set before an item is tapped.
     */
    public void init() {
        questionId = null;
        exerciseId = null;
        // A user type of 2 gets the "t" title and any other type gets the "s" title; only the
        // heading text differs.
        if (new UserInfoUtil().getUserBean(YiMathApplication.getContext()).getType() == 2) {
            createPop("t");
        } else {
            createPop("s");
        }
        // The request is asynchronous, so the list may still be empty when the popup first
        // appears.
        getCollectionData();
    }

    /**
     * Same as init() but loads exercise categories; showPopGroup() must follow to set exerciseId.
     */
    public void initGroup() {
        questionId = null;
        exerciseId = null;
        if (new UserInfoUtil().getUserBean(YiMathApplication.getContext()).getType() == 2) {
            createPop("t");
        } else {
            createPop("s");
        }
        getCollectionGroupData();
    }

    /**
     * Builds a fresh view and PopupWindow on each call, inflated against whichever activity is on
     * top at that moment.
     */
    private void createPop(String type) {
        view = View.inflate(AppManager.getInstance().getTopActivity(), R.layout.layout_collection_pop, null);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        tv_add = (TextView) view.findViewById(R.id.tv_add);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        switch (type) {
            case "t":
                tv_title.setText("添加收藏，选择分类");
                break;
            case "s":
                tv_title.setText("收入错题本，选择分类");
                break;
        }
        // Sized to its content; setFocusable(true) on the window is what lets the root view
        // receive the back key handled below.
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // The back key closes the popup; returning true consumes every key event, not only back.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPop.dismiss();
                }
                return true;
            }
        });
        // A touch that reaches the root view closes the popup; returning false leaves the event
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
                return false;
            }
        });
        // The add row opens a create-category dialog and closes this popup; the list is reloaded
        // later, once creation succeeds.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user type is read from the top activity here, while init() reads it from the
                // application context.
                if (new UserInfoUtil().getUserBean(AppManager.getInstance().getTopActivity()).getType() == 2) {
                    showNewGroupDialog();
                } else {
                    showNewSingleDialog();
                }
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
            }
        });
    }

    /**
     * Fetches the category lists and binds the question categories. A failed request, a non-zero
     * code or a null question list leaves the RecyclerView as it was.
     */
    private void getCollectionData() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(AppManager
                .getInstance().getTopActivity(), CollectService.class).getCollectionList();
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<CollectionBean>>(AppManager
                .getInstance().getTopActivity()) {
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<CollectionBean> data) {
                if (data.getCode() == 0 && data.getData() != null) {
                    List<CollectionBean.QuestionBean> questionBeanList = data.getData().getQuestion();
                    if (questionBeanList != null) {
                        mAdapter = new SingleCollectionPopAdapter(AppManager.getInstance().getTopActivity(), questionBeanList);
                        // The adapter is replaced on every successful load, so a reload after
                        // creating a category shows the new entry.
                        recyclerview.setAdapter(mAdapter);
                        recyclerview.setLayoutManager(new LinearLayoutManager(AppManager.getInstance().getTopActivity()));
                        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // With no pending question a tap only closes the popup; otherwise
                                // the tapped category's id and the question are sent.
                                if (questionId != null) {
                                    collectSingle(mAdapter.getItem(position).getId(), questionId);
                                    //学生收藏回调友盟
                                    UmengEventHelper.onClickEvent(AppManager.getInstance().getTopActivity(), "student_collect");
                                }
                                // The popup closes right away, before the collect request returns.
                                if (mPop != null) {
                                    mPop.dismiss();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Same request as getCollectionData(), but binds the exercise list and files exerciseId on
     * tap.
     */
    private void getCollectionGroupData() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(AppManager
                .getInstance().getTopActivity(), CollectService.class).getCollectionList();
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<CollectionBean>>(AppManager
                .getInstance().getTopActivity()) {
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<CollectionBean> data) {
                if (data.getCode() == 0 && data.getData() != null) {
                    List<CollectionBean.ExerciseBean> exerciseBeanList = data.getData().getExercise();
                    if (exerciseBeanList != null) {
                        mGroupAdapter = new GroupCollectionPopAdapter(AppManager.getInstance().getTopActivity(), exerciseBeanList);
                        recyclerview.setAdapter(mGroupAdapter);
                        recyclerview.setLayoutManager(new LinearLayoutManager(AppManager.getInstance().getTopActivity()));
                        mGroupAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // With no pending exercise the tap only closes the popup.
                                if (exerciseId != null) {
                                    collectGroup(mGroupAdapter.getItem(position).getId(), exerciseId);
                                }
                                if (mPop != null) {
                                    mPop.dismiss();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Files one question into category id; the int is sent as text, so 12 becomes "12".
     */
    private void collectSingle(int id, String questionId) {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(AppManager
                .getInstance().getTopActivity(), CollectService.class).collectSingle(id + "", questionId);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(AppManager
                .getInstance().getTopActivity()) {
            @Override
            public void onFailure(int code, String message) {
                // Failure is reported to the listener first and the popup closed after; on success
                // the order is reversed.
                if (onCollectListener != null) {
                    onCollectListener.onCollectSingleFail();
                }
                if (mPop != null) {
                    mPop.dismiss();
                }
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                if (mPop != null) {
                    mPop.dismiss();
                }
                // The request can succeed and still fail by code; any non-zero code is reported as
                // a failure.
                if (data.getCode() == 0) {
                    if (onCollectListener != null) {
                        onCollectListener.onCollectSingleSuccess();
                    }
                } else {
                    if (onCollectListener != null) {
                        onCollectListener.onCollectSingleFail();
                    }

                }
            }
        });

    }

    /**
     * Group counterpart of collectSingle(), filing exerciseId into category id and reporting
     * through the group callbacks.
     */
    private void collectGroup(int id, String exerciseId) {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(AppManager
                .getInstance().getTopActivity(), CollectService.class).collectGroup(id + "", exerciseId);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(AppManager
                .getInstance().getTopActivity()) {
            @Override
            public void onFailure(int code, String message) {
                if (onCollectListener != null) {
                    onCollectListener.onCollectGroupFail();
                }
                if (mPop != null) {
                    mPop.dismiss();
                }
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                if (mPop != null) {
                    mPop.dismiss();
                }
                if (data.getCode() == 0) {
                    // The analytics event fires only after the server confirms, whereas the
                    // student event fires on tap, before the result is known.
                    UmengEventHelper.onClickEvent(AppManager.getInstance().getTopActivity(), "teacher_group_collect");
                    if (onCollectListener != null) {
                        onCollectListener.onCollectGroupSuccess();
                    }
                } else {
                    if (onCollectListener != null) {
                        onCollectListener.onCollectGroupFail();
                    }
                }
            }
        });

    }

    /**
     * Shows the popup under parent and records the question to file. The id is stored even when no
     * popup exists, and the call does not reset exerciseId.
     */
    public void showPop(View parent, String questionId) {
        if (mPop != null) {
            // The x offset moves the popup left by the anchor's width less 10dp; with a 300 px
            // anchor and dip2px(10) giving 30, xoff is -270.
            mPop.showAsDropDown(parent, -parent.getWidth() + UIUtils.dip2px(10), UIUtils.dip2px(0));
        }
        LogUtils.e("HttpHelper" + "---------------------questionId---------------" + questionId);
        this.questionId = questionId;
    }

    /**
     * Group counterpart of showPop(); it stores exerciseId and leaves questionId as it is.
     */
    public void showPopGroup(View parent, String exerciseId) {
        if (mPop != null) {
            mPop.showAsDropDown(parent, -parent.getWidth() + UIUtils.dip2px(10), UIUtils.dip2px(0));
        }
        LogUtils.e("HttpHelper" + "---------------------exerciseId---------------" + exerciseId);
        this.exerciseId = exerciseId;
    }

    /**
     * Dialog for creating a category with a colour, opened by the add row when the user type is
     * not 2.
     */
    final void showNewSingleDialog() {
        // A one-element array, so the anonymous listener can change the chosen code; "2", the same
        // value as YELLOW, is sent when no radio button is touched.
        final String[] color = {"2"};
        View layout = View.inflate(AppManager.getInstance().getTopActivity(), R.layout.layout_student_error_book_new_group, null);
        final android.app.Dialog dialog = new Dialog(AppManager.getInstance().getTopActivity(), R.style.Dialog);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        EditText et_content = (EditText) layout.findViewById(R.id.et_content);
        TextView negativeButton = (TextView) layout.findViewById(R.id.negativeButton);
        TextView positiveButton = (TextView) layout.findViewById(R.id.positiveButton);
        RadioGroup rg_color = (RadioGroup) layout.findViewById(R.id.rg_color);
        rg_color.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any checked id other than these five leaves the previous colour in place.
                switch (checkedId) {
                    case R.id.rb_yellow:
                        color[0] = YELLOW;
                        break;
                    case R.id.rb_red:
                        color[0] = RED;
                        break;
                    case R.id.rb_purple:
                        color[0] = PURPLE;
                        break;
                    case R.id.rb_blue:
                        color[0] = BLUE;
                        break;
                    case R.id.rb_green:
                        color[0] = GREEN;
                        break;
                }
            }
        });
        // Touching outside the dialog cancels it without sending anything, like the negative
        // button.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_content.getText().toString();
                // An empty name sends no request, but the dialog still closes.
                if (!TextUtils.isEmpty(name)) {
                    createCollect(color[0], name);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Creates a coloured category with a fixed collect type of "2", then reloads one list on
     * success.
     */
    final void createCollect(String colorType, String classifyName) {
        final String collectType = "2";
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(AppManager
                .getInstance().getTopActivity(), CollectService.class).createStudentCollect(colorType, collectType, classifyName);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(AppManager
                .getInstance().getTopActivity()) {
            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(YiMathApplication.getContext(), "创建失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                if (data.getCode() == 0) {
                    // A non-null questionId reloads the question list; a null one reloads the
                    // exercise list, even if the user is creating from the single flow.
                    if (questionId != null) {
                        UmengEventHelper.onClickEvent(AppManager.getInstance().getTopActivity(), "student_collection_new_item");
                        getCollectionData();
                    } else {
                        UmengEventHelper.onClickEvent(AppManager.getInstance().getTopActivity(), "teacher_group_collection_new_item");
                        getCollectionGroupData();
                    }
                    // On success the toast shows the server's message; both failure paths show a
                    // fixed text.
                    ToastUtil.show(YiMathApplication.getContext(), data.getMessage());
                } else {
                    ToastUtil.show(YiMathApplication.getContext(), "创建失败");
                }
            }
        });
    }

    /**
     * Creates a category without a colour, used by the group dialog.
     */
    final void createCollect(String classifyName) {
        String collectType;
        // The collect type is inferred from the pending id: "2" when a question is pending,
        // otherwise "1".
        if (questionId != null) {
            collectType = "2";
        } else {
            collectType = "1";
        }
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(AppManager
                .getInstance().getTopActivity(), CollectService.class).createCollect(collectType, classifyName);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(AppManager
                .getInstance().getTopActivity()) {
            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(YiMathApplication.getContext(), "创建失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                if (data.getCode() == 0) {
                    if (questionId != null) {
                        UmengEventHelper.onClickEvent(AppManager.getInstance().getTopActivity(), "student_collection_new_item");
                        getCollectionData();
                    } else {
                        UmengEventHelper.onClickEvent(AppManager.getInstance().getTopActivity(), "teacher_group_collection_new_item");
                        getCollectionGroupData();
                    }
                    ToastUtil.show(YiMathApplication.getContext(), data.getMessage());
                } else {
                    ToastUtil.show(YiMathApplication.getContext(), "创建失败");
                }
            }
        });
    }

    /**
     * Only one listener is kept; setting a new one replaces the old, and the shared instance holds
     * it until it is replaced.
     */
    public void setOnCollectListener(OnCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }

    /**
     * Removes an exercise from collections on its own and never touches the popup. It reports
     * through the same group callbacks as collectGroup(), so a listener cannot tell a cancel from
     * a collect.
     */
    public void cancelGroup(String exerciseId) {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(AppManager
                .getInstance().getTopActivity(), CollectService.class).removeExerciseCollect(exerciseId);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(AppManager
                .getInstance().getTopActivity()) {
            @Override
            public void onFailure(int code, String message) {
                if (onCollectListener != null) {
                    onCollectListener.onCollectGroupFail();
                }
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                if (data.getCode() == 0) {
                    // The analytics event is sent only when the server confirms the removal.
                    UmengEventHelper.onClickEvent(AppManager.getInstance().getTopActivity(), "teacher_group_collect_cancel");
                    if (onCollectListener != null) {
                        onCollectListener.onCollectGroupSuccess();
                    }
                } else {
                    if (onCollectListener != null) {
                        onCollectListener.onCollectGroupFail();
                    }
                }
            }
        });
    }

    /**
     * Removes a question from collections and reports through the single callbacks shared with
     * collectSingle().
     */
    public void cancelSingle(String questionId) {
        // This event is sent before the request, so it is recorded whatever the outcome.
        UmengEventHelper.onClickEvent(AppManager.getInstance().getTopActivity(), "student_collect_cancel");
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(AppManager
                .getInstance().getTopActivity(), CollectService.class).removeQuestionCollect(questionId);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(AppManager
                .getInstance().getTopActivity()) {
            @Override
            public void onFailure(int code, String message) {
                if (onCollectListener != null) {
                    onCollectListener.onCollectSingleFail();
                }
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                if (data.getCode() == 0) {
                    if (onCollectListener != null) {
                        onCollectListener.onCollectSingleSuccess();
                    }
                } else {
                    if (onCollectListener != null) {
                        onCollectListener.onCollectSingleFail();
                    }
                }
            }
        });
    }

    /**
     * Name-only create dialog, opened by the add row when the user type is 2; it mirrors
     * showNewSingleDialog() without the colour picker.
     */
    final void showNewGroupDialog() {
        View layout = View.inflate(AppManager.getInstance().getTopActivity(), R.layout.layout_dialog_new_group, null);
        final android.app.Dialog dialog = new Dialog(AppManager.getInstance().getTopActivity(), R.style.Dialog);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        EditText et_content = (EditText) layout.findViewById(R.id.et_content);
        TextView negativeButton = (TextView) layout.findViewById(R.id.negativeButton);
        TextView positiveButton = (TextView) layout.findViewById(R.id.positiveButton);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_content.getText().toString();
                // An empty name closes the dialog without a request.
                if (!TextUtils.isEmpty(name)) {
                    createCollect(name);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Callbacks for collect and cancel results, split into group and single pairs; on the collect
     * paths they run after the popup has been dismissed.
     */
    public interface OnCollectListener {
        void onCollectGroupFail();

        void onCollectGroupSuccess();

        void onCollectSingleFail();

        void onCollectSingleSuccess();
    }

}
