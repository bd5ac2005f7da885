/*
 * Robolectric tests of OtherH5Activity and FullScreenOtherH5Activity, each built by start with a
 * page type, the title 活动 and one fixed URL. The plain tests read the WebView shadow's last loaded
 * URL, the title bar's visibility, and how the installed WebViewClient routes links. The share
 * tests call the page's JavaScript bridge, registered as "android", through reflection and check
 * either the request that a proxy WeChat API captured or the popup holding the invite picture.
 * Those two create their own StandInSession and stop it in finally.
 */
package com.bravinex.cxrbusinessclient.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
    /**
     * Every page gets this URL, and the tests compare the loaded URL to it exactly, so the page
     * must load it unchanged.
     */
    private static final String URL = "http://127.0.0.1/h5/activity.html?token=t1&isApp=true";

    /** Needs the invite picture served (s/invite with qr): the served-files change of the stand-in server. */
    @Test
    public void inviteSharedToWeChatCarriesTheInvitePicture() throws Exception {
        com.bravinex.cxrbusinessclient.ui.StandInSession session = new com.bravinex.cxrbusinessclient.ui.StandInSession();
        // The finally block stops the session's server even when an assertion fails.
        try {
            session.loginWithHeaderInfo("13900000001");
            java.util.List<Object> sent = new java.util.ArrayList<>();
            // WeChat stands outside: what the app hands to its API is kept.
            YCAppContext.getInstance2().wxApi = (com.tencent.mm.opensdk.openapi.IWXAPI) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{com.tencent.mm.opensdk.openapi.IWXAPI.class}, (proxy, method, args) -> {
                        if (method.getName().equals("sendReq")) sent.add(args[0]);
                        return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? (Object) 0 : null;
                    });
            Activity page = start(OtherH5Activity.class, 6);
            // The invite page asks the app to share the invite to a WeChat chat (share type 0).
            Object bridge = shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("android");
            // getJavascriptInterface returns a plain Object, so shareInviteApp is found and
            // invoked by reflection, as the page's JavaScript would call it.
            bridge.getClass().getMethod("shareInviteApp", String.class).invoke(bridge, "0");
            com.bravinex.cxrbusinessclient.ui.StandInSession.await(() -> !sent.isEmpty());
            com.tencent.mm.opensdk.modelmsg.WXMediaMessage message = ((com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req) sent.get(0)).message;
            assertEquals("邀请您开店进货", message.title);
            // A non-empty thumbnail shows that the invite picture reached the message.
            assertTrue(message.thumbData.length > 0);
            // The link shared is the server's invite page, with the inviter that the app adds.
            assertEquals(session.server.baseUrl() + "s/invite?merchantId=" + YCAppContext.getInstance2().getHeaderInfo().getMerchantId() + "&source=4",
                    ((com.tencent.mm.opensdk.modelmsg.WXWebpageObject) message.mediaObject).webpageUrl);
        } finally {
            session.stop();
        }
    }

    @Test
    public void pageLoadsItsUrlUnderItsTitle() {
        Activity page = start(OtherH5Activity.class, 4);
        // getLastLoadedUrl is the last URL handed to loadUrl; with type 4 the title bar stays
        // shown.
        assertEquals(URL, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("活动", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_h5top).getVisibility());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndNotBesideTheBridge() {
        Activity page = start(OtherH5Activity.class, 4);
        WebView webView = page.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/h5/next.html");
        assertEquals("http://127.0.0.1/h5/next.html", shadowOf(webView).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(webView, "https://outside.example/page.html");
        // A link to another host leaves the last loaded URL at next.html, so it is not loaded in
        // the WebView that carries the bridge.
        assertEquals("http://127.0.0.1/h5/next.html", shadowOf(webView).getLastLoadedUrl());
        // Instead the page starts a view intent for that link, which the system hands to a
        // browser.
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://outside.example/page.html", opened.getDataString());
    }

    @Test
    public void fullScreenPageLoadsItsUrlWithoutTitleBar() {
        Activity page = start(FullScreenOtherH5Activity.class, 6);
        assertEquals(URL, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // GONE, not just INVISIBLE, so the bar takes no space above the page.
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
            // Share type 1 ends in a popup that holds the invite picture.
            bridge.getClass().getMethod("shareInviteApp", String.class).invoke(bridge, "1");
            // The popup and its picture come only after the server answers, so the wait ends only
            // when iv_photo has a drawable.
            StandInSession.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                    && ((ImageView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_photo)).getDrawable() != null);
        } finally {
            session.stop();
        }
    }

    private static Activity start(Class<? extends Activity> type, int pageType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("type", pageType).putExtra("title", "活动").putExtra("url", URL);
        // setup() brings the page to its resumed state, and by then it has loaded the URL that the
        // tests read.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
