// Part of the app-server stand-in (see AppServer): products, orders, pay sheet and payment, coupons,
// stored oil cards, gift-card purchase, and the WeBank card-payment host (/acq/wepay/...).
//
// Orders: every payment the app makes through PayPresenterImpl (balance, WeChat, Alipay, WeBank)
// pays an order held here. Other modules that create orders for PayPresenterImpl to pay call
// PayEndpoints.newOrder(server, account, money, name, onPaid) and hand the returned payId to the app.
// Also for other modules: payFromBalance (a terminal taking an order from the balance),
// productCodeOrder (a product bought by pay code), giftCards, and the one holding of stored oil:
// storageCards, lots and addOil (a card per station, its lots by grade; a card's money follows its lots).
// Balance payments complete (the balance drops, the order's onPaid runs); WeChat, Alipay and WeBank
// payments end unpaid, as their stand-ins do.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds one in-memory state per AppServer in STATES, created by register. Other modules reach it
 * through the static methods, which look up that state. Orders go through this path: createOrder
 * files the order and its OnPaid callback under a payId. Only payFromBalance marks an order paid,
 * runs the callback and stores the trade. payInfo later returns that stored trade. The static
 * entry points and the WeBank host synchronize on the server object, and products, coupons and
 * cards change only inside that path. Card money is recomputed from the lots each time cardsOf is
 * called.
 */
final class PayEndpoints {

    /** What a paid order brings about; it may add fields to the trade the app is shown. */
    interface OnPaid {
        void paid(JsonObject order, JsonObject account, JsonObject trade);
    }

    private static final Map<AppServer, PayEndpoints> STATES =
            Collections.synchronizedMap(new WeakHashMap<AppServer, PayEndpoints>());
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String WEBANK_PREFIX = "/private-server/acq/wepay/";

    private final AppServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, OnPaid> onPaid = new HashMap<>();
    /** One lot of stored oil (an entry of a card's storageList), with the card and grade group it is in. */
    static final class Lot {
        final JsonObject card;
        final JsonObject group;
        final JsonObject oil;

        Lot(JsonObject card, JsonObject group, JsonObject oil) {
            this.card = card;
            this.group = group;
            this.oil = oil;
        }

        String oilType() {
            return oil.get("oilType").getAsString();
        }

        /** The grade's name as the card shows it, e.g. "92#汽油". */
        String oilTypeCn() {
            return group.get("cardName").getAsString().replace("储油", "");
        }

        BigDecimal available() {
            return oil.get("avalaibleOilNum").getAsBigDecimal();
        }

        BigDecimal price() {
            return oil.get("avgPrice").getAsBigDecimal();
        }

        /** Adds litres to what the lot holds (negative takes them) and to what it holds back for a sale. */
        void add(BigDecimal litres, BigDecimal heldBack) {
            oil.addProperty("avalaibleOilNum", available().add(litres).setScale(2, RoundingMode.HALF_UP));
            oil.addProperty("freezen", oil.get("freezen").getAsBigDecimal().add(heldBack).setScale(2, RoundingMode.HALF_UP));
        }
    }

    /** Per clientUid: coupons, stored oil cards (one per station account), gift cards. */
    private final Map<String, List<JsonObject>> coupons = new HashMap<>();
    private final Map<String, List<JsonObject>> storageCards = new HashMap<>();
    private final Map<String, List<JsonObject>> giftCards = new HashMap<>();
    /** Litres of each product each client has bought: clientUid + "/" + productUid. */
    private final Map<String, Integer> bought = new HashMap<>();
    /** WeBank: orders by orderNo, sign-in sessions by csrfToken. */
    private final Map<String, JsonObject> weBankOrders = new HashMap<>();
    private final Map<String, JsonObject> weBankSessions = new HashMap<>();
    private int nextPayId = 90001;
    private int nextPositionId = 3001;

    private PayEndpoints(AppServer server) {
        this.server = server;
        seedPerClient("payCoupons", coupons);
        seedPerClient("payStorageCards", storageCards);
    }

    private void seedPerClient(String key, Map<String, List<JsonObject>> into) {
        if (!server.seed.has(key)) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : server.seed.getAsJsonObject(key).entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement item : entry.getValue().getAsJsonArray()) {
                list.add(item.getAsJsonObject().deepCopy());
            }
            into.put(entry.getKey(), list);
        }
    }

    static void register(final AppServer server) {
        final PayEndpoints pay = new PayEndpoints(server);
        STATES.put(server, pay);

        // ---- products ----
        server.open("api/standard/get_standard_product", pay::product);
        server.open("api/standard/storage_card_protocol", request -> {
            JsonObject result = new JsonObject();
            result.addProperty("msg", server.seed.get("payStorageCardProtocol").getAsString());
            return result;
        });
        server.signedIn("api/order_info/buy_product", pay::buyProduct);

        // ---- payment (PayPresenterImpl) ----
        server.signedIn("api/pay/accountPay", pay::payByAccount);
        server.signedIn("api/pay/get_pay_info", pay::payInfo);
        server.signedIn("api/wepay/prepare_pay", pay::weChatPrepay);
        server.signedIn("api/alipay/pay", pay::alipayOrder);
        server.signedIn("api/weibank/pay", pay::weBankOrder);

        // ---- coupons ----
        server.signedIn("api/coupon/coupon_list", pay::couponList);
        server.open("api/coupon/new_coupon_list", pay::newCoupons);

        // ---- stored oil cards ----
        server.signedIn("api/standard/my_storage", request -> pay.cardsOf(uid(request.account)));
        server.signedIn("api/standard/my_storage_detail", request -> {
            String id = request.param("stationAccountId");
            for (JsonObject card : pay.cardsOf(uid(request.account))) {
                if (id.equals(card.get("stationAccountId").getAsString())) {
                    return card;
                }
            }
            throw new AppServer.ApiError(400, "油卡不存在");
        });

        // ---- gift cards ----
        server.signedIn("api/gift_card/buy_gift_card", pay::buyGiftCards);

        // ---- the WeBank host ----
        pay.serveWeBank();
    }

    // =============================================================================================
    // Orders, for this module and for others

    /** Creates an unpaid order of the account for the given money; returns its payId. */
    static String newOrder(AppServer server, JsonObject account, double money, String name, OnPaid then) {
        PayEndpoints pay = STATES.get(server);
        synchronized (server) {
            return pay.createOrder(account, money, name, then).get("payId").getAsString();
        }
    }

    /** The order with this payId (status "0" unpaid, "1" paid), or null. */
    static JsonObject order(AppServer server, String payId) {
        return STATES.get(server).orders.get(payId);
    }

    /** The gift cards the client has bought (GiftInfoEntity fields), newest last. */
    static List<JsonObject> giftCards(AppServer server, String clientUid) {
        PayEndpoints pay = STATES.get(server);
        List<JsonObject> list = pay.giftCards.get(clientUid);
        return list == null ? new ArrayList<JsonObject>() : list;
    }

    /** The client's stored oil cards as they stand now (StorageOilCardEntity fields), seeded and bought. */
    static List<JsonObject> storageCards(AppServer server, String clientUid) {
        return STATES.get(server).cardsOf(clientUid);
    }

    /** What the oil on the client's cards is worth, at the prices it was bought for. */
    static BigDecimal oilValue(AppServer server, String clientUid) {
        BigDecimal value = BigDecimal.ZERO;
        for (JsonObject card : storageCards(server, clientUid)) {
            value = value.add(card.get("oilAvailableMoney").getAsBigDecimal());
        }
        return value;
    }

    /** The client's lots of stored oil, card by card. */
    static List<Lot> lots(AppServer server, String clientUid) {
        List<Lot> lots = new ArrayList<>();
        for (JsonObject card : storageCards(server, clientUid)) {
            for (JsonElement group : card.getAsJsonArray("standardList")) {
                for (JsonElement oil : group.getAsJsonObject().getAsJsonArray("storageList")) {
                    lots.add(new Lot(card, group.getAsJsonObject(), oil.getAsJsonObject()));
                }
            }
        }
        return lots;
    }

    /** The station of the client's latest order that has one (a product's or a refuel's), or null. */
    static String latestStation(AppServer server, JsonObject account) {
        String stationId = null;
        for (JsonObject order : STATES.get(server).orders.values()) {
            if (order.has("stationId") && order.get("clientUid").getAsString().equals(uid(account))) {
                stationId = order.get("stationId").getAsString();
            }
        }
        return stationId;
    }

    private JsonObject createOrder(JsonObject account, double money, String name, OnPaid then) {
        String payId = String.valueOf(nextPayId++);
        JsonObject order = new JsonObject();
        order.addProperty("payId", payId);
        order.addProperty("orderNumber", "OK" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + payId);
        order.addProperty("clientUid", uid(account));
        order.addProperty("money", round(money));
        order.addProperty("productName", name);
        order.addProperty("status", "0");
        order.addProperty("createTime", LocalDateTime.now().format(TIME));
        orders.put(payId, order);
        if (then != null) {
            onPaid.put(payId, then);
        }
        server.log("order " + payId + " " + name + " " + round(money));
        return order;
    }

    /** The account's own unpaid order with this payId. */
    private JsonObject unpaidOrder(AppServer.Request request) {
        JsonObject order = orders.get(request.param("payId"));
        if (order == null || !order.get("clientUid").getAsString().equals(uid(request.account))) {
            throw new AppServer.ApiError(400, "订单不存在");
        }
        if ("1".equals(order.get("status").getAsString())) {
            throw new AppServer.ApiError(400, "订单已支付");
        }
        return order;
    }

    private Object payByAccount(AppServer.Request request) {
        return payFromBalance(request.account, unpaidOrder(request));
    }

    /**
     * Pays the account's unpaid order with this payId from its balance, as api/pay/accountPay does
     * (for the station's pay-code terminal, which takes product codes from the balance too).
     * Returns the trade (SuccessfulTradeEntity fields).
     */
    static JsonObject payFromBalance(AppServer server, JsonObject account, String payId) {
        PayEndpoints pay = STATES.get(server);
        synchronized (server) {
            JsonObject order = pay.orders.get(payId);
            if (order == null || !order.get("clientUid").getAsString().equals(uid(account))) {
                throw new AppServer.ApiError(400, "订单不存在");
            }
            if ("1".equals(order.get("status").getAsString())) {
                throw new AppServer.ApiError(400, "订单已支付");
            }
            return pay.payFromBalance(account, order);
        }
    }

    private JsonObject payFromBalance(JsonObject account, JsonObject order) {
        BigDecimal money = order.get("money").getAsBigDecimal();
        BigDecimal balance = account.get("expendableMoney").getAsBigDecimal();
        if (balance.compareTo(money) < 0) {
            throw new AppServer.ApiError(400, "账户余额不足");
        }
        account.addProperty("expendableMoney", balance.subtract(money).setScale(2, RoundingMode.HALF_UP));
        order.addProperty("status", "1");
        order.addProperty("payChannel", "03");
        order.addProperty("payTime", LocalDateTime.now().format(TIME));

        JsonObject trade = new JsonObject();
        trade.addProperty("status", "1");
        trade.addProperty("statusCn", "支付成功");
        trade.addProperty("payChannel", "03");
        trade.addProperty("payChannelCn", "账户余额");
        trade.addProperty("payChannelString", "账户余额");
        trade.addProperty("payMoney", money);
        trade.addProperty("purchaseTotalAmount", money);
        trade.addProperty("serialNumber", order.get("orderNumber").getAsString());
        trade.addProperty("orderNumber", order.get("orderNumber").getAsString());
        trade.addProperty("orderDealTime", order.get("payTime").getAsString());
        trade.addProperty("productName", order.get("productName").getAsString());
        trade.addProperty("isShowOil", false);
        OnPaid then = onPaid.get(order.get("payId").getAsString());
        if (then != null) {
            then.paid(order, account, trade);
        }
        trade.addProperty("currentMoney", account.get("expendableMoney").getAsBigDecimal());
        order.add("trade", trade);
        server.log("paid " + order.get("payId").getAsString() + " by balance, balance now "
                + account.get("expendableMoney").getAsString());
        return trade;
    }

    private Object payInfo(AppServer.Request request) {
        JsonObject order = orders.get(request.param("payId"));
        if (order == null || !order.get("clientUid").getAsString().equals(uid(request.account))) {
            throw new AppServer.ApiError(400, "订单不存在");
        }
        if (order.has("trade")) {
            JsonObject trade = order.getAsJsonObject("trade").deepCopy();
            trade.addProperty("currentMoney", request.account.get("expendableMoney").getAsBigDecimal());
            return trade;
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", "2");
        result.addProperty("statusCn", "订单未支付");
        result.addProperty("currentMoney", request.account.get("expendableMoney").getAsBigDecimal());
        return result;
    }

    /** WeChat prepay: the parameters the app hands to the WeChat app. The order stays unpaid. */
    private Object weChatPrepay(AppServer.Request request) {
        JsonObject order = unpaidOrder(request);
        JsonObject weChat = server.seed.getAsJsonObject("payWeChat");
        JsonObject result = new JsonObject();
        String nonce = token(16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepayId = "wx" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("ddHHmmss")) + token(10);
        result.addProperty("appid", weChat.get("appid").getAsString());
        result.addProperty("partnerid", weChat.get("partnerid").getAsString());
        result.addProperty("prepayid", prepayId);
        result.addProperty("noncestr", nonce);
        result.addProperty("timestamp", timestamp);
        result.addProperty("wepaypackage", "Sign=WXPay");
        // This sign is an uppercase MD5 of appid, prepayId, nonce and timestamp joined together.
        // The WeChat Pay APP signature is instead an MD5 over all the sorted key=value parameters,
        // including partnerid and package, with the merchant API key appended. The WeChat app
        // would not accept this one.
        result.addProperty("sign", digest("MD5", weChat.get("appid").getAsString() + prepayId + nonce + timestamp).toUpperCase());
        order.addProperty("payChannel", "02");
        return result;
    }

    /** Alipay: the signed order string the app hands to PayTask. The order stays unpaid. */
    private Object alipayOrder(AppServer.Request request) {
        JsonObject order = unpaidOrder(request);
        String appId = server.seed.getAsJsonObject("payAlipay").get("app_id").getAsString();
        String content = "{\"out_trade_no\":\"" + order.get("orderNumber").getAsString() + "\",\"total_amount\":\""
                + order.get("money").getAsString() + "\",\"subject\":\"" + order.get("productName").getAsString() + "\"}";
        order.addProperty("payChannel", "05");
        // The sign here is a hex SHA-256 of appId plus content, and biz_content is sent without
        // URL encoding. Alipay instead expects a Base64 RSA2 signature made with the merchant's
        // private key over the sorted parameters.
        return "app_id=" + appId + "&biz_content=" + content + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + LocalDateTime.now().format(TIME) + "&version=1.0&sign="
                + digest("SHA-256", appId + content);
    }

    /** WeBank: the start parameters of the WeBank SDK for this order. */
    private Object weBankOrder(AppServer.Request request) {
        JsonObject order = unpaidOrder(request);
        JsonObject bank = server.seed.getAsJsonObject("payWeBank");
        String orderNo = "WB" + order.get("orderNumber").getAsString();
        String nonce = token(32);
        String appId = bank.get("appId").getAsString();
        String userId = uid(request.account);
        JsonObject weBank = new JsonObject();
        weBank.addProperty("orderNo", orderNo);
        weBank.addProperty("payId", order.get("payId").getAsString());
        weBank.addProperty("appId", appId);
        weBank.addProperty("userId", userId);
        weBank.addProperty("nonce", nonce);
        weBank.addProperty("sign", digest("SHA-1", appId + userId + nonce + orderNo));
        weBank.addProperty("amount", order.get("money").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString());
        weBank.addProperty("status", "0");
        weBankOrders.put(orderNo, weBank);
        order.addProperty("payChannel", "08");

        JsonObject result = new JsonObject();
        result.addProperty("order_no", orderNo);
        result.addProperty("user_id", userId);
        result.addProperty("appId", appId);
        result.addProperty("sign", weBank.get("sign").getAsString());
        result.addProperty("nonce", nonce);
        return result;
    }

    // =============================================================================================
    // Products

    private JsonObject productById(String productUid) {
        for (JsonElement element : AppServer.array(server.seed, "payProducts")) {
            JsonObject product = element.getAsJsonObject();
            if (product.get("productUid").getAsString().equals(productUid)) {
                return product;
            }
        }
        throw new AppServer.ApiError(400, "产品不存在");
    }

    /** The litres this client may still buy of the product. */
    private int quota(JsonObject product, JsonObject account) {
        Integer had = account == null ? null : bought.get(uid(account) + "/" + product.get("productUid").getAsString());
        return product.get("buyLimit").getAsInt() - (had == null ? 0 : had);
    }

    private Object product(AppServer.Request request) {
        JsonObject product = productById(request.param("productUid")).deepCopy();
        JsonArray usable = new JsonArray();
        if (request.account != null) {
            product.addProperty("buyLimit", quota(product, request.account));
            for (JsonObject coupon : couponsOf(request.account)) {
                if ("00".equals(statusOf(coupon))) {
                    usable.add(couponView(coupon));
                }
            }
        }
        product.add("clientCouponInfoList", usable);
        product.addProperty("totalLeftCn", product.get("totalLeft").getAsInt() + "升");
        return product;
    }

    private Object buyProduct(AppServer.Request request) {
        JsonObject order = productOrder(request.account, request.param("productUid"), request.param("monthAmount"),
                request.params.get("clientCouponId"));
        JsonObject result = new JsonObject();
        result.addProperty("payid", order.get("payId").getAsInt());
        return result;
    }

    /**
     * For the pay-code endpoint (StationEndpoints' get_order_qr_code, codeType "BuyProduct", params
     * productUid, amount, clientCouponId): the product order the code pays, as the QR screen reads it
     * (SingleProductFeed: payId, productName, oilTypeCn, payMoney, oilAmount, boughtPrice, codeType).
     * Paid through payFromBalance, the oil goes into the buyer's card.
     */
    static JsonObject productCodeOrder(AppServer server, AppServer.Request request) {
        PayEndpoints pay = STATES.get(server);
        synchronized (server) {
            JsonObject product = pay.productById(request.param("productUid"));
            JsonObject order = pay.productOrder(request.account, request.param("productUid"), request.param("amount"),
                    request.params.get("clientCouponId"));
            JsonObject feed = new JsonObject();
            feed.addProperty("payId", order.get("payId").getAsString());
            feed.addProperty("productName", product.get("productName").getAsString());
            feed.addProperty("oilTypeCn", product.get("oilTypeCn").getAsString());
            feed.addProperty("payMoney", order.get("money").getAsBigDecimal());
            feed.addProperty("oilAmount", Integer.parseInt(request.param("amount")));
            feed.addProperty("boughtPrice", product.get("todayPrice").getAsBigDecimal());
            feed.addProperty("codeType", "BuyProduct");
            return feed;
        }
    }

    /** An unpaid order for litres of the product (with an optional coupon), checked against the rules. */
    private JsonObject productOrder(JsonObject account, String productUid, String litresText, String couponId) {
        final JsonObject product = productById(productUid);
        final int litres;
        try {
            litres = Integer.parseInt(litresText);
        } catch (NumberFormatException e) {
            throw new AppServer.ApiError(400, "购买油量有误");
        }
        if (litres <= 0) {
            throw new AppServer.ApiError(400, "请选择购买油量");
        }
        int maxPerOrder = product.get("maxBuyLimit").getAsInt();
        if (maxPerOrder > 0 && litres > maxPerOrder) {
            throw new AppServer.ApiError(400, "每单最多购买" + maxPerOrder + "升");
        }
        if (litres > quota(product, account)) {
            throw new AppServer.ApiError(400, "超过可购买额度");
        }
        if (litres > product.get("totalLeft").getAsInt()) {
            throw new AppServer.ApiError(400, "库存不足");
        }
        BigDecimal price = product.get("todayPrice").getAsBigDecimal();
        BigDecimal money = price.multiply(BigDecimal.valueOf(litres));
        final JsonObject coupon = usableCoupon(account, couponId);
        if (coupon != null) {
            if (money.compareTo(coupon.get("threshold").getAsBigDecimal()) < 0) {
                throw new AppServer.ApiError(400, "未达到优惠券使用门槛");
            }
            money = money.subtract(new BigDecimal(coupon.get("saveMoney").getAsString())).max(BigDecimal.ZERO);
        }
        final BigDecimal couponSaving = coupon == null ? BigDecimal.ZERO : new BigDecimal(coupon.get("saveMoney").getAsString());
        JsonObject order = createOrder(account, money.doubleValue(), product.get("productName").getAsString(),
                new OnPaid() {
                    @Override
                    public void paid(JsonObject order, JsonObject payer, JsonObject trade) {
                        productPaid(product, litres, coupon, payer, trade);
                        trade.addProperty("saveMoney", couponSaving);
                    }
                });
        order.add("stationId", product.get("stationId"));
        return order;
    }

    /** A paid product: the stock and quota shrink, the coupon is used, the oil goes into the card. */
    private void productPaid(JsonObject product, int litres, JsonObject coupon, JsonObject account, JsonObject trade) {
        String key = uid(account) + "/" + product.get("productUid").getAsString();
        bought.put(key, (bought.containsKey(key) ? bought.get(key) : 0) + litres);
        product.addProperty("totalLeft", product.get("totalLeft").getAsInt() - litres);
        if (coupon != null) {
            coupon.addProperty("useStatus", "01");
            coupon.addProperty("isNew", false);
            countCoupons(account);
        }
        int days = product.get("termDays").getAsInt();
        String expiry = LocalDate.now().plusDays(days).toString();
        BigDecimal price = product.get("todayPrice").getAsBigDecimal();
        addOil(server, account, product, price, BigDecimal.valueOf(litres), expiry);

        trade.addProperty("stationName", product.get("stationName").getAsString());
        trade.addProperty("oilType", product.get("oilType").getAsString());
        trade.addProperty("oilTypeCn", product.get("oilTypeCn").getAsString());
        trade.addProperty("price", price);
        trade.addProperty("purchaseMonthAmount", litres);
        trade.addProperty("productDuration", days);
        trade.addProperty("termTypeInterval", days + "天");
        trade.addProperty("productExpiryDate", expiry);
        trade.addProperty("expireDate", expiry);
        trade.addProperty("leftOil", litres);
    }

    // =============================================================================================
    // Stored oil cards

    /** The client's cards, each card's money worked out from its lots at their prices. */
    private List<JsonObject> cardsOf(String clientUid) {
        List<JsonObject> list = storageCards.get(clientUid);
        if (list == null) {
            list = new ArrayList<>();
            storageCards.put(clientUid, list);
        }
        for (JsonObject card : list) {
            BigDecimal available = BigDecimal.ZERO;
            BigDecimal heldBack = BigDecimal.ZERO;
            for (JsonElement group : card.getAsJsonArray("standardList")) {
                for (JsonElement element : group.getAsJsonObject().getAsJsonArray("storageList")) {
                    JsonObject oil = element.getAsJsonObject();
                    available = available.add(oil.get("avgPrice").getAsBigDecimal().multiply(oil.get("avalaibleOilNum").getAsBigDecimal()));
                    heldBack = heldBack.add(oil.get("avgPrice").getAsBigDecimal().multiply(oil.get("freezen").getAsBigDecimal()));
                }
            }
            card.addProperty("oilAvailableMoney", available.setScale(2, RoundingMode.HALF_UP));
            card.addProperty("freezenOilMoney", heldBack.setScale(2, RoundingMode.HALF_UP));
        }
        return list;
    }

    /**
     * Adds a lot of oil to the client's card for the station of "from" (stationId, stationName, regionCode,
     * oilType, oilTypeCn, productName: a product, a transfer listing or a gift card); the card opens on its
     * first oil, a single-station card unless "from" gives its useRange, useRangeCn and useRangeDesc.
     */
    static Lot addOil(AppServer server, JsonObject account, JsonObject from, BigDecimal price, BigDecimal litres, String expiry) {
        PayEndpoints pay = STATES.get(server);
        JsonObject card = pay.stationCard(account, from);
        JsonObject group = null;
        String groupName = from.get("oilTypeCn").getAsString() + "储油";
        for (JsonElement element : card.getAsJsonArray("standardList")) {
            if (groupName.equals(element.getAsJsonObject().get("cardName").getAsString())) {
                group = element.getAsJsonObject();
            }
        }
        if (group == null) {
            group = new JsonObject();
            group.addProperty("regionCode", from.get("regionCode").getAsString());
            group.addProperty("cardName", groupName);
            group.add("storageList", new JsonArray());
            card.getAsJsonArray("standardList").add(group);
        }
        JsonObject oil = new JsonObject();
        oil.addProperty("positionId", pay.nextPositionId++);
        oil.addProperty("productName", from.get("productName").getAsString());
        oil.addProperty("expiryDate", expiry);
        oil.addProperty("freezen", 0);
        oil.addProperty("avgPrice", price);
        oil.addProperty("oilType", from.get("oilType").getAsString());
        oil.addProperty("avalaibleOilNum", litres);
        oil.addProperty("sendNum", 0);
        oil.addProperty("totalOilNum", litres);
        oil.addProperty("cardType", "01");
        group.getAsJsonArray("storageList").add(oil);
        return new Lot(card, group, oil);
    }

    /** The account's card for the station, opened on the first oil there. */
    private JsonObject stationCard(JsonObject account, JsonObject from) {
        String stationId = from.get("stationId").getAsString();
        for (JsonObject card : cardsOf(uid(account))) {
            if (card.has("stationId") && card.get("stationId").getAsString().equals(stationId)) {
                return card;
            }
        }
        String stationName = from.get("stationName").getAsString();
        JsonObject card = new JsonObject();
        card.addProperty("stationId", stationId);
        card.addProperty("stationAccountId", "SA" + stationId + "-" + uid(account));
        card.addProperty("cardName", stationName);
        if (from.has("useRange")) {
            for (String range : new String[] {"useRange", "useRangeCn", "useRangeDesc"}) {
                card.add(range, from.get(range));
            }
        } else {
            card.addProperty("useRange", "01");
            card.addProperty("useRangeCn", "单站卡");
            card.addProperty("useRangeDesc", "仅限" + stationName.replaceFirst("^.*·", "") + "使用");
        }
        card.addProperty("canRecharge", "01");
        card.addProperty("stationAccountMoney", 0);
        card.addProperty("oilAvailableMoney", 0);
        card.addProperty("balance", 0);
        card.addProperty("freezenOilMoney", 0);
        card.add("standardList", new JsonArray());
        cardsOf(uid(account)).add(card);
        return card;
    }

    // =============================================================================================
    // Coupons

    private List<JsonObject> couponsOf(JsonObject account) {
        List<JsonObject> list = coupons.get(uid(account));
        return list == null ? new ArrayList<JsonObject>() : list;
    }

    /** "00" usable, "01" used, "02" expired (an unused coupon past its end time). */
    private static String statusOf(JsonObject coupon) {
        String status = coupon.get("useStatus").getAsString();
        if ("00".equals(status) && LocalDateTime.parse(coupon.get("useEndTime").getAsString(), TIME).isBefore(LocalDateTime.now())) {
            return "02";
        }
        return status;
    }

    /** The coupon as the app reads it (CouponEntity). */
    private static JsonObject couponView(JsonObject coupon) {
        JsonObject view = coupon.deepCopy();
        view.remove("isNew");
        view.addProperty("useStatus", statusOf(coupon));
        view.addProperty("canUse", "00".equals(statusOf(coupon)));
        return view;
    }

    private JsonObject usableCoupon(JsonObject account, String clientCouponId) {
        if (clientCouponId == null || clientCouponId.isEmpty()) {
            return null;
        }
        for (JsonObject coupon : couponsOf(account)) {
            if (coupon.get("clientCouponId").getAsString().equals(clientCouponId) && "00".equals(statusOf(coupon))) {
                return coupon;
            }
        }
        throw new AppServer.ApiError(400, "优惠券不可用");
    }

    /** The account's coupon count (shown on the mine tab) follows its usable coupons. */
    private void countCoupons(JsonObject account) {
        int count = 0;
        for (JsonObject coupon : couponsOf(account)) {
            if ("00".equals(statusOf(coupon))) {
                count++;
            }
        }
        account.addProperty("couponCount", String.valueOf(count));
    }

    private Object couponList(AppServer.Request request) {
        String status = request.param("useStatus");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject coupon : couponsOf(request.account)) {
            if (status.equals(statusOf(coupon))) {
                list.add(couponView(coupon));
            }
        }
        return AppServer.page(list, request);
    }

    /** Coupons received since the last look: shown once, in the start-up popup. */
    private Object newCoupons(AppServer.Request request) {
        JsonArray result = new JsonArray();
        if (request.account == null) {
            return result;
        }
        for (JsonObject coupon : couponsOf(request.account)) {
            if (coupon.has("isNew") && coupon.get("isNew").getAsBoolean() && "00".equals(statusOf(coupon))) {
                result.add(couponView(coupon));
                coupon.addProperty("isNew", false);
            }
        }
        return result;
    }

    // =============================================================================================
    // Gift cards

    private Object buyGiftCards(AppServer.Request request) {
        JsonObject rules = server.seed.getAsJsonObject("payGiftCard");
        final BigDecimal face;
        final int count;
        try {
            face = new BigDecimal(request.param("cardMoney"));
            count = new BigDecimal(request.param("cardNum")).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new AppServer.ApiError(400, "礼品卡面值或张数有误");
        }
        boolean known = false;
        for (JsonElement value : rules.getAsJsonArray("faceValues")) {
            known |= value.getAsBigDecimal().compareTo(face) == 0;
        }
        if (!known) {
            throw new AppServer.ApiError(400, "没有该面值的礼品卡");
        }
        if (count <= 0 || count > rules.get("maxCount").getAsInt()) {
            throw new AppServer.ApiError(400, "购买张数须在1到" + rules.get("maxCount").getAsInt() + "张之间");
        }
        final int validDays = rules.get("validDays").getAsInt();
        JsonObject order = createOrder(request.account, face.multiply(BigDecimal.valueOf(count)).doubleValue(),
                face.intValue() + "元礼品卡×" + count, new OnPaid() {
                    @Override
                    public void paid(JsonObject order, JsonObject account, JsonObject trade) {
                        List<JsonObject> cards = giftCards.get(uid(account));
                        if (cards == null) {
                            cards = new ArrayList<>();
                            giftCards.put(uid(account), cards);
                        }
                        for (int i = 0; i < count; i++) {
                            JsonObject card = new JsonObject();
                            String code = "GC" + order.get("payId").getAsString() + String.format("%02d", i + 1);
                            card.addProperty("giftCardName", face.intValue() + "元礼品卡");
                            card.addProperty("giftCardNum", code);
                            card.addProperty("giftCardCode", code);
                            card.addProperty("money", face);
                            card.addProperty("totalMoney", face);
                            card.addProperty("cardMoneyCn", face.intValue() + "元");
                            card.addProperty("clientUid", Integer.parseInt(uid(account)));
                            card.addProperty("status", 0);
                            card.addProperty("statusCn", "未使用");
                            card.addProperty("createdTime", order.get("payTime").getAsString());
                            card.addProperty("expireTime", LocalDate.now().plusDays(validDays) + " 23:59:59");
                            cards.add(card);
                        }
                    }
                });
        JsonObject result = new JsonObject();
        result.addProperty("payId", order.get("payId").getAsString());
        return result;
    }

    // =============================================================================================
    // The WeBank host: its own answer formats ({code, msg, bizSeqNo, result}; sign-in at the top
    // level), so it is served beside the app's envelope, on the same server.

    private void serveWeBank() {
        server.raw(WEBANK_PREFIX, this::weBank);
    }

    private void weBank(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(WEBANK_PREFIX.length());
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        server.log(exchange.getRequestMethod() + " /acq/wepay/" + path + " " + query + (body.isEmpty() ? "" : " " + body));
        JsonObject answer;
        String cookie = null;
        synchronized (server) {
            String[] parts = path.split("/");
            if (path.equals("ssoLogin")) {
                answer = weBankLogin(query);
                if (answer.has("csrfToken")) {
                    cookie = "wepay_session=" + answer.get("csrfToken").getAsString() + "; Path=/";
                }
            } else {
                JsonObject session = weBankSessions.get(query.get("csrfToken"));
                if (session == null) {
                    answer = openApi("400102", "登录态已失效，请重新打开页面", null);
                } else if (parts[0].equals("orderInfo") && parts.length == 2) {
                    answer = weBankOrderInfo(session, parts[1]);
                } else if (parts[0].equals("cards") && parts.length == 2) {
                    JsonObject list = new JsonObject();
                    list.add("cardList", server.seed.getAsJsonObject("payWeBank").getAsJsonArray("banks").deepCopy());
                    answer = openApi("0", "成功", list);
                } else if (parts[0].equals("cards") && parts.length == 3) {
                    answer = openApi("0", "成功", bankOf(parts[2]));
                } else if (parts[0].equals("otp") && parts.length == 3) {
                    answer = weBankOtp(session, parts[1], parts[2]);
                } else if (path.equals("payment/submission")) {
                    answer = weBankSubmit(session, new JsonParser().parse(body).getAsJsonObject());
                } else {
                    answer = openApi("404", "接口不存在", null);
                }
            }
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (cookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject openApi(String code, String msg, JsonObject result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (result != null) {
            answer.add("result", result);
        }
        return answer;
    }

    /** Sign-in with the start parameters api/weibank/pay issued: a session for that order. */
    private JsonObject weBankLogin(Map<String, String> query) {
        for (JsonObject order : weBankOrders.values()) {
            if (order.get("appId").getAsString().equals(query.get("app_id"))
                    && order.get("userId").getAsString().equals(query.get("userId"))
                    && order.get("nonce").getAsString().equals(query.get("nonce"))
                    && order.get("sign").getAsString().equals(query.get("sign"))) {
                JsonObject session = new JsonObject();
                session.addProperty("orderNo", order.get("orderNo").getAsString());
                session.addProperty("bizSeqNo", "BIZ" + token(12));
                String csrf = token(24);
                weBankSessions.put(csrf, session);
                JsonObject answer = new JsonObject();
                answer.addProperty("code", "0");
                answer.addProperty("msg", "成功");
                answer.addProperty("bizSeqNo", session.get("bizSeqNo").getAsString());
                answer.addProperty("csrfToken", csrf);
                return answer;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "400101");
        answer.addProperty("msg", "签名校验失败");
        return answer;
    }

    private JsonObject weBankOrderInfo(JsonObject session, String orderNo) {
        JsonObject order = weBankOrders.get(orderNo);
        if (order == null || !orderNo.equals(session.get("orderNo").getAsString())) {
            return openApi("11370010", "订单不存在", null);
        }
        JsonObject bank = server.seed.getAsJsonObject("payWeBank");
        JsonObject result = new JsonObject();
        result.addProperty("amount", order.get("amount").getAsString());
        result.addProperty("merchantId", bank.get("merchantId").getAsString());
        result.addProperty("merchantName", bank.get("merchantName").getAsString());
        result.addProperty("merchantAbbreviation", bank.get("merchantAbbreviation").getAsString());
        result.addProperty("businessName", bank.get("businessName").getAsString());
        result.addProperty("idType", "01");
        result.addProperty("reqTime", LocalDateTime.now().format(TIME));
        result.addProperty("retCode", "0");
        result.addProperty("retMsg", "成功");
        JsonObject answer = openApi("0", "成功", result);
        answer.addProperty("bizSeqNo", session.get("bizSeqNo").getAsString());
        return answer;
    }

    /** The bank a card number belongs to (by its BIN); no cardType when none accepts it. */
    private JsonObject bankOf(String cardNo) {
        for (JsonElement element : server.seed.getAsJsonObject("payWeBank").getAsJsonArray("banks")) {
            JsonObject bank = element.getAsJsonObject();
            if (cardNo.startsWith(bank.get("cardBin").getAsString())) {
                JsonObject result = bank.deepCopy();
                result.addProperty("retCode", "0");
                return result;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("retCode", "11370004");
        return result;
    }

    /** Sends the one-time code (written to the log, standing in for the SMS). */
    private JsonObject weBankOtp(JsonObject session, String orderNo, String phone) {
        if (!orderNo.equals(session.get("orderNo").getAsString())) {
            return openApi("11370010", "订单不存在", null);
        }
        if (!phone.matches("1\\d{10}")) {
            return openApi("11370011", "请输入正确的手机号", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        session.addProperty("otp", code);
        session.addProperty("phone", phone);
        server.log("wepay otp " + phone + " " + code);
        JsonObject result = new JsonObject();
        result.addProperty("retCode", "0");
        result.addProperty("retMsg", "验证码已发送");
        return openApi("0", "成功", result);
    }

    /** The payment: checked, then answered not paid (the bank stand-in never takes the money). */
    private JsonObject weBankSubmit(JsonObject session, JsonObject req) {
        String orderNo = req.has("orderNo") ? req.get("orderNo").getAsString() : "";
        JsonObject order = weBankOrders.get(orderNo);
        if (order == null || !orderNo.equals(session.get("orderNo").getAsString())) {
            return openApi("11370010", "订单不存在", null);
        }
        JsonObject result = new JsonObject();
        String otp = req.has("otp") ? req.get("otp").getAsString() : "";
        String card = req.has("payerAcct") ? req.get("payerAcct").getAsString() : "";
        if (!session.has("otp") || !session.get("otp").getAsString().equals(otp)) {
            result.addProperty("retCode", "11370005");
            result.addProperty("retMsg", "短信验证码错误");
        } else if (!bankOf(card).has("cardType")) {
            result.addProperty("retCode", "11370004");
            result.addProperty("retMsg", "暂不支持该银行卡");
        } else {
            session.remove("otp");
            result.addProperty("retCode", "11370009");
            result.addProperty("retMsg", "银行未完成扣款，订单未支付");
            server.log("wepay " + orderNo + " not paid");
        }
        return openApi("0", "成功", result);
    }

    // =============================================================================================

    private static String uid(JsonObject account) {
        return account.get("clientUid").getAsString();
    }

    private static BigDecimal round(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP);
    }

    private String token(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
