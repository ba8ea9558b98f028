/*
 * Cleans question and option text from the server so that FlexibleRichTextView can render it:
 * marked formula spans become \( \) delimited text, Base64 content is decoded when it checks out,
 * HTML entities are unescaped, and marked image spans become [img] tags. setQuestion renders the
 * title, then parses the option JSON with Gson and shows one option view per entry. A parse
 * failure in the text replaces it with a fixed error message instead of failing the screen. All
 * methods are static and share static fields that each call resets.
 */
package com.lorvitix.yifenceng.student.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.lorvitix.yifenceng.hottopic.bean.OptionInfo;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.bridato.flexiblerichtextview.FlexibleRichTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Describe: 系统推送题目、选项数据清洗
 */
public class QuestionsDataUtil {
    //gson工具
    private static Gson gson;
    //公式
    private static String formula;
    /**
     * Working values for dealFormula; each call resets them at its start, so they mean something
     * only during that call.
     */
    private static String shiftDecode;
    private static String shiftEncode;
    //图片URL
    private static String imageUrl;
    //存储条目的集合
    private static List<FlexibleRichTextView> mDataList;
    private static List<View> mViewList;

    /**
     * Every static method creates its own Gson and lists, so callers need not build an instance
     * first.
     */
    public QuestionsDataUtil() {
        gson = new Gson();
        mDataList = new ArrayList<>();
    }

    /**
     * Describe: 设置题目和选项
     */
    public static void setQuestion(String titleText, String answer,
                                   FlexibleRichTextView trtv_math_title, FlexibleRichTextView trtv_answer_a,
                                   FlexibleRichTextView trtv_answer_b, FlexibleRichTextView trtv_answerc,
                                   FlexibleRichTextView trtv_answerd, View viewA, View viewB, View viewC, View viewD) {
        LogUtils.e("试题：：：" + titleText);
        trtv_math_title.setText(getQuestionData(titleText));
        viewA.setVisibility(View.GONE);
        viewB.setVisibility(View.GONE);
        viewC.setVisibility(View.GONE);
        viewD.setVisibility(View.GONE);
        loadOptionsData(answer, trtv_answer_a,
                trtv_answer_b, trtv_answerc,
                trtv_answerd, viewA, viewB, viewC, viewD);
    }

    /**
     * Describe: 设置题目和选项
     */
    public static void setQuestion(int questionType, String titleText, String answer,
                                   FlexibleRichTextView trtv_math_title, FlexibleRichTextView trtv_answer_a,
                                   FlexibleRichTextView trtv_answer_b, FlexibleRichTextView trtv_answerc,
                                   FlexibleRichTextView trtv_answerd, View viewA, View viewB, View viewC, View viewD) {
        LogUtils.e("试题：：：" + titleText);
        trtv_math_title.setText(getQuestionData(titleText));
        viewA.setVisibility(View.GONE);
        viewB.setVisibility(View.GONE);
        viewC.setVisibility(View.GONE);
        viewD.setVisibility(View.GONE);
        //根据题目类型（1：选择题 2：填空题）来显示或者隐藏选项
        switch (questionType){
            case 1:
                loadOptionsData(answer, trtv_answer_a,
                        trtv_answer_b, trtv_answerc,
                        trtv_answerd, viewA, viewB, viewC, viewD);
                break;
        }
    }

    /**
     * Describe: 筛选选项数据
     */
    private static void loadOptionsData(String data, FlexibleRichTextView optionA,
                                        FlexibleRichTextView optionB, FlexibleRichTextView optionC,
                                        FlexibleRichTextView optionD, View viewA, View viewB, View viewC, View viewD) {
        try {
            // The four text views and their containers are paired by index, so option i is shown
            // in mDataList.get(i) and made visible through mViewList.get(i).
            mDataList = new ArrayList<>();
            mDataList.add(optionA);
            mDataList.add(optionB);
            mDataList.add(optionC);
            mDataList.add(optionD);
            mViewList = new ArrayList<>();
            viewA.setVisibility(View.GONE);
            mViewList.add(viewA);
            viewB.setVisibility(View.GONE);
            mViewList.add(viewB);
            viewC.setVisibility(View.GONE);
            mViewList.add(viewC);
            viewD.setVisibility(View.GONE);
            mViewList.add(viewD);
            // The option data is a bare JSON value; wrapping it as {"data": ...} lets Gson map it
            // onto OptionInfo's data field.
            String answer = "{ \"data\":" + data + "}";
            gson = new Gson();
            OptionInfo mOptionInfo = gson.fromJson(answer, OptionInfo.class);
            // More than four options, or null data, throws inside this loop; the catch below only
            // logs it, so the views already made visible stay shown.
            for (int i = 0; i < mOptionInfo.getData().size(); i++) {
                mViewList.get(i).setVisibility(View.VISIBLE);
                mDataList.get(i).setText(getQuestionData(mOptionInfo.getData().get(i).getContent()));
            }

        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    /**
     * Describe: 清洗以及筛选数据
     */
    public static void loadOptionDatas(String data, FlexibleRichTextView mathView) {
        LogUtils.e("试题：：：" + data);
        try {
            data = dealFormula(data);
            LogUtils.e("解析后试题：" + data);
            data = dealImage(data);
        } catch (Exception e) {
            LogUtils.e(e);
            LogUtils.e("异常题目为：   " + data);
            data = "题目解析异常";
        }
        LogUtils.e("公式为" + data);
        // The same [c=#000000] wrapper as getQuestionData, so the text is drawn in black.
        mathView.setText("[c=#000000]" + data + "[/c]");

    }

    /**
     * Describe: 清洗以及筛选数据
     */
    private static String getQuestionData(String data) {
        try {
            data = dealFormula(data);
            data = dealImage(data);
        } catch (Exception e) {
            LogUtils.e(e);
            LogUtils.e("异常题目为：   " + data);
            data = "题目解析异常";
        }
        return "[c=#000000]" + data + "[/c]";
    }

    /**
     * Describe: 筛选公式
     */
    public static String dealFormula(String str) {
        shiftDecode = "";
        shiftEncode = "";
        formula = "";

        // Each pass replaces one marked span, the first left in the string, until none remain. An
        // opening @math# with no later @/math# makes substring throw, and the callers above catch
        // that.
        while (str.indexOf("@math#") != -1) {
            //取出字符串中的公式
            formula = str.substring(str.indexOf("@math#") + 6, str.indexOf("@/math#"));
            try {
                //解密
                shiftDecode = new String(Base64.decode(formula.getBytes(), Base64.DEFAULT));
                // 加密
                shiftEncode = new String(Base64.encode(shiftDecode.getBytes(), Base64.DEFAULT));
                // The text is used decoded only if encoding it again gives back the original,
                // ignoring surrounding spaces and the line breaks that Base64.DEFAULT inserts.
                // Otherwise the raw text is kept.
                if (TextUtils.equals(formula.trim(), shiftEncode.trim().replaceAll("\n", ""))) {
                    //传入就是加密状态
                    formula = shiftDecode;
                }
            } catch (Exception e) {
                LogUtils.e("未加密公式" + formula);
            }
            // 7 skips the whole "@/math#" tag, so "a@math#x@/math#b" becomes "a\(x\)b" when x is
            // not decoded.
            str = str.substring(0, str.indexOf("@math#"))
                    + "\\(" + formula + "\\)"
                    + str.substring(str.indexOf("@/math#") + 7, str.length());
        }
        //解码unicode为中文或其他
        str = decodeUnicode(str);
        // The patterns include the braces, so "{Bmatrix}" and "{matrix}" are replaced whole by the
        // word cases.
        str = str.replaceAll("\\{Bmatrix\\}", "cases");
        str = str.replaceAll("\\{matrix\\}", "cases");
        // The replacement puts in one backslash, so "\nsubset" becomes "\not\subset".
        str = str.replaceAll("nsubset", "not\\\\subset").replaceAll("nsupset", "not\\\\supset");
        str = str.replaceAll("∥", "//");
        // "\Omega" becomes "\textΩ", with the Greek letter written literally.
        str = str.replaceAll("\\\\Omega", "\\\\text\u03a9");
        // Runs last, collapsing every pair of backslashes into one, so "\\frac" becomes "\frac".
        str = str.replaceAll("\\\\\\\\", "\\\\");
        return str;
    }

    /**
     * Describe: 筛选图片
     */
    public static String dealImage(String str) {
        while (str.indexOf("@image#") != -1) {
            imageUrl = str.substring(str.indexOf("@image#") + 7, str.indexOf("@/image#"));
            // ".jpg" is checked before ".png", and anything after the first match is dropped, so
            // "a/b.png?s=1" becomes "a/b.png". A URL with neither suffix is kept as it is.
            if (imageUrl.indexOf(".jpg") != -1) {
                //去尾
                imageUrl = imageUrl.substring(0, imageUrl.indexOf(".jpg") + 4);
            } else if (imageUrl.indexOf(".png") != -1) {
                //去尾
                imageUrl = imageUrl.substring(0, imageUrl.indexOf(".png") + 4);
            }
            // 8 is the length of "@/image#"; as with formulas, a missing closing tag makes
            // substring throw.
            str = str.substring(0, str.indexOf("@image#")) +
                    "[img]" + imageUrl + "[/img]" + str.substring(str.indexOf("@/image#") + 8, str.length());
        }
        return str;
    }

    /**
     * 解码 Unicode
     */
    private static String decodeUnicode(String unicodeStr) {
        try {
            // Turns HTML entities such as &lt; into characters. On failure the input is returned
            // unchanged.
            unicodeStr = StringEscapeUtils.unescapeHtml4(unicodeStr);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return unicodeStr.toString();
    }

    /**
     * Uses the same {"data": ...} wrapping as loadOptionsData but without a catch, so malformed
     * JSON throws Gson's exception to the caller.
     */
    public static OptionInfo getOptionsList(String data) {

        String answer = "{ \"data\":" + data + "}";
        gson = new Gson();
        OptionInfo mOptionInfo = gson.fromJson(answer, OptionInfo.class);
        return mOptionInfo;
    }
}
