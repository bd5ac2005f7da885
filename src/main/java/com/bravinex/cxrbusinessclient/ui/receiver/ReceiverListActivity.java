/*
 * Shows the user's receivers in a pull-to-refresh list and, in product-pay mode, lets the user
 * pick one and returns it as the activity result. initView injects the presenter, initListener
 * reads the intent extras and sets up the list and loading layout, and initData starts the first
 * load. The presenter then calls back showReceivers, onStatusCode for an empty list, or the error
 * methods. The receivers list is shared with the adapter, so reloads change it in place and
 * notify. Adding or editing opens UpdateReceiverActivity with request code 21, and any return with
 * that code reloads the list.
 */
package com.bravinex.cxrbusinessclient.ui.receiver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.views.pagestatus.BaseLoadingLayout;
import com.bravinex.baselib.views.pagestatus.PageStatusLayout;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.receiver.adapter.ReceiverListAdapter;
import com.bravinex.cxrbusinessclient.ui.receiver.bean.ReceiverBean;
import com.bravinex.cxrbusinessclient.ui.receiver.injection.DaggerReceiverListComponent;
import com.bravinex.cxrbusinessclient.ui.receiver.injection.ReceiverListModule;
import com.bravinex.cxrbusinessclient.ui.receiver.update.UpdateReceiverActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ReceiverListActivity extends YCBaseActivity<ReceiverContract.ReceiverView, ReceiverListPresenter> implements ReceiverContract.ReceiverView {
    @BindView(R.id.recy_address)
    RecyclerView recy_address;
    @BindView(R.id.tv_back)
    TextView tv_back;
    /**
     * Created in initListener; onStatusCode and showReceivers use it, so they must not run before
     * that.
     */
    PageStatusLayout loadingLayout;
    private ReceiverListAdapter adapter;
    private static final String EXTRA_IS_PRODUCT_PAY = "isProductPay";
    private static final String EXTRA_SHOP_PERSON_ID = "shopPersonId";

    @BindView(R.id.sm_content)
    SmartRefreshLayout sm_content;
    private boolean isProductPay;
    /**
     * Set to -1 when the extra is absent; rows whose shopPersonId equals it are pre-selected in
     * showReceivers.
     */
    private int shopPersonId;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Stays the same list object for the activity's life because the adapter holds it; loads clear
     * and refill it rather than replacing it.
     */
    private List<ReceiverBean> receivers = new ArrayList<>();

    public static Intent createIntent(Context context, int shopPersonId, boolean isProductPay) {
        final Intent intent = new Intent(context, ReceiverListActivity.class);
        intent.putExtra(EXTRA_IS_PRODUCT_PAY, isProductPay);
        intent.putExtra(EXTRA_SHOP_PERSON_ID, shopPersonId);
        // Starting an activity from an Application context requires FLAG_ACTIVITY_NEW_TASK, since
        // there is no calling task to join.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, int shopPersonId, boolean isProductPay) {
        context.startActivity(createIntent(context, shopPersonId, isProductPay));
    }

    @OnClick({R.id.ll_bottom, R.id.ll_back})
    void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.ll_bottom:
                Intent intent = UpdateReceiverActivity.newIntent(this, -1, 1, isProductPay);
                // Request code 21 is shared with the edit and empty-state launches, so
                // onActivityResult reloads after any of them.
                startActivityForResult(intent, 21);
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        // Must run before any load, since every presenter call in this class goes through the
        // injected presenter field.
        DaggerReceiverListComponent.builder()
                .appComponent(YCAppContext.getInstance().getAppComponent())
                .receiverModule(new ReceiverListModule())
                .build().inject(this);
    }

    @Override
    protected void initListener() {
        tv_back.setText("收货人信息");
        isProductPay = getIntent().getBooleanExtra(EXTRA_IS_PRODUCT_PAY, false);
        shopPersonId = getIntent().getIntExtra(EXTRA_SHOP_PERSON_ID, -1);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recy_address.setLayoutManager(llm);
        loadingLayout = BaseLoadingLayout.create(this, sm_content);
        View.OnClickListener onErrorClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry after an error sets the attached flag to true before loading, while
                // pull-to-refresh sets it to false; the flag is passed to ResponseSubscriber on
                // the next loadReceivers.
                presenter.setAttached(true);
                presenter.loadReceivers();
            }
        };
        loadingLayout.setErrorClickListener(onErrorClickListener);
        sm_content.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.setAttached(false);
                presenter.loadReceivers();
            }
        });
        // Only refresh is offered, because getReceivers takes just the token and returns every
        // receiver in one response.
        sm_content.setEnableLoadMore(false);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public void finish() {
        // In product-pay mode every exit, including back, returns RESULT_OK; the extra holds the
        // first selected receiver, or is absent when none is selected.
        if (isProductPay) {
            if (receivers != null) {
                Intent data = new Intent();
                for (ReceiverBean bean : receivers) {
                    if (bean.isSelected()) {
                        data.putExtra("receiver", bean);
                        break;
                    }
                }
                setResult(RESULT_OK, data);
            }
        }
        super.finish();
    }

    @Override
    protected void initData() {
        // Starts the first load; setupImmersionBar does nothing but call loadReceivers.
        setupImmersionBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_receiver_list;
    }

    public void setupImmersionBar() {
        presenter.loadReceivers();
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
    public void onStatusCode(int statusCode) {
        // The presenter calls this for a null or empty list: it shows the empty page, hides the
        // bottom add bar, and makes the empty-page button open the add screen.
        loadingLayout.setEmptyDrawable(getResources().getDrawable(R.mipmap.ic_mine_address_default));
        loadingLayout.showEmpty();
        ll_bottom.setVisibility(View.GONE);
        loadingLayout.configureEmptyAgreeButton(true, "添加收货人", false);
        loadingLayout.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = UpdateReceiverActivity.newIntent(ReceiverListActivity.this, -1, 1, isProductPay);
                startActivityForResult(intent, 21);
            }
        });
        // Clears rows left from an earlier load so the list does not keep stale receivers; before
        // the first successful load there is no adapter to notify.
        if (adapter != null) {
            receivers.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        sm_content.finishRefresh();
    }

    @Override
    public void showReceivers(List<ReceiverBean> data) {
        loadingLayout.showContent();
        ll_bottom.setVisibility(View.VISIBLE);
        receivers.clear();
        receivers.addAll(data);
        // Pre-selects the receiver matching the shopPersonId extra; with the default of -1,
        // nothing is selected unless a receiver has that id.
        for (ReceiverBean bean : receivers) {
            if (bean.getShopPersonId() == shopPersonId) {
                bean.setSelected(true);
            }
        }
        // The adapter and its listeners are created only once; later loads reuse the same list
        // object and just notify the adapter.
        if (adapter == null) {
            adapter = new ReceiverListAdapter(receivers);
            recy_address.setAdapter(adapter);
            if (isProductPay) {
                adapter.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Makes the tapped row the only selected one, and finish then returns it
                        // as the result; for example, tapping position 2 of 4 leaves only index 2
                        // selected.
                        for (int i = 0; i < receivers.size(); i++) {
                            if (i == position) {
                                receivers.get(i).setSelected(true);
                            } else {
                                receivers.get(i).setSelected(false);
                            }
                        }
                        finish();
                    }
                });
            }
            adapter.setOnEditClickListener(new ReceiverListAdapter.OnEditClickListener() {
                @Override
                public void onClick(View v, int position) {
                     // Edits pass the row's shopPersonId, where adds pass -1.
                     Intent updateReceiveIntent = UpdateReceiverActivity.newIntent(ReceiverListActivity.this, receivers.get(position).getShopPersonId(), 2, isProductPay);
                     startActivityForResult(updateReceiveIntent, 21);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the resultCode is, so cancelling the add or edit screen also refreshes
        // the list.
        if (requestCode == 21) {
            setupImmersionBar();
        }
    }
}
