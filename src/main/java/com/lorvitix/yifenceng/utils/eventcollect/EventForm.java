/*
 * Holds fixed string codes that label actions and screens, all as constants on the nested Id
 * class. One group is a "C" prefix followed by a number, the other is bare decimal numbers, so a
 * code from one group can never equal a code from the other. Nothing here computes or checks a
 * code. Every value is a static final String set from a literal, which Java copies into each class
 * that reads it at compile time, so changing a value only takes effect in callers that are
 * recompiled.
 */
package com.lorvitix.yifenceng.utils.eventcollect;

/**
 * Has no members of its own and only gives Id a namespace, so every use reads EventForm.Id.NAME.
 */
public class EventForm {
    /**
     * Static holder of constants with no instance state. Within each group every value appears
     * once, so each code maps to exactly one constant.
     */
    public static class Id {

        //  首页
        public static final String SEARCH_QUESTION_CLICK = "C1";  //  搜索提问点击
        /**
         * HOME_TOOLBAR (C2) and HOME_TOOLBAR_CLICK (C101) share a stem but are separate codes, and
         * choosing the wrong one files the event under a different label.
         */
        public static final String HOME_TOOLBAR = "C2";   //  home顶栏
        public static final String HOME_SELECT_CHAPTER = "C3";  //  同步通页面
        public static final String HOME_RECOMMEND_MORE = "C4";  //  系统推荐>更多
        public static final String HOME_TEARCHER_RECOMMEND_MORE = "C5";   //  老师推荐>更多
        public static final String HOME_RECOMMEND_ITEM = "C6";    //  系统推荐>列表
        public static final String HOME_TEACHER_RECOMMEND_ITEM = "C7";   //  老师推荐>列表
        /**
         * RIGHT, SELECT_ALL and RECOMMEND_ABLE have short names whose screen is given only in
         * their trailing comments, so search for them by value when tracing.
         */
        public static final String RIGHT = "C8";  //  IM页面同步答疑>右上角
        public static final String SELECT_ALL = "C9";   //  IM页面同步答疑>全选
        public static final String RECOMMEND_ABLE = "C10"; //  IM页面同步答疑>同步答疑按钮
        public static final String DRAFT_ITEM = "C11";    //  发布列表>草稿列表
        public static final String SCHOOL_SCREEN = "C12";   //  发布列表>学校资源筛选
        /**
         * The T_ codes C13 to C16 follow declaration order, one per level named in their comments.
         */
        public static final String T_CHAPTER = "C13";      // 教材树>册>
        public static final String T_SECTION = "C14";      // 教材树>章>
        public static final String T_SUBSECTION = "C15";   //  教材树>节>
        public static final String T_TAB = "C16";          // 教材树>Tabs
        public static final String SCHOOL_ERROR_CLICK = "C17";  //  错题详情>推荐给学校c(同步通)>下一步
        public static final String CLASS_OVERVIEW_CLICK = "C18";  //  错题详情>推荐给班级c(同步通)>完成
        public static final String CLASS_ERROR_CLICK = "C19";     //  学生错题详情>推荐给班级(试题详情)>完成
        public static final String ALL_HOMEWORK_CLICK = "C20";    //  作业管理>作业列表页面>全部作业>作业详情
        public static final String HOMEWORK_ITEM_FIRST = "C21";   //  作业管理>作业列表页面>作业item>请点击XX给予评论
        public static final String HOMEWORK_ITEM_SECOND = "C22";  //  作业管理>作业列表页面>作业item>XX条答案已评
        public static final String CLASS_ERROR_SCREEN = "C23";   //  学生错题详情>屏幕任意位置(试题详情)
        public static final String HEAD_CLICK = "C24";     //  学生答题详情>学生头像
        public static final String CLASS_MANAGE_CLICK = "C25";    //  班级管理>右上角
        public static final String GROUP_CHAT_CLICK = "C26";    //  右上角
        public static final String DECORATE_CLICK = "C27";   //  装修
        public static final String ACCURACY_CLICK = "C28";    //  本月正确率排行榜弹窗>确定
        public static final String NUM_CLICK = "C29";     //  上月累计获得排行榜弹窗>确定
        public static final String MEDAL_CLICK = "C30";   //  上周勋章排行榜弹窗>确定
        /**
         * LAST_WEEK_CLICK through OK_CLICK (C31 to C35) have no comment and continue the numbering
         * straight on from MEDAL_CLICK.
         */
        public static final String LAST_WEEK_CLICK = "C31";
        public static final String THIS_WEEK_CLICK = "C32";
        public static final String LAST_MONT_CLICK = "C33";
        public static final String THIS_TERM_CLICK = "C34";
        public static final String OK_CLICK = "C35";
        /**
         * The D_ constants reuse the names ACCURACY_CLICK through THIS_TERM_CLICK with a D_ prefix
         * but take their own values, C36 to C42, so the two sets are never interchangeable.
         */
        public static final String D_ACCURACY_CLICK = "C36";
        public static final String D_NUM_CLICK = "C37";
        public static final String D_MEDAL_CLICK = "C38";
        public static final String D_LAST_WEEK_CLICK = "C39";
        /**
         * Declaration order is not value order here: D_LAST_MONT_CLICK is C41 and is declared
         * before D_THIS_WEEK_CLICK at C40, so the next free code cannot be read off the last line.
         */
        public static final String D_LAST_MONT_CLICK = "C41";
        public static final String D_THIS_WEEK_CLICK = "C40";
        public static final String D_THIS_TERM_CLICK = "C42";
        public static final String APPOINT_RECOMMEND_ABLE = "C43";    //  指定学生页面同步答疑按钮
        /**
         * APPOINT_DELETE and START_CHAT_CLICK have no comment, and their values continue on from
         * C43.
         */
        public static final String APPOINT_DELETE = "C44";
        public static final String START_CHAT_CLICK = "C45";
        public static final String MEDAL_HISTORY_CLICK = "C46";    //  思维榜>金牌update弹窗>查看历史金牌
        public static final String TERM_CHART_CLICK = "C47";    //  思维榜>学期勋章反馈参考弹窗
        public static final String LEFT_CHART_CLICK = "C48";   //  思维榜>上周金牌反馈参考弹窗
        public static final String RIGHT_CHART_CLICK = "C49";   //  思维榜>本周金牌反馈参考弹窗
        public static final String GET_BOOK_CLICK = "C50";  //  智能统计>选择学科弹窗
        public static final String GET_CHAPTER_CLICK = "C51";   //  智能统计>选择章节弹窗
        public static final String SELECT_TERM_CLICK = "C52";    //  智能统计>选择学期
        public static final String CLASS_HEAD_CLICK = "C53";    //  班级管理>图标菜单>班级头像
        public static final String CLASS_NAME_CLICK = "C54";    //  班级管理>班级名称文字点击
        public static final String CLASS_LEVEL_CLICK = "C55";   //  班级管理>图标菜单>班级升级
        public static final String CLASS_SWITCH_CLICK = "C56";   //  班级管理>班级切换
        public static final String DISSOLVE_CLASS = "C57";  //  班级管理>图标菜单>解散班级
        public static final String GROUP_EDIT_CLICK = "C58";    //  概述右上角
        public static final String LEVEL_TO_B = "C59";    //  班级升级到B班
        public static final String LEVEL_TO_A = "C60";  //  班级升级到A班
        public static final String LEVEL_TO_C = "C61";  //  班级升级到C班
        public static final String DEAD_LINE_CLICK = "C62";   //  截止时间弹窗
        public static final String SUBMIT_DETAIL_CLICK = "C63";     //  提交详情
        public static final String URGE_CLICK = "C64";  //  设置重提作业>催促
        public static final String REISSUE_CLICK = "C65";   //  设置重提作业>重提
        public static final String SUBMIT_DECORATE_CLICK = "C66";    //  设置重提答案弹窗>确定
        public static final String SUBMIT_CANCEL_CLICK = "C67";    //  设置重提答案弹窗>取消
        public static final String SUBMIT_URGE_CLICK = "C68";    //  设置催促作业弹窗>确定
        public static final String SUBMIT_ITEM_CLICK = "C69";    //  提交详情>item
        public static final String WHAT = "C70";    //  主页中题目分享功能右滑弹窗
        public static final String NEXT = "C71";    //  rxdatalist title左滑分享功能示意弹窗
        public static final String LAST = "C72";  //  发布对话框中 did you finish the assignment on your paper示意
        public static final String REISSUE_OK_CLICK = "C73";  //  重提弹窗>提交按钮
        public static final String IM_SWITCH_CLICK = "C74";  //  IM标签切换
        public static final String IM_TOOLBAR_LEFT_CLICK = "C75";    //  IM顶部导航左侧
        public static final String IM_TOOLBAR_RIGHT_CLICK = "C76";    //  IM顶部导航右侧
        public static final String CONTACT_ITEM_CLICK = "C77";  //  通讯录列表
        public static final String CONTACT_SEARCH_CLICK = "C78";    //  通讯录搜索
        public static final String CHAT_SWITCH_CLICK = "C79";   //  对话列表切换（密聊/群聊/系统）
        public static final String INVITE_CLICK = "C80";    //  通讯录无班级提示
        public static final String CLASS_CLICK = "C81";     //  班级管理->无班级点击
        public static final String SETTING_CLICK = "C82";   //  IM设置
        /**
         * MINE_HELP_CLICK is C83 in the "C" group. HELP_CLICK further down is the separate numeric
         * value "37".
         */
        public static final String MINE_HELP_CLICK = "C83";  //  我的->帮助和意见反馈
        /**
         * CODE_CLICK (C84) and CODE ("39") in the numeric group are distinct codes that never
         * match each other.
         */
        public static final String CODE_CLICK = "C84";  //  我的->二维码
        public static final String P_HEAD_CLICK = "C85";    //  我的->头像
        public static final String P_NICK_CLICK = "C86";   //  我的->昵称
        public static final String P_NAME_CLICK = "C87";    //  我的->姓名
        public static final String P_SEX_CLICK = "C88";    //  我的->性别
        public static final String P_BIRTH_CLICK = "C89";     //  我的->生日
        public static final String CLASS_ITEM_CLICK = "C90";    //  班级管理->班级列表item点击
        public static final String CONTACT_TEACHER_CLICK = "C91";//  通讯录页面老师标签
        public static final String CLASS_MEMBER_CLICK = "C92";    //  我的->班级人员列表
        public static final String PHONE_CLICK = "C93";    //  我的->手机号
        public static final String PSW_CLICK = "C94";   //  我的->修改密码
        public static final String CACHE_CLICK = "C95";  //  我的->清除缓存
        public static final String SUGGEST_CLICK = "C96";   //  我的->建议反馈
        public static final String EXIT_CLICK = "C97";  //  我的->退出登录
        public static final String SUGGEST_SUBMIT_CLICK = "C98";    //  我的->建议发布
        public static final String CHOOSE_BOOK = "C99"; //  教材树页面点击选择教材
        public static final String CHOOSE_CHAPTER = "C100";  //  教材树页面点击选择章节
        /**
         * C101 ends the unbroken run from C1, and the next value jumps to C104.
         */
        public static final String HOME_TOOLBAR_CLICK = "C101";  //  home页面右上角消息列表按钮
        public static final String SINGLE_CLICK = "C104";  //  图片单击
        public static final String ERROR_CLICK = "C105";   //  厘米提问错题页面点击同步给MM
        public static final String GROUP_CLICK = "C106";  //  思维榜页面点击金牌按钮
        public static final String EXERCISE_SCREEN_CLICK = "C107";  //  厘米提问答疑练习页面，点击屏幕
        public static final String PERSONAL_ERROR_CLICK = "C108";  //  学生个人错题界面，点击学生
        public static final String PERSONAL_DETAIL_CLICK = "C109";  //  学生个人错题界面，点击具体题目
        public static final String SEARCH_CLICK = "C110";  //  切换到搜索模式，点击顶部历史搜索
        /**
         * ERROR_REDO_CLICK (C111) pairs by name with ERROR_REDO ("48") in the numeric group, but
         * the two strings differ.
         */
        public static final String ERROR_REDO_CLICK = "C111";  //  提交错题详情页面，点击再做一次按钮
        public static final String CLASS_RANK_CLICK = "C112";  //  成长值排行页面，点击隐藏页面
        /**
         * SORT and CLEAR are one-word names whose screen is given only by their comments.
         */
        public static final String SORT = "C113";  //  成长值排行页面，点击排序
        public static final String CLEAR = "C114";  //  成长值排行页面，点击切换界面
        /**
         * The _B, _M and _H suffixes line up HOME_RESOURCE_* (C115 to C117) with
         * HOME_LEVEL_CLICK_* (C118 to C120) in the same order.
         */
        public static final String HOME_RESOURCE_B = "C115";  //  系统推荐，教辅列表级别筛选
        public static final String HOME_RESOURCE_M = "C116";  //  系统推荐，中考列表级别筛选
        public static final String HOME_RESOURCE_H = "C117";  //  系统推荐，高考列表级别筛选
        public static final String HOME_LEVEL_CLICK_B = "C118";  //  首页，点击全校，全部年级，筛选级别
        public static final String HOME_LEVEL_CLICK_M = "C119";  //  首页，点击中考，筛选级别
        public static final String HOME_LEVEL_CLICK_H = "C120";  //  首页，点击高考，筛选级别
        /**
         * No constant holds C121. The run resumes at C122 and ends at C127, the highest "C" code
         * in the class.
         */
        public static final String SUBMIT_ERROR_CLICK = "C122";  //  查看提交详情，点击具体题目
        public static final String HOME_ITEM_CLICK = "C123";  //  首页，点击已发布，进入资源列表页
        public static final String TEACHER_CLASS_LIST_CLICK = "C124";  //  老师推荐列表页面，点击班级，查看资源详情
        public static final String TEACHER_RECOMMEND_ITEM_CLICK = "C125";  //  老师推荐列表页面，点击老师推荐给班级
        public static final String HOME_BY_MYSELF = "C126";  //  搜索错题，点击自己的
        public static final String HOME_BY_SYSTEM = "C127";  //  搜索错题，点击系统推荐的

        /**
         * The second group starts here and uses plain decimal strings with no "C" prefix. SEARCH,
         * CODE and ERROR_REDO are listed first but hold 54, 39 and 48, so this group is not sorted
         * by value.
         */
        public static final String SEARCH = "54";   //  搜索提问
        public static final String CODE = "39";     //  我的的二维码
        public static final String ERROR_REDO = "48";  //  提交错题详情
        /**
         * From ASSIGNMENT the values count up from "1". They are strings, so if they are ever
         * ordered as text, "10" sorts before "9".
         */
        public static final String ASSIGNMENT = "1";
        public static final String EDIT_EXERCISE = "2";
        public static final String PUBLISH = "3";
        public static final String SYN = "4";
        public static final String DRAFT = "5";
        public static final String QUESTION_DETAIL = "6";
        public static final String SCHOOL_RESOURCE = "7";
        public static final String TEACHER_RESOURCE = "8";
        public static final String ANALYSE_HOMEWORK = "9";
        public static final String CLASS_ERROR = "10";
        public static final String CLASS_OVERVIEW = "11";
        public static final String DECORATE = "12";
        public static final String APPOINT_PUBLISH = "13";
        public static final String STUDENT_DETAIL = "14";
        public static final String CLASS_MANAGE = "15";
        public static final String LEVEL_MANAGE = "16";
        public static final String LEVEL_SELECT = "17";
        public static final String MEDAL_HISTORY = "18";
        public static final String CHART_LANDSCAPE = "19";
        public static final String EXERCISE_DETAIL = "20";
        public static final String SUBMIT_DETAIL = "21";
        public static final String SUBMIT_PERSON_DETAIL = "22";
        /**
         * REISSUE (25) is declared before SUBMIT_QUESTION_DETAIL (24), and no constant holds 23.
         */
        public static final String REISSUE = "25";
        public static final String SUBMIT_QUESTION_DETAIL = "24";
        public static final String IM = "26";
        public static final String CONTACT = "27";
        public static final String CHAT_DETAIL = "28";
        public static final String NO_DISTURB = "29";
        public static final String CHAT_SETTING = "30";
        public static final String MINE = "31";
        public static final String PERSON_DETAIL = "32";
        public static final String CLASS = "33";
        public static final String CLASS_DETAIL = "34";
        public static final String CLASS_MEMBER = "35";
        public static final String SETTING = "36";
        /**
         * HELP_CLICK belongs to the numeric group by its value, despite the _CLICK suffix used
         * across the "C" group.
         */
        public static final String HELP_CLICK = "37";
        public static final String SUGGESTION = "38";
        /**
         * The run skips 39 and 41 here: 39 is CODE at the top of this group, and no constant holds
         * 41.
         */
        public static final String STUDENT_HOME = "40";
        public static final String EXERCISE_HISTORY = "42";
        public static final String EXERCISE_HISTORY_DETAIL = "43";
        public static final String STUDENT_RESOURCE = "44";
        public static final String DO_HOMEWORK = "45";
        public static final String HOMEWORK = "46";
        public static final String STUDENT_ERROR = "47";
        /**
         * After STUDENT_ERROR (47) the values jump to 51. 48 is ERROR_REDO above, and no constant
         * holds 49 or 50.
         */
        public static final String HOMEWORK_RESULT = "51";
        public static final String HOMEWORK_DETAIL = "52";
        public static final String CLASS_RANK = "53";
        /**
         * 54, which would fall between CLASS_RANK and SYSTEM_RECOMMEND, is SEARCH at the top of
         * the group.
         */
        public static final String SYSTEM_RECOMMEND = "55";
        public static final String TEACHER_QUESTION_DETAIL = "56";
        public static final String SUBMIT_ERROR = "57";
        public static final String TEACHER_CLASS_LIST = "58";
        public static final String TEACHER_RECOMMEND = "59";
        /**
         * RESOURCE_TEST holds 60, the highest numeric value. A new code must avoid every value
         * above, including the ones declared out of order.
         */
        public static final String RESOURCE_TEST = "60";
    }
}
