/*
 * Pairs the H5 screen's presenter operations with the view callbacks that receive their results.
 * In H5Presenter each of the five Presenter methods ends in its own View2 show method on success,
 * while handleError, showError and hideLoading come to View2 through LoadingView.
 */
package com.bravinex.cxrbusinessclient.ui.h5;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.GetServiceGroupIdRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.GetInviteShareWxMessageBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.GetServiceGroupId;
import com.bravinex.cxrbusinessclient.common.bean.UploadPhotoBean;

import java.util.List;

public class H5Contract {
    /**
     * Both nested interfaces have package access, so only code in this package can refer to them
     * by name.
     */
    interface Presenter {
        void addToShoppingCart(AddToShoppingCartRequest bean);
        void loadServiceGroupId(GetServiceGroupIdRequest request);
        void loadInviteShareMessage(String memberId);
        void loadShareContent(String memberId);
        void uploadPhotos(String path);
    }

    interface View2 extends LoadingView {
        void showAddToCartResult(AddToShoppingCartBean shoppingCartBean);
        void showInviteShareMessage(GetInviteShareWxMessageBean bean);
        void showServiceGroupId(GetServiceGroupId id);
        void showShareText(String text);
        void showUploadedPhotos(List<UploadPhotoBean> photos);
    }
}
