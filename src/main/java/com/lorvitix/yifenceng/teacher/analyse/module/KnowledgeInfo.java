/*
 * Gson-mapped knowledge point record extending BaseRealmBean, with a name, an untyped question
 * payload, a stored mastery fraction and an order number; only the mastery getter transforms its
 * value.
 */
package com.lorvitix.yifenceng.teacher.analyse.module;

import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class KnowledgeInfo extends BaseRealmBean {
    @SerializedName("knowledgeName")
    private String knowledgeName;
    @SerializedName("knowledgeWithQuestion")
    private Object knowledgeWithQuestion;
    @SerializedName("mastery")
    private float mastery;//知识点掌握度
    @SerializedName("orderNo")
    private String orderNo;

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public Object getKnowledgeWithQuestion() {
        return knowledgeWithQuestion;
    }

    public void setKnowledgeWithQuestion(Object knowledgeWithQuestion) {
        this.knowledgeWithQuestion = knowledgeWithQuestion;
    }

    /**
     * 将完整掌握度转换为百分比形式
     */
    public float getMastery() {
        // Locale.US fixes the decimal separator to a dot so parseFloat can read the text on any
        // device locale; the pattern keeps four places, e.g. 0.87654 formats as "0.8765".
        DecimalFormat df = new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US));//格式化小数，不足的补0
        // Scales the rounded fraction by 100, so 0.87654 comes back as about 87.65; setMastery
        // stores the raw fraction, so setting then getting does not return the same number.
        return Float.parseFloat(df.format(mastery)) * 100;
    }

    public void setMastery(float mastery) {
        this.mastery = mastery;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
