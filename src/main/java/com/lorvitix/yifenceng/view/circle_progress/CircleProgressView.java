/*
 * Draws a fixed-size ring gauge: a thin full background circle, a thicker arc running clockwise
 * from the top in proportion to a 0–100 value, a white dot at the arc's end, and two centred lines
 * of text with a label and the rounded percentage. setCurrentValue animates currentvalue toward
 * the new value over two seconds. Each animation frame calls invalidate, so onDraw repaints from
 * the latest value.
 */
package com.lorvitix.yifenceng.view.circle_progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.utils.UIUtils;

public class CircleProgressView extends View {

    private int mDiameter = UIUtils.dip2px(102);//圆环直径

    /**
     *表盘细弧线与进度粗弧线的宽度
     */
    private float mBackWidth;
    private float mFrontWidth;
    /**
     * The inset of the drawing rectangle from each edge of the view, in pixels.
     */
    private int   circleWidth= UIUtils.dip2px(5);
    /**
     *背景细弧线的颜色与画笔
     */
    private int   mBackColor;
    private Paint mPaintbg;
    private int   mProgressWidth;
    private int   mHeight;
    private int   mWidth;
    /**
     *进度粗弧线的颜色与画笔
     */
    private int   mFrontColor;
    private Paint mPaintft;
    private float currentvalue;
    private ValueAnimator animator;
    private int   curvalue;
    private String text = "正确率";

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        mBackColor = ta.getColor(0, -1);
        mFrontColor = ta.getColor(1, -256);
        mBackWidth = ta.getDimension(2, dip2px(0.5f));
        mFrontWidth = ta.getDimension(3, dip2px(2));
        // The background paint uses this 1dp width for its stroke, and onMeasure uses it as
        // padding.
        mProgressWidth = dip2px(1);
        ta.recycle();
        init();
    }

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** 初始化画笔 */
    private void init() {

        /**
         *画百分比的圆弧的画笔
         */
        mPaintbg = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintbg.setStrokeWidth(mProgressWidth);//设置画笔的宽度
        mPaintbg.setColor(mBackColor);//设置画弧的颜色
        mPaintbg.setStrokeCap(Paint.Cap.ROUND);//设置画笔的样式
        mPaintbg.setStyle(Paint.Style.STROKE);//设置圆弧无填充区域
        mPaintft = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintft.setColor(mFrontColor);
        mPaintft.setStyle(Paint.Style.STROKE);
        mPaintft.setStrokeWidth(mFrontWidth);
        mPaintft.setStrokeCap(Paint.Cap.ROUND);
    }

    /** 获取控件测量的长和 宽 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The size ignores the measure specs. For example, at density 2, mProgressWidth is 2 and
        // mDiameter is 204, so each side is (2*2+102)*2 = 212px.
        mWidth = (mProgressWidth * 2 + mDiameter / 2) * 2;
        mHeight = (mProgressWidth * 2 + mDiameter / 2) * 2;

        setMeasuredDimension(mWidth, mHeight);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Inset by circleWidth on all sides: at density 2 the rectangle runs from 10 to 202, which
        // gives a ring about 192px across.
        RectF rectF_field = new RectF(circleWidth, circleWidth, mWidth - circleWidth, mHeight - circleWidth);//表盘弧形的区域
        //画表盘的圆弧
        canvas.drawArc(rectF_field, 0.0F, 360F, true, mPaintbg);
        canvas.save();
        RectF rectF1 = new RectF(circleWidth, circleWidth, mWidth - circleWidth, mHeight - circleWidth);
        //画当前进度
        canvas.drawArc(rectF1, -90.0F, 360F * (currentvalue / 100), false, mPaintft);
        Path path = new Path();
        // At 100 the sweep stays just under a full turn, so the path's end point sits just before
        // its start and does not depend on how a whole circle is handled.
        if (currentvalue == 100) {
            path.addArc(rectF1, -90.0F, 359.99f);
        } else {
            path.addArc(rectF1, -90.0F, ((float) currentvalue / 100) * 360);
        }

        PathMeasure pMeasure = new PathMeasure(path, false);     // 记录path路径的对象

        float[] pos = new float[2];
        float[] tan = new float[2];
        // Measuring at the full path length gives the arc's end point, where the dot is drawn; the
        // tangent is not used.
        pMeasure.getPosTan(pMeasure.getLength(), pos, tan);// 参数1:当前路径的长度,参数2:根据路径的长度获取位置坐标,参数3:根据路径的长度获取正切线的方向
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));

        // At 0 the path has no length, so the dot is placed at the top centre by hand. Its radius
        // is a fixed 10px.
        if (currentvalue == 0.0f) {
            canvas.drawCircle(mWidth / 2, (float) circleWidth, 10, paint);
        } else {
            canvas.drawCircle(pos[0], pos[1], 10, paint);
        }

        float textUpSize = UIUtils.dip2px(10);
        float textDownSize = UIUtils.dip2px(22);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textUpSize);
        textPaint.setTextAlign(Paint.Align.CENTER);//设置文字居中
        // At density 2 the label's baseline is (212+44)/2 - 38 = 90px and the percentage's is 128
        // + 12 = 140px.
        canvas.drawText(text, mWidth / 2,(mHeight+textDownSize) / 2 -UIUtils.dip2px(19), textPaint);
        Paint textPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint2.setColor(Color.WHITE);
        textPaint2.setTextSize(textDownSize);

        textPaint2.setTextAlign(Paint.Align.CENTER);
        // %.0f rounds to a whole number, so 66.6 is shown as "67%".
        canvas.drawText(String.format("%.0f",currentvalue)+"%", mWidth / 2, (mHeight+textDownSize) / 2+UIUtils.dip2px(6), textPaint2);

    }

    /** 当前进度 */
    public void setCurrentValue(float value) {
        // The running animation is cancelled, and the new one starts from the value shown right
        // now, so an interrupted sweep goes on from where it was instead of jumping.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(currentvalue, value);
        animator.setTarget(currentvalue);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                currentvalue = (float) valueAnimator.getAnimatedValue();// 获得当前动画的进度
                invalidate();
                curvalue = curvalue / 10;
            }
        });
        animator.setDuration(2000);
        animator.start();
    }

    /**
     * Adds 0.5 before truncating, so the result rounds to the nearest pixel: 0.5dp at density 3
     * gives 2.
     */
    private int dip2px(float dpValue) {
        float scale = this.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * There is no invalidate here, so the new label appears on the next redraw.
     */
    public void setText(String text){
        this.text = text;
    }
}
