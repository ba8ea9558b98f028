/*
 * Progress listener taking the amount read so far and the total size.
 */
package com.lorvitix.yifenceng.teacher.markhomework.progress;

public interface InputStreamReadCallback {
    void onRead(long readSize, long totalSize);
}
