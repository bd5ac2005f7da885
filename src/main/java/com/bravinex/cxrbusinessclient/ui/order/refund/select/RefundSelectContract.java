/*
 * Pairs the refund-product-selection view, which displays a list of RefundSelectProductListBean,
 * with a presenter that loads that list for an order id.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.select;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundSelectProductListBean;

import java.util.List;

public interface RefundSelectContract {
    interface View2 extends LoadingView {
        void showProducts(List<RefundSelectProductListBean> response);
    }

    interface Presenter {
        void loadProducts(String orderId);
    }

}
