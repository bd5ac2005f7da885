/*
 * Drives a YCBaseActivity subclass through Robolectric's lifecycle from create to destroy. It
 * checks the order of the init hooks, and that the presenter injected in initView already holds
 * the screen when initListener runs. It checks that the screen is current on ActivityStack and
 * receives EventBus posts while alive. After destroy it checks that the bus registration, the
 * presenter's view and the stack entry are all gone.
 */
package com.bravinex.baselib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravinex.baselib.R;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.utils.ActivityStack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The screens' life cycle as YCBaseActivity runs it: injection, view attach, listeners, data; and
 * on destroy the EventBus registration, the presenter's view and the stack entry are released.
 */
@RunWith(RobolectricTestRunner.class)
public class YCBaseActivityTest {

    /**
     * A minimal screen that records each hook call in calls and counts EventBus deliveries in
     * events.
     */
    public static class ScreenActivity extends YCBaseActivity<Object, BasePresenter<Object>> {
        final List<String> calls = new ArrayList<>();
        int events;

        @Override
        protected int getLayoutId() {
            // The test never inspects the layout, so any layout resource of the library will do.
            return R.layout.dialog_loading_view;
        }

        @Override
        protected int getTitleBarId() {
            return 0;
        }

        @Override
        protected void initView() {
            calls.add("initView");
            // Injection must happen here so that presenter is set before initListener reads
            // presenter.getView(); the recorded "attached=true" depends on this order.
            BaseActivityMembersInjector.injectInstance(this, BasePresenter::new);
        }

        @Override
        protected void initListener() {
            calls.add("initListener attached=" + (presenter.getView() == this));
            // The test never unregisters, so the isRegistered check after destroy shows that the
            // base class does it.
            EventBus.getDefault().register(this);
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }

        @Subscribe
        public void event(EventBean bean) {
            events++;
        }
    }

    @Test
    public void createRunsTheHooksInOrderAndDestroyReleasesTheScreen() {
        // setup() runs create, start and resume, so all three init hooks have run by the time it
        // returns.
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();
        // The presenter is captured before destroy so that its view can still be checked after the
        // screen has let go of it.
        BasePresenter<Object> presenter = activity.presenter;

        assertEquals("[initView, initListener attached=true, initData]", activity.calls.toString());
        assertSame(activity, ActivityStack.getInstance().getCurrentActivity());
        EventBus.getDefault().post(new EventBean(1));
        assertEquals(1, activity.events);

        // The screen is paused and stopped before it is destroyed, following the same order as on
        // a device.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
        assertNull(presenter.getView());
        assertTrue(!ActivityStack.getInstance().getActivityStack().contains(activity));
    }
}
