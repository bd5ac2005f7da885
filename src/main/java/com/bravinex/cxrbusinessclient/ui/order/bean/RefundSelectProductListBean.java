/*
 * Describes one product line of an order for refund selection: its SKU, display fields, how many
 * were sold and how many may be refunded, plus a select flag. RefundOrderAdapter edits canApplyNum
 * and isSelect in place while the user chooses.
 */
package com.bravinex.cxrbusinessclient.ui.order.bean;

public class RefundSelectProductListBean {

    /**
     * Stored as an int, while GetRefundMoneyRequest.Items takes its skuId as a String.
     */
    private int skuId;
    private String spuName;
    private String photo;
    private String skuSpecification;
    private int saleNum;//总下单数量
    /**
     * Kept as a String and shown after a currency sign with no formatting.
     */
    private String salePrice;
    private boolean ifCanApply;//可以被申请退款
    /**
     * RefundOrderAdapter lowers or raises this in place, so after editing it holds the chosen
     * quantity rather than the original limit.
     */
    private int canApplyNum; //可申请退款的数量
    /**
     * When non-empty, the adapter shows this text in a tip row that opens an explanation dialog.
     */
    private String shortWeightTips;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSkuSpecification() {
        return skuSpecification;
    }

    public void setSkuSpecification(String skuSpecification) {
        this.skuSpecification = skuSpecification;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public boolean isIfCanApply() {
        return ifCanApply;
    }

    public void setIfCanApply(boolean ifCanApply) {
        this.ifCanApply = ifCanApply;
    }

    public int getCanApplyNum() {
        return canApplyNum;
    }

    public void setCanApplyNum(int canApplyNum) {
        this.canApplyNum = canApplyNum;
    }

    public String getShortWeightTips() {
        return shortWeightTips;
    }

    public void setShortWeightTips(String shortWeightTips) {
        this.shortWeightTips = shortWeightTips;
    }
}
