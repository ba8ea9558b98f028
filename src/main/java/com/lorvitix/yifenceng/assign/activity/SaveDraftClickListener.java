/*
 * Saves the selected questions as a named draft when the dialog's positive button is clicked. It
 * reads the name from the dialog's text field. With a non-empty name it joins the adapter rows'
 * ids into one comma-separated string and passes it, with the name, to the activity's
 * requestDraftsSave. When onClickBody completes, it then dismisses the dialog. The body runs
 * through the join point and SaveDraftClickListenerOnClickClosure given to
 * EventAspect.logClickEvent.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SaveDraftClickListener implements View.OnClickListener{


    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }


    private static void initJoinPoints() {
        Factory factory = new Factory("SelectedQuestionActivity.java",
                SaveDraftClickListener.class);
        // The logged signature names this class as the declaring type.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.activity.SaveDraftClickListener", "android.view.View", "v", "", "void"), 428);
    }

    final SelectedQuestionActivity activity;

    final EditText etContent;

    final Dialog dialog;

    SaveDraftClickListener(SelectedQuestionActivity activity, EditText etContent, Dialog dialog) {
        this.activity = activity;
        this.etContent = etContent;
        this.dialog = dialog;
    }

    static final void onClickBody(SaveDraftClickListener clickListener,View v, JoinPoint joinPoint) {//NOSONAR
        String content = clickListener.etContent.getText().toString();
        // An empty name sends nothing, but the dialog still closes. A name made only of spaces is
        // not empty, so it is sent as it is.
        if (!TextUtils.isEmpty(content)) {
            StringBuffer stringBuffer = new StringBuffer();

            // Ids come from the adapter's rows in their shown (sorted) order. The list must be
            // non-empty here, since with no ids substring(0, -1) throws.
            for (int i = 0; i < clickListener.activity.mAdapter.getData().size(); i++) {

                stringBuffer.append(clickListener.activity.mAdapter.getData().get(i).getListBean().getId() + ",");
            }
            // Drops the trailing comma. Ids 12, 7 and 30 build "12,7,30," and become "12,7,30".
            String questions = stringBuffer.substring(0, stringBuffer.length() - 1);
            clickListener.activity.requestDraftsSave( questions, content);
        }
        // Runs whether or not a save was requested. The progress dialog and the result toast come
        // from requestDraftsSave.
        clickListener.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventAspect.aspectOf().logClickEvent(new SaveDraftClickListenerOnClickClosure(new Object[]{this, v, linkClosureAndJoinPoint}).linkClosureAndJoinPoint(69648));

        } catch (Throwable throwable) {
            // Any throwable from the aspect call leaves as it is through rethrow.
            throw rethrow(throwable);
        }
    }

    // 不经受检异常声明直接重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
