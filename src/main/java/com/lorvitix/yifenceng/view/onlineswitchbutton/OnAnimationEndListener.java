/*
 * Package-private callback interface with one no-argument, void method.
 */
package com.lorvitix.yifenceng.view.onlineswitchbutton;

interface OnAnimationEndListener {
    void onAnimationEnd();
}
