// Stand-in for Umeng push (com.umeng.umsdk:push): a push message parsed from its JSON payload
// ({"msg_id", "display_type", "body": {"title", "text", "ticker"}}).
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    private final JSONObject raw;
    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String ticker;

    public UMessage(JSONObject json) {
        raw = json;
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type");
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            title = body.optString("title");
            text = body.optString("text");
            ticker = body.optString("ticker");
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
