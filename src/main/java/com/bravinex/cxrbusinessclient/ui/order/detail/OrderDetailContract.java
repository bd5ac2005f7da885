/*
 * Declares both sides of the order-detail screen. Presenter takes request objects for loading an
 * order, confirming receipt, the two kinds of cancel and reordering. View2 is what the activity
 * implements to receive results, such as the loaded order for getOrderDetail.
 */
package com.bravinex.cxrbusinessclient.ui.order.detail;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.ui.order.bean.CancelPayOrderRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderDetailBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderDetailRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.PayOrderCheckBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.ReplayOrderBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.ReplayOrderRequest;

public interface OrderDetailContract {
    /**
     * Both cancel methods take the same request type. The activity calls cancelPayOrder from the
     * cancel button and cancelOrder from its confirmation dialogs.
     */
    interface Presenter {
        void getOrderDetail(OrderDetailRequest request);

        /**
         * Reuses OrderDetailRequest, and the activity fills only its order id.
         */
        void confirmReceipt(OrderDetailRequest request);

        void cancelPayOrder(CancelPayOrderRequest request);

        void cancelOrder(CancelPayOrderRequest request);

        void replayOrder(ReplayOrderRequest request);
    }

    /**
     * showOrderDetail may be called again after any action reloads the order, so implementations
     * must be able to redraw an already filled screen.
     */
    interface View2 extends LoadingView {
        void showOrderDetail(OrderDetailBean orderDetail);

        void showConfirmReceiptResult(boolean isOk);

        void showApplyRefundResult(boolean isOk);

        void showPayOrderCheck(PayOrderCheckBean payOrderCheckBean);

        void showReplayResult(ReplayOrderBean replayOrderBean);
    }
}
