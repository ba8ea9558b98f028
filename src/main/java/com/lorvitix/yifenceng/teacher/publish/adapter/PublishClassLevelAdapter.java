/*
 * Shows one row per class, with a whole-class button and up to three level buttons, and turns the
 * choices into request strings. Selection state lives on the data itself: ClassBean.isChecked for
 * the whole class and LevelBean.isChecked for each level. check and resetLevel change those flags
 * and refresh the list, convert paints the rows from them, and getClassLevelId and
 * getClassLevelName read them back. Level codes A, B and C map to the base, mid and high buttons
 * and to the numbers 1, 2 and 3.
 */
package com.lorvitix.yifenceng.teacher.publish.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.student.bean.ClassBean;
import com.lorvitix.yifenceng.teacher.publish.model.LevelBean;

import java.util.List;

import org.apache.commons.lang3.text.StrBuilder;

/**
 * 描述：班级可见性
 */
public class PublishClassLevelAdapter extends SimpleAdapter<ClassBean> {
    public PublishClassLevelAdapter(Context context, List<ClassBean> datas) {
        super(context, R.layout.item_publish_class_level, datas);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ClassBean item) {
        // The divider image is hidden only on the last row.
        if (getPosition(item) == getItemCount() - 1) {
            holder.getImageView(R.id.iv).setVisibility(View.GONE);
        } else {
            holder.getImageView(R.id.iv).setVisibility(View.VISIBLE);
        }
        holder.getTextView(R.id.tv_name).setText(item.getClass_name());
        if (item.getLevel() != null && item.getLevel().size() > 0) {
            // Each level with code A, B or C shows its button. A checked level is painted blue
            // with white text; an unchecked one gets the corner background and the text_10 color.
            // Null codes and other codes are skipped.
            for (LevelBean levelBean : item.getLevel()) {
                if (levelBean.getLevel() != null) {
                    switch (levelBean.getLevel()) {
                        case "A":
                            holder.getTextView(R.id.btn_base).setVisibility(View.VISIBLE);
                            if (levelBean.isChecked()) {
                                holder.getTextView(R.id.btn_base).setBackgroundResource(R.drawable.btn_blue_default);
                                holder.getTextView(R.id.btn_base).setTextColor(context.getResources().getColor(R.color.white));
                            } else {
                                holder.getTextView(R.id.btn_base).setBackgroundResource(R.drawable.list_corner_default);
                                holder.getTextView(R.id.btn_base).setTextColor(context.getResources().getColor(R.color.text_10));
                            }
                            break;
                        case "B":
                            holder.getTextView(R.id.btn_mid).setVisibility(View.VISIBLE);
                            if (levelBean.isChecked()) {
                                holder.getTextView(R.id.btn_mid).setBackgroundResource(R.drawable.btn_blue_default);
                                holder.getTextView(R.id.btn_mid).setTextColor(context.getResources().getColor(R.color.white));
                            } else {
                                holder.getTextView(R.id.btn_mid).setBackgroundResource(R.drawable.list_corner_default);
                                holder.getTextView(R.id.btn_mid).setTextColor(context.getResources().getColor(R.color.text_10));
                            }
                            break;
                        case "C":
                            holder.getTextView(R.id.btn_high).setVisibility(View.VISIBLE);
                            if (levelBean.isChecked()) {
                                holder.getTextView(R.id.btn_high).setBackgroundResource(R.drawable.btn_blue_default);
                                holder.getTextView(R.id.btn_high).setTextColor(context.getResources().getColor(R.color.white));
                            } else {
                                holder.getTextView(R.id.btn_high).setBackgroundResource(R.drawable.list_corner_default);
                                holder.getTextView(R.id.btn_high).setTextColor(context.getResources().getColor(R.color.text_10));
                            }
                            break;
                    }
                }
            }
        }
        // The whole-class button follows only ClassBean.isChecked, whatever the level flags say.
        if (item.isChecked()) {
            holder.getTextView(R.id.btn_all).setBackgroundResource(R.drawable.btn_blue_default);
            holder.getTextView(R.id.btn_all).setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.getTextView(R.id.btn_all).setBackgroundResource(R.drawable.list_corner_default);
            holder.getTextView(R.id.btn_all).setTextColor(context.getResources().getColor(R.color.text_10));
        }
        // All four buttons report clicks to the holder itself, so click handling is done there and
        // not in this adapter.
        holder.getTextView(R.id.btn_all).setOnClickListener(holder);
        holder.getTextView(R.id.btn_base).setOnClickListener(holder);
        holder.getTextView(R.id.btn_mid).setOnClickListener(holder);
        holder.getTextView(R.id.btn_high).setOnClickListener(holder);
    }

    /**
     * Rows match by class id, not by reference, so every row that shares item's id has all of its
     * level flags cleared. Class ids must be non-null. The list refreshes once, after the scan.
     */
    public void resetLevel(ClassBean item) {
        for (ClassBean clazz : getDatas()) {
            if (clazz.getClass_id().equals(item.getClass_id())) {
                if (clazz.getLevel() != null && clazz.getLevel().size() > 0) {
                    for (LevelBean levelBean : clazz.getLevel()) {
                        levelBean.setChecked(false);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Decides from item's level flags whether its class counts as wholly chosen; null or empty
     * levels count as all checked. If any level is unchecked, the matching row's whole-class flag
     * is cleared and the scan stops: for example, A checked and B unchecked clears it. If all
     * levels are checked, item is marked as whole-class and resetLevel clears its level flags, so
     * only the whole-class button shows the choice.
     */
    public void check(ClassBean item) {
        for (ClassBean clazz : getDatas()) {
            if (clazz.getClass_id().equals(item.getClass_id())) {
                boolean checked = true;
                if (item.getLevel() != null && item.getLevel().size() > 0) {
                    for (LevelBean levelBean : item.getLevel()) {
                        if (!levelBean.isChecked()) {
                            checked = false;
                            break;
                        }
                    }
                }
                if (!checked) {
                    clazz.setChecked(false);
                    notifyDataSetChanged();
                    break;
                } else {
                    item.setChecked(true);
                    resetLevel(item);
                }
            }
        }
    }

    /**
     * Builds "classId:n" entries joined by commas, with A as 1, B as 2 and C as 3. A whole-class
     * row emits every level it has, whatever the level flags say. For example, class 7 checked
     * with levels A and B, plus class 9 unchecked with C checked, gives "7:1,7:2,9:3". Rows
     * without levels add nothing.
     */
    public String getClassLevelId() {
        StrBuilder sb = new StrBuilder();
        for (ClassBean clazz : getDatas()) {
            if (clazz.isChecked()) {
                if (clazz.getLevel() != null && clazz.getLevel().size() > 0) {
                    for (LevelBean levelBean : clazz.getLevel()) {
                        if (levelBean.getLevel() != null) {
                            switch (levelBean.getLevel()) {
                                case "A":
                                    sb.append(clazz.getClass_id() + ":1,");
                                    break;
                                case "B":
                                    sb.append(clazz.getClass_id() + ":2,");
                                    break;
                                case "C":
                                    sb.append(clazz.getClass_id() + ":3,");
                                    break;
                            }
                        }
                    }
                }
            } else {
                // Not chosen as a whole class, so only the individually checked levels are listed.
                if (clazz.getLevel() != null && clazz.getLevel().size() > 0) {
                    for (LevelBean levelBean : clazz.getLevel()) {
                        if (levelBean.getLevel() != null) {
                            switch (levelBean.getLevel()) {
                                case "A":
                                    if (levelBean.isChecked()) {
                                        sb.append(clazz.getClass_id() + ":1,");
                                    }
                                    break;
                                case "B":
                                    if (levelBean.isChecked()) {
                                        sb.append(clazz.getClass_id() + ":2,");
                                    }
                                    break;
                                case "C":
                                    if (levelBean.isChecked()) {
                                        sb.append(clazz.getClass_id() + ":3,");
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }
        // Every entry ends with a comma, so the last character is cut; with no entries the empty
        // string is returned.
        return sb.toString().length() > 0 ? sb.substring(0, sb.toString().length() - 1) : sb.toString();
    }

    /**
     * Uses the same selection rules as getClassLevelId, but each entry is the class name followed
     * by A组, B组 or C组. For example, a checked class named X with levels A and C gives "XA组,XC组".
     */
    public String getClassLevelName() {
        StrBuilder sb = new StrBuilder();
        for (ClassBean clazz : getDatas()) {
            if (clazz.isChecked()) {
                if (clazz.getLevel() != null && clazz.getLevel().size() > 0) {
                    for (LevelBean levelBean : clazz.getLevel()) {
                        if (levelBean.getLevel() != null) {
                            switch (levelBean.getLevel()) {
                                case "A":
                                    sb.append(clazz.getClass_name() + "A组,");
                                    break;
                                case "B":
                                    sb.append(clazz.getClass_name() + "B组,");
                                    break;
                                case "C":
                                    sb.append(clazz.getClass_name() + "C组,");
                                    break;
                            }
                        }
                    }
                }
            } else {
                if (clazz.getLevel() != null && clazz.getLevel().size() > 0) {
                    for (LevelBean levelBean : clazz.getLevel()) {
                        if (levelBean.getLevel() != null) {
                            switch (levelBean.getLevel()) {
                                case "A":
                                    if (levelBean.isChecked()) {
                                        sb.append(clazz.getClass_name() + "A组,");
                                    }
                                    break;
                                case "B":
                                    if (levelBean.isChecked()) {
                                        sb.append(clazz.getClass_name() + "B组,");
                                    }
                                    break;
                                case "C":
                                    if (levelBean.isChecked()) {
                                        sb.append(clazz.getClass_name() + "C组,");
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }
        // Drops the trailing comma of the last entry; the result is empty when nothing is
        // selected.
        return sb.toString().length() > 0 ? sb.substring(0, sb.toString().length() - 1) : sb.toString();
    }
}
