/*
 * Lets a student pick a textbook and then a chapter for stage mode, loading the chapters from
 * PassService for the chosen book id. initView builds the textbook popup first. It then takes the
 * book from BookUtil's saved textbook or, if no name is saved, from the first entry of the book
 * list, and calls getData. Every load reads the shared bookId field and ends in showSuccess,
 * showEmpty or showError, each of which closes the loading dialog. A load can start from initView,
 * a popup pick, the error-view retry or a StageEvent. Tapping a chapter opens its section list,
 * starts its level, or shows its result.
 */
package com.lorvitix.yifenceng.student.stagemode.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.adapter.TextbookPopAdapter;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.assign.utils.PopWindowUtil;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.eventbusbean.StageEvent;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.PassService;
import com.lorvitix.yifenceng.student.stagemode.adapter.StageChapterLevelAdapter;
import com.lorvitix.yifenceng.student.stagemode.model.ChapterLevelBean;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

import java.io.Serializable;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 *  闯关-选择章
 */
public class StageSelectChapterActivity extends BaseActivity {

    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;

    @BindView(R.id.rl_book)
    RelativeLayout rlBook;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.iv_book)
    ImageView ivBook;
    @BindView(R.id.iv_textbook)
    ImageView iv_textbook;

    /**
     * Rebuilt on every successful load; the chapter click listener reads items through it by
     * position.
     */
    private StageChapterLevelAdapter mAdapter;


    /**
     * Null until the textbook row is first tapped; holds the window returned by PopWindowUtil so
     * that picking a textbook can dismiss it.
     */
    private PopupWindow textbookPop;
    private View textbookView;
    private TextbookPopAdapter textbookPopAdapter;
    private RecyclerView tbRv;
    private PopWindowUtil mPopUtil;
    /**
     * Book whose chapters getData requests; set in initView and replaced on each popup pick.
     */
    private String bookId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stage_select_chapter;
    }

    @Override
    public void initView() {
        // Must run first, because the else branch below reads textbookPopAdapter, which initPop
        // creates.
        initPop();

        // A saved textbook name wins; otherwise the first book in BookUtil's list becomes both the
        // label and the selection.
        if(!TextUtils.isEmpty(BookUtil.getInstance().getTextbookName())){
            tvBook.setText(BookUtil.getInstance().getTextbookName());
            bookId = BookUtil.getInstance().getTextbookId();
        }else {
            tvBook.setText(textbookPopAdapter.getDatas().get(0).getTextbook_name());
            bookId = textbookPopAdapter.getDatas().get(0).getId();
        }

        getData();
    }

    private void initPop() {
        mPopUtil = PopWindowUtil.getInstance();
        textbookView = View.inflate(this, R.layout.layout_popwindow, null);
        tbRv = (RecyclerView)textbookView.findViewById(R.id.recycler);
        textbookPopAdapter = new TextbookPopAdapter(this, BookUtil.getInstance().getBookList());
        tbRv.setAdapter(textbookPopAdapter);
        tbRv.setLayoutManager(new LinearLayoutManager(this));

        textbookPopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The popup may never have been shown, so it is dismissed only when it exists and
                // is showing.
                if(textbookPop != null && textbookPop.isShowing()){
                    textbookPop.dismiss();
                }
                tvBook.setText(textbookPopAdapter.getItem(position).getTextbook_name());
                // bookId is updated before getData because getData reads the field rather than
                // taking a parameter.
                bookId = textbookPopAdapter.getItem(position).getId();
                getData();
            }
        });
    }

    final void getData(){
        // The dialog opened here is closed by whichever of showSuccess, showEmpty or showError the
        // callback reaches.
        showDialog();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, PassService.class).getPassChapter(bookId);

        HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<ChapterLevelBean>>(this) {
            @Override
            public void onFailure(int code, String message) {
                showError();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<ChapterLevelBean> data) {
                // Code 0 with a non-empty list shows the grid, and code 0 with a null or empty
                // list shows the empty state. Any other code is handled like a request failure.
                if(data.getCode() == 0){
                    if(data.getData() != null && data.getData().size()>0){
                        showSuccess(data.getData());
                    }else {
                        showEmpty();
                    }
                }else {
                    showError();
                }
            }
        });
    }

    private void showSuccess(final List<ChapterLevelBean> data){
        disMissDialog();
        yimathView.showSuccess();

        // A new adapter and a two-column grid are installed on each load, so choosing another
        // textbook replaces the whole chapter list.
        mAdapter = new StageChapterLevelAdapter(this, data);
        yimathView.setAdapter(new GridLayoutManager(this, 2), mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A chapter with a non-empty sub list is a container. Its sections go to
                // StageSelectSectionActivity, which reads them back under "section" and uses
                // "chapterName" as its title. The list is cast to Serializable, so its runtime
                // type must implement it.
                if(mAdapter.getItem(position).getSub() != null && mAdapter.getItem(position).getSub().size() > 0){
                    Intent intent= new Intent(StageSelectChapterActivity.this, StageSelectSectionActivity.class);
                    intent.putExtra("section", (Serializable) data.get(position).getSub());
                    intent.putExtra("chapterName", mAdapter.getItem(position).getSTitle());
                    startActivity(intent);
                }else {
                    // Only sectionState 1 can start a level. A chapter whose answer count equals
                    // its question count is finished and opens its ranking instead.
                    if(mAdapter.getItem(position).getSectionState() == 1){
                        // For example, 10 answers of 10 questions opens StageResultActivity, while
                        // 4 of 10 opens StageStartActivity. Both receive the same five extras.
                        Intent intent= new Intent(StageSelectChapterActivity.this, mAdapter.getItem(position).getAnswerCount() == mAdapter.getItem(position).getQuestionCount() ? StageResultActivity.class : StageStartActivity.class);
                        intent.putExtra("mLevel", mAdapter.getItem(position).getLevel());
                        intent.putExtra("total", mAdapter.getItem(position).getQuestionCount());
                        intent.putExtra("current", mAdapter.getItem(position).getAnswerCount());
                        intent.putExtra("passId", mAdapter.getItem(position).getPassId());
                        intent.putExtra("title", mAdapter.getItem(position).getSTitle());
                        startActivity(intent);
                    }else {
                        ToastUtil.show(YiMathApplication.getContext(), "本章暂未开放");
                    }
                }

            }
        });
    }

    private void showEmpty(){
        disMissDialog();
        yimathView.showEmpty();
    }

    private void showError(){
        disMissDialog();
        yimathView.showError();
        // Retrying reloads with whatever bookId is current at the time of the tap.
        yimathView.setErrorClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }

    @Override
    public void initTitle() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setTitle("学霸大闯关");
    }

    @Override
    public void initListener() {
        // The chapter list has no paging or pull-to-refresh, so both indicators are hidden.
        yimathView.hideFootLoading();
        yimathView.hideRefresh();
    }

    @OnClick({R.id.rl_book})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.rl_book: //选择教材
                UmengEventHelper.onClickEvent(this, "student_level_test_select_book");
                // Highlights the label and flips its arrow up before the popup opens; the returned
                // window is kept in textbookPop for the item listener.
                setBlue(tvBook, ivBook);
                textbookPop = mPopUtil.showPop(v, textbookView, this, iv_textbook, tvBook, ivBook, null, null);
                break;
        }
    }

    private void setBlue(TextView tv, ImageView iv) {
        tv.setTextColor(getResources().getColor(R.color.colorTitleBg));
        iv.setImageResource(R.drawable.triangle_up);
    }

    /**
     * Reloads the chapters for the current bookId whenever a StageEvent is delivered.
     */
    public void onEventMainThread(StageEvent event){
        getData();
    }
}
