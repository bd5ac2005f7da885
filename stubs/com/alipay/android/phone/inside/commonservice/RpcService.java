// Stands in for the host framework's RPC service: hands out facade proxies, all answered by LocalRpcServer.
package com.alipay.android.phone.inside.commonservice;

public class RpcService {
    public <T> T getRpcProxy(Class<T> facade) {
        return facade.cast(LocalRpcServer.getInstance());
    }
}
