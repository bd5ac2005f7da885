/*
 * Fetches category tabs: requestTabs serializes the request to a JSON body and posts it with the
 * app token through getClassifyTabs. It binds the stream to this presenter via
 * RxTransformers.bindBaseView and routes each result to the view. Every callback returns early
 * once the view is detached, so nothing reaches a fragment that is gone.
 */
package com.bravinex.cxrbusinessclient.ui.classify;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.classify.bean.ClassIfyTabListBean;
import com.bravinex.cxrbusinessclient.ui.classify.bean.ClassifyTabRequest;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClassifyPresenter extends BasePresenter<ClassifyContract.View> implements ClassifyContract.Presenter {

    @Inject
    public ClassifyPresenter() {
    }

    /*分类*/
    @Override
    public void requestTabs(ClassifyTabRequest data) {

        // isAttached() is read once, when the subscriber is built; the view's retry paths clear it
        // with setAttached(false) just before calling this.
        ResponseSubscriber<List<ClassIfyTabListBean>> listResponseSubscriber = new ResponseSubscriber<List<ClassIfyTabListBean>>(isAttached()) {
            @Override
            protected void onSuccess(List<ClassIfyTabListBean> tabBeans) {
                if (!isViewAttached()) {
                    return;
                }
                // A null or empty list is reported as status 20 instead of being passed to
                // showTabs, and the view turns that into its empty page.
                if (tabBeans == null || tabBeans.size() == 0) {

                    getView().onStatusCode(20);
                    return;
                } else {
                    getView().showTabs(tabBeans);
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
                // onError and onFailure reach different view methods: handleError only toasts,
                // while showError also shows the error page.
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
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(data));
        ApiClient.getInstance().getApiService().getClassifyTabs(YCAppContext.getInstance().getToken(), requestBody)
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(listResponseSubscriber);
    }

}
