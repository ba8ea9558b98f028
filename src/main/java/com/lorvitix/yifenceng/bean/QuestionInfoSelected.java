/*
 * Pairs one QuestionInfo.ListBean with a selection flag; the flag starts false and the bean stays
 * null until setListBean is called.
 */
package com.lorvitix.yifenceng.bean;

import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;

public class QuestionInfoSelected {
    private QuestionInfo.ListBean listBean;
    private boolean isSelected;

    public QuestionInfo.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(QuestionInfo.ListBean listBean) {
        this.listBean = listBean;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
