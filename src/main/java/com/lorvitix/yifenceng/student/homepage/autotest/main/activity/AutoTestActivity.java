/*
 * Screen for picking a textbook section and starting an adaptive test, driven by AutoPresenter
 * through the AutoContract.View callbacks. initContent makes sure Global.TEXTBOOKID is filled
 * before it builds the presenter, and the presenter's side feeds this view through the setters:
 * the chapter and book adapters, the book name and the section name. showDialog asks for
 * confirmation and, on confirm, requests that section's questions from the presenter.
 * start2NextActivity and start2ResultActivity open the test or report screen, store "bookName
 * sectionName" in Global.BOOKNAME and close this screen. The header tap toggles the textbook list,
 * using its selected flag as the open state.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.main.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.utils.Global;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.student.adapter.ExpandableItemAdapter;
import com.lorvitix.yifenceng.student.bean.AutoTestQuestionsBean;
import com.lorvitix.yifenceng.student.common.do_test.activity.DoTestActivity;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.ReportBean;
import com.lorvitix.yifenceng.student.homepage.autotest.main.adapter.BookListAdapter;
import com.lorvitix.yifenceng.student.homepage.autotest.main.contract.AutoContract;
import com.lorvitix.yifenceng.student.homepage.autotest.main.presenter.AutoPresenter;
import com.lorvitix.yifenceng.student.homepage.autotest.report.activity.AutoReprotActivity;
import com.lorvitix.yifenceng.utils.NDialog;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;

public class AutoTestActivity extends BaseActivity implements AutoContract.View {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    private String sectionName;
    private AutoPresenter presenter;
    @BindView(R.id.yimath_view)
    RecyclerView yimathView;
    @BindView(R.id.yimath_view_textbook)
    RecyclerView yimathViewTextbook;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindString(R.string.auto_test_cancle)
    String cancle;
    @BindString(R.string.auto_test_ensure)
    String ensure;
    private String bookName;
    private Context mContext;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    @Override
    public int getLayoutId() {
        // mContext is captured here, not at construction; showDialog hands it to NDialog, so it
        // relies on getLayoutId having run first.
        this.mContext = this;
        return R.layout.activity_auto_test;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initTitle() {
        toolbar.setTitle("自适应测试");
    }

    @Override
    protected void initContent() {
        // Only an empty id is loaded from BookUtil, so an id already held in Global is kept; this
        // runs before the presenter is created so the id is in place by then.
        if (Global.TEXTBOOKID == null) {
            Global.TEXTBOOKID = BookUtil.getInstance().getTextbookId();
        }
        presenter = new AutoPresenter(this, this);
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new BackClickListener(this));
    }

    @Override
    public void showSyncToast() {

    }

    @Override
    public void showSucceedToast(String questionLegth, String recommendTime) {

    }

    @Override
    public void setBookName(String bookName) {
        this.bookName = bookName;
        tvBookName.setText(bookName);
    }

    @Override
    public void setChapterAdapter(ExpandableItemAdapter expandableItemAdapter) {
        yimathView.setLayoutManager(new LinearLayoutManager(this));
        yimathView.setAdapter(expandableItemAdapter);

    }

    @Override
    public void start2NextActivity(BaseBean<AutoTestQuestionsBean> bean) {
        // Plain string concatenation, e.g. book "Grade 7" and section "1.2" give "Grade 7 1.2"; if
        // setSectionName was never called the text ends in "null".
        Global.BOOKNAME = bookName + " " + sectionName;
        startActivity(new Intent(this, DoTestActivity.class).putExtra("QUESTIONLIST", bean));
        UmengEventHelper.onClickEvent(this, "student_test_start");
        // Finishing removes this screen from the back stack, so leaving the test does not return
        // here.
        finish();
    }

    @Override
    public void start2ResultActivity(ReportBean reportBean) {
        // Same label rule as start2NextActivity, so the report screen shows the book and section
        // the same way.
        Global.BOOKNAME = bookName + " " + sectionName;
        startActivity(new Intent(this, AutoReprotActivity.class).putExtra("REPORTINFO", reportBean));
        finish();
    }

    @Override
    public void showDialog(final Integer chapterId, final Integer sectionId, final Integer id) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.ensure_dialog, null);
        TextView tvTextUp = (TextView) viewGroup.findViewById(R.id.tv_text_up);
        TextView tvTextDown = (TextView) viewGroup.findViewById(R.id.tv_text_down);
        //改变字体颜色
        SpannableString spannableStringUp = new SpannableString(tvTextUp.getText());
        ForegroundColorSpan colorUp = new ForegroundColorSpan(Color.parseColor("#41c8ff"));
        // Colours characters 8 and 9 (end index exclusive); the dialog text must be at least 10
        // characters long or setSpan throws IndexOutOfBoundsException.
        spannableStringUp.setSpan(colorUp, 8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTextUp.setText(spannableStringUp);


        SpannableString spannableStringDown = new SpannableString(tvTextDown.getText());
        ForegroundColorSpan colorDown = new ForegroundColorSpan(Color.parseColor("#41c8ff"));
        // Colours characters 5 to 8, four characters, under the same length rule: at least 9
        // characters.
        spannableStringDown.setSpan(colorDown, 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTextDown.setText(spannableStringDown);
        // The cancel button only dismisses; the confirm button passes the three ids unchanged to
        // the presenter, which takes over from there.
        NDialog.show(mContext, viewGroup,
                cancle, ensure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.getgetSectionQuestionList(chapterId, sectionId, id);
                    }
                });
    }

    @Override
    public void setBooklistAdapter(BookListAdapter bookListAdapter) {
        yimathViewTextbook.setLayoutManager(new LinearLayoutManager(this));
        yimathViewTextbook.setAdapter(bookListAdapter);
    }

    @Override
    public void dissmissBookList() {
        // The selected flag is cleared as well as the visibility, so the next header tap opens the
        // list in one tap instead of two.
        yimathViewTextbook.setSelected(false);
        yimathViewTextbook.setVisibility(View.GONE);
    }

    @Override
    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    @Override
    public void showMyDialog() {
        showDialog();
    }

    @Override
    public void dismissMyDialog() {
        disMissDialog();
    }


    @OnClick(R.id.ll_head)
    public void onClick() {
        UmengEventHelper.onClickEvent(this, "student_test_change_tab");
        // The selected flag is the only record of whether the list is open; each tap flips it and
        // the visibility together, keeping the two in step.
        if (yimathViewTextbook.isSelected()) {
            yimathViewTextbook.setSelected(false);
            yimathViewTextbook.setVisibility(View.GONE);

        } else {
            yimathViewTextbook.setSelected(true);
            yimathViewTextbook.setVisibility(View.VISIBLE);

        }

    }

}
