/*
 * Holds three int constants, 1 to 3, naming question types.
 */
package com.lorvitix.yifenceng.hottopic;

public class QuestionType {
    public static final int SINGLECHOICE = 1;
    public static final int NOTONECHOICE = 2;
    public static final int RESOLVEQUESTION = 3;
}
