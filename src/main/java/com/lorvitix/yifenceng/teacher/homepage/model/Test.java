/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorvitix.yifenceng.teacher.homepage.model;

public class Test {
}
