// Part of the app-server stand-in (see AppServer): start-up, version, advertisement and the
// account endpoints.
package stubserver;

import com.google.gson.JsonObject;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    /** A copy whose named paths are made addresses on this server, as the app expects. */
    static JsonObject absolute(AppServer server, JsonObject seed, String... names) {
        JsonObject copy = seed.deepCopy();
        for (String name : names) {
            copy.addProperty(name, server.baseUrl().replace("private-server/", "") + copy.get(name).getAsString());
        }
        return copy;
    }

    static void register(final AppServer server) {
        server.open("api/client/start_up", request -> "ok");
        server.open("api/version/get_version", request -> {
            JsonObject result = new JsonObject();
            result.add("version", absolute(server, server.seed.getAsJsonObject("version"), "obtainUrl"));
            return result;
        });
        server.open("api/product/get_advertisement_info",
                request -> absolute(server, server.seed.getAsJsonObject("advertisement"), "imageUrl", "url"));
        server.open("api/client/get_register_captcha", request -> {
            String phone = request.param("phone");
            if (server.accounts().containsKey(phone)) {
                throw new AppServer.ApiError(400, "该手机号已注册");
            }
            server.newCaptcha(phone);
            return new JsonObject();
        });
        server.open("api/client/sign_up", request -> {
            String phone = request.param("phone");
            if (server.accounts().containsKey(phone)) {
                throw new AppServer.ApiError(400, "该手机号已注册");
            }
            server.useCaptcha(phone, request.params.get("captcha"));
            JsonObject account = new JsonObject();
            account.addProperty("clientUid", String.valueOf(10001 + server.accounts().size()));
            account.addProperty("phone", phone);
            account.addProperty("password", request.param("password"));
            account.addProperty("clientNickname", phone.substring(phone.length() - 4));
            account.addProperty("expendableMoney", 0);
            account.addProperty("ucoinAmount", 0);
            account.addProperty("couponCount", "0");
            server.accounts().put(phone, account);
            return server.signIn(account);
        });
        server.open("api/client/sign_in", request -> {
            JsonObject account = server.accounts().get(request.param("loginName"));
            if (account == null || !account.get("password").getAsString().equals(request.param("password"))) {
                throw new AppServer.ApiError(400, "用户名或密码错误");
            }
            return server.signIn(account);
        });
        server.signedIn("api/client/logout", request -> {
            server.signOut(request.account);
            return new JsonObject();
        });
    }
}
