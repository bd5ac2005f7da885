package com.bravinex.cxrbusinessclient.ui.classify;

import static com.bravinex.cxrbusinessclient.ui.StandInSession.awaitTimers;
import static com.bravinex.cxrbusinessclient.ui.home.TabScreens.texts;
import static org.junit.Assert.assertFalse;

import com.bravinex.cxrbusinessclient.ui.home.TabScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The category tab lists the server's categories and shows the goods of the first one. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyFragmentTest {
    @Rule
    public final TabScreens screens = new TabScreens();

    @Test
    public void classifyTabShowsItsGoods() throws Exception {
        ClassifyFragment classify = TabScreens.show(new ClassifyFragment());
        // The tab loads when it is first shown.
        classify.setUserVisibleHint(true);
        awaitTimers("categories and the first category's goods", () -> texts(classify.getView()).contains("粮油调味")
                && texts(classify.getView()).contains("东北长粒香大米"));
        assertFalse(texts(classify.getView()).contains("天然饮用水"));
    }
}
