/*
 * Stand-in for ChipsLayoutManager's IChildGravityResolver
 * (com.beloo.widget.chipslayoutmanager.gravity), which no registry serves: gives the vertical
 * gravity of the item at a position within its row.
 */
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {

    int getItemGravity(int position);
}
