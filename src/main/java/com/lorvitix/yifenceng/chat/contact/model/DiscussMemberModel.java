/*
 * Implements IDiscussMemberContract.Model with the same three requests and the same ContactBean
 * conversion as ContactModel. User contacts are mapped from DataParseBean entries, and student and
 * teacher classes from ClassModel entries. Every entry gets a sort letter from the string
 * CharacterParser.getSelling returns for its name. The caller's ICallback receives success with
 * the new list, fail with the HTTP failure message, or fail with an empty string when the body is
 * missing, has a nonzero code or holds no entries.
 */
package com.lorvitix.yifenceng.chat.contact.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.chat.contact.IDiscussMemberContract;
import com.lorvitix.yifenceng.model.ClassModel;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.retrofit.service.SettingService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DiscussMemberModel implements IDiscussMemberContract.Model {
    private static DiscussMemberModel model;

    /**
     * Each call returns a separate instance, and no fields are set on it.
     */
    public static DiscussMemberModel getInstance() {
        return new DiscussMemberModel();
    }

    @Override
    public void getContacts(final ICallback<List<ContactBean>> iCallback, Context context) {
        // load runs before the request is sent; the class methods here skip this step.
        iCallback.load();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, SettingService.class).getContacts();
        HttpHelper.getInstance().post(call, new HttpCallback<DataParseBean>(context) {
            @Override
            public void onFailure(int code, String message) {
                iCallback.fail(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, DataParseBean data) {
                // Success requires four conditions together: a body, code 0, a data list, and at
                // least one element. For example, a response with code 0 and an empty list still
                // ends in fail("").
                if (data != null && data.getCode() == 0 && data.getData() != null && data.getData().size() > 0) {
                    List<ContactBean> datas = new ArrayList<>();
                    CharacterParser characterParser = CharacterParser.getInstance();
                    for (DataParseBean.DataBean listBean : data.getData()) {
                        ContactBean classBean = new ContactBean();
                        classBean.setId(listBean.getUid());
                        // The trimmed real name is used both as the display name and as the input
                        // to the sort key.
                        classBean.setName(listBean.getRealname().trim());
                        classBean.setUrl(listBean.getAvatarUrl());
                        //TODO 未获取
                        classBean.setClass_id("待获取");
                        classBean.setClass_name("待获取");
                        classBean.setStudent_number("待获取");

                        // Takes the first character of getSelling's result, upper-cased. For
                        // example, a result beginning with "li" gives "L".
                        String pinyin = characterParser.getSelling(listBean.getRealname().trim());
                        String sortString = pinyin.substring(0, 1).toUpperCase();
                        // Only a single character from A to Z passes. Anything else, such as a
                        // digit or punctuation, is grouped under "#".
                        if (sortString.matches("[A-Z]")) {
                            classBean.setSortLetters(sortString.toUpperCase());
                        } else {
                            classBean.setSortLetters("#");
                        }
                        datas.add(classBean);
                    }
                    iCallback.success(datas);
                } else {
                    iCallback.fail("");
                }
            }
        });
    }

    @Override
    public void getStudentClasses(final ICallback<List<ContactBean>> iCallback, Context context) {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, SettingService.class).getStudentClasses();
        HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<ClassModel>>(context) {
            @Override
            public void onFailure(int code, String message) {
                iCallback.fail(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<ClassModel> data) {
                if (data != null && data.getCode() == 0 && data.getData() != null && data.getData().size() > 0) {
                    List<ContactBean> datas = new ArrayList<>();
                    CharacterParser characterParser = CharacterParser.getInstance();
                    for (ClassModel listBean : data.getData()) {
                        ContactBean classBean = new ContactBean();
                        // The numeric id and classRyId are turned into strings by appending an
                        // empty string, and the class name and logo become the bean's name and
                        // url.
                        classBean.setId(listBean.getId()+"");
                        classBean.setClassRyId(listBean.getClassRyId()+"");
                        classBean.setName(listBean.getClassName());
                        classBean.setUrl(listBean.getClassLogo());

                        // The sort letter comes from the class name as received, using the same A
                        // to Z or "#" rule.
                        String pinyin = characterParser.getSelling(listBean.getClassName());
                        String sortString = pinyin.substring(0, 1).toUpperCase();
                        if (sortString.matches("[A-Z]")) {
                            classBean.setSortLetters(sortString.toUpperCase());
                        } else {
                            classBean.setSortLetters("#");
                        }
                        datas.add(classBean);
                    }
                    iCallback.success(datas);
                } else {
                    iCallback.fail("");
                }
            }
        });
    }

    @Override
    public void getTeacherClasses(final ICallback<List<ContactBean>> iCallback, Context context) {
        // This method differs from getStudentClasses only in the SettingService method it calls.
        // The parsing, checks and sort-letter rule are the same, so a change to one belongs in the
        // other as well.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, SettingService.class).getTeacherClasses();
        HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<ClassModel>>(context) {
            @Override
            public void onFailure(int code, String message) {
                iCallback.fail(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<ClassModel> data) {
                if (data != null && data.getCode() == 0 && data.getData() != null && data.getData().size() > 0) {
                    List<ContactBean> datas = new ArrayList<>();
                    CharacterParser characterParser = CharacterParser.getInstance();
                    for (ClassModel listBean : data.getData()) {
                        ContactBean classBean = new ContactBean();
                        classBean.setId(listBean.getId()+"");
                        classBean.setClassRyId(listBean.getClassRyId()+"");
                        classBean.setName(listBean.getClassName());
                        classBean.setUrl(listBean.getClassLogo());

                        String pinyin = characterParser.getSelling(listBean.getClassName());
                        String sortString = pinyin.substring(0, 1).toUpperCase();
                        if (sortString.matches("[A-Z]")) {
                            classBean.setSortLetters(sortString.toUpperCase());
                        } else {
                            classBean.setSortLetters("#");
                        }
                        datas.add(classBean);
                    }
                    iCallback.success(datas);
                } else {
                    iCallback.fail("");
                }
            }
        });
    }
}
