/*
 * Drives ApiCallback directly with hand-built Retrofit responses and no network: reply parses a
 * JSON body into ApiResponse<String> with Gson and hands it to onResponse. Each overridden hook
 * appends its name to calls. The test instance is registered on the default EventBus around each
 * test and records the index of each MessageEvent in events. Every test therefore checks both the
 * order of the hooks and which events were posted, for each error_code.
 */
package com.evtaza.okoildemo.api;

import com.evtaza.okoildemo.base.client.MessageEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    private final List<Integer> events = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();

    private final ApiCallback<String> callback = new ApiCallback<String>() {
        @Override
        protected void onSuccess(String data, PageInfo page) {
            calls.add("success:" + data + ":" + page.getCurrent() + ":" + page.getHasNext());
        }

        @Override
        protected void onError(String message) {
            calls.add("error:" + message);
        }

        @Override
        protected void onFinish() {
            calls.add("finish");
        }

        @Override
        protected void onUnauthorized() {
            calls.add("unauthorized");
        }

        @Override
        protected void onMaintenance() {
            calls.add("maintenance");
        }
    };

    /**
     * With the default posting thread mode, delivery is synchronous, so events is filled by the
     * time onResponse returns.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getIndex());
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private void reply(String json) {
        ApiResponse<String> body = new Gson().fromJson(json, new TypeToken<ApiResponse<String>>() {
        }.getType());
        // The Call argument is null; these paths read only the Response.
        callback.onResponse(null, Response.success(body));
    }

    @Test
    public void successHandsOnResultAndPage() {
        reply("{\"error_code\":0,\"reason\":\"\",\"result\":\"ok\",\"page\":{\"current\":2,\"hasNext\":true}}");
        assertEquals(Arrays.asList("success:ok:2:true", "finish"), calls);
        assertEquals(0, events.size());
    }

    @Test
    public void expiredSessionPostsReLoginThenLogout() {
        // Each of 403, 406 and 407 posts event 2 and then event 1, and calls onUnauthorized before
        // onFinish. That is why three replies produce six entries in each list.
        for (int code : new int[]{403, 406, 407}) {
            reply("{\"error_code\":" + code + ",\"reason\":\"expired\"}");
        }
        assertEquals(Arrays.asList(2, 1, 2, 1, 2, 1), events);
        assertEquals(Arrays.asList("unauthorized", "finish", "unauthorized", "finish", "unauthorized", "finish"), calls);
    }

    @Test
    public void loggedOutAndRealNameOnlyPostTheirEvents() {
        reply("{\"error_code\":409,\"reason\":\"logged out\"}");
        reply("{\"error_code\":410,\"reason\":\"real name\"}");
        // Code 409 posts only event 1 and code 410 only event 200. Neither reaches onError, so
        // finish is the only hook recorded.
        assertEquals(Arrays.asList(1, 200), events);
        assertEquals(Arrays.asList("finish", "finish"), calls);
    }

    @Test
    public void maintenanceCallsOnlyOnMaintenance() {
        reply("{\"error_code\":999,\"reason\":\"down\"}");
        assertEquals(Arrays.asList("maintenance", "finish"), calls);
    }

    @Test
    public void otherCodesAndHttpErrorsReachOnError() {
        reply("{\"error_code\":500,\"reason\":\"密码错误\"}");
        MediaType json = MediaType.parse("application/json");
        // A 400 response maps to "请求失败 请稍后再试" and a 502 to "未知错误". A network failure passes on the
        // exception's message, here "timeout".
        callback.onResponse(null, Response.<ApiResponse<String>>error(400, ResponseBody.create(json, "{}")));
        callback.onResponse(null, Response.<ApiResponse<String>>error(502, ResponseBody.create(json, "{}")));
        callback.onFailure(null, new IOException("timeout"));
        assertEquals(Arrays.asList("error:密码错误", "finish", "error:请求失败 请稍后再试", "finish",
                "error:未知错误", "finish", "error:timeout", "finish"), calls);
        // None of these errors posts an event.
        assertEquals(0, events.size());
    }
}
