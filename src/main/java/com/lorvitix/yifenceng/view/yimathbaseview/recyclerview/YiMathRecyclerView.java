/*
 * Combines a RecyclerView with pull-to-refresh and load-more. setAdapter wraps the given adapter
 * in a WrapAdapter and registers an observer that passes its notify calls on. The wrapper places
 * its own rows by view type and shifts positions by getHeadCount() before reaching the adapter.
 * onTouchEvent drives the refresh header while the list is at its top, and onScrollStateChanged
 * asks for more when scrolling stops with the adapter's last row in view. The flags isLoadingData
 * and isNoMore and the header's state keep the two loads apart, and refreshComplete,
 * loadMoreComplete and setNoMore end them.
 */
package com.lorvitix.yifenceng.view.yimathbaseview.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.progressindicator.indicator.SemiCircleSpinIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新、上拉加载更多的列表。
 * The adapter set here is wrapped: row 0 is the pull-to-refresh header (no height while idle),
 * then the views given to addHeaderView, then the adapter's rows, then the load-more footer while
 * loading more is enabled. Notify calls of the adapter reach the list with their positions
 * unchanged, so an adapter counts its rows from getHeadCount() (a BaseAdapter is told that
 * count). Pulling down past the header's height and releasing calls onRefresh; stopping a scroll
 * with the last row in view calls onReqMore. Both run until refreshComplete.
 */
public class YiMathRecyclerView extends RecyclerView {

    /**
     * View types of the list's own rows; header view i gets HEADER_INIT_INDEX + i, so an adapter
     * type of 10000 or more gets one of these rows instead of its own.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int HEADER_INIT_INDEX = 10002;
    /**
     * The header follows a third of the finger's way.
     */
    private static final float DRAG_RATE = 3;

    /**
     * Header views in the order added; each is the same View instance every time its row is shown.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    private RefreshHeader mRefreshHeader;
    private LoadingMoreFooter mFootView;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when onReqMore is called and cleared by loadMoreComplete, refreshComplete, setNoMore or
     * turning load-more off; no further request is made while it is set.
     */
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    /**
     * Raw y of the last touch event seen, or -1 while no gesture is being tracked.
     */
    private float mLastY = -1;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    };

    public YiMathRecyclerView(Context context) {
        this(context, null);
    }

    public YiMathRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YiMathRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The header and footer are built once and reused as the first and last rows for any
        // adapter set later.
        mRefreshHeader = new RefreshHeader(context);
        mFootView = new LoadingMoreFooter(context);
    }

    public interface LoadingListener {

        void onRefresh();

        void onReqMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * Adds a row above the adapter's rows, below the refresh header.
     */
    public void addHeaderView(View view) {
        // Header views appear in the order they are added, after the earlier ones.
        mHeaderViews.add(view);
        // A BaseAdapter is told the new count at once, so its own positions stay in step.
        updateHeadCount();
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends a pull-to-refresh and a load-more alike.
     */
    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        loadMoreComplete();
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        // After a load the footer is hidden, unless isNoMore is set, in which case it keeps
        // showing the no-more state.
        mFootView.setState(isNoMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    /**
     * With noMore set the footer says so and no more pages are asked for.
     */
    public void setNoMore(boolean noMore) {
        isNoMore = noMore;
        // setNoMore(false) therefore also hides the footer and clears a pending load.
        loadMoreComplete();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        // Setting the same value again does nothing, not even a rebind.
        if (loadingMoreEnabled == enabled) {
            return;
        }
        loadingMoreEnabled = enabled;
        if (!enabled) {
            // A load in progress is dropped and the footer hidden, as the footer row is about to
            // leave the list.
            isLoadingData = false;
            mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        if (mWrapAdapter != null) {
            // The footer row is added to or removed from the count, so every row is rebound.
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            // The previous adapter stops forwarding changes before the new one is wrapped.
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        // A null adapter gives a null wrapper, which empties the list.
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        // The count is set on a BaseAdapter before the list asks it for any row.
        updateHeadCount();
        super.setAdapter(mWrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    /**
     * Rows before the adapter's first row: the refresh header and the header views.
     */
    public int getHeadCount() {
        // With two header views this is 3, so the adapter's first row sits at list position 3.
        return 1 + mHeaderViews.size();
    }

    private void updateHeadCount() {
        if (mWrapAdapter != null && mWrapAdapter.adapter instanceof BaseAdapter) {
            ((BaseAdapter) mWrapAdapter.adapter).setHeadCount(getHeadCount());
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more runs only when scrolling stops, with a listener, an adapter that has rows,
        // load-more on, no load or refresh running and more pages to come.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || mWrapAdapter == null
                || !loadingMoreEnabled || isLoadingData || isNoMore
                || mRefreshHeader.getState() == BaseRefreshHeader.STATE_REFRESHING
                || mWrapAdapter.adapter.getItemCount() == 0) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisibleItemPosition;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // Each staggered span reports its own last visible row and the largest counts, so [7,
            // 9] gives 9.
            lastVisibleItemPosition = into[0];
            for (int value : into) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, value);
            }
        } else {
            // Other layout managers never trigger load-more.
            return;
        }
        // The footer is the last row, so the adapter's last row is the one before it.
        if (lastVisibleItemPosition >= mWrapAdapter.getItemCount() - 2) {
            // Example: 10 adapter rows and one header view make 13 rows with the footer at 12, so
            // a last visible row of 11 asks for more. The flag is set before the call, so another
            // idle during the load does not ask again.
            isLoadingData = true;
            mFootView.setState(LoadingMoreFooter.STATE_LOADING);
            mLoadingListener.onReqMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            // The first event after a reset starts tracking from itself, so its delta is 0.
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen y, which does not shift as the header changes the content under the
                // finger.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled) {
                    // A 30 px drag down grows the header by 10 px; a drag up shrinks a header that
                    // is open.
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0
                            && mRefreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING) {
                        // The header takes the move instead of the list scrolling.
                        return false;
                    }
                }
                break;
            default:
                // Any other action, up and cancel included, ends tracking and, at the top with
                // pull-refresh on, releases the header.
                mLastY = -1;
                // releaseAction is true only when this release started a refresh, so onRefresh is
                // called once per pull; the event still goes on to the list.
                if (isOnTop() && pullRefreshEnabled && mRefreshHeader.releaseAction()) {
                    if (mLoadingListener != null) {
                        mLoadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The list is at its top while the refresh header row is laid out.
     */
    private boolean isOnTop() {
        // When row 0 leaves the layout its view is removed from the list and has no parent.
        return mRefreshHeader.getParent() != null;
    }

    /**
     * Puts the header views, the refresh header and the footer around the adapter's rows.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;
        /**
         * The grid manager whose span lookup was replaced, and the lookup it had, kept so it can
         * be put back on detach.
         */
        private GridLayoutManager mGridManager;
        private GridLayoutManager.SpanSizeLookup mSavedLookup;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            setHasStableIds(adapter.hasStableIds());
        }

        /**
         * With head count 3, positions 1 and 2 are header views.
         */
        private boolean isHeader(int position) {
            return position >= 1 && position < getHeadCount();
        }

        private boolean isFooter(int position) {
            // The last position is the footer only while load-more is on; otherwise it is an
            // adapter row.
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        private boolean isSpecial(int position) {
            return position == 0 || isHeader(position) || isFooter(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = mRefreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = mFootView;
            } else if (viewType >= HEADER_INIT_INDEX && viewType < HEADER_INIT_INDEX + mHeaderViews.size()) {
                // The type gives the header view's index: header view 0 has type
                // HEADER_INIT_INDEX.
                view = mHeaderViews.get(viewType - HEADER_INIT_INDEX);
            } else {
                // Every other type belongs to the wrapped adapter, which creates the holder
                // itself.
                return adapter.onCreateViewHolder(parent, viewType);
            }
            // The list's own rows get a plain holder around their shared view.
            return new SimpleViewHolder(view);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isSpecial(position)) {
                // Adapter rows are bound at the shifted position: with head count 3, list position
                // 5 is adapter row 2.
                adapter.onBindViewHolder(holder, position - getHeadCount());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isSpecial(position)) {
                adapter.onBindViewHolder(holder, position - getHeadCount(), payloads);
            }
        }

        @Override
        public int getItemCount() {
            // Example: one header view, 10 adapter rows and load-more on give 2 + 10 + 1 = 13.
            return getHeadCount() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (isHeader(position)) {
                // List position 1 maps to header view 0, and position 2 to header view 1.
                return HEADER_INIT_INDEX + position - 1;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - getHeadCount());
        }

        @Override
        public long getItemId(int position) {
            if (isSpecial(position)) {
                // The list's own rows have no id.
                return NO_ID;
            }
            return adapter.getItemId(position - getHeadCount());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                // The manager's current lookup is kept both to answer for adapter rows and to be
                // put back on detach.
                final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
                mGridManager = gridManager;
                mSavedLookup = lookup;
                // Header and footer rows take the whole width.
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // With span count 3 the list's own rows take all 3 spans; adapter rows ask
                        // the old lookup with the shifted position.
                        return isSpecial(position) ? gridManager.getSpanCount()
                                : lookup.getSpanSize(position - getHeadCount());
                    }
                });
            }
            // The wrapped adapter is told as well, after the grid lookup is in place.
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            // The wrapped lookup goes back to the manager it was taken from.
            if (mGridManager != null) {
                mGridManager.setSpanSizeLookup(mSavedLookup);
                mGridManager = null;
                mSavedLookup = null;
            }
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            // Holders of the list's own rows are not passed to the adapter, which never created
            // them.
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }
    }

    /**
     * Holds one of the list's own rows. It is never recycled, so its view is free again when the
     * row comes back.
     */
    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
        }
    }

    /**
     * 下拉刷新头：its height follows the pull; released past its full height it stays open and
     * refreshing until refreshComplete.
     */
    private static class RefreshHeader extends LinearLayout implements BaseRefreshHeader {

        private final TextView mStatusText;
        /**
         * Height in pixels that a pull must pass to refresh, and that the header keeps while
         * refreshing: 50 dp, e.g. 150 px at density 3.
         */
        private final int mMeasuredHeight;
        private int mState = STATE_NORMAL;

        RefreshHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            mStatusText = new TextView(context);
            mStatusText.setTextColor(Color.GRAY);
            addView(mStatusText);
            mMeasuredHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
            // Starts with no height, so row 0 takes no space until pulled.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setState(STATE_NORMAL);
        }

        int getState() {
            return mState;
        }

        void setState(int state) {
            mState = state;
            switch (state) {
                case STATE_RELEASE_TO_REFRESH:
                    mStatusText.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    mStatusText.setText("正在刷新...");
                    break;
                case STATE_DONE:
                    mStatusText.setText("刷新完成");
                    break;
                default:
                    mStatusText.setText("下拉刷新");
                    break;
            }
        }

        int getVisibleHeight() {
            // The visible height is the layout height, which the pull sets directly.
            return getLayoutParams().height;
        }

        private void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            // Negative results clamp to 0, so pulling back up past the start just closes the
            // header.
            lp.height = Math.max(height, 0);
            setLayoutParams(lp);
        }

        @Override
        public void onMove(float delta) {
            // A move up on a closed header is ignored, so ordinary upward scrolling never touches
            // it.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight(getVisibleHeight() + (int) delta);
                // States up to STATE_RELEASE_TO_REFRESH follow the height: with a full height of
                // 150, 160 shows release-to-refresh and 140 the normal state; a refreshing header
                // keeps its state.
                if (mState <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        @Override
        public boolean releaseAction() {
            boolean isOnRefresh = false;
            // Released at 160 of 150 while not yet refreshing, it starts refreshing; at 140 it
            // only collapses.
            if (getVisibleHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                isOnRefresh = true;
            }
            // A refreshing header, including one pulled again while refreshing, settles at its
            // full height; any other collapses to 0.
            setVisibleHeight(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
            return isOnRefresh;
        }

        @Override
        public void refreshComplete() {
            // The done text is set and replaced within this one call, leaving a hidden header in
            // the normal state.
            setState(STATE_DONE);
            setVisibleHeight(0);
            setState(STATE_NORMAL);
        }
    }

    /**
     * 加载更多的底部：a spinner while loading, "没有更多了" when there is no more, else hidden.
     */
    private static class LoadingMoreFooter extends LinearLayout {

        static final int STATE_LOADING = 0;
        static final int STATE_COMPLETE = 1;
        static final int STATE_NOMORE = 2;

        private final TextView mText;
        private final View mProgress;
        private final SemiCircleSpinIndicator mIndicator = new SemiCircleSpinIndicator();

        LoadingMoreFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // The 12 dp padding also sizes the spinner at twice its value and the stroke at a
            // quarter: at density 2 these are 24, 48 and 6 px.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.GRAY);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(padding / 4f);
            mProgress = new View(context) {
                @Override
                protected void onDraw(Canvas canvas) {
                    // The spinner's look comes from the indicator, drawn with the grey stroke
                    // paint.
                    mIndicator.draw(canvas, paint);
                }
            };
            mIndicator.setTarget(mProgress);
            addView(mProgress, new LayoutParams(padding * 2, padding * 2));
            mText = new TextView(context);
            mText.setTextColor(Color.GRAY);
            mText.setPadding(padding, 0, 0, 0);
            addView(mText);
            // The footer starts hidden.
            setState(STATE_COMPLETE);
        }

        /**
         * A hidden footer also takes no height, since the list measures its rows whatever their
         * visibility.
         */
        private void show(boolean shown) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            setLayoutParams(lp);
            setVisibility(shown ? VISIBLE : GONE);
        }

        void setState(int state) {
            switch (state) {
                case STATE_LOADING:
                    mProgress.setVisibility(VISIBLE);
                    // The animation runs only while loading; the other states stop it.
                    mIndicator.startAnimation();
                    mText.setText("正在加载...");
                    show(true);
                    break;
                case STATE_NOMORE:
                    mIndicator.stopAnimation();
                    mProgress.setVisibility(GONE);
                    mText.setText("没有更多了");
                    show(true);
                    break;
                default:
                    mIndicator.stopAnimation();
                    // STATE_COMPLETE and any other value hide the footer.
                    show(false);
                    break;
            }
        }
    }
}
