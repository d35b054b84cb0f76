// Part of the app-server stand-in (see AppServer): stations, self-service refuel, refuel payment and its result,
// and the pay codes shown at a station.
// Data: data/station.json: "stations" (the app's StationEntity fields, plus the server's own "stationPumps" and
// "stationPreference", the preference-station flag) and "stationBanners". Refuel orders and pay codes are kept
// in memory; a refuel is paid as an order of the pay module (PayEndpoints.newOrder / payFromBalance), and a paid
// refuel is added to the record module's "recordRefuelHistory" (clientUid -> records, newest first).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class StationEndpoints {

    private static final String RECORDS = "recordRefuelHistory";
    /** Per server: pay codes by qrcodeId. */
    private static final Map<AppServer, Map<String, JsonObject>> CODES =
            Collections.synchronizedMap(new WeakHashMap<AppServer, Map<String, JsonObject>>());

    private StationEndpoints() {
    }

    static void register(final AppServer server) {
        // refuel orders by debitNoteId
        final Map<String, JsonObject> orders = new HashMap<>();
        final Map<String, JsonObject> codes = new HashMap<>();
        CODES.put(server, codes);

        // Station list: type "00" all stations, "01" the preference stations (with their banners); of the
        // region asked for, nearest first when the phone's location is sent.
        server.open("api/standard/station_list", request -> {
            String type = request.params.get("stationType");
            String region = request.params.get("regionCode");
            Double lat = number(request.params.get("latitude"));
            Double lng = number(request.params.get("longitude"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : AppServer.array(server.seed, "stations")) {
                JsonObject station = element.getAsJsonObject();
                if ("01".equals(type) && !station.get("stationPreference").getAsBoolean()) {
                    continue;
                }
                if (region != null && !region.isEmpty() && !region.equals(station.get("regionCode").getAsString())) {
                    continue;
                }
                rows.add(view(station, lat, lng));
            }
            if (lat != null && lng != null) {
                rows.sort(Comparator.comparingDouble(row -> row.get("distance").getAsDouble()));
            }
            AppServer.Page page = AppServer.page(rows, request);
            JsonObject list = new JsonObject();
            list.addProperty("current", page.current);
            list.addProperty("hasNext", page.hasNext);
            list.add("rows", new Gson().toJsonTree(page.items));
            JsonObject result = new JsonObject();
            result.add("bannerList", "01".equals(type) ? AppServer.array(server.seed, "stationBanners") : new JsonArray());
            result.add("stationList", list);
            return result;
        });

        server.open("api/standard/station_detail", request -> view(station(server, request.param("stationId")),
                number(request.params.get("latitude")), number(request.params.get("longitude"))));

        // The pumps of a station, for self-service refuelling.
        // With no station (the trade result's "去加油"), the station of the client's latest order.
        server.signedIn("api/oilcard/get_refuel_info", request -> {
            String latest = PayEndpoints.latestStation(server, request.account);
            JsonObject station = station(server, request.params.getOrDefault("stationId", "").isEmpty() && latest != null
                    ? latest : request.param("stationId"));
            JsonObject result = new JsonObject();
            result.add("stationId", station.get("stationId"));
            result.add("stationName", station.get("name"));
            result.add("imageUrl", station.get("imageUrl"));
            result.addProperty("balance", request.account.get("expendableMoney").getAsBigDecimal()
                    .setScale(2, RoundingMode.HALF_UP).toPlainString());
            result.add("gasPumpPriceList", station.get("stationPumps").deepCopy());
            result.add("leftStorage", new JsonArray());
            result.add("longitude", station.get("longitude"));
            result.add("latitude", station.get("latitude"));
            result.addProperty("isCanUseOil", false);
            return result;
        });

        // A refuel order for a pump and an amount, at the station's price; its payId is an order of the pay module.
        server.signedIn("api/oilcard/get_gaspay_info", request -> {
            final JsonObject station = station(server, request.param("stationId"));
            final JsonObject pump = pump(station, "pumpId", request.param("pumpId"));
            BigDecimal payMoney = money(amount(request.param("payMoney")));
            if (payMoney.signum() <= 0) {
                throw new AppServer.ApiError(400, "请输入加油金额");
            }
            String oilType = pump.get("oilType").getAsString();
            JsonObject price = price(station, oilType);
            double settlePrice = pump.get("settlePrice").getAsDouble();
            BigDecimal litres = payMoney.divide(BigDecimal.valueOf(settlePrice), 2, RoundingMode.HALF_UP);
            BigDecimal save = money((Double.parseDouble(price.get("fgwPrice").getAsString()) - settlePrice)
                    * litres.doubleValue());
            final JsonObject order = new JsonObject();
            order.add("stationId", station.get("stationId"));
            order.add("pumpNo", pump.get("pumpNo"));
            order.add("pumpId", pump.get("pumpId"));
            order.addProperty("oilType", oilType);
            order.add("oilTypeCn", price.get("oilTypeCn"));
            order.add("stationName", station.get("name"));
            order.add("imageUrl", station.get("imageUrl"));
            order.addProperty("debitNoteId", "D" + (20001 + orders.size()));
            order.addProperty("oilPrice", settlePrice);
            order.addProperty("amount", litres);
            order.addProperty("payMoney", payMoney);
            order.addProperty("isCanUseOil", false);
            order.addProperty("saveMoney", save);
            order.addProperty("saveMoneyCn", "比发改委价节省" + save.toPlainString() + "元");
            order.addProperty("maxAvailableMoney", 0);
            final String clientUid = request.account.get("clientUid").getAsString();
            String payId = PayEndpoints.newOrder(server, request.account, payMoney.doubleValue(),
                    price.get("oilTypeCn").getAsString() + "加油 · " + station.get("name").getAsString(),
                    (paid, payer, trade) -> refuelled(server, payer, station, pump, order.get("payMoney").getAsBigDecimal(),
                            order.get("saveMoney").getAsBigDecimal(), trade));
            order.addProperty("payId", payId);
            PayEndpoints.order(server, payId).add("stationId", station.get("stationId"));
            JsonObject stored = order.deepCopy();
            stored.addProperty("clientUid", clientUid);
            orders.put(order.get("debitNoteId").getAsString(), stored);
            return order;
        });

        // Pays a refuel order: "03" from the balance at once; "06" Alipay, "07" WeChat and "00" are paid by
        // the app through the order's payId.
        server.signedIn("api/oilcard/refuel_new", request -> {
            JsonObject order = orders.get(request.param("debitNoteId"));
            if (order == null || !order.get("clientUid").getAsString().equals(request.account.get("clientUid").getAsString())) {
                throw new AppServer.ApiError(400, "订单不存在");
            }
            String payId = order.get("payId").getAsString();
            String channel = request.param("payChannel");
            switch (channel) {
                case "03":
                    return PayEndpoints.payFromBalance(server, request.account, payId);
                case "06":
                case "07":
                case "00":
                    if ("1".equals(PayEndpoints.order(server, payId).get("status").getAsString())) {
                        throw new AppServer.ApiError(400, "订单已支付");
                    }
                    JsonObject pending = order.deepCopy();
                    pending.remove("clientUid");
                    return pending;
                default:
                    throw new AppServer.ApiError(400, "本站暂不支持该支付方式");
            }
        });

        // A pay code to show at the station: "Refuel" (the amount is keyed in at the pump) or "BuyProduct" (a
        // product order of the pay module). The station's terminal scans it (payQrCode).
        server.signedIn("api/pay_qr_code/get_order_qr_code", request -> {
            String codeType = request.param("codeType");
            int refuelsLeft = refuelsLeftToday(server, request.account);
            JsonObject code;
            if ("Refuel".equals(codeType)) {
                if (refuelsLeft == 0) {
                    throw new AppServer.ApiError(400, "今日加油次数已用完");
                }
                code = new JsonObject();
                code.addProperty("codeType", codeType);
            } else if ("BuyProduct".equals(codeType)) {
                code = PayEndpoints.productCodeOrder(server, request);
            } else {
                throw new AppServer.ApiError(400, "暂不支持该付款码");
            }
            code.addProperty("qrcodeId", "QR" + (30001 + codes.size()));
            code.addProperty("gasCount", String.valueOf(refuelsLeft));
            JsonObject stored = code.deepCopy();
            stored.add("clientUid", request.account.get("clientUid"));
            codes.put(code.get("qrcodeId").getAsString(), stored);
            return code;
        });

        server.signedIn("api/pay_qr_code/get_order_qr_code_result", request -> {
            JsonObject code = codes.get(request.param("qrcodeId"));
            if (code == null || !code.get("clientUid").equals(request.account.get("clientUid"))) {
                throw new AppServer.ApiError(400, "付款码不存在");
            }
            if (code.has("trade")) {
                return code.get("trade");
            }
            JsonObject waiting = new JsonObject();
            waiting.addProperty("status", "0");
            waiting.addProperty("statusCn", "待支付");
            waiting.add("currentMoney", request.account.get("expendableMoney"));
            return waiting;
        });

        // The same code's result where the refuel is paid by Alipay (a scanned code): no status while waiting.
        server.signedIn("api/withdraw_oil/withdraw_record", request -> {
            JsonObject code = codes.get(request.param("qrcodeId"));
            if (code == null || !code.get("clientUid").equals(request.account.get("clientUid"))) {
                throw new AppServer.ApiError(400, "付款码不存在");
            }
            return code.has("trade") ? code.get("trade") : new JsonObject();
        });
    }

    /**
     * The station's terminal scanning a pay code the app shows, and taking the money from the balance: for a
     * refuel code the amount keyed in at the given station's pump, for a product code its order. Stands in for
     * the station side, which the app does not contain; the app learns the result at its next poll.
     */
    public static void payQrCode(AppServer server, String qrcodeId, String stationId, String pumpNo, double amount) {
        synchronized (server) {
            JsonObject code = CODES.get(server).get(qrcodeId);
            if (code == null || code.has("trade")) {
                throw new AppServer.ApiError(400, "付款码无效");
            }
            JsonObject account = null;
            for (JsonObject candidate : server.accounts().values()) {
                if (candidate.get("clientUid").equals(code.get("clientUid"))) {
                    account = candidate;
                }
            }
            String payId;
            if ("Refuel".equals(code.get("codeType").getAsString())) {
                final JsonObject station = station(server, stationId);
                final JsonObject pump = pump(station, "pumpNo", pumpNo);
                final BigDecimal payMoney = money(amount);
                payId = PayEndpoints.newOrder(server, account, payMoney.doubleValue(),
                        price(station, pump.get("oilType").getAsString()).get("oilTypeCn").getAsString() + "加油 · "
                                + station.get("name").getAsString(),
                        (paid, payer, trade) -> refuelled(server, payer, station, pump, payMoney, BigDecimal.ZERO, trade));
                PayEndpoints.order(server, payId).add("stationId", station.get("stationId"));
            } else {
                payId = code.get("payId").getAsString();
            }
            code.add("trade", PayEndpoints.payFromBalance(server, account, payId));
        }
    }

    /** A paid refuel: its record, and what the result screen shows of it. */
    private static void refuelled(AppServer server, JsonObject account, JsonObject station, JsonObject pump,
                                  BigDecimal payMoney, BigDecimal saveMoney, JsonObject trade) {
        String oilType = pump.get("oilType").getAsString();
        double oilPrice = pump.get("settlePrice").getAsDouble();
        BigDecimal litres = payMoney.divide(BigDecimal.valueOf(oilPrice), 2, RoundingMode.HALF_UP);
        if (!server.seed.has(RECORDS)) {
            server.seed.add(RECORDS, new JsonObject());
        }
        JsonObject all = server.seed.getAsJsonObject(RECORDS);
        int count = 0;
        for (Map.Entry<String, JsonElement> entry : all.entrySet()) {
            count += entry.getValue().getAsJsonArray().size();
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        JsonObject record = new JsonObject();
        record.addProperty("recordUid", "R" + (5001 + count));
        record.addProperty("serialNumber", "RF" + time.replaceAll("[^0-9]", "").substring(0, 8) + (5001 + count));
        record.add("stationName", station.get("name"));
        record.addProperty("chargeTime", time.substring(0, 16));
        record.addProperty("oilType", oilType);
        record.add("pumpNo", pump.get("pumpNo"));
        record.addProperty("oilPrice", oilPrice);
        record.addProperty("payMoney", payMoney);
        record.addProperty("realPayMoney", payMoney);
        record.addProperty("oilcardPayMoney", 0);
        record.addProperty("realPayAmount", litres);
        record.addProperty("stationPayMoney", 0);
        record.addProperty("gasCoupMoney", 0);
        record.addProperty("saveMoney", saveMoney);
        record.addProperty("storageCost", 0);
        record.addProperty("refuelWay", "balance");
        record.addProperty("washFlag", "00");
        record.addProperty("statusCn", "已完成");
        record.addProperty("payChannel", "03");
        record.addProperty("payChannelCn", "账户余额");
        record.addProperty("einvoiceId", "");
        String uid = account.get("clientUid").getAsString();
        JsonArray records = new JsonArray();
        records.add(record);
        records.addAll(AppServer.array(all, uid));
        all.add(uid, records);

        trade.add("stationName", station.get("name"));
        trade.addProperty("oilType", oilType);
        trade.add("oilTypeCn", price(station, oilType).get("oilTypeCn"));
        trade.add("pumpNo", pump.get("pumpNo"));
        trade.addProperty("oilPrice", oilPrice);
        trade.addProperty("price", oilPrice);
        trade.addProperty("sendNum", litres);
        trade.addProperty("totalMoney", payMoney);
        trade.addProperty("saveMoney", saveMoney);
        trade.add("serialNumber", record.get("serialNumber"));
        trade.add("recordUid", record.get("recordUid"));
        trade.addProperty("refuelTime", time);
    }

    /** At most three refuels a day; those already made today count against it. */
    private static int refuelsLeftToday(AppServer server, JsonObject account) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        int used = 0;
        if (server.seed.has(RECORDS)) {
            for (JsonElement record : AppServer.array(server.seed.getAsJsonObject(RECORDS), account.get("clientUid").getAsString())) {
                if (record.getAsJsonObject().get("chargeTime").getAsString().startsWith(today)) {
                    used++;
                }
            }
        }
        return Math.max(0, 3 - used);
    }

    private static JsonObject station(AppServer server, String stationId) {
        for (JsonElement element : AppServer.array(server.seed, "stations")) {
            if (element.getAsJsonObject().get("stationId").getAsString().equals(stationId)) {
                return element.getAsJsonObject();
            }
        }
        throw new AppServer.ApiError(400, "油站不存在");
    }

    private static JsonObject pump(JsonObject station, String field, String value) {
        for (JsonElement element : station.getAsJsonArray("stationPumps")) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        throw new AppServer.ApiError(400, "油枪不存在");
    }

    private static JsonObject price(JsonObject station, String oilType) {
        for (JsonElement element : station.getAsJsonArray("priceList")) {
            if (element.getAsJsonObject().get("oilType").getAsString().equals(oilType)) {
                return element.getAsJsonObject();
            }
        }
        throw new AppServer.ApiError(400, "油品不存在");
    }

    /** A station as the app reads it: without the server's own fields, with its distance from the phone. */
    private static JsonObject view(JsonObject station, Double lat, Double lng) {
        JsonObject row = station.deepCopy();
        row.remove("stationPumps");
        row.remove("stationPreference");
        if (lat != null && lng != null) {
            row.addProperty("distance", distance(lat, lng, station.get("latitude").getAsDouble(),
                    station.get("longitude").getAsDouble()));
        }
        return row;
    }

    /** Metres between two points, one decimal. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6378137.0 * Math.asin(Math.sqrt(a)) * 10) / 10.0;
    }

    private static Double number(String value) {
        try {
            return value == null || value.isEmpty() ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double amount(String value) {
        Double amount = number(value);
        if (amount == null) {
            throw new AppServer.ApiError(400, "金额格式错误");
        }
        return amount;
    }

    private static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }
}
