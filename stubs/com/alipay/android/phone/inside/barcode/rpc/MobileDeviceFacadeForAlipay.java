// Stands in for the host framework's device RPC facade as reached in Alipay mode.
package com.alipay.android.phone.inside.barcode.rpc;

public interface MobileDeviceFacadeForAlipay extends MobileDeviceFacade {
}
