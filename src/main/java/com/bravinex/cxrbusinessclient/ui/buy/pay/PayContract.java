/*
 * Defines the pay screen's contract. A Presenter takes requests to pay an order, fetch the order
 * awaiting payment, resume or cancel a payment, and load payment methods. A View receives each
 * result through its own show method and inherits loading and error handling from LoadingView.
 */
package com.bravinex.cxrbusinessclient.ui.buy.pay;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.baselib.net.YCException;
import com.bravinex.cxrbusinessclient.ui.buy.bean.AwaitPayOrderBean;
import com.bravinex.cxrbusinessclient.ui.buy.bean.AwaitPayOrderRequest;
import com.bravinex.cxrbusinessclient.ui.buy.bean.CancelPayRequest;
import com.bravinex.cxrbusinessclient.ui.buy.bean.ContinuePayRequest;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PayOrderBean;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PayOrderRequest;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PayWaysBean;

import java.util.List;

public interface PayContract {
	/**
	 * Each request is answered later through a View callback, not through a return value.
	 */
	interface Presenter {
		/**
		 * 支付
		 */
		void payOrder(PayOrderRequest request);
		/**
		 * 待支付订单
		 */
		void awaitPayOrder(AwaitPayOrderRequest request);
		/**
		 * 继续支付
		 */
		void continuePay(ContinuePayRequest request);
		/**
		 * 取消付款
		 */
		void cancelPay(CancelPayRequest request);
		/**
		 * 加载支付方式列表
		 */
		void loadPayWays();
	}

	interface View extends LoadingView {
		/**
		 * 支付失败
		 */
		void showPayFailure(YCException e);

		/**继续支付
		 */
		void showContinuePayOrder(PayOrderBean bean);

		/**
		 * 取消付款
		 */
		void showCancelPayResult(boolean result);

		/**
		 * 待支付订单
		 */
		void showAwaitPayOrder(AwaitPayOrderBean bean);

		/**
		 * 支付成功
		 */
		void showPayOrder(PayOrderBean bean);

		/**
		 * 支付方式
		 */
		void showPayWays(List<PayWaysBean> list);
	}
}
