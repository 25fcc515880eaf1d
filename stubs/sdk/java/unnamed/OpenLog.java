// Stand-in for the QQ Connect SDK (its renamed internals; not served on Maven Central). Its log, on android.util.Log.
package unnamed;

import android.util.Log;

public final class OpenLog {
    public static void d(String tag, String msg) { Log.d(tag, msg); }

    public static void i(String tag, String msg) { Log.i(tag, msg); }

    public static void w(String tag, String msg) { Log.w(tag, msg); }

    public static void v(String tag, String msg) { Log.v(tag, msg); }

    public static void e(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
}
