/*
 * An empty base type with no fields or methods.
 */
package com.lorvitix.yifenceng.base;

public class BaseRealmBean {
}
