/*
 * Validates a permission against entries parsed from AndroidManifest.xml. The permission must be
 * declared, and its declared maxSdkVersion must be at least the required value. Otherwise an
 * exception with a corrective hint is thrown.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class PermissionUtils {

    /**
     * 检查权限是否已在 AndroidManifest.xml 中注册，以及其 maxSdkVersion 是否符合要求
     */
    public static void checkMaxSdkVersion(int maxSdkVersion, String permission, @NonNull ArrayList<ManifestInfo.PermissionEntry> permissionList) {
        ManifestInfo.PermissionEntry findEntry = null;
        // 查询这个权限有没有在 AndroidManifest.xml 文件中注册
        for (ManifestInfo.PermissionEntry entry : permissionList) {
            // TextUtils.equals treats two nulls as equal; if a permission is listed twice, the
            // first matching entry wins.
            if (TextUtils.equals(entry.name, permission)) {
                findEntry = entry;
                break;
            }
        }

        if (findEntry == null) {
            // 未注册则抛出异常
            throw new IllegalStateException(LogUtils.concat(
                    "Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\"",
                    permission, "\" />"));
        }

        // 如果注册的 maxSdkVersion 低于要求
        if (findEntry.maxSdkVersion < maxSdkVersion) {
            // Example: a required value of 33 against a declared 30 fails, asking for at least 33.
            // A required Integer.MAX_VALUE means no cap is acceptable, so the message asks to
            // delete the attribute instead.
            throw new IllegalArgumentException(new StringBuilder("The AndroidManifest.xml file <uses-permission android:name=\"")
                    .append(permission).append("\" android:maxSdkVersion=\"").append(findEntry.maxSdkVersion)
                    .append("\" /> does not meet the requirements, ")
                    .append(maxSdkVersion != Integer.MAX_VALUE ?
                            StringIntConcat.concat("the minimum requirement for maxSdkVersion is ", maxSdkVersion) :
                            StringIntStringConcat.concat("please delete the android:maxSdkVersion=\"", findEntry.maxSdkVersion, "\" attribute"))
                    .toString());
        }
    }
}
