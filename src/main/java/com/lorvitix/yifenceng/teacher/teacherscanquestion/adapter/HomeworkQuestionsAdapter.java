/*
 * Binds each homework question to a list row, showing its type, number, level image, rendered
 * title, options, analysis, whole-network error counts, remark and knowledge points. The answer
 * analysis for each question is looked up by question id in the listBean of the hosting activity,
 * which the constructor captures. Type 2 questions also get a tappable line with the answer and
 * the number of correct students. A tap goes through TrueListClickListener to showTrueList, which
 * shows those students in a grid dialog backed by UsersListAdapter, or a toast when there are
 * none.
 */
package com.lorvitix.yifenceng.teacher.teacherscanquestion.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.ExerciseAnswerBean;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.teacher.teacherscanquestion.HomeworkQuestionsActivity;
import com.lorvitix.yifenceng.teacher.teacherscanquestion.bean.UserListBean;
import com.lorvitix.yifenceng.teacher.teacherscanquestion.view.OptionsView;
import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.Knowledges;
import com.lorvitix.yifenceng.view.guide.HighLightGuideView;
import com.lorvitix.yifenceng.view.guide.MaskGuideView;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceQuestionOptionParser;

import java.util.List;

public class HomeworkQuestionsAdapter extends SimpleAdapter<QuestionInfo.ListBean> {


    private int index;
    /**
     * Answer data taken by reference from the hosting activity at construction; each bind searches
     * its getData() list again.
     */
    public BaseListBean<ExerciseAnswerBean> mListBean;

    public HomeworkQuestionsAdapter(Context context, List<QuestionInfo.ListBean> datas) {
        super(context, R.layout.item_teacher_scan_result, datas);
        // The cast requires the context to be a HomeworkQuestionsActivity; any other context
        // throws ClassCastException here.
        mListBean = ((HomeworkQuestionsActivity) context).listBean;

    }


    @Override
    protected void convert(BaseViewHolder holder, final QuestionInfo.ListBean item) {
        holder.getTextView(R.id.tv_type).setText(item.getQuestionType());
        List<ExerciseAnswerBean.AnswerAnalysisBean> answerAnalysis = null;

        LogUtils.e("aidi" + item.getId());
        // Linear scan on every bind with no break, so if several entries share the question id the
        // last one wins; with no match answerAnalysis stays null and is passed on as null.
        for (int i = 0; i < mListBean.getData().size(); i++) {
            LogUtils.e("aidi" + mListBean.getData().get(i).getQuestionId());
            // The numeric questionId becomes a string by concatenation so it can be compared with
            // the string id; a null item id throws here.
            if (item.getId().equals(mListBean.getData().get(i).getQuestionId() + "")) {
                answerAnalysis = mListBean.getData().get(i).getAnswerAnalysis();
            }

        }
        initViews(item, answerAnalysis, holder.getTextView(R.id.tv_number), holder.getImageView(R.id.iv_tier), holder.getDraweeTextView(R.id.mv_title), (OptionsView) holder.getView(R.id.cprv_option), (AnalysisView) holder.getView(R.id.mv_analysis));
        // Only type 2 shows the correct-students line; every other type sets it to GONE, which
        // also resets a recycled row.
        if (item.getType() == 2) {
            holder.getTextView(R.id.tv_easy_to_choose_up).setVisibility(View.VISIBLE);
            String trueSize;
            // A null count shows as "0"; for example, trueLength 5 gives "5".
            if (item.getTrueLength() == null) {
                trueSize = "0";
            } else {
                trueSize = item.getTrueLength() + "";
            }

            String temp = YiMathApplication.getInstance().getResources().getString(R.string.more_true_chioce);
            // The answer fills the first format argument and the count fills the second.
            String result = String.format(temp, item.getAnswer(), trueSize);
            holder.getTextView(R.id.tv_easy_to_choose_up).setText(result);
        } else {
            holder.getTextView(R.id.tv_easy_to_choose_up).setVisibility(View.GONE);
        }
        // The listener is set for every type, but a GONE view takes no clicks; each bind replaces
        // the previous listener with one tied to the current item.
        holder.getTextView(R.id.tv_easy_to_choose_up).setOnClickListener(new TrueListClickListener(this, item));
        setMessage(item, holder.getLinearLayout(R.id.ll_all_net_error_size), holder.getTextView(R.id.tv_all_error_size), holder.getTextView(R.id.tv_easy_to_choose), holder.getView(R.id.view_knowledge));
    }

    private void initViews(QuestionInfo.ListBean item, List<ExerciseAnswerBean.AnswerAnalysisBean> answerAnalysis, TextView tvNumber, ImageView ivTier, DraweeTextView mvTitle, OptionsView optionRecyclerView, AnalysisView mvTitleAnswer) {
        // An orderNo of 3 shows as "3.".
        tvNumber.setText(item.getOrderNo() + ".");
        // Only "1", "2" and "3" set an image. A null or any other level shows no image.
        ivTier.setImageDrawable(null);
        if (item.getLevelStr() != null) {
            switch (item.getLevelStr()) {
                case "1":
                    ivTier.setImageResource(R.drawable.jichu_rec);
                    break;
                case "2":
                    ivTier.setImageResource(R.drawable.zhongjie_rec);
                    break;
                case "3":
                    ivTier.setImageResource(R.drawable.tigao_rec);
                    break;
                default:
                    break;
            }
        }
        String texttitle1 = item.getTitle();
        mvTitle.setText(GraphTextUtil.buildText(texttitle1));
        String answer = item.getOptions();
        // Type 3 shows no options; other types parse the options string and hand it to OptionsView
        // with the found analysis (possibly null), the correct answer and the type.
        if (item.getType() == 3) {
            optionRecyclerView.setVisibility(View.GONE);
        } else {
            optionRecyclerView.setVisibility(View.VISIBLE);
            optionRecyclerView.setOption(ChoiceQuestionOptionParser.
                            parserOption(answer), answerAnalysis
                    , item.getAnswer(), null, item.getType());
        }
        mvTitleAnswer.setInfo(item.getAnalysis());
    }

    private void setMessage(final QuestionInfo.ListBean item, LinearLayout llAllNetErrorSize, TextView tvAllErrorSize, TextView tvEasyToChoose, View viewKnowledge) {
        // The error block is made visible on every bind, so recycled rows never stay hidden.
        llAllNetErrorSize.setVisibility(View.VISIBLE);
        // For type 1 this shows wrong/total. For example, answerCount 40 and correctCount 25 give
        // "15/40". Other types show sumFalse/(sumTrue+sumFalse). For example, 12 and 8 give
        // "8/20".
        if (item.getType()==1) {
            tvAllErrorSize.setText("全网错误人次:  " + (item.getAnswerCount() - item.getCorrectCount()) +"/"+item.getAnswerCount());
        } else {
            tvAllErrorSize.setText("全网错误人次:  " + item.getSumFalse() +"/"+(item.getSumTrue() + item.getSumFalse()));
        }
            // A null remark clears the view's text.
            if (item.getRemarkStr() != null) {
                tvEasyToChoose.setText(item.getRemarkStr());
            } else {
                tvEasyToChoose.setText("");
            }

        // Type 3 hides the remark even though its text was already set above.
        if (item.getType() != 3) {
            tvEasyToChoose.setVisibility(View.VISIBLE);
        } else {
            tvEasyToChoose.setVisibility(View.GONE);
        }

        ((Knowledges) viewKnowledge).setInfo(item.getKnowledgeSearch());
    }

    /**
     * Shows a two-step guide on the top activity: a circle highlight on the given view with a
     * bitmap to its left, then a second bitmap below, shifted up by 50dp. The first step's padding
     * and offsets are all zero dp, and showOnce gets the key "teacher_scan_result".
     */
    private void showGuide(LinearLayout ll_guide_c) {
        HighLightGuideView.builder(AppManager.getInstance().getTopActivity())
                .addTargetMaskGuideView(MaskGuideView.getInstance()
                        .setTargetView(ll_guide_c)
                        .setBitmap(R.drawable.guide_select_num)
                        .setHighLight(true)
                        .setDirection(HighLightGuideView.Direction.LEFT)
                        .setShape(HighLightGuideView.Shape.VIEWSTYLE_CIRCLE)
                        .setTargetPadding(-UIUtils.dip2px(0.0f))
                        .setOffset(UIUtils.dip2px(0.0f), -UIUtils.dip2px(0.0f))
                        .setArrowOffset(UIUtils.dip2px(0.0f), -UIUtils.dip2px(0.0f)))

                .addMaskGuideView(MaskGuideView.getInstance()
                        .setBitmap(R.drawable.guide_i_know)
                        .setDirection(HighLightGuideView.Direction.BOTTOM)
                        .setOffset(0, UIUtils.dip2px(-50.f)))
                .showOnce("teacher_scan_result");
    }


    /**
     * Package-private so TrueListClickListener can call it. A null or empty list only shows a
     * toast and returns. Otherwise it reuses the question-detail dialog layout, hides three of its
     * text views, and lists the students in a three-column grid.
     */
    final void showTrueList(List<UserListBean> userList) {
        if (null == userList || userList.size() == 0) {
            NToast.shortToast(YiMathApplication.getContext(), "暂无学生答对");
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_questiondetail);
        TextView tv_option = (TextView) dialog.findViewById(R.id.tv_option);
        TextView tv_selectno = (TextView) dialog.findViewById(R.id.tv_selectno);
        TextView tv_selectperson = (TextView) dialog.findViewById(R.id.tv_selectperson);
        TextView tv_person = (TextView) dialog.findViewById(R.id.tv_person);
        tv_person.setVisibility(View.GONE);
        tv_selectperson.setVisibility(View.GONE);
        tv_selectno.setVisibility(View.GONE);
        tv_option.setText("选对学生：");
        RecyclerView recyclerview = (RecyclerView) dialog.findViewById(R.id.recyclerview);
        UsersListAdapter mAdapter = new UsersListAdapter(context,userList);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        // Touching outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display dd = windowManager.getDefaultDisplay();
        // The size comes from the default display. For example, a 1080x1920 display gives width
        // (int)(1080*0.8)=864 and height (int)(1920*0.6)=1152; the casts drop any fraction.
        lp.height = (int) (dd.getHeight() * 0.6);
        lp.width = (int) (dd.getWidth() * 0.8);
        dialog.show();
    }
    public void setIndex(int pos) {
        index = pos;
    }
}
