/*
 * Shows a student's error book: a header with the wrong-question count, a search row, a new-group
 * row and a swipeable list of collection groups, plus a filter popup for textbook, chapter and
 * score range. initListener builds the header and makes the first getData call, and each response
 * rebuilds the group list and the count. Create, rename and delete requests each call getData
 * again when the server answers with code 0. Click handling lives in the separate listener classes
 * of this package, which reach back into this activity's package-private fields and methods.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Vibrator;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.CollectService;
import com.lorvitix.yifenceng.student.studenterrorbook.IStudentErrorBookContract;
import com.lorvitix.yifenceng.student.studenterrorbook.adapter.StudentCollectionBeanAdapter;
import com.lorvitix.yifenceng.student.studenterrorbook.adapter.StudentErrorBookAdapter;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.ErrorBookCollectionBean;
import com.lorvitix.yifenceng.student.studenterrorbook.presenter.SErrorBookPresenter;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.GridFourDecoration;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.ScreenChapterAdapter;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.ScreenTextBookAdapter;
import com.lorvitix.yifenceng.teacher.collection.model.CollectionBean;
import com.lorvitix.yifenceng.utils.DecimalUtil;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.CustomDialog;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.recyclerviewenhanced.OnRecyclerItemClickListener;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p>
 *     学生错题本Activity
 * </p>
 */

public class SErrorBookActivity extends IViewActivity<SErrorBookPresenter> implements
        YiMathRecyclerView.LoadingListener, IStudentErrorBookContract.ErrorBookView
        <ErrorBookCollectionBean>, TextWatcher {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    /**
     * Page number, set back to 1 by refresh and by filter confirm and raised by onReqMore.
     * showFail reads it to choose between the empty view (page 1) and the no-more footer.
     */
    int mCurrentPage = 1;
    private int mPageSize = 10;
    /**
     * isRefresh and isLoadMore record which loading indicator is still running; dismissProgress
     * ends each one and clears its flag.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private TextView tv_error_num;
    private RecyclerView recyclerview;
    /**
     * Replaced by a new instance each time getData receives a question list, and null until then.
     * The row click handlers read groups from whichever instance is current.
     */
    private StudentCollectionBeanAdapter mAdapter;
    /**
     * 黄色
     */
    private static final String YELLOW = "2";
    /**
     * 红色
     */
    private static final String RED = "3";
    /**
     * 紫色
     */
    private static final String PURPLE = "4";
    /**
     * 蓝色
     */
    private static final String BLUE = "5";
    /**
     * 绿色
     */
    private static final String GREEN = "6";
    /**
     * 单个分组颜色选择时候的type
     */
    private static final String SINGLE_TYPE = "2";

    /**
     * 当前选中的颜色
     */
    private String color;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * 筛选 pop布局
     */
    private View popScreenView;
    /**
     * 筛选框 PopupWindow
     */
    private PopupWindow screenPopWindow;
    /**
     * 教材
     */
    private RecyclerView rvTextBook;
    /**
     * 章节
     */
    private RecyclerView rvChapter;
    /**
     * 确定 按钮
     */
    private Button btnOk;

    /**
     * 输入的小分内容
     */
    float start_rate;
    /**
     * These defaults, 0 and 100, are the same pair that FilterConfirmClickListener falls back to
     * when parsing fails.
     */
    float end_rate = 100;

    /**
     * 教材的Adapter
     */
    private ScreenTextBookAdapter textBookAdapter;
    /**
     * 章节的Adapter
     */
    private ScreenChapterAdapter screenChapterAdapter;
    /**
     * 筛选的教材集合
     */
    private List<BookBean> bookList = new ArrayList<>();

    /**
     * 选中的教材ID
     */
    private String bookID;
    /**
     * 选中的章节Id
     */
    private String sectionID;
    /**
     * chapterID holds the chosen chapter's id, or null when none is checked. It is cleared
     * together with mChapter whenever the textbook choice changes.
     */
    private String chapterID;
    private String mChapter;
    /**
     * Package-private so that FilterConfirmClickListener can read them. Both belong to the popup
     * layout inflated in initPop, so they are null until initView has run.
     */
    EditText etStar;
    EditText etEnd;
    /**
     * 教材列表收起前的高度
     */
    private int mLogoHeight;
    /**
     * 记录的可见区域高度
     */
    private int mVisibleHeight;
    /**
     * 根布局，用于监听可见区域变化
     */
    private View mRootView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_serror_book;
    }

    @Override
    public void initView() {
        // The popup views have to exist before the layout listener is added, because
        // getKeyboardHeight uses rvTextBook, etStar and etEnd.
        initPop();
        initRootView();
    }

    private void initPop() {
        popScreenView = View.inflate(this, R.layout.layout_screen_pop_window, null);
        etStar = (EditText) popScreenView.findViewById(R.id.et_star);
        etEnd = (EditText) popScreenView.findViewById(R.id.et_end);
        rvTextBook = (RecyclerView) popScreenView.findViewById(R.id.rv_text_book);
        rvChapter = (RecyclerView) popScreenView.findViewById(R.id.rv_chapter);
        btnOk = (Button) popScreenView.findViewById(R.id.btn_ok);

        DecimalUtil.setPricePoint(etEnd, 100);
        DecimalUtil.setPricePoint(etStar, 100);

        // The activity watches both fields itself, so an edit to either one reruns
        // afterTextChanged and re-decides whether OK is enabled.
        etStar.addTextChangedListener(this);
        etEnd.addTextChangedListener(this);



        etStar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // A height of 0 means the grid is already collapsed or not yet laid out.
                    // Returning keeps the last real height in mLogoHeight; otherwise focusing the
                    // second field would store 0 and getKeyboardHeight would never restore the
                    // grid.
                    if (rvTextBook.getHeight() == 0) {
                        return;
                    }
                    // For example, a grid 300 px high stores 300 and then animates from 300 to 0
                    // over 500 ms.
                    mLogoHeight = rvTextBook.getHeight();
                    performAnimate(rvTextBook, mLogoHeight, 0);
                }
            }
        });
        // Same collapse as for the start field; whichever field gains focus first records the
        // height.
        etEnd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (rvTextBook.getHeight() == 0) {
                        return;
                    }
                    mLogoHeight = rvTextBook.getHeight();
                    performAnimate(rvTextBook, mLogoHeight, 0);
                }
            }
        });
        btnOk.setOnClickListener(new FilterConfirmClickListener(this));

    }



    @Override
    public void initTitle() {
        toolbar.setLeftOnClickListener(new BackClickListener(this));
        toolbar.setTitle("错题本");
    }
    @Override
    public void initListener() {
        // Pull-to-refresh and load-more on this view call back into onRefresh and onReqMore.
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();

        View headView = View.inflate(this, R.layout.layout_student_error_book_header, null);
        RelativeLayout rl_error_book = (RelativeLayout) headView.findViewById(R.id.rl_error_book);
        tv_error_num = (TextView) headView.findViewById(R.id.tv_error_num);
        RelativeLayout layout = (RelativeLayout) headView.findViewById(R.id.rl_collection);
        TextView view = (TextView) headView.findViewById(R.id.tv_collection_num);
        recyclerview = (RecyclerView) headView.findViewById(R.id.recyclerview);
        LinearLayout ll_new_group = (LinearLayout) headView.findViewById(R.id.ll_new_group);
        LinearLayout ll_search = (LinearLayout) headView.findViewById(R.id.ll_search);

        // Has to come after recyclerview is looked up, because the item touch listener is attached
        // to that view.
        initCollectionListener();
        ll_search.setOnClickListener(new SearchClickListener(this));
        ll_new_group.setOnClickListener(new NewGroupClickListener(this));
        rl_error_book.setOnClickListener(new ErrorBookClickListener(this));

        yimathView.addHeader(headView);
        yimathView.setAdapter(new LinearLayoutManager(this), new StudentErrorBookAdapter(this, null));
        // The first load shows the loading dialog; dismissProgress in the response callbacks hides
        // it.
        showDialog();
        getData();
    }

    private void initCollectionListener() {
        // A tap on a group row is routed by the id of the child that was hit: the delete and
        // rename swipe options, or any other view to open the group. The position comes from
        // getLayoutPosition at tap time and is looked up in the current mAdapter.
        OnRecyclerItemClickListener onRecyclerItemClickListener = new OnRecyclerItemClickListener(recyclerview) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, View v) {

                switch (v.getId()) {
                    case R.id.tv_delete:
                        // Deletion waits for the confirm button. The position is read again inside
                        // the positive callback, when the user answers, not when the dialog
                        // opened.
                        CustomDialog.Builder builder = new CustomDialog.Builder(SErrorBookActivity.this);
                        builder.setMessage("确定删除吗？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The numeric id is turned into a string by concatenation.
                                // deleteCollect reloads the list on success.
                                deleteCollect(mAdapter.getItem(vh.getLayoutPosition()).getId()+"");
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        break;
                    case R.id.tv_rename:
                        // Passes the group's id and current name so that the rename dialog can
                        // prefill the name.
                        showRenameDialog(mAdapter.getItem(vh.getLayoutPosition()).getId()+"",
                                mAdapter.getItem(vh.getLayoutPosition()).getClassifyName());
                        break;
                    default:
                        // Any other child opens CollectionActivity, with the group's name, id and
                        // collect type as string extras under title, collectId and collectType.
                        Intent intent = new Intent(SErrorBookActivity.this, CollectionActivity.class);
                        intent.putExtra("title", mAdapter.getItem(vh.getLayoutPosition()).getClassifyName());
                        intent.putExtra("collectId",mAdapter.getItem(vh.getLayoutPosition()).getId()+"");
                        intent.putExtra("collectType",mAdapter.getItem(vh.getLayoutPosition()).getCollectType()+"");

                        startActivity(intent);

                        break;
                }
            }

            @Override
            public void onItemLOngClick(RecyclerView.ViewHolder vh, View v) {

                // A long press on either swipe option does nothing; anywhere else on a row it
                // vibrates for 100 ms.
                switch (v.getId()) {
                    case R.id.tv_delete:

                        break;
                    case R.id.tv_rename:

                        break;
                    default:
                        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                        vibrator.vibrate(100);
                        break;
                }
            }
        };
        // These ids tell the item listener which children are swipe options and which view is the
        // swipe layout. They have to match the ids tested in the switches above.
        onRecyclerItemClickListener.setSwipeOptionViews(R.id.tv_delete,R.id.tv_rename);
        onRecyclerItemClickListener.setSwipeLayoutViewId(R.id.swipe);
        recyclerview.addOnItemTouchListener(onRecyclerItemClickListener);
    }

    /**
     * Sets the colour back to yellow before building the dialog, so each new group starts as
     * yellow unless a radio button changes it. The choice stays in the color field, which
     * createCollect reads when CreateGroupClickListener confirms.
     */
    final void showNewGroupDialog() {
        color = YELLOW;
        View inflate = View.inflate(this, R.layout.layout_student_error_book_new_group, null);
        Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
        final EditText et_content = (EditText) inflate.findViewById(R.id.et_content);
        RadioGroup rg_color = (RadioGroup) inflate.findViewById(R.id.rg_color);

        // Any id other than the five colour buttons leaves the current colour unchanged.
        rg_color.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_yellow:
                        color = YELLOW;
                        break;
                    case R.id.rb_red:
                        color = RED;
                        break;
                    case R.id.rb_purple:
                        color = PURPLE;
                        break;
                    case R.id.rb_blue:
                        color = BLUE;
                        break;
                    case R.id.rb_green:
                        color = GREEN;
                        break;
                    default:
                        break;
                }
            }
        });

        TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
        TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
        // Touching outside the dialog closes it without creating a group, just as cancel does.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        negativeButton.setOnClickListener(new CancelDialogClickListener(this,dialog));
        positiveButton.setOnClickListener(new CreateGroupClickListener(this,et_content,dialog));
        dialog.show();
    }

    @Override
    protected SErrorBookPresenter onLoadPresenter() {
        return new SErrorBookPresenter();
    }

    @Override
    public void showProgress() {

    }

    /**
     * Called both on network failure and from getData when the code is not 0 or the data is null.
     * It first ends any loading state, then picks the view by page.
     */
    @Override
    public void showFail(String e) {
        dismissProgress();
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    /**
     * The flags are cleared after each end call, so calling this a second time only dismisses the
     * dialog again.
     */
    @Override
    public void dismissProgress() {
        disMissDialog();
        if (isLoadMore) {
            yimathView.getMoreOver();
            isLoadMore = false;
        }
        if (isRefresh) {
            yimathView.refreshOver();
            isRefresh = false;
        }
    }

    /**
     * Fetches the collection list with a request that takes no arguments. With code 0 and data
     * present, a non-null question list replaces mAdapter with a new adapter, and the count is
     * shown as, for example, 12题. Code 0 with null data, or any other code, goes to showFail.
     */
    @Override
    public void getData() {
        Call<ResponseBody> collectionList = ServiceHelper.getInstance().getService(this, CollectService.class).getCollectionList();
        HttpHelper.getInstance().post(collectionList, new HttpCallback<BaseBean<CollectionBean>>(this) {
            @Override
            public void onFailure(int code, String message) {

                showFail(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<CollectionBean> data) {
                // Progress ends before the code is checked, so the dismissProgress call inside
                // showFail in the failure branches only re-dismisses the dialog.
                dismissProgress();
                if (data.getCode() == 0) {
                    if (data.getData() == null) {
                        showFail("无结果");
                    } else {
                        data.getData().getExercise();
                        List<CollectionBean.QuestionBean> questionBeanList = data.getData().getQuestion();
                        if (questionBeanList != null) {
                            recyclerview.setAdapter(mAdapter);
                            recyclerview.setLayoutManager(new LinearLayoutManager(SErrorBookActivity.this));
                            // A new adapter for each load, so rows from the previous response are
                            // dropped rather than merged.
                            mAdapter = new StudentCollectionBeanAdapter(SErrorBookActivity.this,questionBeanList);
                            recyclerview.setAdapter(mAdapter);
                        }
                        // Runs even when the question list is null, so the count always comes from
                        // the latest response.
                        tv_error_num.setText(data.getData().getCountWrong() + "题");
                    }
                }else {
                    showFail("无结果");
                }
            }
        });

    }

    @Override
    public void showSuccess(ErrorBookCollectionBean data) {

    }

    @Override
    public void onRefresh() {
        // Page 1 makes a failed refresh show the empty view, and isRefresh lets dismissProgress
        // stop the refresh animation.
        mCurrentPage = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onReqMore() {
        // The flag is set before the request so that dismissProgress can stop the footer. With the
        // page now above 1, a failure shows no-more instead of the empty view.
        isLoadMore = true;
        mCurrentPage++;
        getData();

    }

    final void dismissPop() {
        // The null check covers the case where no popup has been created yet.
        if (screenPopWindow != null) {
            screenPopWindow.dismiss();
        }
    }

    /**
     * Shows contentView as a full-width drop-down under anchor and makes iv_bg visible as a
     * backdrop. Every way of closing it (back key, a touch on the content, a touch outside) goes
     * through the dismiss listener, which hides the backdrop again. Returns the popup to the
     * caller.
     */
    public PopupWindow showPop(View anchor, View contentView, final ImageView iv_bg) {
        PopupWindow mPop = new PopupWindow(contentView, FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        mPop.setAnimationStyle(R.style.PopupWindowAnimation);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                iv_bg.setVisibility(View.GONE);
                setBlack();

            }
        });
        // Returns true for every key, so the content view consumes all key events; back
        // additionally closes the popup.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mPop != null && mPop.isShowing()) {
                        mPop.dismiss();
                    }
                }
                return true;
            }
        });
        // A touch anywhere on the content closes the popup; returning false lets the same touch
        // carry on to the content view.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
                return false;
            }
        });
        mPop.showAsDropDown(anchor);
        mPop.update();
        // The backdrop is shown only after the popup is on screen and updated.
        iv_bg.setVisibility(View.VISIBLE);
        return mPop;
    }

    private void setBlack() {
    }

    private void setScreenBlue() {
    }

    /**
     * 文本改变前回调方法
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 输入文本时回调方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }



    /**
     * 文本改变后的回调方法，输入的起止小分合法时才可点击确定
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Float.parseFloat is reached only after both fields are non-empty and neither ends with a
        // dot. "5." disables, "5" and "80" enables, "90" and "80" disables, and equal bounds are
        // allowed. Both fields empty enable OK too; it then keeps the earlier range.
        if (TextUtils.isEmpty(etStar.getText().toString()) && TextUtils.isEmpty(etEnd.getText().toString())) {
            btnOk.setEnabled(true);
        } else if (!TextUtils.isEmpty(etStar.getText().toString()) && !TextUtils.isEmpty(etEnd.getText().toString()) &&
                !etStar.getText().toString().endsWith(".") && !etEnd.getText().toString().endsWith(".") &&
                Float.parseFloat(etStar.getText().toString()) <= Float.parseFloat(etEnd.getText().toString())){
            btnOk.setEnabled(true);
        }else {
            btnOk.setEnabled(false);
        }

    }


    /**
     * 初始化筛选页面数据
     */
    private void initScreenData() {
        // Textbooks sit in a four-column grid. Picking one toggles it, unchecks all others, and
        // rebuilds the chapter list from that book's sections.
        textBookAdapter = new ScreenTextBookAdapter(this, bookList);
        rvTextBook.setAdapter(textBookAdapter);
        rvTextBook.addItemDecoration(new GridFourDecoration(UIUtils.dip2px(10), UIUtils.dip2px(5)));
        rvTextBook.setLayoutManager(new GridLayoutManager(this, 4));
        textBookAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                // Single choice: every other book is unchecked and the tapped one flips, so
                // tapping the same book twice deselects it.
                for (BookBean bookBean : textBookAdapter.getDatas()) {
                    if (bookBean != textBookAdapter.getItem(position)) {
                        bookBean.setChecked(false);
                    } else {
                        bookBean.setChecked(!bookBean.isChecked());
                    }
                }

                // Deselecting clears every selection id. A newly selected book starts with no
                // chapter, even if one was chosen under the previous book.
                if (textBookAdapter.getItem(position).isChecked()) {
                    bookID = textBookAdapter.getItem(position).getId();
                    chapterID = null;
                } else {
                    bookID = null;
                    mChapter = null;
                    chapterID = null;
                    sectionID = null;
                }

                // Clears the checks on the old chapter adapter before it is replaced below.
                if (screenChapterAdapter != null) {
                    screenChapterAdapter.resetChecked();
                }

                // The chapter list is visible only while a book is checked, but its adapter is
                // rebuilt from the tapped book's sections either way.
                rvChapter.setVisibility(textBookAdapter.getItem(position).isChecked() ? View.VISIBLE : View.GONE);
                screenChapterAdapter = new ScreenChapterAdapter(SErrorBookActivity.this, textBookAdapter.getItem(position).getSection());

                rvChapter.setAdapter(screenChapterAdapter);
                rvChapter.setLayoutManager(new LinearLayoutManager(SErrorBookActivity.this));
                screenChapterAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Chapters follow the same single-choice toggle as books, so a second tap
                        // on the checked chapter clears chapterID.
                        for (ChapterBean chapterBean : screenChapterAdapter.getDatas()) {
                            if (chapterBean != screenChapterAdapter.getItem(position)) {
                                chapterBean.setChecked(false);
                            } else {
                                chapterBean.setChecked(!chapterBean.isChecked());
                            }
                        }
                        if (screenChapterAdapter.getItem(position).isChecked()) {
                            chapterID = screenChapterAdapter.getItem(position).getId();
                        } else {
                            chapterID = null;
                        }
                        screenChapterAdapter.notifyDataSetChanged();
                    }
                });
                textBookAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 监听软键盘弹起与隐藏
     */
    private void initRootView() {
        // The decor view's visible frame changes height when the soft keyboard opens or closes, so
        // it is checked on every global layout pass.
        mRootView = getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getKeyboardHeight();
            }
        });
    }

    /**
     * 根据可见区域高度的变化判断键盘收起，并恢复教材列表的高度
     */
    private void getKeyboardHeight() {
        // The first call only records a baseline height. If the visible height grows while the
        // grid is collapsed, the keyboard is treated as hidden: the grid is restored and both
        // fields lose focus, so the next focus collapses it again. For example, going from 1200
        // to 1900 with mLogoHeight 300 restores the grid. A shrink only updates the baseline.
        Rect rect = new Rect();
        mRootView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.height();
        if (mVisibleHeight == 0) {
            mVisibleHeight = visibleHeight;
        } else {
            if (mVisibleHeight != visibleHeight) {
                if (visibleHeight > mVisibleHeight && mLogoHeight > 0) {
                    performAnimate(rvTextBook, 0, mLogoHeight);
                    mLogoHeight = 0;
                    etStar.clearFocus();
                    etEnd.clearFocus();
                }
                mVisibleHeight = visibleHeight;
            }
        }
    }

    /**
     * 尺寸变化动画
     */
    private void performAnimate(final View targetView, final int start, final int end) {
        // Counts from 1 to 100 and maps each value to a fraction. For example, value 50 gives 0.5,
        // which is a height of 150 when going from 300 to 0. The first frame is 0.01, not 0, so
        // the start height is never applied exactly.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private IntEvaluator mEvaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                float fraction = currentValue / 100f;
                targetView.getLayoutParams().height = mEvaluator.evaluate(fraction, start, end);
                // Changing the layout params needs requestLayout before the new height is
                // measured.
                targetView.requestLayout();
            }
        });
        valueAnimator.setDuration(500).start();
    }



    public void onEventMainThread(Add2CollectEvent event) {
        // Reloads the group list whenever an Add2CollectEvent is delivered to this method.
        getData();
    }

    /**
     * s is the type string that CreateGroupClickListener passes, and the colour comes from the
     * field set by showNewGroupDialog. The UmengEventHelper click event is recorded for any server
     * reply, before the code is checked; only code 0 reloads the list and shows the server's
     * message.
     */
    final void createCollect(String s, String  classifyName) {
        Call<ResponseBody> studentCollect = ServiceHelper.getInstance().getService(this, CollectService.class).createStudentCollect(color, s, classifyName);
        HttpHelper.getInstance().post(studentCollect, new HttpCallback<BaseBean>(this) {
            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(YiMathApplication.getContext(), "创建失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                UmengEventHelper.onClickEvent(SErrorBookActivity.this,"student_collection_new_item");
                if (data.getCode() == 0) {
                    getData();
                    ToastUtil.show(YiMathApplication.getContext(), data.getMessage());
                }else {
                    ToastUtil.show(YiMathApplication.getContext(), "创建失败");
                }

            }
        });

    }

    private void deleteCollect(String id) {
        // The id and the second argument are sent as given. Code 0 reloads the list and shows the
        // server message; any other code, or a network failure, shows a fixed failure toast.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, CollectService.class).deleteCollect(id, "0");
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(this) {
            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(YiMathApplication.getContext(), "删除失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                if (data.getCode() == 0) {
                    getData();
                    ToastUtil.show(YiMathApplication.getContext(), data.getMessage());
                } else {
                    ToastUtil.show(YiMathApplication.getContext(), "删除失败");
                }
            }
        });

    }

    final void renameCollect(String id, String name) {
        // Works the same way as deleteCollect: code 0 reloads the list and shows the server
        // message, and anything else shows the rename failure toast.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, CollectService.class).editCollect(id, name);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(this) {
            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(YiMathApplication.getContext(), "重命名失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                if (data.getCode() == 0) {
                    getData();
                    ToastUtil.show(YiMathApplication.getContext(), data.getMessage());
                }else {
                    ToastUtil.show(YiMathApplication.getContext(), "重命名失败");
                }
            }
        });

    }

    /**
     * Prefills the group's current name with the cursor at its end, so typing adds to it. The id
     * is captured in RenameGroupClickListener; cancel or a touch outside closes the dialog without
     * a request.
     */
    private void showRenameDialog(final String id, String name) {
        View inflate = View.inflate(this, R.layout.layout_dialog_new_group, null);
        Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
        final EditText et_content = (EditText) inflate.findViewById(R.id.et_content);

        TextView title = (TextView) inflate.findViewById(R.id.title);
        title.setText("重命名");

        et_content.setText(name);
        et_content.setSelection(et_content.getText().length());
        TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
        TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);

        negativeButton.setOnClickListener(new CancelRenameClickListener(this, dialog));

        positiveButton.setOnClickListener(new RenameGroupClickListener(this, et_content, id, dialog));
        dialog.show();
    }


}
