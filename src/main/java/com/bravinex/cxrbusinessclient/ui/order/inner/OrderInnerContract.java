/*
 * Defines the contract between the order-list tab and its presenter. The presenter loads a page of
 * orders, fetches an order's detail and places an order again. The view receives the list, the
 * reorder result and a boolean receipt outcome, on top of what LoadingView requires.
 */
package com.bravinex.cxrbusinessclient.ui.order.inner;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderDetailRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderListBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderListRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.ReplayOrderBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.ReplayOrderRequest;

public interface OrderInnerContract {
    interface Presenter {
        void loadOrderList(OrderListRequest request);

        void loadOrderDetail(OrderDetailRequest request);

        void replayOrder(ReplayOrderRequest request);
    }

    interface View2 extends LoadingView {

        void showOrderList(OrderListBean bean);

        void showReplayResult(ReplayOrderBean bean);

        /**
         * OrderInnerFragment reloads from the first page only when this value is true.
         */
        void onReceiveConfirmed(boolean result);
    }
}
