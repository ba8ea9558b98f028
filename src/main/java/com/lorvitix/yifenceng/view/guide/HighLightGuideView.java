/*
 * Draws a full-screen guide overlay over an Activity's content: a translucent mask bitmap the size
 * of the screen, with holes cut where target views sit, plus text, images and arrow bitmaps placed
 * around each target. Callers create it with builder(), chain setters and addMaskGuideView calls,
 * then call show, showOnce or showOnceNotDismiss, which attach the view as the last child of the
 * content frame. Each onDraw paints the mask bitmap first, then walks the guide list in insertion
 * order, sending guides without a target to drawNoHighLight and the rest to drawHighLight.
 * drawHighLight cuts shapes into the shared mask bitmap through mCanvas and draws labels straight
 * onto the frame canvas. A finger lift removes the overlay when touchOutsideCancel is set, and the
 * showOnce variants record a per-id flag in SharedPreferences.
 */
package com.lorvitix.yifenceng.view.guide;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.hottopic.bean.QuestionsSizeObservable;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.statusbar.StatusBarCompat;

import java.util.ArrayList;

/**
 * 功能强大的指引层 可用于指引层，引导层等，拥有多种功能可自由选择，支持个性化定制
 */
public class HighLightGuideView extends View {

    /**
     * TAG doubles as the name of the SharedPreferences file used by hasShown and both showOnce
     * methods, and it is the runtime simple class name.
     */
    private final String TAG = getClass().getSimpleName();
    public static final int MASKBLURSTYLE_NORMAL = 1;// 正常模糊效果
    public static final int MASKBLURSTYLE_SOLID = 0;// 实质模糊效果

    private OnDismissListener onDismissListener;

    /**
     * Gap in pixels (10dp, converted once at class load) kept between a target plus its padding
     * and any arrow, text or image placed beside it.
     */
    private static final int margin = UIUtils.dip2px(10);
    /**
     * Text size used whenever a guide reports a textSize of 0 or less.
     */
    private static final int defaultTextSize = UIUtils.sp2px(13f);

    /**
     * Last circle radius computed in drawHighLight; it is shared across guides and also shifts
     * auto-placed labels when highLightStyle is VIEWSTYLE_CIRCLE.
     */
    private int radius;
    /**
     * Draws into fgBitmap, so every cutout and frame drawn through it stays in the bitmap across
     * frames until clearBg or setMaskColor paints over it.
     */
    private Canvas mCanvas;
    /**
     * Screen-sized mask of screenW by screenH ARGB_4444 pixels, filled with maskColor in init;
     * onDraw copies it to the view canvas at 0,0.
     */
    private Bitmap fgBitmap;
    /**
     * Guides in the order added; that order is the draw order, so later guides' labels paint over
     * earlier ones.
     */
    private ArrayList<MaskGuideView> maskGuideViews;

    /**
     * When true, the first ACTION_UP removes the overlay; when false touches are still swallowed
     * but nothing is removed.
     */
    private boolean touchOutsideCancel = true;
    /**
     * The Activity's android.R.id.content frame; the overlay is added to and removed from it.
     */
    private View rootView;

    private int screenW;
    private int screenH;

    /**
     * Used only by drawNoHighLight as the vertical extent for bottom and centered placement, while
     * the mask bitmap itself uses the full screenH.
     */
    private int mRealScreenH;// 屏幕实际可用高度（有导航栏时减去导航栏高度）
    private Activity activity;

    // 特殊shape
    private Shape highLightStyle = Shape.VIEWSTYLE_RECT;

    public int maskblurstyle = MASKBLURSTYLE_SOLID;// 默认采用实质模糊效果

    /**
     * Default mask is black with alpha 0x99, i.e. 153 of 255.
     */
    private int maskColor = 0x99000000;

    /**
     * Outward margin of the VIEWSTYLE_RECT cutout, 3dp in pixels by default; setBorderWidth
     * replaces it with a raw pixel value.
     */
    private int borderWitdh = UIUtils.dip2px(3);

    /**
     * 显示的形状或样式相关
     */
    public enum Shape {
        /**
         * 矩形
         */
        VIEWSTYLE_RECT,
        /**
         * 圆形
         */
        VIEWSTYLE_CIRCLE,
        /**
         * 椭圆形
         */
        VIEWSTYLE_OVAL,
    }

    /**
     * 指向方向相关，不需要绘制箭头，不引用MaskGuideView的Bitmap即可
     */
    public enum Direction {
        /**
         * 左
         */
        LEFT,
        /**
         * 上
         */
        TOP,
        /**
         * 右
         */
        RIGHT,
        /**
         * 下
         */
        BOTTOM,

        /**
         * 左上
         */
        LEFT_TOP,
        /**
         * 左下
         */
        LEFT_BOTTOM,
        /**
         * 右上
         */
        RIGHT_TOP,
        /**
         * 右下
         */
        RIGHT_BOTTOM,
        /**
         * 中间
         */
        CENTER,// 没有Target时才有效

    }

    /**
     * 显示的字体相关
     *
     */
    public enum Font {
        BY, BYGF
    }

    /**
     * 显示的框相关
     *
     */
    public enum FrameStyle {
        /**
         * 正常线条
         */
        NORMAL,
        /**
         * 虚线
         */
        DASH;
    }

    /**
     * 释放资源接口
     *
     */
    public interface OnDismissListener {
        /**
         * Called after the overlay handles ACTION_UP with touchOutsideCancel set, including when
         * rootView is null.
         */
        public void onDismiss();
    }

    /**
     * 通过builder的方式来进行链式编程使其更加简单
     *
     * @return
     */
    public static HighLightGuideView builder(Activity activity) {
        // Sole public way to create an instance, since the constructor is private; the Activity
        // supplies the screen size, content frame and resources used at draw time.
        return new HighLightGuideView(activity);
    }

    /**
     * 计算实际屏幕高度
     *
     * @param context
     */
    private void cal(Context context) {
        // Casts to Activity, so any other context fails here with ClassCastException. Example: a
        // 1080x1920 screen with a 126 px navigation bar gives mRealScreenH 1794.
        int[] size = UIUtils.getScreenSize((Activity) context);
        screenW = size[0];
        screenH = size[1];
        if (UIUtils.checkDeviceHasNavigationBar(context)) {
            mRealScreenH = screenH - UIUtils.getNavigationBarHeight(context);
        } else {
            mRealScreenH = screenH;
        }
    }

    /**
     * cal must run before init because init sizes fgBitmap from screenW and screenH.
     */
    private HighLightGuideView(Activity activity) {
        super(activity);
        this.activity = activity;
        cal(activity);
        init(activity);
    }

    private void init(Context context) {
        maskGuideViews = new ArrayList<MaskGuideView>();
        // getContext() is the same Activity passed to the constructor.
        rootView = ((Activity) getContext()).findViewById(android.R.id.content);
        // Sized from the measured screen rather than from this view's layout size, so the mask
        // always spans screenW by screenH.
        fgBitmap = Bitmap.createBitmap(screenW, screenH, Bitmap.Config.ARGB_4444);
        mCanvas = new Canvas(fgBitmap);
        // Uses the default source-over mode; the new bitmap starts transparent, so the result
        // equals maskColor.
        mCanvas.drawColor(maskColor);

        // 箭头
        jtDownRight = BitmapFactory.decodeResource(getResources(), R.drawable.hl_down_right);
        // Decoded once here; drawHighLight falls back to them only in auto placement (no
        // direction) when a guide has text but neither an image nor its own arrow.
        jtDownLeft = BitmapFactory.decodeResource(getResources(), R.drawable.hl_down_left);
        jtUpLeft = BitmapFactory.decodeResource(getResources(), R.drawable.hl_up_left);
        jtUpRight = BitmapFactory.decodeResource(getResources(), R.drawable.hl_up_right);

    }

    /**
     * Shared by every guide and never replaced after init.
     */
    private Bitmap jtDownLeft;
    private Bitmap jtDownRight;
    private Bitmap jtUpRight;
    private Bitmap jtUpLeft;

    @Override
    protected void onDraw(Canvas canvas) {
        LogUtils.e(TAG, "--------------------0");
        if (maskGuideViews != null) {
            // The mask goes down first so labels and images drawn afterwards sit on top of it.
            canvas.drawBitmap(fgBitmap, 0, 0, null);
            LogUtils.e(TAG, "--------------------1");
            if (maskGuideViews.size() > 0) {
                LogUtils.e(TAG, "--------------------2");
                // Each guide is handled in list order against the same canvas and the same mask
                // bitmap.
                for (int i = 0; i < maskGuideViews.size(); i++) {
                    // 渲染高亮区域
                    View targetView = maskGuideViews.get(i).getTargetView();
                    if (targetView == null) {
                        // view为null的话则认为是不需高亮的，则不绘制高亮显示，只显示Bitmap
                        drawNoHighLight(canvas, maskGuideViews.get(i));
                    } else {
                        drawHighLight(canvas, maskGuideViews.get(i));
                    }
                }
            }
        }
    }

    /**
     * 非高亮显示
     *
     * @param canvas
     * @param maskGuideView
     */
    private void drawNoHighLight(Canvas canvas, MaskGuideView maskGuideView) {
        // Positions a target-less guide purely by screen geometry: the image is drawn when
        // present, otherwise the text, never both. A new TextPaint per call keeps size changes
        // from carrying over between guides.
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG
                | Paint.DITHER_FLAG);
        textPaint.setColor(activity.getResources().getColor(R.color.white));

        int padding = maskGuideView.getPadding();
        // 目标padding
        String text = maskGuideView.getText();
        // 文本描述
        Bitmap bitmap = maskGuideView.getBitmap();
        int textSize = maskGuideView.getTextSize();
        // 字体大小
        Direction direction = maskGuideView.getDirection();
        // Offsets are added last to every computed position, so they shift the image or text
        // without changing the anchoring rule.
        int offsetX = maskGuideView.getOffsetX();
        int offsetY = maskGuideView.getOffsetY();

        // 非高亮直接给默认值为BOTTOM
        if (direction == null) {
            direction = Direction.BOTTOM;
        }

        float textWidth = 0, textHeight = 0;
        // Metrics are measured only when there is text; textWidth and textHeight stay 0 otherwise,
        // and the text branches below are then skipped anyway.
        if (!TextUtils.isEmpty(text)) {
            if (textSize > 0) {
                textPaint.setTextSize(textSize);
            } else {
                textPaint.setTextSize(defaultTextSize);
            }
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            textWidth = textPaint.measureText(text);
            // ascent is negative and descent positive, so this is the glyph height above the
            // baseline minus the part below it; e.g. ascent -30 and descent 8 give 22.
            textHeight = Math.abs(fm.ascent) - fm.descent;
        }

        // Five-pixel nudge keeping top-anchored text below the top edge and bottom-anchored text
        // above the bottom edge.
        int y = 5;// 调整间隙值
        float drawX;

        // h excludes the navigation bar, so bottom and centered placements stay above it.
        int h = mRealScreenH;

        int top = 0;

        // top is added to top-anchored positions; only API 19 and 20 push them down by the status
        // bar height, all other levels start at 0.
        if (Build.VERSION.SDK_INT >= 21) {
            top = 0;
        } else if (Build.VERSION.SDK_INT >= 19) {
            top = UIUtils.getStatusBarHeight(activity);
        }

        switch (direction) {
            case TOP:
                if (bitmap != null) {
                    // Integer division centers the bitmap; e.g. screenW 1080 and a 301-pixel-wide
                    // image give x 389.
                    drawX = (screenW - bitmap.getWidth()) / 2;
                    canvas.drawBitmap(bitmap, drawX + offsetX,
                            top + offsetY,
                            null);
                } else {
                    if (!TextUtils.isEmpty(text)) {
                        // textWidth is a float, so text centering is not rounded.
                        drawX = (screenW - textWidth) / 2;
                        canvas.drawText(text, drawX + offsetX,
                                top + textHeight + offsetY + y, textPaint);
                    }
                }
                break;
            // LEFT and RIGHT center vertically within h; the text baseline (h + textHeight) / 2
            // puts the glyph body around the middle, e.g. h 1800 and textHeight 22 give baseline
            // 911.
            case LEFT:
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap,
                            offsetX, (h - bitmap.getHeight()) / 2
                                    + offsetY,
                            null);
                } else {
                    if (!TextUtils.isEmpty(text)) {
                        canvas.drawText(text, offsetX,
                                (h + textHeight) / 2 + offsetY,
                                textPaint);
                    }
                }
                break;
            case BOTTOM:
                // The image's bottom edge sits on h; the text baseline sits y pixels above h, e.g.
                // h 1794 and offsetY -100 give 1689.
                if (bitmap != null) {
                    drawX = (screenW - bitmap.getWidth()) / 2;
                    canvas.drawBitmap(bitmap, drawX + offsetX,
                            h - bitmap.getHeight() + offsetY,
                            null);

                } else {
                    if (!TextUtils.isEmpty(text)) {
                        drawX = (screenW - textWidth) / 2;
                        canvas.drawText(text, drawX + offsetX,
                                h + offsetY - y, textPaint);
                    }

                }
                break;
            case RIGHT:
                if (bitmap != null) {
                    // The image's right edge, or the text's end, is aligned with screenW before
                    // offsetX is added.
                    canvas.drawBitmap(bitmap, screenW
                            - bitmap.getWidth() + offsetX,
                            (h - bitmap.getHeight()) / 2 + offsetY,
                            null);
                } else {
                    if (!TextUtils.isEmpty(text)) {
                        canvas.drawText(text, screenW
                                        - textWidth + offsetX,
                                (h + textHeight) / 2 + offsetY,
                                textPaint);
                    }
                }
                break;
            // The corner cases combine the left or right edge rule with the top or bottom rule
            // used above.
            case LEFT_TOP:
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap,
                            offsetX, top + offsetY,
                            null);
                } else {
                    if (!TextUtils.isEmpty(text)) {
                        canvas.drawText(text, offsetX,
                                top
                                        + textHeight + offsetY + y,
                                textPaint);
                    }

                }
                break;
            case LEFT_BOTTOM:
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap,
                            offsetX, h
                                    - bitmap.getHeight() + offsetY,
                            null);

                } else {
                    if (!TextUtils.isEmpty(text)) {
                        canvas.drawText(text, offsetX,
                                h + offsetY - y,
                                textPaint);
                    }
                }
                break;
            case RIGHT_TOP:
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, screenW
                                    - bitmap.getWidth() + offsetX,
                            top + offsetY,
                            null);
                } else {
                    if (!TextUtils.isEmpty(text)) {
                        canvas.drawText(text, screenW
                                        - textWidth + offsetX,
                                top
                                        + textHeight + offsetY + y,
                                textPaint);
                    }
                }
                break;
            case RIGHT_BOTTOM:
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, screenW
                                    - bitmap.getWidth() + offsetX,
                            h - bitmap.getHeight() + offsetY,
                            null);
                } else {
                    if (!TextUtils.isEmpty(text)) {
                        canvas.drawText(text, screenW
                                        - textWidth + offsetX,
                                h + offsetY - y,
                                textPaint);
                    }
                }
                break;
            // CENTER centers on both axes using screenW and h.
            case CENTER:
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap,
                            (screenW - bitmap.getWidth()) / 2 + offsetX,
                            (h - bitmap.getHeight()) / 2 + offsetY,
                            null);
                } else {
                    if (!TextUtils.isEmpty(text)) {
                        canvas.drawText(
                                text,
                                (screenW - textWidth) / 2 + offsetX,
                                (h + textHeight) / 2 + offsetY,
                                textPaint);
                    }
                }
                break;
        }
    }

    /**
     * 高亮显示
     *
     * @param canvas
     * @param maskGuideView
     */
    private void drawHighLight(Canvas canvas, MaskGuideView maskGuideView) {
        // Cuts the target's shape into the mask and places its label in three stages: find the
        // target rectangle, draw the cutout and optional frame into mCanvas, then draw arrow,
        // image or text onto the frame canvas, either auto-placed by screen half or by the guide's
        // Direction.
        Paint mGuBp = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG
                | Paint.DITHER_FLAG);
        textPaint.setColor(activity.getResources().getColor(R.color.white));

        // 获取View相关
        View targetView = maskGuideView.getTargetView();
        // 内边距
        int padding = maskGuideView.getPadding();
        // 目标padding
        int target_padding = maskGuideView.getTargetPadding();
        String text = maskGuideView.getText();
        // 文本描述
        Bitmap bitmap = maskGuideView.getBitmap();
        // Bitmap描述
        Bitmap ArrowBitmap = maskGuideView.getBitmapArrow();
        // 箭头描述
        int textSize = maskGuideView.getTextSize();
        // 字体大小
        Font font = maskGuideView.getFont();
        // 字体类型为是否为粗体，目前先屏蔽--------------------------------------
        Direction direction = maskGuideView.getDirection();
        // 方向
        int offsetX = maskGuideView.getOffsetX();
        int offsetY = maskGuideView.getOffsetY();
        // 偏移量
        int arrowOffsetX = maskGuideView.getArrowOffsetX();
        // Arrow offsets move only the arrow and offsetX/offsetY move only the image or text; both
        // are read only when a direction is set, auto placement ignores them.
        int arrowOffsetY = maskGuideView.getArrowOffsetY();
        // 箭头偏移量
        int targetOffsetX = maskGuideView.getTargetOffsetX();
        // Target offsets shift only the cutout and frame; labels are still placed from the
        // unshifted left, top, right and bottom.
        int targetOffsetY = maskGuideView.getTargetOffsetY();
        // VIEWSTYLE_RECT VIEWSTYLE_CIRCLE VIEWSTYLE_OVAL
        Shape shape = maskGuideView.getShape();// 样式
        FrameStyle frameStyle = maskGuideView.getFrameStyle();// 边框样式
        // 是否挖出高亮区域
        if (maskGuideView.isHighLight()) {
            // 颜色必须是全透明
            mGuBp.setARGB(0, 255, 0, 0);
            // 此方法用来控制此Paint的Xfermode，Mode.CLEAR表示将原有内容全部清除包括原图像,Mode.SRC表示仅绘制源图像
            mGuBp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // 是否将图形边缘模糊化
            if (maskGuideView.isHighLightLarge()) {
                // DST_IN keeps the mask scaled by the paint's alpha, which is 0 here, so pixels
                // under the shape turn fully transparent. SOLID adds a 10 px rim outside the shape
                // where alpha fades, softening the hole's edge; mCanvas is bitmap-backed, so the
                // filter is applied.
                mGuBp.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));
            }
        } else {
            // 不高亮时使用ADD模式
            mGuBp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        }

        // Taken from the target's last layout; a target not yet laid out reports 0, and the cutout
        // shrinks to its padding and border.
        int vWidth = targetView.getWidth();
        int vHeight = targetView.getHeight();
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        float textWidth = 0, textHeight = 0;
        if (!TextUtils.isEmpty(text)) {
            if (textSize > 0) {
                textPaint.setTextSize(textSize);
            } else {
                textPaint.setTextSize(defaultTextSize);
            }
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            textWidth = textPaint.measureText(text);
            // Half the metric used in drawNoHighLight; e.g. ascent -30 and descent 8 give 11, used
            // as a small baseline shift beside arrows.
            textHeight = (Math.abs(fm.ascent) - fm.descent) / 2;
        }

        try {
            // Locates the target relative to the first child of the content frame; if this throws,
            // left, top, right and bottom stay 0 and everything anchors at the top-left corner.
            Rect rect = ViewUtils.getLocationInView(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), targetView);
            left = rect.left;

            // On API 19 and 20 the status bar height is added to top and bottom; other levels use
            // the rect unchanged.
            if (Build.VERSION.SDK_INT >= 21) {
                top = rect.top;
                bottom = rect.bottom;
            } else if (Build.VERSION.SDK_INT >= 19) {
                top = rect.top + UIUtils.getStatusBarHeight(activity);
                bottom = rect.bottom + UIUtils.getStatusBarHeight(activity);
            } else {
                top = rect.top;
                bottom = rect.bottom;
            }
            right = rect.right;


            Log.d("statusheightssleft", left + "");
            Log.d("statusheightsstop", top + "");
            Log.d("statusheightbottom", right + "");
            Log.d("statusheightsbottom", bottom + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         *  让透明区域为选中的这个view 显示的形状或样式相关
         */
        RectF rectF = null;
        // The guide's own shape decides the cutout geometry. Nothing is cut unless isHighLight is
        // true, yet rectF is still built so a frame can be drawn.
        switch (shape) {
            case VIEWSTYLE_CIRCLE:
                // Half the larger side plus half of each padding; e.g. a 200x80 target with
                // padding 20 and target_padding 10 gets 100 + 10 + 5 = 115. Integer division drops
                // odd halves.
                radius = vWidth > vHeight ? vWidth / 2 + padding / 2
                        + target_padding / 2 : vHeight / 2 + padding / 2
                        + target_padding / 2;
                if (maskGuideView.isHighLight()) {
                    // Centered on the target's center, shifted by the target offsets.
                    mCanvas.drawCircle(vWidth / 2 + left + targetOffsetX, vHeight / 2 + top
                            + targetOffsetY, radius, mGuBp);
                }
                break;
            case VIEWSTYLE_RECT:
                // Grows by borderWitdh and padding on each side; target_padding and the target
                // offsets are added on both sides, moving the rect rather than enlarging it. E.g.
                // left 100, borderWitdh 9, padding 10, target_padding 0 gives a rect left of 81.
                rectF = new RectF(left - borderWitdh - padding + target_padding + targetOffsetX, top - borderWitdh - padding
                        + target_padding + targetOffsetY, borderWitdh + right + padding
                        + target_padding + targetOffsetX, borderWitdh + bottom
                        + padding + target_padding + targetOffsetY);
                if (maskGuideView.isHighLight()) {
                    // Corners rounded with a fixed 20 px radius.
                    mCanvas.drawRoundRect(rectF, 20, 20, mGuBp);
                }
                break;
            case VIEWSTYLE_OVAL:
                // The oval grows by padding plus target_padding on every side and ignores
                // borderWitdh.
                rectF = new RectF(left - padding - target_padding + targetOffsetX, top - padding
                        - target_padding + targetOffsetY, right + padding
                        + target_padding + targetOffsetX, bottom + padding + target_padding
                        + targetOffsetY);
                if (maskGuideView.isHighLight()) {
                    mCanvas.drawOval(rectF, mGuBp);
                }
                break;
        }

        /**
         * 用以对目标区域进行边框绘制
         */
        if (frameStyle != null) {
            switch (frameStyle) {
                case NORMAL:
                    // textPaint is reused for the frame. Its STROKE style and dash effect are
                    // reset after the frame is drawn.
                    if (rectF != null) {
                        Path mPath4 = new Path();
                        mPath4.addRect(rectF, Path.Direction.CW);
                        textPaint.setColor(activity.getResources().getColor(R.color.white));
                        textPaint.setStyle(Paint.Style.STROKE);
                        mCanvas.drawPath(mPath4, textPaint);
                    }
                    break;
                case DASH:
                    if (rectF != null) {
                        Path mPath5 = new Path();
                        mPath5.addRect(rectF, Path.Direction.CW);
                        // Dashes 8 px on and 8 px off, starting at phase 0.
                        textPaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
                        textPaint.setColor(activity.getResources().getColor(R.color.white));
                        textPaint.setStyle(Paint.Style.STROKE);
                        mCanvas.drawPath(mPath5, textPaint);
                    }
                    break;
            }
        }

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setPathEffect(null);

        float drawX, drawY;
        // 未指定direction时，根据目标所在位置自动决定绘制在其上方或下方
        if (direction == null) {
            // Together the tests amount to the target's vertical center lying at or below the
            // screen middle; e.g. screenH 1920 with top 1200 and bottom 1300 gives -240 <= 340, so
            // the label goes above the target.
            if (bottom >= screenH / 2 && screenH / 2 - top <= bottom - screenH / 2) {// 目标偏下则显示在上方
                // These branches check the view-wide highLightStyle from setHighLightStyle, not
                // the guide's shape, and use whatever radius the last circle left behind.
                if (highLightStyle == Shape.VIEWSTYLE_CIRCLE) {
                    drawY = top - 5 - radius / 3 - padding - margin;
                } else {
                    drawY = top - 5 - margin - padding;
                }
                // The same midpoint test horizontally; a target centered right of the middle gets
                // its content shifted left by a fixed 100 px.
                if (right >= screenW / 2 && screenW / 2 - left <= right - screenW / 2) {// 目标偏右
                    if (bitmap == null) {
                        if (!TextUtils.isEmpty(text)) {
                            if (ArrowBitmap == null) {
                                ArrowBitmap = jtDownRight;
                            }
                            if (highLightStyle == Shape.VIEWSTYLE_CIRCLE) {
                                // With only text, drawY moves up by the arrow height so the
                                // arrow's bottom ends margin plus padding above the target; the
                                // text baseline sits textHeight above the arrow's top.
                                drawY = top - ArrowBitmap.getHeight() - radius / 3 - padding - margin;
                            } else {
                                drawY = top - ArrowBitmap.getHeight() - margin - padding;
                            }
                            drawX = vWidth / 2 + left;
                            canvas.drawText(text,
                                    drawX - textWidth / 2 - margin,
                                    drawY
                                            - textHeight,
                                    textPaint);

                            // The arrow starts 100 px plus margin left of the target's center,
                            // while the text is centered on that center minus margin.
                            canvas.drawBitmap(ArrowBitmap, drawX - 100 - margin,
                                    drawY, null);
                            LogUtils.e("dian-----------------------10------");
                        }
                    } else {
                        // With an image, the arrow is drawn ending at drawY and the image is
                        // stacked above it; with no arrow, the image's bottom edge sits on drawY.
                        if (ArrowBitmap != null) {
                            drawX = vWidth / 2 + left - 100;
                            canvas.drawBitmap(ArrowBitmap, drawX - margin,
                                    drawY - ArrowBitmap.getHeight(), null);

                            canvas.drawBitmap(bitmap, drawX
                                            - bitmap.getWidth() / 2 - margin,
                                    drawY - bitmap.getHeight() - ArrowBitmap.getHeight(), null);
                        } else {
                            drawX = vWidth / 2 + left - 100;
                            canvas.drawBitmap(bitmap, drawX
                                            - bitmap.getWidth() / 2 - margin,
                                    drawY - bitmap.getHeight(), null);
                        }
                        LogUtils.e("dian-----------------------9------");
                    }
                } else {
                    // For targets on the left half, text, arrow and image start at the target's
                    // center x and extend right.
                    if (bitmap == null) {
                        if (!TextUtils.isEmpty(text)) {
                            if (ArrowBitmap == null) {
                                ArrowBitmap = jtDownLeft;
                            }
                            drawX = vWidth / 2 + left;
                            canvas.drawText(text,
                                    drawX,
                                    drawY
                                            - textHeight, textPaint);

                            canvas.drawBitmap(ArrowBitmap, drawX,
                                    drawY, null);
                            LogUtils.e("dian-----------------------8------");
                        }
                    } else {
                        if (ArrowBitmap != null) {

                            drawX = vWidth / 2 + left;
                            canvas.drawBitmap(ArrowBitmap, drawX, drawY,
                                    null);

                            canvas.drawBitmap(bitmap, drawX,
                                    drawY - bitmap.getHeight() - ArrowBitmap.getHeight(), null);
                        } else {
                            drawX = vWidth / 2 + left;
                            canvas.drawBitmap(bitmap, drawX, drawY
                                            - bitmap.getHeight(),
                                    null);
                        }
                        LogUtils.e("dian-----------------------7------");
                    }
                }
            } else {// 目标偏上则显示在下方
                // Below the target: drawY is the first row under the target's padding and margin,
                // plus radius / 3 when highLightStyle is a circle.
                if (highLightStyle == Shape.VIEWSTYLE_CIRCLE) {
                    drawY = bottom + padding + margin + radius / 3;
                } else {
                    drawY = bottom + padding + margin;
                }

                if (right >= screenW / 2 && screenW / 2 - left <= right - screenW / 2) {// 目标偏右
                    if (bitmap == null) {
                        if (!TextUtils.isEmpty(text)) {
                            if (ArrowBitmap == null) {
                                ArrowBitmap = jtUpRight;
                            }
                            // The text is centered on a point 100 px left of the target's center,
                            // with its baseline on the arrow's bottom edge.
                            drawX = vWidth / 2 + left - 100;
                            canvas.drawText(text, drawX
                                            - textWidth / 2,
                                    drawY + ArrowBitmap.getHeight(), textPaint);
                            canvas.drawBitmap(ArrowBitmap, drawX - margin, drawY,
                                    null);
                            LogUtils.e("dian-----------------------6------");
                        }
                    } else {
                        // With no arrow, the image starts 5 px below drawY; with one, it starts at
                        // the arrow's bottom.
                        if (ArrowBitmap == null) {
                            drawX = vWidth / 2 + left - 100;
                            canvas.drawBitmap(bitmap, drawX
                                            - bitmap.getWidth() / 2,
                                    drawY + 5, null);
                            LogUtils.e("dian-----------------------4------");
                        } else {
                            drawX = vWidth / 2 + left - 100;
                            canvas.drawBitmap(ArrowBitmap, drawX - margin, drawY,
                                    null);

                            canvas.drawBitmap(bitmap, drawX
                                            - bitmap.getWidth() / 2,
                                    drawY + ArrowBitmap.getHeight(), null);
                            LogUtils.e("dian-----------------------5------");
                        }

                    }
                } else {
                    // The arrow's left edge is at the target's center x, and text or image start
                    // at the same x beneath it.
                    if (bitmap == null) {
                        if (!TextUtils.isEmpty(text)) {
                            if (ArrowBitmap == null) {
                                ArrowBitmap = jtUpLeft;
                            }
                            drawX = vWidth / 2 + left;
                            canvas.drawText(text,
                                    drawX,
                                    drawY + ArrowBitmap.getHeight(),
                                    textPaint);

                            canvas.drawBitmap(
                                    ArrowBitmap,
                                    drawX,
                                    drawY, null);
                            LogUtils.e("dian-----------------------3------");
                        }
                    } else {
                        if (ArrowBitmap == null) {
                            drawX = vWidth / 2 + left;
                            canvas.drawBitmap(bitmap, drawX, drawY + 5,
                                    null);
                            LogUtils.e("dian-----------------------1------");
                        } else {
                            drawX = vWidth / 2 + left;
                            canvas.drawBitmap(ArrowBitmap, drawX, drawY,
                                    null);

                            canvas.drawBitmap(
                                    bitmap,
                                    drawX,
                                    drawY + ArrowBitmap.getHeight(), null);
                            LogUtils.e("dian-----------------------2------");
                        }
                    }
                }
            }

        } else {
            // ArrowWidth and ArrowHeight are read before rotateImage, so all offsets use the
            // unrotated size; a 45-degree turn enlarges the bitmap (40x40 becomes about 57x57)
            // while these numbers stay the same.
            int ArrowHeight = 0;
            int ArrowWidth = 0;

            if (ArrowBitmap != null) {
                ArrowHeight = ArrowBitmap.getHeight();
                ArrowWidth = ArrowBitmap.getWidth();
            }
            LogUtils.e(TAG, "--------------------3");
            // Rotation turns clockwise in 45-degree steps with the direction, from TOP at 0 to
            // LEFT_TOP at 315, so a supplied arrow is shown unrotated only in the TOP case. CENTER
            // reaches default and draws no label here.
            switch (direction) {
                case TOP:
                    // 是否有指示图标
                    if (ArrowBitmap != null) {
                        // rotateImage runs on every draw, so the rotation work repeats each frame.
                        ArrowBitmap = rotateImage(ArrowBitmap, 0);
                        // The arrow's left edge starts at the target's horizontal center, and its
                        // bottom ends margin plus padding above the target, before the arrow
                        // offsets.
                        canvas.drawBitmap(ArrowBitmap, vWidth / 2 + left + arrowOffsetX,
                                top - padding - margin - ArrowHeight + arrowOffsetY, null);
                    }

                    if (bitmap != null) {
                        // The image is centered on the target with its bottom edge on the arrow's
                        // top.
                        canvas.drawBitmap(bitmap,
                                vWidth / 2 + left - bitmap.getWidth() / 2
                                        + offsetX,
                                top - padding - margin
                                        - ArrowHeight - bitmap.getHeight()
                                        + offsetY, null);
                    } else {
                        if (!TextUtils.isEmpty(text)) {
                            canvas.drawText(
                                    text,
                                    vWidth / 2 + left - textWidth / 2
                                            + offsetX,
                                    top - padding - margin
                                            - ArrowHeight - textHeight
                                            + offsetY, textPaint);
                        }
                    }
                    break;
                case LEFT:
                    // 是否有指示图标
                    if (ArrowBitmap != null) {
                        ArrowBitmap = rotateImage(ArrowBitmap, 270);
                        // The arrow ends margin plus padding left of the target, with its top
                        // margin plus padding above the target's vertical center.
                        canvas.drawBitmap(ArrowBitmap, left - margin - padding - ArrowWidth + arrowOffsetX,
                                top + vHeight / 2 + arrowOffsetY - margin - padding, null);
                    }

                    if (bitmap != null) {
                        canvas.drawBitmap(bitmap,
                                left - bitmap.getWidth() - margin
                                        + offsetX - padding - ArrowWidth,
                                vHeight / 2 + top - margin - padding + offsetY,
                                null);
                    } else {
                        if (!TextUtils.isEmpty(text)) {
                            // The text's start is pushed left by its own width, so it ends at the
                            // arrow's left edge.
                            canvas.drawText(
                                    text,
                                    left - margin - padding + offsetX - ArrowWidth - textWidth,
                                    top + vHeight / 2
                                            - margin - padding + offsetY,
                                    textPaint);
                        }
                    }
                    break;
                case BOTTOM:
                    // 是否有指示图标
                    if (ArrowBitmap != null) {
                        ArrowBitmap = rotateImage(ArrowBitmap, 180);
                        // The arrow starts margin plus padding below the target.
                        canvas.drawBitmap(ArrowBitmap, vWidth / 2 + left + arrowOffsetX, bottom + padding + margin + arrowOffsetY, null);
                    }

                    if (bitmap != null) {
                        canvas.drawBitmap(
                                bitmap,
                                vWidth / 2 + left - bitmap.getWidth() / 2 - margin + offsetX,
                                bottom + ArrowHeight + offsetY + padding + margin, null);
                    } else {
                        if (!TextUtils.isEmpty(text)) {
                            // The baseline sits 2 * textHeight plus an extra margin below the
                            // arrow; e.g. bottom 500, arrow 60, textHeight 11, padding 0, margin
                            // 30 give 642.
                            canvas.drawText(
                                    text,
                                    vWidth / 2 + left - textWidth / 2
                                            + offsetX,
                                    bottom + ArrowHeight + 2 * textHeight + offsetY + padding + margin + margin, textPaint);
                        }

                    }
                    break;
                case RIGHT:
                    // 是否有指示图标
                    if (ArrowBitmap != null) {
                        ArrowBitmap = rotateImage(ArrowBitmap, 90);
                        // The arrow's x is right + margin + padding plus one arrow width, and the
                        // image or text x adds its own width too; e.g. right 500, margin 30,
                        // padding 0, arrow 60, text 200 wide give text x 790.
                        canvas.drawBitmap(ArrowBitmap, right + margin + padding + ArrowWidth + arrowOffsetX, vHeight / 2 + top + arrowOffsetY, null);
                    }

                    if (bitmap != null) {
                        canvas.drawBitmap(
                                bitmap,
                                right + margin + padding + ArrowWidth + offsetX + bitmap.getWidth(),
                                vHeight / 2 + top + offsetY, null);
                    } else {
                        if (!TextUtils.isEmpty(text)) {
                            canvas.drawText(
                                    text,
                                    right + margin + padding + ArrowWidth + offsetX + textWidth,
                                    vHeight / 2 + top + offsetY, textPaint);
                        }

                    }
                    break;
                case LEFT_TOP:
                    // 是否有指示图标
                    if (ArrowBitmap != null) {
                        // The arrow's bottom-right corner sits margin plus padding up and left of
                        // the target's top-left corner; the image or text lies further up-left
                        // past the arrow.
                        ArrowBitmap = rotateImage(ArrowBitmap, 315);
                        canvas.drawBitmap(ArrowBitmap,
                                left - ArrowWidth
                                        - margin - padding + arrowOffsetX,
                                top - ArrowHeight - padding - margin + arrowOffsetY,
                                null);
                    }

                    if (bitmap != null) {
                        canvas.drawBitmap(
                                bitmap,
                                left - bitmap.getWidth() - ArrowWidth
                                        - margin + offsetX
                                        - padding,
                                top - ArrowHeight
                                        - bitmap.getHeight() + offsetY
                                        - padding - margin,
                                null);
                    } else {
                        if (!TextUtils.isEmpty(text)) {
                            canvas.drawText(
                                    text,
                                    left - textWidth - margin
                                            + offsetX - padding - ArrowWidth,
                                    top - ArrowHeight - textHeight
                                            + offsetY - margin - padding, textPaint);
                        }
                    }
                    break;
                case LEFT_BOTTOM:
                    // 是否有指示图标
                    if (ArrowBitmap != null) {
                        // The arrow hangs below-left of the target's bottom-left corner; the
                        // image's y also adds its own height, so it starts one image height below
                        // the arrow's bottom.
                        ArrowBitmap = rotateImage(ArrowBitmap, 225);
                        canvas.drawBitmap(
                                ArrowBitmap,
                                left - ArrowWidth - margin - padding + arrowOffsetX,
                                bottom + padding + margin + arrowOffsetY, null);
                    }

                    if (bitmap != null) {
                        canvas.drawBitmap(bitmap, left
                                        - bitmap.getWidth() - ArrowWidth - margin
                                        + offsetX - padding,
                                bottom + offsetY + ArrowHeight
                                        + padding + margin + bitmap.getHeight(),
                                null);
                    } else {
                        if (!TextUtils.isEmpty(text)) {
                            canvas.drawText(
                                    text,
                                    left - textWidth - margin + offsetX
                                            - padding - ArrowWidth,
                                    bottom + offsetY + ArrowHeight
                                            + padding + textHeight + margin, textPaint);
                        }

                    }
                    break;
                case RIGHT_TOP:
                    // 是否有指示图标
                    if (ArrowBitmap != null) {
                        ArrowBitmap = rotateImage(ArrowBitmap, 45);
                        // Uses the RIGHT rule for x and the TOP rule for y.
                        canvas.drawBitmap(ArrowBitmap, right + margin + padding + ArrowWidth + arrowOffsetX, top - padding - margin - ArrowHeight + arrowOffsetY, null);
                    }

                    if (bitmap != null) {
                        canvas.drawBitmap(bitmap, right + margin + padding + ArrowWidth + offsetX + bitmap.getWidth(), top - padding - margin - ArrowHeight - bitmap.getHeight() + offsetY, null);
                    } else {
                        if (!TextUtils.isEmpty(text)) {
                            canvas.drawText(
                                    text,
                                    right + margin + padding + ArrowWidth + offsetX + textWidth,
                                    top - padding - margin - ArrowHeight - textHeight + offsetY, textPaint);
                        }
                    }
                    break;
                case RIGHT_BOTTOM:
                    // 是否有指示图标
                    if (ArrowBitmap != null) {
                        // Uses the RIGHT rule for x and the BOTTOM rule for y, including the
                        // doubled textHeight for text.
                        ArrowBitmap = rotateImage(ArrowBitmap, 135);
                        canvas.drawBitmap(ArrowBitmap, right + margin + padding + ArrowWidth + arrowOffsetX,
                                bottom + padding + margin + arrowOffsetY, null);
                    }
                    if (bitmap != null) {
                        canvas.drawBitmap(
                                bitmap,
                                right + margin + padding + ArrowWidth + offsetX + bitmap.getWidth(),
                                bottom + ArrowHeight + offsetY + padding
                                        + margin, null);
                    } else {
                        if (!TextUtils.isEmpty(text)) {
                            canvas.drawText(
                                    text,
                                    right + margin + padding + ArrowWidth + offsetX + textWidth,
                                    bottom + ArrowHeight + 2 * textHeight + offsetY + padding
                                            + margin + margin, textPaint);
                        }

                    }
                    break;
                // CENTER and any other value leave only the cutout and frame for this guide.
                default:
                    break;

            }

        }
    }

    /**
     * 实现对应的事件拦截操作
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so every touch is consumed and nothing under the overlay receives
        // it; only ACTION_UP acts, so a finger lift anywhere dismisses when touchOutsideCancel is
        // set.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (touchOutsideCancel) {
                    if (rootView != null) {
                        // Restores the status bar color on the current top activity, removes this
                        // view from the content frame, then passes ToPublishInfo.getSize() to the
                        // QuestionsSizeObservable instance.
                        StatusBarCompat.setStatusBarColor(AppManager.getInstance().getTopActivity(), activity.getResources().getColor(R.color.colorTitleBg));
                        ((ViewGroup) rootView).removeView(this);
                        QuestionsSizeObservable.getInstance().update(ToPublishInfo.getSize());
                    }
                    // Runs even when rootView is null and nothing was removed.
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

    /**
     * 可设置未高亮区域颜色
     *
     * @param maskColor color.transparent 类型，没有color.
     */
    public HighLightGuideView setMaskColor(int maskColor) {
        // The argument is a color resource id, not a color value; it is resolved and painted over
        // the current mask with source-over, so cutouts made earlier are refilled. If resolving
        // throws, maskColor keeps its old value.
        try {
            this.maskColor = ContextCompat.getColor(getContext(), maskColor);
            mCanvas.drawColor(this.maskColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public HighLightGuideView setMaskblurstyle(int maskblurstyle) {
        this.maskblurstyle = maskblurstyle;
        return this;
    }

    /**
     * 添加MaskGuideView
     *
     * @param maskGuideView
     * @return
     */
    public HighLightGuideView addMaskGuideView(MaskGuideView maskGuideView) {
        // Accepts guides without a target, which go through drawNoHighLight; duplicates are kept
        // and drawn twice.
        maskGuideViews.add(maskGuideView);
        return this;
    }

    /**
     * 添加MaskGuideView 如果目标View 为空就不添加
     */
    public HighLightGuideView addTargetMaskGuideView(MaskGuideView maskGuideView) {
        // Drops guides whose target is null, so only guides with a cutout are added.
        if (maskGuideView.getTargetView() != null) {
            maskGuideViews.add(maskGuideView);
        }
        return this;
    }


    /**
     * 设定点击透明处以外部分是否可以取消显示 默认可取消
     *
     * @param touchOutsideCancel
     * @return
     */
    public HighLightGuideView setTouchOutsideDismiss(boolean touchOutsideCancel) {
        this.touchOutsideCancel = touchOutsideCancel;
        return this;
    }

    /**
     * 设定边框的宽度，默认3dp
     *
     * @param borderWidth
     * @return
     */
    public HighLightGuideView setBorderWidth(int borderWidth) {
        // Raw pixels, no dp conversion; only the VIEWSTYLE_RECT cutout reads it.
        borderWitdh = borderWidth;
        return this;
    }

    /**
     * 设定释放资源接口
     *
     * @param onDismissListener
     */
    public HighLightGuideView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * 清除背景颜色
     *
     * @return
     */
    public HighLightGuideView clearBg() {
        // CLEAR wipes every pixel of fgBitmap to transparent, erasing all cutouts and frames, and
        // the mask color is then repainted for a fresh uniform mask. Guides stay in the list and
        // are cut again on the next draw.
        if (mCanvas != null) {
            Paint eraser = new Paint();
            eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mCanvas.drawPaint(eraser);
            eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }

        // A new Canvas on the same fgBitmap; the pixels are shared, only the canvas state is
        // fresh.
        mCanvas = new Canvas(fgBitmap);

        mCanvas.drawColor(maskColor);
        return this;

    }

    /**
     * 显示
     */
    public void show() {
        // Acts only when the installed version name equals the fixed string below; any other or
        // missing version makes show do nothing.
        String versionName = getVersionName();
        if (!TextUtils.isEmpty(versionName))
            if (versionName.equals("3.2.2")) {
                if (rootView != null) {
                    LogUtils.e(TAG, "--------------------4");
                    // Darkens the status bar while the overlay is up; onTouchEvent sets
                    // colorTitleBg back.
                    StatusBarCompat.setStatusBarColor(activity, activity.getResources().getColor(R.color.colorTitleBg_deep));
                    // Added at index getChildCount(), i.e. last, so it draws over every existing
                    // child and gets touches first. FILL_PARENT is the same constant as
                    // MATCH_PARENT.
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                    ((ViewGroup) rootView).addView(this, ((ViewGroup) rootView).getChildCount(), lp);
                    requestLayout();
                }
            }
    }

    /**
     * 消失（空实现）
     */
    public void dismiss() {
    }

    /**
     * 移除所有子View;
     */
    public HighLightGuideView removeAllChild() {
        // Removes every child of the content frame, the Activity's own layout included, not only
        // this overlay.
        if (rootView != null) {
            ((ViewGroup) rootView).removeAllViews();
        }
        return this;
    }

    /**
     * 取得当前版本名称
     *
     * @return
     */
    private String getVersionName() {
        // Reads versionName for this app's own package; on NameNotFoundException an empty string
        // is returned, and callers treat that, or a null versionName, as do-not-show through
        // TextUtils.isEmpty.
        PackageManager packageManager = activity.getPackageManager();

        PackageInfo packageInfo;
        String versionName = "";

        try {
            packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);

            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;

    }

    /**
     * 显示（只显示一次）
     *
     * @param id
     * @return
     */
    public void showOnce(String id) {
        // Same version gate as show, then the id gate; the flag is written with a synchronous
        // commit as soon as the overlay is attached, so the guide counts as shown even if it is
        // never dismissed.
        String versionName = getVersionName();
        if (!TextUtils.isEmpty(versionName))
            if (versionName.equals("3.2.2")) {
                if (!hasShown(id)) {
                    if (rootView == null) {
                        return;
                    }
                    StatusBarCompat.setStatusBarColor(activity, activity.getResources().getColor(R.color.colorTitleBg_deep));
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                    ((ViewGroup) rootView).addView(this, ((ViewGroup) rootView).getChildCount(), lp);
                    activity.getSharedPreferences(TAG, Activity.MODE_PRIVATE).edit().putBoolean(id, true).commit();
                    requestLayout();

                    try {
                        // Hides the floating ball when the top Activity is a BaseActivity;
                        // exceptions here are caught so the attached overlay stays up.
                        Activity top = AppManager.getInstance().getTopActivity();
                        if (top instanceof BaseActivity) {
                            BaseActivity topBase = (BaseActivity) top;
                            topBase.dismissFloatBall();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
    }

    /**
     * 显示（只显示一次）
     *
     * @param id
     * @return
     */
    public void showOnceNotDismiss(String id) {
        // Same as showOnce but leaves the floating ball alone and passes ToPublishInfo.getSize()
        // to the observable right after attaching.
        String versionName = getVersionName();
        if (!TextUtils.isEmpty(versionName))
            if (versionName.equals("3.2.2")) {
                if (!hasShown(id)) {
                    if (rootView == null) {
                        return;
                    }
                    StatusBarCompat.setStatusBarColor(activity, activity.getResources().getColor(R.color.colorTitleBg_deep));
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                    ((ViewGroup) rootView).addView(this, ((ViewGroup) rootView).getChildCount(), lp);
                    activity.getSharedPreferences(TAG, Activity.MODE_PRIVATE).edit().putBoolean(id, true).commit();
                    requestLayout();

                    QuestionsSizeObservable.getInstance().update(ToPublishInfo.getSize());

                }
            }
    }

    /**
     * 判断是否已经显示过
     *
     * @return
     */
    public boolean hasShown(String id) {
        // Reads the preferences file named by TAG; an id never written reads as false.
        return activity.getSharedPreferences(TAG, Activity.MODE_PRIVATE).getBoolean(id, false);
    }

    private static final String SHOW_GUIDE_PREFIX = "show_guide_on_view_";

    /**
     * 生成一个唯一的id，形如：show_guide_on_view_$Id;
     *
     * @param v
     * @return id
     */
    public static String generateUniqId(View v) {
        // The key depends only on the view id, so views sharing an id, or views without one, share
        // a single shown flag; e.g. id 42 gives show_guide_on_view_42 and View.NO_ID gives
        // show_guide_on_view_-1.
        return SHOW_GUIDE_PREFIX + v.getId();
    }

    public HighLightGuideView setHighLightStyle(Shape p) {
        // Affects only the radius / 3 spacing in auto placement; each guide's cutout shape comes
        // from its own MaskGuideView.
        highLightStyle = p;
        return this;
    }


    /**
     * 旋转图片
     *
     * @param bit     Bitmap图片
     * @param degrees 旋转角度
     * @return Bitmap 新的Bitmap
     */
    public Bitmap rotateImage(Bitmap bit, int degrees) {
        // Returns a bitmap holding the rotated image with filtering on; angles off the right
        // angles enlarge the bounds, e.g. 40x40 at 45 degrees becomes about 57x57.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap tempBitmap = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(),
                bit.getHeight(), matrix, true);
        return tempBitmap;
    }

    /**
     * 旋转图片
     *
     * @param res     图片资源ID（目前只支持R.drawable里的图片）
     * @param degrees 旋转角度
     * @return Bitmap 新的Bitmap
     */
    public static Bitmap rotateImage(int res, int degrees) {
        Bitmap bit;
        try {
            // Decodes through the top activity's resources; if that lookup or the decode throws,
            // null is returned.
            bit = BitmapFactory.decodeResource(AppManager.getInstance().getTopActivity().getResources(), res);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap tempBitmap = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(),
                bit.getHeight(), matrix, true);
        return tempBitmap;
    }

    /**
     * 翻转图片
     *
     * @param bit Bitmap图片
     * @param x   横向翻转
     * @param y   纵向翻转
     * @return Bitmap 新的Bitmap
     */
    public static Bitmap reverseImage(Bitmap bit, int x, int y) {
        Matrix matrix = new Matrix();
        // Integer factors: -1 mirrors along that axis, 1 keeps it, larger values enlarge; e.g.
        // (-1, 1) flips left to right.
        matrix.postScale(x, y);
        Bitmap tempBitmap = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(),
                bit.getHeight(), matrix, true);
        return tempBitmap;
    }

    /**
     * 翻转图片
     *
     * @param res 图片资源ID（目前只支持R.drawable里的图片）
     * @param x   横向翻转
     * @param y   纵向翻转
     * @return Bitmap 新的Bitmap
     */
    public static Bitmap reverseImage(int res, int x, int y) {
        Bitmap bit;
        try {
            // The same decode rule as the static rotateImage: null is returned if the top-activity
            // lookup or the decode throws.
            bit = BitmapFactory.decodeResource(AppManager.getInstance().getTopActivity().getResources(), res);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(x, y);
        Bitmap tempBitmap = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(),
                bit.getHeight(), matrix, true);
        return tempBitmap;
    }

}
