/*
 * A single callback that receives the new visibility as one boolean.
 */
package com.lorvitix.yifenceng.base;

public interface OnFragmentVisibilityChangedListener {

    void onFragmentVisibilityChanged(boolean visible);

}
