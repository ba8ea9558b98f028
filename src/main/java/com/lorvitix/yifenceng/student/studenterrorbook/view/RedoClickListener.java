/*
 * Opens the error-redo screen for the questions the error-book list currently holds, or shows a
 * toast when the list is empty. Each toolbar right-button click is first passed through
 * EventAspect's click logging. onClick wraps this listener, the view and a JoinPoint in a
 * RedoClickListenerClosure. onClickAround holds the behaviour and reads the fragment's adapter,
 * keywords and page, plus the ERConfig chapter and section.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.student.bean.ERConfig;
import com.lorvitix.yifenceng.student.studenterrorredo.view.StudentErrorRedoDemoActivity;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RedoClickListener implements View.OnClickListener {
    final SErrorBookFragment fragment;

    RedoClickListener(SErrorBookFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart joinPointStatic = null;

    static {
        Factory factory = new Factory("SErrorBookFragment.java", RedoClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.studenterrorbook.view.RedoClickListener", "android.view.View", "v", "", "void"), 206);
    }

    static final void onClickAround(RedoClickListener cl, View view, JoinPoint jp) {
        // Relies on the fragment's mAdapter already existing; it is assigned only in showSuccess
        // or showFail for page 1.
        if (cl.fragment.mAdapter.getDatas().size() > 0) {
            EventCollectHelper.appendEvent("C111");
            // Every row loaded so far, across all fetched pages, is serialised into the "json"
            // extra.
            String json = JSONUtil.toJSON(cl.fragment.mAdapter.getDatas());

            // Null ERConfig IDs are sent as empty strings, so both extras are always strings.
            // mCurrentpage is the last page requested, not a row count.
            cl.fragment.startActivity(new Intent(cl.fragment.getContext(), StudentErrorRedoDemoActivity.class)
                    .putExtra("json", json)
                    .putExtra("keywords", cl.fragment.keywords)
                    .putExtra("section_id", ERConfig.sectionID == null ? "" : ERConfig.sectionID)
                    .putExtra("chapter_id", ERConfig.chapterID == null ? "" : ERConfig.chapterID)
                    .putExtra("mCurrentpage", cl.fragment.mCurrentpage));

        } else {
            ToastUtil.show(cl.fragment.getContext(), "暂无错题");
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint jp = Factory.makeJP(joinPointStatic, this, this, view);
            Object[] object = new Object[]{this, view, jp};
            EventAspect.aspectOf().logClickEvent(new RedoClickListenerClosure(object).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the advice unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
