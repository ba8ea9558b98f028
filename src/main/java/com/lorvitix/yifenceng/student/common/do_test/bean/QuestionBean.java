/*
 * Holds one test question as the test runs: the constructor fills the shown text, both answers and
 * the id, and setters update the rest. spentTime starts at 0, and analyse and knowledgeSearch
 * start as null until something sets them, so readers of those two must allow null.
 */
package com.lorvitix.yifenceng.student.common.do_test.bean;

/**
 * One question while a student takes a test: what is shown, the student's answer (empty until
 * answered), the correct answer and the seconds spent on it so far.
 */
public class QuestionBean {
    private String title;
    private String options;
    private String answer;
    private String correctAnswer;
    private int questionId;
    /**
     * Not set by the constructor, so it is 0 until setSpentTime is called.
     */
    private int spentTime;
    private String analyse;
    private String knowledgeSearch;

    /**
     * Leaves spentTime, analyse and knowledgeSearch at their defaults of 0, null and null.
     */
    public QuestionBean(String title, String options, String answer, String correctAnswer, int questionId) {
        this.title = title;
        this.options = options;
        this.answer = answer;
        this.correctAnswer = correctAnswer;
        this.questionId = questionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getSpentTime() {
        return spentTime;
    }

    /**
     * Replaces the stored seconds instead of adding to them, so a caller that counts time in steps
     * must add the old value itself.
     */
    public void setSpentTime(int spentTime) {
        this.spentTime = spentTime;
    }

    public String getAnalyse() {
        return analyse;
    }

    public void setAnalyse(String analyse) {
        this.analyse = analyse;
    }

    public String getKnowledgeSearch() {
        return knowledgeSearch;
    }

    public void setKnowledgeSearch(String knowledgeSearch) {
        this.knowledgeSearch = knowledgeSearch;
    }
}
