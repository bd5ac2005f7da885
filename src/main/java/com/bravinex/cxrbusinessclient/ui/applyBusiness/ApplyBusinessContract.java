/*
 * Pairs the presenter and view roles for the apply-business screen. Presenter methods start server
 * requests, and View2 methods receive the matching results, one show method per request, except
 * that bind and update both answer through showBindResult. Errors, loading and status codes reach
 * the view through methods it inherits via LoadingView.
 */
package com.bravinex.cxrbusinessclient.ui.applyBusiness;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.BindBusinessSalerRequest;
import com.bravinex.cxrbusinessclient.bean.request.GetInviterCodeRequest;
import com.bravinex.cxrbusinessclient.bean.response.ApplyShopAuditInfoBean;
import com.bravinex.cxrbusinessclient.bean.response.BusinessTypeResponse;
import com.bravinex.cxrbusinessclient.bean.response.GetInviterCodeResponse;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.common.bean.UploadPhotoBean;

import java.util.List;

public class ApplyBusinessContract {
    interface Presenter extends com.bravinex.baselib.base.Presenter{

        void loadHeaderInfo();

        void loadBusinessTypes();

        void loadApplyShopAuditInfo();

        void bindBusinessSaler(BindBusinessSalerRequest request);

        void getInviterCode(GetInviterCodeRequest code);

        /**
         * Takes a local file path; the presenter compresses the image before sending it and
         * returns the server's result through showUploadPhoto.
         */
        void uploadPhoto(String file_path);

        void updateBusinessSaler(BindBusinessSalerRequest request);

    }

    interface View2 extends LoadingView {

        void showHeaderInfo(HeaderInfo headerInfo);

        void showApplyShopAuditInfo(ApplyShopAuditInfoBean info);

        void showBusinessTypes(List<BusinessTypeResponse> responses);

        void showUploadPhoto(UploadPhotoBean bean);

        void showInviterCode(GetInviterCodeResponse response);

        void showBindResult(Boolean result);

    }
}
