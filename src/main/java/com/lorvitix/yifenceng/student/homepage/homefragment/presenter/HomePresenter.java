/*
 * Presenter between HomeView and the home model. It registers itself as the model's listener and
 * turns raw counts and rates into display text for the view.
 */
package com.lorvitix.yifenceng.student.homepage.homefragment.presenter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.lorvitix.yifenceng.login.bean.UserBean;
import com.lorvitix.yifenceng.student.homepage.homefragment.model.HomeInfoListener;
import com.lorvitix.yifenceng.student.homepage.homefragment.model.HomeModle;
import com.lorvitix.yifenceng.student.homepage.homefragment.model.imple.HomeModleImple;
import com.lorvitix.yifenceng.student.homepage.homefragment.view.HomeView;
import com.lorvitix.yifenceng.teacher.homepage.bean.SubjectBean;

import java.util.List;

public class HomePresenter implements HomeInfoListener {

    private HomeView homeView;
    private UserBean userBean;
    private HomeModle homeModle;

    public HomePresenter(HomeView view, UserBean userBean, Context context) {
        this.homeView = view;
        this.userBean = userBean;
        homeModle = new HomeModleImple(context);
    }

    public void showData() {
        // getLocalInfo goes first because it stores this presenter as the listener that
        // getHomeData's callbacks call.
        homeModle.getLocalInfo(this, userBean);
        homeModle.getHomeData();
    }

    @Override
    public void showLocalInfo(String url, String name, String school,String textbookName,String chapterName,String sectionName) {
        homeView.setUserInfo(url, name, school);
        homeView.setChapterInfo(textbookName, chapterName, sectionName);
    }

    @Override
    public void getNetInfo(int length) {
        SpannableStringBuilder spannableStringBuilder;
        // Zero means nothing is pending, so the view gets the done text with a true flag.
        if (length == 0) {
            spannableStringBuilder = new SpannableStringBuilder("已全部完成");
            homeView.SetHomeWrokInfo(true, spannableStringBuilder);
            return;
        }

        spannableStringBuilder = new SpannableStringBuilder(length + "个 待完成");
        // Example: length 3 gives "3个 待完成". The red span covers indexes 0 to 2, which are the
        // digits plus 个, and grey covers the rest. For 12 the red part ends at 3.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFFFF0000), 0, ("" + length).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFF888888), ("" + length).length() + 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        homeView.SetHomeWrokInfo(false, spannableStringBuilder);
    }

    @Override
    public void setWeekStateInfo(Double range) {
        // Scaled to a whole percentage by truncation: 0.456 gives 45, 1.0 gives 100, and null
        // gives 0.
        int info = range == null ? 0 : new Double(range * 100).intValue();
        homeView.setWeekStudyState(info + "");
    }

    @Override
    public void setSubject(List<SubjectBean> data) {
        if (homeView!=null){
            homeView.setSubject(data);
        }
    }
}
