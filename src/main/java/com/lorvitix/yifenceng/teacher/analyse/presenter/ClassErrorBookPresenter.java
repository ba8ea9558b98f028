/*
 * Presenter bound to ClassErrorBookFragment that can hold a ClassErrorListBean call; onDestroyView
 * cancels that call when present and clears the view reference.
 */
package com.lorvitix.yifenceng.teacher.analyse.presenter;

import com.lorvitix.yifenceng.teacher.analyse.bean.ClassErrorListBean;
import com.lorvitix.yifenceng.teacher.analyse.view.fragment.ClassErrorBookFragment;

import retrofit2.Call;

public class ClassErrorBookPresenter {
    String TAG = getClass().getSimpleName();
    private ClassErrorBookFragment mView;

    private Call<ClassErrorListBean> classErrorDataBeanCall;

    public ClassErrorBookPresenter(ClassErrorBookFragment view) {
        this.mView = view;
    }

    public void getData(String uid, String signature, String class_id, String level_str, String type_select, String chapter, double start_rate, double end_rate, int currentpage, int pageSize) {

    }


    /**
     * The call is null-checked, so this works even when no request was ever started.
     */
    public void onDestroyView() {
        if (classErrorDataBeanCall != null) {
            classErrorDataBeanCall.cancel();
        }


        mView = null;
    }
}
