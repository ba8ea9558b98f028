/*
 * Turns the touch stream of a RecyclerView into row taps, long presses and swipes. Every event
 * seen in onInterceptTouchEvent or onTouchEvent is also fed to one GestureDetectorCompat, whose
 * tap and long-press callbacks look up the row under the finger. On ACTION_DOWN the raw point, the
 * touched row and its foreground offset are recorded. A mostly horizontal move past the touch slop
 * makes onInterceptTouchEvent return true, after which onTouchEvent drags the foreground and
 * settles it open or closed on release. openRow, touchedRow and swiping are shared by these paths,
 * and the setters only change the ids and flags that later events read.
 */
package com.lorvitix.yifenceng.view.recyclerviewenhanced;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Row taps, long presses and swipe-to-reveal options for a RecyclerView. A row's foreground view
 * slides left over its background view to show the option views; a tap on an option then reports
 * it, a tap elsewhere closes the row. Independent views inside a row report their own taps, and
 * the views to fade grow transparent as the row opens. Positions count the adapter's rows; in a
 * YiMathRecyclerView its header rows are not counted. An activity that implements
 * RecyclerTouchListenerHelper passes its touches here so that a touch outside the open row
 * closes it.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener, OnActivityTouchListener,
        View.OnTouchListener {

    private final RecyclerView rView;
    private final GestureDetectorCompat mGestureDetector;
    /**
     * Pixels a move must exceed sideways before it counts as a swipe rather than a tap or a
     * scroll.
     */
    private final int touchSlop;
    private List<Integer> independentViews = new ArrayList<>();
    private List<Integer> fadeViews = new ArrayList<>();
    private List<Integer> optionViews = new ArrayList<>();
    /**
     * Looked up inside each row on every event; a row without the foreground id can never be
     * swiped.
     */
    private int fgViewID;
    private int bgViewID;
    private boolean clickable;
    private boolean longClickable;
    private boolean swipeable;
    private OnRowClickListener mRowClickListener;
    private OnRowLongClickListener mRowLongClickListener;
    private OnSwipeOptionsClickListener mBgClickListener;

    /**
     * The row whose options are showing.
     */
    private View openRow;
    /**
     * Row under the last ACTION_DOWN, null when the finger landed outside every row; a swipe moves
     * this row.
     */
    private View touchedRow;
    /**
     * Raw screen position of the last ACTION_DOWN, compared with the raw positions of later
     * events.
     */
    private float downX;
    private float downY;
    /**
     * Foreground offset at ACTION_DOWN, so dragging an open row starts from its open position:
     * with a 120 px background, a start of -120 and a 50 px drag right give -70.
     */
    private float startTranslation;
    /**
     * True from the move that starts a swipe until up or cancel; while false, onTouchEvent only
     * feeds the gesture detector.
     */
    private boolean swiping;

    public RecyclerTouchListener(Activity activity, RecyclerView recyclerView) {
        this.rView = recyclerView;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        // The detector reports taps and long presses on both the intercept and the touch path,
        // since both pass it every event.
        mGestureDetector = new GestureDetectorCompat(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View row = rView.findChildViewUnder(e.getX(), e.getY());
                int position = getPosition(row);
                // Long presses are ignored while any row is open, and on empty space or header
                // rows, where getPosition is negative.
                if (longClickable && openRow == null && position >= 0 && mRowLongClickListener != null) {
                    mRowLongClickListener.onRowLongClicked(position);
                }
            }
        });
        // Only an activity implementing RecyclerTouchListenerHelper forwards its touches; without
        // it, only touches on the list itself can close an open row.
        if (activity instanceof RecyclerTouchListenerHelper) {
            ((RecyclerTouchListenerHelper) activity).setOnActivityTouchListener(this);
        }
    }

    public RecyclerTouchListener setClickable(OnRowClickListener listener) {
        this.clickable = true;
        this.mRowClickListener = listener;
        return this;
    }

    public RecyclerTouchListener setLongClickable(boolean value, OnRowLongClickListener listener) {
        // With value false the listener is kept, but onLongPress reports nothing.
        this.longClickable = value;
        this.mRowLongClickListener = listener;
        return this;
    }

    /**
     * Views inside a row whose taps go to onIndependentViewClicked instead of onRowClicked.
     */
    public RecyclerTouchListener setIndependentViews(Integer... viewIds) {
        // The ids are copied, so later changes to an array passed in do not reach this list; the
        // two setters below do the same.
        this.independentViews = new ArrayList<>(Arrays.asList(viewIds));
        return this;
    }

    public RecyclerTouchListener setViewsToFade(Integer... viewIds) {
        this.fadeViews = new ArrayList<>(Arrays.asList(viewIds));
        return this;
    }

    /**
     * The views inside the background view that are options.
     */
    public RecyclerTouchListener setSwipeOptionViews(Integer... viewIds) {
        this.optionViews = new ArrayList<>(Arrays.asList(viewIds));
        return this;
    }

    public RecyclerTouchListener setSwipeable(int foregroundID, int backgroundID, OnSwipeOptionsClickListener listener) {
        // Swiping stays on once set; there is no setter that turns it off.
        this.swipeable = true;
        this.fgViewID = foregroundID;
        this.bgViewID = backgroundID;
        this.mBgClickListener = listener;
        return this;
    }

    /**
     * The adapter position of row, less the header rows of a YiMathRecyclerView; -1 for none or
     * a header row.
     */
    private int getPosition(View row) {
        if (row == null) {
            return -1;
        }
        // Rows not yet laid out give NO_POSITION, which is -1 and is left as is.
        int position = rView.getChildAdapterPosition(row);
        if (position != RecyclerView.NO_POSITION && rView instanceof YiMathRecyclerView) {
            // With 3 head rows, adapter position 5 becomes 2, and a header view at position 1
            // becomes -2; callers treat every negative value as no row.
            position -= ((YiMathRecyclerView) rView).getHeadCount();
        }
        return position;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                downY = e.getRawY();
                swiping = false;
                // Found in list coordinates, since the event's x and y are relative to the
                // RecyclerView.
                touchedRow = rv.findChildViewUnder(e.getX(), e.getY());
                View fg = foreground(touchedRow);
                startTranslation = fg == null ? 0 : fg.getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getRawX() - downX;
                float dy = e.getRawY() - downY;
                // A swipe starts only on a data row with a foreground, once the finger has gone
                // farther than the slop sideways and more sideways than up or down: dx -30, dy 10
                // with slop 16 swipes, while dx -30, dy 40 is left to the list's scrolling.
                if (swipeable && !swiping && foreground(touchedRow) != null && getPosition(touchedRow) >= 0
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    // Starting to swipe another row closes the one already open.
                    if (openRow != null && openRow != touchedRow) {
                        closeRow(openRow);
                    }
                    swiping = true;
                    // From here on the events come to onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        // Anything else stays with the list and its children.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        if (!swiping) {
            return;
        }
        View fg = foreground(touchedRow);
        // Without a background view the width is 0, so the foreground cannot move and a release
        // closes the row.
        int bgWidth = background(touchedRow) == null ? 0 : background(touchedRow).getWidth();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Clamped between fully open and closed: with a 120 px background and a start of
                // 0, a drag of -200 gives -120 and one of +30 gives 0.
                float translation = Math.max(-bgWidth, Math.min(0, startTranslation + e.getRawX() - downX));
                setTranslation(touchedRow, fg, translation, bgWidth);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                // Past half the background it snaps open: with width 120, -70 opens and -50
                // closes.
                if (fg.getTranslationX() < -bgWidth / 2f) {
                    setTranslation(touchedRow, fg, -bgWidth, bgWidth);
                    openRow = touchedRow;
                } else {
                    closeRow(touchedRow);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is held that needs releasing here; swiping is cleared on the next ACTION_DOWN.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * The list's own touch handling goes on; the rows are handled as an OnItemTouchListener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * A touch outside the open row closes it.
     */
    @Override
    public void getTouchCoordinates(MotionEvent ev) {
        // Only down events are checked, against the open row's visible rectangle on screen.
        if (openRow != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && !contains(openRow, ev.getRawX(), ev.getRawY())) {
            closeRow(openRow);
        }
    }

    private void onTap(MotionEvent e) {
        View row = rView.findChildViewUnder(e.getX(), e.getY());
        int position = getPosition(row);
        if (openRow != null) {
            // With a row open, a tap only picks one of its options or closes it.
            if (row == openRow && position >= 0) {
                // Options are searched in the whole row, so they are found inside its background
                // view.
                for (int id : optionViews) {
                    View option = row.findViewById(id);
                    if (option != null && contains(option, e.getRawX(), e.getRawY())) {
                        // The row closes before the listener runs, so the listener sees no open
                        // row.
                        closeRow(row);
                        if (mBgClickListener != null) {
                            mBgClickListener.onSwipeOptionClicked(id, position);
                        }
                        return;
                    }
                }
            }
            // Any other tap, on this row, another row or empty space, closes the open row and is
            // not passed on as a row click.
            closeRow(openRow);
            return;
        }
        // Negative positions cover empty space and header rows.
        if (!clickable || position < 0 || mRowClickListener == null) {
            return;
        }
        // Independent views are checked in the order given and the first one under the finger
        // wins; otherwise the row itself is reported.
        for (int id : independentViews) {
            View view = row.findViewById(id);
            if (view != null && contains(view, e.getRawX(), e.getRawY())) {
                mRowClickListener.onIndependentViewClicked(id, position);
                return;
            }
        }
        mRowClickListener.onRowClicked(position);
    }

    private View foreground(View row) {
        return row == null ? null : row.findViewById(fgViewID);
    }

    private View background(View row) {
        return row == null ? null : row.findViewById(bgViewID);
    }

    /**
     * Translation 0 with width 0 sets the fade views back to alpha 1; openRow is cleared only when
     * it is this row.
     */
    private void closeRow(View row) {
        View fg = foreground(row);
        if (fg != null) {
            setTranslation(row, fg, 0, 0);
        }
        if (row == openRow) {
            openRow = null;
        }
    }

    private void setTranslation(View row, View fg, float translation, int bgWidth) {
        fg.setTranslationX(translation);
        // Alpha follows how far the row is open: width 120 and translation -60 give 0.5, fully
        // open gives 0 and closed gives 1.
        float alpha = bgWidth == 0 ? 1 : 1 + translation / bgWidth;
        for (int id : fadeViews) {
            View view = row.findViewById(id);
            if (view != null) {
                view.setAlpha(alpha);
            }
        }
    }

    private static boolean contains(View view, float rawX, float rawY) {
        Rect rect = new Rect();
        // A view with nothing visible on screen has no visible rectangle and never contains the
        // point; both sides are in screen coordinates.
        return view.getGlobalVisibleRect(rect) && rect.contains((int) rawX, (int) rawY);
    }

    /**
     * An activity that passes its touches on with OnActivityTouchListener.getTouchCoordinates.
     */
    public interface RecyclerTouchListenerHelper {
        void setOnActivityTouchListener(OnActivityTouchListener listener);
    }

    public interface OnRowClickListener {
        void onRowClicked(int position);

        void onIndependentViewClicked(int independentViewID, int position);
    }

    public interface OnRowLongClickListener {
        void onRowLongClicked(int position);
    }

    public interface OnSwipeOptionsClickListener {
        /**
         * viewID is the option's id from setSwipeOptionViews; position leaves out the header rows
         * of a YiMathRecyclerView.
         */
        void onSwipeOptionClicked(int viewID, int position);
    }
}
