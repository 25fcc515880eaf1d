package com.dravator.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The device's part under Robolectric, no more: opens the activities the app starts (launcher first), closes the
 * ones it finishes, runs the main looper in step with real time, and passes on taps, text, back, home.
 */
public class Device {
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<String> opened = new ArrayList<>();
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

    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** The view named ID in the dialog on top, else in the top activity. */
    public View find(String id) {
        int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
        Dialog d = dialog();
        View v = d != null && res != 0 ? d.getWindow().getDecorView().findViewById(res) : null;
        return v != null || top() == null || res == 0 ? v : top().getWindow().getDecorView().findViewById(res);
    }

    public boolean tap(String id) {
        View v = find(id);
        boolean done = v != null && v.performClick();
        run(0);
        return done;
    }

    public boolean text(String id, String words) {
        View v = find(id);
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
        long start = System.currentTimeMillis(), quiet = start;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            long now = System.currentTimeMillis();
            if (sweep() || busy()) quiet = now;
            if (now - start >= ms && (now - quiet >= 200 || now - start >= ms + 15000)) return;
            sleep(20);
        }
    }

    /** Runs until the condition holds, at most ms. */
    public boolean until(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sweep();
            sleep(20);
        }
        return done.getAsBoolean();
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
        if (d != null) texts(d.getWindow().getDecorView(), sb);
        else if (top() != null) texts(top().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        // Views given a generated id (ViewPager2, RecyclerView) have no resource name.
        String id = v.getId() == View.NO_ID || (v.getId() >>> 24) == 0 ? "-" : app.getResources().getResourceEntryName(v.getId());
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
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
        if (intent.getComponent() == null) {
            // An outside app (the store's market:// page): nothing here answers it.
            opened.add(intent.toUri(0) + " (outside app)");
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

    // Opens what the app started and closes what it finished; true when something changed.
    private boolean sweep() {
        boolean changed = false;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; changed = true) open(next);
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
