/*
 * Wraps one ClassesBean.DataBean with selection state: three level flags and a separate checked
 * flag, all false on creation. Each accessor reads or writes its field without checks.
 */
package com.lorvitix.yifenceng.bean;

import com.lorvitix.yifenceng.assign.bean.ClassesBean;

/**
 选择班级
 */

public class ClassStudentsSelected {
    private ClassesBean.DataBean listBeen;
    /**
     * The three level flags are independent booleans; nothing here stops more than one from being
     * true, or keeps them in step with ischecked.
     */
    private boolean isBase;
    private boolean isMiddle;
    private boolean isImprove;
    /**
     * Whether the class row is chosen at all, kept apart from the three level flags.
     */
    private boolean ischecked;

    public ClassesBean.DataBean getListBeen() {
        return listBeen;
    }

    public void setListBeen(ClassesBean.DataBean listBeen) {
        this.listBeen = listBeen;
    }

    public boolean isBase() {
        return isBase;
    }

    public void setBase(boolean base) {
        isBase = base;
    }

    public boolean isMiddle() {
        return isMiddle;
    }

    public void setMiddle(boolean middle) {
        isMiddle = middle;
    }

    public boolean isImprove() {
        return isImprove;
    }

    public void setImprove(boolean improve) {
        isImprove = improve;
    }

    public boolean ischecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
