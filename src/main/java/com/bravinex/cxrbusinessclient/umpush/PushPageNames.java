/*
 * Holds the page values that push messages carry in their extra map, plus the intent extra key
 * used to pass a parsed message.
 */
package com.bravinex.cxrbusinessclient.umpush;

public class PushPageNames {

    public static final String specialActionPage = "specialAction";

    public static final String goodsDetailPage = "goodsDetail";

    public static final String orderDetailPage = "orderDetail";
    public static final String redpacketListPage = "redpacketList";
    public static final String refundDetailPage = "refundDetail";
    public static final String messageListPage = "messageList";
    public static final String indexPage = "index";
    /**
     * NotificationClickHandler matches this with contains, so any page with http in it is treated
     * as a web address.
     */
    public static final String httpPage = "http";

    public static final String umMessageKey = "UMMessage";

}
