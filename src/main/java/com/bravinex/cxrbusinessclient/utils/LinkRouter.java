/*
 * Turns a link's query string into navigation. parseQueryParams splits the string into a key-value
 * map, and openTarget acts on the first key it recognises, checked in the order skuId,
 * bigCategoryId, specialActionId. A map with none of these keys does nothing.
 */
package com.bravinex.cxrbusinessclient.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.utils.NetworkUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;
import com.bravinex.cxrbusinessclient.ui.seminarExercise.SeminarExerciseActivity;

import java.util.HashMap;
import java.util.Map;

public class LinkRouter {

    public static void openTarget(Context context, Map<String,String> params,String bannerName) {
        // skuId takes precedence even when the other keys are also present.
        if (params.containsKey("skuId")) {
            String skuId = params.get("skuId");
            GoodsDetailActivity.start(context,skuId);
        } else if(params.containsKey("bigCategoryId")){
            // 524579: 跳转到分类的事件
            EventBean categoryEvent = new EventBean(524579, NetworkUtils.toInt((Object) params.get("bigCategoryId")));
            // The category change is posted on the default EventBus rather than started here, so a
            // subscriber performs the switch.
            org.greenrobot.eventbus.EventBus.getDefault().post(categoryEvent);
        }else if(params.containsKey("specialActionId")){
            Intent intent = new Intent(context,SeminarExerciseActivity.class);
            intent.putExtra("bannerId",params.get("specialActionId"));
            intent.putExtra("bannerName",bannerName);
            // This depends on getUserInfo returning the logged-in user, which supplies the
            // storehouse code.
            intent.putExtra("storehouseId", YCAppContext.getInstance2().getUserInfo().getStorehouseCode());
            context.startActivity(intent);
        }

    }

    /**
     * For example, "skuId=12&x=a=b&flag" gives {skuId=12}: a part is kept only if it splits into
     * exactly two pieces. A later duplicate key overwrites an earlier one, values are not
     * URL-decoded, and a null or empty input gives an empty map.
     */
    public static Map<String,String> parseQueryParams(String queryParams) {

        Map<String,String> map = new HashMap<>();

        if (!TextUtils.isEmpty(queryParams)) {
            String[] paramsArray = queryParams.split("&");
            for (String parmasPart : paramsArray) {
                String[] paramParts = parmasPart.split("=");
                if (paramParts.length == 2) {
                    map.put(paramParts[0], paramParts[1]);
                }
            }
        }

        return map;

    }
}
