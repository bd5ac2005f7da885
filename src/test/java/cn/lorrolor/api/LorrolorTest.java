/*
 * Runs the chat SDK end to end against a loopback HTTP server: login, one push notification,
 * opening the chat for goods p1 and checking its two rows, then logout, after which the chat no
 * longer opens. Login and row loading are asynchronous, so a latch waits for the login callback
 * and the main looper is idled until the rows arrive.
 */
package cn.lorrolor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.manager.bean.ChatParamsBody;
import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;
import cn.lorrolor.newchatwindow.ChatActivity;
import cn.lorrolor.newchatwindow.adapter.itemview.ChatItemView;
import cn.lorrolor.newchatwindow.adapter.itemview.CustomGoodsMsgView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftTextView;
import cn.lorrolor.newchatwindow.view.NListView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LorrolorTest {
    private HttpServer server;

    /**
     * Stops the test's server with no grace delay, so its port is freed after each run.
     */
    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void loginPushAndStartChatShowTheConversation() throws Exception {
        // the chat's HTTP server: goods p1 for a request with a token
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only goods p1 is served; the handler answers 200 with a name and price when a token
        // header is present and 401 with no body otherwise, so the goods card can show Milk only
        // if the SDK sends its token.
        server.createContext("/enterprises/merchant/navigations/Product/p1", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws java.io.IOException {
                boolean token = ex.getRequestHeaders().getFirst("token") != null;
                byte[] answer = "{\"name\":\"Milk\",\"price\":\"9.90\"}".getBytes("UTF-8");
                ex.sendResponseHeaders(token ? 200 : 401, token ? answer.length : -1);
                ex.getResponseBody().write(token ? answer : new byte[0]);
                ex.close();
            }
        });
        server.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SDKCoreManager.getInstance().init(host);
        // The server was created on port 0, so the chosen port is read back after start; the URL
        // is stored under trail_server, which the goods lookup is expected to use.
        SDKCoreManager.getInstance().getServer("").put("trail_server", "http://127.0.0.1:" + server.getAddress().getPort());

        Lorrolor lorrolor = Lorrolor.getInstance();
        final CountDownLatch loggedIn = new CountDownLatch(1);
        lorrolor.login("merchant_1_138", "merchant_1_138", new LorrolorCoreCallback() {
            @Override
            public void successed() {
                loggedIn.countDown();
            }

            @Override
            public void failed(int code) {
            }
        });
        assertTrue(loggedIn.await(5, TimeUnit.SECONDS));
        assertTrue(lorrolor.hasLogin("merchant_1_138", "merchant_1_138"));

        lorrolor.setNotifyIcon(com.bravinex.cxrbusinessclient.R.mipmap.app_icon);
        lorrolor.pushUmengMessageInfo("{\"extra\":{\"templateId\":\"g1\"},\"body\":{\"text\":\"order shipped\"}}");
        NotificationManager notifications = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notify icon is set before the push, and exactly one notification must result from
        // it.
        assertEquals(1, shadowOf(notifications).size());
        ChatParamsBody body = new ChatParamsBody();
        body.templateId = "g1";
        body.goodsId = "p1";
        lorrolor.startChat(host, body);
        // Robolectric does not launch started activities, so the intent that startChat issued is
        // taken here and the chat activity is built from it.
        Intent started = shadowOf(host).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        NListView list = (NListView) root.getChildAt(0);
        ListAdapter adapter = list.getAdapter();
        // Polls at most 100 times, 50 ms apart, about five seconds in all, idling the main looper
        // each time so posted work runs, until both rows are in.
        for (int i = 0; i < 100 && adapter.getCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ChatItemView pushed = (ChatItemView) adapter.getView(0, null, list);
        assertSame(LeftTextView.class, pushed.getClass());
        assertEquals("order shipped", pushed.content.getText().toString());
        // Row 1 is the goods card filled from the server's JSON.
        ChatItemView goods = (ChatItemView) adapter.getView(1, null, list);
        assertSame(CustomGoodsMsgView.class, goods.getClass());
        assertEquals("Milk", goods.title.getText().toString());

        lorrolor.logout();
        assertFalse(lorrolor.hasLogin("merchant_1_138", "merchant_1_138"));
        lorrolor.startChat(host, body);
        // Once logged out, the same body opens nothing; hasLogin above already reports false.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
