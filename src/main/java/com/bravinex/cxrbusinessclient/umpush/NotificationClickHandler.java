/*
 * Routes a tapped push notification to a screen chosen by the page value in the message's extra
 * map. Each known page builds an intent and copies the ids it needs from that same map. The web
 * routes also read the current storehouse code and token from YCAppContext. The goods detail route
 * starts its own screen and returns early. A missing map, a missing page or an unknown page opens
 * nothing. Every other route starts with NEW_TASK and CLEAR_TOP.
 */
package com.bravinex.cxrbusinessclient.umpush;

import android.content.Context;
import android.content.Intent;

import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.coupon.CouponActivity;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.cxrbusinessclient.ui.order.detail.OrderDetailActivity;
import com.bravinex.cxrbusinessclient.ui.order.refund.detail.RefundDetailActivity;
import com.bravinex.cxrbusinessclient.ui.seminarExercise.SeminarExerciseActivity;
import com.bravinex.cxrbusinessclient.utils.NotificationUtils;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

public class NotificationClickHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        Intent i = new Intent();
        Map<String, String> extra = msg.extra;
        // Without an extra map there is no page to route to, so the tap is ignored here.
        if (extra == null) return;
        String page = extra.get("page");
        LogUtil2.logDebug("AAAAAA", page);
        if (page != null) {
            if (page.equals(PushPageNames.specialActionPage)) {
                // 特卖
                i = new Intent(context, SeminarExerciseActivity.class);
                // The special-action id is passed on as bannerId. The storehouse id is added only
                // when a storehouse code object is set.
                String actionId = extra.get("specialActionId");
                i.putExtra("bannerId", actionId);
                if (YCAppContext.getInstance2().getStorehouseCode() != null) {
                    i.putExtra("storehouseId", YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
                }
            } else if (page.equals(PushPageNames.goodsDetailPage)) {
                // 商品详情
                GoodsDetailActivity.start(YCAppContext.getInstance2().getContext(), extra.get("skuId"));
                return;
            } else if (page.equals(PushPageNames.orderDetailPage)) {
                // 订单详情
                i = new Intent(context, OrderDetailActivity.class);
                // The orderId is copied as is, so a missing value arrives as a null extra.
                i.putExtra("orderId", extra.get("orderId"));
            } else if (page.equals(PushPageNames.redpacketListPage)) {
                // 红包
                i = new Intent(context, CouponActivity.class);
            } else if (page.equals(PushPageNames.refundDetailPage)) {
                // 售后详情
                i = new Intent(context, RefundDetailActivity.class);
                i.putExtra("refundId", extra.get("refundId"));

            } else if (page.contains(PushPageNames.httpPage)) {
                // WEB
                i = new Intent(context, OtherH5Activity.class);
                i.putExtra("type", 4);
                LogUtil2.logError(page + PushPageNames.httpPage);
                // Appends query parameters. For example, page p with code S1 and token T gives
                // p?storehouseCode=S1&token=T. A missing storehouse code leaves that parameter
                // empty.
                i.putExtra("url", page + "?storehouseCode=" + (YCAppContext.getInstance2().getStorehouseCode() == null ? "" : YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode()) + "&token=" + YCAppContext.getInstance2().getToken());
            } else if (page.equals(PushPageNames.messageListPage)) {
                String url = "https://t.merchant.example/app_h5_shanghu/index.html#/msg?token=";
                // isOpenNotice is 1 when the app may show notifications and 0 otherwise. It is
                // passed to the page as a query parameter.
                int openNotice = NotificationUtils.isNotificationEnabled(context) ? 1 : 0;
                i = new Intent(context, OtherH5Activity.class);
                i.putExtra("type", 6);
                i.putExtra("title", "消息中心");
                // The token goes straight after the base URL's trailing token=, then the other
                // parameters follow, giving for example
                // ...token=T&isOpenNotice=1&storehouseCode=S1.
                i.putExtra("url", url + YCAppContext.getInstance2().getToken() + "&isOpenNotice=" + openNotice + "&storehouseCode=" + (YCAppContext.getInstance2().getStorehouseCode() == null ? "" : YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode()));
            } else if (page.equals(PushPageNames.indexPage)) {
                // 主页
                i = new Intent(context, MainActivity.class);
            } else {
                // An unrecognised page name starts nothing.
                return;
            }
            // NEW_TASK lets a non-activity context start the screen. CLEAR_TOP removes activities
            // above an existing instance of the target.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        }
    }
}
