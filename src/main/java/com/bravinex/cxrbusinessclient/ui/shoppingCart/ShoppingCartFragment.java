/*
 * Shopping cart screen hosted in the main activity's pager. It loads the cart's valid and invalid
 * items, a paged two-column list of recommended products and the checkout total, and lets the user
 * change quantities, tick items, delete them and go to checkout. Each user action calls a
 * presenter method, and results come back through the ShoppingCartContract.View2 callbacks, which
 * redraw rows and usually call computeMoney so the total, the select-all icon and the delete
 * button follow the latest state. The three backing lists are mutated in place and their adapters
 * are then notified. EventBus carries numeric events both to other screens and back into this
 * fragment's own event method, and the needRefresh flag defers reloads until onResume.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseFragment;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.DisplayUtils;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.utils.NetworkUtils;
import com.bravinex.baselib.utils.PrefsCache;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.views.pagestatus.BaseLoadingLayout;
import com.bravinex.baselib.views.pagestatus.PageStatusLayout;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.dialog.InputDialog;
import com.bravinex.cxrbusinessclient.dialog.SureCancelDialog;
import com.bravinex.cxrbusinessclient.dialog.SureMessageDialog;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.RecommendProductListRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.ReCommendedProductList;
import com.bravinex.cxrbusinessclient.common.adapter.RecommendProductAdapter;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.ui.buy.commit.BuyCommitActivity;
import com.bravinex.cxrbusinessclient.ui.buy.makeOrder.MakeOrderActivity;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.adapter.ShoppingCartAdapter;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.CartMoneyComputeRequest;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.DeleteShoppingCartRequest;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.Money;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.ShoppingCartBean;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.bean.ShoppingCartListRequest;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.di.DaggerShoppingCartComponent;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.di.ShoppingCartModule;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.cxrbusinessclient.utils.LocationUtils;
import com.bravinex.log.LogManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class ShoppingCartFragment extends YCBaseFragment<ShoppingCartContract.View2, ShoppingCartPresenter> implements ShoppingCartContract.View2 {

    /**
     * Page size sent with every recommendation request; the cart list request carries no paging.
     */
    private static final int PAGE_SIZE = 10;
    private MainActivity mainActivity;
    /**
     * Set by events and consumed in onResume, which reloads the cart only when this flag is set
     * and pager item 3 is current, then clears it.
     */
    private boolean needRefresh = false;
    /**
     * Page number sent in the next recommendation request. Page 0 makes showRecommendProducts
     * replace the list instead of appending, and makes hideLoading finish a refresh rather than a
     * load-more. setAttached also resets it to 0.
     */
    private int pageIndex = 0;
    /**
     * Last positive getNext() value from a recommendation response; onLoadMore copies it into
     * pageIndex. It keeps its old value when a response reports no further page.
     */
    private int nextPage = 0;
    /**
     * Read from the app context and may be null; in that case requests are sent without a shop id
     * and analytics events omit merchantId.
     */
    private HeaderInfo headerInfo;
    private PageStatusLayout loadingLayout;
    /**
     * 可以添加购物车的类型:1 正常添加
     */
    private int addType = 1;
    /**
     * Window coordinates of the last tapped recommendation cart button, filled by
     * getLocationInWindow and sent with event 524612 after that add succeeds. The same array is
     * reused for every tap.
     */
    private final int[] tmpLocation = new int[2];

    private RecommendProductAdapter recommendAdapter;
    /**
     * Both cart lists use the same adapter class, with type 1 for valid items and 2 for invalid
     * ones.
     */
    private ShoppingCartAdapter carAdapter;
    private ShoppingCartAdapter loseCarAdapter;

    /**
     * These lists are final and are only cleared, filled or pruned in place, so each adapter is
     * notified about the same list object it was constructed with.
     */
    private final List<ShoppingCartBean.Product> carProducts = new ArrayList<>();
    private final List<ShoppingCartBean.Product> loseCarProducts = new ArrayList<>();
    private final List<ReCommendedProductList> recommendProducts = new ArrayList<>();
    /**
     * Set by showMoney(Money) to either the free-delivery message or the gap message without its
     * trailing comma. It is passed as dialogContent to MakeOrderActivity and is null until the
     * first money result.
     */
    private String shippingTip;
    /**
     * Updated in setUserVisibleHint. It decides whether a code 4444 error is shown at once or
     * stored for later, and whether event 32777 reloads the cart immediately.
     */
    private boolean visibleToUser;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.rv_car)
    SwipeRecyclerView rvCar;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_shopcart_order)
    LinearLayout llShopcartOrder;
    @BindView(R.id.tv_shopcart_order_content)
    TextView tvShopcartOrderContent;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    @BindView(R.id.rl_top_delete)
    RelativeLayout rlTopDelete;
    @BindView(R.id.tv_top_delete)
    TextView tvTopDelete;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rv_commend)
    RecyclerView rvCommend;
    @BindView(R.id.ll_commend)
    LinearLayout llCommend;
    @BindView(R.id.sml_shopping_cart)
    SmartRefreshLayout smlShoppingCart;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.ll_lose_car)
    LinearLayout llLoseCar;
    @BindView(R.id.tv_lose_car_count)
    TextView tvLoseCarCount;
    @BindView(R.id.rv_lose_car)
    RecyclerView rvLoseCar;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_shoppingcart;
    }

    @Override
    protected void initView() {
        // Dagger injection supplies the presenter, so it must run before any presenter call such
        // as those in initListener.
        DaggerShoppingCartComponent
                .builder()
                .appComponent(YCAppContext.getInstance().getAppComponent())
                .shoppingCartModule(new ShoppingCartModule())
                .build()
                .inject(this);
    }

    @Override
    protected void pauseLoading() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here. onResume reads the pager through this field.
        mainActivity = (MainActivity) context;
    }

    @Override
    public void initListener() {
        headerInfo = YCAppContext.getInstance().getHeaderInfo();
        // The presenter flag is set before the first cart and recommendation requests go out.
        presenter.setAttached(true);
        requestCartList();
        requestRecommendList();
    }

    @Override
    protected boolean loadLazyData() {
        return false;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        setStatusBarHeight();
        initCartList();
        initLoseCartList();
        initRecommendList();
        initLoadingLayout();
        initRefreshLayout();
    }

    private void setStatusBarHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Sizes the placeholder view to the status bar height so the content starts below it. The
        // cast assumes the view's parent is a LinearLayout.
        layoutParams.height = LocationUtils.getStatusBarHeight(getActivity());
        viewStatusBar.setLayoutParams(layoutParams);
    }

    private void initCartList() {
        // Nested scrolling is turned off for all three lists because they sit inside a
        // NestedScrollView that does the scrolling.
        rvCar.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvCar.setLayoutManager(manager);
        rvCar.setSwipeMenuCreator(swipeMenuCreator);
        rvCar.setOnItemMenuClickListener(menuClickListener);

        carAdapter = new ShoppingCartAdapter(getActivity(), carProducts, 1);
        rvCar.setAdapter(carAdapter);

        carAdapter.setOnItemClickListener((view, position) -> {
            GoodsDetailActivity.start(activity, String.valueOf(carProducts.get(position).getSkuId()));
        });
        carAdapter.setOnItemAddClickListener((view, position) -> {
            int intValue = carProducts.get(position).getMaxBuyNum();
            // Guards against exceeding the item's maxBuyNum. With num 4 and maxBuyNum 5, the next
            // count of 5 is allowed and a request for one more is sent. With num 5, the next count
            // of 6 shows a toast and nothing is sent.
            if (NetworkUtils.toInt(carProducts.get(position).getNum() + 1) > intValue) {
                ToastUtils.showShort(R.string.not_overstep_max, intValue);
                return;
            }
            // Marks the add as coming from a cart row, so showAddToCartResult reloads the cart and
            // the total instead of posting the event used for recommendations.
            addType = 1;
            presenter.addToCart(buildAddRequest(YCAppContext.getInstance().getStorehouseInfo().getStorehouseCode(), carProducts.get(position).getSkuId(), 1));
        });
        carAdapter.setOnItemMinusClickListener((view, position) -> {
            // A minus tap at a count of 1 or less does not send an update; it asks to delete the
            // item instead.
            if (carProducts.get(position).getNum() <= 1) {
                confirmDeleteItem(carProducts.get(position).getSkuId());
            } else {
                // Sends updateCartItem with num 1 for this row's sku; on success
                // showUpdateCartResult reloads the cart and the total.
                presenter.updateCartItem(buildAddRequest(YCAppContext.getInstance().getStorehouseInfo().getStorehouseCode(), carProducts.get(position).getSkuId(), 1));
            }
        });
        carAdapter.setOnItemSelectListener((view, position, isSelect) -> {
            // Only the request is sent here; the row's checked flag changes in
            // showToggleCheckedResult once success is reported.
            presenter.toggleChecked(carProducts.get(position).getSkuId(), isSelect);
        });
        carAdapter.setOnItemCountClickListener((view, position) -> {
            InputDialog editDialog = new InputDialog(activity, "请输入所需数量", "请输入");
            editDialog.setInputListener(new InputDialog.InputListener() {
                @Override
                public void onInput(String num) {
                    // Only the exact text "0" goes to the delete confirmation. Other text is
                    // checked against maxBuyNum and then parsed with Integer.parseInt. Text that
                    // does not parse sends nothing.
                    if (num.equals("0")) {
                        String skuId = carProducts.get(position).getSkuId();
                        confirmDeleteItem(skuId);
                    } else {
                        int intValue = carProducts.get(position).getMaxBuyNum();
                        if (NetworkUtils.toInt(num) > intValue) {
                            ToastUtils.showShort(R.string.not_overstep_max, intValue);
                            return;
                        }
                        int parsedNum;
                        try {
                            parsedNum = Integer.parseInt(num);
                        } catch (NumberFormatException ex) {
                            return;
                        }
                        presenter.updateCartItemNum(buildAddRequest(YCAppContext.getInstance().getStorehouseInfo().getStorehouseCode(), carProducts.get(position).getSkuId(), parsedNum));
                    }
                }
            });
            editDialog.show();

            // The analytics event is uploaded when the count dialog opens, whether or not a number
            // is entered later.
            Map<String, String> paramMap = new HashMap<>();
            if(headerInfo != null)
                paramMap.put("merchantId", headerInfo.getMerchantId() + "");
            LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity, paramMap, "shopCart_goodsNum_changed_click", tag), "");
        });
    }

    private void initLoseCartList() {
        rvLoseCar.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvLoseCar.setLayoutManager(manager);
        // Shows the list size at setup; updateLoseCartList rewrites this label whenever invalid
        // items arrive.
        tvLoseCarCount.setText(loseCarProducts.size() + "件失效商品");
        loseCarAdapter = new ShoppingCartAdapter(getActivity(), loseCarProducts, 2);
        rvLoseCar.setAdapter(loseCarAdapter);
    }

    private void initRecommendList() {
        rvCommend.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rvCommend.setLayoutManager(manager);
        recommendAdapter = new RecommendProductAdapter(recommendProducts);
        rvCommend.setAdapter(recommendAdapter);
        recommendAdapter.setShopcartClickListener(new RecommendProductAdapter.ShopcartClickListener() {
            @Override
            public void onShopcartClick(View view, int position) {
                // Captures where the tapped button sits before the request goes out, because the
                // result arrives later.
                view.getLocationInWindow(tmpLocation);
                // Marks the add as coming from a recommendation, so showAddToCartResult posts
                // 524612 with tmpLocation instead of reloading the cart. addType and tmpLocation
                // hold only the latest tap, so a result is handled by whatever values are current
                // when it arrives.
                addType = 3;
                AddToShoppingCartRequest addCartRequest = new AddToShoppingCartRequest();
                addCartRequest.setStorehouseCode(YCAppContext.getInstance().getStorehouseInfo().getStorehouseCode());
                addCartRequest.setSkuId(recommendProducts.get(position).getSkuId());
                addCartRequest.setNum(1);
                if (headerInfo != null)
                    addCartRequest.setShopId(headerInfo.getShopId());
                presenter.addToCart(addCartRequest);
            }
        });
        recommendAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the product detail page, then uploads a click event with the sku, the
                // product name and, if known, the merchant id.
                GoodsDetailActivity.start(activity, recommendProducts.get(position).getSkuId());

                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("skuId", recommendProducts.get(position).getSkuId() + "");
                paramMap.put("spuName", recommendProducts.get(position).getSpuName());
                if (headerInfo != null)
                    paramMap.put("merchantId", headerInfo.getMerchantId() + "");
                LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity, paramMap, "shopcartRecommendGoods_click", tag), "");
            }
        });
    }

    private void initLoadingLayout() {
        // Wraps the cart list in a page-status layout, so the empty and error states replace only
        // the cart list area.
        loadingLayout = BaseLoadingLayout.wrap(getActivity(), rvCar);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error or empty view reloads the cart. onStatusCode later replaces
                // the empty-view listener with one that posts event 32775.
                setAttached(false);
            }
        };
        loadingLayout.setErrorClickListener(listener);
        loadingLayout.setEmptyClickListener(listener);
    }

    private void initRefreshLayout() {
        smlShoppingCart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-to-refresh restarts recommendations at the first page and reloads the
                // cart; setAttached also resets pageIndex.
                pageIndex = 0;
                requestRecommendList();
                EventBus.getDefault().post(new EventBean(32784));
                setAttached(false);
            }
        });

        smlShoppingCart.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more only pages recommendations; the cart is not reloaded here.
                presenter.setAttached(false);
                // Moves to the page number that the last recommendation response reported.
                pageIndex = nextPage;
                LogUtil2.logDebug(tag, "getHomeCommendProductList setOnLoadMoreListener");
                requestRecommendList();
            }
        });
    }

    private void confirmDeleteItem(String skuId) {
        // Every single-item delete path (swipe menu, minus at one, count 0) reaches deleteItem
        // only through this confirmation.
        SureCancelDialog cancelDialog = new SureCancelDialog(getActivity(),
                DisplayUtils.getString(R.string.tips_title),
                DisplayUtils.getString(R.string.sure_delete_product));
        cancelDialog.setOnOkListener(() -> deleteItem(skuId));
        cancelDialog.show();
    }

    private void deleteItem(String skuId) {
        DeleteShoppingCartRequest deleteCartRequest = new DeleteShoppingCartRequest();
        List<String> skuIdsL = new ArrayList<>();
        skuIdsL.add(skuId);
        if (headerInfo != null)
            deleteCartRequest.setShopId(headerInfo.getShopId());
        deleteCartRequest.setSkuIds(skuIdsL);
        // true marks the skus as valid cart items, so showDeleteResult prunes carProducts rather
        // than the invalid list.
        presenter.deleteCartItems(deleteCartRequest, true);
    }

    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Builds one right-side delete action per row, px_140 wide.
            int width = getResources().getDimensionPixelSize(R.dimen.px_140);
            SwipeMenuItem deleteItem = new SwipeMenuItem(context);
            deleteItem.setBackgroundColorResource(R.color.color_ff3436);
            deleteItem.setText("删除");
            deleteItem.setTextColorResource(R.color.white);
            // -1 is MATCH_PARENT, so the action fills the row's height.
            deleteItem.setHeight(-1);
            deleteItem.setWidth(width);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Closes the swiped menu before the dialog opens, then asks to delete the row at that
            // position.
            menuBridge.closeMenu();
            String skuId = carProducts.get(position).getSkuId();
            confirmDeleteItem(skuId);
        }
    };

    public void requestRecommendList() {
        LogUtil2.logDebug(tag, "getHomeCommendProductList");
        RecommendProductListRequest recommendRequest = new RecommendProductListRequest();
        // The same pageIndex is sent both as the next marker and as the page index.
        recommendRequest.setNext(pageIndex);
        recommendRequest.setPageIndex(pageIndex);
        recommendRequest.setPageSize(PAGE_SIZE);
        recommendRequest.setRecommendType(4);
        recommendRequest.setStorehouseCode(YCAppContext.getInstance().getStorehouseInfo().getStorehouseCode());
        presenter.loadRecommendProducts(recommendRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mainActivity != null) {
            // Reloads only when pager item 3 is current and an earlier event asked for a refresh;
            // otherwise the flag stays set for a later resume.
            if (mainActivity.mVpMain.getCurrentItem() == 3 && needRefresh) {
                setAttached(true);
                needRefresh = false;
            }
        }
    }

    @Subscribe
    public void event(EventBean eventBean) {
        // Header info may have been null at initListener, so it is read again on each event before
        // later requests use it.
        if (headerInfo == null) {
            headerInfo = YCAppContext.getInstance().getHeaderInfo();
        }
        // Cases that end with break fall through to the post of 32784 and the needRefresh
        // assignment below; cases that return skip that tail.
        switch (eventBean.getEvent()) {
            case 32771: {
                // 32771 marks the cart for refresh only when a token is present.
                if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                    needRefresh = true;
                }
            }
            return;
            case 32777:
                // When the fragment is visible the cart reloads now. needRefresh is set in both
                // branches, so a later qualifying onResume reloads again.
                if (visibleToUser) { //用户可见
                    setAttached(true);
                    needRefresh = true;
                } else {
                    needRefresh = true;
                }
                needRefresh = true;
                break;
            case 524596:
                needRefresh = true;
                break;
            case 524625:
                // Resets recommendations to the first page and posts 32784 itself before
                // returning, so the tail post below is not repeated.
                EventBus.getDefault().post(new EventBean(32784));
                needRefresh = true;
                pageIndex = 0;
                requestRecommendList();
                presenter.setAttached(true);
                return;
            case 524626:
                // This event is posted by this fragment after cart changes, so the delete button
                // follows the checked items.
                refreshDeleteButton();
                return;
            case 8393048:
                needRefresh = true;
                break;
            default:
                return;
        }
        EventBus.getDefault().post(new EventBean(32784));
        needRefresh = true;
    }

    /**
     * 刷新删除按钮状态
     */
    private void refreshDeleteButton() {
        boolean hasChecked = hasCheckedItem();
        // The button is active when at least one valid item is checked; an empty cart makes it
        // inactive.
        setVisible(hasChecked);
    }

    private void setVisible(boolean visible) {
        // Inactive means not clickable with color_999 text; active means clickable with
        // color_FF4C00 text.
        rlTopDelete.setClickable(visible);
        if (visible) {
            tvTopDelete.setTextColor(DisplayUtils.getColor(R.color.color_FF4C00));
        } else {
            tvTopDelete.setTextColor(DisplayUtils.getColor(R.color.color_999));
        }
    }

    private boolean hasCheckedItem() {
        for (ShoppingCartBean.Product p : carProducts) {
            if (p.isIfChecked())
                return true;
        }
        return false;
    }

    public void requestCartList() {
        ShoppingCartListRequest shoppingCartListRequest = new ShoppingCartListRequest();
        // The request carries the storehouse code from the app context and, when header info is
        // known, the shop id.
        shoppingCartListRequest.setStorehouseCode(YCAppContext.getInstance().getStorehouseInfo().getStorehouseCode());
        if (headerInfo != null)
            shoppingCartListRequest.setShopId(headerInfo.getShopId());
        presenter.loadCartList(shoppingCartListRequest);
    }

    public void setAttached(boolean flag) {
        // Most cart reloads go through here. It passes the flag to the presenter, resets pageIndex
        // to 0 so hideLoading finishes a refresh, then requests the list.
        presenter.setAttached(flag);
        pageIndex = 0;
        requestCartList();
    }

    @OnClick({R.id.tv_clear_lose_car, R.id.iv_select_all, R.id.tv_shop_cart_order, R.id.tv_buy, R.id.tv_selectall, R.id.rl_top_delete})
    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_clear_lose_car:
                DeleteShoppingCartRequest deleteCartRequest1 = new DeleteShoppingCartRequest();
                if (headerInfo != null)
                    deleteCartRequest1.setShopId(headerInfo.getShopId());
                List<String> skuIdsL1 = new ArrayList<>();
                // Clears all invalid items at once; with none, no request is sent.
                if (loseCarProducts.size() > 0) {
                    for (int i = 0; i < loseCarProducts.size(); i++) {
                        skuIdsL1.add(loseCarProducts.get(i).getSkuId());
                    }
                }
                if (skuIdsL1.size() > 0) {
                    deleteCartRequest1.setSkuIds(skuIdsL1);
                    // false tells showDeleteResult to prune the invalid list.
                    presenter.deleteCartItems(deleteCartRequest1, false);
                }
                break;
            case R.id.iv_select_all:
            case R.id.tv_selectall:
                toggleSelectAll();
                break;
            case R.id.rl_top_delete:
                // The top delete action is clickable only while setVisible(true) is in effect. The
                // checked skus are collected when OK is tapped, not when the dialog opens.
                SureCancelDialog cancelDialog1 = new SureCancelDialog(getActivity(), "", "您确认删除所选商品吗？");
                cancelDialog1.setOnOkListener(new SureCancelDialog.OkListener() {
                    @Override
                    public void OnOK() {
                        DeleteShoppingCartRequest deleteCartRequest = new DeleteShoppingCartRequest();
                        if (headerInfo != null)
                            deleteCartRequest.setShopId(headerInfo.getShopId());
                        List<String> skuIdsL = new ArrayList<>();
                        if (carProducts.size() > 0) {
                            for (int i = 0; i < carProducts.size(); i++) {
                                if (carProducts.get(i).isIfChecked()) {
                                    skuIdsL.add(carProducts.get(i).getSkuId());
                                }
                            }
                        }
                        if (skuIdsL.size() > 0) {
                            deleteCartRequest.setSkuIds(skuIdsL);
                            presenter.deleteCartItems(deleteCartRequest, true);
                        }
                    }
                });
                cancelDialog1.show();
                break;
            case R.id.tv_shop_cart_order: // 去凑单
                Intent intent1 = new Intent(getActivity(), MakeOrderActivity.class);
                intent1.putExtra("type", 3);
                // Passes the last computed shipping message to MakeOrderActivity.
                intent1.putExtra("dialogContent", shippingTip);
                startActivity(intent1);
                break;
            case R.id.tv_buy: // 去结算
                // Checkout first recomputes the total with buy set to true, so showMoney(Money,
                // boolean) decides on fresh data whether to open checkout.
                computeMoney(true);
                break;
        }
    }

    private ArrayList<String> collectCheckedSkuIds() {
        ArrayList<String> skuIdsL = new ArrayList<>();
        // Returns a new list on each call; with no checked items the list is empty.
        if (carProducts.size() == 0) {
            return skuIdsL;
        }
        for (int i = 0; i < carProducts.size(); i++) {
            if (carProducts.get(i).isIfChecked()) {
                skuIdsL.add(carProducts.get(i).getSkuId());
            }
        }
        return skuIdsL;
    }

    public void toggleSelectAll() {
        // Requests the opposite of the icon's current state; the icon and the rows change only in
        // showToggleAllResult after success.
        presenter.toggleAllChecked(!ivSelectAll.isSelected());
    }

    @Override
    public void showCartList(ShoppingCartBean list) {
        loadingLayout.showContent();
        llBottom.setVisibility(View.VISIBLE);
        // The cart counts as empty only when both the valid and invalid lists are null or empty;
        // then the empty page is shown instead of the lists.
        if ((list.getList() == null || list.getList().size() == 0)
                && (list.getInvalidList() == null || list.getInvalidList().size() == 0)) {
            onStatusCode(69632);
        } else {
            // A nonzero extra code shows its message and posts 32785 with the amount truncated to
            // an int; the lists are still drawn afterwards.
            if (list.getExtraInfo() != null && list.getExtraInfo().getCode() != 0) {
                if (!TextUtils.isEmpty(list.getExtraInfo().getMsg()))
                    ToastUtils.showShort(list.getExtraInfo().getMsg());
                if (list.getAmount() != null)
                    EventBus.getDefault().post(new EventBean(32785, list.getAmount().intValue()));
            }
            updateCartList(list.getList());
            updateLoseCartList(list.getInvalidList());
            // Delivered back to this fragment's event method, which refreshes the delete button
            // from the new checked flags.
            EventBus.getDefault().post(new EventBean(524626));
            // Recomputes the total for the checked skus; buy is false, so only the price bar is
            // updated.
            computeMoney(false);
            ivSelectAll.setSelected(isAllChecked());
        }
    }

    private void updateCartList(List<ShoppingCartBean.Product> productList) {
        // The list is cleared first, so a null or empty result leaves carProducts empty and the
        // view hidden, without notifying the adapter.
        carProducts.clear();
        if (productList != null && productList.size() > 0) {
            rvCar.setVisibility(View.VISIBLE);
            carProducts.addAll(productList);
            carAdapter.notifyDataSetChanged();
        } else {
            rvCar.setVisibility(View.GONE);
        }
    }

    private void updateLoseCartList(List<ShoppingCartBean.Product> productList) {
        // Same pattern for invalid items; the count label is updated only when items exist.
        loseCarProducts.clear();
        if (productList != null && productList.size() > 0) {
            llLoseCar.setVisibility(View.VISIBLE);
            loseCarProducts.addAll(productList);
            tvLoseCarCount.setText(loseCarProducts.size() + "件失效商品");
            loseCarAdapter.notifyDataSetChanged();
        } else {
            llLoseCar.setVisibility(View.GONE);
        }
    }

    /**
     * Used for adds, updates and count changes. When header info is missing, the request goes
     * without a shop id and an error is logged.
     */
    public AddToShoppingCartRequest buildAddRequest(int storehouseCode, String skuId, int num) {
        AddToShoppingCartRequest addCartRequest = new AddToShoppingCartRequest();
        addCartRequest.setStorehouseCode(storehouseCode);
        addCartRequest.setSkuId(skuId);
        addCartRequest.setNum(num);
        if (headerInfo != null) {
            addCartRequest.setShopId(headerInfo.getShopId());
        } else {
            LogUtil2.logError(tag, "YCAppContext.getInstance().getHeaderInfo()==null");
        }
        return addCartRequest;
    }

    public void showMoney(Money money) {
        // Shows the total as returned, prefixed with the ¥ sign.
        tvPriceAll.setText("¥" + money.getTotalMoney());
        if (money.isIfAllowPay()) {
            llShopcartOrder.setVisibility(View.GONE);
            tvBuy.setClickable(true);
            tvBuy.setAlpha(1.0f);
            shippingTip = "已免配送费";
        } else {
            if (NetworkUtils.toDouble(money.getTotalMoney(), 0.0) <= 0) {
                llShopcartOrder.setVisibility(View.GONE);
                tvBuy.setClickable(false);
                tvBuy.setAlpha(0.5f);
                shippingTip = "已免配送费";
            } else {
                llShopcartOrder.setVisibility(View.VISIBLE);
                // With gapMoney "12.5" the text is "还差¥12.5元起送,", where ¥ is at index 2 and 元 at
                // 7, so the color_FF4C00 span covers indices 2 to 7, "¥12.5". shippingTip drops
                // every comma and becomes "还差¥12.5元起送". A null gapMoney leaves only "¥" inside
                // that span.
                String shippingTip1 = "还差¥" + (money.getGapMoney() == null ? "" : money.getGapMoney()) + "元起送,";
                shippingTip = shippingTip1.replace(",", "");
                SpannableStringBuilder builder = new SpannableStringBuilder(shippingTip1);
                ForegroundColorSpan black = new ForegroundColorSpan(DisplayUtils.getColor(R.color.color_FF423F32));
                ForegroundColorSpan orange = new ForegroundColorSpan(DisplayUtils.getColor(R.color.color_FF4C00));
                builder.setSpan(black, 0, shippingTip1.indexOf("¥"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(orange, shippingTip1.indexOf("¥"), shippingTip1.indexOf("元"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(black, shippingTip1.indexOf("元"), shippingTip1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvShopcartOrderContent.setText(builder);
                tvBuy.setClickable(false);
                tvBuy.setAlpha(0.5f);
            }
        }
        // The current message is broadcast with event 524627 on every call, in all three outcomes.
        EventBus.getDefault().post(new EventBean(524627, shippingTip));
    }

    private void computeMoney(boolean buy) {
        CartMoneyComputeRequest mRequest = new CartMoneyComputeRequest();
        if (headerInfo != null) {
            mRequest.setShopId(headerInfo.getShopId());
        }
        mRequest.setStorehouseCode(YCAppContext.getInstance().getStorehouseInfo().getStorehouseCode());
        // Only checked valid items are sent; with none checked the list is empty.
        mRequest.setSkuIds(collectCheckedSkuIds());
        presenter.computeMoney(mRequest, buy);
    }

    @Override
    public void showAddToCartResult(AddToShoppingCartBean addToShoppingCartBean, String skuId) {
        // Nothing happens when the result flag is false. When it is true, getExtraInfo must not be
        // null.
        if (addToShoppingCartBean.isResult()) {
            int code = addToShoppingCartBean.getExtraInfo().getCode();
            String msg = addToShoppingCartBean.getExtraInfo().getMsg();
            if (code != 0 && !TextUtils.isEmpty(msg))
                ToastUtils.showShort(msg);
            // 1 comes from a cart-row plus tap and 3 from a recommendation; any other value gets
            // only the toast.
            if (addType == 1) {
                EventBus.getDefault().post(new EventBean(32784));
                setAttached(false);
                computeMoney(false);
            }
            if (addType == 3) {
                EventBus.getDefault().post(new EventBean(524612, tmpLocation, 1));
            }
        }
    }

    @Override
    public void showUpdateCartResult(boolean result, String skuId) {
        // Same handling as showUpdateCartNumResult: on success it posts 32784, reloads the cart
        // and recomputes the total; on failure nothing changes.
        if (result) {
            EventBus.getDefault().post(new EventBean(32784));
            setAttached(false);
            computeMoney(false);
        }
    }

    @Override
    public void showUpdateCartNumResult(boolean result, String skuId, int num) {
        if (result) {
            EventBus.getDefault().post(new EventBean(32784));
            setAttached(false);
            computeMoney(false);
        }
    }

    @Override
    public void showDeleteResult(boolean result, List<String> skuIds, boolean isAvailable) {
        // On failure nothing changes, and no event is posted.
        if (!result) return;
        EventBus.getDefault().post(new EventBean(32784));
        // For valid items, matching rows are removed through the iterator, which allows removal
        // during the walk. The select-all icon and the delete button are then updated.
        if (isAvailable) {
            for (ListIterator<ShoppingCartBean.Product> it = carProducts.listIterator(); it.hasNext(); ) {
                if (skuIds.contains(it.next().getSkuId())) {
                    it.remove();
                }
            }
            if (carProducts.size() <= 0) {
                rvCar.setVisibility(View.GONE);
            }
            ivSelectAll.setSelected(isAllChecked());
            EventBus.getDefault().post(new EventBean(524626));
            carAdapter.notifyDataSetChanged();
        } else {
            // For invalid items, the whole invalid section is hidden after pruning.
            if (loseCarProducts.size() == 0) return;
            for (ListIterator<ShoppingCartBean.Product> it = loseCarProducts.listIterator(); it.hasNext(); ) {
                if (skuIds.contains(it.next().getSkuId())) {
                    it.remove();
                }
            }
            llLoseCar.setVisibility(View.GONE);
            loseCarAdapter.notifyDataSetChanged();
        }
        // When both lists are empty the view switches to the empty page, which also hides the
        // bottom bar.
        if ((carProducts.size() <= 0) && (loseCarProducts.size() <= 0))
            onStatusCode(69632);
        // Runs after either branch so the total matches the items that remain.
        computeMoney(false);
    }

    private boolean isAllChecked() {
        // An empty cart reports false, so the select-all icon is off when there are no items.
        if (carProducts.size() <= 0) {
            return false;
        }
        for (ShoppingCartBean.Product p : carProducts) {
            if (p.isIfChecked() == false)
                return false;
        }
        return true;
    }

    @Override
    public void showMoney(Money money, boolean buy) {
        // A null money result is ignored in both modes.
        if (money == null)
            return;
        if (buy) {
            if (money.isIfAllowPay()) {   // 能购买
                // The checked skus are collected again after payment is allowed; if none are
                // ticked, a toast asks the user to pick items instead of opening checkout.
                ArrayList<String> skuIdsL = collectCheckedSkuIds();
                if (skuIdsL.size() > 0) {
                    BuyCommitActivity.start(getContext(), skuIdsL);
                    Map<String, String> paramMap = new HashMap<>();
                    if(headerInfo != null)
                        paramMap.put("merchantId", headerInfo.getMerchantId() + "");
                    LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity, paramMap, "settle_click", tag), "");
                } else {
                    ToastUtils.showShort("请勾选要购买的商品");
                }
            } else {               // 不能购买
                // When payment is not allowed at checkout, the dialog's OK posts 32777, which this
                // fragment's event method handles by reloading at once if visible.
                SureMessageDialog sureDialog = new SureMessageDialog(activity, "提示", "当前商品总金额可能发生变化,请重新确认");
                sureDialog.setCanceledOnTouchOutside(false);
                sureDialog.setOnSureListener(new SureMessageDialog.SureListener() {
                    @Override
                    public void onSure() {
                        EventBus.getDefault().post(new EventBean(32777));
                    }
                });
                sureDialog.show();
            }
        } else {
            // Outside checkout, only the price bar and the shipping notice are refreshed.
            showMoney(money);
        }
    }

    @Override
    public void showToggleCheckedResult(boolean result, String skuId, boolean checked) {
        if (!result) return;
        int index = -1;
        for (int i = 0, j = carProducts.size(); i < j; i++) {
            if (skuId.equals(carProducts.get(i).getSkuId())) {
                index = i;
                // Only the first row with this sku is updated. If the sku is not found the rows
                // stay as they are, but the total is still recomputed.
                carProducts.get(index).setIfChecked(checked);
                break;
            }
        }
        // Payload 0 asks for a partial rebind of that row.
        if (index != -1)
            carAdapter.notifyItemChanged(index, 0);
        computeMoney(false);
        ivSelectAll.setSelected(isAllChecked());
        EventBus.getDefault().post(new EventBean(524626));
    }

    @Override
    public void showToggleAllResult(boolean result, boolean checked) {
        if (result) {
            // On success every valid row takes the requested state, and the icon is set directly
            // rather than through isAllChecked.
            for (ShoppingCartBean.Product product : carProducts) {
                product.setIfChecked(checked);
            }
            ivSelectAll.setSelected(checked);
            carAdapter.notifyDataSetChanged();
            computeMoney(false);
            EventBus.getDefault().post(new EventBean(524626));
        }
    }

    @Override
    public void showRecommendProducts(RecommendedBean products) {
        llCommend.setVisibility(View.VISIBLE);
        // A positive next value enables load-more and is kept for the following page; zero or less
        // disables load-more.
        if (products.getNext() > 0) {
            nextPage = products.getNext();
            smlShoppingCart.setEnableLoadMore(true);
        } else {
            smlShoppingCart.setEnableLoadMore(false);
        }
        // The first page replaces the list and later pages append to it; for example, 10 rows
        // become 20 after one load-more of 10.
        if (pageIndex == 0) {
            recommendProducts.clear();
        }
        recommendProducts.addAll(products.getRecords());
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(YCException e) {
        ToastUtils.showShort(e.getMsg());
        loadingLayout.showError();
        llBottom.setVisibility(View.GONE);
    }

    @Override
    public void handleError(YCException e) {
        // For code 4444, a dialog is shown if the fragment is visible; otherwise the exception is
        // saved in PrefsCache and shown on the next setUserVisibleHint(true). Other codes show
        // only a toast.
        if (e.getCode() == 4444) {
            if (visibleToUser) {
                showErrorDialog4444(e);
            } else {
                PrefsCache.putObject(activity, "error_4444_exception", e);
            }
        } else {
            ToastUtils.showShort(e.getMsg());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The saved 4444 error is read each time the fragment becomes visible; showErrorDialog4444
        // does nothing when it is null.
        this.visibleToUser = isVisibleToUser;
        if (visibleToUser) {
            YCException e = (YCException) PrefsCache.getObject(activity, "error_4444_exception");
            showErrorDialog4444(e);
        }
    }

    private void showErrorDialog4444(YCException e) {
        if (e != null) {
            SureMessageDialog sureDialog = new SureMessageDialog(activity, "", e.getMsg());
            sureDialog.setCanceledOnTouchOutside(false);
            sureDialog.setOnSureListener(new SureMessageDialog.SureListener() {
                @Override
                public void onSure() {
                    EventBus.getDefault().post(new EventBean(32777));
                }
            });
            sureDialog.show();
            // Clears the saved error after the dialog opens, so the same error is shown only once.
            PrefsCache.putObject(activity, "error_4444_exception", (Object) null);
        }
    }

    @Override
    public void onStatusCode(int code) {
        // 69638 is handled by the recommendation section. On the first page it hides the section
        // and disables load-more; on later pages it shows a no-more-data toast. Any other code
        // shows the empty cart page.
        if (code == 69638) {
            if (pageIndex == 0) {
                smlShoppingCart.setEnableLoadMore(false);
                llCommend.setVisibility(View.GONE);
            } else {
                ToastUtils.showShort("暂无更多数据");
            }
        } else {
            loadingLayout.setEmptyDrawable(getResources().getDrawable(R.mipmap.no_shopcart));
            loadingLayout.showEmpty("");
            loadingLayout.configureEmptyAgreeButton(true, "去逛逛", false);
            // Replaces the reload listener set in initLoadingLayout; from now on the empty view
            // posts 32775.
            loadingLayout.setEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //购物车没有商品时
                    EventBus.getDefault().post(new EventBean(32775));
                }
            });
            llBottom.setVisibility(View.GONE);
            rvCar.setVisibility(View.GONE);
            llLoseCar.setVisibility(View.GONE);
            if(loseCarAdapter != null)
                loseCarAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EventBean(32784));
        }
    }

    @Override
    public void hideLoading() {
        // pageIndex decides which indicator to stop: 0 after a refresh or cart reload, nonzero
        // after a load-more.
        if (pageIndex == 0) {
            smlShoppingCart.finishRefresh();
        } else {
            smlShoppingCart.finishLoadMore();
        }
    }
}
