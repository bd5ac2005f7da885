// Stands in for the host framework's device RPC facade as reached in Sdk mode.
package com.alipay.android.phone.inside.barcode.rpc;

public interface MobileDeviceFacadeForSdk extends MobileDeviceFacade {
}
