/*
 * Drives a product search screen. Typing in the box asks the presenter for live suggestions, an
 * empty box shows keywords stored in shared preferences, and submitting a keyword hides the
 * keyboard, saves it to the history and requests products. The presenter answers through the View2
 * callbacks (showRealTimeResults, showProducts, onStatusCode, hideLoading, showError), and these
 * decide which of the history, suggestion and product panels is visible. pageIndex is the shared
 * state that ties them together: it is 0 for a fresh search and takes nextPage on load-more, and
 * showProducts, onStatusCode and hideLoading all branch on it. A successful add to the cart plays
 * a fly animation, and the badge and an EventBus post are updated when it ends.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.views.PwdOrClearEditText;
import com.bravinex.baselib.views.pagestatus.BaseLoadingLayout;
import com.bravinex.baselib.views.pagestatus.PageStatusLayout;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.adapter.ProductListAdapter;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.GoodBean;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;
import com.bravinex.cxrbusinessclient.ui.searchGoods.di.DaggerSearchGoodsComponent;
import com.bravinex.cxrbusinessclient.ui.searchGoods.di.SearchGoodsModule;
import com.bravinex.cxrbusinessclient.ui.searchGoods.adapter.SearchHistoryAdapter;
import com.bravinex.cxrbusinessclient.ui.searchGoods.adapter.SearchRealTimeAdapter;
import com.bravinex.cxrbusinessclient.ui.searchGoods.bean.RealTimeSearchRequest;
import com.bravinex.cxrbusinessclient.common.bean.GoodsListBean;
import com.bravinex.cxrbusinessclient.ui.searchGoods.bean.SearchRealTimeBean;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.cxrbusinessclient.utils.CartAnimationHelper;
import com.bravinex.cxrbusinessclient.utils.ShopUtils;
import com.bravinex.log.LogManager;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索商品
 */
public class SearchGoodsActivity extends YCBaseActivity<SearchGoodsContract.View2, SearchGoodsPresenter>
        implements SearchGoodsContract.View2, CartAnimationHelper.FlyListener {

    @BindView(R.id.edit_search)
    PwdOrClearEditText edit_search;
    /**
     * Not bound by annotation. initListener creates it by wrapping ll_show, and it then switches
     * ll_show between content, empty and error pages.
     */
    PageStatusLayout loadingLayout;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.recy_product)
    RecyclerView recy_product;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_product)
    LinearLayout ll_product;
    @BindView(R.id.ll_search_history)
    LinearLayout ll_search_history;
    @BindView(R.id.recy_search_history)
    RecyclerView recy_search_history;
    @BindView(R.id.ll_search_realtime)
    LinearLayout ll_search_realtime;
    @BindView(R.id.recy_search_realtime)
    RecyclerView recy_search_realtime;
    @BindView(R.id.sm_home_inner)
    SmartRefreshLayout smHomeIntener;
    @BindView(R.id.rl_shopcart)
    RelativeLayout rl_shopcart;
    @BindView(R.id.tv_goodcarnum)
    TextView tv_goodcarnum;
    private InputMethodManager inputMethodManager;


    /**
     * In-memory copy of the comma-separated "searchHistory" preference. historyAdapter holds this
     * same list object, so the list is cleared and refilled in place and never replaced.
     */
    private final List<String> historyList = new ArrayList<>();
    /**
     * Collects product records across pages. showProducts clears it only for page 0, and
     * productAdapter holds this same list.
     */
    private final List<GoodBean> productList = new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;
    private ProductListAdapter productAdapter;
    /**
     * Current search text. It is set from the box on submit and on every non-empty edit, and from
     * tapped history or suggestion items. Search, refresh and load-more all read it.
     */
    private String keyword;

    /**
     * Page requested by the latest product search. When it is 0, showProducts replaces the list
     * and hideLoading finishes a refresh instead of a load-more.
     */
    private int pageIndex = 0;
    private View decorView;
    private CartAnimationHelper cartAnimator;
    /**
     * Badge count. refreshCartCount reloads it from the "shopcarcount" preference, and it is
     * raised by one locally on each successful add.
     */
    private int cartCount = 0;
    /**
     * Next page reported by the last response's getNext(). Load-more copies it into pageIndex. It
     * keeps its old value when a response reports no further page.
     */
    private int nextPage = 0;

    @Override
    protected void initView() {
        // Injects the presenter through the app-wide component. Every search and add-to-cart call
        // below goes through that presenter.
        DaggerSearchGoodsComponent.builder().appComponent(YCAppContext.getInstance2().getAppComponent())
                .module(new SearchGoodsModule()).build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the stored count again on each resume, so the badge picks up changes written to
        // the preference while this screen was paused.
        refreshCartCount();
    }

    /**
     * When the preference is empty, cartCount keeps its previous value instead of dropping to
     * zero. A stored value that is not an integer makes Integer.parseInt throw
     * NumberFormatException. Example: a stored "3" shows the badge with 3, and a stored "0" hides
     * it.
     */
    private void refreshCartCount() {
        if (!TextUtils.isEmpty(SharedPrefsUtil.getInstance().getString("shopcarcount")))
            cartCount = Integer.parseInt(SharedPrefsUtil.getInstance().getString("shopcarcount"));
        if (cartCount > 0) {
            tv_goodcarnum.setVisibility(View.VISIBLE);
            tv_goodcarnum.setText("" + cartCount);
        } else {
            tv_goodcarnum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        //注册事件订阅者
        EventBus.getDefault().register(this);
        // Wrapping ll_show lets the empty and error pages take its place. Both pages retry through
        // the listener built next.
        loadingLayout = BaseLoadingLayout.wrap(this, ll_show);
        // Retry action for the empty and error pages. It turns the loading indicator on, re-reads
        // the box and runs the search again.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setShowLoading(true);
                keyword = edit_search.getText().toString();
                doSearch();
            }
        };

        inputMethodManager = (InputMethodManager) SearchGoodsActivity.this.getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window's decor view does not yet exist. That is why
        // each keyboard-hiding call below checks decorView first.
        decorView = SearchGoodsActivity.this.getWindow().peekDecorView();


        loadingLayout.setEmptyClickListener(onClickListener);
        loadingLayout.setErrorClickListener(onClickListener);

        recy_product.setLayoutManager(new LinearLayoutManager(SearchGoodsActivity.this));
        recy_search_realtime.setLayoutManager(new LinearLayoutManager(SearchGoodsActivity.this));
        // History keywords flow left to right and wrap onto new rows, unlike the two vertical
        // lists above.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(SearchGoodsActivity.this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//主轴方向 ROW是横向，COLUMN是竖向
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//是否允许折行 WRAP是允许
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//子元素对齐方式  FLEX_START左对齐
        recy_search_history.setLayoutManager(flexboxLayoutManager);

        //把搜索框聚焦
        edit_search.setFocusable(true);
        edit_search.setFocusableInTouchMode(true);
        edit_search.requestFocus();
        // Asks for the soft keyboard to be shown when the window gains focus, together with the
        // focus request above.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The keyboard's search action submits the current text. Returning true consumes the
        // event, and any other action falls through to default handling.
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = edit_search.getText().toString();
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit first calls setupImmersionBar, which hides all panels and sets pageIndex
            // to 0. Non-empty text then turns tv_search into the submit label and requests
            // suggestions. Empty text turns it into the close label and shows history.
            // Programmatic setText from history or suggestion taps also passes through here.
            @Override
            public void afterTextChanged(Editable s) {
                setupImmersionBar();
                if (s.length() > 0 && !TextUtils.isEmpty(edit_search.getText().toString())) {
                    tv_search.setText("搜索");
                    tv_search.setTextColor(getResources().getColor(R.color.main_color));
                    keyword = edit_search.getText().toString();
                    searchRealTime();
                } else {
                    tv_search.setText("取消");
                    tv_search.setTextColor(getResources().getColor(R.color.color_333));
                    showSearchHistory();
                }
            }
        });

        // Pull-to-refresh reloads page 0 with the current keyword, without the full loading
        // indicator.
        smHomeIntener.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadProducts(false);
            }
        });
        // Load-more requests the page the last response reported, again without the loading
        // indicator.
        smHomeIntener.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.setShowLoading(false);
                pageIndex = nextPage;
                presenter.searchProducts(keyword, pageIndex);
            }
        });
        // Created once here. onDestroy cancels any flight still running through it.
        cartAnimator = CartAnimationHelper.createForActivity(this, this);
    }

    /**
     * Restarts at page 0 with the current keyword. getEmptyData only sets whether the presenter
     * shows its loading indicator. Pull-to-refresh and the 524625 event call it.
     */
    private void loadProducts(boolean getEmptyData) {
        presenter.setShowLoading(getEmptyData);
        pageIndex = 0;
        presenter.searchProducts(keyword, pageIndex);
    }

    /**
     * Runs on the main thread. Codes 32774 and 32775 hide the keyboard and close the screen. Code
     * 524625 reloads page 0 only when a keyword exists and either ll_show is gone or rl_shopcart
     * is visible, which showProducts and onStatusCode arrange once results have arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBean event) {
        switch (event.getEvent()) {
            case 32774:
            case 32775:
                if (decorView != null) {
                    inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                }
                SearchGoodsActivity.this.finish();
                break;
            case 524625:
                if (ll_show.getVisibility() == View.GONE || rl_shopcart.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(keyword)) {
                        loadProducts(true);
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        showSearchHistory();

    }


    /**
     * Shared click handler for the back button, the search label, the clear-history button and the
     * cart button.
     */
    @OnClick({R.id.ll_back, R.id.tv_search, R.id.ll_crash, R.id.rl_shopcart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                if (decorView != null) {
                    inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                }
                SearchGoodsActivity.this.finish();
                break;
            case R.id.tv_search:

                // The label text also serves as state. afterTextChanged sets the submit text only
                // while the box is non-empty, so a tap either searches or closes the screen.
                if (tv_search.getText().toString().equals("搜索")) {
                    keyword = edit_search.getText().toString();
                    doSearch();
                } else {
                    if (decorView != null) {
                        inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                    }
                    SearchGoodsActivity.this.finish();
                }

                break;
            case R.id.ll_crash:
                // Empties the stored history and the shared list in place, so the adapter sees an
                // empty list when notified.
                SharedPrefsUtil.getInstance().putString("searchHistory", "");
                historyList.clear();
                ll_search_history.setVisibility(View.GONE);
                if (historyAdapter != null) {
                    historyAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.rl_shopcart:
                // With a login token, posts event 32774 and closes. Without one, opens
                // LoginActivity and closes this screen as well.
                if (!TextUtils.isEmpty(YCAppContext.getInstance2().getToken())) {
                    EventBus.getDefault().post(new EventBean(32774));
                    if (decorView != null) {
                        inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                    }
                    SearchGoodsActivity.this.finish();
                } else {
                    openActivity(LoginActivity.class);
                    if (decorView != null) {
                        inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                    }
                    SearchGoodsActivity.this.finish();
                }
                break;
        }
    }

    /**
     * Gaining focus swaps the cart button back for tv_search and shows history. Both branches
     * first reset the panels and pageIndex through setupImmersionBar.
     */
    @OnFocusChange(R.id.edit_search)
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.edit_search:
                if (hasFocus) {
                    setupImmersionBar();
                    tv_search.setVisibility(View.VISIBLE);
                    rl_shopcart.setVisibility(View.GONE);
                    showSearchHistory();
                } else {
                    setupImmersionBar();
                }
                break;
        }

    }

    /**
     * Builds a suggestion request from the current storehouse code and the keyword. Results come
     * back through showRealTimeResults.
     */
    private void searchRealTime() {
        RealTimeSearchRequest request = new RealTimeSearchRequest();
        request.setStorehouseCode(YCAppContext.getInstance2().getStorehouse().getStorehouseCode());
        request.setSpuName(keyword);
        presenter.searchRealTime(request);
    }

    /**
     * An empty keyword only shows a toast. Otherwise the keyboard is hidden, the keyword is saved,
     * products are requested at pageIndex, and a searchGoods_click event is uploaded with the
     * keyword and, for a logged-in user, the merchant id.
     */
    private void doSearch() {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort(getString(R.string.search_address_result));
            return;
        }
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) SearchGoodsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(SearchGoodsActivity.this.getWindow().getDecorView().getWindowToken(), 0);
        // If the box had focus, clearing it runs onFocusChange(false). That resets the panels and
        // sets pageIndex to 0 before the request below.
        edit_search.clearFocus();

        saveSearchHistory(keyword);
        presenter.searchProducts(keyword, pageIndex);
        Map<String, String> params = new HashMap<>();
        params.put("keyWord", keyword);
        if (YCAppContext.getInstance2().getUserInfo() != null) {
            params.put("merchantId", YCAppContext.getInstance2().getUserInfo().getMerchantId() + "");
        }
        LogManager.getInstance().upload(AnalyticsUtils.buildEvent(this, params, "searchGoods_click", tag), "");
    }

    /**
     * Hides the panel first, so it stays hidden when nothing is stored. An empty preference
     * returns before historyList is cleared. A string made only of commas splits into no entries.
     * The adapter is created on the first non-empty load and after that only notified. Example: a
     * stored "tea,rice" shows two items, with tea first.
     */
    private void showSearchHistory() {
        ll_search_history.setVisibility(View.GONE);
        String historyStr = SharedPrefsUtil.getInstance().getString("searchHistory");
        if (TextUtils.isEmpty(historyStr)) return;
        historyList.clear();
        String[] historyArray = historyStr.split(",");
        historyList.addAll(Arrays.asList(historyArray));
        if (historyList.isEmpty()) return;

        ll_search_history.setVisibility(View.VISIBLE);
        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
            return;
        }
        historyAdapter = new SearchHistoryAdapter(historyList);
        recy_search_history.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The setText call below runs afterTextChanged, which resets the panels and
                // requests suggestions, before doSearch submits. The analytics event carries only
                // the merchant id.
                keyword = historyList.get(position);
                edit_search.setText(keyword);
                doSearch();
                Map<String, String> params = new HashMap<>();
                if (YCAppContext.getInstance2().getUserInfo() != null) {
                    params.put("merchantId", YCAppContext.getInstance2().getUserInfo().getMerchantId() + "");
                }
                LogManager.getInstance().upload(AnalyticsUtils.buildEvent(SearchGoodsActivity.this, params, "history_search_click", tag), "");
            }
        });
    }

    /**
     * Writes the new keyword first, then up to nine earlier entries from historyList, skipping any
     * equal to it, for at most 10 entries. Example: history [b, a, c] with keyword a stores
     * "a,b,c". historyList is not changed here; showSearchHistory reloads it later. A keyword that
     * contains a comma comes back as separate entries.
     */
    private void saveSearchHistory(String keyword) {
        StringBuilder historyBuilder = new StringBuilder(keyword);
        int count = 1;

        for (String history : historyList) {
            if (count >= 10)
                break;
            if (!history.equals(keyword)) {
                count++;
                historyBuilder.append(",");
                historyBuilder.append(history);
            }
        }
        SharedPrefsUtil.getInstance().putString("searchHistory", historyBuilder.toString());
    }


    // Hides history, realtime suggestions and product list and resets paging
    public void setupImmersionBar() {
        // Clears any empty or error page left over ll_show. Resetting pageIndex means the next
        // search asks for the first page.
        loadingLayout.showContent();
        ll_search_history.setVisibility(View.GONE);
        pageIndex = 0;
        ll_product.setVisibility(View.GONE);
        ll_search_realtime.setVisibility(View.GONE);
    }

    @Override
    public void showRealTimeResults(List<SearchRealTimeBean> results) {
        if (results.size() > 0) {
            ll_search_realtime.setVisibility(View.VISIBLE);
        }
        SearchRealTimeAdapter adapter = new SearchRealTimeAdapter(results, keyword);
        recy_search_realtime.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Searches for the tapped suggestion's SPU name. associateKeyWord is added to the
                // event only when user info exists.
                keyword = results.get(position).getSpuName();
                edit_search.setText(keyword);
                doSearch();
                Map<String, String> params = new HashMap<>();
                if (YCAppContext.getInstance2().getUserInfo() != null) {
                    params.put("merchantId", YCAppContext.getInstance2().getUserInfo().getMerchantId() + "");
                    params.put("associateKeyWord", keyword);
                }
                LogManager.getInstance().upload(AnalyticsUtils.buildEvent(SearchGoodsActivity.this, params, "associate_search_word_click", tag), "");
            }
        });
    }

    @Override
    public void showProducts(GoodsListBean response) {
        loadingLayout.showContent();
        ll_search_history.setVisibility(View.GONE);
        ll_product.setVisibility(View.VISIBLE);
        ll_search_realtime.setVisibility(View.GONE);

        tv_search.setVisibility(View.GONE);
        rl_shopcart.setVisibility(View.VISIBLE);
        refreshCartCount();

        // Page 0 replaces the list and drops the adapter, so a new one is built and attached
        // below. Later pages append to the list and only notify.
        if (pageIndex == 0) {
            productList.clear();
            productList.addAll(response.getRecords());
            productAdapter = null;
        } else {
            productList.addAll(response.getRecords());
        }

        // The boolean passed to smHomeIntener.setEnableLoadMore is true only when getNext() reports another page.
        if (response.getNext() > 0) {
            // nextPage changes only when a further page exists. Otherwise load-more is switched
            // off, and nextPage keeps its last value.
            nextPage = response.getNext();
            smHomeIntener.setEnableLoadMore(true);
        } else {
            smHomeIntener.setEnableLoadMore(false);
        }
        if (productAdapter == null) {
            productAdapter = new ProductListAdapter(productList);
            recy_product.setAdapter(productAdapter);
            productAdapter.setSpecsListener(new ProductListAdapter.OnSpecsSelectListener() {
                @Override
                public void onSpecsSelected(View view, int position, int specifiesPosition) {
                    Integer skuId = productList.get(position).getSkuList().get(specifiesPosition).getSkuId();
                    AddToShoppingCartRequest request = new AddToShoppingCartRequest();
                    request.setStorehouseCode(YCAppContext.getInstance2().getStorehouse().getStorehouseCode());
                    request.setSkuId(skuId == null ? "" : String.valueOf(skuId));
                    request.setNum(1);
                    if ((YCAppContext.getInstance2().getToken() != null)
                            && !TextUtils.isEmpty(YCAppContext.getInstance2().getToken())) {
                        request.setShopId(ShopUtils.getShopId());
                        presenter.addToShoppingCart(request, view);
                    } else {
                        openActivity(LoginActivity.class);
                    }
                }
            });
            productAdapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Opens the detail screen by the id of the product's first SKU.
                    GoodsDetailActivity.start(SearchGoodsActivity.this, String.valueOf(productList.get(position).getSkuList().get(0).getSkuId()));

                }
            });
        } else {
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAddToCartResult(AddToShoppingCartBean result, View view) {
        // On success, a non-zero extra code with a message shows that message. The count is still
        // raised and the item still flies to rl_shopcart, and the badge text changes only when the
        // flight ends.
        if (result.isResult()) {
            int code = result.getExtraInfo().getCode();
            String msg = result.getExtraInfo().getMsg();
            if (code != 0 && !TextUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg);
            }
            cartCount = cartCount + 1;
            cartAnimator.flyToTarget(view, rl_shopcart);
        }
    }

    @Override
    public void showError(YCException exception) {
        ToastUtils.showShort(exception.getMsg());
        loadingLayout.showError();
    }

    @Override
    public void handleError(YCException exception) {
        ToastUtils.showShort(exception.getMsg());
    }

    @Override
    public void onStatusCode(int statusCode) {
        // Status 69632 is treated as an empty result. On page 0 it shows the empty page with no
        // button. On later pages it shows only a toast. The cart button replaces the search label
        // either way.
        switch (statusCode) {
            case 69632:
                tv_search.setVisibility(View.GONE);
                rl_shopcart.setVisibility(View.VISIBLE);
                refreshCartCount();
                if (pageIndex == 0) {
                    loadingLayout.setEmptyDrawable(getResources().getDrawable(R.mipmap.no_search_address));
                    loadingLayout.showEmpty("");
                    loadingLayout.configureEmptyAgreeButton(false, "", false);
                    if (productAdapter != null) {
                        productAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShort("暂无更多数据");
                }
                break;
        }
    }

    @Override
    public void hideLoading() {
        // Ends whichever gesture started the request, chosen by pageIndex. Page 0 finishes a
        // refresh, and any other page finishes a load-more.
        if (pageIndex == 0) {
            smHomeIntener.finishRefresh();
        } else {
            smHomeIntener.finishLoadMore();
        }
    }

    @Override
    public void onFlyFinished() {
        // Shows the raised cartCount once the animation lands, then posts event 32777.
        tv_goodcarnum.setVisibility(View.VISIBLE);
        tv_goodcarnum.setText(cartCount + "");
        EventBus.getDefault().post(new EventBean(32777));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any flight still running through cartAnimator.
        cartAnimator.cancelFly();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_selectproduct;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }
}
