/*
 * Groups the model, view and presenter interfaces for the contact screen, along with two string
 * type keys. The presenter receives a type through getData. The model loads ContactBean lists and
 * reports back through an ICallback. The view shows progress, a failure text, or the resulting
 * contact or class list.
 */
package com.lorvitix.yifenceng.chat.contact;

import android.content.Context;

import com.lorvitix.yifenceng.base.IModel;
import com.lorvitix.yifenceng.base.IPresenter;
import com.lorvitix.yifenceng.base.IView;
import com.lorvitix.yifenceng.chat.contact.model.ContactBean;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;

import java.util.List;

public interface IContactContract {

    String GET_STUDENT = "student";
    String GET_TEARCHER = "tearcher";

    interface Model extends IModel {
        /**
         * Each model method takes the callback first and the Context the request is built with,
         * and returns nothing. Results arrive later through the callback.
         */
        void getContacts(ICallback<List<ContactBean>> iCallback, Context mContext);

        void getStudentClasses(ICallback<List<ContactBean>> iCallback, Context mContext);

        void getTeacherClasses(ICallback<List<ContactBean>> iCallback, Context mContext);
    }

    interface View extends IView{

        void showProgress();

        void dismissProgress();

        void initParam();

        void getContacts();

        void sendMessage(String userId);

        void showFail(String content);

        void showContactSuccess(List<ContactBean> beans);

        void showClassesSuccess(List<ContactBean> beans);
    }

    interface Presenter extends IPresenter<View> {

        void getData(String type);
    }
}
