/*
 * Fetches a product's detail text from the server stored under "trail_server" in SDKCoreManager's
 * server map, using the current access token. It returns the response body when the request
 * reports success under key "10". Otherwise it returns an empty string.
 */
package cn.lorrolor.goods;

import android.text.TextUtils;

import cn.lorrolor.http.NHttpUitls;
import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.utils.base.GlobalUtilFactory;

import com.lorrolor.nttools.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class GoodsInfoManager {
    private static GoodsInfoManager manager;

    public static GoodsInfoManager getInstance() {
        if (manager == null) {
            manager = new GoodsInfoManager();
        }
        return manager;
    }

    private GoodsInfoManager() {
    }

    public String getGoodsInfo(String productId) {
        String accessToken = SDKCoreManager.getInstance().getToken();
        // An empty token or product id returns "" before any network work.
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(productId)) {
            return "";
        }
        long time01 = System.currentTimeMillis();
        Map<String, String> cloudBoList = SDKCoreManager.getInstance().getServer("");
        String siteId = GlobalUtilFactory.siteId;
        String VISSERVERAPI = cloudBoList.get("trail_server");
        // With base B, siteId s1 and productId p9, this gives
        // "B/enterprises/s1/navigations/Product/p9".
        String url = VISSERVERAPI + "/enterprises/" + siteId + "/navigations/Product/" + productId;

        Map<String, String> data = new HashMap<String, String>();
        // The "action" entry is not a query parameter: xnGet sends its value as the "token"
        // header.
        data.put("action", accessToken);

        Map<String, String> result = null;
        try {
            result = NHttpUitls.getInstance().doGet(url, data);
        } catch (Exception e) {
        }
        Logger.tag("").info("", url, result.toString());

        // Logs the elapsed milliseconds since the start of the call before returning the body.
        if (result.containsKey("10")) {
            long time04 = System.currentTimeMillis();
            Logger.tag("").info("网络获取到商品详情的时间：" + (time04 - time01));
            return result.get("10");
        }

        return "";
    }
}
