/*
 * Robolectric tests of HomeFragment under the TabScreens rule, which before each test opens a
 * StandInSession, chooses the storehouse, loads the system parameters and clears the token, then
 * stops the session afterwards. Each test shows a fresh fragment in its own host and polls with
 * awaitTimers until views filled from server answers appear, mostly by searching the visible texts
 * gathered by texts. Taps are then judged by the server cart, the next started intent or the size
 * of loaded views. The popup and recommended helpers look views up again on every poll.
 */
package com.bravinex.cxrbusinessclient.ui.home;

import static com.bravinex.cxrbusinessclient.ui.StandInSession.awaitTimers;
import static com.bravinex.cxrbusinessclient.ui.home.TabScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.dialog.DayRecommendDialog;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;

import com.androidkun.xtablayout.XTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home tab loads its banners and recommended goods from the server, and its goods go into the cart. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * JUnit needs a rule field to be public; the rule's session serves the logins and the cart
     * reads.
     */
    @Rule
    public final TabScreens screens = new TabScreens();

    @Test
    public void homeShowsBannersAndRecommendedGoods() throws Exception {
        HomeFragment home = TabScreens.show(new HomeFragment());
        // texts collects only visible views, so goods inside a hidden or gone view do not end the
        // wait.
        awaitTimers("banner grid and recommended goods", () -> texts(home.getView()).contains("粮油节")
                && texts(home.getView()).contains("东北长粒香大米"));
        // The recommendation tabs are named after the server's recommend titles.
        awaitTimers("recommend tabs", () -> texts(home.getView()).contains("为你推荐"));

        // A full reload (as after a shop application) makes the tabs again, each with its title and subtitle.
        XTabLayout.Tab first = home.xTablayout_homecommend.getTabAt(0);
        EventBus.getDefault().post(new EventBean(32771));
        // A different Tab object at index 0 proves the tabs were made again, not merely renamed.
        awaitTimers("new recommend tabs", () -> home.xTablayout_homecommend.getTabAt(0) != first);
        assertTrue(texts(home.xTablayout_homecommend.getTabAt(0).getCustomView()).contains("常买好货"));
    }

    @Test
    public void cartButtonOfARecommendedGoodsAddsItToTheCart() throws Exception {
        // Logged in, so the add goes to this user's cart, which the token reads back.
        String token = screens.session.loginWithHeaderInfo("13900000001");
        HomeFragment home = TabScreens.show(new HomeFragment());
        awaitTimers("recommended goods", () -> recommended(home) != null && recommended(home).getChildCount() > 0);
        RecyclerView list = recommended(home);
        // The cart starts empty, so the later count of one comes from this click alone.
        assertEquals(0, screens.session.cartPieces(token));

        list.getChildAt(0).findViewById(R.id.iv_shopcart).performClick();
        awaitTimers("the cart holds the goods", () -> screens.session.cartPieces(token) == 1);
    }

    @Test
    public void bannerTapAfterAPhoneLoginOpensItsPageWithTheMerchantId() throws Exception {
        // The phone login keeps the merchant's info with setHeaderInfo; the banner reads getUserInfo.
        screens.session.loginWithHeaderInfo("13900000001");
        HomeFragment home = TabScreens.show(new HomeFragment());
        RecyclerView grid = home.getView().findViewById(R.id.recy_classify);
        awaitTimers("banner grid", () -> grid.getChildCount() > 0);

        grid.getChildAt(0).findViewById(R.id.ll_classify).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OtherH5Activity.class.getName(), next.getComponent().getClassName());
        // The id is matched with & on both sides, so for merchantId 5 a URL carrying merchantId=51
        // would not pass.
        assertTrue(next.getStringExtra("url").contains("&merchantId=" + YCAppContext.getInstance().getHeaderInfo().getMerchantId() + "&"));
    }

    @Test
    public void seckillShowsItsPriceAgainstTheNormalPrice() throws Exception {
        screens.session.loginWithHeaderInfo("13900000001");
        HomeFragment home = TabScreens.show(new HomeFragment());
        RecyclerView seckill = home.getView().findViewById(R.id.recy_seckill);
        awaitTimers("seckill goods", () -> seckill.getChildCount() > 0);
        // 天然饮用水 sells at ¥24.00; its seckill price is ¥19.90.
        assertEquals("¥19.90", ((TextView) seckill.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        // tv_suggest_price holds the normal price that the seckill price is set against.
        assertEquals("¥24.00", ((TextView) seckill.getChildAt(0).findViewById(R.id.tv_suggest_price)).getText().toString());
    }

    @Test
    public void bannersFillCarouselGridAndAdvertsAndOpenTheirGoods() throws Exception {
        // No login here, so the home tab is shown to a guest.
        HomeFragment home = TabScreens.show(new HomeFragment());
        View view = home.getView();
        // A guest gets the popup 新人礼; tapping it opens its goods.
        awaitTimers("the popup", () -> popup() != null);
        popup().findViewById(R.id.iv_back).performClick();
        assertEquals("1001", shadowOf(home.getActivity()).getNextStartedActivity().getStringExtra("skuId"));

        RecyclerView adverts = view.findViewById(R.id.recy_advert);
        // One wait covers all four conditions, so the test goes on only once the carousel, grid
        // and advert list are all filled.
        awaitTimers("carousel, grid and advert list", () -> view.findViewById(R.id.banner).getVisibility() == View.VISIBLE
                && texts(view).contains("粮油节") && adverts.getChildCount() > 0 && texts(adverts).contains("天然饮用水"));
        // The advert's photo comes from the server (a square placeholder): the advert takes its shape.
        View photo = adverts.getChildAt(0).findViewById(R.id.iv_advert);
        // The photo's width stays zero until the picture has loaded and the advert has been sized
        // to it.
        awaitTimers("the advert's photo", () -> photo.getLayoutParams().width > 0);
        // The placeholder is square, so the sized advert must be as tall as it is wide.
        assertEquals(photo.getLayoutParams().width, photo.getLayoutParams().height);
        // The carousel's page 新米上市 opens its goods too.
        ViewGroup pager = (ViewGroup) ((ViewGroup) view.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        assertEquals("1001", shadowOf(home.getActivity()).getNextStartedActivity().getStringExtra("skuId"));
    }

    private static Dialog popup() {
        // getShownDialogs also keeps dialogs that were dismissed, so only one that is still
        // showing counts; the method returns null until it appears.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof DayRecommendDialog && dialog.isShowing()) return dialog;
        return null;
    }

    private static RecyclerView recommended(HomeFragment home) {
        return home.getView().findViewById(R.id.recy_commend);
    }
}
