// Stand-in for the merchant app's backend: an HTTP server on 127.0.0.1 answering the ApiEndpoints paths.
package com.bravinex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers each path with the envelope {code, msg, data}: code 0 is success, -1 asks the app to log in
 * again, any other code carries msg as a business error. The token comes in the TOKEN header; login
 * answers send the new token back in that header too. Parameters are read from the query string and
 * from a JSON, form or multipart body alike. Uploaded files are kept and served under files/, as are
 * placeholder pictures for the seeded photos the answers name and a placeholder package of the offered
 * update; the share links and banner pages the answers hand out are served under s/ and h5/banner/.
 *
 * <pre>
 *   StandInServer server = new StandInServer();   // seed.json beside this class
 *   server.start();
 *   String baseUrl = server.baseUrl();           // http://127.0.0.1:PORT/
 *   ...
 *   server.stop();
 * </pre>
 */
public class StandInServer {

    /** Where seed.json is looked for when no seed is given: this property, else the stubs folder. */
    public static final String SEED_PROPERTY = "standin.seed";
    static final String DEFAULT_SEED = "stubs/com/bravinex/standin/seed.json";

    interface Route {
        Object answer(Request r);
    }

    /** One request: path, TOKEN header, merged parameters and uploaded parts. */
    static class Request {
        String token;
        JSONObject params = new JSONObject();
        List<String> fileNames = new ArrayList<>();
        List<byte[]> fileBodies = new ArrayList<>();
    }

    private final StandInStore store;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    public StandInServer() throws IOException {
        this(readSeed());
    }

    public StandInServer(String seedJson) {
        store = new StandInStore(seedJson);
        register();
    }

    public StandInStore store() {
        return store;
    }

    public synchronized void start() throws IOException {
        // Listens only on the loopback address, on a port the system picks, so unlike a deployed
        // backend it can be reached only from this machine. baseUrl() names that port only after
        // start() has run.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        store.setBaseUrl(baseUrl());
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The URL the app's base URL setting should take, ending with a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        server.start();
        System.out.println(server.baseUrl());
    }

    static String readSeed() throws IOException {
        String path = System.getProperty(SEED_PROPERTY);
        File file = new File(path != null ? path : DEFAULT_SEED);
        if (file.isFile()) return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not found at " + file.getAbsolutePath());
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private void register() {
        StandInStore s = store;
        // accounts
        routes.put("public/mobile/code", r -> s.sendCode(r.params));
        routes.put("merchant/code/login", r -> s.login(r.params));
        routes.put("merchant/app-weixin/login", r -> s.wxLogin(r.params));
        routes.put("public/wxapp/user-info", r -> s.wxUserInfo(r.params));
        routes.put("merchant/wxapp/bind", r -> s.bindWx(r.params));
        routes.put("public/logout", r -> s.logout(r.token));
        routes.put("merchant/info", r -> s.headerInfo(r.token));
        routes.put("api/msg/notify/open", r -> s.setDeviceToken(r.token, r.params));
        routes.put("api/msg/unread/count", r -> s.unreadCount(r.token));
        routes.put("merchant/v2/personal-center/statistical/info", r -> s.mineStatistics(r.token));
        // public data
        routes.put("public/nearest", r -> s.nearest(r.params));
        routes.put("public/params/get", r -> s.params(r.params));
        routes.put("public/app/version/upgrade", r -> s.appVersion(r.params));
        routes.put("api/customer-service/groupid", r -> s.serviceGroupId(r.params));
        routes.put("public/personal/center/menu/list", r -> s.menus());
        routes.put("api/pay-ways", r -> s.list("payWays"));
        routes.put("merchant/after-sale-reason-list", r -> s.list("refundCauses"));
        routes.put("shop/business-type/list", r -> s.list("businessTypes"));
        routes.put("checklist/navigation/list", r -> s.list("inventoryTypes"));
        routes.put("public/batch/poi/check", r -> s.checkPois(r.params, false));
        routes.put("shop/map-search", r -> s.checkPois(r.params, true));
        // home
        routes.put("public/simple/banner/list", r -> s.banners(r.token, r.params));
        routes.put("public/activity/popup/list", r -> s.popups(r.params));
        routes.put("public/activity/currentKillList", r -> s.secKill(r.token, r.params));
        routes.put("public/goods/getRecommendTitle", r -> s.recommendTitles(r.token, r.params));
        routes.put("public/goods/getRecommendList", r -> s.recommendList(r.token, r.params));
        routes.put("public/banner/goods/list", r -> s.bannerGoods(r.token, r.params));
        routes.put("public/banner/info", r -> s.bannerInfo(r.params));
        routes.put("merchant/first-page/redpaper-popup", r -> s.redpaperPopup(r.token));
        // goods
        routes.put("goods/categories", r -> s.categories(r.params));
        routes.put("goods/list-by-categories", r -> s.categoryGoods(r.token, r.params));
        routes.put("goods/search/spu/list", r -> s.search(r.token, r.params, false));
        routes.put("goods/search/association/list", r -> s.search(r.token, r.params, true));
        routes.put("goods/detail", r -> s.goodsDetail(r.token, r.params));
        routes.put("merchant/goods/app/wx/share/info", r -> s.shareInfo(r.params));
        routes.put("merchant/goods/getGoodsShareUrl", r -> s.shareUrl(r.params));
        routes.put("merchant/invite/forwardinvitecode", r -> s.inviteShare(r.token, r.params));
        routes.put("merchant/invite/getInvitecodeUrl", r -> s.inviteUrl(r.token, r.params));
        routes.put("checklist/add", r -> s.checklistAdd(r.token, r.params, true));
        routes.put("checklist/delete", r -> s.checklistAdd(r.token, r.params, false));
        routes.put("checklist/list", r -> s.checklistGoods(r.token, r.params));
        // cart
        routes.put("merchant/cart/list", r -> s.cartList(r.token, r.params));
        routes.put("merchant/cart/incr/v2", r -> s.cartIncrement(r.token, r.params));
        routes.put("merchant/cart/decr", r -> s.cartDecrement(r.token, r.params));
        routes.put("merchant/cart/change-num", r -> s.cartChangeNum(r.token, r.params));
        routes.put("merchant/cart/sku/delete", r -> s.cartDelete(r.token, r.params));
        routes.put("merchant/cart/toggle-checked", r -> s.cartToggle(r.token, r.params));
        routes.put("merchant/cart/all-checked-toggle", r -> s.cartToggleAll(r.token, r.params));
        routes.put("merchant/cart/money/compute", r -> s.cartMoney(r.token, r.params));
        routes.put("merchant/cart/count", r -> s.cartCount(r.token, r.params));
        // settling, orders, payment
        routes.put("merchant/pre-pay-info", r -> s.prePay(r.token, r.params));
        routes.put("merchant/create-order", r -> s.createOrder(r.token, r.params));
        routes.put("merchant/second-pay", r -> s.continuePay(r.token, r.params));
        routes.put("merchant/cancel-pay", r -> s.cancelPay(r.token, r.params));
        routes.put("merchant/pre-second-pay-info", r -> s.awaitPay(r.token, r.params));
        routes.put("merchant/order-list", r -> s.orderList(r.token, r.params));
        routes.put("merchant/order-detail", r -> s.orderDetail(r.token, r.params));
        routes.put("merchant/cancel-order", r -> s.cancelOrder(r.token, r.params));
        routes.put("merchant/cancel-paid-order-check", r -> s.cancelPaidCheck(r.token, r.params));
        routes.put("merchant/order-receive-confirm", r -> s.confirmReceive(r.token, r.params));
        routes.put("merchant/one-more-order", r -> s.oneMoreOrder(r.token, r.params));
        // refunds
        routes.put("merchant/refund/apply-refund-sku-list", r -> s.refundSkus(r.token, r.params));
        routes.put("merchant/refund/apply-refund-money", r -> s.refundMoney(r.token, r.params));
        routes.put("merchant/refund-apply", r -> s.applyRefund(r.token, r.params));
        routes.put("merchant/refund-detail", r -> s.refundDetail(r.token, r.params));
        routes.put("merchant/refund/photos-upload", r -> s.upload(r.fileNames, r.fileBodies));
        // red packets
        routes.put("merchant/redpaper-list", r -> s.redpaperList(r.token, r.params));
        routes.put("merchant/settle/can-use-redpaper-list", r -> s.settleRedpapers(r.token, r.params));
        routes.put("merchant/redpaper/limit-category", r -> s.redpaperCategories(r.token, r.params));
        routes.put("merchant/redpaper/sku-list-by-category", r -> s.redpaperGoods(r.token, r.params));
        routes.put("merchant/redpaper/limit-sku-list", r -> s.redpaperGoods(r.token, r.params));
        // shop application and receivers
        routes.put("shop/photo/upload", r -> ((List<?>) s.upload(r.fileNames, r.fileBodies)).get(0));
        routes.put("shop/invite/check", r -> s.inviteCheck(r.params));
        routes.put("shop/add", r -> s.shopAdd(r.token, r.params));
        routes.put("shop/modify", r -> s.shopModify(r.token, r.params));
        routes.put("shop/info", r -> s.shopInfo(r.token));
        routes.put("shop/audit-info", r -> s.auditInfo(r.token));
        routes.put("shop/person/list", r -> s.persons(r.token));
        routes.put("shop/person/info", r -> s.person(r.token, r.params));
        routes.put("shop/person/add", r -> s.personSave(r.token, r.params, true));
        routes.put("shop/person/edit", r -> s.personSave(r.token, r.params, false));
        routes.put("shop/person/delete", r -> s.personDelete(r.token, r.params));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            if (path.startsWith("logstores/")) {  // the app's log client (sls.endpoint): keep the group, answer as the log service does
                store.keepLogGroup(path.substring("logstores/".length()), ex.getRequestHeaders().getFirst("x-log-project"), parse(ex).params);
                send(ex, 200, new byte[0], "application/json");
                return;
            }
            if (path.matches("enterprises/[^/]+/navigations/Product/.+")) {  // the chat's HTTP server (chat.http.url): the goods card, unwrapped
                JSONObject card = store.chatProduct(path.substring(path.lastIndexOf('/') + 1));
                send(ex, card == null ? 404 : 200, card == null ? new byte[0] : card.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
                return;
            }
            if (path.startsWith("files/")) {
                byte[] body = store.file(path.substring("files/".length()));
                send(ex, body == null ? 404 : 200, body == null ? new byte[0] : body,
                        path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
                return;
            }
            if (path.startsWith("s/") || path.startsWith("h5/banner/")) {
                Object page = store.sharePage(path, parse(ex).params);
                byte[] body = page instanceof String ? ((String) page).getBytes(StandardCharsets.UTF_8) : (byte[]) page;
                send(ex, page == null ? 404 : 200, page == null ? new byte[0] : body, page instanceof String ? "text/html; charset=utf-8" : "image/png");
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                reply(ex, 404, envelope(404, "no such path: " + path, null), null);
                return;
            }
            Request r = parse(ex);
            Object data;
            try {
                data = route.answer(r);
            } catch (StandInStore.Fail f) {
                reply(ex, 200, envelope(f.code, f.getMessage(), null), null);
                return;
            } catch (RuntimeException e) {
                reply(ex, 200, envelope(-3, "参数错误: " + e, null), null);
                return;
            }
            String issued = data instanceof String && path.contains("login") ? (String) data
                    : data instanceof JSONObject && path.equals("merchant/wxapp/bind") ? ((JSONObject) data).getString("token") : null;
            reply(ex, 200, envelope(0, "success", data), issued);
        } catch (IOException | RuntimeException e) {
            reply(ex, 500, envelope(500, String.valueOf(e), null), null);
        }
    }

    private static JSONObject envelope(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    private static void reply(HttpExchange ex, int status, JSONObject body, String token) throws IOException {
        if (token != null) ex.getResponseHeaders().add("TOKEN", token);
        send(ex, status, JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- request parsing

    static Request parse(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.token = ex.getRequestHeaders().getFirst("TOKEN");
        if (r.token == null || r.token.isEmpty() || "null".equals(r.token)) r.token = null;
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) return r;
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0], r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        } else {
            Object json = JSON.parse(new String(body, StandardCharsets.UTF_8));
            if (json instanceof JSONObject) r.params.putAll((JSONObject) json);
            else r.params.put("body", json);
        }
        return r;
    }

    private static void form(String text, JSONObject into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body: parts with a file name, or with a non-text type, are files. */
    private static void multipart(byte[] body, String boundary, Request r) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, mark, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, next - 2 - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = attribute(head, "name"), fileName = attribute(head, "filename");
            String partType = "";
            for (String line : head.split("\r\n"))
                if (line.toLowerCase().startsWith("content-type:")) partType = line.substring(13).trim().toLowerCase();
            if (fileName != null || !(partType.isEmpty() || partType.startsWith("text/") || partType.startsWith("application/json"))) {
                r.fileNames.add(fileName != null ? fileName : name);
                r.fileBodies.add(content);
            } else if (name != null) {
                String value = new String(content, StandardCharsets.UTF_8);
                Object parsed = value.startsWith("\"") ? JSON.parse(value) : value;
                r.params.put(name, parsed);
            }
            at = next;
        }
    }

    private static String attribute(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
