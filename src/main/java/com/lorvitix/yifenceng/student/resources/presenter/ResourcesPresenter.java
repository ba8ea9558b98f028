/*
 * Connects the resources view to ResourcesModel. attachView creates the model and keeps the
 * context. getData forwards the textbook and course ids to the model, together with a callback
 * that turns the model's load, success and fail events into view calls.
 */
package com.lorvitix.yifenceng.student.resources.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.student.resources.IStudentResourcesContract;
import com.lorvitix.yifenceng.student.resources.model.ResourcesModel;

import java.util.List;

public class ResourcesPresenter extends BasePresenter<IStudentResourcesContract.IResourceView, ResourcesModel> implements IStudentResourcesContract.IResourcePresenter {
    private Context mContext;

    @Override
    public void attachView(IStudentResourcesContract.IResourceView mView, Context mContext) {
        // The model and context are set only here, so getData depends on attachView having run
        // first.
        mModel = new ResourcesModel();
        this.mContext = mContext;
        super.attachView(mView, mContext);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void getData(int textbook_pid, String textbook_id, int course_id) {
        mModel.getData(new ICallback<List<ChapterBean>>() {
            @Override
            public void load() {
                // Each callback checks mView, because a response can arrive when no view is
                // attached. In that case the callback does nothing.
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void success(List<ChapterBean> data) {
                if (mView != null) {
                    // Shows the result before dismissing the progress indicator. The fail path
                    // below follows the same order.
                    mView.showSuccess(data);
                    mView.dismissProgress();
                }
            }

            @Override
            public void fail(String e) {
                if (mView != null) {
                    mView.showFail(e);
                    mView.dismissProgress();
                }
            }
        }, mContext, textbook_pid, textbook_id, course_id);
    }
}
