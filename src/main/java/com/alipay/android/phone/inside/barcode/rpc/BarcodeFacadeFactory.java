/*
 * Chooses the RPC proxy type for barcode-pay and mobile-device calls according to
 * StaticConfig.isAlipayMode(): the ForAlipay interface in Alipay mode, the ForSdk interface
 * otherwise. Each call fetches the RpcService again and checks the mode at that moment, so a mode
 * change affects the next call.
 */
package com.alipay.android.phone.inside.barcode.rpc;

import com.alipay.android.phone.inside.commonbiz.ids.StaticConfig;
import com.alipay.android.phone.inside.commonservice.CommonServiceFactory;
import com.alipay.android.phone.inside.commonservice.RpcService;

public class BarcodeFacadeFactory {
    public static BarcodePayRpcFacade getBarcodePayRpcFacade() {
        RpcService rpcService = CommonServiceFactory.getInstance().getRpcService();
        if (StaticConfig.isAlipayMode()) {
            return rpcService.getRpcProxy(BarcodePayRpcFacadeForAlipay.class);
        } else {
            return rpcService.getRpcProxy(BarcodePayRpcFacadeForSdk.class);
        }
    }

    public static MobileDeviceFacade getMobileDeviceFacade() {
        RpcService rpcService = CommonServiceFactory.getInstance().getRpcService();
        if (StaticConfig.isAlipayMode()) {
            return rpcService.getRpcProxy(MobileDeviceFacadeForAlipay.class);
        } else {
            return rpcService.getRpcProxy(MobileDeviceFacadeForSdk.class);
        }
    }
}
