package com.lorvitix.yifenceng.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvitix.yifenceng.login.LoadingActivity;
import com.lorvitix.yifenceng.utils.UserPrefUtils;

import de.greenrobot.event.EventBus;
import io.rong.imlib.RongIMClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * The app's host here: starts the server stand-in, opens the launcher activity (LoadingActivity)
 * under Robolectric and follows the app's own flow (the activities it starts and finishes, the
 * results it returns), running user steps one a line:
 * {@code type <id-name> <text>}, {@code tap <id-name>}, {@code tapText <visible text>},
 * {@code item <list id-name> <index>}, {@code back}, {@code shot <file.png>},
 * {@code sms <id-name> <phone>} (types the code the server sent to the phone),
 * {@code pick [file]} (the gallery or camera answers with a picture, or a video when one is asked for);
 * {@code otherDevice <phone> <password>} (the same user logs in on another device), {@code wait <seconds>}
 * (the user rests while the seconds pass);
 * and gestures, as touch events a finger makes on the window (or the keyboard's key):
 * {@code touch <id-name>} and {@code touch <list> <index> <id-name>} (a view in a row),
 * {@code longPress <id-name>} and {@code longPress <list> <index>}, {@code hold <id-name> <seconds>},
 * {@code swipe <list> <index>} (a row to the left, uncovering its actions),
 * {@code drag <list> <from> <to>} (a row, after a long press), {@code stroke <id-name>} (a line
 * across the view), {@code scrollEnd <list>} (up to the list's end), {@code pull <list>} (down, to
 * refresh), {@code wheel <id-name or index> <rows>} (taps on the row below a wheel's middle, above
 * for negative rows) and {@code enter <id-name>} (the keyboard's action key on a field); an id-name
 * "android:x" names the framework id x.
 * After each step {@link #screen()} tells the activity (and tab fragment) shown and the texts visible.
 */
public final class AppHost {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The toast shown before the current step: only a newer one is on screen. */
    private Toast shownToast;

    private static AppHost last;
    /** The application of this launch: each test has its own. */
    private final Application application = RuntimeEnvironment.getApplication();

    private AppHost() {
    }

    /** Starts (or resets) the server stand-in and opens LoadingActivity; the app follows its flow. */
    public static AppHost launch() {
        if (last != null) {
            // The app's singletons (EventBus, AppManager) outlive a test: the last test's screens go first.
            while (!last.stack.isEmpty()) {
                last.close(last.stack.size() - 1, false);
            }
        }
        if (last != null && last.application != RuntimeEnvironment.getApplication()) {
            // A new test is a new process, with a new EventBus: a screen of the last test that failed
            // to close (its Glide receiver went with that test's application) takes no events of this one.
            try {
                Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        ServerControl.startAndReset();
        grantRequestedPermissions();
        // As a phone has, a device id (IMEI): the app sends it with a third-party sign-in.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        // As on a phone: the external storage is mounted, and players read a video's length from its file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowMediaPlayer.setMediaInfoProvider(AppHost::readVideo);
        AppHost host = new AppHost();
        last = host;
        host.open(new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class), -1);
        host.settle();
        return host;
    }

    /** The user allows what the app asks for: the permissions its manifest requests are granted. */
    private static void grantRequestedPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            String[] requested = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null) {
                shadowOf(app).grantPermissions(requested);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stores a user's phone and password as the app keeps them after a login, then opens
     * LoadingActivity, which logs that user in and opens the user's main screen.
     */
    public static AppHost launchLoggedIn(String phone, String password) {
        UserPrefUtils.saveUSERNAME(phone);
        UserPrefUtils.savePASSWORD(password);
        return launch();
    }

    /** Runs the steps (one a line, blank lines and lines starting with # skipped); returns the last screen. */
    public String run(String... steps) {
        String screen = screen();
        for (String step : steps) {
            for (String line : step.split("\n")) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                step(line);
                screen = screen();
            }
        }
        return screen;
    }

    /** Runs one step and lets the app settle. */
    public void step(String line) {
        shownToast = ShadowToast.getLatestToast();
        String[] parts = line.trim().split("\\s+", 3);
        String verb = parts[0];
        switch (verb) {
            case "type": {
                TextView view = (TextView) require(parts[1]);
                view.requestFocus();
                view.setText(parts.length > 2 ? parts[2] : "");
                break;
            }
            case "tap":
                click(reachable(require(parts[1])));
                break;
            case "tapText": {
                String text = line.trim().substring("tapText".length()).trim();
                View view = findText(text);
                if (view == null) {
                    throw new IllegalStateException("no visible text \"" + text + "\" on " + describe());
                }
                click(reachable(view));
                break;
            }
            case "item":
                tapItem(reachable(require(parts[1])), Integer.parseInt(parts[2].trim()));
                break;
            case "back":
                back();
                break;
            case "shot":
                shot(new File(line.trim().substring("shot".length()).trim()));
                break;
            case "sms": {
                // The code the server stand-in sent to the phone: the SMS the user reads.
                TextView view = (TextView) require(parts[1]);
                view.requestFocus();
                view.setText(ServerControl.smsCode(parts[2].trim()));
                break;
            }
            case "pick":
                pick(parts.length > 1 ? new File(parts[1].trim()) : null);
                break;
            case "otherDevice":
                otherDevice(parts[1], parts[2].trim());
                break;
            case "wait":
                rest(Double.parseDouble(parts[1].trim()));
                break;
            case "touch":
            case "longPress":
            case "hold":
            case "swipe":
            case "drag":
            case "stroke":
            case "scrollEnd":
            case "pull":
            case "enter":
            case "wheel":
                gesture(line.trim().split("\\s+"));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle();
    }

    /**
     * Back goes to the window with the focus, as on a phone: a focusable pop-up or dialog on top of
     * the activity takes the key first (a pop-up dismisses itself), else the activity hears it.
     */
    private void back() {
        List<View> roots = roots();
        int focused = focused(roots);
        View root = focused < 0 ? null : roots.get(focused);
        if (root != null && root != top().getWindow().peekDecorView()) {
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
        top().onBackPressed();
    }

    /** The index of the top window that takes the focus (a dialog, a focusable pop-up or an activity), or -1. */
    private static int focused(List<View> roots) {
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The view, if a finger reaches it: its window is the top one that takes touches (a dialog, a
     * focusable pop-up or the activity, the window back goes to) or a pop-up shown over that one.
     */
    private View reachable(View view) {
        List<View> roots = roots();
        if (roots.indexOf(view.getRootView()) < focused(roots)) {
            throw new IllegalStateException("a dialog or pop-up covers " + describe(view) + " on " + describe());
        }
        return view;
    }

    private static String describe(View view) {
        return view.getId() == View.NO_ID ? String.valueOf(view instanceof TextView ? ((TextView) view).getText() : view)
                : view.getResources().getResourceEntryName(view.getId());
    }

    /** The activity on top. */
    public Activity top() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("no activity is open");
        }
        return stack.get(stack.size() - 1).get();
    }

    /** The activity, the tab fragments shown and every visible text of the windows on screen, one a line. */
    public String screen() {
        StringBuilder out = new StringBuilder("== ").append(describe()).append('\n');
        for (View root : roots()) {
            collectTexts(root, out);
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != shownToast) {
            out.append("  (toast) ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    /** The view with the id name, looked up in the windows from the top one down; null if none shows it. */
    public View find(String idName) {
        // "android:edit" names a framework id, as the IM stand-in's screens use.
        boolean framework = idName.startsWith("android:");
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(
                framework ? idName.substring("android:".length()) : idName, "id",
                framework ? "android" : RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id named " + idName);
        }
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    private View require(String idName) {
        View view = find(idName);
        if (view == null) {
            throw new IllegalStateException("no visible view " + idName + " on " + describe());
        }
        return view;
    }

    private String describe() {
        if (stack.isEmpty()) {
            return "(no activity)";
        }
        Activity activity = top();
        StringBuilder name = new StringBuilder(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment.isVisible()) {
                    name.append(" [").append(fragment.getClass().getSimpleName()).append(']');
                }
            }
        }
        return name.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if ((text == null || text.length() == 0) && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                out.append("  ").append(text.toString().trim().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private View findText(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = findText(roots.get(i), text);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest clickable view that holds it. */
    private static void click(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                // A row of a list (e.g. a dialog's items): the list hears the tap.
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = (View) target.getParent();
        }
        if (!target.isClickable()) {
            target = view;
        }
        target.performClick();
    }

    private void tapItem(View list, int index) {
        if (list instanceof RecyclerView) {
            touch((RecyclerView) list, row(list, index));
        } else if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            View row = adapterView.getChildAt(index - adapterView.getFirstVisiblePosition());
            adapterView.performItemClick(row, index, adapterView.getItemIdAtPosition(index));
        } else {
            throw new IllegalArgumentException("not a list: " + list);
        }
    }

    /** The row at the index (the adapter's position) of a RecyclerView or a ListView, scrolled into view. */
    private View row(View list, int index) {
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            recycler.scrollToPosition(index);
            settle();
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(index);
            if (holder == null) {
                throw new IllegalStateException("row " + index + " of " + recycler.getAdapter().getItemCount()
                        + " is not laid out");
            }
            return holder.itemView;
        }
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            adapterView.setSelection(index);
            settle();
            return adapterView.getChildAt(index - adapterView.getFirstVisiblePosition());
        }
        throw new IllegalArgumentException("not a list: " + list);
    }

    /** A tap as touch events on the row, so that both row clicks and the list's touch listeners see it. */
    private static void touch(ViewGroup list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    // ---- gestures: touch events as a finger makes them on the window, and the keyboard's key ----

    private void gesture(String[] a) {
        long longPress = ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100;
        switch (a[0]) {
            case "touch": { // touch <id-name> | touch <list> <index> <id-name>
                View view = a.length > 3 ? inRow(row(require(a[1]), Integer.parseInt(a[2])), a[3]) : require(a[1]);
                press(view, 0, .5f, .5f, 0, 0);
                break;
            }
            case "longPress": { // longPress <id-name> | longPress <list> <index>
                View view = a.length > 2 ? row(require(a[1]), Integer.parseInt(a[2])) : require(a[1]);
                press(view, longPress, .5f, .5f, 0, 0);
                break;
            }
            case "hold": // hold <id-name> <seconds>
                press(require(a[1]), Math.round(Double.parseDouble(a[2]) * 1000), .5f, .5f, 0, 0);
                break;
            case "swipe": { // swipe <list> <index>: the row to the left
                View row = row(require(a[1]), Integer.parseInt(a[2]));
                press(row, 0, .9f, .5f, -.8f * row.getWidth(), 0);
                break;
            }
            case "drag": { // drag <list> <from> <to>: held, then moved to the other row's place
                View list = require(a[1]);
                View from = row(list, Integer.parseInt(a[2]));
                View to = row(list, Integer.parseInt(a[3]));
                // Until its leading edge passes the other row's far edge.
                int by = to.getTop() < from.getTop() ? to.getTop() - from.getTop() - from.getHeight() / 10
                        : to.getBottom() - from.getBottom() + from.getHeight() / 10;
                press(from, longPress, .5f, .5f, 0, by);
                break;
            }
            case "stroke": { // stroke <id-name>: across the middle
                View view = require(a[1]);
                press(view, 0, .2f, .5f, .6f * view.getWidth(), 0);
                break;
            }
            case "scrollEnd": { // scrollEnd <list>: upwards until it ends
                View list = scrolling(a[1]);
                for (int i = 0; i == 0 || (i < 50 && list.canScrollVertically(1)); i++) {
                    press(list, 0, .5f, .8f, 0, -.6f * list.getHeight());
                }
                break;
            }
            case "pull": { // pull <list>: downwards, back to its top and on
                View list = scrolling(a[1]);
                for (int i = 0; i < 50 && list.canScrollVertically(-1); i++) {
                    press(list, 0, .5f, .2f, 0, .7f * list.getHeight());
                }
                press(list, 0, .5f, .2f, 0, .7f * list.getHeight());
                break;
            }
            case "wheel": { // wheel <id-name or index> <rows>: a tap on the row below (above, rows < 0) the middle, a row each
                View wheel = wheel(a[1]);
                int rows = Integer.parseInt(a[2]);
                for (int i = 0; i < Math.abs(rows); i++) {
                    press(wheel, 0, .5f, rows > 0 ? 5 / 6f : 1 / 6f, 0, 0);
                    // The wheel turns by the row as frames are drawn; none are here, so each frame's scroll is made.
                    for (int frame = 0; frame < 40; frame++) {
                        idle(16);
                        wheel.computeScroll();
                    }
                }
                break;
            }
            default: // enter <id-name>
                enter((TextView) require(a[1]));
                break;
        }
    }

    private View inRow(View row, String idName) {
        View view = row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()));
        if (view == null) {
            throw new IllegalStateException("no " + idName + " in the row on " + describe());
        }
        return view;
    }

    /** The wheel (a NumberPicker) with the id name, or the one at the index of the top window that shows wheels. */
    private View wheel(String name) {
        if (!name.matches("\\d+")) {
            return require(name);
        }
        List<View> roots = roots();
        List<View> wheels = new ArrayList<>();
        for (int i = roots.size() - 1; i >= 0 && wheels.isEmpty(); i--) {
            wheels(roots.get(i), wheels);
        }
        if (Integer.parseInt(name) >= wheels.size()) {
            throw new IllegalStateException("no wheel " + name + " on " + describe());
        }
        return wheels.get(Integer.parseInt(name));
    }

    private static void wheels(View view, List<View> found) {
        if (view instanceof NumberPicker && view.isShown()) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The list named, or the first list or scrolling view inside it: what a finger scrolls there. */
    private View scrolling(String idName) {
        View view = require(idName);
        View found = scroller(view);
        return found != null ? found : view;
    }

    private static View scroller(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView
                || view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            View found = child.isShown() ? scroller(child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A finger on the view's window: down at (x, y) (fractions of the view's part on screen), held for
     * holdMillis, moved by (dx, dy) pixels, then lifted there: after a moment's rest (so that no fling
     * follows), or at once after a hold (a dragged row is dropped as it arrives; at a list's edge the
     * drag's auto-scroll would otherwise post frames without end under the host's clock).
     */
    private void press(View view, long holdMillis, float x, float y, float dx, float dy) {
        View root = reachable(view).getRootView();
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        float fromX = shown.left + x * shown.width();
        float fromY = shown.top + y * shown.height();
        long down = SystemClock.uptimeMillis();
        finger(root, down, MotionEvent.ACTION_DOWN, fromX, fromY);
        idle(holdMillis);
        if (dx != 0 || dy != 0) {
            for (int step = 1; step <= 10; step++) {
                idle(16);
                finger(root, down, MotionEvent.ACTION_MOVE, fromX + dx * step / 10, fromY + dy * step / 10);
            }
            if (holdMillis == 0) {
                idle(100);
            }
        }
        finger(root, down, MotionEvent.ACTION_UP, fromX + dx, fromY + dy);
    }

    private static void finger(View root, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The user rests for the seconds: they pass on the wall's clock (the app's own timers count it) and on the looper's. */
    private static void rest(double seconds) {
        long end = System.currentTimeMillis() + Math.round(seconds * 1000);
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle(100);
        }
    }

    /** Lets the app's clock and main looper run on for the time (delayed posts, animations, layout). */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The keyboard's action key on the field: its action (search, send, done...), or Enter where it shows none. */
    private static void enter(TextView field) {
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0 && action > EditorInfo.IME_ACTION_NONE) {
            connection.performEditorAction(action);
        } else {
            field.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
    }

    private void shot(File file) {
        View decor = top().getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The display under all windows is black: a window the app makes see-through (its alpha) shows it.
        canvas.drawColor(Color.BLACK);
        for (View root : roots()) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            if (root != decor && at[0] == 0 && at[1] == 0 && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                // No window manager places the window here: place it by its gravity, as the system does.
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                Rect frame = new Rect();
                Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, root.getWidth(), root.getHeight(),
                        new Rect(0, 0, width, height), lp.x, lp.y, frame);
                at[0] = frame.left;
                at[1] = frame.top;
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
            }
            if (root != decor && root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) == 0) {
                // As the system does, a window that may not leave the display is moved inside it.
                at[0] = Math.max(0, Math.min(at[0], width - root.getWidth()));
                at[1] = Math.max(0, Math.min(at[1], height - root.getHeight()));
            }
            // As the compositor does, the window is drawn with its alpha.
            float alpha = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) root.getLayoutParams()).alpha : 1f;
            canvas.saveLayerAlpha(null, Math.round(alpha * 255));
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The root views of all windows shown (activities, dialogs, pop-ups), bottom one first. */
    @SuppressWarnings("unchecked")
    private List<View> roots() {
        List<View> result = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> all = (List<View>) views.get(instance);
            for (View view : all) {
                if (view.isShown() && (stack.isEmpty() || belongsToTop(view, all))) {
                    // The activity's own window lies under its dialogs, even one shown while it was created.
                    result.add(!stack.isEmpty() && view == top().getWindow().peekDecorView() ? 0 : result.size(), view);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** Windows of activities under the top one, and their dialogs and pop-ups, are not on screen. */
    private boolean belongsToTop(View root, List<View> all) {
        IBinder token = root.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) root.getLayoutParams()).token : null;
        for (View parent : all) {
            // A pop-up is a sub-window of the window it was shown from: it goes with that window.
            if (parent != root && token != null && token == parent.getWindowToken()) {
                return belongsToTop(parent, all);
            }
        }
        for (ActivityController<? extends Activity> controller : stack) {
            Activity activity = controller.get();
            if (activity.getWindow() != null && (activity.getWindow().peekDecorView() == root
                    || token != null && token == activity.getWindow().getAttributes().token)) {
                return activity == top();
            }
        }
        return true;
    }

    // ---- following the app's flow ----

    private void open(Intent intent, int requestCode) {
        Class<? extends Activity> type = resolve(intent);
        if (type == null) {
            if (requestCode >= 0 && !stack.isEmpty()) {
                unanswered = top();
                unansweredCode = requestCode;
                unansweredIntent = intent;
            }
            return;
        }
        Activity caller = stack.isEmpty() ? null : top();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.size() - 1, false);
            }
            caller = null;
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || singleTask(type)) {
            // The open one comes back: the screens above it close, it hears the intent (onNewIntent).
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == type) {
                    while (stack.size() > i + 1) {
                        close(stack.size() - 1, false);
                    }
                    ActivityController<? extends Activity> found = stack.get(i);
                    (found.get().isResumed() ? found.pause() : found.restart().start()).newIntent(intent).resume();
                    return;
                }
            }
        }
        if (caller != null && caller.isResumed()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        callers.add(caller);
        requestCodes.add(requestCode);
        controller.setup();
    }

    private final List<Activity> callers = new ArrayList<>();
    /** The last screen that asked an app not here (gallery, camera) for a result, and its request code. */
    private Activity unanswered;
    private int unansweredCode;
    private Intent unansweredIntent;

    /**
     * The gallery or camera answers the last such request with the file: a picture, or a video when
     * one is asked for (a plain one of each if none is given). As the phone's media store does, it
     * knows a picked video's length.
     */
    private void pick(File file) {
        if (unanswered == null) {
            throw new IllegalStateException("no screen waits for a picture");
        }
        Application app = RuntimeEnvironment.getApplication();
        if (file == null && (MediaStore.ACTION_VIDEO_CAPTURE.equals(unansweredIntent.getAction())
                || String.valueOf(unansweredIntent.getType()).startsWith("video/"))) {
            file = video(new File(app.getCacheDir(), "picked.mp4"), 125);
        } else if (file == null) {
            file = new File(app.getCacheDir(), "picked.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        Uri uri = Uri.fromFile(file);
        long millis = videoMillis(file.getPath());
        if (millis >= 0) {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        }
        Activity caller = unanswered;
        unanswered = null;
        shadowOf(caller).callOnActivityResult(unansweredCode, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Writes an MP4 file of the length (its file type and movie header, no frames) and returns it. */
    public static File video(File file, int seconds) {
        ByteBuffer mp4 = ByteBuffer.allocate(136);
        mp4.putInt(20).put(ascii("ftypisom")).putInt(0x200).put(ascii("isom"));
        mp4.putInt(116).put(ascii("moov")).putInt(108).put(ascii("mvhd"));
        // version 0, creation and modification times, time scale (1/1000 s), duration, rate 1.0, volume 1.0
        mp4.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000).putInt(0x10000).putShort((short) 0x100);
        try {
            Files.write(file.toPath(), mp4.array());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * A video's length in milliseconds, read from its MP4 movie header (moov/mvhd) as a phone's media
     * store and players do; -1 if the file or URL holds no such video.
     */
    static long videoMillis(String location) {
        byte[] data;
        try (InputStream in = location.matches("https?:.*") ? new URL(location).openStream()
                : new FileInputStream(location.startsWith("file:") ? Uri.parse(location).getPath() : location)) {
            data = in.readAllBytes();
        } catch (IOException e) {
            return -1;
        }
        ByteBuffer box = ByteBuffer.wrap(data);
        int at = 0;
        try {
            while (at + 8 <= data.length) {
                String type = new String(data, at + 4, 4, StandardCharsets.US_ASCII);
                if (type.equals("mvhd")) {
                    boolean wide = data[at + 8] == 1;
                    long scale = box.getInt(at + (wide ? 28 : 20)) & 0xffffffffL;
                    long duration = wide ? box.getLong(at + 32) : box.getInt(at + 24) & 0xffffffffL;
                    return scale == 0 ? -1 : duration * 1000 / scale;
                }
                int size = box.getInt(at);
                // Into the movie box, else over this box to the next.
                at += type.equals("moov") ? 8 : size < 8 ? data.length : size;
            }
        } catch (IndexOutOfBoundsException e) {
            return -1;
        }
        return -1;
    }

    /** What a player reads from its data source: the video's length, or nothing it can play. */
    private static ShadowMediaPlayer.MediaInfo readVideo(DataSource source) {
        try {
            Field location = DataSource.class.getDeclaredField("dataSource");
            location.setAccessible(true);
            long millis = videoMillis((String) location.get(source));
            return millis < 0 ? null : new ShadowMediaPlayer.MediaInfo((int) millis, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private final List<Integer> requestCodes = new ArrayList<>();

    /** Another device logs the user in: the server stand-in's login over HTTP, then an IM connection with its token. */
    private static void otherDevice(String phone, String password) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + StandInServer.port() + "/user/api/login").openConnection();
            http.setDoOutput(true);
            http.getOutputStream().write(("phone=" + URLEncoder.encode(phone, "UTF-8") + "&password="
                    + URLEncoder.encode(password, "UTF-8") + "&device=other-device").getBytes(StandardCharsets.UTF_8));
            JsonObject reply = new JsonParser().parse(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (reply.get("code").getAsInt() != 0) {
                throw new IllegalStateException("the other device's login: " + reply.get("message").getAsString());
            }
            RongIMClient.connectOtherDevice(reply.getAsJsonObject("data").get("ryToken").getAsString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the manifest declares the activity singleTask (or singleInstance): one instance, brought back. */
    private static boolean singleTask(Class<? extends Activity> type) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            int mode = app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0).launchMode;
            return mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> resolve(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null) {
                System.out.println("(nothing here opens " + intent + ")");
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("(no activity " + component.getClassName() + ")");
            return null;
        }
    }

    /**
     * Closes the activity at index; when it was on top and resume is set, hands its result to the
     * activity that started it for a result and resumes the one below, unless that one finishes too.
     */
    private void close(int index, boolean resume) {
        boolean wasTop = index == stack.size() - 1;
        ActivityController<? extends Activity> controller = stack.remove(index);
        Activity caller = callers.remove(index);
        int requestCode = requestCodes.remove(index);
        Activity activity = controller.get();
        View decor = activity.getWindow() == null ? null : activity.getWindow().peekDecorView();
        IBinder windowToken = decor == null ? null : decor.getWindowToken();
        try {
            controller.pause().stop().destroy();
            // As the system does, a destroyed activity's dialogs that were left showing go with it, and so
            // do the pop-ups shown from its window (sub-windows, their token is the window's).
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            for (IBinder token : new IBinder[] {activity.getWindow().getAttributes().token, windowToken}) {
                if (token != null) {
                    global.getClass().getMethod("closeAll", IBinder.class, String.class, String.class).invoke(global, token, null, null);
                }
            }
        } catch (RuntimeException | ReflectiveOperationException e) {
            System.out.println("(" + activity.getClass().getSimpleName() + " failed to close: " + e + ")");
        }
        if (wasTop && resume && !stack.isEmpty() && !top().isFinishing()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            below.restart().start();
            if (requestCode >= 0 && caller == below.get()) {
                ShadowActivity shadow = shadowOf(activity);
                shadowOf(caller).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
            }
            below.resume();
        }
    }

    /** Runs the main looper and follows started and finished activities until the app is quiet. */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            boolean changed = followActivities();
            if (changed || ServerControl.busy()) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                // A short animation or a delayed post may still open a screen or send a request when it
                // ends (the basket's ripple runs 400 ms, the online switch posts its request after 500 ms).
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                SystemClock.sleep(50);
                if (!followActivities() && !ServerControl.busy()) {
                    return;
                }
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private boolean followActivities() {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        // An activity that finishes as it starts another (e.g. on log-out) hands over to that one:
        // the activity below is not resumed in between.
        boolean starting = shadowOf(app).peekNextStartedActivity() != null;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i < stack.size() && stack.get(i).get().isFinishing()) {
                close(i, !starting);
                changed = true;
            }
        }
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            int requestCode = -1;
            if (!stack.isEmpty()) {
                ShadowActivity.IntentForResult forResult = shadowOf(top()).getNextStartedActivityForResult();
                if (forResult != null && forResult.intent == next) {
                    requestCode = forResult.requestCode;
                }
            }
            open(next, requestCode);
            changed = true;
        }
        if (!stack.isEmpty() && !top().isResumed() && !top().isFinishing()) {
            stack.get(stack.size() - 1).restart().start().resume();
        }
        return changed;
    }

    /** Writes the screen after each step of a steps file; used by the start command. */
    public void runFile(File steps) throws IOException {
        System.out.println(screen());
        if (steps == null) {
            return;
        }
        for (String line : Files.readAllLines(steps.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            step(line);
            System.out.println(screen());
        }
    }
}
