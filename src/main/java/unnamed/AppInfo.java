package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.app.common.data.WCoreData;

/**
 * The app's own package and version, read from the package manager.
 */
public final class AppInfo {
    private static final AppInfo INSTANCE = new AppInfo();

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    private static PackageInfo packageInfo() {
        try {
            Context context = WCoreData.get().getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : (int) info.getLongVersionCode();
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public String getPackageName() {
        return WCoreData.get().getContext().getPackageName();
    }

    /** Downloaded update files are named prefix + version name + ".apk". */
    public String getApkNamePrefix() {
        return getPackageName() + "_";
    }
}
