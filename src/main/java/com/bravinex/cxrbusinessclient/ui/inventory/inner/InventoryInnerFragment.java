/*
 * Shows one inventory category's goods in a pull-to-refresh, paged list and lets the user add a
 * chosen SKU to the cart. newInstance stores the category id in the arguments, initView injects
 * the presenter, initData registers on EventBus and sets up the RecyclerView, and initListener
 * reads the id, wraps the refresh layout in a status layout, wires refresh and load more, and
 * issues the first load. loadGoodsList builds each request, and the presenter answers through
 * showGoods, onStatusCode, showError and hideLoading. In showGoods, onStatusCode and hideLoading,
 * pageNo == 0 decides whether a response replaces or extends the list and which indicator stops.
 */
package com.bravinex.cxrbusinessclient.ui.inventory.inner;

import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bravinex.baselib.base.YCBaseFragment;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.NetworkUtils;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.views.pagestatus.BaseLoadingLayout;
import com.bravinex.baselib.views.pagestatus.PageStatusLayout;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.adapter.ProductListAdapter;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.GoodBean;
import com.bravinex.cxrbusinessclient.common.bean.GoodsListBean;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.common.bean.SystemParamsBean;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;
import com.bravinex.cxrbusinessclient.ui.inventory.bean.InventoryGoodsListRequest;
import com.bravinex.cxrbusinessclient.ui.inventory.inner.component.DaggerInventoryInnerComponent;
import com.bravinex.cxrbusinessclient.ui.inventory.inner.component.InventoryInnerModule;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.cxrbusinessclient.utils.BottomSpaceItemDecoration;
import com.bravinex.log.LogManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InventoryInnerFragment extends YCBaseFragment<InventoryInnerContract.View2, InventoryInnerPresenter>
        implements InventoryInnerContract.View2
{
    /**
     * Created in initListener around smHomeIntener; it is null before then, which is why the error
     * and status paths check it.
     */
    PageStatusLayout loadingLayout;
    @BindView(R.id.ll_inner)
    LinearLayout ll_inner;
    @BindView(R.id.sm_home_inner)
    SmartRefreshLayout smHomeIntener;
    @BindView(R.id.rcv_home_inner)
    RecyclerView rcyHomeInner;
    /**
     * Shared key between newInstance, which writes it, and initListener, which reads it.
     */
    private static String TYPE_ID_KEY = "typeId";
    private ProductListAdapter productAdapter;
    private Vibrator vibrator;
    private HeaderInfo headerInfo;

    /**
     * -1 means no category was given; loadGoodsList then skips the request and goes straight to
     * onStatusCode.
     */
    private int typeId = -1;
    /**
     * Page sent with the current request; 0 is the first page, and it steers showGoods,
     * onStatusCode and hideLoading.
     */
    private int pageNo = 0;
    /**
     * Last positive next value from a response. It is copied into pageNo on load more; a response
     * with next <= 0 leaves it unchanged but disables load more.
     */
    private int nextPage = 0;
    private List<GoodBean> goods = new ArrayList<>();
    /**点击视图在窗口中的位置*/
    int[] location = new int[2];
    /**
     * Nothing in this class changes it, so an item click always opens the first SKU of the
     * product.
     */
    private int selectedSkuIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_home_inner_new;
    }

    /**
     * The category id goes through the arguments Bundle so initListener can read it back.
     */
    public static InventoryInnerFragment newInstance(int typeId) {
        Bundle args = new Bundle();
        args.putInt(TYPE_ID_KEY, typeId);
        InventoryInnerFragment fragment = new InventoryInnerFragment();
        fragment.setArguments(args);
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    /**
     * Fills the presenter field through the inner component; initListener and loadGoodsList call
     * the presenter.
     */
    @Override
    protected void initView() {
        DaggerInventoryInnerComponent.builder()
                .setBaseComponent(YCAppContext.getInstance2().getAppComponent())
                .setInventoryInnerModule(new InventoryInnerModule())
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        // Registration is what lets event(...) receive posted EventBeans.
        EventBus.getDefault().register(this);
        // Used only by the cart-add path for the short vibration.
        vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
        rcyHomeInner.setLayoutManager(new LinearLayoutManager(getContext()));
        rcyHomeInner.addItemDecoration(new BottomSpaceItemDecoration(26));
    }

    @Override
    public void initListener() {
        // typeId and headerInfo must be read before the loadGoodsList() call at the end of this
        // method, because the request is built from them.
        Bundle arguments = getArguments();
        if(arguments != null){
            typeId = arguments.getInt(TYPE_ID_KEY,-1);
        }
        headerInfo = YCAppContext.getInstance2().getHeaderInfo();
        // Must exist before loadGoodsList runs, because the response and status callbacks show
        // content, empty or error pages through it.
        loadingLayout = BaseLoadingLayout.wrap(getActivity(), smHomeIntener);
        // Retry from both the error and the empty page posts an event instead of calling
        // loadGoodsList directly.
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBean(524579,-1));
            }
        };
        loadingLayout.setErrorClickListener(retryListener);
        loadingLayout.setEmptyClickListener(retryListener);
        // Set before the first load; refresh and load more later pass false instead.
        presenter.setAttached(true);
        smHomeIntener.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull to refresh resets to page 0 and reloads through setAttached.
                setAttached(false);
            }
        });
        smHomeIntener.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNo must take nextPage before loadGoodsList builds the request; otherwise the
                // same page would be fetched again and appended.
                presenter.setAttached(false);
                pageNo = nextPage;
                loadGoodsList();
            }
        });
        loadGoodsList();
    }

    /**
     * Each handled code resets to the first page and reloads, differing only in the flag passed to
     * the presenter; other codes are ignored.
     */
    @Subscribe
    public void event(EventBean event) {
        switch (event.getEvent()) {
            case 32771:
                setAttached(true);
                break;
            case 524630:
                setAttached(true);
                break;
            case 524625:
                setAttached(false);
                break;
            default:
                break;
        }
    }

    /**
     * Resetting pageNo first makes the coming response replace the list and makes hideLoading
     * finish the refresh indicator.
     */
    private void setAttached(boolean attached){
        pageNo = 0;
        presenter.setAttached(attached);
        loadGoodsList();
    }

    @Override
    protected boolean loadLazyData() {
        return false;
    }

    /**
     * Without a category id no request is made. onStatusCode branches only on pageNo, so on page 0
     * this shows the empty page.
     */
    @Override
    public void loadGoodsList() {
        if(typeId == -1) {
            onStatusCode(69632);
            return;
        };
        InventoryGoodsListRequest request = new InventoryGoodsListRequest();
        request.setNext(pageNo);
        request.setTypeCode((int) typeId);
        // shopId stays null when header info was unavailable.
        if(headerInfo != null){
            request.setShopId(headerInfo.getShopId());
        }
        request.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
        presenter.loadGoods(request);
    }

    @Override
    protected void pauseLoading() {
    }

    /**
     * Example: a first-page response with next = 2 stores nextPage = 2 and enables load more. A
     * later load more sends next = 2, the records are appended, and the existing adapter is only
     * notified.
     */
    @Override
    public void showGoods(GoodsListBean bean) {
        loadingLayout.showContent();
        if(bean.getNext() > 0){
            nextPage = bean.getNext();
            smHomeIntener.setEnableLoadMore(true);
        }else{
            smHomeIntener.setEnableLoadMore(false);
        }
        // On page 0, goods is pointed at the response's own list, so the adapter is dropped and
        // rebuilt below on that new list.
        if (pageNo == 0) {
            goods.clear();
            goods = bean.getRecords();
            productAdapter = null;
        } else {
            goods.addAll(bean.getRecords());
        }
        if (productAdapter == null) {
            productAdapter = new ProductListAdapter(goods);
            rcyHomeInner.setAdapter(productAdapter);
            // Opens the detail page for the product's SKU at selectedSkuIndex, then uploads a
            // click event with product and SKU ids, name, and the merchant id when header info
            // exists.
            productAdapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    GoodsDetailActivity.start(activity,String.valueOf(goods.get(pos).getSkuList().get(selectedSkuIndex).getSkuId()));
                    Map<String,String> map = new HashMap<>();
                    map.put("squId",""+goods.get(pos).getSpuId());
                    map.put("skuId",""+goods.get(pos).getSkuList().get(selectedSkuIndex).getSkuId());
                    map.put("spuName",goods.get(pos).getSpuName());

                    if (headerInfo!=null){
                        map.put("merchantId",""+headerInfo.getMerchantId());
                    }
                    LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,map,"inventory_goodsDetail_click",tag),"");

                }
            });
            // index is the SKU chosen in the row. The handler logs an analytics event, records the
            // tapped view's window position for the cart event, and then either sends a one-unit
            // add-to-cart request or opens login.
            productAdapter.setSpecsListener(new ProductListAdapter.OnSpecsSelectListener() {
                @Override
                public void onSpecsSelected(View view, int pos, int index) {
                    Map<String,String> map = new HashMap<>();
                    map.put("squId",""+goods.get(pos).getSpuId());
                    map.put("skuId",""+goods.get(pos).getSkuList().get(index).getSkuId());
                    map.put("spuName",goods.get(pos).getSpuName());

                    if (headerInfo!=null){
                        map.put("merchantId",""+headerInfo.getMerchantId());
                    }
                    LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,map,"inventory_add_shopCart_click",tag),"");

                    view.getLocationInWindow(location);
                    SystemParamsBean params = YCAppContext.getInstance2().getSystemParams();
                    // Vibrates for 50 ms only when system params are loaded and their
                    // cart-vibration value converts to 0.
                    if(params != null && NetworkUtils.toInt(params.getShoppingCartVibrationOnOff(),0) == 0){
                        vibrator.vibrate(50);
                    }

                    AddToShoppingCartRequest addToShoppingCartRequest = new AddToShoppingCartRequest();
                    addToShoppingCartRequest.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
                    addToShoppingCartRequest.setSkuId(String.valueOf(goods.get(pos).getSkuList().get(index).getSkuId()));
                    addToShoppingCartRequest.setNum(1);
                    // A null or empty token sends the user to LoginActivity, and no cart request
                    // is made.
                    if(YCAppContext.getInstance2().getToken() == null || TextUtils.isEmpty(YCAppContext.getInstance2().getToken())){
                        openActivity(LoginActivity.class);
                    }else{
                        if(headerInfo != null){
                            addToShoppingCartRequest.setShopId(headerInfo.getShopId());
                        }
                        presenter.addToCart(addToShoppingCartRequest);
                    }
                }
            });
        } else {
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when the add failed. On success it posts the cart event with the window
     * position saved by the last spec tap, and shows the server's message only when the extra-info
     * code is nonzero and the message is not empty.
     */
    @Override
    public void showAddToCartResult(AddToShoppingCartBean bean) {
        if(bean.isResult()){
            // 发送加入购物车事件，携带点击位置
            EventBus.getDefault().post(new EventBean(524612,location,1));
            int code = bean.getExtraInfo().getCode();
            String msg = bean.getExtraInfo().getMessage();
            if(code != 0 && !TextUtils.isEmpty(msg)){
                ToastUtils.showShort(msg);
            }
        }
    }

    /**
     * Unlike handleError, this also switches the page to its error state.
     */
    @Override
    public void showError(YCException error) {
        ToastUtils.showShort(error.getMsg());
        if (loadingLayout!=null) loadingLayout.showError();
    }

    @Override
    public void handleError(YCException error) {
        ToastUtils.showShort(error.getMsg());
    }

    /**
     * Example: a load-more status with pageNo 2 only shows a toast and keeps the list. On page 0
     * the empty page with its button is shown, load more is turned off, and any old goods are
     * cleared from the adapter.
     */
    @Override
    public void onStatusCode(int code) {
        if (pageNo == 0) {
            if (loadingLayout!=null){
                loadingLayout.setEmptyDrawable(getResources().getDrawable(R.mipmap.ic_checklist_nodata));
                loadingLayout.showEmpty();
                loadingLayout.configureEmptyAgreeButton(true,"去逛逛",false);
            }
            smHomeIntener.setEnableLoadMore(false);
            if(productAdapter != null){
                goods.clear();
                productAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showShort("暂无更多数据");
        }
    }
    /**
     * Stops whichever indicator matches the request: refresh for page 0, load more otherwise.
     */
    @Override
    public void hideLoading() {
        if (pageNo == 0) {
            smHomeIntener.finishRefresh();
        } else {
            smHomeIntener.finishLoadMore();
        }
    }

}
