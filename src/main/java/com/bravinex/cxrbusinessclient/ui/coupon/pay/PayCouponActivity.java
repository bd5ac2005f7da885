/*
 * Lets the user pick a coupon for a purchase and hands the choice back to the calling screen as
 * result extras. initData reads the serial id and SKU ids from the launching intent, wraps the
 * list in a status layout and asks the presenter for coupons. The presenter answers through
 * showCoupons, onStatusCode, showError or handleError. Every exit (an item tap, either header row,
 * or key code 4) goes through returnResult, which writes amount, serialId and redpaperId into the
 * same intent and finishes.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.pay;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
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
import com.bravinex.cxrbusinessclient.ui.coupon.adapter.PayCouponListAdapter;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.PayCouponListBean;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.ProductPayCouponRequest;
import com.bravinex.cxrbusinessclient.ui.coupon.pay.di.DaggerPayCouponComponent;
import com.bravinex.cxrbusinessclient.ui.coupon.pay.di.PayCouponModule;
import com.bravinex.cxrbusinessclient.utils.ShopUtils;

import java.util.ArrayList;
import java.util.List;

public class PayCouponActivity extends YCBaseActivity<PayCouponContract.View, PayCouponPresenter> implements PayCouponContract.View {

	@BindView(R.id.rcv_coupon_inner)
	RecyclerView mRcvCouponInner;

	@BindView(R.id.tv_back)
	TextView tv_back;

	/**
	 * Created only in initData, so it is null until then; showCoupons, showError and onStatusCode
	 * all rely on it.
	 */
	PageStatusLayout loadingLayout;
	private PayCouponListAdapter adapter;

	/**
	 * The launching intent, reused as the result intent, so any extras the caller sent travel back
	 * alongside the three that returnResult writes.
	 */
	private Intent intent;
	/**
	 * amount, serialId and redpaperId make up the result: serialId starts as the caller's value,
	 * while amount and redpaperId stay empty until a coupon or the no-coupon row is chosen.
	 */
	private String amount = "";
	private String serialId = "";
	private String redpaperId = "";
	/**
	 * Replaced in initData by the caller's "invalidSkuIds" extra, so it is null if none was sent;
	 * loadCoupons sends it as the request's skuIds.
	 */
	List<Integer> invalidSkuIds = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.ac_pay_coupon;
	}

	@Override
	protected int getTitleBarId() {
		return 0;
	}

	@Override
	protected void initView() {
		// Injection has to happen before initData, because loadCoupons calls the presenter; build
		// throws if the app component is null.
		DaggerPayCouponComponent.builder().appComponent(YCAppContext.getInstance().getAppComponent()).presenter(new PayCouponModule()).build().inject(this);
	}

	@Override
	protected void initListener() {
		tv_back.setText("选择优惠券");
		mRcvCouponInner.setLayoutManager(new LinearLayoutManager(this));

	}

	@Override
	protected void initData() {
		intent = getIntent();
		invalidSkuIds = (List<Integer>) getIntent().getSerializableExtra("invalidSkuIds");
		serialId = intent.getStringExtra("serialId");
		// The wrap must come before loadCoupons, so the status layout exists when the first
		// response arrives.
		loadingLayout = BaseLoadingLayout.wrap(this, mRcvCouponInner);
		// One listener serves retry on both the error page and the empty page, and reloads with
		// the same request values.
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.setAttached(true);
				loadCoupons();
			}
		};
		loadingLayout.setErrorClickListener(onClickListener);
		loadingLayout.setEmptyClickListener(onClickListener);

		loadCoupons();
	}

	public void loadCoupons() {
		// Marks the presenter attached before every request, because the presenter reads
		// isAttached() when it builds its subscriber.
		presenter.setAttached(true);
		ProductPayCouponRequest request = new ProductPayCouponRequest();
		request.setBuyType(2);
		request.setSkuIds(invalidSkuIds);
		request.setShopId(ShopUtils.getShopId());
		request.setStorehouseCode(YCAppContext.getInstance().getStorehouseCode().getStorehouseCode());
		presenter.requestCoupons(request);
	}

	/**
	 * Back returns the serialId that was passed in, with amount and redpaperId as last set; the
	 * no-coupon row first resets them to "0", "" and "".
	 */
	@OnClick({R.id.ll_back, R.id.ll_use_no})
	void OnClickView(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				returnResult();
				break;
			case R.id.ll_use_no:
				amount = "0";
				serialId = "";
				redpaperId = "";
				returnResult();
				break;
		}
	}

	@Override
	public void showCoupons(final List<PayCouponListBean> coupons) {
		// A new adapter is built on every response, and it receives the currently selected
		// serialId together with the list.
		loadingLayout.showContent();

		adapter = new PayCouponListAdapter(coupons, serialId);
		mRcvCouponInner.setAdapter(adapter);

		adapter.setItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// The click reads from the same list the adapter shows, so a tap at position 2
				// returns coupons.get(2)'s amount, serial and redpaper id.
				amount = coupons.get(position).getAmountYuan();
				serialId = coupons.get(position).getSerial();
				redpaperId = coupons.get(position).getRedpaperId();
				returnResult();
			}
		});

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showError(YCException e) {
		ToastUtils.showShort(e.getMsg());
		loadingLayout.showError();
	}

	@Override
	public void handleError(YCException e) {
		ToastUtils.showShort(e.getMsg());
	}

	@Override
	public void onStatusCode(int code) {
		// Ignores the code value: any call shows the empty page with the coupon icon and an empty
		// message, then shows a toast.
		Drawable drawable = getResources().getDrawable(R.mipmap.def_icon_coupon);
		loadingLayout.setEmptyDrawable(drawable);
		loadingLayout.showEmpty("");
		loadingLayout.configureEmptyAgreeButton(false, "", false);
		ToastUtils.showShort("暂无可用优惠券");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For key code 4 the screen returns its result and reports the event unhandled instead of
		// passing it to the superclass.
		if (keyCode == 4)
		{
			returnResult();
			return false;
		} else
		{
			return super.onKeyDown(keyCode, event);
		}
	}


	/**
	 * setResult must come before finish so the caller receives RESULT_OK with these extras.
	 */
	public void returnResult() {
		intent.putExtra("amount", amount);
		intent.putExtra("serialId", serialId);
		intent.putExtra("redpaperId", redpaperId);
		setResult(RESULT_OK, intent);
		finish();
	}
}
