/*
 * Lists the student's classes, lets the user open a class and lets them choose which class is
 * current. On start, on a ClassHeadUpdateEvent and on a load-more request, the list is read from
 * the StudentClassUtil singleton. A pull-to-refresh instead fetches it from SettingService through
 * HttpHelper. Both paths end in dismissProgress or showFail, which clear the isRefresh and
 * isLoadMore flags and stop the matching list indicator. listType switches the adapter between a
 * normal mode and a selection mode. Normal mode marks the saved current class and opens a class
 * screen on tap. Selection mode is toggled by SwitchClassClickListener: taps move itemSelected,
 * and confirming stores it through setClassInfo.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.eventbusbean.ClassHeadUpdateEvent;
import com.lorvitix.yifenceng.model.ClassModel;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.setting.bean.ClassListBean;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.classutils.student.StudentClassUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class StudentMyClassesActivity extends BaseActivity implements YiMathRecyclerView.LoadingListener {

    private Context mContext;

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    ClassManageAdapter mClassManageAdapter;
    /**
     * Each load replaces this with the list it got, not the list handed to the adapter.
     * setClassInfo and SwitchClassClickListener read it, so it must hold the selected index before
     * a selection is confirmed.
     */
    List<ClassModel> mClassModelLists;
    /**
     * Reset to 1 on start and on refresh. showFail uses it to choose between the empty view (page
     * 1) and the no-more footer.
     */
    private int currentPage = 1;
    private int pageSize = 10000;

    /**
     * Set by onRefresh and onReqMore and cleared by dismissProgress, which ends only the indicator
     * whose flag is set.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    int listType = 1;//1、普通类型，2、选择类型
    /**
     * Row index into the loaded class list. In normal mode, convert sets it to the saved class's
     * row; in selection mode, a tap sets it.
     */
    private int itemSelected = 0;//默认选择0

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_manage;
    }

    @Override
    public void initView() {
        mContext = this;
        mClassModelLists = new ArrayList<>();
        // The adapter has to exist before initTitle's first load, because getClasses clears it and
        // adds data to it.
        mClassManageAdapter = new ClassManageAdapter(this, mClassModelLists);
        yimathView.setAdapter(new LinearLayoutManager(this), mClassManageAdapter);
    }

    @Override
    public void initTitle() {
        toolbar.setTitle("我的班级");
        toolbar.setLeftOnClickListener(new StudentMyClassesBackClickListener(this));
        toolbar.setRightText("切换班级");
        toolbar.setRightOnClickListener(new SwitchClassClickListener(this));
        currentPage = 1;
        // The dialog opened here is closed by dismissProgress on both the success and the empty
        // branch of getClasses.
        showDialog();
        getClasses(currentPage, pageSize);
    }

    private void getClasses(int page, int pageSize) {
        mClassModelLists = StudentClassUtil.getInstance().getClassList();
        LogUtils.e("班级数量: " + (mClassModelLists == null ? 0 : mClassModelLists.size()));
        // On an empty or missing cache, showFail gets an empty message, so no toast appears. On
        // the first load (page 1, isRefresh false) it shows the empty view.
        if(mClassModelLists == null || mClassModelLists.size() == 0){
            dismissProgress();
            showFail("");
        }else {
            dismissProgress();
            // The whole list is shown as a single page, so the footer is set to no-more right
            // away.
            yimathView.setNoMore();
            // The item click listener is set again on every successful load, before the rows are
            // replaced.
            setRecyclerviewAdapterListener();
            // Clearing first keeps a reload from appending duplicate rows to those already shown.
            mClassManageAdapter.clear();
            mClassManageAdapter.addData(mClassModelLists);
        }
    }

    private void getClassesInNet(int page, int pageSize) {
        SettingService mSettingService = ServiceHelper.getInstance().getService(mContext, SettingService.class);
        Call<ResponseBody> call = mSettingService.getMyClasses(page, pageSize);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<ClassListBean>>(mContext) {
            @Override
            public void onFailure(int code, String message) {
                // The server or transport message is passed on, so it is shown as a toast.
                showFail(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<ClassListBean> data) {
                disMissDialog();
                try {
                    int status = data.getCode();
                    // Only code 0 is treated as success. Any other code ends in a "请求失败" toast,
                    // and a null body or list throws into the catch and shows "解析失败".
                    if (status == 0) {
                        yimathView.showFootLoading();
                        mClassModelLists = data.getData().getList();
                        if (mClassModelLists.size() == 0) {
                            dismissProgress();
                            yimathView.showEmpty();
                        } else {
                            dismissProgress();
                            yimathView.setNoMore();
                            setRecyclerviewAdapterListener();
                            mClassManageAdapter.clear();
                            mClassManageAdapter.addData(mClassModelLists);
                        }
                    } else {
                        showFail("请求失败");
                    }
                } catch (Exception e) {
                    showFail("解析失败");
                }
            }
        });
    }

    private void showFail(String msg) {
        // Captured before dismissProgress clears isRefresh. Example: a refresh fails while 3 rows
        // are shown; currentPage is 1 and refreshFailed is true with 3 items, so the rows stay and
        // only the toast appears. A failed first load has refreshFailed false and shows the empty
        // view.
        boolean refreshFailed = isRefresh;
        dismissProgress();
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
        if (currentPage == 1) {
            if (!refreshFailed || mClassManageAdapter.getItemCount() == 0) {
                yimathView.showEmpty();
            }
        } else {
            yimathView.setNoMore();
        }
    }

    private void dismissProgress() {
        disMissDialog();
        // Each flag is cleared after its indicator is stopped, so a repeat call does not stop the
        // indicators again.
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
        // Registers this activity for both pull-to-refresh and load-more callbacks.
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
    }

    @Override
    protected String eventCollect() {
        return "33";
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        isRefresh = true;
        // Only refresh goes to the network; every other load path reads the cached list.
        getClassesInNet(currentPage, pageSize);
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // With currentPage now above 1, an empty result from getClasses ends in setNoMore rather
        // than the empty view.
        currentPage++;
        getClasses(currentPage, pageSize);
    }

    class ClassManageAdapter extends SimpleAdapter<ClassModel> {
        public ClassManageAdapter(Context context, List<ClassModel> datas) {
            super(context, R.layout.list_item_class_manage, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, ClassModel item) {
            holder.getTextView(R.id.tv_list_item_class_manage_name).setText(item.getClassName());
            // The count is shown as 共N人, e.g. a class of 32 students reads 共32人.
            holder.getTextView(R.id.tv_list_item_class_manage_count).setText("共" + item.getStudentCount() + "人");
            // Rows without a logo URL show the placeholder drawable directly. Rows whose logo
            // fails to load fall back to the same drawable.
            if (!TextUtils.isEmpty(item.getClassLogo())) {
                Glide.with(StudentMyClassesActivity.this)
                        .load(item.getClassLogo())
                        .error(R.drawable.head_place_holder)
                        .into(holder.getImageView(R.id.civ_list_item_class_manage_avatar));
            } else {
                Glide.with(StudentMyClassesActivity.this)
                        .load(R.drawable.head_place_holder)
                        .into(holder.getImageView(R.id.civ_list_item_class_manage_avatar));
            }

            if(listType == 1){//普通类型
                String s = StudentClassUtil.getInstance().getClassId();
                LogUtils.e("保存的id" + s);
                // With no saved class id, the row whose layout position minus one is 0 is marked
                // as current.
                if(s.equals("-1")){//没有默认值
                    if(holder.getLayoutPosition()-1 == 0)
                        holder.getTextView(R.id.tv_current_class).setVisibility(View.VISIBLE);
                    else
                        holder.getTextView(R.id.tv_current_class).setVisibility(View.GONE);
                }else if (s.equals("" + item.getId())) {
                    // Records the saved class's row, so switching to selection mode starts with
                    // the current class checked.
                    itemSelected = holder.getLayoutPosition() - 1;
                    holder.getTextView(R.id.tv_current_class).setVisibility(View.VISIBLE);
                }else
                    holder.getTextView(R.id.tv_current_class).setVisibility(View.GONE);

                holder.getImageView(R.id.iv_arrow).setImageResource(R.drawable.arrow_right);
            }else{
                holder.getTextView(R.id.tv_current_class).setVisibility(View.GONE);
                // In selection mode, the current-class label is hidden and only the row at
                // itemSelected gets the check drawable.
                if (holder.getLayoutPosition()-1 == itemSelected)
                    holder.getImageView(R.id.iv_arrow).setImageResource(R.drawable.xuanze);
                else
                    Glide.with(StudentMyClassesActivity.this)
                            .load("")
                            .into(holder.getImageView(R.id.iv_arrow));
            }
        }
    }

    /**
     * Stores the id of the class at itemSelected, as a string, in StudentClassUtil.
     * SwitchClassClickListener calls it when the user confirms a choice.
     */
    final void setClassInfo(){
        StudentClassUtil.getInstance().setClassId(mClassModelLists.get(itemSelected).getId() + "");
    }

    //用于跟新后更新列表（主要是更新班级头像）
    public void onEventMainThread(ClassHeadUpdateEvent event) {
        // Rereads the cache so that changed class logos are drawn again. It keeps the current page
        // value.
        getClasses(currentPage, pageSize);
    }

    final void setRecyclerviewAdapterListener(){
        // In normal mode, a tap opens a class screen chosen by the stored user type: "2" opens
        // ClassDetailActivity, and "3" opens StudentClassActivity with the class teacher's uid
        // added. Both pass the tapped class under "class". In selection mode, a tap only moves
        // itemSelected and redraws every row so the check icon follows it.
        mClassManageAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(listType == 1){//如果不是选择类型则按原来的跳转
                    Intent intent = new Intent();
                    if (UserPrefUtils.getTYPE().equals("2")) {
                        EventCollectHelper.appendEvent("C124");
                        intent = new Intent(StudentMyClassesActivity.this, ClassDetailActivity.class);
                        intent.putExtra("class", (Serializable) mClassManageAdapter.getItem(position));
                    } else if (UserPrefUtils.getTYPE().equals("3")) {
                        EventCollectHelper.appendEvent("C90");
                        intent = new Intent(StudentMyClassesActivity.this, StudentClassActivity.class);
                        intent.putExtra("class", (Serializable) mClassManageAdapter.getItem(position));
                        intent.putExtra("class_teacher_uid", mClassManageAdapter.getItem(position).getClassTeacherId());
                    }
                    startActivity(intent);
                }else{//如果是点击类型的话选择班级
                    itemSelected = position;
                    mClassManageAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
