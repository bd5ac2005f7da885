package com.bravinex.cxrbusinessclient.ui.order.refund.detail.injection;

import dagger.h;

@h
public class RefundDetailModule {
    public RefundDetailModule() {
    }
}
