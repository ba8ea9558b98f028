/*
 * Connects the publish screen to PublishModel. Each request method hands the model an ICallback
 * that turns its result into calls on the attached view. The model is created in attachView, so
 * requests must follow it. Every callback checks mView for null before using it, so a result that
 * arrives while no view is set is dropped. load() is empty in every callback, so no loading state
 * is driven from here.
 */
package com.lorvitix.yifenceng.teacher.publish.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.bean.UploadFileBean;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.publish.IPublishContract;
import com.lorvitix.yifenceng.teacher.publish.model.PublishModel;

import java.util.Map;

public class PublishPresenter extends BasePresenter<IPublishContract.View,
        IPublishContract.Model> implements IPublishContract.Presenter {
    @Override
    public void attachView(IPublishContract.View iView, Context context) {
        // mModel is assigned only here, so every request method needs attachView to have run
        // first.
        mModel = new PublishModel();
        super.attachView(iView, context);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void uploadRecord(Map<String, String> param, String path) {
        mModel.uploadRecord(new ICallback<BaseBean<UploadFileBean>>() {
            @Override
            public void load() {

            }

            @Override
            public void success(BaseBean<UploadFileBean> data) {
                if (mView != null) {
                    // The model calls success only when the payload and its id are non-null, so
                    // getData() cannot be null here. The business code still decides between
                    // uploadSuccess and uploadFail.
                    if (data.getCode() == 0) {
                        mView.uploadSuccess(data.getData().getFileUrl(),data.getData().getId());
                    } else {
                        mView.uploadFail("上传失败");
                    }
                }
            }

            @Override
            public void fail(String e) {
                if (mView != null) {
                    mView.uploadFail(e);
                }
            }
        }, param, path);
    }

    @Override
    public void getData(String... params) {
        mModel.getData(new ICallback<BaseBean<QuestionInfo>>() {
            @Override
            public void load() {
            }

            @Override
            public void success(BaseBean<QuestionInfo> data) {
                if (mView != null) {
                    // The whole BaseBean is passed on without checking its code, so a 2xx with an
                    // error code still reaches showSuccess.
                    mView.showSuccess(data);
                }
            }

            @Override
            public void fail(String e) {
                if (mView != null) {
                    mView.showFail(e);
                }
            }
        }, params);
    }

    @Override
    public void delete(String... params) {
        mModel.delete(new ICallback<BaseBean>() {
            @Override
            public void load() {

            }

            @Override
            public void success(BaseBean data) {
                if (mView != null) {
                    // The model calls success only when getCode() is 0, so this reports the
                    // server's message for a completed delete.
                    mView.deleteSuccess(data.getMessage());
                }
            }

            @Override
            public void fail(String e) {
                if (mView != null) {
                    mView.deleteFail(e);
                }
            }
        }, params);
    }

    @Override
    public void publish(String... params) {
        mModel.publish(new ICallback<BaseBean>() {
            @Override
            public void load() {

            }

            @Override
            public void success(BaseBean data) {
                // A null message suppresses both outcomes, so a response without one leaves the
                // view with no publish result. With a message, code 0 goes to publishSuccess and
                // any other code to publishFail.
                if (mView != null && data.getMessage() != null) {
                    if (data.getCode() == 0) {
                        mView.publishSuccess(data.getMessage());
                    } else {
                        mView.publishFail(data.getMessage());
                    }
                }
            }

            @Override
            public void fail(String e) {
                if (mView != null) {
                    mView.publishFail(e);
                }
            }
        }, params);
    }

    @Override
    public void rePublish(String... params) {
        mModel.rePublish(new ICallback<BaseBean>() {
            @Override
            public void load() {

            }

            @Override
            public void success(BaseBean data) {
                // Results go through the same publishSuccess and publishFail methods as publish,
                // so the view gets identical signals for either request.
                if (mView != null && data.getMessage() != null) {
                    if (data.getCode() == 0) {
                        mView.publishSuccess(data.getMessage());
                    } else {
                        mView.publishFail(data.getMessage());
                    }
                }
            }

            @Override
            public void fail(String e) {
                if (mView != null) {
                    mView.publishFail(e);
                }
            }
        }, params);
    }
}
