/*
 * Shows MineFragment inside TabScreens for a logged-in StandInSession account and checks what the
 * tab fills in: the shop name, the unpaid and paid order badges, the coupon count on the button
 * grid, and where two buttons lead. Each test logs in first and then seeds or reads server state
 * through session.server.store(). It then shows the fragment and polls with StandInSession.await
 * until the asynchronous responses have reached the views. The button helper finds a grid cell by
 * its label, so the tests don't rely on the position of a button in the grid.
 */
package com.bravinex.cxrbusinessclient.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.ui.fullScreenH5.FullScreenOtherH5Activity;
import com.bravinex.cxrbusinessclient.ui.home.TabScreens;
import com.bravinex.cxrbusinessclient.ui.mine.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mine page shows the logged-in account's shop name and its order counts from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YCAppContext.class)
public class MineFragmentTest {
    /**
     * Made anew in setUp and stopped in tearDown, so each test runs on a session of its own.
     */
    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void showsShopNameAndUnpaidOrderCount() throws Exception {
        String token = session.login("13900000001");
        // One unpaid order on the server for this account.
        JSONObject line = new JSONObject();
        line.put("skuId", 1001);
        line.put("num", 1);
        line.put("storehouseCode", 101);
        // The cart line and then the order are written straight into the server's store rather
        // than through the app's screens, so the fragment learns of the order only by its own
        // request.
        session.server.store().cartIncrement(token, line);
        JSONObject order = new JSONObject();
        order.put("storehouseCode", 101);
        order.put("skuIds", new JSONArray().fluentAdd(1001));
        session.server.store().createOrder(token, order);

        // The app's host screen (MainActivity) is on the activity stack, where the requests find it.
        View mine = TabScreens.show(new MineFragment()).getView();
        TextView name = mine.findViewById(R.id.tv_username);
        TextView unpaid = mine.findViewById(R.id.tv_goodcarnum);
        // The condition joins both views, so the wait ends only once both responses have been
        // applied; read earlier, they would still hold the layout's defaults.
        StandInSession.await(() -> "文新便利店".equals(name.getText().toString()) && unpaid.getVisibility() == View.VISIBLE);
        assertEquals("1", unpaid.getText().toString());
        // The badge is drawn in the cell of "待付款", beside its icon and label.
        assertSame(mine.findViewById(R.id.ll_order_nonepay).getParent(), unpaid.getParent());
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_goodcarnum_unfinish)).getText().toString());   // the seed's paid order
    }

    @Test
    public void buttonSetShowsCouponCountAndOpensSettingsAndFullScreenPage() throws Exception {
        String token = session.login("13900000001");
        // Read from the server before the fragment loads, so the expected badge text comes from
        // the same figure the app gets; with 3 usable packets, for example, the cell must read
        // 3张可用.
        int usable = ((JSONObject) session.server.store().mineStatistics(token)).getIntValue("redpaperNum");
        View mine = TabScreens.show(new MineFragment()).getView();
        RecyclerView buttons = mine.findViewById(R.id.recy_mine_button);
        // The account holds usable red packets: the badge on 我的优惠券 counts them.
        StandInSession.await(() -> button(buttons, "我的优惠券") != null
                && (usable + "张可用").equals(((TextView) button(buttons, "我的优惠券").findViewById(R.id.tv_num)).getText().toString()));
        // Makes sure the account really holds usable packets, so the badge check above tested a
        // nonzero count.
        assertTrue(usable > 0);

        button(buttons, "系统设置").findViewById(R.id.rl_layout).performClick();
        // getNextStartedActivity removes the intent it returns, so the call after each click reads
        // the intent that click started, not the one before it.
        assertEquals(SettingActivity.class.getName(), shadowOf((Activity) mine.getContext()).getNextStartedActivity().getComponent().getClassName());
        button(buttons, "邀请有礼").findViewById(R.id.rl_layout).performClick();
        assertEquals(FullScreenOtherH5Activity.class.getName(), shadowOf((Activity) mine.getContext()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theInviteButtonOpensWithTheMerchantIdTheMineTabFetched() throws Exception {
        String token = session.login("13900000001");   // no header info kept: the mine tab fetches it
        // Taken from the server directly, so the expected id doesn't depend on what the fragment
        // kept.
        String merchantId = ((JSONObject) session.server.store().headerInfo(token)).getString("merchantId");
        View mine = TabScreens.show(new MineFragment()).getView();
        TextView name = mine.findViewById(R.id.tv_username);
        RecyclerView buttons = mine.findViewById(R.id.recy_mine_button);
        StandInSession.await(() -> "文新便利店".equals(name.getText().toString()) && button(buttons, "邀请有礼") != null);

        button(buttons, "邀请有礼").findViewById(R.id.rl_layout).performClick();
        String url = shadowOf((Activity) mine.getContext()).getNextStartedActivity().getStringExtra("url");
        // The id is matched with an & on both sides so that an id which is only a prefix of
        // another can't pass; the URL itself is the failure message.
        assertTrue(url, url.contains("&merchantId=" + merchantId + "&"));
    }

    /**
     * Returns the attached grid child whose tv_text label equals name, or null when none does yet;
     * callers wrap it in await because the grid fills after its response arrives. Only children
     * currently attached to the RecyclerView are scanned.
     */
    private static View button(RecyclerView buttons, String name) {
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (name.equals(((TextView) buttons.getChildAt(i).findViewById(R.id.tv_text)).getText().toString())) return buttons.getChildAt(i);
        }
        return null;
    }
}
