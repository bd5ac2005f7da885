/*
 * Connects PayCouponActivity's layout to its fields and click handler. The constructor looks up
 * each required view, failing if one is missing or of the wrong type, and routes both header rows
 * to OnClickView. unbind undoes every step and may run only once.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravinex.cxrbusinessclient.R;

public class PayCouponActivity_ViewBinding<T extends PayCouponActivity> implements Unbinder {
	protected T target;

	private View backView;
	private View useNoView;

	@UiThread
	public PayCouponActivity_ViewBinding(final T target, View view) {
		this.target = target;

		target.mRcvCouponInner = Utils.findRequiredViewAsType(view, R.id.rcv_coupon_inner, "field 'mRcvCouponInner'", RecyclerView.class);
		target.tv_back = Utils.findRequiredViewAsType(view, R.id.tv_back, "field 'tv_back'", TextView.class);
		backView = Utils.findRequiredView(view, R.id.ll_back, "method 'OnClickView'");
		useNoView = Utils.findRequiredView(view, R.id.ll_use_no, "method 'OnClickView'");

		// DebouncingOnClickListener ignores a click that arrives right after an earlier one, so a
		// quick double tap reaches OnClickView once.
		backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.OnClickView(view);
			}
		});

		useNoView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.OnClickView(view);
			}
		});

	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one clears target at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");


		target.mRcvCouponInner = null;
		target.tv_back = null;

		backView.setOnClickListener(null);
		backView = null;

		useNoView.setOnClickListener(null);
		useNoView = null;

		this.target = null;
	}
}
