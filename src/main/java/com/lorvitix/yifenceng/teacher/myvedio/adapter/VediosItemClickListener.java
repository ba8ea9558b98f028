/*
 * Handles a row click by passing EventAspect's click logger a closure whose run does the real
 * work: it packs the item's fields, the adapter's type and the row position into an Intent and
 * opens VedioInfoActivity. The static join-point description is created once at class load and
 * shared by all clicks.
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
import com.lorvitix.yifenceng.teacher.myvedio.VedioInfoActivity;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioInfoBean;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VediosItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * adapter supplies the Activity and mType; holder supplies the shared-element view and the
     * position.
     */
    final VediosAdapter adapter;
    final VedioInfoBean.ListBean item;
    final BaseViewHolder holder;

    VediosItemClickListener(VediosAdapter adapter, VedioInfoBean.ListBean item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    /**
     * Static, so the listener arrives as a parameter; v and joinPoint go unused.
     */
    static final void onClickBody(VediosItemClickListener vediosItemClickListener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(vediosItemClickListener.adapter.context, VedioInfoActivity.class);
        // Values are looked up by these exact string keys on the receiving side.
        intent.putExtra("TRANSITION", true);
        intent.putExtra("URL", vediosItemClickListener.item.getMicroLink());
        intent.putExtra("NAME", vediosItemClickListener.item.getMicroName());
        intent.putExtra("IMAGEURL", vediosItemClickListener.item.getCoverImage());
        intent.putExtra("UPLOADTIME", vediosItemClickListener.item.getAddTime());
        intent.putExtra("SCHOOLNAME", vediosItemClickListener.item.getSchoolName());
        intent.putExtra("TEACHERNAME", vediosItemClickListener.item.getRealname());
        intent.putExtra("ISCOLLECT", vediosItemClickListener.item.getIsCollect());
        intent.putExtra("MICROID", vediosItemClickListener.item.getId());
        intent.putExtra("MTYPE", vediosItemClickListener.adapter.mType);
        // Position is read from the holder at click time, not at bind time.
        intent.putExtra("POSITION", vediosItemClickListener.holder.getPosition());
        // API 21 and later share tv_name under the name IMG_TRANSITION. The return prevents the
        // fallback from starting the screen a second time.
        if (Build.VERSION.SDK_INT >= 21) {
            Pair pair = new Pair(vediosItemClickListener.holder.getView(R.id.tv_name), "IMG_TRANSITION");
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(vediosItemClickListener.adapter.context, pair);
            android.support.v4.app.ActivityCompat.startActivity(vediosItemClickListener.adapter.context, intent, options.toBundle());
            return;
        }
        // Older versions start plainly and use fade animations instead.
        vediosItemClickListener.adapter.context.startActivity(intent);
        vediosItemClickListener.adapter.context.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    /**
     * Builds the shared description of onClick, its declaring class and single View parameter,
     * used for every click's join point.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("VediosAdapter.java", VediosItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.adapter.VediosItemClickListener", "android.view.View", "v", "", "void"), 115);
    }

    static {
        // Runs at class load, so onClickStaticPart is set before any onClick reads it.
        VediosItemClickListener.initStaticParts();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // The screen opens only if logClickEvent runs the closure; any throwable, checked or
            // not, passes through rethrow unchanged.
            EventAspect.aspectOf().logClickEvent(new VediosItemClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
