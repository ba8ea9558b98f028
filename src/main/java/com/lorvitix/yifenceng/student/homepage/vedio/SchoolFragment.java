/*
 * Runs the base init, then calls the inherited getNetData with 2.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

public class SchoolFragment extends BaseNetFragment {

    @Override
    protected void init() {
        super.init();
        getNetData(2);
    }
}
