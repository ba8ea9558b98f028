/*
 * Implements the Model side of IMRecommendContract; getData accepts a callback, a context and
 * string arguments but returns without calling the callback or reading any of them.
 */
package com.lorvitix.yifenceng.teacher.systemrecommend.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.systemrecommend.IMRecommendContract;

public class IMRecommendModel implements IMRecommendContract.Model {
    public IMRecommendModel() {
    }

    @Override
    public void getData(ICallback<BaseBean<QuestionInfo>> callback, Context context, String... strings) {
    }
}
