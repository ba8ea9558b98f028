package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Replays the stored adapter, view and join point into onClickBody; the args passed to run
 * are ignored.
 */
public class StudentManageAdapterClickClosure extends AroundClosure { public StudentManageAdapterClickClosure(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; AnalyzeStudentManageActivity.StudentManageAdapter.onClickBody((AnalyzeStudentManageActivity.StudentManageAdapter) state[0], (View)state[1], (JoinPoint) state[2]); return null; }}
