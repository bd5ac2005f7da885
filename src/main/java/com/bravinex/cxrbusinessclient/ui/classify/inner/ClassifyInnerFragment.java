/*
 * Shows the product list for one top-level category inside the classify screen, with an optional
 * banner, a horizontal strip of sub-category tabs, a row of sort tabs and a three-column popup of
 * the same sub-categories. initData reads the arguments written by newInstance, and initListener
 * builds the tabs and adapters and fires the first load. Every tab change, sort change, refresh,
 * retry or bus event ends in loadGoodsList, which builds a request from the shared fields
 * middleTypeCode, sortTypeCode, sortWay and nextPage and hands it to the presenter. The presenter
 * answers through showGoodsList, onStatusCode, showError and hideLoading, which read nextPage to
 * tell a first page from an appended one. Add-to-cart taps also go through the presenter and come
 * back in showAddToCartResult.
 */
package com.bravinex.cxrbusinessclient.ui.classify.inner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bravinex.baselib.base.YCBaseFragment;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.NetworkUtils;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.views.pagestatus.BaseLoadingLayout;
import com.bravinex.baselib.views.pagestatus.PageStatusLayout;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.adapter.ClassifyBigTabAdapter;
import com.bravinex.cxrbusinessclient.adapter.ClassifyTabAdapter;
import com.bravinex.cxrbusinessclient.adapter.ProductListAdapter;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.GoodBean;
import com.bravinex.cxrbusinessclient.common.bean.GoodsListBean;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.common.bean.SystemParamsBean;
import com.bravinex.cxrbusinessclient.ui.bindPhoneNumber.BindPhoneLoginActivity;
import com.bravinex.cxrbusinessclient.ui.classify.adapter.ClassifyTabSortingAdapter;
import com.bravinex.cxrbusinessclient.ui.classify.bean.ClassIfyTabListBean;
import com.bravinex.cxrbusinessclient.ui.classify.bean.ClassifyGoodListRequest;
import com.bravinex.cxrbusinessclient.ui.classify.inner.di.ClassifyInnerModule;
import com.bravinex.cxrbusinessclient.ui.classify.inner.di.DaggerClassifyInnerComponent;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.cxrbusinessclient.utils.BottomSpaceItemDecoration;
import com.bravinex.cxrbusinessclient.utils.LinkRouter;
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
 *分类Tab二级界面
 */
public class ClassifyInnerFragment extends YCBaseFragment<ClassifyInnerContract.View2, ClassifyInnerPresenter> implements ClassifyInnerContract.View2{

    /**
     * Bundle keys shared by newInstance, which writes them, and initData, which reads them;
     * renaming one side alone leaves the matching fields null.
     */
    private static String KEY_TYPE_ID = "typeId";
    private static String KEY_MIDDLE_TYPE_LIST = "middleTypeCodeAndNameList";
    private static String KEY_CLASSIFY_TAB_BEAN = "classIfyTabListBean";
    /**
     * Wraps rcyHomeInner to switch between content, empty and error views. It is created in
     * initListener, and showError and onStatusCode check it for null before use.
     */
    PageStatusLayout loadingLayout;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.ll_inner)
    LinearLayout ll_inner;

    @BindView(R.id.rl_sort)
    RelativeLayout rl_sort;
    @BindView(R.id.ll_popwindow)
    LinearLayout ll_popwindow;
    private PopupWindow popupWindow;
    private RecyclerView popupRecycler;
    private LinearLayout popupMissLayout;
    /**
     * Mirrors whether the sub-category popup is showing. The dismiss listener and every close path
     * clear it, so the more button toggles between opening and closing.
     */
    private boolean popupOpen = false;
    @BindView(R.id.rL_tab)
    RelativeLayout rL_tab;
    @BindView(R.id.tv_select_tab)
    TextView tv_select_tab;
    @BindView(R.id.sm_home_inner)
    SmartRefreshLayout smHomeIntener;
    @BindView(R.id.rcv_home_inner)
    RecyclerView rcyHomeInner;

    @BindView(R.id.recy_tab)
    RecyclerView recy_tab;

    @BindView(R.id.recy_sort)
    RecyclerView recy_sort;
    /**
     * tabAdapter is created only when middleTypeList is non-empty and holds the selected tab
     * position that showTabPopup reads back.
     */
    private ClassifyTabAdapter tabAdapter;
    private ClassifyTabSortingAdapter sortAdapter;

    /**
     * Page cursor for the next request: 0 means a first page (replace the list, finish a refresh),
     * anything else means append (finish a load-more). serverNextPage keeps the last cursor the
     * server returned and is copied in on load-more.
     */
    private int nextPage = 0;
    private int serverNextPage = 0;
    private ProductListAdapter productAdapter;
    /**
     * Backing list of productAdapter. On a first page this reference is replaced by the server's
     * records list, so the adapter must be rebuilt to point at the new list.
     */
    private List<GoodBean> goods = new ArrayList<>();
    private List<ClassIfyTabListBean.MiddleTypeList> middleTypeList = new ArrayList<>();
    /**
     * bigTypeCode comes from the typeId argument; middleTypeCode is the selected sub-category and
     * is sent with every request when not empty.
     */
    private String bigTypeCode;
    private String middleTypeCode;
    private ClassIfyTabListBean tabListBean;
    private HeaderInfo headerInfo;
    // 震动
    private Vibrator vibrator;
    /**
     * Filled with the tapped specs button's window position and sent in the event posted after a
     * successful add-to-cart; each tap overwrites it.
     */
    int [] location = new int[2];
    /**
     * 创建一个新的带着参数的fragment的时候使用
     */
    public static ClassifyInnerFragment newInstance(String typeId, ArrayList<ClassIfyTabListBean.MiddleTypeList> middleTypeList,ClassIfyTabListBean tabBean) {
        // Packs the category code, sub-category list and tab bean into the arguments so initData
        // can read them back after the fragment is recreated, and marks the fragment visible from
        // the start.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE_ID, typeId);
        bundle.putSerializable(KEY_MIDDLE_TYPE_LIST, middleTypeList);
        bundle.putParcelable(KEY_CLASSIFY_TAB_BEAN,tabBean);
        ClassifyInnerFragment fragment = new ClassifyInnerFragment();
        fragment.setArguments(bundle);
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_home_inner;
    }

    /**
     * Injects the presenter through the component built on the app component; every presenter call
     * in this class needs this to have run.
     */
    @Override
    protected void initView() {
        //初始化Presenter
        DaggerClassifyInnerComponent.builder()
                .setAppComponent(
                        YCAppContext.getInstance2().getAppComponent())
                .setModule(new ClassifyInnerModule())
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        // Registers for bus events so event() can trigger reloads.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bigTypeCode = bundle.getString(KEY_TYPE_ID);
            middleTypeList = bundle.getParcelableArrayList(KEY_MIDDLE_TYPE_LIST);
            tabListBean = bundle.getParcelable(KEY_CLASSIFY_TAB_BEAN);
        }
        // Preselects the first sub-category; with a null or empty list middleTypeCode stays null
        // and loadGoodsList leaves it out of the request.
        if(middleTypeList!=null && middleTypeList.size()>0){
            middleTypeCode = middleTypeList.get(0).getMiddleTypeCode();
        }

        // Used only for the short add-to-cart vibration.
        vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);

        //布局管理器相关
        rcyHomeInner.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds bottom spacing of 26 under each product row.
        rcyHomeInner.addItemDecoration(new BottomSpaceItemDecoration(26));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_tab.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManagerSort = new LinearLayoutManager(getContext());
        linearLayoutManagerSort.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_sort.setLayoutManager(linearLayoutManagerSort);
        // Clears the select flag and sortWay of every sort entry before setupSortTabs marks the
        // first one; it does nothing when there is no tab bean or sort list.
        resetSortState();
    }

    @Override
    public void initListener() {
        // headerInfo is read once here; analytics, banner links and cart requests use this
        // snapshot and all check it for null.
        headerInfo = YCAppContext.getInstance2().getHeaderInfo();
        // The banner is shown only when a photo URL exists; Glide center-crops it with 10 px
        // rounded corners and shows a default image on load error.
        if(tabListBean!=null&&!TextUtils.isEmpty(tabListBean.getBigTypePhoto())) {
            iv_banner.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(10))
                    .error(R.mipmap.photo_default_home_advet);
            Glide.with( activity).load(tabListBean.getBigTypePhoto()).apply(requestOptions).into(iv_banner);
        }else{
            iv_banner.setVisibility(View.GONE);
        }

        // The tab strip appears only when sub-categories exist; otherwise it is hidden and
        // tabAdapter stays null.
        if(middleTypeList!=null&&middleTypeList.size()>0) {
            rL_tab.setVisibility(View.VISIBLE);
            //tab中间数据填充
            tabAdapter = new ClassifyTabAdapter(middleTypeList, getContext(), 0);
            recy_tab.setAdapter(tabAdapter);
            tabAdapter.setOnTabClickListener(new ClassifyTabAdapter.OnTabClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A tab tap updates the highlighted tab, the label and middleTypeCode, then
                    // resets nextPage to 0 so showGoodsList replaces the list rather than
                    // appending, and finally logs an analytics event with the sub-category name
                    // and code.
                    tabAdapter.setSelectedPosition(position);
                    tv_select_tab.setText(middleTypeList.get(position).getMiddleTypeName());
                    middleTypeCode = middleTypeList.get(position).getMiddleTypeCode();
                    presenter.setAttached(true);
                    nextPage = 0;
                    loadGoodsList();

                    Map<String,String> analyticMap = new HashMap<>();
                    analyticMap.put("middleTypeCodeStr", middleTypeList.get(position).getMiddleTypeName());
                    analyticMap.put("middleTypeCode", middleTypeList.get(position).getMiddleTypeCode());
                    if(headerInfo!=null)
                        analyticMap.put("merchantId", headerInfo.getMerchantId()+"");
                    LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,analyticMap,"goodsMiddleType_click",tag),"");
                }
            });
        }else{
            rL_tab.setVisibility(View.GONE);
        }

        // 排序的设置
        setupSortTabs();

        //基础控件设置
        loadingLayout = BaseLoadingLayout.wrap(getActivity(),rcyHomeInner);
        // Retry from the error view and from the empty view both restart from the first page.
        loadingLayout.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setAttached(true);
                nextPage = 0;
                loadGoodsList();
            }
        });

        loadingLayout.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setAttached(true);
                nextPage = 0;
                loadGoodsList();
            }
        });
        // The initial load runs with the attached flag true; pull-to-refresh below passes false
        // instead.
        presenter.setAttached(true);
        smHomeIntener.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads from page 0 through the setAttached helper.
                setAttached(false);
            }
        });

        smHomeIntener.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the cursor from the last server response instead of counting
                // pages locally.
                presenter.setAttached(false);
                nextPage = serverNextPage;
                loadGoodsList();
            }
        });

        //加载商品列表
        loadGoodsList();
    }

    // 排序的标签切换
    /*
    * 1：点击tab如果为单选，已选中时点击后不做变换。
    2：点击tab，如果为多选，点击后切换高亮按钮，排序方式在1和2之间切换。
    * */
    public void setupSortTabs(){
        //判断是否为空
        if(tabListBean!=null&&tabListBean.getSortTypeList()!=null&&tabListBean.getSortTypeList().size()>0){
            // The first sort entry is preselected: it is flagged and its code becomes
            // sortTypeCode, while sortWay keeps its current value, which is 0 on the first setup.
            rl_sort.setVisibility(View.VISIBLE);

            if(middleTypeList!=null&&middleTypeList.size()>0) {
                tv_select_tab.setText(middleTypeList.get(0).getMiddleTypeName());
            }

            tabListBean.getSortTypeList().get(0).setSelect(true);
            sortTypeCode = tabListBean.getSortTypeList().get(0).getCode();
            // 排序第一次控制
            sortAdapter = new ClassifyTabSortingAdapter(getActivity(),tabListBean.getSortTypeList());
            recy_sort.setAdapter(sortAdapter);
            sortAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // Worked example for a two-way sort: tapping it as a new sort resets its
                    // sortWay to 0, then 0 maps to 1; tapping it again flips 1 to 2, and again 2
                    // to 1.
                    ClassIfyTabListBean.SortTypeList bean = tabListBean.getSortTypeList().get(position);
                    if(sortTypeCode==bean.getCode()){
                        // Tapping the already-current single-choice sort changes nothing if it is
                        // flagged, but the list is still reloaded below.
                        if(bean.isIfSingle()){
                            //单选（上一次选过了就不做变换）
                            if(!bean.isSelect()){
                                sortTypeCode = bean.getCode();
                                bean.setSelect(true);
                            }
                        }else{
                            // 取反
                            applySortWay(bean, bean.getSortWay() == 1 ? 2 : 1);
                            // Copies the flipped direction into the field that loadGoodsList
                            // sends.
                            sortWay = bean.getSortWay();
                        }
                    }else{
                        // Clears every sort entry first so only the newly tapped one stays
                        // highlighted.
                        resetSortState();
                        // Single-choice sorts carry no direction: sortWay 0 is left out of the
                        // request by loadGoodsList.
                        if(bean.isIfSingle()){
                            // 单选
                            sortWay = 0;
                            sortTypeCode = bean.getCode();
                            bean.setSelect(true);
                        }else{
                            // 设置默认排序
                            applySortWay(bean, bean.getSortWay() == 1 ? 2 : 1);
                            // After the reset this bean's sortWay is 0, so the mapping above
                            // yields 1; a two-way sort picked fresh always starts in direction 1.
                            sortWay = bean.getSortWay();
                        }
                    }

                    // Redraws all sort tabs, then reloads from the first page with the new sort.
                    sortAdapter.notifyDataSetChanged();
                    nextPage = 0;
                    loadGoodsList();
                }
            });
        }else{
            rl_sort.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the bean the current sort by setting its code, direction and flag; it does not clear
     * other entries, so callers reset first when switching.
     */
    private void applySortWay(ClassIfyTabListBean.SortTypeList bean, int sortWay) {
        sortTypeCode = bean.getCode();
        bean.setSortWay(sortWay);
        bean.setSelect(true);
    }

    // 所有的tab的状态是 未选中的
    public void resetSortState(){
        // Guards against fragments created without a tab bean or sort list.
        if(tabListBean == null || tabListBean.getSortTypeList() == null){
            return;
        }
        for(int i = 0; i < tabListBean.getSortTypeList().size(); i++){
            tabListBean.getSortTypeList().get(i).setSelect(false);
            tabListBean.getSortTypeList().get(i).setSortWay(0);
        }
    }


    /**
     * Code 524625 reloads with the attached flag false; 32771 and 524600 reload with it true; any
     * other code is ignored. Every reload starts at page 0.
     */
    @Subscribe
    public void event(EventBean bean) {
        switch (bean.getEvent()) {
            case 524625:
                setAttached(false);
                break;
            case 32771:
            case 524600:
                setAttached(true);
                break;
        }
    }

    /**
     * Sets the presenter flag, rewinds to page 0 and reloads; shared by pull-to-refresh and bus
     * events.
     */
    private void setAttached(boolean attached){
        presenter.setAttached(attached);
        nextPage = 0;
        loadGoodsList();
    }

    /**
     * sortWay 0 means no direction and 1 or 2 the two toggled directions; sortTypeCode 0 means no
     * sort. Neither is sent unless it is positive.
     */
    private int sortWay = 0;
    private int sortTypeCode = 0;
    @Override
    public void loadGoodsList() {
        // The storehouse code is read from the app context on each call, so a change elsewhere
        // applies to the next load; getStorehouseCode() must not return null here.
        ClassifyGoodListRequest request = new ClassifyGoodListRequest();
        if(sortWay>0) request.setSortWay(sortWay);
        if(sortTypeCode>0) request.setSortTypeCode(sortTypeCode);
        if(!TextUtils.isEmpty(middleTypeCode))
            request.setMiddleTypeCode(middleTypeCode);
        request.setNext(nextPage);
        request.setBigTypeCode(bigTypeCode);
        request.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
        presenter.loadGoods(request);
    }

    @Override
    public void showGoodsList(GoodsListBean bean) {
        // Enables load-more only when the server returns a positive next cursor and stores it;
        // otherwise load-more is disabled and serverNextPage keeps its old value.
        loadingLayout.showContent();
        if (bean.getNext() > 0) {
            serverNextPage = bean.getNext();
            smHomeIntener.setEnableLoadMore(true);
        } else {
            smHomeIntener.setEnableLoadMore(false);
        }

        // Example: page 0 returns 20 records with next 2, so goods becomes that list and a new
        // adapter binds to it; load-more then sends 2, the new records are appended to the same
        // list and the adapter is only notified.
        if (nextPage == 0) {
            goods.clear();
            goods = bean.getRecords();
            productAdapter = null;
        } else {
            goods.addAll(bean.getRecords());
        }

        if (null == productAdapter) {
            productAdapter = new ProductListAdapter(goods);
            rcyHomeInner.setAdapter(productAdapter);
            productAdapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    // Opens the detail screen for the first SKU, so each listed good needs at
                    // least one SKU.
                    GoodsDetailActivity.start(ClassifyInnerFragment.this.activity, String.valueOf(goods.get(pos).getSkuList().get(0).getSkuId()));
                }
            });
            productAdapter.setSpecsListener(new ProductListAdapter.OnSpecsSelectListener() {
                @Override
                public void onSpecsSelected(View v, int pos, int specsPosition) {
                    Map<String,String> analyticMap = new HashMap<>();
                    GoodBean bean = goods.get(pos);
                    analyticMap.put("squId", bean.getSpuId()+"");
                    analyticMap.put("skuId", bean.getSkuList().get(specsPosition).getSkuId()+"");
                    analyticMap.put("spuName", bean.getSpuName());
                    if(headerInfo!=null)
                        analyticMap.put("merchantId", headerInfo.getMerchantId()+"");
                    LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,analyticMap,"goodsTypeAddShopcart_click",tag),"");
                    //记录控件在窗口中的坐标
                    v.getLocationInWindow(location);
                    // 开启震动
                    SystemParamsBean systemParamsBean = YCAppContext.getInstance2().getSystemParams();
                    //为0时开启震动
                    if(systemParamsBean!=null&& NetworkUtils.toInt(systemParamsBean.getShoppingCartVibrationOnOff(),0)==0) {
                        vibrator.vibrate(50);
                    }
                    //正常加入购物车
                    final AddToShoppingCartRequest request = new AddToShoppingCartRequest();
                    // Always adds one unit; a null skuId is sent as an empty string.
                    request.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
                    Integer skuId = goods.get(pos).getSkuList().get(specsPosition).getSkuId();
                    request.setSkuId(skuId == null ? "" : String.valueOf(skuId));
                    request.setNum(1);

                    // Without a token the login screen opens and nothing is sent, though the
                    // analytics event and vibration have already run.
                    if (YCAppContext.getInstance2().getToken() == null || TextUtils.isEmpty(YCAppContext.getInstance2().getToken())) {
                        openActivity(LoginActivity.class);
                        return;
                    }
                    // shopId is added only when the header info carries one.
                    if(headerInfo!=null&&headerInfo.getShopId()!=null)
                        request.setShopId(headerInfo.getShopId());
                    presenter.addToShoppingCart(request);
                }
            });
        } else {
            productAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({
            R.id.iv_banner,
            R.id.ll_tab_more
        })
    void onClickView(View vw) {
        switch (vw.getId()) {
            case R.id.iv_banner:
                // No link means the banner tap does nothing. Links containing "http" open in the
                // H5 screen with type 7; others are split into query parameters and routed
                // natively.
                if(tabListBean==null||TextUtils.isEmpty(tabListBean.getAppUrl())){
                    return;
                }
                //h5或者原生跳转
                if(tabListBean.getAppUrl().contains("http")) {
                    Intent intent = new Intent(getActivity(), OtherH5Activity.class);
                    intent.putExtra("type", 7);
                    // Invite pages, matched case-insensitively, need a token and a mobile in
                    // headerInfo; without a mobile the bind-phone screen opens, and without a
                    // token the login screen. merchantId and token are appended straight onto the
                    // link, so it must already end where a parameter can follow.
                    if( tabListBean.getAppUrl().toUpperCase().contains("H5Invite".toUpperCase()) ) {
                        if (!TextUtils.isEmpty(YCAppContext.getInstance2().getToken())) {
                            if(headerInfo==null || headerInfo.getMobile()==null) {
                                Intent i = new Intent();
                                i.setClass(context, BindPhoneLoginActivity.class);
                                i.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                                context.startActivity(i);
                            }else{
                                intent.putExtra("url", tabListBean.getAppUrl()+ "merchantId=" + headerInfo.getMerchantId()+"&token="+ YCAppContext.getInstance2().getToken()+"&source=4");
                                startActivity(intent);
                            }
                        } else {
                            Intent i = new Intent();
                            i.setClass(getActivity(), LoginActivity.class);
                            startActivity(i);
                        }
                    } else {
                        // Other web pages: logged in with a mobile gets token, storehouse and
                        // merchant parameters; logged in without a mobile goes to bind-phone and
                        // returns without opening the page; a guest gets empty token, banner,
                        // merchant and level parameters.
                        String storehouseCode = YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode() + "";
                        if (!TextUtils.isEmpty(YCAppContext.getInstance2().getToken())) {
                            if (headerInfo == null || headerInfo.getMobile() == null) {
                                Intent i = new Intent();
                                i.setClass(context, BindPhoneLoginActivity.class);
                                i.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                                context.startActivity(i);
                                return;
                            } else {
                                intent.putExtra("url", tabListBean.getAppUrl() + "?token=" + YCAppContext.getInstance2().getToken() + "&storehouseCodeList=" + storehouseCode + "&merchantId=" + headerInfo.getMerchantId());
                            }
                        } else {
                            intent.putExtra("url", tabListBean.getAppUrl() + "?token=&bannerId=&storehouseCodeList=" + storehouseCode + "&merchantId=&level=");
                        }
                        startActivity(intent);
                    }
                }else {
                    //参数以url的形式拼接在url后面，需要进行解析成map
                    Map<String, String> params = LinkRouter.parseQueryParams(tabListBean.getAppUrl());
                    LinkRouter.openTarget(context,params, tabListBean.getBannerName());
                }

                break;
            case R.id.ll_tab_more:
                // The more button toggles the popup; it opens only when sub-categories exist,
                // which also guarantees tabAdapter exists for showTabPopup.
                if (popupOpen) {
                    popupOpen = false;
                    popupWindow.dismiss();
                } else {
                    //防止没有类别时点击推荐
                    if(middleTypeList!=null&&middleTypeList.size()>0) {
                        //显示弹出窗
                        popupOpen = true;
                        showTabPopup();
                    }
                }
                break;
            default:
                break;
        }
    }


    //显示POP窗

    private void showTabPopup() {
        // 创建一个PopupWindow 参数1是PopupWindow的内容,参数2,3指的是PopupWindow的宽度和高度
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.progress_popu_window, null);
        // The popup is as wide as the tab row and as tall as the list container, and is placed at
        // the container's screen position so it covers the list.
        popupWindow = new PopupWindow(contentView, rL_tab.getWidth(), ll_inner.getHeight(), false);    //启动popwindow的动画效果
        popupWindow.setAnimationStyle(R.anim.popwindow_open);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupOpen = false;
            }
        });
        int []  listContainer = new int[2];
        ll_inner.getLocationOnScreen( listContainer );
        popupWindow.showAtLocation(ll_inner, Gravity.NO_GRAVITY, listContainer[0], listContainer[1]);
        //显示PopupWindow,主要调用是showAtLocation，
        popupRecycler = (RecyclerView) contentView.findViewById(R.id.recy);
        popupMissLayout = (LinearLayout) contentView.findViewById(R.id.ll_misiss);
        FrameLayout fr_layout = (FrameLayout) contentView.findViewById(R.id.fl_layout);
        // Sub-categories are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        popupRecycler.setLayoutManager(gridLayoutManager);
        // Tapping the background frame dismisses the popup; the dismiss listener then clears
        // popupOpen.
        fr_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupMissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupOpen = false;
                popupWindow.dismiss();
            }
        });

        // The grid highlights the sub-category currently selected in the tab strip, read from
        // tabAdapter's position.
        ClassifyBigTabAdapter classifyBigTabAdapter = new ClassifyBigTabAdapter(getActivity(),middleTypeList ,middleTypeList.get(tabAdapter.getSelectedPosition()).getMiddleTypeCode());
        popupRecycler.setAdapter(classifyBigTabAdapter);
        classifyBigTabAdapter.setOnItemClickListener(new ClassifyBigTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a grid item mirrors a tab-strip tap: it scrolls the strip to the item,
                // selects it, reloads page 0, logs analytics and closes the popup.
                recy_tab.scrollToPosition(position);
                tabAdapter.setSelectedPosition(position);
                middleTypeCode = middleTypeList.get(position).getMiddleTypeCode();
                tv_select_tab.setText(middleTypeList.get(position).getMiddleTypeName());
                presenter.setAttached(true);
                nextPage = 0;
                loadGoodsList();

                Map<String,String> analyticMap = new HashMap<>();
                analyticMap.put("middleTypeCodeStr",middleTypeList.get(position).getMiddleTypeName());
                analyticMap.put("middleTypeCode",middleTypeList.get(position).getMiddleTypeCode());
                if(headerInfo!=null)
                    analyticMap.put("merchantId", headerInfo.getMerchantId()+"");
                LogManager.getInstance().upload(AnalyticsUtils.buildEvent(activity,analyticMap,"goodsMiddleType_click",tag),"");
                popupOpen = false;
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(contentView);
    }

    @Override
    public void showAddToCartResult(AddToShoppingCartBean bean) {
        // Only a true result continues. A non-zero extra code with a message shows that message,
        // yet event 524612 carrying the tap location and 1 is still posted.
        if (bean.isResult()) {
            int code = bean.getExtraInfo().getCode();
            String hint = bean.getExtraInfo().getMsg();
            if (code != 0) {
                if (!TextUtils.isEmpty(hint)) {
                    ToastUtils.showShort(hint);
                }
            }
            EventBus.getDefault().post(new EventBean(524612, location,1));
        }
    }

    @Override
    public void showError(YCException e) {
        // Shows the message and the error view, whose retry reloads page 0; handleError below only
        // shows the message.
        ToastUtils.showShort(e.getMsg());
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
    }

    @Override
    public void handleError(YCException e) {
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onStatusCode(int code) {
        // An empty first page shows the empty view, disables load-more and clears any shown list;
        // an empty later page only shows a "no more data" toast.
        if (nextPage == 0) {
            //发空通知
            if (loadingLayout != null) {
                loadingLayout.setEmptyDrawable(getResources().getDrawable(R.mipmap.def_icon_classify));
                loadingLayout.showEmpty();
                //显示空状态自定义的消息
                loadingLayout.configureEmptyAgreeButton(false, "", false);
            }
            smHomeIntener.setEnableLoadMore(false);
            if (null != productAdapter) {
                goods.clear();
                productAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showShort("暂无更多数据");
        }
    }

    @Override
    public void hideLoading() {
        // Chooses which spinner to stop from nextPage, so loads started by tab or sort changes,
        // with nextPage 0, also call finishRefresh.
        if (nextPage == 0) {
            smHomeIntener.finishRefresh();
        } else {
            smHomeIntener.finishLoadMore();
        }
    }

    @Override
    protected void pauseLoading() {

    }

    @Override
    protected boolean loadLazyData() {
        return false;
    }

}
