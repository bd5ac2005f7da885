/*
 * Gives the coupon screen a presenter with no behaviour of its own, so injection can supply the
 * activity with a BasePresenter typed to its view.
 */
package com.bravinex.cxrbusinessclient.ui.coupon;

import com.bravinex.baselib.base.BasePresenter;

import javax.inject.Inject;

public class CouponPresenter extends BasePresenter<CouponContract.View2> implements CouponContract.Presenter {
    @Inject
    public CouponPresenter() {
    }

}
