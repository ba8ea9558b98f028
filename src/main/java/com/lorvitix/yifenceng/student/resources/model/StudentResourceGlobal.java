/*
 * Holds one process-wide, mutable static int, level_str, which starts at 1.
 */
package com.lorvitix.yifenceng.student.resources.model;

public class StudentResourceGlobal {

    public static int level_str = 1;
}
