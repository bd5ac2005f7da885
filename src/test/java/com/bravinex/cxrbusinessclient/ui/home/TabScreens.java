package com.bravinex.cxrbusinessclient.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravinex.baselib.utils.ActivityStack;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.utils.ApiService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * A rule for tests of the main-screen tabs: the app pointed at the stand-in server on 127.0.0.1,
 * and each tab shown in a host activity.
 */
public class TabScreens extends ExternalResource {
    public StandInSession session;
    public ApiService api;

    @Override
    protected void before() throws Exception {
        session = new StandInSession();
        api = ApiClient.getInstance().getApiService();
        // What the splash screen stores before the tabs open: the storehouse and the system parameters.
        StandInSession.chooseStorehouse(101);
        session.loadSystemParams();
        YCAppContext.getInstance().setToken(null);
    }

    @Override
    protected void after() {
        session.stop();
    }

    public static <F extends Fragment> F show(F fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The tabs' host is the current activity, as the main screen is in the app.
        ActivityStack.getInstance().pushActivity(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The texts that the visible views under root show. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
