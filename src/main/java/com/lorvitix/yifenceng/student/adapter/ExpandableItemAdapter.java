/*
 * Renders a three-level list of chapters, sections and sub-sections for adaptive testing from one
 * flat list of MultiItemEntity, where each row's view type picks its layout and the cast used in
 * convert. Chapter rows only expand or collapse their children. Section rows show a test status
 * while expanded and toggle on click. Sub-section rows always show their status. Clicks on section
 * and sub-section rows call AutoPresenter's showDialog when no result exists and getTestResult
 * otherwise.
 */
package com.lorvitix.yifenceng.student.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.SectionsInfoBean;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.SubBean;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.SubBeanX;
import com.lorvitix.yifenceng.student.homepage.autotest.main.presenter.AutoPresenter;
import com.lorvitix.yifenceng.student.homepage.bean.SectionInfoBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 自适应测评可展开列表
 */
public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each type constant is registered with its own layout in the constructor and selects the
     * matching cast in convert.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_SUB = 2;
    private static final String TAG = ExpandableItemAdapter.class.getSimpleName();

    /**
     * Overwritten on every sub-section click with the parent section's parentId and id just before
     * the dialog call.
     */
    Integer chapter;
    Integer section;
    private BaseListBean<SectionInfoBean> listBean;
    AutoPresenter presenter;

    private Integer  subSection;

    public ExpandableItemAdapter(List<MultiItemEntity> data, AutoPresenter presenter, BaseListBean<SectionInfoBean> listBean) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.chapter_name);
        addItemType(TYPE_LEVEL_1, R.layout.section_name);
        addItemType(TYPE_SUB, R.layout.little_section);
        this.presenter=presenter;
        this.listBean=listBean;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // A TYPE_LEVEL_0 row must hold a SectionsInfoBean, otherwise this cast throws.
                final SectionsInfoBean lv0 = (SectionsInfoBean) item;
                helper.setText(R.id.tv_chapter_name, lv0.sTitle);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, not bind time, because expanding
                            // or collapsing earlier rows shifts later positions.
                            int pos = helper.getAdapterPosition();
                            if (lv0.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);

                            }
                        }
                    });

                break;
            case TYPE_LEVEL_1:
                // A TYPE_LEVEL_1 row must hold a SubBeanX.
                final SubBeanX lv1 = (SubBeanX) item;
                helper.setText(R.id.tv_section_name, lv1.sTitle);
                // The range label and icon are set only while the section is expanded. Otherwise
                // the range label is hidden and the icon reset.
                if (lv1.expanded) {
                    helper.getView(R.id.tv_range).setVisibility(View.VISIBLE);
                    // A null current means the section has no result yet, so the label invites the
                    // user to start a test.
                    if (lv1.current == null) {
                        helper.setText(R.id.tv_range, "开始测试");
                        ((TextView) helper.getView(R.id.tv_range))
                                .setTextColor(YiMathApplication.getContext().getResources().getColor(R.color.colorTitleBg));
                        helper.setImageResource(R.id.iv_show, R.drawable.quanquan);


                    } else {
                        // current is scaled by 100 and a percent sign is appended to form the
                        // correct-rate text.
                        helper.setText(R.id.tv_range, "正确率： " + lv1.current * 100+"%");
                        ((TextView) helper.getView(R.id.tv_range))
                                .setTextColor(YiMathApplication.getContext().getResources().getColor(R.color.color_orange_FF8711));
                        helper.setImageResource(R.id.iv_show, R.drawable.blue_circle);

                    }

                } else {
                    helper.getView(R.id.tv_range).setVisibility(View.GONE);
                    helper.setImageResource(R.id.iv_show, R.drawable.plain_icon);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();

                        // The action runs before the toggle, so clicking an expanded section both
                        // opens the dialog or result and collapses it.
                        if (lv1.expanded) {
                            if (lv1.current == null) {
                                // Passes the section's parentId as the chapter and its id as the
                                // section, with null for the sub-section.
                                presenter.showDialog(((SubBeanX) item).parentId, lv1.id, null, lv1.sTitle);

                            } else {
                                presenter.getTestResult(lv1.suitId,lv1.sTitle);

                            }

                        }
                        if (lv1.isExpanded()) {
                            // The false argument turns off the animation for section rows, unlike
                            // the chapter rows above.
                            collapse(pos, false);


                        } else {
                            expand(pos, false);

                        }
                    }
                });
                break;
            case TYPE_SUB:
                // A TYPE_SUB row must hold a SubBean. Its status is shown whether or not any row
                // is expanded.
                final SubBean subBean = (SubBean) item;
                helper.setText(R.id.tv_little_section, subBean.title);
                if (subBean.current == null) {
                    helper.setText(R.id.tv_range, "开始测试");
                    ((TextView) helper.getView(R.id.tv_range))
                            .setTextColor(YiMathApplication.getContext().getResources().getColor(R.color.colorTitleBg));
                    helper.setImageResource(R.id.iv_type, R.drawable.quanquan);
                } else {
                    helper.setText(R.id.tv_range, "正确率： " + subBean.current * 100+"%");
                    ((TextView) helper.getView(R.id.tv_range))
                            .setTextColor(YiMathApplication.getContext().getResources().getColor(R.color.color_orange_FF8711));
                    helper.setImageResource(R.id.iv_type, R.drawable.blue_circle);

                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getParentPosition returns the index of the enclosing row in the flat
                        // data, and that row is cast to SubBeanX, so a sub-section must sit under
                        // a section row.
                        int cp = getParentPosition(subBean);
                        chapter = ((SubBeanX) getData().get(cp)).parentId;
                        section = ((SubBeanX) getData().get(cp)).id;
                        if (subBean.current == null) {
                            // Unlike a section click, this passes the sub-section's id so the
                            // dialog targets that sub-section.
                            presenter.showDialog(chapter, section,subBean.id, subBean.title);
                        } else {
                            // A sub-section with a result opens it by its own suitId, not the
                            // parent section's.
                            presenter.getTestResult(subBean.suitId,subBean.title);

                        }
                    }
                });

                break;
        }
    }
}
