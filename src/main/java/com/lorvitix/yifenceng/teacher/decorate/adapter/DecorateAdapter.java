/*
 * Renders a ranked list of students. Each row shows a group header, a rank badge, the student's
 * name and avatar, a checkbox mirroring the item's checked flag, and one or two statistics chosen
 * by sortStyle. setSortStyle switches the statistics and redraws every row, and getSelectStudents
 * gathers the checked items. Because the group headers compare each item with the one before it in
 * datas, items that share a level text must sit next to each other, or the header repeats.
 */
package com.lorvitix.yifenceng.teacher.decorate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.bean.TestRankingLevelBean;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DecorateAdapter extends SimpleAdapter<TestRankingLevelBean> {
    //显示方式：1 勋章数，2 正确率和题量，3 正确率和提交率
    private int sortStyle = 3;

    /**
     * The sortStyle passed here replaces the default of 3.
     */
    public DecorateAdapter(Context context, List<TestRankingLevelBean> datas, int sortStyle) {
        super(context, R.layout.item_decorate, datas);
        this.sortStyle = sortStyle;
    }


    @Override
    protected void convert(BaseViewHolder holder, final TestRankingLevelBean item) {
        // The position is needed to look up the previous item in datas when deciding whether to
        // show the group header.
        final int position = getPosition(item);
        holder.getTextView(R.id.tv_level).setText(item.getDataBean().getLevelText());
        int level = item.getDataBean().getLevel();
        //设置分组名称
        holder.getTextView(R.id.tv_level).setText(getLevel(level));
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb);
        checkBox.setChecked(item.isChecked());


        // Example: level texts X, X, Y give the header as visible, gone, visible. Only the first
        // item and each change of text show it.
        if (position == 0) {
            //   position==0或者当前分数段和前一个分数段不重复的时候，显示分数段标题栏
            holder.getView(R.id.rl_level).setVisibility(View.VISIBLE);
        } else if (item.getDataBean().getLevelText().equals(datas.get(position - 1).getDataBean().getLevelText())) {
            holder.getView(R.id.rl_level).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.rl_level).setVisibility(View.VISIBLE);
        }


        // level_position values 0, 1 and 2 get the medal images no1 to no3 and hide the number
        // text.
        if (item.getLevel_position() <= 2) {
            //前三名显示奖牌，其余显示数字
            holder.getImageView(R.id.iv_no).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_no).setVisibility(View.INVISIBLE);
            if (item.getLevel_position() == 0) {
                holder.getImageView(R.id.iv_no).setImageResource(R.drawable.no1);
            }
            if (item.getLevel_position() == 1) {
                holder.getImageView(R.id.iv_no).setImageResource(R.drawable.no2);
            }
            if (item.getLevel_position() == 2) {
                holder.getImageView(R.id.iv_no).setImageResource(R.drawable.no3);
            }
        } else {
            holder.getImageView(R.id.iv_no).setVisibility(View.INVISIBLE);
            holder.getTextView(R.id.tv_no).setVisibility(View.VISIBLE);
            // The int addition happens before the string concatenation, so a level_position of 5
            // displays "6".
            holder.getTextView(R.id.tv_no).setText(item.getLevel_position() + 1 + "");
        }

        String name = item.getDataBean().getRealname();
        holder.getTextView(R.id.tv_name).setText(name);
        // A sortStyle other than 1, 2 or 3 matches no case, and the label and statistic texts are
        // left unchanged.
        switch (sortStyle) {
            case 1:
                //勋章数
                holder.getTextView(R.id.tv_submit).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_submit_content).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_right).setText("勋章数：");
                holder.getTextView(R.id.tv_right_content).setText(item.getDataBean().getMedalCount());



                break;
            case 2:
                //正确率

                holder.getTextView(R.id.tv_right).setText("正确率：");
                holder.getTextView(R.id.tv_submit).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_submit_content).setVisibility(View.VISIBLE);
                // An empty count or a zero answer amount shows "0.0%" instead of dividing by zero.
                // A non-numeric string would still throw a NumberFormatException from parseDouble.
                if (TextUtils.isEmpty(item.getDataBean().getCorrectAmountSum())||TextUtils.isEmpty(item.getDataBean().getStudentAnswerAmount())||Double.parseDouble(item.getDataBean().getStudentAnswerAmount()) == 0){
                    holder.getTextView(R.id.tv_right_content).setText("0.0%");
                }else{
                    // ".0" keeps one decimal, and US symbols force a dot so parseDouble can read
                    // the result back. Example: 7 correct of 9 gives 77.777…, formatted as "77.8"
                    // and shown as "77.8%". Values below one print as ".5", which still parses to
                    // 0.5.
                    DecimalFormat df = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                    double result = Double.parseDouble(df.format(Double.parseDouble(item.getDataBean().getCorrectAmountSum()) * 100 / Double.parseDouble(item.getDataBean().getStudentAnswerAmount())));
                    holder.getTextView(R.id.tv_right_content).setText(result + "%");

                }
                // 题量
                holder.getTextView(R.id.tv_submit).setText("题量：");
                // The question count is shown as received; only emptiness is checked, not whether
                // it is numeric.
                if (TextUtils.isEmpty(item.getDataBean().getStudentAnswerAmount())){
                    holder.getTextView(R.id.tv_submit_content).setText("0");
                }else{
                    holder.getTextView(R.id.tv_submit_content).setText(item.getDataBean().getStudentAnswerAmount());
                }



                break;
            case 3:
                holder.getTextView(R.id.tv_right).setText("正确率：");
                holder.getTextView(R.id.tv_submit).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_submit_content).setVisibility(View.VISIBLE);
                // 提交率
                holder.getTextView(R.id.tv_submit).setText("提交率：");
                //正确率计算
                if (TextUtils.isEmpty(item.getDataBean().getCorrectAmountSum())||TextUtils.isEmpty(item.getDataBean().getStudentAnswerAmount())||Double.parseDouble(item.getDataBean().getStudentAnswerAmount()) == 0){
                    holder.getTextView(R.id.tv_right_content).setText("0.0%");
                }else{
                    DecimalFormat df2 = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                    double result2 = Double.parseDouble(df2.format(Double.parseDouble(item.getDataBean().getCorrectAmountSum()) * 100 / Double.parseDouble(item.getDataBean().getStudentAnswerAmount())));
                    holder.getTextView(R.id.tv_right_content).setText(result2 + "%");
                }




                //提交率 提交套数比上 布置套数
                if(TextUtils.isEmpty(item.getDataBean().getStudentFinished())||TextUtils.isEmpty(item.getDataBean().getStudentReceiveAmount())||Double.parseDouble(item.getDataBean().getStudentReceiveAmount()) == 0){
                    holder.getTextView(R.id.tv_submit_content).setText("0.0%");
                } else{
                    DecimalFormat  df3 = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));
                    double result3 = Double.parseDouble(df3.format(Double.parseDouble(item.getDataBean().getStudentFinished()) * 100 / Double.parseDouble(item.getDataBean().getStudentReceiveAmount())));
                    holder.getTextView(R.id.tv_submit_content).setText(result3 + "%");
                }




                break;
        }

        // Glide shows head_place_holder when the avatar URL fails to load, and centerCrop fills
        // the circular view without distortion.
        Glide.with(context).load(item.getDataBean().getAvatarUrl())
                .error(R.drawable.head_place_holder)
                .centerCrop()
                .crossFade()
                .into((CircleImageView) holder.getView(R.id.iv_header));

    }



    /**
     * Levels 1 to 3 map to groups A, B and C; 0, negative and larger values all give an empty
     * label.
     */
    private String getLevel(int level) {
        String[] levels = new String[]{"", "A组", "B组", "C组"};
        if (level >= levels.length || level < 0) {
            return "";
        } else {
            return levels[level];
        }
    }


    /**
     * Calls notifyDataSetChanged so every visible row is re-rendered with the new statistics.
     */
    public void setSortStyle(int style) {
        this.sortStyle = style;
        notifyDataSetChanged();
    }


    /**
     * Returns a new list of the checked items in data order; it is empty when nothing is checked.
     */
    public List<TestRankingLevelBean> getSelectStudents(){
        List<TestRankingLevelBean> student = new ArrayList<>();
        for (TestRankingLevelBean bean:datas){
            if (bean.isChecked()){
                student.add(bean);
            }
        }
        return student;
    }
}
