/*
 * Shows the user's classes as a paged list and opens another screen when a class is tapped.
 * initView and onRefresh load page 1, onReqMore asks for the next page, and both event handlers
 * reload page 1. Every load goes through getClasses, whose callback builds a new adapter for page
 * 1 and appends to it for later pages. currentPage, isRefresh and isLoadMore are shared between
 * these entry points and the callback, and dismissProgress ends whichever loading indicator the
 * flags name. What a tap does depends on the stored user type and on the messageType extra.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.eventbusbean.ClassHeadUpdateEvent;
import com.lorvitix.yifenceng.eventbusbean.HomeWorkRefreshEvent;
import com.lorvitix.yifenceng.model.ClassModel;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.teacher.common.view.activity.ClassInfoUpdateActivity;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;
import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ClassManageActivity extends BaseActivity implements YiMathRecyclerView.LoadingListener {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;


    private ClassManageAdapter mClassManageAdapter;

    /**
     * The page being requested, starting at 1; page 1 means the list is replaced, and higher pages
     * mean it is appended to.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Set by the refresh and load-more callbacks, and cleared by dismissProgress once it stops the
     * matching indicator.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;



    /**
     * Read from the launching intent. For user type "2", 0 opens the class edit screen, 1 opens
     * the class group chat, and any other value does nothing.
     */
    int messageType = 0;
    @Override
    public void initView() {
        toolbar.setTitle("班级管理");
        toolbar.setLeftOnClickListener(new ClassManageBackClickListener(this));
        messageType = getIntent().getIntExtra("messageType", 0);
        // This dialog is closed by dismissProgress on success and on failure alike.
        showDialog();
        currentPage = 1;
        getClasses(currentPage, pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_manage;
    }

    @Override
    public void initTitle() {

    }

    /**
     * 获取数据
     */
    private void getClasses(int page, int pageSize) {
        // The request uses the page argument, but the callback reads the currentPage field, so
        // callers must set currentPage to the page being fetched before calling.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, SettingService.class).getClass(page, pageSize);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<ClassModel>>(this) {
            @Override
            public void onFailure(int code, String message) {
                showFail(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<ClassModel> data) {
                //取消加载中
                dismissProgress();
                try {

                    if (data.getCode() == 0 && data.getData() != null) {
                        // initListener hides the footer; it is shown again once a response with
                        // data arrives.
                        yimathView.showFootLoading();
                        List<ClassModel> mClassModelLists = data.getData();
                        // Example: after onReqMore has moved currentPage to 2, an empty list marks
                        // the list as having no more items; on page 1 the empty view is shown
                        // instead.
                        if (mClassModelLists.size() == 0) {
                            // 没有数据
                            if (currentPage == 1) {
                                yimathView.showEmpty();
                            } else {
                                yimathView.setNoMore();
                            }
                        } else {
                            if (currentPage == 1) {
                                dismissProgress();
                                // Each page-1 load replaces the adapter, so the click listener
                                // below always reads items from the current list.
                                mClassManageAdapter = new ClassManageAdapter(ClassManageActivity.this, mClassModelLists);
                                mClassManageAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Intent intent=new Intent();
                                        // Only user types "2" and "3" react to a tap; each logs
                                        // its event code before opening its screen.
                                        if(UserPrefUtils.getTYPE().equals("2")) {
                                            EventCollectHelper.appendEvent("C124");
                                            if (messageType == 0) {
                                                intent=new Intent(ClassManageActivity.this,ClassInfoUpdateActivity.class);
                                                intent.putExtra("class",mClassManageAdapter.getItem(position));
                                                intent.putExtra("extra_class_id",mClassManageAdapter.getItem(position).getId());
                                                intent.setAction("action_from_class_manage_activity");
                                                startActivity(intent);
                                            }else if(messageType==1){
                                                // The group chat is opened by the class id, turned
                                                // into a string, and titled with the class name.
                                                RongIM.getInstance().startGroupChat(ClassManageActivity.this,mClassManageAdapter.getItem(position).getId() + "",mClassManageAdapter.getItem(position).getClassName());
                                            }
                                        } else if(UserPrefUtils.getTYPE().equals("3")) {
                                            EventCollectHelper.appendEvent("C90");
                                            intent=new Intent(ClassManageActivity.this,MyClassStudentActivity.class);
                                            intent.putExtra("class",mClassManageAdapter.getItem(position));
                                            startActivity(intent);
                                        }
                                    }
                                });

                                yimathView.setAdapter(new LinearLayoutManager(ClassManageActivity.this), mClassManageAdapter);
                            } else {
                                // Later pages are appended to the adapter built by the last page-1
                                // load.
                                mClassManageAdapter.addData(mClassModelLists);
                            }
                            //刷新完成
                            mClassManageAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showFail("请求失败");
                    }
                } catch (Exception e) {
                    // Any exception while handling the response, including while building the
                    // list, ends the same way as a failed request.
                    showFail("解析失败");
                }
            }



        });

    }


    /**
     * The result depends only on currentPage: page 1 gets the empty layout, and later pages mark
     * the list as having no more items.
     */
    private void showFail(String msg) {
        dismissProgress();
        if (currentPage == 1) {
            //显示空布局
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    /**
     * Closes the dialog every time. It stops the load-more or refresh indicator only when that
     * flag is set, and clears the flag so a second call does nothing more.
     */
    private void dismissProgress() {
        disMissDialog();
        if (isLoadMore) {
            yimathView.getMoreOver();
            isLoadMore = false;
        }

        if (isRefresh) {
            yimathView.refreshOver();
            isRefresh = false;
        }
    }


    @Override
    public void initListener() {
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
    }

    @Override
    public void onRefresh() {
        //刷新
        currentPage = 1;
        isRefresh = true;
        getClasses(currentPage, pageSize);
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // Example: from page 1 this requests page 2 of 10 classes; currentPage is not moved back
        // if that request fails.
        currentPage++;
        getClasses(currentPage, pageSize);
    }

    private class ClassManageAdapter extends SimpleAdapter<ClassModel> {


        public ClassManageAdapter(Context context, List<ClassModel> datas) {
            super(context, R.layout.list_item_class_manage, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, ClassModel item) {
            holder.getTextView(R.id.tv_list_item_class_manage_name).setText(item.getClassName());
            // Example: a student count of 32 is shown as 共32人.
            holder.getTextView(R.id.tv_list_item_class_manage_count).setText("共" + item.getStudentCount() + "人");
            // With an empty logo, or when a load fails, the placeholder is shown.
            if (!TextUtils.isEmpty(item.getClassLogo())) {
                Glide.with(ClassManageActivity.this).load(item.getClassLogo()).error(R.drawable.head_place_holder).into(holder.getImageView(R.id.civ_list_item_class_manage_avatar));

            } else {
                Glide.with(ClassManageActivity.this).load((String) null).error(R.drawable.head_place_holder).into(holder.getImageView(R.id.civ_list_item_class_manage_avatar));
            }

        }
    }

    @Override
    protected String eventCollect() {
        // This checks the user bean's numeric type, while the tap handler checks the string type
        // stored in UserPrefUtils.
        return getUserBean().getType() == 2 ? "58" : "33";
    }
    /**
     * EventBus
     */
    public void onEventMainThread(ClassHeadUpdateEvent event) {
        // Reloads from page 1, so the adapter is rebuilt.
        currentPage = 1;
        // Unlike onRefresh, this leaves isRefresh false and shows no dialog, so only the list
        // itself changes.
        getClasses(currentPage,pageSize);
    }

    /**
     * Posted when a class's name or settings change, a class is dissolved or a student is added.
     */
    public void onEventMainThread(HomeWorkRefreshEvent event) {
        currentPage = 1;
        getClasses(currentPage,pageSize);
    }
}
