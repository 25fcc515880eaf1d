package com.dravator.sdk.ad.framework.adinfo;

import org.json.JSONObject;

/**
 * A load or show error of the ad network, with the network's own code.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", code);
            obj.put("message", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
