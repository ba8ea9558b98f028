/*
 * Drives the self-test list screen. getNetData chooses the page and asks TestModelImple to load it
 * with this presenter as listener. The reply comes back through the TestListener methods, which
 * update both the screen view and the YiMathView list. mCurrentpage is shared between request and
 * reply: the handlers read it to tell a first page, which replaces the list, from a later page,
 * which is appended.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.student.homepage.bean.HomeworkListBean;
import com.lorvitix.yifenceng.student.homepage.testmyself.adapter.HomeAdapter;
import com.lorvitix.yifenceng.student.homepage.testmyself.model.TestListener;
import com.lorvitix.yifenceng.student.homepage.testmyself.model.TestModel;
import com.lorvitix.yifenceng.student.homepage.testmyself.model.imple.TestModelImple;
import com.lorvitix.yifenceng.student.homepage.testmyself.view.ToTestMyselfView;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

import java.util.List;

public class TestPresenter implements TestListener  {
    private ToTestMyselfView view;
    private TestModel model;
    private Context context;
    /**
     * Page numbers start at 1; a refresh resets to 1 and each load-more adds 1.
     */
    private int mCurrentpage=1;
    private int mPageSize = 10;
    private long currentTime ;
    private boolean isRefresh ; //是否是下拉刷新 如果是 当前页码为1 ，如果是上拉加载更多，页码自加1
    private HomeAdapter adapter;
    private YiMathView mathView;
    public TestPresenter(ToTestMyselfView view, YiMathView mathView){
        this.view = view;
        model = new TestModelImple();
        // The view implementation must also be a Context, or this cast throws ClassCastException.
        context = (Context) view;
        this.mathView = mathView;

    }

    public void getNetData(boolean isRefresh){
        mathView.showSuccess();
        this.isRefresh=isRefresh;
        if(isRefresh){
          mCurrentpage=1;
        }else {

            // The page is advanced before the request is sent, so after page 1 a load-more asks
            // for page 2.
            mCurrentpage+=1;
        }
        LogUtils.e("页数",mCurrentpage+"");
       currentTime= System.currentTimeMillis();
       model.LoadList(mCurrentpage,mPageSize,currentTime,context,this);
    }

    @Override
    public void addHeadView() {
        mathView.addHeader(View.inflate(context, R.layout.test_myself_recommend,null));
    }

    @Override
    public void addLlist(List<HomeworkListBean.ListBean> newsList) {

        view.hideRefresh();
        hideProgress();

        // Nothing on page 1 means there is nothing to show at all; nothing on a later page means
        // the list has ended.
        if (newsList == null || newsList.size() == 0) {
            if (mCurrentpage == 1) {
           view.showLoadFailMsg();
            } else {
                view.showNomore();
            }
        } else {
            mathView.showSuccess();
            mathView.showFootLoading();
            // A page shorter than mPageSize is the last one. On page 1 the footer is simply
            // hidden; on later pages the list is marked as having no more. For example, 7 entries
            // on page 3 leads to setNoMore.
            if (newsList.size() < mPageSize) {
                if (mCurrentpage ==1) {
                    mathView.hideFootLoading();
                } else {

                   mathView.setNoMore();
                }

            }
            // Page 1 builds a fresh adapter, so a refresh discards every earlier row; later pages
            // append to the existing adapter.
            if(mCurrentpage ==1){
              adapter = new HomeAdapter(context,newsList);
               mathView.setAdapter(new LinearLayoutManager(context),adapter);
            }else{
                // If no first page ever loaded, there is no adapter, and later entries are
                // dropped.
                if(adapter!=null){
                    adapter.addData(newsList);
                }
            }



        }
    }


    @Override
    public void showProgress() {
         view.showProgress();
    }

    @Override
    public void hideProgress() {
         view.hideProgress();
    }

    @Override
    public void showError() {
        // A failure on page 1 clears the loading states and shows the failure message; on a later
        // page it only ends the list.
        if (mCurrentpage == 1) {
            view.hideRefresh();
            view.hideProgress();
            view.showLoadFailMsg();
        } else {
            mathView.setNoMore();
        }

    }
}
