/*
 * Declares an empty subclass whose state and behavior all come from BaseRealmBean.
 */
package com.lorvitix.yifenceng.bean;

import com.lorvitix.yifenceng.base.BaseRealmBean;

public class SubjectiveQuestionBean extends BaseRealmBean {
}
