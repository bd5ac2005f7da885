/*
 * Shows one tab of the order list, filtered by a status id from the fragment arguments, with
 * pull-to-refresh, paging and row actions for details, payment, receipt confirmation and
 * reordering. loadOrderList sends pageOffset and typeId to the presenter. showOrderList replaces
 * the rows when pageOffset is 0 and appends them otherwise, and hideLoading and onStatusCode use
 * the same pageOffset to choose first-page or load-more handling. Refresh, an OK return from a
 * detail screen, a confirmed receipt and two event codes reset pageOffset to 0 before reloading.
 * initListener calls the presenter, so it relies on initView having injected it.
 */
package com.bravinex.cxrbusinessclient.ui.order.inner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bravinex.baselib.base.YCBaseFragment;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.views.pagestatus.BaseLoadingLayout;
import com.bravinex.baselib.views.pagestatus.PageStatusLayout;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.dialog.SureCancelDialog;
import com.bravinex.cxrbusinessclient.ui.buy.pay.SelectPayActivity;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.cxrbusinessclient.ui.order.adapter.OrderInnerListAdapter;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderDetailRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderListBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.OrderListRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.ReplayOrderBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.ReplayOrderRequest;
import com.bravinex.cxrbusinessclient.ui.order.detail.OrderDetailActivity;
import com.bravinex.cxrbusinessclient.ui.order.inner.di.DaggerOrderInnerComponent;
import com.bravinex.cxrbusinessclient.ui.order.inner.di.OrderInnerModule;
import com.bravinex.cxrbusinessclient.ui.order.refund.detail.RefundDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderInnerFragment extends YCBaseFragment<OrderInnerContract.View2, OrderInnerPresenter> implements OrderInnerContract.View2 {
    /**
     * Argument key for the status id; newInstance writes it and initData reads it back.
     */
    private static final String KEY_TYPE_ID = "key_type_id";
    private static final String TAG = "OrderInner3Fragment";
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, so the adapter and
     * the click handlers keep indexing the same list object.
     */
    private List<OrderListBean.Records> records = new ArrayList<>();
    /**
     * Status filter sent with every list request. The value "5" also sends row clicks to the
     * refund detail screen. It starts empty and stays empty, with an error logged, when no
     * argument was given.
     */
    private String typeId = "";
    @BindView(R.id.sm_order_inner)
    SmartRefreshLayout smOrderInner;
    @BindView(R.id.rcv_order_inner)
    RecyclerView mRcvOrderInner;
    PageStatusLayout loadingLayout;
    /**
     * Paging cursor: 0 means the first page; otherwise it holds the next value the previous page
     * returned.
     */
    private int pageOffset = 0;
    private OrderInnerListAdapter adapter;
    /**
     * Last page received; load-more reads its next value to request the following page.
     */
    private OrderListBean orderListBean;

    public OrderInnerFragment() {
    }

    public static OrderInnerFragment newInstance(String _id) {
        OrderInnerFragment fragment = new OrderInnerFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TYPE_ID, _id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_orderlist_inner;
    }

    @Override
    protected boolean loadLazyData() {
        return true;
    }

    @Override
    protected void pauseLoading() {

    }

    @Override
    protected void initView() {
        // Injects the presenter; every later presenter call in this class depends on this having
        // run.
        DaggerOrderInnerComponent.builder()
                .appComponent(YCAppContext.getInstance2().getAppComponent())
                .module(new OrderInnerModule())
                .build()
                .inject(this);
    }

    /**
     * 接收广播
     */
    @Subscribe
    public void event(EventBean bean) {
        if (bean.getEvent() == 524581) {
            // Every reload path sets this presenter flag first: false for refresh, load-more,
            // events and activity results, true only for the error or empty retry.
            presenter.setAttached(false);
            pageOffset = 0;
            loadOrderList();
        } else if (bean.getEvent() == 524582) {
            EventBus.getDefault().post(new EventBean(32774));
            getActivity().finish();
        } else if (bean.getEvent() == 524583) {
            presenter.setAttached(false);
            pageOffset = 0;
            loadOrderList();
        }
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            typeId = getArguments().getString(KEY_TYPE_ID);
        }
        LogUtil2.logDebug(TAG, "mTypeId is " + typeId);
        if (TextUtils.isEmpty(typeId)) {
            LogUtil2.logError(TAG,"mTypeId is empty!!");
        }
        // Registers this fragment so the event method above starts receiving events.
        EventBus.getDefault().register(this);
        mRcvOrderInner.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initListener() {
        // 正常情况下显示订单
        // 无数据时显示暂无数据
        // 请求数据失败点击重试
        loadingLayout = BaseLoadingLayout.wrap(getActivity(), mRcvOrderInner);

        // Retry keeps the current pageOffset, so a failed load-more retries that same page rather
        // than the first one.
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setAttached(true);
                loadOrderList();
            }
        };

        loadingLayout.setErrorClickListener(retryListener);
        loadingLayout.setEmptyClickListener(retryListener);

        // First load, sent with pageOffset 0.
        loadOrderList();

        smOrderInner.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.setAttached(false);
                pageOffset = 0;
                loadOrderList();
            }
        });
        smOrderInner.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.setAttached(false);
                // If no page has arrived yet, pageOffset keeps its old value and load-more repeats
                // the same request.
                if (orderListBean != null) {
                    pageOffset = orderListBean.getNext();
                }
                loadOrderList();
            }
        });
    }

    public void loadOrderList() {
        OrderListRequest request = new OrderListRequest();
        request.setNext(pageOffset);
        request.setStatus(typeId);
        presenter.loadOrderList(request);
    }

    @Override
    public void showOrderList(OrderListBean bean) {
        loadingLayout.showContent();
        orderListBean = bean;
        // Load-more stays enabled only while next is positive. For example, next 20 enables it and
        // the next load-more sends 20 as the offset; next 0 marks the last page.
        smOrderInner.setEnableLoadMore(bean.getNext() > 0);
        // A first page refills records and drops the adapter, so a new adapter and fresh listeners
        // are built below. Later pages only append and notify the existing adapter.
        if (pageOffset == 0) {
            records.clear();
            records.addAll(bean.getRecords());
            adapter = null;
        } else {
            records.addAll(bean.getRecords());
        }
        if (adapter == null) {
            adapter = new OrderInnerListAdapter(records);
            mRcvOrderInner.setAdapter(adapter);
            adapter.setClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Status "5" opens refund detail by refund id; other statuses open order
                    // detail by order id. Both use request code 21, which onActivityResult checks
                    // before reloading.
                    if (typeId.equals("5")) {
                        startActivityForResult(RefundDetailActivity.createIntent(getContext(), records.get(position).getRefundId()), 21);
                    }else{
                        startActivityForResult(OrderDetailActivity.newIntent(getContext(), records.get(position).getOrderId()), 21);
                    }
                }
            });
            adapter.setGoPayListener((view, position) -> {
                payOrder(view, position);
            });
            adapter.setConfirmOrderListener(new OrderInnerListAdapter.OnConfirmOrderListener() {
                @Override
                public void onConfirmOrderClick(View v, int position) {
                    confirmReceive(records.get(position).getOrderId());
                }
            });
            adapter.setOnItemClickListener((view, position) -> {
                replayOrder(view, position);
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 去支付
     */
    private void payOrder(View v, int position) {
        // Sends the row's order id and order price to the payment screen.
        OrderListBean.Records records1 = records.get(position);
        SelectPayActivity.startWithOrderId(getActivity(), records1.getOrderId(), records1.getOrderPrice());
    }

    private void replayOrder(View v, int position) {
        ReplayOrderRequest request = new ReplayOrderRequest();
        request.setOrderId(records.get(position).getOrderId());
        // The storehouse code comes from the app context, not from the row.
        request.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
        presenter.replayOrder(request);
    }

    private void confirmReceive(final String orderId) {
        // Nothing is sent until the user confirms the dialog; on confirm the order id goes to
        // presenter.loadOrderDetail.
        SureCancelDialog dialog = new SureCancelDialog(getActivity(), "\u786e\u8ba4\u6536\u8d27", "\u662f\u5426\u786e\u8ba4\u6536\u8d27\uff1f");
        dialog.setOnOkListener(new SureCancelDialog.OkListener() {
            @Override
            public void OnOK() {
                OrderDetailRequest request = new OrderDetailRequest();
                request.setOrderId(orderId);
                presenter.loadOrderDetail(request);
            }
        });
        dialog.show();
    }

    @Override
    public void onReceiveConfirmed(boolean result) {
        // A false result leaves the list as it is; true shows a toast and reloads from the first
        // page.
        if (result) {
            ToastUtils.showShort("\u786e\u8ba4\u6536\u8d27\u6210\u529f");
            presenter.setAttached(false);
            pageOffset = 0;
            loadOrderList();
        }
    }

    @Override
    public void showReplayResult(ReplayOrderBean data) {
        // The out-of-stock message is shown only when the reply is non-null and flags it. An event
        // is posted and MainActivity opened either way.
        if (data != null && data.isIfOutOfStock()) {
            ToastUtils.showLong(data.getMessage());
        }
        EventBus.getDefault().post(new EventBean(8393048));
        openActivity(MainActivity.class);
    }

    /**
     * Unlike handleError, this also switches to the error state, but only once loadingLayout
     * exists.
     */
    @Override
    public void showError(YCException e) {
        ToastUtils.showShort(e.getMsg());
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
    }

    @Override
    public void handleError(YCException e) {
        ToastUtils.showShort(e.getMsg());
    }

    /**
     * Acts only on the first page. It shows the empty view, turns off load-more and clears any
     * rows the adapter still shows, so old orders don't stay visible under the empty state.
     */
    @Override
    public void onStatusCode(int state) {
        if (pageOffset == 0) {
            loadingLayout.setEmptyDrawable(getResources().getDrawable(R.mipmap.no_order_default));
            loadingLayout.showEmpty("");
            loadingLayout.configureEmptyAgreeButton(false, "", false);
            smOrderInner.setEnableLoadMore(false);
            if (adapter != null) {
                records.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void hideLoading() {
        // pageOffset picks the indicator to stop: finishRefresh for the first page, finishLoadMore
        // for later pages.
        if (pageOffset == 0) {
            smOrderInner.finishRefresh();
        } else {
            smOrderInner.finishLoadMore();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return to request code 21, set when a detail screen was opened, reloads
        // from the first page.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {//刷新列表
            presenter.setAttached(false);
            pageOffset = 0;
            loadOrderList();
        }
    }
}
