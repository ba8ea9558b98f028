package com.lorvitix.yifenceng.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Tab switching and the textbook initialisation shared by MainActivity (teacher) and
 * MainStudentActivity (student).
 */
final class MainTabs {

    private MainTabs() {
    }

    /**
     * The tab of a bottom-bar container, by its id: ll_buzhi 0, ll_fenxi 1, ll_xiaoxi 2, ll_wo 3;
     * -1 for any other view.
     */
    static int indexOf(int viewId) {
        switch (viewId) {
            case R.id.ll_buzhi:
                return 0;
            case R.id.ll_fenxi:
                return 1;
            case R.id.ll_xiaoxi:
                return 2;
            case R.id.ll_wo:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Shows the fragment of tab index, adding it to R.id.fl_main_content on its first selection, and
     * hides the others.
     *
     * @return index, the tab now shown.
     */
    static int show(FragmentManager manager, Fragment[] fragments, int index, Fragment fragment) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = fragment;
            transaction.add(R.id.fl_main_content, fragment);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        return index;
    }

    /**
     * Marks the icon and the label of the selected tab; the selectors of the tab drawables and
     * colours tell the selected tab apart.
     */
    static void markSelected(int index, View[][] tabs) {
        for (int i = 0; i < tabs.length; i++) {
            for (View view : tabs[i]) {
                view.setSelected(i == index);
            }
        }
    }

    /** Shows the IM's total unread count on the messages tab, hidden at zero. */
    static void showUnread(final TextView badge) {
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                badge.setText(String.valueOf(count));
                badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 初始化教材: the book data (assets/textbook.json) goes to BookUtil, which stores it on a thread
     * of its own and then posts TextBookInitEvent. The home tab is created first, so that it is
     * registered to close the init dialog when the event comes.
     */
    static void initTextBook(FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        try {
            InputStream in = activity.getAssets().open("textbook.json");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                bytes.write(buf, 0, len);
            }
            in.close();
            BookUtil.getInstance().setBookVersion(bytes.toString("utf-8"));
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
