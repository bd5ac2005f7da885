/*
 * Declares the contract for the merchant "mine" screen, pairing each Presenter request method with
 * a View2 method that receives its result. View2 extends LoadingView, which supplies the loading,
 * error and status callbacks that MinePresenter also calls on the view.
 */
package com.bravinex.cxrbusinessclient.ui.mine;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.response.ApplyShopAuditInfoBean;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.ui.mine.bean.GetMineButtonSetBean;
import com.bravinex.cxrbusinessclient.ui.mine.bean.MineMessage;
import com.bravinex.cxrbusinessclient.ui.mine.bean.SetDeviceTokenRequest;

import java.util.List;

/**
 * 商家
 * 我的
 */

public interface MineContract {
     /*
          * 视图层接口*/

     interface View2 extends LoadingView {
          /*获取简单信息*/
          void showHeaderInfo(HeaderInfo mHeaderInfo);
          /*获取小红点展示*/
          void showMessageCount(Integer messageCount);
          /**
           * MinePresenter only calls this with a non-empty list; a null or empty button list goes
           * to onStatusCode instead.
           */
          void showMineButtons(List<GetMineButtonSetBean> listInfo);

          void showDeviceTokenResult(boolean b);

          void showMineMessage(MineMessage o);

          void showShopAuditInfo(ApplyShopAuditInfoBean bean);
     }

     /*
      * 定义presenter的接口*/
     interface Presenter {
          /*获取简单信息*/
          void getHeaderInfo();

          /*获取小红点展示*/
          void getMineMessage();

          void getMessageCount();
          void getMineButtons();

          /**
           * MinePresenter serializes the request to JSON and sends it as the request body, along
           * with the current login token.
           */
          void setDeviceToken(SetDeviceTokenRequest request);

          void getShopAuditInfo();
     }

}
