/*
 * Turns a JSON array of options into OptionItemBean objects. It wraps the array as the data field
 * of an object that Gson maps to OptionInfo, then copies each entry's order and content. For
 * example, [{"order":"A","content":"x"}] gives one bean with value A and content x.
 */
package com.lorvitix.yifenceng.view.multiplechoicequestion;

import com.lorvitix.yifenceng.hottopic.bean.OptionInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * Class  选择题答案解析类
 */
public class ChoiceQuestionOptionParser {
    public static List<OptionItemBean> parserOption(String option) {
        //使用gson解析
        //包装数组
        option = "{ \"data\":" + option + "}";
        List<OptionItemBean> optionItemBeenList = new ArrayList<>();
        // If fromJson throws on malformed JSON, the trace is printed and an empty list is
        // returned.
        try {
            OptionInfo mOptionInfo = new Gson().fromJson(option, OptionInfo.class);
            for (OptionInfo.DataBean dataBean : mOptionInfo.getData()) {
                OptionItemBean optionItemBean = new OptionItemBean();
                optionItemBean.setOptionValue(dataBean.getOrder());
                optionItemBean.setOptionContent(dataBean.getContent());
                optionItemBeenList.add(optionItemBean);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return optionItemBeenList;
    }
}
