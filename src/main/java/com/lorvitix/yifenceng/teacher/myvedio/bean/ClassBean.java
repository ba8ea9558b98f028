/*
 * Holds a selectable class with an integer id, a name and a team list that every new instance
 * pre-fills with three unchecked teams.
 */
package com.lorvitix.yifenceng.teacher.myvedio.bean;

import java.util.ArrayList;
import java.util.List;

public class ClassBean {
    private boolean isCheck;
    private int ClassId;
    private String name;
    private List<TeamBean> teamBeanList = new ArrayList<>();

    /**
     * Adds three teams in order; each name is the character 65+i followed by 组, so i = 0, 1, 2
     * gives A组, B组, C组, with team ids 1, 2 and 3.
     */
    public ClassBean() {
        for (int i = 0; i < 3; i++) {
            TeamBean teamBean = new TeamBean();
            teamBean.setName((char) (65 + i) + "组");
            teamBean.setCheck(false);
            teamBean.setTeamId(i + 1);
            teamBeanList.add(teamBean);
        }
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TeamBean> getTeamBeanList() {
        return teamBeanList;
    }

    public void setTeamBeanList(List<TeamBean> teamBeanList) {
        this.teamBeanList = teamBeanList;
    }
}
