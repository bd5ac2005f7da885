/*
 * Declares the two roles for the pre-pay step: a presenter that sends an order request, and a
 * loading-aware view that receives the resulting PrePayBean.
 */
package com.bravinex.cxrbusinessclient.ui.buy.commit;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PrePayBean;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PrePayOrderRequest;

public interface BuyCommitContract {
    interface Presenter{
        void prePay(PrePayOrderRequest request);
    }

    interface View2 extends LoadingView{
        void showPrePay(PrePayBean prePaybean);
    }
}
