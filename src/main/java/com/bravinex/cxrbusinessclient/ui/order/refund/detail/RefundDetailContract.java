/*
 * Pairs the refund detail view with its presenter: the presenter takes a detail request or a
 * service group id request, and the view receives the matching result through showRefundDetail or
 * showServiceGroupId, with loading behaviour coming from LoadingView.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.detail;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.GetServiceGroupIdRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.GetServiceGroupId;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderDetailRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundOrderDetailBean;

public interface RefundDetailContract {
    interface View2 extends LoadingView {
        void showRefundDetail(RefundOrderDetailBean refundDetailBean);

        void showServiceGroupId(GetServiceGroupId info);


    }
    interface Presenter {
        void requestRefundDetail(OrderDetailRequest request);

        void requestServiceGroupId(GetServiceGroupIdRequest requestData);

    }
}
