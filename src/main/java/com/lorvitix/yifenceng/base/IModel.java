package com.lorvitix.yifenceng.base;

/**
 * 描述：MVP model层的基类(无实际意义)
 */

public interface IModel {

}
