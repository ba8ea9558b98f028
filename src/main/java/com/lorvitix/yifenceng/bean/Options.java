/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package com.lorvitix.yifenceng.bean;

public class Options {
}
