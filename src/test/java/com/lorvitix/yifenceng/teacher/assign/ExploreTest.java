package com.lorvitix.yifenceng.teacher.assign;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    static void all(View v, int id, List<View> out) {
        if (!v.isShown()) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), id, out);
    }
    static View ball(View v) {
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).startsWith("已选\n")) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View f = ball(((ViewGroup) v).getChildAt(i)); if (f != null) return f; }
        return null;
    }

    @Test
    public void explore() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        // FUTURE homework
        com.google.gson.JsonObject hw = new com.google.gson.JsonObject();
        hw.addProperty("teacherId", "1001"); hw.addProperty("classId", "1:1,1:2"); hw.addProperty("name", "预约作业");
        hw.addProperty("questionIds", "1,3"); hw.addProperty("status", "1"); hw.addProperty("isPublic", "0");
        hw.addProperty("suggestTime", "10");
        hw.addProperty("startTime", System.currentTimeMillis() / 1000 + 86400); hw.addProperty("endTime", System.currentTimeMillis() / 1000 + 2 * 86400);
        server.StandInServer.store().add("homework", hw);
        for (String s : System.getProperty("steps", "").split(";")) {
            s = s.trim();
            if (s.isEmpty()) continue;
            try {
                if (s.startsWith("nth ")) {
                    String[] p = s.split(" ");
                    int id = host.top().getResources().getIdentifier(p[1], "id", host.top().getPackageName());
                    List<View> found = new ArrayList<>();
                    all(host.top().getWindow().getDecorView(), id, found);
                    found.get(Integer.parseInt(p[2])).performClick();
                    host.settle();
                } else if (s.equals("ball")) {
                    ball(host.top().getWindow().getDecorView()).performClick();
                    host.settle();
                } else {
                    host.step(s);
                }
            } catch (Throwable t) {
                t.printStackTrace(System.out);
                break;
            }
            System.out.println(">> " + s + "\n" + host.screen());
        }
    }
}
