/*
 * Checks NHttpUitls against a loopback server whose /echo path answers with the method, token
 * header and body it received, so each assertion shows what the client sent. GET and form POST are
 * tested directly, then a form POST and an upload through a 307 redirect; a missing path must
 * report its status. Results come back as a map with the body under key 10 or a failing status
 * under key 20.
 */
package cn.lorrolor.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.lorrolor.utils.base.GlobalUtilFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NHttpUitlsTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // The static context is set before each test, ahead of any request.
        GlobalUtilFactory.appContext = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // answers with the method, the token header and the body it got; other paths are 404
        server.createContext("/echo", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws java.io.IOException {
                InputStream in = ex.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) != -1; ) {
                    body.write(buf, 0, n);
                }
                byte[] answer = (ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("token")
                        + " " + body.toString("UTF-8")).getBytes("UTF-8");
                ex.sendResponseHeaders(200, answer.length);
                ex.getResponseBody().write(answer);
                ex.close();
            }
        });
        // a temporary redirect, which OkHttp leaves to the caller for a POST
        server.createContext("/moved", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws java.io.IOException {
                // base is read when a request arrives, after it has been set below, so the
                // Location points at this server's /echo.
                ex.getResponseHeaders().add("Location", base + "/echo");
                // 307 with no body; the client has to repeat the same POST at the new location.
                ex.sendResponseHeaders(307, -1);
                ex.close();
            }
        });
        server.start();
        // Built only after start, from the port the system picked for port 0.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static <T> T onPool(Callable<T> call) throws Exception {
        // Submits the call to the NtThreadPools pool and blocks on get(), so a failure inside it
        // surfaces here as an ExecutionException.
        return NtThreadPools.getInstance().getThread().submit(call).get();
    }

    @Test
    public void requestsReachTheServerAndAnswerOnThePool() throws Exception {
        Map<String, String> got = onPool(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                return NHttpUitls.getInstance().doGet(base + "/echo", Collections.singletonMap("action", "tk1"));
            }
        });
        // The action value tk1 is expected to arrive as the token header; a GET has no body, so
        // the line ends with a space.
        assertEquals("GET tk1 ", got.get("10"));

        final Map<String, Object> form = new HashMap<>();
        form.put("action", "form");
        form.put("param", Collections.singletonMap("q", "milk tea"));
        Map<String, String> posted = onPool(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                return NHttpUitls.getInstance().doPost(base + "/echo", form);
            }
        });
        // The nested param map is sent as a url-encoded body, with the space in milk tea written
        // as %20, and without a token header.
        assertEquals("POST null q=milk%20tea", posted.get("10"));

        Map<String, String> redirected = onPool(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                return NHttpUitls.getInstance().doPost(base + "/moved", form);
            }
        });
        // Same answer as the direct POST: the body must survive the redirect.
        assertEquals("POST null q=milk%20tea", redirected.get("10"));
        Map<String, String> uploaded = onPool(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                return NHttpUitls.getInstance().doPostFile(base + "/moved", null, Collections.singletonMap("q", "1"));
            }
        });
        // The upload is expected to be multipart, so the echoed body starts with the boundary's
        // two dashes.
        assertTrue(uploaded.get("10").startsWith("POST null --"));

        // Called on the test thread itself; /nothing has no context, so the server answers 404.
        Map<String, String> missing = NHttpUitls.getInstance().doGet(base + "/nothing");
        assertEquals("404", missing.get("20"));
        assertFalse(missing.containsKey("10"));
    }
}
