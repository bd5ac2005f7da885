// Stands in for the host framework's barcode-pay RPC facade as reached in Alipay mode.
package com.alipay.android.phone.inside.barcode.rpc;

public interface BarcodePayRpcFacadeForAlipay extends BarcodePayRpcFacade {
}
