/*
 * Fulfils the error-book model contract for ErrorBookCollectionBean, but getData has an empty
 * body: it sends no request and calls no callback method.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.model;

import android.content.Context;

import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.student.studenterrorbook.IStudentErrorBookContract;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.ErrorBookCollectionBean;

public class SErrorBookModel implements IStudentErrorBookContract.ErrorBookModel<ErrorBookCollectionBean> {


    @Override
    public void getData(ICallback<ErrorBookCollectionBean> iCallback, Context context, String... arg) {
    }

}
