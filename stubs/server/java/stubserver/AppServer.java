// Stand-in for the app's own server, which cannot be had here. It serves the endpoints the app
// calls, on 127.0.0.1 with a free port, keeps its state in memory seeded from stubs/server/seed.json
// and the parts in stubs/server/data/, and answers in the app's envelope
// {error_code, reason, result, page}. Captcha codes go to its log, standing in for the SMS gateway.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppServer {

    public static final int LOGGED_OUT = 409;
    public static final int EXPIRED = 403;
    public static final int REAL_NAME = 410;
    public static final int MAINTENANCE = 999;

    /** A request as a handler sees it: the query and form parameters, and the signed-in account. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final JsonObject account;

        Request(String path, Map<String, String> params, JsonObject account) {
            this.path = path;
            this.params = params;
            this.account = account;
        }

        public String param(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError(400, "缺少参数 " + name);
            }
            return value;
        }

        public int intParam(String name, int defaultValue) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }
    }

    /** An answer with a non-zero error_code and its reason. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    /** One endpoint. The returned value becomes "result"; a Page becomes "result" and "page". */
    public interface Handler {
        Object handle(Request request);
    }

    /** One page of a list; "result" is the list, or an object that holds it. */
    public static class Page {
        final List<?> items;
        final int current;
        final boolean hasNext;
        final Object result;

        Page(List<?> items, int current, boolean hasNext) {
            this(items, current, hasNext, items);
        }

        private Page(List<?> items, int current, boolean hasNext, Object result) {
            this.items = items;
            this.current = current;
            this.hasNext = hasNext;
            this.result = result;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, Handler> open = new HashMap<>();
    private final Map<String, Handler> signedIn = new HashMap<>();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private final SecureRandom random = new SecureRandom();
    /** The data it serves, live: a test may change it as the app's server would. */
    public final JsonObject seed;
    private boolean maintenance;

    public AppServer(String seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        }
        File[] parts = new File(new File(seedFile).getParentFile(), "data").listFiles();
        if (parts != null) {
            for (File part : parts) {
                try (Reader reader = Files.newBufferedReader(part.toPath(), StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(reader).getAsJsonObject().entrySet()) {
                        seed.add(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            JsonObject copy = account.getAsJsonObject().deepCopy();
            accounts.put(copy.get("phone").getAsString(), copy);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        AccountEndpoints.register(this);
        HomeEndpoints.register(this);
        MineEndpoints.register(this);
        RecordEndpoints.register(this);
        StationEndpoints.register(this);
        PayEndpoints.register(this);
        MallEndpoints.register(this);
        MarketEndpoints.register(this);
    }

    /** Starts a server seeded from stubs/server/seed.json. */
    public static AppServer start() throws IOException {
        AppServer server = new AppServer("stubs/server/seed.json");
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app's SERVER_URL setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/private-server/";
    }

    public void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
    }

    /** What the server has logged, captcha codes among it. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public JsonObject account(String phone) {
        return accounts.get(phone);
    }

    void log(String line) {
        log.add(line);
        System.out.println("[stub server] " + line);
    }

    void open(String path, Handler handler) {
        open.put(path, handler);
    }

    void signedIn(String path, Handler handler) {
        signedIn.put(path, handler);
    }

    /** Serves everything under the path prefix with its own handler, beside the envelope (pages, other hosts). */
    void raw(String prefix, HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    Map<String, JsonObject> accounts() {
        return accounts;
    }

    String newCaptcha(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(phone, code);
        log("captcha " + phone + " " + code);
        return code;
    }

    void useCaptcha(String phone, String code) {
        if (code == null || !code.equals(captchas.get(phone))) {
            throw new ApiError(400, "验证码错误");
        }
        captchas.remove(phone);
    }

    /** Signs the account in: a new token, sent back by the app as "clientUid:accessToken". */
    JsonObject signIn(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.values().remove(account.get("clientUid").getAsString());
        tokens.put(token, account.get("clientUid").getAsString());
        JsonObject entity = account.deepCopy();
        entity.remove("password");
        entity.addProperty("accessToken", token);
        return entity;
    }

    void signOut(JsonObject account) {
        tokens.values().remove(account.get("clientUid").getAsString());
    }

    static Page page(List<?> all, Request request) {
        int pageIndex = Math.max(1, request.intParam("pageIndex", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        int from = Math.min(all.size(), (pageIndex - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return new Page(new ArrayList<>(all.subList(from, to)), pageIndex, to < all.size());
    }

    /** The page as an object result: the object, with the page's items under listKey. */
    static Page page(JsonObject result, String listKey, Page page) {
        result.add(listKey, new Gson().toJsonTree(page.items));
        return new Page(page.items, page.current, page.hasNext, result);
    }

    private JsonObject accountFor(String authorization) {
        if (authorization == null || !authorization.contains(":")) {
            return null;
        }
        String[] parts = authorization.split(":", 2);
        String uid = tokens.get(parts[1]);
        if (uid == null || !uid.equals(parts[0])) {
            throw new ApiError(EXPIRED, "登录已过期，请重新登录");
        }
        for (JsonObject account : accounts.values()) {
            if (account.get("clientUid").getAsString().equals(uid)) {
                return account;
            }
        }
        throw new ApiError(EXPIRED, "登录已过期，请重新登录");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange);
        if (body.length > 0) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        }
        log(exchange.getRequestMethod() + " " + path + " " + params);
        JsonObject envelope = new JsonObject();
        synchronized (this) {
            try {
                if (maintenance) {
                    throw new ApiError(MAINTENANCE, "系统维护中");
                }
                String key = path.replaceFirst("^/private-server/", "");
                Object result;
                if (open.containsKey(key)) {
                    JsonObject account = null;
                    try {
                        account = accountFor(exchange.getRequestHeaders().getFirst("Authorization"));
                    } catch (ApiError ignored) {
                        // open endpoints do not need a session
                    }
                    result = open.get(key).handle(new Request(key, params, account));
                } else if (signedIn.containsKey(key)) {
                    JsonObject account = accountFor(exchange.getRequestHeaders().getFirst("Authorization"));
                    if (account == null) {
                        throw new ApiError(LOGGED_OUT, "请先登录");
                    }
                    result = signedIn.get(key).handle(new Request(key, params, account));
                } else {
                    send(exchange, 404, "{}");
                    return;
                }
                envelope.addProperty("error_code", 0);
                envelope.addProperty("reason", "");
                if (result instanceof Page) {
                    Page page = (Page) result;
                    envelope.add("result", gson.toJsonTree(page.result));
                    JsonObject pageInfo = new JsonObject();
                    pageInfo.addProperty("current", page.current);
                    pageInfo.addProperty("hasNext", page.hasNext);
                    envelope.add("page", pageInfo);
                } else {
                    envelope.add("result", gson.toJsonTree(result));
                }
            } catch (ApiError e) {
                envelope = new JsonObject();
                envelope.addProperty("error_code", e.code);
                envelope.addProperty("reason", e.getMessage());
            }
        }
        send(exchange, 200, gson.toJson(envelope));
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(name, value);
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonArray array(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonArray(name) : new JsonArray();
    }
}
