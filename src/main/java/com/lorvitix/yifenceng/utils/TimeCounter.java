/*
 * Counts elapsed seconds and reports them through a listener. start schedules a Timer that first
 * fires after one second and then every second. Each tick calls onCountStart on the timer thread
 * and sends a message to a main-looper Handler, which increments time and calls onCounting. stop
 * cancels the timer and reports onCountStop; reStart also zeroes the count. getInstance returns a
 * new object on every call, so each caller owns its own counter.
 */
package com.lorvitix.yifenceng.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TimeCounter {

    private Timer timer;

    private Context context;

    private int time;
    private int sec_unit;
    private int sec_decade;
    private int min_unit;
    private int min_decade;
    private int hour_unit;
    private int hour_decade;


    public void setCountListener(CountListener countListener) {
        mListener = countListener;
    }

    private CountListener mListener;

    public interface CountListener {
        void onCountStart();
        void onCounting(long second);
        void onCountStop();
    }
    private TimeCounter(){}
    public static TimeCounter getInstance(){
        return new TimeCounter();
    }
    public void start(){
        // The null check keeps repeated start calls from adding a second timer; starting after
        // stop resumes from the current count, and only reStart zeroes it.
        if(timer == null){
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread on every tick, not just the first.
                    if(mListener != null)
                        mListener.onCountStart();
                    handler.sendEmptyMessage(0);
                }
            },1000,1000);
        }
    }

    public void reStart(){
        stop();
        time = 0;
        start();
    }
    public void stop(){
        if (timer != null) {
            timer.cancel();
            timer = null;
            // The listener hears about the stop only when a timer was actually running.
            if (mListener != null)
                mListener.onCountStop();
        }
    }

    /**
     * Bound to the main looper so time is changed and onCounting is called only on the main
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            countTime();
        }
    };


    private void countTime(){
        time++;
        if(mListener != null)mListener.onCounting(time);
    }
    /**
     * The count as text, for example "75" after 75 ticks.
     */
    public String getTime(){
        return String.valueOf(time);
    }
}
