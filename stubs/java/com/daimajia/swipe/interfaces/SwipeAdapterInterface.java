/*
 * Stand-in for AndroidSwipeLayout's SwipeAdapterInterface (com.daimajia.swipe.interfaces): an
 * adapter that tells which view of a row is its SwipeLayout.
 */
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {

    int getSwipeLayoutResourceId(int position);
}
