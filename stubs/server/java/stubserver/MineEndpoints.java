// Part of the app-server stand-in (see AppServer): the Mine tab: profile, settings, real name, feedback, balance history, top-up, expired records, stored-value cards.
//
// State kept here, per account (keyed by clientUid where it is not on the account itself):
// - on the account object: password, realName, idcard, clientNickname, email, photoUrl, and
//   "accountHistory" (balance changes added while the server runs, newest first; other parts may
//   add theirs there too). The seeded history is "mineAccountHistory" in data/mine.json.
// - feedback: by clientUid, or by device number when nobody is signed in.
// - a balance top-up needs a verified real name (else 410, which the app turns into its real-name
//   dialog); the balance may not pass 5000.
// - top-ups are orders of PayEndpoints (newOrder), paid through PayPresenterImpl: a balance top-up
//   credits the balance when paid; a stored-value card top-up credits the card, which is the
//   account's station account in RecordEndpoints' "recordStationAccounts" (created on the first
//   top-up when the account has none there), and a balance payment of it enters the history.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Registers handlers on the given server that read and change the signed-in account's JsonObject
 * in place. Top-ups do not credit anything at once: they pass a callback to PayEndpoints.newOrder,
 * and that callback credits the balance or card and writes history only when the order is paid.
 * Feedback is held only in a map local to register. One counter, serial, feeds both the upload
 * signs and the advice ids, so each call moves it on for the other.
 */
final class MineEndpoints {

    /** Balance plus top-up may not pass this (the app's own cap). */
    private static final double TOP_UP_CAP = 5000;
    private static final Pattern ID_CARD = Pattern.compile("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)");

    private MineEndpoints() {
    }

    static void register(final AppServer server) {
        final Map<String, List<JsonObject>> feedback = new HashMap<>();
        final int[] serial = {0};

        // ---- the Mine tab's summary ----
        server.signedIn("api/client/client_base_info", request -> {
            JsonObject account = request.account;
            JsonObject info = new JsonObject();
            info.addProperty("couponCount", string(account, "couponCount", "0"));
            info.addProperty("expendableMoney", number(account, "expendableMoney"));
            // The oil on the account's cards (PayEndpoints' storage cards): its market value, and per grade
            // the litres left and used.
            double left = 0;
            Map<String, JsonObject> grades = new LinkedHashMap<>();
            for (PayEndpoints.Lot lot : PayEndpoints.lots(server, account.get("clientUid").getAsString())) {
                left += lot.available().doubleValue();
                JsonObject grade = grades.computeIfAbsent(lot.oilType(), type -> new JsonObject());
                grade.addProperty("oilType", lot.oilType());
                grade.addProperty("leftOil", round(number(grade, "leftOil") + lot.available().doubleValue()));
                grade.addProperty("usedOil", round(number(grade, "usedOil") + number(lot.oil, "totalOilNum")
                        - lot.available().doubleValue() - number(lot.oil, "freezen")));
            }
            info.addProperty("totalLeftOil", round(left));
            JsonArray leftOil = new JsonArray();
            grades.values().forEach(leftOil::add);
            info.add("leftOilList", leftOil);
            info.addProperty("maxAvailableMoney", PayEndpoints.oilValue(server, account.get("clientUid").getAsString()));
            info.addProperty("wechatAppSecret", string(account, "wechatAppSecret", ""));
            // The plates bound to the account (RecordEndpoints' "recordLicences").
            JsonArray plates = new JsonArray();
            for (JsonElement plate : forAccount(server, "recordLicences", account)) {
                JsonObject tag = new JsonObject();
                tag.add("licenceNumber", plate.getAsJsonObject().get("licenceNumber"));
                plates.add(tag);
            }
            info.add("licencePlateList", plates);
            info.addProperty("ucoinAmount", account.has("ucoinAmount") ? account.get("ucoinAmount").getAsLong() : 0);
            info.addProperty("alipayId", string(account, "alipayId", ""));
            return info;
        });

        // ---- change password ----
        server.signedIn("api/client/reset_password", request -> {
            JsonObject account = request.account;
            if (!account.get("password").getAsString().equals(request.param("oldPassword"))) {
                throw new AppServer.ApiError(400, "原密码错误");
            }
            String newPassword = request.param("newPassword");
            if (newPassword.length() < 6) {
                throw new AppServer.ApiError(400, "密码至少六位");
            }
            account.addProperty("password", newPassword);
            server.signOut(account);
            return new JsonObject();
        });

        // ---- real-name verification ----
        server.signedIn("api/client/authentication", request -> {
            String realName = request.param("realName");
            String idCard = request.param("idCard");
            if (!string(request.account, "idcard", "").isEmpty()) {
                throw new AppServer.ApiError(400, "已完成实名认证，不可修改");
            }
            if (!ID_CARD.matcher(idCard).matches()) {
                throw new AppServer.ApiError(400, "身份证号码格式错误");
            }
            request.account.addProperty("realName", realName);
            request.account.addProperty("idcard", idCard);
            return "认证成功";
        });

        // ---- profile ----
        server.signedIn("api/client/update_information", request -> {
            JsonObject account = request.account;
            for (String field : new String[]{"clientNickname", "email", "photoUrl"}) {
                String value = request.params.get(field);
                if (value != null && !value.isEmpty()) {
                    account.addProperty(field, value);
                }
            }
            JsonObject result = new JsonObject();
            if (account.has("photoUrl")) {
                result.add("photoUrl", account.get("photoUrl"));
            }
            result.addProperty("clientUsername", string(account, "clientUsername", account.get("phone").getAsString()));
            result.addProperty("clientNickname", string(account, "clientNickname", ""));
            result.addProperty("email", string(account, "email", "暂未录入"));
            return result;
        });
        // The upload signature the COS uploads carry (the avatar and the feedback photos).
        server.open("api/cos/get_upload_sign", request -> {
            JsonObject sign = new JsonObject();
            // The sign is only a hex timestamp plus the shared counter, with no key. Tencent Cloud
            // COS instead builds upload signatures as HMAC-SHA1 values over the request, keyed by
            // a secret key.
            sign.addProperty("sign", Long.toHexString(System.nanoTime()) + Integer.toHexString(++serial[0]));
            return sign;
        });

        // ---- feedback ----
        server.open("api/client/advice_response", request -> {
            String content = request.param("adviceContent");
            JsonObject advice = new JsonObject();
            advice.addProperty("adviceUid", "A" + (1000 + ++serial[0]));
            advice.addProperty("adviceDate", now());
            advice.addProperty("adviceContent", content);
            advice.addProperty("adviceStatus", "0");
            advice.addProperty("adviceType", request.params.getOrDefault("adviceType", "0"));
            String images = request.params.get("adviceImageUrl");
            if (images != null && !images.isEmpty()) {
                advice.addProperty("adviceImageUrl", images);
            }
            advice.addProperty("feedbackContent", "");
            feedback.computeIfAbsent(adviser(request), key -> new ArrayList<>()).add(0, advice);
            return "提交成功，感谢您的反馈";
        });
        server.open("api/client/list_advice", request ->
                AppServer.page(feedback.getOrDefault(adviser(request), new ArrayList<>()), request));

        // ---- balance history ----
        server.signedIn("api/client/account_history_list", request -> {
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement record : AppServer.array(request.account, "accountHistory")) {
                all.add(record);
            }
            for (JsonElement record : forAccount(server, "mineAccountHistory", request.account)) {
                all.add(record);
            }
            return AppServer.page(all, request);
        });

        // ---- top up the balance (paid through the pay sheet's channels) ----
        server.signedIn("api/cash/recharge", request -> {
            JsonObject account = request.account;
            if (string(account, "idcard", "").isEmpty()) {
                throw new AppServer.ApiError(AppServer.REAL_NAME, "请先完成实名认证");
            }
            double amount = amount(request.param("amount"));
            if (number(account, "expendableMoney") + amount > TOP_UP_CAP) {
                throw new AppServer.ApiError(400, "余额不能超过5000元");
            }
            String payId = PayEndpoints.newOrder(server, account, amount, "余额充值", (order, payer, trade) -> {
                payer.addProperty("expendableMoney", round(number(payer, "expendableMoney") + amount));
                history(payer, "余额充值", "TradeRecharge", string(order, "payChannel", ""), amount);
            });
            return payId(payId);
        });

        // ---- expired records ----
        server.signedIn("api/expire/page_expire_history", request -> {
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement record : forAccount(server, "mineExpiredHistory", request.account)) {
                all.add(record);
            }
            return AppServer.page(all, request);
        });

        // ---- stored-value card recharge ----
        server.open("api/standard/get_value_card_detail", request -> {
            String stationAccountId = request.param("stationAccountId");
            JsonObject card = new JsonObject();
            card.addProperty("balance", request.account == null ? 0 : number(request.account, "expendableMoney"));
            card.addProperty("stationAccountId", stationAccountId);
            JsonObject held = request.account == null ? null : stationAccount(server, request.account, stationAccountId, false);
            card.addProperty("valueCardName", held != null ? string(held, "stationAccountName", "储值卡")
                    : string(server.seed, "mineValueCardName", "储值卡"));
            card.addProperty("useRangeDesc", held != null ? string(held, "useRangeCn", "")
                    : string(server.seed, "mineValueCardRange", ""));
            card.add("list", server.seed.getAsJsonArray("mineValueCardOptions"));
            return card;
        });
        server.signedIn("api/standard/station_account_recharge", request -> {
            double realMoney = amount(request.param("realMoney"));
            JsonObject offer = null;
            for (JsonElement option : server.seed.getAsJsonArray("mineValueCardOptions")) {
                if (option.getAsJsonObject().get("realMoney").getAsDouble() == realMoney) {
                    offer = option.getAsJsonObject();
                }
            }
            if (offer == null) {
                throw new AppServer.ApiError(400, "请选择充值金额");
            }
            String stationAccountId = request.param("stationAccountId");
            double showMoney = offer.get("showMoney").getAsDouble();
            String payId = PayEndpoints.newOrder(server, request.account, realMoney, "储值卡充值", (order, payer, trade) -> {
                JsonObject card = stationAccount(server, payer, stationAccountId, true);
                card.addProperty("balance", round(number(card, "balance") + showMoney));
                JsonObject row = new JsonObject();
                row.addProperty("paymentUid", "PM" + System.currentTimeMillis());
                row.addProperty("status", 1);
                row.addProperty("statusCn", "成功");
                row.addProperty("ctime", now());
                row.addProperty("payChannel", string(order, "payChannel", ""));
                row.addProperty("payChannelCn", "03".equals(string(order, "payChannel", "")) ? "账户余额" : "在线支付");
                row.addProperty("target", "充值");
                row.addProperty("payMoney", showMoney);
                row.addProperty("clientUid", Integer.parseInt(payer.get("clientUid").getAsString()));
                row.addProperty("paymentType", 1);
                row.addProperty("usageScenarios", "储值卡充值");
                JsonArray rows = new JsonArray();
                rows.add(row);
                rows.addAll(AppServer.array(card, "rows"));
                card.add("rows", rows);
                trade.addProperty("stationAccountMoney", number(card, "balance"));
                if ("03".equals(string(order, "payChannel", ""))) {
                    history(payer, "储值卡充值", "TradeStationAccount", "03", -realMoney);
                }
            });
            return payId(payId);
        });
    }

    /** Adds a change of the wallet balance to the account's history, newest first. */
    private static void history(JsonObject account, String usage, String target, String channel, double money) {
        JsonObject record = new JsonObject();
        record.addProperty("paymentUid", "PM" + System.currentTimeMillis());
        record.addProperty("status", "1");
        record.addProperty("statusCn", "成功");
        record.addProperty("ctime", now());
        record.addProperty("payChannel", channel);
        record.addProperty("payChannelCn", "02".equals(channel) ? "微信" : "05".equals(channel) ? "支付宝"
                : "03".equals(channel) ? "余额" : "快捷支付");
        record.addProperty("target", target);
        record.addProperty("usageScenarios", usage);
        record.addProperty("currentMoney", number(account, "expendableMoney"));
        record.addProperty("payMoney", money);
        record.addProperty("clientUid", account.get("clientUid").getAsString());
        JsonArray updated = new JsonArray();
        updated.add(record);
        updated.addAll(AppServer.array(account, "accountHistory"));
        account.add("accountHistory", updated);
    }

    /** The account's stored-value card at a station account (RecordEndpoints' "recordStationAccounts"). */
    private static JsonObject stationAccount(AppServer server, JsonObject account, String stationAccountId, boolean create) {
        if (!server.seed.has("recordStationAccounts")) {
            server.seed.add("recordStationAccounts", new JsonObject());
        }
        JsonObject byClient = server.seed.getAsJsonObject("recordStationAccounts");
        String uid = account.get("clientUid").getAsString();
        if (!byClient.has(uid)) {
            byClient.add(uid, new JsonArray());
        }
        for (JsonElement card : byClient.getAsJsonArray(uid)) {
            if (stationAccountId.equals(string(card.getAsJsonObject(), "stationAccountId", ""))) {
                return card.getAsJsonObject();
            }
        }
        if (!create) {
            return null;
        }
        JsonObject card = new JsonObject();
        card.addProperty("stationAccountId", stationAccountId);
        card.addProperty("stationAccountName", string(server.seed, "mineValueCardName", "储值卡"));
        card.addProperty("useRangeCn", string(server.seed, "mineValueCardRange", ""));
        card.addProperty("balance", 0.0);
        card.add("rows", new JsonArray());
        byClient.getAsJsonArray(uid).add(card);
        return card;
    }

    private static JsonObject payId(String payId) {
        JsonObject result = new JsonObject();
        result.addProperty("payId", payId);
        return result;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static double amount(String text) {
        double amount;
        try {
            amount = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new AppServer.ApiError(400, "金额格式错误");
        }
        if (amount <= 0) {
            throw new AppServer.ApiError(400, "金额必须大于0");
        }
        return amount;
    }

    /** Feedback belongs to the client id the app sends, else to its device number. */
    private static String adviser(AppServer.Request request) {
        String client = request.params.get("clientId");
        if (client != null && !client.isEmpty()) {
            return "client:" + client;
        }
        return "device:" + request.params.getOrDefault("deviceNo", "");
    }

    private static JsonArray forAccount(AppServer server, String key, JsonObject account) {
        if (!server.seed.has(key)) {
            return new JsonArray();
        }
        JsonObject byClient = server.seed.getAsJsonObject(key);
        String uid = account.get("clientUid").getAsString();
        return byClient.has(uid) ? byClient.getAsJsonArray(uid) : new JsonArray();
    }

    private static String string(JsonObject object, String name, String fallback) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : fallback;
    }

    private static double number(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsDouble() : 0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
