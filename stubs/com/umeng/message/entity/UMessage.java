// Stands in for the Umeng push SDK's UMessage (com.umeng.message.entity, push service not rebuilt): one push message, read from its JSON.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    public String ticker;
    public Map<String, String> extra;
    private final JSONObject raw;

    /** raw holds "body" (title, text, ticker) and "extra" (string pairs), as the push service sends them. */
    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        if (body != null) {
            title = body.optString("title", null);
            text = body.optString("text", null);
            ticker = body.optString("ticker", null);
        }
        JSONObject extras = raw.optJSONObject("extra");
        if (extras != null) {
            extra = new HashMap<>();
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
