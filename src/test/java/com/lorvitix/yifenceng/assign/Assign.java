package com.lorvitix.yifenceng.assign;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvitix.yifenceng.assign.utils.Global;
import com.lorvitix.yifenceng.host.AppHost;
import com.lorvitix.yifenceng.hottopic.bean.QuestionsSizeObservable;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import server.Store;

/** Steps and store look-ups the assign tab's tests share. */
final class Assign {

    private Assign() {
    }

    /**
     * The seeded teacher (王芳) on the assign tab, the agreement dialog closed. The app's process
     * state (the basket, the chosen progress) starts empty, as after a fresh start.
     */
    static AppHost teacher() {
        forget();
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意");
        return host;
    }

    /** Empties the process state the assign tab keeps (the basket, the chosen progress). */
    static void forget() {
        ToPublishInfo.questionList.clear();
        QuestionsSizeObservable.getInstance().update(0);
        Global.TEXTBOOKID = null;
        Global.CHAPTERID = null;
        Global.SECTIONID = null;
        Global.SUBSECTIONID = null;
        Global.textbookPos = 0;
        Global.chapterPos = 0;
    }

    /** Taps the index-th shown view with the id on the top screen (rows repeat their ids). */
    static void tapNth(AppHost host, String idName, int index) {
        int id = host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName());
        List<View> found = new ArrayList<>();
        collect(host.top().getWindow().getDecorView(), id, found);
        found.get(index).performClick();
        host.settle();
    }

    /** Taps the view with the id in the position-th row holding one, of the shown list named listIdName. */
    static void tapInRow(AppHost host, String listIdName, int position, String idName) {
        RecyclerView recycler = (RecyclerView) host.find(listIdName);
        int id = host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName());
        for (int p = 0; p < recycler.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(p);
            View view = holder == null ? null : holder.itemView.findViewById(id);
            if (view != null && position-- == 0) {
                view.performClick();
                host.settle();
                return;
            }
        }
        throw new IllegalStateException("no row " + position + " with " + idName);
    }

    /** The texts of the shown views with the id on the top screen, in layout order. */
    static List<String> texts(AppHost host, String idName) {
        int id = host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName());
        List<View> found = new ArrayList<>();
        collect(host.top().getWindow().getDecorView(), id, found);
        List<String> texts = new ArrayList<>();
        for (View view : found) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /**
     * Stores a copy of question 1 (chapter 1, point 正数和负数的概念, level 1) with the title and the
     * entering teacher, as the bank's first question.
     */
    static void addQuestion(String title, String entryUser) {
        JsonObject copy = StandInServer.store().find("questions", "id", "1").deepCopy();
        copy.remove("id");
        copy.addProperty("title", title);
        copy.addProperty("entryUser", entryUser);
        JsonArray questions = StandInServer.store().list("questions");
        JsonArray old = questions.deepCopy();
        StandInServer.store().add("questions", copy);
        questions.remove(copy);
        while (questions.size() > 0) {
            questions.remove(0);
        }
        questions.add(copy);
        questions.addAll(old);
    }

    /** How many stored questions of the subject 数学 match all the key/value pairs. */
    static int questions(String... keyValues) {
        int count = 0;
        for (JsonElement e : StandInServer.store().list("questions")) {
            boolean match = "10".equals(Store.str(e.getAsJsonObject(), "subjectId"));
            for (int i = 0; i < keyValues.length; i += 2) {
                match &= keyValues[i + 1].equals(Store.str(e.getAsJsonObject(), keyValues[i]));
            }
            count += match ? 1 : 0;
        }
        return count;
    }

    private static void collect(View view, int id, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** The stored records of a list whose key has the value. */
    static List<JsonObject> stored(String list, String key, String value) {
        return StandInServer.store().findAll(list, key, value);
    }

    /** The last record stored in a list. */
    static JsonObject last(String list) {
        List<JsonElement> all = new ArrayList<>();
        StandInServer.store().list(list).forEach(all::add);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    static String str(JsonObject record, String key) {
        return Store.str(record, key);
    }
}
