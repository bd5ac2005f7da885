/*
 * Shows the products that a coupon can be used on, in a paged two-column grid that can be filtered
 * by category. The coupon's details arrive as intent extras read in initListener. initData then
 * requests the category tabs, and showTabs starts the first product load. nextCursor is the page
 * being requested, and pendingNext is the cursor returned by the last response. showProducts,
 * hideLoading and onStatusCode all use nextCursor to tell a first-page load from a load-more. A
 * popup lists big types and their middle types; picking a middle type stores both codes and
 * reloads from page 0. A successful add-to-cart bumps cartCount and flies an animation to the cart
 * icon. The badge is updated once the animation finishes.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.classify;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.bravinex.baselib.views.pagestatus.BaseLoadingLayout;
import com.bravinex.baselib.views.pagestatus.PageStatusLayout;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.ReCommendedProductList;
import com.bravinex.cxrbusinessclient.common.adapter.RecommendProductAdapter;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.common.bean.SystemParamsBean;
import com.bravinex.cxrbusinessclient.ui.coupon.adapter.CouponClassifyBigTabAdapter;
import com.bravinex.cxrbusinessclient.ui.coupon.adapter.CouponClassifyFragmentAdapter;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponClassIfyTabListBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponClassifyProductRequest;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponClassifyTabRequest;
import com.bravinex.cxrbusinessclient.ui.coupon.classify.di.CouponClassifyProductModule;
import com.bravinex.cxrbusinessclient.ui.coupon.classify.di.DaggerCouponClassifyProductComponent;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;
import com.bravinex.cxrbusinessclient.utils.CartAnimationHelper;
import com.bravinex.cxrbusinessclient.utils.ShopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 优惠券可用商品页
 */
public class CouponClassifyProductActivity extends YCBaseActivity<CouponClassifyContract.View2, CouponClassifyPresenter> implements CouponClassifyContract.View2, CartAnimationHelper.FlyListener {

    @BindView(R.id.recy_product)
    RecyclerView recy_product;  //商品列表
    @BindView(R.id.sm_order_inner)
    SmartRefreshLayout smOrderInner;

    @BindView(R.id.ll_select_classify)
    LinearLayout ll_select_classify;//选择分类
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_coupon_text)
    TextView tv_coupon_text;
    @BindView(R.id.iv_triangle)
    ImageView iv_triangle;
    @BindView(R.id.ll_inner)
    LinearLayout ll_inner;
    @BindView(R.id.tv_select_classify)
    TextView tv_select_classify;

    @BindView(R.id.rl_shopcart)
    RelativeLayout rl_shopcart;
    @BindView(R.id.tv_goodcarnum)
    TextView tv_goodcarnum;

    @BindView(R.id.tv_validTime)
    TextView tv_validTime;
    /**
     * Defaults to -1 when the extra is absent, and is sent unchanged with every product request.
     */
    private int goodsLimitType; //限制类型
    private String consumeCondition; //满减条件
    private String amount;   //减的金额
    /**
     * Index into classifyTabs of the big type whose middle types the popup shows; showTabs resets
     * it to 0, and tapping a big type updates it.
     */
    private int selectedTabIndex;
    private String redpaperId; //优惠券ID
    private String validTime;
    /**
     * Cursor sent with the next product request. 0 means the first page, so the response replaces
     * the list instead of being appended.
     */
    private int nextCursor = 0; //当前分页
    private boolean classifyExpanded = false;  //分类选择面板展开标识
    private List<CouponClassIfyTabListBean> classifyTabs = new ArrayList<>();
    /**
     * Cursor from the last non-empty response. For example, a response with next=20 stores 20
     * here; a load-more then copies it into nextCursor, and the next page is appended.
     */
    private int pendingNext = 0;  //准备要请求的分页
    private List<ReCommendedProductList> products = new ArrayList<>();
    private RecommendProductAdapter recommendAdapter;


    /**
     * Seeded from the stored "shopcarcount" value and incremented on each successful add. The
     * badge only shows the new value after the fly animation ends.
     */
    private int cartCount = 0;    //购物车中商品的数量



    private CartAnimationHelper cartAnimator;


    private PopupWindow classifyPopup;
    /**
     * An empty code means no filter, because loadProducts leaves the field unset. The "全部" middle
     * entry has an empty code, so choosing it filters by big type only.
     */
    private String selectedMidTypeCode = "";
    private String selectedBigTypeCode = "";
    private RecyclerView bigClassifyRecycler;
    private CouponClassifyFragmentAdapter bigClassifyAdapter;
    private RecyclerView smallClassifyRecycler;

    public CouponClassifyProductActivity() {
    }

    @Override
    protected void initView() {
        // Fills the presenter field through Dagger. The refresh, retry and request code in
        // initListener and initData calls presenter, which is set here.
        DaggerCouponClassifyProductComponent.builder().setAppComponent(YCAppContext.getInstance2().getAppComponent())
                .baselibModule(new CouponClassifyProductModule()).build().inject(this);

    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initListener() {
        // Registers this activity so event() receives posted EventBean instances.
        EventBus.getDefault().register(this);
        goodsLimitType = getIntent().getIntExtra("goodsLimitType",-1);
        consumeCondition = getIntent().getStringExtra("consumeCondition");
        amount = getIntent().getStringExtra("amount");
        redpaperId = getIntent().getStringExtra("redpaperId");
        validTime = getIntent().getStringExtra("validTime");
        // Builds the banner from the condition and amount extras, using HTML font tags so that the
        // two values are shown in colour.
        tv_coupon_text.setText(Html.fromHtml("以下商品可使用满<font color='#FF4C00'>"+consumeCondition+"</font>减<font color='#FF3436'>"+amount+"</font>元的优惠券"));
        tv_validTime.setText("有效期:"+validTime);
        // Two products per row.
        recy_product.setLayoutManager(new GridLayoutManager(this, 2));
        smOrderInner.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshProducts();
            }
        });
        smOrderInner.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.setAttached(false);
                // Moving to the cursor from the last response makes showProducts append the new
                // page instead of replacing the list.
                nextCursor = pendingNext;
                loadProducts();
            }
        });
        // A missing or empty stored count leaves cartCount at 0.
        if(!TextUtils.isEmpty(SharedPrefsUtil.getInstance().getString("shopcarcount"))){
            cartCount = Integer.parseInt(SharedPrefsUtil.getInstance().getString("shopcarcount"));
        }

        // The badge is hidden when the count is 0.
        if(cartCount > 0){
            tv_goodcarnum.setVisibility(View.VISIBLE);
            tv_goodcarnum.setVisibility(View.VISIBLE);
            tv_goodcarnum.setText(cartCount+"");
        }else {
            tv_goodcarnum.setVisibility(View.GONE);
        }

        // This activity is passed as the listener, so a finished animation calls onFlyFinished.
        // onDestroy cancels any flight still running.
        cartAnimator = CartAnimationHelper.createForActivity(this, this);
    }

    /**
     * Pull-to-refresh restarts from cursor 0, so the response replaces the whole list.
     */
    private void refreshProducts() {
        presenter.setAttached(false);
        nextCursor = 0;
        loadProducts();
    }

    PageStatusLayout loadingLayout;  //加载状态布局

    @Override
    protected void initData() {
        // Wraps recy_product so that loading, empty and error pages can take its place;
        // showProducts switches back with showContent.
        loadingLayout = BaseLoadingLayout.wrap(this, recy_product);
        // Retry from the error or empty page reloads with the current cursor and filters
        // unchanged.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //重新加载数据
                presenter.setAttached(true);
                loadProducts();
            }
        };
        loadingLayout.setErrorClickListener(listener);
        loadingLayout.setEmptyClickListener(listener);
        // Products are not requested here; they load only once showTabs receives a non-empty tab
        // list.
        requestClassifyTabs();

    }

    //请求优惠券可用的商品分类
    private void requestClassifyTabs() {
        // The tab request carries the coupon id and the current storehouse code.
        CouponClassifyTabRequest tabRequest = new CouponClassifyTabRequest();
        tabRequest.setRedpaperId(redpaperId);
        tabRequest.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
        presenter.loadTabs(tabRequest);
    }

    //从分类列表请求商品
    public void loadProducts() {
        CouponClassifyProductRequest couponClassifyProductRequest = new CouponClassifyProductRequest();
        if (!TextUtils.isEmpty(selectedMidTypeCode)) {
            couponClassifyProductRequest.setMidTypeCode(selectedMidTypeCode);
        }
        couponClassifyProductRequest.setNext(nextCursor);
        if (!TextUtils.isEmpty(selectedBigTypeCode)) {
            couponClassifyProductRequest.setBigTypeCode(selectedBigTypeCode);
        }
        couponClassifyProductRequest.setRedpaperId(redpaperId);
        couponClassifyProductRequest.setGoodsLimitType(goodsLimitType);
        couponClassifyProductRequest.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
        presenter.loadProducts(couponClassifyProductRequest);
    }

    @Subscribe
    public void event(EventBean event) {
        switch (event.getEvent()) {
            case 32775:
                finish();
                break;
            case 32774:
                finish();
                break;
            case 524625:
                requestClassifyTabs();
                break;
        }
    }


    /**
     * The category selector toggles the popup, back closes the screen, and the cart icon posts
     * event 32774 before closing.
     */
    @OnClick({R.id.ll_select_classify,R.id.rl_shopcart,R.id.tv_back})
    void OnClickView(View view){
        switch (view.getId()){
            case R.id.ll_select_classify:
                // classifyExpanded is only set true after showPopup has built classifyPopup, so
                // the dismiss here has a popup to act on.
                if(classifyExpanded){
                    classifyExpanded = false;
                    iv_triangle.setImageResource(R.mipmap.ic_coupon_product_triangle_down);
                    classifyPopup.dismiss();
                }else {
                    // The popup opens only when at least one tab has been loaded; otherwise the
                    // tap does nothing.
                    if(classifyTabs != null){
                        if(classifyTabs.size() > 0 ){
                            classifyExpanded = true;
                            iv_triangle.setImageResource(R.mipmap.ic_coupon_product_triangle_up);
                            showPopup();
                        }

                    }
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_shopcart:
                EventBus.getDefault().post(new EventBean(32774));
                finish();
                break;
        }
    }

    @Override
    public void onAddToCartResult(AddToShoppingCartBean addToShoppingCartBean, View view) {
        if (addToShoppingCartBean.isResult()) {
            int code = addToShoppingCartBean.getExtraInfo().getCode();
            String msg = addToShoppingCartBean.getExtraInfo().getMsg();
            if (code != 0 && !TextUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg);
            }
            // The count is raised now, but the badge text is only written in onFlyFinished.
            cartCount ++;
            cartAnimator.flyToTarget(view, rl_shopcart);
        }
    }

    //刷新分类
    @Override
    public void showTabs(List<CouponClassIfyTabListBean> tabs) {
        if (tabs != null && tabs.size() > 0) {
            classifyTabs = tabs;
            classifyTabs.get(0).setSelect(true);
            selectedTabIndex = 0;
            nextCursor = 0;
            loadProducts();
        } else {
            ll_select_classify.setVisibility(View.GONE);
        }

    }



    @Override
    public void showProducts(RecommendedBean recommendedBean) {
        loadingLayout.showContent();
        if (recommendedBean.getRecords() != null && recommendedBean.getRecords().size() > 0) {
            if (recommendedBean.getNext() > 0) {
                pendingNext = recommendedBean.getNext();
                smOrderInner.setEnableLoadMore(true);
            } else {
                smOrderInner.setEnableLoadMore(false);
            }
            if (nextCursor == 0) {
                products.clear();
                // products now refers to the response's own list. The new adapter and both click
                // listeners read positions from it.
                products = recommendedBean.getRecords();
                // Forces a new adapter below, because the old one is bound to the previous list
                // object.
                recommendAdapter = null;
            } else {
                products.addAll(recommendedBean.getRecords());
            }
            if(recommendAdapter == null){
                recommendAdapter = new RecommendProductAdapter(products);
                recy_product.setAdapter(recommendAdapter);
                // A cart tap adds exactly one unit of the tapped SKU for the current storehouse
                // and shop, and passes the tapped view on for the animation.
                recommendAdapter.setShopcartClickListener(new RecommendProductAdapter.ShopcartClickListener() {
                    @Override
                    public void onShopcartClick(View view, int pos) {
                        SystemParamsBean systemParams = YCAppContext.getInstance2().getSystemParams();
                        if(systemParams != null){
                            systemParams.getShoppingCartVibrationOnOff();
                        }
                        AddToShoppingCartRequest addToShoppingCartRequest = new AddToShoppingCartRequest();
                        addToShoppingCartRequest.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
                        addToShoppingCartRequest.setSkuId(products.get(pos).getSkuId());
                        addToShoppingCartRequest.setNum(1);
                        addToShoppingCartRequest.setShopId(ShopUtils.getShopId());
                        presenter.addToCart(addToShoppingCartRequest, view);
                    }
                });
                recommendAdapter.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        // Opens the detail page for the tapped item's SKU.
                        GoodsDetailActivity.start(CouponClassifyProductActivity.this,products.get(pos).getSkuId());
                    }
                });
            }else {
                recommendAdapter.notifyDataSetChanged();
            }

        } else {
            pendingNext = 0;
            smOrderInner.setEnableLoadMore(false);
        }
    }

    //选择大类时
    public void selectBigTab(int selectIndex){
        //当第一个不是全部的时候，添加一个全部
        if(classifyTabs.get(selectIndex).getRedPaperMiddleTypeList() != null && classifyTabs.get(selectIndex).getRedPaperMiddleTypeList().size() > 0){
            if(!classifyTabs.get(selectIndex).getRedPaperMiddleTypeList().get(0).getMiddleTypeName().equals("全部")) {
                CouponClassIfyTabListBean.RedPaperMiddleTypeList middleTab = new CouponClassIfyTabListBean.RedPaperMiddleTypeList();
                middleTab.setMiddleTypeName("全部");
                middleTab.setMiddleTypeCode("");
                classifyTabs.get(selectIndex).getRedPaperMiddleTypeList().add(0,middleTab);
            }
            showMidTypes(selectIndex);
        }
    }

    /**
     * Builds a new PopupWindow on every open. It is sized to ll_inner's height and placed at its
     * screen position, so it covers the content area below the selector.
     */
    private void showPopup() {

        View classifyPopupView = LayoutInflater.from(this).inflate(R.layout.pop_window_coupon_classify,null);

        classifyPopup = new PopupWindow(classifyPopupView,
                ViewGroup.LayoutParams.MATCH_PARENT,ll_inner.getHeight(),false);
        classifyPopup.setAnimationStyle(R.anim.popwindow_open);
        // getLocationOnScreen fills index 0 with x and index 1 with y.
        int[] location = new int[2];   //ll_inner在屏幕上的位置
        ll_inner.getLocationOnScreen(location);
       classifyPopup.showAtLocation(ll_inner,0,location[0],location[1]);
        bigClassifyRecycler = (RecyclerView) classifyPopupView.findViewById(R.id.recy_big_classify);
        smallClassifyRecycler = (RecyclerView) classifyPopupView.findViewById(R.id.recy_small_classify);
        FrameLayout fl_layout = (FrameLayout) classifyPopupView.findViewById(R.id.fl_layout);
        // Tapping the outer frame closes the popup, the same way the selector toggle does.
        fl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classifyExpanded = false;
                iv_triangle.setImageResource(R.mipmap.ic_coupon_product_triangle_down);
                classifyPopup.dismiss();
            }
        });
        //大分类
        LinearLayoutManager llm = new LinearLayoutManager(this);
        bigClassifyRecycler.setLayoutManager(llm);
        GridLayoutManager glm = new GridLayoutManager(this,3);
        smallClassifyRecycler.setLayoutManager(glm);
        classifyPopup.setContentView(classifyPopupView);
        // The big-type adapter reads classifyTabs directly, so the "全部" entries inserted by
        // selectBigTab stay in the shared list.
        bigClassifyAdapter = new CouponClassifyFragmentAdapter(classifyTabs);
        bigClassifyRecycler.setAdapter(bigClassifyAdapter);
        bigClassifyAdapter.setOnItemClickListener(new CouponClassifyFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a big type only refreshes the middle-type grid; products reload only
                // when a middle type is picked.
                selectedTabIndex = position;
                selectBigTab(position);
            }
        });


        if(bigClassifyAdapter == null){
            if(classifyTabs.get(0).getRedPaperMiddleTypeList() != null && classifyTabs.get(0).getRedPaperMiddleTypeList().size() > 0){
                    selectedMidTypeCode = classifyTabs.get(0).getRedPaperMiddleTypeList().get(0).getMiddleTypeCode();
                    selectBigTab(0);
            }
        }else {
            // Reopening the popup shows the middle types of the big type tapped last.
            selectBigTab(selectedTabIndex);
        }

    }

    /**
     * Passes selectedMidTypeCode so the adapter can mark the current choice. Picking an entry sets
     * the label and both codes, restarts from page 0 and closes the popup.
     */
    public void showMidTypes(int position){
        if(classifyTabs.get(position).getRedPaperMiddleTypeList() != null && classifyTabs.get(position).getRedPaperMiddleTypeList().size() > 0){

            CouponClassifyBigTabAdapter classifySmallTabAdapter = new CouponClassifyBigTabAdapter(classifyTabs.get(position).getRedPaperMiddleTypeList(),selectedMidTypeCode); //展示中类
            smallClassifyRecycler.setAdapter(classifySmallTabAdapter);
            classifySmallTabAdapter.setOnItemClickListener(new CouponClassifyBigTabAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position1) {
                    // The "全部" entry is labelled with the big type's name; any other entry shows
                    // its own middle-type name.
                    if(classifyTabs.get(position).getRedPaperMiddleTypeList().get(position1).getMiddleTypeName().equals("全部")){
                        tv_select_classify.setText("全部" + classifyTabs.get(position).getBigTypeName());
                    }else {
                        tv_select_classify.setText( "" +classifyTabs.get(position).getRedPaperMiddleTypeList().get(position1).getMiddleTypeName());
                    }
                    // Taking the big code from the tapped tab means "全部", whose middle code is
                    // empty, filters by the big type alone.
                    selectedBigTypeCode = classifyTabs.get(position).getBigTypeCode();
                    selectedMidTypeCode = classifyTabs.get(position).getRedPaperMiddleTypeList().get(position1).getMiddleTypeCode();
                    presenter.setAttached(true);
                    nextCursor = 0;
                    loadProducts();
                    classifyExpanded = false;
                    iv_triangle.setImageResource(R.mipmap.ic_coupon_product_triangle_down);
                    classifyPopup.dismiss();
                }
            });
        }
    }


    @Override
    public void onFlyFinished() {
        tv_goodcarnum.setVisibility(View.VISIBLE);
        tv_goodcarnum.setText(cartCount+"");
        EventBus.getDefault().post(new EventBean(32777));
    }

    @Override
    public void showError(YCException e) {
        ToastUtils.showShort(e.getMsg());
        loadingLayout.showError();
    }

    @Override
    public void handleError(YCException e) {
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onStatusCode(int code) {
        switch (code){
            // On the first page, this code replaces the list with the empty page and a toast. On
            // later pages it only turns off load-more, so the items already shown stay.
            case 69632:
                if(nextCursor == 0){
                    loadingLayout.setEmptyDrawable(getResources().getDrawable(R.mipmap.def_icon_classify));
                    loadingLayout.showEmpty("暂无商品信息");
                    loadingLayout.configureEmptyAgreeButton(false,"",false);
                    ToastUtils.showShort("暂无可用商品");
                }
                smOrderInner.setEnableLoadMore(false);
                break;
        }
    }

    @Override
    public void hideLoading() {
        if(nextCursor == 0){
            smOrderInner.finishRefresh();
        }else {
            smOrderInner.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the popup while its anchor activity is still alive.
        if (classifyPopup != null && classifyPopup.isShowing()) {
            classifyPopup.dismiss();
        }
        super.onDestroy();
        cartAnimator.cancelFly();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_coupon_classify_product;
    }

}
