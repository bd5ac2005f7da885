/*
 * Sends the main screen's three server requests. Each method serializes its request object to a
 * JSON body, calls the matching ApiService endpoint through the shared ApiClient, binds the stream
 * to this presenter with RxTransformers.bindBaseView, and subscribes a ResponseSubscriber whose
 * callbacks forward results, failures, errors and the end of loading to the view. Every callback
 * first checks isViewAttached and returns at once when no view is attached, so a late response
 * never touches a detached view.
 */
package com.bravinex.cxrbusinessclient.ui.main;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.ApkInfoRequest;
import com.bravinex.cxrbusinessclient.bean.request.ShoppingCartCountRequest;
import com.bravinex.cxrbusinessclient.bean.request.VillageListRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.ShopCartCountBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    @Inject
    public MainPresenter() {
    }

	@Override
	public void requestApkInfo(final ApkInfoRequest params) {
		// onFailure goes to showError and onError goes to handleError; the other two requests use
		// the same split.
		ResponseSubscriber<Object> subscriber = new ResponseSubscriber<Object>() {

			@Override
			protected void onFailure(YCException e) {
				if (!isViewAttached()) {
					return;
				}
				getView().showError(e);
			}

			@Override
			protected void onSuccess(Object object) {
				if (!isViewAttached()) {
					return;
				}
				getView().showApkInfo(object);
			}

			@Override
			protected void onError(YCException e) {
				if (!isViewAttached()) {
					return;
				}
				getView().handleError(e);
			}

			@Override
			protected void onFinish() {
				if (!isViewAttached()) {
					return;
				}
				getView().hideLoading();
			}
		};

		// The APK info request is the only one here sent without the token from YCAppContext.
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));
		ApiClient.getInstance().getApiService().getApkInfo(body).compose(RxTransformers.bindBaseView(this)).subscribe(subscriber);
	}

	@Override
	public void requestShoppingCartCount(final ShoppingCartCountRequest request) {
		// Built with a false flag, as is the village-list subscriber, unlike the APK info
		// subscriber, which uses the default constructor.
		ResponseSubscriber<ShopCartCountBean> subscriber = new ResponseSubscriber<ShopCartCountBean>(false) {


			@Override
			protected void onSuccess(ShopCartCountBean bean) {
				if (!isViewAttached()) {
					return;
				}
				getView().showShopCartCount(bean);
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
		};

		RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
		// The session token from YCAppContext is passed alongside the JSON body.
		ApiClient.getInstance().getApiService().getShoppingCartCount(YCAppContext.getInstance().getToken(),body)
				.compose(RxTransformers.bindBaseView(this))
				.subscribe(subscriber);
	}

	@Override
	public void requestVillageList(final VillageListRequest request, final int index) {
		ResponseSubscriber<StorehouseCodeList> subscriber = new ResponseSubscriber<StorehouseCodeList>(false) {

			@Override
			protected void onSuccess(StorehouseCodeList list) {
				if (!isViewAttached()) {
					return;
				}
				// A successful response carrying a null list is reported to the view as status
				// code 69632 rather than through showVillageList.
				if (list==null){
					getView().onStatusCode(69632);
				}else {
					// index comes straight from the caller: requestVillageList(req, 2) leads to
					// showVillageList(list, 2).
					getView().showVillageList(list, index);
				}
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
		};
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
		ApiClient.getInstance().getApiService().getStorehouseCodeList(YCAppContext.getInstance().getToken(),body).compose(RxTransformers.bindBaseView(this))
				.subscribe(subscriber);
	}
}
