package com.lorvitix.yifenceng.view.recyclerviewenhanced;

import android.util.SparseArray;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

/**
 * Keeps the SwipeLayout of each bound row, by position, so an adapter can close all rows or all
 * but the one just opened.
 */
public class MySwipeItemMangerImpl {

    private final SwipeAdapterInterface swipeAdapterInterface;
    private final SparseArray<SwipeLayout> mShownLayouts = new SparseArray<>();

    public MySwipeItemMangerImpl(SwipeAdapterInterface swipeAdapterInterface) {
        this.swipeAdapterInterface = swipeAdapterInterface;
    }

    /**
     * Registers the row view bound at position; its SwipeLayout has the adapter's swipe layout id.
     */
    public void bindView(View view, int position) {
        View swipe = view.findViewById(swipeAdapterInterface.getSwipeLayoutResourceId(position));
        if (!(swipe instanceof SwipeLayout)) {
            return;
        }
        // A recycled row view leaves its old position.
        int old = mShownLayouts.indexOfValue((SwipeLayout) swipe);
        if (old >= 0) {
            mShownLayouts.removeAt(old);
        }
        mShownLayouts.put(position, (SwipeLayout) swipe);
    }

    public void closeAllExcept(SwipeLayout layout) {
        for (int i = 0; i < mShownLayouts.size(); i++) {
            SwipeLayout s = mShownLayouts.valueAt(i);
            if (s != layout) {
                s.close();
            }
        }
    }

    public void closeAllItems() {
        closeAllExcept(null);
    }
}
