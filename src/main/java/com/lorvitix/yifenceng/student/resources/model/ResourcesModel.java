/*
 * Loads the chapter list for one textbook and course and reports it through an ICallback. getData
 * signals load first, then requests the section list from HomeService. The raw string is parsed as
 * a JSON object whose "code" must be 0, and each element of its "data" array is mapped to a
 * ChapterBean with Gson. Every path other than success ends in fail with a short fixed message.
 */
package com.lorvitix.yifenceng.student.resources.model;

import android.content.Context;

import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.student.resources.IStudentResourcesContract;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ResourcesModel implements IStudentResourcesContract.IResourceModel {


    @Override
    public void getData(final ICallback<List<ChapterBean>> iCallback, Context context, int textbook_pid, String textbook_id, int course_id) {
        // Called before the request is sent, so the caller can show progress before any result
        // arrives.
        iCallback.load();
        Call<ResponseBody> data = ServiceHelper.getInstance().getService(context, HomeService.class).getSectionList(textbook_pid, textbook_id, course_id);
        HttpHelper.getInstance().post(data, new HttpCallback<String>(context) {
            @Override
            public void onSuccess(Response response, String data) {
                try {
                    // A non-2xx HTTP status fails with the receive-error message, and no parsing
                    // is attempted.
                    if (response.isSuccessful()) {
                        JsonObject object = new JsonParser().parse(data).getAsJsonObject();
                        int code = object.get("code").getAsInt();
                        if (code == 0) {
                            JsonArray dataJsonArray = object.get("data").getAsJsonArray();
                            List<ChapterBean> treeDatas = new ArrayList<>();
                            // An empty "data" array still reaches success, with an empty list.
                            if (dataJsonArray.size() > 0) {
                                for (int i = 0; i < dataJsonArray.size(); i++) {
                                    Gson gson = new Gson();
                                    ChapterBean chapterBean = gson.fromJson(dataJsonArray.get(i), ChapterBean.class);
                                    treeDatas.add(chapterBean);
                                }
                            }
                            iCallback.success(treeDatas);
                        } else {
                            iCallback.fail("解析失败");
                        }
                    } else {
                        iCallback.fail("接收失败");
                    }
                } catch (Exception e) {
                    // A malformed body lands here and is reported as a parse failure. Examples are
                    // a root that is not an object, a missing "code" key, or a "data" value that
                    // is not an array.
                    iCallback.fail("解析失败");
                }


            }

            @Override
            public void onFailure(int code, String message) {
                // On transport failure, the code and message are dropped and a fixed message is
                // passed on instead.
                iCallback.fail("响应失败");
            }
        });
    }

}
