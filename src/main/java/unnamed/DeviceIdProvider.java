/*
 * Supplies device identifiers: getDeviceId asks TelephonyManager for the telephony device id only
 * after a phone-state permission check, and createDeviceId derives an app-level id by hashing
 * stored values.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.app.common.data.WCoreData;

public final class DeviceIdProvider implements DeviceIdentifiers.DeviceIdSource {
    public final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getDeviceId() {
        Context context2 = this.context;
        if (PermissionUtils2.hasPhoneStatePermission(context2)) {
            AndroidLogPrinter.getInstance().info(PermissionUtils2.TAG, "[DeviceMeta&READ_PHONE_STATE] Try to get device id.");
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context2.getSystemService("phone");
                // An empty string marks a missing telephony service, while null comes back when
                // the permission check fails or an error is thrown.
                if (telephonyManager == null) {
                    return "";
                }
                return telephonyManager.getDeviceId();
            } catch (Throwable th) {
                AndroidLogPrinter.getInstance().error(PermissionUtils2.TAG, "Get device id failed", th);
            }
        }
        return null;
    }

    /**
     * The app's own device id: stable for one install on one device (install_id and android_id).
     */
    public static String createDeviceId() {
        WCoreData data = WCoreData.get();
        // The colon joins the two values before MD5, so install id a and Android id b hash as
        // "a:b".
        return AppUtils.md5Hex(data.getString("install_id") + ":" + data.getAndroidId());
    }
}
