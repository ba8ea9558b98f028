/*
 * Runs a verification-code countdown on a button. Each showTime call starts its own background
 * thread. That thread disables the button, then once per second posts the remaining seconds as the
 * label. After the last tick it posts the original label and re-enables the button. The lazily
 * created singleton holds no state of its own.
 */
package com.lorvitix.yifenceng.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Button;

public class TimeButtonUtil {
    private static TimeButtonUtil instance;

    public static TimeButtonUtil getInstance(){
        if (instance==null){
            instance=new TimeButtonUtil();
        }
        return instance;
    }

    public void showTime(final Context context, final Button bu){
        new Thread(new Runnable() {
            boolean result=true;
            // Decremented before the first sleep, so the labels run 59 down to 1 and the reset is
            // posted in the same pass as the "1" label, about 59 seconds in total.
            private int time=60;
            @Override
            public void run() {
                while (result){
                    time--;
                    try {
                        bu.setClickable(false);
                        Thread.sleep(1000);
                        // Copied into a final local because the posted Runnable needs a fixed
                        // value while time keeps changing.
                        final int shown = time;
                        // Posting runs the text change on the thread that owns the view.
                        bu.post(new Runnable() {
                            @SuppressLint("NewApi")
                            @Override
                            public void run() {
                                bu.setText(shown + "s后重新获取");
                                bu.setClickable(false);
                            }
                        });
                        if (time<=1){
                            result=false;
                            bu.post(new Runnable() {
                                @SuppressLint("NewApi")
                                @Override
                                public void run() {
                                    bu.setText("获取验证码");
                                    bu.setClickable(true);
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


}
