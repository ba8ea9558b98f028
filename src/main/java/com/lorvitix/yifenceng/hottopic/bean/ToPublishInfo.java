/*
 * Keeps the process-wide selection of questions in one static list and keeps other parts of the
 * app in step with it. addOne, removeOne and clearAll change the list by question id and then push
 * the new size to QuestionsSizeObservable, and removing or clearing also posts a
 * FloatBallContentEvent on the default EventBus for each removed id. Adding the first question
 * shows a three-step highlight guide, and the processFloatClick overloads open
 * SelectedQuestionActivity when the list is non-empty and show a toast otherwise.
 */
package com.lorvitix.yifenceng.hottopic.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.activity.SelectedQuestionActivity;
import com.lorvitix.yifenceng.eventbusbean.FloatBallContentEvent;
import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.view.RippleAnim;
import com.lorvitix.yifenceng.view.guide.HighLightGuideView;
import com.lorvitix.yifenceng.view.guide.MaskGuideView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

public class ToPublishInfo extends Observable {

    /**
     * getInstance creates this lazily, and the instance has no fields of its own, so every
     * selection lives in the static list.
     */
    static ToPublishInfo sPublishInfo;
    /**
     * The list is public and static, so code that edits it directly skips the size update and
     * EventBus posts that addOne, removeOne and clearAll perform.
     */
    public static ArrayList<QuestionInfo.ListBean> questionList = new ArrayList<>();

    private ToPublishInfo() {
    }

    public static ToPublishInfo getInstance() {
        if (sPublishInfo == null) {
            sPublishInfo = new ToPublishInfo();
        }
        return sPublishInfo;
    }

    public static boolean isEmpty() {
        return questionList == null || questionList.size() == 0;
    }

    /**
     * Returns null instead of an empty list when nothing is selected, so callers must check for
     * null; otherwise it returns the live list, not a copy.
     */
    public static ArrayList<QuestionInfo.ListBean> GetQuestionList() {
        if (isEmpty()) {
            return null;
        }
        return questionList;
    }


    /**
     * Calls equals on the argument, so a null id throws NullPointerException once the list has an
     * element, and the scan stops at the first match.
     */
    public static boolean isExist(String id) {
        boolean isExist = false;
        for (int i = 0; i < questionList.size(); i++) {
            if (id.equals(questionList.get(i).getId())) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Builds the text with List.toString, so ids 3 and 7 give [3, 7] and an empty selection gives
     * [].
     */
    public static String getAllId() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            list.add(questionList.get(i).getId());
        }
        return list.toString();
    }

    /**
     * 在此处增加一个选题
     */
    public static void addOne(QuestionInfo.ListBean questionId) {
        // Duplicates are judged by id, not by object, so a second bean whose id is already present
        // is dropped with no size update and no guide.
        boolean isadd = true;
        for (int i = 0; i < questionList.size(); i++) {
            if (questionList.get(i).getId().equals(questionId.getId())) {
                isadd = false;
                break;
            }
        }
        if (isadd) {
            questionList.add(questionId);
            // A size of 1 right after an add means the list was empty before, so the guide appears
            // only for the first question of a selection.
            if (questionList.size() == 1) {
                showGuideView();
            }
            QuestionsSizeObservable.getInstance().update(questionList.size());
        }
    }

    /**
     * 选题点击事件
     */
    public void processFloatClick(Context context) {
        // Starting an activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK. This
        // overload also passes the extra KEY set to 1, which the Activity overload does not.
        if (questionList.size() >= 1) {
            Intent intent = new Intent(context, SelectedQuestionActivity.class);
            intent.putExtra("KEY", "1");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "您还没有添加试题", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * FloatBall的点击事件
     *
     * @param view 水波纹动画的起点
     */
    public void processFloatClick(final Activity context, View view) {
        if (questionList.size() >= 1) {
            int mEnterAnim, mExitAnim;
            mEnterAnim = android.R.anim.fade_in;
            mExitAnim = android.R.anim.fade_out;
            context.overridePendingTransition(mEnterAnim, mExitAnim);
            // SelectedQuestionActivity starts only in the ripple's end callback, so the launch
            // waits until the animation from the given view has finished.
            RippleAnim.fullActivity(context, view).colorOrImageRes(R.color.colorTitleBg)
                    .go(new RippleAnim.OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            Intent intent = new Intent(context, SelectedQuestionActivity.class);
                            context.startActivity(intent);
                        }
                    });

        } else {
            Toast.makeText(context, "您还没有添加试题", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 删除一个选题
     */
    public static void removeOne(QuestionInfo.ListBean question) {
        // Looks up the stored element with the same id, so a different object that carries that id
        // still removes the stored one.
        QuestionInfo.ListBean data = contain(question);
        if (data != null) {
            EventBus.getDefault().post(new FloatBallContentEvent(data.getId()));
            questionList.remove(data);
            //重新更新选题大小
            QuestionsSizeObservable.getInstance().update(questionList.size());
        }
    }

    /**
     * 判断待选数组是否包含当前question
     */
    public static QuestionInfo.ListBean contain(QuestionInfo.ListBean question) {
        QuestionInfo.ListBean listBean = null;
        Iterator<QuestionInfo.ListBean> iterator = questionList.iterator();

        while (iterator.hasNext()) {
            QuestionInfo.ListBean next = iterator.next();
            // Null elements are skipped, and the first element whose id equals the argument's id
            // is returned, or null when none matches.
            if (next != null) {
                if (next.getId().equals(question.getId())) {
                    return next;
                }
            }
        }
        return listBean;
    }

    public static void clearAll() {
        if (questionList != null) {
            // One event per selected id is posted before the list is cleared, and afterwards the
            // observers receive a size of 0.
            for (QuestionInfo.ListBean listBean : questionList) {
                EventBus.getDefault().post(new FloatBallContentEvent(listBean.getId()));
            }
            questionList.clear();
            //重新更新选题大小
            QuestionsSizeObservable.getInstance().update(questionList.size());
        }
    }

    public static int getSize() {
        return questionList == null ? 0 : questionList.size();
    }

    private static void showGuideView() {
        // The three mask views are added in order and shown over the activity that AppManager
        // reports as topmost, and the dismiss listener does nothing.
        HighLightGuideView.builder(AppManager.getInstance().getTopActivity()).addMaskGuideView(
                MaskGuideView.getInstance().setText("这里可查看已选的试题哦")
                        .setTextSize(UIUtils.sp2px(15f))
                        .setBitmapArrow(R.drawable.guide_bold_down_bottom)
                        .setHighLight(true)
                        .setDirection(HighLightGuideView.Direction.BOTTOM)
                        .setTargetPadding(UIUtils.dip2px(3))
                        .setOffset(0, UIUtils.dip2px(-110))
        ).addMaskGuideView(
                MaskGuideView.getInstance()
                        .setBitmap(HighLightGuideView
                                .rotateImage(R.drawable.guide_bend_down_bottom, 280))
                        .setHighLight(true)
                        .setDirection(HighLightGuideView.Direction.BOTTOM)
                        .setArrowOffset(-UIUtils.dip2px(10), 0)
                        .setTargetPadding(UIUtils.dip2px(30))
                        .setOffset(UIUtils.dip2px(100), UIUtils.dip2px(-120))
        ).addMaskGuideView(
                MaskGuideView.getInstance()
                        .setBitmap(R.drawable.guide_i_know)
                        .setDirection(HighLightGuideView.Direction.BOTTOM)
                        .setOffset(0, UIUtils.dip2px(-50))
        ).setOnDismissListener(new HighLightGuideView.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        }).showOnceNotDismiss("float_ball");
    }
}
