/*
 * Builds a refund application body: an order id, a cause, a free-text description, a list of photo
 * strings and a list of Items, each pairing a sku id with a quantity.
 */
package com.bravinex.cxrbusinessclient.ui.order.bean;

import java.io.Serializable;
import java.util.List;

public class UploadRefundDataRequest implements Serializable {
    private String orderId;
    private String returnCause;
    private String description;
    private List<String> photos;
    /**
     * Both lists are stored and returned by reference, so items added to the passed list after
     * setItems are still seen by this request.
     */
    private List<Items> items;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReturnCause() {
        return returnCause;
    }

    public void setReturnCause(String returnCause) {
        this.returnCause = returnCause;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public List<Items> getItems() {
        return items;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }

    public static class Items implements Serializable {
        private String skuId;
        /**
         * Quantity is a String, not an int, so callers convert counts to text, and nothing here
         * checks that it is numeric or positive.
         */
        private String num;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

    }

}
