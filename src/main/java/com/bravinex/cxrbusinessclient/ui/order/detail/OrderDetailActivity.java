/*
 * Shows one order and lets the user act on it. initListener reads the order id from the launching
 * intent, loadOrderDetail asks the injected presenter for the order, and the presenter's View2
 * callbacks fill the screen. showOrderDetail stores the bean in orderDetail and shows or hides the
 * pay, confirm, refund, cancel, service and reorder controls from its flags. Most click handlers
 * read that stored bean later, so they rely on a load having finished. Result callbacks toast,
 * reload and may finish the screen after a delay posted on the shared handler. onDestroy clears
 * that handler and the pay countdown.
 */
package com.bravinex.cxrbusinessclient.ui.order.detail;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.CountDownTextTimer;
import com.bravinex.baselib.utils.DateUtils;
import com.bravinex.baselib.utils.DisplayUtils;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.dialog.SureCancelDialog;
import com.bravinex.cxrbusinessclient.ui.buy.pay.SelectPayActivity;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.cxrbusinessclient.ui.order.adapter.OrderListAdapter;
import com.bravinex.cxrbusinessclient.ui.order.bean.CancelPayOrderRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderDetailBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderDetailRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.PayOrderCheckBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.ReplayOrderBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.ReplayOrderRequest;
import com.bravinex.cxrbusinessclient.ui.order.detail.di.DaggerOrderDetailComponent;
import com.bravinex.cxrbusinessclient.ui.order.detail.di.OrderDetailModule;
import com.bravinex.cxrbusinessclient.ui.order.refund.select.RefundSelectActivity;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.log.LogManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderDetailActivity extends YCBaseActivity<OrderDetailContract.View2, OrderDetailPresenter> implements OrderDetailContract.View2 {

    /**
     * Extras key that newIntent writes the order id under and initListener reads it back from, so
     * both sides must use this one constant.
     */
    private static final String EXTRA_ORDER_ID = "orderId";

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.rcv_order)
    RecyclerView mRcvOrder;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_order_status)
    TextView tv_status;
    @BindView(R.id.tv_gopay)
    TextView tv_gopay;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.tv_coupon_price)
    TextView tv_coupon_price;
    @BindView(R.id.tv_freight_price)
    TextView tv_freight_price;
    @BindView(R.id.tv_note_instruction)
    TextView tv_note_instruction;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.tv_order_style)
    TextView tv_order_style;
    @BindView(R.id.rl_paystyle)
    RelativeLayout rl_paystyle;
    @BindView(R.id.ll_order_message)
    LinearLayout ll_order_message;
    @BindView(R.id.tv_order_alertmessage)
    TextView tv_order_alertmessage;
    @BindView(R.id.ll_order_product_detail)
    LinearLayout ll_order_product_detail;
    @BindView(R.id.tv_getproduct_username)
    TextView tv_getproduct_username;
    @BindView(R.id.tv_getproduct_address)
    TextView tv_getproduct_address;
    @BindView(R.id.ll_getproduct_address_message)
    LinearLayout ll_getproduct_address_message;
    @BindView(R.id.ll_note)
    LinearLayout ll_note;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_canel_order)
    TextView tv_canel_order;
    @BindView(R.id.tv_confirm_order)
    TextView tv_confirm_order;
    @BindView(R.id.tv_again_more_order)
    TextView tv_again_more_order;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;

    /**
     * Id from the launch intent, used only to build the detail request in loadOrderDetail. The
     * action handlers use the id inside orderDetail instead.
     */
    private String orderId;

    /**
     * Last bean delivered to showOrderDetail, and null until the first load returns. The copy
     * branch of OnClickView returns early while it is null.
     */
    private OrderDetailBean orderDetail;
    /**
     * Launch intent, kept so setResult can hand it back as the result data when the screen
     * finishes.
     */
    private Intent intent;
    /**
     * Timer from the latest startCountDown call, which onDestroy cancels.
     */
    private CountDownTextTimer countDownTimer;

    /**
     * Main-thread handler for the 2000 ms delayed finishes after a successful confirm-receipt or
     * refund result. onDestroy removes all its pending callbacks so they do not run after the
     * activity is gone.
     */
    private final Handler handler = new Handler();

    public static void launch(Context context, String orderId) {
        context.startActivity(newIntent(context, orderId));
    }

    /**
     * Builds the launch intent with the order id extra. An Application context has no activity
     * task to join, and Android refuses to start an activity from it without
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void initView() {
        // Builds the Dagger component from the app-wide component and this screen's module, then
        // injects this activity's members. loadOrderDetail and the action handlers call presenter,
        // so injection has to happen before they run.
        DaggerOrderDetailComponent
                .builder()
                .setAppComponent(YCAppContext.getInstance().getAppComponent())
                .setOrderDetailModule(new OrderDetailModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initListener() {
        // The order id is read here, so loadOrderDetail only has an id once initListener has run.
        intent = getIntent();
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);

        // Registration is needed for event() below to receive EventBus posts.
        EventBus.getDefault().register(this);
        tv_back.setText("\u8ba2\u5355\u8be6\u60c5");
        // The layout manager reports that it cannot scroll vertically, so the item list never
        // scrolls vertically by itself.
        mRcvOrder.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        loadOrderDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_orderdetail3;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Sends a request carrying the intent's order id. View2 gives the presenter showOrderDetail as
     * the place to deliver the loaded order.
     */
    private void loadOrderDetail() {
        OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
        orderDetailRequest.setOrderId(orderId);
        presenter.getOrderDetail(orderDetailRequest);
    }

    /**
     * One handler for the back area, the refund entry and the copy button, which the binding wires
     * by id. The branch is picked from the clicked view's id.
     */
    @OnClick({R.id.ll_back, R.id.rl_right, R.id.tv_copy})
    void OnClickView(View view) {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:
                // goRefund reads orderDetail. updateActionButtons makes rl_right visible only when
                // the loaded order allows a refund.
                goRefund();
                break;
            case R.id.tv_copy:
                // Before the first load there is no order id to copy, so the click is ignored.
                if (orderDetail == null) return;
                cmb.setText(orderDetail.getOrderId());
                ToastUtils.showShort("\u590d\u5236\u6210\u529f");

                break;
        }

    }

    /**
     * Finishes this screen with RESULT_OK when an event with this code arrives. All other codes
     * are ignored.
     */
    @Subscribe
    public void event(EventBean eventBean) {
        if (eventBean.getEvent() == 524583) {
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Takes a loaded order: stores it, updates the action buttons, then copies the bean's fields
     * into the views. A new adapter is set on each call, so a reload replaces the item list rather
     * than appending to it.
     */
    @Override
    public void showOrderDetail(OrderDetailBean orderDetail) {
        // The click listeners and dialogs read this field when they fire, so they act on the most
        // recently loaded order.
        this.orderDetail = orderDetail;
        updateActionButtons(orderDetail);
        tv_status.setText(orderDetail.getStatusName());
        tv_order_alertmessage.setText(orderDetail.getSubTitle());
        tv_send_time.setText(orderDetail.getEstimateSendTimeText());
        OrderListAdapter orderListAdapter = new OrderListAdapter(orderDetail.getSkuList(), 1);
        mRcvOrder.setAdapter(orderListAdapter);
        tv_product_price.setText(orderDetail.getAmount());
        tv_coupon_price.setText(orderDetail.getRedpaperMoney());
        tv_freight_price.setText(orderDetail.getExpressFee());
        tv_getproduct_username.setText(orderDetail.getReceiver());
        tv_getproduct_address.setText(orderDetail.getAddress());
        tv_note_instruction.setText(orderDetail.getAnnotation());
        tv_order_num.setText(orderDetail.getOrderId());

        tv_order_time.setText(orderDetail.getTimeInfo().getCreateTime());
        tv_order_price.setText(orderDetail.getPayMoney());


    }

    /**
     * Sets each action's visibility from the bean's flags and attaches its listener. A paid order
     * hides the pay button and shows the pay type. An unpaid order hides the pay-type row and
     * shows the pay button, which counts down while the pay deadline is still ahead.
     * setOnClickListener replaces any earlier listener, so reloads do not stack handlers.
     */
    private void updateActionButtons(final OrderDetailBean orderDetail) {
        if (orderDetail.getIfPay()) {
            tv_gopay.setVisibility(View.GONE);
            tv_pay_status.setText("\u5b9e\u4ed8");
            tv_order_style.setText(orderDetail.getPayType());
        } else {
            rl_paystyle.setVisibility(View.GONE);
            tv_pay_status.setText("\u5e94\u4ed8");
            tv_gopay.setVisibility(View.VISIBLE);
            // Count down on the pay button until the payment deadline passes
            if (DateUtils.timeDifferenceMillis(DateUtils.currentDateTime(),
                    orderDetail.getTimeInfo().getPayExpiredTime()) > 0) {

                // The difference is recomputed here rather than reused. For example, with a
                // deadline 90 seconds ahead the timer starts from about 90000 ms and ticks every
                // 1000 ms. The 5 is passed through as startCountDown's status argument.
                startCountDown(tv_gopay, DateUtils.timeDifferenceMillis(DateUtils.currentDateTime(),
                        orderDetail.getTimeInfo().getPayExpiredTime()), 5);
            } else {
                // When the deadline has been reached or passed, the button shows a fixed label and
                // no timer starts, but it stays visible and clickable.
                tv_gopay.setText("\u53bb\u652f\u4ed8");
            }
            tv_gopay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goPay();
                }
            });
        }
        // This flag and the ones below share one pattern: visible with a listener when true, GONE
        // when false.
        if (orderDetail.getIfCanConfirm()) {
            tv_confirm_order.setVisibility(View.VISIBLE);
            tv_confirm_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmReceipt();
                }
            });
        } else {
            tv_confirm_order.setVisibility(View.GONE);
        }

        if (orderDetail.getIfCanRefund()) {
            rl_right.setVisibility(View.VISIBLE);
            // Only the label is set here, since clicks on rl_right go through OnClickView to
            // goRefund.
            tv_top_right.setText(DisplayUtils.getString3(R.string.order_apply));

        } else {
            rl_right.setVisibility(View.GONE);
        }

        if (orderDetail.getIfCanCancel()) {
            tv_canel_order.setVisibility(View.VISIBLE);
            tv_canel_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CancelPayOrderRequest request = new CancelPayOrderRequest();
                    // The cancel button sends cancelPayOrder straight away with no dialog, while
                    // the dialogs in showPayOrderCheck and showCancelDialog send cancelOrder.
                    request.setOrderId(OrderDetailActivity.this.orderDetail.getOrderId());
                    presenter.cancelPayOrder(request);
                }
            });
        } else {
            tv_canel_order.setVisibility(View.GONE);
        }

        if (orderDetail.getIfCustomerService()) {
            tv_service.setVisibility(View.VISIBLE);
            tv_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contactService();
                }
            });
        } else {
            tv_service.setVisibility(View.GONE);
        }
        if (orderDetail.getIfAllowOneMoreOrder()) {
            tv_again_more_order.setVisibility(View.VISIBLE);
            // The lambda captures the method parameter, so reorder uses the bean from this call
            // even after a later load replaces the field.
            tv_again_more_order.setOnClickListener(view -> reorder(orderDetail,view));
        } else {
            tv_again_more_order.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the order id together with the storehouse code held by the app context. Its result is
     * shown by showReplayResult.
     */
    private void reorder(OrderDetailBean orderDetail, View view) {
        ReplayOrderRequest request = new ReplayOrderRequest();
        request.setOrderId(orderDetail.getOrderId());
        request.setStorehouseCode(YCAppContext.getInstance().getStorehouseCode().getStorehouseCode());
        presenter.replayOrder(request);
    }

    /**
     * On success the screen reloads, so it shows the new state during the 2000 ms before it
     * finishes with RESULT_OK. A false result does nothing.
     */
    @Override
    public void showConfirmReceiptResult(boolean isOk) {
        if (isOk) {
            ToastUtils.showShort("\u786e\u8ba4\u6536\u8d27\u6210\u529f");
            loadOrderDetail();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }, 2000);
        }
    }

    @Override
    public void showApplyRefundResult(boolean isOk) {
        // Only when isOk holds: the toast, the reload, the broadcast and the delayed finish
        // all happen.
        if (isOk) {
            ToastUtils.showShort("\u7533\u8bf7\u6210\u529f");
            loadOrderDetail();
            // Posts this code for other subscribers. This activity's own event() acts only on a
            // different code, so it ignores this post.
            EventBus.getDefault().post(new EventBean(524596));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }, 2000);
        }
    }

    /**
     * Picks one of two cancel flows. When the flag is true, a plain dialog cancels on OK.
     * Otherwise the dialog shows the check's message, and here its cancel button triggers
     * cancelOrder while the OK side gets no listener.
     */
    @Override
    public void showPayOrderCheck(PayOrderCheckBean payOrderCheckBean) {
        if (payOrderCheckBean.isIfOtherOrderMatchMinSendAmount()) {
            showCancelDialog();
        } else {
            SureCancelDialog cancelDialog = new SureCancelDialog(this, "\u63d0\u793a"
                    , payOrderCheckBean.getConfirmMsg());
            cancelDialog.setOnCancelListener(new SureCancelDialog.CancelListener() {
                @Override
                public void onCancel() {
                    CancelPayOrderRequest request = new CancelPayOrderRequest();
                    request.setOrderId(orderDetail.getOrderId());
                    presenter.cancelOrder(request);
                }
            });
            cancelDialog.show();
            cancelDialog.getCancelButton().setText("\u53d6\u6d88\u8ba2\u5355");
            cancelDialog.getOkButton().setText("\u6211\u518d\u60f3\u60f3");
            cancelDialog.getTitleView().setText(R.string.tips_title);
            cancelDialog.getTitleView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toasts the server's message only when the reorder hit out-of-stock items. It then posts the
     * event and opens MainActivity in every case, including a null bean.
     */
    @Override
    public void showReplayResult(ReplayOrderBean replayOrderBean) {
        if (replayOrderBean!=null && replayOrderBean.isIfOutOfStock()){
            ToastUtils.showLong(replayOrderBean.getMessage());
        }
        EventBus.getDefault().post(new EventBean(8393048));
        openActivity(MainActivity.class);
    }

    /**
     * Replaces the field with a new timer that ticks every 1000 ms over millisInFuture.
     * orderStatus is handed to the timer unchanged.
     */
    private void startCountDown(TextView countDownTextView, long millisInFuture, int orderStatus) {
        countDownTimer = new CountDownTextTimer(countDownTextView, millisInFuture, 1000, orderStatus);
        countDownTimer.start();
    }

    /**
     * Both error callbacks only toast the exception message, and the screen keeps what it already
     * shows.
     */
    @Override
    public void showError(YCException baseException) {
        ToastUtils.showShort(baseException.getMsg());
    }

    @Override
    public void handleError(YCException baseError) {
        ToastUtils.showShort(baseError.getMsg());
    }

    /**
     * Only OK sends cancelOrder, and dismissing the dialog any other way does nothing.
     */
    private void showCancelDialog() {
        SureCancelDialog cancelDialog = new SureCancelDialog(this, "\u53d6\u6d88\u8ba2\u5355"
                , "\u786e\u8ba4\u53d6\u6d88\u8ba2\u5355\uff1f");
        cancelDialog.setOnOkListener(new SureCancelDialog.OkListener() {
            @Override
            public void OnOK() {
                CancelPayOrderRequest request = new CancelPayOrderRequest();
                request.setOrderId(orderDetail.getOrderId());
                presenter.cancelOrder(request);
            }
        });
        cancelDialog.show();
    }

    /**
     * Reachable only through the listener that showOrderDetail attaches, so orderDetail is loaded
     * by the time it runs. It passes the order id and the amount to pay.
     */
    private void goPay() {
        SelectPayActivity.startWithOrderId(this, orderDetail.getOrderId(),
                orderDetail.getPayMoney());
    }

    private void goRefund() {
        RefundSelectActivity.start(this, orderDetail.getOrderId());
    }

    /**
     * Asks for confirmation first. The presenter call reuses OrderDetailRequest with only the
     * order id set, and showConfirmReceiptResult is the View2 callback for its outcome.
     */
    private void confirmReceipt() {
        SureCancelDialog cancelDialog = new SureCancelDialog(this,
                "\u786e\u8ba4\u6536\u8d27",
                "\u662f\u5426\u786e\u8ba4\u6536\u8d27\uff1f");
        cancelDialog.setOnOkListener(new SureCancelDialog.OkListener() {
            @Override
            public void OnOK() {
                OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
                orderDetailRequest.setOrderId(orderDetail.getOrderId());
                presenter.confirmReceipt(orderDetailRequest);
            }
        });
        cancelDialog.show();
    }

    /**
     * Opens the customer-service web page in OtherH5Activity, then uploads a click analytics
     * event. merchantId is added only when header info is present, so the attribute map can be
     * empty.
     */
    private void contactService() {
        Intent intent = new Intent(this, OtherH5Activity.class);
        intent.putExtra("type", 6);
        intent.putExtra("title", "\u5ba2\u670d");
        intent.putExtra("url", "https://h5.merchant.example/app_h5_shanghu/index.html#/contactCustomer?isApp=true");
        startActivity(intent);

        Map<String, String> attr = new HashMap<>();
        if (YCAppContext.getInstance().getHeaderInfo() != null) {
            attr.put("merchantId", "" + YCAppContext.getInstance().getHeaderInfo().getMerchantId());
        }
        LogManager.getInstance().upload(AnalyticsUtils.buildEvent(this, attr, "linkCustomerService_click", tag), "");
    }

    /**
     * Drops pending delayed finishes and stops the countdown, so neither of them touches this
     * activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Left empty, so status codes and loading-hide calls have no effect on this screen.
     */
    @Override
    public void onStatusCode(int code) {

    }

    @Override
    public void hideLoading() {

    }
}
