@file:JvmName("WCoreConfigUtil")

package unnamed

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.dravator.app.graphql.gen.types.WGameStrategyItem
import com.app.common.data.WCoreData
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URL
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Arrays
import java.util.Base64
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

@Throws(JSONException::class)
fun applyLocalConfig(config: JSONObject) {
    AppUtils.logMessage("WCoreDataHandler", "localConfig")

    val keys = config.keys()
    while (keys.hasNext()) {
        try {
            val key = keys.next()
            AppUtils.logMessage("WCoreDataHandler", "handler key:$key")
            val value = config[key] ?: continue

            when (value) {
                is Boolean -> WCoreData.get().putBoolean(key, value)
                is Int -> WCoreData.get().saveInt(key, value)
                is String -> WCoreData.get().putString(key, value)
                is JSONArray -> WCoreData.get().putString(key, value.toString())
                is JSONObject -> WCoreData.get().putString(key, value.toString())
            }
        } catch (e: Exception) {
        }
    }

    // These lists are appended without a duplicate check. A value that is not an array throws
    // JSONException to the caller.
    if (!config.isNull("core_server")) {
        val list = config.getJSONArray("core_server")
        for (i in 0 until list.length()) {
            val host = list.getString(i)
            WCoreData.get().observers.add(host)
        }
    }

    if (!config.isNull("event_server")) {
        val list = config.getJSONArray("event_server")
        for (i in 0 until list.length()) {
            val host = list.getString(i)
            WCoreData.get().pendingObservers.add(host)
        }
    }
}

/**
 * Merges the incoming config into the stored config_json. Incoming keys overwrite old ones, and
 * stored keys not present in the incoming config are kept.
 */
@Throws(JSONException::class)
fun applyServerConfig(config: JSONObject) {
    AppUtils.logMessage("WCoreDataHandler", "serverConfig:" + config.toString())

    val configStr = config.toString()
    val oldConfigStr = WCoreData.get().getString("config_json")

    try {
        // If the stored value doesn't parse as JSON, the merge is abandoned and config_json stays
        // as it was. The remaining steps still run.
        val oldConfig = JSONObject(oldConfigStr)
        val newConfig = JSONObject(configStr)
        val mergeIndex = newConfig.keys()
        while (mergeIndex.hasNext()) {
            val key = mergeIndex.next()
            oldConfig.put(key, newConfig[key])
        }
        WCoreData.get().putString("config_json", oldConfig.toString())
    } catch (e: Exception) {
        AppUtils.logMessage("WCoreDataHandler", "刷新配置JSON错误:$configStr")
        e.printStackTrace()
    }

    if (!config.isNull("update_timestamp")) {
        // Parsing through toString accepts both numeric and quoted timestamps. A non-numeric value
        // throws NumberFormatException out of this function.
        val timestamp = config.get("update_timestamp").toString().toLong()
        WCoreData.get().putLong("config_update_timestamp", timestamp)
    }

    // With local_debug set, server lists from the server are ignored, so locally configured hosts
    // stay in use.
    if (!WCoreData.get().getBoolean("local_debug")) {
        if (!config.isNull("core_server")) {
            val list = config.getJSONArray("core_server")
            for (i in 0 until list.length()) {
                val host = list.getString(i)
                // Hosts are added only when they are not already present, so repeated refreshes
                // don't produce duplicates.
                if (!WCoreData.get().observers.contains(host)) {
                    WCoreData.get().observers.add(host)
                }
            }
        }

        if (!config.isNull("event_server")) {
            val list = config.getJSONArray("event_server")
            for (i in 0 until list.length()) {
                val host = list.getString(i)
                if (!WCoreData.get().pendingObservers.contains(host)) {
                    WCoreData.get().pendingObservers.add(host)
                }
            }
        }
    }

    // Each top-level key is also stored by its own name. Types other than Boolean, Int, String,
    // JSONArray and JSONObject (for example Long or Double) are skipped. A failing key is logged
    // and the loop continues.
    val keys = config.keys()
    while (keys.hasNext()) {
        try {
            val key = keys.next()
            AppUtils.logMessage("WCoreDataHandler", "server handler config key:$key")
            val value = config[key]

            when (value) {
                is Boolean -> WCoreData.get().putBoolean(key, value)
                is Int -> WCoreData.get().saveInt(key, value)
                is String -> WCoreData.get().putString(key, value)
                is JSONArray -> WCoreData.get().putString(key, value.toString())
                is JSONObject -> WCoreData.get().putString(key, value.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Actually checks the app's own debuggable flag. The result is cached in debuggableState: -1 means
 * not yet read, 1 means set and 0 means clear.
 */
fun isAdbEnabled(): Boolean {
    var isAdbOpened = false
    try {
        val context = WCoreData.get().context
        try {
            if (DeviceInfo.debuggableFlag == -1) {
                // flags 中 2 为可调试标记
                DeviceInfo.debuggableFlag =
                    if (context.applicationInfo != null && (context.applicationInfo.flags and 2) != 0) 1 else 0
            }
            if (DeviceInfo.debuggableFlag == 1) {
                isAdbOpened = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
    }
    // Only true is persisted, so a false result never clears an earlier stored true.
    if (isAdbOpened) {
        WCoreData.get().putBoolean("local_is_opend_adb", true)
    }
    return isAdbOpened
}

/** 判断设备安全检查是否通过 */
fun isSafetyCheckPassed(): Boolean {
    val enabled = WCoreData.get().getBoolean("enabled_safety_check")
    if (!enabled) {
        // 开关都没开启，不检查设备安全
        return true
    }

    // The checks stop at the first failure, and && skips each probe whose switch is off.
    if (WCoreData.get().getBoolean("enabled_safety_check_emulator") && DeviceInfo.isEmulator()) {
        return false
    }

    if (WCoreData.get().getBoolean("enabled_safety_check_root") && AppUtils.hasSuBinary()) {
        return false
    }

    if (WCoreData.get().getBoolean("enabled_safety_check_usb") && UsbDebugChecker.isEnabled()) {
        return false
    }

    if (WCoreData.get().getBoolean("enabled_safety_check_adb") && isAdbEnabled()) {
        return false
    }

    if (WCoreData.get().getBoolean("enabled_safety_check_accessibility") && DeviceInfo.isAccessibilityEnabled(WCoreData.get().context)) {
        return false
    }

    return true
}

/**
 * Only items with code 8046 are read. Their data field is a JSON string, and malformed items are
 * skipped. A later matching item overwrites the platform written by an earlier one.
 */
fun handleAttributionItems(gameStrategyItems: JSONArray) {
    for (i in 0 until gameStrategyItems.length()) {
        try {
            val item = gameStrategyItems.getJSONObject(i)
            val code = item.getInt("code")
            if (code == 8046) {
                val data = item.getString("data")
                val dataJsonObject = JSONObject(data)
                if (!dataJsonObject.isNull("user_attribution_platform")) {
                    val attributionPlatform =
                        dataJsonObject.getString("user_attribution_platform")

                    WCoreData.get().putString("user_attribution_platform", attributionPlatform)

                    AppUtils.logMessage("WCoreDataHandler", "刷新归因信息:$attributionPlatform")

                }
            }
        } catch (e: java.lang.Exception) {
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun updateStrategyItems(items: List<*>?) {
    // A null or empty list leaves the stored items unchanged rather than clearing them.
    if (items.isNullOrEmpty()) {
        return
    }

    WCoreData.get().gameStrategyItems.let {
        try {
            // The stored list is replaced rather than merged. If addAll fails after clear, the
            // list stays empty.
            it.clear()
            it.addAll(items as List<WGameStrategyItem>)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    for (item in items as List<WGameStrategyItem>) {
        val code: Int = item.code
        val data = item.data
        if (code == 8046) {
            try {
                val dataJsonObject = JSONObject(data)
                if (!dataJsonObject.isNull("user_attribution_platform")) {
                    val attributionPlatform =
                        dataJsonObject.getString("user_attribution_platform")
                    WCoreData.get().putString("user_attribution_platform", attributionPlatform)
                    AppUtils.logMessage("WCoreDataHandler", "刷新归因信息:$attributionPlatform")
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }
}

@Throws(
    UnsupportedEncodingException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    InvalidKeySpecException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
/**
 * Expects a Base64 X.509 (SubjectPublicKeyInfo) RSA key. PKCS#1 v1.5 padding limits the plaintext
 * to the key size in bytes minus 11, so a 2048-bit key takes at most 245 bytes of data; longer
 * input throws IllegalBlockSizeException. The result is Base64 text.
 */
@JvmName("rsaEncrypt")
fun encryptWithPublicKey(data: String, publicKey: String): String {
    val spec = X509EncodedKeySpec(Base64.getDecoder().decode(publicKey.toByteArray(Charset.defaultCharset())))
    val key: PublicKey = KeyFactory.getInstance("RSA").generatePublic(spec)
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, key)
    val encrypted = cipher.doFinal(data.toByteArray(Charset.defaultCharset()))
    return String(Base64.getEncoder().encode(encrypted), Charsets.UTF_8)
}

@JvmName("isBlankOrNull")
fun isEmptyOrNullText(s: String?): Boolean {
    // Also treats the literal "null" as empty. "  null " gives true, while "NULL" gives false.
    return s == null || s.length == 0 || "" == s.trim { it <= ' ' } || "null" == s.trim { it <= ' ' }
}
