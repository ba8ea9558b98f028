package com.lorvitix.yifenceng.teacher.analyse.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a three-column grid: the outer columns get the small space on their outer side, the
 * gaps between columns the large one.
 */
public class GridThreeDecoration extends RecyclerView.ItemDecoration {

    private int spaceLarge = 0;
    private int spaceSmall = 0;

    public GridThreeDecoration(int large, int small) {
        this.spaceLarge = large;
        this.spaceSmall = small;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildLayoutPosition(view) % 3 == 0) {
            outRect.right = 0;
            outRect.left = spaceSmall;
        } else if (parent.getChildLayoutPosition(view) % 3 == 1) {
            outRect.right = 0;
            outRect.left = spaceLarge;
        } else if (parent.getChildLayoutPosition(view) % 3 == 2) {
            outRect.right = spaceSmall;
            outRect.left = spaceLarge;
        }
    }
}
