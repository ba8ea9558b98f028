/*
 * Stand-in for Umeng share's ShareBoardConfig (com.umeng.socialize.shareboard): where the share
 * board shows, at the bottom unless set to the centre.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int SHAREBOARD_POSITION_CENTER = 1;
    public static final int SHAREBOARD_POSITION_BOTTOM = 3;

    private int position = SHAREBOARD_POSITION_BOTTOM;

    public ShareBoardConfig setShareboardPostion(int position) {
        this.position = position;
        return this;
    }

    public boolean isCenter() {
        return position == SHAREBOARD_POSITION_CENTER;
    }
}
