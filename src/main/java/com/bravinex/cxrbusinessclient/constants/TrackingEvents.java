/*
 * Holds three click event names as strings; in each, the string value uses its own spelling, which
 * differs from the field name.
 */
package com.bravinex.cxrbusinessclient.constants;

public class TrackingEvents {
    /**
     * 首页一级栏目点击
     */
    public static String firstPageGirdleClick = "firstPageGirdle_click";
    /**
     * 分类-二级栏目点击
     */
    public static String goodsMiddleTypeClick = "goodsMiddleType_click";
    /**
     * 商品详情点击
     */
    public static String inventoryGoodsDetailClick = "inventory_goodsDetail_click";
}
