/*
 * Builds the shared OSS client in YiMathApplication.oss and refreshes the upload settings held in
 * AppNetConfig. Construction creates a client at once from the current endpoint, then fires three
 * asynchronous parameter requests for student images, teacher images and teacher videos. Each
 * successful reply writes bucket and directory fields, and only the student reply also changes the
 * endpoint and so rebuilds the client. Requests are signed locally with the key pair in
 * AppNetConfig. Replies can arrive in any order, and the student and teacher image replies both
 * write imageBucket, so the last one to land sets it.
 */
package com.lorvitix.yifenceng.utils.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.common.AppNetConfig;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.setting.bean.OssInfoBean;
import com.lorvitix.yifenceng.utils.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class OssManager {

    /**
     * Written by the federation provider's callback and returned from getFederationToken; set to
     * null after any failure.
     */
    private OSSFederationToken token;
    /**
     * Hold the parameters of the most recent request; each get*Info method overwrites them before
     * its call, so after construction they are 2 and 1 from getTeacherVideoInfo.
     */
    private int mType;
    private int isVideo;
    private Context mContext;
    public OssManager(Context context){

        mContext = context;
        initOss();
    }

    /**
     * Builds a client whose provider asks the server for temporary credentials with the current
     * mType and isVideo. The reply updates token through the callback, and the method returns the
     * token field's value as it stands when post returns.
     */
    private void initToaken(){
        OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    Call<ResponseBody> call = ServiceHelper
                            .getInstance()
                            .getService(mContext , SettingService.class)
                            .getOssParameters(mType,isVideo);
                    HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<OssInfoBean>>(mContext) {

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            token = null;
                            LogUtils.e(errorMessage);
                        }

                        @Override
                        public void onSuccess(Response<ResponseBody> response, BaseBean<OssInfoBean> data) {
                            // Code 0 is treated as success; any other code clears token so an
                            // earlier credential is not returned.
                            if(data.getCode()==0){
                                token = new OSSFederationToken(data.getData().getAccessKeyId(),
                                        data.getData().getAccessKeySecret(),
                                        data.getData().getSecurityToken(),
                                        data.getData().getExpiration());
                            }else{
                                token = null;
                            }

                        }
                    });


                }
                catch (Exception e){
                    // Any exception while building or posting the call also leaves token null.
                    token = null;

                    LogUtils.e(e);
                }


                return token;
            }
                };
        YiMathApplication.oss = new OSSClient(YiMathApplication.getContext(), AppNetConfig.endpoint,credentialProvider);
    }
    /**
     * setOssInstance runs first so a client exists with the endpoint already in AppNetConfig
     * before any reply arrives; the three requests then run independently.
     */
    private void initOss(){

        setOssInstance();

        getStudentOssInfo();
        getTeacherImageInfo();
        getTeacherVideoInfo();

    }

    public void getStudentOssInfo(){
        mType = 3;
        isVideo = 0;
        // The fields are written before the call, so the shared state reflects this request.
        Call<ResponseBody> call = ServiceHelper
                .getInstance()
                .getService(mContext , SettingService.class)
                .getOssParameters(mType,isVideo);

        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<OssInfoBean>>(mContext) {

            // On failure AppNetConfig keeps its previous values; the error is only logged.
            @Override
            public void onFailure(int errorCode, String errorMessage) {

                LogUtils.e(errorMessage);

            }


            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<OssInfoBean> data) {
                if(data.getCode()==0){
                    // The endpoint changed, and OSSClient takes its endpoint at construction, so
                    // the client is rebuilt below.
                    AppNetConfig.endpoint = data.getData().getEndpoint();
                    AppNetConfig.imageBucket = data.getData().getBucket();
                    AppNetConfig.studentImageDir = data.getData().getDir();
                    setOssInstance();
                }
            }
        });

    }
    public void getTeacherImageInfo(){
        mType = 2;
        isVideo = 0;
        Call<ResponseBody> call = ServiceHelper
                .getInstance()
                .getService(mContext , SettingService.class)
                .getOssParameters(mType,isVideo);

        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<OssInfoBean>>(mContext) {

            @Override
            public void onFailure(int errorCode, String errorMessage) {

                LogUtils.e(errorMessage);

            }


            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<OssInfoBean> data) {
                if(data.getCode()==0){
                    // Writes the same imageBucket as the student reply; no rebuild is needed
                    // because bucket and dir are read when ImageMaster builds each
                    // PutObjectRequest.
                    AppNetConfig.imageBucket = data.getData().getBucket();
                    AppNetConfig.teacherImageDir = data.getData().getDir();
                }
            }
        });

    }

    public void getTeacherVideoInfo(){
        mType = 2;
        isVideo = 1;
        Call<ResponseBody> call = ServiceHelper
                .getInstance()
                .getService(mContext , SettingService.class)
                .getOssParameters(mType,isVideo);

        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<OssInfoBean>>(mContext) {

            @Override
            public void onFailure(int errorCode, String errorMessage) {

                LogUtils.e(errorMessage);

            }


            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<OssInfoBean> data) {
                if(data.getCode()==0){
                    // Video settings use their own bucket and directory fields, so this reply does
                    // not overwrite the image ones.
                    AppNetConfig.videoBucket = data.getData().getBucket();
                    AppNetConfig.teacherVideoDir = data.getData().getDir();
                }
            }
        });

    }

    public void setOssInstance(){

        OSSCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {

            @Override
            public String signContent(String content) {
                OSSUtils.sign(AppNetConfig.accessKeyId, AppNetConfig
                        .accessKeySecret, content);
                // The signature is computed from the key pair in AppNetConfig at each signing, so
                // later changes to those fields take effect without a rebuild.
                return OSSUtils.sign(AppNetConfig.accessKeyId, AppNetConfig
                        .accessKeySecret, content);
            }
        };
        // Values are milliseconds (15 * 1000 = 15000); with at most 2 retries, a failing request
        // is sent up to 3 times.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次

        // Each call replaces the shared client; ImageMaster reads YiMathApplication.oss when an
        // upload starts, so later uploads use the new one.
        YiMathApplication.oss = new OSSClient(YiMathApplication.getContext(),
                AppNetConfig.endpoint,
                credentialProvider,
                conf);
    }

}
