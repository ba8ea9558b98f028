package com.lorvitix.yifenceng.student.homepage.bean;

/**
 * The videos a student collected: a page of videos like VedioListsBean.
 */
public class CollectListBean extends VedioListsBean {
}
