/*
 * Stand-in for pickview_lib's PickView (com.yangchangfu.pickview_lib), which no registry serves:
 * a panel of linked wheels (the second wheel lists the items under the first wheel's choice)
 * with cancel and confirm buttons and, if asked, a line showing the current choice. show() puts
 * it at the bottom of the activity when it is not in a layout yet; confirming tells the listener
 * the chosen indexes and names, and either button hides the panel.
 */
package com.yangchangfu.pickview_lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PickView extends FrameLayout {

    /** How many linked wheels the panel shows. */
    public enum Style {
        DOUBLE(2);

        final int levels;

        Style(int levels) {
            this.levels = levels;
        }
    }

    public interface OnSelectListener {
        void OnSelectItemClick(View view, int[] selectedIndexs, String selectedText);
    }

    private final LinearLayout wheelsLayout;
    private final TextView selectedTextView;
    private final List<NumberPicker> wheels = new ArrayList<>();
    private List<Item> items = new ArrayList<>();
    private OnSelectListener onSelectListener;

    public PickView(Context context) {
        this(context, null);
    }

    public PickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = newButton(context, "取消");
        selectedTextView = new TextView(context);
        selectedTextView.setGravity(Gravity.CENTER);
        selectedTextView.setVisibility(INVISIBLE);
        TextView confirm = newButton(context, "确定");
        bar.addView(cancel);
        bar.addView(selectedTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        wheelsLayout = new LinearLayout(context);
        panel.addView(bar);
        panel.addView(wheelsLayout);
        addView(panel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                if (onSelectListener != null && !wheels.isEmpty()) {
                    onSelectListener.OnSelectItemClick(PickView.this, getSelectedIndexs(), getSelectedText());
                }
            }
        });
        setVisibility(GONE);
    }

    private static TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    /** Shows the items on as many linked wheels as the style has. */
    public void setPickerView(List<Item> items, Style style) {
        this.items = items == null ? new ArrayList<Item>() : items;
        wheels.clear();
        wheelsLayout.removeAllViews();
        for (int i = 0; i < style.levels; i++) {
            NumberPicker wheel = new NumberPicker(getContext());
            wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillWheels(wheels.indexOf(picker) + 1);
                }
            });
            wheels.add(wheel);
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        fillWheels(0);
    }

    /** Refills the wheels from the given one on, each from the choice of the wheel before it. */
    private void fillWheels(int from) {
        List<Item> level = items;
        for (int i = 0; i < wheels.size(); i++) {
            NumberPicker wheel = wheels.get(i);
            if (i >= from) {
                String[] names = new String[level == null || level.isEmpty() ? 1 : level.size()];
                for (int j = 0; j < names.length; j++) {
                    names[j] = level == null || level.isEmpty() ? "" : level.get(j).name;
                }
                wheel.setDisplayedValues(null);
                wheel.setMinValue(0);
                wheel.setMaxValue(names.length - 1);
                wheel.setDisplayedValues(names);
                wheel.setValue(0);
            }
            level = level == null || level.isEmpty() ? null : level.get(wheel.getValue()).items;
        }
        selectedTextView.setText(getSelectedText());
    }

    private int[] getSelectedIndexs() {
        int[] indexs = new int[wheels.size()];
        for (int i = 0; i < indexs.length; i++) {
            indexs[i] = wheels.get(i).getValue();
        }
        return indexs;
    }

    private String getSelectedText() {
        StringBuilder text = new StringBuilder();
        for (NumberPicker wheel : wheels) {
            String[] names = wheel.getDisplayedValues();
            if (names != null && !names[wheel.getValue()].isEmpty()) {
                text.append(text.length() == 0 ? "" : " ").append(names[wheel.getValue()]);
            }
        }
        return text.toString();
    }

    public void setShowSelectedTextView(boolean show) {
        selectedTextView.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void show() {
        if (getParent() == null && getContext() instanceof Activity) {
            ViewGroup content = (ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content);
            content.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        setVisibility(VISIBLE);
    }
}
