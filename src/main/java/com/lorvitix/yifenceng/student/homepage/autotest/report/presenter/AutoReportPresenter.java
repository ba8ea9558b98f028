/*
 * Empty Presenter implementation with no fields or methods beyond the contract's empty Presenter
 * interface.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.report.presenter;

import com.lorvitix.yifenceng.student.homepage.autotest.report.contract.AutoReportContract;

public class AutoReportPresenter implements AutoReportContract.Presenter {
}
