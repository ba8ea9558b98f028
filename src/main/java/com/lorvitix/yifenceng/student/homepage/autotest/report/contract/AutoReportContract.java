/*
 * Groups the View, Presenter and Model interfaces; only View declares methods, both taking no
 * arguments.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.report.contract;

public interface AutoReportContract {
    interface View {
        void setInfomation();
        void getIntentInfo();
    }

    interface Presenter {
    }

    interface Model {
    }

}
