/*
 * Runs the apply-business screen's server calls and passes each result to the attached View2. Each
 * public method builds a ResponseSubscriber whose callbacks forward the data, errors and
 * completion to the view. It then reads the saved token from SharedPrefsUtil, gets the call from
 * ApiClient's service, composes it with bindBaseView and subscribes. The calls are asynchronous
 * and independent, so the view can receive results in any order. Every callback first checks
 * isViewAttached, so a reply that arrives after the view detaches is dropped.
 */
package com.bravinex.cxrbusinessclient.ui.applyBusiness;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.bean.YCBaseBean;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.DisplayUtils;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.cxrbusinessclient.bean.request.BindBusinessSalerRequest;
import com.bravinex.cxrbusinessclient.bean.request.GetInviterCodeRequest;
import com.bravinex.cxrbusinessclient.bean.response.ApplyShopAuditInfoBean;
import com.bravinex.cxrbusinessclient.bean.response.BusinessTypeResponse;
import com.bravinex.cxrbusinessclient.bean.response.GetInviterCodeResponse;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.common.bean.UploadPhotoBean;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;
import com.bravinex.version_compat.ImageCompressor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApplyBusinessPresenter extends BasePresenter<ApplyBusinessContract.View2> implements ApplyBusinessContract.Presenter {

    @Inject
    public ApplyBusinessPresenter() {
    }

    @Override
    public void loadHeaderInfo() {
        // onFinish hides loading whatever the outcome. onError goes to handleError and
        // onFailure to showError.
        ResponseSubscriber<HeaderInfo> responseSubscriber = new ResponseSubscriber<HeaderInfo>() {
            @Override
            protected void onSuccess(HeaderInfo data) {
                if (!isViewAttached()) return;
                getView().showHeaderInfo(data);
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

        // The token is read under the key "token" when the call is made, and the service receives
        // whatever that read returns.
        ApiClient.getInstance()
                .getApiService()
                .getHeaderInfo(SharedPrefsUtil.getInstance().getString("token"))
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(responseSubscriber);
    }

    /**
     * Follows the same pattern as loadHeaderInfo, with the audit info forwarded to
     * showApplyShopAuditInfo.
     */
    @Override
    public void loadApplyShopAuditInfo() {
        ResponseSubscriber<ApplyShopAuditInfoBean> responseSubscriber = new ResponseSubscriber<ApplyShopAuditInfoBean>() {
            @Override
            protected void onSuccess(ApplyShopAuditInfoBean data) {
                if (!isViewAttached()) return;
                getView().showApplyShopAuditInfo(data);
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

        ApiClient.getInstance()
                .getApiService()
                .getApplyShopAuditInfo(SharedPrefsUtil.getInstance().getString("token"))
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(responseSubscriber);
    }

    @Override
    public void loadBusinessTypes() {
        // This load passes true to ResponseSubscriber, while loadHeaderInfo and
        // loadApplyShopAuditInfo use the no-argument constructor; that flag is the only difference
        // in how the subscriber is set up.
        ResponseSubscriber<List<BusinessTypeResponse>> responseSubscriber = new ResponseSubscriber<List<BusinessTypeResponse>>(true) {
            @Override
            protected void onSuccess(List<BusinessTypeResponse> data) {
                if (!isViewAttached()) return;
                getView().showBusinessTypes(data);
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
        ApiClient.getInstance()
                .getApiService()
                .getBusinessTypes(SharedPrefsUtil.getInstance().getString("token"))
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(responseSubscriber);
    }


    /**
     * Works in two stages: it compresses the image at path, then uploads the compressed file as
     * one multipart part, and the server's UploadPhotoBean reaches showUploadPhoto.
     */
    @Override
    public void uploadPhoto(final String path) {
        // Observable.create is lazy, so compression starts only when subscribe below runs.
        // subscribeOn moves that work to the io scheduler, so the caller's thread is not blocked
        // by the compressor.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                File file = ImageCompressor.compressImage(DisplayUtils.getAppContext(), new File(path));
                // A null from the compressor ends the chain with an error before any upload is
                // tried; the error is a plain Throwable, not a YCException.
                if (file == null) {
                    e.onError(new Throwable("图片压缩错误"));
                    return;
                }
                e.onNext(file.getAbsolutePath());
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<String, ObservableSource<YCBaseBean<UploadPhotoBean>>>() {
                    @Override
                    public ObservableSource<YCBaseBean<UploadPhotoBean>> apply(@NonNull String path) throws Exception {
                        Map<String, RequestBody> map = new HashMap<>();
                        File file = new File(path);
                        // The map key is spliced so that, placed inside a quoted name in a part
                        // header, it closes the name and adds a filename. For a compressed file
                        // a.jpg the key is file";filename="a.jpg, giving a part named file whose
                        // filename is a.jpg.
                        String filename = "file\";filename=\"" + file.getName();
                        // OkHttp reads the file's bytes when the request body is written, so the
                        // compressed file must still exist at send time.
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        map.put(filename, body);
                        // The token is read on the io thread at upload time, not when uploadPhoto
                        // was called.
                        String token = SharedPrefsUtil.getInstance().getString("token");
                        return ApiClient.getInstance().getApiService().uploadPhoto(token, map);
                    }
                })
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(new ResponseSubscriber<UploadPhotoBean>(isAttached()) {
                    @Override
                    protected void onSuccess(UploadPhotoBean data) {
                        if (!isViewAttached()) return;
                        getView().showUploadPhoto(data);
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
                });
    }


    @Override
    public void getInviterCode(GetInviterCodeRequest code) {
        // This lookup passes false to ResponseSubscriber, unlike bind and update, which pass the
        // current isAttached() value.
        ResponseSubscriber<GetInviterCodeResponse> responseSubscriber = new ResponseSubscriber<GetInviterCodeResponse>(false) {
            @Override
            protected void onSuccess(GetInviterCodeResponse data) {
                if (!isViewAttached()) return;
                // When data is null the view gets onStatusCode first and then showInviterCode with
                // the same null, so showInviterCode must accept null.
                if (data == null) {
                    // status code for an empty invite code lookup
                    getView().onStatusCode(69632);
                }
                getView().showInviterCode(data);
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
        // JsonUtils turns the whole request object into JSON text, which is sent as the
        // application/json body.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(code));
        ApiClient.getInstance()
                .getApiService()
                .getInviterCode(SharedPrefsUtil.getInstance().getString("token"),requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(responseSubscriber);
    }

    /**
     * Sends the binding request and reports the server's Boolean through showBindResult; a null
     * Boolean is forwarded as is.
     */
    @Override
    public void bindBusinessSaler(BindBusinessSalerRequest request) {
        ResponseSubscriber<Boolean> responseSubscriber = new ResponseSubscriber<Boolean>(isAttached()) {
            @Override
            protected void onSuccess(Boolean data) {
                if (!isViewAttached()) return;
                getView().showBindResult(data);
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
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(request));
        ApiClient.getInstance()
                .getApiService()
                .bindBusinessSaler(SharedPrefsUtil.getInstance().getString("token"),requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(responseSubscriber);
    }

    /**
     * Differs from bindBusinessSaler only in the service method it calls. Both report through
     * showBindResult, so the callback alone does not tell the view which request answered.
     */
    @Override
    public void updateBusinessSaler(BindBusinessSalerRequest request) {
        ResponseSubscriber<Boolean> responseSubscriber = new ResponseSubscriber<Boolean>(isAttached()) {
            @Override
            protected void onSuccess(Boolean data) {
                if (!isViewAttached()) return;
                getView().showBindResult(data);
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
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(request));
        // Builds the token and JSON body the same way as bindBusinessSaler, but sends them to
        // updateBusinessSaler.
        ApiClient.getInstance()
                .getApiService()
                .updateBusinessSaler(SharedPrefsUtil.getInstance().getString("token"),requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(responseSubscriber);
    }
}
