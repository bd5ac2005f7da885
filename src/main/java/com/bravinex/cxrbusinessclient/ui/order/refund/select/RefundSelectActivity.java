/*
 * Lets the user pick which products of an order go into a refund request, then hands that choice
 * to RefundApplyActivity. The order id arrives as an intent extra set by start(); initListener
 * reads it, initData asks RefundSelectPresenter to load the refundable products, and showProducts
 * binds them to a RefundOrderAdapter. Pressing the commit view calls setupImmersionBar, which
 * gathers the selected rows into a GetRefundMoneyRequest, starts the apply screen and finishes
 * this one. Load errors from the presenter appear as short toasts.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.select;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.order.adapter.RefundOrderAdapter;
import com.bravinex.cxrbusinessclient.ui.order.bean.GetRefundMoneyRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundSelectProductListBean;
import com.bravinex.cxrbusinessclient.ui.order.refund.apply.RefundApplyActivity;
import com.bravinex.cxrbusinessclient.ui.order.refund.select.di.DaggerRefundSelectComponent;
import com.bravinex.cxrbusinessclient.ui.order.refund.select.di.RefundSelectModule;

import java.util.ArrayList;
import java.util.List;

public class RefundSelectActivity extends YCBaseActivity<RefundSelectContract.View2, RefundSelectPresenter>
        implements RefundSelectContract.View2 {

    @Override
    public void onStatusCode(int code) {

    }

    /**
     * Shared key between start() and initListener; changing it on one side only leaves orderId
     * null.
     */
    private static final String EXTRA_ORDER_ID = "orderId";

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, RefundSelectActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        if (context instanceof Application) {
            // Starting from a non-activity context needs a new task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private String orderId;
    /**
     * Filled by setupImmersionBar and handed by reference to GetRefundMoneyRequest.setItems.
     */
    private final List<GetRefundMoneyRequest.Items> selectedItems = new ArrayList<>();

    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_orderId)
    TextView tv_orderId;

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    private RefundOrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_refund_selectproduct3;
    }

    @Override
    protected void initView() {
        // The presenter field is filled by this injection, and initData calls the presenter, so
        // this has to run before initData.
        DaggerRefundSelectComponent.builder().setAppComponent(YCAppContext.getInstance2().getAppComponent())
                .setModule(new RefundSelectModule()).build()
                .inject(this);
    }

    @Override
    protected void initListener() {
        // loadProducts in initData sends whatever is stored here, so orderId is null if the extra
        // is missing.
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        tv_back.setText("申请售后");
        rcv_order.setLayoutManager(new LinearLayoutManager(this));
        tv_orderId.setText("订单编号:" + orderId);
    }

    @Override
    protected void initData() {
        presenter.loadProducts(orderId);
    }

    @OnClick({R.id.tv_commit, R.id.ll_back})
    void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The commit action is handled by setupImmersionBar, which builds and submits the
                // refund selection.
                setupImmersionBar();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    public void setupImmersionBar() {
        // Before showProducts has run there is no adapter, so a commit does nothing.
        if (adapter == null) return;
        for (int i = 0; i < adapter.getProducts().size(); i++) {
            // An Items object is created for every row, but only selected rows are filled and
            // added; with 3 rows and rows 0 and 2 selected, two Items are added.
            GetRefundMoneyRequest.Items items = new GetRefundMoneyRequest.Items();
            if (adapter.getProducts().get(i).isSelect()) {
                items.setSkuId("" + adapter.getProducts().get(i).getSkuId());
                // The quantity sent is the row's full canApplyNum as a string, so skuId 1001 with
                // canApplyNum 2 becomes "1001" and "2".
                items.setNum("" + adapter.getProducts().get(i).getCanApplyNum());
                selectedItems.add(items);
            }
        }
        // With at least one selected item the request goes to RefundApplyActivity and this screen
        // closes; otherwise it stays open and shows a toast prompt.
        if (selectedItems.size() > 0) {
            GetRefundMoneyRequest getRefundMoneyRequest = new GetRefundMoneyRequest();
            getRefundMoneyRequest.setItems(selectedItems);
            getRefundMoneyRequest.setOrderId(orderId);
            RefundApplyActivity.start(this, getRefundMoneyRequest);
            finish();
        } else {
            ToastUtils.showShort("请勾选需要退款的商品");
        }
    }

    @Override
    public void showProducts(List<RefundSelectProductListBean> list) {
        // Each load replaces the adapter, so any selection state held in the old adapter is
        // dropped.
        adapter = new RefundOrderAdapter(list);
        rcv_order.setAdapter(adapter);
    }

    /**
     * Both error paths show the YCException message as a short toast.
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
}
