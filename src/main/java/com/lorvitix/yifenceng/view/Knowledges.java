/*
 * Custom LinearLayout that shows a comma-separated list of knowledge points as chips. Construction
 * inflates view_knowledge, adds it as a child, and wires a RecyclerView with a ChipsLayoutManager
 * and a BaseQuickAdapter over lists. setInfo rebuilds lists from a string and refreshes the
 * adapter. setAllVisible hides or shows the image row and the chip area together.
 */
package com.lorvitix.yifenceng.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 知识点详情
 */
public class Knowledges extends LinearLayout {
    private LayoutInflater mInflater;
    LinearLayout llKnowledgeImage;
    TextView tvNoKnowledge;
    RelativeLayout rlKnowledge;
    RecyclerView rcvKnowledge;
    private View mView;
    private Adapter adapter;
    private List<String> lists;
    /**
     * Entry count from the last setInfo call; 0 for null or empty input.
     */
    int knowledgeLength;

    public Knowledges(Context context) {
        this(context, null);
    }

    public Knowledges(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Knowledges(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The guard keeps the layout from being inflated and added twice. All three constructors
        // reach this once, through the three-argument one.
        if (mView == null) {
            mInflater = LayoutInflater.from(getContext());
            // Inflating with a null root drops the layout params of the XML root, so the params
            // below set full width and wrap-content height.
            mView = mInflater.inflate(R.layout.view_knowledge, null);
            llKnowledgeImage = (LinearLayout) mView.findViewById(R.id.ll_knowledge_image);
            tvNoKnowledge = (TextView) mView.findViewById(R.id.tv_no_knowledge);
            rlKnowledge = (RelativeLayout) mView.findViewById(R.id.rl_knowledge);
            rcvKnowledge = (RecyclerView) mView.findViewById(R.id.rcv_knowledge);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            addView(mView, lp);
            lists = new ArrayList<>();
            adapter = new Adapter(lists);
            // Chips flow in rows of at most three and can scroll, and the resolver returns CENTER
            // for every position.
            ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                    //set vertical gravity for all items in a row
                    .setChildGravity(Gravity.TOP)
                    //whether RecyclerView can scroll
                    .setScrollingEnabled(true)
                    //set maximum views count in a particular row
                    .setMaxViewsInRow(3)
                    //set gravity resolver where you can determine gravity for item in position
                    .setGravityResolver(new IChildGravityResolver() {
                        @Override
                        public int getItemGravity(int position) {
                            return Gravity.CENTER;
                        }
                    })
                    .build();
            rcvKnowledge.setLayoutManager(chipsLayoutManager);
            rcvKnowledge.setAdapter(adapter);
        }
    }

    /**
     * visible takes a View visibility constant and is applied to the image row and the chip
     * container; tvNoKnowledge is left as it is.
     */
    public void setAllVisible(int visible) {
        llKnowledgeImage.setVisibility(visible);
        rlKnowledge.setVisibility(visible);
    }

    public void setInfo(String knowledge) {
        // Clearing first means each call replaces the chips rather than adding to them.
        lists.clear();
        resetView();
        String[] knowledges = null;
        if (knowledge != null && !knowledge.isEmpty()) {
            // split drops trailing empty pieces and keeps spaces. For example, "a,b," gives 2
            // chips, "a,,b" gives 3 with an empty middle one, " a" keeps its space, and text with
            // no comma gives 1.
            knowledges = knowledge.split(",");
            knowledgeLength = knowledges.length;
        } else {
            knowledgeLength = 0;
        }

        try {
            // knowledges is read only when knowledgeLength is above zero, and that happens only
            // after split has assigned it.
            for (int i = 0; i < knowledgeLength; i++) {
                lists.add(knowledges[i]);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // setNewData receives the same list instance the adapter was built with, and
        // notifyDataSetChanged then redraws every chip.
        adapter.setNewData(lists);
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs at the start of setInfo, so the empty-state text is hidden before the new chips appear.
     */
    private void resetView() {
        tvNoKnowledge.setVisibility(View.GONE);

    }

    /**
     * Binds each string to tv_tag1 of an item_knowledge row, giving one chip per list entry.
     */
    private class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public Adapter(List<String> data) {
            super(R.layout.item_knowledge, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_tag1, item);
        }

    }

}
