/*
 * Sends the publish screen's requests to publish homework, republish it, delete a draft, list
 * questions and upload an audio file, each as a Retrofit call posted through HttpHelper. Every
 * method first calls load() on the supplied ICallback. It then builds its call from the
 * HomeService or FileService, obtained with the application context. Finally it turns the
 * HttpCallback outcome into success or fail on that callback. Transport failures pass the
 * HttpCallback message on unchanged, while a response judged unsuccessful becomes a fixed message.
 * Parameters arrive as positional string arrays whose layout the caller must match.
 */
package com.lorvitix.yifenceng.teacher.publish.model;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.bean.UploadFileBean;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.retrofit.service.FileService;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.teacher.publish.IPublishContract;
import com.lorvitix.yifenceng.utils.LogUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Has no fields, and every call takes its context from YiMathApplication, so a new instance can be
 * created for each presenter, as attachView does.
 */
public class PublishModel implements IPublishContract.Model {

    @Override
    public void publish(final ICallback<BaseBean> iCallback, String... params) {
        // load() runs before params is read, so an array shorter than 15 throws
        // ArrayIndexOutOfBoundsException after the caller has already been told a request started.
        iCallback.load();
        // The 15 values go out in array order, index 0 to 14, so the caller's order must match
        // publishHomework's parameter order exactly.
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(YiMathApplication.getContext(), HomeService.class)
                .publishHomework(params[0], params[1], params[2], params[3],
                        params[4], params[5], params[6], params[7], params[8],
                        params[9], params[10],params[11], params[12],params[13],params[14]);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(YiMathApplication.getContext()) {
            @Override
            public void onFailure(int code, String message) {
                // The numeric code is dropped; only the message reaches the callback.
                iCallback.fail(message);
            }

            @Override
            public void onSuccess(Response response, BaseBean data) {
                // isSuccessful() is Retrofit's HTTP 2xx check, so a 200 whose body carries a
                // nonzero business code still goes to success; the presenter inspects getCode()
                // afterwards.
                if (response.isSuccessful()) {
                    iCallback.success(data);
                } else {
                    iCallback.fail("发布失败");
                }
            }
        });
    }

    /**
     * rePublish expects the same 15-slot layout as publish but sends only 13 values. Slots 0 and
     * 12 are not sent. Slot 14 must still exist.
     */
    @Override
    public void rePublish(final ICallback<BaseBean> iCallback, String... params) {
        // Every slot that is sent is logged at error level, labelled by field, before the request
        // is built.
        LogUtils.e("params----------------------------isPublic--------------" + params[1]);
        LogUtils.e("params----------------------------classId--------------" + params[2]);

        LogUtils.e("params----------------------------name--------------" + params[3]);
        LogUtils.e("params----------------------------id--------------" + params[4]);
        LogUtils.e("params----------------------------suggestTime--------------" + params[5]);
        LogUtils.e("params----------------------------startTime--------------" + params[6]);

        LogUtils.e("params----------------------------endTime--------------" + params[7]);
        LogUtils.e("params----------------------------remarkType--------------" + params[8]);
        LogUtils.e("params----------------------------remark--------------" + params[9]);
        LogUtils.e("params----------------------------fileId--------------" + params[10]);

        LogUtils.e("params----------------------------duration--------------" + params[11]);

        LogUtils.e("params----------------------------choiceCount--------------" + params[13]);
        LogUtils.e("params----------------------------subjectiveCount--------------" + params[14]);
        // Unlike publish, load() comes after the logging, so a short array fails while logging and
        // load() is never called.
        iCallback.load();
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(YiMathApplication.getContext(), HomeService.class)
                .rePublishHomework(params[1], params[2], params[3], params[4], params[5],
                        params[6], params[7], params[8], params[9],
                        params[10], params[11],params[13], params[14]);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(YiMathApplication.getContext()) {
            @Override
            public void onFailure(int code, String message) {
                iCallback.fail(message);
            }

            @Override
            public void onSuccess(Response response, BaseBean data) {
                if (response.isSuccessful()) {
                    iCallback.success(data);
                } else {
                    // Same HTTP-level check and failure text as publish, so the caller gets the
                    // same signals from both requests.
                    iCallback.fail("发布失败");
                }
            }
        });
    }

    @Override
    public void delete(final ICallback<BaseBean> iCallback, String... params) {
        iCallback.load();
        // Only params[0] is read; extra entries are ignored.
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(YiMathApplication.getContext(), HomeService.class)
                .deleteDraft(params[0]);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(YiMathApplication.getContext()) {
            @Override
            public void onFailure(int code, String message) {
                iCallback.fail(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                // Unlike the other methods, success here depends on the parsed body's code being
                // 0, not on the HTTP status: a 2xx with code 1 becomes a fixed delete-failure
                // message. data must be non-null for getCode() to run.
                if (data.getCode() == 0) {
                    iCallback.success(data);
                } else {
                    iCallback.fail("删除失败");
                }
            }
        });
    }

    @Override
    public void getData(final ICallback<BaseBean<QuestionInfo>> iCallback, String... params) {
        iCallback.load();
        // Reads params[0] to params[2] in that order; a shorter array throws after load() has been
        // called.
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(YiMathApplication.getContext(), HomeService.class)
                .getListQuestion(params[0], params[1], params[2]);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<QuestionInfo>>(YiMathApplication.getContext()) {
            @Override
            public void onFailure(int code, String message) {
                iCallback.fail(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<QuestionInfo> data) {
                if (response.isSuccessful()) {
                    iCallback.success(data);
                } else {
                    iCallback.fail("获取失败");
                }
            }
        });
    }

    @Override
    public void uploadRecord(final ICallback<BaseBean<UploadFileBean>> callback, Map<String, String> param, String path) {
        callback.load();
        // The path is not checked here; a missing file only shows up when the request body is read
        // during the upload.
        File file = new File(path);
        LogUtils.e("duration-----------------" + param.get("duration"));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes under the form field "upfile" with its bare name, so a path like
        // /rec/a1.amr is uploaded as a1.amr.
        MultipartBody.Part body = MultipartBody.Part.createFormData("upfile", file.getName(), requestFile);
        // duration and folder are looked up in the map by key; a missing key passes null to
        // uploadCommon.
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(YiMathApplication.getContext(), FileService.class)
                .uploadCommon(body, param.get("duration"), param.get("folder"));
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<UploadFileBean>>(YiMathApplication.getContext()) {
            @Override
            public void onFailure(int code, String message) {
                callback.fail(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<UploadFileBean> data) {
                // Success also needs a non-null payload with a non-null id, so the presenter can
                // read getData() without a null check. A 2xx with no id is reported as a fixed
                // upload-failure message.
                if (response.isSuccessful() && data.getData() != null && data.getData().getId() != null) {
                    callback.success(data);
                } else {
                    callback.fail("上传失败");
                }
            }
        });
    }
}
