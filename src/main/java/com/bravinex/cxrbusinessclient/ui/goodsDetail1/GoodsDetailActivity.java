/*
 * Shows the detail page of one product SKU and handles the actions on it: add to cart, buy now,
 * add to or remove from the checklist, share, and open a support chat. The SKU id comes from the
 * launching intent and is sent with the current storehouse code to the injected presenter. The
 * presenter answers through the view callbacks: showGoodsDetail fills the content list and the
 * bottom bar, and other callbacks update the cart badge, the checklist button or the share flow.
 * goodDetail, selectedSkuIndex, isInChecklist, cartCount and isImageShare are shared across these
 * callbacks. Most actions read goodDetail, so they only do anything after a detail has arrived.
 * Scrolling the content list drives a fading sticky tab bar, and tapping a tab scrolls the list
 * back the other way.
 */
package com.bravinex.cxrbusinessclient.ui.goodsDetail1;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrolor.api.Lorrolor;
import cn.lorrolor.manager.bean.ChatParamsBody;
import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.anim.WindowAlphaAnimator;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.NumberUtil;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.views.pagestatus.BaseLoadingLayout;
import com.bravinex.baselib.views.pagestatus.PageStatusLayout;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.adapter.GoodsDetailAdapter;
import com.bravinex.cxrbusinessclient.adapter.GoodsDetailTabAdapter;
import com.bravinex.cxrbusinessclient.bean.request.AddCheckListRequest;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.GetShareContentBean;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.ShareContentMessage;
import com.bravinex.cxrbusinessclient.bean.response.V3.GetServiceGroupId;
import com.bravinex.cxrbusinessclient.bean.response.V3.GoodDetail3Bean;
import com.bravinex.cxrbusinessclient.ui.buy.makeOrder.MakeOrderActivity;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.di.DaggerGoodsDetailComponent;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.di.GoodsDetailModule;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.cxrbusinessclient.utils.CartAnimationHelper;
import com.bravinex.cxrbusinessclient.utils.LocationUtils;
import com.bravinex.cxrbusinessclient.utils.ShareUtils;
import com.bravinex.cxrbusinessclient.utils.ShopUtils;
import com.bravinex.log.LogManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts both as the MVP view for GoodsDetailPresenter and as the listener that CartAnimationHelper
 * calls back when the add-to-cart fly animation ends.
 */
public class GoodsDetailActivity extends YCBaseActivity<GoodsDetailContract.GoodsDetailView, GoodsDetailPresenter> implements GoodsDetailContract.GoodsDetailView, CartAnimationHelper.FlyListener {
    @BindView(R.id.recy_tab)
    RecyclerView recy_tab;
    @BindView(R.id.recy_content)
    RecyclerView recy_content;
    @BindView(R.id.iv_totop)
    ImageView iv_totop;
    @BindView(R.id.ll_tab)
    RelativeLayout ll_tab;
    @BindView(R.id.ll_visible)
    RelativeLayout ll_visible;
    @BindView(R.id.rl_goodsdetail)
    RelativeLayout rl_goodsdetail;
    @BindView(R.id.tv_dialog_price)
    TextView tv_dialog_price;
    @BindView(R.id.tv_dialog_content)
    TextView tv_dialog_content;
    @BindView(R.id.ll_no_commision)
    LinearLayout ll_no_commision;
    @BindView(R.id.ll_dialog)
    LinearLayout ll_dialog;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_add_checklist)
    TextView tv_add_checklist;
    @BindView(R.id.ll_add_checklist)
    LinearLayout ll_add_checklist;
    @BindView(R.id.iv_add_checklist)
    ImageView iv_add_checklist;
    @BindView(R.id.iv_shopcart)
    ImageView iv_shopcart;
    @BindView(R.id.ll_shopcart)
    LinearLayout ll_shopcart;
    @BindView(R.id.tv_goodcarnum)
    TextView tv_goodcarnum;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    /**
     * Wraps rl_nodata so the page can switch between content, error and empty states. The error
     * and empty click listeners both leave the page through the same handler.
     */
    PageStatusLayout loadingLayout;
    private LinearLayoutManager contentLayoutManager;
    private GoodsDetailAdapter contentAdapter;
    /**
     * Used both as the direct intent extra key and as the key inside the optional "data" bundle.
     */
    private static final String SKU_ID_KEY = "skuId";
    /**
     * onActivityResult matches this request code before it shares pendingPhotoUrl again.
     */
    private static final int REQUEST_CODE_SHARE = 4;
    /**
     * Set from the intent in initListener and again in onNewIntent. It is reused for every reload,
     * including the reload after a storehouse change.
     */
    private String skuId;
    /**
     * String form of the current storehouse code. The add-to-cart request parses it back to an
     * int, so it must stay a decimal number.
     */
    private String storehouseCode;
    // Tab
    private GoodsDetailTabAdapter tabAdapter;
    /**
     * Filled once by initTabs. Its positions are the tab indices that map to content list
     * positions.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Set to true after a tab tap or a back-to-top tap scrolls the list from code. The next
     * onScrolled call then keeps the chosen tab instead of picking one from the first visible
     * item. That call resets the flag.
     */
    private boolean ignoreScroll = false;
    /**
     * Stays null until the first showGoodsDetail call. Click handlers check it before they index
     * into the SKU list.
     */
    private GoodDetail3Bean goodDetail;
    private CartAnimationHelper cartAnimator;
    /**
     * Starts from the "shopcarcount" preference and goes up by one for each successful add. The
     * badge shows the new value only when onFlyFinished runs.
     */
    private int cartCount = 0;
    /**
     * Index into goodDetail's SKU list. Cart, buy, share and the mini-program path all read the
     * SKU at this index, so it must stay inside that list.
     */
    private int selectedSkuIndex = 0;
    /**
     * Decides whether the checklist button sends a remove or an add request. setupImmersionBar
     * mirrors it in the button's icon and text.
     */
    private boolean isInChecklist = false;
    /**
     * Holds the last reply from showShareContent. shareMiniProgram reads its thumbnail, URL, title
     * and description.
     */
    private ShareContentMessage shareContent;
    /**
     * True only after the Moments button. showMessage uses it to choose between sending the image
     * straight to WeChat and opening the photo popup.
     */
    private boolean isImageShare;
    /**
     * Remembers the poster URL that was last shared so onActivityResult can share it again.
     */
    private String pendingPhotoUrl;
    /**
     * Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK. An Activity
     * context launches into its own task without the flag.
     */
    public static Intent createIntent(Context context, String skuId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra(SKU_ID_KEY, skuId);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, String skuId) {
        context.startActivity(createIntent(context, skuId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_goodsdetail1;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The presenter that initListener uses below is injected here, from the app-wide component
        // plus a fresh GoodsDetailModule.
        DaggerGoodsDetailComponent
                .builder()
                .setAppComponent(YCAppContext.getInstance2().getAppComponent())
                .setGoodsDetailModule(new GoodsDetailModule()).build().inject(this);
    }

    @Override
    protected void initListener() {
        // Registers this activity so event() receives EventBean posts, including the ones this
        // page posts itself.
        EventBus.getDefault().register(this);
        // The badge starts from the count stored in preferences. A missing or empty value leaves
        // cartCount at 0, and the badge stays hidden unless the count is positive.
        if (!TextUtils.isEmpty(SharedPrefsUtil.getInstance().getString("shopcarcount"))) {
            cartCount = Integer.parseInt(SharedPrefsUtil.getInstance().getString("shopcarcount"));
        }
        if (cartCount > 0) {
            tv_goodcarnum.setVisibility(View.VISIBLE);
            tv_goodcarnum.setText(cartCount + "");
        }

        tv_back.setText("商品详情");
        // A span count of 2 lays the two tab titles side by side. Vertical scrolling is turned off
        // so the strip stays fixed.
        recy_tab.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                // 禁止tab列表滚动
                return false;
            }
        });
        contentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recy_content.setLayoutManager(contentLayoutManager);
        // Reads the storehouse code once at startup. event() reads it again when event 524625
        // arrives.
        storehouseCode = String.valueOf(YCAppContext.getInstance2().getStorehouse().getStorehouseCode());
        // Types 2 and 3 read the SKU id straight from the extras. Any other type, including the
        // default of 1 when no type is given, prefers the "data" bundle and falls back to the
        // direct extra when the bundle is absent.
        if (getIntent().getIntExtra("type", 1) == 2) {
            skuId = getIntent().getStringExtra(SKU_ID_KEY);
        } else if (getIntent().getIntExtra("type", 1) == 3) {
            skuId = getIntent().getStringExtra(SKU_ID_KEY);
        } else {
            if (getIntent().getBundleExtra("data") == null) {
                skuId = getIntent().getStringExtra(SKU_ID_KEY);
            } else {
                skuId = getIntent().getBundleExtra("data").getString(SKU_ID_KEY);
            }
        }
        loadingLayout = BaseLoadingLayout.wrap(GoodsDetailActivity.this, rl_nodata);
        // Posts event 32775 and then finishes. Any other instance of this page subscribed to the
        // bus will also finish on receiving that event.
        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventBean(32775));
                finish();
            }
        };
        loadingLayout.setErrorClickListener(ocl);
        loadingLayout.setEmptyClickListener(ocl);
        // Starts the detail load. The result or an error comes back through showGoodsDetail,
        // showError or handleError.
        presenter.getGoodsDetail(skuId, storehouseCode);
        // Passes this activity as the FlyListener, so onFlyFinished runs when a fly animation
        // completes.
        cartAnimator = CartAnimationHelper.createForActivity(this, this);
    }

    @Subscribe
    public void event(EventBean eventBean) {
        if (eventBean.getEvent() == 32774) {
            finish();
        } else if (eventBean.getEvent() == 32775) {
            finish();
        } else if (eventBean.getEvent() == 524625) {
            storehouseCode = String.valueOf(YCAppContext.getInstance2().getStorehouse().getStorehouseCode());
            presenter.getGoodsDetail(skuId, storehouseCode);
        }
    }

    @Override
    protected void initData() {
        // The scroll listener below calls tabAdapter, so the tabs must be built first.
        initTabs();
        // 设置 Content 滚动监听
        recy_content.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("滑动", dy + "");
                // Hidden on every scroll. It comes back only in the branch for offsets above 96
                // pixels.
                ll_visible.setVisibility(View.GONE);
                //判断RecyclerView是否能向上滚动 false表示已经滚动到顶部
                if (recy_content.canScrollVertically(-1) && LocationUtils.getScrollOffset(recy_content) != 0) {
                    if ((LocationUtils.getScrollOffset(recy_content) > 0 && (LocationUtils.getScrollOffset(recy_content) <= 96))) {
                        //ll_tab渐变
                        ll_tab.setVisibility(View.VISIBLE);
                        iv_totop.setVisibility(View.GONE);
                        // The tab bar fades from clear to opaque white over the first 96 pixels.
                        // For an offset of 48, a = 48 / 96 × 255 = 127.5, which becomes an alpha
                        // of 127.
                        float a = ((float) LocationUtils.getScrollOffset(recy_content) / (float) 96) * (float) 255;
                        ll_tab.setBackgroundColor(Color.argb((int) a, 255, 255, 255));
                    } else {
                        //iv_totop显示
                        iv_totop.setVisibility(View.VISIBLE);
                        ll_visible.setVisibility(View.VISIBLE);
                        ll_tab.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        ll_tab.setVisibility(View.VISIBLE);
                    }
                } else {
                    //已滚动到顶部
                    ll_tab.setVisibility(View.GONE);
                    iv_totop.setVisibility(View.GONE);
                }
                // Outside of a scroll started from code, the first visible item position becomes
                // the selected tab index directly, for positions 0 to 2.
                if (!ignoreScroll) {
                    if (contentLayoutManager.findFirstVisibleItemPosition() == 0) {
                        tabAdapter.setSelectedIndex(0);
                    } else if (contentLayoutManager.findFirstVisibleItemPosition() == 1) {
                        tabAdapter.setSelectedIndex(1);
                    } else if (contentLayoutManager.findFirstVisibleItemPosition() == 2) {
                        tabAdapter.setSelectedIndex(2);
                    }
                }
                // Cleared after each callback, so only the first callback after a scroll from code
                // is skipped.
                ignoreScroll = false;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the getIntent() calls below read the new SKU id and not
        // the one the page first opened with.
        setIntent(intent);
        if (getIntent().getIntExtra("type", 1) == 2) {
            skuId = getIntent().getStringExtra(SKU_ID_KEY);
        } else if (getIntent().getIntExtra("type", 1) == 3) {
            skuId = getIntent().getStringExtra(SKU_ID_KEY);
        } else {
            if (getIntent().getBundleExtra("data") == null) {
                skuId = getIntent().getStringExtra(SKU_ID_KEY);
            } else {
                skuId = getIntent().getBundleExtra("data").getString(SKU_ID_KEY);
            }
        }
        // 重新加载商品数据
        presenter.getGoodsDetail(skuId, storehouseCode);
    }


    @Override
    public void showShareContent(ShareContentMessage message) {
        // Stores the reply first because shareMiniProgram reads it later, inside an asynchronous
        // bitmap callback.
        shareContent = message;
        shareMiniProgram();
    }

    @Override
    public void showMessage(String url) {
        // Moments path: download the image and send it as a WeChat image message. Every other path
        // shows the poster popup.
        if (isImageShare) {
            NumberUtil.loadBitmap(url, new NumberUtil.BitmapCallback() {
                @Override
                public void onLoaded(final Bitmap image) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WXImageObject imageObject = new WXImageObject(image);
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imageObject;
                            try {
                                // The thumbnail is a 150×150 copy, JPEG-compressed into thumbData.
                                // If this step throws, the request is still sent, just without a
                                // thumbnail.
                                Bitmap thumbBmp = Bitmap.createScaledBitmap(image, 150, 150, true);
                                image.recycle();
                                msg.thumbData = OtherH5Activity.compressToJpeg(thumbBmp, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            // This branch only runs when isImageShare is true, so the scene here
                            // works out to the Moments timeline.
                            req.scene = isImageShare ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                            YCAppContext.getInstance2().wxApi.sendReq(req);
                        }
                    });
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            showSharePhotoPopup(GoodsDetailActivity.this, url);
        }
    }


    @OnClick({R.id.ll_service, R.id.iv_totop, R.id.ll_add_checklist, R.id.iv_home, R.id.ll_back, R.id.ll_shopcart, R.id.tv_buy, R.id.ll_dialog})
    void OnClickView(View view) {
        switch (view.getId()) {

            case R.id.iv_totop://回到顶部
                // Jumps to the top and selects the first tab. ignoreScroll keeps the scroll
                // callback this jump triggers from choosing a different tab.
                recy_content.scrollToPosition(0);
                tabAdapter.setSelectedIndex(0);
                ignoreScroll = true;
                ll_tab.setVisibility(View.GONE);
                ll_visible.setVisibility(View.GONE);
                break;
            case R.id.ll_dialog://确定购买
                // Starts MakeOrderActivity with type 2, the current storehouse and the selected
                // SKU's id. Nothing is sent if no detail or no SKU is loaded.
                if (goodDetail == null || goodDetail.getSkuList().isEmpty()) {
                    return;
                }
                Intent intent = new Intent(GoodsDetailActivity.this, MakeOrderActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("storehouseCode", YCAppContext.getInstance2().getStorehouse().getStorehouseCode() + "");
                intent.putExtra("skuId", goodDetail.getSkuList().get(selectedSkuIndex).getSkuId() + "");
                startActivity(intent);
                break;
            case R.id.ll_add_checklist:
                // Needs a loaded detail, because the request is keyed by its SPU id.
                if (goodDetail == null) {
                    return;
                }
                AddCheckListRequest checkListRequest = new AddCheckListRequest();
                checkListRequest.setSpuId(goodDetail.getSpuId());
                checkListRequest.setTypeCode("1");//类型：1常用
                // A missing or empty token sends the user to login and no request goes out.
                // Otherwise isInChecklist picks removal, which sends the SPU id as a one-item
                // list, or addition. The result returns through setCheckListVisible or
                // setLoadingVisible.
                if (YCAppContext.getInstance2().getToken() == null || TextUtils.isEmpty(YCAppContext.getInstance2().getToken())) {
                    openActivity(LoginActivity.class);
                } else {
                    checkListRequest.setShopId(ShopUtils.getShopId());
                    if (isInChecklist) {
                        List<Integer> spuIds = new ArrayList<>();
                        spuIds.add(goodDetail.getSpuId());
                        checkListRequest.setSpuIds(spuIds);
                        presenter.removeCheckList(checkListRequest);//删除
                    } else {
                        presenter.addCheckList(checkListRequest);//添加
                    }
                }
                break;
            case R.id.ll_service://首页
            case R.id.iv_home://首页
                // Posts event 32775 before finishing, which also closes any other detail page on
                // the bus.
                EventBus.getDefault().post(new EventBean(32775));
                finish();
                break;
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.ll_shopcart://购物车
                // Posts event 32774 when logged in and opens login otherwise. The page finishes in
                // both cases.
                if (!TextUtils.isEmpty(YCAppContext.getInstance2().getToken())) {
                    EventBus.getDefault().post(new EventBean(32774));
                } else {
                    //登录
                    openActivity(LoginActivity.class);
                }
                finish();
                break;
            case R.id.tv_buy://加入购物车
                // Needs a loaded SKU list. An SKU marked unsaleable only shows a toast and sends
                // nothing.
                if (goodDetail == null || goodDetail.getSkuList() == null) {
                    return;
                }
                if (!goodDetail.getSkuList().get(selectedSkuIndex).isSaleable()) {
                    ToastUtils.showShort("当前商品不可售");
                    return;
                }
                AddToShoppingCartRequest shoppingCartRequest = new AddToShoppingCartRequest();
                // Adds one unit of the selected SKU to the cart of the current storehouse.
                shoppingCartRequest.setStorehouseCode(Integer.parseInt(storehouseCode));
                shoppingCartRequest.setSkuId(String.valueOf(goodDetail.getSkuList().get(selectedSkuIndex).getSkuId()));
                shoppingCartRequest.setNum(1);
                if (YCAppContext.getInstance2().getToken() == null || TextUtils.isEmpty(YCAppContext.getInstance2().getToken())) {
                    //登录
                    openActivity(LoginActivity.class);
                } else {
                    // The shop id is attached only when header info exists. Otherwise the request
                    // goes out without it.
                    if (YCAppContext.getInstance2().getHeaderInfo() != null) {
                        shoppingCartRequest.setShopId(ShopUtils.getShopId());
                    }
                    // tv_buy is passed as the start point of the fly animation, which
                    // showAddToCartResult hands back as fromView.
                    presenter.addToShoppingCart(shoppingCartRequest, tv_buy);
                }
                break;
        }
    }

    @Override
    public void showGoodsDetail(GoodDetail3Bean goodsDetail) {
        // The content state shows before the null and empty checks, so an empty answer still swaps
        // out the loading view.
        loadingLayout.showContent();
        this.goodDetail = goodsDetail;
        // goodDetail is assigned before this check, so an empty result is kept. Later checks see
        // the empty list and return early. Both action buttons are disabled and the buy button
        // gets a faded background.
        if (goodsDetail == null || goodsDetail.getSkuList().isEmpty()) {
            ll_add_checklist.setClickable(false);
            tv_buy.setClickable(false);
            tv_buy.setBackgroundResource(R.drawable.shape_soild_green_38r_alpha_40);
            return;
        }
        ll_add_checklist.setClickable(true);
        tv_buy.setClickable(true);
        tv_buy.setBackgroundResource(R.drawable.shape_soild_green_38r);
        // If several SKUs are flagged, the last one wins. If none is flagged, the first SKU is
        // selected.
        selectedSkuIndex = 0;
        for (int i = 0; i < goodsDetail.getSkuList().size(); i++) {
            if (goodsDetail.getSkuList().get(i).getIfSelect()) {
                selectedSkuIndex = i;
            }
        }
        // The checklist flag comes from the server on each load, replacing any local toggles.
        isInChecklist = goodsDetail.getIfChecklist();
        // Must come after the SKU selection above, because it reads the SKU at selectedSkuIndex.
        setupImmersionBar();

        // Sends a "goodsDetail_click" analytics event with the selected SKU id and SPU name. The
        // merchant id is added only when header info exists.
        Map<String, String> trackMap = new HashMap<>();
        trackMap.put("skuId", goodsDetail.getSkuList().get(selectedSkuIndex).getSkuId() + "");
        trackMap.put("spuName", goodsDetail.getSpuName());
        if (YCAppContext.getInstance2().getHeaderInfo() != null) {
            trackMap.put("merchantId", YCAppContext.getInstance2().getHeaderInfo().getMerchantId() + "");
        }
        LogManager.getInstance().upload(AnalyticsUtils.buildEvent(this, trackMap, "goodsDetail_click", tag), "");
        // The adapter and its three listeners are created only on the first load. Later loads,
        // such as after onNewIntent or a storehouse change, only push new data.
        if (contentAdapter == null) {
            contentAdapter = new GoodsDetailAdapter(GoodsDetailActivity.this, selectedSkuIndex);
            recy_content.setAdapter(contentAdapter);
            contentAdapter.setOnServiceClickListener(new GoodsDetailAdapter.OnServiceClickListener() {
                @Override
                public void onServiceClick(View view, int pos) {
                    Intent intent = new Intent(GoodsDetailActivity.this, OtherH5Activity.class);
                    intent.putExtra("type", 4);
                    intent.putExtra("title", "服务说明");
                    intent.putExtra("url", "https://www.mall.example/service/service_remark.html");
                    startActivity(intent);
                }
            });
            contentAdapter.setOnShareClickListener(new GoodsDetailAdapter.OnShareClickListener() {
                @Override
                public void onShareClick(View view, int pos) {
                    showSharePopup(GoodsDetailActivity.this);
                }
            });
            contentAdapter.setOnSkuSelectListener(new GoodsDetailAdapter.OnSkuSelectListener() {
                @Override
                public void onSkuSelected(View view, int pos) {
                    // Keeps the SKU chosen in the list as the target of cart, buy and share. It
                    // also refreshes the buy button's saleable alpha.
                    selectedSkuIndex = pos;
                    setupImmersionBar();
                }
            });
        }
        contentAdapter.setData(goodDetail, selectedSkuIndex);
    }

    /**
     * Refreshes the bottom bar from the current state: the checklist icon and label follow
     * isInChecklist, and the buy button's opacity follows the selected SKU's saleable flag. It
     * needs goodDetail with a non-empty SKU list.
     */
    public void setupImmersionBar() {
        if (isInChecklist) {
            iv_add_checklist.setImageResource(R.mipmap.ic_detailed_list_select);
            tv_add_checklist.setText("已加入常用");
        } else {
            iv_add_checklist.setImageResource(R.mipmap.ic_detailed_list);
            tv_add_checklist.setText("加入常用");
        }
        //设置是否可售状态
        if (goodDetail.getSkuList().get(selectedSkuIndex).isSaleable()) {
            tv_buy.getBackground().setAlpha(255);
        } else {
            tv_buy.getBackground().setAlpha(100);
        }
    }

    @Override
    public void showAddToCartResult(AddToShoppingCartBean cartBean, View fromView) {
        // Only a result flagged as successful counts as an add. A non-zero extra code with a
        // message also shows that message, but the animation and count still proceed.
        if (cartBean.isResult()) {
            int code = cartBean.getExtraInfo().getCode();
            String s = cartBean.getExtraInfo().getMessage();
            if (code != 0 && !TextUtils.isEmpty(s)) {
                ToastUtils.showShort(s);
            }
            //加入购物车飞行动画
            cartCount = cartCount + 1;
            // The badge text is refreshed later in onFlyFinished, not here. 200 and -300 are the
            // offsets handed to the fly animation.
            cartAnimator.flyToTargetWithOffset(fromView, ll_shopcart, 200, -300);
        }
    }

    //收藏商品
    @Override
    public void setCheckListVisible(boolean isChecked) {
        // A false argument leaves the state unchanged. True marks the SPU as in the checklist and
        // refreshes the button.
        if (isChecked) {
            isInChecklist = true;
            setupImmersionBar();
        }
    }

    //取消收藏
    @Override
    public void setLoadingVisible(boolean isCheck) {
        // True marks the SPU as removed from the checklist. False does nothing.
        if (isCheck) {
            isInChecklist = false;
            setupImmersionBar();
        }
    }

    @Override
    public void onStatusCode(int code) {

    }

    @Override
    public void showServiceGroupId(GetServiceGroupId serviceGroupId) {
        // The chat user name and password are both built as "merchant_<merchantId>_<mobile>" from
        // header info. Without an existing session, the page logs in first and opens the chat in
        // the success callback. Otherwise it opens the chat at once. Both paths use the service
        // group id as the chat template.
        if (!Lorrolor.getInstance().hasLogin("merchant_" + YCAppContext.getInstance2().getHeaderInfo().getMerchantId() + "_" + YCAppContext.getInstance2().getHeaderInfo().getMobile(), "merchant_" + YCAppContext.getInstance2().getHeaderInfo().getMerchantId() + "_" + YCAppContext.getInstance2().getHeaderInfo().getMobile())) {
            Lorrolor.getInstance().login("merchant_" + YCAppContext.getInstance2().getHeaderInfo().getMerchantId() + "_" + YCAppContext.getInstance2().getHeaderInfo().getMobile(), "merchant_" + YCAppContext.getInstance2().getHeaderInfo().getMerchantId() + "_" + YCAppContext.getInstance2().getHeaderInfo().getMobile(), new LorrolorCoreCallback() {
                // 登录成功
                @Override
                public void successed() {
                    // 登录成功 处理
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ChatParamsBody body = new ChatParamsBody();
                            body.goodsId = "lorrolor_test";
                            body.templateId = serviceGroupId.getCallCenterGroupId();
                            body.goodsDetailURL = "https://www.baidu.com";
                            Lorrolor.getInstance().startChat(GoodsDetailActivity.this, body);
                        }
                    });
                }

                // 登录失败，抛出登录失败接口
                @Override
                public void failed(int error) {
                    // error, 错误码
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed login shows a toast with the error code, and no chat opens.
                            com.lorrolor.nttools.ToastUtils.getInstance().show(GoodsDetailActivity.this, "登录失败" + error);
                        }
                    });
                }
            });
        } else {
            // Already logged in: the same chat body as in the success callback is built and
            // started directly.
            ChatParamsBody body = new ChatParamsBody();
            body.goodsId = "lorrolor_test";
            body.templateId = serviceGroupId.getCallCenterGroupId();
            body.goodsDetailURL = "https://www.baidu.com";
            Lorrolor.getInstance().startChat(GoodsDetailActivity.this, body);
        }
    }

    @Override
    public void hideLoading() {
    }

    public void initTabs() {
        // The tab index is used as the content list position, so tab 0 scrolls to item 0 and tab 1
        // to item 1.
        tabTitles.add("商品");
        tabTitles.add("详情");
        tabAdapter = new GoodsDetailTabAdapter(GoodsDetailActivity.this, tabTitles);
        recy_tab.setAdapter(tabAdapter);
        tabAdapter.setOnTabClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Scrolls the content list to the tapped tab. ignoreScroll stops the resulting
                // scroll callback from reselecting a tab based on what happens to be visible
                // first.
                recy_content.scrollToPosition(position);
                tabAdapter.setSelectedIndex(position);
                ignoreScroll = true;
                // A tapped tab past the first one shows the sticky bar at once. Tab 0 hides it,
                // matching the top-of-list state.
                if (position == 1 || position == 2) {
                    ll_tab.setVisibility(View.VISIBLE);
                    ll_visible.setVisibility(View.VISIBLE);
                } else {
                    ll_tab.setVisibility(View.GONE);
                    ll_visible.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Opens the bottom share sheet. The window dims from alpha 1.0 to 0.6 over 200 ms and goes
     * back to 1.0 when the sheet is dismissed by any route.
     */
    public void showSharePopup(final Activity activity) {
        View contentView = View.inflate(activity, R.layout.share_pt, null);
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setAnimationStyle(R.style.PopAnimation);
        final WindowAlphaAnimator wAlphaAnimator = new WindowAlphaAnimator(activity.getWindow(), 1.0f, 0.6f);
        wAlphaAnimator.startAnimation(200);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity directly instead of reversing the animator.
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1.0f;
                activity.getWindow().setAttributes(params);
            }
        });
        window.showAtLocation(rl_goodsdetail, Gravity.BOTTOM, 0, 0);

        LinearLayout ll_wx = (LinearLayout) contentView.findViewById(R.id.ll_wx);
        LinearLayout ll_wxf = (LinearLayout) contentView.findViewById(R.id.ll_wxf);
        LinearLayout ll_paster = (LinearLayout) contentView.findViewById(R.id.ll_paster);
        LinearLayout ll_canel = (LinearLayout) contentView.findViewById(R.id.ll_canel);
        //取消
        ll_canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        //微信分享
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isImageShare = false;
                requestShareContent(1);
                window.dismiss();
            }
        });
        //微信朋友圈分享
        ll_wxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moments share: with isImageShare true, the URL later passed to showMessage is
                // sent straight to WeChat as an image.
                isImageShare = true;
                GetShareContentBean bean = new GetShareContentBean();
                bean.setSkuId(goodDetail.getSkuList().get(selectedSkuIndex).getSkuId() + "");
                bean.setStorehouseCode(storehouseCode);
                bean.setCommunityHeadId(0);
                presenter.setAttached(true);
                presenter.sendShareContent(bean);
                window.dismiss();
            }
        });
        //图片分享
        ll_paster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Poster share: this sends the same request as the Moments button, but with
                // isImageShare false, so showMessage opens the photo popup instead.
                isImageShare = false;
                GetShareContentBean bean = new GetShareContentBean();
                bean.setSkuId(goodDetail.getSkuList().get(selectedSkuIndex).getSkuId() + "");
                bean.setStorehouseCode(storehouseCode);
                bean.setCommunityHeadId(0);
                presenter.setAttached(true);
                presenter.sendShareContent(bean);
                window.dismiss();
            }
        });
    }

    /**
     * Shows the poster in a centered popup, with the same dimming as the share sheet. Its share
     * button hands the URL to ShareUtils.
     */
    public void showSharePhotoPopup(final Activity activity, String url) {
        View contentView = View.inflate(activity, R.layout.share_photo, null);
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setAnimationStyle(R.style.PopAnimation);
        final WindowAlphaAnimator wAlphaAnimator = new WindowAlphaAnimator(activity.getWindow(), 1.0f, 0.6f);
        wAlphaAnimator.startAnimation(200);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1.0f;
                activity.getWindow().setAttributes(params);
            }
        });
        window.showAtLocation(rl_goodsdetail, Gravity.CENTER, 0, 0);

        ImageView iv_photo = (ImageView) contentView.findViewById(R.id.iv_photo);
        LinearLayout ll_canel = (LinearLayout) contentView.findViewById(R.id.ll_canel);
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        LinearLayout ll_all = (LinearLayout) contentView.findViewById(R.id.ll_all);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        // Loads the poster with Glide. The listener resizes iv_photo to fit the bitmap and posts
        // that change through runOnUiThread.
        Glide.with(this).asBitmap().load(url).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return showBitmap((Bitmap) resource, model, target, dataSource, isFirstResource);
            }

            public boolean showBitmap(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                int bmpWidth = resource.getWidth();
                int bmpHeight = resource.getHeight();
                //定义预转换成的图片宽度和高度
                int newHeight;
                //获取宽和高的缩放倍数，宽度不足600时按1计算
                int roundedSize = Math.max(1, bmpWidth / 600);
                int newWidth = bmpWidth / roundedSize;
                newHeight = bmpHeight / roundedSize;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //获取图片的布局参数
                        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) iv_photo.getLayoutParams();
                        //修改宽高，单位px
                        linearParams.width = newWidth;
                        linearParams.height = newHeight;
                        //把参数值赋值给iv_photo
                        iv_photo.setLayoutParams(linearParams);
                        iv_photo.setImageBitmap(resource);
                    }
                });
                // Returning false lets Glide complete the future; the view is set up on the UI
                // thread.
                return false;
            }
        }).submit();

        // Tapping anywhere on the popup's outer layout closes it.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        ll_canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembers the URL before sharing so onActivityResult can share the same poster
                // again.
                pendingPhotoUrl = url;
                ShareUtils.shareImage(GoodsDetailActivity.this, url);
                window.dismiss();
            }
        });
    }


    /**
     * 请求分享内容(1小程序分享)
     */
    public void requestShareContent(int type) {
        // Builds a mini-program share request for the selected SKU and storehouse, with media type
        // "1" and the latitude and longitude stored in preferences. Both values of type send the
        // same request.
        GetShareContentBean bean = new GetShareContentBean();
        bean.setSkuId(goodDetail.getSkuList().get(selectedSkuIndex).getSkuId() + "");
        bean.setStorehouseCode(storehouseCode);
        bean.setMediaType("1");
        bean.setCommunityHeadId(0);
        bean.setLatitude(SharedPrefsUtil.getInstance().getString("latitude"));
        bean.setLongitude(SharedPrefsUtil.getInstance().getString("longitude"));
        if (type == 1)
            presenter.getShareContent(bean);//分享小程序
        else
            presenter.getShareContent(bean);
    }


    public void shareMiniProgram() {
        // Downloads the thumbnail from shareContent first. The WeChat message is then built on the
        // UI thread. A download error is only printed, and nothing is sent.
        NumberUtil.loadBitmap(shareContent.getThumbUrl(), new NumberUtil.BitmapCallback() {
            @Override
            public void onLoaded(final Bitmap image) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = shareContent.getAppUrl();// 兼容低版本的网页链接
                        miniProgramObj.userName = "gh_000000000000";     // 小程序原始ID
                        // The path carries the SKU, storehouse, location and merchant id, so the
                        // card opens this same product.
                        miniProgramObj.path = getMiniProgramPath();
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = shareContent.getTitle();
                        msg.description = shareContent.getDescription();
                        try {
                            Bitmap thumbBmp = image;
                            msg.setThumbImage(image);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The transaction id is the current time in milliseconds.
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;  // 例如，SendMessageToWX.Req.WXSceneSession（会话，默认）
                        YCAppContext.getInstance2().wxApi.sendReq(req);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 获取小程序链接
     */
    public String getMiniProgramPath() {
        // Plain concatenation with no URL encoding. For example, skuId 123 and storehouseCode "5"
        // produce
        // "/pages/home/goodsDetail/main?skuId=123&storehouseCode=5&latitude=…&longitude=…&recommendMemberId=<merchantId>&ifSecondKill=0".
        // It needs goodDetail and header info to be present.
        return "/pages/home/goodsDetail/main?skuId=" + goodDetail.getSkuList().get(selectedSkuIndex).getSkuId() + "&storehouseCode=" + storehouseCode + "&latitude=" + SharedPrefsUtil.getInstance().getString("latitude") + "&longitude=" + SharedPrefsUtil.getInstance().getString("longitude") + "&recommendMemberId=" + YCAppContext.getInstance2().getHeaderInfo().getMerchantId() + "&ifSecondKill=0";
    }

    @Override
    public void showError(YCException e) {
        // Shows the message and the error page. Tapping the error page posts event 32775 and
        // leaves.
        ToastUtils.showShort(e.getMsg());
        loadingLayout.showError();
    }

    @Override
    public void handleError(YCException e) {
        // Codes 4007 and 4407 turn the page into the no-data empty state with a "去首页逛逛" button.
        // Any other code only shows a toast and leaves the page state as it is.
        if (e.getCode() == 4007 || e.getCode() == 4407) {
            iv_totop.setVisibility(View.GONE);
            loadingLayout.setEmptyDrawable(getResources().getDrawable(R.mipmap.ic_goodtail_nodata));
            loadingLayout.showEmpty("");
            loadingLayout.configureEmptyAgreeButton(true, "去首页逛逛", false);
        } else {
            ToastUtils.showShort(e.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQUEST_CODE_SHARE shares pendingPhotoUrl again.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SHARE) {
            if (resultCode == 1) {
                return;
            }
            ShareUtils.shareImage(this, pendingPhotoUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only after a non-empty detail has loaded, hence the null check.
        // Pending countdowns and fly animations are stopped so they don't touch views after the
        // page is destroyed.
        if (contentAdapter != null) {
            contentAdapter.cancelCountDown();
        }
        cartAnimator.cancelFly();
    }

    @Override
    public void onFlyFinished() {
        // The badge shows the count that showAddToCartResult already incremented, once the
        // animation has landed. Event 32777 is then posted so other subscribers can react to the
        // changed cart.
        tv_goodcarnum.setVisibility(View.VISIBLE);
        tv_goodcarnum.setText(cartCount + "");
        EventBus.getDefault().post(new EventBean(32777));//通知刷新购物车
    }
}
