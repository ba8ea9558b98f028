/*
 * Handles a tap on one textbook row: it asks the adapter's presenter to reload chapters for that
 * row's book, routed through EventAspect so the click can be recorded. A JoinPoint.StaticPart
 * describing onClick is built once at class load. Each click packs listener, view and join point
 * into a BookClickListenerClosure for logClickEvent, and the refresh happens only if the aspect
 * runs that closure.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.main.adapter;

import android.view.View;

import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart = null;
        final BookListAdapter adapter;
        final BookBean item;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BookListAdapter.java", BookClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.student.homepage.autotest.main.adapter.BookClickListener", "android.view.View", "v",
                "", "void"), 34);
    }

    /**
     * Each row gets its own listener holding its BookBean, so a tap always refers to the book
     * shown in that row.
     */
    BookClickListener(BookListAdapter bookListAdapter, BookBean item) {
        this.adapter = bookListAdapter;
        this.item = item;
    }

    static final void onClickBody(BookClickListener listener, View v, JoinPoint point) {
            // Reads the adapter's package-visible presenter and passes the book's id and name; the
            // view and join point are unused.
            listener.adapter.presenter.refreshChapterList(listener.item.getId(), listener.item.getTextbook_name());
    }

    // Runs the click body through the event aspect so the click gets logged
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The closure reads index 0 as the listener, 1 as the view and 2 as the join point, so
            // this order must stay.
            Object[] state = {this, v, point};
            aspect.logClickEvent(new BookClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, leave onClick unwrapped and
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
