/*
 * Declares a model type with no fields or methods of its own.
 */
package com.lorvitix.yifenceng.model;

public class ClassManageModel {
}
