/*
 * Tests the checkout path on top of a CartSession: setUp logs in and adds two cart lines, sku 1001
 * twice and 3001 once, and tearDown stops the session. The first test starts BuyCommitActivity
 * through its static start method, waits for the goods total, moves on to SelectPayActivity,
 * confirms payment and then queries the session's store for the unpaid order. The second test
 * rebuilds the session from a seed whose first storehouse cuts off at midnight and checks the
 * later delivery date. It then switches to storehouse 102 and checks the stopped-sale notice and
 * the freight. ordersOf reads the order list with the session token.
 */
package com.bravinex.cxrbusinessclient.ui.buy.commit;

import static com.bravinex.cxrbusinessclient.ui.StandInSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.dialog.SureMessageDialog;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.ui.buy.pay.SelectPayActivity;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.CartSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

/** Settling the checked cart lines: the commit screen, then the pay screen, which makes the order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YCAppContext.class)
public class BuyCommitActivityTest {
    private CartSession session;

    @Before
    public void setUp() throws Exception {
        session = new CartSession("13900000001");
        session.addToCart("1001", 2);
        session.addToCart("3001", 1);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void settlingGoesToThePayScreenWhichMakesAnUnpaidOrderOfTheSettledLines() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BuyCommitActivity.start(app, new ArrayList<>(Arrays.asList("1001", "3001")));
        // start only queues the intent on the application, so the activity is built from the
        // intent taken back from the shadow application.
        BuyCommitActivity commit = Robolectric.buildActivity(BuyCommitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView goodsMoney = commit.findViewById(R.id.tv_product_price);
        // ¥143.80 is the goods total of both cart lines; the text is set after the server answers,
        // so the test waits for it.
        await(() -> "¥143.80".equals(goodsMoney.getText().toString()));

        commit.findViewById(R.id.tv_buy).performClick();
        Intent next = shadowOf(commit).getNextStartedActivity();
        assertEquals(SelectPayActivity.class.getName(), next.getComponent().getClassName());
        SelectPayActivity pay = Robolectric.buildActivity(SelectPayActivity.class, next).setup().get();
        RecyclerView ways = pay.findViewById(R.id.rv_mode_of_payment);
        // Two pay ways must be listed before confirming; pastFastClickWindow then lets the next
        // click through the screen's fast-click guard.
        await(() -> ways.getAdapter() != null && ways.getAdapter().getItemCount() == 2);
        CartSession.pastFastClickWindow();
        pay.findViewById(R.id.btn_pay_confirm).performClick();

        JSONObject unpaid = new JSONObject();
        unpaid.put("status", 0);
        // status 0 selects unpaid orders, and exactly one must appear once the pay screen has
        // created it.
        await(() -> ordersOf(unpaid).size() == 1);
        JSONObject order = session.server.store().order(ordersOf(unpaid).getJSONObject(0).getString("orderId"));
        assertEquals(2, order.getJSONArray("lines").size());
        // amountFen counts hundredths of a yuan: 14380 is the ¥143.80 shown on the commit screen.
        assertEquals(14380, order.getLongValue("amountFen"));
    }

    @Test
    public void pastTheCutOffTheOrderIsSentADayLaterAndAStorehouseThatStopsSaleTakesNoOrder() throws Exception {
        // The session from setUp is stopped before a new one is built from the changed seed, so
        // only one session runs at a time.
        session.stop();
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/com/bravinex/standin/seed.json").toPath()), StandardCharsets.UTF_8));
        seed.getJSONArray("storehouses").getJSONObject(0).put("orderCutOffTime", "00:00:00");   // storehouse 101: today's orders are cut off
        session = new CartSession("13900000001", seed.toJSONString());
        session.addToCart("1001", 1);
        Application app = RuntimeEnvironment.getApplication();
        // The expected date is today plus two days on the JVM clock; both the dialog text and the
        // send-time label must show it.
        String sendDate = LocalDate.now().plusDays(2).toString();
        BuyCommitActivity.start(app, new ArrayList<>(Arrays.asList("1001")));
        BuyCommitActivity commit = Robolectric.buildActivity(BuyCommitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof SureMessageDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("今日订单已于00:00截单，本单将于" + sendDate + "送达",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("预计" + sendDate + "送达", ((TextView) commit.findViewById(R.id.tv_send_time)).getText().toString());

        // chooseStorehouse is static, so it sets the storehouse for the next commit screen, which
        // is started again for the same sku.
        StandInSession.chooseStorehouse(102);   // the seed's storehouse 102 stops sale
        BuyCommitActivity.start(app, new ArrayList<>(Arrays.asList("1001")));
        BuyCommitActivity stopped = Robolectric.buildActivity(BuyCommitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView notice = stopped.findViewById(R.id.tv_order_time);
        await(() -> notice.isShown() && notice.getText().toString().startsWith("距离开售时间"));
        // While sale is stopped, the buy button must not be clickable.
        assertFalse(stopped.findViewById(R.id.tv_buy).isClickable());
        // Storehouse 102 charges a delivery fee of ¥5.00.
        assertEquals("¥5.00", ((TextView) stopped.findViewById(R.id.tv_product_frieght)).getText().toString());
    }

    /**
     * orderList returns an Object that is cast to JSONObject; its records array holds the orders
     * that match the query.
     */
    private JSONArray ordersOf(JSONObject query) {
        return ((JSONObject) session.server.store().orderList(session.token, query)).getJSONArray("records");
    }
}
