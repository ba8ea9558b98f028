/*
 * Pairs a date string with one QuestionRecoderModel.QuestionDetailModel. mydate is public and can
 * be written directly, bypassing setMydate, while questionDetailModel is package-private and
 * starts out null.
 */
package com.lorvitix.yifenceng.student.bean;

public class MyQuestionDetailModel {



    public String mydate;
    QuestionRecoderModel.QuestionDetailModel questionDetailModel;

    public String getMydate() {
        return mydate;
    }

    public void setMydate(String mydate) {
        this.mydate = mydate;
    }

    public QuestionRecoderModel.QuestionDetailModel getQuestionDetailModel() {
        return questionDetailModel;
    }

    public void setQuestionDetailModel(QuestionRecoderModel.QuestionDetailModel questionDetailModel) {
        this.questionDetailModel = questionDetailModel;
    }
}
