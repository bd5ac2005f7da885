/*
 * Hosts the app's main screen: five tab fragments in a ViewPager, kept in step with a bottom
 * RadioGroup, plus a bottom cart bar with a count badge. Setup runs in order: initView injects
 * dependencies, initListener builds tabs and pager and registers for EventBus, then initData
 * routes any push message, asks the presenter for the cart count and checks for an app update. The
 * presenter answers through the MainContract.View callbacks (showShopCartCount, showVillageList,
 * showApkInfo), while event() turns app-wide EventBus ids into tab switches, badge updates and
 * refresh requests. Login token, header info, storehouse code and cart count live in YCAppContext
 * and are shared with other screens. Adding to the cart links event(), showShopCartCount and
 * onFlyFinished through the shouldFlyToCart and cartLocation fields.
 */
package com.bravinex.cxrbusinessclient.ui.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.lorrolor.api.Lorrolor;
import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;

import com.alibaba.fastjson.JSONObject;
import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.net.appdown.AppUpdateManager;
import com.bravinex.baselib.utils.ActivityStack;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.views.NoScrollViewPager;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.ApkInfoRequest;
import com.bravinex.cxrbusinessclient.bean.request.ShoppingCartCountRequest;
import com.bravinex.cxrbusinessclient.bean.request.VillageListRequest;
import com.bravinex.cxrbusinessclient.bean.response.ApkInfo;
import com.bravinex.cxrbusinessclient.bean.response.V3.ShopCartCountBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.dialog.SureCancelDialog;
import com.bravinex.cxrbusinessclient.ui.buy.makeOrder.MakeOrderActivity;
import com.bravinex.cxrbusinessclient.ui.classify.ClassifyFragment;
import com.bravinex.cxrbusinessclient.ui.coupon.CouponActivity;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;
import com.bravinex.cxrbusinessclient.ui.home.HomeFragment;
import com.bravinex.cxrbusinessclient.ui.inventory.InventoryFragment;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;
import com.bravinex.cxrbusinessclient.ui.main.di.DaggerMainComponent;
import com.bravinex.cxrbusinessclient.ui.main.di.MainModule;
import com.bravinex.cxrbusinessclient.ui.mine.MineFragment;
import com.bravinex.cxrbusinessclient.ui.order.detail.OrderDetailActivity;
import com.bravinex.cxrbusinessclient.ui.order.refund.detail.RefundDetailActivity;
import com.bravinex.cxrbusinessclient.ui.seminarExercise.SeminarExerciseActivity;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.ShoppingCartFragment;
import com.bravinex.cxrbusinessclient.umpush.UMmeassge;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.cxrbusinessclient.utils.CartAnimationHelper;
import com.bravinex.baselib.utils.AppUtils;
import com.bravinex.cxrbusinessclient.utils.NotificationUtils;
import com.bravinex.cxrbusinessclient.utils.ShopUtils;
import com.bravinex.log.LogManager;
import com.jauker.widget.BadgeView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description : 首页--底部Tab页
 */

public class MainActivity extends YCBaseActivity<MainContract.View, MainPresenter> implements MainContract.View, CartAnimationHelper.FlyListener {
    /**
     * Bottom tab group. Its check-change listener, set in setupBottomTabs, is what switches the
     * pager page.
     */
    @BindView(R.id.rg_main)
    RadioGroup mRgMain;
    /**
     * Page indexes 0 to 4 follow the order of the fragments list built in initFragments.
     */
    @BindView(R.id.vp_main)
    public NoScrollViewPager mVpMain;
    @BindView(R.id.rb_home)//主页
            RadioButton mRbHome;
    @BindView(R.id.rb_apply)//商品分类
            RadioButton mRbapply;
    @BindView(R.id.rb_inventory)//库存
            RadioButton mRbInventory;
    @BindView(R.id.rb_car)//购物车
            RadioButton mRbCar;
    @BindView(R.id.rb_mine)//我的
            RadioButton mRbMine;
    @BindView(R.id.main_container)
    RelativeLayout container;

    //商品和已选规格信息查询
    @BindView(R.id.tv_dialog_content)
    TextView tv_dialog_content; //查询到的商品门客和已选规格信息
    /**
     * Shows "¥" plus the current price from each cart-count reply.
     */
    @BindView(R.id.tv_dialog_price)
    TextView tv_dialog_price; //查询到的金额
    /**
     * Cart summary panel. It is hidden when the home, cart or mine tab is picked.
     */
    @BindView(R.id.ll_dialog)
    RelativeLayout ll_dialog;
    /**
     * Its click listener is replaced on every cart-count reply, so it always sees the latest
     * result.
     */
    @BindView(R.id.rl_dialog)
    RelativeLayout rl_dialog;

    @BindView(R.id.iv_shopcart_makeorder_down)
    ImageView iv_shopcart_makeorder_down;//查询到的商品门客和已选规格信息----升起或下降图标


    /**
     * Visible only while the cart item count is above zero; see updateCartBadge.
     */
    @BindView(R.id.message_unread_count_view)
    BadgeView message_unread_count_view;
    /**
     * Target view that the add-to-cart fly animation lands on.
     */
    @BindView(R.id.rl_shopcart)
    RelativeLayout rl_shopcart;//底部购物车RadioButton

    /**
     * Created at the end of initListener and cancelled in onDestroy. It calls back onFlyFinished
     * through the FlyListener interface.
     */
    private CartAnimationHelper cartAnimationHelper;

    /**
     * Fragment切换
     */
    private List<Fragment> fragments = null;
    /**
     * Built in setupViewPager. It serves fragment instances straight from the fragments list.
     */
    private FragmentPagerAdapter pagerAdapter = null;

    //再点一次退出程序时间设置
    private long lastBackPressTime;

    /**
     * Flag values sent through requestVillageList to the presenter and handed back to
     * showVillageList, which picks its branch by them.
     */
    private static final int LOCATION_TYPE_FIRST = 1;
    private static final int LOCATION_TYPE_SECOND = 2;
    private static final int LOCATION_TYPE_THIRD = 3;

    /**
     * Kept as a field so the update dialog's OK listener can read it after showApkInfo returns.
     */
    private ApkInfo apkInfo;
    /**
     * Start point of the fly animation, taken from event 524612. It holds two values, as from
     * View.getLocationOnScreen.
     */
    private int[] cartLocation = new int[2];
    /**
     * Set by event 524612 and cleared in onFlyFinished. While it is true, showShopCartCount plays
     * the animation instead of updating the badge at once.
     */
    private boolean shouldFlyToCart = false;

    /**
     * 友盟推送
     */
    private UMmeassge umMessage;

    @Override
    protected void initView() {

        // Fills this activity's injected fields from the application-level component. It must run
        // before the presenter is used in initData.
        DaggerMainComponent.builder()
                .appComponent(YCAppContext.getInstance().getAppComponent())
                .mainModule(new MainModule())
                .build().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleBarId() {
        // Returns 0 as the title bar view id, since this screen has no title bar of its own.
        return 0;
    }

    @Override
    protected void initListener() {
        //注册华为推送
        HuaWeiRegister.register(getApplication());

        // Registers for EventBus so event() receives the @Subscribe events.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);   //注册event事件
        //底部购物车下树图标，默认隐藏
        iv_shopcart_makeorder_down.setVisibility(View.GONE);
        //设置底部购物车数量角标背景
        message_unread_count_view.setBackground(getResources().getDrawable(R.drawable.shape_circle_main_shopcart_count));
        //初始化首页的各个Tab
        initFragments();
        //初始化Tab页
        setupBottomTabs();
        //初始化ViewPager
        setupViewPager();
        // A limit of 5 pages on each side keeps all five tab fragments alive, so switching tabs
        // does not rebuild them.
        mVpMain.setOffscreenPageLimit(5);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. Older versions instead pass 50
        // rather than 0 to the status bar helper.
        if (Build.VERSION.SDK_INT >= 23) { //判断手机系统是否为6.0以上
            com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 0);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            com.statusbar_alexleo.alexstatusbarutilslib.AlexStatusBarUtils.setTranslucentForImageViewInFragment(this, 50);
        }

        //已登录但客服未登录时，用当前账号登录客服
        if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken()) && YCAppContext.getInstance().getHeaderInfo() != null && !Lorrolor.getInstance().hasLogin("merchant_" + YCAppContext.getInstance().getHeaderInfo().getMerchantId() + "_" + YCAppContext.getInstance().getHeaderInfo().getMobile(), "merchant_" + YCAppContext.getInstance().getHeaderInfo().getMerchantId() + "_" + YCAppContext.getInstance().getHeaderInfo().getMobile())) {
            // Uses the same string, "merchant_" + merchantId + "_" + mobile, as both user id and
            // name, matching the check just above. Both callbacks are empty, so the result is
            // ignored here.
            Lorrolor.getInstance().login("merchant_" + YCAppContext.getInstance().getHeaderInfo().getMerchantId() + "_" + YCAppContext.getInstance().getHeaderInfo().getMobile(), "merchant_" + YCAppContext.getInstance().getHeaderInfo().getMerchantId() + "_" + YCAppContext.getInstance().getHeaderInfo().getMobile(), new LorrolorCoreCallback() {
                @Override
                public void successed() {

                }

                @Override
                public void failed(int i) {

                }
            });
        }

        // 通知栏展示的icon
        Lorrolor.getInstance().setNotifyIcon(R.mipmap.app_icon);

        // Created after the views are bound, with this activity as both host and fly listener.
        cartAnimationHelper = CartAnimationHelper.createForActivity(this, this);
    }

    @Override
    protected void initData() {
        //处理友盟推送
        handleUMMessage();

        // Sends no request when there is no login token; see requestShoppingCartCount.
        requestShoppingCartCount();//查询购物车里面的金额

        // Called directly here to start the update check.
        onRequestFinished();//检测更新
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Reads the serializable "UMMessage" extra from the current intent and opens the screen named
     * by its page value. It runs from initData and again from onNewIntent, so a notification
     * tapped while this activity exists is also routed.
     */
    private void handleUMMessage() {
        LogUtil2.logDebug(tag, "handleUMMessage");

        if (getIntent() == null) {
            return;
        }
        UMmeassge message = (UMmeassge) getIntent().getSerializableExtra("UMMessage");
        if (message != null && message.getExtra() != null && message.getExtra().getPage() != null) {
            UMmeassge.Extra extra = message.getExtra();
            if (extra != null && extra.getPage() != null) {
                //点击的消息的详情，展示界面
                Intent intent = new Intent();
                // Each case either sets a target class and extras, or starts its screen itself and
                // returns.
                switch (extra.getPage()) {
                    case "specialAction":
                        intent.setClass(MainActivity.this, SeminarExerciseActivity.class);
                        intent.putExtra("bannerId", extra.getSpecialActionId());
                        if (YCAppContext.getInstance().getStorehouseCodeList() != null) {
                            intent.putExtra("storehouseId", YCAppContext.getInstance().getStorehouseCodeList().getStorehouseCode());
                        }
                        break;
                    case "redpacketList":
                        intent.setClass(MainActivity.this, CouponActivity.class);
                        break;
                    case "messageList":
                        // The notification setting is passed to the page as 1 or 0 in the
                        // isOpenNotice query parameter.
                        int noticeEnabled = NotificationUtils.isNotificationEnabled(MainActivity.this) ? 1 : 0;

                        intent.setClass(MainActivity.this, OtherH5Activity.class);
                        intent.putExtra("type", 6);
                        intent.putExtra("title", "消息中心");
                        // The query carries the login token, isOpenNotice and storehouseCode.
                        // storehouseCode is empty when no storehouse has been chosen yet.
                        intent.putExtra("url", "https://h5.example/app_h5_shanghu/index.html#/msg?token=" + YCAppContext.getInstance().getToken() + "&isOpenNotice=" + noticeEnabled + "&storehouseCode=" + (YCAppContext.getInstance().getStorehouseCodeList() == null ? "" : YCAppContext.getInstance().getStorehouseCodeList().getStorehouseCode()));

                        break;
                    case "goodsDetail":
                        // Starts through its own static helper with the application context and
                        // returns, so the flags and startActivity below are skipped.
                        GoodsDetailActivity.start(YCAppContext.getInstance().getContext(), extra.getSkuId());
                        return;

                    case "orderDetail":
                        intent.setClass(MainActivity.this, OrderDetailActivity.class);
                        intent.putExtra("orderId", extra.getOrderId());
                        break;

                    case "refundDetail":
                        intent.setClass(MainActivity.this, RefundDetailActivity.class);
                        intent.putExtra("refundId", extra.getRefundId());
                        break;

                    case "index":
                        // Reopens this activity. With FLAG_ACTIVITY_CLEAR_TOP set below, screens
                        // stacked above it are removed.
                        intent.setClass(MainActivity.this, MainActivity.class);
                        break;

                    default:
                        //点击进去的是网页
                        if (extra.getPage().contains("http")) {
                            intent.setClass(this, OtherH5Activity.class);
                            intent.putExtra("type", 4);
                            intent.putExtra("url", extra.getPage() + "?storehouseCode=" + (YCAppContext.getInstance().getStorehouseCodeList() == null ? "" : YCAppContext.getInstance().getStorehouseCodeList().getStorehouseCode()) + "&token=" + YCAppContext.getInstance().getToken());
                        }
                        break;
                }

                //未知页面没有目标界面，不跳转
                if (intent.getComponent() == null) {
                    return;
                }
                // NEW_TASK together with CLEAR_TOP brings an existing instance of the target
                // forward rather than stacking a duplicate.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    /**
     * 请求购物车数量
     */
    public void requestShoppingCartCount() {
        // Sends a request only when logged in (token not empty). Storehouse code and shop id are
        // set only when their sources exist. The reply arrives in showShopCartCount.
        if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
            ShoppingCartCountRequest shoppingCartCountRequest = new ShoppingCartCountRequest();
            if (YCAppContext.getInstance().getStorehouseCodeList() != null) {
                shoppingCartCountRequest.setStorehouseCode(YCAppContext.getInstance().getStorehouseCodeList().getStorehouseCode());
            }
            if (YCAppContext.getInstance().getHeaderInfo() != null){
                shoppingCartCountRequest.setShopId(ShopUtils.getShopId());
            }
            presenter.requestShoppingCartCount(shoppingCartCountRequest);
        }
    }

    /**
     * 实例化主页的各个Fragment
     */
    public void initFragments() {
        // List order is the pager index: 0 home, 1 classify, 2 inventory, 3 cart, 4 mine.
        // setupBottomTabs, onPageSelected and event() all rely on these indexes.
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());//主页面
        fragments.add(new ClassifyFragment());//商品分类
        fragments.add(new InventoryFragment());//库存
        fragments.add(new ShoppingCartFragment());//购物车
        fragments.add(new MineFragment());//我的
    }


    /**
     * Left empty, so this screen shows no loading state to hide.
     */
    @Override
    public void hideLoading() {
    }


    //请求站点列表,1-启动时请求（获取不到站点切换列表）,2-切换后被动刷新,3-主动刷新
    @Override
    public void showVillageList(StorehouseCodeList storehouseCodeListBean, int flag) {
        // Set on any reply. Event 524624 checks this flag, so a first-type request is made only
        // until some village list reply has arrived.
        SharedPrefsUtil.getInstance().putBoolean("enterMainLocationCode", true);

        // FIRST and SECOND both store the list and post 524625 every time. THIRD posts only when
        // the storehouse code really changed.
        switch (flag) {
            case LOCATION_TYPE_FIRST:
                YCAppContext.getInstance().setStorehouseCodeList(storehouseCodeListBean);

                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean(524625));
                break;

            case LOCATION_TYPE_SECOND:
                YCAppContext.getInstance().setStorehouseCodeList(storehouseCodeListBean);

                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean(524625));
                break;

            case LOCATION_TYPE_THIRD:
                // The previous value is read before it is overwritten, so the two can be compared.
                StorehouseCodeList storehouseCodeList = YCAppContext.getInstance().getStorehouseCodeList();
                YCAppContext.getInstance().setStorehouseCodeList(storehouseCodeListBean);

                //主页定位更换发送改变
                if (storehouseCodeList == null || storehouseCodeList.getStorehouseCode() != null && !storehouseCodeList.getStorehouseCode().equals(storehouseCodeListBean.getStorehouseCode()))
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean(524625));

                break;

            default:
                break;
        }
    }

    /**
     * 请求购物车数量返回结果,
     * 请求购物车价格
     *
     * @param results 底部填充固定的值：选中了总共多少件商品
     */

    @Override
    public void showShopCartCount(final ShopCartCountBean results) {
        // Stored globally so onFlyFinished can read the count after the animation ends.
        YCAppContext.getInstance().setShopCartCount(results);
        //查询到商品 更新门客和价格
        tv_dialog_content.setText(results.getPop());
        tv_dialog_price.setText("¥" + results.getCurrentPriceYuan());
        rl_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断当前是否达到起送标准
                if (Double.parseDouble(results.getDistancePriceYuan()) > 0)
                    openActivity(MakeOrderActivity.class);
            }
        });
        // While a fly is pending, the badge waits. onFlyFinished updates it from the count stored
        // above.
        if (shouldFlyToCart) {
            //开始执行动画
            cartAnimationHelper.flyFromPosition(
                    cartLocation, //起点坐标
                    rl_shopcart,
                    200,
                    -300
            );
        } else {
            // The badge is updated right away when no animation is pending.
            updateCartBadge(results.getCartSkuNum());

        }

    }


    @Override
    public void onRequestFinished() {


        ApkInfoRequest apkInfoRequest = new ApkInfoRequest();
        apkInfoRequest.setModule(11);
        apkInfoRequest.setVersion(AppUtils.getVersionName(MainActivity.this));
        presenter.requestApkInfo(apkInfoRequest);
    }

    @Override
    public void showApkInfo(Object results) {
        // A Boolean result means no update data. Anything else is taken to be a JSONObject and
        // mapped to ApkInfo.
        if (!(results instanceof Boolean)) {
            apkInfo = JSONObject.toJavaObject((JSONObject) results, ApkInfo.class);
            // A grey version shows an invite dialog whose OK opens the download page (type 8),
            // passing version, description, module 11 and the apk url.
            if (apkInfo.isGreyVersion()) {   //灰度版本
                SureCancelDialog dialog = new SureCancelDialog(this, "提示", apkInfo.getUpdateDescription(), true);
                dialog.setOnOkListener(new SureCancelDialog.OkListener() {
                    @Override
                    public void OnOK() {
                        Intent intent = new Intent(MainActivity.this, OtherH5Activity.class);
                        intent.putExtra("type", 8);
                        intent.putExtra("title", "新版本内测邀请");
                        intent.putExtra("url", apkInfo.getDownloadPageUrl());
                        intent.putExtra("appNewVersion", apkInfo.getNewVersion());
                        intent.putExtra("updateDescription", apkInfo.getUpdateDescription());
                        intent.putExtra("module", 11);
                        intent.putExtra("apkUrl", apkInfo.getApkUrl());
                        startActivity(intent);
                    }
                });
                dialog.show();

            } else {
                // Otherwise a dialog appears only when an upgrade is needed, and the force flag
                // decides how AppUpdateManager behaves.
                if (apkInfo.isNeedUpgrade()) {
                    AppUpdateManager appUpdateManager = new AppUpdateManager(this, apkInfo.isForceUpdate());

                    appUpdateManager.showUpdateDialog(apkInfo.getNewVersion(), apkInfo.getApkUrl(), getResources().getString(R.string.baseUrl), apkInfo.getUpdateDescription());
                }
            }

        }

    }


    @Override
    public void showError(YCException error) {
        // Shows a toast only for a non-null error with a non-empty message. handleError below does
        // the same.
        if (error != null && !TextUtils.isEmpty(error.getMsg())) {
            ToastUtils.showShort(error.getMsg());
        }
    }

    @Override
    public void handleError(YCException error) {
        if (error != null && !TextUtils.isEmpty(error.getMsg())) {
            ToastUtils.showShort(error.getMsg());
        }
    }

    @Override
    public void onStatusCode(int code) {
        // Hides the cart badge for any status code.
        message_unread_count_view.setVisibility(View.GONE);
    }

    /**
     * 初始化Tab页
     */
    private void setupBottomTabs() {
        // Home is checked before the listener is attached, so this first check does not run the
        // listener.
        mRbHome.setChecked(true);
        mRgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Filled with merchantId only when header info exists. The analytics events below
                // are uploaded either way.
                Map<String, String> map = new HashMap<>();
                switch (checkedId) {
                    case R.id.rb_home: // 首页
                        ll_dialog.setVisibility(View.GONE);
                        iv_shopcart_makeorder_down.setVisibility(View.GONE);
                        // Passing false switches the page without a scroll animation.
                        mVpMain.setCurrentItem(0, false);
                        break;
                    case R.id.rb_apply: // 商品分类
                        if (YCAppContext.getInstance().getHeaderInfo() != null)
                            map.put("merchantId", YCAppContext.getInstance().getHeaderInfo().getMerchantId() + "");
                        LogManager.getInstance().upload(AnalyticsUtils.buildEvent(MainActivity.this, map, "goodsType_click", tag), "");

                        mVpMain.setCurrentItem(1, false);
                        break;
                    case R.id.rb_inventory: // 我的库存
                        // Logged in: posts 524630 and shows page 2. Logged out: opens login and
                        // checks home again, which runs this listener for rb_home and returns to
                        // page 0.
                        if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean(524630));  //点击库存请求数据
                            mVpMain.setCurrentItem(2, false);
                        } else {
                            openActivity(LoginActivity.class);
                            mRbHome.setChecked(true);  // 重置底部按钮选中状态
                        }
                        if (YCAppContext.getInstance().getHeaderInfo() != null)
                            map.put("merchantId", YCAppContext.getInstance().getHeaderInfo().getMerchantId() + "");
                        LogManager.getInstance().upload(AnalyticsUtils.buildEvent(MainActivity.this, map, "inventory_main_click", tag), "");

                        break;
                    case R.id.rb_car: // 购物车
                        // The cart page needs a login just like inventory. The summary panel is
                        // hidden in both outcomes.
                        if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                            mVpMain.setCurrentItem(3, false);
                        } else {
                            openActivity(LoginActivity.class);
                            mRbHome.setChecked(true);  // 重置底部按钮选中状态
                        }
                        ll_dialog.setVisibility(View.GONE);
                        iv_shopcart_makeorder_down.setVisibility(View.GONE);
                        break;
                    case R.id.rb_mine: // 我的
                        // Posts 524592 before showing page 4. Without a token it opens login and
                        // falls back to the home tab.
                        if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean(524592));  //调我的数据
                            mVpMain.setCurrentItem(4, false);

                        } else {
                            openActivity(LoginActivity.class);
                            mRbHome.setChecked(true);  // 重置底部按钮选中状态
                        }
                        ll_dialog.setVisibility(View.GONE);
                        iv_shopcart_makeorder_down.setVisibility(View.GONE);
                        if (YCAppContext.getInstance().getHeaderInfo() != null)
                            map.put("merchantId", YCAppContext.getInstance().getHeaderInfo().getMerchantId() + "");
                        LogManager.getInstance().upload(AnalyticsUtils.buildEvent(MainActivity.this, map, "myPage_click", tag), "");

                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Runs on the main thread, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBean event) {
        switch (event.getEvent()) {
            // Both ids clear the badge: a count of 0 hides it and stores "0".
            case 32770:
            case 8393049:
                updateCartBadge(0);
                break;

            case 32771: {
                //登录后登录客服并刷新购物车
                HeaderInfo headerInfo = YCAppContext.getInstance().getHeaderInfo();
                if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken()) && headerInfo != null) {
                    // The id and name are built the same way as in initListener, so hasLogin and
                    // login see the same account. The cart count is refreshed whether or not a
                    // login is made.
                    String userId = "merchant_" + headerInfo.getMerchantId() + "_" + headerInfo.getMobile();
                    String userName = "merchant_" + headerInfo.getMerchantId() + "_" + headerInfo.getMobile();
                    if (!Lorrolor.getInstance().hasLogin(userId, userName)) {
                        Lorrolor.getInstance().login(userId, userName, new LorrolorCoreCallback() {
                            @Override
                            public void successed() {
                                // The callbacks are routed to the UI thread before they log.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtil2.log("登录成功");
                                    }
                                });
                            }

                            @Override
                            public void failed(final int code) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtil2.log("登录失败" + code);
                                    }
                                });
                            }
                        });
                    }
                }
                requestShoppingCartCount();
                break;
            }

            case 32774:
                if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                    // Event 32777 is handled further down in this method (analytics plus a cart
                    // count refresh) before page 3 is shown. Without a token it opens login
                    // instead.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean(32777));
                    mVpMain.setCurrentItem(3, false);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;

            case 32775:
                mVpMain.setCurrentItem(0, false);
                break;

            case 32777: {
                // Uploads the cart click event, then refreshes the count. onFlyFinished also posts
                // this id.
                Map<String, String> map = new HashMap<>();
                if (YCAppContext.getInstance().getHeaderInfo() != null)
                    map.put("merchantId", YCAppContext.getInstance().getHeaderInfo().getMerchantId() + "");
                LogManager.getInstance().upload(AnalyticsUtils.buildEvent(this, map, "shoppingCart_click", tag), "");

                requestShoppingCartCount();
                break;
            }

            case 32784:
            case 524600:
                requestShoppingCartCount();
                break;

            case 32785:
                // Sets the badge straight from the number carried by the event, with no server
                // request.
                updateCartBadge(event.getNum());
                break;

            case 524579:
                mVpMain.setCurrentItem(1, false);
                break;

            case 524612:  //加入购物车后执行飞入动画
                // Only type 1 starts the fly. The location is stored and the flag set before the
                // request, so the reply in showShopCartCount plays the animation.
                if (event.getType() == 1) {
                    cartLocation = event.getLocation();
                    shouldFlyToCart = true;
                    requestShoppingCartCount();
                }
                break;

            case 524624:
                // Asks for the first-type list only while no village list reply has set
                // enterMainLocationCode.
                if (!SharedPrefsUtil.getInstance().getBoolean("enterMainLocationCode")) {
                    requestVillageList(LOCATION_TYPE_FIRST);
                }
                break;

            case 524641:

                requestVillageList(LOCATION_TYPE_SECOND);

                break;
            case 524642:
                requestVillageList(LOCATION_TYPE_THIRD);
                break;

            case 8393048:
                // Works like 32774 but posts no 32777, so no analytics upload and no count refresh
                // happen here.
                if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                    mVpMain.setCurrentItem(3, false);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;

            default:
                break;
        }
    }


    /**
     * 请求站点列表，1-启动时请求（获取不到站点切换列表）,2-切换后被动刷新,3-主动刷新
     */
    private void requestVillageList(int flag) {
        // Sends a request only when both saved coordinates are non-empty. Otherwise
        // showVillageList is never called for this flag.
        if (!TextUtils.isEmpty(SharedPrefsUtil.getInstance().getString("latitude")) && !TextUtils.isEmpty(SharedPrefsUtil.getInstance().getString("longitude"))) {

            VillageListRequest villageListRequest = new VillageListRequest();
            villageListRequest.setLatitude(SharedPrefsUtil.getInstance().getString("latitude"));
            villageListRequest.setLongitude(SharedPrefsUtil.getInstance().getString("longitude"));
            presenter.requestVillageList(villageListRequest, flag);
        }
    }

    /*
    * 购物车数量角标
    * */
    public void updateCartBadge(int cartSkuNum) {  //购物车数字显示
        // For example, 3 shows the badge with "3", while 0 or a negative count hides it. The value
        // is saved as the string "shopcarcount" in every case.
        if (cartSkuNum > 0) {
            message_unread_count_view.setVisibility(View.VISIBLE);
            message_unread_count_view.setBadgeCount(cartSkuNum);
        } else {
            message_unread_count_view.setVisibility(View.GONE);
        }
        SharedPrefsUtil.getInstance().putString("shopcarcount", cartSkuNum + "");
    }

    private void setupViewPager() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // getCount returns 0 while the list is null. getItem returns the stored instance, not a
        // new fragment.
        pagerAdapter = new FragmentPagerAdapter(supportFragmentManager) {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };

        mVpMain.setAdapter(pagerAdapter);
        // Syncs the radio buttons back to the page in view. Pages 2 to 4 check their tab only when
        // logged in.
        mVpMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mRbHome.setChecked(true);
                        break;
                    case 1:
                        mRbapply.setChecked(true);
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken()))
                            mRbInventory.setChecked(true);
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                            mRbCar.setChecked(true);
                        }
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken()))
                            mRbMine.setChecked(true);

                        break;
                }
            }
        });
    }

    /**
     * Kept in source only, so it has no effect at runtime. It may mark parameters only.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER})
    public @interface ParamMarker {
    }

    /*
    * 再点一次退出程序
    * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first press shows a tip and records the time, and a second press within 2000 ms exits.
        // For example, presses at 10000 ms and 11500 ms are 1500 ms apart, so the app finishes,
        // clears the activity stack and ends the process.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showShort(R.string.main_bak_tip);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                this.finish();
                ActivityStack.getInstance().exitApp();
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning false keeps Activity.onKeyUp from running, so the default back action
        // (onBackPressed) never fires. Leaving is handled only by the double-press logic in
        // onKeyDown.
        return false;
    }

    /**
     * callback when fly finished!
     */
    @Override
    public void onFlyFinished() {
        // Reads the count stored by showShopCartCount, clears the flag, then posts 32777. The
        // refresh that follows comes back with the flag false, so it only updates the badge.
        updateCartBadge(YCAppContext.getInstance().getShopCartCount().getCartSkuNum());
        //重置标志
        shouldFlyToCart = false;
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean(32777));

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil2.logDebug(tag, "onNewIntent");
        // Without setIntent, getIntent would still return the first intent, and handleUMMessage
        // would read the old message.
        setIntent(intent);
        handleUMMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running fly so onFlyFinished is not called after the activity is gone.
        cartAnimationHelper.cancelFly();
    }
}
