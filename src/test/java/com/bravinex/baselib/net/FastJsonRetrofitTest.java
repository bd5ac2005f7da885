/*
 * Runs a real HTTP round trip against a JDK HttpServer on a free local port. The /echo handler
 * records the request's Content-Type and wraps the posted body as data in a code/msg/data reply
 * with a TOKEN header. The /broken handler answers with JSON that stops partway. Setup clears
 * BaseRetrofitClient's static retrofitInstance by reflection, so the client under test builds its
 * own. Teardown puts the saved instance back for later tests in the same process.
 */
package com.bravinex.baselib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSONException;
import com.bravinex.baselib.bean.YCBaseBean;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * A request through BaseRetrofitClient as the app builds it: fastjson writes the body, the reply is
 * parsed into YCBaseBean, and the TOKEN header is handed to saveToken.
 */
@RunWith(RobolectricTestRunner.class)
public class FastJsonRetrofitTest {
    private HttpServer server;
    /**
     * Set on the server's handler thread when /echo is hit.
     */
    private String seenContentType;
    private String savedToken;
    /**
     * The Retrofit that was in place before this test; stopServer restores it.
     */
    private Object sharedRetrofit;

    /**
     * A plain bean with getter and setter pairs, the form that fastjson writes out and fills in.
     */
    public static class Item {
        private String name;
        private int count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    interface EchoApi {
        @POST("echo")
        Observable<YCBaseBean<Item>> echo(@Body Item item);

        @GET("broken")
        Observable<YCBaseBean<Item>> broken();
    }

    @Before
    public void startServer() throws Exception {
        // BaseRetrofitClient keeps one Retrofit per process; start this test from a fresh one
        sharedRetrofit = retrofitField().get(null);
        retrofitField().set(null, null);
        // Port 0 lets the system pick a free port, which the test reads back from getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            seenContentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String body = read(exchange.getRequestBody());
            // The posted JSON comes back as data, so the reply only parses back into the same Item
            // if the request body was written as JSON with name and count.
            byte[] reply = ("{\"code\":0,\"msg\":\"ok\",\"data\":" + body + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("TOKEN", "token-42");
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
            // The length is the UTF-8 byte count, not the string length; each character of the
            // Chinese name takes three bytes.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.createContext("/broken", exchange -> {
            // The data object is never closed, so parsing must fail.
            byte[] reply = "{\"code\":0,\"data\":{".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop(0);
        // @After runs even when the test fails, so the shared instance is always put back.
        retrofitField().set(null, sharedRetrofit);
    }

    private static Field retrofitField() throws NoSuchFieldException {
        // The field is private and static, so it is made accessible and then read and written with
        // a null receiver.
        Field f = BaseRetrofitClient.class.getDeclaredField("retrofitInstance");
        f.setAccessible(true);
        return f;
    }

    @Test
    public void requestAndReplyGoThroughFastJsonAndTheTokenIsSaved() {
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The anonymous subclass overrides saveToken to capture the value the client takes from
        // the TOKEN header.
        EchoApi api = new BaseRetrofitClient(baseUrl, false) {
            @Override
            protected void saveToken(String token) {
                savedToken = token;
            }
        }.getRetrofit().create(EchoApi.class);

        Item item = new Item();
        // The non-ASCII name checks that the body goes out and comes back as UTF-8.
        item.setName("牛奶");
        item.setCount(3);
        // blockingFirst waits for the first emission, which turns the Observable call into a
        // synchronous one.
        YCBaseBean<Item> reply = api.echo(item).blockingFirst();

        assertEquals("application/json; charset=UTF-8", seenContentType);
        assertEquals(0, reply.getCode());
        assertEquals("ok", reply.getMsg());
        assertEquals("牛奶", reply.getData().getName());
        assertEquals(3, reply.getData().getCount());
        assertEquals("token-42", savedToken);

        try {
            // The parse error is expected to reach the caller as fastjson's own JSONException.
            api.broken().blockingFirst();
            fail("a malformed body must not parse");
        } catch (JSONException e) {
            // ExceptionHelper turns this into net_dataerror (NetErrorMappingTest)
            assertTrue(e.getMessage() != null);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        // read returns -1 at the end of the stream; until then each chunk of up to 1024 bytes is
        // copied.
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
