/*
 * Builds multipart upload bodies through a lazily created singleton. The instance holds no state,
 * so each call builds an independent body.
 */
package com.lorvitix.yifenceng.retrofit;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 构建上传文件的请求体
 */
public class RequestBodyHelper {

    private static RequestBodyHelper mInstance;

    private RequestBodyHelper() {
    }

    public static RequestBodyHelper getInstance() {
        // Checked again inside the lock so that two threads racing on first use do not each create
        // an instance.
        if (mInstance == null) {
            synchronized (RequestBodyHelper.class) {
                if (mInstance == null) {
                    mInstance = new RequestBodyHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * multipart/form-data body: each param as a form field, then the file under "file".
     *
     * @param params 表单参数
     * @param path   文件路径
     */
    public RequestBody createParamFileBody(Map<String, String> params, String path) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key or a null value are left out rather than sent as empty
                // fields.
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        File file = new File(path);
        // The file part is always named "file" and carries the file's own name. It is sent as
        // octet-stream whatever its real type, and OkHttp reads the file's bytes when the body is
        // written, not here.
        builder.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return builder.build();
    }
}
