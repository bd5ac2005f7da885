/*
 * A Robolectric test of InventoryFragment under TabScreens: it logs in, adds goods to a list
 * through the app's own ApiService, then shows the fragment and waits until the list name and the
 * goods name are visible.
 */
package com.bravinex.cxrbusinessclient.ui.inventory;

import static com.bravinex.cxrbusinessclient.ui.StandInSession.awaitTimers;
import static com.bravinex.cxrbusinessclient.ui.home.TabScreens.texts;

import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.ui.home.TabScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The inventory tab shows the server's lists and the goods on the first one. */
@RunWith(RobolectricTestRunner.class)
public class InventoryFragmentTest {
    @Rule
    public final TabScreens screens = new TabScreens();

    @Test
    public void inventoryListShowsItsGoods() throws Exception {
        String token = screens.session.loginWithHeaderInfo("13900000001");
        Map<String, Object> listed = new HashMap<>();
        listed.put("typeCode", 1);
        listed.put("spuId", 1);
        // The map is sent as JSON, and blockingFirst waits for the server's answer, so the goods
        // are listed before the fragment's first load.
        screens.api.addCheckList(token, StandInSession.json(listed)).blockingFirst();

        InventoryFragment inventory = TabScreens.show(new InventoryFragment());
        awaitTimers("lists and the listed goods", () -> texts(inventory.getView()).contains("常购清单")
                && texts(inventory.getView()).contains("东北长粒香大米"));
    }
}
