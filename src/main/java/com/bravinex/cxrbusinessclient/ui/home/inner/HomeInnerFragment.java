/*
 * Shows a paged two-column grid of recommended products, and lets the user add an item to the cart
 * or open its details. refresh and the load-more listener set pageIndex and call initListener,
 * which builds a request and hands it to the presenter. The presenter answers through
 * showRecommendList, which replaces the list on page 0 and appends otherwise, and through
 * hideLoading, which ends the load-more spinner. The request path, the response callbacks and the
 * item click listeners all share pageIndex, nextPage, mlist and locationOnScreen. initView injects
 * the presenter, and requestRecommendList constructs one if none is set.
 */
package com.bravinex.cxrbusinessclient.ui.home.inner;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bravinex.baselib.base.YCBaseFragment;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.RecommendProductListRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.ReCommendedProductList;
import com.bravinex.cxrbusinessclient.common.adapter.RecommendProductAdapter;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.common.bean.SystemParamsBean;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;
import com.bravinex.cxrbusinessclient.ui.home.inner.di.DaggerHomeInnerComponent;
import com.bravinex.cxrbusinessclient.ui.home.inner.di.HomeInnerModule;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.log.LogManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeInnerFragment extends YCBaseFragment<HomeInnerContract.View2, HomeInnerPresenter> implements HomeInnerContract.View2 {
    /**
     * Bundle key for the recommendation id; newInstance writes it and initData reads it back.
     */
    private static String ARG_RECOMMEND_ID = "recommendId";
    @BindView(R.id.recy_commend)
    RecyclerView recy_commend;
    @BindView(R.id.sm_content)
    SmartRefreshLayout sm_content;
    private RecommendProductAdapter recommendAdapter;
    /**
     * Paging value sent with the next request; 0 means a fresh load that replaces the list.
     */
    private int pageIndex = 0;
    /**
     * Last positive next value returned by the server; load more turns it into pageIndex, and an
     * empty page resets it to 0.
     */
    private int nextPage = 0;
    private int pageSize = 20;
    private int recommendId;
    /**
     * Backing list for the adapter; after a fresh load it is the response's own records list, and
     * later pages are appended into it.
     */
    private List<ReCommendedProductList> mlist = new ArrayList<>();
    private Vibrator vibrator;

    /**
     * Stores recommendId in the fragment arguments, which Android keeps across fragment
     * recreation.
     */
    public static HomeInnerFragment newInstance(int recommendId) {
        Bundle args = new Bundle();
        args.putInt(ARG_RECOMMEND_ID, recommendId);
        HomeInnerFragment fragment = new HomeInnerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_inner;
    }

    @Override
    protected void initView() {
        // Builds the component on top of the app-wide component and injects this fragment with it.
        DaggerHomeInnerComponent.builder()
                .appComponent(YCAppContext.getInstance().getAppComponent())
                .module(new HomeInnerModule())
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        // With no arguments recommendId stays 0; with arguments but no such key it becomes -1.
        if (getArguments() != null) {
            recommendId=getArguments().getInt(ARG_RECOMMEND_ID, -1);
        }
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recy_commend.setLayoutManager(layoutManager);
        // Load more takes the server-supplied next value as the new pageIndex: a response with
        // next 20 makes the following request send pageIndex 20, and that page is appended.
        sm_content.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex = nextPage;
                initListener();
            }
        });
    }

    /**
     * Fetches the first page again; pageIndex 0 makes showRecommendList drop the old list and
     * build a new adapter.
     */
    public void refresh() {
        pageIndex=0;
        initListener();
    }

    @Override
    public void initListener() {
        requestRecommendList();
    }

    /**
     * Builds a request for recommendType 2 with the current recommendId and a page size of 20,
     * sending pageIndex as both the page index and the next marker.
     */
    public void requestRecommendList() {
        if (presenter == null) {
            presenter = new HomeInnerPresenter();
        }
        RecommendProductListRequest request = new RecommendProductListRequest();
        request.setPageIndex(pageIndex);
        request.setPageSize(pageSize);
        request.setRecommendType(2);
        request.setRecommendId(recommendId);
        request.setNext(pageIndex);
        // The storehouse code is read from the app context on each request, so a change there
        // applies to the next page fetched.
        request.setStorehouseCode(YCAppContext.getInstance().getStorehouseCode().getStorehouseCode());
        presenter.requestRecommendList(request);
    }
    /**
     * Window coordinates of the last tapped cart button. The click listener fills them, and the
     * event posts them once the add succeeds; a second tap before the reply overwrites them.
     */
    int[] locationOnScreen=new int[2];
    @Override
    public void showAddToCartResult(AddToShoppingCartBean addToShoppingCartBean) {
        if(addToShoppingCartBean.isResult()){
            EventBus.getDefault().post(new EventBean(524612,locationOnScreen,1));
            int code=addToShoppingCartBean.getExtraInfo().getCode();
            String msg=addToShoppingCartBean.getExtraInfo().getMsg();
            if(code!=0){
                if(!TextUtils.isEmpty(msg)){
                    ToastUtils.showShort(msg);
                }
            }
        }
    }

    @Override
    public void showRecommendList(RecommendedBean recommendedBean) {
        // A non-empty page shows the grid and sets paging: a positive next enables load more and
        // is stored in nextPage, while 0 or less disables load more and leaves nextPage as it was.
        if (recommendedBean.getRecords() != null && recommendedBean.getRecords().size() > 0) {
            if (recy_commend.getVisibility() != View.VISIBLE) {
                recy_commend.setVisibility(View.VISIBLE);
            }
            if (recommendedBean.getNext() > 0) {
                nextPage = recommendedBean.getNext();
                sm_content.setEnableLoadMore(true);
            } else {
                sm_content.setEnableLoadMore(false);
            }
            // On a fresh load the old list is cleared and the adapter dropped, so a new adapter is
            // built over the new records; on later pages the records are appended and the existing
            // adapter is notified.
            if (pageIndex == 0) {
                mlist.clear();
                mlist = recommendedBean.getRecords();
                if (recommendAdapter != null) {
                    recommendAdapter = null;
                }
            } else {
                mlist.addAll(recommendedBean.getRecords());
            }
            if (recommendAdapter == null) {
                recommendAdapter = new RecommendProductAdapter(mlist);
                recy_commend.setAdapter(recommendAdapter);
                // Header info is read once, when the adapter is built, and reused by every later
                // cart tap.
                HeaderInfo headerInfo=YCAppContext.getInstance().getHeaderInfo();
                recommendAdapter.setShopcartClickListener(new RecommendProductAdapter.ShopcartClickListener() {

                    @Override
                    public void onShopcartClick(View mView,final int mPosition) {
                        // Logs an analytics event, records the button position, vibrates if
                        // enabled, then sends a one-item add request; mPosition indexes into the
                        // current mlist.
                        Map<String,String> map = new HashMap<>();
                        map.put("skuId",""+mlist.get(mPosition).getSkuId());
                        map.put("spuName",mlist.get(mPosition).getSpuName());
                        if(headerInfo!=null){
                            map.put("merchantId",""+headerInfo.getMerchantId());
                        }
                        LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,map,"homeRecommendAddShopcart_click",tag),"");
                        mView.getLocationInWindow(locationOnScreen);
                        SystemParamsBean systemParamsBean = YCAppContext.getInstance().getSystemParams();
                        String needVibrate = "";
                        if (systemParamsBean != null) {
                            needVibrate = systemParamsBean.getShoppingCartVibrationOnOff();
                        }
                        // Vibrates for 50 ms when the switch value is null or "0"; with no system
                        // params the value keeps its initial empty string, so there is no
                        // vibration.
                        if (needVibrate == null||needVibrate.equals("0")) {
                            vibrator.vibrate((long) 50);
                        }
                        AddToShoppingCartRequest request = new AddToShoppingCartRequest();
                        request.setStorehouseCode(YCAppContext.getInstance().getStorehouseCode().getStorehouseCode());
                        request.setSkuId(mlist.get(mPosition).getSkuId());
                        request.setNum(1);

                        // Without a token the user is sent to login and no request is made, but
                        // the analytics and vibration above have already run.
                        if(YCAppContext.getInstance().getToken()==null ||TextUtils.isEmpty(YCAppContext.getInstance().getToken())){
                            openActivity(LoginActivity.class);
                            return;
                        }
                        if(headerInfo!=null){
                            request.setShopId(headerInfo.getShopId());
                        }
                        ((HomeInnerPresenter) presenter).addToShoppingCart(request);
                    }
                });
                // Opens the product detail for the tapped sku, then logs the click with the header
                // info read at tap time.
                recommendAdapter.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        GoodsDetailActivity.start(activity, mlist.get(position).getSkuId());
                        Map<String,String> map = new HashMap<>();
                        map.put("skuId",""+mlist.get(position).getSkuId());
                        map.put("spuName",mlist.get(position).getSpuName());
                        if(YCAppContext.getInstance().getHeaderInfo()!=null){
                            map.put("merchantId",""+YCAppContext.getInstance().getHeaderInfo().getMerchantId());
                        }
                        LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,map,"FirstPageRecommendGoods_click",tag),"");
                    }
                });
            } else {
                recommendAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty or null page resets nextPage and, on a fresh load, hides the grid, but it
            // keeps mlist and the adapter.
            nextPage = 0;
            sm_content.setEnableLoadMore(false);
            if (pageIndex == 0 && recy_commend.getVisibility() != View.GONE) {
                recy_commend.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showError(YCException e) {
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void handleError(final YCException e) {
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void hideLoading() {
        sm_content.finishLoadMore();
    }

    @Override
    protected boolean loadLazyData() {
        return false;
    }

    @Override
    protected void pauseLoading() {

    }


    @Override
    public void onStatusCode(int statusCode) {

    }


}
