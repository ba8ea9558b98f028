/*
 * Shared keys and codes: string keys for intent extras and action identifiers, and small int codes
 * for manage modes, sort order and edit state. Several int groups reuse the same values, so a code
 * only means something together with the key or context it travels with.
 */
package com.lorvitix.yifenceng.analyze.fragment;

/**
 * 各个常量
 */

public interface Constants {

    /**
     * 教师的学员level管理和studentManage管理
     */
    int LEVELMANAGE = 0;
    int STUDENTMANAGE = 1;
    /**
     * TYPE_1 and STUDENTMANAGE are both 1, so a receiver cannot tell from the value alone which
     * one was meant.
     */
    int TYPE_1 = 1;
    int TYPE_2 = 2;

    String EXTRA_CLASS_RY_ID = "extra_class_ry_id";

    String ANALYZE_FRAGMENT_ACTION = "analyze_fragment_action";
    String ALL_HOMEWORK_FRAGMENT_ACTION = "all_homework_fragment_action";

    String EXERCISE_NUMBER = "exercise_number";
    String CONDUCT_TYPE = "conduct_type";

    /**
     * 排序方式
     */
//1成就  2题量  3正确率
    int SORT_MEDAL = 1;
    int SORT_NUM = 2;
    int SORT_RATE = 3;

    /**
     * 未完成,正在编辑
     */
    int EDIT = 0;
    int COMPLETE = 1;

    /**
     * 作业本,作业
     */
    int STATE_COMPLETE = 5;
    /**
     * These codes, 4 and 5, are separate from EDIT and COMPLETE above, which are 0 and 1.
     * Comparing a value against the wrong pair never matches the intended state.
     */
    int STATE_EDIT = 4;

    /**
     * 类型  本题讲解|任务讲解
     */
    String TYPE = "type";


    /**
     * 本周/本学期
     */
    String THIS_WEEK = "this_week";
    String LAST_WEEK = "last_week";
    String LAST_MONTH = "last_month";
    String THIS_TERM = "this_term";

    /**
     * intent跳转tabnum,标识跳转到学员层级 0 /学员详情 1
     */
    String TABNUM = "tabnum";

    String EXTRA_BEAN_CLASS_DATA = "EXTRA_BEAN_CLASS_DATA";
    String EXTRA_CLASS_ID = "extra_class_id";
    String EXTRA_CLASS_NAME = "extra_class_name";

    String EXTRA_STUDENT_ID = "extra_student_id";
    String EXTRA_STUDENT_UID = "extra_student_uid";

    String EXTRA_STRING_TITLE = "extra_string_title";


    String ACTION_FROM_TEACHER_TO_STUDENT_MANAGE_ACTIVITY = "action_from_teacher_to_student_manage_activity";

    String ACTION_FROM_CLASS_ERROR_BOOK_FRAGMENT = "action_from_class_error_book_fragment";
    String ACTION_FROM_CLASS_STATISTICS_ACTIVITY = "action_from_class_statistics_activity";


    String ACTION_FROM_STUDENT_HOMEWORK_FRAGMENT = "action_from_student_homework_fragment";
    /**
     * Unlike most of its neighbours, this value is upper case, so senders and receivers must use
     * the constant rather than retyping the string.
     */
    String ACTION_FROM_ANALYSE_FRAGMENT = "ACTION_FROM_ANALYSE_FRAGMENT";

    String ACTION_FROM_CLASS_INFO_UPDATE_ACTIVITY = "action_from_class_info_update_activity";
    String ACTION_FROM_CLASS_MANAGE_ACTIVITY = "action_from_class_manage_activity";
    String ACTION_FROM_HOMEWORK_TO_SELF = "ACTION_FROM_HOMEWORK_TO_SELF";
    String ACTION_FROM_HOMEWORK_TO_SELF_CLASSID = "ACTION_FROM_HOMEWORK_TO_SELF_CLASSID";
    String ACTION_FROM_ANALYZE_STUDENT_MANAGE_ACTIVITY = "ACTION_FROM_ANALYZE_STUDENT_MANAGE_ACTIVITY";

    String ACTION_FROM_SCHOOL_ERROR_BOOK_FRAGMENT = "action_from_school_error_book_fragment";
    String ACTION_FROM_CLASS_OVER_VIEW_ACTIVITY = "ACTION_FROM_CLASS_OVER_VIEW_ACTIVITY";
    /**
     * The value adds an analyzefragment_ prefix that the name lacks, so match on the constant, not
     * on a string built from the name.
     */
    String EXTRA_BEAN_OLD = "analyzefragment_extra_bean_old";
    public static final String ACTION_FROM_SUBMIT_DETAIL_ACTIVITY = "action_from_submit_detail_activity";


    String TO_CLASS_OVERVIEW_ACTIVITY_TYPE = "TO_CLASS_OVERVIEW_ACTIVITY_TYPE";

    String HOMEWORK_ID = "homework_id";
    String HOMEWORK_BEAN = "homework_bean";


    String EXERCISES_BEAN = "exercises_bean";
    String EXERCISES_BEAN_OLD = "exercises_bean_old";


    String EXTRA_SCHOOL_NAME = "extra_school_name";
    String EXTRA_HOMEWORK_NAME = "extra_homework_name";
}
