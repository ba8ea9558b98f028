package com.lorvitix.yifenceng.chat.rongmessage.bean;

/**
 * Answer of notify/api/teacherConversationOperation with dataType 2 (the teacher sets the
 * online-tutoring status); only the code is read.
 */
public class ChangeStatus {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
