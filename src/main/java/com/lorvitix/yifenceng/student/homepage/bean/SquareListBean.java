package com.lorvitix.yifenceng.student.homepage.bean;

/**
 * The videos of the video square: a page of videos like VedioListsBean.
 */
public class SquareListBean extends VedioListsBean {
}
