package com.lorvitix.yifenceng.view.multiplechoicequestion;

/**
 * Class  状态常量
 */
public class StatesConstants {
    /**
     * The same values are repeated privately in ChoiceOptionAdapter; keep them equal.
     */
    public static final int SHOW = 0;//默认状态，未作答
    public static final int SUBMITTED = 1;//答案已提交
    public static final int SELECTING = 2;//未提交进入选择
    public static final int SHOWINFO = 3;//讲解
}
