/*
 * Checks end to end that counters gathered by the StatisticsReporter singleton are posted as JSON
 * to the summary path once reporting is turned on. A local HttpServer records each request's path
 * and body in a queue. The test reads the first post and checks its totals. It then turns
 * reporting off and expects no further post.
 */
package com.lorrolor.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StatisticsReporterTest {

    @Test
    public void countersArePostedToTheSummaryUrl() throws Exception {
        final BlockingQueue<String> posts = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, and the port actually bound is read back for
        // the reporter's URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads the whole body. read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            posts.add(exchange.getRequestURI().getPath() + " " + body.toString("UTF-8"));
            byte[] answer = "{}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        StatisticsReporter reporter = StatisticsReporter.getInstance();
        try {
            StatisticsBean site = new StatisticsBean();
            site.setSiteId("kf_1001");
            // The site id set on this bean is expected to appear as siteid in the posted totals.
            reporter.record(site, 0);
            // These counters are recorded before any URL is set, so the reporter is expected to
            // hold them until its first post.
            reporter.record(new StatisticsBean(), 9);
            reporter.record(new StatisticsBean(), 9);
            reporter.record(new StatisticsBean(), 13);
            // Disorder while on the long connection counts on the mqtt side only.
            reporter.record(new StatisticsBean(), 5);

            reporter.setUrl("http://127.0.0.1:" + server.getAddress().getPort());
            // Turning reporting on with a 1000 ms period should lead to a post. The poll waits up
            // to 15 s for it.
            reporter.configure(true, 1000L, System.currentTimeMillis());
            String post = posts.poll(15, TimeUnit.SECONDS);
            assertNotNull(post);
            assertEquals("/message/summary", post.substring(0, post.indexOf(' ')));
            JSONArray payload = new JSONArray(post.substring(post.indexOf(' ') + 1));
            JSONObject total = payload.getJSONObject(0);
            // The first element carries the totals (datatype 2), and a second element with
            // datatype 1 is expected after it.
            assertEquals(2, total.getInt("datatype"));
            assertEquals("kf_1001", total.getString("siteid"));
            assertEquals(2, total.getInt("summary_send_messagetotal"));
            assertEquals(1, total.getInt("summary_received_orderedcount"));
            assertEquals(1, total.getInt("mqtt_received_orderedcount"));
            assertEquals(0, total.getInt("http_received_orderedcount"));
            assertEquals(1, payload.getJSONObject(1).getInt("datatype"));
        } finally {
            // Runs in finally so the singleton stops posting even when an assertion fails.
            reporter.configure(false, 0L, System.currentTimeMillis());
        }
        posts.clear();
        // After reporting is turned off, no post is expected within 7 s, several times the 1000 ms
        // period.
        assertNull(posts.poll(7, TimeUnit.SECONDS));
        server.stop(0);
    }
}
