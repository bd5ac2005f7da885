/*
 * Opens SearchGoodsActivity with storehouse 101 chosen and the system params loaded, types a
 * keyword and taps search. It then checks that the server's answer lists exactly one product and
 * what that product's title is. setUp does both preparations before the activity is built, so the
 * screen finds them when it is created.
 */
package com.bravinex.cxrbusinessclient.ui.searchGoods;

import static com.bravinex.cxrbusinessclient.ui.StandInSession.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.StandInSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Searching a keyword lists the matching goods from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YCAppContext.class)
public class SearchGoodsActivityTest {
    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession();
        // Chosen before the activity is built, so the screen has a storehouse from its creation
        // on.
        StandInSession.chooseStorehouse(101);
        // As at the app's start, the system params (price hint for guests) come from the server.
        session.loadSystemParams();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void keywordSearchListsTheMatchingGoods() throws Exception {
        Activity search = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("花生油");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView products = search.findViewById(R.id.recy_product);
        // The wait needs only the first results; the exact count is asserted next, so a second
        // match fails the test instead of being waited out.
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        assertEquals(1, products.getAdapter().getItemCount());
        // Measuring and laying out makes the RecyclerView create its rows; without this,
        // getChildAt(0) would be null.
        products.measure(0, 0);
        products.layout(0, 0, 1000, 2000);
        TextView title = products.getChildAt(0).findViewById(R.id.tv_product_title);
        assertEquals("压榨花生油", title.getText().toString());
    }
}
