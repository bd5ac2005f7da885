/*
 * Shows the payment result screen: the paid amount from the launch intent, three navigation
 * buttons, and a two-column grid of recommended products that pages in through pull-to-refresh and
 * load-more. Requests go through the injected presenter, which calls back showRecommendList,
 * showAddToCartResult, the two error methods and hideLoading. The fields pageIndex and nextPage
 * carry paging state between the refresh listeners, the request builder and the response handler.
 * The products list is shared by the adapter and its click listeners, and the screen closes itself
 * when either of two EventBus codes arrives.
 */
package com.bravinex.cxrbusinessclient.ui.buy.result;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.RecommendProductListRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.ReCommendedProductList;
import com.bravinex.cxrbusinessclient.common.adapter.RecommendProductAdapter;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;
import com.bravinex.cxrbusinessclient.ui.order.OrderListActivity;
import com.bravinex.cxrbusinessclient.ui.buy.result.component.DaggerPayResultComponent;
import com.bravinex.cxrbusinessclient.ui.buy.result.component.PayResultModule;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.log.LogManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayResultActivity extends YCBaseActivity<PayResultContract.View2, PayResultPresenter> implements PayResultContract.View2 {
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.recy_commend)
    RecyclerView recy_commend;
    @BindView(R.id.sm_content)
    SmartRefreshLayout sm_content;
    @BindView(R.id.tv_alert_text)
    TextView tv_alert_text;
    @BindView(R.id.ll_commend)
    LinearLayout llCommend;
    private static final String EXTRA_PRICE = "price";
    /**
     * Handed to the adapter once and then cleared and refilled in place, never replaced, so the
     * adapter and the click listeners index the items currently shown.
     */
    private final List<ReCommendedProductList> products = new ArrayList<>();
    private RecommendProductAdapter adapter;
    /**
     * Page sent with the next request; 0 means a fresh first page, which also makes
     * showRecommendList clear the list and hideLoading end a refresh rather than a load-more.
     */
    private int pageIndex = 0;
    /**
     * Last positive next value the server reported; a response with next of 0 or less leaves it
     * unchanged.
     */
    private int nextPage = 0;

    /**
     * The price string is passed through as an intent extra; when launched from an Application
     * context the activity needs FLAG_ACTIVITY_NEW_TASK, because there is no calling activity task
     * to join.
     */
    public static void start(Context context, String price) {
        Intent starter = new Intent(context, PayResultActivity.class);
        starter.putExtra(EXTRA_PRICE, price);
        if (context instanceof Application){
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_payresult;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Builds the screen's component on top of the app-wide component and injects the presenter
        // field, which every later request goes through.
        DaggerPayResultComponent.builder().setBaseComponent(YCAppContext.getInstance2().getAppComponent()).setModule(new PayResultModule()).build().inject(this);
    }

    @Override
    protected void initListener() {
        // Without registering, event() below would never receive the close events.
        EventBus.getDefault().register(this);
        tv_back.setText("支付订单");
        // A missing or empty price hides the amount; otherwise a yen sign is added only if absent,
        // e.g. "12.50" shows as "¥12.50" while "¥12.50" is shown unchanged.
        String price = getIntent().getStringExtra(EXTRA_PRICE);
        if (TextUtils.isEmpty(price)) {
            tv_money.setVisibility(View.GONE);
        } else {
            tv_money.setVisibility(View.VISIBLE);
            if (price.contains("¥")) {
                tv_money.setText(String.format("%s", price));
            } else {
                tv_money.setText(String.format("¥%s", price));
            }
        }

        tv_alert_text.setVisibility(View.GONE);
        // The grid reports it cannot scroll vertically, so vertical scrolling is left to the views
        // that contain it.
        recy_commend.setLayoutManager(new GridLayoutManager(this, 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // pull to refresh starts again from the first page
        sm_content.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 0 before the request makes the response replace the list instead of
                // appending to it.
                pageIndex = 0;
                presenter.setAttached(true);
                setupImmersionBar();
            }
        });
        // loading more continues from the page the server reported last
        sm_content.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.setAttached(false);
                // Asks for the page the server last reported, e.g. a first response with next 2
                // makes this request page 2.
                pageIndex = nextPage;
                setupImmersionBar();
            }
        });
    }

    @Override
    protected void initData() {
        // First load of recommendations, with pageIndex still 0.
        setupImmersionBar();
    }

    /**
     * Despite its name, builds the recommendation request for the current pageIndex (10 items,
     * recommend type 1, current storehouse) and sends it through the presenter.
     */
    private void setupImmersionBar() {
        RecommendProductListRequest request = new RecommendProductListRequest();
        request.setPageIndex(pageIndex);
        // Next is sent with the same value as the page index.
        request.setNext(pageIndex);
        request.setPageSize(10);
        request.setRecommendType(1);
        request.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
        presenter.getRecommendProducts(request);
    }

    @Override
    public void onStatusCode(int code) {

    }

    @Override
    public void showRecommendList(RecommendedBean bean) {
        // Example: next 2 stores nextPage = 2 and enables load-more; a later response with next 0
        // disables load-more, so the stale nextPage is never requested again.
        if (bean.getNext() > 0) {
            nextPage = bean.getNext();
            sm_content.setEnableLoadMore(true);
        } else {
            sm_content.setEnableLoadMore(false);
        }
        // Only the first page clears old items and decides whether the recommendation section is
        // shown, hiding it when that page has no records.
        if (pageIndex == 0) {
            products.clear();
            if (bean.getRecords().isEmpty()) {
                llCommend.setVisibility(View.GONE);
            } else {
                llCommend.setVisibility(View.VISIBLE);
            }
        }
        products.addAll(bean.getRecords());
        // The adapter and its listeners are set up only on the first response; later responses
        // just refresh it because it already holds the same list.
        if (adapter == null) {
            adapter = new RecommendProductAdapter(products);
            recy_commend.setAdapter(adapter);
            adapter.setShopcartClickListener(new RecommendProductAdapter.ShopcartClickListener() {
                @Override
                public void onShopcartClick(View view, int position) {
                    AddToShoppingCartRequest request = new AddToShoppingCartRequest();
                    request.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
                    // The position is resolved against products at click time, so it matches the
                    // refreshed list.
                    request.setSkuId(products.get(position).getSkuId());
                    request.setNum(1);
                    if (YCAppContext.getInstance2().getHeaderInfo() != null) {
                        Integer shopId = YCAppContext.getInstance2().getHeaderInfo().getShopId();
                        // A missing shop id is sent as -1; with no header info at all the shop id
                        // is not set.
                        request.setShopId(shopId == null ? -1 : shopId);
                    }
                    presenter.addToCart(request);
                }
            });
            adapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens the product detail, then uploads a click analytics event with the sku,
                    // product name and, when header info exists, the merchant id.
                    GoodsDetailActivity.start(PayResultActivity.this, products.get(position).getSkuId());

                    Map<String, String> params = new HashMap<>();
                    params.put("skuId", "" + products.get(position).getSkuId());
                    params.put("spuName", products.get(position).getSpuName());
                    if (YCAppContext.getInstance2().getHeaderInfo() != null) {
                        params.put("merchantId", "" + YCAppContext.getInstance2().getHeaderInfo().getMerchantId());
                    }
                    LogManager.getInstance().upload(AnalyticsUtils.buildEvent(PayResultActivity.this, params, "paySuccessRecommendGoods_click", tag), "");
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void event(EventBean event) {
        // Either code closes the screen; 32775 is also what the go-home button posts.
        if (event.getEvent() == 32774) {
            finish();
        } else if (event.getEvent() == 32775) {
            finish();
        }
    }

    @Override
    public void showError(YCException e) {
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void handleError(YCException e) {
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void hideLoading() {
        // The same pageIndex check as showRecommendList decides which indicator to stop, so the
        // initial load and pull-to-refresh both end with finishRefresh.
        if (pageIndex == 0) {
            sm_content.finishRefresh();
        } else {
            sm_content.finishLoadMore();
        }
    }

    @Override
    public void showAddToCartResult(AddToShoppingCartBean bean) {
        // A false result shows nothing here. On success a cart-changed event is posted, then the
        // default success toast is shown when the extra code is 0 or the message is empty,
        // otherwise the server message.
        if (bean.isResult()) {
            EventBus.getDefault().post(new EventBean(32777));
            int code = bean.getExtraInfo().getCode();
            String info = bean.getExtraInfo().getMessage();
            if (code == 0 || TextUtils.isEmpty(info)) {
                ToastUtils.showShort("添加购物车成功");
            } else {
                ToastUtils.showShort(info);
            }
        }
    }

    /**
     * Each button finishes the screen; go-home first posts 32775 and the order button first opens
     * the order list with 0.
     */
    @OnClick({R.id.ll_back, R.id.tv_gohome, R.id.tv_order_status})
    void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_gohome:
                EventBus.getDefault().post(new EventBean(32775));
                finish();
                break;
            case R.id.tv_order_status:
                OrderListActivity.start(this, 0);
                finish();
                break;
        }
    }
}
