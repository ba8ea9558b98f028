/*
 * Renders question search results in the same row layout as the practice list, adding the
 * classification block that the practice list hides. When an item has a colour type, the block is
 * shown with the category name, and the type picks both the logo background and the name's text
 * colour. Without a colour type the block is hidden. Each row also gets its position number,
 * question type, level icon and a title built from mixed text and images.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.utils.GraphTextUtil;

import java.util.List;

/**
 * @Description:我的收藏Adapter搜索
 */
public class StudentCollectionListSearchAdapter extends SimpleAdapter<QuestionInfo.ListBean> {

    public StudentCollectionListSearchAdapter(Context context, List<QuestionInfo.ListBean> datas) {
        super(context, R.layout.item_student_collection_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder mHolder, QuestionInfo.ListBean item) {

        // Visibility is set on both branches, so a recycled row never keeps the block from another
        // item.
        if(item.getColourType()!=null){
            mHolder.getView(R.id.ll_collection).setVisibility(View.VISIBLE);
            mHolder.getTextView(R.id.tv_collection_name).setText(item.getClassifyName());

            // Type "1" uses the collection_c logo with graffiti_btn_pressed_color, and "2" to "6"
            // pair a shape with the matching colour resource. Other non-null values show the block
            // without setting a logo or colour.
            switch (item.getColourType()){
                case "1":
                    mHolder.getCircleImageView(R.id.iv_collection_logo).setBackgroundResource(R.drawable.collection_c);
                    mHolder.getTextView(R.id.tv_collection_name).setTextColor(context.getResources().getColor(R.color.graffiti_btn_pressed_color));
                    break;
                case "2":
                    mHolder.getCircleImageView(R.id.iv_collection_logo).setBackgroundResource(R.drawable.shape_collection_yellow);
                    mHolder.getTextView(R.id.tv_collection_name).setTextColor(context.getResources().getColor(R.color.color_collection_yellow));
                    break;
                case "3":
                    mHolder.getCircleImageView(R.id.iv_collection_logo).setBackgroundResource(R.drawable.shape_collection_red);
                    mHolder.getTextView(R.id.tv_collection_name).setTextColor(context.getResources().getColor(R.color.color_collection_red));
                    break;
                case "4":
                    mHolder.getCircleImageView(R.id.iv_collection_logo).setBackgroundResource(R.drawable.shape_collection_purple);
                    mHolder.getTextView(R.id.tv_collection_name).setTextColor(context.getResources().getColor(R.color.color_collection_purple));
                    break;
                case "5":
                    mHolder.getCircleImageView(R.id.iv_collection_logo).setBackgroundResource(R.drawable.shape_collection_blue);
                    mHolder.getTextView(R.id.tv_collection_name).setTextColor(context.getResources().getColor(R.color.color_collection_blue));
                    break;
                case "6":
                    mHolder.getCircleImageView(R.id.iv_collection_logo).setBackgroundResource(R.drawable.shape_collection_green);
                    mHolder.getTextView(R.id.tv_collection_name).setTextColor(context.getResources().getColor(R.color.color_collection_green));
                    break;
            }
        }else {
            mHolder.getView(R.id.ll_collection).setVisibility(View.GONE);
        }

        // Numbers are one-based, so the item at position 0 shows "1.".
        mHolder.getTextView(R.id.tv_position).setText((getPosition(item) + 1) + ".");
        String type = item.getQuestionType();
        mHolder.getTextView(R.id.tv_item_item_question_type).setText(type);
        String tier = item.getLevelStr();
        // Same level mapping as the practice list: "3" and "2" have their own icons, and anything
        // else uses jichu_rec.
        if ( tier.equals("3")){
            mHolder.getImageView(R.id.iv_tier).setImageResource(R.drawable.tigao_rec);
        } else if (tier .equals("2")) {

            mHolder.getImageView(R.id.iv_tier).setImageResource(R.drawable.zhongjie_rec);
        } else {
            mHolder.getImageView(R.id.iv_tier).setImageResource(R.drawable.jichu_rec);
        }

        item.getTitle();
        try {
            // On a StringIndexOutOfBoundsException the trace is printed and the raw title is shown
            // as plain text, whereas the practice list blanks it.
            mHolder.getDraweeTextView(R.id.draweeTV).setText(GraphTextUtil.buildText(item.getTitle()));
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            mHolder.getDraweeTextView(R.id.draweeTV).setText(item.getTitle());
        }
    }
}
