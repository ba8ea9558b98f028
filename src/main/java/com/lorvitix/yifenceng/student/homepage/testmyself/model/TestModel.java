/*
 * Contract for loading one page of the self-test homework list and reporting the result to a
 * TestListener.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.model;

import android.content.Context;

public interface TestModel {
    void LoadList(int page ,int pagesize, long time, Context mCtx, TestListener testListener);
}
