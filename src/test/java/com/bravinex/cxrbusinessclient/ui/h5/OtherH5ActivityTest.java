package com.bravinex.cxrbusinessclient.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.ui.fullScreenH5.FullScreenOtherH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The H5 pages load the URL they were started with; the full-screen one shows no title bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YCAppContext.class)
public class OtherH5ActivityTest {
    private static final String URL = "http://127.0.0.1/h5/activity.html?token=t1&isApp=true";

    @Test
    public void pageLoadsItsUrlUnderItsTitle() {
        Activity page = start(OtherH5Activity.class, 4);
        assertEquals(URL, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("活动", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_h5top).getVisibility());
    }

    @Test
    public void fullScreenPageLoadsItsUrlWithoutTitleBar() {
        Activity page = start(FullScreenOtherH5Activity.class, 6);
        assertEquals(URL, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.rl_h5top).getVisibility());
    }

    @Test
    public void inviteSharedAsPictureShowsTheServersInvitePicture() throws Exception {
        StandInSession session = new StandInSession();
        try {
            session.loginWithHeaderInfo("13900000001");
            Activity page = start(OtherH5Activity.class, 6);
            // The invite page asks the app to share the invite as a picture (share type 1).
            Object bridge = shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("android");
            bridge.getClass().getMethod("shareInviteApp", String.class).invoke(bridge, "1");
            StandInSession.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                    && ((ImageView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_photo)).getDrawable() != null);
        } finally {
            session.stop();
        }
    }

    private static Activity start(Class<? extends Activity> type, int pageType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("type", pageType).putExtra("title", "活动").putExtra("url", URL);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
