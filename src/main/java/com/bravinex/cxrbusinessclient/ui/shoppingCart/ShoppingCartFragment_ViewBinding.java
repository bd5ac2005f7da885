/*
 * Connects ShoppingCartFragment's view fields and click handling to a layout. The constructor
 * looks up each required view by id in the source view, casts it to the field's type and assigns
 * it to the fragment. Six views also get a debounced click listener that forwards to onClickView,
 * and this class keeps those six itself. unbind() nulls every fragment field it set, detaches the
 * six listeners and drops the target; a second call throws.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ShoppingCartFragment_ViewBinding<T extends ShoppingCartFragment> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind treats null here as a sign it already ran.
     */
    protected T target;

    /**
     * The click views are held separately so unbind can clear their listeners, including
     * tv_shop_cart_order, tv_selectall and tv_clear_lose_car, which have no fragment field.
     */
    private View viewIvSelectAll;

    private View viewRlTopDelete;

    private View viewTvBuy;

    private View viewTvShopCartOrder;

    private View viewTvSelectAll;

    private View viewTvClearLoseCar;

    @UiThread
    public ShoppingCartFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted description
        // names the field in that message; the AsType variants also throw when the view has a
        // different class.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", SwipeRecyclerView.class);
        target.rvLoseCar = Utils.findRequiredViewAsType(source, R.id.rv_lose_car, "field 'rvLoseCar'", RecyclerView.class);
        target.tvTopDelete = Utils.findRequiredViewAsType(source, R.id.tv_top_delete, "field 'tvTopDelete'", TextView.class);
        target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        target.smlShoppingCart = Utils.findRequiredViewAsType(source, R.id.sml_shopping_cart, "field 'smlShoppingCart'", SmartRefreshLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // This view is both a field and a click source, so lookup and cast are split and the raw
        // view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onClickView'");
        target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
        viewIvSelectAll = view;
        // The debouncing listener suppresses rapid repeat taps before forwarding. All six
        // listeners route to the single onClickView, which can tell them apart only by the view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tvPriceAll'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.llLoseCar = Utils.findRequiredViewAsType(source, R.id.ll_lose_car, "field 'llLoseCar'", LinearLayout.class);
        target.tvLoseCarCount = Utils.findRequiredViewAsType(source, R.id.tv_lose_car_count, "field 'tvLoseCarCount'", TextView.class);
        target.rvCommend = Utils.findRequiredViewAsType(source, R.id.rv_commend, "field 'rvCommend'", RecyclerView.class);
        target.llCommend = Utils.findRequiredViewAsType(source, R.id.ll_commend, "field 'llCommend'", LinearLayout.class);
        target.tvShopcartOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_order_content, "field 'tvShopcartOrderContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_top_delete, "field 'rlTopDelete' and method 'onClickView'");
        target.rlTopDelete = Utils.castView(view, R.id.rl_top_delete, "field 'rlTopDelete'", RelativeLayout.class);
        viewRlTopDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClickView'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        viewTvBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.llShopcartOrder = Utils.findRequiredViewAsType(source, R.id.ll_shopcart_order, "field 'llShopcartOrder'", LinearLayout.class);
        // Bound only for its click; the fragment has no field for this view, so it is reachable
        // only through viewTvShopCartOrder.
        view = Utils.findRequiredView(source, R.id.tv_shop_cart_order, "method 'onClickView'");
        viewTvShopCartOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selectall, "method 'onClickView'");
        viewTvSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_lose_car, "method 'onClickView'");
        viewTvClearLoseCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the check and the clearing use one snapshot; the
        // IllegalStateException marks a second unbind.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewStatusBar = null;
        target.rvCar = null;
        target.rvLoseCar = null;
        target.tvTopDelete = null;
        target.llBalance = null;
        target.smlShoppingCart = null;
        target.llBottom = null;
        target.ivSelectAll = null;
        target.tvPriceAll = null;
        target.scrollView = null;
        target.llLoseCar = null;
        target.tvLoseCarCount = null;
        target.rvCommend = null;
        target.llCommend = null;
        target.tvShopcartOrderContent = null;
        target.rlTopDelete = null;
        target.rlBottom = null;
        target.tvBuy = null;
        target.llShopcartOrder = null;

        // The listeners are anonymous classes that capture target, so removing them stops the
        // views from referencing the fragment.
        viewIvSelectAll.setOnClickListener(null);
        viewIvSelectAll = null;
        viewRlTopDelete.setOnClickListener(null);
        viewRlTopDelete = null;
        viewTvBuy.setOnClickListener(null);
        viewTvBuy = null;
        viewTvShopCartOrder.setOnClickListener(null);
        viewTvShopCartOrder = null;
        viewTvSelectAll.setOnClickListener(null);
        viewTvSelectAll = null;
        viewTvClearLoseCar.setOnClickListener(null);
        viewTvClearLoseCar = null;

        // Cleared last, which is what makes a later unbind call fail at the check above.
        this.target = null;
    }
}
