/*
 * Shows the products a coupon applies to in a two-column paged grid, with pull-to-refresh,
 * load-more, and add-to-cart with a fly-to-cart animation. The coupon details arrive as intent
 * extras and fill the header. Paging state is the pair requestNext, the cursor sent, and
 * nextFromServer, the cursor last returned. Every load goes through setupImmersionBar, which
 * builds a CouponProductRequest and calls the presenter. The presenter's callbacks fill or extend
 * records, show the empty or error state, and end the refresh or load-more spinner according to
 * requestNext. EventBus events reload the list or close the screen.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.goods;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.utils.DisplayUtils;
import com.bravinex.baselib.utils.NetworkUtils;
import com.bravinex.baselib.views.pagestatus.BaseLoadingLayout;
import com.bravinex.baselib.views.pagestatus.PageStatusLayout;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.ui.coupon.adapter.CouponProductAdapter;
import com.bravinex.cxrbusinessclient.bean.response.ReCommendedProductList;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponProductRequest;
import com.bravinex.cxrbusinessclient.ui.coupon.goods.di.CouponProductModule;
import com.bravinex.cxrbusinessclient.ui.coupon.goods.di.DaggerCouponProductComponent;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;
import com.bravinex.cxrbusinessclient.utils.CartAnimationHelper;
import com.bravinex.cxrbusinessclient.utils.ShopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CouponProductActivity extends YCBaseActivity<CouponProductContract.CouponProductContractView, CouponProductPresenter> implements CouponProductContract.CouponProductContractView, CartAnimationHelper.FlyListener {

    @BindView(R.id.recy_product)
    RecyclerView recy_product;
    @BindView(R.id.sm_order_inner)
    SmartRefreshLayout smOrderInner;
    @BindView(R.id.tv_goodcarnum)
    TextView tv_goodcarnum;
    @BindView(R.id.main_container)
    RelativeLayout container;
    /**
     * Not bound by ButterKnife: it is created in initData by wrapping the grid, and it stays null
     * until then.
     */
    PageStatusLayout loadingLayout;
    @BindView(R.id.rl_shopcart)
    RelativeLayout rl_shopcart;
    @BindView(R.id.tv_coupon_text)
    TextView tv_coupon_text;//优惠券信息
    @BindView(R.id.tv_validTime)
    TextView tv_validTime;//优惠券有效期

    /**
     * Coupon fields are copied from intent extras in initListener; redpaperId is read again on
     * every load.
     */
    private String consumeCondition;
    private String amount;
    private String redpaperId;
    private String validTime;
    private String useLimit;

    private int pageSize = 10;
    /**
     * Cursor sent with the next request. A value of 0 means the first page, and
     * showCouponProducts, onStatusCode and hideLoading all branch on it.
     */
    private int requestNext = 0;
    /**
     * Cursor from the last non-empty page; it is reset to 0 when a response arrives with no
     * records.
     */
    private int nextFromServer = 0;

    private CouponProductAdapter productAdapter;

    private CartAnimationHelper cartAnimator;

    @Override
    protected void initView() {
        // Builds the component with the app-wide AppComponent and injects the presenter into this
        // activity.
        DaggerCouponProductComponent.builder()
                .setAppComponent(YCAppContext.getInstance2().getAppComponent())
                .setBaseModule(new CouponProductModule())
                .build().inject(this);
    }

    /**
     * Backing list shared with the adapter. A first page replaces it with the response's own list;
     * later pages are appended to it.
     */
    private List<ReCommendedProductList> records = new ArrayList<>();

    @Override
    protected void initListener() {
        // Registers with EventBus so that event() receives EventBean posts.
        EventBus.getDefault().register(this);
        recy_product.setLayoutManager(new GridLayoutManager(this, 2));
        consumeCondition = getIntent().getStringExtra("consumeCondition");
        amount = getIntent().getStringExtra("amount");
        redpaperId = getIntent().getStringExtra("redpaperId");
        validTime = getIntent().getStringExtra("validTime");
        useLimit = getIntent().getStringExtra("useLimit");
        // Html.fromHtml renders the threshold and the discount amount in coloured font tags inside
        // the sentence.
        tv_coupon_text.setText(Html.fromHtml("以下商品可使用满<font color='#FF4C00'>" + consumeCondition + "</font>" + "减" + "<font color='#FF3436'>" + amount + "</font>元的优惠券"));
        tv_validTime.setText("有效期:" + validTime);
        smOrderInner.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadFirstPage();
            }
        });

        smOrderInner.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.setAttached(false);
                // Load-more asks for the page after the last one by sending the cursor the server
                // returned. For example, a previous response with next 10 makes this request send
                // next 10.
                requestNext = nextFromServer;
                setupImmersionBar();
            }
        });

        // The badge count comes from the "shopcarcount" preference; Integer.parseInt throws
        // NumberFormatException if the stored value is not numeric.
        if (!TextUtils.isEmpty(SharedPrefsUtil.getInstance().getString("shopcarcount"))) {
            cartCount = Integer.parseInt(SharedPrefsUtil.getInstance().getString("shopcarcount"));
        }
        if (cartCount > 0) {
            tv_goodcarnum.setVisibility(View.VISIBLE);
            tv_goodcarnum.setVisibility(View.VISIBLE);
            tv_goodcarnum.setText(cartCount + "");
        } else {
            tv_goodcarnum.setVisibility(View.GONE);
        }

        // This activity is the FlyListener, so the animator reports completion through
        // onFlyFinished.
        cartAnimator = CartAnimationHelper.createForActivity(this, this);

    }

    /**
     * Resets the cursor to 0 before loading, which makes showCouponProducts replace the list and
     * build a new adapter.
     */
    private void reloadFirstPage() {
        presenter.setAttached(false);
        requestNext = 0;
        setupImmersionBar();
    }

    /**
     * Event 524625 reloads from the first page, events 32774 and 32775 close the screen, and any
     * other event is ignored.
     */
    @Subscribe
    public void event(EventBean bean) {
        switch (bean.getEvent()) {
            case 524625:
                reloadFirstPage();
                break;
            case 32774:
                finish();
                break;
            case 32775:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void initData() {
        loadingLayout = BaseLoadingLayout.wrap(this, recy_product);
        // Retrying from either the error or the empty state reloads with the current requestNext,
        // so a failed load-more retries the same page.
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setAttached(true);
                setupImmersionBar();
            }
        };
        loadingLayout.setErrorClickListener(retryListener);
        loadingLayout.setEmptyClickListener(retryListener);
        // First load, sent while requestNext is still 0.
        setupImmersionBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_coupon_product;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Builds the request from the current warehouse code, the coupon's redpaperId and requestNext,
     * then asks the presenter to load it. The refresh, load-more, retry and event paths all end
     * here.
     */
    public void setupImmersionBar() {
        presenter.setAttached(true);
        redpaperId = getIntent().getStringExtra("redpaperId");
        CouponProductRequest request = new CouponProductRequest();
        request.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
        request.setRedpaperId(redpaperId);
        request.setNext(requestNext);
        presenter.loadProducts(request);
    }

    /**
     * The cart button posts event 32774 before finishing, so other EventBus subscribers to that
     * code react as well; the back button only finishes.
     */
    @OnClick({R.id.tv_back, R.id.rl_shopcart})
    void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_shopcart:
                EventBus.getDefault().post(new EventBean(32774));
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;

        }
    }

    /**
     * A non-empty page shows the content and enables load-more only when the server returned a
     * positive next cursor. For example, a first page with next 10 stores nextFromServer = 10; a
     * response with next 0 disables load-more. A response without records resets nextFromServer to
     * 0 and leaves the list as it is.
     */
    @Override
    public void showCouponProducts(RecommendedBean bean) {
        if (bean.getRecords() != null && bean.getRecords().size() > 0) {
            loadingLayout.showContent();
            if (bean.getNext() > 0) {
                nextFromServer = bean.getNext();
                smOrderInner.setEnableLoadMore(true);
            } else {
                smOrderInner.setEnableLoadMore(false);
            }
            if (requestNext == 0) {
                records.clear();
                records = bean.getRecords();
                // The adapter is dropped because records now refers to a different list object
                // from the one the old adapter was built over, so a new adapter is created below.
                productAdapter = null;
            } else {
                records.addAll(bean.getRecords());
            }
            if (productAdapter == null) {
                productAdapter = new CouponProductAdapter(DisplayUtils.getAppContext(), records);
                recy_product.setAdapter(productAdapter);
                productAdapter.setShopCartListener(new CouponProductAdapter.ShopCartListener() {
                    @Override
                    public void onShopCartClick(View v, int position) {
                        // Each tap adds one unit of the tapped SKU for the current shop. The
                        // tapped view goes to the presenter and comes back in showAddToCartResult
                        // as the animation's starting point.
                        AddToShoppingCartRequest request = new AddToShoppingCartRequest();
                        request.setStorehouseCode(NetworkUtils.parseOrDefault(records.get(position).getStorehouseCode(), -1));
                        request.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
                        request.setSkuId(records.get(position).getSkuId());
                        request.setNum(1);
                        request.setShopId(ShopUtils.getShopId());
                        presenter.addToCart(request, v);
                    }
                });
                productAdapter.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Positions index the same records list the adapter shows, so they stay
                        // valid after pages are appended.
                        GoodsDetailActivity.start(CouponProductActivity.this, records.get(position).getSkuId());
                    }
                });
            } else {
                productAdapter.notifyDataSetChanged();
            }
        } else {
            nextFromServer = 0;
        }
    }


    /**
     * Count shown on the badge. It is incremented on each successful add and displayed once the
     * fly animation ends.
     */
    private int cartCount = 0;

    @Override
    public void showAddToCartResult(AddToShoppingCartBean bean, View view) {
        // Only a successful result counts. A non-zero extra code with a message is shown as a
        // toast, but the count still goes up and the animation still runs.
        if (bean.isResult()) {
            int extraCode = bean.getExtraInfo().getCode();
            String extraMessage = bean.getExtraInfo().getMsg();
            if (extraCode != 0 && !TextUtils.isEmpty(extraMessage)) {
                ToastUtils.showShort(extraMessage);
            }
            cartCount++;
            cartAnimator.flyToTarget(view, rl_shopcart);
        }
    }

    @Override
    public void showError(YCException e) {
        ToastUtils.showShort(e.getMsg());
        // Toasts the message and switches the grid to the error state, whereas handleError only
        // toasts.
        loadingLayout.showError();
    }

    @Override
    public void handleError(YCException e) {
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onStatusCode(int statusCode) {
        // Only 69634 is handled, and only for a first page: it shows the empty state with no
        // button and turns off load-more. On a later page the list already shown is kept.
        if (statusCode == 69634) {
            if (requestNext == 0) {
                loadingLayout.setEmptyDrawable(getResources().getDrawable(R.mipmap.def_icon_classify));
                loadingLayout.showEmpty("暂无商品信息");
                loadingLayout.configureEmptyAgreeButton(false, "", false);
                ToastUtils.showShort("暂无可用商品");
                smOrderInner.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Ends the spinner that started this load, chosen by requestNext: 0 finishes the refresh
        // and any other value finishes the load-more.
        if (requestNext == 0) {
            smOrderInner.finishRefresh();
        } else {
            smOrderInner.finishLoadMore();
        }
    }
    /**
     * 飞入购物车后的回调方法
     */
    @Override
    public void onFlyFinished() {
        // The badge is updated only after the animation lands; event 32777 is then posted for
        // other subscribers.
        tv_goodcarnum.setVisibility(View.VISIBLE);
        tv_goodcarnum.setText(cartCount + "");
        EventBus.getDefault().post(new EventBean(32777));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any fly animation still running when the screen is destroyed.
        cartAnimator.cancelFly();
    }
}
