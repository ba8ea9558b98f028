/*
 * Stand-in for Umeng push's ITagManager (com.umeng.message.common.inter): holds the result of a
 * tag request.
 */
package com.umeng.message.common.inter;

public interface ITagManager {

    class Result {
        public final String status;
        public final String msg;

        public Result(String status, String msg) {
            this.status = status;
            this.msg = msg;
        }
    }
}
