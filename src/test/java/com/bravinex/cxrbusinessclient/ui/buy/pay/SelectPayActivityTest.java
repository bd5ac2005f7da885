/*
 * Tests SelectPayActivity against a CartSession. setUp adds one sku 1001, creates the order
 * directly in the session's store for storehouse 101 and keeps its orderId. The pay screen is
 * opened either from OrderListActivity's unpaid tab or through startWithOrderId with the amount
 * 59.90, and each test waits for the server-driven text or pay-way rows before tapping. After
 * confirm, results are read back from the store (payType, status) or from the next started
 * activity and the latest toast. The last test rebuilds the session with a third pay way to check
 * that quick taps leave only one way selected.
 */
package com.bravinex.cxrbusinessclient.ui.buy.pay;

import static com.bravinex.cxrbusinessclient.ui.StandInSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.ui.order.OrderListActivity;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.CartSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Paying an unpaid order: the Alipay stand-in answers "cancelled", so the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YCAppContext.class)
public class SelectPayActivityTest {
    private CartSession session;
    private String orderId;

    @Before
    public void setUp() throws Exception {
        session = new CartSession("13900000001");
        session.addToCart("1001", 1);
        JSONObject settle = new JSONObject();
        settle.put("storehouseCode", 101);
        settle.put("skuIds", new JSONArray().fluentAdd("1001"));
        // createOrder takes the token and a settle body of storehouse code and sku ids, and
        // returns an Object whose orderId the tests use to read the order back.
        orderId = ((JSONObject) session.server.store().createOrder(session.token, settle)).getString("orderId");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void payingFromTheOrderListKeepsThePayWayChosen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OrderListActivity.start(app, 1);   // tab "待付款"
        android.support.v4.app.FragmentActivity list = Robolectric.buildActivity(OrderListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The view pager tags its fragments android:switcher:<pager id>:<position>; position 1 is
        // the unpaid tab, and it exists only after the pager creates it.
        await(() -> list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_takout + ":1") != null);
        android.support.v7.widget.RecyclerView rows = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_takout + ":1").getView().findViewById(R.id.rcv_order_inner);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // Measuring and laying the list out at 1000x2000 makes it bind its rows; without this,
        // getChildAt(0) finds no row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).findViewById(R.id.tv_gopay).performClick();
        SelectPayActivity pay = Robolectric.buildActivity(SelectPayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView confirm = pay.findViewById(R.id.btn_pay_confirm);
        // The confirm text carries the amount, so seeing it shows the screen has loaded the order.
        await(() -> "确认支付59.90".equals(confirm.getText().toString()));
        CartSession.pastFastClickWindow();
        confirm.performClick();   // with 支付宝, the first way, chosen

        // payType 1 on the stored order shows that the first listed way was the one used.
        await(() -> session.server.store().order(orderId).getIntValue("payType") == 1);
    }

    @Test
    public void payingTheOrderAnswersUnpaidAndShowsTheOrderList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SelectPayActivity.startWithOrderId(app, orderId, "59.90");
        SelectPayActivity pay = Robolectric.buildActivity(SelectPayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView confirm = pay.findViewById(R.id.btn_pay_confirm);
        await(() -> "确认支付59.90".equals(confirm.getText().toString()));
        CartSession.pastFastClickWindow();
        confirm.performClick();

        // peekNextStartedActivity waits without consuming the intent; getNextStartedActivity then
        // takes it.
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // status 0 means the order is still unpaid after the cancelled payment.
        assertEquals(0, session.server.store().order(orderId).getIntValue("status"));
    }

    @Test
    public void payWaysFromTheServerAreListedAndWechatCanBeChosen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SelectPayActivity.startWithOrderId(app, orderId, "59.90");
        SelectPayActivity pay = Robolectric.buildActivity(SelectPayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView ways = pay.findViewById(R.id.rv_mode_of_payment);
        // Waits for two laid-out child rows rather than the adapter count, because the test reads
        // and taps the children directly.
        await(() -> ways.getChildCount() == 2);
        assertEquals("微信支付", ((TextView) ways.getChildAt(1).findViewById(R.id.tv_payment_name)).getText().toString());

        ways.getChildAt(1).performClick();
        await(() -> ways.getChildAt(1).findViewById(R.id.iv_payment_select).isSelected());
        assertFalse(ways.getChildAt(0).findViewById(R.id.iv_payment_select).isSelected());
    }

    @Test
    public void twoQuickTapsOnThePayWaysDoNotStopTheAppAndOnlyTheLastTappedWayEndsChecked() throws Exception {
        session.stop();
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/com/bravinex/standin/seed.json").toPath()), StandardCharsets.UTF_8));
        seed.getJSONArray("payWays").add(new JSONObject().fluentPut("type", 2).fluentPut("name", "花呗").fluentPut("check", true));   // a third way, sent checked
        session = new CartSession("13900000001", seed.toJSONString());
        Application app = RuntimeEnvironment.getApplication();
        SelectPayActivity.startWithOrderId(app, orderId, "59.90");   // the order is not asked for before confirm
        SelectPayActivity pay = Robolectric.buildActivity(SelectPayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView ways = pay.findViewById(R.id.rv_mode_of_payment);
        await(() -> ways.getChildCount() == 3);

        // Taps the second way and then the first before the list is laid out again. settle lets
        // the pending work run, and the final tap on the first way decides which way should end
        // selected.
        ways.getChildAt(1).performClick();
        ways.getChildAt(0).performClick();   // before the list is laid out again
        StandInSession.settle();
        ways.getChildAt(0).performClick();
        StandInSession.settle();
        // Only the first row's mark is selected, so the third way, which was sent checked, must
        // have lost its check.
        assertTrue(ways.getChildAt(0).findViewById(R.id.iv_payment_select).isSelected());
        assertFalse(ways.getChildAt(1).findViewById(R.id.iv_payment_select).isSelected());
        assertFalse(ways.getChildAt(2).findViewById(R.id.iv_payment_select).isSelected());
    }
}
