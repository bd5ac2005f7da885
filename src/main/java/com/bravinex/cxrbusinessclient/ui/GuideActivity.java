/*
 * Shows a full-screen, swipeable first-run guide of three images, then moves on to the app.
 * onCreate reads the target screen from the "tag" extra, fills the pager with one ImageView per
 * entry of guideImages, and seeds the application context's mine-screen buttons with a fixed menu.
 * The confirm button appears only on the last page. Clicking it records SEEGUIDE as true in
 * preferences, opens NoAddressActivity when the tag was 2 or MainActivity for any other value, and
 * finishes the guide.
 */
package com.bravinex.cxrbusinessclient.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravinex.baselib.utils.PrefsCache;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.V3.NoAddressActivity;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.cxrbusinessclient.ui.mine.bean.GetMineButtonSetBean;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {
    @BindView(R.id.vp_guide)
    ViewPager vp_guide;
    @BindView(R.id.btn_ok)
    ImageView btn_ok;
    private List<View> pageViews = new ArrayList<View>();
    /**
     * The order here is the page order; onPageSelected treats the last entry as the final page, so
     * adding an image moves where the confirm button appears.
     */
    int[] guideImages = new int[]{R.mipmap.guide_one_new,
            R.mipmap.guide_two_new, R.mipmap.guide_three_new};
    /**
     * Defaults to 1 when the intent has no "tag" extra, which leads to MainActivity.
     */
    private int destination = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Translucent navigation exists only from KitKat on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.ac_guide);
        ButterKnife.bind(this);
        destination = getIntent().getIntExtra("tag", 1);
        initPager();
        initMenuItems();
    }

    private void initPager() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        // All pages share one LayoutParams object that fills the parent, and each image is set as
        // the view's background.
        for (int i = 0, length = guideImages.length; i < length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(layoutParams);
            iv.setBackgroundResource(guideImages[i]);
            pageViews.add(iv);
        }

        vp_guide.setAdapter(new GuidePagerAdapter(pageViews));
        vp_guide.setOnPageChangeListener(new GuidePageListener());
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_ok) {
            PrefsCache.putBoolean2(this, "SEEGUIDE", true);
            if (destination == 2) {
                startActivity(new Intent(this, NoAddressActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }


    private class GuidePagerAdapter extends PagerAdapter {
        List<View> views;

        public GuidePagerAdapter(List<View> pageViews) {
            views = pageViews;
        }

        @Override
        public int getCount() {
            if (views != null) {
                return views.size();
            }
            return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page view exists once and is added to the container on demand; the view itself
            // is returned as the page key, which isViewFromObject matches by identity.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }


    /**
     * 页卡切换监听
     */
    private class GuidePageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int i) {

        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // With three images, only index 2 shows the button and earlier pages hide it; before
            // any page change, its visibility is whatever the layout sets.
            if (arg0 == guideImages.length - 1) {
                btn_ok.setVisibility(View.VISIBLE);
            } else {
                btn_ok.setVisibility(View.GONE);
            }
        }

    }

    List<GetMineButtonSetBean> menuItems = new ArrayList<>();

    public void initMenuItems() {
        // The five entries keep this order, with ids "1" through "5"; addMenuItem gives each one
        // link type "1" and stores the short key as its link URL.
        addMenuItem("1", "https://static.example/app/common/menu-address.png", "收货人信息", "address");
        addMenuItem("2", "https://static.example/app/common/menu-coupon.png", "我的优惠券", "coupon");
        addMenuItem("3", "https://static.example/app/common/menu-aboutWe.png", "关于我们", "aboutWe");
        addMenuItem("4", "https://static.example/app/common/menu-contactService.png", "联系客服", "contactService");
        addMenuItem("5", "https://static.example/app/common/menu-systemSetting.png", "系统设置", "systemSetting");
        // The list handed over is this activity's own field, so it holds only these five items as
        // long as initMenuItems runs once, as it does from onCreate.
        YCAppContext.getInstance().setMineButtons(menuItems);
    }

    private void addMenuItem(String linkId, String linkIcon, String linkName, String linkUrl) {
        GetMineButtonSetBean menuItem = new GetMineButtonSetBean();
        menuItem.setLinkId(linkId);
        menuItem.setLinkIcon(linkIcon);
        menuItem.setLinkName(linkName);
        menuItem.setLinkType("1");
        menuItem.setLinkUrl(linkUrl);
        menuItems.add(menuItem);
    }
}
