package com.dravator.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's part under Robolectric, no more: opens the activities the app starts (launcher first), closes the
 * ones it finishes, creates the services it starts and destroys the ones it stops, runs the main looper in step with
 * real time, and passes on taps, text, back, home.
 */
public class Device {
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<String> opened = new ArrayList<>();
    private final List<String> outside = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private int startId, toasts;
    private String missing;
    private final Application app = RuntimeEnvironment.getApplication();

    /** A device on a network with internet access. */
    public Device() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    public void launch() {
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        run(0);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The dialog shown over the top activity (one over an activity that another has covered is not on top). */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0 && top() != null; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (shown.get(i).isShowing() && owner == top()) return shown.get(i);
        }
        return null;
    }

    // What the user sees and touches: the dialog on top alone while there is one, else the top activity.
    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top() != null ? top().getWindow().getDecorView() : null;
    }

    /**
     * For a look, not a touch: the first shown view named ID in the dialog on top, else in the activity under it (seen
     * behind the dialog); else the first hidden one there.
     */
    public View find(String id) {
        int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
        View[] roots = {root(), top() != null ? top().getWindow().getDecorView() : null};
        for (View root : roots) {
            View v = root != null && res != 0 ? shown(root, res, 1) : null;
            if (v != null) return v;
        }
        for (View root : roots) {
            View v = root != null && res != 0 ? root.findViewById(res) : null;
            if (v != null) return v;
        }
        return null;
    }

    /** What a touch reaches: the nth (from 1) shown view named ID, in the order the listing prints them. */
    public View find(String id, int n) {
        int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
        return res != 0 && root() != null ? shown(root(), res, n) : null;
    }

    private static View shown(View root, int res, int n) {
        List<View> found = new ArrayList<>();
        shown(root, res, found);
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private static void shown(View v, int res, List<View> found) {
        if (!v.isShown()) return;
        if (v.getId() == res) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), res, found);
        }
    }

    public boolean tap(String id) {
        return tap(id, 1);
    }

    public boolean tap(String id, int n) {
        View v = find(id, n);
        boolean done = v != null && v.performClick();
        run(0);
        return done;
    }

    public boolean text(String id, String words) {
        View v = find(id, 1);
        if (v instanceof EditText) ((EditText) v).setText(words);
        run(0);
        return v instanceof EditText;
    }

    public void back() {
        Dialog d = dialog();
        if (d != null) d.onBackPressed();
        else if (top() != null) top().onBackPressed();
        run(0);
    }

    /** The user leaves the app (home) and comes back to it. */
    public void home() {
        stack.get(stack.size() - 1).pause().stop();
        run(0);
    }

    public void reopen() {
        stack.get(stack.size() - 1).restart().resume();
        run(0);
    }

    /** Runs at least ms, then until the app's background work is done and nothing is due (at most 15 s more). */
    public void run(long ms) {
        long start = System.currentTimeMillis(), quiet = start, now = start;
        while (true) {
            now = step(now);
            if (sweep() || busy()) quiet = now;
            if (now - start >= ms && (now - quiet >= 200 || now - start >= ms + 15000)) return;
            sleep(20);
        }
    }

    /** Runs until the condition holds, at most ms. */
    public boolean until(BooleanSupplier done, long ms) {
        long now = System.currentTimeMillis(), end = now + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            now = step(now);
            sweep();
            sleep(20);
        }
        return done.getAsBoolean();
    }

    // The app's clock moves on by the real time since `last`, however long the looper's work took on a busy machine,
    // and what fell due runs; returns the time now.
    private static long step(long last) {
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
        return now;
    }

    /** The texts of the toasts shown since the last call. */
    public List<String> toasts() {
        List<Toast> all = shadowOf(app).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (; toasts < all.size(); toasts++) texts.add(ReflectionHelpers.getField(Shadow.extract(all.get(toasts)), "text"));
        return texts;
    }

    /** The intents started since the last call that no activity of the app takes: "ACTION DATA TYPE". */
    public List<String> outside() {
        List<String> sent = new ArrayList<>(outside);
        outside.clear();
        return sent;
    }

    /** A finger swipe up over the first shown view named ID, as long as it is high: a list moves on by a screen. */
    public boolean scroll(String id) {
        return swipe(id, -1);
    }

    /** A finger pull down over the first shown view named ID, as long as it is high (a SwipeRefreshLayout at its top). */
    public boolean pull(String id) {
        return swipe(id, 1);
    }

    // Touch events through the view's window, as a finger gives them; the finger rests before it lifts, so no fling.
    private boolean swipe(String id, int dir) {
        View v = find(id, 1);
        if (v == null) return false;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = dir < 0 ? at[1] + v.getHeight() - 1 : at[1] + 1;
        float length = v.getHeight() + ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
        long t = SystemClock.uptimeMillis();
        touch(v.getRootView(), t, 0, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) touch(v.getRootView(), t, 10 * i, MotionEvent.ACTION_MOVE, x, y + dir * length * i / 10);
        touch(v.getRootView(), t, 200, MotionEvent.ACTION_MOVE, x, y + dir * length);
        touch(v.getRootView(), t, 210, MotionEvent.ACTION_UP, x, y + dir * length);
        // Robolectric steps a view's legacy animation but, drawing no frames, never tells the view that it ended, as a
        // device's draw does: the pulled spinner (a SwipeRefreshLayout's image child) is told, so the refresh listener
        // runs as on a device.
        List<View> animated = new ArrayList<>();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (c instanceof ImageView && c.getAnimation() != null) animated.add(c);
        }
        run(0);
        for (View c : animated) ReflectionHelpers.callInstanceMethod(View.class, c, "onAnimationEnd");
        if (!animated.isEmpty()) run(0);
        return true;
    }

    private static void touch(View root, long down, long after, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, down + after, action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    public boolean onTop(String activity) {
        return top() != null && top().getClass().getSimpleName().equals(activity);
    }

    /** Top activity, dialog on top and the visible texts (and tappable views) with their id names. */
    public String screen() {
        StringBuilder sb = new StringBuilder("activity: ").append(top() != null ? top().getClass().getName()
                : missing != null ? "(none: " + missing + " is not in the build)" : "(none: app left)");
        Dialog d = dialog();
        sb.append("\ndialog: ").append(d == null ? "(none)" : d.getClass().getName());
        if (root() != null) texts(root(), sb);
        return sb.toString();
    }

    private void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        // Views given a generated id (ViewPager2, RecyclerView) have no resource name.
        String id = v.getId() == View.NO_ID || (v.getId() >>> 24) == 0 ? "-" : app.getResources().getResourceEntryName(v.getId());
        if (v instanceof WebView) {
            sb.append("\n  ").append(id).append(" web: ").append(((WebView) v).getUrl());
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("\n  ").append(id).append(": ").append(((TextView) v).getText().toString().replace("\n", " / "));
        } else if (v.hasOnClickListeners() || v instanceof EditText) {
            sb.append("\n  ").append(id).append(v instanceof EditText ? " [text]" : " [tap]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Draws the top activity, and the dialog over it, into a PNG (native graphics only). */
    public void shot(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        root.draw(c);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            c.drawColor(Color.argb(128, 0, 0, 0));
            c.translate((b.getWidth() - dv.getWidth()) / 2f, (b.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void open(Intent intent) {
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        Class<? extends Activity> cls;
        ResolveInfo own = intent.getComponent() == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        if (own != null && own.activityInfo.packageName.equals(app.getPackageName())) intent.setClassName(app, own.activityInfo.name);
        if (intent.getComponent() == null) {
            // For an outside app (the store's market:// page, the package installer): nothing here answers it.
            opened.add(intent.toUri(0) + " (outside app)");
            outside.add(intent.getAction() + " " + intent.getData() + " " + intent.getType());
            return;
        }
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            missing = intent.getComponent().getClassName();
            opened.add(missing + " (not in the build)");
            return;
        }
        opened.add(cls.getName());
        if (below != null) below.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        shadowOf(c.get()).setIsTaskRoot(below == null);
        stack.add(c);
        c.setup();
        if (below != null) below.stop();
    }

    // Creates a started service once and hands it each start command.
    private void start(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> s = services.get(name);
        try {
            if (s == null) services.put(name, s = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
        } catch (ClassNotFoundException e) {
            opened.add(name + " (service not in the build)");
            return;
        }
        s.withIntent(intent).startCommand(0, ++startId);
    }

    // Opens what the app started and closes what it finished, services too; true when something changed.
    private boolean sweep() {
        boolean changed = false;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; changed = true) open(next);
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; changed = true) start(next);
        for (Intent next; (next = shadowOf(app).getNextStoppedService()) != null; changed = true) {
            ServiceController<? extends Service> s = services.remove(next.getComponent().getClassName());
            if (s != null) s.destroy();
        }
        for (Map.Entry<String, ServiceController<? extends Service>> e : new ArrayList<>(services.entrySet())) {
            if (!shadowOf(e.getValue().get()).isStoppedBySelf()) continue;
            services.remove(e.getKey()).destroy();
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (wasTop) {
                c.pause();
                if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                c.stop();
            }
            c.destroy();
            changed = true;
        }
        return changed;
    }

    // Background work of the app: an Rx or pool thread running the app's code.
    private static boolean busy() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            String name = e.getKey().getName();
            if (!name.startsWith("Rx") && !name.startsWith("pool-")) continue;
            for (StackTraceElement f : e.getValue()) {
                String c = f.getClassName();
                if (c.startsWith("unnamed.") || c.startsWith("com.dravator.") || c.startsWith("com.prironia.")) return true;
            }
        }
        return false;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
