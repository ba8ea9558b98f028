/*
 * Connects the class error-book view to ClassErrorModel. attachView wires in a model and the
 * context, and getData forwards the query while turning model callbacks into view calls. load
 * shows progress, and success and fail each dismiss it before showing the data or the message.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.classerrorbook.IClassErrorBookContract;
import com.lorvitix.yifenceng.teacher.classerrorbook.model.ClassErrorModel;
import com.lorvitix.yifenceng.utils.LogUtils;

public class ClassErrorPresenter
        extends BasePresenter<IClassErrorBookContract.IClassErrorView,
        IClassErrorBookContract.IClassErrorModel>
        implements IClassErrorBookContract.IClassErrorPresenter {



    private Context mContext;


    /**
     * Returns a new presenter on every call rather than a shared one, and attachView must still be
     * called on it.
     */
    public static ClassErrorPresenter getInstance() {
        return new ClassErrorPresenter();
    }


    @Override
    public void attachView(IClassErrorBookContract.IClassErrorView view, Context context) {
        // A fresh model is created on every attach and mContext is stored only here, so getData
        // relies on attachView having run first.
        super.mModel = new ClassErrorModel();
        this.mContext = context;
        super.attachView(view, context);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void getData(String classId,
                        String sort,
                        String node,
                        double start_rate,
                        double end_rate,
                        int currentpage,
                        int pageSize,
                        String type,
                        String bookID
                        ) {
        LogUtils.e("params----------------node--------"+node);
        // Every callback checks mView for null first, so a reply that arrives while mView is null
        // is dropped without touching any view.
        mModel.getData(new ICallback<BaseBean<QuestionInfo>>() {
            @Override
            public void load() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void success(BaseBean<QuestionInfo> data) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showSuccess(data);
                }
            }

            @Override
            public void fail(String e) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showFail(e);
                }
            }
        },mContext, classId, sort, node, start_rate, end_rate, currentpage,pageSize, type,bookID);
    }


}
