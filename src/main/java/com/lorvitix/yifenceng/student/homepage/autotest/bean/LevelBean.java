/*
 * Holds one question record as plain mutable state: title, options, answer, analysis and solution
 * text, knowledge and grouping strings, counters, flags and timing values. Each getter returns its
 * field as last set, and each setter stores its argument unchanged. No setter validates, derives
 * or links values across fields. A new instance has 0, 0.0 or null in every field until its
 * setters run, so reading an unset field yields those defaults rather than an error.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.bean;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to build an
 * instance, and all state then comes in through the setters.
 */
public class LevelBean {

	/**
	 * addTime, like updateTime and spentTime, is an int, so it can hold at most 2,147,483,647;
	 * ReportBean keeps its own updateTime and createTime as long.
	 */
	private int addTime;
	private int adopitionCount;
	private String analysis;
	private String answer;
	private String answerChoose;
	private int correctCount;
	/**
	 * isCorrect and isCollect are ints rather than booleans. Nothing bounds them, so any int
	 * passes through setIsCorrect and setIsCollect, and callers decide which values count as set.
	 */
	private int isCorrect;
	private int isCollect;
	private String file;
	private int id;
	private String keyWords;
	private String knowledge;
	/**
	 * level and levelStr are kept apart: setLevel does not touch levelStr and setLevelStr does not
	 * parse into level, so both must be set to keep them in step.
	 */
	private double level;
	private String levelStr;
	private String mainKnowledge;
	private String material;
	private String options;
	private String pointGroup;
	private String pointGroupCn;
	private String pointJson;
	private String preKnowledgeSearch;
	/**
	 * publicState and the sum fields are typed Object, so their getters hand back whatever object
	 * was stored, possibly null, and callers must check its runtime type before casting.
	 */
	private Object publicState;
	private int range;
	private String secondKnowledge;
	private String solution;
	private String solveKeyword;
	private int spentTime;
	private String subject;
	private String submaterial;
	private Object sumAll;
	private Object sumAnswerA;
	private Object sumAnswerB;
	private Object sumAnswerC;
	private Object sumAnswerD;
	private Object sumFalse;
	private Object sumTrue;
	/**
	 * tags, secondKnowledge and thirdKnowledge are Strings here, while
	 * ReportBean.RecommentQuestionBean holds the same-named values as Object, so copying from that
	 * class into this one needs a cast or conversion.
	 */
	private String tags;
	private String thirdKnowledge;
	private String title;
	private int type;
	private int updateTime;
	private String week;
	private int answerCount;
	private String knowledgeSearch;
	private int entryUser;
	private String entryUserCn;
	private int display;
	/**
	 * correctRage is not computed from correctCount or answerCount. For example, after
	 * setCorrectCount(3) and setAnswerCount(4) on a new instance, getCorrectRage still returns 0.0
	 * until setCorrectRage is called.
	 */
	private double correctRage;

	public double getCorrectRage() {
		return correctRage;
	}

	public void setCorrectRage(double correctRage) {
		this.correctRage = correctRage;
	}

	public int getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	/**
	 * Stores the answer string as given; it does not compare it with answerChoose or update
	 * isCorrect, correctCount or answerCount.
	 */
	public void setAnswer(String answer) {
		this.answer = answer;
	}

    public String getAnswerChoose() {
        return answerChoose;
    }

    public void setAnswerChoose(String answerChoose) {
        this.answerChoose = answerChoose;
    }

    public int getIsCorrect() {
		return isCorrect;
	}

	public void setIsCorrect(int isCorrect) {
		this.isCorrect = isCorrect;
	}

	public int getDisplay() {
		return display;
	}

	public void setDisplay(int display) {
		this.display = display;
	}

	public String getKnowledgeSearch() {
		return knowledgeSearch;
	}

	public void setKnowledgeSearch(String knowledgeSearch) {
		this.knowledgeSearch = knowledgeSearch;
	}

	public int getEntryUser() {
		return entryUser;
	}

	public void setEntryUser(int entryUser) {
		this.entryUser = entryUser;
	}

	public String getEntryUserCn() {
		return entryUserCn;
	}

	public void setEntryUserCn(String entryUserCn) {
		this.entryUserCn = entryUserCn;
	}

	public int getAnswerCount() {
		return answerCount;
	}

	public void setAnswerCount(int answerCount) {
		this.answerCount = answerCount;
	}

	public int getAddTime() {
		return addTime;
	}

	public void setAddTime(int addTime) {
		this.addTime = addTime;
	}

	public int getAdopitionCount() {
		return adopitionCount;
	}

	public void setAdopitionCount(int adopitionCount) {
		this.adopitionCount = adopitionCount;
	}

	public String getAnalysis() {
		return analysis;
	}

	public void setAnalysis(String analysis) {
		this.analysis = analysis;
	}

	public String getAnswer() {
		return answer;
	}

	public int getCorrectCount() {
		return correctCount;
	}

	public void setCorrectCount(int correctCount) {
		this.correctCount = correctCount;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public String getKeyWords() {
		return keyWords;
	}

	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}

	public String getKnowledge() {
		return knowledge;
	}

	public void setKnowledge(String knowledge) {
		this.knowledge = knowledge;
	}

	public double getLevel() {
		return level;
	}

	public void setLevel(double level) {
		this.level = level;
	}

	public String getLevelStr() {
		return levelStr;
	}

	public void setLevelStr(String levelStr) {
		this.levelStr = levelStr;
	}

	public String getMainKnowledge() {
		return mainKnowledge;
	}

	public void setMainKnowledge(String mainKnowledge) {
		this.mainKnowledge = mainKnowledge;
	}

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getPointGroup() {
		return pointGroup;
	}

	public void setPointGroup(String pointGroup) {
		this.pointGroup = pointGroup;
	}

	public String getPointGroupCn() {
		return pointGroupCn;
	}

	public void setPointGroupCn(String pointGroupCn) {
		this.pointGroupCn = pointGroupCn;
	}

	public String getPointJson() {
		return pointJson;
	}

	public void setPointJson(String pointJson) {
		this.pointJson = pointJson;
	}

			public String getPreKnowledgeSearch() {
		return preKnowledgeSearch;
	}

	public void setPreKnowledgeSearch(String preKnowledgeSearch) {
		this.preKnowledgeSearch = preKnowledgeSearch;
	}

	public Object getPublicState() {
		return publicState;
	}

	public void setPublicState(Object publicState) {
		this.publicState = publicState;
	}

	public int getRange() {
		return range;
	}

	public void setRange(int range) {
		this.range = range;
	}

	public String getSecondKnowledge() {
		return secondKnowledge;
	}

	public void setSecondKnowledge(String secondKnowledge) {
		this.secondKnowledge = secondKnowledge;
	}

	public String getSolution() {
		return solution;
	}

	public void setSolution(String solution) {
		this.solution = solution;
	}

	public String getSolveKeyword() {
		return solveKeyword;
	}

	public void setSolveKeyword(String solveKeyword) {
		this.solveKeyword = solveKeyword;
	}

	public int getSpentTime() {
		return spentTime;
	}

	public void setSpentTime(int spentTime) {
		this.spentTime = spentTime;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSubmaterial() {
		return submaterial;
	}

	public void setSubmaterial(String submaterial) {
		this.submaterial = submaterial;
	}

	/**
	 * sumAll is not derived from sumTrue, sumFalse or sumAnswerA to sumAnswerD; each of these is
	 * stored and returned on its own.
	 */
	public Object getSumAll() {
		return sumAll;
	}

	public void setSumAll(Object sumAll) {
		this.sumAll = sumAll;
	}

	public Object getSumAnswerA() {
		return sumAnswerA;
	}

	public void setSumAnswerA(Object sumAnswerA) {
		this.sumAnswerA = sumAnswerA;
	}

	public Object getSumAnswerB() {
		return sumAnswerB;
	}

	public void setSumAnswerB(Object sumAnswerB) {
		this.sumAnswerB = sumAnswerB;
	}

	public Object getSumAnswerC() {
		return sumAnswerC;
	}

	public void setSumAnswerC(Object sumAnswerC) {
		this.sumAnswerC = sumAnswerC;
	}

	public Object getSumAnswerD() {
		return sumAnswerD;
	}

	public void setSumAnswerD(Object sumAnswerD) {
		this.sumAnswerD = sumAnswerD;
	}

	public Object getSumFalse() {
		return sumFalse;
	}

	public void setSumFalse(Object sumFalse) {
		this.sumFalse = sumFalse;
	}

	public Object getSumTrue() {
		return sumTrue;
	}

	public void setSumTrue(Object sumTrue) {
		this.sumTrue = sumTrue;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getThirdKnowledge() {
		return thirdKnowledge;
	}

	public void setThirdKnowledge(String thirdKnowledge) {
		this.thirdKnowledge = thirdKnowledge;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(int updateTime) {
		this.updateTime = updateTime;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}
}
