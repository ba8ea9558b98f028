/*
 * Holds all check state in the class, team and student beans rather than in the views. Every click
 * changes bean flags, spreads the change down (class to teams to students) or rolls it up
 * (students to team, teams to class), and then calls notifyDataSetChanged so every row redraws
 * from the beans. Students have no row of their own: each team row builds one check box per
 * student inside itself.
 */
package com.lorvitix.yifenceng.teacher.myvedio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.teacher.myvedio.bean.ClassBean;
import com.lorvitix.yifenceng.teacher.myvedio.bean.StudentBean;
import com.lorvitix.yifenceng.teacher.myvedio.bean.TeamBean;

import java.util.List;

/**
 * 选择学生: classes as groups (a tap opens one), their A/B/C teams as children, each team with its
 * students. Checking a class or a team checks everything under it; a class or team counts as
 * checked while all under it are.
 */
public class ExpandListViewAdapter extends BaseExpandableListAdapter {

    private final List<ClassBean> classBeanList;
    private final Context mContext;

    public ExpandListViewAdapter(List<ClassBean> classBeanList, Context context) {
        this.classBeanList = classBeanList;
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        // Group positions index straight into classBeanList, and child positions into that class's
        // team list; getGroupId and getChildId return those positions.
        return classBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return classBeanList.get(groupPosition).getTeamBeanList().size();
    }

    @Override
    public ClassBean getGroup(int groupPosition) {
        return classBeanList.get(groupPosition);
    }

    @Override
    public TeamBean getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getTeamBeanList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, so everything below is re-bound on every call, including the
            // click listener, which must capture the bean for the current position.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_class, parent, false);
        }
        final ClassBean classBean = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_class_name)).setText(classBean.getName());
        CheckBox cbClass = (CheckBox) convertView.findViewById(R.id.cb_class);
        cbClass.setChecked(classBean.isCheck());
        cbClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is worked out from the bean, not from the box's own toggled state,
                // and the redraw then brings the box back in line with the bean.
                boolean check = !classBean.isCheck();
                for (TeamBean teamBean : classBean.getTeamBeanList()) {
                    checkTeam(teamBean, check);
                }
                // The class flag is set directly, because each team here has just been set to the
                // same value.
                classBean.setCheck(check);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_team, parent, false);
        }
        final ClassBean classBean = getGroup(groupPosition);
        final TeamBean teamBean = getChild(groupPosition, childPosition);
        CheckBox cbTeam = (CheckBox) convertView.findViewById(R.id.cb_team);
        cbTeam.setText(teamBean.getName());
        cbTeam.setChecked(teamBean.isCheck());
        cbTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The team and all its students flip together. Then updateClass works out the
                // class again, so ticking the last unticked team checks the class.
                checkTeam(teamBean, !teamBean.isCheck());
                updateClass(classBean);
                notifyDataSetChanged();
            }
        });
        LinearLayout llStudents = (LinearLayout) convertView.findViewById(R.id.ll_students);
        // A recycled team row still holds the previous team's student boxes, so they are cleared
        // before this team's students are added.
        llStudents.removeAllViews();
        for (final StudentBean studentBean : teamBean.getStudentBeanList()) {
            CheckBox cbStudent = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_select_student, llStudents, false);
            cbStudent.setText(studentBean.getName());
            cbStudent.setChecked(studentBean.isCheck());
            cbStudent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    studentBean.setCheck(!studentBean.isCheck());
                    // This rolls up from the students. Example: a team has A checked and B
                    // unchecked. Tapping B sets it, so all stays true and the team becomes
                    // checked; unchecking either one clears the team again.
                    boolean all = true;
                    for (StudentBean bean : teamBean.getStudentBeanList()) {
                        all = all && bean.isCheck();
                    }
                    teamBean.setCheck(all);
                    // This runs after the team flag is updated, so the class check sees the new
                    // team value.
                    updateClass(classBean);
                    notifyDataSetChanged();
                }
            });
            llStudents.addView(cbStudent);
        }
        return convertView;
    }

    private void checkTeam(TeamBean teamBean, boolean check) {
        teamBean.setCheck(check);
        for (StudentBean studentBean : teamBean.getStudentBeanList()) {
            studentBean.setCheck(check);
        }
    }

    private void updateClass(ClassBean classBean) {
        // A class becomes checked only when every team is checked; one unchecked team leaves it
        // false. With an empty team list the loop does not run and the class ends up checked.
        boolean all = true;
        for (TeamBean teamBean : classBean.getTeamBeanList()) {
            all = all && teamBean.isCheck();
        }
        classBean.setCheck(all);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
