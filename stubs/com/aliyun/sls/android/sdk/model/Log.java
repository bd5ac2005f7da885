// Stand-in for the Aliyun log service Android SDK's Log record (SDK not served by Maven Central).
package com.aliyun.sls.android.sdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private Map<String, String> contents = new LinkedHashMap<>();

    public void PutContent(String key, String value) {
        contents.put(key, value);
    }

    /** Seconds since the epoch, sent as the record's __time__. */
    public void PutTime(int time) {
        contents.put("__time__", String.valueOf(time));
    }

    public Map<String, String> GetContent() {
        return contents;
    }
}
