// Part of the app-server stand-in (see AppServer): live courses, market forecast and articles, transfer market.
//
// State kept here (seeded from data/market.json, changed while the server runs):
// - live courses ("marketLives"), who signed up for each, each room's messages and questions
//   (seeded from "marketLiveMessages"; every message carries the sequence number "seq", and a
//   question the time "updated" of its last reply; messageTime is that sequence as text).
// - headlines ("marketNews"), expert articles ("marketExpertNews"), the articles each account has
//   unlocked (seeded from "marketUnlocked") and its oil drops.
// - the transfer listings ("marketTransferListings"; "seller" is the clientUid; sellStatus 0/1 on sale,
//   2 sold, 3 cancelled by the seller, 4 timed out). The cards offered for sale are the lots of
//   PayEndpoints' stored oil cards; a listing holds its litres back on its lot until it ends.
// - purchases made here are orders of PayEndpoints (PayEndpoints.newOrder), paid through the app's
//   pay sheet; once paid, the purchase takes effect: the article unlocks, the bundle unlocks its
//   articles, the listing is sold (its oil becomes the buyer's card, its price the seller's money).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class MarketEndpoints {


    private final AppServer server;
    private final List<JsonObject> lives = new ArrayList<>();
    private final Map<String, Set<String>> applied = new HashMap<>();
    private final Map<String, List<JsonObject>> rooms = new HashMap<>();
    private long seq;
    private final List<JsonObject> expertNews = new ArrayList<>();
    /** Unlocked expert articles by clientUid, most recent first. */
    private final Map<String, List<String>> unlocked = new HashMap<>();
    private final Map<String, Integer> oilDrops = new HashMap<>();
    private final List<JsonObject> listings = new ArrayList<>();
    private int serial = 900;

    private MarketEndpoints(AppServer server) {
        this.server = server;
        for (JsonElement live : AppServer.array(server.seed, "marketLives")) {
            lives.add(live.getAsJsonObject().deepCopy());
        }
        JsonObject seeded = server.seed.has("marketLiveMessages")
                ? server.seed.getAsJsonObject("marketLiveMessages") : new JsonObject();
        for (JsonObject live : lives) {
            String liveId = str(live, "liveId");
            List<JsonObject> room = new ArrayList<>();
            for (JsonElement message : AppServer.array(seeded, liveId)) {
                JsonObject copy = message.getAsJsonObject().deepCopy();
                stamp(copy, liveId);
                room.add(copy);
            }
            rooms.put(liveId, room);
        }
        for (JsonElement article : AppServer.array(server.seed, "marketExpertNews")) {
            expertNews.add(article.getAsJsonObject().deepCopy());
        }
        JsonObject bought = server.seed.has("marketUnlocked")
                ? server.seed.getAsJsonObject("marketUnlocked") : new JsonObject();
        for (Map.Entry<String, JsonElement> entry : bought.entrySet()) {
            for (JsonElement id : entry.getValue().getAsJsonArray()) {
                unlock(entry.getKey(), article(id.getAsString()));
            }
        }
        for (JsonElement element : AppServer.array(server.seed, "marketTransferListings")) {
            JsonObject listing = element.getAsJsonObject().deepCopy();
            int hours = listing.has("disableHours") ? listing.get("disableHours").getAsInt() : 72;
            listing.remove("disableHours");
            listing.addProperty("disableTime", pending(listing)
                    ? time(System.currentTimeMillis() + hours * 3600_000L) : str(listing, "sellTime"));
            listings.add(listing);
        }
    }

    static void register(final AppServer server) {
        final MarketEndpoints m = new MarketEndpoints(server);

        // ---- live courses and sign-up ----
        server.open("api/live/getLiveIndex", m::liveIndex);
        server.open("api/live/isApply", request -> m.courseDetail(m.live(request), request.account));
        server.signedIn("api/live/apply", request -> {
            JsonObject live = m.live(request);
            m.applied.computeIfAbsent(str(live, "liveId"), k -> new HashSet<>()).add(uid(request.account));
            return m.courseDetail(live, request.account);
        });

        // ---- the live room ----
        server.signedIn("api/message/userRole", m::role);
        server.signedIn("api/message/getLiveMessageFirst", request -> m.messages(request, -1));
        server.signedIn("api/message/getLiveMessageRealtime", request -> {
            long since;
            try {
                since = Long.parseLong(request.param("messageTime"));
            } catch (NumberFormatException e) {
                throw new AppServer.ApiError(400, "messageTime 格式错误");
            }
            return m.messages(request, since);
        });
        server.signedIn("api/message/sendMessage", m::sendMessage);
        server.signedIn("api/message/sendQuestion", m::sendQuestion);
        server.signedIn("api/message/answerQuestion", m::answerQuestion);

        // ---- market forecast, articles, oil-drop bundles ----
        server.open("api/market/market_price", request -> server.seed.getAsJsonObject("marketPrice").deepCopy());
        server.open("api/news/getNewsByCategoryId", request -> {
            String category = request.param("productId");
            List<JsonObject> news = new ArrayList<>();
            for (JsonElement element : AppServer.array(server.seed, "marketNews")) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                if (category.equals(str(item, "productId"))) {
                    item.addProperty("website", m.web(str(item, "website")));
                    news.add(item);
                }
            }
            return AppServer.page(news, request);
        });
        server.open("api/news/recommend_expert_news", request -> m.articleList(request.account, m.articleViews(m.expertNews)));
        server.signedIn("api/news/is_unLock_news", request -> {
            JsonObject article = m.article(request.param("expertNewsId"));
            boolean open = m.unlockedBy(request.account).contains(str(article, "expertNewsId"));
            JsonObject status = new JsonObject();
            status.addProperty("isUnLock", open);
            status.addProperty("accesUrl", open ? m.web(str(article, "content")) : "");
            return status;
        });
        server.signedIn("api/news/cash_buy_expert_news", request -> {
            JsonObject article = m.article(request.param("expertNewsId"));
            if (m.unlockedBy(request.account).contains(str(article, "expertNewsId"))) {
                throw new AppServer.ApiError(400, "您已解锁该资讯");
            }
            BigDecimal price = money(article.get("payMoney").getAsDouble());
            if (price.compareTo(money(number(request.param("payMoney")))) != 0) {
                throw new AppServer.ApiError(400, "资讯价格已变动，请刷新后再试");
            }
            final String buyer = uid(request.account);
            String payId = PayEndpoints.newOrder(server, request.account, price.doubleValue(),
                    "资讯解锁：" + str(article, "newsName"), (order, account, trade) -> m.unlock(buyer, article));
            JsonObject result = new JsonObject();
            result.addProperty("payId", payId);
            result.addProperty("payMoney", price);
            return result;
        });
        server.signedIn("api/news/page_buy_news", request -> {
            List<JsonObject> bought = new ArrayList<>();
            for (String id : m.unlockedBy(request.account)) {
                bought.add(m.article(id));
            }
            AppServer.Page page = AppServer.page(m.articleViews(bought), request);
            return AppServer.page(m.articleList(request.account, new ArrayList<JsonObject>()), "expertNewsList", page);
        });
        server.open("api/news/get_can_buy_news", request -> {
            JsonObject result = new JsonObject();
            result.addProperty("maxCanBuyNum", m.lockedFor(request.account).size());
            return result;
        });
        server.signedIn("api/news/batch_buy_expert_news", request -> {
            int count = request.intParam("batchNewsNum", 0);
            if (count <= 0) {
                throw new AppServer.ApiError(400, "请选择购买篇数");
            }
            // A bundle costs one yuan an article, as the bundle screen offers it.
            BigDecimal price = money(count);
            if (price.compareTo(money(number(request.param("payMoney")))) != 0) {
                throw new AppServer.ApiError(400, "支付金额有误");
            }
            final JsonObject buyer = request.account;
            String payId = PayEndpoints.newOrder(server, request.account, price.doubleValue(), "资讯" + count + "篇",
                    (order, account, trade) -> {
                        List<JsonObject> locked = m.lockedFor(buyer);
                        for (JsonObject article : locked.subList(0, Math.min(count, locked.size()))) {
                            m.unlock(uid(buyer), article);
                        }
                    });
            JsonObject result = new JsonObject();
            result.addProperty("payId", payId);
            return result;
        });
        server.open("api/news/list_buy_expert_news_info", request -> {
            int count = request.intParam("batchNewsNum", 0);
            List<JsonObject> locked = m.lockedFor(request.account);
            return m.articleList(request.account,
                    m.articleViews(locked.subList(0, Math.max(0, Math.min(count, locked.size())))));
        });

        // ---- transfer market ----
        server.open("api/transfer/get_transfer_index", m::transferIndex);
        server.signedIn("api/transfer/buy_transfer_oil", m::buyTransfer);
        server.signedIn("api/transfer/get_transfer_product", request -> {
            List<JsonObject> cards = new ArrayList<>();
            for (PayEndpoints.Lot lot : PayEndpoints.lots(server, uid(request.account))) {
                if (lot.available().signum() > 0) {
                    cards.add(holdView(lot));
                }
            }
            JsonObject result = new JsonObject();
            return AppServer.page(result, "productList", AppServer.page(cards, request));
        });
        server.signedIn("api/transfer/transfer_product_detail", m::transferProduct);
        server.signedIn("api/transfer/transfer_sell", m::sell);
        server.signedIn("api/transfer/transfer_records", request -> {
            m.expireListings();
            List<String> statuses = Arrays.asList(request.param("status").split(","));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject listing : m.listings) {
                if (uid(request.account).equals(str(listing, "seller")) && statuses.contains(str(listing, "sellStatus"))) {
                    mine.add(m.listingView(listing));
                }
            }
            Collections.sort(mine, Comparator.comparing((JsonObject l) -> str(l, "sellTime")).reversed());
            return AppServer.page(new JsonObject(), "resultList", AppServer.page(mine, request));
        });
        server.signedIn("api/transfer/cancellations", m::cancel);
    }

    // ---------------------------------------------------------------- live

    private Object liveIndex(AppServer.Request request) {
        List<JsonObject> courses = new ArrayList<>();
        JsonArray banners = new JsonArray();
        for (JsonObject live : lives) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"liveId", "liveTitle", "smallImage", "liveStartTime", "liveStartTimeFormat",
                    "statusValue", "liveStatuTitle", "expertName", "expertProfile"}) {
                item.add(key, live.get(key));
            }
            item.addProperty("id", str(live, "liveId"));
            item.addProperty("liveStatus", str(live, "status"));
            item.addProperty("h5LiveSite", web("private-web/live/" + str(live, "liveId") + ".html"));
            courses.add(item);
            if (live.has("banner") && live.get("banner").getAsBoolean()) {
                JsonObject banner = new JsonObject();
                banner.addProperty("liveId", str(live, "liveId"));
                banner.addProperty("title", str(live, "bannerTitle"));
                banner.addProperty("image", str(live, "bannerImage"));
                banner.addProperty("url", web("private-web/live/" + str(live, "liveId") + ".html"));
                banners.add(banner);
            }
        }
        AppServer.Page page = AppServer.page(courses, request);
        JsonObject result = new JsonObject();
        result.add("bannerList", banners);
        return AppServer.page(result, "liveInfoList", page);
    }

    private JsonObject live(AppServer.Request request) {
        String liveId = request.param("liveId");
        for (JsonObject live : lives) {
            if (liveId.equals(str(live, "liveId"))) {
                return live;
            }
        }
        throw new AppServer.ApiError(400, "直播不存在");
    }

    /** Signed up, or on the live's staff (a host or the expert). */
    private boolean hasApplied(JsonObject live, JsonObject account) {
        return account != null && (roleOf(live, account) != 2
                || applied.getOrDefault(str(live, "liveId"), Collections.<String>emptySet()).contains(uid(account)));
    }

    private JsonObject courseDetail(JsonObject live, JsonObject account) {
        boolean isApplied = hasApplied(live, account);
        JsonObject detail = new JsonObject();
        detail.addProperty("title", str(live, "liveTitle"));
        detail.addProperty("imgUrl", str(live, "smallImage"));
        detail.addProperty("profile", str(live, "profile"));
        detail.addProperty("site", web("private-web/live/" + str(live, "liveId") + ".html"));
        detail.addProperty("status", str(live, "status"));
        detail.addProperty("statusCN", isApplied ? "进入直播间" : "分享报名");
        detail.addProperty("isApplied", isApplied);
        return detail;
    }

    /** 0 host (text and pictures), 1 expert (voice, answers questions), 2 audience (asks questions). */
    private int roleOf(JsonObject live, JsonObject account) {
        JsonObject roles = live.has("roles") ? live.getAsJsonObject("roles") : new JsonObject();
        return roles.has(uid(account)) ? roles.get(uid(account)).getAsInt() : 2;
    }

    /** The room of a live the account may enter: its own role, or a sign-up. */
    private JsonObject room(AppServer.Request request) {
        JsonObject live = live(request);
        if (!hasApplied(live, request.account)) {
            throw new AppServer.ApiError(400, "请先报名该直播");
        }
        return live;
    }

    private Object role(AppServer.Request request) {
        JsonObject live = room(request);
        int roleId = roleOf(live, request.account);
        JsonObject role = new JsonObject();
        role.addProperty("title", str(live, "liveTitle"));
        role.addProperty("site", web("private-web/live/" + str(live, "liveId") + ".html"));
        role.addProperty("imageUrl", str(live, "smallImage"));
        role.addProperty("profile", str(live, "profile"));
        role.addProperty("status", str(live, "status"));
        role.addProperty("role", roleId == 0 ? "主持人" : roleId == 1 ? "主讲专家" : "听众");
        role.addProperty("roleId", roleId);
        role.addProperty("banner", str(live, "smallImage"));
        return role;
    }

    /** All messages and questions (since < 0), or those new or answered after the given time. */
    private Object messages(AppServer.Request request, long since) {
        JsonObject live = room(request);
        JsonArray messages = new JsonArray();
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject message : rooms.get(str(live, "liveId"))) {
            if ("question".equals(str(message, "messageCategory"))) {
                if (message.get("updated").getAsLong() > since) {
                    questions.add(0, message);
                }
            } else if (message.get("seq").getAsLong() > since) {
                messages.add(message);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("messageTime", String.valueOf(seq));
        result.addProperty("liveDesc", str(live, "profile"));
        result.addProperty("liveStatus", str(live, "status"));
        result.add("liveMessageList", messages);
        JsonArray list = new JsonArray();
        for (JsonObject question : questions) {
            list.add(question);
        }
        result.add("questionList", list);
        return result;
    }

    private Object sendMessage(AppServer.Request request) {
        JsonObject live = room(request);
        int roleId = roleOf(live, request.account);
        if (roleId == 2) {
            throw new AppServer.ApiError(400, "听众只能提问");
        }
        String type = request.param("messageType");
        if (!Arrays.asList("word", "voice", "image").contains(type)) {
            throw new AppServer.ApiError(400, "消息类型错误");
        }
        JsonObject message = message(live, request.account, roleId, "message", type,
                request.param("messageContent"), request.intParam("voiceLength", 0));
        rooms.get(str(live, "liveId")).add(message);
        return "";
    }

    private Object sendQuestion(AppServer.Request request) {
        JsonObject live = room(request);
        JsonObject question = message(live, request.account, roleOf(live, request.account), "question", "word",
                request.param("question"), 0);
        rooms.get(str(live, "liveId")).add(question);
        return "";
    }

    private Object answerQuestion(AppServer.Request request) {
        JsonObject live = room(request);
        if (roleOf(live, request.account) != 1) {
            throw new AppServer.ApiError(400, "只有主讲专家可以回答提问");
        }
        String messageId = request.param("messageId");
        for (JsonObject question : rooms.get(str(live, "liveId"))) {
            if (messageId.equals(str(question, "messageId")) && "question".equals(str(question, "messageCategory"))) {
                JsonObject reply = message(live, request.account, 1, "reply", request.param("messageType"),
                        request.param("messageContent"), request.intParam("voiceLength", 0));
                if (!question.has("messageList")) {
                    question.add("messageList", new JsonArray());
                }
                question.getAsJsonArray("messageList").add(reply);
                question.addProperty("updated", reply.get("seq").getAsLong());
                return "";
            }
        }
        throw new AppServer.ApiError(400, "提问不存在");
    }

    private JsonObject message(JsonObject live, JsonObject account, int roleId, String category, String type,
                               String content, int voiceLength) {
        JsonObject message = new JsonObject();
        message.addProperty("messageCategory", category);
        message.addProperty("messageType", type);
        message.addProperty("content", content);
        message.addProperty("voiceLength", voiceLength);
        JsonObject user = new JsonObject();
        user.addProperty("clientId", uid(account));
        user.addProperty("nickName", str(account, "clientNickname"));
        user.addProperty("clientImageUrl", str(account, "photoUrl"));
        user.addProperty("roleId", roleId);
        message.add("userInfo", user);
        stamp(message, str(live, "liveId"));
        return message;
    }

    private void stamp(JsonObject message, String liveId) {
        seq++;
        message.addProperty("messageId", liveId + "-" + seq);
        message.addProperty("liveId", liveId);
        message.addProperty("seq", seq);
        message.addProperty("updated", seq);
        message.addProperty("createdTime", time(System.currentTimeMillis()));
    }

    // ---------------------------------------------------------------- articles

    private JsonObject article(String expertNewsId) {
        for (JsonObject article : expertNews) {
            if (expertNewsId.equals(str(article, "expertNewsId"))) {
                return article;
            }
        }
        throw new AppServer.ApiError(400, "资讯不存在");
    }

    private List<String> unlockedBy(JsonObject account) {
        return account == null ? new ArrayList<String>() : unlocked.computeIfAbsent(uid(account), k -> new ArrayList<>());
    }

    private List<JsonObject> lockedFor(JsonObject account) {
        List<String> open = unlockedBy(account);
        List<JsonObject> locked = new ArrayList<>();
        for (JsonObject article : expertNews) {
            if (!open.contains(str(article, "expertNewsId"))) {
                locked.add(article);
            }
        }
        return locked;
    }

    /** The articles as the app's Article: everything but where the paid content lives. */
    private List<JsonObject> articleViews(List<JsonObject> articles) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject article : articles) {
            JsonObject view = article.deepCopy();
            view.remove("content");
            views.add(view);
        }
        return views;
    }

    /** The app's ArticleListData: the account's oil drops and a list of articles. */
    private JsonObject articleList(JsonObject account, List<JsonObject> articles) {
        JsonObject result = new JsonObject();
        result.addProperty("sugarBeanAmount", String.valueOf(account == null ? 0 : oilDrops.getOrDefault(uid(account), 0)));
        JsonArray list = new JsonArray();
        for (JsonObject article : articles) {
            list.add(article);
        }
        result.add("expertNewsList", list);
        return result;
    }

    private void unlock(String clientUid, JsonObject article) {
        List<String> open = unlocked.computeIfAbsent(clientUid, k -> new ArrayList<>());
        if (!open.contains(str(article, "expertNewsId"))) {
            open.add(0, str(article, "expertNewsId"));
            oilDrops.merge(clientUid, Integer.parseInt(str(article, "sugarBeanAmount")), Integer::sum);
        }
    }

    // ---------------------------------------------------------------- transfer

    private static boolean pending(JsonObject listing) {
        String status = str(listing, "sellStatus");
        return "0".equals(status) || "1".equals(status);
    }

    /** A lot of stored oil as the app's held card (HoldCardEntity, TransferProduct). */
    private static JsonObject holdView(PayEndpoints.Lot lot) {
        String expiry = str(lot.oil, "expiryDate");
        JsonObject view = new JsonObject();
        view.add("positionId", lot.oil.get("positionId"));
        view.addProperty("productId", 0);
        view.add("productName", lot.oil.get("productName"));
        view.addProperty("oilType", lot.oilType());
        view.addProperty("price", lot.price());
        view.add("totalOilNum", lot.oil.get("totalOilNum"));
        view.addProperty("availableOilNum", lot.available());
        view.addProperty("leftDays", ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(expiry)));
        view.addProperty("expiryMonth", expiry.substring(0, 7));
        view.add("regionCode", lot.group.get("regionCode"));
        view.addProperty("transferStatus", "1");
        return view;
    }

    /** The client's lot with this positionId. */
    private PayEndpoints.Lot lot(String clientUid, String positionId) {
        for (PayEndpoints.Lot lot : PayEndpoints.lots(server, clientUid)) {
            if (positionId.equals(str(lot.oil, "positionId"))) {
                return lot;
            }
        }
        throw new AppServer.ApiError(400, "持仓不存在");
    }

    /** The litres of an ended listing leave its lot's held-back oil; unsold, they are the lot's again. */
    private void release(JsonObject listing, boolean sold) {
        if (listing.has("positionId")) {
            BigDecimal litres = listing.get("soldNum").getAsBigDecimal();
            lot(str(listing, "seller"), str(listing, "positionId")).add(sold ? BigDecimal.ZERO : litres, litres.negate());
        }
    }

    private double guidePrice(String oilType) {
        for (JsonElement price : AppServer.array(server.seed.getAsJsonObject("marketPrice"), "fgwPriceList")) {
            if (oilType.equals(str(price.getAsJsonObject(), "oilType"))) {
                return price.getAsJsonObject().get("price").getAsDouble();
            }
        }
        return 0;
    }

    private double settlePrice(String oilType) {
        JsonObject prices = server.seed.has("marketTransferSettlePrice")
                ? server.seed.getAsJsonObject("marketTransferSettlePrice") : new JsonObject();
        return prices.has(oilType) ? prices.get(oilType).getAsDouble() : guidePrice(oilType);
    }

    /** A listing as the app's VendCardEntity. */
    private JsonObject listingView(JsonObject listing) {
        JsonObject view = listing.deepCopy();
        view.remove("seller");
        view.remove("buyer");
        view.remove("positionId");
        double price = listing.get("soldPrice").getAsDouble();
        double num = listing.get("soldNum").getAsDouble();
        view.addProperty("serialNumber", "ZR" + str(listing, "transferSellUid"));
        view.addProperty("totalCost", money(price * num));
        view.addProperty("priceMargin", money(price - guidePrice(str(listing, "oilType"))));
        view.addProperty("platformSellPrice", settlePrice(str(listing, "oilType")));
        if (!view.has("dealTime")) {
            view.addProperty("dealTime", "");
        }
        return view;
    }

    private JsonObject listing(String transferSellUid) {
        for (JsonObject listing : listings) {
            if (transferSellUid.equals(str(listing, "transferSellUid"))) {
                return listing;
            }
        }
        throw new AppServer.ApiError(400, "转让单不存在");
    }

    /** Listings still on sale past their disableTime are cancelled (status 4); the oil goes back. */
    private void expireListings() {
        String now = time(System.currentTimeMillis());
        for (JsonObject listing : listings) {
            if (pending(listing) && str(listing, "disableTime").compareTo(now) < 0) {
                listing.addProperty("sellStatus", "4");
                listing.addProperty("dealTime", str(listing, "disableTime"));
                release(listing, false);
            }
        }
    }

    private Object transferIndex(AppServer.Request request) {
        expireListings();
        String region = request.params.get("regionCode");
        String oilType = request.params.get("oilType");
        final String sort = request.params.getOrDefault("sort", "0");
        List<JsonObject> onSale = new ArrayList<>();
        double low = 0;
        for (JsonObject listing : listings) {
            if (!pending(listing)
                    || (oilType != null && !oilType.isEmpty() && !oilType.equals(str(listing, "oilType")))
                    || (region != null && !region.isEmpty() && !region.equals(str(listing, "regionCode")))) {
                continue;
            }
            onSale.add(listingView(listing));
            double price = listing.get("soldPrice").getAsDouble();
            low = low == 0 ? price : Math.min(low, price);
        }
        Comparator<JsonObject> order;
        switch (sort) {
            case "1":
                order = Comparator.comparingDouble(l -> l.get("soldPrice").getAsDouble());
                break;
            case "2":
                order = Comparator.comparingDouble((JsonObject l) -> l.get("soldPrice").getAsDouble()).reversed();
                break;
            case "3":
                order = Comparator.comparingInt(l -> Integer.parseInt(str(l, "expiredDay")));
                break;
            case "4":
                order = Comparator.comparingInt((JsonObject l) -> Integer.parseInt(str(l, "expiredDay"))).reversed();
                break;
            default:
                order = Comparator.comparing((JsonObject l) -> str(l, "sellTime")).reversed();
        }
        Collections.sort(onSale, order);
        JsonObject result = new JsonObject();
        result.add("regionList", server.seed.get("marketTransferRegions").deepCopy());
        result.add("oilTypeMapList", server.seed.get("marketTransferOilTypes").deepCopy());
        String type = oilType == null || oilType.isEmpty() ? "92#" : oilType;
        JsonObject price = new JsonObject();
        price.addProperty("oilType", type);
        price.addProperty("fgwPrice", guidePrice(type));
        price.addProperty("settlePrice", settlePrice(type));
        price.addProperty("lowPrice", low);
        result.add("price", price);
        return AppServer.page(result, "transferSellList", AppServer.page(onSale, request));
    }

    private Object buyTransfer(AppServer.Request request) {
        expireListings();
        JsonObject listing = listing(request.param("transferSellUid"));
        if (!pending(listing)) {
            throw new AppServer.ApiError(400, "该转让单已售出或已取消");
        }
        if (uid(request.account).equals(str(listing, "seller"))) {
            throw new AppServer.ApiError(400, "不能购买自己转让的油卡");
        }
        BigDecimal cost = money(listing.get("soldPrice").getAsDouble() * listing.get("soldNum").getAsDouble());
        String payId = PayEndpoints.newOrder(server, request.account, cost.doubleValue(), str(listing, "productName"),
                (order, account, trade) -> sold(listing, account, trade));
        JsonObject result = new JsonObject();
        result.addProperty("payid", payId);
        result.addProperty("paycash", cost);
        return result;
    }

    private Object transferProduct(AppServer.Request request) {
        JsonObject card = holdView(lot(uid(request.account), request.param("positionId")));
        String oilType = str(card, "oilType");
        JsonArray recent = new JsonArray();
        double last = settlePrice(oilType);
        for (JsonObject listing : listings) {
            if ("2".equals(str(listing, "sellStatus")) && oilType.equals(str(listing, "oilType"))) {
                JsonObject deal = new JsonObject();
                deal.addProperty("transferNum", listing.get("soldNum").getAsDouble());
                deal.addProperty("leftDays", str(listing, "expiredDay"));
                deal.addProperty("transferPrice", listing.get("soldPrice").getAsDouble());
                recent.add(deal);
                last = listing.get("soldPrice").getAsDouble();
            }
        }
        JsonObject result = new JsonObject();
        result.add("transferProduct", card);
        result.addProperty("productSoldPrice", last);
        result.addProperty("standardPrice", settlePrice(oilType));
        result.add("recentTransferList", recent);
        return result;
    }

    private Object sell(AppServer.Request request) {
        PayEndpoints.Lot lot = lot(uid(request.account), request.param("positionUid"));
        JsonObject card = holdView(lot);
        double num = number(request.param("soldNum"));
        double price = number(request.param("soldPrice"));
        if (num <= 0 || price <= 0) {
            throw new AppServer.ApiError(400, "请输入转让升数和单价");
        }
        double available = card.get("availableOilNum").getAsDouble();
        if (num > available) {
            throw new AppServer.ApiError(400, "转让油量不得超过剩余油量");
        }
        lot.add(money(-num), money(num));
        long now = System.currentTimeMillis();
        JsonObject listing = new JsonObject();
        listing.addProperty("transferSellUid", String.valueOf(++serial));
        listing.addProperty("seller", uid(request.account));
        listing.addProperty("positionId", str(card, "positionId"));
        listing.add("stationId", lot.card.get("stationId"));
        listing.add("stationName", lot.card.get("cardName"));
        for (String range : new String[] {"useRange", "useRangeCn", "useRangeDesc"}) {
            listing.add(range, lot.card.get(range));
        }
        listing.addProperty("regionCode", str(card, "regionCode"));
        listing.addProperty("productName", str(card, "productName"));
        listing.addProperty("oilType", str(card, "oilType"));
        listing.addProperty("oilTypeCn", lot.oilTypeCn());
        listing.addProperty("soldPrice", money(price));
        listing.addProperty("soldNum", money(num));
        listing.addProperty("expiredDay", str(card, "leftDays"));
        listing.addProperty("oilExpiryMonth", str(card, "expiryMonth"));
        listing.addProperty("sellStatus", "1");
        listing.addProperty("sellTime", time(now));
        listing.addProperty("disableTime", time(now + 72 * 3600_000L));
        listings.add(listing);
        return listingView(listing);
    }

    private Object cancel(AppServer.Request request) {
        expireListings();
        JsonObject listing = listing(request.param("transferSellUid"));
        if (!uid(request.account).equals(str(listing, "seller"))) {
            throw new AppServer.ApiError(400, "只能取消自己的转让");
        }
        if (!pending(listing)) {
            throw new AppServer.ApiError(400, "该转让已结束，无法取消");
        }
        listing.addProperty("sellStatus", "3");
        listing.addProperty("dealTime", time(System.currentTimeMillis()));
        release(listing, false);
        return listingView(listing);
    }

    // ---------------------------------------------------------------- paid purchases

    /** A paid listing: sold, its oil goes onto the buyer's card for its station, its price to the seller's balance. */
    private void sold(JsonObject listing, JsonObject buyer, JsonObject trade) {
        if (!pending(listing)) {
            // Sold or withdrawn since the order was made: the money goes back to the buyer.
            buyer.addProperty("expendableMoney", money(buyer.get("expendableMoney").getAsDouble()
                    + trade.get("payMoney").getAsDouble()));
            trade.addProperty("status", "2");
            trade.addProperty("statusCn", "该转让单已售出或已取消，款项已退回余额");
            return;
        }
        trade.addProperty("sendNum", listing.get("soldNum").getAsDouble());
        trade.addProperty("price", listing.get("soldPrice").getAsDouble());
        trade.addProperty("oilTypeCn", str(listing, "oilTypeCn"));
        trade.addProperty("productExpiryDate", str(listing, "oilExpiryMonth"));
        trade.add("stationName", listing.get("stationName"));
        long now = System.currentTimeMillis();
        listing.addProperty("sellStatus", "2");
        listing.addProperty("buyer", uid(buyer));
        listing.addProperty("dealTime", time(now));
        release(listing, true);
        PayEndpoints.addOil(server, buyer, listing, listing.get("soldPrice").getAsBigDecimal(),
                listing.get("soldNum").getAsBigDecimal(), LocalDate.now().plusDays(Long.parseLong(str(listing, "expiredDay"))).toString());
        for (JsonObject seller : server.accounts().values()) {
            if (str(seller, "clientUid").equals(str(listing, "seller"))) {
                BigDecimal income = money(listing.get("soldPrice").getAsDouble() * listing.get("soldNum").getAsDouble());
                BigDecimal balance = money(seller.has("expendableMoney") ? seller.get("expendableMoney").getAsDouble() : 0).add(income);
                seller.addProperty("expendableMoney", balance);
                JsonObject record = new JsonObject();
                record.addProperty("paymentUid", "ZR" + str(listing, "transferSellUid"));
                record.addProperty("status", "1");
                record.addProperty("statusCn", "成功");
                record.addProperty("ctime", time(now));
                record.addProperty("payChannel", "Account");
                record.addProperty("payChannelCn", "余额");
                record.addProperty("target", "TradeTransfer");
                record.addProperty("usageScenarios", "油卡转让收入");
                record.addProperty("currentMoney", balance);
                record.addProperty("payMoney", income);
                record.addProperty("clientUid", str(seller, "clientUid"));
                if (!seller.has("accountHistory")) {
                    seller.add("accountHistory", new JsonArray());
                }
                JsonArray history = seller.getAsJsonArray("accountHistory");
                JsonArray updated = new JsonArray();
                updated.add(record);
                updated.addAll(history);
                seller.add("accountHistory", updated);
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The stand-in's own web pages (private-web), beside its API. */
    private String web(String path) {
        return path == null || path.isEmpty() || path.startsWith("http")
                ? path : server.baseUrl().replace("/private-server/", "/") + path;
    }

    private static String uid(JsonObject account) {
        return str(account, "clientUid");
    }

    private static String str(JsonObject object, String name) {
        return object != null && object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new AppServer.ApiError(400, "数字格式错误");
        }
    }

    private static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
