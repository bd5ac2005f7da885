/*
 * Runs the order screens for a StandInSession account: the order list's status tabs, the order
 * detail with its cancel, the refund apply screen and the refund detail. setUp logs in and places
 * one order through the app's own ApiService, so every test starts with that order on top of the
 * seed's orders. Screens that the app starts are taken from Robolectric's record of started
 * intents and built by open(). Tab pages are found by the tag their pager adapter gives them, and
 * lists are measured and laid out before their rows are read. Server state is changed or checked
 * through session.server.store(), and await polls until responses reach the views.
 */
package com.bravinex.cxrbusinessclient.ui.order;

import static com.bravinex.cxrbusinessclient.ui.StandInSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.common.bean.UploadPhotoBean;
import com.bravinex.cxrbusinessclient.dialog.SureCancelDialog;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.ui.order.bean.GetRefundMoneyRequest;
import com.bravinex.cxrbusinessclient.ui.order.detail.OrderDetailActivity;
import com.bravinex.cxrbusinessclient.ui.order.refund.apply.RefundApplyActivity;
import com.bravinex.cxrbusinessclient.ui.order.refund.detail.RefundDetailActivity;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/** The order screens against the stand-in server: list by status, detail and cancel, refund apply and detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YCAppContext.class)
public class OrderScreensTest {
    private static final String MOBILE = "13900000001";
    private StandInSession session;
    /**
     * The same ApiService the screens use, taken from the ApiClient singleton, so orders placed
     * here go through the app's request path.
     */
    private ApiService api;
    private String token;
    /**
     * Id of the order placed in setUp; the detail and refund tests act on it.
     */
    private String orderId;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession();
        api = ApiClient.getInstance().getApiService();
        token = session.login(MOBILE);
        // Login has to come first because makeOrder sends the token it sets.
        orderId = makeOrder();
    }

    private String makeOrder() {
        // blockingFirst waits for the first emission, so the line with two units of sku 1001 is in
        // storehouse 101's cart before payOrder turns that sku into an order with payType 1 and
        // returns its id.
        api.addToShoppingCart(token, body("skuId", 1001, "num", 2, "storehouseCode", 101)).blockingFirst();
        return api.payOrder(token, body("storehouseCode", 101, "skuIds", Collections.singletonList(1001), "payType", 1))
                .blockingFirst().getData().getOrderId();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void theSeedsPaidAndShippedOrdersFillTheirTabsAndOneOnItsWayIsConfirmedReceived() throws Exception {
        // start(..) only records the intent with the application; open() builds the activity from
        // it. The int is the pager index of the tab to show.
        OrderListActivity.start(app(), 2);   // tab "待发货"
        FragmentActivity list = (FragmentActivity) open();
        assertEquals("待发货", onlyStatus(list(list, 2)));   // the seed's paid order
        ((ViewPager) list.findViewById(R.id.vp_takout)).setCurrentItem(3, false);   // tab "待收货": the seed's shipped and delivered orders
        RecyclerView receiving = list(list, 3);
        // The two rows come from the seed; the wait also covers the adapter not being set yet.
        await(() -> receiving.getAdapter() != null && receiving.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would be null; measure(0, 0) passes UNSPECIFIED specs, and
        // the layout gives a 1000 by 2000 area.
        receiving.measure(0, 0);
        receiving.layout(0, 0, 1000, 2000);
        // Confirms receipt on the first laid-out row; the app asks first through a
        // SureCancelDialog, which the next lines wait for and accept.
        receiving.getChildAt(0).findViewById(R.id.tv_confirm_order).performClick();
        await(() -> sureCancelDialog() != null);
        sureCancelDialog().getOkButton().performClick();
        // The confirmed order leaves this tab, so the row count goes from 2 to 1.
        await(() -> receiving.getAdapter().getItemCount() == 1);
        JSONObject done = new JSONObject();
        done.put("status", 1);
        // The count comes from the server's store, not the screen, so it checks that the
        // confirmation reached the server.
        assertEquals(3, ((JSONObject) session.server.store().orderList(token, done)).getJSONArray("records").size());
    }

    @Test
    public void theRefundTabOpensTheRefundWithItsStateAndItsShareOfTheRedPacket() throws Exception {
        OrderListActivity.start(app(), 5);   // tab "售后/退款": the seed's refunding order, 2 bags of rice with a ¥5 red packet
        FragmentActivity list = (FragmentActivity) open();
        RecyclerView rows = list(list, 5);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("共2件商品", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_discount_money)).getText().toString());   // the order keeps its 2 bags
        // Tapping the row starts the refund's detail screen, which open() builds from the recorded
        // intent.
        rows.getChildAt(0).performClick();
        Activity detail = open();
        TextView status = detail.findViewById(R.id.tv_order_status);
        // The status is filled after the detail's request returns, so the other fields are read
        // only after it shows 退款中.
        await(() -> "退款中".equals(status.getText().toString()));
        assertEquals("审核通过，¥57.40将原路退回", ((TextView) detail.findViewById(R.id.tv_order_alertmessage)).getText().toString());
        // 2.50 is half of the ¥5 red packet, the share of one bag out of two, and the goods row
        // below shows x1 for the one bag refunded; 57.40 + 2.50 = 59.90, the one-unit amount the
        // apply test below reads for sku 1001.
        assertEquals("2.50", ((TextView) detail.findViewById(R.id.tv_order_redpacket_refund_money)).getText().toString());
        RecyclerView goods = detail.findViewById(R.id.rcv_order);
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 2000);
        assertEquals("x1", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void orderListShowsTheOrdersOfEachStatus() throws Exception {
        session.server.store().order(makeOrder()).put("status", 3);   // a second order, shipped
        OrderListActivity.start(app(), 1);   // tab "待付款"
        FragmentActivity list = (FragmentActivity) open();
        // The second order was moved to status 3, so tab 1 holds a single row, the setUp order,
        // shown as 待支付.
        assertEquals("待支付", onlyStatus(list(list, 1)));
        ((ViewPager) list.findViewById(R.id.vp_takout)).setCurrentItem(3, false);   // tab "待收货"
        // Three rows, the seed's two plus the order moved to status 3; firstStatus waits for
        // exactly that count before it reads row 0.
        assertEquals("配送中", firstStatus(list(list, 3), 3));   // with the seed's shipped and delivered orders
    }

    @Test
    public void orderDetailShowsTheOrderAndCancelReachesTheServer() throws Exception {
        // Built from the activity's own newIntent, without going through the list.
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(app(), orderId)).setup().get();
        TextView number = detail.findViewById(R.id.tv_order_num);
        // The order number appears once the detail request has returned; waiting for it keeps the
        // cancel click from landing on an empty screen.
        await(() -> orderId.equals(number.getText().toString()));

        detail.findViewById(R.id.tv_canel_order).performClick();
        await(() -> sureCancelDialog() != null);
        // The seed's paid order keeps the minimum, so the plain dialog's OK cancels.
        sureCancelDialog().getOkButton().performClick();
        // The screen isn't checked; the wait ends when the server's copy of the order reaches
        // status 4 after the cancel.
        await(() -> session.server.store().order(orderId).getIntValue("status") == 4);
    }

    @Test
    public void refundOfAShippedOrderShowsOnTheRefundDetail() throws Exception {
        // The order is moved to status 3 in the server's store first, since this test starts the
        // refund from a shipped order.
        session.server.store().order(orderId).put("status", 3);
        GetRefundMoneyRequest request = new GetRefundMoneyRequest();
        request.setOrderId(orderId);
        GetRefundMoneyRequest.Items item = new GetRefundMoneyRequest.Items();
        item.setSkuId("1001");
        item.setNum("1");
        request.setItems(Collections.singletonList(item));
        // start records the intent carrying the request, and open() builds the screen from it.
        RefundApplyActivity.start(app(), request);
        RefundApplyActivity apply = (RefundApplyActivity) open();
        TextView money = apply.findViewById(R.id.tv_refund_money_count);
        // 59.90 is the amount for the one unit of sku 1001 in the request; waiting for it means
        // the amount request has returned before the form is filled.
        await(() -> "59.90".equals(money.getText().toString()));

        ((TextView) apply.findViewById(R.id.tv_refundcause)).setText("商品破损");
        ((EditText) apply.findViewById(R.id.edit_refund_instruction)).setText("外包装破了");
        // The answer of the photo upload goes on to send the application.
        UploadPhotoBean photo = new UploadPhotoBean();
        photo.setImgUrl(session.server.baseUrl() + "files/p1.jpg");
        // Calling uploadPhotos directly skips the photo picker and hands the screen a photo whose
        // URL points at the session's server.
        apply.uploadPhotos(Collections.singletonList(photo));
        // The wait ends when the server's order carries a refundId, the sign that the application
        // arrived.
        await(() -> session.server.store().order(orderId).getString("refundId") != null);

        String refundId = session.server.store().order(orderId).getString("refundId");
        // The refund detail is opened with the refundId read back from the server.
        Activity detail = Robolectric.buildActivity(RefundDetailActivity.class,
                RefundDetailActivity.createIntent(app(), refundId)).setup().get();
        TextView number = detail.findViewById(R.id.tv_order_num);
        await(() -> orderId.equals(number.getText().toString()));
        // 退货审核中 and the same 59.90 show the stored application as the detail screen reads it back.
        assertEquals("退货审核中", ((TextView) detail.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals("59.90", ((TextView) detail.findViewById(R.id.tv_order_refund_money)).getText().toString());
    }

    @Test
    public void refundWithNoReasonChosenIsNotSent() throws Exception {
        session.server.store().order(orderId).put("status", 3);
        GetRefundMoneyRequest request = new GetRefundMoneyRequest();
        request.setOrderId(orderId);
        GetRefundMoneyRequest.Items item = new GetRefundMoneyRequest.Items();
        item.setSkuId("1001");
        item.setNum("1");
        request.setItems(Collections.singletonList(item));
        RefundApplyActivity.start(app(), request);
        RefundApplyActivity apply = (RefundApplyActivity) open();
        ((EditText) apply.findViewById(R.id.edit_refund_instruction)).setText("外包装破了");
        UploadPhotoBean photo = new UploadPhotoBean();
        photo.setImgUrl(session.server.baseUrl() + "files/p1.jpg");
        apply.uploadPhotos(Collections.singletonList(photo));
        // settle runs the work the upload set off, so the toast and any request have happened
        // before the asserts.
        StandInSession.settle();
        assertEquals("请选择退款类型", ShadowToast.getTextOfLatestToast());
        // No refundId on the server shows that the application was never sent.
        assertNull(session.server.store().order(orderId).getString("refundId"));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Builds the activity that the app's own start(..) asked for. */
    private static Activity open() throws Exception {
        // Robolectric records the intents passed to startActivity instead of launching them; this
        // call removes one and returns it, and returns null when none is left.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(next);
        // The component gives the class name; asSubclass throws ClassCastException if the class
        // isn't an Activity.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the views exist when it
        // returns.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static RecyclerView list(FragmentActivity activity, int tab) throws Exception {
        // The page for a tab, or its view, may not exist until the pager has made it, so both are
        // awaited before the list is looked up.
        await(() -> page(activity, tab) != null && page(activity, tab).getView() != null);
        return page(activity, tab).getView().findViewById(R.id.rcv_order_inner);
    }

    /** The status shown on the list's single row. */
    private static String onlyStatus(RecyclerView rows) throws Exception {
        return firstStatus(rows, 1);
    }

    /** The status shown on the first of the list's rows, once it shows that many. */
    private static String firstStatus(RecyclerView rows, int count) throws Exception {
        // Waits for exactly count rows, so an unexpected extra row ends in a timeout rather than
        // in reading the wrong row.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString();
    }

    private static Fragment page(FragmentActivity activity, int tab) {
        // This is the tag FragmentPagerAdapter gives its pages, built from the pager id and the
        // page position, here the tab index; the lookup returns null while the page isn't made.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_takout + ":" + tab);
    }

    private static SureCancelDialog sureCancelDialog() {
        // getShownDialogs also lists dialogs shown earlier, so the isShowing check leaves
        // dismissed ones out; the method returns null until one is up, which is what await polls
        // on.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SureCancelDialog && d.isShowing()) return (SureCancelDialog) d;
        }
        return null;
    }

    private static RequestBody body(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key and value: body("skuId", 1001, "num", 2) gives {skuId=1001,
        // num=2}. An odd count throws ArrayIndexOutOfBoundsException, a key that isn't a String
        // throws ClassCastException, and a repeated key keeps its last value.
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return StandInSession.json(map);
    }
}
