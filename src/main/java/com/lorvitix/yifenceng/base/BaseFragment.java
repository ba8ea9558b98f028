/*
 * A base for the app's fragments. In onCreate it creates a Gson instance and registers with
 * EventBus, undone in onDestroy. onCreateView takes the view from the subclass's createView, binds
 * it and then runs init(), so bound fields are ready inside init(). Like the activity base, it
 * keeps a single loading dialog and a lazily loaded user, and reports page start and end to
 * MobclickAgent under the subclass name.
 */
package com.lorvitix.yifenceng.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorvitix.yifenceng.analyze.event.LogoutEvent;
import com.lorvitix.yifenceng.analyze.util.CommonUtils;
import com.lorvitix.yifenceng.login.bean.UserBean;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.view.LoadingDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends BaseMainFragment {

    /**
     * Created in onCreate, so it is null before that callback.
     */
    protected Gson gson;

    public final String TAG = getClass().getSimpleName();

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void init();

    private Object cancelObject = new Object();
    private UserBean USER_BEAN;
    private LoadingDialog loadingDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e(TAG + "--> onCreate");
        gson = new Gson();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = createView(inflater, container, savedInstanceState);
        // Binding happens on the view createView returned, before init() runs.
        ButterKnife.bind(this, mView);
        LogUtils.d("PAGE------------------FRAGMENT----------" + TAG);
        init();
        return mView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        LogUtils.e(TAG + "--> onDestroy");
        super.onDestroy();
    }

    /**
     * Empty by default; it gives the registration in onCreate a LogoutEvent handler, and
     * subclasses override it to react to logout.
     */
    public void onEventMainThread(LogoutEvent event) {
    }

    public void showDialog() {
        showDialog(getContext(), "加载中...");
    }

    public void showDialog(String content) {
        showDialog(getContext(), content);
    }

    protected void showDialog(Context context, String content) {
        // A dialog is built on getContext() only if none is showing; repeated calls with new text
        // keep the first dialog.
        if (loadingDialog == null) {
            if (TextUtils.isEmpty(content)) {
                content = "加载中...";
            }
            this.loadingDialog = new LoadingDialog(getContext());
            this.loadingDialog.showLoading(content);
        }
    }

    protected void showDialog(String content, boolean isCancle) {
        showDialog(getContext(), content, isCancle);
    }

    protected void showDialog(Context context, String content, boolean isCancle) {
        // As above, with isCancle passed to the dialog.
        if (loadingDialog == null) {
            if (TextUtils.isEmpty(content)) {
                content = "加载中...";
            }
            this.loadingDialog = new LoadingDialog(getContext());
            this.loadingDialog.showLoading(content, isCancle);
        }
    }

    public void disMissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
            loadingDialog = null;
        }
    }

    public UserBean getUserBean() {
        // Same lookup as the activity base: JSON under "user_key", with UserBean.getInstance()
        // when nothing parses, read from the hosting activity.
        if (USER_BEAN == null) {
            USER_BEAN = UserBean.getInstance();
            Gson gson = new Gson();
            String userInfo = CommonUtils.getUserInfo(getActivity(), "user_key", "");
            USER_BEAN = gson.fromJson(userInfo, UserBean.class);
            if (USER_BEAN == null) {
                USER_BEAN = UserBean.getInstance();
            }
        }
        return USER_BEAN;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page name is the runtime subclass name, so each fragment is counted separately.
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
        MobclickAgent.onPause(getContext());
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName()); //保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(getContext());
    }
}
