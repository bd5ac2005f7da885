/*
 * Builds MainActivity for a CartSession account whose cart holds two lines, switches to the cart
 * tab and checks the lines and the sum of the checked ones. It then unchecks one line and checks
 * that the sum goes down by that line's amount. The three system params are loaded before the
 * activity is built, and the sums follow from the two lines added in setUp.
 */
package com.bravinex.cxrbusinessclient.ui.shoppingCart;

import static com.bravinex.cxrbusinessclient.ui.StandInSession.await;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cart tab of the main screen, filled from the stand-in server's cart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YCAppContext.class)
public class ShoppingCartFragmentTest {
    private CartSession session;

    @Before
    public void setUp() throws Exception {
        session = new CartSession("13900000001");
        session.addToCart("1001", 2);   // 2 x 59.90
        session.addToCart("3001", 1);   // 1 x 24.00
        // Loads the three named system params before MainActivity is built.
        session.loadSystemParams("HomeStorehouseCodeRefresh_Switch", "ShoppingCartVibrationOnOff", "PriceHideTipsText");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void showsTheLinesAndTheSumOfTheCheckedOnesAndUncheckingALineChangesIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pager index 3 is the cart tab; false skips the scroll animation.
        main.mVpMain.setCurrentItem(3, false);
        View cart = null;
        // The cart fragment is found by its type among the manager's fragments; if none exists,
        // cart stays null and the next lookup throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingCartFragment) cart = f.getView();
        }
        RecyclerView lines = cart.findViewById(R.id.rv_car);
        TextView sum = cart.findViewById(R.id.tv_price_all);
        // 143.80 = 2 × 59.90 + 1 × 24.00, with both lines checked.
        await(() -> lines.getAdapter().getItemCount() == 2 && "¥143.80".equals(sum.getText().toString()));

        View water = lines.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("天然饮用水", ((TextView) water.findViewById(R.id.tv_product_title)).getText().toString());
        // Unchecking the water line takes its 24.00 out of the sum: 143.80 − 24.00 = 119.80.
        water.findViewById(R.id.iv_select).performClick();
        await(() -> "¥119.80".equals(sum.getText().toString()));
    }
}
