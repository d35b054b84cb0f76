// Part of the app-server stand-in (see AppServer): cash-out of stored oil and receipt
// reimbursement, invoices, the points (油滴) mall and tasks. Seeded from
// data/mall.json (keys "mall*"); per-account lists are keyed by clientUid. The stored oil cashed out
// and reimbursed is that of PayEndpoints' cards, per grade, at the prices of "mallExchangePrices".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MallEndpoints {

    private MallEndpoints() {
    }

    /** Per-account lists, copied from the seed on first use ("mallX": {clientUid: [...]}). */
    private static final class PerAccount {
        private final AppServer server;
        private final String seedKey;
        private final Map<String, List<JsonObject>> lists = new HashMap<>();

        PerAccount(AppServer server, String seedKey) {
            this.server = server;
            this.seedKey = seedKey;
        }

        List<JsonObject> of(JsonObject account) {
            String uid = account.get("clientUid").getAsString();
            List<JsonObject> list = lists.get(uid);
            if (list == null) {
                list = new ArrayList<>();
                JsonElement seeded = server.seed.has(seedKey) ? server.seed.getAsJsonObject(seedKey).get(uid) : null;
                if (seeded != null) {
                    list.addAll(copies(server, seeded.getAsJsonArray()));
                }
                lists.put(uid, list);
            }
            return list;
        }
    }

    static void register(final AppServer server) {
        final JsonObject cashInfo = server.seed.getAsJsonObject("mallCashInfo");
        final PerAccount cashRecords = new PerAccount(server, "mallCashRecords");
        final PerAccount reimburseRecords = new PerAccount(server, "mallReimburseRecords");
        final PerAccount invoiceTitles = new PerAccount(server, "mallInvoiceTitles");
        final PerAccount ucoinDetails = new PerAccount(server, "mallUcoinDetails");
        final PerAccount exchangeRecords = new PerAccount(server, "mallExchangeRecords");
        final List<JsonObject> invoices = copies(server, AppServer.array(server.seed, "mallInvoices"));
        // The refuel records the invoices are for are RecordEndpoints' (seed "recordRefuelHistory",
        // kept live in the seed): an issued invoice's id is written onto its record.
        for (JsonObject invoice : invoices) {
            JsonObject record = refuelRecord(server, invoice.get("clientUid").getAsString(),
                    invoice.get("recordId").getAsString());
            if (record != null) {
                record.addProperty("einvoiceId", invoice.get("einvoiceId").getAsString());
            }
        }
        final List<JsonObject> goods = copies(server, AppServer.array(server.seed, "mallGoods"));
        final Map<String, List<JsonObject>> missions = new HashMap<>();
        final int[] counter = {0};

        // ---- cash-out and reimbursement ----

        server.signedIn("api/position/get_oil_expense_info", request -> {
            JsonObject info = new JsonObject();
            info.add("expenseFlag", cashInfo.get("expenseFlag"));
            info.add("expenseFlagCn", cashInfo.get("expenseFlagCn"));
            return info;
        });
        server.signedIn("api/position/get_oil_exchange_info", request -> {
            List<JsonObject> oils = storedOil(server, request.account);
            if (oils.isEmpty()) {
                throw new AppServer.ApiError(400, "您在该油站暂无储油");
            }
            JsonObject info = new JsonObject();
            for (String key : new String[]{"exchangeAmountMax", "exchangeAmountMin", "exchangeAmountUnit",
                    "exchangeFlag", "exchangeFlagCn", "maxExpensesMoney"}) {
                info.add(key, cashInfo.get(key));
            }
            info.addProperty("stationId", station(request));
            JsonArray list = new JsonArray();
            for (JsonObject oil : oils) {
                list.add(oil);
            }
            info.add("oilList", list);
            return info;
        });
        server.signedIn("api/position/oil_exchange_cash", request -> {
            if (!"1".equals(cashInfo.get("exchangeFlag").getAsString())) {
                throw new AppServer.ApiError(400, "暂不支持兑现");
            }
            JsonObject oil = oilOf(storedOil(server, request.account), request.param("oilType"));
            BigDecimal litres = new BigDecimal(request.param("amount"));
            BigDecimal left = oil.get("leftAmount").getAsBigDecimal();
            if (litres.signum() <= 0 || litres.compareTo(cashInfo.get("exchangeAmountMax").getAsBigDecimal()) > 0) {
                throw new AppServer.ApiError(400, "兑现数量不正确");
            }
            if (litres.compareTo(left) > 0) {
                throw new AppServer.ApiError(400, "储油不足");
            }
            BigDecimal price = oil.get("exchangePrice").getAsBigDecimal();
            BigDecimal money = litres.multiply(price).setScale(2, RoundingMode.HALF_UP);
            left = left.subtract(litres);
            BigDecimal rest = litres;
            for (PayEndpoints.Lot lot : PayEndpoints.lots(server, request.account.get("clientUid").getAsString())) {
                if (lot.oilType().equals(oil.get("oilType").getAsString())) {
                    BigDecimal taken = rest.min(lot.available());
                    lot.add(taken.negate(), BigDecimal.ZERO);
                    rest = rest.subtract(taken);
                }
            }
            // 兑现的钱进入账户余额
            request.account.addProperty("expendableMoney",
                    request.account.get("expendableMoney").getAsBigDecimal().add(money));
            String now = now();
            JsonObject record = new JsonObject();
            record.addProperty("recordId", "CX" + next(counter));
            record.addProperty("stationId", station(request));
            record.addProperty("clientId", request.account.get("clientUid").getAsString());
            record.addProperty("payId", "");
            record.addProperty("oilType", oil.get("oilType").getAsString());
            record.addProperty("oilTypeCn", oil.get("oilTypeCn").getAsString());
            record.addProperty("exchangePrice", price);
            record.addProperty("exchangeMoney", money);
            record.addProperty("exchangeAmount", litres);
            record.addProperty("exchangeTime", now);
            record.addProperty("leftAmount", left.setScale(2, RoundingMode.HALF_UP).toPlainString());
            record.addProperty("serialNumber", serial("CX", counter));
            record.addProperty("exchangeStatus", "01");
            cashRecords.of(request.account).add(0, record);
            completeMission(missions, server, request.account, "cashOil");
            JsonObject result = record.deepCopy();
            result.addProperty("exchangePrice", price.toPlainString());
            result.addProperty("leftAmount", left);
            return result;
        });
        server.signedIn("api/position/page_oil_exchange_cash",
                request -> AppServer.page(cashRecords.of(request.account), request));
        // The receipt upload's COS sign (api/cos/get_upload_sign) is served by MineEndpoints.
        server.signedIn("api/position/oil_expense", request -> {
            if (!"1".equals(cashInfo.get("expenseFlag").getAsString())) {
                throw new AppServer.ApiError(400, "暂不支持报销");
            }
            JsonObject oil = oilOf(storedOil(server, request.account), request.param("oilType"));
            BigDecimal amount = new BigDecimal(request.param("amount"));
            if (amount.signum() <= 0) {
                throw new AppServer.ApiError(400, "报销金额不正确");
            }
            BigDecimal money = amount.min(cashInfo.get("maxExpensesMoney").getAsBigDecimal());
            BigDecimal price = oil.get("exchangePrice").getAsBigDecimal();
            String now = now();
            JsonObject record = new JsonObject();
            record.addProperty("recordId", "BX" + next(counter));
            record.addProperty("stationId", station(request));
            record.addProperty("clientId", request.account.get("clientUid").getAsString());
            record.addProperty("paymentUid", "");
            record.addProperty("oilType", oil.get("oilType").getAsString());
            record.addProperty("expensesPrice", price);
            record.addProperty("expensesMoney", money);
            record.addProperty("expensesAmount", money.divide(price, 2, RoundingMode.HALF_UP));
            record.addProperty("expensesImage", request.param("imageUrl"));
            record.addProperty("createdTime", now);
            record.addProperty("refuelDate", request.param("refuelDate"));
            record.addProperty("updatedTime", now);
            record.addProperty("serialNumber", serial("BX", counter));
            record.addProperty("failureCause", "");
            record.addProperty("expensesStatus", "00");
            record.addProperty("expensesStatusCn", "审核中");
            reimburseRecords.of(request.account).add(0, record);
            JsonObject result = record.deepCopy();
            result.remove("refuelDate");
            result.addProperty("desc", "报销申请已提交, 审核通过后报销金额将从您的" + oil.get("oilTypeCn").getAsString()
                    + "储油中扣除并转入余额");
            return result;
        });
        server.signedIn("api/position/page_oil_expense_record",
                request -> AppServer.page(reimburseRecords.of(request.account), request));

        // ---- invoices ----

        server.signedIn("api/e_invoice/get_invoice_info", request -> {
            JsonObject record = invoiceRecord(server, request);
            JsonObject invoice = new JsonObject();
            invoice.addProperty("invoiceType", INVOICE_TYPE);
            invoice.addProperty("invoiceContent", invoiceContent(record));
            invoice.add("invoiceMoney", record.get("payMoney"));
            invoice.add("emailAddress", request.account.get("email"));
            return invoice;
        });
        server.signedIn("api/e_invoice/invoice_title_list", request -> invoiceTitles.of(request.account));
        server.signedIn("api/e_invoice/delete_invoice_title", request -> {
            List<JsonObject> titles = invoiceTitles.of(request.account);
            titles.remove(titleOf(titles, request.param("invoiceTitleId")));
            return titles;
        });
        server.signedIn("api/e_invoice/add_invoice_title", request -> {
            List<JsonObject> titles = invoiceTitles.of(request.account);
            if (titles.size() >= 5) {
                throw new AppServer.ApiError(400, "最多添加5个发票抬头");
            }
            JsonObject title = new JsonObject();
            title.addProperty("invoiceTitleId", "IT" + next(counter));
            fillTitle(title, request);
            titles.add(title);
            return "添加成功";
        });
        server.signedIn("api/e_invoice/update_invoice_title", request -> {
            fillTitle(titleOf(invoiceTitles.of(request.account), request.param("invoiceTitleId")), request);
            return "修改成功";
        });
        server.signedIn("api/e_invoice/invoice", request -> {
            JsonObject record = invoiceRecord(server, request);
            if (record.has("einvoiceId") && !record.get("einvoiceId").getAsString().isEmpty()) {
                throw new AppServer.ApiError(400, "该记录已开具发票");
            }
            JsonObject title = titleOf(invoiceTitles.of(request.account), request.param("invoiceTitleId"));
            String email = request.param("emailAddress");
            String id = "EI" + next(counter);
            JsonObject invoice = new JsonObject();
            invoice.addProperty("einvoiceId", id);
            invoice.addProperty("recordId", record.get("recordUid").getAsString());
            invoice.addProperty("clientUid", request.account.get("clientUid").getAsString());
            invoice.addProperty("serialNumber", serial("FP", counter));
            invoice.addProperty("billCode", "044001900111");
            invoice.addProperty("billNumber", String.format(Locale.ROOT, "%08d", 20000000 + counter[0]));
            invoice.addProperty("billTime", now());
            invoice.addProperty("checkCode", String.format(Locale.ROOT, "%020d", 61234567L + counter[0]));
            invoice.addProperty("pdfUrl", web(server) + "private-web/invoice/" + id + ".pdf");
            invoice.addProperty("spUrl", "");
            invoice.addProperty("createdTime", now());
            invoice.addProperty("invoiceType", "01");
            invoice.addProperty("invoiceTypeCn", INVOICE_TYPE);
            invoice.addProperty("invoiceContent", invoiceContent(record));
            invoice.add("invoiceAmount", record.get("payMoney"));
            invoice.add("invoiceTitle", title.get("invoiceTitle"));
            invoice.add("taxpayerIdNumber", title.get("taxpayerIdNumber"));
            invoice.addProperty("emailAddress", email);
            invoice.add("titleType", title.get("titleType"));
            invoice.add("invoiceTitleId", title.get("invoiceTitleId"));
            invoice.addProperty("returnCode", "0000");
            invoices.add(invoice);
            record.addProperty("einvoiceId", id);
            server.log("invoice " + id + " sent to " + email);
            return invoice;
        });
        server.signedIn("api/e_invoice/view_invoice_info", request -> {
            String id = request.param("eInvoiceId");
            for (JsonObject invoice : invoices) {
                if (invoice.get("einvoiceId").getAsString().equals(id) && ownedBy(invoice, request)) {
                    return invoice;
                }
            }
            throw new AppServer.ApiError(400, "发票不存在");
        });
        server.signedIn("api/e_invoice/resend_invoice_info", request -> {
            String recordId = request.param("recordId");
            for (JsonObject invoice : invoices) {
                if (invoice.get("recordId").getAsString().equals(recordId) && ownedBy(invoice, request)) {
                    String email = invoice.get("emailAddress").getAsString();
                    server.log("invoice " + invoice.get("einvoiceId").getAsString() + " sent to " + email);
                    return "发票已重新发送至" + email;
                }
            }
            throw new AppServer.ApiError(400, "该记录尚未开具发票");
        });

        // ---- points mall ----

        server.open("api/ucoin/mall", request -> {
            AppServer.Page page = AppServer.page(goods, request);
            JsonObject mall = new JsonObject();
            mall.addProperty("ucoinAmount", request.account == null ? 0 : request.account.get("ucoinAmount").getAsInt());
            mall.addProperty("moneyAmount", request.account == null ? 0 : request.account.get("expendableMoney").getAsDouble());
            mall.addProperty("moneyTotal", 0);
            JsonObject goodsInfo = new JsonObject();
            goodsInfo.addProperty("current", page.current);
            goodsInfo.addProperty("hasNext", page.hasNext);
            JsonArray rows = new JsonArray();
            for (Object item : page.items) {
                rows.add((JsonObject) item);
            }
            goodsInfo.add("rows", rows);
            mall.add("goodsInfo", goodsInfo);
            return mall;
        });
        server.signedIn("api/ucoin/exchange_goods", request -> {
            String id = request.param("goodsId");
            JsonObject item = null;
            for (JsonObject g : goods) {
                if (g.get("goodsId").getAsString().equals(id)) {
                    item = g;
                }
            }
            if (item == null) {
                throw new AppServer.ApiError(400, "商品不存在");
            }
            int left = Integer.parseInt(item.get("leftNum").getAsString());
            if (!"03".equals(item.get("goodsStatus").getAsString()) || left <= 0) {
                throw new AppServer.ApiError(400, "商品已兑完");
            }
            int value = item.get("goodsValue").getAsInt();
            int balance = request.account.get("ucoinAmount").getAsInt();
            if (balance < value) {
                throw new AppServer.ApiError(400, "油滴不足");
            }
            balance -= value;
            request.account.addProperty("ucoinAmount", balance);
            item.addProperty("leftNum", String.valueOf(left - 1));
            String now = now();
            JsonObject record = new JsonObject();
            record.addProperty("recordId", "EX" + next(counter));
            record.addProperty("clientUid", request.account.get("clientUid").getAsString());
            record.addProperty("ucoinChange", -value);
            record.addProperty("serialNumber", serial("EX", counter));
            record.addProperty("createdTime", now);
            record.addProperty("dealTime", "");
            record.addProperty("status", "00");
            record.addProperty("statusCn", "待发放");
            record.addProperty("remark", item.get("goodsName").getAsString());
            record.addProperty("phone", request.account.get("phone").getAsString());
            record.addProperty("goodsName", item.get("goodsName").getAsString());
            record.add("goodsImage", item.get("goodsImage"));
            record.addProperty("ucoinAmount", value);
            exchangeRecords.of(request.account).add(0, record);
            ucoinDetails.of(request.account).add(0, ucoinDetail(request.account, -value,
                    "兑换" + item.get("goodsName").getAsString(), "UcoinExchange", counter));
            return "您已成功兑换" + item.get("goodsName").getAsString() + ", 工作人员将尽快为您发放";
        });
        server.signedIn("api/ucoin/page_exchange_record",
                request -> AppServer.page(exchangeRecords.of(request.account), request));
        server.signedIn("api/ucoin/page_ucoin_detail",
                request -> AppServer.page(ucoinDetails.of(request.account), request));

        // ---- tasks ----

        server.signedIn("api/mission/list", request -> AppServer.page(missionsOf(missions, server, request.account), request));
        server.signedIn("api/mission/take", request -> {
            String id = request.param("missionId");
            for (JsonObject mission : missionsOf(missions, server, request.account)) {
                if (mission.get("missionId").getAsString().equals(id)) {
                    if (!"01".equals(mission.get("status").getAsString())) {
                        throw new AppServer.ApiError(400, "任务未完成或奖励已领取");
                    }
                    mission.addProperty("status", "02");
                    int reward = mission.get("sendUcoinNum").getAsInt();
                    request.account.addProperty("ucoinAmount", request.account.get("ucoinAmount").getAsInt() + reward);
                    ucoinDetails.of(request.account).add(0, ucoinDetail(request.account, reward,
                            "任务奖励: " + mission.get("missionName").getAsString(), "MissionReward", counter));
                    return "领取成功, 获得" + reward + "油滴";
                }
            }
            throw new AppServer.ApiError(400, "任务不存在");
        });
        server.signedIn("api/mission/wechat_banding", request -> {
            request.account.addProperty("unionid", request.param("unionid"));
            completeMission(missions, server, request.account, "wechatBinding");
            return "绑定成功";
        });
    }

    /** Copies of the seed's items, their "private-web/..." pictures and files made absolute. */
    private static List<JsonObject> copies(AppServer server, JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            for (Map.Entry<String, JsonElement> field : item.entrySet()) {
                JsonElement value = field.getValue();
                if (value.isJsonPrimitive() && value.getAsString().startsWith("private-web/")) {
                    field.setValue(new JsonPrimitive(web(server) + value.getAsString()));
                }
            }
            list.add(item);
        }
        return list;
    }

    /** Where the server's web files are (the pictures under private-web/img/ are served by HomeEndpoints). */
    private static String web(AppServer server) {
        return server.baseUrl().replace("/private-server/", "/");
    }

    private static List<JsonObject> missionsOf(Map<String, List<JsonObject>> missions, AppServer server, JsonObject account) {
        String uid = account.get("clientUid").getAsString();
        List<JsonObject> list = missions.get(uid);
        if (list == null) {
            list = copies(server, AppServer.array(server.seed, "mallMissions"));
            missions.put(uid, list);
        }
        return list;
    }

    /** A mission of this type that is waiting ("00") becomes ready to claim ("01"). */
    private static void completeMission(Map<String, List<JsonObject>> missions, AppServer server, JsonObject account,
                                        String type) {
        for (JsonObject mission : missionsOf(missions, server, account)) {
            if (type.equals(mission.get("missionType").getAsString()) && "00".equals(mission.get("status").getAsString())) {
                mission.addProperty("status", "01");
            }
        }
    }

    private static JsonObject ucoinDetail(JsonObject account, int change, String usage, String target, int[] counter) {
        JsonObject detail = new JsonObject();
        detail.addProperty("paymentUid", "UC" + next(counter));
        detail.addProperty("status", "01");
        detail.addProperty("statusCn", "成功");
        detail.addProperty("ctime", now());
        detail.addProperty("payChannel", "ucoin");
        detail.addProperty("payChannelCn", "油滴");
        detail.addProperty("target", target);
        detail.addProperty("usageScenarios", usage);
        detail.addProperty("currentMoney", account.get("ucoinAmount").getAsInt());
        detail.addProperty("payMoney", change);
        detail.addProperty("clientUid", account.get("clientUid").getAsString());
        return detail;
    }

    /** The account's stored oil per grade on its cards (oilType, oilTypeCn, exchangePrice, leftAmount). */
    private static List<JsonObject> storedOil(AppServer server, JsonObject account) {
        JsonObject prices = server.seed.getAsJsonObject("mallExchangePrices");
        Map<String, JsonObject> grades = new LinkedHashMap<>();
        for (PayEndpoints.Lot lot : PayEndpoints.lots(server, account.get("clientUid").getAsString())) {
            if (lot.available().signum() > 0) {
                JsonObject oil = grades.computeIfAbsent(lot.oilType(), type -> new JsonObject());
                oil.addProperty("oilType", lot.oilType());
                oil.addProperty("oilTypeCn", lot.oilType());
                oil.add("exchangePrice", prices.get(lot.oilType()));
                oil.addProperty("leftAmount", (oil.has("leftAmount") ? oil.get("leftAmount").getAsBigDecimal()
                        : BigDecimal.ZERO).add(lot.available()));
            }
        }
        return new ArrayList<>(grades.values());
    }

    private static JsonObject oilOf(List<JsonObject> oils, String oilType) {
        for (JsonObject oil : oils) {
            if (oil.get("oilType").getAsString().equals(oilType)) {
                return oil;
            }
        }
        throw new AppServer.ApiError(400, "您没有该油品的储油");
    }

    private static final String INVOICE_TYPE = "增值税电子普通发票";

    /** The signed-in account's refuel record named by "recordId" (RecordEndpoints' records). */
    private static JsonObject invoiceRecord(AppServer server, AppServer.Request request) {
        JsonObject record = refuelRecord(server, request.account.get("clientUid").getAsString(), request.param("recordId"));
        if (record == null) {
            throw new AppServer.ApiError(400, "加油记录不存在");
        }
        return record;
    }

    private static JsonObject refuelRecord(AppServer server, String clientUid, String recordUid) {
        JsonElement records = server.seed.has("recordRefuelHistory")
                ? server.seed.getAsJsonObject("recordRefuelHistory").get(clientUid) : null;
        if (records != null) {
            for (JsonElement element : records.getAsJsonArray()) {
                if (recordUid.equals(element.getAsJsonObject().get("recordUid").getAsString())) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String invoiceContent(JsonObject record) {
        return "*汽油*" + record.get("oilType").getAsString() + "车用汽油";
    }

    private static boolean ownedBy(JsonObject item, AppServer.Request request) {
        return item.get("clientUid").getAsString().equals(request.account.get("clientUid").getAsString());
    }

    private static JsonObject titleOf(List<JsonObject> titles, String id) {
        for (JsonObject title : titles) {
            if (title.get("invoiceTitleId").getAsString().equals(id)) {
                return title;
            }
        }
        throw new AppServer.ApiError(400, "发票抬头不存在");
    }

    private static void fillTitle(JsonObject title, AppServer.Request request) {
        String type = request.param("titleType");
        if (!"00".equals(type) && !"01".equals(type)) {
            throw new AppServer.ApiError(400, "抬头类型不正确");
        }
        title.addProperty("titleType", type);
        title.addProperty("invoiceTitle", request.param("invoiceTitle"));
        String[] companyFields = {"taxpayerIdNumber", "openAccountBank", "bankCard", "registerAddress", "companyPhone"};
        if ("01".equals(type)) {
            request.param("taxpayerIdNumber");
        }
        for (String field : companyFields) {
            String value = request.params.get(field);
            if (value == null || value.isEmpty()) {
                title.remove(field);
            } else {
                title.addProperty(field, value);
            }
        }
    }

    private static String station(AppServer.Request request) {
        String id = request.params.get("stationId");
        return id == null ? "" : id;
    }

    private static int next(int[] counter) {
        return ++counter[0];
    }

    private static String serial(String prefix, int[] counter) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + counter[0];
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
