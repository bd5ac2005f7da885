/*
 * Runs the home screen's network loads and reports each outcome to the attached
 * HomeContract.View2. Each public method builds an anonymous ResponseSubscriber. Loads that take a
 * request object serialize it to JSON as an application/json RequestBody. Each method then calls
 * the matching ApiClient service method with the user token from YCAppContext, composes the stream
 * with RxTransformers.bindBaseView for this presenter, and subscribes. Each subscriber casts the
 * untyped success value to the type its view method expects, and routes onError to handleError,
 * onFailure to showError and onFinish to hideLoading. The presenter declares no fields.
 */
package com.bravinex.cxrbusinessclient.ui.home;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.NewHomeBannerBean;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.RedPacketList;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeAdvertProductListRequest;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeCommendTitleBean;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeCommendTitleRequest;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeDialogBean;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeMessageRequest;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeSecKillBean;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeSecKillRequest;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomePresenter extends BasePresenter<HomeContract.View2> implements HomeContract.Presenter {

    @Inject
    public HomePresenter() {

    }

    /**
     * Posts homeMessageRequest as JSON to getHomeBanners and passes the resulting list to
     * showBanners. The subscriber receives isAttached() as read when this method runs, not its
     * value when the response arrives.
     */
    @Override
    public void loadBanners(HomeMessageRequest homeMessageRequest) {
        ResponseSubscriber responseSubscriber = new ResponseSubscriber(isAttached()) {
            @Override
            protected void onSuccess(Object o) {
                // The cast checks only that the value is a List; the element type is not verified
                // until the view reads the items.
                handleBanners((List<NewHomeBannerBean>) o);
            }

            protected void handleBanners(List<NewHomeBannerBean> banners) {
                // The response can arrive after the view has detached, so getView() is used only
                // after this check. Every callback below repeats it, including onError and
                // onFailure.
                if (!isViewAttached()) {
                    return;
                }
                getView().showBanners(banners);
            }

            // onError goes to handleError and onFailure goes to showError. All nine subscribers in
            // this class keep that split, so a change to one path has to be mirrored in each of
            // them.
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
        // Built after the subscriber and before the call. The token travels as a separate
        // argument, not inside this JSON body.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(homeMessageRequest));

        // compose is applied before subscribe, so the stream the subscriber sees is the one
        // wrapped by the bindBaseView transformer.
        ApiClient.getInstance().getApiService().getHomeBanners(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(HomePresenter.this))
                .subscribe(responseSubscriber);
    }

    @Override
    public void loadDialogs(HomeMessageRequest homeMessageRequest) {
        ResponseSubscriber responseSubscriber = new ResponseSubscriber(isAttached()) {
            @Override
            protected void onSuccess(Object o) {
                handleDialogs((List<HomeDialogBean>) o);
            }

            protected void handleDialogs(List<HomeDialogBean> dialogs) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showDialogs(dialogs);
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
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(homeMessageRequest));

        ApiClient.getInstance().getApiService().getHomeDialogs(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(HomePresenter.this))
                .subscribe(responseSubscriber);
    }

    @Override
    public void loadSecKill(HomeSecKillRequest homeSecKillRequest) {
        ResponseSubscriber responseSubscriber = new ResponseSubscriber(isAttached()) {
            @Override
            protected void onSuccess(Object o) {
                // Unlike the List casts, this cast checks the full class, so a payload of any
                // other type throws ClassCastException here inside onSuccess.
                handleSecKill((HomeSecKillBean) o);
            }

            protected void handleSecKill(HomeSecKillBean secKill) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showSecKill(secKill);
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
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(homeSecKillRequest));

        ApiClient.getInstance().getApiService().getHomeSecKill(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(HomePresenter.this))
                .subscribe(responseSubscriber);
    }


    @Override
    public void loadMessageCount() {
        ResponseSubscriber responseSubscriber = new ResponseSubscriber() {
            @Override
            protected void onSuccess(Object o) {
                // A null success value stays null through the Integer cast and reaches
                // showMessageCount unchanged.
                handleMessageCount((Integer) o);
            }

            protected void handleMessageCount(Integer count) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessageCount(count);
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
        ApiClient.getInstance().getApiService().getMessageCount(YCAppContext.getInstance2().getToken())
                .compose(RxTransformers.bindBaseView(HomePresenter.this))
                .subscribe(responseSubscriber);
    }

    @Override
    public void loadRedPackets() {
        ResponseSubscriber responseSubscriber = new ResponseSubscriber(isAttached()) {
            @Override
            protected void onSuccess(Object o) {
                handleRedPackets((RedPacketList) o);
            }

            protected void handleRedPackets(RedPacketList redPacketList) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showRedPackets(redPacketList);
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
        ApiClient.getInstance().getApiService().getRedPackets(YCAppContext.getInstance2().getToken())
                .compose(RxTransformers.bindBaseView(HomePresenter.this))
                .subscribe(responseSubscriber);
    }


    @Override
    public void addToShoppingCart(AddToShoppingCartRequest addToShoppingCartRequest) {
        ResponseSubscriber responseSubscriber = new ResponseSubscriber(true) {
            @Override
            protected void onSuccess(Object o) {
                handleAddToCart((AddToShoppingCartBean) o);
            }

            protected void handleAddToCart(AddToShoppingCartBean addToShoppingCart) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showAddToCart(addToShoppingCart);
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

        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(addToShoppingCartRequest));
        ApiClient.getInstance().getApiService().addToShoppingCart(YCAppContext.getInstance2().getToken(),requestBody)
                .compose(RxTransformers.bindBaseView(HomePresenter.this))
                .subscribe(responseSubscriber);
    }


    @Override
    public void loadCommendTitles(HomeCommendTitleRequest homeCommendTitleRequest) {
        ResponseSubscriber responseSubscriber = new ResponseSubscriber(isAttached()) {
            @Override
            protected void onSuccess(Object o) {
                handleCommendTitles((List<HomeCommendTitleBean>) o);
            }

            protected void handleCommendTitles(List<HomeCommendTitleBean> entries) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showCommendTitles(entries);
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
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(homeCommendTitleRequest));
        ApiClient.getInstance().getApiService().getHomeCommendTitles(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(HomePresenter.this))
                .subscribe(responseSubscriber);
    }

    @Override
    public void loadHeaderInfo() {
        ResponseSubscriber responseSubscriber = new ResponseSubscriber() {
            @Override
            protected void onSuccess(Object o) {
                handleHeaderInfo((HeaderInfo) o);
            }

            protected void handleHeaderInfo(HeaderInfo headerInfo) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showHeaderInfo(headerInfo);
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
        ApiClient.getInstance().getApiService().getHeaderInfo(YCAppContext.getInstance2().getToken())
                .compose(RxTransformers.bindBaseView(HomePresenter.this))
                .subscribe(responseSubscriber);
    }

    @Override
    public void loadAdvertProducts(HomeAdvertProductListRequest request) {
        ResponseSubscriber responseSubscriber = new ResponseSubscriber(isAttached()) {
            @Override
            protected void onSuccess(Object o) {
                handleAdvertProducts((RecommendedBean) o);
            }

            protected void handleAdvertProducts(RecommendedBean advertProducts) {
                if (!isViewAttached()) {
                    return;
                }
                // request is captured by the subscriber, so getBannerId() is read when the
                // response arrives. If the caller changes the request object after this call, the
                // changed id is the one reported.
                getView().showAdvertProducts(request.getBannerId(),advertProducts);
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
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService().getHomeAdvertProducts(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(HomePresenter.this))
                .subscribe(responseSubscriber);
    }



}
