/*
 * Configures an MPAndroidChart LineChart that plots, for each homework, the student's and the
 * class's accuracy on a 0–100% axis with a red line at 60, and fills three TextViews with one
 * homework's details. The constructor builds the axes and both datasets once. setLineChartInfo
 * stores the homework list and then either plots all of it (no start time) or picks a week inside
 * the term and plots only the homework that starts in that week. changeTime moves that week back
 * or forward by seven days. Every redraw goes through setWeekLineChartView, which refills the
 * shared entry lists in place and re-registers a selection listener that shows the tapped
 * homework. Times are Unix seconds.
 */
package com.lorvitix.yifenceng.student.homepage.StudyState.view;

import android.graphics.Color;
import android.widget.TextView;

import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.TermHomeworkBean;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.TimeUtils;
import com.lorvitix.yifenceng.utils.math.NumberUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class LineChartSetting {

    /**
     * The full list as given. In week mode mData holds only the homework that starts in the
     * current week, and an entry's x is its index in whichever of the two lists is in use.
     */
    private List<TermHomeworkBean> data;
    /**
     * These list objects are the ones the datasets plot; they are cleared and refilled in place on
     * every redraw.
     */
    private ArrayList<Entry> valuesClass;
    private ArrayList<Entry> valuesStudent;
    private ArrayList<TermHomeworkBean> mData;
    private LineDataSet setClass;
    private LineDataSet setStudent;
    private LineChart mLineChartView;
    private ArrayList<ILineDataSet> dataSets;
    private TextView mTvHomework;
    private TextView mTvStudentTrue;
    private TextView mTvClassTrue;
    /**
     * The current week is the half-open span [currentWeekStartTime, currentWeekEndTime) in
     * seconds, used when filtering homework.
     */
    private int currentWeekStartTime;
    private int currentWeekEndTime;
    /**
     * Integer rather than int so that null can mean "no term range", in which case all homework is
     * plotted.
     */
    private Integer startTime;
    private Integer endTime;
    private TextView tvStudentProfileYear;

    public LineChartSetting(LineChart mLineChartView,
                            TextView tvHomework,
                            TextView mTvStudentTrue,
                            TextView mTvClassTrue,
                            TextView tvStudentProfileYear) {
        this.mLineChartView = mLineChartView;
        this.mTvHomework = tvHomework;
        this.mTvStudentTrue = mTvStudentTrue;
        this.mTvClassTrue = mTvClassTrue;
        this.tvStudentProfileYear = tvStudentProfileYear;
        init();
    }

    private void init() {
        mData = new ArrayList<>();
        mLineChartView.setNoDataText("暂无数据");
        mLineChartView.setDescription(null);
        mLineChartView.setNoDataTextColor(Color.WHITE);
        mLineChartView.setDrawGridBackground(false);
        mLineChartView.setBackgroundColor(Color.WHITE);
        //不可Y轴缩放
        mLineChartView.setScaleYEnabled(false);
        valuesClass = new ArrayList<>();
        valuesStudent = new ArrayList<>();
        dataSets = new ArrayList<>();
        initX();
        initY();
        initLines();

    }

    private void initX() {
        XAxis xAxis = mLineChartView.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        // Labels are hidden because x values are list indexes rather than dates; only the dashed
        // grid shows.
        xAxis.setDrawLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        //设置开始结束时不被切割
        xAxis.setAvoidFirstLastClipping(true);
        //设置labels旋转
        xAxis.setLabelRotationAngle(10f);
        //设置线的颜色
        xAxis.setAxisLineColor(Color.parseColor("#E6E6E6"));
        xAxis.setAxisLineWidth(1f);
    }

    private void initY() {
        YAxis yRightAxis = mLineChartView.getAxisRight();
        yRightAxis.setEnabled(false);
        YAxis yLeftAxis = mLineChartView.getAxisLeft();
        yLeftAxis.setAxisLineColor(Color.parseColor("#E6E6E6"));
        yLeftAxis.setAxisLineWidth(1f);
        // Entries are plotted unscaled, so the range values must already be percentages between 0
        // and 100.
        yLeftAxis.setAxisMaximum(100);
        yLeftAxis.setAxisMinimum(0);
        //设置虚线样式
        yLeftAxis.enableGridDashedLine(10f, 10f, 0f);
        yLeftAxis.setDrawZeroLine(false);
        /*自定义Y轴显示的竖值*/
        yLeftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                //value为当前Y轴的值,这里我只显示整数
                int val = (int) value;
                // For example, a grid value of 20.0 is shown as "20%"; any fraction is cut off,
                // not rounded.
                return val + "%";
            }
        });

        //添加限制线
        LimitLine limitLine = new LimitLine(60);
        limitLine.setLineColor(Color.RED);
        limitLine.enableDashedLine(10f, 10f, 10f);
        limitLine.setLineWidth(2f);
        yLeftAxis.addLimitLine(limitLine);

        Legend l = mLineChartView.getLegend();
        l.setEnabled(false);
        mLineChartView.animateXY(1000, 1000);
    }

    private void initLines() {
        setClass = new LineDataSet(valuesClass, "班级数据");
        setClass.setColor(Color.parseColor("#EEB023"));
        //设置不显示圆孔
        setClass.setDrawCircleHole(false);
        //设置圆的半径
        setClass.setCircleRadius(2f);
        //设置圆的颜色
        setClass.setCircleColor(Color.parseColor("#EEB023"));
        //设置线的宽度
        setClass.setLineWidth(1f);
        //设置高亮虚线
        setClass.enableDashedHighlightLine(10f, 5f, 0f);
        //设置高亮线的宽度
        setClass.setHighlightLineWidth(1f);
        //设置允许高亮
        setClass.setHighlightEnabled(true);
        //设置捏高亮线的颜色
        setClass.setHighLightColor(Color.BLUE);
        //点上不显示数据
        setClass.setDrawValues(false);
        //点上显示数据字号
        setClass.setValueTextSize(9f);
        setClass.setDrawFilled(true);

        setStudent = new LineDataSet(valuesStudent, "学生数据");
        setStudent.setColor(Color.parseColor("#41C8FF"));
        setStudent.setDrawCircleHole(false);
        setStudent.setCircleColor(Color.parseColor("#41C8FF"));
        setStudent.setLineWidth(1f);
        setStudent.setCircleRadius(2f);
        setStudent.setDrawValues(false);
        setStudent.setValueTextSize(10f);
        setStudent.setDrawFilled(false);

        setClass.setHighlightLineWidth(1f);
        setStudent.setHighlightEnabled(true);
        setStudent.setHighLightColor(Color.BLUE);
        setStudent.setFillColor(Color.parseColor("#41C8FF"));

        // Formats to whole numbers with grouping; with DecimalFormat's default half-even rounding,
        // 1234.6 prints as "1,235".
        DecimalFormat mFormat = new DecimalFormat("###,###,##0");
        setClass.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return mFormat.format(value);
            }
        });
        // The student set is added first, so in the LineData it is data set index 0 and the class
        // set is index 1.
        dataSets.add(setStudent);
        dataSets.add(setClass);
        // This LineData is built once and kept; later redraws change the data set values and
        // notify it rather than replacing it.
        LineData lineData = new LineData(dataSets);
        mLineChartView.setData(lineData);
        mLineChartView.invalidate();

    }


    /**
     * Chooses which week to show. If now lies strictly inside the term, for example a term of
     * 1,000,000–2,000,000 with now at 1,500,000, the week containing now is used; otherwise the
     * week containing endTime is used. A null startTime skips weeks and plots everything.
     */
    public void setLineChartInfo(List<TermHomeworkBean> data, Integer startTime, Integer endTime) {
        this.data = data;
        this.startTime = startTime;
        this.endTime = endTime;
        if (startTime == null) {
            setWeekLineChartView();
        } else {
            //不能超过当前时间
            int currentTime = (int) (System.currentTimeMillis() / 1000);
            //是否是本学期
            if (startTime < currentTime && currentTime < endTime)
                setWeekTimeInfo(currentTime);
            else
                //如果不用时间出现，则显示当前学期最后一周
            {
                setWeekTimeInfo(endTime);
            }

        }
    }

    /**
     * 获取当前时间的时间轴
     * 获取当前学期第N周的数据
     */
    private void setWeekLineChartView() {
        // Everything is cleared first so points from the previous week or list don't remain on the
        // chart.
        mData.clear();
        valuesClass.clear();
        valuesStudent.clear();
        if (startTime == null) {
            for (int i = 0; i < data.size(); i++) {
                valuesClass.add(new Entry(i, data.get(i).getClassRangeTrue()));
                valuesStudent.add(new Entry(i, data.get(i).getStudentRangeTrue()));
            }
        } else
        //进入某一周
        {
            for (int i = 0; i < data.size(); i++) {
                //作业开始时间在当前这一周内
                if (currentWeekStartTime <= data.get(i).getStartTime() && data.get(i).getStartTime() < currentWeekEndTime) {
                    mData.add(data.get(i));
                    // x is the position within mData, so week entries run 0..n-1 with no gaps and
                    // the listener can map x straight back to mData.
                    valuesClass.add(new Entry(mData.size() - 1, data.get(i).getClassRangeTrue()));
                    valuesStudent.add(new Entry(mData.size() - 1, data.get(i).getStudentRangeTrue()));
                }
            }
        }
        setClass.setValues(valuesClass);
        setStudent.setValues(valuesStudent);
        try {
            int lastIndex;
            if (startTime == null) {
                lastIndex = data.size();
            } else {
                lastIndex = mData.size();
            }
            // last is the final entry in list order and becomes the default detail shown; it is -1
            // for an empty list, which selects the placeholder text.
            int last = lastIndex - 1;
            if (last >= 0) {
                if (startTime == null) {
                    mTvHomework.setText("作业：" + data.get(last).getName());
                    mTvStudentTrue.setText(NumberUtil.round(data.get(last).getStudentRangeTrue()) + "%  学生正确率");
                    mTvClassTrue.setText(NumberUtil.round(data.get(last).getClassRangeTrue()) + "%  班级平均正确率");
                } else {
                    mTvHomework.setText("作业：" + mData.get(last).getName());
                    mTvStudentTrue.setText(NumberUtil.round(mData.get(last).getStudentRangeTrue()) + "%  学生正确率");
                    mTvClassTrue.setText(NumberUtil.round(mData.get(last).getClassRangeTrue()) + "%  班级平均正确率");
                }
            } else {
                mTvHomework.setText("暂无作业...");
                mTvStudentTrue.setText("0.0%  学生正确率");
                mTvClassTrue.setText("0.0%  班级平均正确率");
            }
        } catch (Exception e) {
            LogUtils.e(e);
            mTvHomework.setText("暂无作业...");
            mTvStudentTrue.setText("0.0%  学生正确率");
            mTvClassTrue.setText("0.0%  班级平均正确率");
        }
        ((LineData) mLineChartView.getData()).notifyDataChanged();
        mLineChartView.notifyDataSetChanged();
        mLineChartView.invalidate();
        // The listener is replaced on each redraw, and it reads the startTime field at tap time to
        // decide which list x indexes.
        mLineChartView.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Maps the tapped point back to its homework: tapping the third point gives x = 2,
                // so item 2 of data or mData is shown.
                int index = (int) e.getX();
                LogUtils.e(index + "" );
                try {
                    if (startTime == null) {
                        mTvHomework.setText("作业：" + data.get(index).getName());
                        mTvStudentTrue.setText(NumberUtil.round(data.get(index).getStudentRangeTrue()) + "%  学生正确率");
                        mTvClassTrue.setText(NumberUtil.round(data.get(index).getClassRangeTrue()) + "%  班级平均正确率");
                    } else {
                        mTvHomework.setText("作业：" + mData.get(index).getName());
                        mTvStudentTrue.setText(NumberUtil.round(mData.get(index).getStudentRangeTrue()) + "%  学生正确率");
                        mTvClassTrue.setText(NumberUtil.round(mData.get(index).getClassRangeTrue()) + "%  班级平均正确率");
                    }
                } catch (Exception exc) {
                    LogUtils.e(exc);
                    mTvHomework.setText("暂无数据");
                    mTvStudentTrue.setText("0.0%  学生正确率");
                    mTvClassTrue.setText("0.0%  班级平均正确率");
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 获取当前时间一周时间
     */
    private void setWeekTimeInfo(Integer currentTime) {
        try {
            // The start is derived from the computed end so both bounds belong to the same week.
            // If getEndTimeOfWeek throws, nothing changes; if getStartTimeOfWeek throws, only
            // currentWeekEndTime has moved and the chart is not redrawn.
            currentWeekEndTime = TimeUtils.getEndTimeOfWeek(currentTime);
            currentWeekStartTime = TimeUtils.getStartTimeOfWeek(currentWeekEndTime);
            tvStudentProfileYear.setText(TimeUtils.getStrTime1(currentWeekStartTime + 1) + " - " + TimeUtils.getStrTime1(currentWeekEndTime));
            setWeekLineChartView();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 1 moves to the previous week and 2 to the next; any other value does nothing, and nothing
     * happens without a term range. Each step shifts the week by a fixed 604,800 seconds, so [S,
     * E) becomes [S-604800, S) going back.
     */
    public void changeTime(int i) {
        switch (i) {
            case 1:
                if (startTime != null) {
                    //如果为起始时间
                    if (!(currentWeekStartTime + 1 + 1 < startTime)) {
                        currentWeekEndTime = currentWeekStartTime;
                        currentWeekStartTime = currentWeekStartTime - 7 * 24 * 60 * 60;
                        tvStudentProfileYear.setText(TimeUtils.getStrTime1(currentWeekStartTime + 1) + " - " + TimeUtils.getStrTime1(currentWeekEndTime));
                        setWeekLineChartView();
                    } else {
                        NToast.shortToast(YiMathApplication.getContext(), "已是本学年第一周");
                    }
                }
                break;
            case 2:
                if (endTime != null) {
                    //如果为最后时间
                    if (!(currentWeekEndTime > endTime)) {
                        currentWeekStartTime = currentWeekEndTime;
                        currentWeekEndTime = currentWeekEndTime + 7 * 24 * 60 * 60;
                        tvStudentProfileYear.setText(TimeUtils.getStrTime1(currentWeekStartTime + 1) + " - " + TimeUtils.getStrTime1(currentWeekEndTime));
                        setWeekLineChartView();
                    } else {
                        NToast.shortToast(YiMathApplication.getContext(), "已是本学年最后一周");
                    }
                }
                break;
        }
    }

}
