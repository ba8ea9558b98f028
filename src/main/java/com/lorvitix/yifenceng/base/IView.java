package com.lorvitix.yifenceng.base;

/**
 * This interface is just a marker interface.
 */
public interface IView {

}
