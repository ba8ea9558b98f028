/*
 * Shows the type 3 list, loaded once in init, with no header and no event handling.
 */
package com.lorvitix.yifenceng.teacher.myvedio.fragment;

public class ShareFragment extends BaseNetFragment {

    @Override
    public int setType() {
        return 3;
    }
}
