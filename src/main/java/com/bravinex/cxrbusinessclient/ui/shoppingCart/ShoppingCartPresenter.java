/*
 * Drives the shopping cart screen's network calls and routes each response to the attached view.
 * Every operation serializes its request to JSON and posts it to the matching ApiClient endpoint
 * with the current user token. It then applies the bindBaseView transformer with this presenter
 * and subscribes a ResponseSubscriber. Each subscriber sends success to a View2 result method,
 * errors to handleError, failures to showError and completion to hideLoading, checking
 * isViewAttached first so a response arriving after the view detaches is dropped. The class keeps
 * no fields; anything the view needs back is captured from the call's arguments.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.RecommendProductListRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.CartMoneyComputeRequest;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.DeleteShoppingCartRequest;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.Money;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.ShoppingCartBean;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.ShoppingCartListRequest;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.ToggleCheckedRequest;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartContract.View2>  implements ShoppingCartContract.Presenter{
    /**
     * The constructor takes no arguments, so ShoppingCartPresenter_Factory can construct it
     * directly and then run member injection.
     */
    @Inject
    public ShoppingCartPresenter() {}

    @Override
    public void loadCartList(ShoppingCartListRequest shoppingCartListRequest) {
        // Here the subscriber flag is read from isAttached() when the load starts. The other
        // operations fix it: false for recommendations, true for add, update and delete, and the
        // caller's flag for computeMoney; both toggles use the no-argument constructor.
        ResponseSubscriber<ShoppingCartBean> responseSubscriber = new ResponseSubscriber<ShoppingCartBean>(isAttached()) {
            @Override
            protected void onSuccess(ShoppingCartBean shoppingCartBean) {
                handleCartList(shoppingCartBean);
            }

            // The attached check sits beside the view call, and the bean is passed through
            // unchanged, null included.
            protected void handleCartList(ShoppingCartBean shoppingCartBean) {
                if (!isViewAttached()) return;
                getView().showCartList(shoppingCartBean);
            }

            // onError and onFailure go to different view methods, handleError and showError;
            // ResponseSubscriber decides which of the two applies.
            @Override
            protected void onError(YCException exception) {
                if (!isViewAttached()) return;
                getView().handleError(exception);
            }

            @Override
            protected void onFailure(YCException exception) {
                if (!isViewAttached()) return;
                getView().showError(exception);
            }

            // hideLoading is issued from onFinish, not from the success or error paths, so it runs
            // whenever the subscriber reports completion.
            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };

        // The request is turned into a JSON string and sent as an application/json body. The token
        // is read at call time, so each call uses whatever token the app context holds at that
        // moment.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(shoppingCartListRequest));
        ApiClient.getInstance().getApiService().getShoppingCartList(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(responseSubscriber);

    }

    @Override
    public void loadRecommendProducts(RecommendProductListRequest recommendProductListRequest) {
        ResponseSubscriber<RecommendedBean> responseSubscriber = new ResponseSubscriber<RecommendedBean>(false) {
            @Override
            protected void onSuccess(RecommendedBean recommendedBean) {
                handleRecommend(recommendedBean);
            }

            protected void handleRecommend(RecommendedBean recommendedBean) {
                if (!isViewAttached()) return;
                // A null or empty result goes to onStatusCode with a fixed code instead of
                // showRecommendProducts, so the view never receives an empty record list; zero
                // records, for example, takes the first branch.
                if (recommendedBean == null || recommendedBean.getRecords().size() == 0)
                    getView().onStatusCode(69638);
                else getView().showRecommendProducts(recommendedBean);
            }

            @Override
            protected void onError(YCException exception) {
                if (!isViewAttached()) return;
                getView().handleError(exception);
            }

            @Override
            protected void onFailure(YCException exception) {
                if (!isViewAttached()) return;
                getView().showError(exception);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(recommendProductListRequest));
        ApiClient.getInstance().getApiService().getRecommendProductList(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(responseSubscriber);

    }

    @Override
    public void addToCart(AddToShoppingCartRequest addToShoppingCartRequest) {
        ResponseSubscriber<AddToShoppingCartBean> responseSubscriber = new ResponseSubscriber<AddToShoppingCartBean>(true) {
            @Override
            protected void onSuccess(AddToShoppingCartBean addToShoppingCartBean) {
                handleAddToCart(addToShoppingCartBean);
            }

            protected void handleAddToCart(AddToShoppingCartBean addToShoppingCartBean) {
                if (!isViewAttached()) return;
                // The sku id is read from the captured request when the response arrives, not when
                // the call is made, so the view gets whatever the request object holds at that
                // moment.
                getView().showAddToCartResult(addToShoppingCartBean, addToShoppingCartRequest.getSkuId());
            }

            @Override
            protected void onError(YCException exception) {
                if (!isViewAttached()) return;
                getView().handleError(exception);
            }

            @Override
            protected void onFailure(YCException exception) {
                if (!isViewAttached()) return;
                getView().showError(exception);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(addToShoppingCartRequest));
        ApiClient.getInstance().getApiService().addToShoppingCart(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(responseSubscriber);
    }

    @Override
    public void updateCartItem(AddToShoppingCartRequest addToShoppingCartRequest) {
        ResponseSubscriber<Boolean> responseSubscriber = new ResponseSubscriber<Boolean>(true) {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                handleUpdateResult(aBoolean);
            }

            protected void handleUpdateResult(Boolean aBoolean) {
                if (!isViewAttached()) return;
                // The server returns only a Boolean; the sku id from the request tells the view
                // which row the flag belongs to.
                getView().showUpdateCartResult(aBoolean, addToShoppingCartRequest.getSkuId());
            }

            @Override
            protected void onError(YCException exception) {
                if (!isViewAttached()) return;
                getView().handleError(exception);
            }

            @Override
            protected void onFailure(YCException exception) {
                if (!isViewAttached()) return;
                getView().showError(exception);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(addToShoppingCartRequest));
        ApiClient.getInstance().getApiService().updateShoppingCart(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(responseSubscriber);

    }

    @Override
    public void updateCartItemNum(AddToShoppingCartRequest addToShoppingCartRequest) {
        ResponseSubscriber<Boolean> responseSubscriber = new ResponseSubscriber<Boolean>(true) {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                handleUpdateNumResult(aBoolean);
            }

            protected void handleUpdateNumResult(Boolean aBoolean) {
                if (!isViewAttached()) return;
                // Both sku id and quantity come from the request: a request with num 3 lets the
                // view set that row to 3 once the flag arrives.
                getView().showUpdateCartNumResult(aBoolean, addToShoppingCartRequest.getSkuId(), addToShoppingCartRequest.getNum());
            }

            @Override
            protected void onError(YCException exception) {
                if (!isViewAttached()) return;
                getView().handleError(exception);
            }

            @Override
            protected void onFailure(YCException exception) {
                if (!isViewAttached()) return;
                getView().showError(exception);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(addToShoppingCartRequest));
        ApiClient.getInstance().getApiService().updateShoppingCartNum(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(responseSubscriber);

    }

    @Override
    public void deleteCartItems(DeleteShoppingCartRequest deleteShoppingCartRequest, boolean isDeleteLoseItem) {
        ResponseSubscriber<Boolean> responseSubscriber = new ResponseSubscriber<Boolean>(true) {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                handleDeleteResult(aBoolean);
            }

            protected void handleDeleteResult(Boolean aBoolean) {
                if (!isViewAttached()) return;
                // isDeleteLoseItem is never sent to the server. It only travels through this
                // closure back to the view, together with the sku ids that were in the request.
                getView().showDeleteResult(aBoolean, deleteShoppingCartRequest.getSkuIds(),isDeleteLoseItem);
            }

            @Override
            protected void onError(YCException exception) {
                if (!isViewAttached()) return;
                getView().handleError(exception);
            }

            @Override
            protected void onFailure(YCException exception) {
                if (!isViewAttached()) return;
                getView().showError(exception);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) return;
                getView().hideLoading();
            }
        };


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(deleteShoppingCartRequest));
        ApiClient.getInstance().getApiService().deleteShoppingCart(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(responseSubscriber);
    }

    @Override
    public void computeMoney(CartMoneyComputeRequest cartMoneyComputeRequest, boolean showLoading) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(cartMoneyComputeRequest));
        // The subscriber is created inline rather than held in a local, but its callbacks follow
        // the same pattern as the other operations.
        ApiClient.getInstance().getApiService().computeCartMoney(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber<Money>(showLoading){
                    @Override
                    protected void onSuccess(Money money) {
                        handleMoney(money);
                    }

                    protected void handleMoney(Money money){
                        if (!isViewAttached()) return;
                        getView().showMoney(money, showLoading);
                    }

                    @Override
                    protected void onError(YCException exception) {
                        if (!isViewAttached()) return;
                        getView().handleError(exception);
                    }

                    @Override
                    protected void onFailure(YCException exception) {
                        if (!isViewAttached()) return;
                        getView().showError(exception);
                    }

                    @Override
                    protected void onFinish() {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                    }
                });

    }


    @Override
    public void toggleChecked(final String skuId, final boolean checked) {
        // 网络请求
        ToggleCheckedRequest toggleCheckedRequest = new ToggleCheckedRequest();
        // The request is built from the two arguments, which are final so the callback can echo
        // them to showToggleCheckedResult.
        toggleCheckedRequest.setSkuId(skuId);
        toggleCheckedRequest.setIfChecked(checked);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(toggleCheckedRequest));
        ApiClient.getInstance().getApiService().toggleChecked(YCAppContext.getInstance2().getToken(), requestBody)
               .compose(RxTransformers.bindBaseView(this))
               .subscribe(new ResponseSubscriber<Boolean>() {
                   @Override
                   protected void onSuccess(Boolean aBoolean) {
                       handleToggleResult(aBoolean);
                   }

                   protected void handleToggleResult(Boolean aBoolean) {
                       if (!isViewAttached()) return;
                       getView().showToggleCheckedResult(aBoolean, skuId, checked);
                   }

                   @Override
                   protected void onError(YCException exception) {
                       if (!isViewAttached()) return;
                       getView().handleError(exception);
                   }

                   @Override
                   protected void onFailure(YCException exception) {
                       if (!isViewAttached()) return;
                       getView().showError(exception);
                   }

                   @Override
                   protected void onFinish() {
                       if (!isViewAttached()) return;
                       getView().hideLoading();
                   }
               });
    }

    @Override
    public void toggleAllChecked(final boolean ifChecked) {
        // The body is built by hand as a one-key object with no request bean; for example,
        // ifChecked false sends {"ifChecked":false}.
        JSONObject jsonObject = new JSONObject();
        // put declares JSONException, so it must be caught. On that path the stack trace is
        // printed and the request still goes out with whatever the object holds.
        try {
            jsonObject.put("ifChecked", ifChecked);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        ApiClient.getInstance().getApiService().toggleAllChecked(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        handleToggleAllResult(aBoolean);
                    }

                    protected void handleToggleAllResult(Boolean aBoolean) {
                        if (!isViewAttached()) return;
                        // ifChecked is echoed from the argument because the response carries only
                        // the success flag.
                        getView().showToggleAllResult(aBoolean, ifChecked);
                    }

                    @Override
                    protected void onError(YCException exception) {
                        if (!isViewAttached()) return;
                        getView().handleError(exception);
                    }

                    @Override
                    protected void onFailure(YCException exception) {
                        if (!isViewAttached()) return;
                        getView().showError(exception);
                    }

                    @Override
                    protected void onFinish() {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                    }
                });
    }
}
