/*
 * Holds the analytics event IDs as public string constants, grouped under section comments by
 * screen or feature. Each string fits the eventID parameter of UmengEventHelper.onClickEvent,
 * which passes it unchanged to MobclickAgent.onEvent, so the string value, not the Java name, is
 * what gets recorded. Each value is its constant name in lower case, and no two values repeat.
 */
package com.lorvitix.yifenceng.utils.eventcollect;

/**
 * eventId统一管理
 *
 */
public class EventId {

    //进入教学
    public static final String PUBLISH="publish";
    //投屏
    public static final String SHARE="share";
    //同步
    public static final String SYNC="sync";

    /*投屏翻页事件 start*/
    public static final String FLOAT_BALL_CLEAR = "float_ball_clear";
    /**
     * The value is the event key given to MobclickAgent.onEvent. Changing the string sends a
     * different event ID, while renaming only the Java constant leaves what is sent unchanged.
     */
    public static final String FLOAT_BALL_ADD_TO_DRAFT = "float_ball_add_to_draft";
    /**
     * float_ball_sort and the draft_sort and decorate_sort values below share the _sort ending but
     * are three separate IDs. Sent through the two-argument onClickEvent, any of them carries only
     * the user attribute.
     */
    public static final String FLOAT_BALL_SORT = "float_ball_sort";
    /**
     * draft_add is a different ID from FLOAT_BALL_ADD_TO_DRAFT above, so pick by the exact string
     * the call site should report.
     */
    public static final String DRAFT_ADD = "draft_add";
    /**
     * draft_publish is separate from the PUBLISH value publish at the top of the class, and each
     * is recorded under its own string.
     */
    public static final String DRAFT_PUBLISH = "draft_publish";
    public static final String DRAFT_SORT = "draft_sort";
    /**
     * DECORATE_SORT has no draft_ prefix although it sits in this section. The section comments
     * only group the constants and have no effect on any value.
     */
    public static final String DECORATE_SORT = "decorate_sort";
    /*投屏翻页事件 end*/
    /************************* 资源统计 start ***********************/
    public static final String RESOURCE_TAB = "resource_tab";
    /**
     * publish_is_recommend sits in the resource section, while PUBLISH and DRAFT_PUBLISH sit
     * elsewhere; only the string decides what is sent.
     */
    public static final String PUBLISH_IS_RECOMMEND = "publish_is_recommend";
    /**
     * resource_level_tab and SYSTEM_RECOMMEND_LEVEL_TAB further down are distinct IDs despite the
     * shared level_tab ending.
     */
    public static final String RESOURCE_LEVEL_TAB = "resource_level_tab";
    public static final String ME_SUBSCRIPTION = "me_subscription";//个人中心－个人资料－学科定制
    /************************* 资源统计 end ***********************/
    /************************* 分层练习统计 start ***********************/
    //选择册别
    public static final String SELECT_BOOK = "select_book";
    //系统推荐分层tab
    public static final String SYSTEM_RECOMMEND_LEVEL_TAB = "system_recommend_level_tab";
    //系统推荐－发布
    public static final String SYSTEM_RECOMMEND_PUBLISH = "system_recommend_publish";
    //系统推荐－添加到草稿箱
    public static final String SYSTEM_RECOMMEND_ADD = "system_recommend_add";
    /************************* 分层练习统计 end ***********************/

    /************************* 学校统计 start ***********************/
    //个人中心－设置－发送反馈
    public static final String ME_FEEDBACK_SUBMIT = "me_feedback_submit";
    //个人中心－设置－反馈帮助界面多选题条目
    public static final String ME_HELP_ITEM = "me_help_item";
    //个人中心－设置－反馈帮助界面继续反馈按钮
    public static final String ME_FEEABACK_2_SUBSCRIPTION = "me_feeaback_2_subscription";
    //个人中心－设置－清除缓存
    public static final String ME_SETTING_CLEAR_CACHE = "me_setting_clear_cache";
    //个人中心－二维码下载
    public static final String ME_BAR_CODE_DOWNLOAD = "me_bar_code_download";


    /************************* 学校统计 end ***********************/

    /************************* 作业上报统计 start *********************/
    //作业情况页面
    public static final String HOMEWORK_SITUATION_REPUBLISH = "homework_situation_republish";
    /**
     * The homework_situation_ values share one prefix. A new one should keep the
     * name-in-lower-case pattern so that the ID can be read straight off the constant.
     */
    public static final String HOMEWORK_SITUATION_URGE = "homework_situation_urge";
    /**
     * Keep this value exactly as it stands. It matches the constant name letter for letter, and
     * any edit to it sends a different event ID.
     */
    public static final String HOMEWORK_SITUATION_DECORAT = "homework_situation_decorat";
    /**
     * homework_rank_sort sits among the homework_situation_ entries but has its own prefix. The
     * sort events in other sections, such as DRAFT_SORT and CLASS_ERROR_SORT, are separate IDs.
     */
    public static final String HOMEWORK_RANK_SORT = "homework_rank_sort";
    //还未订正列表到全部人员界面
    public static final String NOT_CORRECTED_HOMEWORK_TO_ALL = "not_corrected_homework_to_all";
    //还未订正列表到全部人员界面切换班级
    public static final String NOT_CORRECTED_HOMEWORK_CHANGE_CLASS = "not_corrected_homework_change_class";
    //老师作业线上报－班级情况tab切换
    public static final String CLASS_HOMEWORK_REPORT_TAB = "class_homework_report_tab";
    //老师作业线上报－班级情况切换班级
    public static final String CLASS_HOMEWORK_REPORT_CHANG_CLASS = "class_homework_report_chang_class";
    //老师作业上报－学生情况tab－切换重新统计
    public static final String STUDENT_HOMEWORK_REPORT_CHANGE_CLASS = "student_homework_report_change_class";
    //老师作业上报－学生情况tab－切换学生情况
    public static final String STUDENT_HOMEWORK_REPORT_SITUATION = "student_homework_report_situation";
    /************************* 作业上报统计 end *********************/

    public static final String CLASS_LEVEL_MANAGE_EDIT = "class_level_manage_edit";
    /**
     * CLASS_LEVEL_MANAGE_EDIT and CLASS_MANAGE_ADDABLE sit outside any start/end section marker,
     * but they are ordinary constants used the same way as the rest.
     */
    public static final String CLASS_MANAGE_ADDABLE = "class_manage_addable";
    //解散
    public static final String CLASS_MANAGE_DISSOLVE = "class_manage_dissolve";
    //头像编辑
    public static final String CLASS_MANAGE_HEAD_EDIT = "class_manage_head_edit";
    //昵称编辑
    public static final String CLASS_MANAGE_NAME_EDIT = "class_manage_name_edit";

    /************************* 错题本统计 start ********************/
    //班级权限错题本筛选tab
    public static final String CLASS_ERROR_BOOK_TAB = "class_error_book_tab";
    //班级权限错题本筛选内容
    public static final String CLASS_ERROR_BOOK_SCREEN = "class_error_book_screen";
    //班级权限错题本排序内容
    public static final String CLASS_ERROR_BOOK_SORT = "class_error_book_sort";
    //全校权限错题本筛选tab
    public static final String SCHOOL_ERROR_BOOK_TAB = "school_error_book_tab";
    //全校权限错题本筛选内容
    public static final String SCHOOL_ERROR_BOOK_SCREEN = "school_error_book_screen";
    //全校权限错题本排序内容
    public static final String SCHOOL_ERROR_BOOK_SORT = "school_error_book_sort";
    //班级错题本筛选tab
    public static final String CLASS_ERROR_TAB = "class_error_tab";
    //班级错题本筛选内容
    public static final String CLASS_ERROR_SCREEN = "class_error_screen";
    //班级错题本排序内容
    public static final String CLASS_ERROR_SORT = "class_error_sort";

    /************************* 错题本统计 end ********************/
    /************************* 学生互动统计 start ********************/
    //学生收藏题目
    //学生收藏tab切换
    public static final String STUDENT_COLLECT = "student_collect";
    //添加分类
    public static final String STUDENT_COLLECTION_NEW_ITEM = "student_collection_new_item";
    //编辑分类
    public static final String STUDENT_COLLECTION_EDIT = "student_collection_edit";
    //移除分类
    public static final String STUDENT_COLLECTION_REMOVE = "student_collection_remove";
    //搜索
    public static final String STUDENT_COLLECTION_SEARCH_SEARCH = "student_collection_search_search";
    //清空搜索记录
    public static final String STUDENT_COLLECTION_SEARCH_CLEAR = "student_collection_search_clear";

    //收藏题目
    public static final String STUDENT_COLLECTION = "student_collection";
    /**
     * student_collect_cancel builds on the student_collect stem of STUDENT_COLLECT, not on
     * student_collection. STUDENT_COLLECT and STUDENT_COLLECTION differ by a few letters yet are
     * two different events, so mixing them up reports the wrong one without any error.
     */
    public static final String STUDENT_COLLECT_CANCEL = "student_collect_cancel";


    //学生错题题目
    //学生错题tab切换
    public static final String STUDENT_ERROR_TAB = "student_error_tab";
    //搜索
    public static final String STUDENT_ERROR_SEARCH_SEARCH = "student_error_search_search";
    //清空收搜索记录
    public static final String STUDENT_ERROR_SEARCH_CLEAR = "student_error_search_clear";

    //错题本
    public static final String STUDENT_ERROR = "student_error";
    /************************* 学生互动统计 end ********************/
    /************************* 学生管理统计 start ********************/
    //教师收藏题目
    //教师收藏tab切换
    public static final String TEACHER_GROUP_COLLECT = "teacher_group_collect";
    //添加分类
    public static final String TEACHER_GROUP_COLLECTION_NEW_ITEM = "teacher_group_collection_new_item";
    //编辑分类
    public static final String TEACHER_GROUP_COLLECTION_EDIT = "teacher_group_collection_edit";
    //移除分类
    public static final String TEACHER_GROUP_COLLECTION_REMOVE = "teacher_group_collection_remove";
    //教师二级收藏夹
    public static final String TEACHER_GROUP_COLLECTION = "teacher_group_collection";
    /**
     * Same pattern as the student pair: teacher_group_collect_cancel uses the
     * teacher_group_collect stem, and TEACHER_GROUP_COLLECT and TEACHER_GROUP_COLLECTION are
     * separate IDs.
     */
    public static final String TEACHER_GROUP_COLLECT_CANCEL = "teacher_group_collect_cancel";

    //学生收藏题目
    //收藏tab切换
    public static final String STUDENT_TEST_CHANGE_TAB = "student_test_change_tab";
    //添加分类
    public static final String TEACHER_COLLECTION_NEW_ITEM = "teacher_collection_new_item";
    //编辑分类
    public static final String TEACHER_COLLECTION_EDIT = "teacher_collection_edit";
    //移除分类
    public static final String TEACHER_COLLECTION_REMOVE = "teacher_collection_remove";
    //学生二级收藏夹
    public static final String TEACHER_COLLECTION = "teacher_collection";
    //开始测试
    public static final String STUDENT_TEST_START = "student_test_start";
    /************************* 学生管理统计 end ********************/
    /************************* 分层练习统计 start ********************/
    //分层测试自测
    //选择册别
    public static final String STUDENT_LEVEL_TEST_SELECT_BOOK = "student_level_test_select_book";
    //开始测试
    public static final String STUDENT_LEVEL_TEST_START = "student_level_test_start";
    /************************* 分层练习统计 end ********************/

    /************************* 个人统计 start ********************/
    //年级筛选事件
    public static final String LEARNING_SITUATION_CHANGE_YEAR = "learning_situation_change_year";
    //进入本学期详情
    public static final String LEARNING_SITUATION_THIS_TERM = "learning_situation_this_term";
    //勋章墙事件
    public static final String LEARNING_SITUATION_MEDAL = "learning_situation_medal";
    //进入单章详情
    public static final String LEARNING_SITUATION_CHAPTER = "learning_situation_chapter";
    //进入月详情
    public static final String LEARNING_SITUATION = "learning_situation";
    /************************* 个人统计 end ********************/
    /************************* 图片编辑统计 start ********************/
    //图片编辑
    public static final String IM_PIC_EDIT = "im_pic_edit";
    //图片转发
    public static final String IM_PIC_FORWARD = "im_pic_forward";
    //IM联系人搜索
    public static final String IM_CONTACT_SEARCH = "im_contact_search";
    /************************* 图片编辑统计 end ********************/

}
