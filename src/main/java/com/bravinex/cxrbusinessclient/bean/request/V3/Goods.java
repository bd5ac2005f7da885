/*
 * Identifies one goods item by a storehouse code and a sku id, both primitive ints that default to
 * 0; the sku id field is declared after its accessors, which Java allows.
 */
package com.bravinex.cxrbusinessclient.bean.request.V3;

import java.io.Serializable;

public class Goods implements Serializable {

    private int storehouseCode;

    public int getStorehouseCode() {
        return storehouseCode;
    }

    public void setStorehouseCode(int storehouseCode) {
        this.storehouseCode = storehouseCode;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    private int skuId;

}
