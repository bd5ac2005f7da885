/*
 * Runs CouponActivity, and the coupon choice during checkout, against a CartSession logged in as
 * one mobile and stopped after each test. The list tests take the first fragment in the activity's
 * fragment manager and wait until its RecyclerView holds two red packets. They then read titles,
 * or tap rows and check which activity is started next. The checkout test starts BuyCommitActivity
 * for one sku, opens PayCouponActivity from the coupon row and reads the reason shown under the
 * second red packet. title reads a row's title text through its view holder.
 */
package com.bravinex.cxrbusinessclient.ui.coupon;

import static com.bravinex.cxrbusinessclient.ui.StandInSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.buy.commit.BuyCommitActivity;
import com.bravinex.cxrbusinessclient.ui.coupon.classify.CouponClassifyProductActivity;
import com.bravinex.cxrbusinessclient.ui.coupon.pay.PayCouponActivity;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.CartSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** "My red packets": the unused tab lists the account's red packets from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YCAppContext.class)
public class CouponActivityTest {
    private CartSession session;

    @Before
    public void setUp() throws Exception {
        session = new CartSession("13900000001");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void theUnusedTabListsTheAccountsRedPackets() throws Exception {
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // get(0) relies on the order in which fragments were added; the first one is the unused
        // tab.
        Fragment unused = screen.getSupportFragmentManager().getFragments().get(0);   // the first tab, 未使用
        RecyclerView list = unused.getView().findViewById(R.id.rcv_coupon_inner);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("新人红包", title(list, 0));
        assertEquals("粮油专享券", title(list, 1));
    }

    @Test
    public void anAllGoodsRedPacketLeadsToTheHomeScreenAndACategoryOneToItsCategories() throws Exception {
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        RecyclerView list = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rcv_coupon_inner);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();   // 新人红包, for all goods
        // getNextStartedActivity consumes the intent, so the check after the second tap sees only
        // the activity that tap started.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();   // 粮油专享券, for the category 粮油调味
        assertEquals(CouponClassifyProductActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settlingShowsWhyARedPacketCannotBeUsed() throws Exception {
        session.addToCart("1001", 1);   // ¥59.90 of 粮油调味
        Application app = RuntimeEnvironment.getApplication();
        BuyCommitActivity.start(app, new ArrayList<>(Arrays.asList("1001")));
        BuyCommitActivity commit = Robolectric.buildActivity(BuyCommitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> "¥59.90".equals(((TextView) commit.findViewById(R.id.tv_product_price)).getText().toString()));
        commit.findViewById(R.id.rL_coupon).performClick();
        PayCouponActivity choose = Robolectric.buildActivity(PayCouponActivity.class, shadowOf(commit).getNextStartedActivity()).setup().get();
        RecyclerView list = choose.findViewById(R.id.rcv_coupon_inner);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Measuring and laying the list out makes it bind its rows, so a view holder exists for
        // position 1.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView reason = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_coupon_remind);   // 粮油专享券, from ¥80
        assertEquals(View.VISIBLE, reason.getVisibility());
        // 20.10 is 80.00 minus 59.90: the second red packet's threshold less the cart's goods
        // total.
        assertEquals("还差20.10元可用", reason.getText().toString());
    }

    /**
     * The row at the given position must already be bound, or findViewHolderForAdapterPosition
     * yields nothing to read; the callers first wait for the adapter to hold two rows.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_coupon_title)).getText().toString();
    }
}
