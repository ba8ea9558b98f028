/*
 * Declares the same model, view and presenter shape and the same two string keys as
 * IContactContract, but as a separate set of types. Models deliver ContactBean lists through an
 * ICallback, the view shows progress, errors and lists, and the presenter exposes getData with a
 * type string.
 */
package com.lorvitix.yifenceng.chat.contact;

import android.content.Context;

import com.lorvitix.yifenceng.base.IModel;
import com.lorvitix.yifenceng.base.IPresenter;
import com.lorvitix.yifenceng.base.IView;
import com.lorvitix.yifenceng.chat.contact.model.ContactBean;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;

import java.util.List;

public interface IDiscussMemberContract {

    String GET_STUDENT = "student";
    String GET_TEARCHER = "tearcher";

    interface Model extends IModel {

        /**
         * DiscussMemberModel implements this interface with the same request and conversion steps
         * as ContactModel.
         */
        void getContacts(ICallback<List<ContactBean>> iCallback, Context mContext);

        void getStudentClasses(ICallback<List<ContactBean>> iCallback, Context mContext);

        void getTeacherClasses(ICallback<List<ContactBean>> iCallback, Context mContext);
    }

    interface View extends IView {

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
