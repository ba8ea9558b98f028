/*
 * Shows a teacher's saved collection folders in two lists, group papers and single questions,
 * inside a header view of a refreshable YiMathView. getData fetches both lists from CollectService
 * and builds a new adapter for each list it gets. Creating, renaming or deleting a folder goes
 * through a dialog, then a service call. On success that call runs getData again, so the screen
 * always shows the server's state rather than being edited locally. The two adapters are linked so
 * that opening a swipe menu in one list closes any open menu in the other, and both stay null
 * until the first successful load.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseFragment;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.CollectService;
import com.lorvitix.yifenceng.teacher.collection.adapter.CollectionGroupBeanAdapter;
import com.lorvitix.yifenceng.teacher.collection.adapter.CollectionSingleBeanAdapter;
import com.lorvitix.yifenceng.teacher.collection.model.CollectionBean;
import com.lorvitix.yifenceng.teacher.collection.view.CollectionGroupActivity;
import com.lorvitix.yifenceng.teacher.collection.view.CollectionSingleActivity;
import com.lorvitix.yifenceng.teacher.systemrecommend.adapter.SubSectionAdapter;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.CustomDialog;
import com.lorvitix.yifenceng.view.recyclerviewenhanced.OnRecyclerItemClickListener;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements YiMathRecyclerView.LoadingListener so pull-to-refresh reaches onRefresh, which
 * reloads both collection lists.
 */
public class TeacherCollectionFragment extends BaseFragment implements YiMathRecyclerView.LoadingListener {
    /**
     * The collectType values the two new-folder dialogs pass to createCollect: groups use
     * GROUP_TYPE and singles use SINGLE_TYPE.
     */
    private static final String GROUP_TYPE = "1";
    private static final String SINGLE_TYPE = "2";
    /**
     * init uses this view directly, so it must already be bound when init runs.
     */
    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    /**
     * Holds both collection lists and both "new" buttons; it is added as the YiMathView header
     * rather than filling the main list.
     */
    private View headView;
    private RecyclerView rv_group, rv_single;
    private LinearLayout ll_new_group, ll_new_single;
    /**
     * Both adapters stay null until getData succeeds with that list. Each later successful load
     * replaces them with new instances.
     */
    private CollectionGroupBeanAdapter groupBeanAdapter;
    private CollectionSingleBeanAdapter singleBeanAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.fragment_teacher_collection, null);
    }

    @Override
    protected void init() {
        // The group and single lists are looked up inside this header, so all findViewById calls
        // must target headView and not the fragment root.
        headView = View.inflate(getContext(), R.layout.layout_tearcher_collection_head, null);
        ll_new_group = (LinearLayout) headView.findViewById(R.id.ll_new_group);
        rv_group = (RecyclerView) headView.findViewById(R.id.rv_group);
        rv_single = (RecyclerView) headView.findViewById(R.id.rv_single);
        ll_new_single = (LinearLayout) headView.findViewById(R.id.ll_new_single);
        // Both listener setups read rv_group and rv_single, so they must run after the lookups
        // above. The singles setup also gives rv_single its layout manager.
        initGroupTouchListener();
        initSingleTouchListener();
        yimathView.addHeader(headView);

        // The main list only gets an empty SubSectionAdapter; all collection content shown by this
        // fragment lives in the header added above.
        yimathView.setAdapter(new LinearLayoutManager(getContext()), new SubSectionAdapter((BaseActivity) getActivity()));
        yimathView.setRefreshListener(this);
        // onReqMore does nothing, so there is no further page and the footer loader is hidden.
        yimathView.hideFootLoading();
        ll_new_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNewGroupDialog();
            }
        });
        ll_new_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNewSingleDialog();
            }
        });
        // Same load path as pull-to-refresh and as the reload after every successful create,
        // rename or delete.
        getData();//请求数据
    }

    /**
     * 初始化单个的点击/滑动事件
     */
    private void initSingleTouchListener() {
        // rv_single gets its layout manager here, once; rv_group gets a new one in getData on
        // every successful load instead.
        rv_single.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener dispatches on the id of the touched child view. The swipe-menu buttons
        // tv_delete and tv_rename act on the row's folder, and any other view opens the folder.
        final OnRecyclerItemClickListener onRecyclerItemClickListener = new OnRecyclerItemClickListener(rv_single) {
            @Override
            public void onItemClick(final RecyclerView.ViewHolder viewHolder, View v) {
                switch (v.getId()) {
                    case R.id.tv_delete:
                        CustomDialog.Builder customBuilder = new CustomDialog.Builder(getContext());
                        customBuilder.setMessage("确定删除吗？");
                        customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The row position is read when the user confirms, not when the
                                // dialog opened. The numeric id is turned into a string by
                                // concatenation, e.g. id 42 becomes "42". singleBeanAdapter must
                                // already be set by getData.
                                deleteCollect(singleBeanAdapter.getItem(viewHolder.getLayoutPosition()).getId() + "");
                                dialog.dismiss();
                            }
                        });

                        customBuilder.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        customBuilder.create().show();
                        break;
                    case R.id.tv_rename:
                        // Passes the current name along so the rename dialog opens prefilled with
                        // it.
                        showRenameDialog(singleBeanAdapter.getItem(viewHolder.getLayoutPosition()).getId() + "", singleBeanAdapter.getItem(viewHolder.getLayoutPosition()).getClassifyName());
                        break;
                    default:
                        // Opens the single-question folder, passing its title, id and collect type
                        // as string extras under the keys "title", "collectId" and "collectType".
                        Intent intent = new Intent(getContext(), CollectionSingleActivity.class);
                        intent.putExtra("title", singleBeanAdapter.getItem(viewHolder.getLayoutPosition()).getClassifyName());
                        intent.putExtra("collectId", singleBeanAdapter.getItem(viewHolder.getLayoutPosition()).getId() + "");
                        intent.putExtra("collectType", singleBeanAdapter.getItem(viewHolder.getLayoutPosition()).getCollectType() + "");
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onItemLOngClick(RecyclerView.ViewHolder viewHolder, View v) {
                switch (v.getId()) {
                    case R.id.tv_delete:
                    case R.id.tv_rename:
                        break;
                    default:
                        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(100);
                        break;
                }
            }
        };
        onRecyclerItemClickListener.setSwipeOptionViews(R.id.tv_delete, R.id.tv_rename);//滑动菜单
        onRecyclerItemClickListener.setSwipeLayoutViewId(R.id.swipe);//设置滑动布局id
        rv_single.addOnItemTouchListener(onRecyclerItemClickListener);//触摸监听
    }

    /**
     * 初始化组卷的点击/滑动事件
     */
    private void initGroupTouchListener() {
        // Mirrors the singles listener, but reads groupBeanAdapter and opens
        // CollectionGroupActivity. No layout manager is set here because getData sets one when it
        // attaches the adapter.
        final OnRecyclerItemClickListener onRecyclerItemClickListener = new OnRecyclerItemClickListener(rv_group) {
            @Override
            public void onItemClick(final RecyclerView.ViewHolder viewHolder, View v) {
                switch (v.getId()) {
                    case R.id.tv_delete:
                        CustomDialog.Builder customBuilder = new CustomDialog.Builder(getContext());
                        customBuilder.setMessage("确定删除吗？");
                        customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // As in the singles list, the position is resolved at confirm time
                                // and the id is sent as a decimal string.
                                deleteCollect(groupBeanAdapter.getItem(viewHolder.getLayoutPosition()).getId() + "");
                                dialog.dismiss();
                            }
                        });

                        customBuilder.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        customBuilder.create().show();
                        break;
                    case R.id.tv_rename:
                        showRenameDialog(groupBeanAdapter.getItem(viewHolder.getLayoutPosition()).getId() + "", groupBeanAdapter.getItem(viewHolder.getLayoutPosition()).getClassifyName());
                        break;
                    default:
                        // Same extras and keys as the singles list, so both folder screens receive
                        // title, id and type the same way.
                        Intent intent = new Intent(getContext(), CollectionGroupActivity.class);
                        intent.putExtra("title", groupBeanAdapter.getItem(viewHolder.getLayoutPosition()).getClassifyName());
                        intent.putExtra("collectId", groupBeanAdapter.getItem(viewHolder.getLayoutPosition()).getId() + "");
                        intent.putExtra("collectType", groupBeanAdapter.getItem(viewHolder.getLayoutPosition()).getCollectType() + "");
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onItemLOngClick(RecyclerView.ViewHolder viewHolder, View v) {
                switch (v.getId()) {
                    case R.id.tv_delete:
                    case R.id.tv_rename:
                        break;
                    default:
                        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(100);
                        break;
                }
            }
        };
        onRecyclerItemClickListener.setSwipeOptionViews(R.id.tv_delete, R.id.tv_rename);//滑动菜单
        onRecyclerItemClickListener.setSwipeLayoutViewId(R.id.swipe);//设置滑动布局id
        rv_group.addOnItemTouchListener(onRecyclerItemClickListener);//触摸监听
    }

    /**
     * 新建单个Dialog
     */
    final void showNewSingleDialog() {
        // The analytics click event is logged as soon as the dialog is requested, even if the user
        // then cancels.
        UmengEventHelper.onClickEvent(getContext(), "student_collection_new_item");
        View layout = View.inflate(getContext(), R.layout.layout_dialog_new_group, null);
        final Dialog dialog = new Dialog(getContext(), R.style.Dialog);
        // Reuses the shared new-group layout for single folders; only the type passed to
        // createCollect differs.
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final EditText et_content = (EditText) layout.findViewById(R.id.et_content);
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
                String content = et_content.getText().toString();
                // Empty text sends nothing but still closes the dialog. Text that is only spaces
                // is not empty for TextUtils.isEmpty, so " " would be sent as a name.
                if (!TextUtils.isEmpty(content)) {
                    // Creates a single-question folder; the list refreshes only after the server
                    // confirms.
                    createCollect(SINGLE_TYPE, content);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 创建组卷Dialog
     */
    final void showNewGroupDialog() {
        // Same dialog flow as showNewSingleDialog, with its own analytics key and GROUP_TYPE.
        UmengEventHelper.onClickEvent(getContext(), "teacher_group_collection_new_item");
        View layout = View.inflate(getContext(), R.layout.layout_dialog_new_group, null);
        final Dialog dialog = new Dialog(getContext(), R.style.Dialog);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final EditText et_content = (EditText) layout.findViewById(R.id.et_content);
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
                String content = et_content.getText().toString();
                // Same empty-text rule as the singles dialog: nothing is sent, but the dialog
                // still closes.
                if (!TextUtils.isEmpty(content)) {
                    createCollect(GROUP_TYPE, content);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 点击事件引起的修改Dialog
     */
    private void showGroupEditDialog() {
        View layout = View.inflate(getContext(), R.layout.layout_dialog_collection_group_edit, null);
        final Dialog dialog = new Dialog(getContext(), R.style.Dialog);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tv_rename = (TextView) layout.findViewById(R.id.tv_rename);
        TextView tv_delete = (TextView) layout.findViewById(R.id.tv_delete);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        tv_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onReqMore() {

    }


    /**
     * 请求数据
     */
    private void getData() {
        // The service call is built here but only runs when HttpHelper posts it below; results
        // come back through the HttpCallback methods.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(getContext(), CollectService.class).getCollectionList();
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<CollectionBean>>(getContext()) {
            @Override
            public void onFailure(int code, String message) {
                // refreshOver is called on failure too, so the refresh state ends whether or not
                // the request worked.
                yimathView.refreshOver();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<CollectionBean> data) {
                yimathView.refreshOver();
                //成功获取题目
                if (data.getCode() == 0 && data.getData() != null) {
                    List<CollectionBean.ExerciseBean> exerciseBeanList = data.getData().getExercise();
                    List<CollectionBean.QuestionBean> questionBeanList = data.getData().getQuestion();
                    // A null exercise list keeps the old group adapter in place. A non-null one,
                    // even if empty, replaces it, which drops any swipe state the old adapter
                    // held.
                    if (exerciseBeanList != null) {
                        groupBeanAdapter = new CollectionGroupBeanAdapter(getContext(), exerciseBeanList);
                        rv_group.setAdapter(groupBeanAdapter);
                        // The layout manager is replaced on each successful load together with the
                        // adapter.
                        rv_group.setLayoutManager(new LinearLayoutManager(getContext()));
                        // Opening a swipe menu in the group list closes every open item in the
                        // singles list. The null check covers loads where no singles list has
                        // arrived yet.
                        groupBeanAdapter.setOnSwipeOpenListener(new CollectionGroupBeanAdapter.SwipeOpenListener() {
                            @Override
                            public void onOpen() {
                                if (singleBeanAdapter != null) {
                                    singleBeanAdapter.closeAllItem();
                                }
                            }
                        });
                    }
                    if (questionBeanList != null) {
                        // The singles adapter is swapped the same way; rv_single keeps the layout
                        // manager it got in initSingleTouchListener.
                        singleBeanAdapter = new CollectionSingleBeanAdapter(getContext(), questionBeanList);
                        // The listener type comes from CollectionGroupBeanAdapter, so both
                        // adapters take the same callback interface; opening a single row closes
                        // the group rows.
                        singleBeanAdapter.setOnSwipeOpenListener(new CollectionGroupBeanAdapter.SwipeOpenListener() {
                            @Override
                            public void onOpen() {
                                if (groupBeanAdapter != null) {
                                    groupBeanAdapter.closeAllItem();
                                }
                            }
                        });
                        rv_single.setAdapter(singleBeanAdapter);
                    }
                }
            }
        });
    }

    /**
     * 重命名弹窗
     *
     * @param id   收藏id
     * @param name 原名
     */
    private void showRenameDialog(final String id, String name) {
        // Reuses the new-folder layout with the title changed, so its ids (et_content, title,
        // buttons) must stay the same across both uses.
        View layout = View.inflate(getContext(), R.layout.layout_dialog_new_group, null);
        final Dialog dialog = new Dialog(getContext(), R.style.Dialog);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final EditText et_content = (EditText) layout.findViewById(R.id.et_content);
        TextView title = (TextView) layout.findViewById(R.id.title);
        title.setText("重命名");
        et_content.setText(name);
        // Moves the cursor to the end of the old name, e.g. "Algebra" puts it at position 7, so
        // typing appends.
        et_content.setSelection(et_content.getText().length());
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
                String nName = et_content.getText().toString();
                // An empty field skips the request. An unchanged name is still sent to the server.
                if (!TextUtils.isEmpty(nName)) {
                    renameCollect(id, nName);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 新建收藏
     *
     * @param collectType
     * @param classifyName
     */
    final void createCollect(String collectType, String classifyName) {
        // Code 0 reloads the lists and shows the server's message. Any other code, or a transport
        // failure, shows the fixed "创建失败" text instead.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(getContext(), CollectService.class).createCollect(collectType, classifyName);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(getContext()) {
            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(YiMathApplication.getContext(), "创建失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                // Only a zero code counts as success; the server's message is shown only in that
                // case.
                if (data.getCode() == 0) {
                    getData();
                    ToastUtil.show(YiMathApplication.getContext(), data.getMessage());
                } else {
                    ToastUtil.show(YiMathApplication.getContext(), "创建失败");
                }
            }
        });
    }


    /**
     * 删除收藏
     *
     * @param id
     */
    private void deleteCollect(String id) {
        // Sends the folder id with a fixed second argument. Group and single folders both go
        // through this same call.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(getContext(), CollectService.class).deleteCollect(id, "0");
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(getContext()) {
            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(YiMathApplication.getContext(), "删除失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                // On success the deleted row disappears only through the reload. On a failed
                // request the row stays as it was.
                if (data.getCode() == 0) {
                    getData();
                    ToastUtil.show(YiMathApplication.getContext(), data.getMessage());
                } else {
                    ToastUtil.show(YiMathApplication.getContext(), "删除失败");
                }
            }
        });
    }


    /**
     * 重命名
     *
     * @param id
     * @param classifyName
     */
    final void renameCollect(String id, String classifyName) {
        // Sends the new name for the given id. The visible name changes only after a successful
        // response triggers getData.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(getContext(), CollectService.class).editCollect(id, classifyName);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(getContext()) {
            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(YiMathApplication.getContext(), "重命名失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                // Same rule as create and delete: zero means success, and any other code shows the
                // fixed failure toast.
                if (data.getCode() == 0) {
                    getData();
                    ToastUtil.show(YiMathApplication.getContext(), data.getMessage());
                } else {
                    ToastUtil.show(YiMathApplication.getContext(), "重命名失败");
                }
            }
        });
    }

    /**
     * Reloads both lists whenever an Add2CollectEvent is delivered, so items collected on other
     * screens appear here.
     */
    public void onEventMainThread(Add2CollectEvent event) {
        getData();
    }
}
