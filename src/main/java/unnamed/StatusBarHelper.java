package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status bar colour and icon style of an activity window.
 */
public final class StatusBarHelper {
    /** Mode of a screen that sets none: light (white) icons. */
    public static int defaultFlag = 0;

    private StatusBarHelper() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Content is drawn under a transparent status bar. */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** mode 1: dark icons for a light bar; otherwise light icons. */
    public static void setStatusBarMode(Activity activity, int mode) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = mode == 1 ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarDarkIcons(Activity activity) {
        setStatusBarMode(activity, 1);
    }

    public static void setLightStatusBarText(Activity activity) {
        setStatusBarMode(activity, 0);
    }

    public static void setDefault(Activity activity) {
        setStatusBarMode(activity, defaultFlag);
    }
}
