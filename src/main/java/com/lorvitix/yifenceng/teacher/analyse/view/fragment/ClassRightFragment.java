/*
 * Drives a filter panel for the class error-book screen: a three-column textbook grid and two rate
 * fields. When OK is pressed, their values are written to the static ClassConfig fields, and the
 * host activity then reloads and closes its drawer. A grid tap only records a pending choice in
 * tempPosition, so ClassConfig is untouched until OK. While a rate field has focus the grid's
 * height is animated to zero. A global layout listener on the window's decor view animates it back
 * when the visible window height grows again. Both fields share one TextWatcher that decides
 * whether OK is enabled.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseFragment;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.teacher.analyse.adapter.ClassErrorTextBookAdapter;
import com.lorvitix.yifenceng.teacher.analyse.adapter.GridThreeDecoration;
import com.lorvitix.yifenceng.teacher.analyse.bean.ClassConfig;
import com.lorvitix.yifenceng.teacher.analyse.view.activity.ErrorBookClassActivity;
import com.lorvitix.yifenceng.utils.DecimalUtil;
import com.lorvitix.yifenceng.utils.UIUtils;

public class ClassRightFragment extends BaseFragment implements View.OnTouchListener, TextWatcher {
    @BindView(R.id.rv_text_book)
    RecyclerView rvTextBook;
    @BindView(R.id.et_star)
    EditText etStar;
    @BindView(R.id.et_end)
    EditText etEnd;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Host activity, cast in createView; it supplies the book list and the reload and
     * drawer-closing calls made on OK.
     */
    private ErrorBookClassActivity activity;
    private ClassErrorTextBookAdapter mAdapter;
    /**
     * Grid position picked but not yet applied; seeded from ClassConfig.textbookPos and copied
     * back to it only in onClick.
     */
    private int tempPosition = 0;
    /**
     * Last seen visible window height; 0 means no baseline has been recorded yet.
     */
    private int mVisibleHeight;
    private View mRootView;
    /**
     * Grid height saved when it was collapsed for typing; 0 means the grid is not collapsed and
     * nothing needs restoring.
     */
    private int mLogoHeight;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_error_book_screen, container, false);
        activity = (ErrorBookClassActivity) getActivity();
        ButterKnife.bind(this, view);
        // Because onTouch always returns true, every touch reaching the panel's root is consumed
        // and not handled further up the view hierarchy.
        view.setOnTouchListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DecimalUtil.setPricePoint(etEnd, 100);
        DecimalUtil.setPricePoint(etStar, 100);
        // Both fields report to the same afterTextChanged, so an edit to either one rechecks the
        // pair.
        etStar.addTextChangedListener(this);
        etEnd.addTextChangedListener(this);
        initRooView();
    }

    @Override
    public void init() {

    }

    public void asynInit() {
        initRecyclerView();
    }

    /**
     * Requires the activity's book list to be loaded and ClassConfig.textbookPos to be a valid
     * index into it, or get throws. The adapter is built on the same BookBean objects, so checked
     * flags set here and in the click handler show in the grid.
     */
    public void initRecyclerView() {
        // 将当前教材设置为选中状态
        activity.getBookList().get(ClassConfig.textbookPos).setChecked(true);
        tempPosition = ClassConfig.textbookPos;
        mAdapter = new ClassErrorTextBookAdapter(getActivity(), activity.getBookList());
        rvTextBook.setAdapter(mAdapter);

        rvTextBook.addItemDecoration(new GridThreeDecoration(UIUtils.dip2px(10), UIUtils.dip2px(5)));
        rvTextBook.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Compares by reference, so only the tapped BookBean ends up checked and all
                // others are cleared; the full refresh then redraws every cell's checked state.
                for (BookBean bookBean : mAdapter.getDatas()) {
                    if (bookBean == mAdapter.getItem(position)) {
                        bookBean.setChecked(true);
                    } else {
                        bookBean.setChecked(false);
                    }
                }
                tempPosition = position;
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    //初始化获取rootView的变量
    private void initRooView() {

        // The decor view spans the whole window, so its visible frame shrinks when the soft
        // keyboard takes space and grows back when the keyboard closes.
        mRootView = activity.getWindow().getDecorView();
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getKeyboardHeight();
            }
        };
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    public void onDestroyView() {
        // The decor view outlives this fragment's views; if the listener stayed attached it would
        // keep calling getKeyboardHeight after those views are gone.
        if (mRootView != null && mLayoutListener != null) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            mLayoutListener = null;
        }
        super.onDestroyView();
    }


    /**
     * The first call only records a baseline height. A shrink just updates the stored height. Only
     * growth while a grid height is saved restores the grid, clears the saved height so it is not
     * restored twice, and takes focus from both fields.
     */
    private void getKeyboardHeight() {
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.height();
        if (mVisibleHeight == 0) {
            mVisibleHeight = visibleHeight;
            return;
        }

        if (mVisibleHeight == visibleHeight) {
            return;
        }
        // Example: visible 1200 with the keyboard, then 1900 without it, and a saved grid height
        // of 500. The height grew while the grid is collapsed, so the grid is restored and the
        // fields lose focus.
        if (visibleHeight > mVisibleHeight && mLogoHeight > 0) {
            performAnimate(rvTextBook, 0, mLogoHeight);
            mLogoHeight = 0;
            etStar.clearFocus();
            etEnd.clearFocus();
        }
        mVisibleHeight = visibleHeight;
    }

    @OnFocusChange({R.id.et_star, R.id.et_end})
    void focusChanged(View v, boolean hasFocus) {
        // The nonzero-height check keeps a field that gains focus while the grid is already
        // collapsed from overwriting the saved height with 0.
        if (hasFocus && rvTextBook.getHeight() != 0) {
            mLogoHeight = rvTextBook.getHeight();
            performAnimate(rvTextBook, mLogoHeight, 0);
        }
    }

    /**
     * Animates targetView's layout height from start to end over 500 ms. The animator counts 1 to
     * 100, so the fraction runs 0.01 to 1.0 and the last frame lands exactly on end. For example,
     * start 500, end 0 at value 40 gives fraction 0.4 and height 500 + 0.4 × (0 − 500) = 300.
     */
    private void performAnimate(final View targetView, final int start, final int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private IntEvaluator mEvaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int currentValue = (int) animation.getAnimatedValue();
                float fraction = currentValue / 100f;
                targetView.getLayoutParams().height = mEvaluator.evaluate(fraction, start, end);
                targetView.requestLayout();
            }
        });
        valueAnimator.setDuration(500).start();
    }

    @OnClick(R.id.btn_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Applies the pending textbook only if it changed. Chapter and section reset to
                // the first entries, so the chosen book needs at least one chapter with at least
                // one section or these get calls throw.
                if (ClassConfig.textbookPos != tempPosition) {
                    ClassConfig.textbookPos = tempPosition;
                    ClassConfig.textbookID = mAdapter.getItem(tempPosition).getId();
                    ClassConfig.chapterPos  = 0;
                    ClassConfig.sectionPos = 0;
                    ClassConfig.chapterID = activity.getBookList().get(ClassConfig.textbookPos).getSection().get(ClassConfig.chapterPos).getId();
                    ClassConfig.sectionID = activity.getBookList().get(ClassConfig.textbookPos).getSection().get(ClassConfig.chapterPos).getSub().get(ClassConfig.sectionPos).getId();
                }
                // Rates are stored only when both fields are filled; if either is empty the
                // previous ClassConfig rates stay, and a parse failure sets both to 0.
                if (!TextUtils.isEmpty(etStar.getText().toString())&&!TextUtils.isEmpty(etEnd.getText().toString())) {
                    try {
                        ClassConfig.start_rate = Float.parseFloat(etStar.getText().toString());
                        ClassConfig.end_rate = Float.parseFloat(etEnd.getText().toString());
                    } catch (Exception e) {
                        ClassConfig.start_rate = 0;
                        ClassConfig.end_rate = 0;
                    }
                }
                // Runs after ClassConfig is updated so that the reload reads the new values.
                activity.initMainData();
                activity.closeDrawer();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Required by TextWatcher; only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // OK is enabled when both fields are empty, or when both are non-empty, neither ends with
        // ".", and start <= end. Example: "10"/"20" enables, "12."/"20" disables, "30"/"20" disables.
        if ((TextUtils.isEmpty(etStar.getText().toString())&&TextUtils.isEmpty(etEnd.getText().toString()))||(!TextUtils.isEmpty(etStar.getText().toString())&&!TextUtils.isEmpty(etEnd.getText().toString())&&!etStar.getText().toString().endsWith(".")&&!etEnd.getText().toString().endsWith(".")&&Float.parseFloat(etStar.getText().toString()) <= Float.parseFloat(etEnd.getText().toString()))) {
            btnOk.setEnabled(true);
        }else{
            btnOk.setEnabled(false);
        }

    }
}
