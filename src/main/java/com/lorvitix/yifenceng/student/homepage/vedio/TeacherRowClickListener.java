package com.lorvitix.yifenceng.student.homepage.vedio;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.student.homepage.bean.TeacherListBean;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for one teacher row. It opens TaecherVedioListActivity for the teacher captured
 * when the row was bound.
 */
class TeacherRowClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final TeacherVedioActivity.Adapter this$1;
    /**
     * Captured in convert, so a click always uses the item that was last bound to this row.
     */
    final TeacherListBean.DataBean val$item;

    static {
        ajc$preClinit();
    }

    TeacherRowClickListener(TeacherVedioActivity.Adapter this$1, TeacherListBean.DataBean dataBean) {
        this.this$1 = this$1;
        this.val$item = dataBean;
    }

    /**
     * Each click goes through EventAspect.logClickEvent. Anything it throws is passed on unchecked
     * by rethrow$.
     */
    public void onClick(View v) {
        try {
            EventAspect.aspectOf().logClickEvent(new TeacherRowClickListenerClosure(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes the activity's shared mIntent field, so each later click replaces it. The "ID" and
     * "NAME" keys must match what the list screen reads.
     */
    static final void onClick_aroundBody0(TeacherRowClickListener ajc$this, View v, JoinPoint ajc$thisJoinPoint) {
        ajc$this.this$1.this$0.mIntent = new Intent();
        ajc$this.this$1.this$0.mIntent.setClass(ajc$this.this$1.this$0.mContext, TaecherVedioListActivity.class);
        ajc$this.this$1.this$0.mIntent.putExtra("ID", ajc$this.val$item.getId());
        ajc$this.this$1.this$0.mIntent.putExtra("NAME", ajc$this.val$item.getRealname());
        ajc$this.this$1.this$0.startActivity(ajc$this.this$1.this$0.mIntent);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TeacherVedioActivity.java", TeacherRowClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.homepage.vedio.TeacherRowClickListener", "android.view.View", "v", "", "void"), 391);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
