/*
 * An adapter base on top of BaseAdapter with BaseViewHolder as its holder type, adding helpers for
 * on-screen effects and a first-use guide. It can add a full-window transparent layer to the
 * hosting activity's decor view and place views on that layer at pixel coordinates. It can also
 * render an unattached view into a bitmap, such as the plus icon. sendGuideEvent shows a highlight
 * guide over a given item view, but only for users of type 2.
 */
package com.lorvitix.yifenceng.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.login.bean.UserBean;
import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.view.floatball.Utils;
import com.lorvitix.yifenceng.view.guide.HighLightGuideView;
import com.lorvitix.yifenceng.view.guide.MaskGuideView;

import java.util.List;

/**
 * 带过度动画的Adapter
 */
public abstract class AnimatorAdapter<T> extends BaseAdapter<T, BaseViewHolder> {

    public AnimatorAdapter(Context context, @LayoutRes int layoutResId) {
        super(context, layoutResId);
    }

    public AnimatorAdapter(Context context, @LayoutRes int layoutResId, List<T> datas) {
        super(context, layoutResId, datas);
    }

    /**
     * 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // The context must be an Activity, or this cast throws; the new layer is added over the
        // whole decor view, and its transparent background keeps the screen beneath it visible.
        ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow()
                .getDecorView();
        LinearLayout animLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(1073741823);
        animLayout.setBackgroundResource(android.R.color.transparent);// 设置透明背景
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * 将View添加到动画层
     */
    private View addViewToAnimLayout(ViewGroup vg, View view, int[] location) {
        // location[0] and location[1] become the left and top margins in pixels, so a WRAP_CONTENT
        // view is placed by offset inside the layer; for example {120, 400} puts its top-left
        // corner 120 px from the left and 400 px down.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        vg.addView(view);
        return view;
    }

    public void setAnim(final ImageView imageView) {
    }

    private Bitmap convertViewToBitmap(View view) {
        // A view that was never attached has no size, so it is measured with UNSPECIFIED to take
        // its natural size and laid out at the origin; without this the drawing cache would have
        // nothing to draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The returned bitmap is the view's own drawing cache and belongs to that view.
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * 获取加号图片的bitmap
     */
    private Bitmap getAddDrawBitMap() {
        // The ImageView has only a background, so the measured size comes from that drawable's own
        // size.
        ImageView image = new ImageView(context);
        image.setBackgroundResource(R.drawable.jia);
        return convertViewToBitmap(image);
    }

    private int getScreenWidth() {
        return Utils.getScreenWidth(context);
    }

    private int getScreenHeight() {
        return Utils.getScreenHeight(context);
    }


    /**
     * 发送引导事件
     */
    protected void sendGuideEvent(View view) {

        //没有目标View时不显示引导
        if (view == null) {
            return;
        }

        UserBean userBean = new UserInfoUtil().getUserBean(context);
        //只有类型为2的用户显示引导
        if (userBean.getType() != 2) {
            return;
        }

        // The guide is attached to the activity AppManager reports as topmost, not to the
        // adapter's context; dp values are converted to pixels, and the fixed key passed to
        // showOnce is the same for every subclass.
        HighLightGuideView.builder(AppManager.getInstance().getTopActivity())
                .addMaskGuideView(
                        MaskGuideView.getInstance()
                                .setTargetView(view)
                                .setText("点击可将试题选入已选试题")
                                .setBitmapArrow(HighLightGuideView.rotateImage(R.drawable.guide_hand, -225))
                                .setHighLight(true)
                                .setDirection(HighLightGuideView.Direction.LEFT_BOTTOM)
                                .setShape(HighLightGuideView.Shape.VIEWSTYLE_CIRCLE)
                                .setTargetPadding(UIUtils.dip2px(30))
                                .setOffset(UIUtils.dip2px(50), -UIUtils.dip2px(15))
                                .setArrowOffset(-UIUtils.dip2px(0), -UIUtils.dip2px(33))
                )
                .showOnce("animator_float_add");
    }
}
