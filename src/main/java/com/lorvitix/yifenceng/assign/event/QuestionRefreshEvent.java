/*
 * Field-less event whose only information is its own type.
 */
package com.lorvitix.yifenceng.assign.event;

public class QuestionRefreshEvent {

}
