/*
 * Fetches the inventory tab list from the API using the user's token and routes the outcome to the
 * view. Each `loadTabs` call builds a new subscriber that checks the view is still attached before
 * each callback, so results that arrive after detach are dropped. A non-empty list goes to
 * `showTabs`, and a null or empty list goes to `onStatusCode`. Errors go to `handleError` and
 * failures go to `showError`.
 */
package com.bravinex.cxrbusinessclient.ui.inventory;

import com.bravinex.baselib.base.BasePresenter;
import com.bravinex.baselib.net.RxTransformers;
import com.bravinex.baselib.net.YCException;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.inventory.bean.InventoryTabListBean;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ResponseSubscriber;

import java.util.List;

import javax.inject.Inject;

public class InventoryPresenter extends BasePresenter<InventoryContract.View2> implements InventoryContract.Presenter {
    @Inject
    public InventoryPresenter() {
    }

    @Override
    public void loadTabs() {
        // `isAttached()` is read now and handed to the subscriber. The fragment's retry listener
        // resets this flag before calling `loadTabs`.
        ResponseSubscriber<List<InventoryTabListBean>> mSubscriber = new ResponseSubscriber<List<InventoryTabListBean>>(isAttached()) {
            @Override
            protected void onSuccess(List<InventoryTabListBean> data) {
                handleTabs(data);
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

            protected void handleTabs(List<InventoryTabListBean> list) {
                if (!isViewAttached()) return;
                // A null or empty list is reported through `onStatusCode`, so the view shows its
                // empty state instead of an empty tab list.
                if (list == null || list.size() == 0) {
                    getView().onStatusCode(20);
                    return;
                }
                getView().showTabs(list);
            }
        };
        ApiClient.getInstance().getApiService()
                .getTabs(YCAppContext.getInstance2().getToken())
                .compose(RxTransformers.bindBaseView(this))
                .subscribe(mSubscriber);
    }
}
