/*
 * Shows the inventory screen: a vertical list of category tabs, plus a frame holding the inner
 * fragment for the chosen tab. `initView` injects the presenter. `initData` sizes the status-bar
 * spacer, registers with EventBus and prepares the page-status layout over the frame, and
 * `initListener` then asks the presenter for tabs. The presenter answers through `showTabs`, which
 * rebuilds the list only when the tab set changed, or through `onStatusCode` and `showError`,
 * which show the empty or error state. Picking a tab replaces the frame's child fragment with a
 * new InventoryInnerFragment for that tab's type code.
 */
package com.bravinex.cxrbusinessclient.ui.inventory;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseFragment;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.views.pagestatus.BaseLoadingLayout;
import com.bravinex.baselib.views.pagestatus.PageStatusLayout;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.inventory.adapter.InventoryClassifyFragmentAdapter;
import com.bravinex.cxrbusinessclient.ui.inventory.bean.InventoryTabListBean;
import com.bravinex.cxrbusinessclient.ui.inventory.component.DaggerInventoryComponent;
import com.bravinex.cxrbusinessclient.ui.inventory.component.InventoryModule;
import com.bravinex.cxrbusinessclient.ui.inventory.inner.InventoryInnerFragment;
import com.bravinex.cxrbusinessclient.ui.searchGoods.SearchGoodsActivity;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.cxrbusinessclient.utils.LocationUtils;
import com.bravinex.log.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 盘货
 */
public class InventoryFragment extends YCBaseFragment<InventoryContract.View2, InventoryPresenter> implements InventoryContract.View2 {

    @BindView(R.id.fillStatusBarView)
    View mStatusBar;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rect_tab)
    RecyclerView rectTab;
    @BindView(R.id.fl_view_inventory)
    FrameLayout fl_view_inventory;
    /**
     * Current tabs. `showTabs` swaps in the presenter's list by reference, and each adapter is
     * built over this same list object.
     */
    private List<InventoryTabListBean> tabs = new ArrayList<>();
    private InventoryClassifyFragmentAdapter classifyAdapter;
    /**
     * Page-status overlay on `fl_view_inventory`, created in `initData`. `showTabs`, `showError`
     * and `onStatusCode` all dereference it, so `initData` must have run before any presenter
     * callback.
     */
    PageStatusLayout loadingLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_inventory;
    }

    @Override
    protected boolean loadLazyData() {
        return false;
    }

    @Override
    protected void initView() {
        // Sets `presenter` through the inventory component. It is used by the retry listener and
        // by `initListener`.
        DaggerInventoryComponent.builder()
                .appComponent(YCAppContext.getInstance2().getAppComponent())
                .inventoryModule(new InventoryModule())
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        // Stretches the spacer to full width and to the status bar's height, so the content starts
        // below the status bar.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) mStatusBar.getLayoutParams();
        mParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mParams.height = LocationUtils.getStatusBarHeight(getActivity());
        mStatusBar.setLayoutParams(mParams);
        // Registering lets `event` reload the tabs when the matching EventBean is posted.
        EventBus.getDefault().register(this);

        loadingLayout = BaseLoadingLayout.create(getActivity(), fl_view_inventory);

        // Shared by the error and empty states. It resets the presenter's attached flag, which
        // `loadTabs` passes to its ResponseSubscriber, and then fetches the tabs again.
        View.OnClickListener reTryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setAttached(false);
                presenter.loadTabs();
            }
        };
        loadingLayout.setErrorClickListener(reTryListener);
        loadingLayout.setEmptyClickListener(reTryListener);
        loadingLayout.setEmptyDrawable(getResources().getDrawable(R.mipmap.def_icon_classify));
        // The screen starts in the empty state with retry enabled and stays there until tabs
        // arrive.
        loadingLayout.showEmpty("暂无商品信息");
        loadingLayout.configureEmptyAgreeButton(false, "", false);
        rectTab.setLayoutManager(new LinearLayoutManager(context, LinearLayout.VERTICAL, false));

    }

    @Override
    public void initListener() {
        // Starts the first tab fetch. `event` calls this again to reload.
        presenter.loadTabs();
    }

    @OnClick(R.id.ll_search)
    void OnclickView(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // After opening search, logs a click event. The merchant id is added only when
                // header info exists; otherwise the event is uploaded without it.
                openActivity(SearchGoodsActivity.class);

                Map<String, String> params = new HashMap<>();
                if (YCAppContext.getInstance2().getHeaderInfo() != null) {
                    params.put("merchantId", YCAppContext.getInstance2().getHeaderInfo().getMerchantId() + "");
                }
                LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity, params, "inventory_search_click",tag ), "");
                break;
        }
    }

    @Subscribe
    public void event(EventBean mEventBean) {
        // Only this event code triggers a reload; every other EventBean is ignored.
        if (mEventBean.getEvent() == 524625) {
            initListener();
        }
    }

    @Override
    protected void pauseLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showTabs(List<InventoryTabListBean> tabList) {
        loadingLayout.showContent();
        rectTab.setVisibility(View.VISIBLE);
        //两个集合的内容不一样  会刷新左边和右边的数据
        if (!tabs.containsAll(tabList) || !tabList.containsAll(tabs)) {
            // This empties the old list object, which the existing adapter still holds, before
            // `tabs` is pointed at the new list.
            tabs.clear();
            tabs = tabList;
            setupTabs();
        }
    }

    public void setupTabs() {
        // With at least one tab, marks the first tab selected and shows its inner fragment. It
        // then attaches a fresh adapter whose item clicks go to `selectTab`. An empty or null list
        // changes nothing.
        if (tabs != null && tabs.size() > 0) {
            tabs.get(0).setSelect(true);
            selectTab(0);
            classifyAdapter = new InventoryClassifyFragmentAdapter(tabs);
            rectTab.setAdapter(classifyAdapter);
            classifyAdapter.setOnItemClickListener(new InventoryClassifyFragmentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    selectTab(position);
                }
            });
        }
    }

    /**
     * 选中某个一级分类
     */
    public void selectTab(int i) {
        // Builds a new inner fragment on every call, keyed by the tab's type code. `i` must be a
        // valid index into `tabs`.
        showInnerFragment(InventoryInnerFragment.newInstance(tabs.get(i).getTypeCode()));
    }

    @Override
    public void showError(YCException e) {
        ToastUtils.showShort(e.getMsg());
        // On failure, shows a toast and then the error state, whose click retries the fetch.
        loadingLayout.showError();
    }

    @Override
    public void handleError(YCException e) {
        // Errors only show a toast; the current content stays as it is.
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onStatusCode(int code) {
        // Handles the empty result from the presenter, and `code` is not inspected. If an adapter
        // exists, clearing `tabs` also empties the list it shows. The empty state is shown and the
        // tab list is hidden.
        if (classifyAdapter != null) {
            tabs.clear();
            classifyAdapter.notifyDataSetChanged();
        }
        loadingLayout.setEmptyDrawable(getResources().getDrawable(R.mipmap.def_icon_classify));
        loadingLayout.showEmpty("暂无商品信息");
        loadingLayout.configureEmptyAgreeButton(false, "", false);
        ToastUtils.showShort("暂无数据");
        rectTab.setVisibility(View.GONE);
    }

    /**
     * 显示子fragment
     */
    private void showInnerFragment(Fragment mFragment) {
        // `replace` removes any child fragment previously added to this frame, so only the chosen
        // tab's fragment remains.
        FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();//开启一个事务
        mTransaction.replace(R.id.fl_view_inventory, mFragment);
        mTransaction.commit();
    }
}
