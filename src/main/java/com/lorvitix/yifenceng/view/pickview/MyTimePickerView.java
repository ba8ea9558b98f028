/*
 * Shows a dialog-style date and time picker. The constructor inflates the layout into the base
 * view's content container, wires both buttons to this object and sets a SimpleWheelTime to the
 * current moment. A button click goes through onClick, which builds a JoinPoint from the static
 * part prepared in the static block and hands a closure to EventAspect.logClickEvent; that closure
 * leads to onClickBody. On submit it parses the wheel's time string, passes the Date to the
 * registered listener if one is set, and dismisses the dialog; cancel only dismisses.
 */
package com.lorvitix.yifenceng.view.pickview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 時間選擇器
 */
public   class MyTimePickerView extends BasePickerView implements View.OnClickListener {


    /**
     * Set as tags on the two buttons and read back in onClickBody to tell them apart.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    /**
     * Static description of the onClick execution, filled by initStaticParts when the class loads
     * and reused for every JoinPoint built in onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * 時間選擇類型
     */
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    /**
     * Holds the wheel widgets; onClickBody reads the chosen time from it as a string.
     */
    SimpleWheelTime wheelTime;
    private TextView tvTitle;
    private View btnSubmit, btnCancel;
    /**
     * Typed as TimePickerView's listener, not the nested OnTimeSelectListener below; while null,
     * submit only dismisses.
     */
    private TimePickerView.OnTimeSelectListener timeSelectListener;

    static {
        // Must run before any onClick so that onClickStaticPart is already set.
        initStaticParts();
    }

    // 点击事件采集的连接点
    private static void initStaticParts() {
        Factory factory = new Factory("MyTimePickerView.java", MyTimePickerView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.view.pickview.MyTimePickerView",
                "android.view.View", "v", "", "void"), 125);
    }

    public MyTimePickerView(Context context, TimePickerView.Type type) {
        super(context);
        // Inflates into contentContainer from BasePickerView, so the findViewById calls below can
        // find the buttons, title and wheel area.
        LayoutInflater.from(context).inflate(R.layout.layout_pickerviewtime, contentContainer);
        // -----確定和取消按鈕
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        final View timepickerview = findViewById(R.id.timepicker);
        wheelTime = new SimpleWheelTime(timepickerview, type);
        // Initial year bounds; setRange can replace them later.
        wheelTime.setStartYear(2017);
        wheelTime.setEndYear(2030);
        //默认选中当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int  year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0) and is passed on unchanged.
        int  month = calendar.get(Calendar.MONTH);
        int  day = calendar.get(Calendar.DATE);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelTime.setPicker(year, month, day, hours, minute);
    }
    //设置可以选择的时间范围
    public void setRange(int start, int end){
        wheelTime.setStartYear(start);
        wheelTime.setEndYear(end);
    }
    /**
     * @Description: 设置选中的时间
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date selects the current moment, the same default the constructor uses.
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }
        int  year = calendar.get(Calendar.YEAR);
        int  month = calendar.get(Calendar.MONTH);
        int  day = calendar.get(Calendar.DATE);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelTime.setPicker(year, month, day, hours, minute);
    }
    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        wheelTime.setCyclic(cyclic);
    }


    /**
     * Only the cancel tag is tested; any other tag, including submit, takes the submit path, and
     * both paths end in dismiss.
     */
    static final void onClickBody(MyTimePickerView pickerView, View v, JoinPoint point) {
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            pickerView.dismiss();
            return;
        } else {
            if (pickerView.timeSelectListener != null) {
                try {
                    // The wheel's text is parsed with WheelTime.dateFormat; if parsing fails, the
                    // stack trace is printed, the listener is skipped and the dialog still closes.
                    Date date = WheelTime.dateFormat.parse(pickerView.wheelTime.getTime());
                    pickerView.timeSelectListener.onTimeSelect(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            pickerView.dismiss();
            return;
        }
    }

    @Override
    public void onClick(View v) {
        // The real click handling is in onClickBody. Here it is wrapped in a closure with
        // a JoinPoint and passed to EventAspect.logClickEvent, so it runs only if the aspect
        // invokes the closure.
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order {this, v, point} must match what MyTimePickerViewClickClosure.run unpacks.
            Object[] os = {this, v, point};
            // The closure is handed to the aspect rather than run here, so onClickBody runs only
            // when logClickEvent proceeds with it.
            aspect.logClickEvent(new MyTimePickerViewClickClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows whatever the aspect or closure threw as it is, checked or unchecked,
            // without wrapping it.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Declared here but not the type that setOnTimeSelectListener accepts.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    /**
     * Replaces any earlier listener; passing null makes submit only dismiss.
     */
    public void setOnTimeSelectListener(TimePickerView.OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave the method undeclared; the return
        // type only exists so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
