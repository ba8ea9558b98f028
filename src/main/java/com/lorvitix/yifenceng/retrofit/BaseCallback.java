package com.lorvitix.yifenceng.retrofit;

import com.lorvitix.yifenceng.bean.UpdateBean;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 请求回调的基类. mType is the type argument the subclass gives, e.g. String or
 * BaseBean&lt;UserBean&gt;; HttpHelper parses the answer into it.
 */
public abstract class BaseCallback<T> {

    public Type mType;

    public BaseCallback() {
        mType = getSuperclassTypeParameter(getClass());
    }

    /**
     * Walks up from the given class to the first parameterized superclass and returns its type
     * argument.
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        while (superclass instanceof Class) {
            if (superclass == Object.class) {
                return Object.class;
            }
            superclass = ((Class<?>) superclass).getGenericSuperclass();
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    /**
     * 请求之前调用
     */
    public abstract void onBeforeRequest();

    /**
     * 收到响应时调用, 在解析之前
     */
    public abstract void onResponse(Response<ResponseBody> response);

    /**
     * code 为 0 或 1 时调用
     */
    public abstract void onSuccess(Response<ResponseBody> response, T t);

    public abstract void onFailure(int code, String message);

    /**
     * 网络错误, 解析错误或服务器返回的其他 code
     */
    public abstract void onError(Throwable t);

    /**
     * code 为 -1 时调用
     */
    public abstract void onEmpty(String message);

    /**
     * token 失效 (100004) 或在别处登录 (102203)
     */
    public abstract void onExpired(int code, String message);

    /**
     * 需要更新 (110000)
     */
    public abstract void onUpdate(UpdateBean updateBean, String message);
}
