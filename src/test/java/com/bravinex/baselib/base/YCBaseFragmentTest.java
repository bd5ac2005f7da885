/*
 * Checks when YCBaseFragment runs its initData and initListener hooks, using a fragment that
 * records every hook call. show() adds the tab to a real FragmentActivity while it is marked
 * invisible. The tests then flip setUserVisibleHint to compare a lazy tab with an eager one.
 */
package com.bravinex.baselib.base;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.bravinex.baselib.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A tab that loads lazily (loadLazyData() true) loads its data the first time it is shown, once,
 * and is told when it is hidden; a tab that does not loads as soon as its view exists.
 */
@RunWith(RobolectricTestRunner.class)
public class YCBaseFragmentTest {

    /**
     * The lazy flag feeds loadLazyData(), and calls records the hooks in the order they run.
     */
    public static class TabFragment extends YCBaseFragment<Object, BasePresenter<Object>> {
        boolean lazy;
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return R.layout.dialog_loading_view;
        }

        @Override
        protected void initView() {
            calls.add("initView");
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public void initListener() {
            calls.add("initListener");
        }

        @Override
        protected boolean loadLazyData() {
            return lazy;
        }

        @Override
        protected void pauseLoading() {
            calls.add("pause");
        }
    }

    private TabFragment show(boolean lazy) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabFragment tab = new TabFragment();
        tab.lazy = lazy;
        // The hint is cleared before the tab is added, so a lazy tab has only its view at first.
        tab.setUserVisibleHint(false);
        // commitNow attaches the fragment at once, so its view exists when show returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    @Test
    public void lazyTabLoadsWhenFirstShownAndOnlyOnce() {
        TabFragment tab = show(true);
        assertEquals("[initView]", tab.calls.toString());
        // The first show loads the data, and hiding it calls pauseLoading. The second show adds
        // nothing, so initData and initListener each appear once.
        tab.setUserVisibleHint(true);
        tab.setUserVisibleHint(false);
        tab.setUserVisibleHint(true);
        assertEquals("[initView, initData, initListener, pause]", tab.calls.toString());
    }

    @Test
    public void eagerTabLoadsWithItsView() {
        // With lazy loading off, the data loads as soon as the view exists, even though the tab
        // was never marked visible.
        assertEquals("[initView, initData, initListener]", show(false).calls.toString());
    }
}
