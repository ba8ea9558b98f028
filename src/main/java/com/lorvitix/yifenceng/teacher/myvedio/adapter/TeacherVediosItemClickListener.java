/*
 * Handles a row click by passing EventAspect's click logger a closure whose run performs the real
 * body: the item's fields go into an Intent that opens VedioInfoActivity. The static join-point
 * description is built once at class load and reused for every click. onClick pairs it with this
 * listener and the clicked view.
 */
package com.lorvitix.yifenceng.teacher.myvedio.adapter;

import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.student.homepage.bean.VedioListsBean;
import com.lorvitix.yifenceng.teacher.myvedio.VedioInfoActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeacherVediosItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * adapter supplies the Activity that starts the next screen; holder supplies the view used as
     * the shared element.
     */
    final TeacherVediosAdapter adapter;
    final VedioListsBean.ListBean item;
    final BaseViewHolder holder;

    TeacherVediosItemClickListener(TeacherVediosAdapter adapter, VedioListsBean.ListBean item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    /**
     * Static, so the listener is passed in explicitly; v and joinPoint are not used here.
     */
    static final void onClickBody(TeacherVediosItemClickListener teacherVediosItemClickListener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(teacherVediosItemClickListener.adapter.context, VedioInfoActivity.class);
        // Values travel by string key, so whatever reads them must use these exact keys.
        intent.putExtra("TRANSITION", true);
        intent.putExtra("URL", teacherVediosItemClickListener.item.getMicroLink());
        intent.putExtra("NAME", teacherVediosItemClickListener.item.getMicroName());
        intent.putExtra("IMAGEURL", teacherVediosItemClickListener.item.getCoverImage());
        intent.putExtra("UPLOADTIME", teacherVediosItemClickListener.item.getAddTime());
        intent.putExtra("SCHOOLNAME", teacherVediosItemClickListener.item.getSchoolName());
        intent.putExtra("TEACHERNAME", teacherVediosItemClickListener.item.getRealname());
        intent.putExtra("ISCOLLECT", teacherVediosItemClickListener.item.getIsCollect());
        intent.putExtra("MICROID", teacherVediosItemClickListener.item.getId());
        // On API 21 and later the tv_name view is shared under the name IMG_TRANSITION. The return
        // skips the fallback so the screen is not started twice.
        if (Build.VERSION.SDK_INT >= 21) {
            Pair pair = new Pair(teacherVediosItemClickListener.holder.getView(R.id.tv_name), "IMG_TRANSITION");
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(teacherVediosItemClickListener.adapter.context, pair);
            android.support.v4.app.ActivityCompat.startActivity(teacherVediosItemClickListener.adapter.context, intent, options.toBundle());
            return;
        }
        // Older versions start normally and apply fade animations instead.
        teacherVediosItemClickListener.adapter.context.startActivity(intent);
        teacherVediosItemClickListener.adapter.context.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    /**
     * Describes onClick, with its declaring class and single View parameter, once so that every
     * click's join point can reuse it.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("TeacherVediosAdapter.java", TeacherVediosItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.adapter.TeacherVediosItemClickListener", "android.view.View", "v", "", "void"), 69);
    }

    static {
        // Runs at class load, before any onClick reads onClickStaticPart, which would otherwise
        // still be null.
        TeacherVediosItemClickListener.initStaticParts();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // The detail screen opens only if logClickEvent runs the closure. Any throwable,
            // checked or not, leaves through rethrow unchanged.
            EventAspect.aspectOf().logClickEvent(new TeacherVediosItemClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
