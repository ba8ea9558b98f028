/*
 * Callbacks for dismissing an item or moving it between list positions.
 */
package com.lorvitix.yifenceng.view.yimathbaseview.recyclerview;

public interface ItemTouchHelperAdapter {

    void onItemDismiss(int position);

    void onItemMove(int fromPosition, int toPosition);
}
