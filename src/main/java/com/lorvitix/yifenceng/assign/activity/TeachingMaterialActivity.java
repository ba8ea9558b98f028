/*
 * Lets the user pick a textbook and one of its chapters from two popup lists, then lists the
 * chosen chapter's sub-items on screen. initContent loads the book list from BookUtil and closes
 * the activity if it is empty. Otherwise showData runs on a worker thread, works out the current
 * textbook and chapter positions and IDs, and stores them in static fields of Global. It then
 * posts SUCCESS_CODE to mHandler, which fills in the header labels and builds the textbook popup
 * list; that list builds the chapter popup list and the main list. Picks in either popup write
 * back into those same Global fields, so every step reads and changes that shared state.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.adapter.ChapterPopAdapter;
import com.lorvitix.yifenceng.adapter.TeachingMaterialAdapter;
import com.lorvitix.yifenceng.adapter.TextbookPopAdapter;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.assign.utils.Global;
import com.lorvitix.yifenceng.assign.utils.PopWindowUtil;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.bean.SectionBean;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import java.util.ArrayList;
import java.util.List;

public class TeachingMaterialActivity extends BaseActivity {

    private static final String TITLE = "更新进度";
    private static final String LEFT_TITLE = "取消";
    private static final String RIGHT_TITLE = "人教版";
    /**
     * The only message code showData sends to mHandler.
     */
    private static final int SUCCESS_CODE = 100;
    private static final int FAIL_CODE = 200;
    private List<BookBean> bookList = new ArrayList<>();
    /**
     * Filled by showData with one list of chapters per book, in the same order as bookList.
     */
    private ArrayList<ArrayList<ChapterBean>> chapterList = new ArrayList<>();
    @BindView(R.id.rl_textbook)
    RelativeLayout rlTextbook;
    @BindView(R.id.rl_chapter)
    RelativeLayout rlChapter;
    @BindView(R.id.tv_tb)
    TextView tvTb;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.iv_tb)
    ImageView ivTb;
    @BindView(R.id.iv_c)
    ImageView ivC;
    @BindView(R.id.iv_textbook)
    ImageView iv_textbook;
    @BindView(R.id.iv_chapter)
    ImageView iv_chapter;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.ll_book)
    LinearLayout llBook;
    @BindView(R.id.tv_chapter_title)
    TextView tvChapterTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Both views are inflated from the same popup layout, and each holds its own RecyclerView
     * (tbRv and cRv below).
     */
    private View textbookView;
    private View chapterView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e(TAG, "onCreate");
    }

    @Override
    protected void initContent() {
        // The toolbar's left button closes the screen without any further steps.
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle(TITLE);
        toolbar.setLeftText(LEFT_TITLE);

        // This must run before initData, because the handler later sets adapters on tbRv and cRv,
        // which are only created here.
        initPopWindow();

        bookList = BookUtil.getInstance().getBookList();
        // A null or empty list closes the screen; showData relies on bookList having at least one
        // book.
        if (bookList == null || bookList.size() == 0) {
            finish();
        } else {
            initData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teaching_material;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected String eventCollect() {
        return "4";
    }

    private PopWindowUtil mPopUtil;
    private RecyclerView tbRv;
    private RecyclerView cRv;

    /**
     * Only creates the popup content views. The PopupWindow objects are made later by
     * PopWindowUtil.showPop each time a tab is clicked.
     */
    private void initPopWindow() {
        mPopUtil = PopWindowUtil.getInstance();

        textbookView = View.inflate(this, R.layout.layout_popwindow, null);
        tbRv = (RecyclerView) textbookView.findViewById(R.id.recycler);

        chapterView = View.inflate(this, R.layout.layout_popwindow, null);
        cRv = (RecyclerView) chapterView.findViewById(R.id.recycler);
    }

    private PopupWindow textbookPop;
    private PopupWindow chapterPop;

    /**
     * Each tab first dismisses the other tab's popup, so at most one is open. It highlights its
     * own label and arrow and greys out the other pair. The PopupWindow that showPop returns is
     * kept so the other tab and the list click handlers can dismiss it.
     */
    @OnClick({R.id.rl_textbook, R.id.rl_chapter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_textbook:
                EventCollectHelper.appendEvent("C99");
                UmengEventHelper.onClickEvent(this, "select_book");
                if (chapterPop != null && chapterPop.isShowing()) {
                    chapterPop.dismiss();
                }

                setBlue(tvTb, ivTb);
                setBlack(tvC, ivC);
                textbookPop = mPopUtil.showPop(rlTextbook, textbookView, this,
                        iv_textbook, tvTb, ivTb, tvC, ivC);
                break;
            case R.id.rl_chapter:
                EventCollectHelper.appendEvent("C100");

                if (textbookPop != null && textbookPop.isShowing()) {
                    textbookPop.dismiss();
                }

                setBlue(tvC, ivC);
                setBlack(tvTb, ivTb);
                chapterPop = mPopUtil.showPop(rlChapter, chapterView, this,
                        iv_chapter, tvTb, ivTb, tvC, ivC);
                break;
        }
    }

    /**
     * Active tab style: title colour and an up arrow.
     */
    private void setBlue(TextView tv, ImageView iv) {
        tv.setTextColor(getResources().getColor(R.color.colorTitleBg));
        iv.setImageResource(R.drawable.triangle_up);
    }

    /**
     * Inactive tab style: darker text colour and a down arrow.
     */
    private void setBlack(TextView tv, ImageView iv) {
        tv.setTextColor(getResources().getColor(R.color.text_10));
        iv.setImageResource(R.drawable.triangle_down);
    }


    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs on
     * the UI thread. That is where the views filled from showData's worker-thread result may be
     * touched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS_CODE:
                    llBook.setVisibility(View.VISIBLE);
                    // textbookPos is already in range, because showData falls back to 0 when it is
                    // not.
                    tvTb.setText(bookList.get(Global.textbookPos).getTextbook_name());
                    // The chapter position may not exist in this book, or its title may be
                    // missing; the label is then cleared instead of crashing.
                    try {
                        tvC.setText(BookUtil.getChapterHeader(bookList.get(Global.textbookPos).getSection()
                                .get(Global.chapterPos).getS_title()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvC.setText("");
                    }

                    initTextbookRecyclerview();
                    break;
                case FAIL_CODE://未使用
                    break;
            }
        }
    };

    private void initData() {

        // No reference to the thread is kept, so it cannot be stopped once started.
        new Thread(new Runnable() {//耗时操作移到子线程

            @Override
            public void run() {
                showData();
            }
        }).start();

    }


    /**
     * IDs come from BookUtil only when Global has no textbook or chapter ID yet. Otherwise the IDs
     * already in Global, for example from an earlier pick, are kept.
     */
    private void showData() {
        //更新textbookID,chapterID数据
        if (Global.TEXTBOOKID == null || Global.CHAPTERID == null) {
            Global.TEXTBOOKID = BookUtil.getInstance().getTextbookId();
            Global.SUBSECTIONID = BookUtil.getInstance().getSubsectionId();
            Global.SECTIONID = BookUtil.getInstance().getSectionId();
            Global.CHAPTERID = BookUtil.getInstance().getChapterId();
        }

        // Each match overwrites the position, so the last match wins. Example: book IDs A, B, C
        // with TEXTBOOKID B give textbookPos 1. With no match, textbookPos keeps whatever value
        // Global already held.
        for (int i = 0; i < bookList.size(); i++) {
            if (bookList.get(i).getId().equals(Global.TEXTBOOKID)) {
                Global.textbookPos = i;
            }

            ArrayList<ChapterBean> chapters = new ArrayList<>();
            for (int k = 0; k < bookList.get(i).getSection().size(); k++) {
                chapters.add(bookList.get(i).getSection().get(k));

                // This checks chapters of every book, not just the matched one, so chapterPos ends
                // up as the index of the last matching chapter found in any book.
                if (bookList.get(i).getSection().get(k).getId().equals(Global.CHAPTERID)) {
                    Global.chapterPos = k;
                }
            }
            chapterList.add(chapters);
        }

        // If textbookPos is out of range, the position and the ID fall back to the first book.
        // bookList is non-empty here because initContent() finishes the activity otherwise.
        try {
            Global.textbookID = bookList.get(Global.textbookPos).getId();
        } catch (Exception e) {
            Global.textbookPos = 0;
            Global.textbookID = bookList.get(0).getId();
        }

        // chapterID falls back in this order: the chosen chapter, then the first chapter of the
        // chosen book (chapterPos with it), then the first chapter of the first book.
        try {
            Global.chapterID = bookList.get(Global.textbookPos).getSection().get(Global.chapterPos).getId();
        } catch (Exception e) {
            try {
                Global.chapterPos = 0;
                Global.chapterID = bookList.get(Global.textbookPos).getSection().get(0).getId();
            } catch (Exception e1) {
                Global.chapterID = bookList.get(0).getSection().get(0).getId();
            }
        }

        // Empty strings become null, so later TextUtils.isEmpty and equals checks treat a blank ID
        // as not set.
        Global.sectionID = TextUtils.isEmpty(Global.SECTIONID) ? null : Global.SECTIONID;
        Global.subSectionID = TextUtils.isEmpty(Global.SUBSECTIONID) ? null : Global.SUBSECTIONID;

        // Hands off to the UI thread; no views are touched on this worker thread.
        Message msg = mHandler.obtainMessage();
        msg.what = SUCCESS_CODE;
        mHandler.sendMessage(msg);
    }

    /**
     * Builds the textbook popup list, sets its click handling, then builds the chapter popup list
     * for the current book.
     */
    private void initTextbookRecyclerview() {
        final TextbookPopAdapter textbookPopAdapter = new TextbookPopAdapter(this, bookList);
        tbRv.setAdapter(textbookPopAdapter);
        tbRv.setLayoutManager(new LinearLayoutManager(this));
        textbookPopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (textbookPop != null && textbookPop.isShowing()) {
                    textbookPop.dismiss();
                }

                // Marks only the clicked row as checked and refreshes every row, so the list acts
                // like a single-choice list.
                for (int i = 0; i < textbookPopAdapter.getDatas().size(); i++) {
                    BookBean t = (BookBean) textbookPopAdapter.getItem(i);
                    if (position == i) {
                        t.setChecked(true);
                    } else {
                        t.setChecked(false);
                    }
                    textbookPopAdapter.onItemChanged(i);
                }

                // Clicking the book already shown only closes the popup and updates the checks. A
                // different book resets the chapter and rebuilds the chapter list.
                if (position != Global.textbookPos) {
                    Global.textbookID = bookList.get(position).getId();
                    Global.textbookPos = position;//记录点击位置
                    textbookPopAdapter.onItemChanged(position);
                    //更新课本
                    tvTb.setText(bookList.get(Global.textbookPos).getTextbook_name());

                    // Resets to the first chapter of the new book. The next line needs that book
                    // to have at least one chapter.
                    Global.chapterPos = 0;//更新重置chapterID
                    Global.chapterID = bookList.get(Global.textbookPos).getSection().get(Global.chapterPos).getId();
                    try {
                        tvC.setText(BookUtil.getChapterHeader(bookList.get(Global.textbookPos).getSection().get(Global.chapterPos).getS_title()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvC.setText("");
                    }

                    // Rebuilds the chapter popup and main list for the newly chosen book.
                    initChapterPopRecyclerView();
                }
            }
        });
        // First build of the chapter popup, using the positions showData resolved.
        initChapterPopRecyclerView();
    }

    /**
     * A sub-section is marked checked only when its ID equals sectionID and subSectionID is not
     * empty. A chapter is marked checked only when its ID equals chapterID and sectionID is not
     * empty. Example: with sectionID "s2" and subSectionID null, no sub-section is checked. The
     * main list is refreshed for the current chapter before the chapter adapter is created.
     */
    private void initChapterPopRecyclerView() {

        ChapterBean chapterBean = bookList.get(Global.textbookPos).getSection().get(Global.chapterPos);
        for (SectionBean sectionBean : chapterBean.getSub()) {
            if (sectionBean.getId().equals(Global.sectionID) && !TextUtils.isEmpty(Global.subSectionID)) {
                sectionBean.setChecked(true);
            } else {
                sectionBean.setChecked(false);
            }
        }

        // Refreshes the main list; the sub-section checked flags set above are on the same objects
        // it shows.
        initRecyclerView(chapterBean);

        for (ChapterBean bean : bookList.get(Global.textbookPos).getSection()) {
            if (bean.getId().equals(Global.chapterID) && !TextUtils.isEmpty(Global.sectionID)) {
                bean.setChecked(true);
            } else {
                bean.setChecked(false);
            }
        }

        final ChapterPopAdapter chapterPopAdapter = new ChapterPopAdapter(this, bookList.get(Global.textbookPos).getSection());
        cRv.setAdapter(chapterPopAdapter);
        cRv.setLayoutManager(new LinearLayoutManager(this));
        chapterPopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (chapterPop != null && chapterPop.isShowing()) {
                    chapterPop.dismiss();
                }

                // Same single-choice marking as the textbook list.
                for (int i = 0; i < chapterPopAdapter.getDatas().size(); i++) {
                    ChapterBean t = (ChapterBean) chapterPopAdapter.getItem(i);
                    if (position == i) {
                        t.setChecked(true);
                    } else {
                        t.setChecked(false);
                    }
                    chapterPopAdapter.onItemChanged(i);
                }

                // Only the chapter changes; textbookPos and textbookID stay as they were.
                Global.chapterID = ((ChapterBean) chapterPopAdapter.getItem(position)).getId();
                Global.chapterPos = position;
                chapterPopAdapter.onItemChanged(position);
                //更新章节标签
                try {
                    tvC.setText(BookUtil.getChapterHeader(bookList.get(Global.textbookPos).getSection().get(Global.chapterPos).getS_title()));

                    initRecyclerView(bookList.get(Global.textbookPos).getSection().get(Global.chapterPos));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更新列表
     * @param chapterBean
     */
    private void initRecyclerView(ChapterBean chapterBean) {
        // A new adapter is created on each call over the chapter's sub list, replacing whatever
        // the main list showed before.
        tvChapterTitle.setText(chapterBean.getS_title());
        TeachingMaterialAdapter mAdapter = new TeachingMaterialAdapter(chapterBean.getSub(), this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
    }

    /**
     * Shows the given text as a toast.
     */
    private void showFailed(String message) {
        ToastUtil.show(this, message);
    }
}
