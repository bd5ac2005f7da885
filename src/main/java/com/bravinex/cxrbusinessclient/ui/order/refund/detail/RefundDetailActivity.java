/*
 * Shows the details of one refund: the refund id arrives as an intent extra, initData asks the
 * presenter for the detail, and showRefundDetail fills the bound views and keeps the bean for the
 * copy button. When the bean allows customer service, the service button requests a service group
 * id through the presenter, and showServiceGroupId opens a chat session with that group. The
 * activity also listens on EventBus and closes itself with RESULT_OK when one particular event
 * arrives. Errors from either request are shown as short toasts.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.detail;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrolor.api.Lorrolor;
import cn.lorrolor.manager.bean.ChatParamsBody;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.GetServiceGroupIdRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.GetServiceGroupId;
import com.bravinex.cxrbusinessclient.ui.order.adapter.OrderListAdapter;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderDetailRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundOrderDetailBean;
import com.bravinex.cxrbusinessclient.ui.order.refund.detail.injection.DaggerRefundDetailComponent;
import com.bravinex.cxrbusinessclient.ui.order.refund.detail.injection.RefundDetailModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RefundDetailActivity extends YCBaseActivity<RefundDetailContract.View2, RefundDetailPresenter>
        implements RefundDetailContract.View2 {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.rcv_order)
    RecyclerView mRcvOrder;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_order_status)
    TextView tv_status;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.ll_order_refund_message)
    LinearLayout ll_order_refund_message;
    @BindView(R.id.ll_refund_result)
    LinearLayout ll_refund_result;
    @BindView(R.id.tv_order_alertmessage)
    TextView tv_order_alertmessage;
    @BindView(R.id.tv_getproduct_username)
    TextView tv_getproduct_username;
    @BindView(R.id.tv_getproduct_address)
    TextView tv_getproduct_address;
    @BindView(R.id.ll_getproduct_address_message)
    LinearLayout ll_getproduct_address_message;

    @BindView(R.id.tv_order_redpacket_refund_money)
    TextView tv_order_redpacket_refund_money;
    @BindView(R.id.tv_order_refund_money)
    TextView tv_order_refund_money;
    @BindView(R.id.tv_order_refund_time)
    TextView tv_order_refund_time;
    @BindView(R.id.tv_orde_refund_apply_time)
    TextView tv_orde_refund_apply_time;

    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;


    /**
     * Stays empty until initListener reads the extra, and becomes null if the launch intent
     * carries no such extra; if initData ran first, the request would carry an empty refund id.
     */
    private String refundId = "";
    private static final String REFUND_ID_KEY = "refundId";
    /**
     * Null until the detail response arrives; the copy button does nothing while it is null.
     */
    private RefundOrderDetailBean refundDetail;
    /**
     * Kept so the same launch intent can be returned through setResult when the closing event
     * arrives.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_refund_orderdetail;
    }
    @Override
    public void onStatusCode(int statusCode) {
    }
    /**
     * Builds the detail component from the app component and injects this activity, which supplies
     * the presenter used by every later request.
     */
    @Override
    protected void initView() {
        DaggerRefundDetailComponent.builder().setBaseComponent(YCAppContext.getInstance2().getAppComponent())
                .setModule(new RefundDetailModule()).build()
                .inject(this);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    public static void start(Context context, String refundId) {
        context.startActivity(createIntent(context, refundId));
    }

    /**
     * Stores the refund id under REFUND_ID_KEY; an Application context has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is added for startActivity to work from it.
     */
    public static Intent createIntent(Context context, String refundId) {
        Intent intent = new Intent(context, RefundDetailActivity.class);
        intent.putExtra(REFUND_ID_KEY, refundId);
        //在application中 开启activity需要
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void initListener() {
        // Reads the id from the launch intent and registers with EventBus here, so the event
        // handler below can fire from this point on.
        intent = getIntent();
        refundId = intent.getStringExtra(REFUND_ID_KEY);

        LogUtil2.logError(refundId+"退款");

        //注册EventBus
        EventBus.getDefault().register(this);

        tv_back.setText("订单详情");
        // Returning false stops the item list from scrolling vertically by itself, whatever its
        // content height.
        mRcvOrder.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

    }
    /**
     * Sends one detail request with the refund id; the result comes back through showRefundDetail.
     */
    @Override
    protected void initData() {
        OrderDetailRequest request = new OrderDetailRequest();
        request.setRefundId(refundId);
        presenter.requestRefundDetail(request);
    }

    /**
     * Both bound clicks share this handler and branch on the view id: back closes the screen, and
     * copy puts the order id on the clipboard and shows a toast.
     */
    @OnClick({R.id.ll_back, R.id.tv_copy})
    void OnClickView(View view) {
        //获取系统剪切板
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_copy:
                // Before the detail loads there is no order id to copy, so the click is ignored
                // without a toast.
                if (refundDetail == null) {
                    return;
                }
                ClipData clip = ClipData.newPlainText("订单号", refundDetail == null ? "" : refundDetail.getOrderId());
                //把clip对象放在剪贴板中
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("复制成功");
                break;
        }
    }
    /**
     * Only the event with this code closes the screen, returning RESULT_OK with the launch intent;
     * any other event is ignored.
     */
    @Subscribe
    public void event(EventBean eventBean) {
        if (eventBean.getEvent() == 524583) {
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    /**
     * Fills every field from the bean and creates a new item adapter on each call, so a repeated
     * response replaces the list rather than appending to it.
     */
    @Override
    public void showRefundDetail(RefundOrderDetailBean refundDetail) {
        this.refundDetail = refundDetail;
        tv_status.setText(refundDetail.getStatusName());
        tv_order_alertmessage.setText(refundDetail.getSubTitle());
        tv_send_time.setText("退款编号"+refundDetail.getRefundId());
        OrderListAdapter adapter = new OrderListAdapter(refundDetail.getSkuList(), 2);
        mRcvOrder.setAdapter(adapter);
        tv_getproduct_username.setText(refundDetail.getReceiver());
        tv_getproduct_address.setText(refundDetail.getAddress());
        tv_order_num.setText(refundDetail.getOrderId());
        tv_orde_refund_apply_time.setText(refundDetail.getApplyTime());

        tv_order_refund_time.setText(refundDetail.getReturnWay());
        tv_order_refund_money.setText(refundDetail.getApplyAmt());
        tv_order_redpacket_refund_money.setText(refundDetail.getReturnRedpaperAmt());
        tv_order_price.setText(refundDetail.getReturnAmt());
        tv_pay_status.setText(refundDetail.getReturnAmtPrefix());

       // 判断是否展示联系客服按钮
        if (refundDetail.getIfCustomerService())
        {// 是
            tv_service.setVisibility(View.VISIBLE);
            // The listener is set only in the visible branch; a tap starts the service group id
            // request through setupImmersionBar.
            tv_service.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 请求数据
                            setupImmersionBar();
                        }
                    }
            );

        } else {
            // GONE removes the button from layout, so it takes no space when customer service is
            // not offered.
            tv_service.setVisibility(View.GONE);
        }
    }


    /**
     * Both error kinds end up as the same short toast of the exception message.
     */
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
    }

    /**
     * Builds a service group id request from the current user's storehouse code and hands it to
     * the presenter; the reply arrives in showServiceGroupId.
     */
    public void setupImmersionBar() {
        GetServiceGroupIdRequest request = new GetServiceGroupIdRequest();
        request.setStorehouseCode(YCAppContext.getInstance2().getUserInfo().getStorehouseCode());
        presenter.requestServiceGroupId(request);
    }


    /**
     * Opens a chat session that uses the returned call-center group id as the template id, while
     * the goods fields are fixed values.
     */
    @Override
    public void showServiceGroupId(GetServiceGroupId info)
    {
        ChatParamsBody chatParamsBody = new ChatParamsBody();
        // id 默认为 lorrolor_test
        // 根据自己的需求赋值 goodsid
        chatParamsBody.goodsId = "lorrolor_test";
        // 分组 id
        chatParamsBody.templateId = info.getCallCenterGroupId();
        //商品详情页
        chatParamsBody.goodsDetailURL = "https://www.baidu.com";

        Lorrolor.getInstance().startChat(this, chatParamsBody);
    }
}
