/*
 * Groups the view, presenter and model interfaces of the publish screen so each side depends only
 * on this contract. Presenter and model methods share names and take string varargs, and each
 * model method reports through an ICallback typed with its BaseBean result.
 */
package com.lorvitix.yifenceng.teacher.publish;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IModel;
import com.lorvitix.yifenceng.base.IPresenter;
import com.lorvitix.yifenceng.base.IView;
import com.lorvitix.yifenceng.bean.UploadFileBean;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;

import java.util.Map;

public interface IPublishContract {

    interface View extends IView {
        void initRecord();

        void initExtraDada();

        void initTimePicker();

        void getStudentGroup();

        void publish();

        void getData();

        void delete();

        void showFail(String error);

        void showSuccess(BaseBean<QuestionInfo> data);

        void publishSuccess(String content);

        void publishFail(String error);

        void deleteSuccess(String content);

        void deleteFail(String error);

        //实时录音
        void uploadTape();

        //上传文件
        void uploadSuccess(String filePath, String fileName);

        void uploadFail(String error);
    }

    /**
     * Bound to this contract's View through IPresenter's type parameter.
     */
    interface Presenter extends IPresenter<View> {
        void uploadRecord(Map<String, String> fileMap, String userTest);

        void getData(String... params);

        void publish(String... params);

        void rePublish(String... params);

        void delete(String... params);
    }

    /**
     * The varargs carry no names, so caller and implementation must agree on the order of the
     * strings.
     */
    interface Model extends IModel {
        void getData(ICallback<BaseBean<QuestionInfo>> callback, String... params);

        /**
         * The upload result is a BaseBean of UploadFileBean, while publish, rePublish and delete
         * use an untyped BaseBean.
         */
        void uploadRecord(ICallback<BaseBean<UploadFileBean>> callback, Map<String, String> fileMap, String filePath);

        void publish(ICallback<BaseBean> callback, String... params);

        void rePublish(ICallback<BaseBean> callback, String... params);

        void delete(ICallback<BaseBean> callback, String... params);
    }
}
