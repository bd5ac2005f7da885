/*
 * Pairs the inventory screen's view with its presenter. The view shows category tabs and inherits
 * the loading states of LoadingView, and the presenter fetches those tabs.
 */
package com.bravinex.cxrbusinessclient.ui.inventory;

import com.bravinex.baselib.base.LoadingView;
import com.bravinex.cxrbusinessclient.ui.inventory.bean.InventoryTabListBean;

import java.util.List;

public interface InventoryContract {
    interface View2 extends LoadingView {
        void showTabs(List<InventoryTabListBean> tabList);
    }

    interface Presenter  {
        void loadTabs();
    }
}
