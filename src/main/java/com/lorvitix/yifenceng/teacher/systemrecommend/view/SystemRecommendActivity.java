/*
 * Chapter picker that shows recommended content for the chosen textbook chapter. Data comes from
 * the first BookVersion returned by BookUtil. Its books fill a textbook pop-up list, and the
 * selected book's sections fill a chapter pop-up list, each shown from its header row through
 * PopWindowUtil. The selection lives in Global.textbookPos, Global.chapterPos, Global.textbookID
 * and Global.chapterID, which the activity reads at start and rewrites on every pick. The starting
 * selection is therefore whatever those fields hold when initData runs. Choosing a chapter
 * replaces the main list's adapter with one built from that chapter's sub list.
 */
package com.lorvitix.yifenceng.teacher.systemrecommend.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lorvitix.yifenceng.adapter.TextbookPopAdapter;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.assign.utils.Global;
import com.lorvitix.yifenceng.assign.utils.PopWindowUtil;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.BookVersion;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.teacher.systemrecommend.adapter.SystemRecommendAdapter;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import java.util.ArrayList;
import java.util.List;

public class SystemRecommendActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_tb)
    ImageView ivTb;
    @BindView(R.id.tv_tb)
    TextView tvTb;
    @BindView(R.id.rl_textbook)
    RelativeLayout rlTextbook;
    @BindView(R.id.iv_c)
    ImageView ivC;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.rl_chapter)
    RelativeLayout rlChapter;
    @BindView(R.id.iv_textbook)
    ImageView iv_textbook;
    @BindView(R.id.iv_chapter)
    ImageView iv_chapter;
    @BindView(R.id.ll_book)
    LinearLayout llBook;
    @BindView(R.id.tv_chapter_title)
    TextView tvChapterTitle;

    private static final String TITLE = "选择章节";
    private static final String LEFT_TITLE = "取消";
    private static final String RIGHT_TITLE = "人教版A";

    private PopupWindow textbookPop;
    private View textbookView;
    private RecyclerView tbRv;

    private PopupWindow chapterPop;
    private View chapterView;
    private RecyclerView cRv;

    private PopWindowUtil mPopUtil;
    /**
     * Books of the first version, replaced in showData; every index into it comes from
     * Global.textbookPos or a tapped row.
     */
    private List<BookBean> bookList = new ArrayList<BookBean>();
    private ArrayList<ArrayList<ChapterBean>> chapterList = new ArrayList<ArrayList<ChapterBean>>();


    @Override
    protected void initContent() {
        toolbar.setLeftOnClickListener(new SystemRecommendBackListener(this));
        toolbar.setLeftText(LEFT_TITLE);
        toolbar.setTitle(TITLE);
        // initPopWindow must run first, because initData fills tbRv and cRv, which exist only
        // after the pop-up layouts are inflated.
        initPopWindow();
        initData();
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
        return null;
    }

    /**
     * 初始化PopWindow数据
     */
    private void initPopWindow() {
        // Each pop-up inflates its own copy of layout_popwindow, so the textbook and chapter lists
        // never share one RecyclerView.
        mPopUtil = PopWindowUtil.getInstance();
        //教材
        textbookView = View.inflate(this, R.layout.layout_popwindow, null);
        tbRv = (RecyclerView) textbookView.findViewById(R.id.recycler);

        //章节
        chapterView = View.inflate(this, R.layout.layout_popwindow, null);
        cRv = (RecyclerView) chapterView.findViewById(R.id.recycler);
    }

    /**
     * 教材和章节的点击逻辑
     */
    @OnClick({R.id.rl_textbook, R.id.rl_chapter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_textbook:
                // Only one pop-up is open at a time: opening one dismisses the other first.
                if (chapterPop != null && chapterPop.isShowing()) {
                    chapterPop.dismiss();
                }
                // The tapped header gets the title color and an up triangle; the other header gets
                // text_10 and a down triangle.
                setBlue(tvTb, ivTb);
                setBlack(tvC, ivC);
                // The PopupWindow returned by showPop is kept so the other header's tap and the
                // item listeners can dismiss it.
                textbookPop = mPopUtil.showPop(rlTextbook, textbookView, this, iv_textbook, tvTb, ivTb, tvC, ivC);
                break;
            case R.id.rl_chapter:
                if (textbookPop != null && textbookPop.isShowing()) {
                    textbookPop.dismiss();
                }
                setBlue(tvC, ivC);
                setBlack(tvTb, ivTb);
                chapterPop = mPopUtil.showPop(rlChapter, chapterView, this, iv_chapter, tvTb, ivTb, tvC, ivC);
                break;
            default:
                break;
        }
    }

    private void setBlue(TextView t, ImageView i) {
        t.setTextColor(this.getResources().getColor(R.color.colorTitleBg));
        i.setImageResource(R.drawable.triangle_up);
    }

    private void setBlack(TextView t, ImageView i) {
        t.setTextColor(this.getResources().getColor(R.color.text_10));
        i.setImageResource(R.drawable.triangle_down);
    }


    private void initData() {
        showData(BookUtil.getInstance().getBookVersionList());
    }

    private void showData(List<BookVersion> book) {
        llBook.setVisibility(View.VISIBLE);
        // Requires at least one version. Global.textbookPos and Global.chapterPos must index into
        // the books and into the chosen book's sections, or the get calls below throw
        // IndexOutOfBoundsException.
        bookList = book.get(0).getSub();
        System.out.println("json" + bookList.size());

        for (BookBean p : bookList) {
            ArrayList<ChapterBean> chapter = new ArrayList<>();
            for (ChapterBean c : p.getSection()) {
                chapter.add(c);
            }
            chapterList.add(chapter);
        }

        // Both IDs are recomputed from the stored positions so they match the header texts set
        // just below.
        Global.textbookID = bookList.get(Global.textbookPos).getId();
        Global.chapterID = bookList.get(Global.textbookPos).getSection().get(Global.chapterPos).getId();

        tvTb.setText(bookList.get(Global.textbookPos).getTextbook_name());
        tvC.setText(bookList.get(Global.textbookPos).getSection().get(Global.chapterPos).getS_title());

        // Builds the textbook list, which in turn builds the chapter list and the main list for
        // the current selection.
        initTextbookRecyclerview();
    }

    /**
     * 加载教材pop页面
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

                // Every row is redrawn, so only the tapped book ends up checked and the previously
                // checked one is cleared.
                for (int i = 0; i < textbookPopAdapter.getDatas().size(); i++) {
                    BookBean t = textbookPopAdapter.getItem(i);
                    if (position == i) {
                        t.setChecked(true);
                    } else {
                        t.setChecked(false);
                    }
                    textbookPopAdapter.onItemChanged(i);
                }
                // Tapping the book already selected only updates the check marks. Example: with
                // textbookPos 0, tapping row 2 sets textbookPos to 2, chapterPos to 0, and
                // chapterID to the ID of section 0 of book 2.
                if (position != Global.textbookPos) {
                    Global.textbookID = bookList.get(position).getId();
                    Global.textbookPos = position;
                    textbookPopAdapter.onItemChanged(position);
                    tvTb.setText(bookList.get(Global.textbookPos).getTextbook_name());

                    //切换教材之后默认选中的第一个章节
                    Global.chapterPos = 0;
                    // Assumes the new book has at least one section; an empty section list throws
                    // here.
                    Global.chapterID = bookList.get(Global.textbookPos).getSection().get(Global.chapterPos).getId();
                    tvC.setText(bookList.get(Global.textbookPos).getSection().get(Global.chapterPos).getS_title());
                    // Rebuilds the chapter pop-up for the new book's sections and resets the main
                    // list to that book's first chapter.
                    initChapterPopRecyclerView();
                }
            }
        });
        // Runs once at setup, so the chapter pop-up and the main list reflect the starting
        // selection.
        initChapterPopRecyclerView();
    }

    /**
     * 加载章节pop页面
     */
    private void initChapterPopRecyclerView() {
        //初始化默认选中的章节页面
        initRecyclerView(bookList.get(Global.textbookPos).getSection().get(Global.chapterPos));

        // Each call creates a new adapter and listener, so the chapter list always belongs to the
        // book at Global.textbookPos.
        final ChapterPopAdapter chapterPopAdapter = new ChapterPopAdapter(this, bookList.get(Global.textbookPos).getSection());
        cRv.setAdapter(chapterPopAdapter);
        cRv.setLayoutManager(new LinearLayoutManager(this));

        chapterPopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (chapterPop != null && chapterPop.isShowing()) {
                    chapterPop.dismiss();
                }

                // Same check-mark pass as the textbook list; unlike that list, tapping the current
                // chapter again still rebuilds the main list.
                for (int i = 0; i < chapterPopAdapter.getDatas().size(); i++) {
                    ChapterBean t = chapterPopAdapter.getItem(i);
                    if (position == i) {
                        t.setChecked(true);
                    } else {
                        t.setChecked(false);
                    }
                    chapterPopAdapter.onItemChanged(i);
                }
                // The ID is read from the adapter item, while the title and main list read
                // bookList; the adapter was built from that same section list.
                Global.chapterID = chapterPopAdapter.getItem(position).getId();
                Global.chapterPos = position;
                chapterPopAdapter.onItemChanged(position);
                tvC.setText(bookList.get(Global.textbookPos).getSection().get(Global.chapterPos).getS_title());
                initRecyclerView(bookList.get(Global.textbookPos).getSection().get(Global.chapterPos));
            }
        });
    }

    private void initRecyclerView(ChapterBean chapterBean) {
        tvChapterTitle.setText(chapterBean.getS_title());
        // A new SystemRecommendAdapter over the chapter's sub list replaces the previous one on
        // every call.
        SystemRecommendAdapter mAdapter = new SystemRecommendAdapter(chapterBean.getSub(), this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
    }

    private void showFailed(String errorMsg) {
        ToastUtil.show(this, errorMsg);
    }
}
