// Stand-in for the Aliyun log service Android SDK's LogGroup (SDK not served by Maven Central).
package com.aliyun.sls.android.sdk.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogGroup {
    private String topic;
    private String source;
    private List<Log> logs = new ArrayList<>();

    public LogGroup(String topic, String source) {
        this.topic = topic;
        this.source = source;
    }

    public void PutLog(Log log) {
        logs.add(log);
    }

    public List<Log> getLogContent() {
        return logs;
    }

    /** The group as the JSON body of a post: __topic__, __source__ and __logs__. */
    public String LogGroupToJsonString() {
        try {
            JSONObject json = new JSONObject();
            json.put("__topic__", topic == null ? "" : topic);
            json.put("__source__", source == null ? "" : source);
            JSONArray array = new JSONArray();
            for (Log log : logs) {
                JSONObject item = new JSONObject();
                for (Map.Entry<String, String> entry : log.GetContent().entrySet()) {
                    item.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
                array.put(item);
            }
            json.put("__logs__", array);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
