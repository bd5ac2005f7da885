// Stand-in for the merchant app's backend: the in-memory state and the rules behind each path.
package com.bravinex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Accounts, SMS codes, goods, carts, red packets, orders, refunds and shop applications, seeded from
 * seed.json. Every answer is computed from this state and the request; prices are kept in fen.
 * Payment is never completed here: an order stays unpaid until something outside this class
 * changes its status.
 */
public class StandInStore {

    /** A business error: code and msg go into the envelope. Code -1 means "log in again". */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Order states as the order list tabs ask for them; tab 5 (after-sale) lists orders with a refund. */
    static final int UNPAID = 0, DONE = 1, NOT_SHIPPED = 2, SENDING = 3, CANCELLED = 4, WITH_REFUND = 5;
    static final String[] STATUS_NAMES = {"待支付", "已完成", "待发货", "配送中", "已取消"};
    /** Refund states: 0 waits for audit, 1 approved (money on its way), 2 refunded. */
    static final String[] REFUND_STATUS_NAMES = {"退货审核中", "退款中", "退款完成"};
    private static final int PAGE = 10;
    private static final long PAY_WINDOW_MS = 30 * 60 * 1000L;

    private final JSONObject seed;
    private final Map<Integer, JSONObject> skus = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> spuOfSku = new HashMap<>();
    private final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> openIds = new HashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The seeded file names handed out in answers (see url): each is served as a placeholder picture. */
    private final java.util.Set<String> named = new java.util.HashSet<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, JSONObject> refunds = new LinkedHashMap<>();
    private final List<JSONObject> logGroups = new ArrayList<>();
    private final long startedAt = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 100000;
    private String baseUrl = "http://127.0.0.1/";

    public StandInStore(String seedJson) {
        seed = JSON.parseObject(seedJson);
        for (Object g : seed.getJSONArray("goods")) {
            JSONObject spu = (JSONObject) g;
            for (Object s : spu.getJSONArray("skus")) {
                JSONObject sku = (JSONObject) s;
                skus.put(sku.getInteger("skuId"), sku);
                spuOfSku.put(sku.getInteger("skuId"), spu);
            }
        }
        for (Object a : seed.getJSONArray("accounts")) {
            JSONObject given = (JSONObject) a;
            JSONObject acct = account(given.getString("mobile"));
            acct.put("photo", given.getString("photo"));
            if (given.containsKey("shop")) {
                JSONObject shop = new JSONObject(given.getJSONObject("shop"));
                shop.put("shopId", newId());
                acct.put("shop", shop);
            }
            for (Object p : given.getJSONArray("persons")) {
                JSONObject person = new JSONObject((JSONObject) p);
                person.put("shopPersonId", newId());
                acct.getJSONArray("persons").add(person);
            }
            if (given.containsKey("orders")) for (Object o : given.getJSONArray("orders")) seedOrder(acct, (JSONObject) o);
        }
    }

    /** An order of the seed, already in a later state (paid, shipped, finished), with its refund if it has one. */
    private void seedOrder(JSONObject acct, JSONObject given) {
        JSONObject house = storehouse(given);
        long created = System.currentTimeMillis() - given.getLongValue("daysAgo") * 86400000L;
        JSONArray lines = new JSONArray();
        long amount = 0;
        for (Object l : given.getJSONArray("lines")) {
            JSONObject line = orderLine(((JSONObject) l).getIntValue("skuId"), ((JSONObject) l).getIntValue("num"));
            amount += line.getLongValue("priceFen") * line.getIntValue("num");
            lines.add(line);
        }
        JSONObject o = newOrder(acct, defaultPerson(acct, null), given.getIntValue("status"), house.getIntValue("storehouseCode"), lines, created);
        o.put("amountFen", amount);
        o.put("redpaperFen", given.getLongValue("redpaperFen"));
        o.put("expressFeeFen", house.getLongValue("expressFeeFen"));
        o.put("payFen", amount - given.getLongValue("redpaperFen") + house.getLongValue("expressFeeFen"));
        o.put("payType", given.getIntValue("payType"));
        o.put("annotation", given.getString("annotation"));
        o.put("estimateSendDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(created + 86400000L)));
        JSONObject refund = given.getJSONObject("refund");
        if (refund != null) addRefund(o, refund.getJSONArray("items"), created + refund.getLongValue("hoursAfter") * 3600000L, refund)
                .put("status", refund.getIntValue("status"));
    }

    /** A new order of the account in that state, kept among its orders; the caller adds its money and pay fields. */
    private JSONObject newOrder(JSONObject acct, JSONObject person, int status, int code, JSONArray lines, long createdAt) {
        JSONObject shop = shop(acct);
        JSONObject o = new JSONObject();
        String orderId = "O" + newId();
        o.put("orderId", orderId);
        o.put("mobile", acct.getString("mobile"));
        o.put("status", status);
        o.put("storehouseCode", code);
        o.put("lines", lines);
        o.put("receiver", person.getString("linkmanName") + " " + person.getString("mobile"));
        o.put("address", shop.getString("address") + " " + shop.getString("roomNumber"));
        o.put("createdAt", createdAt);
        orders.put(orderId, o);
        acct.getJSONArray("orders").add(orderId);
        return o;
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The SMS code last issued to a mobile (what the phone would receive), or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** An order by id, as stored (status, lines, money); null if unknown. */
    public synchronized JSONObject order(String orderId) {
        return orders.get(orderId);
    }

    /** An uploaded file; the offered version's package and download page; a placeholder for a named photo; else null. */
    synchronized byte[] file(String name) {
        if (files.containsKey(name)) return files.get(name);
        JSONObject v = seed.getJSONObject("appVersion");
        if (name.equals("app-" + v.getString("newVersion") + ".apk")) return apk(v.getString("newVersion"));
        if (name.equals("app-" + v.getString("newVersion") + ".html"))
            return page("新版本 " + v.getString("newVersion"), v.getString("updateDescription") + " <a href=\"" + baseUrl + "files/app-" + v.getString("newVersion") + ".apk\">下载</a>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return named.contains(name) ? placeholder(name) : null;
    }

    /**
     * A page the answers link to: s/invite is the inviter's page (with qr, its code picture), s/goods the
     * goods' page, h5/banner/ID a banner's goods (prices for a logged-in token). A page is a String, a
     * picture bytes; null when the link names no known merchant, goods or banner.
     */
    public synchronized Object sharePage(String which, JSONObject p) {
        for (Object o : seed.getJSONArray("banners")) {
            JSONObject b = (JSONObject) o;
            if (!which.equals("h5/banner/" + b.get("bannerId"))) continue;
            StringBuilder goods = new StringBuilder();
            for (Object id : b.getJSONArray("skuIds")) {
                int skuId = (Integer) id;
                goods.append("<br>").append(spuOfSku.get(skuId).getString("spuName")).append(" ").append(skus.get(skuId).getString("specification"))
                        .append(loggedIn(p.getString("token")) ? " ¥" + yuan(price(skuId)) : " 登录后可见价格");
            }
            return page(b.getString("bannerName"), goods.substring(4));
        }
        if (which.equals("s/invite")) {
            for (JSONObject a : accounts.values()) {
                if (!a.getString("merchantId").equals(first(p, "memberId", "merchantId"))) continue;
                if (p.containsKey("qr")) return placeholder("invite-" + a.getString("merchantId"));
                return page("邀请您开店进货", "尾号 " + a.getString("mobile").substring(7) + " 的店主邀请您注册开店");
            }
        }
        JSONObject spu = spuOfSku.get(p.getIntValue("skuId"));
        if (which.equals("s/goods") && spu != null)
            return page(spu.getString("spuName"), skus.get(p.getIntValue("skuId")).getString("specification") + " ¥" + yuan(price(p.getIntValue("skuId"))));
        return null;
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
    }

    /** A plain placeholder picture (PNG): one solid square, its colour taken from the name. */
    private static byte[] placeholder(String name) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, name.hashCode() & 0x7F7F7F | 0x808080);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A placeholder install package of the offered version, made here: a zip holding only a manifest that names the version. */
    private static byte[] apk(String version) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" android:versionName=\"" + version + "\"/>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- accounts

    public synchronized Object sendCode(JSONObject p) {
        String mobile = p.getString("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail(1, "手机号格式不正确");
        smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        // No text message is sent. The code is only printed here and kept for smsCode(), where a
        // real backend would deliver it to the phone by SMS.
        System.out.println("[stand-in] SMS code for " + mobile + ": " + smsCodes.get(mobile));
        return true;
    }

    private void checkCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(smsCodes.get(mobile))) throw new Fail(2, "验证码错误");
        smsCodes.remove(mobile);
    }

    private String issueToken(String mobile, JSONObject p) {
        JSONObject acct = account(mobile);
        if (p.get("deviceToken") != null) acct.put("deviceToken", p.getString("deviceToken"));
        String token = "t" + newId() + Integer.toHexString(mobile.hashCode());
        tokens.put(token, mobile);
        return token;
    }

    /** Code login: username is the mobile, password the SMS code that sendCode issued. */
    public synchronized Object login(JSONObject p) {
        String mobile = first(p, "username", "mobile");
        checkCode(mobile, first(p, "password", "code"));
        return issueToken(mobile, p);
    }

    /** WeChat login: username is the WeChat open id; it works once the id is bound to a mobile. */
    public synchronized Object wxLogin(JSONObject p) {
        String mobile = openIds.get(first(p, "username", "appOpenId"));
        if (mobile == null) return "";  // not bound yet: no token, the app goes on to phone binding
        return issueToken(mobile, p);
    }

    /** Turns a WeChat authorisation code into the open id the app keeps (no WeChat here). */
    public synchronized Object wxUserInfo(JSONObject p) {
        String code = p.getString("code");
        if (code == null || code.isEmpty()) throw new Fail(-3, "code 为空");
        // No call reaches WeChat. The open id comes from the code's hash, so the same code gives
        // the same id every time, whereas a WeChat authorisation code can be exchanged only once.
        return "wx-" + Integer.toHexString(code.hashCode());
    }

    public synchronized Object bindWx(JSONObject p) {
        String mobile = p.getString("mobile");
        checkCode(mobile, p.getString("code"));
        String openId = p.getString("appOpenId");
        if (openId != null) openIds.put(openId, mobile);
        JSONObject acct = account(mobile);
        acct.put("openId", openId);
        JSONObject r = new JSONObject();
        r.put("ifSuccess", true);
        JSONArray members = new JSONArray();
        JSONObject shop = acct.getJSONObject("shop");
        if (shop != null && shop.get("salerId") != null) {
            JSONObject saler = saler(shop.getInteger("salerId"));
            JSONObject m = new JSONObject();
            m.put("merchantId", acct.getIntValue("merchantId"));
            m.put("memberName", saler == null ? null : saler.getString("salerName"));
            m.put("ifOld", true);
            members.add(m);
        }
        r.put("recommondMemberInfoSelectVoList", members);
        r.put("token", issueToken(mobile, p));
        return r;
    }

    public synchronized Object logout(String token) {
        return tokens.remove(token) != null;
    }

    public synchronized Object headerInfo(String token) {
        JSONObject acct = acct(token);
        JSONObject shop = acct.getJSONObject("shop");
        JSONObject r = new JSONObject();
        r.put("merchantId", acct.get("merchantId"));
        r.put("mobile", acct.get("mobile"));
        r.put("photo", url(acct.getString("photo")));
        r.put("shopAuditStatus", shop == null ? -1 : shop.getIntValue("auditStatus"));
        if (shop != null) {
            r.put("storehouseCode", ((JSONObject) nearest(pick(shop, "latitude", "longitude"))).get("storehouseCode"));
            r.put("shopId", shop.get("shopId"));
            r.put("shopName", shop.get("shopName"));
            JSONObject saler = saler(shop.getInteger("salerId"));
            if (saler != null) {
                r.put("salerName", saler.get("salerName"));
                r.put("salerMobile", saler.get("salerMobile"));
            }
        }
        return r;
    }

    public synchronized Object setDeviceToken(String token, JSONObject p) {
        JSONObject acct = acct(token);
        if (p.get("deviceToken") != null) acct.put("deviceToken", p.getString("deviceToken"));
        acct.put("unread", 0);
        return true;
    }

    public synchronized Object unreadCount(String token) {
        return acct(token).getIntValue("unread");
    }

    public synchronized Object mineStatistics(String token) {
        JSONObject acct = acct(token);
        int[] byStatus = new int[6];
        for (JSONObject o : ordersOf(acct)) byStatus[o.getIntValue("status")]++;
        int usable = 0;
        for (Object rp : acct.getJSONArray("redpapers")) if (usable((JSONObject) rp)) usable++;
        JSONObject r = new JSONObject();
        r.put("notPay", byStatus[UNPAID]);
        r.put("notShip", byStatus[NOT_SHIPPED]);
        r.put("sending", byStatus[SENDING]);
        r.put("redpaperNum", usable);
        return r;
    }

    // ---------------------------------------------------------------- public data

    /** The storehouse nearest to the given point (the default one when no point is given). */
    public synchronized Object nearest(JSONObject p) {
        JSONObject best = null;
        double bestKm = Double.MAX_VALUE;
        Double lat = p.getDouble("latitude"), lng = p.getDouble("longitude");
        for (Object o : seed.getJSONArray("storehouses")) {
            JSONObject s = (JSONObject) o;
            double km = lat == null || lng == null ? (s.getBooleanValue("defaultStorehouse") ? 0 : 1)
                    : km(lat, lng, s.getDoubleValue("latitude"), s.getDoubleValue("longitude"));
            if (km < bestKm) {
                bestKm = km;
                best = s;
            }
        }
        JSONObject r = pick(best, "provice", "city", "district", "town", "poiName", "poiTag", "poiAddr",
                "storehouseCode", "defaultStorehouse");
        r.put("ifEnter", lat == null || bestKm <= best.getDoubleValue("radiusKm"));
        return r;
    }

    public synchronized Object params(JSONObject p) {
        JSONObject all = seed.getJSONObject("params");
        Object keys = p.get("keys");
        if (keys == null || "".equals(keys)) return all;
        List<String> wanted = new ArrayList<>();
        if (keys instanceof JSONArray) for (Object k : (JSONArray) keys) wanted.add(String.valueOf(k));
        else for (String k : String.valueOf(keys).split(",")) wanted.add(k.trim());
        JSONObject r = new JSONObject();
        for (String k : wanted) if (all.containsKey(k)) r.put(k, all.get(k));
        return r;
    }

    public synchronized Object appVersion(JSONObject p) {
        JSONObject v = new JSONObject(seed.getJSONObject("appVersion"));
        String have = p.getString("version");
        v.put("needUpgrade", have != null && compareVersions(have, v.getString("newVersion")) < 0);
        v.put("apkUrl", baseUrl + "files/app-" + v.getString("newVersion") + ".apk");
        v.put("downloadPageUrl", baseUrl + "files/app-" + v.getString("newVersion") + ".html");
        return v;
    }

    public synchronized Object serviceGroupId(JSONObject p) {
        JSONObject r = new JSONObject();
        r.put("callCenterGroupId", storehouse(p).getString("callCenterGroupId"));
        return r;
    }

    /** Keeps a log group the app's log client posted to a log store. */
    public synchronized void keepLogGroup(String logStore, String project, JSONObject group) {
        JSONObject kept = new JSONObject(group);
        kept.put("logStore", logStore);
        kept.put("project", project);
        logGroups.add(kept);
    }

    /** The log groups posted so far, oldest first, each with its logStore and project. */
    public synchronized List<JSONObject> logGroups() {
        return new ArrayList<>(logGroups);
    }

    /** The chat site's goods card for a product id: the seeded goods the chat products name; null if none. */
    public synchronized JSONObject chatProduct(String productId) {
        for (Object o : seed.getJSONArray("chatProducts")) {
            JSONObject product = (JSONObject) o;
            if (!product.getString("productId").equals(productId)) continue;
            int skuId = product.getIntValue("skuId");
            JSONObject r = new JSONObject();
            r.put("name", spuOfSku.get(skuId).getString("spuName") + " " + skus.get(skuId).getString("specification"));
            r.put("price", yuan(price(skuId)));
            r.put("imageurl", url(spuOfSku.get(skuId).getString("photo")));
            return r;
        }
        return null;
    }

    public synchronized Object menus() {
        JSONArray r = new JSONArray();
        for (Object m : seed.getJSONArray("menus")) {
            JSONObject item = new JSONObject((JSONObject) m);
            item.put("linkIcon", url(item.getString("linkIcon")));
            r.add(item);
        }
        return r;
    }

    public synchronized Object list(String key) {
        return seed.getJSONArray(key);
    }

    /** Each point with whether a storehouse delivers there; a search keeps the points matching the text. */
    public synchronized Object checkPois(JSONObject p, boolean search) {
        JSONArray r = new JSONArray();
        JSONArray pois = p.getJSONArray("poiList");
        String text = p.getString("address");
        if (pois == null && search) {  // a keyword search: the places this backend knows, in the asked city
            pois = new JSONArray();
            for (Object s : seed.getJSONArray("storehouses")) {
                JSONObject sh = (JSONObject) s;
                String city = p.getString("cityName");
                if (city != null && !city.isEmpty() && !city.equals(sh.getString("city"))) continue;
                JSONObject poi = new JSONObject();
                poi.put("name", sh.getString("poiName"));
                poi.put("address", sh.getString("city") + sh.getString("district") + sh.getString("poiAddr"));
                poi.put("latitude", sh.get("latitude"));
                poi.put("longitude", sh.get("longitude"));
                pois.add(poi);
            }
        }
        if (pois == null) return r;
        for (Object o : pois) {
            JSONObject poi = (JSONObject) o;
            if (search && text != null && !text.isEmpty()
                    && !(String.valueOf(poi.get("name")) + poi.get("address")).contains(text)) continue;
            JSONObject item = pick(poi, "name", "address", "latitude", "longitude");
            boolean canSend = false;
            if (poi.get("latitude") != null && poi.get("longitude") != null) {
                for (Object s : seed.getJSONArray("storehouses")) {
                    JSONObject sh = (JSONObject) s;
                    canSend |= km(poi.getDoubleValue("latitude"), poi.getDoubleValue("longitude"),
                            sh.getDoubleValue("latitude"), sh.getDoubleValue("longitude")) <= sh.getDoubleValue("radiusKm");
                }
            }
            item.put("ifCanSend", canSend);
            r.add(item);
        }
        return r;
    }

    // ---------------------------------------------------------------- home

    public synchronized Object banners(String token, JSONObject p) {
        Map<Integer, JSONObject> groups = new TreeMap<>();
        int code = storehouse(p).getIntValue("storehouseCode");
        for (Object o : seed.getJSONArray("banners")) {
            JSONObject b = (JSONObject) o;
            if (b.getIntValue("storehouseCode") != code) continue;
            if (p.get("bannerType") != null && b.getIntValue("bannerType") != p.getIntValue("bannerType")) continue;
            JSONObject group = groups.get(b.getInteger("activityType"));
            if (group == null) {
                group = new JSONObject();
                group.put("activityType", b.getInteger("activityType"));
                group.put("sequencing", groups.size() + 1);
                group.put("banners", new JSONArray());
                groups.put(b.getInteger("activityType"), group);
            }
            JSONObject banner = pick(b, "bannerId", "bannerName", "activityType", "bannerType", "storehouseCode");
            banner.put("photo", url(b.getString("photo")));
            banner.put("bannerSequencing", group.getJSONArray("banners").size() + 1);
            banner.put("appUrl", b.containsKey("appUrl") ? b.getString("appUrl") : baseUrl + "h5/banner/" + b.get("bannerId"));
            JSONArray goods = products(token, b.getJSONArray("skuIds"), code);
            banner.put("recommendGoodsNum", goods.size());
            banner.put("bannerGoodsInfoList", goods);
            group.getJSONArray("banners").add(banner);
        }
        return new JSONArray(new ArrayList<Object>(groups.values()));
    }

    public synchronized Object popups(JSONObject p) {
        JSONArray r = new JSONArray();
        int code = storehouse(p).getIntValue("storehouseCode");
        for (Object o : seed.getJSONArray("popups")) {
            JSONObject d = new JSONObject((JSONObject) o);
            if (d.getIntValue("storehouseCode") != code) continue;
            if (p.get("module") != null && d.getIntValue("module") != p.getIntValue("module")) continue;
            d.put("photo", url(d.getString("photo")));
            d.put("ifUse", true);
            d.put("startTime", time(startedAt));
            d.put("endTime", time(startedAt + d.getLongValue("validDays") * 86400000L));
            r.add(d);
        }
        return r;
    }

    public synchronized Object secKill(String token, JSONObject p) {
        JSONObject kill = seed.getJSONObject("seckill");
        int code = storehouse(p).getIntValue("storehouseCode");
        JSONArray items = new JSONArray();
        for (Object o : kill.getJSONArray("items")) {
            JSONObject k = (JSONObject) o;
            int skuId = k.getIntValue("skuId");
            if (!soldIn(skuId, code)) continue;
            JSONObject item = skuRecord(token, skuId, code);
            item.put("secondKillGoodsId", "k" + skuId);
            item.put("secondKillStartPrice", yuan(k.getLongValue("seckillFen")));
            item.put("salePrice", yuan(k.getLongValue("seckillFen")));
            item.put("salePriceYuan", yuan(k.getLongValue("seckillFen")));
            item.put("referencePrice", item.get("baseSalePriceYuan"));
            item.put("referencePriceYuan", item.get("baseSalePriceYuan"));
            item.put("baseReferencePriceYuan", item.get("baseSalePriceYuan"));
            item.put("baseSalePriceYuan", yuan(k.getLongValue("seckillFen")));
            item.put("spuDescription", spuOfSku.get(skuId).getString("description"));
            items.add(item);
        }
        JSONObject r = new JSONObject();
        r.put("endTime", time(startedAt + kill.getLongValue("endMinutes") * 60000L));
        r.put("currentSecondKillGoodsVoList", items);
        return r;
    }

    public synchronized Object recommendTitles(String token, JSONObject p) {
        JSONArray r = new JSONArray();
        for (Object o : seed.getJSONArray("recommendTitles")) {
            JSONObject t = (JSONObject) o;
            JSONObject item = pick(t, "recommendId", "recommendName", "subName", "activityType");
            item.put("records", products(token, t.getJSONArray("skuIds"), storehouse(p).getIntValue("storehouseCode")));
            r.add(item);
        }
        return r;
    }

    /** Recommended goods: a recommendation's own goods, else everything sold here, best sellers first. */
    public synchronized Object recommendList(String token, JSONObject p) {
        int code = storehouse(p).getIntValue("storehouseCode");
        List<Integer> ids = new ArrayList<>();
        Integer recommendId = p.getInteger("recommendId");
        for (Object o : seed.getJSONArray("recommendTitles")) {
            JSONObject t = (JSONObject) o;
            if (recommendId != null && t.getIntValue("recommendId") == recommendId)
                for (Object id : t.getJSONArray("skuIds")) ids.add((Integer) id);
        }
        if (recommendId == null || recommendId == 0) ids.addAll(sortedSkus(code, 2, 0));
        if (p.get("priceSortAsc") != null) {
            final boolean asc = p.getBooleanValue("priceSortAsc");
            ids.sort(Comparator.comparingLong(id -> asc ? price(id) : -price(id)));
        }
        if (p.get("skuId") != null) ids.remove(p.getInteger("skuId"));
        return page(products(token, ids, code), p);
    }

    /** A banner's goods, in the shape of RecommendedBean. */
    public synchronized Object bannerGoods(String token, JSONObject p) {
        JSONObject b = banner(p.getString("bannerId"));
        JSONObject r = page(products(token, b.getJSONArray("skuIds"), storehouse(p).getIntValue("storehouseCode")), p);
        r.put("activityType", b.get("activityType"));
        return r;
    }

    public synchronized Object bannerInfo(JSONObject p) {
        JSONObject b = banner(p.getString("bannerId"));
        JSONObject r = pick(b, "bannerId", "bannerName", "activityType");
        r.put("photo", url(b.getString("photo")));
        return r;
    }

    // ---------------------------------------------------------------- goods

    public synchronized Object categories(JSONObject p) {
        JSONArray r = new JSONArray();
        for (Object o : seed.getJSONArray("categories")) {
            JSONObject c = (JSONObject) o;
            JSONObject tab = pick(c, "bigTypeCode", "bigTypeName", "bannerName", "middleTypeList");
            tab.put("bigTypePhoto", url(c.getString("bigTypePhoto")));
            tab.put("isSelect", r.isEmpty());
            tab.put("sortTypeList", seed.getJSONArray("sortTypes"));
            r.add(tab);
        }
        return r;
    }

    /** Goods of a category, sorted by sortTypeCode (2 sales, 3 price; sortWay 1 up, else down). */
    public synchronized Object categoryGoods(String token, JSONObject p) {
        int code = storehouse(p).getIntValue("storehouseCode");
        String big = p.getString("bigTypeCode");
        String mid = first(p, "middleTypeCode", "midTypeCode");
        List<Integer> ids = sortedSkus(code, p.getIntValue("sortTypeCode"), p.getIntValue("sortWay"));
        List<JSONObject> spus = new ArrayList<>();
        for (int id : ids) {
            JSONObject spu = spuOfSku.get(id);
            String m = spu.getString("middleTypeCode");
            if (spus.contains(spu)) continue;
            if (mid != null && !mid.isEmpty() && !mid.equals(m)) continue;
            if (big != null && !big.isEmpty() && !m.startsWith(big)) continue;
            spus.add(spu);
        }
        return page(spuRecords(token, spus, code), p);
    }

    public synchronized Object search(String token, JSONObject p, boolean namesOnly) {
        int code = storehouse(p).getIntValue("storehouseCode");
        String word = p.getString("spuName") == null ? "" : p.getString("spuName").trim();
        List<JSONObject> spus = new ArrayList<>();
        for (Object g : seed.getJSONArray("goods")) {
            JSONObject spu = (JSONObject) g;
            if (spu.getJSONArray("storehouses").contains(code) && !word.isEmpty() && spu.getString("spuName").contains(word)) spus.add(spu);
        }
        if (!namesOnly) return page(spuRecords(token, spus, code), p);
        JSONArray r = new JSONArray();
        for (JSONObject spu : spus) r.add(pick(spu, "spuName", "spuId"));
        return r;
    }

    public synchronized Object goodsDetail(String token, JSONObject p) {
        int skuId = p.getIntValue("skuId");
        JSONObject spu = spuOfSku.get(skuId);
        if (spu == null) throw new Fail(4, "商品不存在");
        int code = storehouse(p).getIntValue("storehouseCode");
        JSONObject r = pick(spu, "spuId", "spuName");
        r.put("spuDescription", spu.get("description"));
        r.put("detail", spu.get("description"));
        JSONArray photos = new JSONArray();
        photos.add(url(spu.getString("photo")));
        r.put("photo", photos);
        r.put("detailPhotoList", photos);
        r.put("ifShowPrice", loggedIn(token));
        r.put("ifHaveQualityInspection", spu.getBooleanValue("ifHaveQualityInspection"));
        JSONArray list = new JSONArray();
        for (Object s : spu.getJSONArray("skus")) {
            JSONObject sku = skuRecord(token, ((JSONObject) s).getIntValue("skuId"), code);
            sku.put("ifSelect", sku.getIntValue("skuId") == skuId);
            list.add(sku);
        }
        r.put("skuList", list);
        boolean listed = false;
        if (loggedIn(token)) for (Object set : checklists(acct(token)).values()) listed |= ((JSONArray) set).contains(spu.get("spuId"));
        r.put("ifChecklist", listed);
        return r;
    }

    public synchronized Object shareInfo(JSONObject p) {
        JSONObject spu = spuOfSku.get(p.getIntValue("skuId"));
        if (spu == null) throw new Fail(4, "商品不存在");
        JSONObject r = pick(p, "skuId", "storehouseCode", "communityHeadId");
        r.put("title", spu.get("spuName"));
        r.put("description", spu.get("description") + " ¥" + yuan(price(p.getIntValue("skuId"))));
        r.put("thumbUrl", url(spu.getString("photo")));
        r.put("appUrl", shareUrl(p));
        return r;
    }

    public synchronized Object shareUrl(JSONObject p) {
        if (spuOfSku.get(p.getIntValue("skuId")) == null) throw new Fail(4, "商品不存在");
        return baseUrl + "s/goods?skuId=" + p.get("skuId") + "&storehouseCode=" + p.get("storehouseCode")
                + "&communityHeadId=" + p.get("communityHeadId");
    }

    public synchronized Object inviteShare(String token, JSONObject p) {
        JSONObject acct = acct(token);
        JSONObject r = new JSONObject();
        r.put("result", true);
        r.put("title", "邀请您开店进货");
        r.put("content", acct.getString("mobile").substring(7) + " 邀请您注册");
        r.put("url", baseUrl + "s/invite");   // the page; the app adds the inviter (?merchantId=...)
        r.put("imgData", inviteUrl(token, p) + "&qr=1");
        return r;
    }

    public synchronized Object inviteUrl(String token, JSONObject p) {
        JSONObject acct = acct(token);
        String member = p.get("memberId") == null ? acct.getString("merchantId") : p.getString("memberId");
        // With a type (the app's own call), the link is the invite's code picture, which the app shows and shares.
        return baseUrl + "s/invite?memberId=" + member + (p.get("type") == null ? "" : "&type=" + p.get("type") + "&qr=1");
    }

    // ---------------------------------------------------------------- inventory lists

    public synchronized Object checklistAdd(String token, JSONObject p, boolean add) {
        JSONObject acct = acct(token);
        JSONArray set = checklist(acct, p.getString("typeCode"));
        List<Integer> ids = new ArrayList<>();
        if (p.get("spuId") != null) ids.add(p.getInteger("spuId"));
        if (p.getJSONArray("spuIds") != null) for (Object id : p.getJSONArray("spuIds")) ids.add(Integer.valueOf(String.valueOf(id)));
        boolean changed = false;
        for (Integer id : ids) {
            if (add && !set.contains(id) && spu(id) != null) changed = set.add(id);
            if (!add) changed |= set.remove(id);
        }
        return changed;
    }

    public synchronized Object checklistGoods(String token, JSONObject p) {
        JSONObject acct = acct(token);
        int code = storehouse(p).getIntValue("storehouseCode");
        List<JSONObject> spus = new ArrayList<>();
        for (Object id : checklist(acct, p.getString("typeCode"))) {
            JSONObject spu = spu((Integer) id);
            if (spu.getJSONArray("storehouses").contains(code)) spus.add(spu);
        }
        return page(spuRecords(token, spus, code), p);
    }

    // ---------------------------------------------------------------- cart

    public synchronized Object cartList(String token, JSONObject p) {
        JSONObject acct = acct(token);
        int code = storehouse(p).getIntValue("storehouseCode");
        JSONArray valid = new JSONArray(), invalid = new JSONArray();
        for (JSONObject line : cart(acct).values()) {
            JSONObject item = skuRecord(token, line.getIntValue("skuId"), code);
            item.put("num", line.getIntValue("num"));
            item.put("ifChecked", line.getBooleanValue("checked"));
            (item.getBooleanValue("saleable") ? valid : invalid).add(item);
        }
        JSONObject r = new JSONObject();
        r.put("list", valid);
        r.put("invalidList", invalid);
        r.put("amount", pieces(acct, code));
        JSONObject extra = new JSONObject();
        extra.put("code", invalid.isEmpty() ? 0 : 1);
        extra.put("msg", invalid.isEmpty() ? "" : invalid.size() + "件商品已失效");
        extra.put("description", extra.get("msg"));
        r.put("extraInfo", extra);
        return r;
    }

    /** Adds num (default 1) of a sku; refused past stock or the per-sku buy limit. */
    public synchronized Object cartIncrement(String token, JSONObject p) {
        JSONObject acct = acct(token);
        int skuId = p.getIntValue("skuId");
        int code = storehouse(p).getIntValue("storehouseCode");
        int add = p.getIntValue("num") > 0 ? p.getIntValue("num") : 1;
        if (!skus.containsKey(skuId)) throw new Fail(4, "商品不存在");
        JSONObject line = cart(acct).get(String.valueOf(skuId));
        int want = (line == null ? 0 : line.getIntValue("num")) + add;
        JSONObject r = new JSONObject();
        JSONObject extra = new JSONObject();
        String refusal = !spuOfSku.get(skuId).getJSONArray("storehouses").contains(code) ? "该商品在当前仓库不可售"
                : want > skus.get(skuId).getIntValue("stock") ? "库存不足"
                : want > skus.get(skuId).getIntValue("maxBuyNum") ? "超出限购数量" : null;
        if (refusal == null) {
            setLine(acct, skuId, want);
            extra.put("code", 0);
            extra.put("description", "");
        } else {
            extra.put("code", 5);
            extra.put("msg", refusal);
            extra.put("description", refusal);
        }
        r.put("result", refusal == null);
        r.put("extraInfo", extra);
        r.put("cartSkuNum", pieces(acct, code));
        return r;
    }

    public synchronized Object cartDecrement(String token, JSONObject p) {
        JSONObject acct = acct(token);
        int skuId = p.getIntValue("skuId");
        JSONObject line = cart(acct).get(String.valueOf(skuId));
        if (line == null) return false;
        setLine(acct, skuId, line.getIntValue("num") - (p.getIntValue("num") > 0 ? p.getIntValue("num") : 1));
        return true;
    }

    public synchronized Object cartChangeNum(String token, JSONObject p) {
        JSONObject acct = acct(token);
        int skuId = p.getIntValue("skuId"), num = p.getIntValue("num");
        if (!cart(acct).containsKey(String.valueOf(skuId))) return false;
        JSONObject sku = skus.get(skuId);
        if (num > sku.getIntValue("stock")) throw new Fail(5, "库存不足");
        if (num > sku.getIntValue("maxBuyNum")) throw new Fail(5, "超出限购数量");
        setLine(acct, skuId, num);
        return true;
    }

    public synchronized Object cartDelete(String token, JSONObject p) {
        JSONObject acct = acct(token);
        boolean removed = false;
        JSONArray ids = p.getJSONArray("skuIds");
        if (ids != null) for (Object id : ids) removed |= cart(acct).remove(String.valueOf(id)) != null;
        return removed;
    }

    public synchronized Object cartToggle(String token, JSONObject p) {
        JSONObject line = cart(acct(token)).get(p.getString("skuId"));
        if (line == null) return false;
        line.put("checked", p.getBooleanValue("ifChecked"));
        return true;
    }

    public synchronized Object cartToggleAll(String token, JSONObject p) {
        for (JSONObject line : cart(acct(token)).values()) line.put("checked", p.getBooleanValue("ifChecked"));
        return true;
    }

    /** The sum of the checked lines (only those among skuIds when given) against the minimum order. */
    public synchronized Object cartMoney(String token, JSONObject p) {
        JSONObject acct = acct(token);
        JSONObject house = storehouse(p);
        long total = checkedFen(acct, p.getJSONArray("skuIds"), house.getIntValue("storehouseCode"));
        long gap = Math.max(0, house.getLongValue("minSendFen") - total);
        JSONObject r = new JSONObject();
        r.put("totalMoney", yuan(total));
        r.put("gapMoney", yuan(gap));
        r.put("ifAllowPay", total > 0 && gap == 0);
        return r;
    }

    public synchronized Object cartCount(String token, JSONObject p) {
        JSONObject acct = acct(token);
        JSONObject house = storehouse(p);
        long total = checkedFen(acct, null, house.getIntValue("storehouseCode"));
        long gap = Math.max(0, house.getLongValue("minSendFen") - total);
        JSONObject r = new JSONObject();
        r.put("cartSkuNum", pieces(acct, house.getIntValue("storehouseCode")));
        r.put("currentPrice", total);
        r.put("currentPriceYuan", yuan(total));
        r.put("distancePrice", gap);
        r.put("distancePriceYuan", yuan(gap));
        r.put("pop", gap > 0 ? "再买" + yuan(gap) + "元起送" : "");
        return r;
    }

    // ---------------------------------------------------------------- settling and orders

    /** What settling the given cart lines would cost, with the chosen or the best red packet. */
    public synchronized Object prePay(String token, JSONObject p) {
        JSONObject acct = acct(token);
        JSONObject house = storehouse(p);
        List<JSONObject> lines = settled(acct, p.getJSONArray("skuIds"), house.getIntValue("storehouseCode"));
        JSONObject money = money(acct, lines, house, p.getString("serial"), !p.containsKey("ifUseRedpaper") || p.getBooleanValue("ifUseRedpaper"));
        JSONObject r = new JSONObject();
        JSONObject shop = shop(acct);
        JSONObject person = defaultPerson(acct, null);
        JSONObject s = pick(shop, "shopId", "shopName", "address");
        s.put("status", shop.getIntValue("auditStatus"));
        if (person != null) {
            s.put("shopPersonId", person.get("shopPersonId"));
            s.put("receiverName", person.get("linkmanName"));
            s.put("receiverMobile", person.get("mobile"));
        }
        r.put("shop", s);
        JSONArray list = new JSONArray(), validIds = new JSONArray();
        for (JSONObject line : lines) {
            list.add(goodsBean(line));
            validIds.add(line.getIntValue("skuId"));
        }
        r.put("skuList", list);
        r.put("validSkuIds", validIds);
        r.put("money", money);
        // A storehouse that stops sale takes no orders until its sale starts again; an order after
        // the day's cut-off time is sent a day later.
        boolean stopSale = house.getBooleanValue("stopSale");
        String cutOff = house.getString("orderCutOffTime");
        boolean cut = !stopSale && cutOff != null && LocalTime.now().isAfter(LocalTime.parse(cutOff));
        String sendDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + (cut ? 2 : 1) * 86400000L));
        r.put("estimateSendDate", sendDate);
        r.put("estimateSendTimeText", "预计" + sendDate + "送达");
        r.put("ifStopSale", stopSale);
        r.put("startSaleTime", house.get("startSaleTime"));
        r.put("distanceNextStatusSeconds", stopSale ? secondsUntil(house.getString("startSaleTime")) : cutOff == null || cut ? 0 : secondsUntil(cutOff));
        r.put("ifCutOrderInAdvance", cut);
        r.put("cutOrderInAdvanceBannerText", cut ? "已过今日" + cutOff.substring(0, 5) + "截单时间，预计" + sendDate + "送达" : "");
        r.put("cutOrderInAdvancePopupText", cut ? "今日订单已于" + cutOff.substring(0, 5) + "截单，本单将于" + sendDate + "送达" : "");
        return r;
    }

    /** Makes an unpaid order from the settled cart lines and hands back what the pay SDK would get. */
    public synchronized Object createOrder(String token, JSONObject p) {
        JSONObject acct = acct(token);
        JSONObject house = storehouse(p);
        int code = house.getIntValue("storehouseCode");
        List<JSONObject> lines = settled(acct, p.getJSONArray("skuIds"), code);
        JSONObject money = money(acct, lines, house, p.getString("serial"), p.getString("serial") != null);
        if (!money.getBooleanValue("ifAllowPay")) throw new Fail(6, "未满起送金额" + yuan(house.getLongValue("minSendFen")) + "元");
        for (JSONObject line : lines)
            if (line.getIntValue("num") > skus.get(line.getIntValue("skuId")).getIntValue("stock")) throw new Fail(5, line.getString("spuName") + "库存不足");
        JSONObject person = defaultPerson(acct, p.getInteger("shopPersonId"));
        if (person == null) throw new Fail(7, "请先添加收货人");
        JSONObject o = newOrder(acct, person, UNPAID, code, new JSONArray(new ArrayList<Object>(lines)), System.currentTimeMillis());
        o.put("amountFen", yuanToFen(money.getString("totalMoney")));
        o.put("redpaperFen", yuanToFen(money.getString("redpaperMoney")));
        o.put("expressFeeFen", yuanToFen(money.getString("expressFee")));
        o.put("payFen", money.getLongValue("payMoneyFen"));
        o.put("serial", money.getString("serial"));
        o.put("payType", p.getIntValue("type"));
        o.put("annotation", p.getString("annotation"));
        o.put("estimateSendDate", p.getString("estimateSendDate"));
        for (JSONObject line : lines) {
            JSONObject sku = skus.get(line.getIntValue("skuId"));
            sku.put("stock", sku.getIntValue("stock") - line.getIntValue("num"));
            cart(acct).remove(line.getString("skuId"));
            if (!checklist(acct, "1").contains(line.get("spuId"))) checklist(acct, "1").add(line.get("spuId"));
        }
        JSONObject rp = redpaper(acct, o.getString("serial"));
        if (rp != null) {
            rp.put("ifConsume", true);
            rp.put("consumeTime", time(System.currentTimeMillis()));
        }
        acct.put("unread", acct.getIntValue("unread") + 1);
        return payAttempt(o, p.getIntValue("type"));
    }

    public synchronized Object continuePay(String token, JSONObject p) {
        JSONObject o = ownOrder(token, p.getString("orderId"));
        if (o.getIntValue("status") != UNPAID) throw new Fail(8, "订单" + statusName(o) + "，无需支付");
        if (System.currentTimeMillis() > o.getLongValue("createdAt") + PAY_WINDOW_MS) throw new Fail(8, "订单已超过支付时间");
        return payAttempt(o, p.getIntValue("type"));
    }

    public synchronized Object cancelPay(String token, JSONObject p) {
        String payOrderId = p.getString("payOrderId");
        for (JSONObject o : ordersOf(acct(token))) {
            if (payOrderId != null && payOrderId.equals(o.getString("payOrderId"))) {
                o.remove("payOrderId");
                return true;
            }
        }
        return false;
    }

    public synchronized Object awaitPay(String token, JSONObject p) {
        JSONObject acct = acct(token);
        JSONObject o = ownOrder(token, p.getString("orderId"));
        long pay = o.getLongValue("payFen"), balance = Math.min(pay, acct.getLongValue("balanceFen"));
        JSONObject r = new JSONObject();
        r.put("amount", yuan(pay));
        r.put("balanceAmount", balance);
        r.put("balanceAmountYuan", yuan(balance));
        r.put("payAmount", pay - balance);
        r.put("payAmountYuan", yuan(pay - balance));
        return r;
    }

    public synchronized Object orderList(String token, JSONObject p) {
        JSONObject acct = acct(token);
        int status = p.get("status") == null || "".equals(p.get("status")) ? -1 : p.getIntValue("status");
        JSONArray records = new JSONArray();
        List<JSONObject> all = ordersOf(acct);
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject o = all.get(i);
            if (status == WITH_REFUND ? o.get("refundId") == null : status >= 0 && o.getIntValue("status") != status) continue;
            if (p.getString("orderId") != null && !p.getString("orderId").isEmpty() && !p.getString("orderId").equals(o.getString("orderId"))) continue;
            JSONObject rec = new JSONObject();
            rec.put("orderId", o.get("orderId"));
            rec.put("status", o.get("status"));
            rec.put("statusName", statusName(o));
            rec.put("orderTime", time(o.getLongValue("createdAt")));
            rec.put("orderPrice", yuan(o.getLongValue("payFen")));
            rec.put("pricePrefix", o.getIntValue("status") == UNPAID ? "应付" : "实付");
            JSONArray pics = new JSONArray();
            int count = 0;
            for (Object l : o.getJSONArray("lines")) {
                pics.add(url(((JSONObject) l).getString("photo")));
                count += ((JSONObject) l).getIntValue("num");
            }
            rec.put("pictureList", pics);
            rec.put("skuCount", count);
            rec.put("refundId", o.getString("refundId"));
            rec.put("ifAllowPay", o.getIntValue("status") == UNPAID);
            rec.put("ifAllowReceive", o.getIntValue("status") == SENDING);
            rec.put("ifAllowOneMoreOrder", o.getIntValue("status") != UNPAID);
            records.add(rec);
        }
        return page(records, p);
    }

    public synchronized Object orderDetail(String token, JSONObject p) {
        JSONObject o = ownOrder(token, p.getString("orderId"));
        int status = o.getIntValue("status");
        JSONObject r = pick(o, "orderId", "status", "receiver", "address", "annotation");
        r.put("statusName", statusName(o));
        r.put("subTitle", status == UNPAID ? "请在" + time(o.getLongValue("createdAt") + PAY_WINDOW_MS) + "前完成支付" : "");
        r.put("estimateSendTimeText", o.get("estimateSendDate") == null ? "" : "预计" + o.get("estimateSendDate") + "送达");
        JSONArray list = new JSONArray();
        for (Object l : o.getJSONArray("lines")) {
            JSONObject line = (JSONObject) l;
            JSONObject item = pick(line, "skuId", "spuName", "photo", "specification", "refundNum");
            item.put("photo", url(line.getString("photo")));
            item.put("saleNum", line.getIntValue("num"));
            item.put("salePrice", yuan(line.getLongValue("priceFen")));
            item.put("outOfStockNumber", 0);
            item.put("shortWeightTips", "");
            list.add(item);
        }
        r.put("skuList", list);
        r.put("amount", yuan(o.getLongValue("amountFen")));
        r.put("redpaperMoney", yuan(o.getLongValue("redpaperFen")));
        r.put("expressFee", yuan(o.getLongValue("expressFeeFen")));
        r.put("payMoney", yuan(o.getLongValue("payFen")));
        r.put("ifPay", status == NOT_SHIPPED || status == SENDING || status == DONE);
        r.put("payType", payWayName(o.getIntValue("payType")));
        JSONObject times = new JSONObject();
        times.put("createTime", time(o.getLongValue("createdAt")));
        times.put("payExpiredTime", time(o.getLongValue("createdAt") + PAY_WINDOW_MS));
        r.put("timeInfo", times);
        r.put("ifCanCancel", status == UNPAID || status == NOT_SHIPPED);
        r.put("ifCanConfirm", status == SENDING);
        r.put("ifCanRefund", status == SENDING || status == DONE);
        r.put("ifAllowOneMoreOrder", status != UNPAID);
        r.put("ifCustomerService", true);
        return r;
    }

    /** Cancels an unpaid order, or a paid one not yet shipped (its money goes to the balance). */
    public synchronized Object cancelOrder(String token, JSONObject p) {
        JSONObject acct = acct(token);
        JSONObject o = ownOrder(token, p.getString("orderId"));
        int status = o.getIntValue("status");
        if (status != UNPAID && status != NOT_SHIPPED) throw new Fail(9, "订单" + statusName(o) + "，不能取消");
        if (status == NOT_SHIPPED) acct.put("balanceFen", acct.getLongValue("balanceFen") + o.getLongValue("payFen"));
        o.put("status", CANCELLED);
        for (Object l : o.getJSONArray("lines")) {
            JSONObject sku = skus.get(((JSONObject) l).getIntValue("skuId"));
            sku.put("stock", sku.getIntValue("stock") + ((JSONObject) l).getIntValue("num"));
        }
        JSONObject rp = redpaper(acct, o.getString("serial"));
        if (rp != null) rp.put("ifConsume", false);
        return true;
    }

    /** Whether the other paid, unshipped orders of the storehouse still reach its minimum order. */
    public synchronized Object cancelPaidCheck(String token, JSONObject p) {
        JSONObject o = ownOrder(token, p.getString("orderId"));
        long others = 0;
        for (JSONObject x : ordersOf(acct(token)))
            if (x != o && x.getIntValue("status") == NOT_SHIPPED && x.getIntValue("storehouseCode") == o.getIntValue("storehouseCode"))
                others += x.getLongValue("amountFen");
        long min = storehouse(o).getLongValue("minSendFen");
        JSONObject r = new JSONObject();
        r.put("ifOtherOrderMatchMinSendAmount", others >= min);
        r.put("confirmMsg", others >= min ? "确定取消该订单吗？" : "取消后其余订单不满" + yuan(min) + "元起送，将一并取消配送，确定取消吗？");
        return r;
    }

    public synchronized Object confirmReceive(String token, JSONObject p) {
        JSONObject o = ownOrder(token, p.getString("orderId"));
        if (o.getIntValue("status") != SENDING) throw new Fail(9, "订单" + statusName(o) + "，不能确认收货");
        o.put("status", DONE);
        return true;
    }

    /** Puts an order's goods back into the cart, as far as stock allows. */
    public synchronized Object oneMoreOrder(String token, JSONObject p) {
        JSONObject acct = acct(token);
        JSONObject o = ownOrder(token, p.getString("orderId"));
        int code = p.get("storehouseCode") == null ? o.getIntValue("storehouseCode") : p.getIntValue("storehouseCode");
        List<String> missing = new ArrayList<>();
        for (Object l : o.getJSONArray("lines")) {
            JSONObject line = (JSONObject) l;
            int skuId = line.getIntValue("skuId");
            JSONObject have = cart(acct).get(String.valueOf(skuId));
            int want = (have == null ? 0 : have.getIntValue("num")) + line.getIntValue("num");
            int can = soldIn(skuId, code) ? Math.min(want, Math.min(skus.get(skuId).getIntValue("stock"), skus.get(skuId).getIntValue("maxBuyNum"))) : 0;
            if (can < want) missing.add(line.getString("spuName"));
            if (can > 0) setLine(acct, skuId, can);
        }
        JSONObject r = new JSONObject();
        r.put("ifOutOfStock", !missing.isEmpty());
        r.put("message", missing.isEmpty() ? "已加入购物车" : String.join("、", missing) + "库存不足");
        return r;
    }

    // ---------------------------------------------------------------- refunds

    public synchronized Object refundSkus(String token, JSONObject p) {
        JSONObject o = ownOrder(token, p.getString("orderId"));
        boolean open = o.getIntValue("status") == SENDING || o.getIntValue("status") == DONE;
        JSONArray r = new JSONArray();
        for (Object l : o.getJSONArray("lines")) {
            JSONObject line = (JSONObject) l;
            JSONObject item = pick(line, "skuId", "spuName", "photo");
            item.put("photo", url(line.getString("photo")));
            int can = line.getIntValue("num") - line.getIntValue("refundNum");
            item.put("skuSpecification", line.get("specification"));
            item.put("saleNum", line.getIntValue("num"));
            item.put("salePrice", yuan(line.getLongValue("priceFen")));
            item.put("canApplyNum", can);
            item.put("ifCanApply", open && can > 0);
            item.put("shortWeightTips", seed.getJSONObject("params").getString("ShortWeightTipsContent"));
            r.add(item);
        }
        return r;
    }

    public synchronized Object refundMoney(String token, JSONObject p) {
        JSONObject r = new JSONObject();
        r.put("totalPrice", yuan(refundFen(ownOrder(token, p.getString("orderId")), p.getJSONArray("items"))));
        return r;
    }

    public synchronized Object applyRefund(String token, JSONObject p) {
        JSONObject o = ownOrder(token, p.getString("orderId"));
        if (o.getIntValue("status") != SENDING && o.getIntValue("status") != DONE) throw new Fail(10, "订单" + statusName(o) + "，不能退货");
        JSONArray items = p.getJSONArray("items");
        long fen = refundFen(o, items);
        if (fen <= 0) throw new Fail(10, "请选择退货商品");
        addRefund(o, items, System.currentTimeMillis(), p);
        return true;
    }

    /** A refund of the given pieces of an order, applied for at that time; it waits for audit (status 0). */
    private JSONObject addRefund(JSONObject o, JSONArray items, long appliedAt, JSONObject p) {
        JSONObject rf = new JSONObject();
        String refundId = "R" + newId();
        rf.put("refundId", refundId);
        rf.put("orderId", o.get("orderId"));
        rf.put("applyFen", refundFen(o, items));
        rf.put("applyTime", time(appliedAt));
        rf.put("appliedAt", appliedAt);
        rf.put("returnCause", p.get("returnCause"));
        rf.put("description", p.get("description"));
        rf.put("photos", p.get("photos"));
        rf.put("status", 0);
        JSONArray lines = new JSONArray();
        for (Object it : items) {
            JSONObject item = (JSONObject) it;
            JSONObject line = line(o, item.getIntValue("skuId"));
            line.put("refundNum", line.getIntValue("refundNum") + item.getIntValue("num"));
            JSONObject copy = (JSONObject) line.clone();  // a copy: new JSONObject(line) would share the order line's map
            copy.put("num", item.getIntValue("num"));
            lines.add(copy);
        }
        rf.put("lines", lines);
        refunds.put(refundId, rf);
        o.put("refundId", refundId);
        return rf;
    }

    public synchronized Object refundDetail(String token, JSONObject p) {
        String id = p.getString("refundId");
        if (id == null || id.isEmpty()) id = ownOrder(token, p.getString("orderId")).getString("refundId");
        JSONObject rf = id == null ? null : refunds.get(id);
        if (rf == null) throw new Fail(11, "退货单不存在");
        JSONObject o = ownOrder(token, rf.getString("orderId"));
        JSONObject r = pick(rf, "refundId", "orderId", "applyTime");
        r.put("receiver", o.get("receiver"));
        r.put("address", o.get("address"));
        // The red packet's share of the returned goods goes back as red packet, the rest as money.
        int status = rf.getIntValue("status");
        long applied = rf.getLongValue("applyFen"), red = o.getLongValue("amountFen") == 0 ? 0
                : o.getLongValue("redpaperFen") * applied / o.getLongValue("amountFen");
        int pieces = 0;
        for (Object l : rf.getJSONArray("lines")) pieces += ((JSONObject) l).getIntValue("num");
        r.put("statusName", REFUND_STATUS_NAMES[status]);
        r.put("subTitle", status == 0 ? "已申请退货" + pieces + "件，客服将在" + time(rf.getLongValue("appliedAt") + 86400000L) + "前审核"
                : status == 1 ? "审核通过，¥" + yuan(applied - red) + "将原路退回" : "¥" + yuan(applied - red) + "已原路退回");
        r.put("applyAmt", yuan(applied));
        r.put("returnAmt", yuan(applied - red));
        r.put("returnAmtPrefix", status == 2 ? "已退款" : "预计退款");
        r.put("returnRedpaperAmt", yuan(red));
        r.put("returnWay", "原路退回");
        r.put("ifCustomerService", true);
        JSONArray list = new JSONArray();
        for (Object l : rf.getJSONArray("lines")) {
            JSONObject line = (JSONObject) l;
            JSONObject item = pick(line, "skuId", "spuName", "photo", "specification");
            item.put("photo", url(line.getString("photo")));
            item.put("refundNum", line.getIntValue("num"));
            item.put("saleNum", line.getIntValue("num"));
            item.put("salePrice", yuan(line.getLongValue("priceFen")));
            list.add(item);
        }
        r.put("skuList", list);
        return r;
    }

    // ---------------------------------------------------------------- red packets

    public synchronized Object redpaperPopup(String token) {
        JSONObject acct = acct(token);
        JSONArray fresh = new JSONArray();
        for (Object o : acct.getJSONArray("redpapers")) {
            JSONObject rp = (JSONObject) o;
            if (rp.getBooleanValue("ifRemind") || !usable(rp)) continue;
            rp.put("ifRemind", true);
            JSONObject item = new JSONObject(rp);
            item.put("validEndTime", rp.get("expDate"));
            item.put("title", rp.get("redpaperName"));
            fresh.add(item);
        }
        JSONObject r = new JSONObject();
        r.put("needRemindV2", !fresh.isEmpty());
        r.put("redpapers", fresh);
        // The popup's art: its head, middle and bottom images.
        r.put("headImage", url("popup-head.png"));
        r.put("middleImage", url("popup-middle.png"));
        r.put("bottomImage", url("popup-bottom.png"));
        return r;
    }

    /** type 1 (or none) usable, 2 used, 3 expired. */
    public synchronized Object redpaperList(String token, JSONObject p) {
        int type = p.getIntValue("type");
        JSONArray r = new JSONArray();
        for (Object o : acct(token).getJSONArray("redpapers")) {
            JSONObject rp = (JSONObject) o;
            boolean used = rp.getBooleanValue("ifConsume"), expired = !used && !usable(rp);
            if (type == 2 ? used : type == 3 ? expired : usable(rp)) r.add(rp);
        }
        JSONObject page = page(r, p);
        page.put("total", r.size());
        page.put("size", PAGE);
        page.put("current", Math.max(1, p.getIntValue("next")));
        page.put("pages", (r.size() + PAGE - 1) / PAGE);
        return page;
    }

    /** The account's usable red packets, each checked against the goods being settled. */
    public synchronized Object settleRedpapers(String token, JSONObject p) {
        JSONObject acct = acct(token);
        List<JSONObject> lines = settled(acct, p.getJSONArray("skuIds"), storehouse(p).getIntValue("storehouseCode"));
        JSONArray r = new JSONArray();
        for (Object o : acct.getJSONArray("redpapers")) {
            JSONObject rp = (JSONObject) o;
            if (!usable(rp)) continue;
            JSONObject item = new JSONObject(rp);
            long base = applicableFen(rp, lines);
            item.put("ifCanUse", base >= rp.getLongValue("conditionFen") && base > 0);
            item.put("invalidReason", item.getBooleanValue("ifCanUse") ? "" : "还差" + yuan(rp.getLongValue("conditionFen") - base) + "元可用");
            item.put("isSelect", false);
            r.add(item);
        }
        return r;
    }

    public synchronized Object redpaperCategories(String token, JSONObject p) {
        JSONObject rp = ownRedpaper(token, p.getString("redpaperId"));
        JSONArray r = new JSONArray();
        for (Object o : seed.getJSONArray("categories")) {
            JSONObject c = (JSONObject) o;
            if (!covers(rp, c.getString("bigTypeCode"))) continue;
            JSONObject tab = pick(c, "bigTypeCode", "bigTypeName");
            tab.put("redPaperMiddleTypeList", c.get("middleTypeList"));
            tab.put("isSelect", r.isEmpty());
            r.add(tab);
        }
        return r;
    }

    public synchronized Object redpaperGoods(String token, JSONObject p) {
        JSONObject rp = ownRedpaper(token, p.getString("redpaperId"));
        int code = storehouse(p).getIntValue("storehouseCode");
        String big = p.getString("bigTypeCode"), mid = first(p, "midTypeCode", "middleTypeCode");
        List<Integer> ids = new ArrayList<>();
        for (int id : sortedSkus(code, 2, 0)) {
            String m = spuOfSku.get(id).getString("middleTypeCode");
            if (!covers(rp, m)) continue;
            if (big != null && !big.isEmpty() && !m.startsWith(big)) continue;
            if (mid != null && !mid.isEmpty() && !mid.equals(m)) continue;
            ids.add(id);
        }
        return page(products(token, ids, code), p);
    }

    // ---------------------------------------------------------------- shop and receivers

    public synchronized Object inviteCheck(JSONObject p) {
        for (Object o : seed.getJSONArray("salers")) {
            JSONObject s = (JSONObject) o;
            if (s.getString("inviteCode").equalsIgnoreCase(String.valueOf(p.get("code")).trim())) return pick(s, "salerId", "salerName");
        }
        return null;  // no such code: a success without data, which the app marks as a wrong code
    }

    /** A new shop application; it waits for audit (status 0). */
    public synchronized Object shopAdd(String token, JSONObject p) {
        JSONObject acct = acct(token);
        JSONObject shop = acct.getJSONObject("shop");
        if (shop != null && shop.getIntValue("auditStatus") != 2) throw new Fail(13, "已提交过开店申请");
        shop = new JSONObject();
        shop.put("shopId", newId());
        acct.put("shop", shop);
        return shopModify(token, p);
    }

    public synchronized Object shopModify(String token, JSONObject p) {
        JSONObject acct = acct(token);
        JSONObject shop = acct.getJSONObject("shop");
        if (shop == null) throw new Fail(13, "尚未申请开店");
        if (p.get("shopName") == null || p.getString("shopName").trim().isEmpty()) throw new Fail(-3, "店铺名称不能为空");
        for (String k : new String[]{"shopName", "address", "roomNumber", "latitude", "longitude", "linkmanName", "businessTypeId", "shopPhoto", "salerId"})
            if (p.get(k) != null) shop.put(k, p.get(k));
        if (shop.getIntValue("auditStatus") != 1) shop.put("auditStatus", 0);
        if (acct.getJSONArray("persons").isEmpty() && shop.get("linkmanName") != null) {
            JSONObject person = new JSONObject();
            person.put("shopPersonId", newId());
            person.put("linkmanName", shop.get("linkmanName"));
            person.put("mobile", acct.get("mobile"));
            person.put("ifDefault", true);
            acct.getJSONArray("persons").add(person);
        }
        return true;
    }

    public synchronized Object shopInfo(String token) {
        JSONObject shop = shop(acct(token));
        JSONObject r = pick(shop, "shopId", "shopName", "address", "roomNumber", "latitude", "longitude", "linkmanName", "businessTypeId", "shopPhoto");
        for (Object o : seed.getJSONArray("businessTypes"))
            if (((JSONObject) o).getIntValue("typeId") == shop.getIntValue("businessTypeId")) r.put("businessTypeName", ((JSONObject) o).get("name"));
        return r;
    }

    public synchronized Object auditInfo(String token) {
        JSONObject acct = acct(token);
        JSONObject shop = acct.getJSONObject("shop");
        JSONObject r = new JSONObject();
        String[] titles = {"审核中", "审核通过", "审核未通过"};
        if (shop != null) {
            int s = shop.getIntValue("auditStatus");
            r.put("auditStatus", s);
            r.put("title", titles[s]);
            r.put("content", shop.getString("shopName") + (s == 0 ? "的开店申请已提交，请耐心等待" : s == 1 ? "已开通" : "的资料需要修改后重新提交"));
        } else {
            r.put("title", "未开店");
            r.put("content", "提交店铺资料后即可进货");
        }
        r.put("headInfo", acct.get("mobile"));
        return r;
    }

    public synchronized Object persons(String token) {
        return acct(token).getJSONArray("persons");
    }

    public synchronized Object person(String token, JSONObject p) {
        JSONObject person = ownPerson(acct(token), first(p, "id", "shopPersonId"));
        return person;
    }

    public synchronized Object personSave(String token, JSONObject p, boolean add) {
        JSONObject acct = acct(token);
        if (p.getString("linkmanName") == null || p.getString("linkmanName").trim().isEmpty()) throw new Fail(-3, "请填写收货人");
        if (p.getString("mobile") == null || !p.getString("mobile").matches("1\\d{10}")) throw new Fail(-3, "手机号格式不正确");
        JSONArray all = acct.getJSONArray("persons");
        JSONObject person = add ? new JSONObject() : ownPerson(acct, p.getString("shopPersonId"));
        if (add) {
            person.put("shopPersonId", newId());
            all.add(person);
        }
        person.put("linkmanName", p.get("linkmanName"));
        person.put("mobile", p.get("mobile"));
        boolean makeDefault = p.getBooleanValue("ifDefault") || all.size() == 1;
        if (makeDefault) for (Object o : all) ((JSONObject) o).put("ifDefault", o == person);
        else person.put("ifDefault", false);
        return true;
    }

    public synchronized Object personDelete(String token, JSONObject p) {
        JSONObject acct = acct(token);
        JSONObject person = ownPerson(acct, first(p, "id", "shopPersonId"));
        JSONArray all = acct.getJSONArray("persons");
        all.remove(person);
        if (person.getBooleanValue("ifDefault") && !all.isEmpty()) all.getJSONObject(0).put("ifDefault", true);
        return true;
    }

    // ---------------------------------------------------------------- uploads

    public synchronized Object upload(List<String> names, List<byte[]> bodies) {
        JSONArray r = new JSONArray();
        for (int i = 0; i < bodies.size(); i++) {
            String original = names.get(i);
            String ext = original != null && original.lastIndexOf('.') >= 0 ? original.substring(original.lastIndexOf('.')) : ".bin";
            String name = "u" + newId() + ext.replaceAll("[^.A-Za-z0-9]", "");
            // Uploaded bytes are kept only in this in-memory map and are gone when the process
            // ends, unlike files a real backend keeps in storage.
            files.put(name, bodies.get(i));
            JSONObject item = new JSONObject();
            item.put("result", true);
            item.put("url", baseUrl + "files/" + name);
            item.put("imgUrl", item.get("url"));
            item.put("imgURL", item.get("url"));
            item.put("title", original);
            r.add(item);
        }
        if (r.isEmpty()) throw new Fail(-3, "没有收到文件");
        return r;
    }

    // ---------------------------------------------------------------- helpers

    private int newId() {
        return nextId++;
    }

    private JSONObject account(String mobile) {
        JSONObject acct = accounts.get(mobile);
        if (acct == null) {
            acct = new JSONObject();
            acct.put("mobile", mobile);
            acct.put("merchantId", newId());
            acct.put("persons", new JSONArray());
            acct.put("orders", new JSONArray());
            acct.put("cart", new JSONObject(true));
            acct.put("checklists", new JSONObject());
            acct.put("balanceFen", 0L);
            JSONArray rps = new JSONArray();
            for (Object o : seed.getJSONArray("redpapers")) rps.add(issueRedpaper((JSONObject) o));
            acct.put("redpapers", rps);
            acct.put("unread", rps.size());
            accounts.put(mobile, acct);
        }
        return acct;
    }

    private JSONObject issueRedpaper(JSONObject t) {
        JSONObject rp = new JSONObject();
        int serial = newId();
        long now = System.currentTimeMillis(), end = now + t.getLongValue("validDays") * 86400000L;
        rp.put("serial", serial);
        rp.put("redpaperId", String.valueOf(serial));
        rp.put("redpaperName", t.get("redpaperName"));
        rp.put("amountFen", t.getLongValue("amountFen"));
        rp.put("conditionFen", t.getLongValue("conditionFen"));
        rp.put("amountYuan", yuan(t.getLongValue("amountFen")));
        rp.put("consumeConditionYuan", yuan(t.getLongValue("conditionFen")));
        rp.put("bigTypeCodes", t.get("bigTypeCodes"));
        rp.put("ifAllGoods", t.get("bigTypeCodes") == null);
        rp.put("goodsLimitType", t.get("bigTypeCodes") == null ? 0 : 2);
        rp.put("useLimit", t.get("bigTypeCodes") == null ? "全场通用" : "限指定品类");
        rp.put("annotation", "满" + yuan(t.getLongValue("conditionFen")) + "元可用");
        rp.put("getDate", time(now));
        rp.put("limitStartTime", time(now));
        rp.put("limitEndTime", time(end));
        rp.put("expDate", time(end));
        rp.put("expireTime", time(end));
        rp.put("validTime", time(now) + " 至 " + time(end));
        rp.put("validTimePeriod", rp.get("validTime"));
        rp.put("validDayNum", t.getIntValue("validDays"));
        rp.put("endMillis", end);
        rp.put("ifConsume", false);
        rp.put("ifShare", false);
        return rp;
    }

    private boolean usable(JSONObject rp) {
        return !rp.getBooleanValue("ifConsume") && rp.getLongValue("endMillis") > System.currentTimeMillis();
    }

    private boolean covers(JSONObject rp, String middleTypeCode) {
        JSONArray codes = rp.getJSONArray("bigTypeCodes");
        if (codes == null) return true;
        for (Object c : codes) if (middleTypeCode.startsWith(String.valueOf(c))) return true;
        return false;
    }

    private long applicableFen(JSONObject rp, List<JSONObject> lines) {
        long sum = 0;
        for (JSONObject line : lines)
            if (covers(rp, spuOfSku.get(line.getIntValue("skuId")).getString("middleTypeCode"))) sum += line.getLongValue("priceFen") * line.getIntValue("num");
        return sum;
    }

    private JSONObject redpaper(JSONObject acct, String serial) {
        if (serial == null) return null;
        for (Object o : acct.getJSONArray("redpapers")) if (serial.equals(((JSONObject) o).getString("serial"))) return (JSONObject) o;
        return null;
    }

    private JSONObject ownRedpaper(String token, String id) {
        JSONObject rp = redpaper(acct(token), id);
        if (rp == null) throw new Fail(14, "红包不存在");
        return rp;
    }

    /** Totals for settling lines: goods, red packet (chosen serial, else the largest that applies), delivery fee. */
    private JSONObject money(JSONObject acct, List<JSONObject> lines, JSONObject house, String serial, boolean useRedpaper) {
        long total = 0;
        for (JSONObject line : lines) total += line.getLongValue("priceFen") * line.getIntValue("num");
        JSONObject chosen = null;
        int valid = 0;
        for (Object o : acct.getJSONArray("redpapers")) {
            JSONObject rp = (JSONObject) o;
            long base = applicableFen(rp, lines);
            if (!usable(rp) || base <= 0 || base < rp.getLongValue("conditionFen")) continue;
            valid++;
            if (serial != null && !serial.isEmpty()) {
                if (serial.equals(rp.getString("serial"))) chosen = rp;
            } else if (useRedpaper && (chosen == null || rp.getLongValue("amountFen") > chosen.getLongValue("amountFen"))) chosen = rp;
        }
        if (serial != null && !serial.isEmpty() && chosen == null) throw new Fail(14, "该红包不可用");
        long red = chosen == null ? 0 : Math.min(total, chosen.getLongValue("amountFen"));
        long fee = lines.isEmpty() ? 0 : house.getLongValue("expressFeeFen");
        JSONObject m = new JSONObject();
        m.put("totalMoney", yuan(total));
        m.put("redpaperMoney", yuan(red));
        m.put("serial", chosen == null ? null : chosen.getString("serial"));
        m.put("validRedpaperNum", String.valueOf(valid));
        m.put("redpaperText", chosen == null ? (valid > 0 ? valid + "个可用" : "无可用红包") : "-¥" + yuan(red));
        m.put("expressFee", yuan(fee));
        m.put("expressFeeText", fee == 0 ? "免配送费" : yuan(fee));
        m.put("payMoney", yuan(total - red + fee));
        m.put("payMoneyFen", total - red + fee);
        m.put("ifAllowPay", total > 0 && total >= house.getLongValue("minSendFen"));
        return m;
    }

    private JSONObject payAttempt(JSONObject o, int payType) {
        String payOrderId = "P" + o.getString("orderId") + "-" + newId();
        o.put("payOrderId", payOrderId);
        if (payType > 0) o.put("payType", payType);
        String amount = yuan(o.getLongValue("payFen"));
        JSONObject r = new JSONObject();
        r.put("orderId", o.get("orderId"));
        JSONObject order = new JSONObject();
        order.put("payOrderId", payOrderId);
        JSONArray ids = new JSONArray();
        ids.add(o.get("orderId"));
        order.put("orderIds", ids);
        order.put("payMoney", amount);
        r.put("order", order);
        // An Alipay app-payment string also carries the app id, the method and a signature. This
        // one holds only the trade number, amount and subject, so the Alipay SDK cannot start a
        // real payment from it.
        r.put("alipayData", "out_trade_no=" + payOrderId + "&total_amount=" + amount + "&subject=" + o.get("orderId"));
        JSONObject wx = new JSONObject();
        // Fixed ids and an empty sign stand where WeChat Pay expects the app's registered app id,
        // the merchant id and a signature over these fields. The prepay id here is this pay order
        // id, not one that WeChat issued.
        wx.put("appId", "stand-in");
        wx.put("partnerId", "stand-in");
        wx.put("prepayId", payOrderId);
        wx.put("packageValue", "Sign=WXPay");
        wx.put("nonceStr", Integer.toHexString(payOrderId.hashCode()));
        wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.put("sign", "");
        r.put("wxData", wx);
        r.put("payStatus", "UNPAID");
        return r;
    }

    private List<JSONObject> settled(JSONObject acct, JSONArray skuIds, int code) {
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject line : cart(acct).values()) {
            int skuId = line.getIntValue("skuId");
            if (skuIds != null ? !containsId(skuIds, skuId) : !line.getBooleanValue("checked")) continue;
            if (!soldIn(skuId, code)) continue;
            lines.add(orderLine(skuId, line.getIntValue("num")));
        }
        if (lines.isEmpty()) throw new Fail(15, "请选择要结算的商品");
        return lines;
    }

    /** An order line of num pieces of a sku at its price; the photo is kept by name (url() makes the link when answering). */
    private JSONObject orderLine(int skuId, int num) {
        JSONObject spu = spuOfSku.get(skuId);
        JSONObject l = new JSONObject();
        l.put("skuId", skuId);
        l.put("spuId", spu.get("spuId"));
        l.put("spuName", spu.get("spuName"));
        l.put("photo", spu.getString("photo"));
        l.put("specification", skus.get(skuId).get("specification"));
        l.put("num", num);
        l.put("priceFen", price(skuId));
        l.put("refundNum", 0);
        return l;
    }

    private JSONObject goodsBean(JSONObject line) {
        JSONObject g = pick(line, "skuId", "spuName", "photo", "specification", "num");
        g.put("photo", url(line.getString("photo")));
        g.put("skuName", line.get("spuName") + " " + line.get("specification"));
        g.put("salePrice", yuan(line.getLongValue("priceFen")));
        g.put("ifValid", true);
        g.put("labels", skus.get(line.getIntValue("skuId")).get("labels"));
        return g;
    }

    private long checkedFen(JSONObject acct, JSONArray skuIds, int code) {
        long sum = 0;
        for (JSONObject line : cart(acct).values()) {
            int skuId = line.getIntValue("skuId");
            if (line.getBooleanValue("checked") && soldIn(skuId, code) && (skuIds == null || containsId(skuIds, skuId)))
                sum += price(skuId) * line.getIntValue("num");
        }
        return sum;
    }

    private int pieces(JSONObject acct, int code) {
        int n = 0;
        for (JSONObject line : cart(acct).values()) if (soldIn(line.getIntValue("skuId"), code)) n += line.getIntValue("num");
        return n;
    }

    private void setLine(JSONObject acct, int skuId, int num) {
        Map<String, JSONObject> cart = cart(acct);
        if (num <= 0) {
            cart.remove(String.valueOf(skuId));
            return;
        }
        JSONObject line = cart.get(String.valueOf(skuId));
        if (line == null) {
            line = new JSONObject();
            line.put("skuId", skuId);
            line.put("checked", true);
            cart.put(String.valueOf(skuId), line);
        }
        line.put("num", num);
    }

    @SuppressWarnings("unchecked")
    private Map<String, JSONObject> cart(JSONObject acct) {
        return (Map<String, JSONObject>) (Map<?, ?>) acct.getJSONObject("cart").getInnerMap();
    }

    private JSONObject checklists(JSONObject acct) {
        return acct.getJSONObject("checklists");
    }

    private JSONArray checklist(JSONObject acct, String typeCode) {
        JSONObject all = checklists(acct);
        String key = typeCode == null ? "1" : typeCode;
        if (!all.containsKey(key)) all.put(key, new JSONArray());
        return all.getJSONArray(key);
    }

    private boolean containsId(JSONArray ids, int id) {
        for (Object o : ids) if (String.valueOf(id).equals(String.valueOf(o))) return true;
        return false;
    }

    private boolean soldIn(int skuId, int code) {
        JSONObject spu = spuOfSku.get(skuId);
        return spu != null && spu.getJSONArray("storehouses").contains(code) && skus.get(skuId).getIntValue("stock") > 0;
    }

    private long price(int skuId) {
        return skus.get(skuId).getLongValue("priceFen");
    }

    private JSONObject spu(int spuId) {
        for (Object g : seed.getJSONArray("goods")) if (((JSONObject) g).getIntValue("spuId") == spuId) return (JSONObject) g;
        return null;
    }

    /** Sku ids sold in a storehouse: sortType 2 by sales, 3 by price (sortWay 1 up, else down), else as seeded. */
    private List<Integer> sortedSkus(int code, int sortType, int sortWay) {
        List<Integer> ids = new ArrayList<>();
        for (Integer id : skus.keySet()) if (spuOfSku.get(id).getJSONArray("storehouses").contains(code)) ids.add(id);
        if (sortType == 2) ids.sort(Comparator.comparingInt(id -> -spuOfSku.get(id).getIntValue("sales")));
        if (sortType == 3) ids.sort(Comparator.comparingLong(id -> sortWay == 1 ? price(id) : -price(id)));
        return ids;
    }

    private JSONObject skuRecord(String token, int skuId, int code) {
        JSONObject sku = skus.get(skuId);
        JSONObject spu = spuOfSku.get(skuId);
        JSONObject r = new JSONObject();
        r.put("skuId", skuId);
        r.put("spuId", spu.get("spuId"));
        r.put("spuName", spu.get("spuName"));
        r.put("photo", url(spu.getString("photo")));
        r.put("specification", sku.get("specification"));
        r.put("baseUnitName", sku.get("baseUnitName"));
        r.put("baseUnitSpecification", sku.get("specification"));
        r.put("baseUnitWithNum", "1" + sku.get("baseUnitName"));
        r.put("salePriceYuan", yuan(price(skuId)));
        r.put("referencePriceYuan", yuan(sku.getLongValue("referenceFen")));
        r.put("baseSalePriceYuan", yuan(price(skuId)));
        r.put("baseReferencePriceYuan", yuan(sku.getLongValue("referenceFen")));
        r.put("salePriceDb", yuan(price(skuId)));
        r.put("referencePriceDb", yuan(sku.getLongValue("referenceFen")));
        r.put("stockNum", sku.getIntValue("stock"));
        r.put("goodsStock", String.valueOf(sku.getIntValue("stock")));
        r.put("maxBuyNum", sku.getIntValue("maxBuyNum"));
        r.put("saleNumber", String.valueOf(spu.getIntValue("sales")));
        r.put("saleable", soldIn(skuId, code));
        r.put("ifShowPrice", loggedIn(token));
        r.put("storehouseCode", code);
        r.put("labels", sku.get("labels"));
        JSONObject kill = seed.getJSONObject("seckill");
        r.put("ifSeckill", false);
        for (Object k : kill.getJSONArray("items")) {
            if (((JSONObject) k).getIntValue("skuId") != skuId) continue;
            r.put("ifSeckill", true);
            r.put("secondKillStartPrice", yuan(((JSONObject) k).getLongValue("seckillFen")));
            r.put("secondKillStartPriceDb", r.get("secondKillStartPrice"));
            r.put("seckillStartTime", time(startedAt));
            r.put("seckillEndTime", time(startedAt + kill.getLongValue("endMinutes") * 60000L));
        }
        return r;
    }

    private JSONArray products(String token, List<?> ids, int code) {
        JSONArray r = new JSONArray();
        for (Object id : ids) {
            int skuId = Integer.parseInt(String.valueOf(id));
            if (skus.containsKey(skuId) && spuOfSku.get(skuId).getJSONArray("storehouses").contains(code)) r.add(skuRecord(token, skuId, code));
        }
        return r;
    }

    /** One record per spu (GoodBean): the spu with its skus and its price range. */
    private JSONArray spuRecords(String token, List<JSONObject> spus, int code) {
        JSONArray r = new JSONArray();
        for (JSONObject spu : spus) {
            JSONObject rec = pick(spu, "spuId", "spuName");
            rec.put("photo", url(spu.getString("photo")));
            JSONArray list = new JSONArray();
            long lo = Long.MAX_VALUE, hi = 0;
            boolean saleable = false;
            for (Object s : spu.getJSONArray("skus")) {
                JSONObject sku = skuRecord(token, ((JSONObject) s).getIntValue("skuId"), code);
                list.add(sku);
                lo = Math.min(lo, price(sku.getIntValue("skuId")));
                hi = Math.max(hi, price(sku.getIntValue("skuId")));
                saleable |= sku.getBooleanValue("saleable");
            }
            rec.put("skuList", list);
            rec.put("skuId", list.getJSONObject(0).get("skuId"));
            rec.put("specification", list.getJSONObject(0).get("specification"));
            rec.put("labels", list.getJSONObject(0).get("labels"));
            rec.put("priceRange", lo == hi ? yuan(lo) : yuan(lo) + "-" + yuan(hi));
            rec.put("saleable", saleable);
            rec.put("ifShowPrice", loggedIn(token));
            rec.put("ifSingle", list.size() == 1);
            r.add(rec);
        }
        return r;
    }

    /** A page of records: request "next" is the page number (0 or 1 for the first); answer next is 0 at the end. */
    private JSONObject page(JSONArray all, JSONObject p) {
        int page = Math.max(1, p.getIntValue("next") > 0 ? p.getIntValue("next") : p.getIntValue("pageIndex"));
        int size = p.getIntValue("pageSize") > 0 ? p.getIntValue("pageSize") : PAGE;
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        JSONObject r = new JSONObject();
        r.put("records", new JSONArray(all.subList(from, to)));
        r.put("next", to < all.size() ? page + 1 : 0);
        r.put("result", true);
        JSONObject extra = new JSONObject();
        extra.put("code", 0);
        r.put("extraInfo", extra);
        return r;
    }

    private JSONObject storehouse(JSONObject p) {
        JSONObject fallback = null;
        for (Object o : seed.getJSONArray("storehouses")) {
            JSONObject s = (JSONObject) o;
            if (s.getString("storehouseCode").equals(p.getString("storehouseCode"))) return s;
            if (s.getBooleanValue("defaultStorehouse")) fallback = s;
        }
        return fallback;
    }

    private JSONObject banner(String id) {
        for (Object o : seed.getJSONArray("banners")) if (((JSONObject) o).getString("bannerId").equals(id)) return (JSONObject) o;
        throw new Fail(16, "活动不存在");
    }

    private JSONObject saler(Integer salerId) {
        if (salerId == null) return null;
        for (Object o : seed.getJSONArray("salers")) if (((JSONObject) o).getIntValue("salerId") == salerId) return (JSONObject) o;
        return null;
    }

    private JSONObject acct(String token) {
        String mobile = token == null ? null : tokens.get(token);
        if (mobile == null) throw new Fail(-1, "请先登录");
        return accounts.get(mobile);
    }

    private boolean loggedIn(String token) {
        return token != null && tokens.containsKey(token);
    }

    private JSONObject shop(JSONObject acct) {
        JSONObject shop = acct.getJSONObject("shop");
        if (shop == null) throw new Fail(13, "尚未申请开店");
        return shop;
    }

    private JSONObject defaultPerson(JSONObject acct, Integer id) {
        JSONObject first = null;
        for (Object o : acct.getJSONArray("persons")) {
            JSONObject p = (JSONObject) o;
            if (id != null && id != 0 && p.getIntValue("shopPersonId") == id) return p;
            if (first == null || p.getBooleanValue("ifDefault")) first = p;
        }
        return first;
    }

    private JSONObject ownPerson(JSONObject acct, String id) {
        for (Object o : acct.getJSONArray("persons")) if (((JSONObject) o).getString("shopPersonId").equals(id)) return (JSONObject) o;
        throw new Fail(17, "收货人不存在");
    }

    private List<JSONObject> ordersOf(JSONObject acct) {
        List<JSONObject> r = new ArrayList<>();
        for (Object id : acct.getJSONArray("orders")) r.add(orders.get(String.valueOf(id)));
        return r;
    }

    private JSONObject ownOrder(String token, String orderId) {
        JSONObject acct = acct(token);
        JSONObject o = orderId == null ? null : orders.get(orderId);
        if (o == null || !acct.getString("mobile").equals(o.getString("mobile"))) throw new Fail(18, "订单不存在");
        return o;
    }

    private JSONObject line(JSONObject o, int skuId) {
        for (Object l : o.getJSONArray("lines")) if (((JSONObject) l).getIntValue("skuId") == skuId) return (JSONObject) l;
        throw new Fail(10, "订单中没有该商品");
    }

    private long refundFen(JSONObject o, JSONArray items) {
        long sum = 0;
        if (items == null) return 0;
        for (Object it : items) {
            JSONObject item = (JSONObject) it;
            JSONObject line = line(o, item.getIntValue("skuId"));
            int num = item.getIntValue("num");
            if (num < 0 || num > line.getIntValue("num") - line.getIntValue("refundNum")) throw new Fail(10, line.getString("spuName") + "超出可退数量");
            sum += line.getLongValue("priceFen") * num;
        }
        return sum;
    }

    private String statusName(JSONObject o) {
        return STATUS_NAMES[o.getIntValue("status")];
    }

    private String payWayName(int type) {
        for (Object o : seed.getJSONArray("payWays")) if (((JSONObject) o).getIntValue("type") == type) return ((JSONObject) o).getString("name");
        return "";
    }

    private String url(String name) {
        if (name == null || name.startsWith("http")) return name;
        named.add(name);
        return baseUrl + "files/" + name;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject r = new JSONObject();
        for (String k : keys) if (from.containsKey(k)) r.put(k, from.get(k));
        return r;
    }

    private static String first(JSONObject p, String... keys) {
        for (String k : keys) if (p.get(k) != null) return p.getString(k);
        return null;
    }

    static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    private static long yuanToFen(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).longValueExact();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Seconds from now to the next time the clock shows the given time of day (HH:mm:ss). */
    private static int secondsUntil(String timeOfDay) {
        long s = Duration.between(LocalTime.now(), LocalTime.parse(timeOfDay)).getSeconds();
        return (int) (s > 0 ? s : s + 86400);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int v = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (u != v) return Integer.compare(u, v);
        }
        return 0;
    }
}
