/*
 * Shows one topic screen: a banner image and a two-column grid of recommended products, fetched
 * through the injected presenter using the bannerId and storehouseId from the launching Intent.
 * Dagger injection in initView supplies the presenter that the later hooks use. initListener reads
 * the extras and wires refresh and load-more, and initData sends the first request through
 * setupImmersionBar. Paging state is shared by pageIndex, the page being requested, nextPage, the
 * server's next cursor, and hideLoading, which uses pageIndex to decide which indicator to stop. A
 * successful add-to-cart animates the tapped view toward the cart icon and updates the badge when
 * the flight ends.
 */
package com.bravinex.cxrbusinessclient.ui.seminarExercise;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.listener.OnItemClickListener;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ScreenUtils;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.SeminarExerciseCommendRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.ReCommendedProductList;
import com.bravinex.cxrbusinessclient.bean.response.SeminarExerciseBean;
import com.bravinex.cxrbusinessclient.common.adapter.RecommendProductAdapter;
import com.bravinex.cxrbusinessclient.common.bean.RecommendedBean;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;
import com.bravinex.cxrbusinessclient.ui.seminarExercise.di.DaggerSeminarExerciseComponent;
import com.bravinex.cxrbusinessclient.ui.seminarExercise.di.SeminarExerciseModule;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.cxrbusinessclient.utils.CartAnimationHelper;
import com.bravinex.cxrbusinessclient.utils.ShopUtils;
import com.bravinex.log.LogManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SeminarExerciseActivity extends YCBaseActivity<SeminarExerciseContract.SeminarExerciseContractView, SeminarExercisePresenter> implements SeminarExerciseContract.SeminarExerciseContractView, CartAnimationHelper.FlyListener {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.recy_commend)
    RecyclerView recy_commend;
    @BindView(R.id.sm_content)
    SmartRefreshLayout sm_content;

    @BindView(R.id.tv_goodcarnum)
    TextView tv_goodcarnum;
    /**
     * Page cursor sent as next in each request; 0 means the first page, which makes
     * showRecommendations replace the list instead of appending and makes hideLoading end a
     * refresh instead of a load-more.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Cursor taken from the last non-empty response; load-more copies it into pageIndex, and a
     * response with no records resets it to 0.
     */
    private int nextPage = 0;

    private RecommendProductAdapter productAdapter;
    /**
     * Badge count, seeded from the shopcarcount preference and incremented on each successful add;
     * the badge text shows it only after the fly animation ends.
     */
    private int cartCount = 0;
    /**
     * Backing list for the adapter; a first-page response replaces it entirely, so the click
     * listeners read this field on each tap instead of holding a copy.
     */
    private List<ReCommendedProductList> recommendedProducts = new ArrayList<>();//热销推荐
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.fr_shopcar)
    FrameLayout fr_shopcar;

    private CartAnimationHelper shopCartAnimator;
    int[] cartLocation = new int[2];
    /**
     * Read from the Intent extras in initListener and sent with every request.
     */
    private String bannerId;
    private int storehouseId;
    private String bannerName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.ac_seminarexercise;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Builds the Dagger component from the app-wide component and injects this activity, which
        // sets the presenter used by every later request.
        DaggerSeminarExerciseComponent.builder()
                .appComponent(YCAppContext.getInstance2().getAppComponent())
                .seminarExerciseModule(new SeminarExerciseModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initListener() {
        // Registers with EventBus so event() receives posted EventBeans, including ones this
        // activity posts itself.
        EventBus.getDefault().register(this);
        bannerId = getIntent().getStringExtra("bannerId");
        bannerName = getIntent().getStringExtra("bannerName");

        // Uses the passed banner name as the title, falling back to a fixed default when it is
        // null or empty.
        if (!TextUtils.isEmpty(bannerName)) {
            tv_back.setText(bannerName);
        } else {
            tv_back.setText("专题活动");
        }
        // Defaults to 0 when the Intent has no storehouseId.
        storehouseId = getIntent().getIntExtra("storehouseId", 0);

        // The stored text must be a decimal integer for parseInt; when it is absent or empty the
        // badge starts at 0.
        if (!TextUtils.isEmpty(SharedPrefsUtil.getInstance().getString("shopcarcount"))) {
            cartCount = Integer.parseInt(SharedPrefsUtil.getInstance().getString("shopcarcount"));
        }
        tv_goodcarnum.setText(cartCount + "");
        // Two columns; the grid itself never scrolls vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_commend.setLayoutManager(gridLayoutManager);
        sm_content.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 0, so the response replaces the list.
                pageIndex = 0;
                presenter.setAttached(false);
                setupImmersionBar();
            }
        });
        sm_content.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.setAttached(false);
                // Load-more requests the cursor saved from the last response: a response with
                // next=2 makes this request send next=2, and its records are appended.
                pageIndex = nextPage;
                setupImmersionBar();
            }
        });
        // This activity is the FlyListener, so onFlyFinished runs when each cart animation ends.
        shopCartAnimator = CartAnimationHelper.createForActivity(this, this);

    }


    @Override
    protected void initData() {
        setupImmersionBar();
    }

    /**
     * 请求banner 和热销推荐
     */
    public void setupImmersionBar() {
        // Both fetches share this one request built from the current pageIndex, so pageIndex must
        // be set before calling.
        SeminarExerciseCommendRequest request = new SeminarExerciseCommendRequest();
        request.setNext(pageIndex);
        request.setBannerId(bannerId);
        request.setStorehouseCode(storehouseId);
        // The subscribers in both fetches are constructed with isAttached(), read right after this
        // call.
        presenter.setAttached(true);
        presenter.fetchBanner(request);
        presenter.fetchRecommendations(request);
    }

    @OnClick({R.id.ll_back, R.id.fr_shopcar})
    void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.fr_shopcar:
                // Posts event 32774 before closing; this activity is subscribed too, so its own
                // event() also receives it.
                EventBus.getDefault().post(new EventBean(32774));
                finish();
                break;
        }
    }

    @Override
    public void onStatusCode(int status) {

    }


    @Override
    public void showBanner(SeminarExerciseBean seminarExerciseBean) {
        // Disk caching is set for the first load, which fetches the photo as a Bitmap only to
        // measure it; the listener resizes iv_head and then starts a second load that displays the
        // photo.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).asBitmap().load(seminarExerciseBean.getPhoto()).apply(options).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return showBitmap((Bitmap) resource, model, target, dataSource, isFirstResource);
            }

            public boolean showBitmap(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                int width = resource.getWidth();
                int height = resource.getHeight();
                // Keeps the image's aspect ratio at full screen width using integer division: a
                // 750x300 image on a 1080-pixel-wide screen gives 1080*300/750 = 432.
                int SV = ScreenUtils.getScreenWidth(SeminarExerciseActivity.this) * height / width;
                ViewGroup.LayoutParams layoutParams = iv_head.getLayoutParams();
                layoutParams.height = SV;
                layoutParams.width = ScreenUtils.getScreenWidth(SeminarExerciseActivity.this);
                iv_head.setLayoutParams(layoutParams);

                Glide.with(SeminarExerciseActivity.this).load(seminarExerciseBean.getPhoto()).into(iv_head);

                // Returning false lets Glide carry on with its normal handling of the loaded
                // bitmap.
                return false;
            }
        }).submit();
    }

    @Override
    public void showRecommendations(RecommendedBean recommendedBean) {
        // A null or empty record list leaves the shown list untouched, even for a first-page
        // request, and turns off load-more.
        if (recommendedBean.getRecords() != null && recommendedBean.getRecords().size() > 0) {
            // A positive next means another page exists, and its value becomes the cursor for the
            // next load-more.
            if (recommendedBean.getNext() > 0) {
                nextPage = recommendedBean.getNext();
                sm_content.setEnableLoadMore(true);
            } else {
                sm_content.setEnableLoadMore(false);
            }
            // Page 0 swaps in the response list and drops the adapter so a new one is built around
            // it; later pages append to the current list and only notify.
            if (pageIndex == 0) {
                recommendedProducts.clear();
                recommendedProducts = recommendedBean.getRecords();

                productAdapter = null;
            } else {
                recommendedProducts.addAll(recommendedBean.getRecords());
            }
            if (productAdapter == null) {
                productAdapter = new RecommendProductAdapter(recommendedProducts);
                recy_commend.setAdapter(productAdapter);
                productAdapter.setShopcartClickListener(new RecommendProductAdapter.ShopcartClickListener() {
                    @Override
                    public void onShopcartClick(View view, int position) {
                        // Sends an analytics event with skuId, spuName and, when header info
                        // exists, merchantId before the cart request goes out.
                        Map<String, String> map = new HashMap<>();
                        map.put("skuId", recommendedProducts.get(position).getSkuId() + "");
                        map.put("spuName", recommendedProducts.get(position).getSpuName());
                        if (YCAppContext.getInstance2().getHeaderInfo() != null) {
                            map.put("merchantId", YCAppContext.getInstance2().getHeaderInfo().getMerchantId() + "");
                        }
                        com.bravinex.log.model.AliYunLogEntry event = AnalyticsUtils.buildEvent(SeminarExerciseActivity.this, map, "goodsTypeAddShopcart_click", tag);
                        LogManager.getInstance().upload(event, "");
                        AddToShoppingCartRequest request = new AddToShoppingCartRequest();
                        // Asks for one unit of the tapped SKU in the current storehouse.
                        request.setStorehouseCode(YCAppContext.getInstance2().getStorehouseInfo().getStorehouseCode());
                        request.setSkuId(recommendedProducts.get(position).getSkuId());
                        request.setNum(1);
                        // With a non-empty token the request and the tapped view go to the
                        // presenter; otherwise LoginActivity opens and nothing is added.
                        if (YCAppContext.getInstance2().getToken() != null && !TextUtils.isEmpty(YCAppContext.getInstance2().getToken())) {
                            request.setShopId(ShopUtils.getShopId());
                            presenter.addToCart(request, view);
                        } else {
                            openActivity(LoginActivity.class);
                        }
                    }
                });
                productAdapter.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        GoodsDetailActivity.start(SeminarExerciseActivity.this, recommendedProducts.get(position).getSkuId());
                    }
                });
            } else {
                productAdapter.notifyDataSetChanged();
            }
        } else {
            nextPage = 0;
            sm_content.setEnableLoadMore(false);
        }
    }

    @Override
    public void showAddToCartResult(AddToShoppingCartBean addToShoppingCartBean, View view) {
        // Only a true result counts as an add; a non-zero extra code with a non-empty message is
        // shown as a toast, and the add is still counted and animated.
        if (addToShoppingCartBean.isResult()) {
            int i = addToShoppingCartBean.getExtraInfo().getCode();
            String ss = addToShoppingCartBean.getExtraInfo().getMessage();
            if (i != 0 && !TextUtils.isEmpty(ss)) {
                ToastUtils.showShort(ss);
            }
            cartCount++;
            // Animates from the tapped view to fr_shopcar with offsets 200 and -300 passed to the
            // helper; onFlyFinished shows the new count afterwards.
            shopCartAnimator.flyToTargetWithOffset(view, fr_shopcar, 200, -300);
        }
    }

    /**
     * showError and handleError both show the exception's message as a short toast.
     */
    @Override
    public void showError(YCException e) {
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void handleError(YCException e) {
        ToastUtils.showShort(e.getMsg());
    }

    /**
     * Called from each request's onFinish, including add-to-cart; a pageIndex of 0 stops the
     * refresh indicator and any other value stops load-more.
     */
    @Override
    public void hideLoading() {
        if (pageIndex == 0) {
            sm_content.finishRefresh();
        } else {
            sm_content.finishLoadMore();
        }
    }


    @Subscribe
    public void event(EventBean eventBean) {
        // Events 32774 and 32775 close this screen; 524625 reloads from the first page.
        if (eventBean.getEvent() == 32774) {
            finish();
        } else if (eventBean.getEvent() == 32775) {
            finish();
        } else if (eventBean.getEvent() == 524625) {
            pageIndex = 0;
            presenter.setAttached(false);
            setupImmersionBar();
        }
    }

    @Override
    public void onFlyFinished() {
        // The badge changes only here, after the animation, and event 32777 is then posted to
        // other subscribers.
        tv_goodcarnum.setVisibility(View.VISIBLE);
        tv_goodcarnum.setText(cartCount + "");
        EventBus.getDefault().post(new EventBean(32777));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any cart animation still running when the screen is destroyed.
        shopCartAnimator.cancelFly();
    }
}
