// Part of the app-server stand-in (see AppServer): records and accounts: withdraw, bank cards, licence plates, refuel and order records, cross-site withdraw, gift and oil cards, station accounts.
// State lives in the server's seed object (keys "record*" from data/record.json), per account under
// its clientUid, so the lists change as the endpoints work on them. Stored oil is PayEndpoints' cards:
// cross-site withdraw works out its money from them and takes its litres off them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class RecordEndpoints {

    /** Where a gift card's oil may be used. */
    private static final String GIFT_RANGE = "全部联盟油站可用";

    private RecordEndpoints() {
    }

    static void register(final AppServer server) {
        registerWithdraw(server);
        registerBankCards(server);
        registerLicences(server);
        registerRecords(server);
        registerCrossSite(server);
        registerGiftCards(server);
        registerStationAccounts(server);
    }

    // ---- withdraw to bank card ----

    private static void registerWithdraw(final AppServer server) {
        server.signedIn("api/cash/get_client_bank_card", request -> {
            JsonObject result = new JsonObject();
            result.add("name", request.account.get("realName"));
            result.add("idCard", request.account.get("idcard"));
            result.addProperty("fee", server.seed.get("recordWithdrawFee").getAsDouble());
            result.addProperty("depositMoney", balance(request.account));
            result.add("bankCardList", perAccount(server, "recordBankCards", request));
            return result;
        });
        server.signedIn("api/cash/withdraw", request -> {
            JsonObject card = find(perAccount(server, "recordBankCards", request), "bankCardId", request.param("bankcardId"));
            if (card == null) {
                throw new AppServer.ApiError(400, "请先添加银行卡");
            }
            double amount = Double.parseDouble(request.param("amount"));
            double fee = server.seed.get("recordWithdrawFee").getAsDouble();
            if (amount <= fee) {
                throw new AppServer.ApiError(400, String.format(Locale.US, "提现金额须大于手续费%.2f元", fee));
            }
            if (amount > balance(request.account)) {
                throw new AppServer.ApiError(400, "余额不足");
            }
            request.account.addProperty("expendableMoney", round(balance(request.account) - amount));
            String time = now();
            JsonObject row = new JsonObject();
            row.addProperty("serialNumber", "TX" + time.replaceAll("\\D", ""));
            row.addProperty("exportStatus", "0");
            row.addProperty("exportFormatTime", time.substring(0, 16));
            row.addProperty("actualExport", round(amount - fee));
            insertFirst(perAccount(server, "recordWithdrawHistory", request), row);
            // the balance change, in the balance history MineEndpoints lists ("accountHistory")
            JsonObject change = new JsonObject();
            change.addProperty("paymentUid", "PM" + System.nanoTime());
            change.addProperty("status", "1");
            change.addProperty("statusCn", "成功");
            change.addProperty("ctime", time);
            change.addProperty("payChannel", "Account");
            change.addProperty("payChannelCn", "余额");
            change.addProperty("target", "TradeWithdraw");
            change.addProperty("usageScenarios", "提现");
            change.addProperty("currentMoney", balance(request.account));
            change.addProperty("payMoney", -amount);
            change.addProperty("clientUid", request.account.get("clientUid").getAsString());
            if (!request.account.has("accountHistory")) {
                request.account.add("accountHistory", new JsonArray());
            }
            insertFirst(request.account.getAsJsonArray("accountHistory"), change);

            String number = card.get("bankCard").getAsString();
            JsonObject result = new JsonObject();
            result.addProperty("amount", amount);
            result.addProperty("exportFee", fee);
            result.addProperty("bankcardInfo", card.get("bank").getAsString() + "(尾号" + number.substring(Math.max(0, number.length() - 4)) + ")");
            result.addProperty("remark", "预计1-3个工作日到账");
            result.addProperty("applyTime", time);
            result.addProperty("desc", "提现申请已提交");
            return result;
        });
        server.signedIn("api/cash/deposit_history", request ->
                AppServer.page(list(perAccount(server, "recordWithdrawHistory", request)), request));
    }

    // ---- bank cards ----

    private static void registerBankCards(final AppServer server) {
        server.signedIn("api/cash/get_bank_card_captcha", request -> {
            String phone = request.param("phone");
            if (!phone.equals(request.account.get("phone").getAsString())) {
                throw new AppServer.ApiError(400, "请使用登录手机号接收验证码");
            }
            server.newCaptcha(phone);
            return new JsonObject();
        });
        server.signedIn("api/cash/add_bank_card", request -> {
            JsonArray cards = perAccount(server, "recordBankCards", request);
            if (cards.size() > 0) {
                throw new AppServer.ApiError(400, "已绑定银行卡，请更换");
            }
            JsonObject card = bankCard(request);
            server.useCaptcha(request.account.get("phone").getAsString(), request.params.get("captcha"));
            card.addProperty("bankCardId", "BC" + System.nanoTime());
            card.addProperty("clientUid", request.account.get("clientUid").getAsString());
            cards.add(card);
            return card;
        });
        server.signedIn("api/cash/update_bank_card", request -> {
            JsonObject old = find(perAccount(server, "recordBankCards", request), "bankCardId", request.param("bankCardId"));
            if (old == null) {
                throw new AppServer.ApiError(400, "银行卡不存在");
            }
            JsonObject card = bankCard(request);
            server.useCaptcha(request.account.get("phone").getAsString(), request.params.get("captcha"));
            for (String key : card.keySet()) {
                old.add(key, card.get(key));
            }
            return old;
        });
    }

    private static JsonObject bankCard(AppServer.Request request) {
        String number = request.param("bankCard");
        if (!number.matches("\\d{12,19}")) {
            throw new AppServer.ApiError(400, "银行卡号有误");
        }
        JsonObject card = new JsonObject();
        card.addProperty("bank", request.param("bank"));
        card.addProperty("bankCard", number);
        card.addProperty("accountProvince", request.param("province"));
        card.addProperty("accountCity", request.param("city"));
        card.addProperty("accountArea", request.param("area"));
        card.addProperty("openAccountBank", request.param("subbranch"));
        return card;
    }

    // ---- licence plates ----

    private static void registerLicences(final AppServer server) {
        server.signedIn("api/client/list_licence_info", request -> licenceInfo(server, request));
        server.signedIn("api/client/licence_banding", request -> {
            JsonArray plates = perAccount(server, "recordLicences", request);
            String tag = request.param("tag");
            if ("01".equals(tag)) {
                JsonObject plate = find(plates, "licenceId", request.param("licenceId"));
                if (plate == null) {
                    throw new AppServer.ApiError(400, "车牌不存在");
                }
                plates.remove(plate);
                return licenceInfo(server, request);
            }
            String number = request.param("licenceNumber").toUpperCase(Locale.ROOT);
            String type = request.param("licenceType");
            String oilType = request.param("oilType");
            if (plates.size() >= server.seed.get("recordLicenceMaxHold").getAsInt()) {
                throw new AppServer.ApiError(400, "绑定车牌数已达上限");
            }
            if (find(plates, "licenceNumber", number) != null) {
                throw new AppServer.ApiError(400, "该车牌已绑定");
            }
            JsonObject oil = find(server.seed.getAsJsonArray("recordLicenceOilTypes"), "value", oilType);
            JsonObject types = server.seed.getAsJsonObject("recordLicenceTypes");
            if (oil == null || !types.has(type)) {
                throw new AppServer.ApiError(400, "车牌信息有误");
            }
            JsonObject plate = new JsonObject();
            plate.addProperty("licenceId", "L" + System.nanoTime());
            plate.addProperty("clientUid", request.account.get("clientUid").getAsString());
            plate.addProperty("licenceType", type);
            plate.addProperty("licenceTypeCn", types.get(type).getAsString());
            plate.addProperty("oilType", oilType);
            plate.addProperty("oilTypeCn", oil.get("desc").getAsString());
            plate.addProperty("licenceNumber", number);
            plates.add(plate);
            return licenceInfo(server, request);
        });
    }

    private static JsonObject licenceInfo(AppServer server, AppServer.Request request) {
        JsonObject result = new JsonObject();
        result.add("oilTypeList", server.seed.get("recordLicenceOilTypes"));
        result.add("licenceMaxHold", server.seed.get("recordLicenceMaxHold"));
        result.add("licenceInfoList", perAccount(server, "recordLicences", request));
        return result;
    }

    // ---- refuel and order records ----

    private static void registerRecords(final AppServer server) {
        server.signedIn("api/oilcard/page_refuel_history_new", request ->
                AppServer.page(list(perAccount(server, "recordRefuelHistory", request)), request));
        server.signedIn("api/oilcard/use_oil_cost", request -> {
            String id = request.param("recordId");
            JsonObject record = find(perAccount(server, "recordRefuelHistory", request), "recordUid", id);
            if (record == null) {
                throw new AppServer.ApiError(400, "加油记录不存在");
            }
            JsonObject costs = server.seed.getAsJsonObject("recordRefuelOilCosts");
            if (costs.has(id)) {
                return costs.get(id);
            }
            // a refuel paid while the server runs (StationEndpoints): one line for what paid it
            JsonObject line = new JsonObject();
            line.add("cardName", record.get("payChannelCn"));
            line.addProperty("cardType", "oilcard".equals(text(record, "refuelWay")) ? "01" : "02");
            line.add("oilNum", record.get("realPayAmount"));
            line.addProperty("useSendOil", 0);
            line.add("boughtPrice", record.get("oilPrice"));
            line.add("costMoney", record.get("payMoney"));
            JsonArray lines = new JsonArray();
            lines.add(line);
            return lines;
        });
        server.signedIn("api/order_info/page_orderinfo_history", request ->
                AppServer.page(list(perAccount(server, "recordOrderHistory", request)), request));
        server.signedIn("api/transfer/page_transfer_buy", request ->
                AppServer.page(list(perAccount(server, "recordTransferBuys", request)), request));
    }

    // ---- cross-site withdraw ----

    private static void registerCrossSite(final AppServer server) {
        server.signedIn("api/withdraw_oil/get_info", request -> crossSite(server, request));
        server.signedIn("api/alipay/auth_info", request ->
                "apiname=com.alipay.account.auth&app_id=stub&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id="
                        + request.account.get("clientUid").getAsString());
        server.signedIn("api/withdraw_oil/set_auth_info", request -> {
            JsonObject info = crossSite(server, request);
            String channel = request.param("payChannel");
            if ("06".equals(channel)) {
                info.addProperty("alipayId", "2088" + request.param("authCode"));
                info.addProperty("alipayNickname", value(request.params.get("payNickname")));
            } else if ("07".equals(channel)) {
                info.addProperty("appOpenid", request.param("userPayId"));
                info.addProperty("wxAppNickname", value(request.params.get("payNickname")));
            } else {
                throw new AppServer.ApiError(400, "不支持的提现方式");
            }
            return "授权成功";
        });
        server.signedIn("api/withdraw_oil/withdraw", request -> {
            JsonObject info = crossSite(server, request);
            String channel = request.param("payChannel");
            double money = Double.parseDouble(request.param("withdrawMoney"));
            String account = "06".equals(channel) ? "alipayId" : "07".equals(channel) ? "appOpenid" : null;
            if (account == null || !info.has(account) || info.get(account).getAsString().isEmpty()) {
                throw new AppServer.ApiError(400, "请先授权提现账户");
            }
            if (money < info.get("minWithdrawOilMoney").getAsDouble() || money > info.get("maxWithdrawOilMoney").getAsDouble()) {
                throw new AppServer.ApiError(400, "提现金额不在可提范围内");
            }
            if (money > info.get("maxAvailableMoney").getAsDouble()) {
                throw new AppServer.ApiError(400, "可用金额不足");
            }
            // The money is taken as oil off the cards' lots in turn; the record is of the first lot's card.
            PayEndpoints.Lot first = null;
            BigDecimal left = BigDecimal.valueOf(money);
            BigDecimal litres = BigDecimal.ZERO;
            JsonArray costs = new JsonArray();
            for (PayEndpoints.Lot lot : PayEndpoints.lots(server, request.account.get("clientUid").getAsString())) {
                if (left.signum() > 0 && lot.available().signum() > 0) {
                    BigDecimal cost = left.min(lot.available().multiply(lot.price()));
                    BigDecimal taken = cost.divide(lot.price(), 2, RoundingMode.HALF_UP);
                    lot.add(taken.negate(), BigDecimal.ZERO);
                    left = left.subtract(cost);
                    litres = litres.add(taken);
                    first = first == null ? lot : first;
                    JsonObject line = new JsonObject();
                    line.add("cardName", lot.card.get("cardName"));
                    line.addProperty("cardType", "01");
                    line.addProperty("oilNum", taken);
                    line.addProperty("useSendOil", 0);
                    line.addProperty("boughtPrice", lot.price());
                    line.addProperty("costMoney", cost.setScale(2, RoundingMode.HALF_UP));
                    costs.add(line);
                }
            }
            String time = now();
            JsonObject record = new JsonObject();
            record.addProperty("withdrawOilId", "WO" + System.nanoTime());
            record.addProperty("clientId", request.account.get("clientUid").getAsString());
            record.add("positionInfo", first.card.get("cardName"));
            record.addProperty("oilType", first.oilType());
            record.addProperty("oilTypeCn", first.oilTypeCn());
            record.addProperty("withdrawOilPrice", first.price());
            record.addProperty("withdrawOilMoney", money);
            record.addProperty("payOilNum", litres);
            record.add("oilCosts", costs);
            record.addProperty("payStAtMoney", money);
            record.addProperty("payOilCost", money);
            record.addProperty("sendOilNum", 0);
            record.addProperty("serialNumber", "WD" + time.replaceAll("\\D", ""));
            record.addProperty("createdTime", time.substring(0, 16));
            record.addProperty("dealTime", time.substring(0, 16));
            record.addProperty("status", "01");
            record.addProperty("statusCn", "转账成功");
            record.addProperty("payChannel", channel);
            insertFirst(perAccount(server, "recordCrossSiteRecords", request), record);
            JsonObject result = info.deepCopy();
            result.addProperty("withdrawAmount", money);
            result.addProperty("payChannel", channel);
            result.addProperty("withdrawStatus", true);
            return result;
        });
        server.signedIn("api/withdraw_oil/page_withdraw_oil_record", request ->
                AppServer.page(list(perAccount(server, "recordCrossSiteRecords", request)), request));
        server.signedIn("api/withdraw_oil/use_oil_cost", request -> {
            String id = request.param("withdrawOilId");
            JsonObject record = find(perAccount(server, "recordCrossSiteRecords", request), "withdrawOilId", id);
            if (record == null) {
                throw new AppServer.ApiError(400, "提油记录不存在");
            }
            JsonObject costs = server.seed.getAsJsonObject("recordCrossSiteOilCosts");
            return costs.has(id) ? costs.get(id) : record.get("oilCosts");
        });
    }

    private static JsonObject crossSite(AppServer server, AppServer.Request request) {
        JsonObject all = server.seed.getAsJsonObject("recordCrossSite");
        String uid = request.account.get("clientUid").getAsString();
        if (!all.has(uid)) {
            JsonObject info = new JsonObject();
            info.addProperty("clientId", uid);
            info.addProperty("minWithdrawOilMoney", 10);
            info.addProperty("maxWithdrawOilMoney", 1000);
            info.addProperty("alipayId", "");
            info.addProperty("appOpenid", "");
            info.addProperty("withdrawFlag", "01");
            info.addProperty("withdrawFlagCn", "确认付款");
            all.add(uid, info);
        }
        JsonObject info = all.getAsJsonObject(uid);
        info.addProperty("maxAvailableMoney", PayEndpoints.oilValue(server, uid));
        info.addProperty("moneyRangeCn", String.format(Locale.US, "单次可提%.0f-%.0f元",
                info.get("minWithdrawOilMoney").getAsDouble(), info.get("maxWithdrawOilMoney").getAsDouble()));
        return info;
    }

    // ---- gift cards ----

    private static void registerGiftCards(final AppServer server) {
        server.signedIn("api/gift_card/list_gift_card_info", request -> {
            boolean unused = "0".equals(request.param("status"));
            String uid = request.account.get("clientUid").getAsString();
            List<JsonObject> result = new ArrayList<>();
            for (JsonElement element : giftCards(server)) {
                JsonObject card = element.getAsJsonObject();
                if (uid.equals(card.get("owner").getAsString()) && (card.get("status").getAsInt() == 0) == unused) {
                    result.add(giftInfo(card, uid));
                }
            }
            return result;
        });
        server.signedIn("api/gift_card/add_gift_card", request -> {
            JsonObject card = giftCard(server, request.param("code"));
            String uid = request.account.get("clientUid").getAsString();
            if (card.get("status").getAsInt() != 0) {
                throw new AppServer.ApiError(400, "礼品卡已被使用");
            }
            if (uid.equals(card.get("owner").getAsString())) {
                throw new AppServer.ApiError(400, "礼品卡已添加");
            }
            if (!card.get("owner").getAsString().isEmpty()) {
                throw new AppServer.ApiError(400, "礼品卡已被他人添加");
            }
            card.addProperty("owner", uid);
            return "添加成功";
        });
        server.signedIn("api/gift_card/get_gift_card_oiltype", request -> {
            JsonArray result = new JsonArray();
            for (JsonElement element : server.seed.getAsJsonArray("recordGiftOilTypes")) {
                JsonObject type = new JsonObject();
                type.add("name", element.getAsJsonObject().get("name"));
                type.add("desc", element.getAsJsonObject().get("desc"));
                result.add(type);
            }
            return result;
        });
        server.signedIn("api/gift_card/get_gift_card_info", request -> {
            JsonObject card = usableGiftCard(server, request);
            JsonObject oil = giftOil(server, request.param("oilType"));
            double price = oil.get("price").getAsDouble();
            int money = card.get("money").getAsInt();
            JsonObject result = new JsonObject();
            result.add("giftCardCode", card.get("giftCardCode"));
            result.add("giftCardName", card.get("giftCardName"));
            result.addProperty("money", money);
            result.addProperty("totalMoney", money);
            result.add("oilTypeCn", oil.get("desc"));
            result.addProperty("priceCn", String.format(Locale.US, "%.2f元/升", price));
            result.addProperty("amountCn", giftLitres(card, oil) + "升");
            result.addProperty("rangeCn", GIFT_RANGE);
            result.addProperty("stationName", "");
            result.add("expireDate", card.get("expireTime"));
            result.add("expireTime", card.get("expireTime"));
            result.add("ucoinAmount", card.get("ucoinAmount"));
            result.add("sugarBeanAmount", card.get("sugarBeanAmount"));
            result.addProperty("sugarBeanMoney", 0);
            result.add("propExpireDate", card.get("expireTime"));
            result.addProperty("ucoinDesc", "油滴可在积分商城兑换礼品");
            result.addProperty("sugarBeanDesc", "");
            return result;
        });
        server.signedIn("api/gift_card/use_gift_card", request -> {
            JsonObject card = usableGiftCard(server, request);
            JsonObject oil = giftOil(server, request.param("oilType"));
            card.addProperty("owner", request.account.get("clientUid").getAsString());
            card.addProperty("status", 1);
            card.addProperty("useTime", now());
            card.add("oilType", oil.get("name"));
            // The oil promised goes onto the client's card for all alliance stations (stationId 0).
            JsonObject from = new JsonObject();
            from.addProperty("stationId", 0);
            from.addProperty("stationName", "全部联盟油站");
            from.addProperty("useRange", "02");
            from.addProperty("useRangeCn", "通用卡");
            from.addProperty("useRangeDesc", GIFT_RANGE);
            from.addProperty("regionCode", "440300");
            from.add("oilType", oil.get("name"));
            from.add("oilTypeCn", oil.get("desc"));
            from.add("productName", card.get("giftCardName"));
            PayEndpoints.addOil(server, request.account, from, oil.get("price").getAsBigDecimal(), giftLitres(card, oil),
                    card.get("expireTime").getAsString());
            long ucoin = request.account.has("ucoinAmount") ? request.account.get("ucoinAmount").getAsLong() : 0;
            request.account.addProperty("ucoinAmount", ucoin + card.get("ucoinAmount").getAsLong());
            return "激活成功";
        });
        server.signedIn("api/gift_card/send_gift_card", request -> {
            JsonObject card = giftCard(server, request.param("code"));
            if (!request.account.get("clientUid").getAsString().equals(card.get("owner").getAsString())
                    || card.get("status").getAsInt() != 0) {
                throw new AppServer.ApiError(400, "该礼品卡不可转赠");
            }
            JsonObject share = new JsonObject();
            share.addProperty("shareId", "GS" + card.get("giftCardCode").getAsString());
            share.addProperty("clientId", request.account.get("clientUid").getAsString());
            share.addProperty("shareTitle", "送你一张" + card.get("money").getAsInt() + "元加油礼品卡");
            share.addProperty("shareSubTitle", "礼品卡码 " + card.get("giftCardCode").getAsString() + "，在OK加油中添加即可使用");
            share.addProperty("shareContent", card.get("giftCardCode").getAsString());
            share.addProperty("shareImageUrl", "private-web/img/gift.png");
            share.addProperty("accessUrl", "private-web/gift.html?code=" + card.get("giftCardCode").getAsString());
            share.addProperty("createdTime", now());
            return share;
        });
    }

    /**
     * All gift cards: the seeded ones and those bought through PayEndpoints (buy_gift_card), which
     * join the pool here, owned by their buyer, the first time any gift endpoint looks.
     */
    private static JsonArray giftCards(AppServer server) {
        JsonArray pool = server.seed.getAsJsonArray("recordGiftCards");
        for (JsonObject account : server.accounts().values()) {
            String uid = account.get("clientUid").getAsString();
            for (JsonObject bought : PayEndpoints.giftCards(server, uid)) {
                if (find(pool, "giftCardCode", bought.get("giftCardCode").getAsString()) == null) {
                    JsonObject card = new JsonObject();
                    card.add("giftCardCode", bought.get("giftCardCode"));
                    card.add("giftCardName", bought.get("giftCardName"));
                    card.addProperty("money", bought.get("money").getAsInt());
                    card.addProperty("ucoinAmount", 0);
                    card.addProperty("sugarBeanAmount", 0);
                    card.addProperty("expireTime", bought.get("expireTime").getAsString().split(" ")[0]);
                    card.add("createdTime", bought.get("createdTime"));
                    card.addProperty("owner", uid);
                    card.add("status", bought.get("status"));
                    pool.add(card);
                }
            }
        }
        return pool;
    }

    private static JsonObject giftCard(AppServer server, String code) {
        JsonObject card = find(giftCards(server), "giftCardCode", code.toUpperCase(Locale.ROOT));
        if (card == null) {
            throw new AppServer.ApiError(400, "礼品卡不存在");
        }
        return card;
    }

    /** A card the signed-in account may activate: its own or nobody's, and unused. */
    private static JsonObject usableGiftCard(AppServer server, AppServer.Request request) {
        JsonObject card = giftCard(server, request.param("code"));
        String owner = card.get("owner").getAsString();
        if (card.get("status").getAsInt() != 0
                || !(owner.isEmpty() || owner.equals(request.account.get("clientUid").getAsString()))) {
            throw new AppServer.ApiError(400, "礼品卡已被使用");
        }
        return card;
    }

    private static JsonObject giftOil(AppServer server, String oilType) {
        JsonObject oil = find(server.seed.getAsJsonArray("recordGiftOilTypes"), "name", oilType);
        if (oil == null) {
            throw new AppServer.ApiError(400, "请选择油品");
        }
        return oil;
    }

    /** The litres of the grade that the gift card's money buys at the grade's price: what it promises and gives. */
    private static BigDecimal giftLitres(JsonObject card, JsonObject oil) {
        return card.get("money").getAsBigDecimal().divide(oil.get("price").getAsBigDecimal(), 2, RoundingMode.HALF_UP);
    }

    private static JsonObject giftInfo(JsonObject card, String uid) {
        int status = card.get("status").getAsInt();
        int money = card.get("money").getAsInt();
        JsonObject info = new JsonObject();
        info.add("giftCardCode", card.get("giftCardCode"));
        info.add("giftCardNum", card.get("giftCardCode"));
        info.add("giftCardName", card.get("giftCardName"));
        info.addProperty("money", money);
        info.addProperty("totalMoney", money);
        info.addProperty("cardMoneyCn", money + "元");
        info.add("expireTime", card.get("expireTime"));
        info.add("createdTime", card.get("createdTime"));
        if (card.has("useTime")) {
            info.add("useTime", card.get("useTime"));
        }
        info.addProperty("clientUid", Integer.parseInt(uid));
        info.addProperty("status", status);
        info.addProperty("statusCn", status == 0 ? "未使用" : "已使用");
        info.add("ucoinAmount", card.get("ucoinAmount"));
        info.add("sugarBeanAmount", card.get("sugarBeanAmount"));
        info.addProperty("ucoinMoney", 0);
        info.addProperty("sugarBeanMoney", 0);
        return info;
    }

    // ---- station account history ----

    private static void registerStationAccounts(final AppServer server) {
        server.signedIn("api/position/my_station_client_account", request -> {
            String id = request.param("stationAccountId");
            JsonObject account = find(perAccount(server, "recordStationAccounts", request), "stationAccountId", id);
            if (account == null) {
                // a card held (PayEndpoints' my_storage) whose account has not moved yet
                account = new JsonObject();
                account.addProperty("stationAccountId", id);
                account.addProperty("stationAccountName", "储值卡");
                account.addProperty("useRangeCn", "");
                account.addProperty("balance", 0.0);
                account.add("rows", new JsonArray());
            }
            List<JsonElement> rows = list(account.getAsJsonArray("rows"));
            AppServer.Page page = AppServer.page(rows, request);
            int pageSize = Math.max(1, request.intParam("pageSize", 10));
            JsonObject pageRecord = new JsonObject();
            pageRecord.addProperty("page", page.current);
            pageRecord.addProperty("current", page.current);
            pageRecord.addProperty("pageSize", pageSize);
            pageRecord.addProperty("total", rows.size());
            pageRecord.addProperty("pageCount", (rows.size() + pageSize - 1) / pageSize);
            pageRecord.addProperty("hasPrev", page.current > 1);
            pageRecord.addProperty("hasNext", page.hasNext);
            JsonArray pageRows = new JsonArray();
            for (Object row : page.items) {
                pageRows.add((JsonElement) row);
            }
            pageRecord.add("rows", pageRows);
            JsonObject result = new JsonObject();
            result.add("stationAccountName", account.get("stationAccountName"));
            result.add("useRangeCn", account.get("useRangeCn"));
            result.add("balance", account.get("balance"));
            result.add("pageRecord", pageRecord);
            return result;
        });
    }

    // ---- helpers ----

    /** The account's list under a record key, created empty when the account has none yet. */
    private static JsonArray perAccount(AppServer server, String key, AppServer.Request request) {
        if (!server.seed.has(key)) {
            server.seed.add(key, new JsonObject());
        }
        JsonObject byAccount = server.seed.getAsJsonObject(key);
        String uid = request.account.get("clientUid").getAsString();
        if (!byAccount.has(uid)) {
            byAccount.add(uid, new JsonArray());
        }
        return byAccount.getAsJsonArray(uid);
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && object.get(field).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    private static List<JsonElement> list(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element);
        }
        return list;
    }

    private static void insertFirst(JsonArray array, JsonElement element) {
        List<JsonElement> rest = list(array);
        while (array.size() > 0) {
            array.remove(0);
        }
        array.add(element);
        for (JsonElement e : rest) {
            array.add(e);
        }
    }

    private static double balance(JsonObject account) {
        return account.has("expendableMoney") ? account.get("expendableMoney").getAsDouble() : 0;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    private static String value(String text) {
        return text == null ? "" : text;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
