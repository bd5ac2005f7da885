// Stands in for the host framework's RPC answer to a pay-result query.
package com.alipay.android.phone.inside.barcode.rpc;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryBuyerResWrapper {
    public boolean success;
    public String resultCode;
    public String dynamicId;
    /** WAIT_PAY, CLOSED (acknowledged) or INVALID_CODE. */
    public String status;

    public JSONObject analysisQueryResult() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("success", success);
        json.put("resultCode", resultCode);
        json.put("dynamicId", dynamicId);
        json.put("status", status);
        return json;
    }
}
