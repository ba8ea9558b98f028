/*
 * Presenter for the school-wide error book fragment, holding an optional SchoolErrorListBean call
 * that onDestroyView cancels before clearing the view. The filtered getData logs its level, type,
 * chapter, rate range and paging values and shows progress.
 */
package com.lorvitix.yifenceng.teacher.analyse.presenter;

import com.lorvitix.yifenceng.teacher.analyse.bean.SchoolErrorListBean;
import com.lorvitix.yifenceng.teacher.analyse.view.fragment.SchoolErrorBookFragment;
import com.lorvitix.yifenceng.utils.LogUtils;

import retrofit2.Call;

// 全校错题本
public class SchoolErrorBookPresenter {

    String TAG = getClass().getSimpleName();
    private SchoolErrorBookFragment mView;

    private Call<SchoolErrorListBean> schoolErrorCall;

    public SchoolErrorBookPresenter(SchoolErrorBookFragment view) {
        this.mView = view;
    }

    public void getData(String uid, String signature, String level_str, String type_select, String chapter, double start_rate, double end_rate, int currentpage, int pageSize) {
        // The log labels the filter values with a ClassConfig prefix, but every value printed is
        // the method argument itself.
        LogUtils.e("ClassConfig.level_str:" + level_str + "\nClassConfig.type_select:" + type_select + "\nmChapter:" + chapter + "\nstart_rate:" + start_rate + "\nend_rate:" + end_rate + "\nmCurrentpage:" + currentpage + "\nmPageSize:" + pageSize);

        // Progress is shown only while a view is attached.
        if (mView != null)
            mView.showProgress();
    }

    public void getData(String uid, String signature, int currentpage, int pageSize) {
    }

    /**
     * The call is null-checked, so this works even when no request was started.
     */
    public void onDestroyView() {
        if (schoolErrorCall != null) {
            schoolErrorCall.cancel();
        }

        mView = null;
    }
}
