/*
 * Sends the recommendation-list and add-to-cart requests as JSON bodies with the app token, and
 * routes each reply to the attached view. Each request gets its own ResponseSubscriber: success
 * calls the matching show method, onError goes to handleError, onFailure goes to showError, and
 * onFinish calls hideLoading. Every callback first checks isViewAttached, so a reply that arrives
 * after the view has detached is dropped.
 */
package com.bravinex.cxrbusinessclient.ui.home.inner;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.RecommendProductListRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;
import com.bravinex.cxrbusinessclient.utils.ApiClient;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeInnerPresenter extends BasePresenter<HomeInnerContract.View2> implements HomeInnerContract.Presenter {
    /**
     * Empty injectable constructor; HomeInnerPresenter_Factory uses it, and so does the fragment
     * when no presenter is set.
     */
    @Inject
    public HomeInnerPresenter() {
    }

    @Override
    public void requestRecommendList(RecommendProductListRequest request) {
        // onSuccess forwards through onRecommendSuccess, which repeats the attachment check before
        // calling showRecommendList.
        ResponseSubscriber subscriber = new ResponseSubscriber<RecommendedBean>(false) {

            @Override
            protected void onSuccess(RecommendedBean o) {
                onRecommendSuccess(o);
            }

            protected void onRecommendSuccess(RecommendedBean recommendedBean) {
                if (!isViewAttached()) return;
                getView().showRecommendList(recommendedBean);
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
        // JsonUtils serializes the request bean, which is sent as an application/json body along
        // with the token read at call time.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
       ApiClient.getInstance().getApiService().getRecommendProductList(YCAppContext.getInstance().getToken(),requestBody).compose(RxTransformers.bindBaseView(this)).subscribe(subscriber);
    }

    @Override
    public void addToShoppingCart(AddToShoppingCartRequest request) {
        // Routes callbacks the same way as the list request, but success goes to
        // showAddToCartResult; onFinish still calls hideLoading, which in the fragment ends load
        // more.
        ResponseSubscriber subscriber = new ResponseSubscriber<AddToShoppingCartBean>(true) {

            @Override
            protected void onSuccess(AddToShoppingCartBean o) {
                onAddToCartSuccess(o);
            }

            protected void onAddToCartSuccess(AddToShoppingCartBean addToShoppingCartBean) {
                if (!isViewAttached()) return;
                getView().showAddToCartResult(addToShoppingCartBean);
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
        // The body and token are built the same way as for the list request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
       ApiClient.getInstance().getApiService().addToShoppingCart(YCAppContext.getInstance().getToken(),requestBody).compose(RxTransformers.bindBaseView(this)).subscribe(subscriber);
    }
}
