/*
 * Runs the topic screen's three network calls. Each method builds a ResponseSubscriber, serializes
 * its request to a JSON body, posts it with the app token through ApiClient's service and
 * subscribes. Every callback checks isViewAttached() first, so a result arriving after the view is
 * gone is dropped. Success goes to the matching show method, onError to handleError, onFailure to
 * showError and onFinish to hideLoading. The activity calls fetchBanner and fetchRecommendations
 * together with one request, so hideLoading runs once for each of them.
 */
package com.bravinex.cxrbusinessclient.ui.seminarExercise;

import android.view.View;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.SeminarExerciseCommendRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.SeminarExerciseBean;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SeminarExercisePresenter extends BasePresenter<SeminarExerciseContract.SeminarExerciseContractView> implements SeminarExerciseContract.SeminarExerciseContractPresenter {

    @Inject
    public SeminarExercisePresenter() {
    }

    @Override
    public void fetchBanner(SeminarExerciseCommendRequest request) {
        // The subscriber gets the isAttached() value at call time; the activity sets it to true
        // just before each fetch.
        ResponseSubscriber<SeminarExerciseBean> subscriber = new ResponseSubscriber<SeminarExerciseBean>(isAttached()) {
            @Override
            protected void onSuccess(SeminarExerciseBean seminarExerciseBean) {
                deliverBanner(seminarExerciseBean);
            }

            protected void deliverBanner(SeminarExerciseBean seminarExerciseBean) {
                // This guard keeps a late response from reaching a detached view.
                if (!isViewAttached()) {
                    return;
                }
                getView().showBanner(seminarExerciseBean);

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
        // The request object travels as a JSON body, and the token is passed to getSeminarExercise
        // as a separate argument.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        // The stream passes through RxTransformers.bindBaseView(this) before the subscriber is
        // attached.
        ApiClient.getInstance().getApiService().getSeminarExercise(YCAppContext.getInstance2().getToken(), requestBody).compose(RxTransformers.bindBaseView(this)).subscribe(subscriber);
    }

    @Override
    public void fetchRecommendations(SeminarExerciseCommendRequest request) {
        // Built the same way as fetchBanner but delivers to showRecommendations; the response
        // carries the records and the next cursor that the activity uses for paging.
        ResponseSubscriber<RecommendedBean> subscriber = new ResponseSubscriber<RecommendedBean>(isAttached()) {

            @Override
            protected void onSuccess(RecommendedBean recommendedBean) {
                deliverRecommendations(recommendedBean);
            }

            protected void deliverRecommendations(RecommendedBean recommendedBean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showRecommendations(recommendedBean);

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
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().getSeminarRecommendations(YCAppContext.getInstance2().getToken(), requestBody).compose(RxTransformers.bindBaseView(this)).subscribe(subscriber);

    }

    @Override
    public void addToCart(AddToShoppingCartRequest request, View view) {
        // Constructed with true instead of isAttached(), unlike the two fetches.
        ResponseSubscriber<AddToShoppingCartBean> subscriber = new ResponseSubscriber<AddToShoppingCartBean>(true) {

            @Override
            protected void onSuccess(AddToShoppingCartBean addToShoppingCartBean) {
                deliverAddToCart(addToShoppingCartBean);
            }

            // The tapped view is captured from the method parameter and returned unchanged, so the
            // activity can start the cart animation from it.
            protected void deliverAddToCart(AddToShoppingCartBean addToShoppingCartBean) {
                if (!isViewAttached()) {
                    return;
                }

                getView().showAddToCartResult(addToShoppingCartBean, view);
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
                // hideLoading also runs after an add, which stops the activity's refresh or
                // load-more indicator depending on its current pageIndex.
                getView().hideLoading();
            }
        };
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().addToShoppingCart(YCAppContext.getInstance2().getToken(), requestBody).compose(RxTransformers.bindBaseView(this)).subscribe(subscriber);
    }
}
