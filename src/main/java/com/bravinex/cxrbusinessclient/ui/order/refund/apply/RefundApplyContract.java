/*
 * Contract between the refund-apply screen and its presenter. Presenter methods start loading the
 * refund amount, uploading photos and submitting the refund, and View2 methods receive the
 * matching results. The activity chains them, calling submitRefund only from its uploadPhotos view
 * callback.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.apply;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.common.bean.UploadPhotoBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.GetRefundMoneyRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundCauseBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundOrderMoneyBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.UploadRefundDataRequest;

import java.util.List;

public interface RefundApplyContract {

    interface View2 extends LoadingView {

        //订单退款详情
        void showRefundMoney(RefundOrderMoneyBean refundOrder);

        //上传图片返回结果
        void uploadPhotos(List<UploadPhotoBean> photoResults);

        //提交退款申请后
        void onRefundSubmitted(boolean success);

        //加载退款原因返回结果
        void showRefundCauses(List<RefundCauseBean> refundCause);
    }

    /**
     * The activity calls setImmersive right after loadRefundMoney in initData.
     */
    interface Presenter {
        void setImmersive();

        //查询订单退款详情
        void loadRefundMoney(GetRefundMoneyRequest request);

        //申请售后上传订单信息
        void submitRefund(UploadRefundDataRequest request);

        //退款图片上传
        void uploadPhotos(List<String> photos);
    }
}
