/*
 * Contract between the coupon list screen and its presenter: the presenter takes a coupon request,
 * and the view receives the resulting page of coupons.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.inner;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponListBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponRequest;

public interface CouponInnerContract {

    interface View2 extends LoadingView {
        void showCoupons(CouponListBean bean);
    }

    interface Presenter {
        void requestCoupons(CouponRequest request);
    }
}
