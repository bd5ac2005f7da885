/*
 * Drives the refund-application screen by firing one request per public method against the shared
 * API service, each authenticated with the current app token, and routing the result to the
 * attached view. Every subscriber splits the outcome the same way: data goes to a show method,
 * onError to handleError, onFailure to showError, and onFinish hides loading, each guarded by
 * isViewAttached so a detached view is skipped. Photo upload is the only multi-step path: images
 * are compressed in parallel, gathered into one multipart map, and sent in a single upload call.
 * The presenter keeps no fields of its own, so the methods can be called in any order.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.apply;

import android.text.TextUtils;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.bean.YCBaseBean;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.DisplayUtils;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.common.bean.UploadPhotoBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.GetRefundMoneyRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundCauseBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundOrderMoneyBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.UploadRefundDataRequest;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RefundApplyPresenter extends BasePresenter<RefundApplyContract.View2> implements
        RefundApplyContract.Presenter {

    @Inject
    public RefundApplyPresenter() {

    }

    /**
     * Fetches the refund causes for the current token and passes the list to showRefundCauses
     * through onCausesLoaded.
     */
    @Override
    public void setImmersive() {
        ApiClient.getInstance().getApiService().getRefundCauses(YCAppContext.getInstance2().getToken())
                .compose(RxTransformers.<YCBaseBean<List<RefundCauseBean>>>bindBaseView(this))
                .subscribe(new ResponseSubscriber<List<RefundCauseBean>>(true) {
                    @Override
                    protected void onSuccess(List<RefundCauseBean> refundCauseBeans) {
                        onCausesLoaded(refundCauseBeans);
                    }

                    @Override
                    protected void onError(YCException e) {
                        // Business errors go to handleError and failed requests to showError, so the view
                        // can treat the two kinds differently.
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

                    // Extra hook so the success path also checks attachment before touching the
                    // view; a response that lands after the view detaches is dropped.
                    protected void onCausesLoaded(List<RefundCauseBean> refundCauseBeans) {
                        if (!isViewAttached()) return;
                        getView().showRefundCauses(refundCauseBeans);
                    }
                });
    }

    /**
     * Serialises the request bean to JSON with JsonUtils and posts it as an application/json body,
     * then shows the returned refund amounts.
     */
    @Override
    public void loadRefundMoney(GetRefundMoneyRequest requestData) {
        // The whole request object becomes the body; the token travels separately as the service
        // method's first argument.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(requestData));
        ApiClient.getInstance().getApiService().getRefundMoney(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.<YCBaseBean<RefundOrderMoneyBean>>bindBaseView(this))
                .subscribe(new ResponseSubscriber<RefundOrderMoneyBean>(false) {
                    @Override
                    protected void onSuccess(RefundOrderMoneyBean refundOrderMoneyBean) {
                        onMoneyLoaded(refundOrderMoneyBean);
                    }

                    protected void onMoneyLoaded(RefundOrderMoneyBean refundOrderMoneyBean) {
                        if (!isViewAttached()) return;
                        getView().showRefundMoney(refundOrderMoneyBean);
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

    /**
     * Compresses each image path, then uploads all compressed files in one multipart call and
     * hands the server's photo list to the view.
     */
    @Override
    public void uploadPhotos(List<String> imgPaths) {
        // One deferred compression task per path, built in input order; nothing runs until zip
        // subscribes to them.
        List<Observable<String>> tasks = new ArrayList<>();
        for (final String path : imgPaths) {
            // Observable.create defers the work, so compressImage runs only on subscription, and
            // subscribeOn moves it onto an IO thread.
            Observable<String> task = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<String> emitter)
                        throws Exception {
                    File compressFile = ImageCompressor.compressImage(DisplayUtils.getAppContext(), new File(path), 512000, 1200, 1200);
                    // A null result from the compressor becomes an error, which makes the zip
                    // fail, so no upload is made if even one image cannot be compressed.
                    if (compressFile == null) {
                        emitter.onError(new Throwable("图片压缩错误"));
                    } else {
                        // Emits exactly one path and then completes, which is what zip needs to
                        // take one item from every task.
                        emitter.onNext(compressFile.getAbsolutePath());
                        emitter.onComplete();
                    }
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io());

            tasks.add(task);
        }

        // zip waits until every task has emitted, then passes all paths as one Object array, so
        // there is a single map and a single upload. The tasks run concurrently on IO threads.
        // With an empty path list zip completes without emitting, and the upload service is never
        // called.
        Observable.zip(tasks,
                new Function<Object[], Map<String, RequestBody>>() {
                    @Override
                    public Map<String, RequestBody> apply(
                            @NonNull Object[] objects)
                            throws Exception {
                        // Keys are built from file names, so two compressed files with the same
                        // name collapse into one part, and HashMap order means part order need not
                        // follow input order.
                        Map<String, RequestBody> map = new HashMap<>();
                        for (Object object : objects) {
                            // Skips empty paths; every other path is sent as a multipart/form-data
                            // file body.
                            if (!TextUtils.isEmpty(object.toString())) {
                                File files = new File(object.toString());
                                // the key carries the file name into the part's Content-Disposition header
                                map.put("files\";filename=\"" + files.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), files));
                            }
                        }
                        return map;
                    }
                }).flatMap(
                new Function<Map<String, RequestBody>, ObservableSource<YCBaseBean<List<UploadPhotoBean>>>>() {
                    @Override
                    public ObservableSource<YCBaseBean<List<UploadPhotoBean>>> apply(
                            @NonNull Map<String, RequestBody> stringRequestBodyMap)
                            throws Exception {
                        // Runs once with the complete map; the upload request carries the token
                        // plus one part per map entry.
                        return ApiClient.getInstance().getApiService()
                                .uploadFiles(YCAppContext.getInstance2().getToken(), stringRequestBodyMap);
                    }
                })
                .compose(RxTransformers.<YCBaseBean<List<UploadPhotoBean>>>bindBaseView(this))
                .subscribe(new ResponseSubscriber<List<UploadPhotoBean>>(isAttached()) {
                    @Override
                    protected void onSuccess(List<UploadPhotoBean> uploadPhotoBeans) {
                        onPhotosUploaded(uploadPhotoBeans);
                    }

                    protected void onPhotosUploaded(List<UploadPhotoBean> uploadPhotoBeans) {
                        if (!isViewAttached()) return;
                        getView().uploadPhotos(uploadPhotoBeans);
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

    /**
     * Posts the refund application as JSON and passes the server's Boolean result to
     * onRefundSubmitted; the view decides what true or false means.
     */
    @Override
    public void submitRefund(UploadRefundDataRequest requestData) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(requestData));
        ApiClient.getInstance().getApiService().applyRefund(YCAppContext.getInstance2().getToken(), requestBody)
                .compose(RxTransformers.<YCBaseBean<Boolean>>bindBaseView(this))
                .subscribe(new ResponseSubscriber<Boolean>(isAttached()) {
                    @Override
                    protected void onSuccess(Boolean bool) {
                        onSubmitted(bool);
                    }

                    protected void onSubmitted(Boolean bool) {
                        if (!isViewAttached()) return;
                        getView().onRefundSubmitted(bool);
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


}
