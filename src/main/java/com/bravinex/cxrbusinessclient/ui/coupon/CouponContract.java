/*
 * Declares the coupon screen's view and presenter types, which add nothing beyond the shared
 * loading-view contract.
 */
package com.bravinex.cxrbusinessclient.ui.coupon;

import com.bravinex.baselib.base.LoadingView;

public interface CouponContract {
    interface View2 extends LoadingView {
    }

    interface Presenter {
    }
}
