/*
 * Shows a paged two-column grid of recommended products that the user can sort by price, add to
 * the cart or open in detail, along with a cart hint and a checkout button. initView injects the
 * presenter, initListener wires refresh, load-more, retry and EventBus, and initData issues the
 * first request. The presenter answers through showRecommendedProducts, showAddToCartResult,
 * onStatusCode and hideLoading. The paging fields and sort flags are shared state that each
 * request reads and each response branches on.
 */
package com.bravinex.cxrbusinessclient.ui.buy.makeOrder;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.views.pagestatus.BaseLoadingLayout;
import com.bravinex.baselib.views.pagestatus.PageStatusLayout;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.RecommendProductListRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.ReCommendedProductList;
import com.bravinex.cxrbusinessclient.common.adapter.RecommendProductAdapter;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.ui.buy.makeOrder.component.DaggerMakeOrderComponent;
import com.bravinex.cxrbusinessclient.ui.buy.makeOrder.component.MakeOrderModule;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MakeOrderActivity extends YCBaseActivity<MakeOrderContract.View2,MakeOrderPresenter> implements MakeOrderContract.View2 {

    @BindView(R.id.sm_content)
    SmartRefreshLayout sm_content;
    PageStatusLayout loadingLayout;
    @BindView(R.id.recy_commend)
    RecyclerView recy_commend;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.ll_commend)
    LinearLayout ll_commend;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;
    @BindView(R.id.tv_commend)
    TextView tvCommend;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_shopcart_content)
    TextView tvShopcartContent;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_price_sort)
    ImageView iv_price_sort;

    /**
     * pageIndex is the page sent with each request, and a value of 0 means a fresh list;
     * showRecommendedProducts, onStatusCode and hideLoading all branch on it.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * nextPage holds the last positive next value the server reported; load-more copies it into
     * pageIndex.
     */
    private int nextPage=0;
    /**
     * sortByPrice decides whether priceSortAsc is sent at all; when it is false, the request
     * carries no price order.
     */
    private boolean sortByPrice = false;
    private boolean priceSortAsc= false;
    private String skuId;

    private RecommendProductAdapter adapter;
    private List<ReCommendedProductList> products = new ArrayList<>();

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_makeorder;
    }

    @Override
    protected void initView() {
        // The presenter field is filled here by a component built from the app component and a new
        // MakeOrderModule.
        DaggerMakeOrderComponent.builder()
                .appComponent(YCAppContext.getInstance2().getAppComponent())
                .module(new MakeOrderModule()).build().inject(this);
    }

    @Override
    protected void initListener() {
        // Registering on the default EventBus lets event() receive cart-hint updates.
        EventBus.getDefault().register(this);
        tv_back.setText("凑单好物");
        recy_commend.setLayoutManager(new GridLayoutManager(this, 2));
        sm_content.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets pageIndex to 0 so that the response replaces the list instead
                // of appending to it.
                pageIndex = 0;
                presenter.setAttached(true);
                initData();
            }
        });
        sm_content.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.setAttached(false);
                // Load-more asks for the page that the last response named in next.
                pageIndex = nextPage;
                requestProducts();
            }
        });


        // The status layout wraps sm_content, and its error and empty retries reissue the request
        // with the current pageIndex and sort settings.
        loadingLayout = BaseLoadingLayout.attach(this, sm_content);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestProducts();
            }
        };
        loadingLayout.setErrorClickListener(listener);
        loadingLayout.setEmptyClickListener(listener);

        // The type extra defaults to 1. Type 2 supplies a skuId for every request, type 3 supplies
        // the cart hint text, and any other type takes the hint from the app's cached cart count
        // when one exists.
        if(getIntent().getIntExtra("type",1) == 2){
            skuId  = getIntent().getStringExtra("skuId");
        }

        if(getIntent().getIntExtra("type",1) == 3){
            tvShopcartContent.setText(getIntent().getStringExtra("dialogContent"));
        }else {
            if(YCAppContext.getInstance2().getShopCartCount() != null){
                tvShopcartContent.setText(YCAppContext.getInstance2().getShopCartCount().getPop());
            }
        }

    }

    @Subscribe
    public void event(EventBean event){
        // event carrying new shopping-cart hint text
        if(event.getEvent() == 524627){
            tvShopcartContent.setText(event.getObj().toString());
        }

    }

    @Override
    protected void initData() {
        requestProducts();
    }

    public void requestProducts(){
        RecommendProductListRequest request = new RecommendProductListRequest();
        request.setPageIndex(pageIndex);
        request.setPageSize(pageSize);
        // next is sent with the same value as pageIndex.
        request.setNext(pageIndex);
        request.setRecommendType(6);
        if(getIntent().getIntExtra("type",1) == 2){
            request.setSkuId(skuId);
            request.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
        }
        // A price order is sent only in price-sort mode; the recommended tab leaves it unset.
        if(sortByPrice){
            request.setPriceSortAsc(priceSortAsc);
        }
        // The storehouse code is set on every request whatever the type, so getStorehouseCode()
        // returning null would throw here.
        request.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
        this.presenter.loadRecommendedProducts(request);
    }

    @OnClick({R.id.ll_back,R.id.ll_commend,R.id.ll_price,R.id.tv_buy})
    void onClickView(View view){
        int id = view.getId();
        if(id == R.id.ll_back){
            finish();
        }else if(id == R.id.ll_commend){
            // The recommended tab clears both sort flags and returns to page 0, so its response
            // rebuilds the list.
            sortByPrice = false;
            priceSortAsc = false;
            pageIndex = 0;
            iv_price_sort.setImageResource(R.mipmap.ic_makeorder_sort_all);
            tvCommend.setTextColor(getResources().getColor(R.color.main_color));
            tvPrice.setTextColor(getResources().getColor(R.color.color_333));
            requestProducts();
        }else if(id == R.id.ll_price){
            // Each tap on the price tab flips the direction. Starting from false, the first tap
            // sends ascending with the up arrow, the next tap sends descending with the down
            // arrow, and each tap restarts at page 0.
            sortByPrice = true;
            pageIndex = 0;
            if(priceSortAsc){
                iv_price_sort.setImageResource(R.mipmap.ic_sort_price_arrow_down);
                priceSortAsc = false;
            }else {
                iv_price_sort.setImageResource(R.mipmap.ic_sort_price_arrow_up);
                priceSortAsc = true;
            }
            tvPrice.setTextColor(getResources().getColor(R.color.main_color));
            tvCommend.setTextColor(getResources().getColor(R.color.color_333));
            requestProducts();
        }else if(id == R.id.tv_buy){
            // With a stored token, the screen posts event 32774 and closes; without one, it opens
            // the login screen and closes.
            if (!TextUtils.isEmpty(YCAppContext.getInstance2().getToken()))
            {
                EventBus.getDefault().post(new EventBean(32774));
                finish();
            }else{
                openActivity(LoginActivity.class);
                finish();
            }
        }
    }

    @Override
    public void showRecommendedProducts(RecommendedBean products) {
        loadingLayout.showContent();
        // A next value above 0 enables load-more and remembers that page. Otherwise load-more is
        // switched off and nextPage keeps its old value.
        if(products.getNext() > 0){
            nextPage = products.getNext();
            sm_content.setEnableLoadMore(true);
        }else {
            sm_content.setEnableLoadMore(false);
        }
        // On page 0 the old list is emptied, the response's records become the list, and the
        // adapter is dropped so that a new one is built over them. Later pages append to the list
        // and only notify the existing adapter.
        if(pageIndex == 0){
            this.products.clear();
            this.products = products.getRecords();
            adapter = null;
        }else {
            this.products.addAll(products.getRecords());
        }
        if(adapter == null){
            adapter = new RecommendProductAdapter(this.products);
            recy_commend.setAdapter(adapter);
            // Both listeners look items up by position in the activity's current products list at
            // the moment of the click.
            adapter.setShopcartClickListener(new RecommendProductAdapter.ShopcartClickListener() {
                @Override
                public void onShopcartClick(View view, int postion) {
                    AddToShoppingCartRequest request = new AddToShoppingCartRequest();
                    request.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
                    request.setSkuId(MakeOrderActivity.this.products.get(postion).getSkuId());
                    request.setNum(1);
                    if(YCAppContext.getInstance2().getHeaderInfo() != null){
                        // The shop id falls back to -1 when the header info has no shop id; when
                        // there is no header info at all, the shop id is left unset.
                        request.setShopId(YCAppContext.getInstance2().getHeaderInfo().getShopId() == null ? -1 : YCAppContext.getInstance2().getHeaderInfo().getShopId());
                    }
                    presenter.addToCart(request);
                }
            });
            adapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    GoodsDetailActivity.start(MakeOrderActivity.this, MakeOrderActivity.this.products.get(postion).getSkuId());
                }
            });
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAddToCartResult(AddToShoppingCartBean response) {
        // Only a true result posts the cart-change event and shows a toast; a false result shows
        // nothing here.
        if(response.isResult()){
            // tell listeners that the cart changed
            EventBus.getDefault().post(new EventBean(32777));
            int code = response.getExtraInfo().getCode();
            String message = response.getExtraInfo().getMessage();
            // A code of 0 or an empty message shows the generic success toast; otherwise the
            // server message is shown, so code 1 with the message "x" toasts "x".
            if (code == 0 || TextUtils.isEmpty(message))
            {
                ToastUtils.showShort("添加购物车成功");
            }else {
                ToastUtils.showShort(message);
            }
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
    public void onStatusCode(int statusCode) {
        // status code for an empty product list
        if(statusCode == 69638){
            // On page 0 the empty state replaces the grid; on later pages, only a toast reports
            // that there is no more data.
            if(pageIndex == 0){
                if(loadingLayout != null){
                    loadingLayout.setEmptyDrawable(getResources().getDrawable(R.mipmap.def_icon_classify));
                    loadingLayout.showEmpty("暂无商品信息");
                    loadingLayout.configureEmptyAgreeButton(false, "", false);
                }
            }else {
                ToastUtils.showShort("暂无更多数据");
            }
        }
    }

    @Override
    public void hideLoading() {
        // pageIndex decides which indicator to stop: 0 ends the pull-to-refresh, and any other
        // value ends load-more.
        if(pageIndex == 0){
            sm_content.finishRefresh();
        }else {
            sm_content.finishLoadMore();
        }
    }
}
