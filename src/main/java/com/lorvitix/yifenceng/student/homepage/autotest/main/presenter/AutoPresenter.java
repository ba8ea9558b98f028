/*
 * Connects the automatic-test screen to its model. On construction it picks the current textbook,
 * shows its name and the book-switch list, and requests that textbook's section tree. The model's
 * replies come back through the Succeed and Failed methods: the section tree is rebuilt into a
 * three-level expandable list for the view, and question or report results open the next screen.
 * The textbook choice is kept in the shared Global fields textbookPos and textbookID. The view
 * must already accept calls when the presenter is constructed, since init calls it at once.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.main.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.assign.utils.Global;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.student.adapter.ExpandableItemAdapter;
import com.lorvitix.yifenceng.student.bean.AutoTestQuestionsBean;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.ReportBean;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.SectionsInfoBean;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.SubBean;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.SubBeanX;
import com.lorvitix.yifenceng.student.homepage.autotest.main.adapter.BookListAdapter;
import com.lorvitix.yifenceng.student.homepage.autotest.main.contract.AutoContract;
import com.lorvitix.yifenceng.student.homepage.autotest.main.model.AutoModel;
import com.lorvitix.yifenceng.student.homepage.bean.SectionInfoBean;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP 中的 presenter 层，连接 view 与 model
 */

public class AutoPresenter implements AutoContract.Presenter {
    private AutoContract.Model model;
    private AutoContract.View view;
    private Context context;
    private List<BookBean> bookList;
    private ArrayList<String> bookNameList;

    public AutoPresenter(AutoContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // The model keeps this presenter as its callback target, so it is created before init
        // sends the first request.
        model = new AutoModel(context, this);
        init();
    }

    private void init() {
        initBookNameList();
    }

    private void initBookNameList() {
        bookList = new ArrayList<>();
        bookList = BookUtil.getInstance().getBookList();
        // Finds the index of the book whose id equals Global.TEXTBOOKID; the loop does not break,
        // so with duplicate ids the last match wins, and with no match textbookPos keeps whatever
        // value it already held.
        for (int i = 0; i < bookList.size(); i++) {
            if (bookList.get(i).getId().equals(Global.TEXTBOOKID)) {
                Global.textbookPos = i;
            }
        }
        // Needs a non-empty book list and a textbookPos inside its range, otherwise get throws.
        Global.textbookID = bookList.get(Global.textbookPos).getId();
        view.setBookName(bookList.get(Global.textbookPos).getTextbook_name());
        LogUtils.e("BookId : " + Global.textbookID);
        model.getSectionInfo(Global.textbookID);
        BookListAdapter bookListAdapter = new BookListAdapter(bookList, this);
        view.setBooklistAdapter(bookListAdapter);
    }

    @Override
    public void getSectionInfoSucceed(BaseListBean<SectionInfoBean> listBean) {
        List<SectionInfoBean> res = listBean.getData();
        ArrayList<MultiItemEntity> re = new ArrayList<MultiItemEntity>();
        // Builds the tree top-down: each chapter becomes a SectionsInfoBean, each of its subs a
        // SubBeanX, and each of those subs a SubBean; for example, section A with isExpanded false
        // and 2 subs gets 2 children, while section B with isExpanded true and 3 subs gets none.
        for (int i = 0; i < listBean.getData().size(); i++) {
            SectionsInfoBean item = new SectionsInfoBean(listBean.getData().get(i).getId(), listBean.getData().get(i).getSTitle(), listBean.getData().get(i).isExpanded());
            for (int j = 0; j < listBean.getData().get(i).getSub().size(); j++) {
                SubBeanX item1 = new SubBeanX(listBean.getData().get(i).getSub().get(j).getId(), listBean.getData().get(i).getSub().get(j).getParentId(),
                        listBean.getData().get(i).getSub().get(j).getSTitle(), listBean.getData().get(i).getSub().get(j).isExpanded(),listBean.getData().get(i).getSub().get(j).getCurrent(),listBean.getData().get(i).getSub().get(j).getSuitId());
                // Third-level items are attached only when the section's isExpanded flag is false.
                if (!listBean.getData().get(i).getSub().get(j).isExpanded()) {
                    for (int k = 0; k < listBean.getData().get(i).getSub().get(j).getSub().size(); k++) {
                        SubBean item2 = new SubBean(listBean.getData().get(i).getSub().get(j).getSub().get(k).getId(),
                                listBean.getData().get(i).getSub().get(j).getSub().get(k).getSTitle(),listBean.getData().get(i).getSub().get(j).getSub().get(k).getCurrent(),listBean.getData().get(i).getSub().get(j).getSub().get(k).getSuitId(), listBean.getData().get(i).getSub().get(j).getSub().get(k).isExpanded());
                        item1.addSubItem(item2);
                    }
                }
                item.addSubItem(item1);
            }
            re.add(item);
        }
        // A new adapter replaces the old one on every success, which is how refreshChapterList
        // updates the screen; it also gets the raw listBean and this presenter.
        ExpandableItemAdapter adapter = new ExpandableItemAdapter(re, this,listBean);
        view.setChapterAdapter(adapter);
    }

    @Override
    public void getSectionInfoFailed() {

    }

    @Override
    public void getgetSectionQuestionList(Integer chapter, Integer section, Integer subSection) {
        model.getSectionQuestionList(chapter, section, subSection);
    }

    @Override
    public void getSectionQuestionListSucceed(BaseBean<AutoTestQuestionsBean> data) {
        view.start2NextActivity(data);
    }

    @Override
    public void getSectionQuestionListFailed(String message) {
        // Null comes from the model's exception path and maps to a generic network-error toast.
        if (message == null) {
            NToast.shortToast(context, "网络异常，请稍后重试");
        } else {
            NToast.shortToast(context, message);
        }

    }

    @Override
    public void getTestResult(Integer suitId, String sectionName) {
        // The dialog opened here is closed in getTestResultSucceed or getTestResultFailed, and the
        // model calls the latter on both of its failure paths.
        view.showMyDialog();
        // The section name is set on the view before the request, since the report call itself
        // only carries suitId.
        view.setSectionName(sectionName);
        model.getTestResult(suitId);
    }

    @Override
    public void getTestResultSucceed(BaseBean<ReportBean> listBean) {
        view.dismissMyDialog();
        view.start2ResultActivity(listBean.getData());
    }

    @Override
    public void getTestResultFailed() {
        view.dismissMyDialog();
    }

    @Override
    public void showDialog(Integer totalCount, Integer currSection, Integer sectionId, String sectionName) {
        // Set first because the view's showDialog has no section-name parameter.
        view.setSectionName(sectionName);
        view.showDialog(totalCount, currSection, sectionId);
    }

    @Override
    public void refreshChapterList(String textbookId, String textbookName) {
        // The new chapter tree reaches the screen only through getSectionInfoSucceed, which builds
        // a fresh adapter for it.
        model.getSectionInfo(textbookId);
        view.setBookName(textbookName);
        view.dissmissBookList();
    }
}
