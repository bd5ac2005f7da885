/*
 * Opens SeminarExerciseActivity for a banner and checks its goods list and its title. The first
 * test builds the intent itself; the second uses the intent that the home page's first advert
 * starts. setUp picks storehouse 101 for both. The second test also logs in with header info and
 * loads the system params before it shows HomeFragment through TabScreens. Each list is awaited
 * and then measured and laid out so that its row views exist.
 */
package com.bravinex.cxrbusinessclient.ui.seminarExercise;

import static com.bravinex.cxrbusinessclient.ui.StandInSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.home.HomeFragment;
import com.bravinex.cxrbusinessclient.ui.home.TabScreens;
import com.bravinex.cxrbusinessclient.ui.StandInSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The special-offer page lists the goods of its banner from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YCAppContext.class)
public class SeminarExerciseActivityTest {
    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession();
        StandInSession.chooseStorehouse(101);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void pageListsTheGoodsOfItsBanner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeminarExerciseActivity.class)
                .putExtra("bannerId", "11").putExtra("bannerName", "粮油节").putExtra("storehouseId", 101);
        Activity page = Robolectric.buildActivity(SeminarExerciseActivity.class, intent).setup().get();
        RecyclerView goods = page.findViewById(R.id.recy_commend);
        // Waits only for the first goods; the exact count of two is checked right after.
        await(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        assertEquals(2, goods.getAdapter().getItemCount());
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 2000);
        assertEquals("东北长粒香大米", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("粮油节", ((TextView) page.findViewById(R.id.tv_back)).getText().toString());
    }

    @Test
    public void homeAdvertOpensThePageOfItsBanner() throws Exception {
        session.loginWithHeaderInfo("13900000001");
        session.loadSystemParams();
        View home = TabScreens.show(new HomeFragment()).getView();
        RecyclerView adverts = home.findViewById(R.id.recy_advert);
        // The advert list fills after the home request returns; until then it has no children.
        await(() -> adverts.getChildCount() > 0);
        adverts.getChildAt(0).findViewById(R.id.iv_advert).performClick();
        // The click only records the intent; it is taken from the host activity and built below,
        // so the page gets the extras the app itself put in.
        Intent next = shadowOf((Activity) home.getContext()).getNextStartedActivity();
        assertEquals(SeminarExerciseActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(SeminarExerciseActivity.class, next).setup().get();
        RecyclerView goods = page.findViewById(R.id.recy_commend);
        await(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 2000);
        assertEquals("天然饮用水", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_product_name)).getText().toString());
        // The title and the goods come from the advert's banner, not from extras written by the
        // test.
        assertEquals("夏日饮品", ((TextView) page.findViewById(R.id.tv_back)).getText().toString());
    }
}
