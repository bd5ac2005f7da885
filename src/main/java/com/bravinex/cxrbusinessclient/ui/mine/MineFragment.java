/*
 * Runs the merchant's personal-center page: avatar and shop name, order-state badge counts, an
 * unread-message badge, a server-configured button list and an optional invitation banner.
 * initData first fills the views from values cached in YCAppContext, so the page shows something
 * before any request returns. initListener then asks the presenter for fresh data, both on
 * pull-to-refresh and from EventBus events and returning activities. The answers come back through
 * the show* callbacks. Those callbacks update the views and the shared fields headerInfo,
 * redPaperCount and buttonAdapter, and some of them write the results back into YCAppContext for
 * the next start.
 */
package com.bravinex.cxrbusinessclient.ui.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bravinex.baselib.base.YCBaseFragment;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.JsonUtils;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.utils.PrefsCache;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.views.CircleImageView;
import com.bravinex.baselib.views.pagestatus.BaseLoadingLayout;
import com.bravinex.baselib.views.pagestatus.PageStatusLayout;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.response.ApplyShopAuditInfoBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.NewHomeBannerBean;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.ui.bindPhoneNumber.BindPhoneLoginActivity;
import com.bravinex.cxrbusinessclient.ui.businessCommitResult.BusinessCommitSuccessActivity;
import com.bravinex.cxrbusinessclient.ui.coupon.CouponActivity;
import com.bravinex.cxrbusinessclient.ui.fullScreenH5.FullScreenOtherH5Activity;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;
import com.bravinex.cxrbusinessclient.ui.mine.adapter.MineButtonSetAdapter;
import com.bravinex.cxrbusinessclient.ui.mine.bean.GetMineButtonSetBean;
import com.bravinex.cxrbusinessclient.ui.mine.bean.MineMessage;
import com.bravinex.cxrbusinessclient.ui.mine.bean.SetDeviceTokenRequest;
import com.bravinex.cxrbusinessclient.ui.mine.injection.DaggerMineComponent;
import com.bravinex.cxrbusinessclient.ui.mine.injection.MineModule;
import com.bravinex.cxrbusinessclient.ui.mine.setting.SettingActivity;
import com.bravinex.cxrbusinessclient.ui.order.OrderListActivity;
import com.bravinex.cxrbusinessclient.ui.receiver.ReceiverListActivity;
import com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage.UpdateSalesroomMessageActivity;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.cxrbusinessclient.utils.CircleBorderTransformation;
import com.bravinex.cxrbusinessclient.utils.LinkRouter;
import com.bravinex.cxrbusinessclient.utils.LocationUtils;
import com.bravinex.cxrbusinessclient.utils.NotificationUtils;
import com.bravinex.log.LogManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 个人中心主页
 */
public class MineFragment extends YCBaseFragment<MineContract.View2, MinePresenter> implements MineContract.View2 {

    @BindView(R.id.iv_header)
    CircleImageView iv_header;

    @BindView(R.id.tv_username)
    TextView tv_username;

    @BindView(R.id.tv_messagenum)
    TextView tv_messagenum;

    @BindView(R.id.sm_content)
    SmartRefreshLayout sm_content;

    /**
     * Not bound by ButterKnife; initData creates it by wrapping sm_content with
     * BaseLoadingLayout.create.
     */
    PageStatusLayout loadingLayout;

    @BindView(R.id.fillStatusBarView)
    View mStatusBar;

    @BindView(R.id.recy_mine_button)
    RecyclerView recy_mine_button;

    /**
     * Null until setupMineButtons runs. A red-packet count that arrives first is kept in
     * redPaperCount and handed to each new adapter when it is built.
     */
    private MineButtonSetAdapter buttonAdapter;
    //未付款
    @BindView(R.id.tv_goodcarnum)
    TextView tv_goodcarnum;
    //未完成 待发货
    @BindView(R.id.tv_goodcarnum_unfinish)
    TextView tv_goodcarnum_unfinish;
    //待收货
    @BindView(R.id.tv_goodcarnum_get)
    TextView tv_goodcarnum_get;
    //(店铺)认证状态
    @BindView(R.id.iv_shop_status)
    ImageView iv_shop_status;
    //(个人标语)
    @BindView(R.id.tv_user_spection)
    TextView tv_user_spection;
    //我的邀请入口
    @BindView(R.id.ll_invitation)
    LinearLayout ll_invitation;
    @BindView(R.id.iv_invitation)
    ImageView iv_invitation;
    //红包库存
    private int redPaperCount = 0;

    /**
     * Starts from the app-level cache and is replaced only by a header whose mobile is non-empty
     * (see showHeaderInfo). The click handlers read it for merchantId and to decide whether the
     * user must bind a phone first.
     */
    private HeaderInfo headerInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_mine3;
    }

    @Override
    protected void initView() {
        // Builds the Dagger component from the application component and a new MineModule and
        // injects this fragment, which fills the presenter used by every request below.
        DaggerMineComponent.builder()
                .appComponent(YCAppContext.getInstance().getAppComponent())
                .mineModule(new MineModule())
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        //注册EventBus
        EventBus.getDefault().register(this);
        //动态获取状态栏的高度
        RelativeLayout.LayoutParams statusBar = (RelativeLayout.LayoutParams) mStatusBar.getLayoutParams();
        // The cast assumes the placeholder sits in a RelativeLayout. Its height is set to the real
        // status-bar height so the page content starts below the system bar.
        statusBar.width = LinearLayout.LayoutParams.MATCH_PARENT;
        statusBar.height = LocationUtils.getStatusBarHeight(getActivity());
        mStatusBar.setLayoutParams(statusBar);

        // Uses cached header info so avatar and name appear at once. When nothing is cached yet,
        // this is skipped and showHeaderInfo fills them later.
        headerInfo = YCAppContext.getInstance().getHeaderInfo();
        if (headerInfo != null) {
            // The head-portrait drawable is shown if the photo fails to load, and the image is
            // passed through CircleBorderTransformation with a white colour.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.ic_headportrait)
                    .transform(new CircleBorderTransformation(context, 1, context.getResources().getColor(R.color.white)));
            Glide.with(this)
                    .load(headerInfo.getPhoto())
                    .apply(options)
                    .into(iv_header);
            tv_username.setText(headerInfo.getShopName());
        }
        // (个人标语)
        if (YCAppContext.getInstance().getAppConfig() != null) {
            if (YCAppContext.getInstance().getAppConfig().getMyPageSlogan() != null) {
                tv_user_spection.setText(YCAppContext.getInstance().getAppConfig().getMyPageSlogan());
            }
        }
        // Vertical scrolling is turned off for this list, so the buttons are laid out in full and
        // scrolling is left to the enclosing refresh layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_mine_button.setLayoutManager(layoutManager);
        loadingLayout = BaseLoadingLayout.create(getActivity(), sm_content);
        // A pull-to-refresh re-runs initListener, which requests all four data sets again;
        // hideLoading ends the refresh animation.
        sm_content.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                presenter.setAttached(true);
                //加载列表数据
                initListener();
            }
        });

        // The invitation entry is considered only when home banners are cached; without them it is
        // hidden (see the else branch) and gets no click listener.
        List<NewHomeBannerBean> newHomeBanner = YCAppContext.getInstance().getHomeBanners();
        if (newHomeBanner != null) {
            //找出Banner中 ActivityType为活动
            int activityId = findActivityBannerIndex();
            ll_invitation.setVisibility(activityId > -1 ? View.VISIBLE : View.GONE);
            // Visible exactly when findActivityBannerIndex found a matching group, so activityId
            // is a valid index inside this branch.
            if (ll_invitation.getVisibility() == View.VISIBLE) {
                List<NewHomeBannerBean.Banners> banners = YCAppContext.getInstance().getHomeBanners().get(activityId).getBanners();
                // Only the group's first banner is used. An empty group leaves the entry visible
                // with no image loaded; RoundedCorners(20) rounds the loaded image with a 20-pixel
                // radius.
                if (banners.size() > 0) {
                    //设置Banner图
                    RequestOptions requestOptions = new RequestOptions()
                            .transforms(new RoundedCorners(20))
                            .error(R.mipmap.photo_default_home_banner);
                    Glide.with(getActivity())
                            .load(banners.get(0).getPhoto())
                            .apply(requestOptions).into(iv_invitation);
                }
            }


            // The click handler looks up the index and the banner list again at click time, so it
            // follows whatever the cache holds then, and checks the index against the list size
            // before using it.
            iv_invitation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转邀请活动
                    int activityId = findActivityBannerIndex();
                    List<NewHomeBannerBean> newHomeBanner = YCAppContext.getInstance().getHomeBanners();
                    if (activityId > -1 && !newHomeBanner.isEmpty() && newHomeBanner.size() > activityId) {
                        NewHomeBannerBean newHome = YCAppContext.getInstance().getHomeBanners().get(activityId);
                        if (newHome.getBanners().size() > 0) {
                            NewHomeBannerBean.Banners banners = newHome.getBanners().get(0);
                            if (!TextUtils.isEmpty(banners.getAppUrl())) {
                                // App URLs containing "http" open in OtherH5Activity with type 4;
                                // any other non-empty URL is treated as an in-app link and handed
                                // to LinkRouter.
                                if (banners.getAppUrl().contains("http")) {
                                    Intent intent = new Intent(context, OtherH5Activity.class);
                                    intent.putExtra("type", 4);
                                    //邀请好友
                                    if (banners.getAppUrl().toUpperCase().contains("H5Invite".toUpperCase())) {
                                        if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                                            if (headerInfo != null && headerInfo.getMobile() != null) {
                                                intent.putExtra("url", banners.getAppUrl() + "merchantId=" + headerInfo.getMerchantId()
                                                        + "&token=" + YCAppContext.getInstance().getToken() //token
                                                        + "&source=4");
                                                context.startActivity(intent);

                                            } else {
                                                Intent intent0 = new Intent();
                                                intent0.setClass(context, BindPhoneLoginActivity.class);
                                                intent0.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                                                context.startActivity(intent0);
                                            }
                                        } else {
                                            Intent loginIntent = new Intent();
                                            loginIntent.setClass(context, LoginActivity.class);
                                            context.startActivity(loginIntent);
                                        }
                                    } else {
                                        // The storehouse code is computed before the login check
                                        // because both the logged-in and logged-out URLs carry it.
                                        String storehouseCodeList = "" + YCAppContext.getInstance().getStorehouse().getStorehouseCode();
                                        if (!TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
                                            // A logged-in user without a known mobile is sent to
                                            // bind a phone, and the early return keeps the H5 page
                                            // from opening.
                                            if (headerInfo == null || headerInfo.getMobile() == null) {
                                                Intent intent0 = new Intent();
                                                intent0.setClass(context, BindPhoneLoginActivity.class);
                                                intent0.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                                                context.startActivity(intent0);
                                                return;
                                            }
                                            // For example, appUrl "U", token "t", bannerId 5,
                                            // storehouse code 100 and merchantId 9 give
                                            // "U?token=t&bannerId=5&storehouseCodeList=100&merchantId=9".
                                            intent.putExtra("url", banners.getAppUrl()
                                                    + "?token=" + YCAppContext.getInstance().getToken() //登录
                                                    + "&bannerId=" + banners.getBannerId() + "&storehouseCodeList=" + storehouseCodeList + "&merchantId=" + headerInfo.getMerchantId());
                                        } else {
                                            // Logged out, the same query is built with empty
                                            // token, merchantId and level values, so the page
                                            // still opens.
                                            intent.putExtra("url", banners.getAppUrl()
                                                    + "?token=" + ""
                                                    + "&bannerId=" + banners.getBannerId() + "&storehouseCodeList=" + storehouseCodeList + "&merchantId=" + "" + "&level=" + ""); //未登录
                                        }
                                        context.startActivity(intent);
                                    }

                                } else {
                                    //跳转Native
                                    Map<String, String> paramsMap = LinkRouter.parseQueryParams(banners.getAppUrl());
                                    // LinkRouter turns the link's query parameters into a map and
                                    // opens the matching native screen, with the banner name
                                    // passed along.
                                    LinkRouter.openTarget(activity, paramsMap, banners.getBannerName());
                                }

                            }
                        }
                    }
                }
            });

        } else {
            ll_invitation.setVisibility(View.GONE);
        }
        // Logs the cached button list as JSON.
        LogUtil2.logDebug("mineBtn", JsonUtils.toJson(YCAppContext.getInstance().getMineButtons()));

        // A cached, non-empty button list is drawn at once; the presenter's getMineButtons reply
        // later replaces it through showMineButtons.
        if (YCAppContext.getInstance().getMineButtons() != null) {
            if (YCAppContext.getInstance().getMineButtons().size() > 0) {
                LogUtil2.logDebug("mineBtn", JsonUtils.toJson(YCAppContext.getInstance().getMineButtons()));
                setupMineButtons(YCAppContext.getInstance().getMineButtons());
            }
        }
        //注册消息推送
        registerPushToken();
    }

    /**
     * Scans the cached banner groups in order and returns the index of the first one whose
     * activity type is 8, or -1 when none matches. It reads getHomeBanners() without a null check,
     * and both callers here reach it only inside the branch where that list was non-null.
     */
    private int findActivityBannerIndex() {
        int index = -1;
        for (int i = 0; i < YCAppContext.getInstance().getHomeBanners().size(); i++) {
            if (YCAppContext.getInstance().getHomeBanners().get(i).getActivityType() == 8) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * ButterKnife attaches this handler to the listed views; the switch then routes by view id.
     */
    @OnClick({2131297255, 2131296938, 2131296881, 2131296877, 2131296876, 2131296884, 2131296879, 2131296817,
            2131296813, 2131297283, 2131297549})
    void OnClickView(View view) {

        switch (view.getId()) {
            // Each order entry opens OrderListActivity on a different tab index: 0 all, 1 unpaid,
            // 2 unfinished, 3 to receive, 4 finished, 5 refund. Request code 23 makes
            // onActivityResult reload the order counts on return.
            case R.id.ll_all_order:
                startActivityForResult(OrderListActivity.createIntent(getContext(), 0), 23);
                break;
            case R.id.ll_order_unfinish:
                startActivityForResult(OrderListActivity.createIntent(getContext(), 2), 23);
                break;
            case R.id.ll_order_get:
                startActivityForResult(OrderListActivity.createIntent(getContext(), 3), 23);
                break;
            case R.id.ll_order_finish:
                startActivityForResult(OrderListActivity.createIntent(getContext(), 4), 23);
                break;
            case R.id.ll_order_refund:
                startActivityForResult(OrderListActivity.createIntent(getContext(), 5), 23);
                break;
            case R.id.ll_order_nonepay:
                startActivityForResult(OrderListActivity.createIntent(getContext(), 1), 23);
                break;
            // Both entries ask for the shop audit info; showShopAuditInfo then decides which
            // screen opens.
            case R.id.ll_user_message:
            case R.id.tv_business_edit:
                presenter.getShopAuditInfo();
                break;
            case R.id.rl_message:

                // The message-center page is told whether system notifications are enabled, as 1
                // or 0, together with the token and storehouse code in its URL.
                boolean isOpen = NotificationUtils.isNotificationEnabled(getActivity());
                int isOpenNotice = isOpen ? 1 : 0;
                Intent intent = new Intent(getActivity(), OtherH5Activity.class);
                intent.putExtra("type", 6);
                intent.putExtra("title", "消息中心");
                intent.putExtra("url", "https://t.shop.example/app_h5_shanghu/index.html#/msg?token=" + YCAppContext.getInstance().getToken()
                        + "&isOpenNotice=" + isOpenNotice
                        + "&storehouseCode=" + YCAppContext.getInstance().getStorehouse().getStorehouseCode());
                startActivity(intent);
                break;
        }
    }


    @Subscribe
    public void onSubscribe(EventBean eventBean) {

        // The first two event codes reload header info, message count and order counts; the next
        // two reload only order counts. Code 32771 reloads header and message count, but only when
        // a token exists. Any other event is ignored.
        if (eventBean.getEvent() == 524592 ||
                eventBean.getEvent() == 524625) {
            //更新用户信息
            presenter.getHeaderInfo();
            //获取消息条数
            presenter.getMessageCount();
            //订单信息
            presenter.getMineMessage();
        } else if (eventBean.getEvent() == 524596 ||
                eventBean.getEvent() == 524640) {
            presenter.getMineMessage();
        } else if (eventBean.getEvent() == 32771 && !TextUtils.isEmpty(YCAppContext.getInstance().getToken())) {
            //获取消息条数
            presenter.getHeaderInfo();
            presenter.getMessageCount();
        }

    }

    @Override
    public void initListener() {
        // Sends four independent requests, answered in showMineButtons, showHeaderInfo,
        // showMineMessage and showMessageCount.
        presenter.getMineButtons();
        presenter.getHeaderInfo();
        presenter.getMineMessage();
        //获取消息条数
        presenter.getMessageCount();
    }

    @Override
    protected boolean loadLazyData() {
        return false;
    }

    @Override
    public void showError(YCException e) {

    }

    /**
     * 注册消息推送
     */
    private void registerPushToken() {
        // Registers for push only while the cached device token still has its default "0", so
        // registration is not repeated after a token has been stored.
        if (PrefsCache.getString(YCAppContext.getInstance(), "UMDeviceToken", "0").equals("0")) {
            PushAgent pushAgent = YCAppContext.pushAgent;
            // On success the token is cached first. Only a non-null, non-empty token is then sent
            // to the server through the presenter, with device type 2.
            PushAgent.getInstance(getActivity()).register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    //注册成功会返回device token
                    PrefsCache.putString(YCAppContext.getInstance(), "UMDeviceToken", deviceToken);
                    if (deviceToken != null && !deviceToken.equals("")) {
                        SetDeviceTokenRequest deviceTokenRequest = new SetDeviceTokenRequest();
                        deviceTokenRequest.setDeviceType(2);
                        deviceTokenRequest.setDeviceToken(deviceToken);
                        presenter.setDeviceToken(deviceTokenRequest);
                    }
                }

                @Override
                public void onFailure(String s, String s1) {
                    // Registration failures are only logged, with the two strings the callback
                    // provides.
                    LogUtil2.logError("walle", "--->>> onFailure, s is " + s + ", s1 is " + s1);
                }
            });
        }
    }

    @Override
    public void showDeviceTokenResult(boolean result) {

    }

    @Override
    public void showHeaderInfo(HeaderInfo headerInfo) {
        // A null header is ignored. A header is accepted only with a non-empty mobile, and it then
        // updates the app cache, the field, the avatar, the name and the audit icon.
        if (headerInfo != null) {
            if (headerInfo.getMobile() != null && !headerInfo.getMobile().equals("")) {
                YCAppContext.getInstance().setHeaderInfo(headerInfo);
                this.headerInfo = headerInfo;
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.ic_headportrait)
                        .transform(new CircleBorderTransformation(context, 1, context.getResources().getColor(R.color.white)));
                Glide.with(this)
                        .load(headerInfo.getPhoto())
                        .apply(options)
                        .into(iv_header);

                tv_username.setText(headerInfo.getShopName());

                //商户认证状态
                if (headerInfo.getShopAuditStatus() == 1) {
                    iv_shop_status.setImageResource(R.mipmap.ic_shopstus_success);
                } else if (headerInfo.getShopAuditStatus() == 2) {
                    iv_shop_status.setImageResource(R.mipmap.ic_shopstatus_failed);
                } else {
                    iv_shop_status.setImageResource(R.mipmap.ic_shopstatus_unauthorized);
                }
            } else {
                // A header without a mobile sends the user to bind a phone, passing the stored wx
                // token.
                Intent intent0 = new Intent();
                intent0.setClass(context, BindPhoneLoginActivity.class);
                intent0.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                context.startActivity(intent0);
            }
        }
    }


    @Override
    public void showShopAuditInfo(final ApplyShopAuditInfoBean applyShopAuditInfoBean) {
        // A null bean does nothing. A null audit status shows a toast asking the user to contact
        // customer service. Status 1 opens the store-edit screen, and any other status opens the
        // commit-result screen with the bean and jumpSource 1.
        if (applyShopAuditInfoBean != null) {
            if (applyShopAuditInfoBean.getAuditStatus() != null) {
                if (applyShopAuditInfoBean.getAuditStatus() == 1) {
                   //审核通过
                   openActivity(UpdateSalesroomMessageActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), BusinessCommitSuccessActivity.class);
                    intent.putExtra("applyShopAuditInfoBean", applyShopAuditInfoBean);
                    intent.putExtra("jumpSource", 1);  //包装数据跳转
                    startActivity(intent);
                }
            } else {
                ToastUtils.showShort("请联系客服,查询门店信息");
            }
        }
    }

    @Override
    public void showMineMessage(MineMessage mineMessage) {
        //未付款
        //  未完成。待发货
        //   待收货

        if(mineMessage.getNotPay() > 0){
            tv_goodcarnum.setVisibility(View.VISIBLE);
            tv_goodcarnum.setText(""+mineMessage.getNotPay());
        }else {
            tv_goodcarnum.setVisibility(View.GONE);
        }

        if(mineMessage.getNotShip() > 0){
            tv_goodcarnum_unfinish.setVisibility(View.VISIBLE);
            tv_goodcarnum_unfinish.setText(""+mineMessage.getNotShip());
        }else {
            tv_goodcarnum_unfinish.setVisibility(View.GONE);
        }

        if(mineMessage.getSending() > 0){
            tv_goodcarnum_get.setVisibility(View.VISIBLE);
            tv_goodcarnum_get.setText(""+mineMessage.getSending());
        }else {
            tv_goodcarnum_get.setVisibility(View.GONE);
        }

        // The red-packet count is stored for adapters built later and pushed into the current
        // adapter when one exists.
        redPaperCount = mineMessage.getRedpaperNum();
        if (buttonAdapter != null) {
            buttonAdapter.setCouponCount(redPaperCount);
        }

    }

    @Override
    public void showMessageCount(Integer num) {
        // Other screens are notified through EventBus before the count is stored under
        // "messageCount" and shown or hidden like the order badges.
        EventBus.getDefault().post(new EventBean(524628));
        SharedPrefsUtil.getInstance().putInt("messageCount", num);
        if (num > 0) {
            tv_messagenum.setText(num + "");
            tv_messagenum.setVisibility(View.VISIBLE);
        } else {
            tv_messagenum.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMineButtons(List<GetMineButtonSetBean> buttons) {
        // The list is drawn first and then cached in YCAppContext, so the next initData can show
        // it without waiting for the network.
        setupMineButtons(buttons);
        YCAppContext.getInstance().setMineButtons(buttons);
    }

    private void setupMineButtons(final List<GetMineButtonSetBean> buttons) {
        // Each call builds a new adapter with the current redPaperCount. The click listener holds
        // this exact list, so positions always refer to the buttons it displays.
        buttonAdapter = new MineButtonSetAdapter(buttons, redPaperCount);
        recy_mine_button.setAdapter(buttonAdapter);
        buttonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //分辨是原生还是H5
                if (buttons.get(position).getLinkType().equals("1")) {
                    switch (buttons.get(position).getLinkUrl()) {
                        case "coupon":
                            openActivity(CouponActivity.class);
                            break;
                        //联系客服
                        case "contactService":
                            Intent intent = new Intent(getActivity(), OtherH5Activity.class);
                            intent.putExtra("type", 6);
                            intent.putExtra("title", "客服");
                            intent.putExtra("url", "https://t.shop.example/app_h5_shanghu/index.html#/contactCustomer?isApp=true");
                            startActivity(intent);

                            // After opening the customer-service page, a
                            // "linkCustomerService_click" analytics event is uploaded, with
                            // merchantId only when header info is known.
                            Map<String, Object> params = new HashMap<>();
                            if (headerInfo != null) {
                                params.put("merchantId", headerInfo.getMerchantId());
                            }
                            LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity, params, "linkCustomerService_click", tag), "");
                            break;
                        //系统设置
                        case "systemSetting":
                            openActivity(SettingActivity.class);
                            break;
                        //关于我们
                        case "aboutWe": {
                            Intent intent1 = new Intent(getActivity(), OtherH5Activity.class);
                            intent1.putExtra("type", 6);
                            intent1.putExtra("title", "关于我们");
                            intent1.putExtra("url", "https://t.shop.example/app_h5_shanghu/index.html#/aboutUs");
                            startActivity(intent1);
                            break;
                        }
                        //收货地址
                        case "address":
                            openActivity(ReceiverListActivity.class);
                            break;
                    }
                } else if (buttons.get(position).getLinkType().equals("2")) {
                    // For example, linkUrl "p/x", token "t" and merchantId 9 give base +
                    // "p/x?token=t&merchantId=9&source=4&isApp=true"; without header info,
                    // merchantId is left empty.
                    Intent intent = new Intent(getActivity(), OtherH5Activity.class);
                    intent.putExtra("type", 6);
                    //跳转到H5界面
                    intent.putExtra("url", "https://t.shop.example/" + buttons.get(position).getLinkUrl()
                            + "?token=" + YCAppContext.getInstance().getToken() + "&merchantId=" + (headerInfo == null ? "" : headerInfo.getMerchantId()) + "&source=4&isApp=true");
                    startActivity(intent);
                } else if (buttons.get(position).getLinkType().equals("3")) {
                    // Builds the same URL as type "2" but opens it in FullScreenOtherH5Activity.
                    Intent intent = new Intent(getActivity(), FullScreenOtherH5Activity.class);
                    intent.putExtra("type", 6);
                    //跳转到H5界面
                    intent.putExtra("url", "https://t.shop.example/" + buttons.get(position).getLinkUrl()
                            + "?token=" + YCAppContext.getInstance().getToken() + "&merchantId=" + (headerInfo == null ? "" : headerInfo.getMerchantId()) + "&source=4&isApp=true");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void handleError(YCException apiException) {

    }

    @Override
    public void onStatusCode(int code) {
        // This one status code turns off load-more on the refresh layout; all other codes are
        // ignored.
        if (code == 0x11006) {
            sm_content.setEnableLoadMore(false);
        }
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh animation once the presenter reports that loading has ended.
        sm_content.finishRefresh();
    }


    @Override
    protected void pauseLoading() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 21 reloads header info, and 23, used by the order entries above, reloads
        // the order counts; any other code only reaches the superclass.
        if (requestCode == 21) {
            presenter.getHeaderInfo();
        } else if (requestCode == 23) {
            presenter.getMineMessage();
        }
    }
}
