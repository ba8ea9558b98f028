/*
 * Does the network work for the class-info edit screen and reports results to
 * ClassInfoUpdateActivity. It loads class details, changes the class logo, updates class fields
 * and deletes the class. A logo change runs as a chain: it compresses the picked image, uploads
 * the result, then passes the returned file id and URL to updateToClass. onDestroy sets mView to
 * null. Every method call on mView is guarded by a null check, so late callbacks update nothing.
 */
package com.lorvitix.yifenceng.teacher.common.presenter;

import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.bean.UploadFileBean;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.RequestBodyHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.FileService;
import com.lorvitix.yifenceng.retrofit.service.SchoolService;
import com.lorvitix.yifenceng.teacher.common.modul.ClassDetailBean;
import com.lorvitix.yifenceng.teacher.common.modul.DeleteClassBean;
import com.lorvitix.yifenceng.teacher.common.view.activity.ClassInfoUpdateActivity;
import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.utils.FileUtils;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.photoscaleutil.ImgCompressor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ClassInfoUpdatePresenter {
    String TAG = getClass().getSimpleName();
    /**
     * Set in the constructor and cleared by onDestroy. Callbacks that arrive after that skip all
     * view updates.
     */
    private ClassInfoUpdateActivity mView;
    /**
     * Sent as the "folder" parameter with each logo upload.
     */
    public static final String DEVICE_NAME = "android";
    private Call<ClassDetailBean> mClassDetail;
    public ClassInfoUpdatePresenter(ClassInfoUpdateActivity view) {
        this.mView = view;
    }

    /**
     * Call this from the view's teardown. Pending requests may still complete afterwards, but they
     * no longer touch the view.
     */
    public void onDestroy() {
        if (mClassDetail != null) {
            mClassDetail.cancel();
        }
        mView = null;
    }

    public void getData(String classId) {
        if (mView != null) {
            mView.showProgress();
        }

        Call<ResponseBody> classDetail = ServiceHelper.getInstance().getService(mView, SchoolService.class).getClassDetail(classId);
        // The response is parsed into ClassDetailBean. A non-zero code field counts as failure
        // even when the HTTP status is a success.
        HttpHelper.getInstance().post(classDetail, new HttpCallback<ClassDetailBean>(mView) {
            @Override
            public void onFailure(int code, String err) {
                LogUtils.e(TAG, err);
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showFailed(err);
                }
            }

            @Override
            public void onSuccess(Response response, ClassDetailBean data) {
                // The progress indicator is dismissed before the result is judged, so it closes on
                // both outcomes.
                if (mView != null) {
                    mView.dismissProgress();
                }

                LogUtils.e(TAG, response.code() + "\tmClassDetail ");
                // Success needs an HTTP success status, a body and code 0. Otherwise the HTTP
                // status is shown; for example, a 200 response carrying code 1 shows "错误码: 200".
                if (response.isSuccessful() && response.body() != null && data.getCode() == 0) {
                    LogUtils.e(TAG, "网络请求成功 ");

                    if (mView != null) {
                        mView.showData(data.getData());
                    }
                } else {
                    LogUtils.e(TAG, "网络请求失败,原因:" + response.code());
                    if (mView != null) {
                        mView.showFailed("错误码: " + response.code());
                    }
                }
            }
        });
    }

    /**
     * uid and signature are only logged here and passed on to updateToClass.
     */
    public void updateClassAvatar(final String uid, final String signature, final String classId, Uri avatarUri) {
        LogUtils.e(TAG, "uid = " + uid + "\tsignature = " + signature + "\tclassId = " + classId + "\tavatarUri = " + avatarUri);
        if (mView != null) {
            mView.showProgress();
        }
        // Turns the picked content URI into a file path, because the compressor works on a list of
        // paths, which here holds one image.
        final String filePath = FileUtils.getFilePathFromURI(YiMathApplication.getContext(), avatarUri);
        List<String> imgList = new ArrayList<>();
        imgList.add(filePath);
        //获取屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        // The display size comes from the top activity, not mView, so this step does not depend on
        // the view still being attached.
        AppManager.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The target size is a fifth of the screen in each dimension; for example, a 1080x1920
        // screen gives 216x384.
        int screenWidth = dm.widthPixels/5;
        int screenHeigh = dm.heightPixels/5;
        ImgCompressor.getInstance(YiMathApplication.getContext())
                .withListener(new ImgCompressor.CompressListener() {
                    @Override
                    public void onCompressEnd(List<String> pathList) {
                        HashMap<String, String> param = new HashMap<>();
                        param.put("folder", DEVICE_NAME);
                        // A null or empty result means compression produced nothing, and it is
                        // reported with the same message as a network failure.
                        if (pathList == null || pathList.size() == 0) {
                            if (mView != null) {
                                mView.dismissProgress();
                                mView.showMessage("上传失败,请检查网络");
                            }
                        }else{
                            Call<ResponseBody> reupload = ServiceHelper.getInstance().getService(YiMathApplication.getContext(),
                                    FileService.class).upLoadPic(RequestBodyHelper.getInstance().createParamFileBody(param, pathList.get(0)));
                            // This callback is built with the application context rather than
                            // mView.
                            HttpHelper.getInstance().post(reupload, new HttpCallback<BaseBean<UploadFileBean>>(YiMathApplication.getContext()) {
                                @Override
                                public void onFailure(int code, String err) {
                                    if (mView != null) {
                                        mView.dismissProgress();
                                        mView.showMessage("上传失败,请检查网络");
                                    }
                                }

                                @Override
                                public void onSuccess(Response<ResponseBody> response, BaseBean<UploadFileBean> data) {
                                    // On success the progress indicator stays up, because
                                    // updateToClass shows it again and its own callbacks dismiss
                                    // it.
                                    if (response.isSuccessful() && data.getCode() == 0 && data.getData() != null) {
                                        String fileId = data.getData().getId();

                                        HashMap<String, String> params = new HashMap<>();
                                        // classLogo carries the uploaded file id and logoUrl
                                        // carries its URL; updateToClass adds classId before
                                        // sending.
                                        params.put("classLogo", fileId);
                                        params.put("logoUrl", data.getData().getFileUrl());
                                        updateToClass(uid, signature, classId, params);
                                        if (mView != null) {
                                            // The avatar is refreshed at once, without waiting for
                                            // the class update, so the new logo shows even if that
                                            // update later fails.
                                            mView.reSetAvatar(data.getData().getFileUrl());
                                        }
                                    } else {
                                        if (mView != null) {
                                            mView.dismissProgress();
                                            mView.showFailed("错误码: " + response.code());
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onCompressStart() {

                    }
                }).startCompress(imgList, screenWidth, screenHeigh, 150);
    }
    public void updateToClass(final String uid, final String signature, final String classId, final HashMap<String, String> params) {
        LogUtils.e(TAG, "uid = " + uid + "\tsignature = " + signature + "\tclassId = " + classId + "\tavatarUri = " + params);
        if (mView != null) {
            mView.showProgress();
        }
        // This changes the caller's map, so the map later passed to reSetClassInfo also contains
        // classId.
        params.put("classId", classId);
        // uid and signature are not sent; only the params map goes to updateClass.
        Call<ResponseBody> mUpdateClassBeanCall = ServiceHelper.getInstance().getService(mView, SchoolService.class).updateClass(params);
        HttpHelper.getInstance().post(mUpdateClassBeanCall, new HttpCallback<BaseBean>(mView) {
            @Override
            public void onFailure(int code, String err) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showMessage("上传失败,请检查网络");
                }
            }

            @Override
            public void onSuccess(Response response, BaseBean data) {
                if (mView != null) {
                    mView.dismissProgress();
                }
                LogUtils.e(TAG, response.code() + "\tmUpdateClassBeanCall ");
                // Uses the same success test as getData. On success the server's message is shown
                // and the view gets the updated fields.
                if (response.isSuccessful() && response.body() != null && data.getCode() == 0) {
                    if (mView != null) {
                        mView.showMessage(data.getMessage());
                        mView.reSetClassInfo(params);
                    }
                } else {
                    if (mView != null) {
                        mView.showFailed("错误码: " + response.code());
                    }
                }
            }
        });
    }

    /**
     * classId and password are sent to the delete endpoint, while uid and signature are only
     * logged.
     */
    public void deleteClass(final String uid, final String signature, final String classId, final String password) {
        LogUtils.e(TAG, "uid = " + uid + "\tsignature = " + signature + "\tclassId = " + classId);
        if (mView != null) {
            mView.showProgress();
        }
        Call<ResponseBody> mUpdateClassBeanCall = ServiceHelper.getInstance().getService(mView, SchoolService.class).deleteClass(classId, password);
        HttpHelper.getInstance().post(mUpdateClassBeanCall, new HttpCallback<DeleteClassBean>(mView) {
            @Override
            public void onFailure(int code, String err) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showMessage("操作失败,请检查网络");
                }
            }

            @Override
            public void onSuccess(Response response, DeleteClassBean data) {
                if (mView != null) {
                    mView.dismissProgress();
                }
                LogUtils.e(TAG, response.code() + "\tmUpdateClassBeanCall ");
                // Unlike the other requests, this does not check the response's code field;
                // success is decided later by the message text.
                if (response.isSuccessful() && response.body() != null) {
                    String message = data.getMessage();
                    if (mView != null) {
                        mView.showMessage(message);
                        // Only the exact message "操作成功" moves the view to the analysis fragment.
                        // Any other message is only shown.
                        if (TextUtils.equals("操作成功", message)){
                            mView.goAnalyseFragment();
                        }
                    }
                } else {
                    if (mView != null) {
                        mView.showFailed("错误码: " + response.code());
                    }
                }
            }
        });
    }
}
