/*
 * Presenter bound to SchoolExerciseProblemsDetailActivity that only keeps the activity reference;
 * onDestroy clears it so the presenter no longer holds a destroyed activity.
 */
package com.lorvitix.yifenceng.teacher.analyse.presenter;

import com.lorvitix.yifenceng.teacher.analyse.view.activity.SchoolExerciseProblemsDetailActivity;

public class SchoolExerciseProblemsDetailPresenter {

    private SchoolExerciseProblemsDetailActivity mView;
    private String TAG = getClass().getCanonicalName();


    public SchoolExerciseProblemsDetailPresenter(SchoolExerciseProblemsDetailActivity view) {
        this.mView = view;
    }


    public void onDestroy() {

        mView = null;
    }



}
