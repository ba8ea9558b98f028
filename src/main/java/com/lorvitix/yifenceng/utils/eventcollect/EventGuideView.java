/*
 * Draws a full-screen guide overlay: a dimmed layer with an outline around each registered target
 * view and a tip bitmap above or below it, or one centred bitmap when no target is registered. A
 * caller gets an instance from builder(activity), chains setters and add calls, paints the mask
 * with setMaskColor or clearBg, then calls show() to attach the view to the root; dismiss() or a
 * finger lift (when touchOutsideCancel is set) detaches it. The screen-sized bitmap fgBitmap and
 * its canvas mCanvas are shared: the mask and every outline are painted into that bitmap, and
 * onDraw copies it to the screen before drawing the tips. targetViews and tipBitmaps are parallel
 * lists read by index. When the root is a LinearLayout, show() moves its children into a wrapper,
 * and both detach paths move them back.
 */
package com.lorvitix.yifenceng.utils.eventcollect;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ContentFrameLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.UIUtils;

import java.util.ArrayList;

/**
 * Extends View directly and returns true from onTouchEvent, so while it is attached the views
 * under it get no touches.
 */
public class EventGuideView extends View {

    /**
     * 矩形
     */
    public static final int VIEWSTYLE_RECT = 0;
    /**
     * 圆形
     */
    public static final int VIEWSTYLE_CIRCLE = 1;
    /**
     * 椭圆
     */
    public static final int VIEWSTYLE_OVAL = 2;
    /**
     * 实体背景
     */
    public static final int MASKBLURSTYLE_SOLID = 0;
    /**
     * The switch in init recognises only SOLID and NORMAL. The margin declared below is 0 and is
     * only added into the tip offsets in onDraw.
     */
    public static final int MASKBLURSTYLE_NORMAL = 1;

    /**
     * 内边界距
     */
    private static final int margin = 0;
    /**
     * 遮罩的尺寸
     */
    private int screenW, screenH;
    /**
     * 圆形高亮的半径
     */
    private int radius;
    /**
     * 高亮形状 0：矩形 1：圆形 2：椭圆
     */
    private int highLightStyle;
    /**
     * 高亮边框的宽
     */
    private int borderWitdh;
    /**
     * 高亮内边距
     */
    private int highLisghtPadding;
    /**
     * 点击后是否取消显示
     */
    private boolean touchOutsideCancel;
    /**
     * 高亮边框颜色
     */
    private int frameColor;
    /**
     * 遮罩颜色
     */
    private int maskColor;
    /**
     * 遮罩的模式
     */
    public int maskblurstyle;
    /**
     * 要显示的提示图片
     */
    private ArrayList<Bitmap> tipBitmaps;
    /**
     * 要高亮的View
     */
    private ArrayList<View> targetViews;
    // 事件监听器
    private OnDismissListener onDismissListener;
    // 画笔
    private Paint mPaint;
    // 前景图
    private Bitmap fgBitmap;
    /**
     * Wraps fgBitmap, so drawing through it changes the stored layer and not the screen until
     * onDraw copies the bitmap.
     */
    private Canvas mCanvas;
    private View rootView;
    private Activity activity;
    /**
     * setRootView sets this for any root that is not a ContentFrameLayout, and nothing clears it.
     * When true, onDraw skips the status-bar correction.
     */
    private boolean isChildWindow;

    /**
     * The only way to get an instance, since the constructor is private. The argument must be an
     * Activity because cal and init cast the context to one.
     */
    public static EventGuideView builder(Activity activity) {
        return new EventGuideView(activity);
    }

    /**
     * Index 0 is taken as the width and index 1 as the height. These sizes set the mask bitmap and
     * the midlines used to place tips.
     */
    private void cal(Context context) {
        int[] screenSize = UIUtils.getScreenSize((Activity) context);
        screenW = screenSize[0];
        screenH = screenSize[1];
    }

    /**
     * cal must run before init, because init sizes fgBitmap from screenW and screenH. init runs
     * here, before any setter can be called, so it always sees frameColor as 0.
     */
    private EventGuideView(Activity activity) {
        super(activity);
        touchOutsideCancel = true;
        highLightStyle = VIEWSTYLE_RECT; // 默认矩形高亮
        maskblurstyle = MASKBLURSTYLE_SOLID;
        maskColor = 0x99000000; // 默认蒙层颜色
        borderWitdh = 0; // 边框宽度
        // Default padding of 2dp. It widens outlines and nudges edge-hugging coordinates in
        // onDraw.
        highLisghtPadding = UIUtils.dip2px(2.0F); // 高亮内边距
        this.activity = activity;
        cal(activity);
        init(activity);
    }

    private void init(Context context) {
        tipBitmaps = new ArrayList<Bitmap>();
        targetViews = new ArrayList<View>();
        // Defaults to the activity's content view. setRootView may replace it before show().
        rootView = ((Activity) getContext()).findViewById(android.R.id.content);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG
                | Paint.DITHER_FLAG);
        // frameColor is still 0 here, so the paint starts with the red resource.
        if (frameColor == 0) {
            mPaint.setColor(context.getResources().getColor(R.color.red));
        } else {
            mPaint.setColor(context.getResources().getColor(frameColor));
        }
        // 模糊样式只被选出，并未应用到画笔上
        BlurMaskFilter.Blur blur = null;
        switch (maskblurstyle) {
            case MASKBLURSTYLE_SOLID:
                blur = BlurMaskFilter.Blur.SOLID;
                break;
            case MASKBLURSTYLE_NORMAL:
                blur = BlurMaskFilter.Blur.NORMAL;
                break;
        }

        // ARGB_4444 uses 2 bytes per pixel, so a 1080x1920 screen gives a 4,147,200-byte layer. A
        // new bitmap is transparent until setMaskColor or clearBg paints the mask.
        fgBitmap = Bitmap.createBitmap(screenW, screenH,
                Bitmap.Config.ARGB_4444);
        mCanvas = new Canvas(fgBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // init creates both lists inside the constructor, so this guard does not fire for
        // instances made through builder.
        if (targetViews == null && tipBitmaps == null) {
            return;
        }
        // The layer holding the mask and outlines is drawn first, so the tips drawn afterwards sit
        // on top of it.
        canvas.drawBitmap(fgBitmap, 0, 0, null);
        // Highlight mode needs at least one target and one bitmap. tipBitmaps.get(i) pairs each
        // target with the bitmap appended in the same addHighLightGuidView call.
        if (targetViews.size() > 0 && tipBitmaps.size() > 0) {
            for (int i = 0; i < targetViews.size(); i++) { // 依次获得要显示View的宽高 和位置
                int vWidth = targetViews.get(i).getWidth();
                int vHeight = targetViews.get(i).getHeight();
                int top = 0;
                int right = 0;
                int bottom = 0;
                int left = 0;
                try { // 获取View在窗口中的位置 xy轴
                    int[] location = new int[2];
                    targetViews.get(i).getLocationInWindow(location);
                    left = location[0];
                    right = left + vWidth;
                    // Pulls an edge-hugging view inward so its outline, later widened by the
                    // padding, still starts on screen. With padding 5 and left 0, left becomes 5
                    // and the rectangle's left edge is 5 - 0 - 5 = 0 when the border width is 0.
                    if (left == 0) {
                        left += highLisghtPadding;
                        right -= highLisghtPadding;
                    }
                    // The same inset for the right edge. For a full-width view, the left-edge step
                    // has already pulled right below screenW, so this test then fails.
                    if (right == screenW) {
                        right -= highLisghtPadding;
                    }

                    // On API 21 and above, unless setRootView marked a child window, the status
                    // bar height is subtracted so top is measured from below the status bar.
                    // Otherwise the raw window y is used.
                    if (isChildWindow || Build.VERSION.SDK_INT < 21) {
                        top = location[1]; // 获取y轴
                        bottom = top + vHeight; // 获取要显示的View的y轴最低端
                    } else {
                        top = location[1] - UIUtils.getStatusBarHeight(activity);
                        bottom = top + vHeight;
                    }

                    if (top == 0) {
                        top += highLisghtPadding;
                    }
                    Log.d("statusheightssleft", left + "");
                    Log.d("statusheightsstop", top + "");
                    Log.d("statusheightright", right + "");
                    Log.d("statusheightsbottom", bottom + "");

                    Log.d("statusheightswidth", (right - left) + "");
                    Log.d("statusheightswidth", screenW + "");
                } catch (Exception e) {
                    // If locating the view throws, all four edges stay 0 and the outline is drawn
                    // around the top-left corner.
                    e.printStackTrace();
                }
                mPaint.setStyle(Paint.Style.STROKE);
                switch (highLightStyle) {// 根据View的高亮类型 以及相应的参数 设置了环绕高亮背景
                    case VIEWSTYLE_RECT:  // 矩形边框
                        // Grows the box by border width plus padding on every side: left 100 with
                        // border 0 and padding 5 gives 95. The stroke is 2dp with the default red
                        // and 3dp with a custom colour.
                        RectF rect = new RectF(left - borderWitdh - highLisghtPadding, top - borderWitdh - highLisghtPadding,
                                right + borderWitdh + highLisghtPadding, bottom + borderWitdh + highLisghtPadding);
                        Path path = new Path();
                        path.addRect(rect, Path.Direction.CW);
                        if (frameColor == 0) {
                            mPaint.setColor(activity.getResources().getColor(R.color.red));
                            mPaint.setStrokeWidth(UIUtils.dip2px(2.0F));
                        } else {
                            mPaint.setColor(activity.getResources().getColor(frameColor));
                            mPaint.setStrokeWidth(UIUtils.dip2px(3.0F));
                        }
                        mPaint.setStyle(Paint.Style.STROKE);
                        // Outlines go into fgBitmap, not the screen canvas, so they stay in the
                        // layer across redraws until clearBg wipes it.
                        mCanvas.drawPath(path, mPaint);
                        break; // 先画个框
                    case VIEWSTYLE_OVAL:
                        RectF rectf = new RectF(left - highLisghtPadding, top - highLisghtPadding,
                                right + highLisghtPadding, bottom + highLisghtPadding);
                        // The oval widens by the padding only, not the border width. It uses
                        // whatever colour and stroke width mPaint last received, and the stroke
                        // width is set only in the rectangle case.
                        mCanvas.drawOval(rectf, mPaint);
                        break;
                    // Handles VIEWSTYLE_CIRCLE and any other style value not matched above.
                    default:
                        // The radius is half the longer side plus half the padding: 200x80 with
                        // padding 6 gives 100 + 3 = 103.
                        radius = vWidth > vHeight ? vWidth / 2 + highLisghtPadding / 2
                                : vHeight / 2 + highLisghtPadding / 2;
                        // Small targets get a fixed radius: 60x40 with padding 6 gives 33, which
                        // is below 50, so 100 is used.
                        if (radius < 50) {
                            radius = 100;
                        }
                        mCanvas.drawCircle(vWidth / 2 + left, vHeight / 2 + top,
                                radius, mPaint);
                        break;

                }

                // 根据View的位置确定需要显示的View位于焦点view的上方还是下方
                if (bottom >= screenH / 2
                        && ((screenH / 2 - top) <= (bottom - screenH / 2))) {
                    // 在上方
                    int jtTop = 0;
                    // The tip goes above the target when its bottom reaches the horizontal midline
                    // and more of it lies below the midline than above. With screenH 1920, top 900
                    // and bottom 1100, 960 - 900 = 60 is at most 1100 - 960 = 140, so the tip goes
                    // above. For circles, the anchor moves a further third of the radius away from
                    // the view.
                    if (highLightStyle == VIEWSTYLE_CIRCLE) {
                        jtTop = (int) (top - radius / 3 - highLisghtPadding) + margin;
                    } else {
                        jtTop = top + margin - highLisghtPadding;
                    }
                    // The same test against the vertical midline sets x. When more of the view
                    // lies right of centre, the tip shifts left by 100 plus half its width: with
                    // screenW 1080, left 700, right 900 and bitmap width 300, the centre is 800
                    // and x = 800 - 100 - 150 = 550.
                    if (right >= screenW / 2
                            && (screenW / 2 - left) <= (right - screenW / 2)) { // 在右方显示

                        if (tipBitmaps.get(i) != null) {
                            // Subtracting the bitmap height puts the tip's bottom edge on jtTop.
                            canvas.drawBitmap(
                                    tipBitmaps.get(i),
                                    vWidth / 2 + left - 100
                                            - tipBitmaps.get(i).getWidth() / 2
                                            + margin,
                                    jtTop - tipBitmaps.get(i).getHeight()
                                    , null);
                        }

                    } else {
                        if (tipBitmaps.get(i) != null) {
                            // Otherwise the tip's left edge starts at the target's horizontal
                            // centre.
                            canvas.drawBitmap(tipBitmaps.get(i), vWidth / 2
                                            + left, jtTop
                                            - tipBitmaps.get(i).getHeight(),
                                    null);
                        }
                    }
                } else {
                    // 在下方
                    int jtTop = 0;
                    // Below the target, jtTop is the tip's top edge: bottom plus padding, plus a
                    // third of the radius for circles.
                    if (highLightStyle == VIEWSTYLE_CIRCLE) {
                        jtTop = (int) (bottom + highLisghtPadding + margin + radius / 3);
                    } else {
                        jtTop = (int) (bottom + highLisghtPadding + margin);
                    }
                    if (right >= screenW / 2
                            && (screenW / 2 - left) <= (right - screenW / 2)) { // 在右方显示
                        if (tipBitmaps.get(i) != null) {
                            canvas.drawBitmap(
                                    tipBitmaps.get(i),
                                    vWidth / 2 + left - 100
                                            - tipBitmaps.get(i).getWidth() / 2,
                                    jtTop, null);
                        }
                    } else {
                        if (tipBitmaps.get(i) != null) {
                            canvas.drawBitmap(tipBitmaps.get(i), vWidth / 2
                                            + left, jtTop,
                                    null);
                        }
                    }
                }
            }

        } else {

            // Centres the first bitmap only: 600x400 on a 1080x1920 screen lands at (240, 760).
            if (tipBitmaps.size() > 0 && tipBitmaps.get(0) != null) {
                // 图片居中
                canvas.drawBitmap(tipBitmaps.get(0),
                        (screenW - tipBitmaps.get(0).getWidth()) / 2,
                        (screenH - tipBitmaps.get(0).getHeight()) / 2, null);
            }

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP acts, and only when touchOutsideCancel is true. Every event is still
        // consumed by the final return.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (touchOutsideCancel) {
                    setVisibility(View.GONE);
                    if (rootView != null) {
                        // Reverses the wrapping done in show(). The wrapper FrameLayout is child 0
                        // of the root, and the moved LinearLayout is its child 0.
                        if (rootView instanceof LinearLayout) {
                            ((ViewGroup) ((ViewGroup) rootView).getChildAt(0))
                                    .removeView(this);
                            // llt is read before removeAllViews detaches the wrapper, so the
                            // original children and orientation are still reachable through it.
                            LinearLayout llt = (LinearLayout) ((ViewGroup) ((ViewGroup) rootView)
                                    .getChildAt(0)).getChildAt(0);
                            ((LinearLayout) rootView).removeAllViews();
                            ((LinearLayout) rootView).setOrientation(llt
                                    .getOrientation());
                            // 每次移走第一个子View，直到全部移回
                            while (llt.getChildCount() > 0) {
                                // Removing index 0 each time keeps the children's original order.
                                View view = llt.getChildAt(0);
                                llt.removeView(view);
                                ((LinearLayout) rootView).addView(view);
                            }

                        } else {
                            ((ViewGroup) rootView).removeView(this);

                        }
                    }
                    // The listener fires only from this touch path; dismiss() does not call it.
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    public EventGuideView setMaskColor(@ColorRes int bgColor) {
        try {
            // Takes a colour resource id, not a colour value. drawColor blends source-over, so
            // painting a translucent colour twice darkens the layer, whereas clearBg starts again
            // from transparent.
            maskColor = ContextCompat.getColor(getContext(), bgColor);
            mCanvas.drawColor(maskColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public EventGuideView setColor(int maskColor) {
        // Stored as a colour resource id for the outline, whatever the parameter name says. 0
        // keeps red with a 2dp stroke, and any other id gives a 3dp stroke.
        this.frameColor = maskColor;
        return this;
    }


    public EventGuideView setHighLightStyle(int highLightStyle) {
        // 0 draws a rectangle and 2 an oval; 1 and any other value take the circle branch in
        // onDraw.
        this.highLightStyle = highLightStyle;
        return this;
    }

    public EventGuideView setMaskblurstyle(int maskblurstyle) {
        this.maskblurstyle = maskblurstyle;
        return this;
    }

    public EventGuideView addHighLightGuidView(View targetView, @DrawableRes int res) {
        try {
            // The target and its bitmap are appended together so their indexes stay paired.
            // decodeResource can return null, and onDraw skips null bitmaps.
            targetViews.add(targetView);
            tipBitmaps.add(BitmapFactory.decodeResource(getResources(), res));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public EventGuideView addNoHighLightGuidView(@DrawableRes int res) {
        try {
            // Appends a bitmap with no target. While targetViews is empty, onDraw draws the first
            // bitmap in the list, centred.
            tipBitmaps.add(BitmapFactory.decodeResource(getResources(), res));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public EventGuideView setTouchOutsideDismiss(boolean touchOutsideDismiss) {
        // When false, ACTION_UP leaves the overlay in place, and only dismiss() removes it.
        touchOutsideCancel = touchOutsideDismiss;
        return this;
    }

    public EventGuideView setBorderWidth(int number) {
        borderWitdh = number;
        return this;
    }

    public EventGuideView setHighLisghtPadding(int number) {
        // In pixels. It is also the top margin of the wrapper that show() builds.
        highLisghtPadding = number;
        return this;
    }

    public EventGuideView setOnDismissListener(
            OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * 设置rootView
     */
    public EventGuideView setRootView(View rootView) {
        this.rootView = rootView;
        // Any root other than a ContentFrameLayout counts as a child window, so onDraw skips the
        // status-bar subtraction for it.
        if (!(rootView instanceof ContentFrameLayout)) {
            isChildWindow = true;
        }
        LogUtils.e("test----------" + rootView.getClass().getSimpleName());
        return this;
    }
    public EventGuideView clearBg() {
        // CLEAR wipes the layer to transparent, removing earlier outlines, before the mask colour
        // is painted again.
        if (mCanvas != null) {
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mCanvas.drawPaint(paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
        // A new canvas is made over the same fgBitmap and filled with whatever maskColor
        // setMaskColor last stored.
        mCanvas = new Canvas(fgBitmap);
        mCanvas.drawColor(maskColor);
        return this;
    }
    public EventGuideView show() {
        if (rootView != null) {
            // A LinearLayout would place the overlay beside the content instead of over it. So its
            // children move into a new LinearLayout with the same orientation, and that layout
            // plus this view are stacked in a FrameLayout that becomes the root's only child.
            if (rootView instanceof LinearLayout) {
                FrameLayout frameLayout = new FrameLayout(activity);
                LinearLayout llt = new LinearLayout(activity);
                llt.setOrientation(((LinearLayout) rootView).getOrientation()); // 动态改变方向
                FrameLayout.LayoutParams li = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // The wrapper is shifted down by highLisghtPadding.
                li.setMargins(0, highLisghtPadding, 0, 0);
                llt.setLayoutParams(li);
                // 每次移走第一个子View，直到全部移入llt
                while (((LinearLayout) rootView).getChildCount() > 0) {
                    View view = ((LinearLayout) rootView).getChildAt(0);
                    ((LinearLayout) rootView).removeView(view);
                    llt.addView(view);
                }
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.FILL_PARENT);
                frameLayout.addView(llt);
                // Added last, so this view draws above the moved content.
                frameLayout.addView(this, frameLayout.getChildCount());
                ((ViewGroup) rootView).addView(frameLayout,
                        ((ViewGroup) rootView).getChildCount(), lp);
            } else {
                // For any other root, the overlay is appended as the last child at full size.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.FILL_PARENT);
                ((ViewGroup) rootView).addView(this,
                        ((ViewGroup) rootView).getChildCount(), lp);
            }
            return this;
        } else {
            // A null root returns null, so a chained call on the result would throw.
            return null;
        }
    }

    public void dismiss() {
        // getParent() is null once the view is detached, so a second dismiss() does nothing.
        if (rootView != null && getParent() != null) {
            if (rootView instanceof LinearLayout) {
                ((ViewGroup) ((ViewGroup) rootView).getChildAt(0))
                        .removeView(this);
                LinearLayout llt = (LinearLayout) ((ViewGroup) ((ViewGroup) rootView)
                        .getChildAt(0)).getChildAt(0);
                ((LinearLayout) rootView).removeAllViews();
                ((LinearLayout) rootView).setOrientation(llt.getOrientation());
                // 每次移走第一个子View，直到全部移回
                while (llt.getChildCount() > 0) {
                    View view = llt.getChildAt(0);
                    llt.removeView(view);
                    ((LinearLayout) rootView).addView(view);
                }

            } else {
                ((ViewGroup) rootView).removeView(this);

            }
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
