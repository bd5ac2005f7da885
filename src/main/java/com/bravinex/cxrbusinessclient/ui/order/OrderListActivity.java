/*
 * Shows the user's orders as six swipeable tabs, each an OrderInnerFragment given one status code.
 * start and createIntent put the tab to select in the intent. initListener reads and clamps that
 * index and builds one fragment per tab, and initData then attaches the pager adapter and selects
 * the tab. titles and statusCodes are parallel arrays matched by index.
 */
package com.bravinex.cxrbusinessclient.ui.order;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.order.inner.OrderInnerFragment;

import java.util.ArrayList;

/**
 * 主要显示订单列表的具体状态
 */
public class OrderListActivity extends YCBaseActivity {

    @BindView(R.id.tab_takout)
    TabLayout mTabTakout;
    @BindView(R.id.vp_takout)
    ViewPager mVpTakout;
    @BindView(R.id.tv_back)
    TextView tv_back;
    private static final String EXTRA_TYPE = "type";

    private final String[] titles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成", "售后/退款"};

    /**
     * Entry i is the code passed to the fragment for tab titles[i]; for example, tab 4 receives
     * "1".
     */
    private final String[] statusCodes = new String[]{"-1", "0", "2", "3", "1", "5"};
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The tab selected on open, already clamped to the range 0..titles.length-1.
     */
    private int initialTab;

    /**
     * type 为要选中的标签下标 0-5,超出范围的值会被限制在该区间内
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, OrderListActivity.class);
        starter.putExtra(EXTRA_TYPE, type);
        // An Application context has no task of its own, so the new-task flag is required to
        // launch from it.
        if (context instanceof Application) starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Builds the same intent as start, but returns it for the caller to launch instead of starting
     * it here.
     */
    public static Intent createIntent(Context context, int type) {
        Intent starter = new Intent(context, OrderListActivity.class);
        starter.putExtra(EXTRA_TYPE, type);
        if (context instanceof Application) starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return starter;
    }

    @Override
    protected void initListener() {
        tv_back.setText("我的订单");
        Intent intent = getIntent();
        // A missing extra yields 0, which selects the first tab.
        int type = intent.getIntExtra(EXTRA_TYPE, 0);
        // Clamps the index to 0..5. For example, type 9 gives min(5,9)=5, and type -2 gives
        // max(-2,0)=0.
        initialTab = Math.max(Math.min((titles.length - 1), type), 0);
        // Creates one fragment per title, so fragments and titles have equal length, which the
        // pager adapter relies on. initData expects this method to have run first.
        for (int i = 0; i < titles.length; i++) {
            String statusCode = statusCodes[i];
            fragments.add(OrderInnerFragment.newInstance(statusCode));
        }
    }

    @Override
    protected void initData() {
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        mVpTakout.setAdapter(adapter);
        mTabTakout.setupWithViewPager(mVpTakout);
        // Passing false selects the tab without a scroll animation. This call comes after
        // setupWithViewPager so the tab strip follows the pager.
        mVpTakout.setCurrentItem(initialTab, false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_orderlist;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Only the back row is wired to this handler, and it closes the screen.
     */
    @OnClick(R.id.ll_back)
    void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Equals titles.length once initListener has run, so getPageTitle never indexes past
            // the array.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return OrderListActivity.this.titles[position];
        }


        @Override
        public Fragment getItem(int position) {
            // Returns the fragment already built for this position rather than creating a new one.
            return OrderListActivity.this.fragments.get(position);
        }

    }
}
