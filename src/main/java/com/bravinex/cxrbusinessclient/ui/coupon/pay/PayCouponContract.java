/*
 * Pairs the coupon screen's view and presenter: the presenter takes a request, and the view gets
 * the list through showCoupons plus the loading and error callbacks it inherits through
 * LoadingView.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.pay;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.PayCouponListBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.ProductPayCouponRequest;

import java.util.List;

public interface PayCouponContract {
    interface View extends LoadingView {
        void showCoupons(List<PayCouponListBean> bean);
    }

    interface Presenter {
        void requestCoupons(ProductPayCouponRequest request);
    }
}
