/*
 * Presenter for the discussion-member contract: attaching a view creates a DiscussMemberModel, and
 * getData then asks that model for a class list chosen by tag and, in every case, for the contact
 * list. Each request reports load, success or fail through an ICallback that shows or hides
 * progress on the view and passes on the list or the error string. Every callback first checks
 * mView, so nothing reaches the view while it is null.
 */
package com.lorvitix.yifenceng.chat.contact.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.chat.contact.IDiscussMemberContract;
import com.lorvitix.yifenceng.chat.contact.model.ContactBean;
import com.lorvitix.yifenceng.chat.contact.model.DiscussMemberModel;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;

import java.util.List;

public class DiscussMemberPresenter extends BasePresenter<IDiscussMemberContract.View,IDiscussMemberContract.Model> implements IDiscussMemberContract.Presenter{
    private static DiscussMemberPresenter minePresenter;
    /**
     * Returns a new presenter on every call instead of one shared instance.
     */
    public static DiscussMemberPresenter getInstance(){
        return new DiscussMemberPresenter();
    }
    @Override
    public void attachView(IDiscussMemberContract.View view, Context context) {
        // getData depends on mModel, which this presenter sets only here, so attachView has to run
        // first.
        mModel = new DiscussMemberModel();
        super.attachView(view, context);

    }

    @Override
    public void detachView() {
        super.detachView();
    }
    @Override
    public void getData(String tag) {
        // A null tag throws NullPointerException in this String switch. "tearcher" maps to
        // getStudentClasses and "student" to getTeacherClasses. Any other value requests no class
        // list but still reaches the contact request below.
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
        // Issued on every getData call. Here the view gets showContactSuccess before
        // dismissProgress, whereas the class callbacks dismiss first.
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
                // The fail path hides progress, then shows the model's error string.
                if (mView!=null){
                    mView.dismissProgress();
                    mView.showFail(e);
                }
            }
        },context);
    }
}
