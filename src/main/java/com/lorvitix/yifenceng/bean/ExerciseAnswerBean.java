/*
 * Nests one question's answer statistics: a question id, then one entry per option with a count
 * and the users who chose it. Each user is kept as avatar and real name. Every level implements
 * Serializable, so the whole tree can be put into an Intent or Bundle as one object.
 */
package com.lorvitix.yifenceng.bean;

import java.util.List;
import java.io.Serializable;

/**
 * 一道题的作答统计：每个选项的选择人数和选择的学生
 */
public class ExerciseAnswerBean implements java.io.Serializable {

    private int questionId;
    /**
     * One element per option. The list order is the only link between an element and its option,
     * as no option key is stored.
     */
    private List<AnswerAnalysisBean> answerAnalysis;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public List<AnswerAnalysisBean> getAnswerAnalysis() {
        return answerAnalysis;
    }

    public void setAnswerAnalysis(List<AnswerAnalysisBean> answerAnalysis) {
        this.answerAnalysis = answerAnalysis;
    }

    public static class AnswerAnalysisBean implements java.io.Serializable {

        /**
         * count is stored on its own and not derived from userList, so the two can differ if the
         * data differs.
         */
        private int count;
        private List<UserListBean> userList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        /**
         * Must stay Serializable along with its outer classes, or serializing an
         * ExerciseAnswerBean fails when users are present.
         */
        public static class UserListBean implements java.io.Serializable {

            private String avatar;
            private String realname;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }
        }
    }
}
