/*
 * Wraps a TestRankingBean with a selection flag and a position so a list can track which ranking
 * row is chosen; the flag starts false and is changed only through setChecked.
 */
package com.lorvitix.yifenceng.analyze.bean;

import com.lorvitix.yifenceng.base.BaseRealmBean;

import java.io.Serializable;

public class TestRankingLevelBean extends BaseRealmBean implements Serializable {
    private boolean isChecked = false;
    private TestRankingBean dataBean;
    private int level_position;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public TestRankingBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(TestRankingBean dataBean) {
        this.dataBean = dataBean;
    }

    public int getLevel_position() {
        return level_position;
    }

    public void setLevel_position(int level_position) {
        this.level_position = level_position;
    }
}
