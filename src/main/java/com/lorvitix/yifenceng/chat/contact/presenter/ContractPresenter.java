/*
 * Presenter for the contact screen: attaching a view creates a ContactModel, and each getData call
 * makes two model requests whose ICallback results drive the view. The tag picks which class list
 * is requested, and the contact list is requested after it on every call, so one call can produce
 * two showProgress and dismissProgress pairs. Every callback checks mView for null first, so a
 * result that arrives while no view is set is dropped. mModel, mView and context come from
 * BasePresenter.
 */
package com.lorvitix.yifenceng.chat.contact.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.chat.contact.IContactContract;
import com.lorvitix.yifenceng.chat.contact.model.ContactBean;
import com.lorvitix.yifenceng.chat.contact.model.ContactModel;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;

import java.util.List;

public class ContractPresenter extends BasePresenter<IContactContract.View,IContactContract.Model> implements IContactContract.Presenter{
    private static ContractPresenter minePresenter;
    /**
     * Each call builds a new presenter, so callers never share one through this method.
     */
    public static ContractPresenter getInstance(){
        return new ContractPresenter();
    }
    @Override
    public void attachView(IContactContract.View view, Context context) {
        // mModel is assigned only here, so getData must not run before attachView; a second attach
        // replaces the model.
        mModel = new ContactModel();
        super.attachView(view, context);

    }

    @Override
    public void detachView() {
        super.detachView();
    }
    @Override
    public void getData(String tag) {
        // "tearcher" (spelled as the activity passes it) requests the student classes and
        // "student" the teacher classes, and both land in showClassesSuccess. Any other tag skips
        // the class request, and a null tag makes this String switch throw NullPointerException.
        switch (tag){
            case "tearcher":
                mModel.getStudentClasses(new ICallback<List<ContactBean>>() {
                    @Override
                    public void load() {
                        if (mView!=null){mView.showProgress();}
                    }

                    @Override
                    public void success(List<ContactBean> data) {
                        if (mView!=null){
                            mView.dismissProgress();
                            mView.showClassesSuccess(data);
                        }
                    }

                    @Override
                    public void fail(String e) {
                        if (mView!=null){
                            mView.dismissProgress();
                            mView.showFail(e);
                        }
                    }
                },context);
                break;
            case "student":
                mModel.getTeacherClasses(new ICallback<List<ContactBean>>() {
                    @Override
                    public void load() {
                        if (mView!=null){mView.showProgress();}
                    }

                    @Override
                    public void success(List<ContactBean> data) {
                        if (mView!=null){
                            mView.dismissProgress();
                            mView.showClassesSuccess(data);
                        }
                    }

                    @Override
                    public void fail(String e) {
                        if (mView!=null){
                            mView.dismissProgress();
                            mView.showFail(e);
                        }
                    }
                },context);
                break;

        }
        // Reached for every tag, so the contact list is always requested. On success it shows the
        // list before dismissing progress, the opposite order from the class callbacks.
        mModel.getContacts(new ICallback<List<ContactBean>>() {
            @Override
            public void load() {
                if (mView!=null){mView.showProgress();}
            }
            @Override
            public void success(List<ContactBean> data) {
                if (mView!=null){
                    mView.showContactSuccess(data);
                    mView.dismissProgress();
                }
            }
            @Override
            public void fail(String e) {
                // Progress is dismissed before the error string is handed to the view.
                if (mView!=null){
                    mView.dismissProgress();
                    mView.showFail(e);
                }
            }
        },context);
    }
}
