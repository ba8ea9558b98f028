package com.lorvitix.yifenceng.student.bean;

/**
 * The record of a student's questions.
 */
public class QuestionRecoderModel {

    /**
     * One question of the record, paired with its date in MyQuestionDetailModel.
     */
    public static class QuestionDetailModel {
    }
}
