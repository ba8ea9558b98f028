package com.lorvitix.yifenceng.utils.math;

import java.math.BigDecimal;

public class NumberUtil {

    /**
     * Keeps one decimal place with half-up rounding; 3.14159 gives 3.1.
     */
    public static double round( double data){
        return round(data,1,BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 对double数据进行取精度.
     * @param scale  小数点后保留几位
     * @param roundingMode  舍入模式
     */
    public static double round(double data, int scale, int roundingMode) {
        // The shortest decimal form of the value is rounded, so 0.15 gives 0.2.
        BigDecimal bd = BigDecimal.valueOf(data);
        bd = bd.setScale(scale, roundingMode);
        data = bd.doubleValue();
        return data;
    }

}
