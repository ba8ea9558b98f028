/*
 * Displays one quiz question as a card. It inflates its own layout into itself, keeps the
 * MyLinearLayout that holds the question text, and fills in the number, type, tier icon and an
 * optional name label. The two-argument setQuestionData clears that container and adds the
 * question text. It then decodes the options JSON and adds one lettered line per option; each line
 * is a new DraweeTextView built from GraphTextUtil text. The setInfomation overloads set only the
 * header views and leave the question lines alone.
 */
package com.lorvitix.yifenceng.view.question;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.hottopic.bean.OptionInfo;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.view.MyLinearLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class ShowQuestionView extends LinearLayout {


    private MyLinearLayout mQuestionView;

    private DraweeTextView mTitleView = null;

    /**
     * Margins are built once in init and shared: the view itself and every added text line use
     * this same instance.
     */
    private LinearLayout.LayoutParams mLayoutParams;

    /**
     * Static and created lazily on first use, so all instances share one Gson.
     */
    private static Gson gson;
    private TextView tvNumber;
    private TextView tvType;
    private ImageView ivTier;
    private TextView tvEnterName;
    /**
     * Code of the first option letter; as a char 65 is 'A', so options are labelled A, B, C and so
     * on.
     */
    private static int temp = 65;
    private LinearLayout mRootView;
    private Context mContext;
    private AttributeSet mAttrs;

    public ShowQuestionView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ShowQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mAttrs = attrs;
        init();
    }

    public ShowQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mAttrs = attrs;
        init();
    }

    /**
     * The null checks make init idempotent, so the layout is inflated and the child views are
     * looked up only once.
     */
    private void init() {
        if (mRootView == null) {
            // With attachToRoot true, inflate returns the parent, which is this view, so the cast
            // to LinearLayout holds.
            mRootView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.question_list, this, true);
            mQuestionView = (MyLinearLayout) findViewById(R.id.ll_title);
        }

        if (mLayoutParams == null) {
            mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLayoutParams.leftMargin = UIUtils.dip2px(10);
            mLayoutParams.rightMargin = UIUtils.dip2px(10);
            mLayoutParams.topMargin = UIUtils.dip2px(3);
            mLayoutParams.bottomMargin = UIUtils.dip2px(3);
        }

        setLayoutParams(mLayoutParams);

        if (tvNumber == null) {
            tvNumber = (TextView) findViewById(R.id.tv_number);
            tvType = (TextView) findViewById(R.id.tv_type);
            ivTier = (ImageView) findViewById(R.id.iv_tier);
            tvEnterName = (TextView) findViewById(R.id.tv_enter_name);
        }
    }

    /**
     * @describe 设置题干和题目
     */
    public void setQuestionData(String data) {
        // data must be non-null; an empty string adds no line.
        if (data.isEmpty())
            return;
        mTitleView = new DraweeTextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTitleView.setLayoutParams(layoutParams);
        // Each call appends a new line, so lines pile up until removeAllViews in the two-argument
        // overload.
        mQuestionView.addView(mTitleView);


        mTitleView.setText(GraphTextUtil.buildText(data));
        mTitleView.setLayoutParams(mLayoutParams);
    }

    /**
     * @describe 添加内容
     */
    public void setQuestionData(String titleData, String optionData) {
        // Clears earlier lines so a reused view shows only the new question.
        mQuestionView.removeAllViews();

        if (gson == null) {
            gson = new Gson();
        }

        /**
         * 添加题干题目
         */
        setQuestionData(titleData);

        try {
            /**
             * 转换备选答案并添加
             */
            OptionInfo mOptionInfo = gson.fromJson("{ \"data\":" + optionData + "}", OptionInfo.class);
            for (int i = 0; i < mOptionInfo.getData().size(); i++) {
                setQuestionData((char) (temp + i) + ". " + mOptionInfo.getData().get(i).getContent() + "\r");
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    public void setInfomation(String position, String questionType, String level) {
        tvNumber.setText(position);
        tvType.setText(questionType);
        // A null level hides the tier icon; a non-null level shows it again with the matching
        // image.
        if (level == null) {
            ivTier.setVisibility(GONE);
        } else {
            ivTier.setVisibility(VISIBLE);
            if (level.equals("1")) {
                ivTier.setImageDrawable(getResources().getDrawable(R.drawable.jichu_rec));
            } else if (level.equals("2")) {
                ivTier.setImageDrawable(getResources().getDrawable(R.drawable.zhongjie_rec));
            } else {
                // Any non-null level other than "1" or "2", such as "3" or "0", shows this third
                // image.
                ivTier.setImageDrawable(getResources().getDrawable(R.drawable.tigao_rec));
            }
        }
    }

    /**
     * @describe 设置组件信息
     */
    public void setInfomation(String position, String questionType, String level, String enterName) {
        tvNumber.setText(position);
        tvType.setText(questionType);
        // Unlike the three-argument overload, this shows the name label; neither overload hides it
        // again.
        tvEnterName.setVisibility(VISIBLE);
        tvEnterName.setText(enterName);
        if (level == null) {
            ivTier.setVisibility(GONE);
        } else {
            ivTier.setVisibility(VISIBLE);
            if (level.equals("1")) {
                ivTier.setImageDrawable(getResources().getDrawable(R.drawable.jichu_rec));
            } else if (level.equals("2")) {
                ivTier.setImageDrawable(getResources().getDrawable(R.drawable.zhongjie_rec));
            } else if (level.equals("3")) {
                ivTier.setImageDrawable(getResources().getDrawable(R.drawable.tigao_rec));
            }
        }
    }

    /**
     * Exposes the name label so callers can change it directly.
     */
    public TextView getTvEnterName() {
        return tvEnterName;
    }
}
