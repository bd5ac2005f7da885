/*
 * Shows the user's coupons in three tabs, for unused, used and expired coupons, each backed by a
 * CouponInnerFragment created with id 1, 2 or 3. initView injects the presenter through the coupon
 * component. initListener sets the title, registers for EventBus events and builds the tab
 * fragments. initData attaches a pager adapter that serves those fragments and links the tab bar
 * to the ViewPager. The adapter reads both tabFragments and tabTitles by position, so their order
 * and length must stay aligned.
 */
package com.bravinex.cxrbusinessclient.ui.coupon;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.coupon.di.CouponActivityModule;
import com.bravinex.cxrbusinessclient.ui.coupon.di.DaggerCouponActivityComponent;
import com.bravinex.cxrbusinessclient.ui.coupon.inner.CouponInnerFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CouponActivity extends YCBaseActivity<CouponContract.View2, CouponPresenter> implements CouponContract.View2 {
    @BindView(R.id.tab_takout)
    XTabLayout mTabTakout;
    @BindView(R.id.vp_takout)
    ViewPager mVpTakout;
    @BindView(R.id.tv_back)
    TextView tv_back;
    /**
     * Titles are matched to tabIds and tabFragments by index.
     */
    private final String[] tabTitles = {
            "未使用", "已使用", "已过期"
    };
    private final int[] tabIds = {
            1, 2, 3
    };
    /**
     * Filled once in initListener. The adapter serves pages straight from this list, so its size
     * is the page count.
     */
    private final ArrayList<Fragment> tabFragments = new ArrayList<>();

    @Override
    protected void initView() {
        DaggerCouponActivityComponent.builder()
                .appComponent(YCAppContext.getInstance2().getAppComponent())
                .couponActivityModule(new CouponActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initListener() {
        tv_back.setText("我的优惠券");
        // Registers so that the event method below can close the screen when a matching event is
        // posted.
        EventBus.getDefault().register(this);

        // The loop is bounded by tabTitles.length, so tabIds must be at least as long. For
        // example, title index 2 pairs with id 3.
        for (int i = 0; i < tabTitles.length; i++) {
            tabFragments.add(CouponInnerFragment.newInstance(tabIds[i]));
        }
    }

    @Override
    protected void initData() {
        mTabTakout.setTabMode(1);
        // The adapter uses the support fragment manager because the pages are support-library
        // fragments hosted by this activity.
        CouponPagerAdapter adapter = new CouponPagerAdapter(getSupportFragmentManager());
        mVpTakout.setAdapter(adapter);
        //给XTabLayout绑定ViewPager
        mTabTakout.setupWithViewPager(mVpTakout);
    }

    @Subscribe
    public void event(EventBean bean) {
        switch (bean.getEvent()) {
            case 32774:
                finish();
                break;
            case 32775:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getTitleBarId() {
        // No title bar id is given. The title text is set on tv_back in initListener.
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_coupon;
    }

    @OnClick({R.id.ll_back})
    void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Both error paths only show the exception's message in a short toast.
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
     * Loading and status callbacks do nothing on this screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void onStatusCode(int code) {

    }

    /**
     * Serves the pages from tabFragments. FragmentPagerAdapter keeps created fragments in the
     * FragmentManager, so getItem is called only the first time a position is needed.
     */
    private class CouponPagerAdapter extends FragmentPagerAdapter {
        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position is valid here because getCount returns tabFragments.size, which matches
            // the length of tabTitles.
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }
    }
}
