/*
 * Turns raw touches on a RecyclerView into item click and long-click callbacks. Every event goes
 * to a gesture detector, whose listener finds the row under the touch and then checks whether the
 * touch fell on one of the registered option views. Subclasses implement onItemClick and
 * onItemLOngClick and receive either that option view or the whole row. If a swipe layout id is
 * set, a tap also closes that row's SwipeLayout.
 */
package com.lorvitix.yifenceng.view.recyclerviewenhanced;

import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final GestureDetectorCompat mGestureDetector;
    /**
     * -1 means there is no swipe layout; the tap handler looks it up only when the id is 0 or
     * more.
     */
    private Integer swipeLayoutId = -1;
    /**
     * Resource ids of child views that are reported as the clicked view instead of the row; empty
     * by default.
     */
    private List<Integer> optionViews;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
        optionViews = new ArrayList<Integer>();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        mGestureDetector.onTouchEvent(motionEvent);
        // Returning false observes the gesture without taking events away from the rows and their
        // children.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        mGestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }

    public void setSwipeOptionViews(Integer... viewIds){
        // Replaces the whole list rather than adding to it.
        optionViews = new ArrayList<Integer>(Arrays.asList(viewIds));
    }

    public void setSwipeLayoutViewId(Integer viewId){
        swipeLayoutId = viewId;
    }

    public int getSwipeLayoutViewId(){
        return swipeLayoutId;
    }

    /**
     * Compares the touch's screen coordinates with each option view's visible on-screen rectangle
     * and returns the first matching id. It returns -1 when the list is empty, itemView is null or
     * no rectangle contains the point. For example, with ids {a, b} and the touch inside b, it
     * returns b.
     */
    private int getOptionViewID(View itemView, MotionEvent motionEvent){
        for (int idx=0; idx < optionViews.size(); idx++){
            if (itemView != null) {
                Rect r = new Rect();
                int childX = (int) motionEvent.getRawX();
                int childY = (int) motionEvent.getRawY();
                View opView = itemView.findViewById(optionViews.get(idx));
                opView.getGlobalVisibleRect(r);
                if (r.contains(childX, childY)){
                    return optionViews.get(idx);
                }
            }
        }

        return -1;
    }

    /**
     override this method to get notified when an item of the
     RecyclerView instance is clicked.

     @param vh          the RecyclerView.ViewHolder object that belongs to the clicked item
     @param clickedView the clicked view
     */
    public abstract void onItemClick(RecyclerView.ViewHolder vh, View clickedView);

    /**
     override this method to get notified when an item of the
     RecyclerView instance is long clicked.

     @param vh              the RecyclerView.ViewHolder object that belongs to the long clicked item
     @param longClickedView the long clicked view
     */
    public abstract void onItemLOngClick(RecyclerView.ViewHolder vh, View longClickedView);

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The row lookup uses coordinates relative to the RecyclerView, while getOptionViewID
            // uses raw screen coordinates.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            int option_clicked = getOptionViewID(childView, e);
            if (childView != null && option_clicked >= 0) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                onItemClick(viewHolder, childView.findViewById(option_clicked));
                // Closes the row's swipe menu after the click so it does not stay open; nothing
                // happens when the found view is not a SwipeLayout.
                if (getSwipeLayoutViewId() >= 0){
                    View swipeView = childView.findViewById(getSwipeLayoutViewId());
                    if (swipeView instanceof SwipeLayout){
                        ((SwipeLayout) swipeView).close();
                    }
                }
            }else if(childView != null){
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                onItemClick(viewHolder, childView);
                if (getSwipeLayoutViewId() >= 0){
                    View swipeView = childView.findViewById(getSwipeLayoutViewId());
                    if (swipeView instanceof SwipeLayout){
                        ((SwipeLayout) swipeView).close();
                    }
                }
            }
            // The tap counts as handled even when no row was under it.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Same row and option lookup as a tap, but the SwipeLayout is left as it is.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            int option_clicked = getOptionViewID(childView,e);
            if (childView != null && option_clicked >= 0) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                onItemLOngClick(viewHolder, childView.findViewById(option_clicked));
            }else if(childView != null){
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                onItemLOngClick(viewHolder, childView);
            }
        }
    }
}
