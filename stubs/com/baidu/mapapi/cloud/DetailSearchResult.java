// Stand-in for the Baidu map SDK's cloud search result (the SDK is not on Maven Central).
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailSearchResult {
    public int status;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
