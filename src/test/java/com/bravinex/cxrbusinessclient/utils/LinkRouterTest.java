/*
 * Calls LinkRouter.parseQueryParams and openTarget directly, with the application as context. A
 * skuId link must start GoodsDetailActivity with the sku as a string extra; a bigCategoryId link
 * must post an EventBean on the default EventBus instead.
 */
package com.bravinex.cxrbusinessclient.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** In-app links of banners and menus ("skuId=..", "bigCategoryId=..") open their target. */
@RunWith(RobolectricTestRunner.class)
public class LinkRouterTest {

    @Test
    public void goodsLinkOpensTheGoodsDetail() {
        Application app = RuntimeEnvironment.getApplication();
        LinkRouter.openTarget(app, LinkRouter.parseQueryParams("skuId=1001&from=banner"), "新品");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("skuId"));
    }

    @Test
    public void categoryLinkTellsTheClassifyTabWhichCategory() {
        CategoryListener classify = new CategoryListener();
        // Registered before the call and unregistered in finally, so a failing call cannot leave
        // the listener on the default bus for later tests.
        EventBus.getDefault().register(classify);
        try {
            LinkRouter.openTarget(RuntimeEnvironment.getApplication(), LinkRouter.parseQueryParams("bigCategoryId=12"), "蔬菜");
        } finally {
            EventBus.getDefault().unregister(classify);
        }
        // The event code is compared as a bare constant; the category id, parsed from the string
        // "12", travels as the int num.
        assertEquals(524579, classify.event.getEvent());
        // ClassifyFragment reads the category code with getNum().
        assertEquals(12, classify.event.getNum());
    }

    public static class CategoryListener {
        EventBean event;

        @Subscribe
        public void onEvent(EventBean event) {
            this.event = event;
        }
    }
}
