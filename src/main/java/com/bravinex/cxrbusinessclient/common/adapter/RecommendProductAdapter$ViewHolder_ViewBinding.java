/*
 * Wires the eleven views of a RecommendProductAdapter.ViewHolder. The constructor finds each view
 * by id in the inflated row, checks its type and stores it on the holder; unbind sets every field
 * back to null. The ViewHolder reads tv_price and iv_shopcart right after binding, so these
 * assignments must already have run by then.
 */
package com.bravinex.cxrbusinessclient.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.view.TagTextView;

public class RecommendProductAdapter$ViewHolder_ViewBinding<T extends RecommendProductAdapter.ViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public RecommendProductAdapter$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.ll_commend = Utils.findRequiredViewAsType(source, R.id.ll_commend, "field 'll_commend'", LinearLayout.class);
		target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
		// tv_product_name has the project's TagTextView type, so the row layout must declare that
		// type for this id or the typed lookup fails.
		target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TagTextView.class);
		target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
		target.tv_suggest_price = Utils.findRequiredViewAsType(source, R.id.tv_suggest_price, "field 'tv_suggest_price'", TextView.class);
		target.iv_shopcart = Utils.findRequiredViewAsType(source, R.id.iv_shopcart, "field 'iv_shopcart'", ImageView.class);
		target.iv_saleable = Utils.findRequiredViewAsType(source, R.id.iv_saleable, "field 'iv_saleable'", ImageView.class);
		target.recy_label = Utils.findRequiredViewAsType(source, R.id.recy_label, "field 'recy_label'", RecyclerView.class);
		target.iv_right_label = Utils.findRequiredViewAsType(source, R.id.iv_right_label, "field 'iv_right_label'", ImageView.class);
		// view is looked up without a type check and kept as a plain View.
		target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
		target.tv_baseunitname = Utils.findRequiredViewAsType(source, R.id.tv_baseunitname, "field 'tv_baseunitname'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Calling unbind twice throws, because the first call leaves target null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ll_commend = null;
		target.iv_product = null;
		target.tv_product_name = null;
		target.tv_price = null;
		target.tv_suggest_price = null;
		target.iv_shopcart = null;
		target.iv_saleable = null;
		target.recy_label = null;
		target.iv_right_label = null;
		target.view = null;
		target.tv_baseunitname = null;

		this.target = null;
	}
}
