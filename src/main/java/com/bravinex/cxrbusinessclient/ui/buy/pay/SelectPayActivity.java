/*
 * Payment screen for an order. It lists the payment ways, lets the user pick one, gets payment
 * data from the server, launches Alipay or WeChat Pay, and reacts to the outcome. It is opened
 * either with a PayOrderRequest (orderType 1) or with an existing order id (orderType 2), and that
 * type decides whether confirm creates a pay order or continues an existing one. Server replies
 * arrive through the PayContract.View callbacks, which cache the Alipay string or WeChat data so a
 * second confirm with the same way relaunches payment without a new request. Alipay results come
 * back through payHandler, and EventBus results are handled in change. On success both paths post
 * refresh events, open PayResultActivity and finish. On failure both paths request a cancel for
 * payOrderId.
 */
package com.bravinex.cxrbusinessclient.ui.buy.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.listener.MessageCallback;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ActivityStack;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.utils.alipay.PayResult;
import com.bravinex.baselib.utils.wepay.WechatPayModel;
import com.bravinex.baselib.utils.wepay.WechatPayUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.dialog.SureMessageDialog;
import com.bravinex.cxrbusinessclient.ui.buy.adapter.SelectPayAdapter;
import com.bravinex.cxrbusinessclient.ui.buy.bean.AwaitPayOrderBean;
import com.bravinex.cxrbusinessclient.ui.buy.bean.AwaitPayOrderRequest;
import com.bravinex.cxrbusinessclient.ui.buy.bean.CancelPayRequest;
import com.bravinex.cxrbusinessclient.ui.buy.bean.ContinuePayRequest;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PayOrderBean;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PayOrderRequest;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PayWaysBean;
import com.bravinex.cxrbusinessclient.ui.buy.pay.di.DaggerPayComponent;
import com.bravinex.cxrbusinessclient.ui.buy.pay.di.PayModule;
import com.bravinex.cxrbusinessclient.ui.buy.result.PayResultActivity;
import com.bravinex.cxrbusinessclient.ui.buy.view.PriceTextView;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.cxrbusinessclient.ui.order.OrderListActivity;
import com.bravinex.cxrbusinessclient.utils.ActivityUtils;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.cxrbusinessclient.utils.LocationUtils;
import com.bravinex.log.LogManager;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectPayActivity extends YCBaseActivity<PayContract.View, PayPresenter> implements PayContract.View {
    /**
     * Intent extra keys, written by the two start methods and read back in initOrderType and
     * initPriceView.
     */
    private static final String EXTRA_REQUEST = "request";
    private static final String EXTRA_ORDER_ID = "orderId";
    private static final String EXTRA_PRICE = "price";
    private static final String EXTRA_ORDER_TYPE = "orderType";

    /**
     * orderType value for the request path. startWithOrderId writes the literal 2 for the order-id
     * path instead.
     */
    private static final int ORDER_TYPE_REQUEST = 1;

    @BindView(R.id.btn_pay_confirm)
    Button btnPayConfirm;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rv_mode_of_payment)
    RecyclerView rvModeOfPayment;
    @BindView(R.id.tv_pay_money)
    PriceTextView tvPayMoney;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_pay_money_title)
    TextView tvPayMoneyTitle;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;

    /**
     * Only set when orderType is 1. createPayOrder does nothing while it is null.
     */
    private PayOrderRequest payOrderRequest;

    // 订单类型，用于区分是从待支付订单进来，还是从支付订单进来
    private int orderType = -1;
    //支付类型
    private int payWayType = -1;

    /**
     * Price text from the intent. It is handed to PayResultActivity on success.
     */
    private String price;
    /**
     * Cached payment data from the last pay-order reply. wxData serves way 3, requestAlipayData
     * serves way 1, and orderAlipayData serves way 2. A non-null or non-empty value makes confirm
     * relaunch payment instead of asking the server again.
     */
    private PayOrderBean.WxData wxData;
    private String requestAlipayData;
    private String orderAlipayData;
    private String orderId;
    /**
     * Pay order id from the latest pay-order reply. It is sent in the cancel request after a
     * failure.
     */
    private String payOrderId;
    /**
     * Last pay-order reply. trackPaySuccess and trackCancelPay read its order id.
     */
    private PayOrderBean payOrder;
    private String payWayName;

    /**
     * Stays empty if no user info is available when initData runs.
     */
    private String merchantId = "";


    /**
     * A plain Application context has no task of its own, so Android requires
     * FLAG_ACTIVITY_NEW_TASK to start an activity from it. An activity context starts without the
     * flag.
     */
    public static void startWithRequest(Context context, PayOrderRequest payOrderRequest, String price) {
        Intent intent = new Intent(context, SelectPayActivity.class);
        intent.putExtra(EXTRA_REQUEST, payOrderRequest);
        intent.putExtra(EXTRA_PRICE, price);
        intent.putExtra(EXTRA_ORDER_TYPE, ORDER_TYPE_REQUEST);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Order-id entry. The value 2 makes initOrderType load the pending order by id instead of
     * reading a request.
     */
    public static void startWithOrderId(Context context, String orderId, String price) {
        Intent intent = new Intent(context, SelectPayActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_PRICE, price);
        intent.putExtra(EXTRA_ORDER_TYPE, 2);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_pay;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public void onStatusCode(int statusCode) {

    }

    @Override
    public void showError(YCException e) {

    }

    @Override
    protected void initView() {
        // The presenter field is only set by this inject call, and the other init steps and the
        // click handlers call into it.
        DaggerPayComponent
                .builder()
                .appComponent(YCAppContext.getInstance().getAppComponent())
                .payModule(new PayModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initListener() {
        tvBack.setText("支付订单");
        // initOrderType runs before initPriceView because the price title checks the orderType it
        // reads.
        initOrderType();
        initPriceView();
    }

    @Override
    protected void initData() {
        // Registers this activity so change receives payment result events.
        EventBus.getDefault().register(this);
        if (YCAppContext.getInstance().getUserInfo() != null) {
            merchantId = String.valueOf(YCAppContext.getInstance().getUserInfo().getMerchantId());
        }
        // The reply arrives in showPayWays, which preselects the first way.
        presenter.loadPayWays();
    }


    /**
     * 初始化价格的布局表现形式，根据是从哪个页面进来的
     */
    private void initPriceView() {
        // The ¥ sign is added only when it is missing. For example "12.50" is shown as ¥12.50,
        // while "¥12.50" is used unchanged.
        price = getIntent().getStringExtra(EXTRA_PRICE);
        if (price.contains("¥")) {
            tvPayMoney.setBoldSymbol(true).setFractionOnly(true).setText(price);
        } else {
            tvPayMoney.setBoldSymbol(true).setFractionOnly(true).setText("¥" + price);
        }
        if (orderType == 2) {
            tvPayMoneyTitle.setText("共需支付");
        }
    }

    /**
     * 初始化订单类型，根据订单类型才能请求相应的订单信息
     */
    private void initOrderType() {
        // If the extra is missing, orderType defaults to 1, the request path.
        orderType = getIntent().getIntExtra(EXTRA_ORDER_TYPE, ORDER_TYPE_REQUEST);
        if (orderType == 1) {
            payOrderRequest = getIntent().getParcelableExtra(EXTRA_REQUEST);
        } else {
            orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
            // On the order-id path the amount is fetched again, and showAwaitPayOrder then
            // overwrites the price taken from the intent.
            requestAwaitPayOrder();
        }
    }

    /**
     * 待支付订单创建的接口
     */
    private void requestAwaitPayOrder() {
        AwaitPayOrderRequest awaitPayOrderRequest = new AwaitPayOrderRequest();
        awaitPayOrderRequest.setOrderId(orderId);
        presenter.awaitPayOrder(awaitPayOrderRequest);
    }


    @OnClick({R.id.btn_pay_confirm, R.id.ll_back})
    public void OnClickView(View view) {
        switch (view.getId()) {

            case R.id.btn_pay_confirm:
                // Taps inside the fast-click window are ignored. Nothing happens either while
                // payWayType is still -1, which is the case before showPayWays has set a way.
                if (LocationUtils.isFastClick()) {
                    return;
                }
                if (payWayType == -1) {
                    return;
                }
                if (orderType == ORDER_TYPE_REQUEST) {
                    payByRequest();
                } else {
                    payByOrder();
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 从下单页面进来的，点击去支付的时候
     */
    private void payByRequest() {
        // Each way checks its own cache. If cached data exists, payment is relaunched with it.
        // Otherwise a pay order is created, and showPayOrder then fills the cache and launches
        // payment.
        switch (payWayType) {
            case 1://阿里支付
                if (TextUtils.isEmpty(requestAlipayData)) {
                    createPayOrder();
                } else {
                    launchAlipay(requestAlipayData);
                }
                break;
            case 2:
                if (TextUtils.isEmpty(orderAlipayData)) {
                    createPayOrder();
                } else {
                    launchAlipay(orderAlipayData);
                }
                break;
            case 3://微信支付
                if (wxData == null) {
                    createPayOrder();
                } else {
                    launchWechatPay(wxData);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 从待支付订单进来的，点击去支付的时候
     */
    private void payByOrder() {
        // Same logic as payByRequest, except that a cache miss calls continuePay on the existing
        // orderId.
        switch (payWayType) {
            case 1: // 支付宝支付
                if (TextUtils.isEmpty(requestAlipayData)) {
                    continuePay();
                } else {
                    launchAlipay(requestAlipayData);
                }
                break;
            case 2:
                if (TextUtils.isEmpty(orderAlipayData)) {
                    continuePay();
                } else {
                    launchAlipay(orderAlipayData);
                }
                break;
            case 3: // 微信支付
                if (wxData == null) {
                    continuePay();
                } else {
                    launchWechatPay(wxData);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 创建订单信息
     */
    private void createPayOrder() {
        if (payOrderRequest == null) {
            return;
        }
        // Buy type 2 and the currently selected way are written into the shared request on every
        // call, so a later confirm with a different way sends the new type.
        payOrderRequest.setBuyType(2);
        payOrderRequest.setType(payWayType);
        presenter.payOrder(payOrderRequest);
    }

    /**
     * 没有支付信息时
     */
    private void continuePay() {
        // Built fresh each time from orderId, which showAwaitPayOrder does not change but the
        // pay-order replies do.
        ContinuePayRequest request = new ContinuePayRequest();
        request.setBuyType(2);
        request.setOrderId(orderId);
        request.setType(payWayType);
        presenter.continuePay(request);
    }


    /**
     * 拉起微信支付
     *
     * @param wxData wx数据
     */
    public void launchWechatPay(PayOrderBean.WxData wxData) {
        // Creates the API with the app id from the server reply and registers that id before
        // paying.
        IWXAPI api = WXAPIFactory.createWXAPI(this, wxData.getAppId(), false);
        api.registerApp(wxData.getAppId());

        WechatPayModel payModel = new WechatPayModel(wxData.getAppId(),
                wxData.getPartnerId(),
                wxData.getPrepayId(),
                wxData.getPackageValue(),
                wxData.getNonceStr(),
                wxData.getTimeStamp(),
                wxData.getSign());

        // The pay fields are serialised to JSON and handed to WechatPayUtils together with the
        // same app id.
        Gson gson = new Gson();
        String content = gson.toJson(payModel);
        WechatPayUtils.pay(this, wxData.getAppId(), content, new MessageCallback() {
            @Override
            public void onMessage(String message) {
                // Only shows a toast. This callback neither opens the result screen nor finishes
                // the activity.
                ToastUtils.showShort("支付成功..." + message);
                //支付成功回调
            }

            @Override
            public void onMessageWithCode(String err, int errCode) {
                // The numeric error code is tracked as text before the toast is shown.
                trackPayError(String.valueOf(errCode));
                ToastUtils.showShort("支付失败..." + err);
                //支付失败回调
            }
        });
    }


    @Subscribe
    public void change(EventBean event) {
        // Posts refresh events 524596 and 524595, plus 524581 for orderType 2 only. It then opens
        // the result page with the intent price and finishes.
        if (36867 == event.getEvent()) {//支付成功
            EventBus.getDefault().post(new EventBean(524596));
            EventBus.getDefault().post(new EventBean(524595));
            trackPaySuccess();
            if (orderType == 2) {
                EventBus.getDefault().post(new EventBean(524581));
            }
            PayResultActivity.start(this, price);
            finish();
        } else if (37123 == event.getEvent()) {//支付失败
            // Event num -1 is tracked as a pay error and -2 as a cancel, while other values are
            // tracked as neither. The cancel request for payOrderId is sent in every case.
            EventBus.getDefault().post(new EventBean(524640));
            CancelPayRequest request = new CancelPayRequest();
            if (event.getNum() == -1) {
                trackPayError("-1");

            } else if (event.getNum() == -2) {
                trackCancelPay();
            }
            if (orderType == 1) {
                request.setPayOrderId(payOrderId);
            } else if (orderType == 2) {
                request.setPayOrderId(payOrderId);
            }
            presenter.cancelPay(request);
        }
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
     * is posted to payHandler with what set to 1.
     */
    private void launchAlipay(final String signInfo) {
        LogUtil2.logError("支付宝支付数据" + signInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SelectPayActivity.this);
                Map<String, String> result = alipay.payV2(signInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Created during construction with the no-argument Handler, so it uses the constructing
     * thread's looper. Messages are therefore handled back on that thread, where views and
     * activities can be touched.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 当支付类型为支付宝时，返回该支付结果
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getMemo();
                    String resultStatus = payResult.getResultStatus();
                    LogUtil2.logError("支付结果" + resultStatus + "..." + resultInfo);
                    // Only status "9000" counts as success. Every other status takes the failure
                    // branch, where "6001" is tracked as a cancel and any other value is tracked
                    // as an error using the status as its code.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        // Tracking is skipped once the activity is finishing. The web-click event
                        // is sent unless ActivityUtils.isFromH5Pay is true, in which case pay
                        // success is tracked instead.
                        if (!isFinishing()) {
                            if (!ActivityUtils.isFromH5Pay(SelectPayActivity.this)) {
                                trackAlipayWebClick(resultStatus);
                            } else {
                                trackPaySuccess();
                            }
                        }
                        EventBus.getDefault().post(new EventBean(524596));
                        EventBus.getDefault().post(new EventBean(524595));
                        if (orderType == 2) {
                            EventBus.getDefault().post(new EventBean(524581));
                        }
                        PayResultActivity.start(SelectPayActivity.this, price);
                        finish();
                    } else {
                        ToastUtils.showShort("支付失败");
                        EventBus.getDefault().post(new EventBean(524640));
                        CancelPayRequest request = new CancelPayRequest();
                        if (orderType == 1) {
                            request.setPayOrderId(payOrderId);
                        } else if (orderType == 2) {
                            request.setPayOrderId(payOrderId);
                        }
                        // The cancel request is sent only while the presenter exists.
                        if (presenter != null) {
                            presenter.cancelPay(request);
                        }
                        if (!isFinishing()) {
                            if ("6001".equals(resultStatus)) {
                                trackCancelPay();
                            } else {
                                trackPayError(resultStatus);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void hideLoading() {

    }

    @Override
    public void showPayWays(List<PayWaysBean> list) {
        // A null or empty list leaves payWayType at -1, so confirm does nothing.
        if (list == null || list.size() == 0) {
            return;
        }
        // The first way is marked checked and recorded as the selection before the adapter is
        // attached, so the default selection matches what is drawn.
        list.get(0).setCheck(true);
        selectPayWay(0, list);
        setupPayWaysAdapter(list);
    }

    private void setupPayWaysAdapter(List<PayWaysBean> list) {
        SelectPayAdapter adapter = new SelectPayAdapter(list);
        rvModeOfPayment.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap only records the type and name at that position. The cached payment data
                // is kept per way.
                selectPayWay(position, list);
            }
        });
    }

    private void selectPayWay(int position, List<PayWaysBean> list) {
        // payWayType chooses the branch in payByRequest and payByOrder, as well as which cache
        // slot a reply fills.
        payWayType = list.get(position).getType();
        payWayName = list.get(position).getName();
    }

    @Override
    public void showContinuePayOrder(PayOrderBean payOrderBean) {
        // The first order id of the reply replaces orderId, so a later continuePay refers to it.
        payOrderId = payOrderBean.getOrder().getPayOrderId();
        orderId = payOrderBean.getOrder().getOrderIds().get(0);
        payOrder = payOrderBean;
        String payInfo = "";
        // The way selected when the reply arrives decides which cache is filled and which SDK is
        // launched. A type outside 1 to 3 caches and launches nothing, but the reply is still
        // tracked with an empty payInfo.
        switch (payWayType) {
            case 1: // 支付宝支付
                requestAlipayData = payOrderBean.getAlipayData();
                payInfo = payOrderBean.getAlipayData();
                launchAlipay(requestAlipayData);
                break;
            case 2:
                orderAlipayData = payOrderBean.getAlipayData();
                payInfo = payOrderBean.getAlipayData();
                launchAlipay(orderAlipayData);
                break;
            case 3: // 微信支付
                wxData = payOrderBean.getWxData();
                payInfo = payOrderBean.getWxData().toString();
                launchWechatPay(wxData);
                break;
            default:
                break;
        }
        trackPayInfoClick(payInfo, "second");
    }


    @Override
    public void showCancelPayResult(boolean cancelPayBean) {
        // After a cancel, refresh events are posted and the order list opens with argument 0
        // before this screen closes.
        EventBus.getDefault().post(new EventBean(524596));
        EventBus.getDefault().post(new EventBean(524595));
        OrderListActivity.start(SelectPayActivity.this, 0);
        finish();
    }

    @Override
    public void showAwaitPayOrder(AwaitPayOrderBean awaitPayOrderBean) {
        // The amount returned by the server replaces the intent price on both the button and the
        // amount view.
        btnPayConfirm.setText("确认支付" + awaitPayOrderBean.getPayAmountYuan());
        tvPayMoney.setBoldSymbol(true).setFractionOnly(true).setText("¥" + awaitPayOrderBean.getPayAmountYuan());
        // Clears the WeChat cache and the way-1 Alipay cache, so those ways request new data on
        // the next confirm. orderAlipayData is left as it is.
        wxData = null;
        requestAlipayData = null;
    }

    @Override
    public void showPayOrder(PayOrderBean payOrderBean) {
        // Handles the reply to createPayOrder in the same way showContinuePayOrder handles
        // continuePay, filling the same caches and launching the same SDKs.
        payOrderId = payOrderBean.getOrder().getPayOrderId();
        orderId = payOrderBean.getOrder().getOrderIds().get(0);
        payOrder = payOrderBean;
        String payInfo = "";
        switch (payWayType) {
            case 1: // 支付宝支付
                payInfo = payOrderBean.getAlipayData();
                requestAlipayData = payOrderBean.getAlipayData();
                launchAlipay(requestAlipayData);
                break;
            case 2:
                payInfo = payOrderBean.getAlipayData();
                orderAlipayData = payOrderBean.getAlipayData();
                launchAlipay(orderAlipayData);
                break;
            case 3: // 微信支付
                payInfo = payOrderBean.getWxData().toString();
                wxData = payOrderBean.getWxData();
                launchWechatPay(wxData);
                break;
            default:
                break;
        }
        trackPayInfoClick(payInfo, "second");
    }

    /**
     * Each tracker fills a parameter map and uploads an event built by AnalyticsUtils through
     * LogManager, with an empty second argument.
     */
    private void trackPayInfoClick(String payInfo, String payPattern) {
        Map<String, Object> params = new HashMap<>();
        params.put("payInfo", payInfo);
        params.put("payType", payWayName);
        params.put("merchantId", merchantId);
        params.put("payPattern", payPattern);// 支付模式
        LogManager.getInstance().upload(AnalyticsUtils.buildEvent(this, params, "PayInfo_Click", tag), "");
    }

    private void trackAlipayWebClick(String payStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("payResultStatus", payStatus);
        params.put("merchantId", merchantId);
        LogManager.getInstance().upload(AnalyticsUtils.buildEvent(this, params, "Alipay_web_click", tag), "");
    }

    private void trackPaySuccess() {
        Map<String, Object> params = new ArrayMap<>();
        // Reads payOrder, which is set only by showPayOrder and showContinuePayOrder.
        params.put("payOrderId", payOrder.getOrderId());
        params.put("merchantId", merchantId);
        params.put("selectPayIndexStyle", payWayName);
        LogManager.getInstance().upload(AnalyticsUtils.buildEvent(this, params, "User_Pay_Success_Click",
                this.getClass().getSimpleName()), "");
    }

    private void trackCancelPay() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("payOrderId", payOrder.getOrderId());
        params.put("merchantId", merchantId);
        params.put("selectPayIndexStyle", payWayName);
        LogManager.getInstance().upload(AnalyticsUtils.buildEvent(this, params, "User_Cancel_Pay_Click",
                this.getClass().getSimpleName()), "");
    }

    private void trackPayError(String errCode) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("payName", payWayName);
        params.put("errorCode", errCode);
        params.put("merchantId", merchantId);
        LogManager.getInstance().upload(AnalyticsUtils.buildEvent(this, params, "Pay_Error",
                this.getClass().getSimpleName()), "");
    }

    /**
     * A failure to create the pay order is only tracked here. Nothing is shown to the user from
     * this method.
     */
    @Override
    public void showPayFailure(YCException e) {
        Map<String, Object> params = new HashMap<>();
        params.put("errorCode", e.getCode());
        params.put("merchantId", merchantId);
        params.put("selectPayIndexStyle", payWayName);
        LogManager.getInstance().upload(AnalyticsUtils.buildEvent(this, params, "Create_OrderId_Fail_Click", tag), "");
    }

    @Override
    public void handleError(YCException e){
        // Codes 4444 and 5555 open a dialog whose confirm posts 32777 and closes every stacked
        // activity except MainActivity. Code 4405 posts 524610, closes this screen and shows a
        // toast. Code 6032 opens a titled dialog whose confirm posts 8393047 and closes this
        // screen. Any other code only shows the message as a toast.
        switch (e.getCode()) {
            case 4444:
            case 5555:
                SureMessageDialog dialog = new SureMessageDialog(this, "", e.getMsg());
                // Tapping outside does not dismiss this dialog, so the action in onSure runs only
                // when the user confirms.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnSureListener(new SureMessageDialog.SureListener() {
                    @Override
                    public void onSure() {
                        EventBus.getDefault().post(new EventBean(32777));
                        setupImmersionBar();
                    }
                });
                dialog.show();
                break;
            case 4405:
                EventBus.getDefault().post(new EventBean(524610));
                finish();
                ToastUtils.showShort(e.getMsg());
                break;
            case 6032:
                SureMessageDialog dialog2 = new SureMessageDialog(this, "提示", e.getMsg());
                dialog2.setCanceledOnTouchOutside(false);
                dialog2.setOnSureListener(new SureMessageDialog.SureListener() {
                    @Override
                    public void onSure() {
                        EventBus.getDefault().post(new EventBean(8393047));
                        finish();
                    }
                });
                dialog2.show();
                break;
            default:
                ToastUtils.showShort(e.getMsg());
                break;
        }
    }

    /**
     * 关闭除MainActivity外的全部Activity
     */
    public void setupImmersionBar() {
        // Walks the shared activity stack and finishes every entry except MainActivity, null
        // entries and activities that are already finishing.
        ActivityStack activityStack = ActivityStack.getInstance();
        List<Activity> activities = activityStack.getActivityStack();
        for (Activity activity : activities) {
            if (activity instanceof MainActivity) {
                continue;
            }
            if (activity == null || activity.isFinishing()) {
                continue;
            }
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending Alipay result messages, so none is handled after the activity is
        // destroyed.
        if (payHandler != null) {
            payHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

}
