/*
 * Holds the settings for one step of a highlight guide: the target view to mark, and the offset,
 * padding, shape and frame style of the box around it. It also holds the picture, arrow and text
 * shown with the step, and where they sit. Each call to getInstance makes a new object, and most
 * setters return this, so a step can be built in one chained expression. The resource-id setters
 * decode bitmaps through the resources of AppManager's top activity.
 */
package com.lorvitix.yifenceng.view.guide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.lorvitix.yifenceng.utils.AppManager;

@SuppressWarnings( "ALL" )
public class MaskGuideView {
    /**
     * 当前引导图对应的view
     */
    private View targetView;
    /**
     * 当前引导图的检测框的偏移量
     */
    private int targetOffsetX;
    private int targetOffsetY;
    /**
     * 当前引导图的检测框padding
     */
    private int targetPadding;
    /**
     * 当前引导图的检测框是否高亮
     */
    private boolean isHighLightLarge;
    /**
     * 当前引导图的显示的bitmap
     */
    private Bitmap bitmap;
    /**
     * 当前引导图的显示的文本内容
     */
    private String text;
    /**
     * 当前引导图bitmap和text的偏移量
     */
    private int offsetX;
    private int offsetY;
    /**
     * 当前引导图箭头的bitmap
     */
    private Bitmap bitmapArrow;
    /**
     * 当前引导图箭头的偏移量
     */
    private int arrowOffsetX;
    private int arrowOffsetY;


    /**
     * 当前引导图bitmap和text的相对方向
     */
    private HighLightGuideView.Direction direction;
    /**
     * 当前引导图targetView是否需要高亮显示
     */
    private boolean isHighLight = true;
    /**
     * 当前引导图targetView的Shape
     */
    private HighLightGuideView.Shape shape = HighLightGuideView.Shape.VIEWSTYLE_RECT;
    /**
     * 当前引导图targetView的空白区域
     */
    private int padding;
    /**
     * 当前引导图中文字的大小
     */
    private int textSize;

    public int getTargetOffsetX() {
        return targetOffsetX;
    }

    public int getTargetOffsetY() {
        return targetOffsetY;
    }

    public boolean isHighLightLarge() {
        return isHighLightLarge;
    }

    /**
     * Unlike the other setters, this returns void, so it cannot sit inside a setter chain. Call it
     * on the built object afterwards.
     */
    public void setHighLightLarge(boolean highLightLarge) {
        isHighLightLarge = highLightLarge;
    }

    public int getTargetPadding() {
        return targetPadding;
    }

    /**
     * targetPadding is kept apart from padding, and each has its own setter, so changing one never
     * changes the other.
     */
    public MaskGuideView setTargetPadding(int targetPadding) {
        this.targetPadding = targetPadding;
        return this;
    }

    /**
     * Starts null, unlike shape, which has a default. It stays null until setFrameStyle is called.
     */
    private HighLightGuideView.FrameStyle frameStyle;
    /**
     * Starts null until setFont is called.
     */
    private HighLightGuideView.Font font;

    private MaskGuideView() {}

    public HighLightGuideView.FrameStyle getFrameStyle() {
        return frameStyle;
    }

    public MaskGuideView setFrameStyle(HighLightGuideView.FrameStyle frameStyle) {
        this.frameStyle = frameStyle;
        return this;
    }

    public HighLightGuideView.Font getFont() {
        return font;
    }

    public MaskGuideView setFont(HighLightGuideView.Font font) {
        this.font = font;
        return this;
    }

    public int getTextSize() {
        return textSize;
    }

    public MaskGuideView setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }


    public View getTargetView() {
        return targetView;
    }


    public Bitmap getBitmap() {
        return bitmap;
    }


    public String getText() {
        return text;
    }


    public int getOffsetX() {
        return offsetX;
    }


    public int getOffsetY() {
        return offsetY;
    }


    public int getArrowOffsetX() {
        return arrowOffsetX;
    }

    /**
     * Both axes are always set together; there is no single-axis setter.
     */
    public MaskGuideView setArrowOffset(int arrowOffsetX, int arrowOffsetY) {
        this.arrowOffsetX = arrowOffsetX;
        this.arrowOffsetY = arrowOffsetY;
        return this;
    }

    /**
     * The offset moves the box around the target view. It is separate from the offsets of the
     * picture, the text and the arrow.
     */
    public MaskGuideView setTargetOffset(int targetOffsetX, int targetOffsetY) {
        this.targetOffsetX = targetOffsetX;
        this.targetOffsetY = targetOffsetY;
        return this;
    }

    public int getArrowOffsetY() {
        return arrowOffsetY;
    }


    public HighLightGuideView.Direction getDirection() {
        return direction;
    }


    public boolean isHighLight() {
        return isHighLight;
    }


    public HighLightGuideView.Shape getShape() {
        return shape;
    }


    public int getPadding() {
        return padding;
    }

    public MaskGuideView setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    /**
     * A new object starts with isHighLight true and shape VIEWSTYLE_RECT. The bitmaps, text,
     * direction, frameStyle and font start null, and every offset, padding and text size starts at
     * zero.
     */
    public static MaskGuideView getInstance() {
        return new MaskGuideView();
    }


    public Bitmap getBitmapArrow() {
        return bitmapArrow;
    }


    public MaskGuideView setBitmapArrow(Bitmap bitmapArrow) {
        this.bitmapArrow = bitmapArrow;
        return this;
    }

    /**
     * If any step throws, the trace is printed and bitmapArrow keeps its earlier value, because
     * the assignment never runs. For example, a null top activity would throw here. If the
     * resource is not a decodable image, decodeResource returns null, and the arrow becomes null.
     */
    public MaskGuideView setBitmapArrow(int res) {
        try {
            bitmapArrow = BitmapFactory.decodeResource(AppManager.getInstance().getTopActivity().getResources(), res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public MaskGuideView setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public MaskGuideView setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    /**
     * Follows the same decode path as setBitmapArrow(int). A thrown exception keeps the previous
     * bitmap, and an undecodable resource sets it to null.
     */
    public MaskGuideView setBitmap(int res) {
        try {
            bitmap = BitmapFactory.decodeResource(AppManager.getInstance().getTopActivity().getResources(), res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * The description argument is stored as the step's text.
     */
    public MaskGuideView setText(String description) {
        this.text = description;
        return this;
    }


    public MaskGuideView setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }


    public MaskGuideView setDirection(HighLightGuideView.Direction direction) {
        this.direction = direction;
        return this;
    }


    public MaskGuideView setHighLight(boolean highLight) {
        isHighLight = highLight;
        return this;
    }


    public MaskGuideView setShape(HighLightGuideView.Shape shape) {
        this.shape = shape;
        return this;
    }

}
