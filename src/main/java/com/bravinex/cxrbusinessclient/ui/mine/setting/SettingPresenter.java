/*
 * Calls the logout API with the stored token and routes each outcome to the view: onLogout on
 * success, handleError and showError for the two error paths, and hideLoading at finish. Each
 * callback first checks isViewAttached, so results arriving after the view detaches are dropped.
 */
package com.bravinex.cxrbusinessclient.ui.mine.setting;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<SettingContract.View2> implements SettingContract.Presenter {
    @Inject
    public SettingPresenter() {
    }

    @Override
    public void logout() {

        // isAttached() is read once, when the subscriber is built, and passed to
        // ResponseSubscriber.
        ResponseSubscriber<Boolean> subscriber = new ResponseSubscriber<Boolean>(isAttached()) {
            @Override
            protected void onSuccess(Boolean response) {
                logoutSucceeded(response);
            }

            protected void logoutSucceeded(Boolean response) {
                if (!isViewAttached()) return;

                getView().onLogout(response);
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
        // compose applies RxTransformers.bindBaseView(this) to the request before subscribe starts
        // it.
        ApiClient.getInstance().getApiService().logout(YCAppContext.getInstance2().getToken()).compose(RxTransformers.bindBaseView(this)).subscribe(subscriber);
    }
}
