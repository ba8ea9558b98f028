/*
 * Screen operations the self-test presenter calls to show loading, refresh, end-of-list and
 * failure states.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.view;

public interface ToTestMyselfView {
    void showProgress();
    void hideProgress();
    void showNomore();
    void hideRefresh();
    void showLoadFailMsg();
}
