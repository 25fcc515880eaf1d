/*
 * Reads the public static W_SDK_CONFIG field of a given config class by reflection and
 * Base64-decodes it with ConfigDataLoader's table. The resulting JSON text is passed to
 * WXFGConfig.initSdkConfig. init wraps myInit so any exception stops quietly.
 */
package com.dravator.app.sdk;

import com.dravator.sdk.WXFGConfig;

import java.lang.reflect.Field;

import unnamed.AppUtils;
import unnamed.Base64Utils;
import unnamed.ConfigDataLoader;

public class WSDKInit {
    private static final String TAG = "WSDKInit";

    /**
     * Exceptions are swallowed here, so a bad config class leaves the SDK config unset without an
     * error.
     */
    public static void init(Class<?> appConfigClass) {
        try {
            myInit(appConfigClass);
        } catch (Exception e) {
        }
    }

    /**
     * getField also finds inherited public fields. get(null) fails on instance fields, which then
     * count as absent, as do null values.
     */
    public static boolean hasOwnProperty(Class<?> c, String name) {
        if (c == null) {
            return false;
        }
        try {
            Field field = c.getField(name);
            Object value = field.get(null);
            if (value != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static void myInit(Class<?> appConfigClass) throws Exception {
        if (appConfigClass == null) {
            return;
        }
        // Logs every public field of the class; fields that cannot be read are skipped.
        Field[] fields = appConfigClass.getFields();
        for (Field field : fields) {
            try {
                AppUtils.logMessage(TAG, "initWSdk " + field.getName() + " : " + field.get(null));
            } catch (Exception e) {

            }

        }
        // When W_SDK_CONFIG is missing or null, nothing is configured.
        if (hasOwnProperty(appConfigClass, "W_SDK_CONFIG")) {
            String json = appConfigClass.getField("W_SDK_CONFIG").get(null).toString();

            // Base64 decoding of the embedded SDK config
            String input = json;
            byte[] DECODE_TABLE;
            DECODE_TABLE = ConfigDataLoader.DECODE_TABLE;
            StringBuffer chars = new StringBuffer();
            // Keeps '=' and characters whose table entry is not -1; all other characters, such as
            // line breaks, are dropped before decoding.
            for (int i = 0; i < input.length(); i++) {
                byte b = (byte) input.charAt(i);
                if (b == '=' || (b >= 0 && b < 128 && DECODE_TABLE[b] != -1)) {
                    chars.append(input.charAt(i));
                }
            }
            input = chars.toString();
            byte[] bytesArr = null;
            // Output size is three bytes per four-character group minus padding. For example, 8
            // characters ending "==" give (2-1)*3+1 = 4 bytes, and 12 characters with no padding
            // give 9 bytes.
            if (Base64Utils.charFromEnd(input, 2) == '=') {
                bytesArr = new byte[(input.length() / 4 - 1) * 3 + 1];
            } else if (Base64Utils.charFromEnd(input, 1) == '=') {
                bytesArr = new byte[(input.length() / 4 - 1) * 3 + 2];
            } else {
                bytesArr = new byte[(input.length() / 4) * 3];
            }
            int index = 0, byteIndex = 0;
            // Decodes every group except the last one, because how many bytes the last group
            // yields depends on its padding.
            while (index < input.length() - 4) {
                byte b1 = DECODE_TABLE[input.charAt(index)];
                byte b2 = DECODE_TABLE[input.charAt(index + 1)];
                byte b3 = DECODE_TABLE[input.charAt(index + 2)];
                byte b4 = DECODE_TABLE[input.charAt(index + 3)];
                // Four 6-bit values (24 bits) are split into three 8-bit bytes.
                bytesArr[byteIndex] = (byte) ((b1 << 2) | (b2 >> 4));
                bytesArr[byteIndex + 1] = (byte) (((b2 & 0xf) << 4) | (b3 >> 2));
                bytesArr[byteIndex + 2] = (byte) (((b3 & 3) << 6) | b4);
                index += 4;
                byteIndex += 3;
            }
            // The last group is handled by its padding: "==" gives 1 byte, "=" gives 2, and no
            // padding gives 3.
            if (Base64Utils.charFromEnd(input, 2) == '=') {
                byte b1 = DECODE_TABLE[Base64Utils.charFromEnd(input, 4)];
                byte b2 = DECODE_TABLE[Base64Utils.charFromEnd(input, 3)];
                bytesArr[bytesArr.length - 1] = (byte) ((b1 << 2) | (b2 >> 4));
            } else if (Base64Utils.charFromEnd(input, 1) == '=') {
                byte b1 = DECODE_TABLE[Base64Utils.charFromEnd(input, 4)];
                byte b2 = DECODE_TABLE[Base64Utils.charFromEnd(input, 3)];
                byte b3 = DECODE_TABLE[Base64Utils.charFromEnd(input, 2)];
                bytesArr[bytesArr.length - 2] = (byte) ((b1 << 2) | (b2 >> 4));
                bytesArr[bytesArr.length - 1] = (byte) (((b2 & 0xf) << 4) | (b3 >> 2));
            } else {
                byte b1 = DECODE_TABLE[Base64Utils.charFromEnd(input, 4)];
                byte b2 = DECODE_TABLE[Base64Utils.charFromEnd(input, 3)];
                byte b3 = DECODE_TABLE[Base64Utils.charFromEnd(input, 2)];
                byte b4 = DECODE_TABLE[Base64Utils.charFromEnd(input, 1)];
                bytesArr[bytesArr.length - 3] = (byte) ((b1 << 2) | (b2 >> 4));
                bytesArr[bytesArr.length - 2] = (byte) (((b2 & 0xf) << 4) | (b3 >> 2));
                bytesArr[bytesArr.length - 1] = (byte) (((b3 & 3) << 6) | b4);
            }
            // The String is built with the platform default charset.
            json = new String(bytesArr);
            AppUtils.logMessage(TAG, "json:" + json);
            // Hands over the decoded JSON text; the method ends right after.
            WXFGConfig.get().initSdkConfig(json);
            return;
        }
    }
}
