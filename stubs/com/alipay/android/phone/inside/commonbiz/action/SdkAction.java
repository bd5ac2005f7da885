// Stands in for the host framework's action interface (the host dispatches SDK calls to actions by name).
package com.alipay.android.phone.inside.commonbiz.action;

import com.alipay.android.phone.inside.api.result.OperationResult;

import org.json.JSONObject;

public interface SdkAction {
    String getActionName();

    OperationResult doAction(JSONObject data);
}
