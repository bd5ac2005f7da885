/*
 * Drives SelectMapAddressActivity under Robolectric against a StandInSession built from the seed
 * JSON, so every list the screen shows comes from that session's server. Each test calls
 * startServer first, which stores the session that tearDown stops. startServer(true) moves the
 * first seeded storehouse onto the default location, so the nearby places come back deliverable.
 * nearAddresses blocks until the nearby list has an adapter with at least one row, because that
 * list fills asynchronously. The tests then read rows, tap them, and check the activity result,
 * the toast, or the hand-off to the city picker.
 */
package com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.bean.response.CheckMapLPoiListBean;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.ui.V3.selectCity.MeituanSelectCityActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The map address picker: the places near the location fix, checked at the stand-in server, picked by a tap; the city for the search. */
@RunWith(RobolectricTestRunner.class)
public class SelectMapAddressActivityTest {

    /**
     * Set by startServer in each test and stopped in tearDown, so every test must call startServer
     * before it ends.
     */
    private StandInSession session;

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void placeInTheDeliveryRangeIsReturned() throws Exception {
        // The stand-in location is the centre of Zhuhai; here a storehouse serves it.
        startServer(true);
        // setup() takes the activity through create, start and resume before the test reads any of
        // its views.
        Activity picker = Robolectric.buildActivity(SelectMapAddressActivity.class).setup().get();
        ListView near = nearAddresses(picker);
        CheckMapLPoiListBean first = (CheckMapLPoiListBean) near.getAdapter().getItem(0);
        assertTrue(first.getIfCanSend());

        // A tap on a deliverable row must finish the picker with RESULT_OK and carry the row's
        // name and latitude in the result extras.
        shadowOf(near).performItemClick(0);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(first.getName(), result.getStringExtra("selectAddress"));
        // The latitude extra is compared as text: the double is turned into a string by
        // concatenation, so the screen must put it in the same Double.toString form.
        assertEquals(first.getLatitude() + "", result.getStringExtra("lat"));
    }

    @Test
    public void placeOutOfRangeIsRefused() throws Exception {
        // With the seed unchanged, the first nearby place comes back not deliverable, which is
        // what the refusal path needs.
        startServer(false);
        Activity picker = Robolectric.buildActivity(SelectMapAddressActivity.class).setup().get();
        ListView near = nearAddresses(picker);
        assertFalse(((CheckMapLPoiListBean) near.getAdapter().getItem(0)).getIfCanSend());

        shadowOf(near).performItemClick(0);

        // Refusing keeps the picker open, and the latest toast is the only sign of why.
        assertFalse(picker.isFinishing());
        assertEquals("超出配送范围", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedCityBecomesTheSearchCity() throws Exception {
        startServer(false);
        Activity picker = Robolectric.buildActivity(SelectMapAddressActivity.class).setup().get();
        nearAddresses(picker);
        // Tapping the city row starts the city picker with the current search city in the city
        // extra; the intent is taken from the shadow so it can be reused for the result below.
        picker.findViewById(R.id.ll_city).performClick();
        Intent open = shadowOf(picker).getNextStartedActivity();
        assertEquals("珠海市", open.getStringExtra("city"));

        // The city picker is built from that very intent, and typing one character into its search
        // box filters the list down to a single city.
        Activity cities = Robolectric.buildActivity(MeituanSelectCityActivity.class, open).setup().get();
        ((EditText) cities.findViewById(R.id.et_search_city)).setText("杭");
        ListView list = (ListView) cities.findViewById(R.id.lv_city);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertTrue(cities.isFinishing());

        // receiveResult replays the city picker's result code and intent into the address picker,
        // as onActivityResult would; passing the same open intent lets the request match.
        shadowOf(picker).receiveResult(open, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("杭州市", ((TextView) picker.findViewById(R.id.tv_city)).getText().toString());

        // A keyword search now looks in that city: the server's places there that match.
        ((EditText) picker.findViewById(R.id.main_search_address)).setText("文一");
        ListView found = (ListView) picker.findViewById(R.id.main_search_pois);
        // The keyword search answers asynchronously, so the test waits for a non-empty adapter
        // before counting rows.
        StandInSession.await(() -> found.getAdapter() != null && !found.getAdapter().isEmpty());
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("文新仓", ((CheckMapLPoiListBean) found.getAdapter().getItem(0)).getName());
    }

    @Test
    public void placesNearTheSeededStorehouseAreListedAndServed() throws Exception {
        // The location fix at the Hangzhou storehouse of the seed.
        System.setProperty("baidu.location.lat", "30.289");
        System.setProperty("baidu.location.lng", "120.103");
        System.setProperty("baidu.location.city", "杭州市");
        // The system properties above set the location the screen gets; clearing them in finally
        // gives later tests in the same JVM the default location again, even when an assertion
        // fails.
        try {
            startServer(false);
            Activity picker = Robolectric.buildActivity(SelectMapAddressActivity.class).setup().get();
            ListView near = nearAddresses(picker);

            // Four nearby places come back around the Hangzhou location, and the first is
            // deliverable because the seeded storehouse sits there.
            assertEquals(4, near.getAdapter().getCount());
            CheckMapLPoiListBean first = (CheckMapLPoiListBean) near.getAdapter().getItem(0);
            assertEquals("文新街道", first.getName());
            assertTrue(first.getIfCanSend());
        } finally {
            System.clearProperty("baidu.location.lat");
            System.clearProperty("baidu.location.lng");
            System.clearProperty("baidu.location.city");
        }
    }

    /**
     * Reads the seed relative to the working directory, so the tests must run from the module
     * root. When storehouseInZhuhai is true, the first storehouse's latitude and longitude become
     * 22.2769 and 113.5832, and the JSON is re-serialized before the session starts.
     */
    private void startServer(boolean storehouseInZhuhai) throws Exception {
        String seed = new String(Files.readAllBytes(new File("stubs/com/bravinex/standin/seed.json").toPath()), StandardCharsets.UTF_8);
        if (storehouseInZhuhai) {
            JSONObject json = JSON.parseObject(seed);
            JSONObject storehouse = json.getJSONArray("storehouses").getJSONObject(0);
            storehouse.put("latitude", 22.2769);
            storehouse.put("longitude", 113.5832);
            seed = json.toJSONString();
        }
        session = new StandInSession(seed);
    }

    /**
     * Polls until the nearby list has an adapter and at least one row; returning earlier would let
     * getItem(0) throw or read an empty adapter.
     */
    private static ListView nearAddresses(Activity picker) throws InterruptedException {
        ListView near = (ListView) picker.findViewById(R.id.lv_near_address);
        StandInSession.await(() -> near.getAdapter() != null && !near.getAdapter().isEmpty());
        return near;
    }
}
