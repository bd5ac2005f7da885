/*
 * Carries a cart summary: the count of distinct SKUs plus text amounts for the minimum order, the
 * current activity price and the gap to the next discount. The price and the gap are each given
 * once in fen and once in yuan. Fields are only stored and returned.
 */
package com.bravinex.cxrbusinessclient.bean.response.V3;

import java.io.Serializable;

public class ShopCartCountBean implements Serializable {

    /**
     * Fixed stream version id for this class's serialized form.
     */
    private static final long serialVersionUID = 6820899091815728664L;

    /**
     * 购物车SKU种类数量
     */
    private int cartSkuNum;
    /**
     * 起送费
     */
    private String pop;
    /**
     * 进行中活动当前价 金额分
     */
    private String currentPrice;
    /**
     * 进行中活动当前价 金额元
     */
    private String currentPriceYuan;

    /**
     * 距离享受优惠差价 金额分
     */
    private String distancePrice;

    /**
     * 距离享受优惠差价 金额元
     */
    private String distancePriceYuan;

    /**
     * Amount in fen as text. The yuan variant is a separate field, not derived from this one, so
     * the pair agrees only if both were set consistently, e.g. "150" fen with "1.50" yuan.
     */
    public String getDistancePrice() {
        return distancePrice;
    }

    public void setDistancePrice(String distancePrice) {
        this.distancePrice = distancePrice;
    }

    public String getDistancePriceYuan() {
        return distancePriceYuan;
    }

    public void setDistancePriceYuan(String distancePriceYuan) {
        this.distancePriceYuan = distancePriceYuan;
    }

    /**
     * Primitive, so it reads 0 both for an empty cart and when never set.
     */
    public int getCartSkuNum() {
        return cartSkuNum;
    }

    public void setCartSkuNum(int cartSkuNum) {
        this.cartSkuNum = cartSkuNum;
    }

    public String getPop() {
        return pop;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getCurrentPriceYuan() {
        return currentPriceYuan;
    }

    public void setCurrentPriceYuan(String currentPriceYuan) {
        this.currentPriceYuan = currentPriceYuan;
    }
}
