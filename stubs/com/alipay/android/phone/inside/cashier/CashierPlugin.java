// Stands in for the host's cashier plug-in (sign-in, auth and payment pages): answers the plug-in's cashier calls without a page, from LocalRpcServer.
package com.alipay.android.phone.inside.cashier;

import android.net.Uri;
import android.os.Bundle;

import com.alipay.android.phone.inside.commonbiz.ids.RunningConfig;
import com.alipay.android.phone.inside.commonservice.LocalRpcServer;
import com.alipay.android.phone.inside.framework.plugin.IInsidePlugin;
import com.alipay.android.phone.inside.framework.service.AbstractInsideService;
import com.alipay.android.phone.inside.framework.service.IInsideService;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class CashierPlugin implements IInsidePlugin {
    public static final String SERVICE_PAY = "com.alipay.android.phone.inside.PHONE_CASHIER_PAY";
    public static final String SERVICE_GET_TID = "com.alipay.android.phone.inside.PHONE_CASHIER_GET_TID";

    private final Map<String, IInsideService> services = new HashMap<String, IInsideService>();

    public CashierPlugin() {
        services.put(SERVICE_PAY, new PayService());
        services.put(SERVICE_GET_TID, new GetTidService());
    }

    @Override
    public void onRegisted(Object context) {
    }

    @Override
    public void onUnRegisted(Object context) {
    }

    @Override
    public Map<String, IInsideService> getServiceMap() {
        return services;
    }

    @Override
    public IInsideService getService(String serviceName) {
        return services.get(serviceName);
    }

    /** Reads key=value&... text. */
    static String param(String query, String key) {
        return query == null ? null : Uri.parse("x://x?" + query).getQueryParameter(key);
    }

    /**
     * auth_info (must name a user_id): the user grants auth, resultStatus 9000 with the seed in memo.
     * order_info with biz_type=switch_channel: resultStatus 10000 with the next channel in result.
     * Any other order stays unpaid (6001).
     */
    static class PayService extends AbstractInsideService<Bundle, Bundle> {
        @Override
        public Bundle startForResult(Bundle params) throws Exception {
            LocalRpcServer server = LocalRpcServer.getInstance();
            Bundle result = new Bundle();
            String authInfo = params.getString("auth_info");
            String orderInfo = params.getString("order_info");
            if (authInfo != null) {
                String userId = param(authInfo, "user_id");
                if (userId == null || userId.isEmpty()) {
                    result.putString("resultStatus", "4000");
                    return result;
                }
                String seed = server.authorize(RunningConfig.getTid(true), userId);
                RunningConfig.setUserId(userId);
                JSONObject memo = new JSONObject();
                memo.put("alipayUserId", userId);
                memo.put("encryptedFactors", seed);
                memo.put("serverTimespan", String.valueOf(server.serverTimeSeconds() - System.currentTimeMillis() / 1000));
                memo.put("insideChannelInfo", server.channel(0));
                result.putString("resultStatus", "9000");
                result.putString("memo", URLEncoder.encode(memo.toString(), "UTF-8"));
                result.putString("result", "success=true&user_id=" + userId);
            } else if ("switch_channel".equals(param(orderInfo, "biz_type"))) {
                result.putString("resultStatus", "10000");
                result.putString("result", server.nextChannel(param(orderInfo, "assigned_channel")).toString());
            } else {
                result.putString("resultStatus", "6001");
            }
            return result;
        }
    }

    static class GetTidService extends AbstractInsideService<Bundle, Bundle> {
        @Override
        public Bundle startForResult(Bundle params) {
            Bundle result = new Bundle();
            result.putString("Tid", RunningConfig.getTid(true));
            return result;
        }
    }
}
