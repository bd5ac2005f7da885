/*
 * Shows the order-confirmation screen for the SKU ids passed in the intent. initData asks the
 * presenter for a pre-pay quote, and showPrePay fills in the receiver, shop status, prices, goods
 * list and order-time banner from the returned PrePayBean. The serial, useRedpaper, receiver,
 * validSkuIds and prePayBean fields carry state from one quote to the next action: the coupon
 * picker changes serial and useRedpaper and then requests a new quote, and the buy button builds a
 * PayOrderRequest from these fields before opening the payment screen. initListener reads skuIds
 * and shopInfo, which every quote request uses, so it has to run before initData. EventBus events
 * can close the screen or reload the quote.
 */
package com.bravinex.cxrbusinessclient.ui.buy.commit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ActivityStack;
import com.bravinex.baselib.utils.ColorUtils;
import com.bravinex.baselib.utils.CountDownTextTimer;
import com.bravinex.baselib.utils.DisplayUtils;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.adapter.V3.CommitGoodsAdapter;
import com.bravinex.cxrbusinessclient.dialog.SureMessageDialog;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.ui.AddNoteActivity;
import com.bravinex.cxrbusinessclient.ui.buy.bean.GoodsBean;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PayOrderRequest;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PayOrderRequestExtra;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PrePayBean;
import com.bravinex.cxrbusinessclient.ui.buy.bean.PrePayOrderRequest;
import com.bravinex.cxrbusinessclient.ui.buy.bean.ShopBean;
import com.bravinex.cxrbusinessclient.ui.buy.commit.di.BuyCommitModule;
import com.bravinex.cxrbusinessclient.ui.buy.commit.di.DaggerBuyCommitComponent;
import com.bravinex.cxrbusinessclient.ui.buy.pay.SelectPayActivity;
import com.bravinex.cxrbusinessclient.ui.coupon.pay.PayCouponActivity;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.cxrbusinessclient.ui.receiver.ReceiverListActivity;
import com.bravinex.cxrbusinessclient.ui.receiver.bean.ReceiverBean;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.cxrbusinessclient.utils.ShopUtils;
import com.bravinex.log.LogManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *
 * 预下单
 */
public class BuyCommitActivity extends YCBaseActivity<BuyCommitContract.View2, PrePayPresenter> implements BuyCommitContract.View2 {

    @BindView(R.id.tv_note_alert)
    TextView tv_note_alert;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_coupon_count)
    TextView tv_coupon_count;
    @BindView(R.id.tv_coupon_price_all)
    TextView tv_coupon_price_all;
    @BindView(R.id.tv_coupon_text)
    TextView tv_coupon_text;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.tv_product_frieght)
    TextView tv_product_frieght;
    @BindView(R.id.ll_logistics_address)
    LinearLayout ll_logistics_address;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_receiver_name)
    TextView tv_receiver_name;
    @BindView(R.id.tv_receiver_address)
    TextView tv_receiver_address;
    @BindView(R.id.ll_self_support)
    LinearLayout ll_self_support;
    @BindView(R.id.recy_car)
    RecyclerView recy_car;
    @BindView(R.id.tv_price_pay)
    TextView tv_price_pay;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.iv_right)
    TextView iv_right;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.ll_order_time)
    LinearLayout ll_order_time;

    /**
     * Intent extra key shared by start(), which writes the SKU id list, and initListener, which
     * reads it back.
     */
    private static final String SKU_IDS_KEY = "skuIds";
    /**
     * Read once in initListener; its shop id, when present, goes into every quote request.
     */
    private HeaderInfo shopInfo;
    /**
     * Replaced by money.getSerial() after each quote and sent back with the next quote and with
     * the pay order. It starts empty and is reset to empty when the coupon picker returns amount
     * "0".
     */
    private String serial = "";
    private String lastSerial = "";
    /**
     * Copied from the latest quote and passed unchanged into the pay order.
     */
    private String estimateSendDate;
    private int mode = 1;
    /**
     * Null until the first quote fills it from the shop's default receiver, and replaced by the
     * receiver-list result. Its shopPersonId goes to the receiver list and to the pay order.
     */
    private ReceiverBean receiver;
    /**
     * Taken from the intent and sent unchanged with every quote. It is null if the extra was
     * missing.
     */
    private List<String> skuIds;
    /**
     * Rebuilt on every quote from the goods that report isIfValid. While it is empty, the coupon
     * and buy actions only show a toast.
     */
    List<Integer> validSkuIds = new ArrayList<>();
    /**
     * Latest quote; its money and SKU list are copied into the pay request extra.
     */
    private PrePayBean prePayBean;
    /**
     * True by default, so the first quote asks for red-paper deduction. The coupon picker switches
     * it off by returning amount "0".
     */
    private boolean useRedpaper = true;
    /**
     * 15 * 60 = 900 seconds. For example, a shop with status 1 that is 600 seconds from its next
     * status change shows the countdown, while one 1200 seconds away does not.
     */
    private int countDownThreshold = 15 * 60;       // 倒计时的阀值，即多长时间内进行倒计时


    /**
     * Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK because there
     * is no calling task, so the flag is added only in that case.
     */
    public static void start(Context context, ArrayList<String> skuIds) {
        Intent intent = new Intent(context, BuyCommitActivity.class);
        intent.putStringArrayListExtra(SKU_IDS_KEY, skuIds);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Builds the Dagger component from the application component and a new BuyCommitModule,
        // then injects this activity.
        DaggerBuyCommitComponent.builder()
                .appComponent(YCAppContext.getInstance().getAppComponent())
                .buyCommitModule(new BuyCommitModule())
                .build()
                .inject(this);

    }


    @Override
    protected void initListener() {
        // Registers event() as a subscriber, so posted EventBeans can close or refresh this
        // screen.
        EventBus.getDefault().register(this);
        shopInfo = YCAppContext.getInstance().getHeaderInfo();
        tv_back.setText("提交订单");
        recy_car.setHasFixedSize(true);
        recy_car.setNestedScrollingEnabled(false);
        recy_car.setLayoutManager(new LinearLayoutManager(this));
        skuIds = getIntent().getStringArrayListExtra(SKU_IDS_KEY);
    }

    /**
     * Event code 524595 closes the screen and 8393047 reloads the quote. Code 524610 also reloads,
     * but when num is 6 the reload waits until the user confirms a non-cancellable dialog saying
     * the delivery time changed. Any other code is ignored.
     */
    @Subscribe
    public void event(EventBean eventBean) {
        switch (eventBean.getEvent()) {
            case 524595:
                finish();
                break;
            case 8393047:
                initData();
                break;
            case 524610:
                if (eventBean.getNum() == 6) {
                    final SureMessageDialog sureDialog = new SureMessageDialog(BuyCommitActivity.this, "提示", "由于已过当日截单时间，故预约送达时间发生了变化，请重新确认");
                    if (!sureDialog.isShowing()) {
                        sureDialog.setCanceledOnTouchOutside(false);
                        sureDialog.setOnSureListener(new SureMessageDialog.SureListener() {
                            @Override
                            public void onSure() {
                                initData();
                            }
                        });
                        sureDialog.show();
                    }
                } else {
                    initData();
                }
                break;
        }
    }

    /**
     * Entry point for every quote refresh: first load, events, and dialog confirmations. It marks
     * the presenter attached before the request is sent.
     */
    @Override
    protected void initData() {
        presenter.setAttached(true);
        setupImmersionBar();
    }

    /**
     * Builds a PrePayOrderRequest from the current storehouse, useRedpaper, serial, optional shop
     * id and skuIds, with buy type 2. The result arrives in showPrePay, or in showError or
     * handleError. It is called again after a coupon choice so the new serial is priced.
     */
    private void setupImmersionBar() {
        PrePayOrderRequest prePayOrderRequest = new PrePayOrderRequest();
        prePayOrderRequest.setStorehouseCode(YCAppContext.getInstance().getStorehouseInfo().getStorehouseCode());
        prePayOrderRequest.setIfUseRedpaper(useRedpaper);
        prePayOrderRequest.setBuyType(2);
        prePayOrderRequest.setSerial(serial);
        if (shopInfo != null && shopInfo.getShopId() != null) {
            prePayOrderRequest.setShopId(shopInfo.getShopId());
        }
        prePayOrderRequest.setSkuIds(skuIds);
        presenter.prePay(prePayOrderRequest);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_productpay3;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Request codes 25 (receiver), 21 (note) and 22 (coupon) are matched again in
     * onActivityResult.
     */
    @OnClick({R.id.ll_note, R.id.iv_right, R.id.ll_back, R.id.rL_coupon, R.id.tv_buy})
    void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_right:
                // Passes the current receiver's shopPersonId so the list can mark it, or -1 before
                // any receiver exists.
                startActivityForResult(ReceiverListActivity.createIntent(this, receiver != null ? receiver.getShopPersonId() : -1, true), 25);
                break;
            case R.id.ll_note:
                // The current note text is handed to the editor, so that screen starts from what
                // is shown.
                startActivityForResult(AddNoteActivity.createIntent(this, tv_note.getText().toString()), 21);
                break;
            case R.id.rL_coupon:
                // The coupon picker opens only if the latest quote had at least one valid goods
                // item. It receives those SKU ids and the current serial.
                if (validSkuIds.size() > 0) {
                    Intent intent = new Intent(BuyCommitActivity.this, PayCouponActivity.class);
                    intent.putExtra("invalidSkuIds", (Serializable) validSkuIds);
                    intent.putExtra("serialId", serial);
                    startActivityForResult(intent, 22);
                } else {
                    ToastUtils.showShort("当前无商品可购买");
                }
                break;
            case R.id.tv_buy:

                // Buying needs at least one valid goods item from the latest quote.
                if (validSkuIds.size() > 0) {
                    PayOrderRequest payOrderRequest = new PayOrderRequest();
                    payOrderRequest.setSerial(serial);
                    //是否是默认文字
                    int length = tv_note.getText().toString().indexOf("可输入备注，最多50字哦～");

                    // If the note view still contains the placeholder hint text, indexOf is not -1
                    // and an empty annotation is sent instead of the hint.
                    if (length != -1) {

                        payOrderRequest.setAnnotation("");
                    } else {
                        payOrderRequest.setAnnotation(tv_note.getText().toString());
                    }
                    payOrderRequest.setBuyType(2);
                    // The shop id here comes from ShopUtils, not from shopInfo as in the quote
                    // request.
                    payOrderRequest.setShopId(ShopUtils.getShopId());
                    if (receiver != null) {
                        payOrderRequest.setShopPersonId(receiver.getShopPersonId());
                    }
                    payOrderRequest.setStorehouseCode(YCAppContext.getInstance().getStorehouseInfo().getStorehouseCode());
                    payOrderRequest.setSkuIds(validSkuIds);
                    payOrderRequest.setEstimateSendDate(estimateSendDate);
                    PayOrderRequestExtra payOrderRequestExtra = new PayOrderRequestExtra();
                    // Before any quote has arrived, the extra is sent without money or SKU list.
                    if (prePayBean != null) {
                        payOrderRequestExtra.setMoney(prePayBean.getMoney());
                        payOrderRequestExtra.setSkuList(prePayBean.getSkuList());
                    }
                    payOrderRequest.setBuildOrderInfo(payOrderRequestExtra);
                    // The payment screen gets the displayed pay amount text, which includes the
                    // "¥" prefix.
                    SelectPayActivity.startWithRequest(this, payOrderRequest, tv_price_pay.getText().toString());
                    // Logs a "pay_click" analytics event, adding the merchant id only when header
                    // info exists.
                    Map map = new HashMap<>();
                    if (YCAppContext.getInstance().getHeaderInfo() != null) {
                        map.put("merchantId", YCAppContext.getInstance().getHeaderInfo().getMerchantId() + "");
                    }
                    LogManager.getInstance().upload(AnalyticsUtils.buildEvent(this, map, "pay_click", tag), "");
                } else {
                    ToastUtils.showShort("请返回购物车重新挑选商品");
                }
                break;
        }
    }

    @Override
    public void showError(YCException ycException) {
        ToastUtils.showShort(ycException.getMsg());
    }

    @Override
    public void showPrePay(final PrePayBean prePayBean) {
        if (prePayBean == null) {
            return;
        }
        this.prePayBean = prePayBean;
        estimateSendDate = prePayBean.getEstimateSendDate();
        // Cleared here and refilled from skuList below, so ids from an earlier quote never linger.
        validSkuIds.clear();
        final ShopBean shop = prePayBean.getShop();
        // Defaults the receiver from the shop only while none is set, so a receiver the user
        // picked survives later quotes.
        if (receiver == null) {
            receiver = new ReceiverBean();
            receiver.setLinkmanName(shop.getReceiverName());
            receiver.setMobile(shop.getReceiverMobile());
            receiver.setShopPersonId(shop.getShopPersonId());
        }
        // The name line is hidden only when both name and mobile are null. Otherwise it reads name
        // + "˙" + mobile; for example name N with mobile M gives "N˙M", name N with no mobile
        // gives "N˙", and a null name gives empty text.
        if (receiver.getLinkmanName() == null && receiver.getMobile() == null) {
            tv_receiver_name.setVisibility(View.GONE);
        } else {
            //有名字没有联系方式
            tv_receiver_name.setText(receiver.getLinkmanName() == null ? "" : (receiver.getLinkmanName() + "˙" + (receiver.getMobile() == null ? "" : receiver.getMobile())));
        }

        // Hidden first so that only the status-1 branches below can show the order-time banner.
        ll_order_time.setVisibility(View.GONE);//默认隐藏商家暂停通知

        // Status 1 shows the content and the receiver button, and enables buy unless sale is
        // stopped. Statuses 2 and 3 hide the content, show a tip and disable buy. Any other value
        // leaves these views as they were.
        switch (shop.getStatus()) {
            case 1:
                ll_content.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.VISIBLE);
                tv_tip.setVisibility(View.GONE);
                tv_tip.setText(DisplayUtils.getString(R.string.replace_receiver));

                // 默认状态
                tv_buy.setBackgroundResource(R.drawable.shape_soild_green_38r);
                tv_buy.setTextColor(DisplayUtils.getColor(R.color.white));
                tv_buy.setClickable(true);


                // 停止营业
                if (prePayBean.getIfStopSale()) {

                    // While sale is stopped, buy is always disabled. The banner counts down with
                    // type 7 only while seconds remain.
                    if (prePayBean.getDistanceNextStatusSeconds() > 0) {
                        ll_order_time.setVisibility(View.VISIBLE);
                        startCountDown(tv_order_time, prePayBean.getDistanceNextStatusSeconds(), 7);
                    }

                    tv_buy.setBackgroundResource(R.drawable.shape_soild_green_38r_alpha_40);
                    tv_buy.setTextColor(DisplayUtils.getColor(R.color.color_99FFFFFF));
                    tv_buy.setClickable(false);
                } else if (prePayBean.getDistanceNextStatusSeconds() > 0 && prePayBean.getDistanceNextStatusSeconds() <= countDownThreshold) {  // 倒计时
                    // Not stopped, but within countDownThreshold of the next status change: type 6
                    // countdown, and buy stays enabled.
                    ll_order_time.setVisibility(View.VISIBLE);
                    startCountDown(tv_order_time, prePayBean.getDistanceNextStatusSeconds(), 6);

                    tv_buy.setBackgroundResource(R.drawable.shape_soild_green_38r);
                    tv_buy.setTextColor(DisplayUtils.getColor(R.color.white));
                    tv_buy.setClickable(true);
                } else if (prePayBean.getIfCutOrderInAdvance()) { // 预截单 cutOrderInAdvanceBannerText
                    // Pre-cutoff case: the banner shows the server-provided text instead of a
                    // countdown.
                    ll_order_time.setVisibility(View.VISIBLE);
                    tv_order_time.setText(prePayBean.getCutOrderInAdvanceBannerText());

                    tv_buy.setBackgroundResource(R.drawable.shape_soild_green_38r);
                    tv_buy.setTextColor(DisplayUtils.getColor(R.color.white));
                    tv_buy.setClickable(true);
                } else {  // 默认状态
                    tv_buy.setBackgroundResource(R.drawable.shape_soild_green_38r);
                    tv_buy.setTextColor(DisplayUtils.getColor(R.color.white));
                    tv_buy.setClickable(true);
                }
                break;
            case 2:
                ll_content.setVisibility(View.GONE);
                iv_right.setVisibility(View.GONE);
                tv_tip.setVisibility(View.VISIBLE);
                tv_tip.setText(DisplayUtils.getString(R.string.not_send_cover));

                tv_buy.setBackgroundResource(R.drawable.shape_soild_green_38r_alpha_40);
                tv_buy.setTextColor(DisplayUtils.getColor(R.color.color_99FFFFFF));
                tv_buy.setClickable(false);
                break;
            case 3:
                ll_content.setVisibility(View.GONE);
                iv_right.setVisibility(View.GONE);
                iv_right.setClickable(false);
                tv_tip.setVisibility(View.VISIBLE);
                tv_tip.setText(DisplayUtils.getString(R.string.shop_apply_failed));

                tv_buy.setBackgroundResource(R.drawable.shape_soild_green_38r_alpha_40);
                tv_buy.setTextColor(DisplayUtils.getColor(R.color.color_99FFFFFF));
                tv_buy.setClickable(false);
                break;
        }

        tv_receiver_address.setText(shop.getAddress() == null ? "" : shop.getAddress());
        tv_shop_name.setText(DisplayUtils.formatString(R.string.shop_name_des, new Object[]{shop.getShopName() == null ? "" : shop.getShopName()}));
        tv_send_time.setText(prePayBean.getEstimateSendTimeText());
        PrePayBean.Money money = prePayBean.getMoney();
        if (money != null) {
            // The serial from this quote is what the next quote and the pay order send back.
            serial = money.getSerial();
            tv_price_pay.setText("¥" + money.getPayMoney());
            tv_product_price.setText("¥" + money.getTotalMoney());
            // The one literal fee text compared here is shown as it is; any other non-empty value
            // gets a "¥" prefix, so "5" shows "¥5". Empty text clears the field.
            if (!TextUtils.isEmpty(money.getExpressFeeText())) {
                if (money.getExpressFeeText().equals("免配送费"))
                    tv_product_frieght.setText(money.getExpressFeeText());
                else
                    tv_product_frieght.setText("¥" + money.getExpressFeeText());
            } else {
                tv_product_frieght.setText("");
            }
            tv_coupon_price_all.setText("余额抵扣 ¥" + money.getRedpaperMoney());
            tv_coupon_count.setText(money.getRedpaperText());
            // The colour is applied only when one is given. Unparseable colour text falls back to
            // main_color.
            if (!TextUtils.isEmpty(money.getRedpaperTextColor())) {
                tv_coupon_count.setTextColor(ColorUtils.parseColorWithDefault(money.getRedpaperTextColor(), DisplayUtils.getColor(R.color.main_color)));
            }
        }
        // 商品
        final List<GoodsBean> skuList = prePayBean.getSkuList();
        // With goods present, the list is shown and the ids of valid items are collected for the
        // coupon and buy actions. An empty or null list hides the section and leaves validSkuIds
        // empty.
        if (skuList != null && skuList.size() > 0) {
            ll_self_support.setVisibility(View.VISIBLE);
            recy_car.setAdapter(new CommitGoodsAdapter(skuList));
            for (GoodsBean goodsInfo : skuList) {
                if (goodsInfo.isIfValid()) {
                    validSkuIds.add(goodsInfo.getSkuId());
                }
            }
        } else {
            ll_self_support.setVisibility(View.GONE);
        }

        // The pre-cutoff popup is shown again on every quote that has the flag set, including
        // refreshes.
        if (prePayBean.getIfCutOrderInAdvance()) {
            final SureMessageDialog dialog = new SureMessageDialog(BuyCommitActivity.this,"提示",prePayBean.getCutOrderInAdvancePopupText(),"了解了");
            if (!dialog.isShowing()) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnSureListener(new SureMessageDialog.SureListener() {
                    @Override
                    public void onSure() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

        }

    }

    @Override
    public void onStatusCode(int statusCode) {
    }

    /**
     * At most one timer is held, so startCountDown can cancel the old one and onDestroy can cancel
     * the last.
     */
    private CountDownTextTimer countDownTimer;

    /**
     * Takes time in seconds and ticks every 1000 ms; for example 600 becomes 600000 ms. Any
     * running timer is cancelled first, so repeated quotes never leave two timers writing to the
     * same view.
     */
    public void startCountDown(TextView textView, long time, int type) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTextTimer(textView, time * 1000, 1000, type);
        countDownTimer.start();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleError(YCException ycException) {
        // Code 4444 shows a non-cancellable dialog. Confirming it posts event 32777 and finishes
        // every activity except MainActivity. Any other code only shows a toast.
        if (ycException.getCode() == 4444) {
            final SureMessageDialog dialog = new SureMessageDialog(this, "", ycException.getMsg());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnSureListener(new SureMessageDialog.SureListener() {
                @Override
                public void onSure() {
                    EventBean event = new EventBean(32777);
                    EventBus.getDefault().post(event);
                    finishOtherActivities();
                }
            });
            dialog.show();
        } else
            ToastUtils.showShort(ycException.getMsg());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are dropped, and resultCode is never checked, so any result
        // carrying data is applied.
        if (data == null) {
            return;
        }
        // A non-empty note replaces the hint view. An empty note brings the hint back.
        if (requestCode == 21) {
            String note = data.getStringExtra("note");
            if (!TextUtils.isEmpty(note)) {
                tv_note.setText(note);
                tv_note.setVisibility(View.VISIBLE);
                tv_note_alert.setVisibility(View.GONE);
            } else {
                tv_note_alert.setVisibility(View.VISIBLE);
                tv_note.setVisibility(View.GONE);
            }
        }
        if (requestCode == 25) {
            // A result without a "receiver" extra sets receiver to null, and the next quote then
            // fills it again from the shop's default.
            receiver = data.getParcelableExtra("receiver");
            if (receiver == null) return;
            if (receiver.getLinkmanName() == null && receiver.getMobile() == null) {
                tv_receiver_name.setVisibility(View.GONE);
            } else {
                // Made visible again because an earlier receiver may have hidden this line.
                tv_receiver_name.setVisibility(View.VISIBLE);
                //有名字没有联系方式
                tv_receiver_name.setText(receiver.getLinkmanName() == null ? "" : (receiver.getLinkmanName() + "˙" + (receiver.getMobile() == null ? "" : receiver.getMobile())));
            }
        }
        // Amount "0" turns off red-paper use and clears serial. Any other non-empty amount turns
        // it on and takes the serial returned by the picker. Both cases request a fresh quote,
        // while an empty amount changes nothing.
        if (requestCode == 22) {
            String amount = data.getExtras().getString("amount");
            if (!TextUtils.isEmpty(amount)) {
                if (amount.equals("0")) {
                    useRedpaper = false;
                    serial = "";
                    setupImmersionBar();
                } else {
                    useRedpaper = true;
                    serial = data.getStringExtra("serialId");
                    setupImmersionBar();
                }
            }
        }
    }

    // Finishes every open activity except MainActivity
    private void finishOtherActivities() {
        // Skips null entries and activities already finishing. This activity is finished too if
        // the stack holds it.
        for (Activity activity : ActivityStack.getInstance().getActivityStack()) {
            if (activity instanceof MainActivity) {
                continue;
            }
            if (activity == null) {
                continue;
            }
            if (activity.isFinishing()) {
                continue;
            }
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so it stops writing to tv_order_time after the screen is destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
