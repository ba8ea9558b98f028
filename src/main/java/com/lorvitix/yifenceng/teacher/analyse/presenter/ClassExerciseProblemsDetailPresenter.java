/*
 * Presenter bound to ClassExerciseProblemsDetailActivity that only keeps the activity reference;
 * onDestroy clears it so the presenter no longer holds a destroyed activity.
 */
package com.lorvitix.yifenceng.teacher.analyse.presenter;

import com.lorvitix.yifenceng.teacher.analyse.view.activity.ClassExerciseProblemsDetailActivity;

public class ClassExerciseProblemsDetailPresenter {

    private ClassExerciseProblemsDetailActivity mView;
    private String TAG = getClass().getCanonicalName();


    public ClassExerciseProblemsDetailPresenter(ClassExerciseProblemsDetailActivity view) {
        this.mView = view;
    }


    public void onDestroy() {

        mView = null;
    }



}
