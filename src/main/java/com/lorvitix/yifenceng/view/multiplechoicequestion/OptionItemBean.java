/*
 * Holds one option: its value, which is matched against answer strings; its content text; and a
 * checked flag that the selection code toggles. The SerializedName annotations map the JSON keys
 * order and content onto these fields.
 */
package com.lorvitix.yifenceng.view.multiplechoicequestion;

import com.google.gson.annotations.SerializedName;

/**
 * 用于封装选项的bean
 */
public class OptionItemBean {

    @SerializedName( "order" )
    private String optionValue;

    @SerializedName( "content" )
    private String optionContent;

    /**
     * Starts false, and is the only place a student's selection is recorded.
     */
    private boolean isChecked;

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

}
