/*
 * Draws a line chart in a custom View, with a filled area under the line, a gray axis, dashed grid
 * lines with percentage labels, and a name under each point. The constructors only turn drawing
 * on, and the caller must then call init with colors, names and values. init builds the paints and
 * registers a one-shot pre-draw listener that runs setInvalidate once the view has a measured
 * size. setInvalidate turns the values into screen points and paths and requests a redraw. onDraw
 * stays empty until init has run, then draws from those shared points and paths.
 */
package com.lorvitix.yifenceng.analyze.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Collections;

public class ChartView extends View {
	private final static String TAG = "ChartView";
	private Paint mTextPaint;//文字笔
	private Paint mGaryPaint;
	private Paint mLinePaint;//轴线笔
	private Paint mBluePaint;//蓝色笔
	private Paint mBlueLinePaint;//蓝色线笔
	private Paint mWhitePaint;//白色笔
	private Paint mBlackPaint;//黑色笔
	private Paint mShaderPaint;//填充渐变笔
	private ArrayList<String> mNameList;//标注名称为数组
	private ArrayList<Integer> mValueList;//标注数据为数组
	/**
	 * Points on the x axis at 85% of the view height, one per name, in name order.
	 */
	private ArrayList<Point> mBasePointList = new ArrayList<Point>();
	/**
	 * Same x as the matching base point, with y raised in proportion to the value.
	 */
	private ArrayList<Point> mValuePointList = new ArrayList<Point>();
	private int mHeight;
	private int mWidth;
	/**
	 * The value that maps to the top of the view, so that a value of mMaxHeight would reach y = 0.
	 */
	private int mMaxHeight;//最大值
	private final int MAX = 1000;
	private int LEFTUPX = 50;           //左上点x
	private int LEFTUPY = 50;
	private int LEFTDOWNY = 400;
	private int RIGHTDOWNX = 600;
	private int UPDOWNSPACE = 50;
	private int LEFTRIGHTSPACE = 50;
	/**
	 * (600 - 50) / 50 = 11; used only to size the dashed-line array in onDraw.
	 */
	private int leftrightlines = (RIGHTDOWNX - LEFTUPX) / LEFTRIGHTSPACE;
	private Context mContext;
	private Path path1 = new Path();
	private Path path2 = new Path();
	/**
	 * Index 0 colors the line and markers, 1 the area fill, and 2 and 3 the gray and axis paints,
	 * so at least four entries are needed.
	 */
	int[] color;
	
	public ChartView(Context context) {
		super(context);
		mContext = context;
		setWillNotDraw(false);//执行onDraw方法
	}
	@SuppressLint("DrawAllocation")
	public ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		setWillNotDraw(false);//执行onDraw方法
	}

	@SuppressLint("DrawAllocation")
	public void init(int[] color,ArrayList<String> _nameList,ArrayList<Integer> _valueList){
		//关闭硬件加速
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		this.color = color;
		//选择最大值
		mMaxHeight = (Collections.max(_valueList) == 0) ? MAX : Collections.max(_valueList) * 2;
		mNameList = _nameList;
		mValueList = _valueList;
		mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//实例化文字画笔
		mTextPaint.setColor(Color.BLACK);//设置字体颜色
		mTextPaint.setTextSize(dp2px(15));//设置字体大小
		mGaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//实例化画笔
		mGaryPaint.setColor(color[2]);//设置画笔颜色
		mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//实例化画笔
		mLinePaint.setColor(color[3]);//设置画笔颜色
		mWhitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//实例化白画笔
		mWhitePaint.setColor(Color.WHITE);//设置画笔颜色为白色
		mWhitePaint.setStyle(Paint.Style.FILL);//设置画笔为实心
		mBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//实例化蓝画笔
		mBluePaint.setColor(color[0]);//设置画笔颜色为蓝色
		mBluePaint.setStyle(Paint.Style.FILL);//设置画笔为实心
		mBlueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mBlueLinePaint.setColor(color[0]);
		mBlueLinePaint.setStyle(Paint.Style.STROKE);
		mBlueLinePaint.setStrokeWidth(dp2px(1));
		mShaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mBlackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mBlackPaint.setColor(Color.BLACK);
		mBlackPaint.setStyle(Paint.Style.FILL);
		mBlackPaint.setStrokeWidth(2);
		// Before the first draw the layout is done, so getWidth and getHeight are real. Removing
		// the listener keeps the points from being computed, and appended, more than once.
		getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			
			@Override
			public boolean onPreDraw() {
				Log.e(TAG, "onPreDraw");
				//不用的时候移除
				getViewTreeObserver().removeOnPreDrawListener(this);
				//测量完毕计算各点坐标
				setInvalidate();
				return true;
			}
		});
	}
	private void setInvalidate(){
		mWidth = getWidth();//获得这个view的宽度
		mHeight = getHeight();//获得这个view的高度
		Log.e(TAG, "mWidth = " + mWidth);
		Log.e(TAG, "mHeight = " + mHeight);
		// The width is split into size+1 slots so points sit at temp, 2*temp and so on. For
		// example, 1080 px with 5 names gives temp 216 and x values 216 to 1080-216.
		int temp = mWidth/(mNameList.size()+1);//两个单位间隔的范围
		Log.e(TAG, "temp = " + temp);
		for (int index = 0; index < mNameList.size(); index++) {//根据单位个数循环产生x轴坐标画字和底部的点
			Point base = new Point((index+1) * temp,(int)(mHeight * 0.85));//计算各个点坐标，这里以view底部15%的高度为x轴
			mBasePointList.add(base);
			// y = 0.85H * (max - v) / max. For example, with H = 1000, max = 80 and v = 40, y =
			// 425, and with v = 0, y = 850, which is on the axis.
			Point value = new Point( temp * (index + 1) , (int)((mHeight*0.85)/mMaxHeight * (mMaxHeight - mValueList.get(index))) );
			Log.e(TAG, "(int)((mHeight*0.85)/mMaxHeight * (mMaxHeight - mValueList.get(index))) = " + (int)((mHeight*0.85)/mMaxHeight * (mMaxHeight - mValueList.get(index))));
			mValuePointList.add(value);
			// The first point starts both paths; later points extend them.
			if (path1.isEmpty()) {
				path1.moveTo(value.x, value.y);
				path2.moveTo(value.x, value.y);
			}else {
				path1.lineTo(value.x, value.y);
				path2.lineTo(value.x, value.y);
			}
		}
		Log.e(TAG, "mBasePointList.size() = " + mBasePointList.size());
		// Walking the base points backwards closes path2 along the axis, turning the line into a
		// fillable area.
		for (int i = mBasePointList.size() - 1; i >= 0; i--) {
			Log.e(TAG, "index = " + i);
			path2.lineTo(mBasePointList.get(i).x, mBasePointList.get(i).y);
		}
		postInvalidate();//重绘view
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		Log.e(TAG, "onFinishInflate");
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		Log.e(TAG, "onAttachedToWindow");
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Log.e(TAG, "onDetachedFromWindow");
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Log.e(TAG, "onDraw");
		// Until init runs, the paints and names are null, so nothing is drawn.
		if (mBlackPaint == null || mNameList == null) {
			return;
		}
		//画轴线
		mBlackPaint.setColor(Color.parseColor("#999999"));
		mBlackPaint.setStrokeWidth(5);
		// Two segments from the same corner at x = temp - 50: one up from 85% to 35% of the
		// height, and one right to width - 50.
		float[] pts = new float[] { mWidth / (mNameList.size() + 1) - 50, (int) (mHeight * 0.85), mWidth / (mNameList.size() + 1) - 50, (int)(mHeight * 0.35), mWidth / (mNameList.size() + 1) - 50, (int) (mHeight * 0.85), mWidth - 50,  (int)(mHeight * 0.85)};//从左上向下画	
		canvas.drawLines(pts, mBlackPaint);
		//虚线
		int updownlines = 5;
		float[] pts2 = new float[(leftrightlines + updownlines) * 4];
		// Five grid lines rise from 70% of the height in steps of H/15. For example, H = 1500
		// gives y = 1050, 950, 850, 750, 650, labelled 60% to 100%.
		for (int i = 0; i < updownlines; i++) {
			float startx = mWidth / (mNameList.size() + 1) - 50;
			float starty = (int)(mHeight * 0.7) - (mHeight * i)/15;
			float stopx = mWidth - 50;
			float stopy = (int)(mHeight * 0.7) - (mHeight * i)/15;
			pts2[i * 4 + 0] = startx;//起点x坐标
			pts2[i * 4 + 1] = starty;//起点y坐标
			pts2[i * 4 + 2] = stopx;
			pts2[i * 4 + 3] = stopy;
			mBlackPaint.setColor(Color.parseColor("#999999"));
			mBlackPaint.setTextSize(25);
			String Testnum = i*10 + 60 + "%";
			canvas.drawText(Testnum, mWidth / (mNameList.size() + 1) - 120, 10+starty, mBlackPaint);
		}
		mBlackPaint.setColor(Color.parseColor("#999999"));
		mBlackPaint.setStrokeWidth(5);
		// Dashes are 20 px on and 1 px off.
		PathEffect effects = new DashPathEffect(new float[] { 20, 1}, 1);
		mBlackPaint.setPathEffect(effects);
		canvas.drawLines(pts2, mBlackPaint);//左右画线
		if (mBlueLinePaint != null) {
			// Paints the bottom 15% strip white before the name labels are written into it.
			canvas.drawRect(0, (int)(mHeight * 0.85), mWidth, mHeight, mWhitePaint);
			canvas.drawPath(path1, mBlueLinePaint);
			
			// Both gradient stops are color[1], so the area is filled in one color. This needs at
			// least one computed point.
			Shader mShader = new LinearGradient(mValuePointList.get(0).x, mValuePointList.get(0).y,  
					mBasePointList.get(0).x, mBasePointList.get(0).y,  
					new int[] {color[1], color[1]}, null, Shader.TileMode.CLAMP);      
			mShaderPaint.setShader(mShader);
			canvas.drawPath(path2, mShaderPaint);
			for (int index = 0; index < mBasePointList.size(); index++) {//画标记点和字
				Point point = mBasePointList.get(index);
				if(index < mNameList.size()){
					// 画block点和字
					Rect rect = new Rect();                       //产生包围字符串的矩形
					mTextPaint.getTextBounds(mNameList.get(index), 0, mNameList.get(index).length(), rect);//将包围盒的参数写入rect中
					// The name is centered on the point, and its baseline is placed so the text
					// sits centered in the bottom 15% strip.
					canvas.drawText(mNameList.get(index), point.x - rect.width() / 2,mHeight - ((int)(mHeight*0.15)-rect.height())/2, mTextPaint);//画文字
					// A 4 dp white disc drawn over the 6 dp blue one leaves a 2 dp blue ring.
					canvas.drawCircle(mValuePointList.get(index).x,mValuePointList.get(index).y, dp2px(6),mBluePaint);//画实心园
					canvas.drawCircle(mValuePointList.get(index).x,mValuePointList.get(index).y, dp2px(4),mWhitePaint);//画空心园
				}
			}
		}
	}
	public int dp2px(final float dpValue) {
		float scale = mContext.getResources().getDisplayMetrics().density;  
		// Adding 0.5 rounds instead of truncating. For example, 15 dp at density 3 gives 45.5,
		// which becomes 45.
		return (int) (dpValue * scale + 0.5f); 
	}
}
