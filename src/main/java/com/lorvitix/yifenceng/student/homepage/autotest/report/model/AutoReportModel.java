/*
 * Empty Model implementation that adds no state or behavior to the contract's empty Model
 * interface.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.report.model;

import com.lorvitix.yifenceng.student.homepage.autotest.report.contract.AutoReportContract;

public class AutoReportModel implements AutoReportContract.Model {
}
