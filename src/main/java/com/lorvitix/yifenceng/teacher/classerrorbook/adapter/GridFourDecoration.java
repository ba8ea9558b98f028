/*
 * Sets horizontal gaps for a four-column grid from the layout position mod 4. Column 0 gets a
 * small left gap, columns 1 and 2 a large left gap, and column 3 a large left and small right gap.
 * Top and bottom are left untouched. For position 6, 6 % 4 is 2, so left is spaceLarge.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridFourDecoration extends RecyclerView.ItemDecoration {

    private int spaceLarge = 0;
    private int spaceSmall = 0;

    public GridFourDecoration(int large, int small) {
        this.spaceLarge = large;
        this.spaceSmall = small;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A negative position gives a negative remainder in Java, matches no branch and leaves
        // outRect unchanged.
        if (parent.getChildLayoutPosition(view) % 4 == 0) {
            outRect.right = 0;
            outRect.left = spaceSmall;
        } else if (parent.getChildLayoutPosition(view) % 4 == 1) {
            outRect.right = 0;
            outRect.left = spaceLarge;
        } else if (parent.getChildLayoutPosition(view) % 4 == 2) {
            outRect.right = 0;
            outRect.left = spaceLarge;
        } else if (parent.getChildLayoutPosition(view) % 4 == 3) {
            outRect.right = spaceSmall;
            outRect.left = spaceLarge;
        }
    }
}
