/*
 * Runs the H5 screen's server calls: invite-share message and text, adding to cart, photo upload,
 * and service group lookup. Each method builds a ResponseSubscriber constructed with false, whose
 * callbacks check isViewAttached before forwarding a result, error, failure or end of loading to
 * View2. It then sends the request with the YCAppContext token through
 * RxTransformers.bindBaseView(this). Bodies are JSON except in uploadPhotos, which sends a map of
 * named multipart parts.
 */
package com.bravinex.cxrbusinessclient.ui.h5;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.GetInviteShareWxMessage;
import com.bravinex.cxrbusinessclient.bean.request.GetServiceGroupIdRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.GetInviteShareWxMessageBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.GetServiceGroupId;
import com.bravinex.cxrbusinessclient.common.bean.UploadPhotoBean;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class H5Presenter extends BasePresenter<H5Contract.View2> implements H5Contract.Presenter {
    @Inject
    public H5Presenter() {
    }

    @Override
    public void loadInviteShareMessage(String memberId) {
        // Unlike GoodsDetailPresenter, every subscriber here gets the literal false instead of the
        // presenter's attachment state.
        ResponseSubscriber<GetInviteShareWxMessageBean> subscriber = new ResponseSubscriber<GetInviteShareWxMessageBean>(false) {
            @Override
            protected void onSuccess(GetInviteShareWxMessageBean inviteShareWxMessageBean) {
                // Each callback returns early when no view is attached, so a late reply never
                // calls getView().
                if (!isViewAttached()) {
                    return;
                }
                getView().showInviteShareMessage(inviteShareWxMessageBean);
            }

            @Override
            protected void onError(YCException error) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(error);
            }

            @Override
            protected void onFailure(YCException error) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(error);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }
        };
        // The request object carries only memberId and is posted as the JSON body.
        GetInviteShareWxMessage shareWxMessage = new GetInviteShareWxMessage();
        shareWxMessage.setMemberId(memberId);
        //参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(shareWxMessage));
        ApiClient.getInstance().getApiService()
                .getInviteShareWxMessage(YCAppContext.getInstance().getToken(),body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    @Override
    public void loadShareContent(String memberId) {
        ResponseSubscriber<String> subscriber = new ResponseSubscriber<String>(false) {
            @Override
            protected void onSuccess(String text) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showShareText(text);
            }

            @Override
            protected void onError(YCException error) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(error);
            }

            @Override
            protected void onFailure(YCException error) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(error);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }
        };
        GetInviteShareWxMessage shareWxMessage = new GetInviteShareWxMessage();
        shareWxMessage.setMemberId(memberId);
        //参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(shareWxMessage));
        // memberId and the fixed argument "4" are passed directly to getInviteShareText rather
        // than inside a JSON body; the reply is plain text for showShareText.
        ApiClient.getInstance().getApiService()
                .getInviteShareText(YCAppContext.getInstance().getToken(),memberId,"4")
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    @Override
    public void addToShoppingCart(AddToShoppingCartRequest bean) {
        // Same flow as GoodsDetailPresenter.addToShoppingCart but with no View argument, so
        // showAddToCartResult receives only the cart result.
        ResponseSubscriber<AddToShoppingCartBean> subscriber = new ResponseSubscriber<AddToShoppingCartBean>(false) {
            @Override
            protected void onSuccess(AddToShoppingCartBean bean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showAddToCartResult(bean);
            }

            @Override
            protected void onError(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(ycException);
            }

            @Override
            protected void onFailure(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(ycException);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }
        };
        //参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(bean));
        ApiClient.getInstance().getApiService()
                .addToShoppingCart(YCAppContext.getInstance().getToken(),body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    @Override
    public void uploadPhotos(String path) {
        // The reply is a List of UploadPhotoBean, handed whole to showUploadedPhotos without any
        // check on its size.
        ResponseSubscriber<List<UploadPhotoBean>> subscriber = new ResponseSubscriber<List<UploadPhotoBean>>(false) {
            @Override
            protected void onSuccess(List<UploadPhotoBean> bean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showUploadedPhotos(bean);
            }

            @Override
            protected void onError(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(ycException);
            }

            @Override
            protected void onFailure(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(ycException);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }
        };
        // Parts are keyed by name. A null or empty path skips the file part, so the call then
        // carries only the folder part.
        Map<String, RequestBody> params = new HashMap<>();
        //参数
        if (path!=null&&!path.isEmpty()) {
            // For the path /sdcard/a.jpg the file name is a.jpg, so the part key becomes
            // files";filename="a.jpg and the raw file is sent with media type multipart/form-data.
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // the part key carries the file name into the multipart header
            params.put("files\"" + ";filename=\"" + file.getName(), body);
        }
        // The folder part is always added and holds JsonUtils' JSON form of the literal
        // headerapply. Because params is a HashMap, the two parts have no defined order.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson("headerapply"));
        params.put("folder", body);
        // All parts travel in one uploadFiles call together with the token.
        ApiClient.getInstance().getApiService()
                .uploadFiles(YCAppContext.getInstance().getToken(),params)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }

    /**
     * Same request and result path as GoodsDetailPresenter.getServiceGroupId, but with a
     * subscriber built with false.
     */
    @Override
    public void loadServiceGroupId(GetServiceGroupIdRequest request) {
        ResponseSubscriber<GetServiceGroupId> subscriber = new ResponseSubscriber<GetServiceGroupId>(false) {
            @Override
            protected void onSuccess(GetServiceGroupId id) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showServiceGroupId(id);
            }

            @Override
            protected void onError(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().handleError(ycException);
            }

            @Override
            protected void onFailure(YCException ycException) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(ycException);
            }

            @Override
            protected void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoading();
            }
        };
        //参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        ApiClient.getInstance().getApiService()
                .getServiceGroupId(YCAppContext.getInstance().getToken(),body)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(subscriber);
    }
}
