/*
 * A Serializable holder of question fields, nearly all Strings, each exposed through a plain
 * getter and setter pair. Two members break that pattern. option starts as an empty string rather
 * than null. getAnalysis returns the stored text passed through BlankUtil.replaceBlank instead of
 * the raw field, so what setAnalysis stores and what getAnalysis returns can differ. Field
 * declarations are interleaved with the accessors, which Java allows regardless of position.
 */
package com.lorvitix.yifenceng.student.bean;

import com.lorvitix.yifenceng.utils.BlankUtil;

import java.io.Serializable;

/**
 * Every field is a String, an int or a boolean, so all of them go through Java object
 * serialization. No serialVersionUID is declared, so the JVM computes one from the class shape.
 * Adding or removing a field changes that value and prevents reading instances written under the
 * old shape.
 */
public class QuestionDetailTimeModel implements Serializable {

    private int id;
    private String title;
    private String title_mini;
    private String type;
    private String subject;
    private String material;
    private String submaterial;
    private String options;
    /**
     * option is public and set to "", so a fresh instance returns "" from getOption while every
     * other String field starts as null. Being public, it can also be assigned directly, bypassing
     * setOption.
     */
    public String option = "";

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getSubmaterial() {
        return submaterial;
    }

    public void setSubmaterial(String submaterial) {
        this.submaterial = submaterial;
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

    /**
     * answer and analysis are declared after the accessors that use them, which Java permits,
     * since field position does not affect access.
     */
    private String answer;
    private String analysis;

    /**
     * Applies BlankUtil.replaceBlank to the stored text on every call without caching the result.
     * The field keeps the raw value, so a set followed by a get may not round-trip. A null
     * analysis is handed to replaceBlank as it is.
     */
    public String getAnalysis() {
        return BlankUtil.replaceBlank(analysis);
    }

    /**
     * Stores the text unmodified. The BlankUtil transformation happens only on read, in
     * getAnalysis.
     */
    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    /**
     * These values are kept as Strings exactly as set. Nothing in the class parses, trims or
     * validates them, so any numeric use is left to the caller.
     */
    private String answer_count;
    private String correct_count;
    private String correct_rage;
    private String entry_user;
    private String entry_user_cn;

    public String getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(String answer_count) {
        this.answer_count = answer_count;
    }

    public String getCorrect_count() {
        return correct_count;
    }

    public void setCorrect_count(String correct_count) {
        this.correct_count = correct_count;
    }

    public String getCorrect_rage() {
        return correct_rage;
    }

    public void setCorrect_rage(String correct_rage) {
        this.correct_rage = correct_rage;
    }


    public String getEntry_user() {
        return entry_user;
    }

    public void setEntry_user(String entry_user) {
        this.entry_user = entry_user;
    }

    public String getEntry_user_cn() {
        return entry_user_cn;
    }

    public void setEntry_user_cn(String entry_user_cn) {
        this.entry_user_cn = entry_user_cn;
    }

    /**
     * point_json is held as an opaque String. The class never parses it, so malformed content is
     * only noticed by whatever code reads it.
     */
    private String point_json;
    private String point_group_cn;
    private String point_group;
    private String level;
    private String level_str;

    public String getPoint_json() {
        return point_json;
    }

    public void setPoint_json(String point_json) {
        this.point_json = point_json;
    }

    public String getPoint_group_cn() {
        return point_group_cn;
    }

    public void setPoint_group_cn(String point_group_cn) {
        this.point_group_cn = point_group_cn;
    }

    public String getPoint_group() {
        return point_group;
    }

    public void setPoint_group(String point_group) {
        this.point_group = point_group;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_str() {
        return level_str;
    }

    public void setLevel_str(String level_str) {
        this.level_str = level_str;
    }

    private String adopition_count;

    public String getAdopition_count() {
        return adopition_count;
    }

    public void setAdopition_count(String adopition_count) {
        this.adopition_count = adopition_count;
    }

    private String key_words;

    public String getKey_words() {
        return key_words;
    }

    public void setKey_words(String key_words) {
        this.key_words = key_words;
    }

    private String week;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    private String file;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    private String add_time;
    private String update_time;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    private String display;

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    /**
     * file_list defaults to false. Its getter uses the boolean "is" prefix, so it is isFile_list
     * rather than getFile_list.
     */
    private boolean file_list;

    public boolean isFile_list() {
        return file_list;
    }

    public void setFile_list(boolean file_list) {
        this.file_list = file_list;
    }

    public String getTitle_mini() {
        return title_mini;
    }

    public void setTitle_mini(String title_mini) {
        this.title_mini = title_mini;
    }

    /**
     * Returns the raw field, without the BlankUtil step that getAnalysis applies. The two analysis
     * getters can therefore return differently processed text.
     */
    public String getAnalysis_mini() {
        return analysis_mini;
    }

    public void setAnalysis_mini(String analysis_mini) {
        this.analysis_mini = analysis_mini;
    }

    public String getOptions_mini() {
        return options_mini;
    }

    public void setOptions_mini(String options_mini) {
        this.options_mini = options_mini;
    }

    public String getTitle_mini2() {
        return title_mini2;
    }

    public void setTitle_mini2(String title_mini2) {
        this.title_mini2 = title_mini2;
    }

    public String getAnalysis_mini2() {
        return analysis_mini2;
    }

    public void setAnalysis_mini2(String analysis_mini2) {
        this.analysis_mini2 = analysis_mini2;
    }

    public String getOptions_mini2() {
        return options_mini2;
    }

    public void setOptions_mini2(String options_mini2) {
        this.options_mini2 = options_mini2;
    }

    /**
     * These mini fields are declared after the accessors above, which Java permits. Like the other
     * Strings, they start as null.
     */
    private String analysis_mini;

    private String options_mini;
    private String title_mini2;
    private String analysis_mini2;
    private String options_mini2;

    public String getQuestion_type_cn() {
        return question_type_cn;
    }

    public void setQuestion_type_cn(String question_type_cn) {
        this.question_type_cn = question_type_cn;
    }

    /**
     * question_type_cn starts as null and is changed only through setQuestion_type_cn.
     */
    private String question_type_cn;
}
