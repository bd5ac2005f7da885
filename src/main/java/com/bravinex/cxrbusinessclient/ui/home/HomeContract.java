/*
 * Pairs the home screen's view and presenter as two interfaces. Each Presenter call starts one
 * request, and its result comes back through the matching View2 method; for example, loadBanners
 * leads to showBanners, and addToShoppingCart leads to showAddToCart. View2 extends LoadingView,
 * which also carries the handleError, showError and hideLoading calls that the presenter makes on
 * failure and when a request ends.
 */
package com.bravinex.cxrbusinessclient.ui.home;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.NewHomeBannerBean;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.RedPacketList;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeAdvertProductListRequest;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeCommendTitleBean;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeCommendTitleRequest;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeDialogBean;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeMessageRequest;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeSecKillBean;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeSecKillRequest;

import java.util.List;

public interface HomeContract {

    interface View2 extends LoadingView {

        void showBanners(List<NewHomeBannerBean> banners);

        void showSecKill(HomeSecKillBean secKill);

        /**
         * Boxed because the presenter forwards the response object after a cast to Integer.
         */
        void showMessageCount(Integer count);

        void showRedPackets(RedPacketList redPackets);

        void showHeaderInfo(HeaderInfo headerInfo);

        void showDialogs(List<HomeDialogBean> dialogs);

        /**
         * bannerId is taken from the request that produced advertProducts, which pairs the
         * products with their banner.
         */
        void showAdvertProducts(String bannerId, RecommendedBean advertProducts);

        void showCommendTitles(List<HomeCommendTitleBean> entries);

        //添加商品到到购物车返回结果
        void showAddToCart(AddToShoppingCartBean addToCart);
    }

    interface Presenter {

        void loadBanners(HomeMessageRequest homeMessageRequest);

        void loadSecKill(HomeSecKillRequest homeSecKillRequest);

        /**
         * This load and the next two send only the user token, with no JSON body; the other loads
         * serialize their request argument.
         */
        void loadMessageCount();

        void loadRedPackets();

        void loadHeaderInfo();

        void loadDialogs(HomeMessageRequest homeMessageRequest);

        void loadAdvertProducts(HomeAdvertProductListRequest request);

        void loadCommendTitles(HomeCommendTitleRequest homeCommendTitleRequest);

        void addToShoppingCart(AddToShoppingCartRequest addToShoppingCartRequest);
    }


}
