/*
 * Runs the contact screen's four server calls (load a shop person, then add, update or delete a
 * "mine" person) and hands each outcome back to the attached view. Every method follows the same
 * path. It builds a ResponseSubscriber that routes success, error, failure and finish to the view.
 * It serializes the request object to JSON with JsonUtils and wraps it as an application/json
 * RequestBody. It then calls the matching ApiService method with the token from YCAppContext,
 * applies RxTransformers.bindBaseView(this) and subscribes. Each callback checks isViewAttached
 * first, so a response that arrives after the view is detached is dropped.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.update;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.receiver.bean.AddMinePersonRequest;
import com.bravinex.cxrbusinessclient.ui.receiver.bean.ReceiverBean;
import com.bravinex.cxrbusinessclient.ui.receiver.bean.ShopPersonRequest;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 *  ================================================
 *
 *
 *  描　述：联系人修改页面  Presenter
 *
 *  ================================================
 */
public class UpdateReceiverPresenter extends BasePresenter<ReceiverUpdateContract.ReceiverUpdateView> implements ReceiverUpdateContract.ReceiverUpdateRequests{

    @Inject
    public UpdateReceiverPresenter() {
    }

    @Override
    public void loadShopPerson(ShopPersonRequest request) {
        // isAttached() is read once, when the subscriber is built at request start; the
        // per-callback isViewAttached checks cover any detach that happens while the request is in
        // flight.
        ResponseSubscriber<ReceiverBean> subscriber = new ResponseSubscriber<ReceiverBean>(isAttached()) {
            @Override
            protected void onSuccess(ReceiverBean bean) {
                showReceiver(bean);
            }

            // Called only from onSuccess; it holds the attach check before the bean is handed to
            // the view.
            protected void showReceiver(ReceiverBean bean) {

                // The response arrives asynchronously, so the view may be gone by now; returning
                // here drops the result instead of calling into a detached view.
                if (!isViewAttached()) return;
                getView().showReceiver(bean);
            }

            @Override
            protected void onError(YCException e) {
                // onError goes to handleError and onFailure goes to showError. Keep the two routes
                // separate, since the view treats them differently.
                if (!isViewAttached()) return;
                getView().handleError(e);
            }

            @Override
            protected void onFailure(YCException e) {
                if (!isViewAttached()) return;
                getView().showError(e);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                // Loading is hidden from onFinish rather than from each outcome handler. Nothing
                // in this presenter shows loading, so this only clears a loading state started
                // elsewhere.
                getView().hideLoading();
            }
        };
        // The whole request object is serialized into the body, sent with media type
        // application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        // The session token travels as its own argument beside the body; compose applies
        // bindBaseView(this) before the subscriber is attached.
        ApiClient.getInstance().getApiService().getShopPerson(YCAppContext.getInstance2().getToken(),body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);


    }

    @Override
    public void addMinePerson(AddMinePersonRequest addMinePersonRequest) {
        // Same callback routing as loadShopPerson, except that the Boolean result goes to the
        // view's onAddSuccess.
        ResponseSubscriber<Boolean> subscriber = new ResponseSubscriber<Boolean>(isAttached()) {
            @Override
            protected void onSuccess(Boolean result) {
                onAddSuccess(result);
            }

            protected void onAddSuccess(Boolean result) {

                if (!isViewAttached()) return;
                getView().onAddSuccess(result);
            }

            @Override
            protected void onError(YCException e) {
                if (!isViewAttached()) return;
                getView().handleError(e);
            }

            @Override
            protected void onFailure(YCException e) {
                if (!isViewAttached()) return;
                getView().showError(e);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(addMinePersonRequest));
        // updateMinePerson sends the same AddMinePersonRequest type and differs only in the
        // ApiService method and the success callback.
        ApiClient.getInstance().getApiService().addMinePerson(YCAppContext.getInstance2().getToken(),body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    @Override
    public void updateMinePerson(AddMinePersonRequest addMinePersonRequest) {
        // Success goes to onUpdateSuccess; error, failure and finish are routed exactly as in the
        // other three methods.
        ResponseSubscriber<Boolean> subscriber = new ResponseSubscriber<Boolean>(isAttached()) {
            @Override
            protected void onSuccess(Boolean result) {
                onUpdateSuccess(result);
            }

            protected void onUpdateSuccess(Boolean result) {

                if (!isViewAttached()) return;
                getView().onUpdateSuccess(result);
            }

            @Override
            protected void onError(YCException e) {
                if (!isViewAttached()) return;
                getView().handleError(e);
            }

            @Override
            protected void onFailure(YCException e) {
                if (!isViewAttached()) return;
                getView().showError(e);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(addMinePersonRequest));
        ApiClient.getInstance().getApiService().updateMinePerson(YCAppContext.getInstance2().getToken(),body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    /**
     * Delete sends a ShopPersonRequest, the same type loadShopPerson sends, rather than an
     * AddMinePersonRequest.
     */
    @Override
    public void deleteMinePerson(ShopPersonRequest shopPersonRequest) {
        ResponseSubscriber<Boolean> subscriber = new ResponseSubscriber<Boolean>(isAttached()) {
            @Override
            protected void onSuccess(Boolean result) {
                onDeleteSuccess(result);
            }

            protected void onDeleteSuccess(Boolean result) {

                if (!isViewAttached()) return;
                getView().onDeleteSuccess(result);
            }

            @Override
            protected void onError(YCException e) {
                if (!isViewAttached()) return;
                getView().handleError(e);
            }

            @Override
            protected void onFailure(YCException e) {
                if (!isViewAttached()) return;
                getView().showError(e);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(shopPersonRequest));
        // Only this ApiService call and the onDeleteSuccess callback set this method apart from
        // the other three.
        ApiClient.getInstance().getApiService().deleteMinePerson(YCAppContext.getInstance2().getToken(),body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }
}
