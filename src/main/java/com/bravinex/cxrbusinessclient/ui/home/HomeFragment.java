/*
 * Builds the home screen from several server responses and routes taps on its banners, tiles and
 * popups to web pages, in-app links or login screens. initViews prepares the views and calls
 * loadHomeData; initData requests banners, flash-sale goods and tab titles through the presenter.
 * The presenter answers through the show* callbacks, and each callback fills in one section. The
 * flags shouldRequestAdvert and shouldRequestCommend make the popup and tab-title requests run
 * once until something resets them. Red-packet dialog images load asynchronously and are collected
 * by RedPacketHandler, which shows the dialog with the downloaded images or with bundled ones.
 */
package com.bravinex.cxrbusinessclient.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bravinex.baselib.base.YCBaseFragment_home;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.CountDownTextTimer;
import com.bravinex.baselib.utils.ColorUtils;
import com.bravinex.baselib.utils.DateUtils;
import com.bravinex.baselib.utils.DisplayUtils;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.utils.MyLoader;
import com.bravinex.baselib.utils.NetworkUtils;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.dialog.DayRecommendDialog;
import com.bravinex.cxrbusinessclient.dialog.ServiceCallDialog;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.NewHomeBannerBean;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.common.bean.SystemParamsBean;
import com.bravinex.cxrbusinessclient.ui.bindPhoneNumber.BindPhoneLoginActivity;
import com.bravinex.cxrbusinessclient.ui.coupon.dialog.CouponDialog;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.RedPacketList;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;
import com.bravinex.cxrbusinessclient.ui.home.adapter.HomeAdvertAdapter;
import com.bravinex.cxrbusinessclient.ui.home.adapter.HomeClassifyAdapter;
import com.bravinex.cxrbusinessclient.ui.home.adapter.HomeSecKillAdapter;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeAdvertProductListRequest;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeCommendTitleBean;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeCommendTitleRequest;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeDialogBean;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeMessageRequest;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeSecKillBean;
import com.bravinex.cxrbusinessclient.ui.home.bean.HomeSecKillRequest;
import com.bravinex.cxrbusinessclient.ui.home.component.DaggerHomeComponent;
import com.bravinex.cxrbusinessclient.ui.home.component.HomeModule;
import com.bravinex.cxrbusinessclient.ui.home.inner.HomeInnerFragment;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;
import com.bravinex.cxrbusinessclient.ui.searchGoods.SearchGoodsActivity;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.cxrbusinessclient.utils.AppBarStateChangeListener;
import com.bravinex.cxrbusinessclient.utils.ImageUrlUtils;
import com.bravinex.cxrbusinessclient.utils.LinkRouter;
import com.bravinex.cxrbusinessclient.utils.LocationUtils;
import com.bravinex.cxrbusinessclient.utils.NotificationUtils;
import com.bravinex.cxrbusinessclient.utils.OssImageSuffixProvider;
import com.bravinex.cxrbusinessclient.utils.ShopUtils;
import com.bravinex.log.LogManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends YCBaseFragment_home<HomeContract.View2, HomePresenter> implements HomeContract.View2, com.youth.banner.listener.OnBannerListener {
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.cl_home)
    CoordinatorLayout cl_home;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_iv_invitation)
    Banner banner_iv_invitation;
    @BindView(R.id.recy_classify)
    RecyclerView recy_classify;
    @BindView(R.id.recy_advert)
    RecyclerView recy_advert;
    @BindView(R.id.recy_seckill)
    RecyclerView recy_seckill;
    @BindView(R.id.iv_home_banner_default)
    ImageView iv_home_banner_default;
    @BindView(R.id.iv_home_notify)
    ImageView iv_home_notify;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_min)
    TextView tv_min;
    @BindView(R.id.tv_sec)
    TextView tv_sec;
    @BindView(R.id.tv_messagenum)
    TextView tv_messagenum;
    @BindView(R.id.ll_home_notify)
    LinearLayout ll_home_notify;
    @BindView(R.id.ll_seckill)
    LinearLayout ll_seckill;
    @BindView(R.id.ll_classify)
    LinearLayout ll_classify;
    @BindView(R.id.ll_commend)
    LinearLayout ll_commend;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    /**
     * Minimum time, in milliseconds (30 s), the screen must stay hidden before becoming visible
     * again triggers the storehouse refresh event in checkAutoRefresh.
     */
    private final long AUTO_REFRESH_MIN_INTERVAL = 30_000L;
    /**
     * Group with activityType 0, kept so the top carousel's click and page listeners can index
     * into its banners by position.
     */
    private NewHomeBannerBean topBannerBean;
    /**
     * Group with activityType 6 that feeds the second carousel, banner_iv_invitation.
     */
    private NewHomeBannerBean invitationBannerBean;
    /**
     * Group with activityType 11. Stays null until showBanners finds one, so the notice click
     * handler checks it before use.
     */
    @Nullable
    private NewHomeBannerBean notifyBannerBean;
    /**
     * Photo URLs handed to the carousels. showBanners clears both lists because initBannerData
     * only appends to them.
     */
    ArrayList<String> bannerPhotos = new ArrayList<>();
    ArrayList<String> invitationPhotos = new ArrayList<>();
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.rl_banner_back)
    RelativeLayout rl_banner_back;
    /**
     * Only ever set to 1 here. hideLoading ends the pull-to-refresh animation only while it is 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    private int bannerType = 1;

    private HomeSecKillAdapter secKillAdapter;
    private HomeClassifyAdapter classifyAdapter;
    private HomeAdvertAdapter advertAdapter;
    @BindView(R.id.sm_content)
    SmartRefreshLayout sm_content;
    @BindView(R.id.xTablayout_homecommend)
    XTabLayout xTablayout_homecommend;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.xTablayout_homecommend_top)
    XTabLayout xTablayout_homecommend_top;
    @BindView(R.id.fillStatusBarView)
    View mStatusBar;
    @BindView(R.id.fillStatusBarView_top)
    View mStatusBar_top;
    private NewHomeBannerBean homeBannerBean;
    private CountDownTextTimer countDownTimer;
    /**
     * Raised at startup and on pull-to-refresh, and cleared in hideLoading.
     */
    private boolean isRefresh = false;
    private List<HomeCommendTitleBean> commendTitles;
    /**
     * Popups from the last showDialogs call. showHomeDialog walks them in order using dialogIndex.
     */
    private List<HomeDialogBean> dialogBeans;
    /**
     * Index of the popup currently on screen. The close listener advances it until it reaches
     * dialogBeans.size() - 1.
     */
    int dialogIndex;
    private HomeCommendPagerAdapter pagerAdapter;
    private Vibrator vibrator;
    /**
     * Gates the popup request (module 5). It starts true and is only set false, so popups are
     * requested at most once per fragment instance.
     */
    private boolean shouldRequestAdvert = true;
    /**
     * Gates requestCommendTitles. Event codes 32771 and 524625 set it back to true so the
     * recommendation tabs are fetched again.
     */
    private boolean shouldRequestCommend = true;
    /**
     * Window coordinates of the last add-to-cart button, filled by getLocationInWindow and posted
     * with the cart event in showAddToCart.
     */
    int[] cartLocation = new int[2];
    ScreenStateReceiver screenReceiver;
    /**
     * Last value passed to setUserVisibleHint. The top carousel skips recoloring its background
     * while this is false.
     */
    private boolean userVisible = true;

    /**
     * Dialog created in showRedPackets. Both showRedPacketDialog and RedPacketHandler read it to
     * decide whether to call show().
     */
    private CouponDialog redPacketDialog;
    /**
     * Created when the fragment is constructed, so asynchronous image results are delivered to the
     * thread that built this fragment.
     */
    private RedPacketHandler messageHandler = new RedPacketHandler(this);
    /**
     * View inflated by showRedPacketDialog and set as the dialog's content once its three
     * ImageViews hold images.
     */
    private View redPacketView;
    private ImageView redPacketHeaderImage;
    private ImageView redPacketMiddleImage;
    private ImageView redPacketBottomImage;

    /**
     * One inner fragment per recommendation title. It is also the data source of
     * HomeCommendPagerAdapter, so it must change only together with tabTitles.
     */
    private ArrayList<HomeInnerFragment> innerFragments = new ArrayList<>();
    private final List<String> tabTitles = new ArrayList<>();
    private HomeInnerFragment innerFragment;
    /**
     * Position of the current recommendation tab, used by pull-to-refresh and event 524625 to
     * refresh only that tab's fragment.
     */
    private int selectedTab = 0;
    /**
     * Kept so setupCommendTabs can remove the previous listener before adding a new one; otherwise
     * every rebuild would stack another offset listener.
     */
    private AppBarStateChangeListener appBarStateListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_home5;
    }

    @Override
    protected void initListeners() {
        // Builds the Dagger component on top of the application-wide component and injects this
        // fragment's fields.
        DaggerHomeComponent.builder().baseComponent(YCAppContext.getInstance().getAppComponent()).homeModule(new HomeModule()).build().injectMembers(this);
    }

    @Override
    public void onStatusCode(int type) {
    }

    @Override
    public void initViews(View view) {
        // The receiver is registered on the hosting activity and unregistered in onDestroy.
        registerScreenReceiver();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
        // Sizes the scroll view and the lower tab strip from the display, before any data arrives.
        adjustLayoutSizes();
        isRefresh = true;
        // Used for the short haptic pulse when a product is added to the cart.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The same LayoutParams instance is given to both status-bar filler views, so both get the
        // status bar's height as their height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mStatusBar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LocationUtils.getStatusBarHeight(getActivity());
        mStatusBar.setLayoutParams(layoutParams);
        mStatusBar_top.setLayoutParams(layoutParams);

        // Registration lets event() receive the EventBus codes it switches on.
        EventBus.getDefault().register(this);
        sm_content.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the sections owned by this fragment, then asks only the
                // selected inner tab to refresh itself. The other tabs keep their content.
                isRefresh = true;
                pageIndex = 1;
                presenter.setShowLoading(true);
                initData();
                if (innerFragments.size()>0){
                    innerFragment = innerFragments.get(selectedTab);
                    innerFragment.refresh();
                }
            }
        });

        // Five-column grid for the classify tiles. Vertical scrolling is turned off so vertical
        // drags go to the enclosing scroll container.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 5){
            @Override
            public boolean canScrollVertically() {
                //直接禁止垂直滑动
                return false;
            }
        };
        recy_classify.setLayoutManager(layoutManager1);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollVertically() {
                //直接禁止垂直滑动
                return false;
            }
        };
        recy_seckill.setLayoutManager(layoutManager2);
        // Orientation 1 is LinearLayoutManager.VERTICAL. The advert list lays its items out
        // vertically but never scrolls on its own.
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity(),1,false){
            @Override
            public boolean canScrollVertically() {
                //直接禁止垂直滑动
                return false;
            }
        };
        //设置布局管理器
        recy_advert.setLayoutManager(layoutManager3);

        // Starting layout: the plain scroll view is shown and the tab pager stays hidden until
        // showCommendTitles gets a non-empty title list. Sections stay hidden until their data
        // arrives.
        scrollView.setVisibility(View.VISIBLE);
        vpHome.setVisibility(View.GONE);
        ll_nodata.setVisibility(View.GONE);
        rl_banner.setVisibility(View.GONE);
        ll_seckill.setVisibility(View.GONE);
        ll_commend.setVisibility(View.GONE);

        loadHomeData();
    }

    /**
     * With a token, fetches the unread count and red packets. showRedPackets then requests popups
     * (module 5), either at once when there are no packets or after the coupon dialog's action
     * callback. Without a token, popups are requested directly, so popups always come after any
     * red-packet dialog.
     */
    public void loadHomeData(){
        if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())){
            presenter.setShowLoading(false);
            presenter.loadMessageCount();
            presenter.loadRedPackets();
        }else {
            presenter.setShowLoading(false);
            requestHomeModule(5, "10");
        }
    }

    @Subscribe
    public void event(EventBean eventBean){
        switch (eventBean.getEvent()){
            case 32771:
                // Re-opens the tab-title request and reloads everything, keeping the presenter's
                // loading indicator as loadHomeData left it (off).
                shouldRequestCommend = true;
                pageIndex = 1;
                loadHomeData();
                initData();
                break;
            case 524600:
                // Reloads only the sections from initData, with the loading indicator on.
                pageIndex = 1;
                presenter.setShowLoading(true);
                initData();
                break;
            case 524625:
                shouldRequestCommend = true;
                pageIndex = 1;
                presenter.setShowLoading(true);
                loadHomeData();
                initData();
                // Besides the full reload, refreshes the selected inner tab, as pull-to-refresh
                // does.
                if (innerFragments.size()>0){
                    innerFragment = innerFragments.get(selectedTab);
                    innerFragment.refresh();
                }
                break;
            case 524628:
                // Restores the unread badge from the count saved by showMessageCount. Zero or less
                // hides the badge.
                if (SharedPrefsUtil.getInstance().getInt("messageCount") > 0) {
                    tv_messagenum.setText(SharedPrefsUtil.getInstance().getInt("messageCount")+"");
                    tv_messagenum.setVisibility(View.VISIBLE);
                } else {
                    tv_messagenum.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

        // Flash-sale goods are requested only when a token exists. Banners are always requested,
        // and tab titles only if shouldRequestCommend is still true.
        if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())){
            requestHomeModule(4, "10");
        }
        requestHomeModule(0, "10");
        requestCommendTitles();
    }

    /**
     * Dispatches on module: 0 loads banner groups, 4 loads the first page of flash-sale goods with
     * ids as the page size, and 5 loads popups once. Any other value sends nothing. The banner
     * request fields are filled in even for module 4, where they are not sent.
     */
    public void requestHomeModule(int module,String ids){
        HomeMessageRequest messageRequest = new HomeMessageRequest();
        messageRequest.setBannerType("3");
        messageRequest.setModule("1");
        messageRequest.setStorehouseCode(YCAppContext.getInstance().getStorehouse().getStorehouseCode());
        if (module == 0){
            // The loading indicator is turned on for the banner request and off for flash sale, so
            // it follows whichever request was started last.
            presenter.setShowLoading(true);
            presenter.loadBanners(messageRequest);
        }else if (module == 4){
            presenter.setShowLoading(false);
            HomeSecKillRequest secKillRequest = new HomeSecKillRequest();
            secKillRequest.setStorehouseCode(YCAppContext.getInstance().getStorehouse().getStorehouseCode());
            secKillRequest.setPageIndex("1");
            secKillRequest.setPageSize(ids);
            presenter.loadSecKill(secKillRequest);
        }else if (module == 5 && shouldRequestAdvert){
            presenter.loadDialogs(messageRequest);
            shouldRequestAdvert = false;
        }
    }

    /**
     * Shows the advert group at once with whatever goods it already holds, then asks for the first
     * 10 products of each banner with activityType 13 and a positive recommendGoodsNum. For
     * example, with three banners of which two qualify, two requests go out, and the list is
     * rebuilt once now and once per reply in showAdvertProducts.
     */
    public void loadAdvertProducts(NewHomeBannerBean bean) {
        homeBannerBean = bean;
        showAdvertList();
        for (int i = 0; i < bean.getBanners().size(); i++) {
            if (bean.getBanners().get(i).getActivityType() == 13 &&
                    bean.getBanners().get(i).getRecommendGoodsNum() > 0) {
                HomeAdvertProductListRequest request = new HomeAdvertProductListRequest();
                request.setBannerId(bean.getBanners().get(i).getBannerId()+"");
                request.setPageIndex(1);
                request.setPageSize(10);
                request.setStorehouseCode(bean.getBanners().get(i).getStorehouseCode());
                presenter.loadAdvertProducts(request);
            }
        }
    }

    /**
     * Builds a new adapter on every call. Each click listener looks up the banner and goods by
     * position in homeBannerBean, so that object must stay the adapter's data. With no banners
     * nothing is built and ll_commend stays as showBanners left it (hidden).
     */
    public void showAdvertList(){
        if (homeBannerBean.getBanners().size()>0){
            ll_commend.setVisibility(View.VISIBLE);
            advertAdapter = new HomeAdvertAdapter(getActivity(),homeBannerBean.getBanners());
            recy_advert.setAdapter(advertAdapter);
            //条目点击事件
            advertAdapter.setAdvertItemClickListener(new HomeAdvertAdapter.OnAdvertItemClickListener() {
                @Override
                public void onItemClick3(int bannerPosition, View view, int goodPosition) {
                    // Opens the product page for the tapped goods, using its skuId as a string.
                    GoodsDetailActivity.start(activity,String.valueOf(homeBannerBean.getBanners().get(bannerPosition).getBannerGoodsInfoList().get(goodPosition)
                            .getSkuId()));
                }
            });
            //添加购物车
            advertAdapter.setOnProductItemClickListener(new HomeAdvertAdapter.OnProductItemClickListener() {
                @Override
                public void onItemClick2(int bannerPosition, View view, int goodPosition) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("skuId",homeBannerBean.getBanners().get(bannerPosition).getBannerGoodsInfoList().get(goodPosition).getSkuId()+"");
                    map.put("skuName",homeBannerBean.getBanners().get(bannerPosition).getBannerGoodsInfoList().get(goodPosition).getSpuName());
                    if (YCAppContext.getInstance().getUserInfo() != null) {
                        map.put("merchantId",YCAppContext.getInstance().getUserInfo().getMerchantId()+"");
                    }
                    // The analytics event is uploaded before the request, so it is recorded even
                    // if the add fails.
                    LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,map,"homeActicvtyAddShopcart_click",tag),"");
                    vibrator.vibrate(50);
                    // The button position is captured now and published by showAddToCart only
                    // after the server confirms the add.
                    view.getLocationInWindow(cartLocation);
                    SystemParamsBean systemParamsBean = YCAppContext.getInstance().getSystemParams();
                    // Vibrates only when the shopping-cart vibration switch parses to 0, with 0 as
                    // the fallback value.
                    if (systemParamsBean!=null&&NetworkUtils.parseIntOrDefault(systemParamsBean.getShoppingCartVibrationOnOff(),0)==0){
                        vibrator.vibrate(50);
                    }
                    AddToShoppingCartRequest request = new AddToShoppingCartRequest();
                    request.setStorehouseCode(homeBannerBean.getBanners().get(bannerPosition).getStorehouseCode());
                    request.setSkuId(homeBannerBean.getBanners().get(bannerPosition).getBannerGoodsInfoList().get(goodPosition).getSkuId()+"");
                    // Adds one unit to the storehouse of the banner the product belongs to, not
                    // necessarily the user's current storehouse.
                    request.setNum(1);
                    presenter.addToShoppingCart(request);
                }
            });

            //所有活动点击事件
            advertAdapter.setAdvertClickListener(new HomeAdvertAdapter.OnAdvertClickListener() {
                @Override
                public void onAdvertClick(View view, int position) {
                    // Links containing "http" open in the in-app web page with token, bannerId,
                    // storehouse and merchant appended as query parameters. Other links go through
                    // LinkRouter, and an extra analytics event is sent when the link carries
                    // specialActionId. Taps on banners with an empty link still fall through to
                    // the general analytics event below.
                    if (!TextUtils.isEmpty(homeBannerBean.getBanners().get(position).getAppUrl())) {
                        if (homeBannerBean.getBanners().get(position).getAppUrl().contains("http")) {
                            String storehouseCode = YCAppContext.getInstance().getStorehouse().getStorehouseCode() + "";
                            Intent intent = new Intent(getActivity(), OtherH5Activity.class);
                            intent.putExtra("type", 7);
                            if (homeBannerBean.getBanners().get(position).getBannerName()!=null){
                                intent.putExtra("title",homeBannerBean.getBanners().get(position).getBannerName());
                            }
                            if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                                // A logged-in user gets their token and merchant id filled in.
                                // Guests get the same keys with empty values.
                                intent.putExtra("url", homeBannerBean.getBanners().get(position).getAppUrl() + "?token=" + YCAppContext.getInstance().getToken() + "&bannerId=" + homeBannerBean.getBanners().get(position).getBannerId() + "&storehouseCodeList=" + storehouseCode + "&merchantId=" + YCAppContext.getInstance().getUserInfo().getMerchantId());
                            }else {
                                intent.putExtra("url", homeBannerBean.getBanners().get(position).getAppUrl() + "?token=" + "&bannerId=" + homeBannerBean.getBanners().get(position).getBannerId() + "&storehouseCodeList=" + storehouseCode + "&merchantId=");
                            }
                            startActivity(intent);
                        }else {
                            NewHomeBannerBean.Banners banners =  homeBannerBean.getBanners().get(position);
                            Map<String, String> map = LinkRouter.parseQueryParams(banners.getAppUrl());
                            LinkRouter.openTarget(activity, map, banners.getBannerName());

                            if (map.containsKey("specialActionId")){
                                Map<String, Object> map_action = new HashMap<>();
                                map_action.put("bannerName",banners.getBannerName());
                                map_action.put("bannerId",(map.get("specialActionId")));
                                if (YCAppContext.getInstance().getUserInfo() != null) {
                                    map_action.put("merchantId",YCAppContext.getInstance().getUserInfo().getMerchantId()+"");
                                }

                                MobclickAgent.onEventObject(getActivity(),"activity_click",map_action);
                            }
                        }
                    }
                    //友盟事件
                    Map<String, Object> map = new HashMap<>();
                    map.put("bannerName",homeBannerBean.getBanners().get(position).getBannerName());
                    map.put("bannerId",homeBannerBean.getBanners().get(position).getBannerId()+"");

                    if (YCAppContext.getInstance().getUserInfo() != null) {
                        map.put("merchantId",YCAppContext.getInstance().getUserInfo().getMerchantId()+"");
                    }

                    MobclickAgent.onEventObject(getActivity(),"homeActivity_click",map);
                }
            });
        }
    }

    /**
     * Sends the title request at most once until the flag is raised again. showBanners also calls
     * this, and the flag keeps it from duplicating the request made in initData.
     */
    public void requestCommendTitles(){
        if (shouldRequestCommend) {
            HomeCommendTitleRequest request = new HomeCommendTitleRequest();
            request.setStorehouseCode(YCAppContext.getInstance().getStorehouse().getStorehouseCode());
            presenter.loadCommendTitles(request);
            shouldRequestCommend = false;
        }
    }

    /**
     * One handler for all toolbar and section buttons. Most branches send a guest (no token) to
     * the login screen instead of the target page.
     */
    @OnClick({R.id.ll_phone_top,R.id.ll_phone,R.id.rl_message,R.id.ll_home_notify,R.id.ll_search,R.id.ll_search_top,R.id.ll_seckll_more,R.id.ll_default})
    void OnclcikView(View view) {
        switch (view.getId()){
            case R.id.ll_default:
                // Retry path: reloads the initData sections with the loading indicator on.
                pageIndex = 1;
                presenter.setShowLoading(true);
                initData();
                break;
            case R.id.rl_message:
                if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                    // The notification-permission state is passed to the message page as
                    // isOpenNotice, 1 when enabled and 0 otherwise.
                    boolean result = NotificationUtils.isNotificationEnabled(getActivity());
                    Intent intent = new Intent(getActivity(), OtherH5Activity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("title", "消息中心");
                    intent.putExtra("url", "https://h5.shop.example/app_h5_shanghu/index.html#/msg?token=" + YCAppContext.getInstance().getToken() +"&isOpenNotice="+(result==true?1:0) +"&storehouseCode=" + YCAppContext.getInstance().getStorehouse().getStorehouseCode());
                    startActivity(intent);
                    Map<String, Object> map = new HashMap<>();
                    if (YCAppContext.getInstance().getUserInfo() != null) {
                        map.put("merchantId",YCAppContext.getInstance().getUserInfo().getMerchantId()+"");
                    }
                    LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,map,"home_message_click",tag),"");
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_search:
            case R.id.ll_search_top://首页上部搜索
                openActivity(SearchGoodsActivity.class);
                break;
            case R.id.ll_home_notify://首页公告页面
                // Only the first banner of the notice group is used. Nothing happens when the
                // group is missing or empty.
                if (notifyBannerBean != null && notifyBannerBean.getBanners().size() > 0) {
                    if (!TextUtils.isEmpty(notifyBannerBean.getBanners().get(0).getAppUrl())) {
                        //外链
                        if (notifyBannerBean.getBanners().get(0).getAppUrl().contains("http")) {
                            Intent intent = new Intent(getActivity(), OtherH5Activity.class);
                            intent.putExtra("type", 7);
                            if (notifyBannerBean.getBanners().get(0).getBannerName() != null) {
                                intent.putExtra("title", notifyBannerBean.getBanners().get(0).getBannerName());
                            }
                            //判断是不是邀请码界面
                            if (notifyBannerBean.getBanners().get(0).getAppUrl().toUpperCase().contains("H5Invite".toUpperCase())) {
                                if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                                    // A logged-in user with no mobile number on record is sent to
                                    // bind a phone, carrying the stored "wxtoken" preference, and
                                    // the web page is not opened.
                                    if (YCAppContext.getInstance().getUserInfo() != null && YCAppContext.getInstance().getUserInfo().getMobile() != null) {
                                        intent.putExtra("url", notifyBannerBean.getBanners().get(0).getAppUrl() + "merchantId=" + YCAppContext.getInstance().getUserInfo().getMerchantId() + "&token=" + YCAppContext.getInstance().getToken() + "&source=4");
                                        startActivity(intent);
                                    } else {
                                        Intent mIntent = new Intent();
                                        mIntent.setClass(context, BindPhoneLoginActivity.class);
                                        mIntent.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                                        context.startActivity(mIntent);
                                        return;
                                    }
                                } else {
                                    Intent mIntent = new Intent();
                                    mIntent.setClass(getActivity(), LoginActivity.class);
                                    startActivity(mIntent);
                                }
                            } else {
                                String storehouseCode = YCAppContext.getInstance().getStorehouse().getStorehouseCode() + "";
                                if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                                    if (YCAppContext.getInstance().getUserInfo() != null && YCAppContext.getInstance().getUserInfo().getMobile() != null) {
                                        intent.putExtra("url", notifyBannerBean.getBanners().get(0).getAppUrl() + "?token=" + YCAppContext.getInstance().getToken() + "&bannerId=" + notifyBannerBean.getBanners().get(0).getBannerId() + "&storehouseCodeList=" + storehouseCode + "&merchantId=" + YCAppContext.getInstance().getUserInfo().getMerchantId());
                                    } else {
                                        Intent mIntent = new Intent();
                                        mIntent.setClass(context, BindPhoneLoginActivity.class);
                                        mIntent.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                                        context.startActivity(mIntent);
                                        return;
                                    }
                                } else {
                                    // Guests still get the web page, with empty token, merchant
                                    // and level parameters.
                                    intent.putExtra("url", notifyBannerBean.getBanners().get(0).getAppUrl() + "?token=" + "&bannerId=" + notifyBannerBean.getBanners().get(0).getBannerId() + "&storehouseCodeList=" + storehouseCode + "&merchantId=" + "&level=");
                                }
                                startActivity(intent);
                            }
                        } else {
                            //内链
                            NewHomeBannerBean .Banners banners =  notifyBannerBean.getBanners().get(0);
                            Map<String, String> map = LinkRouter.parseQueryParams(banners.getAppUrl());
                            LinkRouter.openTarget(activity, map, banners.getBannerName());
                        }
                    }
                }
                break;
            case R.id.ll_phone:
            case R.id.ll_phone_top://客服电话
                // A logged-in user triggers a header-info request, and the contact dialog is shown
                // from showHeaderInfo. Guests get the dialog at once with an empty name and
                // number.
                if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                    presenter.loadHeaderInfo();
                } else {
                    new ServiceCallDialog(getActivity(), "", "").show();
                }
                break;
            case R.id.ll_seckll_more://秒杀更多
                // The flash-sale list page opens only with a token. Its URL carries the token and
                // current storehouse code.
                if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                    Intent intent2 = new Intent(getActivity(), OtherH5Activity.class);
                    intent2.putExtra("type", 5);
                    intent2.putExtra("title", "秒杀");
                    String storehouseCode = YCAppContext.getInstance().getStorehouse().getStorehouseCode() + "";
                    intent2.putExtra("url", "https://h5.shop.example/app_h5_shanghu/index.html#/seckill?token=" + YCAppContext.getInstance().getToken() + "&storehouseCode=" + storehouseCode);
                    startActivity(intent2);

                    Map<String, Object> map = new HashMap<>();
                    if (YCAppContext.getInstance().getUserInfo() != null) {
                        map.put("merchantId",YCAppContext.getInstance().getUserInfo().getMerchantId()+"");
                    }
                    LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,map,"homeLimitGoods_click",tag),"");
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A non-empty mobile number means the account is bound: the info is cached in the app context
     * and the service dialog shows the salesperson's name and number. Otherwise the user is sent
     * to bind a phone. A null info does nothing.
     */
    @Override
    public void showHeaderInfo(HeaderInfo info) {
        if (info != null) {
            if (info.getMobile() != null&&!info.getMobile().equals("")) {
                YCAppContext.getInstance().setUserInfo(info);
                Map<String, Object> map = new HashMap<>();
                if (YCAppContext.getInstance().getUserInfo() != null) {
                    map.put("merchantId",info.getMerchantId()+"");
                }
                LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,map,"home_customer_service_click",tag),"");
                new ServiceCallDialog(getActivity(), info.getSalerName(), info.getSalerMobile()).show();
            } else {
                Intent mIntent = new Intent();
                mIntent.setClass(context, BindPhoneLoginActivity.class);
                mIntent.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                context.startActivity(mIntent);
            }
        }
    }

    @Override
    public void showMessageCount(Integer num) {
        // Persisted so event 524628 can restore the badge later without a network call.
        SharedPrefsUtil.getInstance().putInt("messageCount",num);
        if (num > 0) {
            tv_messagenum.setText(num+"");
            tv_messagenum.setVisibility(View.VISIBLE);
        } else {
            tv_messagenum.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBanners(List<NewHomeBannerBean> list) {
        // Asks for tab titles (skipped if already sent), then hides every banner-driven section
        // and clears the photo lists. A refresh that returns fewer groups therefore leaves no
        // stale section on screen.
        requestCommendTitles();
        banner.setVisibility(View.GONE);
        iv_home_banner_default.setVisibility(View.VISIBLE);
        ll_classify.setVisibility(View.GONE);
        ll_home_notify.setVisibility(View.GONE);
        banner_iv_invitation.setVisibility(View.GONE);
        rl_banner.setVisibility(View.GONE);
        ll_commend.setVisibility(View.GONE);
        bannerPhotos.clear();
        invitationPhotos.clear();
        // An empty list leaves all those sections hidden. A non-empty list is also stored app-wide
        // through setHomeBanners.
        if (list.size()>0){
            YCAppContext.getInstance().setHomeBanners(list);
            ll_nodata.setVisibility(View.VISIBLE);
            for(int i = 0;i<list.size();i++){
                // Dispatch by group activityType: 0 top carousel, 1 classify grid, 13 advert
                // products, 6 second carousel, 11 notice bar. Groups of other types are skipped.
                // If two groups share a type, the later one wins for the fields kept here.
                if (list.get(i).getActivityType() == 0){
                    bannerType = 1;
                    topBannerBean = list.get(i);
                    if (topBannerBean.getBanners().size()>0){
                        initBannerData(1);
                    }
                }else if (list.get(i).getActivityType() == 1){
                    initClassifyList(list.get(i));
                } else if (list.get(i).getActivityType() == 13) {
                    loadAdvertProducts(list.get(i));
                } else if (list.get(i).getActivityType() == 6) {//邀请码活动
                    bannerType = 2;
                    invitationBannerBean = list.get(i);
                    if (invitationBannerBean.getBanners().size() > 0) {
                        initBannerData(2);
                    }
                } else if (list.get(i).getActivityType() == 11) {
                    ll_home_notify.setVisibility(View.VISIBLE);
                    notifyBannerBean = list.get(i);
                    // The notice icon is the first banner's photo with the image-query suffix from
                    // OssImageSuffixProvider appended.
                    Glide.with(getActivity()).load(list.get(i).getBanners().get(0).getPhoto()+new OssImageSuffixProvider(getActivity()).getImageQuerySuffix()).into(iv_home_notify);
                }
            }
        }
    }

    @Override
    public void showAdvertProducts(String bannerId, RecommendedBean list) {
        // bannerId arrives as a string and is parsed to int for the match. Every banner with that
        // id gets the returned records, and the whole list is rebuilt.
        for (int i = 0; i < homeBannerBean.getBanners().size(); i++) {
            if(Integer.parseInt(bannerId) == homeBannerBean.getBanners().get(i).getBannerId()){
                homeBannerBean.getBanners().get(i).setBannerGoodsInfoList(list.getRecords());
            }
        }
        showAdvertList();
    }

    /**
     * Records visibility for the carousel color logic and drives the auto-refresh check on each
     * hint change.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        checkAutoRefresh(isVisibleToUser);
    }

    //首页不可见超过一定时间后再次可见时，通知刷新仓库数据
    private void checkAutoRefresh(boolean visible) {
        if ("1".equals(YCAppContext.getInstance().getSystemParams().getHomeStorehouseCodeRefreshSwitch())) {
            long time = new Date().getTime();
            if (visible) {
                if (time - SharedPrefsUtil.getInstance().getLong("homeInvisibleTime") > AUTO_REFRESH_MIN_INTERVAL) {
                    EventBus.getDefault().post(new EventBean(524642));
                }
            } else {
                SharedPrefsUtil.getInstance().putLong("homeInvisibleTime", time);
            }
        }
    }

    @Override
    public void showCommendTitles(List<HomeCommendTitleBean> list) {
        // A non-empty title list swaps the scroll view for the tab pager. A null or empty list
        // switches back to the scroll view and leaves the current inner fragments in place.
        if (list!=null&&list.size()>0){
            scrollView.setVisibility(View.GONE);
            vpHome.setVisibility(View.VISIBLE);
            commendTitles = list;
            // Old inner fragments are removed from the child FragmentManager before the lists are
            // cleared. The pager adapter finds existing fragments by tag, so without this it would
            // show the old pages in the rebuilt tabs.
            if (innerFragments.size()>0){
                removeChildFragments();
                innerFragments.clear();
                tabTitles.clear();
                selectedTab = 0;
            }
            for (int i = 0; i < commendTitles.size(); i++) {
                HomeCommendTitleBean homeCommendTitleBean = commendTitles.get(i);
                // Each tab's fragment is built from its recommendId, and its title is kept in
                // tabTitles at the same index.
                innerFragments.add(HomeInnerFragment.newInstance(homeCommendTitleBean.getRecommendId()));
                tabTitles.add(homeCommendTitleBean.getRecommendName());
            }
            setupCommendTabs();
        }else {
            scrollView.setVisibility(View.VISIBLE);
            vpHome.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRedPackets(RedPacketList redpapers) {
        // The dialog must exist before showRedPacketDialog runs, because both that method and the
        // handler show redPacketDialog. The count is handed to the handler first so it knows
        // whether the bottom image is required.
        if (redpapers.getRedpapers().size()>0){
            redPacketDialog = new CouponDialog(activity,redpapers);
            messageHandler.setRedPacketCount(redpapers.getRedpapers().size());
            showRedPacketDialog(redpapers);
            redPacketDialog.setCanceledOnTouchOutside(false);
            redPacketDialog.setCallback(new CouponDialog.ActionListener() {
                @Override
                public void onAction() {
                    // Popups are requested only after the coupon dialog reports its action, so
                    // they never appear on top of it.
                    requestHomeModule(5,"10");
                }
            });
        }else {
            requestHomeModule(5,"10");
        }
    }

    /**
     * Two URLs count as the same image when their normalized forms are equal.
     */
    private boolean isSameImage(String url1, String url2) {
        return ImageUrlUtils.normalize(url1).equals(ImageUrlUtils.normalize(url2));
    }

    /**
     * Reports whether the server sent the default popup artwork. The header must match, and the
     * expected middle image depends on the packet count: 1 uses the plain middle, 2 the bigger
     * one, 3 or more the largest plus the default bottom. For example, 4 packets with default
     * header, largest middle and default bottom return true.
     */
    private boolean imagesMatchDefault(RedPacketList redpapers) {
        final String DEFAULT_HEADER_IMAGE_URL = "https://static.shop.example/popup/popupHeadImage.png";
        final String DEFAULT_MIDDLE_IMAGE_URL = "https://static.shop.example/popup/popupMiddleImage.png";
        final String DEFAULT_MIDDLE_IMAGE2_URL = "https://static.shop.example/popup/popupMiddleImageBigger.png";
        final String DEFAULT_MIDDLE_IMAGE3_URL = "https://static.shop.example/popup/popupMiddleImageLargest.png";
        final String DEFAULT_BOTTOM_IMAGE_URL = "https://static.shop.example/popup/popupBottomImage.png";

        final int packets = redpapers.getRedpapers().size();
        final String headImageUrl = redpapers.getHeadImage();
        final String middleImageUrl = redpapers.getMiddleImage();
        final String bottomImageUrl = redpapers.getBottomImage();

        boolean match = true;

        match = match && isSameImage(DEFAULT_HEADER_IMAGE_URL, headImageUrl);

        if (packets == 1) {
            match = match && isSameImage(DEFAULT_MIDDLE_IMAGE_URL, middleImageUrl);
            return match;
        }

        if (packets == 2) {
            match = match && isSameImage(DEFAULT_MIDDLE_IMAGE2_URL, middleImageUrl);
            return match;
        }

        match = match && isSameImage(DEFAULT_MIDDLE_IMAGE3_URL, middleImageUrl);
        return match && isSameImage(DEFAULT_BOTTOM_IMAGE_URL, bottomImageUrl);
    }

    /**
     * Loads the image without a view target and forwards the outcome to messageHandler tagged with
     * messageWhat (1 header, 2 middle, 3 bottom). Returning false lets Glide finish the request
     * normally.
     */
    private void loadRedPacketImage(String url, final int messageWhat) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtil2.logDebug("onResourceReady ", String.format(Locale.getDefault(), "messageWhat=%d url=%s", messageWhat, model.toString()));

                        sendRedPacketMessage(messageWhat, true, resource);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        LogUtil2.logDebug("onLoadFailed ", String.format(Locale.getDefault(), "messageWhat=%d url=%s", messageWhat, model.toString()));
                        sendRedPacketMessage(messageWhat, false, null);
                        return false;
                    }
                })
                .submit();
    }

    /**
     * A new Message is built each time, and its obj carries the success flag and the drawable,
     * which is null on failure.
     */
    private void sendRedPacketMessage(int what, boolean success, Drawable drawable) {
        RedPacketImageResult it = new RedPacketImageResult();
        it.setSuccess(success);
        it.setDrawable(drawable);

        Message msg = new Message();
        msg.what = what;
        msg.obj = it;
        messageHandler.sendMessage(msg);
    }

    /**
     * Value holder passed through the Handler so one message carries both the outcome and the
     * loaded image.
     */
    private static class RedPacketImageResult {
        private boolean success;
        private Drawable drawable;

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public Drawable getDrawable2() {
            return drawable;
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    private void showRedPacketDialog(RedPacketList redpapers) {
        LogUtil2.logDebug("initDialogView");

        // A fresh view is inflated on every call and becomes the dialog content once filled, so
        // images from an earlier call never leak into a new dialog.
        redPacketView = LayoutInflater.from(context).inflate(R.layout.dialog_redpacked_home, null);

        redPacketHeaderImage = redPacketView.findViewById(R.id.iv_red_header);
        redPacketMiddleImage = redPacketView.findViewById(R.id.iv_red_middle);
        redPacketBottomImage = redPacketView.findViewById(R.id.iv_red_bottom);

        int redPacketsCount = redpapers.getRedpapers().size();
        // The bottom piece appears only with three or more packets, matching the handler's rule
        // that it is needed only then.
        if (redPacketsCount < 3) {
            redPacketBottomImage.setVisibility(View.GONE);
        } else {
            redPacketBottomImage.setVisibility(View.VISIBLE);
        }

        // When the server sends the default artwork, the bundled images are used and the dialog is
        // shown at once, with no network loads.
        if (imagesMatchDefault(redpapers)) {
            LogUtil2.logDebug("isLoadLocal");
            redPacketHeaderImage.setImageDrawable(getResources().getDrawable(R.mipmap.ic_red_header_default));

            final int[] middleDefaults = {
                    R.mipmap.ic_red_middle_default_1,
                    R.mipmap.ic_red_middle_default_2,
                    R.mipmap.ic_red_middle_default_3,
            };

            int middleIndex;
            // Picks the middle image by count: 1 gives index 0, 2 gives 1, 3 or more gives 2.
            // Math.max keeps a count of 0 at index 0.
            if (redPacketsCount >= 3) {
                middleIndex = middleDefaults.length - 1;
            } else {
                middleIndex = Math.max(redPacketsCount - 1, 0);
            }

            redPacketMiddleImage.setImageDrawable(getResources().getDrawable(middleDefaults[middleIndex]));

            if (redPacketsCount >= 3) {
                redPacketBottomImage.setImageDrawable(getResources().getDrawable(R.mipmap.ic_redpack_bottom_default));
            }

            // Shows the dialog only if it exists, is not already visible and has its view, so a
            // second call cannot show it twice.
            if (redPacketDialog != null && !redPacketDialog.isShowing() && redPacketView != null) {
                redPacketDialog.setContentView(redPacketView);
                redPacketDialog.show();
            }
            return;
        }

        // All three images are requested even when fewer than three packets exist, because the
        // handler's fallback waits until three results have arrived.
        loadRedPacketImage(redpapers.getHeadImage(), 1);
        loadRedPacketImage(redpapers.getMiddleImage(), 2);
        loadRedPacketImage(redpapers.getBottomImage(), 3);
    }

    @Override
    public void showAddToCart(AddToShoppingCartBean result) {
        // On success, posts event 524612 with the saved button position and quantity 1. A message
        // from the server is shown only when its code is non-zero and its text is non-empty.
        if (result.isResult()) {
            EventBus.getDefault().post(new EventBean(524612,cartLocation,1));
            int code = result.getExtraInfo().getCode();
            String msg = result.getExtraInfo().getMessage();
            if (code != 0 && !TextUtils.isEmpty(msg)) {
                ToastUtils.showShort(msg);
            }
        }
    }

    @Override
    public void showDialogs(List<HomeDialogBean> list) {
        // Starts the popup chain at the first item. A null or empty list shows nothing.
        if (list!=null&&list.size()>0){
            dialogIndex = 0;
            dialogBeans = list;
            showHomeDialog(dialogIndex);
        }
    }

    /**
     * Close dismisses this popup and opens the next one while any remain. Back follows the popup's
     * link and dismisses without opening the next, which ends the chain.
     */
    public void showHomeDialog(int index){
        DayRecommendDialog dialog = new DayRecommendDialog(getActivity(),"","",dialogBeans.get(index).getPhoto());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCloseListener(new DayRecommendDialog.CloseListener() {
            @Override
            public void onClose() {
                dialog.dismiss();
                if (dialogBeans.size()>(dialogIndex+1)){
                    dialogIndex+=1;
                    showHomeDialog(dialogIndex);
                }
            }
        });
        dialog.setBackListener(new DayRecommendDialog.BackListener() {
            @Override
            public void onBack() {
                // Same link rules as the banners: web links open in the in-app page, invite links
                // need a bound phone, and other links go through LinkRouter with an empty title.
                if (!TextUtils.isEmpty(dialogBeans.get(index).getAppUrl())) {
                    if (dialogBeans.get(index).getAppUrl().contains("http")) {
                        Intent intent = new Intent(getActivity(), OtherH5Activity.class);
                        intent.putExtra("type", 7);
                        if (dialogBeans.get(index).getPopupName() != null) {
                            intent.putExtra("title", dialogBeans.get(index).getPopupName());
                        }
                        //判断是不是邀请码界面
                        if (dialogBeans.get(index).getAppUrl().toUpperCase().contains("H5Invite".toUpperCase())) {
                            if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                                if (YCAppContext.getInstance().getUserInfo() != null && YCAppContext.getInstance().getUserInfo().getMobile() != null) {
                                    intent.putExtra("url", dialogBeans.get(index).getAppUrl() +"merchantId=" + YCAppContext.getInstance().getUserInfo().getMerchantId() + "&token=" + YCAppContext.getInstance().getToken() + "&source=4");
                                    startActivity(intent);
                                } else {
                                    Intent mIntent = new Intent();
                                    mIntent.setClass(context, BindPhoneLoginActivity.class);
                                    mIntent.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                                    context.startActivity(mIntent);
                                    return;
                                }
                            } else {
                                Intent mIntent = new Intent();
                                mIntent.setClass(activity, LoginActivity.class);
                                startActivity(mIntent);
                            }
                        } else {
                            String storehouseCode = YCAppContext.getInstance().getStorehouse().getStorehouseCode() + "";
                            if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                                if (YCAppContext.getInstance().getUserInfo() != null && YCAppContext.getInstance().getUserInfo().getMobile() != null) {
                                    intent.putExtra("url", dialogBeans.get(index).getAppUrl() + "?token=" + YCAppContext.getInstance().getToken() + "&bannerId=" + dialogBeans.get(index).getPopupId() + "&storehouseCodeList=" + storehouseCode + "&merchantId=" + YCAppContext.getInstance().getUserInfo().getMerchantId());
                                } else {
                                    Intent mIntent = new Intent();
                                    mIntent.setClass(context, BindPhoneLoginActivity.class);
                                    mIntent.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                                    context.startActivity(mIntent);
                                    return;
                                }
                            } else {
                                intent.putExtra("url", dialogBeans.get(index).getAppUrl() + "?token=" + "&bannerId=" + dialogBeans.get(index).getPopupId() + "&storehouseCodeList=" + storehouseCode + "&merchantId=" + "&level=");
                            }
                            startActivity(intent);
                        }
                    }else {
                        Map<String, String> map = LinkRouter.parseQueryParams(dialogBeans.get(index).getAppUrl());
                        LinkRouter.openTarget(activity, map, "");
                    }
                }
                // The click is logged only when user info is cached. Name, popup id and merchant
                // are packed into one query-style value.
                if (YCAppContext.getInstance().getUserInfo() != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("homeADAlert","bannerName=" + dialogBeans.get(index).getPopupName() +
                            "&bannerId=" + dialogBeans.get(index).getPopupId() +
                            "&merchantId=" + YCAppContext.getInstance().getUserInfo().getMerchantId());
                    LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,map,"homeADAlert_click",tag),"");
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Autoplay is stopped and the countdown cancelled here because the timer writes to tv_hour,
     * tv_min and tv_sec, which no longer belong to a live view after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        banner.stopAutoPlay();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void OnBannerClick(int position) {
    }

    /**
     * Type 1 fills the top carousel and recolors rl_banner_back on each page change; any other
     * type fills the second carousel. Photos are appended, so the list must be cleared first, as
     * showBanners does.
     */
    public void initBannerData(int type){
        if (type == 1){
            rl_banner.setVisibility(View.VISIBLE);
            banner.setVisibility(View.VISIBLE);
            iv_home_banner_default.setVisibility(View.GONE);
            for(int i=0;i<topBannerBean.getBanners().size();i++){
                bannerPhotos.add(topBannerBean.getBanners().get(i).getPhoto());
            }
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // When colorNo is present it is parsed with main_color as the fallback. A
                    // missing colorNo also falls back to main_color. Nothing is recolored while
                    // the fragment is hidden.
                    if (userVisible) {
                        if (topBannerBean != null && topBannerBean.getBanners() != null &&
                                topBannerBean.getBanners().get(position) != null &&
                                !TextUtils.isEmpty(topBannerBean.getBanners().get(position).getColorNo())) {
                            rl_banner_back.setBackgroundColor(ColorUtils.parseColorWithDefault(topBannerBean.getBanners().get(position).getColorNo(), DisplayUtils.getColor2(R.color.main_color)));
                        } else {
                            rl_banner_back.setBackgroundColor(getResources().getColor(R.color.main_color));
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }else {
            banner_iv_invitation.setVisibility(View.VISIBLE);
            for (int i = 0; i < invitationBannerBean.getBanners().size(); i++) {
                invitationPhotos.add(invitationBannerBean.getBanners().get(i).getPhoto());
            }
        }
        initBanners(type);
    }

    /**
     * An empty group leaves the classify section hidden. Each tile is looked up by position in the
     * group it was built from.
     */
    public void initClassifyList(NewHomeBannerBean classifyBean){
        if (classifyBean.getBanners().size()>0){
            ll_classify.setVisibility(View.VISIBLE);
            classifyAdapter = new HomeClassifyAdapter(getActivity(),classifyBean.getBanners());
            recy_classify.setAdapter(classifyAdapter);
            classifyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (!TextUtils.isEmpty(classifyBean.getBanners().get(position).getAppUrl())){
                        if (classifyBean.getBanners().get(position).getAppUrl().contains("http")) {
                            String storehouseCode = YCAppContext.getInstance().getStorehouse().getStorehouseCode() + "";
                            Intent intent2 = new Intent(getActivity(), OtherH5Activity.class);
                            intent2.putExtra("type", 7);
                            if (classifyBean.getBanners().get(position).getBannerName() != null) {
                                intent2.putExtra("title", classifyBean.getBanners().get(position).getBannerName());
                            }
                            //判断是不是邀请码界面
                            if (classifyBean.getBanners().get(position).getAppUrl().toUpperCase().contains("H5Invite".toUpperCase())) {
                                // Unlike the other link handlers, a guest tapping a web tile is
                                // always sent to login, whether or not it is an invite link.
                                if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                                    if (YCAppContext.getInstance().getUserInfo() != null && YCAppContext.getInstance().getUserInfo().getMobile() != null) {
                                        intent2.putExtra("url", classifyBean.getBanners().get(position).getAppUrl() + "token=" + YCAppContext.getInstance().getToken() + "&bannerId=" + "&storehouseCodeList=" + storehouseCode + "&merchantId=" + YCAppContext.getInstance().getUserInfo().getMerchantId() + "&source=4");
                                        startActivity(intent2);
                                    } else {
                                        Intent mIntent = new Intent();
                                        mIntent.setClass(context, BindPhoneLoginActivity.class);
                                        mIntent.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                                        context.startActivity(mIntent);
                                        return;
                                    }
                                } else {
                                    Intent mIntent = new Intent();
                                    mIntent.setClass(getActivity(), LoginActivity.class);
                                    startActivity(mIntent);
                                }
                            } else {
                                if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                                    if (YCAppContext.getInstance().getUserInfo() != null && YCAppContext.getInstance().getUserInfo().getMobile() != null) {
                                        intent2.putExtra("url", classifyBean.getBanners().get(position).getAppUrl() + "?token=" + YCAppContext.getInstance().getToken() + "&bannerId=" + "&storehouseCodeList=" + storehouseCode + "&merchantId=" + YCAppContext.getInstance().getUserInfo().getMerchantId() + "&source=4");
                                        startActivity(intent2);
                                    } else {
                                        Intent mIntent = new Intent();
                                        mIntent.setClass(context, BindPhoneLoginActivity.class);
                                        mIntent.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                                        context.startActivity(mIntent);
                                        return;
                                    }
                                }else {
                                    Intent mIntent = new Intent();
                                    mIntent.setClass(getActivity(), LoginActivity.class);
                                    startActivity(mIntent);
                                }
                            }
                        }else {
                            NewHomeBannerBean .Banners banners =  classifyBean.getBanners().get(position);
                            Map<String, String> map = LinkRouter.parseQueryParams(banners.getAppUrl());
                            LinkRouter.openTarget(activity, map, banners.getBannerName());
                            // Category analytics fire only for in-app links that carry
                            // bigCategoryId.
                            if (map.containsKey("bigCategoryId")){
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("bigCategoryId",map.get("bigCategoryId"));
                                map1.put("bigCategoryName",classifyBean.getBanners().get(position).getBannerName());
                                if (YCAppContext.getInstance().getUserInfo() != null) {
                                    map1.put("merchantId",YCAppContext.getInstance().getUserInfo().getMerchantId()+"");
                                }
                                LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,map1,"firstPageBigType_click",tag),"");
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showSecKill(HomeSecKillBean secKillBean) {
        // The section is hidden and nothing else changes when there is no end time or no goods.
        if (TextUtils.isEmpty(secKillBean.getEndTime())||secKillBean.getCurrentSecondKillGoodsVoList().size()<=0){
            ll_seckill.setVisibility(View.GONE);
            return;
        }
        ll_nodata.setVisibility(View.VISIBLE);
        ll_seckill.setVisibility(View.VISIBLE);
        // Counts down from now to the sale's end time, with 3 passed as the timer type.
        startCountDown(DateUtils.timeDifferenceMillis(DateUtils.currentDateTime(),secKillBean.getEndTime()),3);
        secKillAdapter = new HomeSecKillAdapter(getActivity(),secKillBean.getCurrentSecondKillGoodsVoList());
        recy_seckill.setAdapter(secKillAdapter);
        secKillAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsDetailActivity.start(activity,secKillBean.getCurrentSecondKillGoodsVoList().get(position).getSkuId());
            }
        });
        secKillAdapter.setOnCartClickListener(new HomeSecKillAdapter.OnCartClickListener() {
            @Override
            public void onCartClick(View view, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("skuId",secKillBean.getCurrentSecondKillGoodsVoList().get(position).getSkuId());
                map.put("spuName",secKillBean.getCurrentSecondKillGoodsVoList().get(position).getSpuName());

                if (YCAppContext.getInstance().getUserInfo() != null) {
                    map.put("merchantId",YCAppContext.getInstance().getUserInfo().getMerchantId()+"");
                }
                LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,map,"homeLimitAddShopcart_click",tag),"");
                view.getLocationInWindow(cartLocation);
                SystemParamsBean systemParamsBean = YCAppContext.getInstance().getSystemParams();
                if (systemParamsBean!=null&&NetworkUtils.parseIntOrDefault(systemParamsBean.getShoppingCartVibrationOnOff(),0)==0){
                    vibrator.vibrate(50);
                }
                AddToShoppingCartRequest request = new AddToShoppingCartRequest();
                request.setStorehouseCode(YCAppContext.getInstance().getStorehouse().getStorehouseCode());
                request.setSkuId(secKillBean.getCurrentSecondKillGoodsVoList().get(position).getSkuId());
                request.setNum(1);
                // Unlike the advert path, adding a flash-sale item needs a token. Guests are sent
                // to login after the vibration and position capture have already run.
                if (YCAppContext.getInstance().getToken() != null && !TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                    request.setShopId(ShopUtils.getShopId());
                    presenter.addToShoppingCart(request);
                }else {
                    openActivity(LoginActivity.class);
                }
            }
        });
    }

    public void initBanners(int type){
        if (type == 1){
            // On API 21 and above the top carousel is clipped to a rounded rectangle with a
            // 20-pixel corner radius.
            if (Build.VERSION.SDK_INT >= 21) {
                banner.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
                    }
                });
                banner.setClipToOutline(true);
            }
            banner.setBannerStyle(1);
            //设置图片加载器
            banner.setImageLoader(new MyLoader(getActivity().getApplicationContext(),1));
            // The top carousel advances every 3000 ms. The second carousel is configured with the
            // same delay but autoplay off.
            banner.setDelayTime(3000);
            banner.isAutoPlay(true);
            banner.setIndicatorGravity(6);
            banner.setImages(bannerPhotos).setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                        // Tapping a slide uses the same link rules as the other banners, and an
                        // analytics event is uploaded for every tap, with or without a link.
                        if (topBannerBean.getBanners().size()>0){
                            if (!TextUtils.isEmpty(topBannerBean.getBanners().get(position).getAppUrl())) {
                                if (topBannerBean.getBanners().get(position).getAppUrl().contains("http")) {
                                    Intent intent = new Intent(getActivity(), OtherH5Activity.class);
                                    intent.putExtra("type", 7);
                                    if (topBannerBean.getBanners().get(position).getBannerName() != null) {
                                        intent.putExtra("title", topBannerBean.getBanners().get(position).getBannerName());
                                    }
                                    //判断是不是邀请码界面
                                    if (topBannerBean.getBanners().get(position).getAppUrl().toUpperCase().contains("H5Invite".toUpperCase())) {
                                        if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                                            if (YCAppContext.getInstance().getUserInfo() != null && YCAppContext.getInstance().getUserInfo().getMobile() != null) {
                                                intent.putExtra("url", topBannerBean.getBanners().get(position).getAppUrl() + "merchantId=" + YCAppContext.getInstance().getUserInfo().getMerchantId() + "&token=" + YCAppContext.getInstance().getToken() + "&source=4");
                                                startActivity(intent);
                                            } else {
                                                Intent mIntent = new Intent();
                                                mIntent.setClass(context, BindPhoneLoginActivity.class);
                                                mIntent.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                                                context.startActivity(mIntent);
                                                return;
                                            }
                                        } else {
                                            Intent mIntent = new Intent();
                                            mIntent.setClass(activity, LoginActivity.class);
                                            startActivity(mIntent);
                                        }
                                    } else {
                                        String storehouseCode = YCAppContext.getInstance().getStorehouse().getStorehouseCode() + "";
                                        if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                                            if (YCAppContext.getInstance().getUserInfo() != null && YCAppContext.getInstance().getUserInfo().getMobile() != null) {
                                                intent.putExtra("url", topBannerBean.getBanners().get(position).getAppUrl() + "?token=" + YCAppContext.getInstance().getToken() + "&bannerId=" + topBannerBean.getBanners().get(position).getBannerId() + "&storehouseCodeList=" + storehouseCode + "&merchantId=" + YCAppContext.getInstance().getUserInfo().getMerchantId());
                                            } else {
                                                Intent mIntent = new Intent();
                                                mIntent.setClass(context, BindPhoneLoginActivity.class);
                                                mIntent.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                                                context.startActivity(mIntent);
                                                return;
                                            }
                                        } else {
                                            intent.putExtra("url", topBannerBean.getBanners().get(position).getAppUrl() + "?token=" + "&bannerId=" + topBannerBean.getBanners().get(position).getBannerId() + "&storehouseCodeList=" + storehouseCode + "&merchantId=" + "&level=");
                                        }
                                        startActivity(intent);
                                    }
                                } else {
                                    NewHomeBannerBean.Banners banners =  topBannerBean.getBanners().get(position);
                                    Map<String, String> map = LinkRouter.parseQueryParams(banners.getAppUrl());
                                    LinkRouter.openTarget(activity,map,banners.getBannerName());
                                }
                            }
                            Map<String, Object> map = new HashMap<>();
                            map.put("bannerName", topBannerBean.getBanners().get(position).getBannerName());
                            map.put("bannerId", topBannerBean.getBanners().get(position).getBannerId() + "");

                            if (YCAppContext.getInstance().getUserInfo() != null) {
                                map.put("merchantId",YCAppContext.getInstance().getUserInfo().getMerchantId()+"");
                            }

                            LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,map,"banner_click",tag),"");
                        }
                }
            }).start();
        }else {
            banner_iv_invitation.setBannerStyle(1);
            //设置图片加载器
            banner_iv_invitation.setImageLoader(new MyLoader(getActivity().getApplicationContext(),1));
            banner_iv_invitation.setDelayTime(3000);
            banner_iv_invitation.isAutoPlay(false);
            banner_iv_invitation.setIndicatorGravity(6);
            banner_iv_invitation.setImages(invitationPhotos).setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Same routing as the top carousel, using indexOf instead of contains for the
                    // "http" and invite checks, with its own analytics event name.
                    if (invitationBannerBean.getBanners().size()>0){
                        if (!TextUtils.isEmpty(invitationBannerBean.getBanners().get(position).getAppUrl())) {
                            if (invitationBannerBean.getBanners().get(position).getAppUrl().indexOf("http") != -1) {
                                Intent intent = new Intent(getActivity(), OtherH5Activity.class);
                                intent.putExtra("type", 7);
                                if (invitationBannerBean.getBanners().get(position).getBannerName() != null) {
                                    intent.putExtra("title", invitationBannerBean.getBanners().get(position).getBannerName());
                                }
                                //判断是不是邀请码界面
                                if (invitationBannerBean.getBanners().get(position).getAppUrl().toUpperCase().indexOf("H5Invite".toUpperCase()) != -1) {
                                    if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                                        if (YCAppContext.getInstance().getUserInfo() != null && YCAppContext.getInstance().getUserInfo().getMobile() != null) {
                                            intent.putExtra("url", invitationBannerBean.getBanners().get(position).getAppUrl() + "merchantId=" + YCAppContext.getInstance().getUserInfo().getMerchantId() + "&token=" + YCAppContext.getInstance().getToken() + "&source=4");
                                            startActivity(intent);
                                        } else {
                                            Intent mIntent = new Intent();
                                            mIntent.setClass(context, BindPhoneLoginActivity.class);
                                            mIntent.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                                            context.startActivity(mIntent);
                                            return;
                                        }
                                    } else {
                                        Intent mIntent = new Intent();
                                        mIntent.setClass(getActivity(), LoginActivity.class);
                                        startActivity(mIntent);
                                    }
                                } else {
                                    String storehouseCode = YCAppContext.getInstance().getStorehouse().getStorehouseCode() + "";
                                    if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                                        if (YCAppContext.getInstance().getUserInfo() != null && YCAppContext.getInstance().getUserInfo().getMobile() != null) {
                                            intent.putExtra("url", invitationBannerBean.getBanners().get(position).getAppUrl() + "?token=" + YCAppContext.getInstance().getToken() + "&bannerId=" + invitationBannerBean.getBanners().get(position).getBannerId() + "&storehouseCodeList=" + storehouseCode + "&merchantId=" + YCAppContext.getInstance().getUserInfo().getMerchantId());
                                        } else {
                                            Intent mIntent = new Intent();
                                            mIntent.setClass(context, BindPhoneLoginActivity.class);
                                            mIntent.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                                            context.startActivity(mIntent);
                                            return;
                                        }
                                    } else {
                                        intent.putExtra("url", invitationBannerBean.getBanners().get(position).getAppUrl() + "?token=" + "&bannerId=" + invitationBannerBean.getBanners().get(position).getBannerId() + "&storehouseCodeList=" + storehouseCode + "&merchantId=" + "&level=");
                                    }
                                    startActivity(intent);
                                }
                            } else {
                                NewHomeBannerBean .Banners banners =  invitationBannerBean.getBanners().get(position);
                                Map<String, String> map = LinkRouter.parseQueryParams(banners.getAppUrl());
                                LinkRouter.openTarget(activity, map, banners.getBannerName());
                            }
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("bannerName", invitationBannerBean.getBanners().get(position).getBannerName());
                        map.put("bannerId", invitationBannerBean.getBanners().get(position).getBannerId() + "");
                        if (YCAppContext.getInstance().getUserInfo() != null) {
                            map.put("merchantId",YCAppContext.getInstance().getUserInfo().getMerchantId()+"");
                        }
                        LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,map,"firstPageGirdle_click",tag),"");
                    }
                }
            }).start();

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
        // pageIndex is always 1 in this class, so every load ends the pull-to-refresh animation
        // and clears isRefresh.
        if (pageIndex==1){
            if (isRefresh){
                isRefresh=false;
            }
            sm_content.finishRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds the pager from innerFragments, attaches both tab strips to the same pager, and
     * keeps up to 4 off-screen pages alive. It also runs on every screen-on broadcast, so it must
     * stay repeatable.
     */
    public void setupCommendTabs() {
        if (innerFragments.isEmpty()) {
            return;
        }

        pagerAdapter = new HomeCommendPagerAdapter(getChildFragmentManager());
        vpHome.setAdapter(pagerAdapter);
        xTablayout_homecommend.setupWithViewPager(vpHome);
        xTablayout_homecommend_top.setupWithViewPager(vpHome);
        //设置是预加载页面
        vpHome.setOffscreenPageLimit(4);

        // The first tab is the starting page, matching the selected style initTabViews gives to
        // index 0.
        innerFragment = innerFragments.get(0);

        // Only the lower strip restyles tab views on selection. The top strip only switches the
        // page and records the selected tab.
        xTablayout_homecommend.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                vpHome.setCurrentItem(tab.getPosition());
                View v = tab.getCustomView();
                if (!TextUtils.isEmpty(commendTitles.get(tab.getPosition()).getRecommendName())) {
                    ((TextView) v.findViewById(R.id.tv_title)).setText(commendTitles.get(tab.getPosition()).getRecommendName());
                }else {
                    v.findViewById(R.id.tv_title).setVisibility(View.GONE);
                }
                ((TextView) v.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.color_333));
                ((TextView) v.findViewById(R.id.tv_title)).getPaint().setFakeBoldText(true);
                if (!TextUtils.isEmpty(commendTitles.get(tab.getPosition()).getSubName())) {
                    ((TextView) v.findViewById(R.id.tv_subtitle)).setText(commendTitles.get(tab.getPosition()).getSubName());
                }else {
                    v.findViewById(R.id.tv_subtitle).setVisibility(View.GONE);
                }
                ((TextView) v.findViewById(R.id.tv_subtitle)).setTextColor(getResources().getColor(R.color.white));
                v.findViewById(R.id.tv_subtitle).setBackgroundResource(R.drawable.shape_soild_36b44d_20r);
                tab.setCustomView(v);
                vpHome.setCurrentItem(tab.getPosition());

                if (YCAppContext.getInstance().getUserInfo() != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("homeIntroCategory","bannerName=" + commendTitles.get(tab.getPosition()).getRecommendName() + "&bannerId=" + commendTitles.get(tab.getPosition()).getRecommendId() + "&merchantId=" + YCAppContext.getInstance().getUserInfo().getMerchantId());
                    LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,map,"homeIntroCategory_click",tag),"");
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (!TextUtils.isEmpty(commendTitles.get(tab.getPosition()).getRecommendName())) {
                    ((TextView) v.findViewById(R.id.tv_title)).setText(commendTitles.get(tab.getPosition()).getRecommendName());
                }else {
                    v.findViewById(R.id.tv_title).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(commendTitles.get(tab.getPosition()).getSubName())) {
                    ((TextView) v.findViewById(R.id.tv_subtitle)).setText(commendTitles.get(tab.getPosition()).getSubName());
                }else {
                    v.findViewById(R.id.tv_subtitle).setVisibility(View.GONE);
                }
                v.findViewById(R.id.tv_subtitle).setBackgroundResource(R.drawable.shape_soild_f1f5f6_20r);
                ((TextView) v.findViewById(R.id.tv_title)).getPaint().setFakeBoldText(false);
                ((TextView) v.findViewById(R.id.tv_subtitle)).setTextColor(getResources().getColor(R.color.color_999));
                tab.setCustomView(v);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        xTablayout_homecommend_top.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                vpHome.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Must run after setupWithViewPager, because the tabs it customizes exist only after that
        // call.
        initTabViews();
        // The previous offset listener is removed first so repeated calls leave exactly one
        // listener attached.
        if (appBarStateListener != null) {
            app_bar_layout.removeOnOffsetChangedListener(appBarStateListener);
        }
        appBarStateListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                LogUtil2.logError("当前状态"+state);
                // The lower tab strip is hidden only when the app bar is fully collapsed and shown
                // in every other state.
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    //展开状态
                    xTablayout_homecommend.setVisibility(View.VISIBLE);
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    //折叠状态
                    xTablayout_homecommend.setVisibility(View.GONE);
                } else {
                    //中间状态
                    xTablayout_homecommend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The toolbar hides at offset 0 and shows once the absolute offset reaches 210
                // pixels. Offsets between 1 and 209 leave it as it was, so it does not flicker
                // near the threshold.
                if (i == 0) {
                    toolbar.setVisibility(View.GONE);
                } else if (Math.abs(i) >= 210) {
                    toolbar.setVisibility(View.VISIBLE);
                }
                super.onOffsetChanged(appBarLayout, i);
            }
        };
        app_bar_layout.addOnOffsetChangedListener(appBarStateListener);
    }

    /**
     * Gives each tab a custom two-line view. Index 0 gets the selected style: dark bold title and
     * white subtitle on the green background.
     */
    private void initTabViews(){
        for (int i = 0; i < commendTitles.size(); i++) {
            XTabLayout.Tab tab = xTablayout_homecommend.getTabAt(i);
            if (tab != null) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_classify_tab_view, null);
                if (!TextUtils.isEmpty(commendTitles.get(tab.getPosition()).getRecommendName())) {
                    ((TextView) v.findViewById(R.id.tv_title)).setText(commendTitles.get(tab.getPosition()).getRecommendName());
                }else {
                    ((TextView) v.findViewById(R.id.tv_title)).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(commendTitles.get(i).getSubName())) {
                    ((TextView) v.findViewById(R.id.tv_subtitle)).setText(commendTitles.get(i).getSubName());
                }else {
                    ((TextView) v.findViewById(R.id.tv_subtitle)).setVisibility(View.GONE);
                }
                if (i == 0) {
                    ((TextView) v.findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.color_333));
                    ((TextView) v.findViewById(R.id.tv_title)).getPaint().setFakeBoldText(true);
                    ((TextView) v.findViewById(R.id.tv_subtitle)).setTextColor(getResources().getColor(R.color.white));
                    ((TextView) v.findViewById(R.id.tv_subtitle)).setBackgroundResource(R.drawable.shape_soild_36b44d_20r);
                } else {
                    ((TextView) v.findViewById(R.id.tv_title)).getPaint().setFakeBoldText(false);
                }
                tab.setCustomView(v);
            }
        }
    }

    /**
     * Removes fragments the old adapter created, found by the tags FragmentPagerAdapter assigns.
     * commitNow completes the removal before the new adapter asks for fragments. With no adapter
     * yet there is nothing to remove, and any exception is printed and ignored.
     */
    private void removeChildFragments() {
        try {
            if (pagerAdapter == null) {
                return;
            }
            final int cnt = innerFragments.size();
            final FragmentManager fm = getChildFragmentManager();
            final FragmentTransaction ts = fm.beginTransaction();
            for (int i = 0; i < cnt; i++) {
                // The position is used as the item id because this adapter keeps the default
                // getItemId, which returns the position.
                Fragment f = fm.findFragmentByTag(pagerAdapter.makeFragmentTag(vpHome.getId(), i));
                if (f != null) {
                    ts.remove(f);
                }
            }
            ts.commitNow();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * An existing timer is cancelled before being replaced, so only one countdown ticks, once per
     * 1000 ms, into the three text views.
     */
    public void startCountDown(long millis,int type) {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTextTimer(tv_hour,tv_min,tv_sec,millis, 1000,type);
            countDownTimer.start();
        } else {
            countDownTimer.cancel();
            countDownTimer = new CountDownTextTimer(tv_hour,tv_min,tv_sec, millis, 1000,type);
            countDownTimer.start();
        }
    }
    /**
     * Pages and titles come straight from the fragment's lists, so those lists must not change
     * while the adapter is attached, except through showCommendTitles.
     */
    public class HomeCommendPagerAdapter extends FragmentPagerAdapter {
        public HomeCommendPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return innerFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return innerFragments.get(position);
        }

        /**
         * Same tag format FragmentPagerAdapter uses, so removeChildFragments can find the
         * fragments it added.
         */
        public String makeFragmentTag(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Defers to the default, which reports every page as unchanged; that is why stale
            // fragments must be removed by hand.
            return super.getItemPosition(object);
        }
    }

    /**
     * Sets the scroll view's height to the display height and the lower tab strip's width to the
     * display width, both in pixels.
     */
    public void adjustLayoutSizes() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        params.height = height;
        scrollView.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = xTablayout_homecommend.getLayoutParams();
        params1.width = width;
        xTablayout_homecommend.setLayoutParams(params1);
    }

    /**
     * Listens for screen on and off on the hosting activity. The receiver reaches the fragment
     * only through a weak reference.
     */
    private void registerScreenReceiver(){
        screenReceiver=new ScreenStateReceiver(this);
        final IntentFilter filter=new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        activity.registerReceiver(screenReceiver, filter);
    }

    @Override
    protected boolean loadLazyData() {
        return false;
    }

    @Override
    protected void releaseLazyData() {

    }

    @Override
    public void onDestroy() {
        // Pending image-result messages are dropped so none can touch the dialog after
        // destruction. Then the screen receiver is unregistered from the activity.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
        activity.unregisterReceiver(screenReceiver);
    }

    /**
     * 屏幕点亮时重新设置推荐标签页
     * 静态类不持有外部类的对象，通过弱引用访问 Fragment
     */
    private static class ScreenStateReceiver extends BroadcastReceiver {
        String screenOnAction = Intent.ACTION_SCREEN_ON;
        String screenOffAction = Intent.ACTION_SCREEN_OFF;
        WeakReference<HomeFragment> fragmentRef;

        public ScreenStateReceiver(HomeFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }


        @Override
        public void onReceive(Context context, Intent intent) {
            // On screen on, the tabs are rebuilt if the fragment still exists.
            if(screenOnAction.equals(intent.getAction()) && fragmentRef.get()!=null){
                fragmentRef.get().setupCommendTabs();
            }else {
                screenOffAction.equals(intent.getAction());
            }
        }
    }

    /**
     * Gathers the three asynchronous image results for the red-packet dialog. The flags, drawables
     * and count persist between messages until reset clears them after the dialog is shown.
     */
    private static class RedPacketHandler extends Handler {
        private final WeakReference<HomeFragment> fragmentRef;

        private boolean headerReady = false;
        private boolean middleReady = false;
        private boolean bottomReady = false;

        private Drawable headerDrawable;
        private Drawable middleDrawable;
        private Drawable bottomDrawable;

        /**
         * Number of packets, set before loading. Below 3 the bottom image is not needed for
         * success.
         */
        private int redPacketCount = 0;

        /**
         * Number of results received, successful or not. The fallback runs only after all three
         * have arrived.
         */
        private int loadedCount = 0;

        private RedPacketHandler(HomeFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        void setRedPacketCount(int count) {
            redPacketCount = count;
        }

        @Override
        public void handleMessage(Message msg) {
            final HomeFragment fragment = fragmentRef.get();
            LogUtil2.logDebug("handleMessage msg.what" + msg.what + " " + msg.obj.toString());

            // If the fragment has been collected, the message is ignored and the stored state is
            // left as it is.
            if(fragment == null) {
              return;
            }

            switch (msg.what) {
                case 1:
                    headerReady = ((RedPacketImageResult) msg.obj).getSuccess();
                    headerDrawable = ((RedPacketImageResult) msg.obj).getDrawable2();
                    loadedCount++;
                    break;

                case 2:
                    middleReady = ((RedPacketImageResult) msg.obj).getSuccess();
                    middleDrawable = ((RedPacketImageResult) msg.obj).getDrawable2();
                    loadedCount++;
                    break;

                case 3:
                    bottomReady = ((RedPacketImageResult) msg.obj).getSuccess();
                    bottomDrawable = ((RedPacketImageResult) msg.obj).getDrawable2();
                    loadedCount++;
                    break;

                default:
                    break;
            }

            // Success needs all three images, or just header and middle when there are fewer than
            // 3 packets. For example, with 2 packets the dialog shows once header and middle
            // succeed; after reset, a late bottom result brings loadedCount to 1 and is ignored at
            // the next check.
            boolean isSuccess = headerReady && middleReady && bottomReady || (headerReady && middleReady && redPacketCount < 3);

            if (isSuccess) {
                LogUtil2.logDebug("isSuccess");

                // A null drawable is skipped by showImage, so a missing bottom image leaves that
                // view unchanged.
                showImage(headerDrawable, fragment.redPacketHeaderImage);
                showImage(middleDrawable, fragment.redPacketMiddleImage);
                showImage(bottomDrawable, fragment.redPacketBottomImage);

                showDialogIfReady(fragment);
                return;
            }

            // A failure waits for the remaining results, so the bundled images are used only once
            // all three loads have reported.
            if (loadedCount != 3) {
                return;
            }

            LogUtil2.logDebug("isFailed");

            // Fallback: bundled header, middle chosen by packet count as in showRedPacketDialog,
            // and the bundled bottom only for 3 or more packets.
            fragment.redPacketHeaderImage.setImageDrawable(fragment.getResources().getDrawable(R.mipmap.ic_red_header_default));

            final int[] middleDefaults = {
                    R.mipmap.ic_red_middle_default_1,
                    R.mipmap.ic_red_middle_default_2,
                    R.mipmap.ic_red_middle_default_3,
            };

            int middleIndex;
            if (redPacketCount >= 3) {
                middleIndex = middleDefaults.length - 1;
            } else {
                middleIndex = Math.max(redPacketCount - 1, 0);
            }

            fragment.redPacketMiddleImage.setImageDrawable(fragment.getResources().getDrawable(middleDefaults[middleIndex]));

            if (redPacketCount >= 3) {
                fragment.redPacketBottomImage.setImageDrawable(fragment.getResources().getDrawable(R.mipmap.ic_redpack_bottom_default));
            }

            showDialogIfReady(fragment);
        }

        /**
         * Shows the dialog at most once per batch, then clears all stored results so the next
         * batch starts from zero.
         */
        private void showDialogIfReady(HomeFragment fragment) {
            if(fragment == null) {
                return;
            }
            if (fragment.redPacketDialog != null && !fragment.redPacketDialog.isShowing() && fragment.redPacketView != null) {
                fragment.redPacketDialog.setContentView(fragment.redPacketView);
                fragment.redPacketDialog.show();
            }
            reset();
        }

        private void showImage(Drawable drawable, ImageView imageView) {
            if (drawable == null ||
                    imageView == null) {
                return;
            }

            imageView.setImageDrawable(drawable);
        }

        /**
         * Clears all three flags, drawables and the received count. redPacketCount is left
         * unchanged.
         */
        private void reset() {
            bottomReady = middleReady = headerReady = false;
            bottomDrawable = middleDrawable = headerDrawable = null;
            loadedCount = 0;
        }
    }
}
