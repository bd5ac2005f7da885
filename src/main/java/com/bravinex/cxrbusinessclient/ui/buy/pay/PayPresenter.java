/*
 * Sends pay-screen requests to the server and routes each reply to the attached view. Each call
 * except loadPayWays turns its request object into a JSON body and calls the matching API method
 * with the token from YCAppContext. It then subscribes with a ResponseSubscriber whose callbacks
 * check isViewAttached before touching the view. Replies go to the View method for that request,
 * onError goes to handleError, onFailure goes to showError, and onFinish hides the loading
 * indicator. Only payOrder and continuePay also call showPayFailure.
 */
package com.bravinex.cxrbusinessclient.ui.buy.pay;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.buy.bean.AwaitPayOrderBean;
import com.bravinex.cxrbusinessclient.ui.buy.bean.AwaitPayOrderRequest;
import com.bravinex.cxrbusinessclient.ui.buy.bean.CancelPayRequest;
import com.bravinex.cxrbusinessclient.ui.buy.bean.ContinuePayRequest;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PayOrderBean;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PayOrderRequest;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PayWaysBean;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayPresenter extends BasePresenter<PayContract.View> implements PayContract.Presenter {

	/**
	 * Empty injectable constructor: the view is not set here, and getView and isViewAttached come
	 * from BasePresenter.
	 */
	@Inject
	public PayPresenter() {
	}

	/**
	 * Resumes payment of an existing order; a success reaches the view through
	 * showContinuePayOrder, separate from the showPayOrder path that payOrder uses.
	 */
	@Override
	public void continuePay(ContinuePayRequest request) {
		String requestJson = JsonUtils.toJson(request);
		// The serialized request goes out as the raw request body, not as form fields.
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestJson);
		// The token is read fresh on every call rather than stored in the presenter.
		ApiClient.getInstance().getApiService()
				.continuePay(YCAppContext.getInstance2().getToken(),requestBody)
				.compose(RxTransformers.bindBaseView(this))
				.subscribe(new ResponseSubscriber<PayOrderBean>(isAttached()) {

					@Override
					protected void onSuccess(PayOrderBean data) {
						PayOrderBean bean = data;
						onResult(bean);
					}

					// Kept apart from onSuccess so the attach check runs right before the view is
					// called; if the view is gone, the reply is dropped.
					protected void onResult(PayOrderBean bean) {
						if (!isViewAttached()) {
							return;
						}
						getView().showContinuePayOrder(bean);
					}

					@Override
					protected void onError(YCException e) {
						if (!isViewAttached()) {
							return;
						}
						// onError goes through handleError and onFailure through showError; both
						// then also call showPayFailure so the screen can react to a failed
						// payment.
						getView().handleError(e);
						getView().showPayFailure(e);
					}

					@Override
					protected void onFailure(YCException e) {
						if (!isViewAttached()) {
							return;
						}
						getView().showError(e);
						getView().showPayFailure(e);
					}

					// Only hides the loading indicator; no method in this presenter calls
					// showLoading.
					@Override
					protected void onFinish() {
						if (!isViewAttached()) {
							return;
						}
						getView().hideLoading();
					}
				});
	}

	/**
	 * Cancels a payment; the server's Boolean reply goes straight to showCancelPayResult, and
	 * failures reach only handleError or showError, never showPayFailure.
	 */
	@Override
	public void cancelPay(CancelPayRequest request) {
		String requestJson = JsonUtils.toJson(request);
		RequestBody requestBody =
				RequestBody.create(MediaType.parse("application/json"), requestJson);
		ApiClient.getInstance().getApiService()
				.cancelPay(YCAppContext.getInstance2().getToken(),requestBody)
				.compose(RxTransformers.bindBaseView(this))
				.subscribe(new ResponseSubscriber<Boolean>(isAttached()){

					@Override
					protected void onSuccess(Boolean data) {
						onResult(data);
					}

					protected void onResult(Boolean result) {
						if (!isViewAttached()) {
							return;
						}
						// The Boolean is auto-unboxed for showCancelPayResult, so a null reply
						// would throw NullPointerException here.
						getView().showCancelPayResult(result);
					}

					@Override
					protected void onError(YCException e) {
						if (!isViewAttached()) {
							return;
						}
						getView().handleError(e);
					}

					@Override
					protected void onFailure(YCException e) {
						if (!isViewAttached()) {
							return;
						}
						getView().showError(e);
					}

					@Override
					protected void onFinish() {
						if (!isViewAttached()) {
							return;
						}
						getView().hideLoading();
					}
				});
	}

	/**
	 * Fetches the order still waiting for payment and passes it to showAwaitPayOrder; errors are
	 * reported without showPayFailure.
	 */
	@Override
	public void awaitPayOrder(AwaitPayOrderRequest request) {
		String requestJson = JsonUtils.toJson(request);
		RequestBody requestBody =
				RequestBody.create(MediaType.parse("application/json"), requestJson);
		ApiClient.getInstance().getApiService()
				.awaitPayOrder(YCAppContext.getInstance2().getToken(),requestBody)
				.compose(RxTransformers.bindBaseView(this))
				.subscribe(new ResponseSubscriber<AwaitPayOrderBean>(isAttached()) {

					@Override
					protected void onSuccess(AwaitPayOrderBean data) {
						AwaitPayOrderBean bean = data;
						onResult(bean);
					}

					protected void onResult(AwaitPayOrderBean bean) {
						if (!isViewAttached()) {
							return;
						}
						getView().showAwaitPayOrder(bean);
					}

					@Override
					protected void onError(YCException e) {
						if (!isViewAttached()) {
							return;
						}
						getView().handleError(e);
					}

					@Override
					protected void onFailure(YCException e) {
						if (!isViewAttached()) {
							return;
						}
						getView().showError(e);
					}

					@Override
					protected void onFinish() {
						if (!isViewAttached()) {
							return;
						}
						getView().hideLoading();
					}
				});
	}

	/**
	 * Submits a payment; a success goes to showPayOrder, and both error paths call the generic
	 * handler first and then showPayFailure, in the same order as continuePay.
	 */
	@Override
	public void payOrder(PayOrderRequest request) {
		String requestJson = JsonUtils.toJson(request);
		RequestBody requestBody =
				RequestBody.create(MediaType.parse("application/json"), requestJson);
		ApiClient.getInstance().getApiService()
				.payOrder(YCAppContext.getInstance2().getToken(), requestBody)
				.compose(RxTransformers.bindBaseView(this))
				.subscribe(new ResponseSubscriber<PayOrderBean>(isAttached()) {

					@Override
					protected void onSuccess(PayOrderBean data) {
						PayOrderBean bean = data;
						onResult(bean);
					}

					protected void onResult(PayOrderBean bean) {
						if (!isViewAttached()) {
							return;
						}
						getView().showPayOrder(bean);
					}

					@Override
					protected void onError(YCException e) {
						if (!isViewAttached()) {
							return;
						}
						getView().handleError(e);
						getView().showPayFailure(e);
					}

					@Override
					protected void onFailure(YCException e) {
						if (!isViewAttached()) {
							return;
						}
						getView().showError(e);
						getView().showPayFailure(e);
					}

					@Override
					protected void onFinish() {
						if (!isViewAttached()) {
							return;
						}
						getView().hideLoading();
					}
				});
	}

	/**
	 * Sends no request body, only the token; the returned list is handed to showPayWays unchanged,
	 * even when it is empty.
	 */
	@Override
	public void loadPayWays() {
		ApiClient.getInstance().getApiService().getPayWays(YCAppContext.getInstance2().getToken())
				.compose(RxTransformers.bindBaseView(this))
				.subscribe(new ResponseSubscriber<List<PayWaysBean>>(isAttached()) {

					@Override
					protected void onSuccess(List<PayWaysBean> data) {
						onResult(data);
					}

					protected void onResult(List<PayWaysBean> list) {
						if (!isViewAttached()) {
							return;
						}
						getView().showPayWays(list);
					}

					@Override
					protected void onError(YCException e) {
						if (!isViewAttached()) {
							return;
						}
						getView().handleError(e);
					}

					@Override
					protected void onFailure(YCException e) {
						if (!isViewAttached()) {
							return;
						}
						getView().showError(e);
					}

					@Override
					protected void onFinish() {
						if (!isViewAttached()) {
							return;
						}
						getView().hideLoading();
					}
				});
	}

}
