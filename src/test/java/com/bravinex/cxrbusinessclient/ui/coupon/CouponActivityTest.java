package com.bravinex.cxrbusinessclient.ui.coupon;

import static com.bravinex.cxrbusinessclient.ui.StandInSession.await;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.shoppingCart.CartSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        Fragment unused = screen.getSupportFragmentManager().getFragments().get(0);   // the first tab, 未使用
        RecyclerView list = unused.getView().findViewById(R.id.rcv_coupon_inner);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("新人红包", title(list, 0));
        assertEquals("粮油专享券", title(list, 1));
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_coupon_title)).getText().toString();
    }
}
