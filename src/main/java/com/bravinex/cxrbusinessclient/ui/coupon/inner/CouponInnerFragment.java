/*
 * Shows a paged list of coupons for one coupon type, with pull-to-refresh, load-more and retry
 * from the error or empty page. Each load goes through loadCoupons, which sends the type and the
 * current page cursor to the presenter. The presenter answers with showCoupons, onStatusCode,
 * showError or handleError, and then hideLoading. pageNum is the cursor of the request being made
 * and nextPage is the cursor the server last reported. A refresh or the reload event resets
 * pageNum to 0, while load-more copies nextPage into it. Tapping a coupon in type 1 opens a screen
 * chosen by the coupon's goods limit type.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.inner;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bravinex.baselib.base.YCBaseFragment;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.views.pagestatus.BaseLoadingLayout;
import com.bravinex.baselib.views.pagestatus.PageStatusLayout;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.coupon.adapter.CouponListAdapter;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponListBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.CouponRequest;
import com.bravinex.cxrbusinessclient.ui.coupon.classify.CouponClassifyProductActivity;
import com.bravinex.cxrbusinessclient.ui.coupon.di.CouponInnerFragmentModule;
import com.bravinex.cxrbusinessclient.ui.coupon.di.DaggerCouponInnerFragmentComponent;
import com.bravinex.cxrbusinessclient.ui.coupon.goods.CouponProductActivity;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.log.LogManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 优惠券列表，按 type 区分卡券状态
 */
public class CouponInnerFragment extends YCBaseFragment<CouponInnerContract.View2, CouponInnerPresenter>
        implements CouponInnerContract.View2 {

    /**
     * Bundle key under which newInstance stores the coupon type and initData reads it back.
     */
    private static final String KEY_TYPE_ID = "key_type_id";
    @BindView(R.id.rcv_coupon_inner)
    RecyclerView mRcvCouponInner;
    @BindView(R.id.sm_order_inner)
    SmartRefreshLayout smOrderInner;
    /**
     * Stays 1 when the fragment has no arguments. It also decides whether item taps do anything
     * and whether the empty page shows a toast.
     */
    private int typeId = 1; //列表分类
    private CouponListAdapter adapter;
    /**
     * Cursor sent with the next request. A value of 0 means the first page, which makes
     * showCoupons replace the list and makes hideLoading finish a refresh instead of a load-more.
     */
    private int pageNum = 0;
    /**
     * Backing list handed to the adapter. On a first page it is swapped for the response's own
     * list, and the adapter is rebuilt at that point.
     */
    private List<CouponListBean.Records> records = new ArrayList<>();
    /**
     * Cursor last returned by the server; load-more copies it into pageNum.
     */
    private int nextPage = 0;
    PageStatusLayout loadingLayout;
    /**
     * Creates the fragment with the coupon type stored in its arguments, to be read in initData.
     */
    public static CouponInnerFragment newInstance(int couponType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE_ID, couponType);
        CouponInnerFragment fragment = new CouponInnerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Builds the coupon list component from the application component and injects this
        // fragment through it.
        DaggerCouponInnerFragmentComponent.builder()
                .appComponent(YCAppContext.getInstance2().getAppComponent())
                .couponInnerFragmentModule(new CouponInnerFragmentModule())
                .build().inject(this);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing from a non-null bundle, so typeId would
            // then become 0 rather than staying 1.
            typeId = getArguments().getInt(KEY_TYPE_ID);
        }
        EventBus.getDefault().register(this); // 注册eventBus
        mRcvCouponInner.setLayoutManager(new LinearLayoutManager(getContext()));

        smOrderInner.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.setAttached(false);
                // Restarting at 0 makes the response replace the list rather than append to it.
                pageNum = 0;
                loadCoupons();
            }
        });
        smOrderInner.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.setAttached(false);
                // For example, if the last response reported next 20, this request asks for cursor
                // 20 and its records are appended.
                pageNum = nextPage;
                loadCoupons();
            }
        });


        // Wraps the list so the screen can switch between content, empty and error pages.
        loadingLayout = BaseLoadingLayout.wrap(getActivity(), mRcvCouponInner);
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setAttached(true);
                // Retries with the current pageNum, so a failed load-more repeats the same cursor.
                loadCoupons();
            }
        };
        loadingLayout.setErrorClickListener(retryListener);
        loadingLayout.setEmptyClickListener(retryListener);
    }

    @Override
    public void initListener() {
        // The first load uses the pageNum field as it stands, which is 0 unless it has already
        // been changed.
        loadCoupons();
    }

    /**
     * Only event 524609 triggers a reload, starting again from page 0. Other events are ignored.
     */
    @Subscribe
    public void event(EventBean eventBean) {
        switch (eventBean.getEvent()) {
            case 524609:
                // Resetting to 0 makes showCoupons replace the list and makes hideLoading end a
                // refresh.
                pageNum = 0;

                loadCoupons();

                break;
        }
    }


    public void loadCoupons() {
        // Each request carries this fragment's coupon type and the current cursor.
        presenter.setAttached(true);
        CouponRequest request = new CouponRequest();
        request.setType(typeId);
        request.setNext(pageNum);
        presenter.requestCoupons(request);
    }

    @Override
    public void showCoupons(final CouponListBean bean) {
        // The presenter sends null or empty results to onStatusCode instead. Here, empty or
        // missing records only reset nextPage.
        if (bean.getRecords() != null && bean.getRecords().size() > 0) {
            loadingLayout.showContent();
            // A positive next means another page exists, so it is saved for load-more; a value of
            // 0 or less turns load-more off. For example, next 20 enables load-more with nextPage
            // 20.
            if (bean.getNext() > 0) {
                nextPage = bean.getNext();
                smOrderInner.setEnableLoadMore(true);
            } else {
                smOrderInner.setEnableLoadMore(false);
            }

            // On a first page the old list is cleared and replaced by the response's list, and the
            // adapter is dropped so a new one is built over the new list. Later pages are appended
            // to the list the current adapter already holds.
            if (pageNum == 0) {
                records.clear();
                records = bean.getRecords();
                adapter = null;
            } else {
                records.addAll(bean.getRecords());
            }
            if (adapter == null) {
                adapter = new CouponListAdapter(records, typeId);
                mRcvCouponInner.setAdapter(adapter);
                // Item taps act only for coupon type 1; taps in other types are ignored.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //1 可使用卡券
                        if (typeId == 1) {
                            //通用
                            if (bean.getRecords().get(position).getGoodsLimitType() == 0) {
                                // Limit type 0 logs the click and posts an event, then opens
                                // MainActivity. merchantId is added to the log only when header
                                // info exists.
                                Map<String, String> params = new HashMap<>();
                                if (YCAppContext.getInstance2().getHeaderInfo() != null) {
                                    params.put("merchantId", "" + YCAppContext.getInstance2().getHeaderInfo().getMerchantId());
                                }
                                LogManager.getInstance().upload(
                                        AnalyticsUtils.buildEvent(activity, params, "myPageCenterRedpaper_click", tag), "");
                                EventBus.getDefault().post(new EventBean(524579, -1));
                                openActivity(MainActivity.class);
                            } else if (bean.getRecords().get(position).getGoodsLimitType() == 2 || bean.getRecords().get(position).getGoodsLimitType() == 3) {
                                // Limit types 2 and 3 open the classify screen with the coupon's
                                // id, threshold, amount, validity, limit type and use limit.
                                Intent intent = new Intent(getActivity(), CouponClassifyProductActivity.class);
                                intent.putExtra("redpaperId", bean.getRecords().get(position).getRedpaperId());
                                intent.putExtra("consumeCondition", bean.getRecords().get(position).getConsumeConditionYuan());
                                intent.putExtra("amount", bean.getRecords().get(position).getAmountYuan());
                                intent.putExtra("validTime", bean.getRecords().get(position).getValidTime());
                                intent.putExtra("goodsLimitType", bean.getRecords().get(position).getGoodsLimitType());
                                intent.putExtra("useLimit", bean.getRecords().get(position).getUseLimit());
                                startActivity(intent);
                            } else if (bean.getRecords().get(position).getGoodsLimitType() == 1) {//仅限指定商品
                                // Limit type 1 opens the product screen with the same extras,
                                // except the limit type. Any other limit type does nothing.
                                Intent intent = new Intent(getActivity(), CouponProductActivity.class);
                                intent.putExtra("redpaperId", bean.getRecords().get(position).getRedpaperId());
                                intent.putExtra("consumeCondition", bean.getRecords().get(position).getConsumeConditionYuan());
                                intent.putExtra("amount", bean.getRecords().get(position).getAmountYuan());
                                intent.putExtra("validTime", bean.getRecords().get(position).getValidTime());
                                intent.putExtra("useLimit", bean.getRecords().get(position).getUseLimit());
                                startActivity(intent);
                            }
                        }
                    }
                });
            } else {
                // The adapter already holds a reference to records, so a notify is enough after
                // appending.
                adapter.notifyDataSetChanged();
            }
        } else {
            // Clearing nextPage means a later load-more would request cursor 0.
            nextPage = 0;
        }
    }


    @Override
    public void showError(YCException e) {
        // Shows a toast and then the full error page. Tapping that page retries through the
        // listener set in initData.
        ToastUtils.showShort(e.getMsg());
        loadingLayout.showError();
    }

    @Override
    public void handleError(YCException e) {
        // Shows only a toast and leaves the current content in place.
        ToastUtils.showShort(e.getMsg());
    }


    @Override
    public void onStatusCode(int code) {
        // Reached for a null or empty result; the code argument is not inspected. Shows the empty
        // page, where a tap retries, and turns load-more off.
        loadingLayout.showEmpty();
        loadingLayout.setEmptyDrawable(getResources().getDrawable(R.mipmap.def_icon_coupon));
        loadingLayout.configureEmptyAgreeButton(false, "", false);
        smOrderInner.setEnableLoadMore(false);
        if (typeId == 1){
            ToastUtils.showShort("暂无可用优惠券");
        }
    }

    @Override
    public void hideLoading() {
        // pageNum tells which spinner is running: 0 means a refresh or first load, and any other
        // value means load-more.
        if (pageNum == 0) {
            smOrderInner.finishRefresh();
        } else {
            smOrderInner.finishLoadMore();
        }
    }

    @Override
    protected void pauseLoading() {
    }

    @Override
    protected boolean loadLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_coupon_inner;
    }

}
