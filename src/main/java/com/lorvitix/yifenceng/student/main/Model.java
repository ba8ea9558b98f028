/*
 * Asks the home page service whether there is homework, then shows or hides the single View passed
 * to the constructor. getHomeWorkInfo builds the call and hands it to HttpHelper.post with a
 * callback, and that callback sets the visibility. Every error path shown here leaves the view
 * INVISIBLE.
 */
package com.lorvitix.yifenceng.student.main;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.student.http.HomePageService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class Model {

    private Context mContext;
    /**
     * This is the view whose visibility getHomeWorkInfo controls. No method here replaces it after
     * construction.
     */
    private View mView;

    public Model(Context context, View view) {
        mContext = context;
        mView = view;
    }

    /**
     * 获取是否有作业
     */
    public void getHomeWorkInfo() {
        try {
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, HomePageService.class).getHomeworkInfo();
            HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(mContext) {
                @Override
                public void onSuccess(Response response, BaseBean data) {
                    //0-不显示作业栏，其他-显示作业栏
                    int isShow = (int) Float.parseFloat(data.getData().toString());
                    // The payload is parsed as a float and then truncated to an int. So "1.0" or
                    // "2" shows the bar, while "0" or "0.5" hides it. INVISIBLE still keeps the
                    // bar's layout space.
                    if (isShow == 0) {
                        mView.setVisibility(View.INVISIBLE);
                    } else {
                        mView.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFailure(int code, String message) {
                    // Request failures hide the bar, the same as a zero answer.
                    mView.setVisibility(View.INVISIBLE);
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building the call or handing it to HttpHelper, and
            // leaves the bar hidden.
            mView.setVisibility(View.INVISIBLE);
        }


    }


}
