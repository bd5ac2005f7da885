/*
 * Models one refund's detail: identifiers, status text, receiver and address, application time and
 * several amounts, all as Strings, plus a customer service flag and the refunded line items. The
 * line items reuse OrderDetailBean.SkuList, so this class depends on that nested type's fields.
 * Amount fields are text, so no sums or checks happen in this class.
 */
package com.bravinex.cxrbusinessclient.ui.order.bean;

import java.io.Serializable;
import java.util.List;

public class RefundOrderDetailBean implements Serializable {
    private String refundId;
    private String orderId;
    private String statusName;
    private String subTitle;
    private String receiver;
    private String address;
    private String applyTime;
    /**
     * Applied and returned amounts are kept apart as text; any relation between them is left to
     * callers.
     */
    private String applyAmt;
    private String returnAmt;
    /**
     * The prefix for returnAmt is held separately, so a display that joins the two does it outside
     * this class.
     */
    private String returnAmtPrefix;
    private String returnRedpaperAmt;
    private String returnWay;
    /**
     * Defaults to false when never set, and is read through getIfCustomerService like the matching
     * flag in OrderDetailBean.
     */
    private boolean ifCustomerService;
    /**
     * Changing a field of OrderDetailBean.SkuList changes this model too, and the getter returns
     * the stored list reference rather than a copy.
     */
    private List<OrderDetailBean.SkuList> skuList;

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyAmt() {
        return applyAmt;
    }

    public void setApplyAmt(String applyAmt) {
        this.applyAmt = applyAmt;
    }

    public String getReturnAmt() {
        return returnAmt;
    }

    public void setReturnAmt(String returnAmt) {
        this.returnAmt = returnAmt;
    }

    public String getReturnAmtPrefix() {
        return returnAmtPrefix;
    }

    public void setReturnAmtPrefix(String returnAmtPrefix) {
        this.returnAmtPrefix = returnAmtPrefix;
    }

    public String getReturnRedpaperAmt() {
        return returnRedpaperAmt;
    }

    public void setReturnRedpaperAmt(String returnRedpaperAmt) {
        this.returnRedpaperAmt = returnRedpaperAmt;
    }

    public String getReturnWay() {
        return returnWay;
    }

    public void setReturnWay(String returnWay) {
        this.returnWay = returnWay;
    }

    public boolean getIfCustomerService() {
        return ifCustomerService;
    }

    public void setIfCustomerService(boolean ifCustomerService) {
        this.ifCustomerService = ifCustomerService;
    }

    public List<OrderDetailBean.SkuList> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<OrderDetailBean.SkuList> skuList) {
        this.skuList = skuList;
    }

}
