/*
 * A FrameLayout that stacks an empty view, a loading view, an error view and a YiMathRecyclerView,
 * and shows either the list or one status view at a time. The three status layouts come from
 * styled attributes with built-in defaults, and their text and image children are found by fixed
 * IDs. Each show method hides the list, calls setGone to hide every status view, then reveals the
 * one it wants, while showSuccess reveals the list instead. The other public methods pass list,
 * refresh and load-more settings straight to the recycler view.
 */
package com.lorvitix.yifenceng.view.yimathbaseview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.emptylayout.ProgressView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

/**
 * 列表容器，在空、加载、错误和列表内容之间切换显示
 */
public class YiMathView extends FrameLayout {

    private Context mContext;

    private View mLoadingView;
    private TextView tvLoadingText;
    private ProgressView mProgressView;

    private View mEmptyView;
    private TextView mEmptyText;
    private ImageView mEmptyIV;


    private View mErrorView;
    private TextView mBtnReset;
    private ImageView mErrorIV;

    private YiMathRecyclerView mBindView;

    public YiMathView(Context context) {
        this(context, null);
    }

    public YiMathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YiMathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // One shared params object is used for all four children, so each fills the frame and is
        // centred.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyLayout, 0, 0);
        // attribute indices: 0 = empty layout, 1 = error layout, 2 = loading layout
        int emptyLayout = ta.getResourceId(0, R.layout.layout_empty_custom);
        // Inflated with a null parent and then added with params, so the shared params decide its
        // size and gravity.
        mEmptyView = inflate(context, emptyLayout, null);
        mEmptyText = (TextView) mEmptyView.findViewById(R.id.tv_empty);
        mEmptyIV = (ImageView) mEmptyView.findViewById(R.id.iv_empty);
        addView(mEmptyView, params);


        int loadingLayout = ta.getResourceId(2, R.layout.layout_loading);
        mLoadingView = inflate(context, loadingLayout, null);
        tvLoadingText = (TextView) mLoadingView.findViewById(R.id.tvLoadingText);
        mProgressView = (ProgressView) mLoadingView.findViewById(R.id.load_view);
        addView(mLoadingView, params);

        int errorLayout = ta.getResourceId(1, R.layout.layout_error);
        // Recycle only after the last attribute (index 1) has been read, because the array must
        // not be used once recycled.
        ta.recycle();
        mErrorView = inflate(context, errorLayout, null);
        mBtnReset = (TextView) mErrorView.findViewById(R.id.btnReset);
        mErrorIV = (ImageView) mErrorView.findViewById(R.id.iv_error);
        addView(mErrorView, params);

        // The list is added last, so it is drawn above the three status views.
        mBindView = new YiMathRecyclerView(context);
        mBindView.setId(R.id.yimath_list);
        addView(mBindView, params);

        // Starts with every status view hidden while the list keeps its default visibility, so the
        // list is what shows first.
        setGone();
    }

    public void setEmptyView(int resId) {
        setEmptyView(inflate(mContext, resId, null));
    }

    public void setEmptyView(View v) {
        if (indexOfChild(mEmptyView) != -1) {
            removeView(mEmptyView);
        }
        mEmptyView = v;
        // A custom layout may lack tv_empty or iv_empty, which leaves these null, so the show
        // methods check them before use.
        mEmptyText = (TextView) mEmptyView.findViewById(R.id.tv_empty);
        mEmptyIV = (ImageView) mEmptyView.findViewById(R.id.iv_empty);
        // Added without the shared params, so it does not get their centre gravity, and as the
        // last child it is drawn above the list.
        addView(mEmptyView);
        // Hides the new view at once, so swapping it in does not show it until a showEmpty call.
        setGone();
    }

    public void showEmpty(String emptyText) {
        if (mBindView != null) {
            mBindView.setVisibility(GONE);
        }
        // setGone has to run before the empty view is made visible, because setGone hides the
        // empty view as well.
        setGone();
        mEmptyView.setVisibility(VISIBLE);
        // Null or empty text keeps whatever text the view already shows.
        if (!TextUtils.isEmpty(emptyText) && mEmptyText != null) {
            mEmptyText.setText(emptyText);
        }
    }

    public void showError() {
        showError(null);
    }

    public void showError(String text) {
        if (mBindView != null) {
            mBindView.setVisibility(GONE);
        }
        // Null or empty text leaves the current error text unchanged.
        if (!TextUtils.isEmpty(text)) {
            mBtnReset.setText(text);
        }
        setGone();
        mErrorView.setVisibility(VISIBLE);
    }

    public void showLoading(String text, int count, int color) {
        if (mBindView != null) {
            mBindView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(text)) {
            tvLoadingText.setText(text);
        }
        setGone();
        // A count or color of 0 keeps the progress view's current setting, so showLoading() passes
        // null, 0 and 0 and changes only what is visible.
        if (count != 0x0) {
            mProgressView.setDotCount(count);
        }
        if (color != 0x0) {
            mProgressView.setDotColor(color);
        }
        mLoadingView.setVisibility(VISIBLE);
    }

    public void showLoading() {
        showLoading(null, 0x0, 0x0);
    }

    public void setEmptyClick(OnClickListener listener) {
        // The listener is attached to the current empty view, so after setEmptyView replaces that
        // view it has to be set again.
        mEmptyView.setOnClickListener(listener);
    }

    public void setErrorClick(OnClickListener listener) {
        mErrorView.setOnClickListener(listener);
    }

    private void setGone() {
        mEmptyView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        mLoadingView.setVisibility(GONE);
    }

    public void showSuccess() {
        // Shows the list and hides all status views, and leaves the refresh and load-more state as
        // it was.
        if (mBindView != null) {
            mBindView.setVisibility(VISIBLE);
        }
        setGone();
    }

    public void showError(String text, int Id) {
        if (mBindView != null) {
            mBindView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(text)) {
            mBtnReset.setText(text);
        }
        // An Id of -1 keeps the current error image, and any other value is set as a drawable
        // resource.
        if (Id != -1) {
            mErrorIV.setImageResource(Id);

        }
        setGone();
        mErrorView.setVisibility(VISIBLE);
    }

    public void showError(int Id) {
        if (mBindView != null) {
            mBindView.setVisibility(GONE);
        }
        if (Id != -1) {
            mErrorIV.setImageResource(Id);

        }
        setGone();
        mErrorView.setVisibility(VISIBLE);
    }

    public void showEmpty(String emptyText, int Id) {
        if (mBindView != null) {
            mBindView.setVisibility(GONE);
        }
        setGone();
        mEmptyView.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(emptyText) && mEmptyText != null) {
            mEmptyText.setText(emptyText);
        }
        // Unlike the error overloads, no Id value is treated as keeping the current image here.
        if (mEmptyIV != null) {
            mEmptyIV.setImageResource(Id);
        }
    }

    public void showEmpty(int Id) {
        if (mBindView != null) {
            mBindView.setVisibility(GONE);
        }
        setGone();
        mEmptyView.setVisibility(VISIBLE);
        if (mEmptyIV != null) {
            mEmptyIV.setImageResource(Id);
        }
    }

    public void showEmpty() {
        if (mBindView != null) {
            mBindView.setVisibility(GONE);
        }
        setGone();
        mEmptyView.setVisibility(VISIBLE);
    }

    public void setAdapter(RecyclerView.LayoutManager manager, RecyclerView.Adapter adapter) {
        mBindView.setLayoutManager(manager);
        mBindView.setAdapter(adapter);
    }


    public void addHeader(View v) {
        mBindView.addHeaderView(v);
    }

    public void setItemDivider(RecyclerView.ItemDecoration divider) {
        mBindView.addItemDecoration(divider);
    }

    /**
     * Ends a pull-to-refresh, and getMoreOver below makes the same refreshComplete call.
     */
    public void refreshOver() {
        mBindView.refreshComplete();
    }

    public void getMoreOver() {
        mBindView.refreshComplete();
    }

    public void hideFootLoading() {
        mBindView.setLoadingMoreEnabled(false);
    }

    /**
     * Also clears the no-more flag, so loading more works again after setNoMore.
     */
    public void showFootLoading() {
        mBindView.setLoadingMoreEnabled(true);
        mBindView.setNoMore(false);
    }

    public void setNoMore() {
        mBindView.setNoMore(true);
    }

    public void hideRefresh() {
        mBindView.setPullRefreshEnabled(false);
    }

    public void showRefresh() {
        mBindView.setPullRefreshEnabled(true);
    }

    public void setRefreshListener(YiMathRecyclerView.LoadingListener listener) {
        mBindView.setLoadingListener(listener);
    }

    /**
     * Gives direct access to list settings that this class does not forward.
     */
    public YiMathRecyclerView getRecyclerView() {
        return mBindView;
    }


}
