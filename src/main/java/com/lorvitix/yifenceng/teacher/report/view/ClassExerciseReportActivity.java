/*
 * Shows class knowledge-mastery results in yimathView, chosen by class, textbook chapter and
 * question type, with two tabs, a class picker popup and textbook and chapter dropdowns. initView
 * builds the popups and lists, picks the default class, textbook and chapter, then calls getData.
 * Each later change of class, textbook, chapter or tab updates classId, chapterId or type and
 * calls getData again. getData posts the request with a ClassKnowledgeCallback, which fills
 * yimathView or shows its empty or error state. Back, cancel and tab clicks go through EventAspect
 * via the listener and closure classes in this package.
 */
package com.lorvitix.yifenceng.teacher.report.view;

import android.support.design.widget.TabLayout;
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
import com.lorvitix.yifenceng.assign.utils.PopWindowUtil;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.student.adapter.ClassAdapter;
import com.lorvitix.yifenceng.student.bean.ClassBean;
import com.lorvitix.yifenceng.teacher.report.adapter.ClassReportChapterPopAdapter;
import com.lorvitix.yifenceng.teacher.report.adapter.ClassReportTextbookPopAdapter;
import com.lorvitix.yifenceng.utils.BottomPopUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.classutils.teacher.ClassUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;

public class ClassExerciseReportActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {


    /**
     * Question-type codes sent as the type argument of getClassKnowledgeMastery; tab position 0
     * selects CHOICE and position 1 selects SUBJECTIVE.
     */
    private static int CHOICE = 100;
    private static int SUBJECTIVE = 101;
    /**
     * Current question type; set to CHOICE in initView and changed afterwards only by
     * onTabSelectedBody.
     */
    private int type;

    @BindView(R.id.tab_layout)
    TabLayout mTablayout;
    @BindView(R.id.vertical_line)
    View verticalLine;
    @BindView(R.id.rl_change_class)
    RelativeLayout rlChangeClass;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.rl_textbook)
    RelativeLayout rlTextbook;
    @BindView(R.id.ll_book)
    LinearLayout llBook;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.tv_tb)
    TextView tvTb;
    @BindView(R.id.rl_chapter)
    RelativeLayout rlChapter;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    @BindView(R.id.iv_textbook)
    ImageView iv_textbook;
    @BindView(R.id.iv_chapter)
    ImageView iv_chapter;
    @BindView(R.id.iv_tb)
    ImageView ivTb;
    @BindView(R.id.iv_c)
    ImageView ivC;

    private List<TabLayout.Tab> mTab = new ArrayList<>();
    /**
     * Tab titles; their order fixes the positions read in onTabSelectedBody, so position 0 is the
     * CHOICE tab and position 1 the SUBJECTIVE tab.
     */
    private String[] tabArr = {"选择题", "解答题"};

    private ClassAdapter mClassAdapter;
    /**
     * Classes from ClassUtil; classId holds the selected one and stays null when this list is null
     * or empty.
     */
    private List<ClassBean> classList;
    private String classId;

    /**
     * Content of the class-picker popup, inflated once in initPop and shown by bottomPopUtil from
     * onClick.
     */
    private View popView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_exercise_report;
    }

    @Override
    public void initView() {
        // Every report opens on the CHOICE type, matching the first tab that initTab adds.
        type = CHOICE;
        // Order matters: initPop creates rvChangeClass, tbRv and cRv, which the next steps fill.
        // initTextbookRecyclerview sets chapterId before getData reads it. The dialog from
        // showDialog is closed by ClassKnowledgeCallback on success or failure.
        initPop();
        initClassPop();
        initTab();
        initTextbookRecyclerview();
        showDialog();
        getData();
    }

    /**
     * Fills the class picker and selects the first class by default; returns early on a null or
     * empty list, leaving classId null and no adapter set.
     */
    private void initClassPop() {
        classList = ClassUtil.getInstance().getClassBeanList();
        if (classList == null || classList.size() == 0) return;
        classId = classList.get(0).getClass_id();
        tvClassName.setText(classList.get(0).getClass_name());
        mClassAdapter = new ClassAdapter(this, classList);
        rvChangeClass.setAdapter(mClassAdapter);
        rvChangeClass.setLayoutManager(new LinearLayoutManager(this));
        mClassAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // mPop stays null until the picker has been opened once from onClick.
                if (mPop != null) {
                    mPop.dismiss();
                }
                // Picking a class keeps the current chapterId and type and only swaps classId
                // before refetching.
                classId = mClassAdapter.getItem(position).getClass_id();
                tvClassName.setText(mClassAdapter.getItem(position).getClass_name());
                getData();
            }
        });
    }

    /**
     * Package-private so the retry listeners and the tab handler can refetch. Sends the current
     * chapterId, classId and type, and each call posts a new request with a new callback.
     */
    final void getData() {
        Call<ResponseBody> classKnowledgeMastery = ServiceHelper.getInstance().getService(this, HomeService.class).getClassKnowledgeMastery(chapterId, classId, type);
        HttpHelper.getInstance().post(classKnowledgeMastery, new ClassKnowledgeCallback(this, this));
    }

    @Override
    public void initTitle() {
        // The back button finishes the activity through BackClickListener, which first routes the
        // click through EventAspect.
        toolbar.setLeftOnClickListener(new BackClickListener(this));
    }

    @Override
    public void initListener() {
        // Turns off the footer loader and pull refresh of yimathView; new data comes only from
        // getData.
        yimathView.hideFootLoading();
        yimathView.hideRefresh();
    }

    /**
     * Inflates the three popup views once and looks up their lists; it must run before
     * initClassPop and initTextbookRecyclerview, which set adapters on these lists.
     */
    private void initPop() {
        bottomPopUtil = new BottomPopUtil();
        popView = View.inflate(this, R.layout.layout_change_class, null);
        rvChangeClass = (RecyclerView) popView.findViewById(R.id.rv_change_class);
        tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);
        // Cancel in the class picker dismisses mPop through ClosePopListener.
        tvCancel.setOnClickListener(new ClosePopListener(this));
        mPopUtil = PopWindowUtil.getInstance();
        // The textbook and chapter popups inflate the same layout separately, so each gets its own
        // recycler.
        textbookView = View.inflate(this, R.layout.layout_popwindow, null);
        tbRv = (RecyclerView) textbookView.findViewById(R.id.recycler);
        chapterView = View.inflate(this, R.layout.layout_popwindow, null);
        cRv = (RecyclerView) chapterView.findViewById(R.id.recycler);
    }

    /**
     * Opening either dropdown first closes the other, so at most one of the two shows. The opened
     * header turns blue with an up triangle and the other turns black with a down triangle.
     */
    @OnClick({R.id.rl_change_class, R.id.rl_textbook, R.id.rl_chapter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_class:
                UmengEventHelper.onClickEvent(this, "class_homework_report_chang_class");
                // mPop keeps the shown window so that the cancel button and a class selection can
                // dismiss it.
                mPop = bottomPopUtil.showPop(rlChangeClass, popView, this);
                break;
            case R.id.rl_textbook:
                if (chapterPop != null && chapterPop.isShowing()) {
                    chapterPop.dismiss();
                }
                setBlue(tvTb, ivTb);
                setBlack(tvC, ivC);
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
        }
    }

    private void setBlue(TextView tvName, ImageView imageView) {
        tvName.setTextColor(getResources().getColor(R.color.colorTitleBg));
        imageView.setImageResource(R.drawable.triangle_up);
    }

    private void setBlack(TextView tvName, ImageView imageView) {
        tvName.setTextColor(getResources().getColor(R.color.text_10));
        imageView.setImageResource(R.drawable.triangle_down);
    }

    private PopWindowUtil mPopUtil;
    private View textbookView;
    private View chapterView;
    private RecyclerView tbRv;
    private RecyclerView cRv;
    private RecyclerView rvChangeClass;
    private TextView tvCancel;
    /**
     * Chapter id sent to the server. It is set from BookUtil's saved chapter, from the first
     * section of a chosen book, or from a chosen chapter.
     */
    private String chapterId;
    private BottomPopUtil bottomPopUtil;
    /**
     * Package-private because ClosePopListener dismisses it directly.
     */
    PopupWindow mPop;
    private PopupWindow textbookPop;
    private PopupWindow chapterPop;

    /**
     * Builds the textbook dropdown and picks the starting textbook and chapter. When BookUtil
     * holds both a non-empty textbook name and a non-empty chapter name, it uses those with the
     * saved chapter id and list; otherwise it uses the first book's first section.
     */
    private void initTextbookRecyclerview() {

        ClassReportTextbookPopAdapter mPopAdapter =
                new ClassReportTextbookPopAdapter(this, BookUtil.getInstance().getBookList());
        LogUtils.e("size------------------" + BookUtil.getInstance().getBookList().size());
        tbRv.setAdapter(mPopAdapter);
        tbRv.setLayoutManager(new LinearLayoutManager(this));
        mPopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (textbookPop != null && textbookPop.isShowing()) {
                    textbookPop.dismiss();
                }
                // Marks only the clicked book as checked and refreshes every row. For position 2
                // of three books, rows 0 and 1 are unchecked, row 2 is checked, and onItemChanged
                // runs three times.
                for (int i = 0; i < mPopAdapter.getDatas().size(); i++) {
                    BookBean bookBean = mPopAdapter.getItem(i);
                    if (position == i) {
                        bookBean.setChecked(true);
                    } else {
                        bookBean.setChecked(false);
                    }
                    mPopAdapter.onItemChanged(i);
                }
                // A new textbook resets the chapter to its first section, rebuilds the chapter
                // dropdown from that book's sections and refetches.
                chapterId = mPopAdapter.getDatas().get(position).getSection().get(0).getId();
                tvTb.setText(mPopAdapter.getDatas().get(position).getTextbook_name());
                tvC.setText(BookUtil.getChapterHeader(mPopAdapter.getDatas().get(position).getSection().get(0).getS_title()));
                initChapterPopRecyclerView(mPopAdapter.getDatas().get(position).getSection());
                getData();
            }
        });

        if (!TextUtils.isEmpty(BookUtil.getInstance().getTextbookName()) && !TextUtils.isEmpty(BookUtil.getInstance().getChapterName())) {
            tvTb.setText(BookUtil.getInstance().getTextbookName());
            tvC.setText(BookUtil.getChapterHeader(BookUtil.getInstance().getChapterName()));
            chapterId = BookUtil.getInstance().getChapterId();
            initChapterPopRecyclerView(BookUtil.getInstance().getChapterList());
        } else {

            // The fallback reads index 0 of the book list and of that book's section list, so both
            // must be non-empty here.
            tvTb.setText(BookUtil.getInstance().getBookList().get(0).getTextbook_name());
            tvC.setText(BookUtil.getChapterHeader(BookUtil.getInstance().getBookList().get(0).getSection().get(0).getS_title()));
            chapterId = BookUtil.getInstance().getBookList().get(0).getSection().get(0).getId();
            initChapterPopRecyclerView(BookUtil.getInstance().getBookList().get(0).getSection());

        }


    }

    /**
     * Clears every checked flag before wrapping the list, so a freshly built chapter dropdown
     * shows nothing selected. Each call replaces the adapter and listener on cRv.
     */
    private void initChapterPopRecyclerView(List<ChapterBean> list) {
        for (ChapterBean chapterBean : list) {
            chapterBean.setChecked(false);
        }
        ClassReportChapterPopAdapter popAdapter = new ClassReportChapterPopAdapter(this, list);
        cRv.setAdapter(popAdapter);
        cRv.setLayoutManager(new LinearLayoutManager(this));
        popAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (chapterPop != null && chapterPop.isShowing()) {
                    chapterPop.dismiss();
                }
                // Uses the same single-selection pass as the textbook list. The chosen section's
                // id then becomes chapterId, and its title, passed through
                // BookUtil.getChapterHeader, becomes the header text.
                for (int i = 0; i < popAdapter.getDatas().size(); i++) {
                    ChapterBean bookBean = popAdapter.getItem(i);
                    if (position == i) {
                        bookBean.setChecked(true);
                    } else {
                        bookBean.setChecked(false);
                    }
                    popAdapter.onItemChanged(i);
                }
                chapterId = popAdapter.getItem(position).getId();
                popAdapter.onItemChanged(position);
                tvC.setText(BookUtil.getChapterHeader(popAdapter.getItem(position).getS_title()));
                getData();
            }
        });
    }

    /**
     * Adds one tab per tabArr title in order, so tab positions match tabArr indices.
     */
    private void initTab() {
        for (String title : tabArr) {
            TabLayout.Tab tab = mTablayout.newTab();
            tab.setText(title);
            mTab.add(tab);
            mTablayout.addTab(tab);
        }
        // Added after the tabs, so the automatic selection of the first tab does not reach
        // onTabSelected and trigger a second getData.
        mTablayout.addOnTabSelectedListener(this);

    }

    /**
     * Static description of onTabSelected's execution, built once in the static initializer and
     * used by every onTabSelected call to make its join point.
     */
    private static JoinPoint.StaticPart tabSelectedJp = null;

    private static void initJoinPoint() {
        Factory factory = new Factory("ClassExerciseReportActivity.java", ClassExerciseReportActivity.class);
        tabSelectedJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onTabSelected",
                        "com.lorvitix.yifenceng.teacher.report.view.ClassExerciseReportActivity",
                        "android.support.design.widget.TabLayout$Tab", "tab", "",
                        "void"),
                426);
    }

    static {
        initJoinPoint();
    }

    /**
     * Real tab handling, reached through TabSelectClosure.run. Position 0 sets CHOICE, position 1
     * sets SUBJECTIVE, any other position keeps type, and getData is called in every case.
     */
    static final void onTabSelectedBody(ClassExerciseReportActivity activity, TabLayout.Tab tab, JoinPoint jp) {
        switch (tab.getPosition()) {
            case 0:
                activity.type = CHOICE;
                break;
            case 1:
                activity.type = SUBJECTIVE;
                break;
        }
        activity.getData();
    }

    // The tab handler runs through EventAspect so the selection is logged as a click event.
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // Bundles this activity, the tab and the join point at indices 0, 1 and 2, the order
            // in which TabSelectClosure.run unpacks them.
            JoinPoint joinPoint = Factory.makeJP(tabSelectedJp, this, this, tab);
            EventAspect aspectOf = EventAspect.aspectOf();
            Object[] argObjects = new Object[]{this, tab, joinPoint};
            aspectOf.logClickEvent(new TabSelectClosure(argObjects).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes on anything the aspect call throws, unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Only a change of selection refetches; unselect and reselect do nothing.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Throws its argument as it is. The unchecked cast to T lets checked throwables leave
     * onTabSelected undeclared, and the RuntimeException return type allows the throw rethrow(...)
     * form.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
