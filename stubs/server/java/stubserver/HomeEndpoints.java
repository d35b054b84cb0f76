// Part of the app-server stand-in (see AppServer): home feed, regions, products, messages, share,
// invite codes, licence-plate payment, password reset, and the web pages the app opens
// (private-web/*.html beside the server, and the banner pages and pictures under the API base).
// Data: stubs/server/data/home.json (keys "home..."); it also reads the station module's "stations"
// (the home page's preference station) and the pay module's "payProducts" (the products on sale).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class HomeEndpoints {

    /** The U coins an inviter earns for each friend who registers with the invite code. */
    private static final int INVITE_REWARD = 10;

    private HomeEndpoints() {
    }

    static void register(final AppServer server) {
        final JsonObject seed = server.seed;
        // invitee clientUid -> inviter clientUid
        final Map<String, String> invitedBy = new HashMap<>();
        // clientUid -> the account's share activity, made on its first request
        final Map<String, JsonObject> shares = new HashMap<>();

        server.open("api/region/station_region_list", request -> AppServer.array(seed, "homeRegions"));

        server.open("api/standard/index", request -> {
            Double lat = number(request.params.get("latitude"));
            Double lng = number(request.params.get("longitude"));
            JsonObject region = region(seed, request.params.get("regionCode"), lat, lng);
            String regionCode = region.get("regionCode").getAsString();

            JsonObject index = new JsonObject();
            index.add("bannerList", withAbsoluteImages(server, AppServer.array(seed, "homeBanners"), "image"));
            index.add("scrollBarList", AppServer.array(seed, "homeScrollBar"));
            index.add("ndrcPriceList", AppServer.array(seed, "homeNdrcPrices"));
            JsonObject station = nearestStation(seed, regionCode, lat, lng);
            if (station != null) {
                index.add("gasStation", station);
                index.add("stationAccountId", station.get("stationAccountId"));
            }
            JsonArray sales = new JsonArray();
            for (JsonObject p : catalogue(seed)) {
                if (regionCode.equals(p.get("regionCode").getAsString()) && p.get("chosen").getAsBoolean()) {
                    sales.add(p);
                }
            }
            JsonObject chosen = new JsonObject();
            chosen.add("sales", sales);
            index.add("chosenProducts", chosen);
            index.add("regionCode", region.get("regionCode"));
            index.add("regionName", region.get("regionName"));
            return index;
        });

        server.open("api/standard/standard_product_list", request -> {
            String regionCode = region(seed, request.params.get("regionCode"), null, null).get("regionCode").getAsString();
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject p : catalogue(seed)) {
                if (regionCode.equals(p.get("regionCode").getAsString())) {
                    products.add(p);
                }
            }
            return byOilType(products, "储油卡");
        });

        server.open("api/standard/single_product_list", request -> {
            String stationId = request.param("stationId");
            List<JsonObject> products = new ArrayList<>();
            String stationName = null;
            for (JsonObject p : catalogue(seed)) {
                if (stationId.equals(p.get("stationId").getAsString())) {
                    products.add(p);
                    stationName = p.get("stationName").getAsString();
                }
            }
            return byOilType(products, stationName);
        });

        server.signedIn("api/notify/", request -> {
            List<JsonElement> messages = new ArrayList<>();
            for (JsonElement message : AppServer.array(seed, "homeMessages")) {
                messages.add(message);
            }
            return AppServer.page(messages, request);
        });

        server.signedIn("api/activity/created_share_activity", request -> {
            String uid = request.account.get("clientUid").getAsString();
            JsonObject share = shares.get(uid);
            if (share == null) {
                share = seed.getAsJsonObject("homeShare").deepCopy();
                share.addProperty("shareId", "SH" + uid);
                share.addProperty("clientId", uid);
                share.addProperty("createdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                share.addProperty("shareImageUrl", server.baseUrl() + share.get("shareImageUrl").getAsString());
                share.addProperty("accessUrl", webBase(server) + "shareActivity.html?id=SH" + uid);
                shares.put(uid, share);
            }
            int invited = 0;
            for (String inviter : invitedBy.values()) {
                if (inviter.equals(uid)) {
                    invited++;
                }
            }
            share.addProperty("ucoinTotal", invited * INVITE_REWARD);
            return share;
        });

        // The invite code given at sign-up; the inviter earns U coins.
        server.signedIn("api/client/use_exchangecode", request -> {
            String code = request.param("exchangeCode").toUpperCase();
            String uid = request.account.get("clientUid").getAsString();
            JsonObject inviter = null;
            for (JsonObject account : server.accounts().values()) {
                if (inviteCode(account.get("clientUid").getAsString()).equals(code)) {
                    inviter = account;
                }
            }
            if (inviter == null) {
                throw new AppServer.ApiError(400, "邀请码不存在");
            }
            String inviterUid = inviter.get("clientUid").getAsString();
            if (inviterUid.equals(uid)) {
                throw new AppServer.ApiError(400, "不能使用自己的邀请码");
            }
            if (invitedBy.containsKey(uid)) {
                throw new AppServer.ApiError(400, "已绑定过邀请码");
            }
            invitedBy.put(uid, inviterUid);
            long coins = inviter.has("ucoinAmount") ? inviter.get("ucoinAmount").getAsLong() : 0;
            inviter.addProperty("ucoinAmount", coins + INVITE_REWARD);
            return "注册成功，邀请码已绑定";
        });

        // A station starts a licence-plate fill-up for one of an account's plates: the account then
        // holds it under "homeLicensePay" {pumpNo, payMoney, oilMoney, cashMoney}. The rest to pay
        // (cashMoney) becomes an order of the pay module, paid by WeChat or Alipay; once paid the
        // fill-up is done and leaves the account.
        server.signedIn("api/oilcard/get_index_license_info", request -> {
            JsonObject result = new JsonObject();
            JsonObject pay = licencePay(server, request.account);
            if (pay != null) {
                result.add("payId", pay.get("payId"));
            }
            return result;
        });

        server.signedIn("api/oilcard/get_license_gas_info", request -> {
            String payId = request.param("payId");
            JsonObject pay = licencePay(server, request.account);
            if (pay == null || !payId.equals(pay.get("payId").getAsString())) {
                throw new AppServer.ApiError(400, "订单不存在或已支付");
            }
            return pay;
        });

        server.open("api/client/get_forget_password_captcha", request -> {
            String phone = request.param("phone");
            if (!server.accounts().containsKey(phone)) {
                throw new AppServer.ApiError(400, "该手机号未注册");
            }
            server.newCaptcha(phone);
            return new JsonObject();
        });

        server.open("api/client/reset_forget_password", request -> {
            String phone = request.param("phone");
            JsonObject account = server.accounts().get(phone);
            if (account == null) {
                throw new AppServer.ApiError(400, "该手机号未注册");
            }
            server.useCaptcha(phone, request.params.get("captcha"));
            String password = request.param("password");
            if (password.length() < 6) {
                throw new AppServer.ApiError(400, "密码至少六位");
            }
            account.addProperty("password", password);
            server.signOut(account);
            return new JsonObject();
        });

        serveWebPages(server);
    }

    /**
     * The storage-oil products on sale: the pay module's catalogue ("payProducts", which the product
     * detail and purchase endpoints sell), as the lists' ProductEntity reads them, with the labels
     * and the home page's choice from "homeProductExtras".
     */
    private static List<JsonObject> catalogue(JsonObject seed) {
        JsonObject extras = seed.has("homeProductExtras") ? seed.getAsJsonObject("homeProductExtras") : new JsonObject();
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement element : AppServer.array(seed, "payProducts")) {
            JsonObject sold = element.getAsJsonObject();
            String id = sold.get("productUid").getAsString();
            JsonObject extra = extras.has(id) ? extras.getAsJsonObject(id) : new JsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("productId", id);
            p.add("oilType", sold.get("oilType"));
            p.add("oilTypeCn", sold.get("oilTypeCn"));
            p.add("name", sold.get("productName"));
            p.add("price", sold.get("todayPrice"));
            p.addProperty("termType", sold.get("termType").getAsString());
            p.addProperty("expiryMonth", String.valueOf(sold.get("termDays").getAsInt() / 30));
            p.add("expireDate", sold.get("expireDate"));
            p.add("productDesc", sold.get("productDetail"));
            p.addProperty("totalNum", sold.get("totalLeft").getAsString());
            p.addProperty("leftOilCn", "剩余" + sold.get("totalLeft").getAsString() + "升");
            p.add("labelList", extra.has("labelList") ? extra.get("labelList") : new JsonArray());
            p.addProperty("chosen", extra.has("chosen") && extra.get("chosen").getAsBoolean());
            p.add("regionCode", sold.get("regionCode"));
            p.addProperty("stationId", sold.get("stationId").getAsString());
            p.add("stationName", sold.get("stationName"));
            products.add(p);
        }
        return products;
    }

    /** The account's licence-plate fill-up waiting for payment, with the order that pays it; or null. */
    private static JsonObject licencePay(AppServer server, final JsonObject account) {
        if (!account.has("homeLicensePay")) {
            return null;
        }
        final JsonObject pay = account.getAsJsonObject("homeLicensePay");
        if (!pay.has("payId")) {
            String payId = PayEndpoints.newOrder(server, account, pay.get("cashMoney").getAsDouble(), "车牌加油",
                    (order, payer, trade) -> payer.remove("homeLicensePay"));
            pay.addProperty("payId", payId);
        }
        return pay;
    }

    /** The invite code of an account: 8 characters and the last two of their MD5, as the app checks. */
    static String inviteCode(String clientUid) {
        String head = "OK" + String.format("%6s", clientUid).replace(' ', '0');
        head = head.substring(head.length() - 8);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(head.getBytes(StandardCharsets.UTF_8));
            return head + String.format("%02X", digest[digest.length - 1]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Double number(String value) {
        try {
            double d = Double.parseDouble(value);
            // a failed location fix reports 0 or Double.MIN_VALUE
            return Math.abs(d) < 1e-6 || Double.isNaN(d) ? null : d;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The region asked for; else the one of the nearest station; else the first. */
    private static JsonObject region(JsonObject seed, String code, Double lat, Double lng) {
        JsonArray regions = AppServer.array(seed, "homeRegions");
        for (JsonElement region : regions) {
            if (region.getAsJsonObject().get("regionCode").getAsString().equals(code)) {
                return region.getAsJsonObject();
            }
        }
        if (lat != null && lng != null) {
            JsonObject nearest = nearestStation(seed, null, lat, lng);
            if (nearest != null) {
                return region(seed, nearest.get("regionCode").getAsString(), null, null);
            }
        }
        return regions.get(0).getAsJsonObject();
    }

    /**
     * The preference station (the station module's "stations" flagged "stationPreference") of the
     * region (any region when null) nearest to the location, with its distance in metres; without a
     * location the region's first.
     */
    private static JsonObject nearestStation(JsonObject seed, String regionCode, Double lat, Double lng) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement element : AppServer.array(seed, "stations")) {
            JsonObject station = element.getAsJsonObject();
            if (regionCode != null && !regionCode.equals(station.get("regionCode").getAsString())
                    || !station.has("stationPreference") || !station.get("stationPreference").getAsBoolean()) {
                continue;
            }
            double distance = lat == null || lng == null ? Double.MAX_VALUE - 1
                    : metres(lat, lng, station.get("latitude").getAsDouble(), station.get("longitude").getAsDouble());
            if (best == null || distance < bestDistance) {
                best = station;
                bestDistance = distance;
            }
        }
        if (best == null) {
            return null;
        }
        best = best.deepCopy();
        best.remove("stationPumps");
        if (lat != null && lng != null) {
            best.addProperty("distance", Math.round(bestDistance));
        }
        return best;
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** One card per oil type, in the order the types first appear. */
    private static JsonArray byOilType(List<JsonObject> products, String cardTitle) {
        Map<String, JsonObject> cards = new LinkedHashMap<>();
        for (JsonObject product : products) {
            String type = product.get("oilType").getAsString();
            JsonObject card = cards.get(type);
            if (card == null) {
                card = new JsonObject();
                card.addProperty("cardTitle", cardTitle);
                card.add("oilTypeCn", product.get("oilTypeCn"));
                card.add("productList", new JsonArray());
                cards.put(type, card);
            }
            card.getAsJsonArray("productList").add(product);
        }
        JsonArray result = new JsonArray();
        for (JsonObject card : cards.values()) {
            result.add(card);
        }
        return result;
    }

    private static JsonArray withAbsoluteImages(AppServer server, JsonArray items, String field) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            JsonObject copy = item.getAsJsonObject().deepCopy();
            copy.addProperty(field, server.baseUrl() + copy.get(field).getAsString());
            result.add(copy);
        }
        return result;
    }

    private static String webBase(AppServer server) {
        return server.baseUrl().replace("/private-server/", "/private-web/");
    }

    // ---- web pages ------------------------------------------------------------------------------

    /**
     * The pages are plain HTML, not the JSON envelope, so they get their own contexts on the
     * server's HttpServer: /private-web/ (AppConstants' pages, the share page, the update package)
     * and /private-server/web/ (banner pages and pictures, which the app puts after the API base).
     */
    private static void serveWebPages(AppServer server) {
        server.raw("/private-web/", exchange -> serveWeb(server, exchange, "/private-web/"));
        server.raw("/private-server/web/", exchange -> serveWeb(server, exchange, "/private-server/web/"));
    }

    /**
     * Lets another module serve a page of its own under /private-web/ (this module's context takes
     * all of /private-web/): webPage(server, "live/7.html", "直播", "...").
     */
    static void webPage(AppServer server, String name, String title, String text) {
        synchronized (OTHER_PAGES) {
            Map<String, byte[]> pages = OTHER_PAGES.get(server);
            if (pages == null) {
                pages = new HashMap<>();
                OTHER_PAGES.put(server, pages);
            }
            pages.put(name, html(title, text));
        }
    }

    private static final Map<AppServer, Map<String, byte[]>> OTHER_PAGES = new WeakHashMap<>();

    private static void serveWeb(AppServer server, HttpExchange exchange, String prefix) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(prefix.length());
        server.log(exchange.getRequestMethod() + " " + prefix + name);
        JsonObject pages = server.seed.getAsJsonObject("homeWebPages");
        byte[] other;
        synchronized (OTHER_PAGES) {
            other = OTHER_PAGES.containsKey(server) && prefix.equals("/private-web/") ? OTHER_PAGES.get(server).get(name) : null;
        }
        if (other != null) {
            send(exchange, 200, "text/html; charset=utf-8", other);
        } else if (name.startsWith("img/") && name.endsWith(".png")) {
            send(exchange, 200, "image/png", png(name.hashCode()));
        } else if (name.startsWith("app/") && name.endsWith(".apk")) {
            send(exchange, 200, "application/vnd.android.package-archive",
                    ("update package " + name).getBytes(StandardCharsets.UTF_8));
        } else if (name.equals("shareActivity.html")) {
            String query = exchange.getRequestURI().getQuery();
            String shareId = query != null && query.startsWith("id=") ? query.substring(3) : "";
            String uid = shareId.startsWith("SH") ? shareId.substring(2) : "";
            boolean known = false;
            for (JsonObject account : server.accounts().values()) {
                known |= account.get("clientUid").getAsString().equals(uid);
            }
            if (!known) {
                send(exchange, 404, "text/html; charset=utf-8", html("页面不存在", "分享已失效。"));
                return;
            }
            JsonObject share = server.seed.getAsJsonObject("homeShare");
            send(exchange, 200, "text/html; charset=utf-8", html(share.get("shareTitle").getAsString(),
                    share.get("shareContent").getAsString() + " 邀请码：" + inviteCode(uid)));
        } else if (pages.has(name)) {
            JsonArray page = pages.getAsJsonArray(name);
            send(exchange, 200, "text/html; charset=utf-8", html(page.get(0).getAsString(), page.get(1).getAsString()));
        } else {
            send(exchange, 404, "text/html; charset=utf-8", html("页面不存在", name));
        }
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + title + "</title></head><body><h2>" + title
                + "</h2><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 64 x 32 picture of one colour, chosen by the seed. */
    private static byte[] png(int seed) throws IOException {
        int width = 64;
        int height = 32;
        byte r = (byte) (0x40 + (seed & 0x7f));
        byte g = (byte) (0x40 + ((seed >> 8) & 0x7f));
        byte b = (byte) (0x40 + ((seed >> 16) & 0x7f));
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(r);
                raw.write(g);
                raw.write(b);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
