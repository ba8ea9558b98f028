/*
 * Drives the textbook and rate filter panel for the school error-book screen. When OK is pressed
 * it writes the chosen textbook and rate range to the static TBConfig fields, then asks the
 * ErrorBookSchoolActivity host to reload and close its drawer. Grid taps only set a pending
 * position that OK applies. Focusing either rate field collapses the grid to zero height, and a
 * layout listener on the window's decor view expands it once the visible height grows. Nothing
 * here watches the rate text, so this class never changes the OK button's enabled state.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.lorvitix.yifenceng.teacher.analyse.adapter.ErrorTextBookAdapter;
import com.lorvitix.yifenceng.teacher.analyse.adapter.GridThreeDecoration;
import com.lorvitix.yifenceng.teacher.analyse.bean.TBConfig;
import com.lorvitix.yifenceng.teacher.analyse.view.activity.ErrorBookSchoolActivity;
import com.lorvitix.yifenceng.utils.DecimalUtil;
import com.lorvitix.yifenceng.utils.UIUtils;

public class RightFragment extends BaseFragment implements View.OnTouchListener {
    @BindView(R.id.rv_text_book)
    RecyclerView rvTextBook;
    @BindView(R.id.et_star)
    EditText etStar;
    @BindView(R.id.et_end)
    EditText etEnd;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Host activity, cast in createView; supplies the book list, initMainData and closeDrawer.
     */
    private ErrorBookSchoolActivity activity;
    private ErrorTextBookAdapter mAdapter;
    /**
     * Pending grid choice; TBConfig.textbookPos only takes this value when OK is pressed.
     */
    private int tempPosition = 0;
    /**
     * Previous visible window height, with 0 meaning no baseline yet.
     */
    private int mVisibleHeight;
    private View mRootView;
    /**
     * Grid height before it was collapsed; nonzero only while the grid is collapsed and waiting to
     * be restored.
     */
    private int mLogoHeight;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_error_book_screen, container, false);
        activity = (ErrorBookSchoolActivity) getActivity();
        ButterKnife.bind(this, view);
        // onTouch always returns true, so touches on the panel's root are consumed here instead of
        // reaching parent views.
        view.setOnTouchListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DecimalUtil.setPricePoint(etEnd, 100);
        DecimalUtil.setPricePoint(etStar, 100);
        initRooView();
    }

    @Override
    public void init() {

    }

    public void asynInit() {
        initRecyclerView();

    }

    /**
     * TBConfig.textbookPos must index into a loaded book list, or get throws. The adapter shares
     * those BookBean objects, so changing their checked flags changes what the grid shows.
     */
    public void initRecyclerView() {
        // 将当前教材设置为选中状态
        activity.getBookList().get(TBConfig.textbookPos).setChecked(true);
        tempPosition = TBConfig.textbookPos;
        mAdapter = new ErrorTextBookAdapter(getActivity(), activity.getBookList());
        rvTextBook.setAdapter(mAdapter);
        rvTextBook.addItemDecoration(new GridThreeDecoration(UIUtils.dip2px(10), UIUtils.dip2px(5)));
        rvTextBook.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reference comparison leaves exactly the tapped item checked;
                // notifyDataSetChanged then rebinds all cells.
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

        // The window's decor view covers the full window, so its visible frame tracks the space
        // the soft keyboard leaves.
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
        // Detaches the listener from the longer-lived decor view so it stops calling into this
        // fragment once its views are destroyed.
        if (mRootView != null && mLayoutListener != null) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            mLayoutListener = null;
        }
        super.onDestroyView();
    }


    /**
     * The first call stores the baseline only, and an unchanged height does nothing. A drop just
     * becomes the new stored height, while a rise with a saved grid height expands the grid and
     * removes focus from both fields.
     */
    private void getKeyboardHeight() {
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);
        //获取窗口可见区域的高度
        int visibleHeight = r.height();
        if (mVisibleHeight == 0) {
            mVisibleHeight = visibleHeight;
            return;
        }
        if (mVisibleHeight == visibleHeight) {
            return;
        }
        // Example: 1200 to 1900 visible with a saved grid height of 500. The height grew while
        // the grid is collapsed, so the grid is restored and focus is cleared.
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
        // Skipping when the grid height is already 0 keeps the saved height from being lost when
        // focus moves between the two fields.
        if (hasFocus && rvTextBook.getHeight() != 0) {
            mLogoHeight = rvTextBook.getHeight();
            performAnimate(rvTextBook, mLogoHeight, 0);
        }
    }

    /**
     * Over 500 ms the animator yields 1 to 100, turned into fractions 0.01 to 1.0 so the final
     * frame sets exactly end. For example, start 0, end 500 at value 25 gives 0 + 0.25 × 500 =
     * 125.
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
                // Only a changed textbook is applied. Chapter and section fall back to index 0, so
                // the new book must contain a chapter with a section or these lookups throw.
                if (TBConfig.textbookPos != tempPosition) {
                    TBConfig.textbookPos = tempPosition;
                    TBConfig.textbookID = mAdapter.getItem(tempPosition).getId();
                    TBConfig.chapterPos = 0;
                    TBConfig.sectionPos = 0;
                    TBConfig.chapterID = activity.getBookList().get(TBConfig.textbookPos).getSection().get(TBConfig.chapterPos).getId();
                    TBConfig.sectionID = activity.getBookList().get(TBConfig.textbookPos).getSection().get(TBConfig.chapterPos).getSub().get(TBConfig.sectionPos).getId();

                }
                // Both fields must be non-empty to replace the TBConfig rates; otherwise the old
                // rates are kept, and unparsable text resets both to 0.
                if (!TextUtils.isEmpty(etStar.getText().toString()) && !TextUtils.isEmpty(etEnd.getText().toString())) {
                    try {
                        TBConfig.start_rate = Float.parseFloat(etStar.getText().toString());
                        TBConfig.end_rate = Float.parseFloat(etEnd.getText().toString());
                    } catch (Exception e) {
                        TBConfig.start_rate = 0;
                        TBConfig.end_rate = 0;
                    }
                }
                // TBConfig is already updated at this point, so the reload uses the new choices.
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
}
