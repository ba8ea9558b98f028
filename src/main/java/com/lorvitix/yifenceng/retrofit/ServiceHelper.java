/*
 * Builds the app's Retrofit services on top of one configured OkHttp client. Each getService call
 * rebuilds the client and the Retrofit instance from the singleton's current settings, then
 * creates the requested interface. Every request passes through interceptors in a fixed order.
 * First a cache interceptor forces cache or network and rewrites the response's Cache-Control.
 * Next a header interceptor adds user, time, version, user agent, subject and any extra headers
 * stored through addHeader, and two logging interceptors follow it. The cache flag, the cache time
 * and the extra headers are read at request time, so changes also reach clients that are already
 * built.
 */
package com.lorvitix.yifenceng.retrofit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.lorvitix.yifenceng.common.AppNetConfig;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.login.bean.UserBean;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.subjectutils.SubjectUtil;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceHelper {
    public static final String TAG = "HttpHelper";
    /**
     * Lifetime in minutes that responses are marked fresh; it is multiplied by 60 at response
     * time, so the default 60 gives max-age=3600.
     */
    private int maxCacheTime = 60;

    /**
     * When true, every request is sent with FORCE_CACHE, even if the network is up.
     */
    private boolean isUseCache;
    //-------------------------------
    private static Retrofit retrofit = null;
    /**
     * Replaced on every getService call; initRetrofit must run after initOkHttpClient so that
     * Retrofit picks up the new client.
     */
    private static OkHttpClient okHttpClient = null;

    private static ServiceHelper mInstance;
    /**
     * Extra headers sent with every request; the header interceptor iterates it inside
     * synchronized(params), because iterating a synchronizedMap requires holding its lock.
     */
    private Map<String, String> params = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Shared by every rebuilt client, so only one Cache is opened on the httpCache directory.
     */
    private static Cache httpCache;

    private Context mContext;

    private OkHttpClient.Builder builder;
    private Map<String, String> paramsTemp;

    /**
     * 设置缓存失效时间
     *
     * @param maxCacheTime 单位分
     * @return
     */
    public ServiceHelper setMaxCacheTime(int maxCacheTime) {
        this.maxCacheTime = maxCacheTime;
        // Returns the singleton for chaining; the interceptor reads the field on each response, so
        // no rebuild is needed.
        return mInstance;
    }

    /**
     * 设置是否优先使用缓存（无网络的时候都优先读缓存）
     *
     * @param useCache
     * @return
     */
    public ServiceHelper setUseCache(boolean useCache) {
        // With no cached copy, OkHttp answers a FORCE_CACHE request with a 504 instead of going to
        // the network.
        isUseCache = useCache;
        return mInstance;
    }

    public static ServiceHelper getInstance() {
        if (mInstance == null) {
            synchronized (ServiceHelper.class) {
                if (mInstance == null) {
                    mInstance = new ServiceHelper();
                }
            }
        }
        return mInstance;
    }

    private ServiceHelper() {
    }

    /**
     * The order matters because initRetrofit reads the okHttpClient that initOkHttpClient has just
     * built.
     */
    public <T> T getService(Context context, Class<T> service) {
        mContext = YiMathApplication.getContext();
        initOkHttpClient();
        initRetrofit();
        return createService(service);
    }

    /**
     * 使用OKhttp配置拦截器和缓存
     */
    private void initOkHttpClient() {
        builder = new OkHttpClient.Builder();
        File httpCacheDirectory = new File(HttpUtil.getDiskCacheDir(mContext), "httpCache");//缓存目录httpCache
        LogUtils.d(TAG, "缓存目录---" + httpCacheDirectory.getAbsolutePath());
        // http 缓存大小为50M
        synchronized (ServiceHelper.class) {
            if (httpCache == null) {
                // 50L * 1024 * 1024 = 52,428,800 bytes; the cache is created once and reused by
                // later clients.
                httpCache = new Cache(httpCacheDirectory, 50L * 1024 * 1024);
            }
        }
        Cache cache = httpCache;
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                //在请求服务器之前，根据需求判断是使用缓存还是要访问网络
                if (!HttpUtil.isNetworkAvailable(mContext) || isUseCache) {//无网络或者设置优先级缓存，优先读缓存
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                } else {
                    if (!HttpUtil.isNetworkAvailable(mContext) && isUseCache) {
                        request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                    } else {//只要有网络 则都用网络
                        request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
                    }
                }
                Response response = chain.proceed(request);//将重新请求的结果返回

                if (HttpUtil.isNetworkAvailable(mContext)) {   //有网络缓存 默认60 分钟
                    response = response.newBuilder().header("Cache-Control", "public,max-age=" + maxCacheTime * 60)
                            .removeHeader("Pragma")
                            .build();
                } else {   //无网络则缓存28天
                    LogUtils.d(TAG, "网络不可用响应拦截");
                    // 28 days in seconds: 60*60*24*28 = 2,419,200.
                    int maxStale = 60 * 60 * 24 * 28;
                    response = response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("Pragma")
                            .build();
                }
                return response;
            }
        };
        builder.cache(cache);
        // Registered both as an application interceptor, which sets the cache mode before the
        // cache is consulted, and as a network interceptor, which rewrites server responses before
        // they are stored.
        builder.interceptors().add(cacheInterceptor);
        builder.networkInterceptors().add(cacheInterceptor);
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // User data and the app version are read again for every request, so a login or
                // logout takes effect on the next call without rebuilding the client.
                UserInfoUtil userInfoUtil = new UserInfoUtil();
                UserBean userBean = userInfoUtil.getUserBean(mContext);
                String version = "";
                try {
                    PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                    version = packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                Request originalRequest = chain.request();
                Request.Builder requestBuilder = originalRequest.newBuilder();
                // header() replaces any existing value; a missing user or a null uid or token
                // sends an empty string, and time is in seconds, e.g. 12345678 ms becomes 12345.
                requestBuilder.header("uid", userBean != null && userBean.getUid() != null ? userBean.getUid() : "")
                        .header("time", System.currentTimeMillis() / 1000 + "").
                        header("signature", userBean != null && userBean.getToken() != null ? userBean.getToken() : "").
                        header("version", version).header("User-Agent", getUserAgent())
                        .header("subjectId", String.valueOf(SubjectUtil.getInstance().getSubjectId()));


                // Extra headers are applied after the defaults, so a stored key such as "version"
                // replaces the default value; entries with a null key or value are skipped.
                if (params != null)
                    synchronized (params) {
                        for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
                            if (stringStringEntry.getKey() != null && stringStringEntry.getValue() != null) {
                                LogUtils.e(TAG + "---------" + stringStringEntry.getKey() + "--------" + stringStringEntry.getValue());
                                requestBuilder.header(stringStringEntry.getKey(), stringStringEntry.getValue());
                            }
                        }
                    }
                // Keeps the original method and body, so only the headers change.
                requestBuilder.method(originalRequest.method(), originalRequest.body());
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };
        //请求拦截
        builder.addInterceptor(headerInterceptor);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            // Only the first character is checked: lines starting with { or [ are
                            // logged as data, lines wrapped in < > are logged as an error, and all
                            // other lines are dropped.
                            String substring = message.substring(0, 1);
                            if ("{".equals(substring) || "[".equals(substring)) {
                                LogUtils.d(TAG, "返回数据: " + message);
                            } else {
                                if (message.startsWith("<") && message.endsWith(">")) {
                                    LogUtils.d(TAG, "返回错误: " + message);
                                }
                            }
                        }
                    }
                });
        // BODY level hands the full body text to the logger above, which filters it.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);

        Interceptor mLoggingInterceptor = new Interceptor() {
            @Override public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                long t1 = System.nanoTime();
                // 日志中不输出签名
                LogUtils.d(TAG,String.format("发送请求： %s on %n%s", request.url(),
                        request.headers().newBuilder().removeAll("signature").build()));
                Response response = chain.proceed(request);
                return response;
            }
        };
        builder.addInterceptor(mLoggingInterceptor);
        // A connect attempt fails after 10 s, and a stalled read or write fails after 20 s each.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);//错误重链接
        okHttpClient = builder.build();

    }

    /**
     * 设置请求头
     *
     * @param params
     */
    public ServiceHelper addHeader(Map<String, String> params) {
        // Merges into the stored headers, overwriting existing keys; no method here removes them,
        // so they go out with every later request.
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        this.params.putAll(params);
        return mInstance;
    }

    /**
     * 设置请求头
     *
     * @param key
     * @param param
     */
    public ServiceHelper addHeader(String key, String param) {
        if (params == null) {
            params = new HashMap<>();
        }
        // A null key or value is ignored, and an existing key is overwritten.
        if (key != null && param != null) {
            params.put(key, param);
        }
        return mInstance;
    }

    /**
     * 设置的retrofit
     */
    private void initRetrofit() {
        // Gson converts bodies for services with typed results, while services declaring
        // ResponseBody receive the raw body.
        retrofit = new Retrofit.Builder()
                .baseUrl(AppNetConfig.BASEURL)//设置服务器路径
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())//设置使用Gson解析(记得加入依赖)
                .build();
    }

    /**
     * 创建对应的service接口
     *
     * @param service
     * @param <T>
     * @return
     */
    private <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8; null gives an empty string,
     * and an IOException gives a fixed message.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * On API 17 and above it prefers WebView's default user agent, falling back to the http.agent
     * system property if that call throws.
     */
    public String getUserAgent() {
        String userAgent = "";
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(YiMathApplication.getContext());
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }

        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
