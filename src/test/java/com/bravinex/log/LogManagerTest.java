package com.bravinex.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.log.config.AliyunLogClientConfig;
import com.bravinex.log.config.CaiLogConfig;
import com.bravinex.log.model.AliYunLogEntry;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {
    private static StandInSession session;

    @Test
    public void logEntriesAreSentAtOnceOrCachedUntilTheTimer() throws Exception {
        final BlockingQueue<String> posts = new LinkedBlockingQueue<>();
        // Port 0 lets the OS choose a free port, which getAddress reports later for the endpoint.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads the whole body before answering; read returns -1 at end of stream, which ends
            // the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            // Each post is recorded as path, x-log-project header and body on one line, so a
            // single string can be checked for store, project and JSON.
            posts.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("x-log-project")
                    + " " + body.toString("UTF-8"));
            // A length of -1 sends status 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // A fresh LogManager, as in a new process: the one the app built keeps its first client.
        Field instance = LogManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object appManager = instance.get(null);
        // Clearing the field makes getInstance build a new manager, so init takes this client; the
        // app's manager is saved first and put back in finally.
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        LogManager manager = LogManager.getInstance();
        try {
            manager.init(app, new AliyunLogClientConfig.AliyunLogClientConfigBuilder()
                    .setEndpoint("127.0.0.1:" + server.getAddress().getPort()).setProject("shop").setLogStore("events")
                    .setCredentials(new PlainTextAKSKCredentialProvider("id", "secret"))
                    .setConfiguration(new ClientConfiguration()).build());
            CaiLogConfig.CaiLogConfigBuilder switches = new CaiLogConfig.CaiLogConfigBuilder()
                    .setOpenLog(true).setOpenAliLog(true);
            manager.setAliYunConfig(switches.build());

            manager.upload(entry("pay_click"), "android");
            // Without the timer switch the entry is posted at once, so it must arrive within ten
            // seconds.
            String post = posts.poll(10, TimeUnit.SECONDS);
            assertNotNull(post);
            // The path names the log store and the header names the project given to the builder.
            assertTrue(post.startsWith("/logstores/events shop "));
            // The JSON group starts at the first brace, after the path and project.
            JSONObject group = new JSONObject(post.substring(post.indexOf('{')));
            assertEquals("order", group.getString("__topic__"));
            assertEquals("android", group.getString("__source__"));
            JSONObject log = group.getJSONArray("__logs__").getJSONObject(0);
            assertEquals("pay_click", log.getString("Event"));
            // goodsId was put in as the int 12 but is read back as a string.
            assertEquals("12", log.getString("goodsId"));
            assertTrue(log.has("__time__"));

            // Timer mode: the entry waits in the cache until the upload task runs.
            manager.setAliYunConfig(switches.setOpenTimer(true).build());
            manager.upload(entry("settle_click"), "android");
            // With the timer on, the entry waits in the cache under its topic, and no post may
            // arrive within the next half second.
            assertEquals(1, manager.getCachedLogGroups().get("order").getLogContent().size());
            assertNull(posts.poll(500, TimeUnit.MILLISECONDS));
            // Advancing the main looper by one interval lets the scheduled upload task run.
            shadowOf(Looper.getMainLooper()).idleFor(LogUploadTask.INTERVAL_MS, TimeUnit.MILLISECONDS);
            post = posts.poll(10, TimeUnit.SECONDS);
            assertNotNull(post);
            assertTrue(post.contains("settle_click"));
            // The cache is cleared only after the post, so the loop sleeps and idles the main
            // looper until the cache is empty or ten seconds have passed.
            long deadline = System.currentTimeMillis() + 10000;
            while (!manager.getCachedLogGroups().isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(manager.getCachedLogGroups().isEmpty());
        } finally {
            manager.setAliYunConfig(new CaiLogConfig.CaiLogConfigBuilder().build());
            instance.set(null, appManager);
            server.stop(0);
        }
    }

    @Test
    public void eachCachedBatchReachesTheLogServiceOnce() throws Exception {
        // LogManager as the app set it up, sending to the stand-in (sls.endpoint).
        LogManager manager = LogManager.getInstance();
        try {
            manager.setAliYunConfig(new CaiLogConfig.CaiLogConfigBuilder()
                    .setOpenLog(true).setOpenAliLog(true).setOpenTimer(true).build());
            manager.upload(entry("settle_click"), "android");

            // idleFor runs the upload, await waits for the cache to clear, and settle lets any
            // further work finish, so a second send of the same batch would show up as a second
            // stored group.
            shadowOf(Looper.getMainLooper()).idleFor(LogUploadTask.INTERVAL_MS, TimeUnit.MILLISECONDS);
            StandInSession.await(() -> manager.getCachedLogGroups().isEmpty());
            StandInSession.settle();

            List<com.alibaba.fastjson.JSONObject> kept = session.server.store().logGroups();
            // One stored group shows the batch was sent only once.
            assertEquals(1, kept.size());
            assertEquals(YCBaseApplication.logStore, kept.get(0).getString("logStore"));
            assertEquals("settle_click", kept.get(0).getJSONArray("__logs__").getJSONObject(0).getString("Event"));
        } finally {
            manager.setAliYunConfig(new CaiLogConfig.CaiLogConfigBuilder().build());
        }
    }

    @BeforeClass
    public static void pointTheAppsLogClientAtTheStandIn() throws Exception {
        session = new StandInSession();
        URI uri = URI.create(session.server.baseUrl());
        // The property takes host:port without a scheme, taken from the server's base URL.
        System.setProperty(YCBaseApplication.ENDPOINT_PROPERTY, uri.getHost() + ":" + uri.getPort());
    }

    @AfterClass
    public static void stopTheStandIn() {
        // Cleared so that the property does not outlive this class.
        System.clearProperty(YCBaseApplication.ENDPOINT_PROPERTY);
        session.stop();
    }

    /**
     * Every entry has topic order and goodsId 12, so the tests can check __topic__ and the args.
     */
    private static AliYunLogEntry entry(String event) {
        AliYunLogEntry entry = new AliYunLogEntry();
        entry.setTopic("order");
        entry.setEvent(event);
        entry.setInfo("ok");
        Map<String, Object> args = new HashMap<>();
        args.put("goodsId", 12);
        entry.setMapArgs(args);
        return entry;
    }
}
