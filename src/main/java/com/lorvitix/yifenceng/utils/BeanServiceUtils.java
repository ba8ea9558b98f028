package com.lorvitix.yifenceng.utils;

import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;

/**
 * Services whose calls are parsed straight into beans; they go through ServiceHelper, so they
 * carry the same user headers as every other request.
 */
public class BeanServiceUtils {

    public static <T> T createService(Class<T> service) {
        return ServiceHelper.getInstance().getService(YiMathApplication.getContext(), service);
    }
}
