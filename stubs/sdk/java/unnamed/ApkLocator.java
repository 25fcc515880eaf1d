// Stand-in for the QQ Connect SDK (its renamed internals; not served on Maven Central). Where the running app's package file is.
package unnamed;

import android.content.Context;

public final class ApkLocator {
    public static String getApkPath(Context context) {
        return context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
    }
}
